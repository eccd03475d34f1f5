/*
 * Drives the LexEntry window without real dialogs, through a subclass that answers file dialogs
 * from a queue and fires button actions directly. It then checks the lexicon file the window
 * appends to and the Wordlist that sees the new entry. A second test reads a lexicon holding two
 * entries for one word through Wordlist alone.
 */
package iitb.cfilt.cpost;

import static org.junit.Assert.*;

import iitb.cfilt.cpost.lexicon.WordProperties;
import iitb.cfilt.cpost.lexicon.Wordlist;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.LinkedList;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LexEntryTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Answers each file dialog with the next file queued. */
	static class Window extends LexEntry {
		/**
		 * The queue order must match the order in which the clicks below ask for files: lexicon,
		 * then paradigms, then word list. LinkedList.remove throws on an empty queue, so an extra
		 * dialog fails the test.
		 */
		LinkedList<File> files = new LinkedList<File>();

		protected File getFileDialogOpen(String filter) {
			return files.remove();
		}

		void click(Object source) {
			actionPerformed(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, ""));
		}
	}

	@Test
	public void addsAWordToTheLexiconAndStepsThroughAList() throws Exception {
		// The lexicon is copied into the temporary folder, and the copy is the file the last
		// button appends to, as the final file assertion shows.
		String home = System.getenv("POS_HOME") + "/pos_resources/";
		String lexicon = TestSupport.write(tmp.getRoot(), "lexicon.txt", TestSupport.read(home + "lexicon.txt"));
		String words = TestSupport.write(tmp.getRoot(), "words.txt", "कमरा\nमेज़\n");
		Window w = new Window();
		w.files.add(new File(lexicon));
		w.files.add(new File(home + "paradigms.txt"));
		w.files.add(new File(words));

		assertFalse(w.btnLex.isVisible());
		w.click(w.btnInitLex);
		assertTrue(w.btnLex.isVisible());
		w.click(w.btnParInit);
		w.click(w.btnLoad);
		assertEquals("कमरा", w.txtWord.getText());
		w.click(w.btnNext);
		assertEquals("मेज़", w.txtWord.getText());
		w.click(w.btnSearch);
		// The empty result shows that मेज़ is not in the lexicon yet.
		assertEquals("", w.txtResult.getText());

		w.cmbCategory.setSelectedItem("Noun-F");
		assertEquals(1, w.lstParadigm.getModel().getSize());
		w.lstParadigm.setSelectedIndex(0);
		w.click(w.btnLex);
		// The writer is closed before the file is read back, so the appended line is on disk.
		w.outLex.close();

		// The new entry follows the copied lexicon's last line in the "<word>, <paradigm>,
		// <category>" form that Wordlist.hashLine reads, with the category selected as Noun-F
		// stored as noun.
		assertTrue(TestSupport.read(lexicon).endsWith("<है>, <है>, <verb_aux>\n<मेज़>, <किताब>, <noun>\n"));
		Vector<WordProperties> found = Wordlist.searchWordlistFor("मेज़");
		assertEquals("किताब", found.get(0).getParadigm());
		assertEquals("noun", found.get(0).getCategory());
		w.click(w.btnPrev);
		assertEquals("कमरा", w.txtWord.getText());
		assertEquals("Word = कमरा, Par = कमरा, Cat = noun\r\n", w.txtResult.getText());
	}

	@Test
	public void wordlistReadsEveryEntryOfAWord() throws Exception {
		// The blank middle line is skipped, both entries land in file order under one key, and the
		// paradigm name खा does not become a key of its own.
		Wordlist.populateFromFile(TestSupport.write(tmp.getRoot(), "l.txt", "<खाना>, <कमरा>, <noun>\n\n<खाना>, <खा>, <verb>\n"));
		Vector<WordProperties> found = Wordlist.searchWordlistFor("खाना");
		assertEquals(2, found.size());
		assertEquals("खा", found.get(1).getParadigm());
		assertEquals("verb", found.get(1).getCategory());
		assertEquals(0, Wordlist.searchWordlistFor("खा").size());
	}
}
