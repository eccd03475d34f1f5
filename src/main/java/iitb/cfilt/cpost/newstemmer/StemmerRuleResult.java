/*
 * Holds one stemming analysis of a word: a root, a paradigm, a category, an ultimate deletion
 * string and an ordered list of suffixes. Results can be copied, extended by prepending suffixes,
 * compared field by field, and ordered by their printed text. getSuffixSize counts how many pieces
 * the analysis strips off, treating a lone empty suffix as none and a non-empty ultimate deletion
 * as one more.
 */
package iitb.cfilt.cpost.newstemmer;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;

public class StemmerRuleResult implements Comparable, Serializable {
	
	private static final long serialVersionUID = -158865165318986691L;
	/**
	 * Empty-string defaults let equals and getSuffixSize call equals on these fields directly; a
	 * constructor given null replaces the default with null.
	 */
	String root ="";
	String paradigm =""; 
	String category ="";
	String ultimateDeletion ="";
	/**
	 * Stays null until a constructor or setter supplies a list; addSuffix and equals use it
	 * without a null check, while toString and getSuffixSize accept null.
	 */
	LinkedList<String> suffixList = null;

	public String getUltimateDeletion() {
		return ultimateDeletion;
	}

	public void setUltimateDeletion(String ultimateDeletion) {
		this.ultimateDeletion = ultimateDeletion;
	}
	
	public String getParadigm() {
		return paradigm;
	}
	public void setParadigm(String paradigm) {
		this.paradigm = paradigm;
	}
	public String getRoot() {
		return root;
	}
	public void setRoot(String root) {
		this.root = root;
	}
	public LinkedList<String> getSuffixList() {
		return suffixList;
	}
	public void setSuffixList(LinkedList<String> suffixList) {
		this.suffixList = suffixList;
	}
	
	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * Prepends, so later suffixes come first: adding "a" then "b" to an empty list gives [b, a].
	 */
	public void addSuffix(String suffix){
		suffixList.addFirst(suffix);
	}
	
	
	/**
	 * Category keeps its empty default, and the caller's list object is stored as is, so later
	 * changes to that list show up here.
	 */
	public StemmerRuleResult(String root, String paradigm, String ultimateDeletion, LinkedList<String> suffixList) {
		this.root = root;
		this.paradigm = paradigm;
		this.ultimateDeletion = ultimateDeletion;
		this.suffixList = suffixList;
	}
	
	/**
	 * Copies suffixes one by one into a new list, so addSuffix on the copy leaves the source
	 * untouched; a null source list becomes an empty list, and the category is not copied.
	 */
	public StemmerRuleResult(StemmerRuleResult srr){
		this.root = srr.getRoot();
		this.paradigm = srr.getParadigm();
		this.ultimateDeletion = srr.getUltimateDeletion();
		this.suffixList = new LinkedList<String>();
		if(srr.suffixList != null)
		{
			Iterator<String> suffixListIter = srr.suffixList.iterator(); 
			while(suffixListIter.hasNext()){
				this.suffixList.add(suffixListIter.next());
			}
		}
	}

	/**
	 * Starts the list with just this suffix, which may be the empty string that getSuffixSize
	 * discounts.
	 */
	public StemmerRuleResult(String root, String paradigm, String category, String ultimateDeletion, String suffix) {
		this.root = root;
		this.paradigm = paradigm;
		this.category = category ;
		this.ultimateDeletion = ultimateDeletion;
		this.suffixList = new LinkedList<String>();
		this.suffixList.add(suffix);
	}
	
	
	public StemmerRuleResult(String root, String paradigm, String category, String ultimateDeletion, LinkedList<String> suffixList) {
		this.root = root;
		this.paradigm = paradigm;
		this.category = category ;
		this.ultimateDeletion = ultimateDeletion;
		this.suffixList = suffixList;
	}

	
	public String toString(){
		String retVal= null;
		retVal = "Root : "+this.root+" Paradigm : "+this.paradigm+" Category : "+this.category + " ultimateDeletion : "+this.ultimateDeletion +" Suffixes : ";
		if(this.suffixList != null)
		{
			Iterator<String> suffixListIter = this.suffixList.iterator(); 
			while(suffixListIter.hasNext()){
				retVal +=""+suffixListIter.next()+"#";
			}		
		}
		// Drops the last character: the "#" after the final suffix, or, with no suffixes, the
		// space after "Suffixes :".
		retVal = retVal.substring(0, retVal.length()-1);
		return retVal;
	}
	
	/**
	 * Example: suffixes [""] with ultimateDeletion "a" give 1 - 1 + 1 = 1; suffixes [x, y] with an
	 * empty ultimateDeletion give 2.
	 */
	public int getSuffixSize(){
		
		if(this.suffixList == null)
			return 0;
		
		int retVal = this.suffixList.size();
		if((this.suffixList.size() == 1) && "".equals(this.suffixList.element()))
		{
			retVal--;
		}
		
		if(!"".equals(this.ultimateDeletion))
			retVal++;
		
		return retVal;
		
	}
	
	/**
	 * Category may be null on both sides and still match; suffix lists match only when they hold
	 * equal elements in the same order.
	 */
	public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StemmerRuleResult)) return false;

        final StemmerRuleResult that = (StemmerRuleResult) o;

        if ( 
        		this.paradigm.equals(that.paradigm) 
        		&&
        		this.root.equals(that.root) 	
        		&&
        		this.ultimateDeletion.equals(that.ultimateDeletion) 	
        		&&
        		(        		
        				((this.category == null) && (that.category == null)) 
        				||
        				((this.category != null) && (this.category.equals(that.category)))
        		)
        		&&
        		this.suffixList.equals(that.suffixList) 
        		)
        	return true;
        else

            return false;
    }

	/**
	 * Compares the printed text of both objects, so the order is textual and starts with the root.
	 */
	public int compareTo(Object o) {
		return this.toString().compareTo(o.toString());
	}
	
	/**
	 * Prints the three strings in the reverse of the order they were added, showing how addFirst
	 * orders a list.
	 */
	public static void main(String [] args){
		LinkedList<String> test = new LinkedList<String>();
		test.addFirst("Ravi");
		test.addFirst("Mohan");
		test.addFirst("Patil");
		Iterator<String> iter = test.iterator();
		while(iter.hasNext()){
			System.out.println(iter.next());
		}
		
	}
	
}
