/*
 * Search box listener for the balance sheet report: every text change filters the report rows, and
 * both submitting and clearing the query refresh the totals.
 */
package unnamed;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;

import info.zalmenia.inventory.activity.Balance_Sheet_Report;

public class ReportSearchListener2
implements SearchView.OnQueryTextListener {
   public final Balance_Sheet_Report report;

   public ReportSearchListener2(Balance_Sheet_Report report) {
      this.report = report;
   }

   @Override
   public boolean onQueryTextChange(String query) {
      Log.d("search=", "onQueryTextChange");
      if (TextUtils.isEmpty(query)) {
         // An empty query refreshes totals with 1 before filtering; a submit uses 0 instead.
         this.report.refreshTotals(1);
      }
      this.report.filterRows(query);
      TextUtils.isEmpty(query);
      // Returning false in both callbacks lets the SearchView apply its default handling.
      return false;
   }

   @Override
   public boolean onQueryTextSubmit(String query) {
      this.report.refreshTotals(0);
      return false;
   }
}
