package unnamed;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

/** Loads earlier remarks of an item off the UI thread. */
public class ItemRemarkLoader implements Runnable {
    public final int mode;
    public final DatabaseHelper helper;
    public final AutoCompleteTextView nameField;
    public final AutoCompleteTextView remarksField;
    public final Activity activity;
    public final LookupState state;

    public ItemRemarkLoader(int mode, DatabaseHelper helper, AutoCompleteTextView nameField,
                            AutoCompleteTextView remarksField, Activity activity, LookupState state) {
        this.mode = mode;
        this.helper = helper;
        this.nameField = nameField;
        this.remarksField = remarksField;
        this.activity = activity;
        this.state = state;
    }

    /** Mode 14, from the home page's reports entry: the items' stock is brought up to date. */
    public ItemRemarkLoader(int mode, DatabaseHelper helper, Activity activity) {
        this(mode, helper, null, null, activity, null);
    }

    /**
     * Mode 16: the remarks earlier bill rows of the item carried become the suggestions of the
     * remarks field. The query runs here (TaskExecutor thread); the adapter is set on the UI thread.
     */
    @Override
    public void run() {
        if (mode == 14) {
            helper.updateItemStock();
            return;
        }
        state.remarks = helper.getItemRemarks(nameField.getText().toString());
        state.loaded = true;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                remarksField.setAdapter(new ArrayAdapter<>(activity,
                        android.R.layout.simple_dropdown_item_1line, state.remarks));
                remarksField.setThreshold(1);
            }
        });
    }
}
