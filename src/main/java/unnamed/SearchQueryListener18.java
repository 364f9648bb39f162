package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;

import info.zalmenia.inventory.activity.Revenue_item_Report_Det;

/**
 * Search box listener for a Revenue_item_Report_Det screen. Each text change filters its rows by
 * the new text, setting footer mode 1 first when the text is empty, and a submit sets footer mode
 * 0. Both callbacks return false, leaving the SearchView's default handling in place.
 */
public class SearchQueryListener18 implements SearchView.OnQueryTextListener {

    public final Revenue_item_Report_Det detailView;

    public SearchQueryListener18(Revenue_item_Report_Det detailView) {

        this.detailView = detailView;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        Log.d("search=","onQueryTextChange");
        if (TextUtils.isEmpty(newText)) {
            detailView.updateFooter(1);
        }

        detailView.filterRows(newText);
        TextUtils.isEmpty(newText);

        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        detailView.updateFooter(0);

        return false;
    }
}
