package iitb.cfilt.cpost.newstemmer;

import iitb.cfilt.cpost.ConfigReader;
import iitb.cfilt.cpost.lexicon.WordProperties;
import iitb.cfilt.cpost.lexicon.Wordlist;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Strips suffixes by the rules of Stemmer.stemmerRulesFilename and keeps the roots that the
 * lexicon holds with the rule's paradigm. Each rule line is "paradigm TAB suffix TAB ultimate
 * deletion"; the deletion is added back to the stripped word, so the rule "कमरा, े, ा" takes
 * कमरे to कमरा.
 */
public class Stemmer {
	private Vector<String[]> rules = new Vector<String[]>();

	/**
	 * The config must be read first; the lexicon is read here.
	 */
	public Stemmer() {
		Wordlist.populate();
		try {
			BufferedReader bf = new BufferedReader(new InputStreamReader(new FileInputStream(ConfigReader.get("Stemmer.stemmerRulesFilename")), "UTF8"));
			String line = "";
			while ((line = bf.readLine()) != null) {
				// Blank lines and lines starting with "//" are skipped; empty fields are kept.
				if (line.trim().length() != 0 && !line.startsWith("//"))
					rules.add(line.split("\t", -1));
			}
			bf.close();
		} catch (Exception e) {
			System.out.println(e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Tries the rules in file order. A word that no rule takes to a lexicon root gets the one
	 * result (word, "", "unknown", "", "").
	 */
	public StemmedToken stem(String word) {
		Vector<StemmerRuleResult> outputs = new Vector<StemmerRuleResult>();
		for (int i = 0; i < rules.size(); i++) {
			String paradigm = rules.get(i)[0].trim();
			String suffix = rules.get(i)[1].trim();
			String ultimateDeletion = rules.get(i)[2].trim();
			if (!word.endsWith(suffix))
				continue;
			String root = word.substring(0, word.length() - suffix.length()) + ultimateDeletion;
			Vector<WordProperties> entries = Wordlist.searchWordlistFor(root);
			for (int j = 0; j < entries.size(); j++) {
				if (!entries.get(j).getParadigm().equals(paradigm))
					continue;
				StemmerRuleResult result = new StemmerRuleResult(root, paradigm, entries.get(j).getCategory(), ultimateDeletion, suffix);
				if (!outputs.contains(result))
					outputs.add(result);
			}
		}
		if (outputs.size() == 0)
			outputs.add(new StemmerRuleResult(word, "", "unknown", "", ""));
		return new StemmedToken(word, outputs);
	}
}
