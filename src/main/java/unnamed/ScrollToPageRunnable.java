/*
 * Runs after the pager switches pages: it shows the current page's group name in the logo title
 * and logs a timestamp.
 */
package unnamed;

import android.util.Log;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

/**
 * Finishes opening a page once the pager has moved to it: the logo shows the page's group.
 */
public class ScrollToPageRunnable implements Runnable {
    public final FragmentStatePagerSupport_Main activity;

    public ScrollToPageRunnable(FragmentStatePagerSupport_Main activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int page = FragmentStatePagerSupport_Main.currentPage;
        // Skips the title when the logo view is missing or the shared page index is past the end
        // of the group list.
        if (activity.logoTitle != null && page < activity.groups.size())
            activity.logoTitle.setText(activity.groups.get(page).getName());
        Log.d("trace_E_open_page=", FragmentStatePagerSupport_Main.timestamp());
    }
}
