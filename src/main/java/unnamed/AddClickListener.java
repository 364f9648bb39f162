/*
 * Bound to one row's ViewHolder, it reads that row's id and name when clicked and passes them as
 * g_id and g_name to Customer_Det_List_edit4 with TR_TYPE "5".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

/**
 * The add icon of a customer row: opens the transaction screen for that customer.
 */
public class AddClickListener implements View.OnClickListener {
    public final SelectableRowAdapter adapter;
    public final SelectableRowAdapter.ViewHolder holder;

    public AddClickListener(SelectableRowAdapter adapter, SelectableRowAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, Customer_Det_List_edit4.class);
        intent.putExtra("TR_TYPE", "5");
        // Values are read from the holder's views at click time, so a recycled holder sends
        // whichever row it is showing now.
        intent.putExtra("g_id", holder.idView.getText().toString());
        intent.putExtra("g_name", holder.nameView.getText().toString());
        adapter.context.startActivity(intent);
    }
}
