/*
 * Pairs a token with a space-separated tag string, built from a morphological analysis or parsed
 * from printed "token_[ tags ]" text. The tag string starts and ends with a space so addTag can
 * test membership by searching for " tag "; toString writes it back in bracketed form.
 */
package iitb.cfilt.cpost.taggen;

import iitb.cfilt.cpost.ma.MorphologicallyAnalyzedToken;

public class TaggedToken
{

	private String token;
	private String tag;
	private Integer AS;
	private String categoryString;

	public TaggedToken( MorphologicallyAnalyzedToken mat )
	{
		this.token =
				mat.getToken();
		this.AS =
				mat.getAS();
		this.categoryString =
				mat.getAmbiguityScheme();
		// The single space lets the first addTag search for " tag " and append "tag ", giving "
		// tag ".
		this.tag =
				" ";
	}

	public Integer getAS()
	{
		return this.AS;
	}

	public String getASString()
	{
		return this.categoryString;
	}

	/**
	 * Parses toString-style text: "w_[ NN ]" splits into "w" and " NN ]"; trimming and dropping
	 * the last "]" gives "NN ", and a leading space makes " NN ". Without the "_[" marker the tag
	 * stays null.
	 */
	public TaggedToken( String taggedWord )
	{
		String taggedWordComponents[]
				= taggedWord.split( "_\\[" );
		this.token =
				taggedWordComponents[ 0 ].trim();
		if( taggedWordComponents.length == 2 )
		{
			taggedWordComponents[ 1 ] =
					taggedWordComponents[ 1 ].trim();
			this.tag =
					" "+taggedWordComponents[ 1 ].substring( 0, taggedWordComponents[ 1 ].length() - 1 );
		}
	}

	/**
	 * Appends only when the tag is not already present between spaces, so repeated calls keep one
	 * copy.
	 */
	public void addTag( String tag )
	{
		if( !this.tag.contains( " "+tag+" " ) )
			this.tag += tag+" ";
	}

	public String toString()
	{
		String retVal =
				this.token+"_[";
		retVal +=
				this.tag;
		retVal +=
				"]";

		return retVal;
	}

	public String getToken()
	{
		return this.token;
	}

	public String getTag()
	{
		return this.tag;
	}

	/**
	 * @param tag the tag to set
	 */
	public void setTag( String tag )
	{
		this.tag = tag;
	}
}
