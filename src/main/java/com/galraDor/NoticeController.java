/*
 * Produces a notice by picking a random template from doc/notice and substituting ten %()name
 * markers with values supplied by the caller. getNotice stores those values, the folder listing
 * and a random index in fields. regenerateNotice reuses them and moves to the next template in the
 * listing on each call, wrapping around at the end. getNotice must therefore run first, since
 * regenerateNotice relies on the listing and count it leaves behind.
 */
package com.galraDor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;

public class NoticeController {

	/**
	 * Values from the last getNotice call, reused by regenerateNotice; a null value makes its
	 * marker vanish from the output.
	 */
	private String meeting;
	private String notifyObject;
	private String date;
	private String topics;
	private String contentsList;
	private String participantsList;
	private String place;
	private String mattersList;
	private String institute;
	private String notifyDate;

	/**
	 * Listing, current index and count shared between the two methods; fileAmount stays 0 until
	 * getNotice runs, and before that the modulo in regenerateNotice throws ArithmeticException.
	 */
	private File[] files;
	private int fileNumber;
	private int fileAmount;

	public String getNotice(String meeting, String notifyObject, String date, String topics,
			String contentsList, String participantsList, String place, String mattersList,
			String institute, String notifyDate) throws IOException {
		this.meeting = meeting;
		this.date = date;
		this.notifyObject = notifyObject;
		this.topics = topics;
		this.contentsList = contentsList;
		this.participantsList = participantsList;
		this.place = place;
		this.mattersList = mattersList;
		this.institute = institute;
		this.notifyDate = notifyDate;
		File dir = new File("doc/notice");
		// The path is relative to the working directory, and listFiles gives no fixed order; a
		// missing folder yields null, and reading its length then throws NullPointerException.
		files = dir.listFiles();

		fileAmount = files.length;

		Random r = new Random();
		// Start index is in 0..fileAmount-1; an empty folder makes nextInt throw
		// IllegalArgumentException. The chosen index is echoed to standard output.
		fileNumber = r.nextInt(fileAmount);
		System.out.println(fileNumber);

		FileInputStream fis = new FileInputStream(files[fileNumber]);
		InputStreamReader isr = new InputStreamReader(fis, "utf-8");
		BufferedReader br = new BufferedReader(isr);
		StringBuilder sb = new StringBuilder();
		String line;

		// Markers use the %()name form, not the %(name)s form of the other templates. They are
		// matched as plain substrings, and %()date does not clash with %()notifyDate because the
		// text after %() differs.
		while ((line = br.readLine()) != null) {
			if (line.contains("%()meeting")) {
				if (meeting == null) {
					line = line.replace("%()meeting", "");
				} else {
					line = line.replace("%()meeting", meeting);
				}
			}
			if (line.contains("%()date")) {
				if (date == null) {
					line = line.replace("%()date", "");
				} else {
					line = line.replace("%()date", date);
				}
			}
			if (line.contains("%()notifyObject")) {
				if (notifyObject == null) {
					line = line.replace("%()notifyObject", "");
				} else {
					line = line.replace("%()notifyObject", notifyObject);
				}
			}

			if (line.contains("%()topics")) {
				if (topics == null) {
					line = line.replace("%()topics", "");
				} else {
					line = line.replace("%()topics", topics);
				}
			}

			if (line.contains("%()contentsList")) {
				if (contentsList == null) {
					line = line.replace("%()contentsList", "");
				} else {
					line = line.replace("%()contentsList", contentsList);
				}
			}

			if (line.contains("%()participantsList")) {
				if (participantsList == null) {
					line = line.replace("%()participantsList", "");
				} else {
					line = line.replace("%()participantsList", participantsList);
				}
			}

			if (line.contains("%()place")) {
				if (place == null) {
					line = line.replace("%()place", "");
				} else {
					line = line.replace("%()place", place);
				}
			}

			if (line.contains("%()mattersList")) {
				if (mattersList == null) {
					line = line.replace("%()mattersList", "");
				} else {
					line = line.replace("%()mattersList", mattersList);
				}
			}

			if (line.contains("%()institute")) {
				if (institute == null) {
					line = line.replace("%()institute", "");
				} else {
					line = line.replace("%()institute", institute);
				}
			}

			if (line.contains("%()notifyDate")) {
				if (notifyDate == null) {
					line = line.replace("%()notifyDate", "");
				} else {
					line = line.replace("%()notifyDate", notifyDate);
				}
			}

			// A newline is restored after each line so the template's line structure survives.
			sb.append(line + "\n");
		}
		br.close();
		return sb.toString();
	}

	public String regenerateNotice() throws IOException {

		// Advances cyclically, e.g. with 5 templates index 4 goes to 0, so regeneration visits
		// each template in listing order before repeating.
		fileNumber = (fileNumber + 1) % fileAmount;

		FileInputStream fis = new FileInputStream(files[fileNumber]);
		InputStreamReader isr = new InputStreamReader(fis, "utf-8");
		BufferedReader br = new BufferedReader(isr);
		StringBuilder sb = new StringBuilder();
		String line;

		while ((line = br.readLine()) != null) {
			if (line.contains("%()meeting")) {
				if (meeting == null) {
					line = line.replace("%()meeting", "");
				} else {
					line = line.replace("%()meeting", meeting);
				}
			}
			if (line.contains("%()date")) {
				if (date == null) {
					line = line.replace("%()date", "");
				} else {
					line = line.replace("%()date", date);
				}
			}
			if (line.contains("%()notifyObject")) {
				if (notifyObject == null) {
					line = line.replace("%()notifyObject", "");
				} else {
					line = line.replace("%()notifyObject", notifyObject);
				}
			}

			if (line.contains("%()topics")) {
				if (topics == null) {
					line = line.replace("%()topics", "");
				} else {
					line = line.replace("%()topics", topics);
				}
			}

			if (line.contains("%()contentsList")) {
				if (contentsList == null) {
					line = line.replace("%()contentsList", "");
				} else {
					line = line.replace("%()contentsList", contentsList);
				}
			}

			if (line.contains("%()participantsList")) {
				if (participantsList == null) {
					line = line.replace("%()participantsList", "");
				} else {
					line = line.replace("%()participantsList", participantsList);
				}
			}

			if (line.contains("%()place")) {
				if (place == null) {
					line = line.replace("%()place", "");
				} else {
					line = line.replace("%()place", place);
				}
			}

			if (line.contains("%()mattersList")) {
				if (mattersList == null) {
					line = line.replace("%()mattersList", "");
				} else {
					line = line.replace("%()mattersList", mattersList);
				}
			}

			if (line.contains("%()institute")) {
				if (institute == null) {
					line = line.replace("%()institute", "");
				} else {
					line = line.replace("%()institute", institute);
				}
			}

			if (line.contains("%()notifyDate")) {
				if (notifyDate == null) {
					line = line.replace("%()notifyDate", "");
				} else {
					line = line.replace("%()notifyDate", notifyDate);
				}
			}

			// Filled from the same stored values, so only the template changes between the
			// getNotice result and successive regenerateNotice results.
			sb.append(line + "\n");
		}
		br.close();
		return sb.toString();
	}

}
