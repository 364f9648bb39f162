/*
 * Holds the shared state of a customer page and its ClickHandler listeners. onCreate builds the
 * database helper and sets the date to today. The listeners read the date, confirmation and load
 * state through the static accessors. Yes/no questions go through CalcActivity.askAndWait, and the
 * answer stays in confirmed. Subclasses supply click handling and loading, and loadData reports
 * back through the handler it is given.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Base of the customer page the ClickHandler listeners work on: customer id, date, the pending
 * new group and its yes/no confirmation, a load state and the page's dialogs. What a click does
 * and how the page loads is up to the page.
 */
public abstract class ClickHandler extends Fragment {
    public DatabaseHelper dBManager;
    public String customerId = "";
    public String newGroupName = "";
    public boolean confirmed = false;
    /**
     * 0 until setState changes it; the pages decide what the other values mean.
     */
    public int state = 0;
    public int year;
    public int month;
    public int day;
    public AlertDialog dialog;
    public Dialog progressDialog;

    // A picked date becomes the page's date.
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int y, int m, int d) {
            // Unlike CalcActivity's listener this one doesn't refresh anything; the new date is
            // seen only when the page next reads the getters. The month stays zero-based.
            year = y;
            month = m;
            day = d;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs a non-null activity, which holds during onCreate; dBManager is null before then.
        dBManager = new DatabaseHelper(null, getActivity());
        // The default time zone decides which day counts as today.
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH);
        day = now.get(Calendar.DAY_OF_MONTH);
    }

    public static int getYear(ClickHandler f) {
        return f.year;
    }

    public static int getMonth(ClickHandler f) {
        return f.month;
    }

    public static int getDay(ClickHandler f) {
        return f.day;
    }

    /**
     * False until a question has been answered Yes, and false again after a No.
     */
    public static boolean isConfirmed(ClickHandler f) {
        return f.confirmed;
    }

    public static int getState(ClickHandler f) {
        return f.state;
    }

    public static void setState(ClickHandler f, int state) {
        f.state = state;
    }

    /**
     * Asks a yes/no question and waits for the answer in a nested message loop; the answer is
     * kept in confirmed.
     */
    public boolean showConfirmDialog(String title, String message, Context context) {
        // Shares CalcActivity's waiting logic, with a ConfirmHandler bound to this page as the
        // loop breaker.
        confirmed = CalcActivity.askAndWait(new ConfirmHandler(this), title, message, context);
        return confirmed;
    }

    // ---- page-specific actions ----

    public abstract void handleClick(View view);

    /** Loads the page's data and tells the handler when done. */
    public abstract void loadData(Handler done);
}
