/*
 * Search box listener for the daily transactions report: text changes filter the list, and
 * submitting reloads it.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;

import info.zalmenia.inventory.activity.Daily_Trans_Report;

public class DailyTransSearchListener implements SearchView.OnQueryTextListener {
    public final Daily_Trans_Report reportActivity;

    public DailyTransSearchListener(Daily_Trans_Report reportActivity) {
        this.reportActivity = reportActivity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Log.d("search=", "onQueryTextChange");

        // Emptied text first reloads the list with 1, then still passes the empty string to
        // filterList.
        if (TextUtils.isEmpty(newText)) {
            reportActivity.reloadList(1);
        }
        reportActivity.filterList(newText);
        TextUtils.isEmpty(newText);

        // Returning false leaves the SearchView to carry on with its default handling.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit reloads with 0 and returns false, so the SearchView's default submit handling
        // also runs.
        reportActivity.reloadList(0);
        return false;
    }

}
