/*
 * Fills the group input with the tapped suggestion and closes its dropdown. When the chosen text
 * is not empty, focus moves to the next input field.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Customer_Det_List_edit2;

public class CustomerGroupItemClickListener2 implements AdapterView.OnItemClickListener {
   public final Customer_Det_List_edit2 activity;
   public final AutoCompleteTextView groupInput;
   public final EditText nextInput;

   public CustomerGroupItemClickListener2(Customer_Det_List_edit2 activity, AutoCompleteTextView groupInput, EditText nextInput) {
      this.activity = activity;
      this.groupInput = groupInput;
      this.nextInput = nextInput;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      this.groupInput.setText(parent.getItemAtPosition(position).toString());
      // Setting the text of an AutoCompleteTextView can start filtering again, so the dropdown is
      // closed right after.
      this.groupInput.dismissDropDown();
      // An empty choice keeps focus in the group field.
      if (parent.getItemAtPosition(position).toString().length() > 0) {
         this.nextInput.requestFocus();
      }
   }
}
