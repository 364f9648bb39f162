/*
 * Item-click handler for Info_edit2's group list dialog: it writes the picked entry into the group
 * field and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Info_edit2;

/**
 * A group picked in the group list dialog goes into the field and closes the list.
 */
public class ItemTypeSelectListener implements AdapterView.OnItemClickListener {
    public final Info_edit2 activity;
    public final AutoCompleteTextView groupField;
    public final Dialog dialog;

    public ItemTypeSelectListener(Info_edit2 activity, AutoCompleteTextView groupField, Dialog dialog) {
        this.activity = activity;
        this.groupField = groupField;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item's toString is used, so the list may hold any object whose toString is
        // the group text; setting the text also fires any watchers on the field.
        groupField.setText(parent.getItemAtPosition(position).toString());
        dialog.dismiss();
    }
}
