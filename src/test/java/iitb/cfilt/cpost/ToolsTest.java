/*
 * Checks ConfigReader's section prefixes and path resolution both in this process and in a child
 * JVM without POS_HOME. It also runs the LI and SSFToNormal tools on small inputs written to a
 * temporary folder.
 */
package iitb.cfilt.cpost;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ToolsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void configReaderPrefixesSectionsAndResolvesPaths() throws Exception {
		// Keys are expected as "Section.key", and the value after the first "=" is kept whole.
		// File values gain the POS_HOME "//pos_resources//" prefix.
		ConfigReader.read(TestSupport.write(tmp.getRoot(), "p.txt", "[Lexicon]\nlexiconFilename=lex.txt\n\n# options\n[Opt]\nflag=TRUE\nx=a=b\n"));
		assertEquals(System.getenv("POS_HOME") + "//pos_resources//lex.txt", ConfigReader.get("Lexicon.lexiconFilename"));
		assertEquals("TRUE", ConfigReader.get("Opt.flag"));
		assertTrue(ConfigReader.get("Opt.x").endsWith("//a=b"));
		// A key without its section prefix is not found.
		assertNull(ConfigReader.get("lexiconFilename"));
	}

	@Test
	public void configReaderKeepsValuesAsWrittenWithoutPosHome() throws Exception {
		File out = tmp.newFile();
		// A separate JVM is started because a running Java process cannot unset its own
		// environment variables. It needs compiled classes under target/classes.
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getenv("POS_HOME") + "/target/classes", "iitb.cfilt.cpost.ConfigReader", TestSupport.PARAMS);
		pb.environment().remove("POS_HOME");
		pb.redirectErrorStream(true).redirectOutput(out);
		assertEquals(0, pb.start().waitFor());
		// Without POS_HOME the value stays exactly as written in params.txt.
		assertTrue(TestSupport.read(out.getPath()).contains("Lexicon.lexiconFilename lexicon.txt"));
	}

	@Test
	public void liAveragesLengthsAndCountsSmallWords() throws Exception {
		// The middle line has no number, but three words are still counted: (2+4+6)/3 = 4.0, and
		// one of three counts as small.
		final String list = TestSupport.write(tmp.getRoot(), "w.txt", "1\tab\nabcd\n2\tabcdef\n");
		String out = TestSupport.stdout(() -> new LI(list));
		assertTrue(out, out.contains("Avarage Length = 4.0"));
		assertTrue(out, out.contains("Small words fraction = 0.33333334"));
	}

	@Test
	public void ssfToNormalWritesOneLineASentence() throws Exception {
		// Sentence 1 has "((" and "))" lines, sentence 2 a line without a tag, and sentence 3 an
		// XC tag and a tag followed by " ?". The expected output drops those lines, writes XC as
		// NNC and cuts the extra text.
		String ssf = TestSupport.write(tmp.getRoot(), "in.ssf", "<Sentence id=\"1\">\n0\t((\tSSF\n1\tराम\tNNP\n2\tगया\tVM\n\t))\n</Sentence>\n"
				+ "<Sentence id=\"2\">\n1\tवह\tPRP\n2\tshort\n3\tहै\tVAUX\n</Sentence>\n"
				+ "<Sentence id=\"3\">\n1\tघर\tXC\n2\tकाम\tNN\n3\tअच्छा\tJJ ?\n</Sentence>\n");
		String out = tmp.getRoot() + "/out.txt";
		// The stale content checks that the output file is replaced rather than appended to.
		TestSupport.write(tmp.getRoot(), "out.txt", "old run\n");
		new SSFToNormal(ssf, out);
		assertEquals("राम_[ NNP ] गया_[ VM ] \nवह_[ PRP ] है_[ VAUX ] \nघर_[ NNC ] काम_[ NN ] अच्छा_[ JJ ] \n", TestSupport.read(out));
	}
}
