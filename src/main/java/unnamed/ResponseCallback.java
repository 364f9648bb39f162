/*
 * Callback for a finished request, called on a worker thread with the URL, status, error, body and
 * headers.
 */
package unnamed;

import android.support.annotation.WorkerThread;

import java.util.List;
import java.util.Map;

@WorkerThread
public interface ResponseCallback {
  void onResponse(
      String url, int status, Throwable e, byte[] body, Map<String, List<String>> headers);
}
