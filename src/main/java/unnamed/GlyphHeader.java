/*
 * Reads and writes a glyph header made of a signed 16-bit type and a bounding box (xMin, yMin,
 * xMax, yMax). read picks the header subclass from the type, fills the five shorts, then calls
 * readGlyphData so that subclasses can consume their own following data. write emits the same five
 * shorts in the same order.
 */
package unnamed;

public class GlyphHeader {

    public short xMin;
    public short type;
    public short yMin;
    public short xMax;
    public short yMax;

    public short getType() {
        return type;
    }

    public static GlyphHeader read(ByteStore store) {

        short type = store.getShort();
        GlyphHeader header;
        // The type chooses the class: 0 gives this plain header, -1 a composite header, and any
        // positive value a simple header. Every other negative value throws
        // IllegalArgumentException, with the store already advanced by two bytes.
        if (type == 0) {
            header = new GlyphHeader();
        } else if (type == -1) {
            header = new CompositeGlyphHeader();
        } else if (type > 0) {
            header = new SimpleGlyphHeader();
        } else {
            throw new IllegalArgumentException("Unknown glyf type: " + type);
        }

        header.setType(type);

        // Read order matters: the four box values follow the type in the order xMin, yMin, xMax,
        // yMax, which differs from the order the fields are declared in.
        header.setXMin(store.getShort());
        header.setYMin(store.getShort());
        header.setXMax(store.getShort());
        header.setYMax(store.getShort());

        header.readGlyphData(store);
        return header;
    }

    /**
     * A hook with no effect in the base class; subclasses override it, and read calls it only
     * after the box is filled.
     */
    public void readGlyphData(ByteStore store) {}

    /**
     * Ten bytes, one for each of the five 16-bit values.
     */
    public short getDataSize() {
        return 10;
    }

    public void setYMax(short yMax) {
        this.yMax = yMax;
    }

    public short getXMax() {
        return xMax;
    }

    public short getXMin() {
        return xMin;
    }

    public void setXMax(short xMax) {
        this.xMax = xMax;
    }

    public short getYMax() {
        return yMax;
    }


    public void setYMin(short yMin) {
        this.yMin = yMin;
    }

    public void setXMin(short xMin) {
        this.xMin = xMin;
    }

    public void setType(short type) {
        this.type = type;
    }

    public short getYMin() {
        return yMin;
    }

    /**
     * Writes only the ten header bytes, in the same order read consumes them.
     */
    public ByteStore write() {
        int size = getDataSize();
        ByteStore store = ByteStore.allocate((int) size);

        store.putShort(getType());
        store.putShort(getXMin());
        store.putShort(getYMin());
        store.putShort(getXMax());
        store.putShort(getYMax());

        return store;
    }
}
