/*
 * Reads a given count of strings from an HSSF record stream and appends them, in read order, to
 * the IntMapper passed to the constructor.
 */
package unnamed;

import org.apache.poi.hssf.record.RecordInputStream;
import org.apache.poi.hssf.record.common.UnicodeString;
import org.apache.poi.util.IntMapper;

public class StringTableReader {
	
		public IntMapper<UnicodeString> strings;
	
	public StringTableReader(IntMapper<UnicodeString> strings){
		this.strings = strings;		
	}
	public static void addString(IntMapper<UnicodeString> strings, UnicodeString str) {
		strings.add(str);
	}

	public void readStrings(int uniqueStringCount, RecordInputStream in) {
		for (int i = 0; i < uniqueStringCount; i++) {
			UnicodeString str;
			// When the current record and its continuations are used up, an empty string is added
			// in its place. The mapper still gets uniqueStringCount entries, and the missing index
			// is printed on stderr.
			if (in.available() == 0 && !in.hasNextRecord()) {
				System.err.println("Ran out of data before creating all the strings! String at index "+i);
				str = new UnicodeString("");
			} else {
				str = new UnicodeString(in);
			}
			addString(strings, str);
		}
	}
}
