/*
 * Routes a list-row tap by the owner given at construction, reading the row key from the row's
 * R.id.id text view. A daily balance report starts the day detail screen with that key as "date_".
 * The bill list calls openBillEdit with the key and the status text from R.id.f8. An item report
 * fragment starts Bill_edit with the key as "TR_ID" and a fixed "TR_TYPE" of "1".
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bill_edit;
import info.zalmenia.inventory.activity.Bills2;
import info.zalmenia.inventory.activity.Report9_expenses_balance_daily;
import info.zalmenia.inventory.activity.Report9_expenses_balance_daily_det;

/**
 * Row tap: a day of the daily balance opens that day's moves; a bill row (bill list, item
 * revenue page) opens the bill in Bill_edit.
 */
public class ItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Only the three constructors set it, so it is always one of those three types.
     */
    public final Object owner;

    public ItemClickListener(Report9_expenses_balance_daily report) {
        this.owner = report;
    }

    public ItemClickListener(Bills2 bills) {
        this.owner = bills;
    }

    public ItemClickListener(ItemReportFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView idView = (TextView) view.findViewById(R.id.id);
        // Rows whose layout lacks R.id.id are ignored.
        if (idView == null) return;
        String rowId = idView.getText().toString();
        if (owner instanceof Report9_expenses_balance_daily) {
            Report9_expenses_balance_daily report = (Report9_expenses_balance_daily) owner;
            Intent intent = new Intent(report, Report9_expenses_balance_daily_det.class);
            intent.putExtra("date_", rowId);
            report.startActivity(intent);
        } else if (owner instanceof Bills2) {
            // A row without R.id.f8 passes an empty status.
            TextView status = (TextView) view.findViewById(R.id.f8);
            ((Bills2) owner).openBillEdit(rowId, status != null ? status.getText().toString() : "");
        } else {
            // Only the fragment constructor is left, so this cast holds.
            ItemReportFragment fragment = (ItemReportFragment) owner;
            Intent intent = new Intent(fragment.getActivity(), Bill_edit.class);
            intent.putExtra("TR_ID", rowId);
            intent.putExtra("TR_TYPE", "1");
            fragment.startActivity(intent);
        }
    }
}
