/*
 * LineWriter that adds each emitted line, without its line ending, to lineReader's lines list.
 */
package unnamed;

import com.google.common.io.LineReader;

public class LineReaderSink extends LineWriter {
    public final LineReader lineReader;

    public LineReaderSink(LineReader lineReader) {
        this.lineReader = lineReader;
    }

    @Override
    public void emitLine(String line, String lineEnd) {
        lineReader.lines.add(line);
    }
}
