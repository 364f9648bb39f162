/*
 * Positive-button handler that deletes the transaction currently loaded in the
 * Customer_Det_List_edit2 form and resets the form to add mode. A stored transaction id of 0 means
 * nothing is loaded, so nothing happens. After the delete, the amount and remarks are cleared, the
 * date is set to today, the button label is reset to "add", the stored id is set back to 0, and
 * the list is reloaded. Any exception is swallowed.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CustomerTransactionDeleteListener implements DialogInterface.OnClickListener {
    public final Customer_Det_List_edit2 activity;

    public CustomerTransactionDeleteListener(Customer_Det_List_edit2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (Customer_Det_List_edit2.getTransactionId(activity) != 0) {
                activity.database.execSql("delete from transactions  where id='"
                        + Customer_Det_List_edit2.getTransactionId(activity) + "'");

                activity.amountField.setText(null);
                Calendar c = Calendar
                        .getInstance();
                // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
                SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy",
                        Locale.ENGLISH);
                String formattedDate = df.format(c.getTime());
                activity.dateField.setText(formattedDate);
                Customer_Det_List_edit2.setYear(activity, c.get(Calendar.YEAR));
                // Calendar.MONTH is zero-based, so the stored month is one less than the month
                // shown in dateField; other code reading it has to add 1.
                Customer_Det_List_edit2.setMonth(activity, c.get(Calendar.MONTH));
                Customer_Det_List_edit2.setDay(activity, c.get(Calendar.DAY_OF_MONTH));
                activity.remarksField.setText(null);
                activity.addButton.setText(activity.getString(R.string.btn_add));
                // Resetting the id to 0 means a second click on this button deletes nothing more.
                Customer_Det_List_edit2.setTransactionId(activity, 0);
                activity.reloadList();
            }
        } catch (Exception e) {
        }
    }
}
