/*
 * A Runnable that, when run, calls the static p.a with owner.this$0 and enabled, then the static
 * p.b with owner.this$0 and paused. Last, it calls b with message on owner.this$0. The three calls
 * happen in that order.
 */
package unnamed;

public final class PlayerStateRunnable implements Runnable {

    public final com.google.android.youtube.player.internal.p.a owner;
    public final boolean enabled;
    public final boolean paused;
    public final String message;

    public PlayerStateRunnable(com.google.android.youtube.player.internal.p.a owner, boolean enabled, boolean paused, String message) {
        this.owner = owner;
        this.enabled = enabled;
        this.paused = paused;
        this.message = message;
    }

    @Override
    public final void run() {
        com.google.android.youtube.player.internal.p.a(owner.this$0, enabled);
        com.google.android.youtube.player.internal.p.b(owner.this$0, paused);
        owner.this$0.b(message);
    }
}
