/*
 * Runnable that refills the owner's list view using a query built from its filter value and its
 * converted selection. It then sends the owner's UI handler a message whose obj is "1".
 */
package unnamed;

import android.os.Message;

public class CategoryListRefresher implements Runnable {
    public final DropDownHost owner;

    public CategoryListRefresher(DropDownHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dbHelper.fillListView(
            owner.listView,
            owner.dbHelper.buildQuery(owner.filterValue),
            owner.convertSelection(owner.selection.value),
            owner.listOptions
        );
        // The message is sent only after fillListView returns; if filling throws, no message is
        // sent.
        Message message = new Message();
        message.obj = "1";
        owner.uiHandler.sendMessage(message);
    }
}
