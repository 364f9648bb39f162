package unnamed;

import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

public class Customer4ItemClickListener
    implements AdapterView.OnItemClickListener
{
	public final Customer_Det_List_edit4 listEdit;

public Customer4ItemClickListener(Customer_Det_List_edit4 customer_det_list_edit4)
{
	listEdit = customer_det_list_edit4;
}

public void onItemClick(AdapterView adapterview, View view, int i, long l)
{
	// Text is set before onSelectionChanged runs, so the callback sees the chosen value if it
	// reads selectionText.
	listEdit.selectionText.setText(adapterview.getItemAtPosition(i).toString());
	listEdit.nextField.requestFocus();
	listEdit.onSelectionChanged();
	listEdit.nextField.selectAll();
}
}
