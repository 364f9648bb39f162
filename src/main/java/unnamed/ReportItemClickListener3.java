/*
 * Item-click handler for a customer ledger report: it builds an Intent for
 * FragmentStatePagerSupport carrying screen "7", report type 2, the clicked item name, the
 * customer name and id, and a date range, then starts it. The item name is also kept in the static
 * pendingSearch, and the first visible list position is saved first.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport;

public class ReportItemClickListener3 implements AdapterView.OnItemClickListener {

    public final CustomerLedgerFragment2 owner;

    public ReportItemClickListener3(CustomerLedgerFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        try {
            TextView x = (TextView) v.findViewById(R.id.f1);
            ReportRow3 o = (ReportRow3) parent.getItemAtPosition(position);
            final String f1 = o.getItemName();

            String screenNo = "7";
            int reportType = 2;
            String itemName = f1;
            CustomerLedgerFragment2.pendingSearch = f1;
            String branchName = CustomerLedgerFragment2.getCustomerName(owner);
            String fDate = "";

            // Empty dates are replaced by the "%" wildcard
            if (owner.fromDate.isEmpty()) {
                fDate = "%";
            } else {
                fDate = owner.fromDate;
            }
            // Writing the resolved date back means an empty fromDate becomes "%" both in the extra
            // and in the fragment, so later clicks see "%".
            owner.fromDate = fDate;

            String tDate = "";

            if (owner.toDate.isEmpty()) {
                tDate = "%";
            } else {
                tDate = owner.toDate;
            }
            owner.toDate = tDate;


            Intent i = new Intent(owner.getActivity(), FragmentStatePagerSupport.class);
            i.putExtra("screen_no", screenNo);
            i.putExtra("report_type", reportType);
            i.putExtra("item_name", itemName);
            i.putExtra("br_name", branchName);
            i.putExtra("f_date", fDate);
            i.putExtra("t_date", tDate);
            i.putExtra("g_id", CustomerLedgerFragment2.getCustomerId(owner));
            i.putExtra("g_name", CustomerLedgerFragment2.getCustomerName(owner));

            Log.d("lv_click", itemName + ":" + branchName + ":" + owner.fromDate +
                    ":" + owner.toDate + ":" + owner.rows.size());

            // This saves the first visible row's index, not the clicked position, before the new
            // screen starts.
            CustomerLedgerFragment2.setSelectedPosition(owner.listView
                    .getFirstVisiblePosition());
            owner.getActivity().startActivity(i);

        } catch (Exception e) {
            // Any failure, such as a row that is not a ReportRow3, is only printed and no screen
            // opens.
            e.printStackTrace();

        }
    }
}
