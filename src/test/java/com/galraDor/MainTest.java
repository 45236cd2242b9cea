/*
 * Drives Main.main with a scripted standard input that builds a meeting invitation, regenerates it
 * and quits, while capturing standard output. It expects each input value to be printed exactly
 * twice.
 */
package com.galraDor;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MainTest {

	@Test
	public void printsTheDocumentAndItsRegeneration() throws Exception {
		String script = "meeting\n2031\nMay 4th\n12 Elm Road\nAda Reyes\nregenerate\nquit\n";
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setIn(new ByteArrayInputStream(script.getBytes("utf-8")));
			System.setOut(new PrintStream(printed, true, "utf-8"));
			Main.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		String output = printed.toString("utf-8");
		for (String value : new String[] { "2031", "May 4th", "12 Elm Road", "Ada Reyes" }) {
			// split with limit -1 keeps trailing empty pieces, so the piece count minus one equals
			// the number of occurrences. The prompts print only field names, so a count of 2 means
			// once per document.
			assertEquals(output, 2, output.split(value, -1).length - 1);
		}
	}
}
