/*
 * Click handler for an add-item dialog. It first checks the typed item type against the database
 * and, when the type is unknown, asks the activity to confirm adding it. Otherwise it inserts the
 * new item and a price row with curr_id 0 and price '0'. It then passes the name to the activity's
 * row dialog, signals the handler and closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bill_adj;

public class AddItemClickListener4 implements View.OnClickListener {
    public final Bill_adj billActivity;
    public final AutoCompleteTextView itemTypeView;
    public final AlertDialog dialog;
    public final String itemName;
    public final EditText nameEditText;
    public final Handler handler;

    public AddItemClickListener4(Bill_adj billActivity, AutoCompleteTextView itemTypeView, AlertDialog dialog, String itemName, EditText nameEditText, Handler handler) {
        this.billActivity = billActivity;
        this.itemTypeView = itemTypeView;
        this.dialog = dialog;
        this.itemName = itemName;
        this.nameEditText = nameEditText;
        this.handler = handler;
    }

    @Override
    public void onClick(View dialogView) {
        // v controls both stages: when the type field fails this check, there is no lookup, no
        // insert and no dismiss, so the dialog stays open.
        boolean v = EditTextValidator.isNotEmpty(itemTypeView);
        Bill_adj b = billActivity;
        // flag 0 marks an unknown, non-blank type; flag 1 lets the insert go on.
        int flag = 1;
        if (v) {
            if (b.helper.findItemType(itemTypeView.getText().toString()).getCount() == 0) {
                // A type made only of spaces finds no row but is not offered for adding, so flag
                // stays 1 and the insert below runs with a type name that matched no row.
                if (itemTypeView.getText().toString().trim().length() > 0) {
                    // unknown item type: ask the user to add it first
                    billActivity.unusedText = itemTypeView.getText().toString();
                    flag = 0;
                    b = billActivity;
                    // The second argument joins the prompt text and the saved type with '#', so
                    // type Tools gives "<prompt>#Tools".
                    b.confirmAltDialog(billActivity.getString(R.string.validation_add_item_type), billActivity.getString(R.string.validation_add_item_type) + "#" + billActivity.unusedText, dialog.getContext());
                } else {
                    flag = 1;
                }
            }
        } else {
            flag = 1;
        }

        // For an unknown type this stops unless the activity's declined flag is already set; when
        // it is set, the item is inserted even though its type was not found.
        if (flag == 0 && !billActivity.declined)
            return;

        if (v) {
            if ((nameEditText != null)) {

                // single quotes are doubled so names containing them stay valid SQL literals
                String temp = "insert into items (name,item_type_id)" +
                        " values(" + "'" + nameEditText.getText().toString().replace("'", "''") + "'," +
                        "(select b.id from item_type b where b.name='" + itemTypeView.getText().toString().replace("'", "''") + "') )";

                // The price row finds the item by name, so it depends on the row temp creates and
                // is passed second.
                String temp2 = "insert into item_price (item_id,curr_id,sls_u_price)" +
                        " values((select id from items a where a.name='" + nameEditText.getText().toString().replace("'", "''") + "')," +
                        "0,'0' )";

                billActivity.helper.execSqlPair(temp, temp2);

                // Resets the position index and answers the waiting add-item question with Yes;
                // the new name goes into the row dialog.
                billActivity.unusedIndex = 0;
                billActivity.confirmed = true;
                billActivity.dialogItemNameField.setText(nameEditText.getText().toString());

                // The activity fields are set before the message is sent, so whatever handles it
                // later sees the new values.
                handler.sendMessage(handler.obtainMessage());
            }
            // Runs whenever the type field passed, even when nameEditText is null and nothing was
            // inserted.
            dialog.dismiss();
        }

    }
}
