/*
 * Hands each new paged bill list to the recycler adapter and sums field 5 of every row into the
 * footer. It then hides the progress indicator.
 */
package unnamed;

import android.arch.lifecycle.Observer;

import info.zalmenia.inventory.activity.Bills2_;

public class PagedListObserver implements Observer<PagedList<ListItem>> {
    public final Bills2_ activity;

    public PagedListObserver(Bills2_ activity) {
        this.activity = activity;
    }

    /** Shows the loaded page list and its amount total (field 5). */
    @Override
    public void onChanged(PagedList<ListItem> list) {
        activity.recyclerViewAdapter.submitList(list);
        double total = 0;
        for (int i = 0; list != null && i < list.size(); i++) {
            try {
                // Thousands separators are stripped first, so "1,250.50" adds 1250.5.
                total += Double.parseDouble(list.get(i).getField5().replace(",", ""));
            } catch (Exception e) {
                // a row without a number adds nothing
            }
        }
        activity.footer_sum.setText(activity.dataHelper.formatAmount(String.valueOf(total)));
        activity.showProgress(false);
    }
}
