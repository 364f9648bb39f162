/*
 * Runnable that captures an event string and a timestamp. When run, it passes both to a on the
 * object from zzr.zzd(service), and then passes this task's own toString() to another a call on
 * that object.
 */
package unnamed;

import com.google.android.gms.internal.zzr;

public final class EventDispatchTask implements Runnable {

    public zzr service;
    public String event;
    public long timestamp;

    public EventDispatchTask(zzr request, String str, long j) {
        this.service = request;
        this.event = str;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        zzr.zzd(this.service).a(this.event, this.timestamp);
        zzr.zzd(this.service).a(toString());
    }
}
