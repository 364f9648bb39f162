/*
 * Builds a result from two integer queries on versions for the given context and module name.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.zzi;
import com.google.android.gms.dynamite.zzj;

public final class DynamiteModuleLoaderSelector implements DynamiteModule.zzd {
    public DynamiteModuleLoaderSelector() {
    }

    @Override
    public final zzj zza(Context context, String str, zzi versions) {
        zzj result = new zzj();
        result.zzgxg = versions.zzab(context, str);
        result.zzgxh = versions.zzc(context, str, true);
        // Preference is 0 when both values are 0, 1 when the first is smaller, otherwise -1; e.g.
        // 2 and 5 give 1, 5 and 5 give -1.
        int preference = (result.zzgxg != 0 || result.zzgxh != 0) ? result.zzgxg < result.zzgxh ? 1 : -1 : 0;
        result.zzgxi = preference;
        return result;
    }
}
