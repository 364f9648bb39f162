/*
 * Feeds every change of a SearchView's text, empty or not, to Info_edit3.filterItems, so filtering
 * happens while typing; submitting adds nothing and returns false so the SearchView keeps its
 * default handling.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;

import info.zalmenia.inventory.activity.Info_edit3;

public class InfoEditQueryListener implements SearchView.OnQueryTextListener {
    public final Info_edit3 activity;

    public InfoEditQueryListener(Info_edit3 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Log.d("search=", "onQueryTextChange");
        if (TextUtils.isEmpty(newText)) {
            activity.filterItems(newText);
        } else {
            activity.filterItems(newText);
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
