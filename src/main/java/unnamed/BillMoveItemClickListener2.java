/*
 * Reacts to a name picked in a Bill_move suggestion list: it writes the name into the activity's
 * toNameView and moves focus to billNoEdit. It then rebuilds the name adapters, sets saveState to
 * 1 and updates the hint.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Bill_move;

public class BillMoveItemClickListener2 implements AdapterView.OnItemClickListener {
    public final Bill_move activity;

    public BillMoveItemClickListener2(Bill_move activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        activity.toNameView.setText(parent.getItemAtPosition(position).toString());
        activity.billNoEdit.requestFocus();
        activity.setupNameAdapters();
        activity.saveState = 1;
        activity.updateHint();
    }
}
