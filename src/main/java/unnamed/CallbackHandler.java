/*
 * Runs on the given Looper's thread and hands each message to the held zzci: message.what == 1 is
 * passed to zzbq.checkArgument, then obj is cast to zzcl and given to holder.zzb.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.api.internal.zzci;
import com.google.android.gms.common.api.internal.zzcl;
import com.google.android.gms.common.internal.zzbq;

public final class CallbackHandler extends Handler {
    public zzci holder;

    public CallbackHandler(zzci baseImplementation, Looper looper) {
        super(looper);
        this.holder = baseImplementation;
    }

    @Override
    public final void handleMessage(Message message) {
        zzbq.checkArgument(message.what == 1);
        this.holder.zzb((zzcl)message.obj);
    }
}
