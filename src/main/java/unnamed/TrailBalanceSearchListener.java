/*
 * Search listener for a Trail_Balance_Report: text changes filter its items, calling
 * updateFooterBalance(1) first when the box is empty, and a submit calls updateFooterBalance(0).
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;

import info.zalmenia.inventory.activity.Trail_Balance_Report;

public class TrailBalanceSearchListener implements SearchView.OnQueryTextListener {
  public final Trail_Balance_Report report;

  public TrailBalanceSearchListener(Trail_Balance_Report report) {
    this.report = report;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    Log.d("search=", "onQueryTextChange");
    if (TextUtils.isEmpty(newText)) {
      report.updateFooterBalance(1);
    }
    report.filterItems(newText);
    TextUtils.isEmpty(newText);

    // Returning false keeps the SearchView's own default handling in place.
    return false;
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    report.updateFooterBalance(0);
    return false;
  }
}
