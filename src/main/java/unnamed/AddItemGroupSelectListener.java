package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Info_edit2;

/**
 * A group picked in the item dialog goes into its group field.
 */
public class AddItemGroupSelectListener implements AdapterView.OnItemClickListener {
    public final Info_edit2 activity;
    public final AutoCompleteTextView groupField;

    public AddItemGroupSelectListener(Info_edit2 activity, AutoCompleteTextView groupField) {
        this.activity = activity;
        this.groupField = groupField;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        groupField.setText(parent.getItemAtPosition(position).toString());
        groupField.dismissDropDown();
    }
}
