/*
 * Saves a new item from the item dialog of Customer_Det_List_edit5. When the typed item type is
 * not in the database, it asks whether to add that type and saves only if isConfirmedB already
 * reports true. A valid save with a non-null mode inserts the item and a zero-price row in one
 * execSqlPair call, updates the activity's state and item name, and notifies the handler. Whenever
 * the type field is valid the dialog closes; otherwise it stays open.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class ItemSaveListener2 implements View.OnClickListener {
    public final Customer_Det_List_edit5 activity;
    public final AutoCompleteTextView itemTypeField;
    public final AlertDialog dialog;
    public final String mode;
    public final EditText itemNameField;
    public final Handler handler;

    public ItemSaveListener2(Customer_Det_List_edit5 activity, AutoCompleteTextView itemTypeField, AlertDialog dialog, String mode, EditText itemNameField, Handler handler) {
        this.activity = activity;
        this.itemTypeField = itemTypeField;
        this.dialog = dialog;
        this.mode = mode;
        this.itemNameField = itemNameField;
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {

        boolean validate = EditTextValidator.isNotEmpty(itemTypeField);
        boolean duplicate = false;

        // Asks for confirmation only when the type is non-blank and has no matching item_type row;
        // the type text is parked in spareText4 for the confirmation handlers.
        if (validate && activity.helper.findItemType(itemTypeField.getText().toString()).getCount() == 0 && itemTypeField.getText().toString().trim().length() > 0) {
            activity.spareText4 = itemTypeField.getText().toString();

            activity.askYesNoConfirmedC(activity.getString(R.string.validation_add_item_type),
                    activity.getString(R.string.validation_add_item_type)
                            + "#" + activity.spareText4,
                    dialog.getContext());

            duplicate = false;
        } else {
            duplicate = true;
        }
        // Without an existing type, saving continues only if the activity's confirmation flag is
        // already set; otherwise the dialog stays open.
        if (!duplicate && !Customer_Det_List_edit5.isConfirmedB(activity)) {
            return;
        }

        if (validate) {
            // A null mode skips the insert but still closes the dialog below.
            if (mode != null) {
                // Single quotes are doubled so user text stays inside the SQL literals
                String query1="insert into items (name,item_type_id) values('" + itemNameField.getText().toString().replace("'", "''")
                        + "',(select b.id from item_type b where b.name='"
                        + itemTypeField.getText().toString().replace("'", "''") + "') )";
                // The price row finds its item_id by name, so it depends on the row from query1
                // existing first. The currency is matched by the text of currencyView's tag, and
                // the sales price starts at 0.
                String query2="insert into "
                        + "item_price (item_id,curr_id,sls_u_price) values((select id from items a where a.name='"
                        + itemNameField.getText().toString().replace("'", "''") + "'),"
                        + "(select b.id from currency b where b.name='"
                        + activity.currencyView.getTag().toString().replace("'", "''") + "'),'0' )";

                activity.helper.execSqlPair(query1,
                        query2);
                // After the insert, spareCount is reset and the activity's A flag is set, and the
                // new name is shown in itemNameView before the handler is told to refresh.
                activity.spareCount = 0;
                Customer_Det_List_edit5.setConfirmedA(activity, true);
                activity.itemNameView.setText(itemNameField.getText().toString());
                handler.sendMessage(handler.obtainMessage());
            }
            dialog.dismiss();

        }
    }
}
