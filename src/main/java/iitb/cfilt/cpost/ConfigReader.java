package iitb.cfilt.cpost;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ConfigReader {
	
	/**
	 * Null until read() has run; get and printValues depend on it.
	 */
	static HashMap<String,String> config;
	public static String get(String key){
		return config.get(key);		
	}
	
	public static void printValues(){
		Set<Map.Entry<String,String>> s=config.entrySet();
	      // Move next key and value of HashMap by iterator
	      Iterator<Map.Entry<String,String>> si=s.iterator();
	      while(si.hasNext())
	      {
	         // Map.Entry gives access to the key and the value
	         Map.Entry<String,String> me=si.next();
	         System.out.println(me.getKey()+" "+me.getValue());
	      }
		
	}
	
	public static void read(String configFile){
		try (BufferedReader bcfr=new BufferedReader(new InputStreamReader(new FileInputStream(configFile),"UTF8"))) {
			String varPrefix = "";
			String dir = System.getenv("POS_HOME");
			// Without POS_HOME the values are kept as they are written.
			if(dir == null) dir = "";
	        // A trailing "//" is cut so the join below does not double it, e.g. "/opt/pos//"
	        // becomes "/opt/pos".
	        if(dir.endsWith("//")){
	        	int l=dir.length();
	        	dir = dir.substring(0,l-2);	        	
	        }
	        
			String line=null;
			// Each read starts a new map; a repeated key keeps its last value.
			config = new HashMap<String, String>();
			while((line = bcfr.readLine())!= null){								
				if(line.equals(""))continue;
					
				// a "[section]" line sets the prefix for the following keys
				if(line.startsWith("[") && line.trim().endsWith("]") ){
					 // "[tagger]" gives the prefix "tagger.", so "model=x" in that section is
					 // stored as "tagger.model". Text after ']' is ignored.
					 varPrefix = line.substring(1,line.indexOf("]")) + ".";
					 continue;										
				}
				
				
				// The split is at the first '=', so values may contain '='. A line without '=', such
				// as a comment, is skipped.
				int indexOfEqual=line.indexOf("=");			
				if(indexOfEqual == -1) continue;
					
				String varName = line.substring
					(0, indexOfEqual).trim(); 
				
				String value = line.substring(indexOfEqual+1).trim();
				// non-boolean values are paths relative to the resources directory
				if(!dir.equals("") && !value.equalsIgnoreCase("false")
						&& !value.equalsIgnoreCase("true")
						){
					// With dir "/opt/pos", "lex=a.txt" becomes "/opt/pos//pos_resources//a.txt".
					value = dir+"//"+"pos_resources"+"//"+value; 
				}
				config.put(varPrefix+varName,value);
			}
		}
		
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			
		}
		catch (FileNotFoundException e) {
			e.printStackTrace();
			
		} catch (IOException e) {
			e.printStackTrace();
			
		}
	}
	public static void main(String[] args) {
		read(args[0]);
		printValues();
	}
}
