/*
 * On click, runs the search helper on the search box text and hands the results to the bill edit
 * screen as a two-line list adapter.
 */
package unnamed;

import android.view.View;
import android.widget.SimpleAdapter;

import info.zalmenia.inventory.activity.Bill_edit;

public class BillEditSearchClickListener implements View.OnClickListener {

    public final Bill_edit billEdit;

    public BillEditSearchClickListener(Bill_edit billEdit) {
        this.billEdit = billEdit;
    }

    @Override
    public void onClick(View v) {

        String[] strings = new String[]{"id", "name"};
        // In each result row, the "id" value fills text1 and the "name" value fills text2 of the
        // built-in two-line item layout.
        int[] ids = new int[]{android.R.id.text1, android.R.id.text2};
        SimpleAdapter adapter = new SimpleAdapter(billEdit, billEdit.searchHelper.search(billEdit.searchInput.getText().toString()), android.R.layout.simple_list_item_2, strings, ids);
        billEdit.applySearchAdapter(adapter);
    }
}
