/*
 * Runnable that calls SyncTask.prepare and then SyncTask.execute on its owner, in that order, on
 * whichever thread runs it.
 */
package unnamed;

public class SyncTaskRunner implements Runnable {

    public final SyncTask owner;

    public SyncTaskRunner(SyncTask owner) {
        this.owner = owner;

    }

    @Override
    public void run() {
        SyncTask.prepare(owner);
        SyncTask.execute(owner);
    }
}
