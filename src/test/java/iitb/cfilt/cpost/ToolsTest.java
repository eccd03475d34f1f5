package iitb.cfilt.cpost;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ToolsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void configReaderPrefixesSectionsAndResolvesPaths() throws Exception {
		ConfigReader.read(TestSupport.write(tmp.getRoot(), "p.txt", "[Lexicon]\nlexiconFilename=lex.txt\n\n[Opt]\nflag=TRUE\nx=a=b\n"));
		assertEquals(System.getenv("POS_HOME") + "//pos_resources//lex.txt", ConfigReader.get("Lexicon.lexiconFilename"));
		assertEquals("TRUE", ConfigReader.get("Opt.flag"));
		assertTrue(ConfigReader.get("Opt.x").endsWith("//a=b"));
		assertNull(ConfigReader.get("lexiconFilename"));
	}

	@Test
	public void liAveragesLengthsAndCountsSmallWords() throws Exception {
		final String list = TestSupport.write(tmp.getRoot(), "w.txt", "1\tab\nabcd\n2\tabcdef\n");
		String out = TestSupport.stdout(() -> new LI(list));
		assertTrue(out, out.contains("Avarage Length = 4.0"));
		assertTrue(out, out.contains("Small words fraction = 0.33333334"));
	}

	@Test
	public void ssfToNormalWritesOneLineASentence() throws Exception {
		String ssf = TestSupport.write(tmp.getRoot(), "in.ssf", "<Sentence id=\"1\">\n0\t((\tSSF\n1\tराम\tNNP\n2\tगया\tVM\n\t))\n</Sentence>\n"
				+ "<Sentence id=\"2\">\n1\tवह\tPRP\n2\tshort\n3\tहै\tVAUX\n</Sentence>\n");
		String out = tmp.getRoot() + "/out.txt";
		TestSupport.write(tmp.getRoot(), "out.txt", "old run\n");
		new SSFToNormal(ssf, out);
		assertEquals("राम_[ NNP ] गया_[ VM ] \nवह_[ PRP ] है_[ VAUX ] \n", TestSupport.read(out));
	}
}
