/*
 * Adapts a ByteSink to OutputStream, passing each write, flush and close straight to the wrapped
 * sink.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class ByteSinkOutputStream extends OutputStream {
	public final ByteStreamSupport.ByteSink buffer;

	public ByteSinkOutputStream(final ByteStreamSupport.ByteSink byteSink) {
		this.buffer = byteSink;
	}

	@Override
	public void close() {
		this.buffer.close();
	}

	@Override
	public void flush() throws IOException {
		this.buffer.flush();
	}

	@Override
	public void write(final int n) {
		// The cast keeps only the low eight bits, as OutputStream.write requires.
		this.buffer.writeByte((byte)n);
	}
}
