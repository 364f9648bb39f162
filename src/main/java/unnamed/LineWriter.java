package unnamed;

/**
 * An object which converts a sequence of characters containing line breaks
 * into a sequence of lines, delegating processing of these lines to {@link
 * #emitLine(String, String)} (implemented by a subclass).
 */
public abstract class LineWriter {
  public StringBuilder buf = new StringBuilder();

  /**
   * Holds whether the most recent character scanned was a carriage return,
   * so that we can deal with CRLF.
   */
  public boolean pendingCr = false;

  public LineWriter() {}

  public abstract void emitLine(String line, String lineTerminator);

  /**
   * A CR at the end of a chunk stays pending; the next write or flush picks its terminator. For
   * example, "a\r" then "\nb", then flush, emits ("a","\r\n") and ("b","").
   */
  public void write(char[] cbuf, int off, int len) {
    // Start at the beginning of the array.
    int start = off;

    // If previous buffer ended with a carriage return and this buffer
    // starts with a line feed, treat both as end of line.
    if (pendingCr && len > 0) {
      // A pending CR is resolved by the first char of this chunk; an LF there is consumed.
      boolean endOfCrLf = cbuf[off] == '\n';
      endLine(endOfCrLf);
      if (endOfCrLf) {
        start++;
      }
    }

    // Process the buffer.
    int end = off + len;
    for (int i = start; i < end; i++) {
      char c = cbuf[i];
      switch (c) {
        case '\r':
          // Text before the CR joins the line before it is emitted.
          buf.append(cbuf, start, i - start);
          pendingCr = true;
          // See if it forms a CR LF pair; at the buffer end the CR stays pending.
          if (i + 1 < end) {
            // Peeks one char: CR LF emits "\r\n" and skips the LF, while a lone CR emits "\r".
            boolean endOfCrLf = cbuf[i + 1] == '\n';
            if (endLine(endOfCrLf)) {
              // It did form a pair, so consume both.
              i++;
            }
          }
          start = i + 1;
          break;

        case '\n':
          buf.append(cbuf, start, i - start);
          endLine(true);
          start = i + 1;
          break;

        default:
          break;
      }
    }
    // Append any remaining text.
    buf.append(cbuf, start, end - start);
  }

  public void flush() {
    // A final line goes out only if text or a CR remains; an empty buffer emits nothing.
    if (pendingCr || buf.length() > 0) {
      endLine(false);
    }
  }

  /**
   * Emits the buffered line with its terminator ("\r\n", "\r", "\n" or "")
   * and starts a new line. Returns {@code hasLineFeed}.
   */
  public final boolean endLine(boolean hasLineFeed) {
    String lineTerminator =
        pendingCr ? (hasLineFeed ? "\r\n" : "\r") : (hasLineFeed ? "\n" : "");
    emitLine(buf.toString(), lineTerminator);
    buf = new StringBuilder();
    pendingCr = false;
    return hasLineFeed;
  }
}
