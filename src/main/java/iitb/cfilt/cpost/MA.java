/*
 * Builds a morphological analysis for every line of a word list and writes the results to a UTF-8
 * file. initialize must run first, because it reads the configuration and sets the shared static
 * stemmer and analyzer that the constructor uses. The constructor sends each line through getST to
 * the stemmer and folds each result's ultimate deletion into its suffix list. It then hands the
 * token to the analyzer and, once the whole list is read, writes every analysis to the file named
 * by the MA.MAOutput key.
 */
package iitb.cfilt.cpost;

import iitb.cfilt.cpost.lexicon.Wordlist;
import iitb.cfilt.cpost.ma.MorphologicalAnalyzer;
import iitb.cfilt.cpost.ma.MorphologicalAnalyzerRuleReader;
import iitb.cfilt.cpost.ma.MorphologicalAnalyzerRuleResult;
import iitb.cfilt.cpost.ma.MorphologicallyAnalyzedToken;
import iitb.cfilt.cpost.newstemmer.StemmedToken;
import iitb.cfilt.cpost.newstemmer.Stemmer;
import iitb.cfilt.cpost.newstemmer.StemmerRuleResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

class MA
{
	/**
		Reads a word list, stems and morphologically analyzes each word and
		writes the analyses to the file named by MA.MAOutput.
	**/

	private static Stemmer stemmer;
	private static MorphologicalAnalyzer morphologicalAnalyzer;
	
    /**
     * The rule set passed to every analyze call, built once per instance.
     */
    MorphologicalAnalyzerRuleReader MAR = new MorphologicalAnalyzerRuleReader();
    Vector<StemmedToken> stv;
    Vector<MorphologicallyAnalyzedToken> matv;	// Output
  
    MA(String wlfile)
    {
        matv = new Vector<MorphologicallyAnalyzedToken>();
        
        // This section is for wordlist input        
        try(BufferedReader bf=new BufferedReader(new InputStreamReader( new FileInputStream(wlfile) , "UTF8")))
        {
        	String line="";        	
        	
        	while((line=bf.readLine())!=null)
        	{
        		StemmedToken tempStem=getST(line);
                
        		Iterator<StemmerRuleResult> iterResult = tempStem.getStemmedOutputs().iterator();
        	       
                // Before analysis, each result's ultimate deletion is added to its suffix list
                // unless it is already there, so both the analyzer and the Length count written
                // later include it. The results are changed in place.
                while(iterResult.hasNext())
                {
                    StemmerRuleResult temp = iterResult.next();
                    if(temp.getSuffixList().indexOf(temp.getUltimateDeletion()) == -1)
                    { 
                        temp.getSuffixList().add(temp.getUltimateDeletion());
                    }
                }
        		MorphologicallyAnalyzedToken mat = morphologicalAnalyzer.analyze(tempStem,MAR);
        		matv.add(mat);
        	}
        	
        	bf.close();
        	
        	// Goes up once per token, so the printed count is the number of tokens written.
        	int cnt = 0;
        	String MAoutput = ConfigReader.get("MA.MAOutput");
			File outfile = new File(MAoutput);
            // UTFWriter appends, so an old output file is removed first to keep earlier runs out
            // of it.
            if(outfile.exists()){ 
            	outfile.delete();
                outfile = new File(MAoutput); 
            }
            UTFWriter ob = new UTFWriter(outfile);
            
            Iterator<MorphologicallyAnalyzedToken> iterMorph = matv.iterator();
        	while(iterMorph.hasNext())
            {
        		MorphologicallyAnalyzedToken mat = iterMorph.next();
	       		String st = mat.getToken();
                
	       		System.out.println(st + " ");
                ob.writeUTF(st);
                cnt +=1;
                ob.writeUTF("\n");
                
        		Vector<StemmerRuleResult> strv = mat.getStemmedOutputs();
        		Vector<MorphologicalAnalyzerRuleResult> mrv = mat.getMorphologicalAnalyzerOutputs();
        		
        		Iterator<StemmerRuleResult> iterSRR = strv.iterator();
        		// Each stemmer result becomes one line. For example, root "ab", paradigm p,
        		// category c, no ultimate deletion and suffixes x and y give "Root:abL:2
        		// Paradigm:p Category:cLength:2x:y:"; the Ultimate Deletion part appears only when
        		// it is non-empty.
        		while(iterSRR.hasNext())
                {
        			StemmerRuleResult str = iterSRR.next();
        			String root = str.getRoot();
        			ob.writeUTF("Root:");
        			ob.writeUTF(root);
        			ob.writeUTF("L:"+root.length());
        			ob.writeUTF(" Paradigm:");
        			ob.writeUTF(str.getParadigm());
        			ob.writeUTF(" Category:");
        			ob.writeUTF(str.getCategory());
        			
        			if(!"".equals(str.getUltimateDeletion()))
        			{
        				ob.writeUTF(" Ultimate Deletion:");
        				ob.writeUTF(str.getUltimateDeletion());
        			}
        			
        			LinkedList<String> suffList = str.getSuffixList();
        			Iterator<String> iterSuff = suffList.iterator();
        			ob.writeUTF("Length:");
        			ob.writeUTF(Integer.toString(suffList.size()));
        			
        			while(iterSuff.hasNext())
        			{
        				ob.writeUTF(iterSuff.next() + ":");
        			}
        			ob.writeUTF("\n");
        		}

        		Iterator<MorphologicalAnalyzerRuleResult> iterMRR = mrv.iterator();
        		while(iterMRR.hasNext())
                {
                	MorphologicalAnalyzerRuleResult mar = iterMRR.next();
                	// Only results with an analysis string are written, each on its own Analysis:
                	// line, and a blank line then closes the token's block.
                	if(mar.getAnalysisString() != null)
                	{
                		ob.writeUTF("Analysis:");
	                	ob.writeUTF(mar.getAnalysisString());
	                	ob.writeUTF("\n");
                	}
                }
        		ob.writeUTF("\n");
            }
        	System.out.println("cnt = " + cnt);
        	ob.close();
        }
        catch(Exception e)
        {
			// Any exception while reading, analyzing or writing is printed here, and the
			// constructor returns without further output.
			System.out.println(e.toString());
			e.printStackTrace();
        }
    }
     
    /**
     * Takes everything after the first tab as the token, so "7\tword" stems "word"; a line without
     * a tab sends the empty string to the stemmer.
     */
    StemmedToken getST(String line)
    {
        String token = "";

        if(line.indexOf("\t") != -1)
        {
            token = line.substring(line.indexOf("\t") + 1);
        }
      
        return stemmer.stem(token);
    }

    String ConvertToSSF(String analysis)
    {
    	// Turns a colon-and-comma analysis into space-separated key=value pairs, so "a:b,c:d"
    	// becomes "a=b c=d".
    	analysis=analysis.replace(':','=');
    	analysis=analysis.replace(',',' ');
    	return analysis;
    }
    
    /**
     * The configuration is loaded before the word list is populated and before the stemmer and
     * analyzer are built; the two marker lines bracket the analyzer's construction.
     */
    public static void initialize(String config)
    {
    	ConfigReader.read(config);
    	Wordlist.populate();
		stemmer = new Stemmer();
		System.out.println("SSSSSSSSSSSS");
		morphologicalAnalyzer = new MorphologicalAnalyzer();
		System.out.println("SSSSSSSSSSSS");
    }
    
	public static void main(String[] args)  // args: paramsFile wordListFile
	{	
		initialize(args[0]);	
		new MA(args[1]);
	}

}
