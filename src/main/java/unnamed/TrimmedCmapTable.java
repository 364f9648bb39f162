/*
 * A format 6 cmap subtable that maps a run of consecutive character codes, starting at firstCode,
 * to one glyph ID per code. read fills glyphIds and a reverse map from glyph to code. toByteStore
 * writes the same fields back in the same order. getGlyphId finds a code's glyph by its offset
 * from firstCode.
 */
package unnamed;

import java.util.HashMap;

public class TrimmedCmapTable extends BaseCmapTable {


    public short firstCode;

    public short entryCount;

    public short[] glyphIds;
    public HashMap<Short, Short> glyphIndexMap = new HashMap<Short, Short>();

    public TrimmedCmapTable(short lang) {
        super((short) 6, lang);
    }

    @Override
    public void read(int i, ByteStore byteStore) {
        firstCode = byteStore.getShort();
        entryCount = byteStore.getShort();
        glyphIds = new short[entryCount];
        for (int j = 0; j < glyphIds.length; j++) {
            glyphIds[j] = byteStore.getShort();
            // When two codes share a glyph, this reverse map keeps the later code.
            glyphIndexMap.put(new Short(glyphIds[j]), new Short((short) (firstCode + j)));
        }
    }

    @Override
    public ByteStore toByteStore() {
        ByteStore b = ByteStore.allocate(getLength());
        b.putShort(getFormat());
        b.putShort(getLength());
        b.putShort(getLanguage());
        b.putShort(firstCode);
        b.putShort(entryCount);
        for (int i = 0; i < glyphIds.length; i++) {
            b.putShort(glyphIds[i]);
        }

        b.flip();
        return b;
    }

    @Override
    public short getLength() {
        // Five 2-byte header fields plus 2 bytes per entry, so 3 entries give 16.
        return (short) (10 + 2 * entryCount);
    }

    @Override
    public char getGlyphId(char charCode) {

        // Codes outside the range map to glyph 0. With firstCode 32 and 95 entries, code 65 reads
        // glyphIds[33] and code 127 returns 0.
        if (charCode < firstCode || charCode >= firstCode + entryCount) {
            return 0;
        }

        return (char) glyphIds[charCode - firstCode];
    }


}
