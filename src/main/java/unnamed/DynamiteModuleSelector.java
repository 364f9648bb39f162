/*
 * Picks a result for the named module. zzc is called first with true, and a nonzero result sets
 * zzgxi to 1. Only when that is zero is zzab tried, and a nonzero result from it sets zzgxi to -1.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.zzi;
import com.google.android.gms.dynamite.zzj;

public final class DynamiteModuleSelector implements DynamiteModule.zzd {
  @Override
  public final zzj zza(Context context, String name, zzi selector)
    throws DynamiteModule.LoadingException {
    zzj result = new zzj();
    result.zzgxh = selector.zzc(context, name, true);

    // If both calls return zero, zzgxi keeps whatever value the zzj constructor left.
    if (result.zzgxh != 0) {
      result.zzgxi = 1;
    } else {
      result.zzgxg = selector.zzab(context, name);

      if (result.zzgxg != 0)
        result.zzgxi = -1;
    }

    return result;
  }
}
