/*
 * Serializable contract for wrapping an OutputStream or a Writer with the help of a BufferPool,
 * returning the wrapped result.
 */
package unnamed;

import java.io.OutputStream;
import java.io.Serializable;
import java.io.Writer;

public abstract class pickRequest implements Serializable {
    public abstract OutputStream wrap(BufferPool pool, OutputStream stream);

    public abstract Writer wrap(BufferPool pool, Writer writer);
}
