/*
 * Removes a currency price row from the database and from the adapter's groups in place, then
 * notifies the adapter, so the list updates without a reload.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * "Yes" of the currency price delete prompt: deletes the price row (currency_price id) and takes
 * it out of the list.
 */
public class DeleteConfirmYesListener implements DialogInterface.OnClickListener {
    public final DeleteConfirmClickListener source;

    public DeleteConfirmYesListener(DeleteConfirmClickListener source) {
        this.source = source;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ItemAdapter2 adapter = source.owner;
        // A new DatabaseHelper is built from the adapter's context for this one statement.
        new DatabaseHelper(null, ItemAdapter2.getContext(adapter)).execSql("delete from currency_price where id = ?",
                source.item.getId());
        // Every group is checked because the listener holds no group reference; groups without the
        // item are unchanged.
        for (ReportRow group : adapter.allGroups) {
            group.getChildren().remove(source.item);
        }
        adapter.notifyDataSetChanged();
    }
}
