/*
 * Fills invitation templates for two kinds of event, meetings from doc/meeting and ceremonies from
 * doc/ceremony, by replacing %(name)s placeholders with stored values. getMeeting and getCeremony
 * each record their arguments, list the template folder, pick a random starting file and render
 * it. regenerateMeeting and regenerateCeremony then step to the next file in that same listing and
 * render it with the stored values. The listing, index and count fields, and the date, address and
 * inscribe values, are shared by both event kinds, so a regenerate call works on whichever folder
 * the most recent get call loaded.
 */
package com.galraDor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;

public class InvitationController {

	private String year;
	private String date;
	private String address;
	private String inscribe;
	/**
	 * Template listing, current position and listing size, set by the last get call. Regenerate
	 * calls read them; before any get call fileAmount is 0, so the modulo there throws
	 * ArithmeticException.
	 */
	private File[] files;
	private int fileNumber;
	private int fileAmount;
	private String school;

	public String getMeeting(String year, String date, String address, String inscribe)
			throws IOException {
		this.year = year;
		this.date = date;
		this.address = address;
		this.inscribe = inscribe;
		File dir = new File("doc/meeting");
		// listFiles gives no guaranteed order, so which file follows which during regeneration
		// depends on the file system.
		files = dir.listFiles();

		fileAmount = files.length;

		Random r = new Random();
		// Random start index in 0..fileAmount-1; an empty folder makes nextInt throw
		// IllegalArgumentException.
		fileNumber = r.nextInt(fileAmount);

		FileInputStream fis = new FileInputStream(files[fileNumber]);
		InputStreamReader isr = new InputStreamReader(fis, "utf-8");
		BufferedReader br = new BufferedReader(isr);
		StringBuilder sb = new StringBuilder();
		String line;

		while ((line = br.readLine()) != null) {
			// Echoes each raw template line to standard output, before substitution.
			System.out.println(line);
			if (line.contains("%(year)s")) {
				if (year == null) {
					line = line.replace("%(year)s", "");
				} else {
					line = line.replace("%(year)s", year);
				}
			}
			if (line.contains("%(date)s")) {
				if (date == null) {
					line = line.replace("%(date)s", "");
				} else {
					line = line.replace("%(date)s", date);
				}
			}
			if (line.contains("%(address)s")) {
				if (address == null) {
					line = line.replace("%(address)s", "");
				} else {
					line = line.replace("%(address)s", address);
				}
			}

			if (line.contains("%(inscribe)s")) {
				if (inscribe == null) {
					line = line.replace("%(inscribe)s", "");
				} else {
					line = line.replace("%(inscribe)s", inscribe);
				}
			}
			// A newline is added back after every line, so the template's line layout is kept, and
			// the result ends with a newline.
			sb.append(line + "\n");
		}
		br.close();
		return sb.toString();
	}

	public String regenerateMeeting() throws IOException {
		// Steps cyclically: with 3 files and index 2 the next index is (2 + 1) % 3 = 0, so
		// repeated calls visit every other template once before the starting one comes back.
		fileNumber = (fileNumber + 1) % fileAmount;
		FileInputStream fis = new FileInputStream(files[fileNumber]);
		InputStreamReader isr = new InputStreamReader(fis, "utf-8");
		BufferedReader br = new BufferedReader(isr);
		StringBuilder sb = new StringBuilder();
		String line;
		while ((line = br.readLine()) != null) {
			if (line.contains("%(year)s")) {
				if (year == null) {
					line = line.replace("%(year)s", "");
				} else {
					line = line.replace("%(year)s", year);
				}
			}
			if (line.contains("%(date)s")) {
				if (date == null) {
					line = line.replace("%(date)s", "");
				} else {
					line = line.replace("%(date)s", date);
				}
			}
			if (line.contains("%(address)s")) {
				if (address == null) {
					line = line.replace("%(address)s", "");
				} else {
					line = line.replace("%(address)s", address);
				}
			}

			if (line.contains("%(inscribe)s")) {
				if (inscribe == null) {
					line = line.replace("%(inscribe)s", "");
				} else {
					line = line.replace("%(inscribe)s", inscribe);
				}
			}
			sb.append(line + "\n");
		}
		br.close();
		return sb.toString();
	}

	/**
	 * Same flow as getMeeting but reads doc/ceremony and uses school in place of year. It
	 * overwrites the shared listing, so a later regenerateMeeting would cycle through ceremony
	 * files.
	 */
	public String getCeremony(String school, String date, String address, String inscribe)
			throws IOException {
		this.school = school;
		this.date = date;
		this.address = address;
		this.inscribe = inscribe;
		File dir = new File("doc/ceremony");
		files = dir.listFiles();

		fileAmount = files.length;

		Random r = new Random();
		fileNumber = r.nextInt(fileAmount);

		FileInputStream fis = new FileInputStream(files[fileNumber]);
		InputStreamReader isr = new InputStreamReader(fis, "utf-8");
		BufferedReader br = new BufferedReader(isr);
		StringBuilder sb = new StringBuilder();
		String line;

		while ((line = br.readLine()) != null) {
			if (line.contains("%(school)s")) {
				if (school == null) {
					line = line.replace("%(school)s", "");
				} else {
					line = line.replace("%(school)s", school);
				}
			}
			if (line.contains("%(date)s")) {
				if (date == null) {
					line = line.replace("%(date)s", "");
				} else {
					line = line.replace("%(date)s", date);
				}
			}
			if (line.contains("%(address)s")) {
				if (address == null) {
					line = line.replace("%(address)s", "");
				} else {
					line = line.replace("%(address)s", address);
				}
			}

			if (line.contains("%(inscribe)s")) {
				if (inscribe == null) {
					line = line.replace("%(inscribe)s", "");
				} else {
					line = line.replace("%(inscribe)s", inscribe);
				}
			}
			sb.append(line + "\n");
		}
		br.close();
		return sb.toString();
	}

	/**
	 * Cycles the ceremony listing. The school placeholder uses the value from the last
	 * getCeremony, while date, address and inscribe hold whatever the most recent get call of
	 * either kind set.
	 */
	public String regenerateCeremony() throws IOException {
		fileNumber = (fileNumber + 1) % fileAmount;
		FileInputStream fis = new FileInputStream(files[fileNumber]);
		InputStreamReader isr = new InputStreamReader(fis, "utf-8");
		BufferedReader br = new BufferedReader(isr);
		StringBuilder sb = new StringBuilder();
		String line;
		while ((line = br.readLine()) != null) {
			if (line.contains("%(school)s")) {
				if (school == null) {
					line = line.replace("%(school)s", "");
				} else {
					line = line.replace("%(school)s", school);
				}
			}
			if (line.contains("%(date)s")) {
				if (date == null) {
					line = line.replace("%(date)s", "");
				} else {
					line = line.replace("%(date)s", date);
				}
			}
			if (line.contains("%(address)s")) {
				if (address == null) {
					line = line.replace("%(address)s", "");
				} else {
					line = line.replace("%(address)s", address);
				}
			}

			if (line.contains("%(inscribe)s")) {
				if (inscribe == null) {
					line = line.replace("%(inscribe)s", "");
				} else {
					line = line.replace("%(inscribe)s", inscribe);
				}
			}
			sb.append(line + "\n");
		}
		br.close();
		return sb.toString();
	}
}
