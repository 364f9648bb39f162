/*
 * Callback interface for handling a request together with an event, a flag and an integer value
 * map, limited to the library group.
 */
package unnamed;

import android.support.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public interface RequestHandler3 {
    void handleRequest(Request2 request, t.a event, boolean flag, IntegerValueMap integerValueMap);
}
