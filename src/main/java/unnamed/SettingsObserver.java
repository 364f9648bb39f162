/*
 * Content observer that calls zzbcn on its target for each change. The superclass receives null
 * instead of the handler, so notifications are delivered without a handler.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import com.google.android.gms.internal.zzctv;

public final class SettingsObserver extends ContentObserver {
    public zzctv target;

    public SettingsObserver(zzctv target, Handler handler) {
        super(null);
        this.target = target;
    }

    @Override
    public final void onChange(boolean selfChange) {
        this.target.zzbcn();
    }
}
