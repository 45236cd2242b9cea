/*
 * Builds a cover letter from eleven distinct values and checks that it contains each of them, in
 * the expected sequence of parts. It then checks that the regenerated letter still contains every
 * value.
 */
package com.galraDor;

import static com.galraDor.InvitationControllerTest.assertFilled;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

public class CoverLetterControllerTest {

	@Test
	public void letterIsFilledInPartOrderAndRegenerated() throws IOException {
		String[] values = { "junior editor", "Mia Chen", "Lakeview College", "journalism",
				"media law", "copy editing", "fluent", "Daily Post", "news layout",
				"I am careful and quick", "a steady hand" };
		CoverLetterController controller = new CoverLetterController();
		String letter = controller.getCoverLetter(values[0], values[1], values[2], values[3],
				values[4], values[5], values[6], values[7], values[8], values[9], values[10]);
		assertFilled(letter, values);
		// Takes one value from each part: the name for the opening, the course for study, the
		// company for work and the evaluation for the closing. The strict chain of comparisons
		// fails if any two of them are out of order.
		int opening = letter.indexOf("Mia Chen");
		int study = letter.indexOf("media law");
		int work = letter.indexOf("Daily Post");
		int closing = letter.indexOf("a steady hand");
		assertTrue(letter, opening < study && study < work && work < closing);
		assertFilled(controller.regenerateCoverLetter(), values);
	}
}
