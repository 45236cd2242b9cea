/*
 * Tests both invitation kinds by building one and then regenerating it. Both texts must hold every
 * input, and they must differ from each other. A third case passes null for one field. The two
 * static helpers are package-visible and are reused by the cover-letter and notice tests.
 */
package com.galraDor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

public class InvitationControllerTest {

	static void assertFilled(String text, String... values) {
		// The text fails if it contains "%(" anywhere, and it also fails unless every given value
		// appears in it.
		assertFalse(text, text.contains("%("));
		for (String value : values) {
			assertTrue(value + " in " + text, text.contains(value));
		}
	}

	static void assertRegenerated(String first, String second, String... values) {
		assertFilled(first, values);
		// Regeneration must give a different string, not just a filled one.
		assertNotEquals(first, second);
		assertFilled(second, values);
	}

	@Test
	public void meetingIsFilledAndRegeneratedInAnotherWording() throws IOException {
		InvitationController controller = new InvitationController();
		String first = controller.getMeeting("2031", "May 4th", "12 Elm Road", "Ada Reyes");
		assertRegenerated(first, controller.regenerateMeeting(), "2031", "May 4th", "12 Elm Road",
				"Ada Reyes");
	}

	@Test
	public void ceremonyIsFilledAndRegeneratedInAnotherWording() throws IOException {
		InvitationController controller = new InvitationController();
		String first = controller.getCeremony("Hillside School", "June 9th", "Main Hall", "The Dean");
		assertRegenerated(first, controller.regenerateCeremony(), "Hillside School", "June 9th",
				"Main Hall", "The Dean");
	}

	@Test
	public void nullFieldIsReplacedWithNothing() throws IOException {
		String text = new InvitationController().getMeeting("2031", "May 4th", "12 Elm Road", null);
		assertFilled(text, "2031", "May 4th", "12 Elm Road");
		// Only the three non-null values are required to appear, and the literal word "null" must
		// not appear in their place.
		assertFalse(text, text.contains("null"));
	}
}
