/*
 * Opens a detail report for the tapped row of the item revenue report. The item name comes from
 * the row's record and the branch name from the row view. Blank date filters are replaced with
 * "%". The detail screen then starts with the report's dates, group and names as extras. The
 * list's first visible row is saved first, and any exception is printed and ignored.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport;
import info.zalmenia.inventory.activity.Revenue_item_Report;
import info.zalmenia.inventory.activity.Revenue_item_Report_Det;

public class ReportItemClickListener implements AdapterView.OnItemClickListener {

    public final Revenue_item_Report report;

    public ReportItemClickListener(Revenue_item_Report revenue_item_report) {
        report = revenue_item_report;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            TextView txt_grp_nm = (TextView) view.findViewById(R.id.f2);
            CustomerRecord customer = (CustomerRecord) parent.getItemAtPosition(position);
            String item_nm = customer.getItemName();
            String br_nm = ((TextView) view.findViewById(R.id.f1)).getText().toString();

            // An empty date becomes the "%" wildcard, and the replacement is written back on the
            // report, so later taps reuse it.
            report.fromDateFilter = report.fromDateFilter.isEmpty() ? "%" : report.fromDateFilter;
            report.toDateFilter = !report.toDateFilter.isEmpty() ? report.toDateFilter : "%";
            // A branch page's report opens the detail screen of that branch; the main page's opens
            // the detail pager.
            Intent intent = new Intent(view.getContext(), report.groupId.equals("0") ? FragmentStatePagerSupport.class : Revenue_item_Report_Det.class);
            intent.putExtra("screen_no", "17");
            intent.putExtra("item_name", item_nm );
            // The title joins item and branch with "#", so item "Rice" in branch "Main" gives
            // "Rice#Main".
            intent.putExtra("title_", item_nm+"#"+br_nm );
            intent.putExtra("br_name", br_nm);
            intent.putExtra("f_date", report.fromDateFilter);
            intent.putExtra("t_date", report.toDateFilter);
            intent.putExtra("g_id", report.groupId);
            intent.putExtra("g_name", report.groupName);
            intent.putExtra("unit_name", "");
            Log.d("lv_click",item_nm+":"+br_nm+":"+report.fromDateFilter+":"+report.toDateFilter);
            // Kept in a static field, so the value outlives this activity instance.
            Revenue_item_Report.pendingMode = report.listView.getFirstVisiblePosition();
            report.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
