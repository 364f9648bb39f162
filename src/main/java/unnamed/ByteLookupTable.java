/*
 * Builds a one-component colour table from a byte stream. Each entry reads as many bytes as
 * outFunctions has components, scales each byte to the range 0 to 1, and stores the colour that
 * outFunctions gives for them. Colours are later looked up by integer index or by a float in the
 * range 0 to 1.
 */
package unnamed;

public class ByteLookupTable extends LookupTable {
    public int entryCount;
    public int[] table;

    @Override
    public int colorForIndex(int[] index) {
        return this.table[index[0]];
    }

    @Override
    public int colorForComponents(float[] value) {
        // A float in the range 0 to 1 is scaled to an index in the range 0 to 255 and truncated,
        // so 0.5 gives 127.5, which becomes 127.
        return this.table[(int) ((value[0] * 255.0f) + 0.0f)];
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public int getComponentCount() {
        return 1;
    }

    @Override
    public String getName() {
        return "I";
    }

    public ByteLookupTable(LookupTable outFunctions, int range, ByteSource2 lookupStream) throws FormatException2 {
        super();
        // There are range + 1 entries, so valid indices run from 0 to range inclusive.
        this.entryCount = range + 1;
        byte[] lookupData = lookupStream.toByteArray();
        int outColumns = outFunctions.getComponentCount();
        int rowCount = lookupData.length / outColumns;
        this.table = new int[(range + 1)];
        float[] out = new float[outColumns];
        int cIn = 0;
        for (int t = 0; t < this.entryCount; t++) {
            for (int j = 0; j < out.length; j++) {
                // If the stream runs out, every remaining component is filled with 1.0 rather than
                // raising an error.
                if (cIn < lookupData.length) {
                    int i2 = cIn + 1;
                    out[j] = ((float) (lookupData[cIn] & 255)) / 255.0f;
                    cIn = i2;
                } else {
                    out[j] = 1.0f;
                }
            }
            this.table[t] = outFunctions.colorForComponents(out);
        }
    }
}
