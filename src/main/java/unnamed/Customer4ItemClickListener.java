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
	// Text is set before loadNameSuggestions runs, so the lookup sees the chosen value in
	// fromNameField.
	listEdit.fromNameField.setText(adapterview.getItemAtPosition(i).toString());
	listEdit.amountField.requestFocus();
	listEdit.loadNameSuggestions();
	listEdit.amountField.selectAll();
}
}
