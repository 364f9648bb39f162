/*
 * Click listener that builds an intent to FragmentStatePagerSupport for a tapped CustomerRecord
 * row. The intent carries the customer values, a title, the report's date range and its group.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport;
import info.zalmenia.inventory.activity.Revenue_customer_Report;

/** A customer row of the revenue report opens that customer's statement for the report's dates. */
public class ReportItemClickListener6 implements AdapterView.OnItemClickListener {
    public final Revenue_customer_Report report;

    public ReportItemClickListener6(Revenue_customer_Report report) {
        this.report = report;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CustomerRecord row = (CustomerRecord) parent.getItemAtPosition(position);
        // rows hold f1 branch, f2 customer ... f8 customer id (see loadRowsFromDb)
        Intent intent = new Intent(report, FragmentStatePagerSupport.class);
        // These extra keys must match the names the target activity reads.
        intent.putExtra("CUS_ID", row.n());
        intent.putExtra("CUS_NAME", row.h());
        // The title joins row.h() and row.a() with '#'.
        intent.putExtra("title_", row.h() + "#" + row.a());
        // An empty from-date filter is replaced by "%", so this extra is never empty; t_date below
        // follows the same rule.
        intent.putExtra("f_date", report.fromDateFilter.isEmpty() ? "%" : report.fromDateFilter);
        intent.putExtra("t_date", report.toDateFilter.isEmpty() ? "%" : report.toDateFilter);
        // The group id and name are passed unchanged, whether they are empty or not.
        intent.putExtra("g_id", report.groupId);
        intent.putExtra("g_name", report.groupName);
        report.startActivity(intent);
    }
}
