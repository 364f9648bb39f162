/*
 * Restores the full Info_edit2 list when the search action view collapses, by passing an empty
 * filter to filterAdapter.
 */
package unnamed;

import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;

import info.zalmenia.inventory.activity.Info_edit2;

/**
 * Closing the search view of Info_edit2 shows the whole list again.
 */
public class SearchExpandListener2 implements MenuItemCompat.OnActionExpandListener {
    public final Info_edit2 activity;

    public SearchExpandListener2(Info_edit2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        activity.filterAdapter("");
        // True lets the collapse go ahead; false would keep the search view open.
        return true;
    }
}
