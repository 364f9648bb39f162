/*
 * Takes the tapped ReportRow3 and splits on its kind. Kind "1" starts another Account_Tree_Det
 * with the row id as "parent_id" and its name as "p_name", so each tap goes one level deeper. Any
 * other kind, null included, opens showEditDialog with cus id, name, parent name and type name.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Account_Tree_Det;

/** A tree account opens the next level of the tree; a customer row opens its edit dialog. */
public class ItemClickListener8 implements AdapterView.OnItemClickListener {
    public final Account_Tree_Det activity;

    public ItemClickListener8(Account_Tree_Det activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ReportRow3 row = (ReportRow3) parent.getItemAtPosition(position);
        if ("1".equals(row.getKind())) {
            Intent intent = new Intent(activity, Account_Tree_Det.class);
            intent.putExtra("parent_id", row.getId());
            intent.putExtra("p_name", row.getName());
            activity.startActivity(intent);
        } else {
            activity.showEditDialog(row.getCusId(), row.getName(), row.getParentName(), row.getTypeName());
        }
    }
}
