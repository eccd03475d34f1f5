package iitb.cfilt.cpost.ma;

import iitb.cfilt.cpost.newstemmer.StemmedToken;
import iitb.cfilt.cpost.newstemmer.StemmerRuleResult;

import java.util.Vector;

/**
 * Gives each stemmer result of a token the analyses that the rules hold for its paradigm and
 * its first suffix.
 */
public class MorphologicalAnalyzer {

	/**
	 * A stemmer result with no matching rule gets one result with a null analysis, so the
	 * outputs are never empty.
	 */
	public MorphologicallyAnalyzedToken analyze(StemmedToken st, MorphologicalAnalyzerRuleReader mar) {
		Vector<MorphologicalAnalyzerRuleResult> outputs = new Vector<MorphologicalAnalyzerRuleResult>();
		for (int i = 0; i < st.getStemmedOutputs().size(); i++) {
			StemmerRuleResult srr = st.getStemmedOutputs().get(i);
			Vector<String> analyses = mar.getAnalyses(srr.getParadigm(), srr.getSuffixList().getFirst());
			if (analyses.size() == 0)
				outputs.add(new MorphologicalAnalyzerRuleResult(srr, null));
			for (int j = 0; j < analyses.size(); j++)
				outputs.add(new MorphologicalAnalyzerRuleResult(srr, analyses.get(j)));
		}
		return new MorphologicallyAnalyzedToken(st, outputs);
	}
}
