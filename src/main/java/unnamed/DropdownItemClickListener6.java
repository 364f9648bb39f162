/*
 * Handles a pick from an autocomplete dropdown by copying the chosen item's text into the field,
 * closing the dropdown and, for non-empty text, moving focus to the next field.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

public class DropdownItemClickListener6 implements AdapterView.OnItemClickListener {
	public final DatabaseHelper activity;
	public final AutoCompleteTextView dropdown;
	public final AutoCompleteTextView nextView;
	
	public DropdownItemClickListener6(DatabaseHelper activity, AutoCompleteTextView dropdown, AutoCompleteTextView nextView) {
		this.activity=activity;
		this.dropdown=dropdown;
		this.nextView=nextView;
	}
	
	public void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {
        dropdown.setText(parent.getItemAtPosition(position).toString());
        dropdown.dismissDropDown();
        // An item whose toString is empty leaves focus on this field, so a blank choice does not
        // advance to the next one.
        if (parent.getItemAtPosition(position).toString().length() > 0) {
       	 nextView.requestFocus();
        }          
    }

}
