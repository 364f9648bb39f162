/*
 * Abstract support fragment holding the shared state of a dated amount list: a DatabaseHelper,
 * today's date fields, the entry list and adapter, and a main-thread handler. onCreate fills year,
 * month and day, so the date getters give today's date only after it runs. Subclasses supply
 * adding, empty-click handling, export text and what follows an export, which the handler triggers
 * when a message carrying "1" arrives. The static helpers let listeners read the date parts, the
 * button listener and the footer, and sort rows.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import info.zalmenia.inventory.R;

/**
 * Base of the dated amount-list page the Amount* listeners work on: entries (SortableItem rows)
 * with a date field, sorting, help and paging; loading and exporting the rows is up to the page.
 */
public abstract class AmountActivity extends Fragment {
    public DatabaseHelper db;
    // "1": the list export (ListLoadRunnable) is done.
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // String.valueOf turns a null obj into "null", so a message without an object is
            // ignored rather than throwing.
            if ("1".equals(String.valueOf(msg.obj))) onListExported();
        }
    };
    public AlertDialog dialog;
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickedListener(this);
    public TextView dateView;
    public String dateText = "";
    public int year;
    public int month;
    public int day;

    public ListView Request2;
    public SearchableListAdapter adapter;
    public List<SortableItem> entries = new ArrayList<>();
    public String reportKey = "";
    public int sortFlag = 0;
    public CalcActivity.OnButtonClickListener buttonListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        db = new DatabaseHelper(null, getActivity());
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        // Calendar months count from 0, so month holds 0 for January, the same base
        // DatePickerDialog uses.
        month = now.get(Calendar.MONTH);
        day = now.get(Calendar.DAY_OF_MONTH);
        // Left null when the hosting activity does not implement the interface, so
        // getButtonListener can return null.
        if (getActivity() instanceof CalcActivity.OnButtonClickListener) {
            buttonListener = (CalcActivity.OnButtonClickListener) getActivity();
        }
    }

    public static int getYear(AmountActivity f) {
        return f.year;
    }

    public static int getMonth(AmountActivity f) {
        return f.month;
    }

    public static int getDay(AmountActivity f) {
        return f.day;
    }

    public static CalcActivity.OnButtonClickListener getButtonListener(AmountActivity f) {
        return f.buttonListener;
    }

    /** Sorts the rows by their image-path/value column, highest first. */
    public static void sortItems(AmountActivity f, List<SortableItem> rows) {
        Collections.sort(rows, Collections.reverseOrder(new ValueComparator(f)));
    }

    /** The footer line of an export: the page's date. */
    public static String getFooter(AmountActivity f) {
        // Returns dateText as it stands, which stays at its initial value until a date is chosen.
        return f.dateText;
    }

    public void help_btn(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        WebView webView = new WebView(getActivity());
        // JavaScript is enabled for the bundled help page loaded from the app's assets.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/help.html");
        builder.setView(webView);
        builder.setNegativeButton(getString(R.string.confirm_close), new NoOpDialogListenerYxa(this));
        builder.show();
    }

    // ---- page-specific actions ----

    public abstract void amount_add_btn(View view);

    public abstract void onEmptyClicked(View view);

    /** Shows or shares the exported list. */
    public abstract void onListExported();

    /** The rows as export text. */
    public abstract String buildRows(List<SortableItem> rows);
}
