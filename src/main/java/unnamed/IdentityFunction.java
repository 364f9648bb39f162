/*
 * zzbk returns its argument as-is, with no copy or change.
 */
package unnamed;

import com.google.android.gms.internal.zzeaj;

public final class IdentityFunction implements zzeaj {
    @Override
    public final Object zzbk(Object obj) {
        return obj;
    }
}
