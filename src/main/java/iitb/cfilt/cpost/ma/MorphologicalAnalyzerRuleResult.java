package iitb.cfilt.cpost.ma;

import iitb.cfilt.cpost.newstemmer.StemmerRuleResult;

/**
 * A stemmer result with the analysis that the rules give its paradigm and suffix.
 */
public class MorphologicalAnalyzerRuleResult extends StemmerRuleResult {
	private static final long serialVersionUID = 1L;
	private String analysisString;

	/**
	 * analysisString is null when no rule matched.
	 */
	public MorphologicalAnalyzerRuleResult(StemmerRuleResult srr, String analysisString) {
		super(srr.getRoot(), srr.getParadigm(), srr.getCategory(), srr.getUltimateDeletion(), srr.getSuffixList());
		this.analysisString = analysisString;
	}

	public String getAnalysisString() {
		return analysisString;
	}
}
