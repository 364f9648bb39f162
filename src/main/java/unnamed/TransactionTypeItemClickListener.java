/*
 * Handles a row tap in a transaction-type list shown in a Dialog owned by a
 * Menu_AppCompatActivity. The row position alone picks the target: positions 2 and 4 go through
 * the activity's openBillScreen, and the others build an Intent to Bill_edit or Info_edit2 with
 * extras describing the chosen type.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.R;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Bill_edit;
import info.zalmenia.inventory.activity.Info_edit2;
import info.zalmenia.inventory.activity.Menu_AppCompatActivity;

public class TransactionTypeItemClickListener implements AdapterView.OnItemClickListener {
    public final Menu_AppCompatActivity activity;
    public final Dialog dialog;

    public TransactionTypeItemClickListener(Menu_AppCompatActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {

        Log.d("tran_type_pos=", String.valueOf(position));
        Intent i;
        // The title view is read for positions 2 to 4.
        TextView selectedText = (TextView) view.findViewById(R.id.title);
        // Positions 2 (transfer) and 4 (expenses) open what openBillScreen opens for them. Any
        // position past 5 starts nothing, but the dialog is still dismissed.
        switch (position) {
            case 2:
            case 4:
                activity.openBillScreen(position, selectedText.getText().toString());
                break;
            case 0:
            case 1:
                // The Intent is built from activity.context and started by the activity itself.
                // TR_TYPE holds the position plus one as a string, so position 1 sends "2".
                i = new Intent(activity.context, Bill_edit.class);
                i.putExtra("TR_TYPE", String.valueOf(position + 1));
                activity.startActivity(i);
                break;
            case 3:
                // Position 3 opens Info_edit2 with the position as an int extra and the tapped
                // row's title text.
                i = new Intent(activity.context, Info_edit2.class);
                i.putExtra("action_type", position);
                i.putExtra("action_text", selectedText.getText().toString());
                activity.startActivity(i);
                break;
            case 5:
                // Position 5 sends the same TR_TYPE "1" as position 0 and adds broken_type_id and
                // item_status_id extras, both set to "1".
                i = new Intent(activity.context, Bill_edit.class);
                i.putExtra("TR_TYPE", String.valueOf(1));
                i.putExtra("broken_type_id", String.valueOf(1));
                i.putExtra("item_status_id", String.valueOf(1));
                activity.startActivity(i);
                break;
        }
        dialog.dismiss();
    }
}
