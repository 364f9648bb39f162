package unnamed;

/**
 * Index range whose elements are read from an array, starting at an offset.
 */
public final class ArrayBackedList extends AbstractIndexRange {

    public final Object[] elements;
    public final int offset;

    public ArrayBackedList(int from, int to, Object[] elements, int offset) {
        super(from, to);
        this.elements = elements;
        this.offset = offset;
    }

    @Override
    public Object get(int index)
    {
        // The index is shifted by offset: with offset 2, get(0) reads elements[2]. Only the array
        // itself checks bounds.
        return this.elements[(this.offset + index)];
    }
}
