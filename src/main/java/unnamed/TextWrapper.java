/*
 * Wraps each newline-separated paragraph greedily. Words fill a line until the next one would pass
 * width, and a word longer than width is cut into width-sized pieces. Null gives an empty string,
 * and a width below 1 returns the text unchanged.
 */
package unnamed;

// Word wrapping for fixed-width printing: lines are broken at spaces so none is longer than width;
// a word longer than width is cut.
public class TextWrapper {
    public static String wrap(String text, int width) {
        if (text == null) return "";
        if (width < 1) return text;
        StringBuilder out = new StringBuilder();
        // A limit of -1 keeps trailing empty paragraphs, so "a\n" comes back as "a\n".
        String[] paragraphs = text.split("\n", -1);
        for (int p = 0; p < paragraphs.length; p++) {
            if (p > 0) out.append('\n');
            StringBuilder line = new StringBuilder();
            for (String word : paragraphs[p].split(" ")) {
                // Example with width 4 and the word "abcdefghij": it emits "abcd" and "efgh" on
                // their own lines, and "ij" then joins the current line.
                while (word.length() > width) {
                    if (line.length() > 0) {
                        out.append(line).append('\n');
                        line.setLength(0);
                    }
                    out.append(word, 0, width).append('\n');
                    word = word.substring(width);
                }
                // The +1 counts the joining space. Example: width 5, line "ab" and word "cd" give
                // 2+1+2=5, which still fits.
                if (line.length() > 0 && line.length() + 1 + word.length() > width) {
                    out.append(line).append('\n');
                    line.setLength(0);
                }
                if (line.length() > 0) line.append(' ');
                line.append(word);
            }
            out.append(line);
        }
        return out.toString();
    }
}
