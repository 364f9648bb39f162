/*
 * Holds the state that the customers-by-group page shares with its Date* listeners: the picked
 * year, month and day, the two filter fields and their values, the handler and the progress
 * dialog. onCreate seeds the date with today. The date-set listener writes each pick back into
 * those fields and into whichever filter field has focus. Subclasses reload through refresh()
 * using firstValue and secondValue, and supply each group's rows through loadChildren().
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Base of the expandable customers-by-group page the Date* listeners work on: a from/to filter
 * dialog (firstField/secondField), the group list with its adapter, a progress indicator and the
 * handler that reloads or opens the exported PDF. Loading the groups and their children is up to
 * the page.
 */
public abstract class DateFragment extends Fragment {
    public DatabaseHelper databaseHelper;
    /**
     * Created with the fragment, so listeners can post to it before onCreate; this fragment is
     * passed to it as owner.
     */
    public Handler handler = new OwnerMessageHandler(this);
    public ExpandableListView expandableListView;
    public CustomerLateAdapter adapter;
    public ProgressDialog progressDialog;
    public int year;
    /**
     * Zero-based, as Calendar and DatePicker report it; only the formatted text adds one.
     */
    public int month;
    public int day;
    public EditText firstField;
    public EditText secondField;
    /**
     * Defaults to "%", which in an SQL LIKE pattern matches any text.
     */
    public String firstValue = "%";
    public String secondValue = "%";
    public int confirmFlag = 0;
    public boolean pendingState = false;
    public String reportId = "";

    // A picked date goes into the field that is focused in the filter dialog.
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int y, int m, int d) {
            year = y;
            month = m;
            day = d;
            // Example: m=0, d=5 gives month "01" and day "05"; padding keeps the year-month-day
            // text sortable as a string.
            String date = y + "-" + String.format(Locale.US, "%02d", m + 1) + "-" + String.format(Locale.US, "%02d", d);
            // Only a focused second field gets the date; in every other case, including neither
            // field focused, it goes to the first field.
            if (secondField != null && secondField.hasFocus()) secondField.setText(date);
            else if (firstField != null) firstField.setText(date);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than at field init, because getActivity() is still null before the
        // fragment is attached.
        databaseHelper = new DatabaseHelper(null, getActivity());
        // Seeds the picker state with today, so the first dialog opens on the current day.
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH);
        day = now.get(Calendar.DAY_OF_MONTH);
    }

    public static int getYear(DateFragment f) {
        return f.year;
    }

    public static int getMonth(DateFragment f) {
        return f.month;
    }

    public static int getDay(DateFragment f) {
        return f.day;
    }

    public static CustomerLateAdapter getAdapter(DateFragment f) {
        return f.adapter;
    }

    public static ExpandableListView getExpandableListView(DateFragment f) {
        return f.expandableListView;
    }

    /** Shows or hides the progress indicator. */
    public void refresh(boolean showProgress) {
        if (showProgress) {
            // Created on the first show and reused afterwards; it is cancelable, so the user can
            // dismiss it while loading.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setCancelable(true);
            }
            progressDialog.show();
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    // ---- page-specific loading ----

    /** Reloads the groups with the current filter values (firstValue/secondValue). */
    public abstract void refresh();

    /** The children of one group (by name and currency). */
    public abstract ArrayList<ChildItem> loadChildren(String groupName, String currency);
}
