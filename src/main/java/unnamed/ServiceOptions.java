/*
 * Interface exposing a zzfhe configuration, closed and ready flags, and an integer priority.
 */
package unnamed;

import com.google.android.gms.internal.zzfhe;

public interface ServiceOptions {
    zzfhe getConfig();

    boolean isClosed();
    boolean isReady();
    int priority();

}
