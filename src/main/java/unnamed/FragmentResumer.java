/*
 * LifecycleHost whose ping ignores the delegate it is given and calls onResume on whatever zza.zzb
 * returns for the stored untouch. getState always reports 5.
 */
package unnamed;

import com.google.android.gms.dynamic.LifecycleDelegate;

/**
 * Resumes the delegate obtained from the wrapped {@link com.google.android.gms.dynamic.zza}.
 */
public final class FragmentResumer implements LifecycleHost {
    public com.google.android.gms.dynamic.zza untouch;

    public FragmentResumer(com.google.android.gms.dynamic.zza f) {
        this.untouch = f;
    }

    @Override
    public final void ping(LifecycleDelegate delegate) {
        com.google.android.gms.dynamic.zza.zzb(untouch).onResume();
    }

    @Override
    public final int getState() {
        return 5;
    }
}
