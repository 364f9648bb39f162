/*
 * Apache HTTP entity that writes a StreamingContent straight to the request's output stream and
 * reports a fixed content length. The body can be written but not read: getContent throws,
 * isStreaming is true and isRepeatable is false.
 */
package unnamed;

import com.google.api.client.util.Preconditions;
import com.google.api.client.util.StreamingContent;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.entity.AbstractHttpEntity;

public final class StreamingHttpEntity extends AbstractHttpEntity {
    public final long contentLength;
    public final StreamingContent streamingContent;

    public StreamingHttpEntity(long contentLength, StreamingContent streamingContent) {
        this.contentLength = contentLength;
        // checkNotNull throws at construction for a null content, instead of failing later inside
        // writeTo.
        this.streamingContent = Preconditions.checkNotNull(streamingContent);
    }

    @Override
    public final boolean isRepeatable() {
        return false;
    }

    @Override
    public final long getContentLength() {
        return this.contentLength;
    }

    @Override
    public final InputStream getContent() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean isStreaming() {
        return true;
    }

    @Override
    public final void writeTo(OutputStream outputStream) throws IOException {
        // A length of exactly zero skips writing, so an empty body never calls streamingContent;
        // any other value, including a negative one, writes the content.
        if (this.contentLength != 0) {
            this.streamingContent.writeTo(outputStream);
        }
    }
}
