package iitb.cfilt.cpost.lexicon;

import iitb.cfilt.cpost.ConfigReader;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Vector;

/**
 * The lexicon in memory: each word with its entries, read from lines of the form
 * "<word>, <paradigm>, <category>", the form LexEntry appends.
 */
public class Wordlist {
	private static HashMap<String, Vector<WordProperties>> words = new HashMap<String, Vector<WordProperties>>();

	/**
	 * Reads the lexicon named by Lexicon.lexiconFilename; the config must be read first.
	 */
	public static void populate() {
		populateFromFile(ConfigReader.get("Lexicon.lexiconFilename"));
	}

	/**
	 * Replaces the entries held with those of the file.
	 */
	public static void populateFromFile(String filename) {
		words = new HashMap<String, Vector<WordProperties>>();
		try {
			BufferedReader bf = new BufferedReader(new InputStreamReader(new FileInputStream(filename), "UTF8"));
			String line = "";
			while ((line = bf.readLine()) != null) {
				if (line.trim().length() != 0)
					hashLine(line);
			}
			bf.close();
		} catch (Exception e) {
			System.out.println(e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Adds one "<word>, <paradigm>, <category>" line; a trailing newline is allowed.
	 */
	public static void hashLine(String line) {
		String[] fields = line.trim().split(",");
		for (int i = 0; i < fields.length; i++) {
			fields[i] = fields[i].trim();
			if (fields[i].startsWith("<") && fields[i].endsWith(">"))
				fields[i] = fields[i].substring(1, fields[i].length() - 1);
		}
		Vector<WordProperties> entries = words.get(fields[0]);
		if (entries == null) {
			entries = new Vector<WordProperties>();
			words.put(fields[0], entries);
		}
		entries.add(new WordProperties(fields[1], fields[2]));
	}

	/**
	 * Returns the word's entries, an empty Vector when it has none.
	 */
	public static Vector<WordProperties> searchWordlistFor(String word) {
		Vector<WordProperties> entries = words.get(word);
		return entries == null ? new Vector<WordProperties>() : entries;
	}
}
