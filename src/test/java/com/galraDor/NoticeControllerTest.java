/*
 * Builds a notice from ten distinct values in getNotice's parameter order. It then requires the
 * regenerated notice to contain every value while differing from the first.
 */
package com.galraDor;

import static com.galraDor.InvitationControllerTest.assertRegenerated;

import java.io.IOException;

import org.junit.Test;

public class NoticeControllerTest {

	@Test
	public void noticeIsFilledAndRegeneratedInAnotherWording() throws IOException {
		String[] values = { "board meeting", "all staff", "March 3rd", "budget", "the yearly report",
				"heads of department", "Room 204", "bring your notes", "Institute of Letters",
				"February 20th" };
		NoticeController controller = new NoticeController();
		String first = controller.getNotice(values[0], values[1], values[2], values[3], values[4],
				values[5], values[6], values[7], values[8], values[9]);
		assertRegenerated(first, controller.regenerateNotice(), values);
	}
}
