/*
 * Escapes characters through a replacement array. Any unsafe character without its own mapping
 * becomes the builder's single unsafe replacement.
 */
package unnamed;

import com.google.common.escape.ArrayBasedCharEscaper;
import com.google.common.escape.Escapers;

import java.util.Map;

public class UnsafeReplacementEscaper extends ArrayBasedCharEscaper {
    public final Escapers.Builder builder;
    public final char[] replacement;

    public UnsafeReplacementEscaper(Escapers.Builder builder, Map replacementMap, char safeMin, char safeMax) {
        super(replacementMap, safeMin, safeMax);
        this.builder = builder;
        // The replacement is turned into a char array once. When the builder has none, it stays
        // null, and unmapped unsafe characters are then left unescaped.
        this.replacement = builder.unsafeReplacement != null ? builder.unsafeReplacement.toCharArray() : null;
    }

    @Override
    public char[] escapeUnsafe(char c) {
        return this.replacement;
    }
}
