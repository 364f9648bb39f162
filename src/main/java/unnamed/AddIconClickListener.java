/*
 * Finds the entry's index in the adapter's titles by matching its title, picks the target screen
 * from that index, and starts it with the adapter's filter values as the group.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_adj;
import info.zalmenia.inventory.activity.Bill_edit;
import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

/**
 * The add icon beside a main-page grid entry opens a new document of that entry: a sales or
 * purchase bill, a journal voucher, or a stock adjustment.
 */
public class AddIconClickListener implements View.OnClickListener {
    public final RoomAdapter adapter;
    public final ActionItem item;

    public AddIconClickListener(RoomAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Matching is by title text, so the first equal title wins; a title missing from the array
        // gives -1 and nothing opens.
        int position = java.util.Arrays.asList(adapter.titles).indexOf(item.getTitle());
        Intent intent;
        if (position == 1 || position == 3) {
            intent = new Intent(adapter.context, Bill_edit.class);
            // Index 1 opens a bill with TR_TYPE "1" and index 3 a bill with "2"; index 5 passes no
            // TR_TYPE.
            intent.putExtra("TR_TYPE", position == 1 ? "1" : "2");
        } else if (position == 5) {
            intent = new Intent(adapter.context, Customer_Det_List_edit4.class);
        } else if (position == 7) {
            intent = new Intent(adapter.context, Bill_adj.class);
            intent.putExtra("TR_TYPE", "4");
        } else {
            // Every other index, including -1, starts nothing.
            return;
        }
        // filterMode and filterValue go out as the group id and name the new screen is opened for.
        intent.putExtra("g_id", adapter.filterMode);
        intent.putExtra("g_name", adapter.filterValue);
        adapter.context.startActivity(intent);
    }
}
