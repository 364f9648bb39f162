/*
 * Handles a tap in a transaction-type list shown in a dialog. It opens an activity chosen by the
 * tapped position and by whether groupId is "0", passes the type, group id and name as extras, and
 * then closes the dialog. With groupId "0", positions 0 to 5 each open a screen; for any other
 * group only positions 0 to 2 do, and any other position just dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.R;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Bill_edit;
import info.zalmenia.inventory.activity.Bill_move;
import info.zalmenia.inventory.activity.Customer_Det_List_edit;
import info.zalmenia.inventory.activity.Info_edit3;
import info.zalmenia.inventory.activity.item_price_exp;

public class TransTypeItemClickListener implements AdapterView.OnItemClickListener {
    final public DatabaseHelper db;
    final public String groupId;
    final public Context context;
    final public String groupName;
    final public Dialog dialog;



    public TransTypeItemClickListener(DatabaseHelper db, String groupId, Context context, String groupName, Dialog dialog) {
        this.db = db;
        this.groupId = groupId;
        this.context = context;
        this.groupName = groupName;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position,
                            long id) {
        Log.d("tran_type_pos=", String.valueOf(position));
        // The title view is read only for positions 3 and 4 in the groupId "0" branch, where its
        // text is sent as action_text.
        TextView title = (TextView) view.findViewById(R.id.title);

        Intent sintent;
        // Compares strings with equals, so a null groupId throws NullPointerException here.
        if (groupId.equals("0")) {
            if (position == 0 || position == 1) {
                sintent = new Intent(context, Bill_edit.class);

                // TR_TYPE is the position plus one, as text: position 0 sends "1" and position 1
                // sends "2".
                sintent.putExtra("TR_TYPE", String.valueOf(position + 1));
                sintent.putExtra("g_id", groupId);
                sintent.putExtra("g_name", groupName);
                // Only the groupId "0" branch adds back_recyclerview; the path for other groups
                // opens the same screen without it.
                sintent.putExtra("back_recyclerview", 1);
                context.startActivity(sintent);

            } else if (position == 2) {
                sintent = new Intent(context, Bill_move.class);

                // Position 2 sends TR_TYPE "3".
                sintent.putExtra("TR_TYPE", String.valueOf(position + 1));
                sintent.putExtra("g_id", groupId);
                sintent.putExtra("g_name", groupName);
                context.startActivity(sintent);

            } else if (position == 3) {
                sintent = new Intent(context, Info_edit3.class);

                sintent.putExtra("action_type", 1);
                sintent.putExtra("action_text", title.getText().toString());
                context.startActivity(sintent);
            } else if (position == 4) {
                sintent = new Intent(context, item_price_exp.class);
                sintent.putExtra("action_id", 2);
                // Unlike position 3, this passes the CharSequence itself rather than a String, so
                // the receiver reads it as a CharSequence extra.
                sintent.putExtra("action_text", title.getText());
                context.startActivity(sintent);
            } else if (position == 5) {
                // This screen is opened with no extras.
                sintent = new Intent(context, Customer_Det_List_edit.class);

                context.startActivity(sintent);

            }
        } else if (position == 0 || position == 1) {
            sintent = new Intent(context, Bill_edit.class);

            sintent.putExtra("TR_TYPE", String.valueOf(position + 1));
            sintent.putExtra("g_id", groupId);
            sintent.putExtra("g_name", groupName);
            context.startActivity(sintent);
        } else if (position == 2) {
            sintent = new Intent(context, Bill_move.class);

            sintent.putExtra("TR_TYPE", String.valueOf(position + 1));
            sintent.putExtra("g_id", groupId);
            sintent.putExtra("g_name", groupName);
            context.startActivity(sintent);
        }else{
            // Other positions start nothing, so the dialog closes here and the method returns
            // before the shared dismiss below.
            dialog.dismiss();
            return;
        }

        // Reached after every branch above, including a "0" group with a position above 5, which
        // starts nothing but still closes the dialog.
        dialog.dismiss();
    }
    }
