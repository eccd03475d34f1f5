/*
 * Checks the morphological-analysis chain against the rule and lexicon files named by params.txt
 * under POS_HOME. One test runs MA.main on a numbered word list. The other calls Stemmer,
 * MorphologicalAnalyzerRuleReader and MorphologicalAnalyzer by hand and feeds the results to
 * TagGenerator. The expected strings depend on the resources' current rules and entries, so
 * editing those files changes these tests.
 */
package iitb.cfilt.cpost;

import static org.junit.Assert.*;

import iitb.cfilt.cpost.ma.MorphologicalAnalyzer;
import iitb.cfilt.cpost.ma.MorphologicalAnalyzerRuleReader;
import iitb.cfilt.cpost.ma.MorphologicallyAnalyzedToken;
import iitb.cfilt.cpost.newstemmer.Stemmer;
import iitb.cfilt.cpost.taggen.TagGenerator;
import iitb.cfilt.cpost.taggen.TaggedToken;

import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MATest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesRootsAndAnalysesOfEachWord() throws Exception {
		// Each line is "number TAB word"; cnt counts the three words.
		final String list = TestSupport.write(tmp.getRoot(), "w.txt", "1\tकमरे\n2\tखाना\n3\tपढ़ता\n");
		String out = TestSupport.stdout(() -> MA.main(new String[] { TestSupport.PARAMS, list }));
		assertTrue(out, out.contains("cnt = 3\n"));
		// कमरे strips े and adds ा back, and its two analyses are both rules for paradigm कमरा
		// with suffix े. खाना gets two stemmer results, each with one analysis. पढ़ता reaches no
		// lexicon root, so it has only the unknown result and no analysis.
		assertEquals("कमरे\nRoot:कमराL:4 Paradigm:कमरा Category:noun Ultimate Deletion:ाLength:2े:ा:\n"
				+ "Analysis:g:m,n:sg,c:o\nAnalysis:g:m,n:pl,c:d\n\n"
				+ "खाना\nRoot:खानाL:4 Paradigm:कमरा Category:nounLength:1:\nRoot:खाL:2 Paradigm:खा Category:verbLength:2ना::\n"
				+ "Analysis:g:m,n:sg,c:d\nAnalysis:tam:inf\n\n"
				+ "पढ़ता\nRoot:पढ़ताL:5 Paradigm: Category:unknownLength:1:\n\n",
				TestSupport.read(ConfigReader.get("MA.MAOutput")));
	}

	@Test
	public void tagGeneratorMapsAnalysedTokensToTags() throws Exception {
		// The config must be read before Stemmer and the rule reader are built, because both look
		// up their file names in it.
		ConfigReader.read(TestSupport.PARAMS);
		Stemmer stemmer = new Stemmer();
		MorphologicalAnalyzerRuleReader rules = new MorphologicalAnalyzerRuleReader();
		Vector<MorphologicallyAnalyzedToken> matv = new Vector<MorphologicallyAnalyzedToken>();
		for (String word : new String[] { "अच्छी", "खाना", "धीरे", "पढ़ता" })
			matv.add(new MorphologicalAnalyzer().analyze(stemmer.stem(word), rules));
		// खाना gets one analyzer output for each of its two stemmer results.
		assertEquals(2, matv.get(1).getMorphologicalAnalyzerOutputs().size());
		// No rule matches धीरे's paradigm and suffix, so analyze keeps its result with a null
		// analysis.
		assertNull(matv.get(2).getMorphologicalAnalyzerOutputs().get(0).getAnalysisString());

		final Vector<TaggedToken> tagged = new Vector<TaggedToken>();
		// Standard output is captured because TagGenerator prints the tokens it cannot tag.
		String out = TestSupport.stdout(() -> tagged.addAll(new TagGenerator().tag(matv)));
		assertEquals("अच्छी_[ JJ ]", tagged.get(0).toString());
		assertEquals(" NN ", tagged.get(1).getTag());
		// getCategoryString's form, with a trailing "*" after each category.
		assertEquals("noun*verb*", tagged.get(1).getASString());
		assertEquals(2, tagged.get(1).getAS().intValue());
		assertEquals(" RB ", tagged.get(2).getTag());
		// "unknown" has no tag: the token stays untagged and is reported
		assertEquals(" ", tagged.get(3).getTag());
		assertTrue(out, out.contains("Token : पढ़ता Category String : unknown*"));
	}
}
