/*
 * Serializable base for wrappers that take a StreamContext with an input stream, a byte array with
 * two int arguments, or a reader. Subclasses decide what each wrapping returns.
 */
package unnamed;

import java.io.InputStream;
import java.io.Reader;
import java.io.Serializable;

public abstract class StreamWrapper implements Serializable {
    public abstract InputStream wrapInputStream(StreamContext streamContext, InputStream inputStream);

    public abstract InputStream wrapByteStream(StreamContext streamContext, byte[] bArr, int i, int i2);

    public abstract Reader wrapReader(StreamContext streamContext, Reader reader);
}
