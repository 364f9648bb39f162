/*
 * Deletes a category from Cat_Det_List_edit by the name shown in pageName, then refreshes the
 * list.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Cat_Det_List_edit;

/**
 * "Yes" on the delete question: removes the category row and reloads the list.
 */
public class DeleteConfirmListener6 implements DialogInterface.OnClickListener {
    public final Cat_Det_List_edit activity;
    public final TextView pageName;

    public DeleteConfirmListener6(Cat_Det_List_edit activity, TextView pageName) {
        this.activity = activity;
        this.pageName = pageName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Matches on name rather than an id, so every categ row with exactly that name is removed;
        // errors are not caught.
        activity.dbHelper.execSql("delete from categ where name = ?", new Object[]{pageName.getText().toString()});
        activity.refreshList();
    }
}
