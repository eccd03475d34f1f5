package iitb.cfilt.cpost.crfpp;

import iitb.cfilt.cpost.ConfigReader;
import iitb.cfilt.cpost.UTFWriter;
import iitb.cfilt.cpost.newstemmer.Stemmer;
import iitb.cfilt.cpost.newstemmer.StemmerRuleResult;
import iitb.cfilt.cpost.taggen.TaggedToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Turns a tagged corpus, one sentence a line of "word_[ TAG ]" tokens, into the column file
 * that CRF++ trains and tests on: "word TAB categories TAB TAG" a token, the categories being
 * those of the word's stemmer results joined by "*", and a blank line after each sentence.
 */
public class FileFormer {

	/**
	 * Arguments are the config file, the tagged corpus and the column file to write.
	 */
	public static void main(String[] args) {
		ConfigReader.read(args[0].trim());
		Stemmer stemmer = new Stemmer();
		try {
			File outfile = new File(args[2].trim());
			// UTFWriter appends, so an existing file is deleted first.
			if (outfile.exists()) {
				outfile.delete();
				outfile = new File(args[2].trim());
			}
			UTFWriter ob = new UTFWriter(outfile);

			BufferedReader bf = new BufferedReader(new InputStreamReader(new FileInputStream(args[1].trim()), "UTF8"));
			String line = "";
			while ((line = bf.readLine()) != null) {
				if (line.trim().length() == 0)
					continue;
				// Each token ends with "]", so the line is split at the spaces after one.
				String[] taggedWords = line.trim().split("(?<=\\])\\s+");
				for (int i = 0; i < taggedWords.length; i++) {
					TaggedToken tt = new TaggedToken(taggedWords[i]);
					Vector<StemmerRuleResult> srrv = stemmer.stem(tt.getToken()).getStemmedOutputs();
					Vector<String> categories = new Vector<String>();
					for (int j = 0; j < srrv.size(); j++) {
						if (!categories.contains(srrv.get(j).getCategory()))
							categories.add(srrv.get(j).getCategory());
					}
					ob.writeUTF(tt.getToken() + "\t" + String.join("*", categories) + "\t" + tt.getTag().trim() + "\n");
				}
				ob.writeUTF("\n");
			}
			bf.close();
			ob.close();
			System.out.println("Done!");
		} catch (Exception e) {
			System.out.println(e.toString());
			e.printStackTrace();
		}
	}
}
