/*
 * Formats a media type parameter value. Text made only of token characters passes through
 * unchanged, and anything else is escaped and quoted by MediaType.escapeAndQuote.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.net.MediaType;

public class ParameterValueEscaper implements Function<String, String> {
    public final MediaType type;

    public ParameterValueEscaper(MediaType mediaType) {
        this.type = mediaType;
    }

    @Override
    public String apply(String input) {
        return !MediaType.TOKEN_MATCHER.matchesAllOf(input) ? MediaType.escapeAndQuote(input) : input;
    }
}
