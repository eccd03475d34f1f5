/*
 * Converts sentence-marked, tab-separated files into one line per sentence of token_[ tag ] pairs,
 * with the tags rewritten in between. The constructor runs three steps in a fixed order. convert
 * reads every file, recursing into directories, and collects tokens and tags in parallel lists;
 * cleaning rewrites the tags; convertagain reads the same files again and pairs each kept line
 * with the next tag through the shared cnt index. The pairing holds only if both passes visit the
 * files in the same order and keep the same lines, which is why the two methods apply identical
 * filters.
 */
package iitb.cfilt.cpost;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Vector;

class SSFToNormal
{
	UTFWriter obw;
	Vector<String> tokens;
	Vector<String> tags;
	Vector<String> corrections;
	/**
	 * Position in tags for convertagain. It is never reset, so one object handles one conversion.
	 */
	int cnt = 0;
	SSFToNormal(String filename,String strOut)
	{
		tokens = new Vector<String>();
		tags = new Vector<String>();
		corrections = new Vector<String>();
		
		try
		{
			File outFile = new File(strOut);
			// UTFWriter appends, so any old output is removed before writing.
			if(outFile.exists()) 
	        { 
	            outFile.delete();
	            outFile = new File(strOut);
	        }
	        
			convert(filename);
			cleaning();
			System.out.println("Tokens : " + tokens.size() + " Tags : " + tags.size() + "Corrections : " + corrections.size());
			obw = new UTFWriter(outFile); 
			convertagain(filename);
			obw.close();
			System.out.println("Tokens : " + tokens.size() + " Tags : " + tags.size() + "Corrections : " + corrections.size());
			System.out.println("Done!");
		}
		catch(Exception e)
		{
			System.out.println(e.toString());
			e.printStackTrace();
		}
	}
	void convert(String filename)
	{
		try
		{
			File file = new File(filename);
			if(file.isDirectory())
			{
				File[] files = file.listFiles();
				for(int i = 0;i < files.length;i++)
				{
					convert(files[i].getAbsolutePath());
				}
			}
			else
			{		
				BufferedReader bf = new BufferedReader(new InputStreamReader( new FileInputStream(filename) , "UTF8"));
				String line = "";
				boolean in_sentence = false;
				
				while((line = bf.readLine())!=null)
		        {
					line = line.trim();
					// Only trimmed lines between a sentence start and its closing tag count. The
					// start line itself is not a token, and lines beginning with "0\t" are
					// skipped.
					if(line.startsWith("<Sentence id") || in_sentence)
					{
						if(line.startsWith("<Sentence id"))
						{
							in_sentence = true;
						}
						else if(line.startsWith("</Sentence>"))
						{
							in_sentence = false;
						}
						else if(in_sentence && !line.startsWith("0\t"))
						{
							String[] temp = line.split("\t");
		 					// Column 1 is the token and column 2 the tag, so "1\tw\tNN" adds w and
		 					// NN. Lines with fewer than three columns are dropped here and in
		 					// convertagain alike.
		 					if(temp.length >= 3)
		 					{	
		 						tokens.add(temp[1].trim());
		 						tags.add(temp[2].trim());
		 					}
						}
					}
			     } 
				bf.close();
			}
		}
		catch(Exception e)
		{
			System.out.println(e.toString());
			e.printStackTrace();
		}
	}
	void cleaning()
	{
		try
		{
			// Without the corrections file the list stays empty, and the tags are still cleaned
			// below.
			try(BufferedReader bf1 = new BufferedReader(new InputStreamReader( new FileInputStream("/mnt/dgf1/home/user1/TrainingData/aataa") , "UTF8")))
			{
				String line="";
				while((line = bf1.readLine())!=null)
				{
					// Lines starting with "//" in the corrections file are treated as comments, and
					// blank lines are skipped, since every token starts with the empty string.
					if(!line.startsWith("//") && line.trim().length() > 0)
						corrections.add(line.trim());
				}
			}
			catch(Exception e)
			{
				System.out.println(e.toString());
				e.printStackTrace();
			}
			
			// Walk backwards so that an "XC" tag takes the tag that follows it
			String curr_tag = "";
			// The tags XC, XC, NN become NNC, NNC, NN, because curr_tag changes only on non-XC
			// tags; an XC with nothing after it becomes just C.
			for(int i = tags.size() - 1;i >= 0;i--)
			{
				if(!tags.get(i).equals("XC"))
					curr_tag = tags.get(i);
				else
					tags.set(i,curr_tag.concat("C"));
				// curr_tag was taken before this trim, so an XC ahead of a tag ending in "?" gets
				// the untrimmed tag plus C. The trim removes the last two characters of the tag.
				if(tags.get(i).endsWith("?"))
				{
					String tt = tags.get(i);
					int len = tt.length();
					tags.set(i, tt.substring(0,len - 2));
				}
				// A token that starts with any correction entry is tagged NN, which overrides the
				// rewrites above.
				for(int z = 0;z < corrections.size();z++)
				{
					if(tokens.get(i).startsWith(corrections.get(z)))
					{
						tags.set(i, "NN");
					}
				}
			}
		}
		catch(Exception e)
		{
			System.out.println(e.toString());
			e.printStackTrace();
		}
	}
	void convertagain(String filename)
	{
		try
		{
			File file = new File(filename);
			if(file.isDirectory())
			{
				File[] files = file.listFiles();
				for(int i = 0;i < files.length;i++)
				{
					convertagain(files[i].getAbsolutePath());
				}
			}
			else
			{
				BufferedReader bf = new BufferedReader(new InputStreamReader( new FileInputStream(filename) , "UTF8"));
				String line = "";
				boolean in_sentence = false ;
				String newSentence = "";
				
				while((line = bf.readLine())!=null)
		        {
					line = line.trim();
					if(line.startsWith("<Sentence id") || in_sentence)
					{
						if(line.startsWith("<Sentence id"))
						{
							in_sentence = true;
							newSentence = "";
						}
						else if(line.startsWith("</Sentence>"))
						{
							in_sentence = false;
							
							obw.writeUTF(newSentence + "\n");
						}
						else if(in_sentence && !line.startsWith("0\t"))
						{
						 	String[] temp = line.split("\t");
						 	if(temp.length >= 3)
						 	{
						 		// Tags are consumed in the order convert collected them; token w
						 		// with cleaned tag NN adds "w_[ NN ] ". The sentence is written
						 		// when its closing tag is reached.
						 		newSentence = newSentence.concat(temp[1].trim() + "_[ " + tags.get(cnt) + " ] ");
						 		cnt++;
						 	}
						}
					}
				} 
				bf.close();
			}
		}
		catch(Exception e)
		{
			System.out.println(e.toString());
			e.printStackTrace();
		}
	}
	public static void main(String args[])
	{
		new SSFToNormal(args[0], args[1]);
	}
}
