package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bill_edit;

public class BillEditRetryListener implements DialogInterface.OnClickListener {
    public final Bill_edit activity;

    public BillEditRetryListener(Bill_edit bill_edit) {
        activity = bill_edit;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Reruns saveBill with status 2 and the bill type. Any exception shows a long
            // SQL error toast.
            activity.saveBill(2, Bill_edit.getTrType(activity));
        } catch (Exception ex) {

            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sql_error), 1).show();
        }
    }
}
