/*
 * Opens the group picker for a Bill_edit activity. It sets picker mode 1, gives the activity a new
 * spinner adapter of group names from the database, repopulates its groups and then shows the
 * picker.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;

import info.zalmenia.inventory.activity.Bill_edit;

/**
 * Responds to the event when the group spinner is clicked in Bill_edit activity.
 */
public class BillEditSpinnerListener implements View.OnClickListener {
    // the owner Bill_edit object
    public final Bill_edit billEdit;

    /**
     * Creates a new {@code BillEditSpinnerListener} object with the specified {@code Bill_edit}
     * object. 
     */
    public BillEditSpinnerListener(Bill_edit bill_edit) {
        billEdit = bill_edit;
    }

    @Override
    public void onClick(View view) {
        // The mode is set first, so it is already in place when the adapter is replaced and the
        // picker is shown.
        billEdit.pickerMode = 1;          
        // A new adapter is built on each click, so the group names match the database at that
        // moment.
        Bill_edit.setSpinnerAdapter(billEdit, new ArrayAdapter<String>(billEdit,
                android.R.layout.simple_spinner_dropdown_item,
                billEdit.dbHelper.getGroupNames()) );
        billEdit.dbHelper.populateGroups(billEdit);
        // show popup list of groups
        billEdit.showGroupPicker(Bill_edit.getGroupName(billEdit), billEdit.groupView);
    }
}
