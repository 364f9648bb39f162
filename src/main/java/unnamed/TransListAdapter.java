/*
 * DocumentListAdapter whose open() starts the journal editor Customer_Det_List_edit4 for the
 * tapped entry.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Rows of the paged journal report (kind 1): one RowViewHolder per entry; tapping a row opens
 * the entry (p_id) in the journal editor.
 */
public class TransListAdapter extends DocumentListAdapter {

    public TransListAdapter(Activity activity, DatabaseHelper helper, int kind) {
        super(activity, helper, kind);
    }

    @Override
    public void open(ListItem item) {
        // The target is named by a class-name string, so renaming that activity is not caught at
        // compile time.
        Intent intent = new Intent().setClassName(activity, "info.zalmenia.inventory.activity.Customer_Det_List_edit4");
        intent.putExtra("P_ID", String.valueOf(item.getId()));
        intent.putExtra("back_edit", 1);
        activity.startActivity(intent);
    }
}
