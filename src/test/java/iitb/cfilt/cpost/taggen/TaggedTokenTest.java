/*
 * Checks that TaggedToken parses "word_[ TAG ]", that addTag skips a tag already held but adds one
 * that is only a prefix, and that a bare word's tag is null.
 */
package iitb.cfilt.cpost.taggen;

import static org.junit.Assert.*;

import org.junit.Test;

public class TaggedTokenTest {

	@Test
	public void parsesPrintsAndAddsOnlyNewTags() {
		TaggedToken t = new TaggedToken("कमरा_[ NN ]");
		assertEquals("कमरा", t.getToken());
		assertEquals(" NN ", t.getTag());
		t.addTag("NN");
		assertEquals(" NN ", t.getTag());
		t.addTag("N");
		t.addTag("JJ");
		assertEquals("कमरा_[ NN N JJ ]", t.toString());
		assertNull(new TaggedToken("कमरा").getTag());
	}
}
