/*
 * On click, looks up item names matching the current text of the Bill_move item-name field and
 * shows them in a suggestion dialog through a spinner drop-down adapter.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;

import info.zalmenia.inventory.activity.Bill_move;

public class BillMoveListener2 implements View.OnClickListener
{
    public final Bill_move billMove;

    public BillMoveListener2(Bill_move billMove)
    {
        this.billMove = billMove;
    }

    public void onClick(View v) {
        ArrayAdapter actadapter = new ArrayAdapter(billMove, android.R.layout.simple_spinner_dropdown_item,
                billMove.dataManager.searchItemNames(billMove.itemNameEdit.getText().toString()));
        billMove.showSuggestionDialog(actadapter);
    }
}
