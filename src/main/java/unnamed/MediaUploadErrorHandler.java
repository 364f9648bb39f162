/*
 * Installs itself as both the IO-exception handler and the unsuccessful-response handler of an
 * HttpRequest, and delegates each decision to the handlers the request had before. When the
 * previous handler reports the failure handled, this class also calls the uploader's
 * serverErrorCallback. For IO exceptions that call always happens; for responses, only when retry
 * is supported and the status is 5xx. Exceptions from the callback are logged at WARNING and never
 * change the returned result.
 */
package unnamed;

import com.google.api.client.googleapis.media.MediaHttpUploader;
import com.google.api.client.http.HttpIOExceptionHandler;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpResponse;
import com.google.api.client.http.HttpUnsuccessfulResponseHandler;
import com.google.api.client.util.Beta;
import com.google.api.client.util.Preconditions;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

@Beta
public class MediaUploadErrorHandler implements HttpUnsuccessfulResponseHandler, HttpIOExceptionHandler {
   public static final Logger logger = Logger.getLogger(MediaUploadErrorHandler.class.getName());
   public final HttpIOExceptionHandler ioExceptionHandler;
   public final HttpUnsuccessfulResponseHandler unsuccessfulResponseHandler;
   public final MediaHttpUploader uploader;

   /**
    * Constructing this object changes request. The old handlers must be read before the setters
    * replace them; otherwise this object would delegate to itself.
    */
   public MediaUploadErrorHandler(MediaHttpUploader uploader, HttpRequest request) {
      this.uploader = (MediaHttpUploader)Preconditions.checkNotNull(uploader);
      this.ioExceptionHandler = request.getIOExceptionHandler();
      this.unsuccessfulResponseHandler = request.getUnsuccessfulResponseHandler();
      request.setIOExceptionHandler(this);
      request.setUnsuccessfulResponseHandler(this);
   }

   @Override
   public boolean handleIOException(HttpRequest request, boolean supportsRetry) {
      boolean handled;
      // With no previous handler the result is false and the uploader is not called.
      if(this.ioExceptionHandler != null && this.ioExceptionHandler.handleIOException(request, supportsRetry)) {
         handled = true;
      } else {
         handled = false;
      }

      if(handled) {
         try {
            this.uploader.serverErrorCallback();
         } catch (IOException e) {
            Logger log = logger;
            Level level = Level.WARNING;
            StringBuilder message = new StringBuilder("exception thrown while calling server callback");
            log.log(level, message.toString(), e);
         }
      }

      return handled;
   }

   @Override
   public boolean handleResponse(HttpRequest request, HttpResponse response, boolean supportsRetry) {
      boolean handled;
      if(this.unsuccessfulResponseHandler != null && this.unsuccessfulResponseHandler.handleResponse(request, response, supportsRetry)) {
         handled = true;
      } else {
         handled = false;
      }

      // Integer division picks the status class: 503 / 100 = 5 triggers the callback, while 404 /
      // 100 = 4 does not.
      if(handled && supportsRetry && response.getStatusCode() / 100 == 5) {
         try {
            this.uploader.serverErrorCallback();
         } catch (IOException e) {
            Logger log = logger;
            Level level = Level.WARNING;
            StringBuilder message = new StringBuilder("exception thrown while calling server callback");
            log.log(level, message.toString(), e);
         }
      }

      return handled;
   }
}
