/*
 * Reads a word list, trims each line, sorts the lines and writes them one per line to a fixed
 * output path. All the work runs in the constructor, so main only constructs an instance with a
 * fixed input path.
 */
package iitb.cfilt.cpost;

import iitb.cfilt.cpost.taggen.TaggedToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.Vector;

public class Converter {
	  private Vector<String> tokens = new Vector<String>();
	  private Vector<String> tags = new Vector<String>();
	  private Vector<TaggedToken> taggedTokens = new Vector<TaggedToken>();
	  private Vector<String> lex = new Vector<String>();
	  Converter(String filename)
		{
			try
			{
				File outfile = new File("/mnt/dgf1/home/user/lex/LVerbSorted");
				if(outfile.exists()){
		     		// Any existing output file is removed before the writer is opened on the same
		     		// path.
		     		outfile.delete();
		     		outfile=new File("/mnt/dgf1/home/user/lex/LVerbSorted");
		     	}
				UTFWriter uob = new UTFWriter(outfile);
             	BufferedReader btf=new BufferedReader(new InputStreamReader(new FileInputStream(filename), "UTF8"));			
				String line="";
     		 	while(line!=null)
     		 	{
     		 		line=btf.readLine();
     		 		if(line!=null)
     		 		{
     		 			line=line.trim();
     		 			// Blank lines are kept as empty strings, and the sort puts them first.
     		 			lex.add(line);
     		 		}
     		 	}
     		 	btf.close();
     		 	// write the entries back in sorted order
     		 	Collections.sort(lex);
     		 	int cnt=0;
     		 	for(int i=0;i<lex.size();i++){
     		 		cnt++;
     		 		uob.writeUTF(lex.get(i));
     		 		uob.writeUTF("\n");

     		 	}
     		 	uob.close();
				// cnt counts the loop passes, so both printed numbers equal the number of lines
				// read.
				System.out.println("Done!:"+lex.size() +":"+ Integer.toString(cnt));
			}
			catch(Exception e)
			{
				System.out.println(e.toString());
				e.printStackTrace();
			}
		}
		public static void main(String argv[])
		{
			new Converter("/mnt/dgf1/home/user/lex/LVerb");
		}
}
