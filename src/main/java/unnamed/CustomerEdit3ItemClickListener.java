/*
 * Copies a picked suggestion into the group input and, when the picked text is not empty, moves
 * focus to the next input field.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Customer_Det_List_edit3;

public class CustomerEdit3ItemClickListener implements AdapterView.OnItemClickListener {
   public final Customer_Det_List_edit3 activity;
   public final AutoCompleteTextView groupInput;
   public final EditText nextInput;

   public CustomerEdit3ItemClickListener(Customer_Det_List_edit3 activity, AutoCompleteTextView groupInput, EditText nextInput) {
      this.activity = activity;
      this.groupInput = groupInput;
      this.nextInput = nextInput;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The item's toString text is what gets written into the field.
      this.groupInput.setText(parent.getItemAtPosition(position).toString());
      // An item whose text is empty still sets the field, but focus stays where it is.
      if (parent.getItemAtPosition(position).toString().length() > 0) {
         this.nextInput.requestFocus();
      }
   }
}
