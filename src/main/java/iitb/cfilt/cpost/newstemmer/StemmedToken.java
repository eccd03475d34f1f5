package iitb.cfilt.cpost.newstemmer;

import java.util.Vector;

/**
 * A word with the results the stemmer found for it.
 */
public class StemmedToken {
	private String token;
	private Vector<StemmerRuleResult> stemmedOutputs;

	public StemmedToken(String token, Vector<StemmerRuleResult> stemmedOutputs) {
		this.token = token;
		this.stemmedOutputs = stemmedOutputs;
	}

	public String getToken() {
		return token;
	}

	public Vector<StemmerRuleResult> getStemmedOutputs() {
		return stemmedOutputs;
	}
}
