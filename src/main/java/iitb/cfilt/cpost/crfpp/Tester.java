package iitb.cfilt.cpost.crfpp;

import iitb.cfilt.cpost.UTFWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * Scores CRF++'s output as it stands: the word first, the gold tag second last and the
 * predicted tag last, blank lines between sentences.
 */
public class Tester {

	/**
	 * Takes DoPOS's arguments: the CRF++ output is args[3] and the result file args[4].
	 */
	public static void main(String[] args) {
		int total = 0, correct = 0;
		try {
			File outfile = new File(args[4].trim());
			// UTFWriter appends, so an existing file is deleted first.
			if (outfile.exists()) {
				outfile.delete();
				outfile = new File(args[4].trim());
			}
			UTFWriter ob = new UTFWriter(outfile);

			BufferedReader bf = new BufferedReader(new InputStreamReader(new FileInputStream(args[3].trim()), "UTF8"));
			String line = "";
			while ((line = bf.readLine()) != null) {
				if (line.length() == 0) {
					ob.writeUTF("\n");
					continue;
				}
				String[] cols = line.split("\t");
				String word = cols[0].trim();
				String oldtag = cols[cols.length - 2].trim();
				String newtag = cols[cols.length - 1].trim();
				total++;
				if (newtag.equals(oldtag)) {
					correct++;
					ob.writeUTF(word + " : " + newtag + "\n");
				} else {
					ob.writeUTF(word + " : " + newtag + " Correct tag : " + oldtag + "\n");
				}
			}
			bf.close();
			ob.close();

			System.out.println("Total words : " + total);
			System.out.println("Correct words : " + correct);
			System.out.println("Accuracy : " + (correct * 100.0 / total));
		} catch (Exception e) {
			System.out.println(e.toString());
			e.printStackTrace();
		}
	}
}
