/*
 * Handles a pick from a list dialog and applies it to the field the dialog was opened for, told
 * apart by comparing targetView's id with the activity's cashView and currencyView ids. A cash
 * pick either opens the new-customer editor or writes the chosen cash id into tr_p_temps. A
 * currency pick updates the view and its tag, notifies the activity and sets its reload and dirty
 * flags to 1. The list dialog is dismissed in every case, including after the editor is opened.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class CustomerListEdit5ItemClickListener implements AdapterView.OnItemClickListener {
    public final Customer_Det_List_edit5 activity;
    public final TextView targetView;
    public final ArrayAdapter adapter;
    public final Dialog dialog;

    public CustomerListEdit5ItemClickListener(Customer_Det_List_edit5 activity, TextView targetView, ArrayAdapter adapter, Dialog dialog) {
        this.activity = activity;
        this.targetView = targetView;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long id) {

        if (targetView.getId() == activity.cashView.getId()) {
            // The adapter's last row is the add-new entry: with 5 rows, position 4 opens an empty
            // customer editor with id "0", a formatted zero amount and setting "121".
            if (position == adapter.getCount() - 1) {
                //insert new cust
                activity.showEditCustomerDialog("0", "", "", activity.helper.formatAmount("0"), "", activity.helper.getSetting("121"));

            } else {

                //select exist cust
                targetView.setText(l.getItemAtPosition(position).toString());

                // getCashId reads the text set just above, so setText has to stay before these
                // updates.
                if (Customer_Det_List_edit5.getDocId(activity) == 0) {
                    activity.helper.execSql("update tr_p_temps set cash_id=" + activity.helper.getCashId(targetView.getText().toString()) + " where p_id=" + Customer_Det_List_edit5.getDocId(activity));
                } else {
                    activity.helper.execSql("update tr_p_temps set cash_id=" + activity.helper.getCashId(targetView.getText().toString()));
                }
            }
        } else if (targetView.getId() == activity.currencyView.getId()) {
            targetView.setText(l.getItemAtPosition(position).toString());
            activity.currencyView.setTag(targetView.getText());
            activity.onCurrencyChanged();

            activity.reloadFlag = 1;
            activity.dirtyFlag = 1;
        }

        dialog.dismiss();
    }
}
