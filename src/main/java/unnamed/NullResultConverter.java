/*
 * zzbo whose zzb ignores the given Result and always returns null.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.zzbo;

public final class NullResultConverter implements zzbo {

    @Override
    public final Object zzb(Result result) {
        return null;
    }
}
