/*
 * Holds a UTF-8, autoflushing PrintStream over standard output; it stays null if the encoding is
 * refused.
 */
package iitb.cfilt.cpost;

import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

public class UTFConsole {
 public static PrintStream out=null;
  static {
    try{
      out=new PrintStream(System.out,true,"UTF8");
    }catch(UnsupportedEncodingException e){
      e.printStackTrace();
    }
  }
}
