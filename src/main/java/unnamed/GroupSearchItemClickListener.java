/*
 * When a group is picked from a search list, copies its text into the group input, closes that
 * input's dropdown and dismisses the dialog holding the list.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

public class GroupSearchItemClickListener implements AdapterView.OnItemClickListener {
   public final AdapterHelper host;
   public final AutoCompleteTextView groupInput;
   public final Dialog dialog;

   public GroupSearchItemClickListener(AdapterHelper activity, AutoCompleteTextView groupInput, Dialog dialog) {
      this.host = activity;
      this.groupInput = groupInput;
      this.dialog = dialog;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      this.groupInput.setText(parent.getItemAtPosition(position).toString());
      this.groupInput.dismissDropDown();
      // The dialog closes after the text is set, so the choice is already in the input.
      this.dialog.dismiss();
   }
}
