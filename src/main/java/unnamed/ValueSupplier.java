/*
 * Stores a key and a boolean default, and on each call of a returns the result of zzcui.zzh with
 * both.
 */
package unnamed;

import com.google.android.gms.internal.zzcui;

public final class ValueSupplier implements Zh {
    public final String key;
    public final boolean defaultValue;

    public ValueSupplier(String key, boolean flag) {
        this.key = key;
        this.defaultValue = flag;
    }

    @Override
    public final Object a() {
        return zzcui.zzh(this.key, this.defaultValue);
    }
}
