/*
 * Wraps a file in a buffered UTF-8 writer opened for appending, so existing content is kept.
 * writeUTF writes the text as given, with no line break, and only close ensures the text reaches
 * the file.
 */
package iitb.cfilt.cpost;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

public class UTFWriter 
{ 
	private BufferedWriter objBufWriter;
	
	public UTFWriter(File objFile) 
        throws FileNotFoundException, UnsupportedEncodingException
	{
	        objBufWriter = 
		    new BufferedWriter(
			new OutputStreamWriter( 
			    new FileOutputStream(objFile, true),"UTF8"), 4096);
	}
	
	public void writeUTF(String strLine) throws IOException
	{
		objBufWriter.write(strLine);
	}
	
	public void close() throws IOException
	{
		objBufWriter.close();
	}
}
