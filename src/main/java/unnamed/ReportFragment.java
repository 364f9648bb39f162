/*
 * Fragment that keeps a report page's state in public fields and reacts to its buttons, date picks
 * and search by re-filtering or redrawing an ArrayAdapter-backed list. onCreate must run before
 * the other methods: it creates the DatabaseHelper, kept under the two names helper and db, and
 * sets year, month and day to today. Nearly every action ends in refresh(), which only tells the
 * adapter that its data changed and stops a running swipe animation; nothing here queries the
 * database. Filtering goes through the adapter's own Filter when the adapter implements
 * Filterable. The static helpers take the fragment as an argument so that listener classes can
 * read its date and set its flags through single calls.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import info.zalmenia.inventory.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * A report page of the pager screens: a dated list with a search field, a swipe-to-refresh, an
 * entry dialog (two inputs) and an attachment picker. The page keeps its filter values (dates,
 * key, type) and reloads through its handler.
 */
public class ReportFragment extends Fragment {
    public DatabaseHelper helper;
    public DatabaseHelper db;
    /**
     * Handler() binds to the looper of the thread that constructs the fragment, so posted work
     * runs on that thread.
     */
    public Handler handler = new Handler();
    public ListView listView;
    public ArrayAdapter adapter;
    public ArrayList<String> allItems = new ArrayList<>();
    /**
     * Rows collect here until processItems appends them to allItems and empties this list.
     */
    public ArrayList<String> items = new ArrayList<>();
    public SwipeRefreshLayout swipeRefresh;
    public AutoCompleteTextView autoCompleteField;
    public AutoCompleteTextView itemInput;
    public EditText nextInput;
    public EditText firstInput, secondInput;
    public String firstValue = "", secondValue = "";
    public TextView dateView, dateField;
    public String dateText = "";
    public String fromDate = "", toDate = "";
    public String key = "", groupName = "", imagePath = "";
    /**
     * selectedColumn is set by sortBy; the click handlers use 1 for date, 2 for amount, 3 for
     * remarks and 4 for balance.
     */
    public int type = 0, activeMode = 0, dialogResult = 0, selectedColumn = 0;
    public int year, month, day;
    public boolean isEditing = false, busy = false, dialogConfirmed = false, groupInserted = false;
    public Object currentValue;
    public Selection selection = new Selection();
    /**
     * The listener is handed this fragment while the fields are initialised, which happens before
     * onCreate runs.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new DateFormatListener(this);

    /** The value under the tapped cell. */
    public static class Selection {
        public Object value;
    }

    public static int getYear(ReportFragment f) { return f.year; }
    public static int getMonth(ReportFragment f) { return f.month; }
    public static int getDay(ReportFragment f) { return f.day; }
    public static void setDialogResult(ReportFragment f, boolean value) { f.dialogConfirmed = value; }
    public static void setGroupInserted(ReportFragment f, boolean value) { f.groupInserted = value; }
    public static void setBusy(ReportFragment f, boolean value) { f.busy = value; }
    public static void setImagePathString(ReportFragment f, String value) { f.imagePath = value; }
    public static void reload(ReportFragment f) { f.refresh(); }
    public static void refreshReport(ReportFragment f) { f.refresh(); }
    /**
     * The clicked view is ignored, and the date header always selects column 1.
     */
    public static void handleDateClick(ReportFragment f, View view) { f.sortBy(1); }

    public static void openCamera(ReportFragment f) {
        // Request code 3 comes back with the camera result and code 4 with the gallery result, so
        // a result handler can tell the two apart.
        f.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 3);
    }

    public static void openGallery(ReportFragment f) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        f.startActivityForResult(Intent.createChooser(intent, "Select File"), 4);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new DatabaseHelper(null, getActivity());
        // Both names refer to the same instance, so every call through either of them reaches one
        // helper object.
        db = helper;
        // Month is zero-based, as Calendar returns it (January is 0), which matches what
        // DatePickerDialog expects.
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    /** Reloads the rows (the adapter shows allItems) and ends a running swipe. */
    public void refresh() {
        if (adapter != null) {
            // notifyDataSetChanged only redraws from the adapter's current data, so new rows must
            // already be in its list.
            adapter.notifyDataSetChanged();
        }
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    public void loadReport() { refresh(); }

    /** 1: the whole list again; 2: the filtered rows. */
    public void updateList(int mode) {
        // Mode 1 clears the filter first; every other mode, not only 2, just redraws with the
        // current filter.
        if (mode == 1) filter("");
        refresh();
    }

    public void filter(String text) {
        // With a non-filterable adapter nothing happens. Filter.filter works asynchronously, so
        // the results arrive after this method returns.
        if (adapter instanceof Filterable) {
            ((Filterable) adapter).getFilter().filter(text);
        }
    }

    public void sortBy(int column) {
        // The column is only recorded here, and refresh itself does not reorder any rows.
        selectedColumn = column;
        refresh();
    }

    public void handleAmountClick(View view) { sortBy(2); }
    public void handleBalanceClick(View view) { sortBy(4); }
    public void handleRemarksClick(View view) { sortBy(3); }
    /**
     * String.valueOf turns a null currentValue into the text "null".
     */
    public void handleImageClick(View view) { imagePath = String.valueOf(currentValue); }
    public void handleClick(View view) { refresh(); }

    public void onTextCleared() { filter(""); }
    public void applySelection() { filter(itemInput.getText().toString()); }
    public void applyFlag(View view, boolean flag) { view.setSelected(flag); }
    public void onToggle(View view, boolean expand) { view.setVisibility(expand ? View.VISIBLE : View.GONE); }

    public boolean isInputValid() { return EditTextValidator.isNotEmpty(firstInput); }
    public boolean isValid() { return isInputValid(); }

    public void confirm() {
        // firstInput must exist; a null secondInput gives an empty second value.
        firstValue = firstInput.getText().toString();
        secondValue = secondInput == null ? "" : secondInput.getText().toString();
        loadReport();
    }

    /** The edited entry replaces the first row; a new one is added. */
    public void saveChanges() {
        String value = firstInput.getText().toString();
        // When editing but the list is empty, the code falls through to add, so the typed value
        // becomes row 0 instead of being dropped.
        if (isEditing && !allItems.isEmpty()) {
            allItems.set(0, value);
        } else {
            allItems.add(value);
        }
        // The flag is reset on both paths, so the next save appends unless editing is turned on
        // again.
        isEditing = false;
    }

    public void processItems() {
        // Appends in order and then empties items, so a second call adds nothing again.
        allItems.addAll(items);
        items.clear();
        refresh();
    }

    public void amount_add_btn(View view) {
        // Starts a new entry: the next saveChanges appends rather than replaces.
        isEditing = false;
        if (firstInput != null) firstInput.setText("");
    }

    public void forwardAmount(View view) {
        if (firstInput != null && secondInput != null) secondInput.setText(firstInput.getText());
    }

    public void call(View view) {
        // An empty firstValue dials nothing. The number is taken from firstValue, so confirm must
        // already have filled it; ACTION_DIAL only opens the dialer and does not place the call.
        if (firstValue.length() > 0) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + firstValue)));
        }
    }

    public void help_btn(View view) {
        // The help text is a bundled asset shown in a WebView inside a dialog that has only a
        // close button.
        WebView wv = new WebView(getActivity());
        wv.loadUrl("file:///android_asset/help.html");
        new AlertDialog.Builder(getActivity()).setView(wv).setNegativeButton(getString(R.string.confirm_close), null).show();
    }

    public void emptyAction(View view) { refresh(); }

    public void hideKeyboard() {
        // Needs both an attached activity and a focused view, because the keyboard is closed
        // through that view's window token.
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            ((InputMethodManager) getActivity().getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }
}
