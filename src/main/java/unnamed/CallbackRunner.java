/*
 * Runnable that passes its stored zzbo instance to the static zzbo.zzc method each time it runs.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zzbo;

public final class CallbackRunner implements Runnable
{

    public zzbo manager;

    @Override
    public final void run()
    {
        zzbo.zzc(manager);
    }

    public CallbackRunner(zzbo manager)
    {
        super();
        this.manager = manager;
    }
}
