/*
 * A Swing tool for adding words to a lexicon: it steps through a loaded word list, shows what the
 * static Wordlist already holds for the current word, and appends entries built from a chosen
 * category and paradigm. The button handlers share state that other buttons fill: Load File fills
 * uwords and its cursor cnt, Initialize Paradigms fills the parallel categories and paradigms
 * vectors, and Initialize Lexicon loads Wordlist and opens the outLex writer. Buttons and lists
 * that depend on that state stay hidden until the step that fills it has run.
 */
package iitb.cfilt.cpost;

import iitb.cfilt.cpost.lexicon.WordProperties;
import iitb.cfilt.cpost.lexicon.Wordlist;

import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

class LexEntry extends JPanel implements ActionListener	
{
	 		    	 	
 	JComponent lex;
 	
 	JLabel lblWord =new JLabel("Word");
 	JLabel lblPar =new JLabel("Paradigm");
 	JLabel lblCat =new JLabel("Category");
 	JTextArea txtResult = new JTextArea("Search Result");
 	JTextField txtWord = new JTextField();	
 	JButton btnLoad = new JButton("Load File");	 
 	JTextField txtFile;
 	JButton btnNext = new JButton("Next");
 	JButton btnPrev = new JButton("Previous");
 	JButton btnInitLex = new JButton("Initialize Lexicon");
 	JButton btnSearch = new JButton("Search");
 	JButton btnJump = new JButton("Jump");
 	JComboBox cmbCategory = new JComboBox();
 	JList lstParadigm = new JList();
 	JButton btnParInit = new JButton("Initialize Paradigms");
 	JScrollPane scrl = new JScrollPane(lstParadigm);
 	JButton btnOutFile = new JButton("Select output file");
 	JButton btnLex= new JButton("Add to Lexicon");
 	JButton btnDone= new JButton("Done!");
 	 	
 	
 	String strWord;
 	String strFile = "";
 	String strLexFile;
 	BufferedReader bf;
 	BufferedReader bfp;
 	File outFile;
 	File lout;
 	UTFWriter outLex; 	
 	Vector<String> uwords ;
 	/**
 	 * paradigms.get(i) holds the paradigm names listed under categories.get(i) in the paradigm
 	 * file.
 	 */
 	Vector<Vector<String>> paradigms;
 	Vector<String> categories;
 	/**
 	 * Index in uwords of the word shown in txtWord.
 	 */
 	int cnt=0;
 	
 	public LexEntry() {
 		
 		JTabbedPane tabbedPane = new JTabbedPane();
 		
 		ImageIcon icon = createImageIcon("");
        lex = makeTextPanel("");
        tabbedPane.addTab("Lexicon Entry", icon, lex,"Enter word in Lexicon");    
 		
 		
 		lblWord.setBounds(65,15,60,20);
 		lex.add(lblWord);
 		txtWord.setBounds(25,45,115,35);
 		lex.add(txtWord);
 		
 		btnLoad.setBounds(255,260,100,20);
 		lex.add(btnLoad);
 		btnLoad.addActionListener(this);
 		
 		btnNext.setBounds(65,85,70,20);
 		lex.add(btnNext);
 		btnNext.addActionListener(this);
 		
 		btnPrev.setBounds(65,115,70,20);
 		lex.add(btnPrev);
 		btnPrev.addActionListener(this);
 		
 		btnJump.setBounds(65,145,70,20);
 		lex.add(btnJump);
 		btnJump.addActionListener(this);
 		
 		btnInitLex.setBounds(45,300,140,20);
 		lex.add(btnInitLex);
 		btnInitLex.addActionListener(this);
 		
 		txtResult.setBounds(5,180,240,50);
 		lex.add(txtResult);
 		
 		
 		btnSearch.setBounds(195,140,80,20);
 		lex.add(btnSearch);
 		btnSearch.addActionListener(this);
 		btnSearch.setVisible(false);
 		
 		
 		
 		lblCat.setBounds(210,15,60,20);
 		lex.add(lblCat);
 		lblPar.setBounds(425,15,60,20);
 		lex.add(lblPar);
 		
 	    cmbCategory.setBounds(180,45,175,25);
	    lex.add(cmbCategory);
	   
	    cmbCategory.addItem("Noun-M");
	    cmbCategory.addItem("Noun-F");
	    cmbCategory.addItem("Noun-N");
	    cmbCategory.addItem("Proper Noun-M");
	    cmbCategory.addItem("Proper Noun-F");
	    cmbCategory.addItem("Proper Noun-N");
	    cmbCategory.addItem("verb");
	    cmbCategory.addItem("adjective");
	    cmbCategory.addItem("adverb");
	    cmbCategory.addItem("pronoun");
	    cmbCategory.addItem("verb_aux");
	    // Adding the first item selects it, so clearing the selection and registering the listener
	    // only afterwards keeps the handler, which reads the still-null categories, from running
	    // during setup.
	    cmbCategory.setSelectedIndex(-1);
	    cmbCategory.addActionListener(this);
	    cmbCategory.setVisible(false);
 		
 		btnParInit.setBounds(400,260,160,20);
 		lex.add(btnParInit);
 		btnParInit.addActionListener(this);
 		
 		btnLex.setBounds(550,40,160,50);
 		lex.add(btnLex);
 		btnLex.addActionListener(this);
 		btnLex.setVisible(false);
 		 
 		
 		btnDone.setBounds(625,220,100,20);
 		lex.add(btnDone);
 		btnDone.addActionListener(this);
 		
 		
 		scrl.setBounds(400,45,120,200);
 		lex.add(scrl);
 		scrl.setVisible(false);
 		
 		
 		lex.setPreferredSize(new Dimension(900,340));
 		// With a null layout, the setBounds calls above position the components; the panel's
 		// default FlowLayout would otherwise place them itself.
 		lex.setLayout(null);
 		add(tabbedPane); 		 		
	}  
 	
 	/**
 	 * Each branch tests the event source against a different component, so only one branch acts
 	 * per event.
 	 */
 	public void actionPerformed(ActionEvent ae)
	{
 		Object obj = ae.getSource();
 		
 		//for Lexicon Entry Panel
 		
 		if(obj == btnLoad)
 		{
 			File file = getFileDialogOpen("");
 			// A cancelled dialog loads nothing.
 			if(file == null) return;
 			strFile= file.getPath();
 			System.out.println("File selected is   "+strFile);
 			
 			uwords = new Vector<String>();
 			try
     		{
 			// Every line is kept after trimming, blank ones as empty strings.
 			bf = new BufferedReader(new InputStreamReader(new FileInputStream(strFile), "UTF8"));			
 			String line="";
 		 	while ((line=bf.readLine())!= null)
 		 	{
 		 		line = line.trim();
 		 		uwords.add(line);
 		 	}
 		 	bf.close();
     		}
 			catch(Exception e)
 			{
 				System.out.println(e.toString());
 				e.printStackTrace();
 			}
 			// cnt is not reset here, so a second load starts at the current position. cnt stays
 			// at the shown word.
 			strWord = uwords.get(cnt);
 			txtWord.setText(strWord);
 		}
 		
 		if (obj == btnNext) 
 		{
 			// The last index is size()-1. With 3 words and cnt 2, the message shows and cnt wraps
 			// to 0 without changing the shown word, so the next press shows index 1.
 			if(cnt>= uwords.size()-1)
 			{
 				try
 				{
 					JOptionPane.showMessageDialog(this, "File entries over!", "Done!", JOptionPane.INFORMATION_MESSAGE);
 					cnt =0;
 				}
 				 catch(Exception e)
 				 {
 					 System.out.println(e.toString());
 					 e.printStackTrace();
 				 } 
 			}
 			else
 			{
 				cnt++;
 				strWord = uwords.get(cnt);
 				txtWord.setText(strWord);
 				// A blank entry skips the lookup and leaves the previous result text in place.
 				if(txtWord.getText().length()>0)
 				{
 					Vector<WordProperties> temp = Wordlist.searchWordlistFor(txtWord.getText());
 					String result = "";
 					for(int z=0;z<temp.size();z++)
 					{
 						WordProperties wp = temp.get(z);
 						result = result + "Word = "+ txtWord.getText() +", Par = "+ wp.getParadigm() +", Cat = "+wp.getCategory()+"\n"; 
 					}
 					txtResult.setText(result);
 				}
 			}
 		}
		
 		
 		if (obj == btnPrev) 
 		{
 			// At the first word the message shows and cnt stays at 0.
 			if(cnt<= 0)
 			{
 				try
     			{
    				JOptionPane.showMessageDialog(this, "File entries over!", "Done!", JOptionPane.INFORMATION_MESSAGE);
    				cnt =0;
     			}
    			catch(Exception e)
    			{
    				System.out.println(e.toString());
    				e.printStackTrace();
    			} 
 			}
 			else
 			{
 				cnt--;
 				strWord = uwords.get(cnt);
 				txtWord.setText(strWord);
 				if(txtWord.getText().length()>0)
 				{
 					Vector<WordProperties> temp = Wordlist.searchWordlistFor(txtWord.getText());
 					String result = "";
 					for(int z=0;z<temp.size();z++)
 					{
 						WordProperties wp = temp.get(z);
 						result = result + "Word = "+ txtWord.getText() +", Par = "+ wp.getParadigm() +", Cat = "+wp.getCategory()+"\r\n"; 
 					}
 					txtResult.setText(result);
 				}
 			}
  		}
		
 		
 		if(obj == btnJump)
 		{
 			// indexOf finds the first occurrence, so with duplicate words the cursor moves to the
 			// earliest one; the result text is not refreshed.
 			if(uwords.indexOf(txtWord.getText())!= -1)
 			{
 				cnt = uwords.indexOf(txtWord.getText());
 				txtWord.setText(uwords.get(cnt));
 			}
 			else
 			{
 				try
     			{
    				JOptionPane.showMessageDialog(this, "This word is not in the file!", "Error!", JOptionPane.ERROR_MESSAGE);
     			}
    			catch(Exception e)
    			{
    				System.out.println(e.toString());
    				e.printStackTrace();
    			}
 			}
 		}
 		
 		if(obj == cmbCategory)
 	    {
 	    	// The combo's fixed item text must equal a header name from the paradigm file: item
 	    	// "verb" matches a "#verb" line. Without a match the list keeps its old contents.
 	    	int z = categories.indexOf(cmbCategory.getSelectedItem().toString());
 	    	if(z>=0) lstParadigm.setListData(paradigms.get(z));
 	    }
 	    
 		//for Paradigms
 		
 		if(obj==btnParInit)
 		{
 			// Both vectors are replaced on each run. After a cancelled dialog they stay empty and
 			// the button remains visible for another try.
 			paradigms = new Vector<Vector<String>>();
 			categories = new Vector<String>();
 			File parFile = getFileDialogOpen("");
 			if(parFile == null) return;
 			String strParFile = parFile.getPath();
 			
 			Vector<String> temp = new Vector<String>();
 			try
 			{
 			bfp = new BufferedReader(new InputStreamReader(new FileInputStream(strParFile), "UTF8"));			
 			String line="";
 		 	while ((line=bfp.readLine())!= null)
 		 	{	
 				line=line.trim();
 				// "#category" starts a new group of paradigms
 				if(line.startsWith("#"))
 				{
 					// A group is stored when the next header starts it, so the first header stores
 					// nothing and lines before it are dropped. "#verb", "a", "b", "#adverb", "c"
 					// gives categories [verb, adverb] and paradigms [[a, b], [c]].
 					if(categories.size()>=1) paradigms.add(temp);
 					temp = new Vector<String>();
 					categories.add(line.substring(1));
 					System.out.println("In Cat"+line.substring(1));
 				}
 				else
 				{
 					temp.add(line);
 				}
 			}
 			// The last group has no following header, so it is stored here.
 			paradigms.add(temp);
 			bfp.close();
 			}
 			catch(Exception e)
 			{
 				System.out.println(e.toString());
 				e.printStackTrace();
 			}
 			scrl.setVisible(true);
 			
 			cmbCategory.setVisible(true);
 			
 			
 			btnParInit.setVisible(false);
 		
 		}
 	 
 		if(obj == btnLex)
 		{
 			if(cmbCategory.getSelectedItem() == null || lstParadigm.getSelectedValue() == null)
 			{
 				JOptionPane.showMessageDialog(this, "Select a category and a paradigm!", "Error!", JOptionPane.ERROR_MESSAGE);
 				return;
 			}
 			// Category names are mapped for the entry: "Noun-M" becomes "noun", "Proper Noun-F"
 			// becomes "pnoun" and "pronoun" becomes "pn". Any other item, such as "verb_aux", is
 			// used as it stands.
 			String cat="";
 			if(cmbCategory.getSelectedItem().toString().startsWith("Noun")){
 				cat = "noun";
 			}else if(cmbCategory.getSelectedItem().toString().startsWith("Proper Noun")){
 				cat = "pnoun";
 			}
 			else if(cmbCategory.getSelectedItem().toString().startsWith("pronoun")){ 
 				cat = "pn";
 			}else 
 				cat = cmbCategory.getSelectedItem().toString();
 			
 			// A word W with paradigm P and category noun gives the line "<W>, <P>, <noun>" plus a
 			// newline.
 			String lexEntry = "<"+txtWord.getText() + ">, <" + lstParadigm.getSelectedValue().toString() + ">, <" + cat + ">\n";
 			
 			// The in-memory Wordlist receives the same line that is then written to the file.
 			Wordlist.hashLine(lexEntry);
 			
 			try
 			{
 				// The button is shown only after Initialize Lexicon has opened outLex.
 				outLex.writeUTF(lexEntry);
 				
 			}
 			catch(Exception e)
 			{
 				System.out.println(e.toString());
 				e.printStackTrace();
 			}
 		}
 		
 		if(obj == btnDone)
 		{
 			try
 			{
 				// Before Initialize Lexicon there is no writer to close.
 				if(outLex != null) outLex.close();
 				System.exit(0);
 			}
 			catch (Exception e)
 			{
 				System.out.println(e.toString());
 				e.printStackTrace();
 			}
 		}
 		
 		if(obj == btnInitLex)
 		{
 			try
 			{
 				// A cancelled or unreadable choice returns null here, and the resulting exception
 				// is caught below, so the buttons stay as they were.
 				strLexFile = getFileDialogOpen("").getAbsolutePath();
 				Wordlist.populateFromFile(strLexFile);
 				btnSearch.setVisible(true);
 				btnInitLex.setVisible(false);
 				// The writer is opened on the same file that was just loaded into Wordlist.
 				lout = new File(strLexFile);
 				outLex = new UTFWriter(lout);
 				// Entries can be added only once the writer is open.
 				btnLex.setVisible(true);
 			}
 			catch (Exception e)
 			{
 				System.out.println(e.toString());
 				e.printStackTrace();
 			}
 		}
 	
 		// Only a non-empty text is looked up, and each match is listed with its paradigm and
 		// category.
 		if(obj == btnSearch)
 		{
 			if(txtWord.getText().length()>0)
 			{
 				Vector<WordProperties> temp = Wordlist.searchWordlistFor(txtWord.getText());
 				String result = "";
 				for(int z=0;z<temp.size();z++)
 				{
 					WordProperties wp = temp.get(z);
 					result = result + "Word = "+ txtWord.getText() +", Par = "+ wp.getParadigm() +", Cat = "+wp.getCategory()+"\n"; 
 				}
 				txtResult.setText(result);
 			}
 			else 
 			{
 				JOptionPane.showMessageDialog(this, "No Word to search!", "Error!", JOptionPane.ERROR_MESSAGE);
 			}
 			
 		}
	}
 	
 	/**
 	 * Returns null if the dialog is cancelled or the chosen file can't be read. The load and
 	 * paradigm handlers check for null; the lexicon handler relies on its catch instead. Every
 	 * caller passes an empty filter as the initial file name.
 	 */
 	protected File getFileDialogOpen(String filter) 
 	{
		JFrame frm = new JFrame("");
		FileDialog fd = new FileDialog(frm, "Select File", FileDialog.LOAD);
		fd.setFile(filter);
		fd.setVisible(true);
		// The dialog is modal, so it has closed here and its frame is no longer needed.
		frm.dispose();
		if (fd.getFile() == null) return null;
		File file = new File(fd.getDirectory() + fd.getFile());
		if (!file.canRead()) return null;
		return file;
	}
 	
 	protected JComponent makeTextPanel(String text) 
 	{
 		// false turns off double buffering for this panel.
 		JPanel panel = new JPanel(false);
 		JLabel filler = new JLabel(text);
 		filler.setHorizontalAlignment(SwingConstants.CENTER);
 		panel.add(filler);
 		return panel;
 	}
 	/** Returns an ImageIcon, or null if the path was invalid. */
 	protected static ImageIcon createImageIcon(String path) 
 	{
 	    URL imgURL = LexEntry.class.getResource(path);
 	    if (imgURL != null) {
 	        return new ImageIcon(imgURL);
 	    } else {
 	        System.err.println("Couldn't find file: " + path);
 	        return null;
 	    }
 	}
 	 	
 	/**
 	 * main runs this on the event-dispatch thread. With EXIT_ON_CLOSE, closing the window ends the
 	 * program without the outLex.close() that Done performs.
 	 */
 	private static void createAndShowGUI() {
 	    //Create and set up the window.
 	    JFrame frame = new JFrame("Lexicon Entry");
 	    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

 	    //Create and set up the content pane.
 	    JComponent newContentPane = new LexEntry();
 	    newContentPane.setOpaque(true); //content panes must be opaque
 	    frame.getContentPane().add(newContentPane);

 	    //Display the window.
 	    frame.pack();
 	    frame.setVisible(true);
 	}
 	public static void main(String[] args) {
 	    //Schedule a job for the event-dispatching thread:
 	    //creating and showing this application's GUI.
 	    SwingUtilities.invokeLater(new Runnable() {
 	        public void run() {
 	            createAndShowGUI();
 	        }
 	    });
 	}
}
