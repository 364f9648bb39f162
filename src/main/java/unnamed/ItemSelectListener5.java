/*
 * When a list row is tapped, the row's text becomes the activity's current name in both the view
 * and cusNameText. The amounts and remarks are cleared, the static docMode is set to 1, and the
 * item dialog is opened.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit5;

public class ItemSelectListener5 implements AdapterView.OnItemClickListener {
    public final Customer_Det_List_edit5 activity;

    public ItemSelectListener5(Customer_Det_List_edit5 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.itemNameView.setText(parent.getItemAtPosition(position).toString());
        activity.cusNameText = activity.itemNameView.getText().toString();
        activity.amountPart2 = "";
        activity.remarksText = "";
        activity.amountPart1 = "";
        // docMode is static, so this value is shared by every instance of Customer_Det_List_edit5.
        Customer_Det_List_edit5.docMode = 1;
        activity.showItemDialog(true);
    }
}
