/*
 * Checks TryStemmer's printout for a small corpus, and that Stemmer keeps only roots whose lexicon
 * paradigm equals the rule's paradigm.
 */
package iitb.cfilt.cpost.newstemmer;

import static org.junit.Assert.*;

import iitb.cfilt.cpost.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TryStemmerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void stemsEachDistinctWordOfACorpus() throws Exception {
		// There are four tokens and three distinct words, because कमरे repeats. The double space
		// and the blank line add no tokens.
		final String corpus = TestSupport.write(tmp.getRoot(), "c.txt", "कमरे_[ NN ]  खाना_[ NN ] \n\nपढ़ता_[ VM ] कमरे_[ NN ] \n");
		String out = TestSupport.stdout(() -> TryStemmer.main(new String[] { TestSupport.PARAMS, corpus }));
		assertTrue(out, out.contains("Count : 4, Unique : 3\n"));
		assertTrue(out, out.contains("Token : कमरे:: [Root : कमरा Paradigm : कमरा Category : noun ultimateDeletion : ा Suffixes : े]\n"));
		// खाना has two results: the whole word in paradigm कमरा with an empty suffix, and root खा
		// with suffix ना.
		assertTrue(out, out.contains("Token : खाना:: [Root : खाना Paradigm : कमरा Category : noun ultimateDeletion :  Suffixes : , "
				+ "Root : खा Paradigm : खा Category : verb ultimateDeletion :  Suffixes : ना]\n"));
		// No rule reaches a lexicon root, so Stemmer gives its single unknown result.
		assertTrue(out, out.contains("Token : पढ़ता:: [Root : पढ़ता Paradigm :  Category : unknown ultimateDeletion :  Suffixes : ]\n"));
	}

	@Test
	public void keepsOnlyRootsOfTheRulesParadigm() throws Exception {
		// The config must be read before the Stemmer is built, because the constructor looks up
		// the lexicon and rule files.
		iitb.cfilt.cpost.ConfigReader.read(TestSupport.PARAMS);
		// the noun rule "े -> ा" also gives अच्छा, which the lexicon holds as an adjective only
		StemmedToken st = new Stemmer().stem("अच्छे");
		assertEquals(1, st.getStemmedOutputs().size());
		assertEquals("adjective", st.getStemmedOutputs().get(0).getCategory());
	}
}
