/*
 * Runnable that, when run, passes its stored enabled flag to zzbo on the delegate that getDelegate
 * returns for host at that moment.
 */
package unnamed;

public final class DeferredCallRunnable implements Runnable {
    public DeferredCallHost host;
    public boolean enabled;

    public DeferredCallRunnable(DeferredCallHost host, boolean enabled) {
        this.host = host;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        DeferredCallHost.getDelegate(this.host).zzbo(this.enabled);
    }
}
