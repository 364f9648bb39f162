/*
 * Runnable whose mode, fixed at construction, picks one job. Mode 17 regroups the digits of an
 * amount field, and mode 14 refreshes item stock. Modes 2 and 4 load customer names and recent
 * remarks into voucher fields, and any other mode loads one item's past remarks. Database reads
 * run on the calling thread, and adapters are set through runOnUiThread. The shared LookupState
 * receives the loaded flag and, on the item path, the remark list. Each constructor fills only the
 * fields its mode reads.
 */
package unnamed;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

/** Loads earlier remarks of an item off the UI thread. */
public class ItemRemarkLoader implements Runnable {
    /**
     * Decides the branch in run(); values other than 2, 4, 14 and 17 take the item-remarks path.
     */
    public final int mode;
    public final DatabaseHelper helper;
    public final AutoCompleteTextView nameField;
    public final AutoCompleteTextView remarksField;
    public final Activity activity;
    /**
     * Shared with the screen that created the loader; null for mode 14, which never touches it.
     */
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

    /** The voucher screen's second name field (modes 2 and 4). */
    public AutoCompleteTextView secondField;

    /**
     * Modes 2 and 4, the journal voucher dialogs: customer names for both name fields and earlier
     * remarks for the remarks field.
     */
    public ItemRemarkLoader(int mode, DatabaseHelper helper, AutoCompleteTextView nameField, AutoCompleteTextView secondField,
                            AutoCompleteTextView remarksField, Activity activity, android.widget.LinearLayout layout,
                            android.widget.Button button, LookupState state) {
        this(mode, helper, nameField, remarksField, activity, state);
        this.secondField = secondField;
    }

    public ItemRemarkLoader(int mode, DatabaseHelper helper, AutoCompleteTextView nameField, AutoCompleteTextView secondField,
                            AutoCompleteTextView remarksField, Activity activity, android.widget.LinearLayout layout,
                            int actionMode, android.widget.Button button, LookupState state) {
        this(mode, helper, nameField, secondField, remarksField, activity, layout, button, state);
    }

    /** The amount field mode 17 regroups (ThousandsSeparatorWatcher). */
    public android.widget.EditText amountField;

    /** Mode 17: the typed amount is regrouped with thousands separators ("1234.5" -> "1,234.5"). */
    public ItemRemarkLoader(int mode, android.widget.EditText amountField, LookupState state) {
        // Every field except state is null, so only the mode 17 branch can run on such an
        // instance.
        this(mode, null, null, null, null, state);
        this.amountField = amountField;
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
        if (mode == 17) {
            final String text = amountField.getText().toString();
            // Commas are stripped first, so earlier grouping does not block the match.
            String plain = text.replaceAll(",", "");
            // The pattern allows 1 to 18 digits, so the whole part always fits a long, followed by
            // an optional dot and any digits. Text such as "-5", "", ".5" or letters stops here
            // unchanged.
            if (!plain.matches("\\d{1,18}(\\.\\d*)?")) {
                return;
            }
            int dot = plain.indexOf('.');
            String whole = dot >= 0 ? plain.substring(0, dot) : plain;
            // Only the whole part is regrouped, and the dot and fraction are appended as typed:
            // "1234567.50" gives "1,234,567.50". The parse drops leading zeros, so "007" becomes
            // "7".
            final String formatted = String.format(java.util.Locale.ENGLISH, "%,d", Long.parseLong(whole)) + (dot >= 0 ? plain.substring(dot) : "");
            if (!formatted.equals(text)) {
                // Only a changed text is written back, so the watcher's next round ends here.
                amountField.post(new Runnable() {
                    @Override
                    public void run() {
                        amountField.setText(formatted);
                        // The cursor is placed at the end, because the new text's length differs
                        // from what was typed.
                        amountField.setSelection(formatted.length());
                    }
                });
            }
            return;
        }
        if (mode == 14) {
            // Only the stock update runs; this mode touches no UI and no state.
            helper.updateItemStock();
            return;
        }
        if (mode == 2 || mode == 4) {
            // Up to 200 distinct non-empty remarks, newest id first; the query runs on this
            // thread.
            final java.util.List<String> remarks = helper.namesOf("select distinct remarks from transactions where ifnull(remarks, '') <> '' order by id desc limit 200", null);
            // loaded is set here, before the adapters below are attached on the UI thread.
            state.loaded = true;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (AutoCompleteTextView field : new AutoCompleteTextView[]{nameField, secondField}) {
                        if (field != null) {
                            // getCustomerNames is called inside the UI runnable, once for each
                            // non-null field, so that lookup runs on the UI thread.
                            field.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_dropdown_item_1line, helper.getCustomerNames()));
                            // Threshold 1 shows suggestions from the first typed character.
                            field.setThreshold(1);
                        }
                    }
                    if (remarksField != null) {
                        remarksField.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, remarks));
                        remarksField.setThreshold(1);
                    }
                }
            });
            return;
        }
        // The default path reads the item name from nameField on this thread and stores the
        // remarks in state before marking it loaded.
        state.remarks = helper.getItemRemarks(nameField.getText().toString());
        state.loaded = true;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // state.remarks is read when the UI runnable executes, not captured at load time.
                remarksField.setAdapter(new ArrayAdapter<>(activity,
                        android.R.layout.simple_dropdown_item_1line, state.remarks));
                remarksField.setThreshold(1);
            }
        });
    }
}
