/*
 * Size-capped pool of reusable byte arrays. Each pooled array sits in two lists: buffersLru in
 * insertion order, which trim uses to evict the oldest first, and buffersBySize, kept ordered by
 * SIZE_COMPARATOR through binary-search insertion, which get scans for the first fit. currentSize
 * is the byte total of pooled arrays and must change with both lists; put, get and trim are
 * synchronized on the pool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class ByteArrayPool {

    public List<byte[]> buffersLru;

    public List<byte[]> buffersBySize;

    public int currentSize = 0;

    public final int sizeLimit;

    public static final Comparator<byte[]> SIZE_COMPARATOR = new SizeComparator();

    public ByteArrayPool(int sizeLimit) {
        buffersLru = new LinkedList<>();
        buffersBySize = new ArrayList<>(64);
        this.sizeLimit = sizeLimit;
    }

    public final synchronized void trim() {
        while (currentSize > sizeLimit) {
            // Removing by object from buffersBySize matches by identity, since arrays keep
            // Object.equals.
            byte[] buf = buffersLru.remove(0);
            buffersBySize.remove(buf);
            currentSize -= buf.length;
        }
    }

    public synchronized void put(byte[] buf) {
        // Null and any array longer than sizeLimit are not pooled.
        if (buf == null || buf.length > sizeLimit) {
            return;
        }
        buffersLru.add(buf);
        int buffersSize = Collections.binarySearch(buffersBySize, buf, SIZE_COMPARATOR);
        if (buffersSize < 0) {
            // binarySearch returns minus the insertion point minus one when there is no match,
            // e.g. -3 becomes index 2.
            buffersSize = -buffersSize - 1;
        }
        buffersBySize.add(buffersSize, buf);
        currentSize += buf.length;
        // Eviction starts with the oldest; e.g. limit 100, holding 60, put 50 gives 110, so the 60
        // goes and 50 remains.
        trim();
    }

    public synchronized byte[] get(int len) {
        for (int i = 0; i < buffersBySize.size(); i++) {
            byte[] buf = buffersBySize.get(i);
            // The first fit may be longer than len, e.g. asking for 100 can yield a 128-byte
            // array.
            if (buf.length >= len) {
                currentSize -= buf.length;
                buffersBySize.remove(i);
                buffersLru.remove(buf);
                return buf;
            }
        }
        // A new array is not counted in currentSize until it is put back.
        return new byte[len];
    }
}
