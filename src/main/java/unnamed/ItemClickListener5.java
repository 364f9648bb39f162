/*
 * Chooses by the tapped record's F6 value. When it is "1", it starts Account_Tree_Det with the
 * record id as "parent_id" and F1 as "p_name". Any other value, null included, opens the edit
 * dialog with F7, F1, F5 and F2 in that order.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Account_Tree_Det;
import info.zalmenia.inventory.activity.Account_Tree_Main;

/** A tree account opens its children in Account_Tree_Det; a customer row opens its edit dialog. */
public class ItemClickListener5 implements AdapterView.OnItemClickListener {
    public final Account_Tree_Main activity;

    public ItemClickListener5(Account_Tree_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CustomerRecord record = (CustomerRecord) parent.getItemAtPosition(position);
        // The constant goes first so a null F6 falls to the edit dialog instead of throwing.
        if ("1".equals(record.getF6())) {
            Intent intent = new Intent(activity, Account_Tree_Det.class);
            intent.putExtra("parent_id", record.getId());
            intent.putExtra("p_name", record.getF1());
            activity.startActivity(intent);
        } else {
            activity.showEditAccountDialog(record.getF7(), record.getF1(), record.getF5(), record.getF2());
        }
    }
}
