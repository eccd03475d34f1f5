package iitb.cfilt.cpost.lexicon;

/**
 * One lexicon entry of a word: the paradigm it inflects by and its category.
 */
public class WordProperties {
	private String paradigm;
	private String category;

	public WordProperties(String paradigm, String category) {
		this.paradigm = paradigm;
		this.category = category;
	}

	public String getParadigm() {
		return paradigm;
	}

	public String getCategory() {
		return category;
	}
}
