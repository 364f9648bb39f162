/*
 * ThrowablePrinter that writes a throwable's stack trace with the standard
 * Throwable.printStackTrace, to either a PrintStream or a PrintWriter.
 */
package unnamed;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class StackTracePrinter extends ThrowablePrinter {
    public StackTracePrinter() {
    }

    @Override
    public final void printStackTrace(Throwable th, PrintStream printStream) {
        th.printStackTrace(printStream);
    }

    @Override
    public final void printStackTrace(Throwable th, PrintWriter printWriter) {
        th.printStackTrace(printWriter);
    }
}
