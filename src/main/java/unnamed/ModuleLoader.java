/*
 * Builds a zzj selection from two values that versions supplies for the module. A non-zero zzab
 * result is kept with zzgxi set to -1. Otherwise zzc is asked, and a non-zero result sets zzgxi to
 * 1.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.zzi;
import com.google.android.gms.dynamite.zzj;

public final class ModuleLoader implements DynamiteModule.zzd {

    @Override
    public final zzj zza(Context context, String moduleId, zzi versions) {
        zzj selection = new zzj();
        selection.zzgxg = versions.zzab(context, moduleId);
        if (selection.zzgxg != 0) {
            selection.zzgxi = -1;
        } else {
            selection.zzgxh = versions.zzc(context, moduleId, true);
            // When both values are zero, zzgxi keeps the value a new zzj starts with.
            if (selection.zzgxh != 0) {
                selection.zzgxi = 1;
            }
        }
        return selection;
    }
}
