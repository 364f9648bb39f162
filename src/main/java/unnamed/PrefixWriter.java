/*
 * Character sink that forwards each char to another sink while counting down from interval. When
 * the count has reached zero and another char arrives, it writes the separator's characters first.
 * close and flush pass straight through.
 */
package unnamed;

import java.io.IOException;

// Writes the separator before every group of interval characters after the first.
public final class PrefixWriter implements TextEncoding.CharSink {
    public final int interval;
    public final TextEncoding.CharSink out;
    /**
     * Characters left before a separator is due. Example: with interval 2 and separator "-",
     * writing a, b, c gives "ab-c", because the separator is written only once a further char
     * arrives.
     */
    public int remaining;
    public final String separator;

    public PrefixWriter(int interval2, String separator2, TextEncoding.CharSink out2) {
        this.interval = interval2;
        this.separator = separator2;
        this.out = out2;
        this.remaining = interval2;
    }

    @Override
    public void write(char c) {
        if (this.remaining == 0) {
            for (int n = 0; n < this.separator.length(); n++) {
                this.out.write(this.separator.charAt(n));
            }
            this.remaining = this.interval;
        }
        this.out.write(c);
        this.remaining--;
    }

    @Override
    public void close() {
        this.out.close();
    }

    @Override
    public void flush() throws IOException {
        this.out.flush();
    }
}
