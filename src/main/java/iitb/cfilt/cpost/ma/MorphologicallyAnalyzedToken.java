/*
 * Wraps a stemmed token together with the per-result outputs that MorphologicalAnalyzer.analyze
 * builds, and derives the token's ambiguity scheme from the categories of those outputs.
 * getCategoryString, getAmbiguityScheme and getAS each rebuild the distinct category list on every
 * call, so they reflect the outputs Vector as it stands at that moment.
 */
package iitb.cfilt.cpost.ma;

import iitb.cfilt.cpost.newstemmer.StemmedToken;

import java.util.Vector;

/**
 * A stemmed token with the analyzer's results.
 */
public class MorphologicallyAnalyzedToken extends StemmedToken {
	private Vector<MorphologicalAnalyzerRuleResult> morphologicalAnalyzerOutputs;

	public MorphologicallyAnalyzedToken(StemmedToken st, Vector<MorphologicalAnalyzerRuleResult> outputs) {
		super(st.getToken(), st.getStemmedOutputs());
		this.morphologicalAnalyzerOutputs = outputs;
	}

	public Vector<MorphologicalAnalyzerRuleResult> getMorphologicalAnalyzerOutputs() {
		return morphologicalAnalyzerOutputs;
	}

	/**
	 * Keeps first-seen order and drops repeats, so results with categories noun, noun, verb give
	 * [noun, verb].
	 */
	private Vector<String> getCategories() {
		Vector<String> categories = new Vector<String>();
		for (int i = 0; i < morphologicalAnalyzerOutputs.size(); i++) {
			String category = morphologicalAnalyzerOutputs.get(i).getCategory();
			if (!categories.contains(category))
				categories.add(category);
		}
		return categories;
	}

	/**
	 * The distinct categories of the results in order, each followed by "*": "noun*verb*".
	 */
	public String getCategoryString() {
		String retVal = "";
		Vector<String> categories = getCategories();
		for (int i = 0; i < categories.size(); i++)
			retVal += categories.get(i) + "*";
		return retVal;
	}

	public String getAmbiguityScheme() {
		return getCategoryString();
	}

	/**
	 * The number of distinct categories.
	 */
	public int getAS() {
		// For noun, noun, verb results this is 2.
		return getCategories().size();
	}
}
