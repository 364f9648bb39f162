/*
 * Adapts a Writer to a character sink: write appends one character at a time and close closes the
 * writer, both rethrowing IOException unchecked, while flush declares it.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

/**
 * Character sink that writes to a {@link Writer}.
 */
public final class WriterCharSink implements TextStreams.CharSink{
    public final Writer writer;
    public WriterCharSink(Writer writer){
        this.writer = writer;
    }

    @Override
    public void write(char ch) {
        try {
            this.writer.append(ch);
        } catch (IOException localIOException) {
            // The IOException escapes unwrapped even though write declares no checked exception;
            // the throw keyword here is never reached.
            throw sneakyThrow(localIOException);
        }
    }

    @Override
    public void close() {
        try {
            this.writer.close();
        } catch (IOException localIOException) {
            throw sneakyThrow(localIOException);
        }
    }

    @Override
    public void flush() throws IOException {
        this.writer.flush();
    }

    /** Rethrows the exception unchanged without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
