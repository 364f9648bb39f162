/*
 * Adds nothing to AddItemGroupSelectListener; it only passes the Info_edit2 activity and group
 * field to that constructor.
 */
package unnamed;

import android.widget.AutoCompleteTextView;
import info.zalmenia.inventory.activity.Info_edit2;

/**
 * A group picked in the item dialog goes into its group field.
 */
public class ItemGroupSelectListener extends AddItemGroupSelectListener {

    public ItemGroupSelectListener(Info_edit2 activity, AutoCompleteTextView groupField) {
        super(activity, groupField);
    }
}
