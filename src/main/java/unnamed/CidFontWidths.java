package unnamed;

import android.graphics.Path;

import java.util.HashMap;
import java.util.Map;

/**
 * Class that reads glyph widths information from a CID font dictionary.
 * 
 */
public class CidFontWidths extends FontDictionary
{
    
    /**
     * Widths are read first; CIDToGIDMap is kept only when it is a stream, otherwise cidToGidMap
     * stays null and CIDs are used directly as glyph ids.
     */
    public CidFontWidths(String subType, ByteSource subTyp, FontResources fResources) throws FormatException2{
    	super(subType, subTyp, fResources);
    	// Set widths dictionary
    	readWidths(subTyp);
    	
    	@SuppressWarnings("unused")
		ByteSource systeminfo = subTyp.getEntry("CIDSystemInfo");	
    	
    	ByteSource cid = subTyp.getEntry( "CIDToGIDMap");
    	// type 7: stream entry
    	if( cid != null && cid.getType() == 7) {
    		cidToGidMap = cid.getStream();
    	}
    }
    
    /**
	 * Stream containing the CID -> GID mapping
	 */
	public ByteStore cidToGidMap;

    /**
	 * Widths in glyph space units
	 */
	public Map<Character, Float> charWidths = null;

	/**
	 * Vertical/Horizontal metrics in glyph space units
	 */
	public Map<Character, Float> verticalMetrics = null;
	
	/**
	 * The width to use when there is no entry for the width of a glyph.
	 */
	public int defaultWidth = 1000;

	public int defaultVerticalWidth = 1000;

    /**
     * @param c The character that we are getting the path for.
     * @param size The point size to get the glyph path for.
     * 
     * @return The general path of the glyph. 
     */
    @Override
    public synchronized Path glyphPath( char c, float size ) {
    	int code = c & 0xFFFF;
    	if( cidToGidMap != null ) {
    		// Entries are read at code * 2, e.g. CID 5 reads at offset 10.
    		code = (int)cidToGidMap.getCharAt( code * 2 );
    	}
    	return glyphPathForId( code, size );
    }
	
	/**
	 * Read the horizontal and vertical widths for the font from the dictionary.
	 */
	public final void readWidths(ByteSource subTy) throws FormatException2 {

		// Try and get main widths from dictionary
		ByteSource dw = subTy.getEntry( "DW");
		// Without DW, defaultWidth stays 1000.
		if( dw != null ) {
			defaultWidth = dw.getInt();
		}
    
		ByteSource w = subTy.getEntry( "W");
		if( w != null ) {
			charWidths = new HashMap<Character, Float>();
					
			// Parse array, data in one of two formats 
			// 
			// c [w1 w2 ... wn]  where c is the starting code for n characters
			// 
			// c_first c_last w  where each of the characters from c_first to
			//                   c_last get assigned width w.
			// 
			int phase = 0;
			// Phase 0 reads the first code. Phase 1 reads either an array of widths, which ends
			// the group, or the last code of a range. Phase 2 reads one width for that whole
			// range. Setting phase to -1 lets the increment below return it to 0.
			int c_first = 0, c_last = 0;
			ByteSource[] widths = w.getArray();			
			// e.g. [10 [500 600] 20 22 300] gives 10->500, 11->600 and 20, 21, 22->300.
			for( int j = 0; j < widths.length; j++ ) {
				if( phase == 0 ) {
					c_first = widths[j].getInt();
				} else if ( phase == 1) {
					// type 5: array entry
					if( widths[j].getType() == 5) {
		    			ByteSource[] wid = widths[j].getArray();
						for( int k = 0; k < wid.length; k++ ) {
							// The char cast wraps codes above 65535.
							Character c = (char) (k + c_first);
							Float val = (float) wid[k].getInt();
							charWidths.put(c,val);
						}
						phase = -1;
					} else {
						c_last = widths[j].getInt();
					}
				} else {
					int width = widths[j].getInt();
					// The range includes c_last; when c_last is below c_first nothing is stored.
					for( int i=c_first; i<=c_last; i++ ) {
						charWidths.put((char) i, new Float( width ) );
					}
					phase = -1;
				}
				phase++;
			} 
		}
		
		// Try getting vertical metrics from dictionary
		dw = subTy.getEntry( "DW2");
		// Without DW2, defaultVerticalWidth stays 1000.
		if( dw != null ) {
			defaultVerticalWidth = dw.getInt();
		}
    
		w = subTy.getEntry( "W2");
		if( w != null ) {
			verticalMetrics = new HashMap<Character, Float>();
					
			// Parse array, data in one of two formats 
			// 
			// c [w1 w2 ... wn]  where c is the starting code for n characters
			// 
			// c_first c_last w  where each of the characters from c_first to
			//                   c_last get assigned width w.
			// 
			int phase = 0;
			int c_first = 0, c_last = 0;
			ByteSource[] widths = w.getArray();			
			// The same three-phase parse as W, storing into verticalMetrics.
			for( int j = 0; j < widths.length; j++ ) {
				if( phase == 0 ) {
					c_first = widths[j].getInt();
				} else if ( phase == 1) {
					if( widths[j].getType() == 5 ) {
		    			ByteSource[] wid = widths[j].getArray();
						for( int k = 0; k < wid.length; k++ ) {
							Character c = (char) (k + c_first );
							Float val = (float) wid[k].getInt();
							verticalMetrics.put(c,val);
						}
						phase = -1;
					} else {
						c_last = widths[j].getInt();
					}
				} else {
					int width = widths[j].getInt();
					for( int i=c_first; i<=c_last; i++ )
						verticalMetrics.put((char) i, new Float( width ) );
					phase = -1;
				}
				phase++;
			} 
		}
    }
    
    /**
     * Method to return normalised width of a character.
     * <p> Normalised means in text space, not glyph space. If the font has no
     * widths or no entry for the character, 1.0 is returned.
     * 
     * @param c The character that we are getting the width for
     * @param orientation The orientation of the character.
     * 
     * @return the normalised width for the character.
     */
    @Override
    public float getWidth(char c, String orientation) {
    	// With no W array, or no entry for c, 1.0 is returned rather than a scaled default width.
    	if( charWidths == null ) {
    		return 1.0f;
    	}
    	Float width = charWidths.get(new Character(c));
    	if(width==null) {
    		return 1.0f;
    	}
    	// Glyph space units are thousandths of text space; e.g. width 500 gives 0.5.
    	return ((float)width) / 1000f;
	}
    
    /**
     * Getter for the default width
     * 
     * @return The default width
     */
    @Override
    public int getDefaultWidth() {
    	return defaultWidth;
   }
    
}
