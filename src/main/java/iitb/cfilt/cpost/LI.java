/*
 * Prints the average word length of a word list and the fraction of words at most two characters
 * long, taking the second column of tab-separated lines.
 */
package iitb.cfilt.cpost;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

class LI{
	
	LI(String wlfile){
		try(BufferedReader bf = new BufferedReader(new InputStreamReader(new FileInputStream(wlfile), "UTF8"))){
			String line="";
 		 	int cumm_length =0;
 		 	int cnt =0;
 		 	int small = 0;
	 		while((line=bf.readLine())!=null)
	 		{
	 			// for tab-separated lines the word is the second column
	 			if(line.indexOf("\t") != -1){
	 				String[] temp = line.split("\t");
	 				if (temp.length >= 2) line = temp[1].trim();
	 				else line = temp[0].trim();
	 			}
	 			else line = line.trim();
	 			// A blank line counts as a word of length 0 and as a small word.
	 			if(line.length() <=2) small++;
	 			cumm_length += line.length();
	 			cnt++;
	 		}
	 		
	 		// Words "ab" and "abcd" give 6/2 = 3.0 and a small fraction of 1/2 = 0.5; an empty
	 		// file gives 0f/0f, which is NaN.
	 		float avg = (float)cumm_length/(float)cnt;
	 		float small_avg = (float)small/(float)cnt;
	 		System.out.println("Avarage Length = "+Float.toString(avg));
	 		System.out.println("Small words fraction = "+Float.toString(small_avg));
	 		
	 		
		}catch(Exception e){
			System.out.println(e.toString());
			e.printStackTrace();
		}
	
		
		
	}
    public static void main(String argv[])
	{
    	new LI(argv[0]);
	}
	
}
