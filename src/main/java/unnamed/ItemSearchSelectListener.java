/*
 * One listener serving two screens: the constructor used sets exactly one of activity and billAdj,
 * and onItemClick sends the picked name to that screen.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Bill_adj;
import info.zalmenia.inventory.activity.Bill_move;

/** An item picked in the search field opens the row dialog for it. */
public class ItemSearchSelectListener implements AdapterView.OnItemClickListener {
    public final Bill_move activity;
    public final Bill_adj billAdj;

    public ItemSearchSelectListener(Bill_move activity) {
        this.activity = activity;
        this.billAdj = null;
    }

    public ItemSearchSelectListener(Bill_adj billAdj) {
        this.activity = null;
        this.billAdj = billAdj;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = ((ReportRow3) parent.getItemAtPosition(position)).getName();
        // billAdj is checked first. For Bill_adj the row name goes to selectItemByCode, and for
        // Bill_move the same name goes to selectItemByName.
        if (billAdj != null) {
            billAdj.selectItemByCode(name);
        } else {
            activity.selectItemByName(name);
        }
    }
}
