/*
 * Forwards a click on the group icon to Info_edit2.showItemTypePicker with the adapter and group
 * field fixed at construction, so every click opens the picker over the same entries for the same
 * field.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Info_edit2;

/**
 * Icon next to the group field of the add-item dialog: picks the group from a list.
 */
public class AddItemGroupIconListener implements View.OnClickListener {
    public final Info_edit2 activity;
    public final ArrayAdapter<String> adapter;
    public final AutoCompleteTextView groupField;

    public AddItemGroupIconListener(Info_edit2 activity, ArrayAdapter<String> adapter, AutoCompleteTextView groupField) {
        this.activity = activity;
        this.adapter = adapter;
        this.groupField = groupField;
    }

    @Override
    public void onClick(View v) {
        activity.showItemTypePicker(adapter, groupField);
    }
}
