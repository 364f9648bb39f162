/*
 * List click handler for the item balance report. It opens FragmentStatePagerSupport as screen 7
 * with report type 1 for the tapped row's item and branch. It also passes the fragment's date
 * range and group. Before leaving, it saves the list's scroll position.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Frag_Report3_item_balance;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport;

public class ReportItemClickListener5  implements AdapterView.OnItemClickListener {
    public final Frag_Report3_item_balance fragment;
    public ReportItemClickListener5(Frag_Report3_item_balance fragment){
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
        try {
            // The adapter must hold ReportRow3 rows; any other item type throws here and is caught
            // below.
            ReportRow3 data =  (ReportRow3) adapterView.getItemAtPosition(i);

            // an empty date means no date filter
            fragment.fromDate = fragment.fromDate.isEmpty() ? "%" : fragment.fromDate;

            // Both dates are written back to the fragment, so an empty date stays "%" for later
            // clicks too; fromDate "" becomes "%", while a filled toDate passes unchanged.
            fragment.toDate = !fragment.toDate.isEmpty() ? fragment.toDate : "%";

            Intent intent = new Intent(view.getContext(),  FragmentStatePagerSupport.class);
            intent.putExtra("screen_no", "7");
            intent.putExtra("report_type", 1);
            intent.putExtra("item_name", data.getItemName());
            intent.putExtra("br_name", data.getBranchName());
            intent.putExtra("f_date", fragment.fromDate);
            intent.putExtra("t_date", fragment.toDate);
            intent.putExtra("g_id", Frag_Report3_item_balance.getGroupId(fragment));
            intent.putExtra("g_name",Frag_Report3_item_balance.getGroupName(fragment));

            Log.d("lv_click", data.getBranchName() +":"+
                    data.getItemName() +":"+
                    fragment.fromDate+":"+
                    fragment.toDate);

            // The index of the first visible row is saved through the static setSharedValue before
            // the new screen starts.
            Frag_Report3_item_balance.setSharedValue(fragment.listView.getFirstVisiblePosition());
            fragment.startActivity(intent);
        }
        catch (Exception e){
            // Any failure, including a null date field, only prints a stack trace, and no screen
            // opens.
            e.printStackTrace();
        }
    }
}
