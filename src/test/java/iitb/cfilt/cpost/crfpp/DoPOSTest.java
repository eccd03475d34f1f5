/*
 * Runs DoPOS three times on one argument array. "Before" writes the CRF++ column file from the
 * corpus, "after" scores a CRF++ output, and "during" leaves the deleted result file unwritten.
 */
package iitb.cfilt.cpost.crfpp;

import static org.junit.Assert.*;

import iitb.cfilt.cpost.TestSupport;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DoPOSTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void beforeWritesTheColumnFileAndAfterScoresCrfOutput() throws Exception {
		// args[2] starts with a stale line that must be replaced. args[3] is a CRF++ output with
		// the columns word, categories, gold tag and predicted tag.
		final String[] args = { TestSupport.PARAMS, TestSupport.write(tmp.getRoot(), "corpus.txt", "खाना_[ NN ] खाता_[ VM ] \n\nवह_[ PRP ] गया_[ VM ] \n"),
				TestSupport.write(tmp.getRoot(), "crf.txt", "old run\n"), TestSupport.write(tmp.getRoot(), "out.txt", "खाना\tnoun*verb\tNN\tVM\nखाता\tverb\tVM\tVM\n\nवह\tpn\tPRP\tPRP\n"),
				tmp.getRoot() + "/result.txt", "Before" };
		DoPOS.main(args);
		// This is the FileFormer column format, and गया, which has no lexicon root, gets unknown.
		assertEquals("खाना\tnoun*verb\tNN\nखाता\tverb\tVM\n\nवह\tpn\tPRP\nगया\tunknown\tVM\n\n", TestSupport.read(args[2]));

		args[5] = "after";
		String out = TestSupport.stdout(() -> DoPOS.main(args));
		assertEquals("खाना : VM Correct tag : NN\nखाता : VM\n\nवह : PRP\n", TestSupport.read(args[4]));
		// Two of three tokens are right: 2 × 100.0 / 3 = 66.66666666666667.
		assertTrue(out, out.contains("Total words : 3\nCorrect words : 2\nAccuracy : 66.66666666666667\n"));

		args[5] = "during";
		new File(args[4]).delete();
		DoPOS.main(args);
		assertFalse(new File(args[4]).exists());
	}
}
