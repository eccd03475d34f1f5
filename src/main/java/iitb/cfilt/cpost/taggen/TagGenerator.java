/*
 * Maps morphological categories to part-of-speech tags using a file named by the
 * Tagset.tagMappingFilename config key, loaded once in the constructor. Each mapping line is "tag
 * - category"; the map goes from category to tag and the set collects the tags. tag(Vector) turns
 * each analyzed token into a TaggedToken: it tries the first analysis's category, and failing that
 * gathers tags from a "*"-separated category string. That string is the token's own category
 * string, or, when mmAtTagGen is set, the categories of the analyses with the fewest suffixes.
 */
package iitb.cfilt.cpost.taggen;

import iitb.cfilt.cpost.ConfigReader;
import iitb.cfilt.cpost.ma.MorphologicalAnalyzerRuleResult;
import iitb.cfilt.cpost.ma.MorphologicallyAnalyzedToken;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class TagGenerator {

	private String tagMappingFilename;

	/**
	 * A later line for the same category overwrites the earlier tag.
	 */
	HashMap<String, String> categoryToTagHash =
		new HashMap<String, String>();

	Set<String> tagSet = new HashSet<String>();

	/**
	 * Chooses how tag builds the category string when the first category has no mapping; false by
	 * default.
	 */
	static boolean mmAtTagGen =
		false;

	static
	{
		System.out.println( "TagGenerator.mmAtTagGen : "+mmAtTagGen );
	}

	public TagGenerator()
	{
		tagMappingFilename =
			ConfigReader.get( "Tagset.tagMappingFilename" );
		// The filename comes from the config, so the config has to be loaded before construction.
		readMapping();
	}

	/**
	 * @return the tagSet
	 */
	public Set<String> getTagSet()
	{
		return tagSet;
	}

	private void readMapping()
	{
		// Errors are printed and swallowed, leaving the map empty or partly filled; blank lines
		// and lines starting with "//" are skipped.
		try( BufferedReader bsrr =
				new BufferedReader( new InputStreamReader( new FileInputStream( tagMappingFilename ), "UTF8" ) ) )
		{
			String line =
				" ";

			while( line != null )
			{
				line =
					bsrr.readLine();
				if( line != null )
				{
					line =
						line.trim();
					if( line.length() != 0 && !line.startsWith( "//" ) )
						hashIt( line );
				}
			}

		}
		catch( UnsupportedEncodingException e )
		{
			e.printStackTrace();
		}
		catch( FileNotFoundException e )
		{
			e.printStackTrace();
		}
		catch( IOException e )
		{
			e.printStackTrace();
		}
	}

	private void hashIt( String line )
	{
		// Splits on every hyphen: "NN - noun" gives tag NN and category noun; text after a second
		// hyphen is ignored, and a line with no hyphen throws ArrayIndexOutOfBoundsException.
		String lineComponents[]
				= line.split( "-" );

		String tag
				= lineComponents[ 0 ].trim();

		String category
				= lineComponents[ 1 ].trim();

		categoryToTagHash.put( category, tag );

		tagSet.add( tag );
	}

	public String getTag( String cat )
	{
		return categoryToTagHash.get( cat );
	}

	/**
	 * Keeps input order, producing one TaggedToken for each analyzed token.
	 */
	public Vector<TaggedToken> tag( Vector<MorphologicallyAnalyzedToken> matv )
	{
		Vector<TaggedToken> retVal =
			new Vector<TaggedToken>();

		for( int i = 0; i < matv.size(); i++ )
		{
			TaggedToken currentToken =
				tag( matv.get( i ) );

			retVal.add( currentToken );
		}

		return retVal;
	}

	private TaggedToken tag( MorphologicallyAnalyzedToken mat )
	{
		TaggedToken retVal =
			new TaggedToken( mat );

		String tag
			= "";

		if( mat.getMorphologicalAnalyzerOutputs() != null )
		{
			// Only the first analysis's category is used. The tag is padded with spaces to match
			// the addTag format. A category with no mapping goes on to the category string below.
			tag
				= categoryToTagHash.get( mat.getMorphologicalAnalyzerOutputs().get( 0 ).getCategory().trim() );

			if( tag != null )
			{
				retVal.setTag( " "+tag+" " );

				return retVal;
			}
		}

		String categoryString
			= "";

		if( mmAtTagGen )
		{
			Vector<MorphologicalAnalyzerRuleResult> maov =
				mat.getMorphologicalAnalyzerOutputs();
			HashSet<String> retSet =
				new HashSet<String>();

			if( maov == null || maov.size() == 0 )
			{
				categoryString =
					mat.getCategoryString().trim();
			}
			else
			{
				//
				// get min suffix size
				//
				int leastSuffixListLength = maov.get( 0 ).getSuffixSize();
				// Example: suffix sizes 2, 1, 1 give a minimum of 1, so only the last two
				// analyses' categories go into the set, which drops duplicates.
				for( int i = 0; i < maov.size(); i++ )
				{
					int currentMin =
						maov.get( i ).getSuffixSize();
					if( currentMin < leastSuffixListLength )
						leastSuffixListLength = currentMin;
				}

				//
				// get all entries with that min size
				//
				for( int i = 0; i < maov.size(); i++ )
				{
					int currentSize =
						maov.get( i ).getSuffixSize();
					if( currentSize == leastSuffixListLength )
						retSet.add( maov.get( i ).getCategory() );
				}

				//
				// construct categoryString
				//
				Iterator<String> retSetIter =
					retSet.iterator();
				while( retSetIter.hasNext() )
				{
					String currentCategory =
						retSetIter.next();
					// Each category is followed by "*", the separator split on below; the set's
					// iteration order is unspecified.
					categoryString += currentCategory+"*";
				}
			}
		}
		else
		{
			categoryString =
				mat.getCategoryString().trim();
		}

		// Each mapped category adds its tag once through addTag, and unmapped ones are skipped:
		// "noun*verb" with only noun mapped to NN gives " NN ".
		String [] categories
				= categoryString.split( "\\*" );
		for( int i = 0; i < categories.length; i++ )
		{
			if( categoryToTagHash.get( categories[ i ].trim() ) != null )
				retVal.addTag( categoryToTagHash.get( categories[ i ].trim() ) );
		}

		// If no category mapped, the tag is still the single space set by the constructor, and the
		// token is reported on a UTF-8 stdout stream.
		if( retVal.getTag().trim().equals( "" ) )
		{
			try
			{
				PrintStream out =
					new PrintStream( System.out, true, "UTF8" );
				out.println( "Token : "+retVal.getToken()+" Category String : "+categoryString );
			}
			catch( UnsupportedEncodingException e )
			{
				e.printStackTrace();
			}
		}

		return retVal;
	}
}
