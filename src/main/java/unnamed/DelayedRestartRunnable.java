/*
 * Relaunches the main pager activity as a fresh task, finishes the current activity, then ends the
 * process.
 */
package unnamed;

import android.content.Intent;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

/**
 * Restarts the app on its home screen after a restore, so every screen reads the restored
 * database.
 */
public class DelayedRestartRunnable implements Runnable {
    public final FragmentStatePagerSupport_Main activity;

    public DelayedRestartRunnable(FragmentStatePagerSupport_Main activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, FragmentStatePagerSupport_Main.class);
        // NEW_TASK together with CLEAR_TASK removes every existing activity from the task, so no
        // screen survives holding old data.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
        // Ending the process after queuing the start means nothing cached in memory outlives the
        // restart.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
