/*
 * Passes reads through to the given stream but ignores close, so the stream stays usable after a
 * caller closes this wrapper.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;

public class NonClosingInputStream extends FilterInputStream {

	public final StreamSource owner;

	public NonClosingInputStream(StreamSource owner, InputStream in) {

		super(in);
		this.owner = owner;
	}

	// Leaves the wrapped stream open.
	@Override
	public void close() {
	}
}
