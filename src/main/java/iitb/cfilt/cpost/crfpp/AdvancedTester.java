/*
 * Scores a tagger's predictions against gold tags after limiting each prediction to the tags the
 * stemmer allows for the word. main reads the configuration and builds the shared stemmer, and
 * then testAccuracy loads the tag list and the tag-to-category map into static lists that
 * getTagNum, getNumTag and catToTag read. It writes one result line per word and a blank line for
 * each blank input line. At the end it prints totals, per-tag accuracy and a confusion matrix.
 */
package iitb.cfilt.cpost.crfpp;

import iitb.cfilt.cpost.ConfigReader;
import iitb.cfilt.cpost.UTFWriter;
import iitb.cfilt.cpost.newstemmer.StemmedToken;
import iitb.cfilt.cpost.newstemmer.Stemmer;
import iitb.cfilt.cpost.newstemmer.StemmerRuleResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public class AdvancedTester {
	private static Stemmer stemmer;
	public static Vector<String> distinctTags;
	public static Vector<String> categories;
	public static Vector<String> tagcats;

	/**
	 * Returns -1 for a tag missing from the tag file; the confusion-matrix update then throws, and
	 * the catch block ends the run.
	 */
	public static int getTagNum(String tag) {
		return distinctTags.indexOf(tag);
	}

	public static String getNumTag(int tagnum) {
		return distinctTags.get(tagnum);
	}

	/**
	 * Maps a stemmer category to its tag by matching positions in the two parallel lists; a
	 * category that isn't found gives the empty string.
	 */
	public static String catToTag(String category) {
		String ret = "";
		int pos = categories.indexOf(category);
		if (pos >= 0)
			ret = tagcats.get(pos);
		return ret;
	}

	public static void testAccuracy(String testfile, String resultfile) {
		int total, correct, searchSpaceErrors;

		total = 0;
		correct = 0;
		searchSpaceErrors = 0;

		distinctTags = new Vector<String>();
		categories = new Vector<String>();
		tagcats = new Vector<String>();

		try {

			File outfile = new File(resultfile);
			if (outfile.exists()) {
				outfile.delete();
				outfile = new File(resultfile);
			}
			UTFWriter ob = new UTFWriter(outfile);

			BufferedReader bf = new BufferedReader(
					new InputStreamReader(new FileInputStream(ConfigReader
							.get("CRF.tagfile")), "UTF8"));
			String line = "";
			while ((line = bf.readLine()) != null) {
				 
				distinctTags.add(line.trim());
			}
			bf.close();

			bf = new BufferedReader(new InputStreamReader(new FileInputStream(
					ConfigReader.get("HMM.tagCat")), "UTF8"));
			line = "";
			// Each line has the form tag-dash-category, so "NN-noun" maps category noun to tag NN;
			// text after a second dash is dropped.
			while ((line = bf.readLine()) != null) {
				String[] temp = line.split("-");

				categories.add(temp[1].trim());
				tagcats.add(temp[0].trim());
			}
			bf.close();

			int confMatrix[][] = new int[distinctTags.size()][distinctTags
					.size()];
			for (int i = 0; i < distinctTags.size(); i++) {
				for (int j = 0; j < distinctTags.size(); j++) {
					confMatrix[i][j] = 0;
				}
			}

			bf = new BufferedReader(new InputStreamReader(new FileInputStream(
					testfile), "UTF8"));
			line = "";

			while ((line = bf.readLine()) != null) {
				if (line.length() != 0) {

					// The word is the first column, the gold tag the second to last and the
					// prediction the last, so "w\tx\tNN\tJJ" scores JJ against NN.
					String[] cols = line.split("\t");
					int l = cols.length;
					String word = cols[0].trim();
					String oldtag = cols[l - 2].trim();
					String newtag = cols[l - 1].trim();

					StemmedToken st = stemmer.stem(word);
					Vector<StemmerRuleResult> srrv = st.getStemmedOutputs();
					Vector<String> possibleTags = new Vector<String>();

					// Restrict the predicted tag to those allowed by the stemmer's categories
					if (!srrv.get(0).getCategory().trim().equals("unknown")
							&& !newtag.equals("NNP")) {
						for (int i = 0; i < srrv.size(); i++) {
							possibleTags.add(catToTag(srrv.get(i)
									.getCategory().trim()));
						}

						if (possibleTags.indexOf(newtag) == -1) {
							searchSpaceErrors++;
							System.out.println(newtag + " : " + possibleTags
									+ " : " + word);
							newtag = possibleTags.get(0);
						}
					}

					total++;

					if (newtag.equals(oldtag)) {
						correct++;
						ob.writeUTF(word + " : " + newtag + "\n");
						// Rows are gold tags and columns are predicted tags, so the diagonal holds
						// the correct counts.
						confMatrix[getTagNum(oldtag)][getTagNum(oldtag)]++;
					} else {
						ob.writeUTF(word + " : " + newtag + " Correct tag : "
								+ oldtag + "\n");
						confMatrix[getTagNum(oldtag)][getTagNum(newtag)]++;
					}

				} else {
					ob.writeUTF("\n");
				}

			}

			System.out.println("Total words : " + total);
			System.out.println("Correct words : " + correct);
			System.out.println("Search Space Errors : " + searchSpaceErrors);
			// 45 correct out of 50 prints 90.0; with no words, the double division prints NaN.
			System.out.println("Accuracy : " + (correct * 100.0 / total));
			System.out.println("\n");

			for (int i = 0; i < distinctTags.size(); i++) {
				System.out.print(getNumTag(i) + "\t");

				int incorrect = 0;
				for (int j = 0; j < distinctTags.size(); j++) {
					if (i != j) {
						incorrect += confMatrix[i][j];
					}
				}

				// A tag that never appears as gold gives 0/0 and prints NaN.
				double accuracy = (100.0 * (confMatrix[i][i])) / (confMatrix[i][i] + incorrect);
				System.out.println("Correct:" + confMatrix[i][i] + "\t" +
								   "Errors:" + incorrect + "\t" + 
								   "Total:" + (confMatrix[i][i] + incorrect) + "\t" +
								   "Accuracy:" + accuracy);
			}

			System.out.println("\nConfusion Matrix :\n");
			for (int i = 0; i < distinctTags.size(); i++) {
				System.out.print(getNumTag(i) + "\t");
				for (int j = 0; j < distinctTags.size(); j++) {
					// Zero cells are omitted, so each row lists only the tags actually predicted
					// for that gold tag.
					if (confMatrix[i][j] != 0) {
						System.out.print(getNumTag(j) + ":" + confMatrix[i][j]
								+ " ");
					}
				}
				System.out.println();
			}

			System.out.println("Done!");
			ob.close();
			bf.close();
		} catch (Exception e) {
			System.out.println(e.toString());
			e.printStackTrace();
		}
	}

	public static void main(String[] args) {
		 
		ConfigReader.read(args[0].trim());
		stemmer = new Stemmer();
		 
		testAccuracy(args[1].trim(), args[2].trim());
	}
}
