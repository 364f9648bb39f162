/*
 * Handles a pick from the source-name list on the move screen. It writes the chosen item's text
 * into the from field and moves focus to the to field. It then rebuilds the name adapters and the
 * hint, and sets saveState to 1.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Bill_move;

public class BillMoveItemClickListener implements AdapterView.OnItemClickListener {
    public final Bill_move billMove;

    public BillMoveItemClickListener(Bill_move bill_move) {
        this.billMove = bill_move;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        billMove.fromNameView.setText(adapterView.getItemAtPosition(i).toString());
        billMove.toNameView.requestFocus();
        billMove.setupNameAdapters();
        billMove.updateHint();
        billMove.saveState = 1;
    }
}
