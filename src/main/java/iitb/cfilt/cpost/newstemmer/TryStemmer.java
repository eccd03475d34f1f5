/*
 * Reads a config file named by the first argument, then a UTF-8 tagged-text file named by the
 * second, and prints the stemmer's outputs for each distinct word in it. Tokens in a line are
 * separated by " ] ", and the word is the text before the first underscore. The total word count
 * and the distinct count are printed first; stemming starts only after the whole file has been
 * read.
 */
package iitb.cfilt.cpost.newstemmer;

import iitb.cfilt.cpost.ConfigReader;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public class TryStemmer {
	
	public static void main(String[] args){
		ConfigReader.read(args[0]);
		Stemmer stemmer = new Stemmer();
		try(BufferedReader bf = new BufferedReader(new InputStreamReader(new FileInputStream(args[1]),"UTF8"))){
			String line = "";
			int count = 0;
			int uniqueCount = 0;
			Vector<String> uniqueWords = new Vector<String>();
			while( ( line = bf.readLine() ) != null )
			{
				if( line.length( ) != 0 )
				{
				    // Collapses runs of spaces into single spaces so the " ] " split below
				    // matches; e.g. "a_[N  ]  b" becomes "a_[N ] b", which splits into "a_[N" and
				    // "b".
				    String vals[] = line.split(" ");
				    StringBuilder sb = new StringBuilder();
				    for (String s : vals)
				    {
				    	if(s.trim().length() > 0){
				    		sb.append(s).append(" ");
				    	}
				    }
				    line = sb.toString().trim();

				    String tagged_words[] = line.split(" \\] ");
				    for(int i=0; i<tagged_words.length; i++)
				    {
				    	String tagged_word = tagged_words[i].trim();
				    	if(tagged_word.equals("") || tagged_word.equals(" "))
				    		continue;

				    	// The word is the text before the first underscore: "word_[NN" gives
				    	// "word".
				    	String parts[] = tagged_word.split("_");
				    	String word = parts[0];
				    	
				    	if(word.equals("") || word.equals(" "))
				    		continue;
				    	
				    	// Vector.contains scans linearly; the vector keeps first-seen order, which
				    	// sets the output order.
				    	if(! uniqueWords.contains(word))
				    	{
				    		uniqueWords.add(word);
				    		uniqueCount++;
				    	}
				    	// Counts every word occurrence, duplicates included, unlike uniqueCount.
				    	count++;
				    }
				}
			}

			System.out.println("Count : "+count+", Unique : "+uniqueCount);
			for(int i=0; i<uniqueCount; i++)
			{
				String word = uniqueWords.get(i);
				StemmedToken st = stemmer.stem(word);
				System.out.print("Token : "+st.getToken()+":: ");
				System.out.println(st.getStemmedOutputs().toString());
			}
		}
		catch(Exception e){
			System.out.println(e.toString());
			e.printStackTrace();
		}
	}

}
