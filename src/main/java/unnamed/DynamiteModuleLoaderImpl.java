/*
 * Implements zzi by forwarding each of its two methods to the static DynamiteModule method of the
 * same name with the same arguments and returning that int unchanged.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.zzi;

public final class DynamiteModuleLoaderImpl implements zzi {
    @Override
    public final int zzab(Context context, String moduleId) {
        return DynamiteModule.zzab(context, moduleId);
    }

    @Override
    public final int zzc(Context context, String moduleId, boolean flag) {
        return DynamiteModule.zzc(context, moduleId, flag);
    }
}
