/*
 * Dialog confirm handler that deletes the activity's current transaction and resets its edit form
 * to an empty entry dated today, back in add mode.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DeleteTransactionListener2 implements DialogInterface.OnClickListener {
    public final Customer_Det_List_edit activity;

    public DeleteTransactionListener2(Customer_Det_List_edit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Id 0 is the state the reset below leaves behind; with it nothing is deleted or
            // reset.
            if (Customer_Det_List_edit.getTransactionId(activity) != 0) {
                activity.dbHelper.execSql("delete from transactions  where id='"
                        + Customer_Det_List_edit.getTransactionId(activity) + "'");

                activity.amountField.setText(null);
                Calendar cal = Calendar.getInstance();
                // The date text uses dd-MM-yyyy with an English locale; year, month and day are
                // also stored separately, and Calendar.MONTH is zero-based, so March is stored as
                // 2.
                SimpleDateFormat dft = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

                activity.dateField.setText(dft.format(cal.getTime()));
                Customer_Det_List_edit.setYear(activity, cal.get(Calendar.YEAR));
                Customer_Det_List_edit.setMonth(activity, cal.get(Calendar.MONTH));
                Customer_Det_List_edit.setDay(activity, cal.get(Calendar.DAY_OF_MONTH));
                activity.noteField.setText(null);
                activity.actionButton.setText(activity.getString(R.string.btn_add));
                // Clearing the id together with the btn_add label puts the form in add mode before
                // the list is refreshed; any exception is dropped, leaving the form as far as it
                // got.
                Customer_Det_List_edit.setTransactionId(activity, 0);
                activity.refreshList();
            }
        } catch (Exception ex) {
        }
    }
}
