/*
 * Subclass of zzber whose eight overridden methods each throw UnsupportedOperationException
 * whatever arguments they get. It keeps no state, so every instance behaves the same.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.zzbef;
import com.google.android.gms.internal.zzbeh;
import com.google.android.gms.internal.zzber;

public class UnsupportedCallbacks extends zzber
{

    @Override
    public final void zza(Status status, long l)
    {
        // Throws on every call, whatever the status or value, so the caller gets an exception
        // instead of a result.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zza(Status status, zzbef entry)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zza(Status status, zzbeh entries[])
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zza(DataHolder dataholder)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzb(Status status, long l)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzb(Status status, zzbef entry)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzp(Status status)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void zzq(Status status)
    {
        throw new UnsupportedOperationException();
    }

    public UnsupportedCallbacks()
    {
        super();
    }

    /**
     * The ChildBridge argument is ignored. This constructor only delegates to the no-argument one,
     * so both constructors build identical objects.
     */
    public UnsupportedCallbacks(ChildBridge channel)
    {
        this();
    }
}
