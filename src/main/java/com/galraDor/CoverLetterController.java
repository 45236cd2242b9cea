/*
 * Builds a cover letter from one randomly chosen template file in each subdirectory of
 * doc/coverLetter and fills its placeholders. getCoverLetter records the eleven applicant values
 * in fields and then renders. regenerateCoverLetter repeats the rendering from those stored
 * fields, so it only has content after a getCoverLetter call; before that every placeholder is
 * blanked. Both methods walk the subdirectories in sorted order, so each subdirectory supplies a
 * fixed section position, while the file within it is drawn afresh on every call.
 */
package com.galraDor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Random;

public class CoverLetterController {
	/**
	 * Values kept from the last getCoverLetter call so regenerateCoverLetter can fill new
	 * templates without being passed them again; a null value removes the matching placeholder.
	 */
	private String job;
	private String name;
	private String school;
	private String major;
	private String course;
	private String skill;
	private String English;
	private String company;
	private String work;
	private String summary;
	private String evaluation;

	public String getCoverLetter(String job, String name, String school, String major,
			String course, String skill, String English, String company, String work,
			String summary, String evaluation) throws IOException {
		// Arguments are copied to fields only for later regeneration; the rendering below reads
		// the parameters, which hold the same values.
		this.job = job;
		this.name = name;
		this.school = school;
		this.major = major;
		this.course = course;
		this.skill = skill;
		this.English = English;
		this.company = company;
		this.work = work;
		this.summary = summary;
		this.evaluation = evaluation;
		// The path is relative to the process working directory; listFiles returns null if the
		// folder is missing, which makes the sort throw NullPointerException.
		File dir = new File("doc/coverLetter");
		File dirs[] = dir.listFiles();
		// File ordering compares path names as strings, so subdirectories named 1, 2 and 10 are
		// visited as 1, 10, 2; this visit order is the order of sections in the result.
		Arrays.sort(dirs);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < dirs.length; i++) {
			// Each entry is treated as a directory: for a plain file listFiles returns null and
			// reading its length throws.
			File files[] = dirs[i].listFiles();

			int fileAmount = files.length;

			Random r = new Random();
			// nextInt(n) returns 0 to n-1, e.g. 0..3 for four templates; an empty subdirectory
			// gives n = 0 and nextInt throws IllegalArgumentException.
			int fileNumber = r.nextInt(fileAmount);
			System.out.println(fileNumber);

			// Templates are decoded as UTF-8 whatever the platform default is.
			FileInputStream fis = new FileInputStream(files[fileNumber]);
			InputStreamReader isr = new InputStreamReader(fis, "utf-8");
			BufferedReader br = new BufferedReader(isr);
			String line;

			// Placeholders are replaced in this fixed order on the already rewritten line, so a
			// value that itself contains a later placeholder such as %(school)s gets expanded too.
			while ((line = br.readLine()) != null) {
				if (line.contains("%(job)s")) {
					if (job == null) {
						line = line.replace("%(job)s", "");
					} else {
						line = line.replace("%(job)s", job);
					}
				}
				if (line.contains("%(name)s")) {
					if (name == null) {
						line = line.replace("%(name)s", "");
					} else {
						line = line.replace("%(name)s", name);
					}
				}
				if (line.contains("%(school)s")) {
					if (school == null) {
						line = line.replace("%(school)s", "");
					} else {
						line = line.replace("%(school)s", school);
					}
				}
				if (line.contains("%(major)s")) {
					if (major == null) {
						line = line.replace("%(major)s", "");
					} else {
						line = line.replace("%(major)s", major);
					}
				}
				if (line.contains("%(course)s")) {
					if (course == null) {
						line = line.replace("%(course)s", "");
					} else {
						line = line.replace("%(course)s", course);
					}
				}
				if (line.contains("%(skill)s")) {
					if (skill == null) {
						line = line.replace("%(skill)s", "");
					} else {
						line = line.replace("%(skill)s", skill);
					}
				}
				if (line.contains("%(English)s")) {
					if (English == null) {
						line = line.replace("%(English)s", "");
					} else {
						line = line.replace("%(English)s", English);
					}
				}
				if (line.contains("%(company)s")) {
					if (company == null) {
						line = line.replace("%(company)s", "");
					} else {
						line = line.replace("%(company)s", company);
					}
				}
				if (line.contains("%(work)s")) {
					if (work == null) {
						line = line.replace("%(work)s", "");
					} else {
						line = line.replace("%(work)s", work);
					}
				}
				if (line.contains("%(summary)s")) {
					if (summary == null) {
						line = line.replace("%(summary)s", "");
					} else {
						line = line.replace("%(summary)s", summary);
					}
				}
				if (line.contains("%(evaluation)s")) {
					if (evaluation == null) {
						line = line.replace("%(evaluation)s", "");
					} else {
						line = line.replace("%(evaluation)s", evaluation);
					}
				}

				// Lines are appended with no separator, so the template's line breaks do not
				// survive and sections run together unless the templates carry their own spacing.
				sb.append(line);
			}
			br.close();

		}
		return sb.toString();
	}

	/**
	 * Re-renders from the stored fields with a new random draw per subdirectory. Each draw is
	 * independent, so a section can repeat its previous choice, e.g. with two templates in a
	 * folder there is a one in two chance of getting the same one.
	 */
	public String regenerateCoverLetter() throws IOException {

		File dir = new File("doc/coverLetter");
		File dirs[] = dir.listFiles();
		Arrays.sort(dirs);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < dirs.length; i++) {
			File files[] = dirs[i].listFiles();

			int fileAmount = files.length;

			Random r = new Random();
			int fileNumber = r.nextInt(fileAmount);
			System.out.println(fileNumber);

			FileInputStream fis = new FileInputStream(files[fileNumber]);
			InputStreamReader isr = new InputStreamReader(fis, "utf-8");
			BufferedReader br = new BufferedReader(isr);
			String line;

			while ((line = br.readLine()) != null) {
				if (line.contains("%(job)s")) {
					if (job == null) {
						line = line.replace("%(job)s", "");
					} else {
						line = line.replace("%(job)s", job);
					}
				}
				if (line.contains("%(name)s")) {
					if (name == null) {
						line = line.replace("%(name)s", "");
					} else {
						line = line.replace("%(name)s", name);
					}
				}
				if (line.contains("%(school)s")) {
					if (school == null) {
						line = line.replace("%(school)s", "");
					} else {
						line = line.replace("%(school)s", school);
					}
				}
				if (line.contains("%(major)s")) {
					if (major == null) {
						line = line.replace("%(major)s", "");
					} else {
						line = line.replace("%(major)s", major);
					}
				}
				if (line.contains("%(course)s")) {
					if (course == null) {
						line = line.replace("%(course)s", "");
					} else {
						line = line.replace("%(course)s", course);
					}
				}
				if (line.contains("%(skill)s")) {
					if (skill == null) {
						line = line.replace("%(skill)s", "");
					} else {
						line = line.replace("%(skill)s", skill);
					}
				}
				if (line.contains("%(English)s")) {
					if (English == null) {
						line = line.replace("%(English)s", "");
					} else {
						line = line.replace("%(English)s", English);
					}
				}
				if (line.contains("%(company)s")) {
					if (company == null) {
						line = line.replace("%(company)s", "");
					} else {
						line = line.replace("%(company)s", company);
					}
				}
				if (line.contains("%(work)s")) {
					if (work == null) {
						line = line.replace("%(work)s", "");
					} else {
						line = line.replace("%(work)s", work);
					}
				}
				if (line.contains("%(summary)s")) {
					if (summary == null) {
						line = line.replace("%(summary)s", "");
					} else {
						line = line.replace("%(summary)s", summary);
					}
				}
				if (line.contains("%(evaluation)s")) {
					if (evaluation == null) {
						line = line.replace("%(evaluation)s", "");
					} else {
						line = line.replace("%(evaluation)s", evaluation);
					}
				}

				// Same no-separator concatenation as in getCoverLetter, so both methods give the
				// same layout for the same choice of files.
				sb.append(line);
			}
			br.close();

		}
		return sb.toString();
	}

}
