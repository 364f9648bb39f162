/*
 * Shared state and static helpers for a transactions page: listeners read and write the public
 * fields, the handler reacts to posted messages, and subclasses implement the row, header, edit
 * and search actions. onCreate must run before anything touches db, since db is created there with
 * the fragment's activity.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * Base of the transactions page the DialogOwner2 listeners work on: the list, its totals, the
 * chosen sort column (transactionList: 1 date, 2 name, 3 amount, 4 remarks), an edit dialog
 * (name/code) and printing. Handler messages: "1" opens the printed PDF, "2" re-sorts the list.
 * What the row clicks and the edit/search do is up to the page.
 */
public abstract class DialogOwner2 extends Fragment {
    public DatabaseHelper db;
    public ListView listView;
    public List<ReportRow2> rows;
    public Totals totals = new Totals();
    public State state = new State();
    public int savedSelection = 0;
    public int transactionList = 0;
    public int reportType = 0;
    public int printOption = 0;
    public int printStyle = 0;
    public int cusId = 0;
    public String customerNo = "";
    public int mode = 0;
    public EditText nameEdit;
    public TextView codeEdit;
    public String tempName = "";
    public String tempCode = "";

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment;
     * msg.obj is compared by its text, so Integer 1 and String "1" act alike, and a null obj (text
     * "null") does nothing.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if ("1".equals(String.valueOf(msg.obj))) {
                // The PDF name is the current reportType's title passed through toFileName, so
                // reportType must not change before the message arrives or a different file is
                // opened.
                db.openPdf(db.toFileName(db.getReportTitle(reportType)) + ".pdf");
            } else if ("2".equals(String.valueOf(msg.obj))) {
                sortRows();
            }
        }
    };

    /** Sum shown under the list. */
    public static class Totals {
        public String amount = "0";
    }

    /** The list's selected position. */
    public static class State {
        public int selection = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        db = new DatabaseHelper(null, getActivity());
    }

    /**
     * Strips the thousands separators before parsing: "1,234.50" gives 1234.5, null or empty gives
     * 0, and other non-numeric text throws NumberFormatException.
     */
    public double amountOf(String amountText) {
        return amountText == null || amountText.length() == 0 ? 0 : Double.parseDouble(amountText.replaceAll(",", ""));
    }

    /** The line printed under the list: the report title and the total. */
    public static String buildFooter(DialogOwner2 owner) {
        // Reads the title and totals.amount at call time, so the totals must be up to date before
        // printing.
        return owner.db.getReportTitle(owner.reportType) + ": " + owner.totals.amount;
    }

    /** Sorts the rows by name when printing for a customer. */
    public static void sortByCustomer(DialogOwner2 owner, String customerNo) {
        // Sorts rows in place with a ReversedStringComparator bound to this owner; when rows is
        // null there is nothing to sort.
        if (owner.rows != null) Collections.sort(owner.rows, new ReversedStringComparator(owner));
    }

    /** The date header: sort by date. */
    public static void handleDateClick(DialogOwner2 owner, View view) {
        // Sorts rows in place with a StringKeyComparator bound to this owner; when rows is null
        // there is nothing to sort.
        if (owner.rows != null) Collections.sort(owner.rows, new StringKeyComparator(owner));
    }

    // ---- page-specific actions ----

    /** Sorts the rows by transactionList and shows them. */
    public abstract void sortRows();

    public abstract void handleImageClick(View view);

    public abstract void handleAmountClick(View view);

    public abstract void handleNameClick(View view);

    public abstract void handleRemarksClick(View view);

    /** Saves the edit dialog's tempName/tempCode. */
    public abstract void applyEdit();

    /** Filters the list while typing. */
    public abstract void applyQuery(String text);

    /** Runs a search in the given mode. */
    public abstract void submitSearch(int mode);
}
