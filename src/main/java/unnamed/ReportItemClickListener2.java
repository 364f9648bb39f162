/*
 * Item click listener that casts each tapped row of ReportFragment2's list to CustomerRecord and
 * hands the row's transaction id and date, together with the fragment's branch name, to the data
 * helper.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

// A row of ReportFragment2 opens its transaction (rows with id "0" are totals and open nothing).
public class ReportItemClickListener2 implements AdapterView.OnItemClickListener {
    public final ReportFragment2 fragment;

    public ReportItemClickListener2(ReportFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CustomerRecord record = (CustomerRecord) parent.getItemAtPosition(position);
        if (!record.getTransactionId().equals("0")) {
            // Dashes are stripped from the date, so a yyyy-MM-dd value is passed on as yyyyMMdd.
            fragment.dataHelper.showTransaction(fragment.getActivity(), record.getTransactionId(),
                    record.getDate().replaceAll("-", ""), fragment.branchName);
        }
    }
}
