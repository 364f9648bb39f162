/*
 * Switches the calculator's display mode as the search text changes, and filters its items. Both
 * callbacks return false, which leaves the SearchView's default handling in place.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;

public class SearchQueryListener13 implements SearchView.OnQueryTextListener {
    public final CalcActivity controller;

    public SearchQueryListener13(CalcActivity controller) {
        this.controller = controller;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Clearing the text returns to mode 1 only when items exist, and any exception here is
        // ignored.
        if (TextUtils.isEmpty(newText)) {
            try {
                if (controller.itemList.size() > 0) {
                    controller.setDisplayMode(1);
                }
            } catch (Exception ex) {
            }
        }
        controller.filterItems(newText);
        // Non-empty text selects mode 2 only once a result adapter exists.
        if (!TextUtils.isEmpty(newText)) {
            if (controller.resultAdapter != null) {
                controller.setDisplayMode(2);
            }
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        try {
            controller.setDisplayMode(2);
        } catch (Exception ex) {
        }
        return false;
    }
}
