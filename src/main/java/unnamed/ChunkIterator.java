/*
 * Lazily splits a source iterator into consecutive lists of at most size elements, reading one
 * chunk per next call. Each list is unmodifiable. keepPartial decides whether a short final chunk
 * keeps its null padding or is cut to the elements actually read.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class ChunkIterator extends UnmodifiableIterator<List<Object>> {
    public final boolean keepPartial;
    public final Iterator<?> source;
    public final int size;

    public ChunkIterator(Iterator<?> source2, int size2, boolean keepPartial2) {
        this.source = source2;
        this.size = size2;
        this.keepPartial = keepPartial2;
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public List<Object> next() {
        if (hasNext()) {
            Object[] array = new Object[this.size];
            int count = 0;
            // Stops early when the source runs dry; for example, size 3 with two elements left
            // leaves count at 2.
            while (count < this.size && this.source.hasNext()) {
                array[count] = this.source.next();
                count++;
            }
            for (int i = count; i < this.size; i++) {
                array[i] = null;
            }
            List<Object> list = Collections.unmodifiableList(Arrays.asList(array));
            // In that example, keepPartial true returns [a, b, null] and false returns subList(0,
            // 2) = [a, b]; a full chunk is returned whole either way.
            return (this.keepPartial || count == this.size) ? list : list.subList(0, count);
        }
        // Thrown only when the source has nothing left, so an empty source gives no chunks at all.
        throw new NoSuchElementException();
    }
}
