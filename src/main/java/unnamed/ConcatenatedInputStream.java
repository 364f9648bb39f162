/*
 * Reads a series of Guava ByteSources as one InputStream. Only one underlying stream is open at a
 * time. openNext closes the current stream and opens the next source, and a null current means
 * every source is used up. The constructor opens the first source. A read that hits the end of one
 * source moves on to the next and tries again.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.io.ByteSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

/**
 * An input stream which concatenates bytes from a number of individual byte sources.
 *
 */
public final class ConcatenatedInputStream extends InputStream {

  public Iterator<? extends ByteSource> sources;
  public InputStream current;

  /** Constructs instance from an iterator of ByteSources. */
  public ConcatenatedInputStream(Iterator<? extends ByteSource> sources) throws IOException {
    this.sources = Preconditions.checkNotNull(sources);
    openNext();
  }

  public final void openNext() throws IOException {
    // Closing first releases the old stream and leaves current null when no source remains.
    close();
    if (sources.hasNext()) {
      current = sources.next().openStream();
    }
  }

  /*
   * The following methods are simply forwarded to the current underlying stream.
   */

  @Override
  public int available() throws IOException {
    if (current == null) {
      return 0;
    }
    return current.available();
  }

  @Override
  public void close() throws IOException {
    if (current != null) {
      try {
        current.close();
      } finally {
        current = null;
      }
    }
  }

  @Override
  public boolean markSupported() {
    // Never supports marks, so a stream cannot be reset across sources.
    return false;
  }

  @Override
  public int read() throws IOException {
    // current is null after all sources are used up or after close(), so -1 is returned from then
    // on.
    if (current == null) {
      return -1;
    }
    int result = current.read();
    if (result == -1) {
      openNext();
      // The recursive call retries on the new source. Each empty source in a row hits -1 again and
      // adds one stack frame.
      return read();
    }
    return result;
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    if (current == null) {
      return -1;
    }
    int result = current.read(b, off, len);
    if (result == -1) {
      openNext();
      return read(b, off, len);
    }
    return result;
  }

  @Override
  public long skip(long n) throws IOException {
    if (current == null || n <= 0) {
      return 0;
    }
    // A zero skip may mean the current source is finished. One byte is read to find out, and
    // read() moves to the next source if needed.
    long result = current.skip(n);
    if (result != 0) {
      return result;
    }
    if (read() == -1) {
      return 0;
    }
    // Counts the byte read() consumed plus what the stream that supplied it skips. With n 10, a
    // finished source and a next source that skips freely, the result is 1 + 9.
    return 1 + current.skip(n - 1);
  }
}
