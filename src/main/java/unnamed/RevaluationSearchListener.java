/*
 * Search listener for a Revaluation_Currency_Report: each text change filters the report's items,
 * calling updateFooter(1) first when the box is empty, and a submit calls updateFooter(0).
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;

import info.zalmenia.inventory.activity.Revaluation_Currency_Report;

public class RevaluationSearchListener implements SearchView.OnQueryTextListener {
  public final Revaluation_Currency_Report report;

  public RevaluationSearchListener(Revaluation_Currency_Report report) {
    this.report = report;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    Log.d("search=", "onQueryTextChange");
    if (TextUtils.isEmpty(newText)) {
      report.updateFooter(1);
    }
    report.filterItems(newText);
    TextUtils.isEmpty(newText);

    // Returning false lets the SearchView run its default action as well.
    return false;
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    report.updateFooter(0);
    return false;
  }
}
