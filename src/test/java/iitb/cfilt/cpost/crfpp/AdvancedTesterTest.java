/*
 * Runs AdvancedTester on a four-token CRF++ output with one blank line between two sentences, then
 * checks the per-word result file and the printed totals.
 */
package iitb.cfilt.cpost.crfpp;

import static org.junit.Assert.*;

import iitb.cfilt.cpost.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AdvancedTesterTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void restrictsPredictionsToTheWordsCategories() throws Exception {
		// The columns are word, categories, gold tag and predicted tag. Only अच्छी is right, so
		// accuracy is 1/4 = 25.0. Gold NN occurs twice and is wrong both times, once as NNP and
		// once as VM.
		final String crf = TestSupport.write(tmp.getRoot(), "crf.txt", "अच्छी\tadjective\tJJ\tNN\nपढ़ता\tunknown\tVM\tNN\n\n"
				+ "कमरे\tnoun\tNN\tNNP\nखाना\tnoun*verb\tNN\tVM\n");
		final String result = tmp.getRoot() + "/result.txt";
		String out = TestSupport.stdout(() -> AdvancedTester.main(new String[] { TestSupport.PARAMS, crf, result }));
		assertEquals("अच्छी : JJ\nपढ़ता : NN Correct tag : VM\n\nकमरे : NNP Correct tag : NN\nखाना : VM Correct tag : NN\n",
				TestSupport.read(result));
		assertTrue(out, out.contains("Total words : 4\nCorrect words : 1\nSearch Space Errors : 1\nAccuracy : 25.0\n"));
		assertTrue(out, out.contains("NN\tCorrect:0\tErrors:2\tTotal:2\tAccuracy:0.0\n"));
		assertTrue(out, out.contains("NN\tNNP:1 VM:1 \n"));
	}
}
