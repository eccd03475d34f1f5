package iitb.cfilt.cpost.ma;

import iitb.cfilt.cpost.ConfigReader;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Vector;

/**
 * The rules of MA.MARulesFilename, one "paradigm TAB suffix TAB analysis" a line, where the
 * analysis reads "key:value,key:value". A suffix may have several analyses.
 */
public class MorphologicalAnalyzerRuleReader {
	private HashMap<String, Vector<String>> analyses = new HashMap<String, Vector<String>>();

	/**
	 * The config must be read first.
	 */
	public MorphologicalAnalyzerRuleReader() {
		try {
			BufferedReader bf = new BufferedReader(new InputStreamReader(new FileInputStream(ConfigReader.get("MA.MARulesFilename")), "UTF8"));
			String line = "";
			while ((line = bf.readLine()) != null) {
				// Blank lines and lines starting with "//" are skipped, as in the stemmer rules.
				if (line.trim().length() == 0 || line.startsWith("//"))
					continue;
				String[] fields = line.split("\t", -1);
				String key = fields[0].trim() + "\t" + fields[1].trim();
				if (!analyses.containsKey(key))
					analyses.put(key, new Vector<String>());
				analyses.get(key).add(fields[2].trim());
			}
			bf.close();
		} catch (Exception e) {
			System.out.println(e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Returns the analyses of a paradigm's suffix, an empty Vector when there are none.
	 */
	public Vector<String> getAnalyses(String paradigm, String suffix) {
		Vector<String> found = analyses.get(paradigm + "\t" + suffix);
		return found == null ? new Vector<String>() : found;
	}
}
