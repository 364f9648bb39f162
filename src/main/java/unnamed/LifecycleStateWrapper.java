/*
 * LifecycleHost adapter that ignores the delegate it is given and instead calls onStart on the
 * object that zza.zzb returns for the wrapped value. getState returns the constant 4.
 */
package unnamed;

import com.google.android.gms.dynamic.LifecycleDelegate;

public final class LifecycleStateWrapper implements LifecycleHost {
    public com.google.android.gms.dynamic.zza wrapper;

    public LifecycleStateWrapper(com.google.android.gms.dynamic.zza wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void setDelegate(LifecycleDelegate lifecycleDelegate) {
        com.google.android.gms.dynamic.zza.zzb(this.wrapper).onStart();
    }

    @Override
    public final int getState() {
        return 4;
    }
}
