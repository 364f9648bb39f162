/*
 * Handles image requests for http and https URIs by loading them through a DiskCache. Each result
 * becomes a LoadResult holding either a ready bitmap or a raw stream, tagged as coming from disk
 * or from the network. The handler supports replay, reports a retry count of 2, and agrees to
 * retry only when network info is missing or shows a connection.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;

public class NetworkRequestHandler extends RequestHandler2 {
    private static final String SCHEME_HTTP = "http";
    private static final String SCHEME_HTTPS = "https";
    public final DiskCache cache;
    public final DownloadStats downloader;

    static class ContentLengthException extends IOException {
        public ContentLengthException(String message) {
            super(message);
        }
    }

    public NetworkRequestHandler(DiskCache cache, DownloadStats downloader) {
        this.cache = cache;
        this.downloader = downloader;
    }

    @Override
    public boolean canHandleRequest(Request data) {
        String scheme = data.uri.getScheme();
        // The scheme match is case-sensitive. A null scheme matches neither constant and is
        // rejected.
        if (SCHEME_HTTP.equals(scheme) || SCHEME_HTTPS.equals(scheme)) {
            return true;
        }
        return false;
    }

    @Override
    public LoadResult load(Request request, int networkPolicy) throws IOException {
        // The cache is given the request's own networkPolicy, not the networkPolicy parameter.
        DiskCache.Response result = this.cache.load(request.uri, request.networkPolicy);
        // A null cache response is returned as a null result, not as an exception.
        if (result == null) {
            return null;
        }
        ImageLoader.Origin loadedFrom;
        if (result.cached) {
            loadedFrom = ImageLoader.Origin.DISK;
        } else {
            loadedFrom = ImageLoader.Origin.NETWORK;
        }
        Bitmap bitmap = result.getBitmap();
        // A ready bitmap takes priority over the stream, so no content-length checks apply to it.
        if (bitmap != null) {
            return new LoadResult(bitmap, loadedFrom);
        }
        InputStream is = result.getInputStream();
        if (is == null) {
            return null;
        }
        // Only a zero-length response from disk is rejected, and its stream is closed before the
        // throw. A zero-length network response is returned as it is.
        if (loadedFrom == ImageLoader.Origin.DISK && result.getContentLength() == 0) {
            Utils.closeQuietly(is);
            throw new ContentLengthException("Received response with 0 content-length header.");
        }
        // Only network responses with a positive length are counted: a 2048-byte download records
        // 2048, and a disk response records nothing.
        if (loadedFrom == ImageLoader.Origin.NETWORK && result.getContentLength() > 0) {
            this.downloader.recordDownload(result.getContentLength());
        }
        return new LoadResult(is, loadedFrom);
    }

    @Override
    public boolean supportsReplay() {
        return true;
    }

    @Override
    public boolean shouldRetry(boolean airplaneMode, NetworkInfo info) {
        // A null NetworkInfo counts as retryable, and the airplaneMode flag plays no part in the
        // decision.
        return info == null || info.isConnected();
    }

    @Override
    public int getRetryCount() {
        return 2;
    }
}
