/*
 * A Runnable that holds the home screen activity; run only calls runStartupChecks, on whatever
 * thread runs it.
 */
package unnamed;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

/**
 * Runs the start-up checks of the home screen once its onCreate has returned.
 */
public class StartupRunnable implements Runnable {
    public final FragmentStatePagerSupport_Main activity;

    public StartupRunnable(FragmentStatePagerSupport_Main activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runStartupChecks();
    }
}
