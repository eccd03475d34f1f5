/*
 * Shared helpers for the tests: file text is always written and read as UTF-8, and stdout returns
 * what a block prints.
 */
package iitb.cfilt.cpost;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Files and standard output for the tests.
 */
public class TestSupport {
	/**
	 * POS_HOME must be set, because the tests find every resource under it.
	 */
	public static final String PARAMS = System.getenv("POS_HOME") + "/pos_resources/params.txt";

	public static String stdout(Runnable r) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream old = System.out;
		// The captured stream is autoflushing UTF-8, so Devanagari output decodes back intact. The
		// finally block restores the old stream even when the block throws.
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			r.run();
		} finally {
			System.setOut(old);
		}
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}

	public static String write(File dir, String name, String text) throws Exception {
		File f = new File(dir, name);
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		// The path is returned so it can be passed straight to the code under test.
		return f.getPath();
	}

	public static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
	}
}
