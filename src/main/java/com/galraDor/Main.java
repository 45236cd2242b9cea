/*
 * Runs a console loop that reads a command from standard input, asks for the fields that document
 * type needs and prints the text one of three controllers builds from them. The name of each built
 * document is kept, so a later "regenerate" goes to the matching controller's regenerate method.
 * Input ends at end of stream or at the line "quit". Any other unrecognised line reprints the
 * command list.
 */
package com.galraDor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Main {

	private static final String COMMANDS = "Commands: coverLetter, meeting, ceremony, notice, regenerate, quit";

	public static void main(String[] args) throws IOException {
		CoverLetterController coverLetterController = new CoverLetterController();
		InvitationController invitationController = new InvitationController();
		NoticeController noticeController = new NoticeController();
		BufferedReader br = new BufferedReader(new InputStreamReader(System.in, "utf-8"));
		// Stays null until a document is built, and "regenerate" never changes it, so repeated
		// regenerations keep going to the same document type.
		String last = null;
		String command;
		System.out.println(COMMANDS);

		// readLine returns null at end of input, which ends the loop the same way "quit" does.
		while ((command = br.readLine()) != null && !command.equals("quit")) {
			if (command.equals("coverLetter")) {
				String[] fields = ask(br, "job", "name", "school", "major", "course", "skill",
						"English", "company", "work", "summary", "evaluation");
				System.out.println(coverLetterController.getCoverLetter(fields[0], fields[1],
						fields[2], fields[3], fields[4], fields[5], fields[6], fields[7], fields[8],
						fields[9], fields[10]));
				last = command;
			} else if (command.equals("meeting")) {
				String[] fields = ask(br, "year", "date", "address", "inscribe");
				System.out.println(invitationController.getMeeting(fields[0], fields[1], fields[2],
						fields[3]));
				last = command;
			} else if (command.equals("ceremony")) {
				String[] fields = ask(br, "school", "date", "address", "inscribe");
				System.out.println(invitationController.getCeremony(fields[0], fields[1], fields[2],
						fields[3]));
				last = command;
			} else if (command.equals("notice")) {
				String[] fields = ask(br, "meeting", "notifyObject", "date", "topics", "contentsList",
						"participantsList", "place", "mattersList", "institute", "notifyDate");
				System.out.println(noticeController.getNotice(fields[0], fields[1], fields[2],
						fields[3], fields[4], fields[5], fields[6], fields[7], fields[8], fields[9]));
				last = command;
			} else if (command.equals("regenerate") && "coverLetter".equals(last)) {
				System.out.println(coverLetterController.regenerateCoverLetter());
			} else if (command.equals("regenerate") && "meeting".equals(last)) {
				System.out.println(invitationController.regenerateMeeting());
			} else if (command.equals("regenerate") && "ceremony".equals(last)) {
				System.out.println(invitationController.regenerateCeremony());
			} else if (command.equals("regenerate") && "notice".equals(last)) {
				System.out.println(noticeController.regenerateNotice());
			} else {
				System.out.println(COMMANDS);
			}
		}
	}

	/**
	 * Prompts for each name in order and stores each answer at the same index, so callers read
	 * fields by argument position. If input ends partway through, the remaining entries are null.
	 */
	private static String[] ask(BufferedReader br, String... names) throws IOException {
		String[] fields = new String[names.length];
		for (int i = 0; i < names.length; i++) {
			System.out.print(names[i] + ": ");
			fields[i] = br.readLine();
		}
		return fields;
	}
}
