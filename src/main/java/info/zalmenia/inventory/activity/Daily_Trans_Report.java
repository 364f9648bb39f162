/*
 * Lists account journal entries read through DatabaseHelper and offers a footer total, a
 * date-range search, a text filter, sorting on the amount and reference headers, and printing to a
 * PDF. Loading and printing run on worker threads. Those threads fill shared fields such as
 * currentItems, total and reportTitle, then post a string code to messageHandler, which finishes
 * the work on the main thread and hides the progress dialog. The date range depends on filterMode
 * and searchMode together: loadData clears filterMode whenever searchMode is 0, so the range only
 * takes effect while searchMode is non-zero.
 */
package info.zalmenia.inventory.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import info.zalmenia.inventory.R;
import unnamed.CustomerRecord;
import unnamed.DailyTransCancelListener;
import unnamed.DailyTransFilterClickListener;
import unnamed.DailyTransItemClickListener;
import unnamed.DailyTransReportResetListener;
import unnamed.DailyTransSearchListener;
import unnamed.DailyTransSortTask;
import unnamed.DailyTransWebViewClient;
import unnamed.DatabaseHelper;
import unnamed.FromDateSetListener;
import unnamed.ItemListAdapter3;
import unnamed.NoOpReportDialogListener;

/**
 * Account transactions report: the journal entries (reference, date, amount, remarks, currency)
 * with a date-range search, text filter, header sorting, a total in the footer and PDF print.
 * Tapping a row opens the entry.
 */
public class Daily_Trans_Report extends Menu_AppCompatActivity {
    /** First visible row when an entry was opened, restored when the list is shown again. */
    public static int savedScrollPosition = 0;

    public DatabaseHelper dbHelper;
    public ListView listView;
    public TextView footerSum;
    public SearchView searchView;
    public ItemListAdapter3 listAdapter;
    /**
     * Replaced as a whole by each load and sorted in place by the header sorts, so it always holds
     * the rows of the latest load.
     */
    public List<CustomerRecord> currentItems = new ArrayList<>();
    public String groupId, groupName;
    public String reportTitle = "";
    /**
     * Sum of the absolute amounts from the last load; reloadList(1) shows it unchanged.
     */
    public double total = 0;
    /** 1 while the date search is active; searchMode 0 resets to the full list. */
    public int filterMode = 0;
    public int searchMode = 0;
    /**
     * "%" is the wildcard passed to getTransactions when no date bound applies.
     */
    public String fromValue = "%", toValue = "%";
    public TextView fromField, toField;
    /** Last sorted header: 1 amount (f1), 2 reference (f2). */
    public int sortColumn = 0;
    /**
     * Shared by both header sorts: 1 sorts ascending, 0 descending, and every header click flips
     * it first.
     */
    public int sortOrder = 0;
    /**
     * Set to today in onCreate and used as the starting date of both date pickers.
     */
    public int year, month, day;
    public Dialog progressDialog;

    // "0" shows the loaded rows, "1" opens the printed PDF, "2" shows the re-sorted rows
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // String.valueOf keeps a null obj from throwing; it becomes "null" and only hides the
            // progress dialog.
            String code = String.valueOf(msg.obj);
            if (code.equals("0")) {
                showList();
            } else if (code.equals("1")) {
                // reportTitle was set before the print thread started, so the opened file name
                // matches the one fillList was given.
                dbHelper.openPdf(dbHelper.toFileName(reportTitle) + ".pdf");
            } else if (code.equals("2")) {
                // Redraws the existing adapter without rebuilding it, so the scroll position and
                // filter stay as they are.
                listAdapter.notifyDataSetChanged();
            }
            // Runs after every code, so each worker thread's showProgress(true) is always paired
            // with a dismissal here.
            showProgress(false);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_listview_bill4_);
        if (getIntent().getStringExtra("title_") != null) setTitle(getIntent().getStringExtra("title_"));
        groupId = getIntent().getStringExtra("g_id");
        groupName = getIntent().getStringExtra("g_name");
        dbHelper = new DatabaseHelper(null, this);

        listView = (ListView) findViewById(R.id.list_items);
        TextView empty = (TextView) findViewById(R.id.emptyResults);
        empty.setText(getString(R.string.no_results));
        listView.setEmptyView(empty);
        listView.setOnItemClickListener(new DailyTransItemClickListener(this));
        footerSum = (TextView) findViewById(R.id.footer_sum);
        // This report has no add-amount action, so the icon is hidden.
        findViewById(R.id.img_add_amount).setVisibility(View.GONE);
        bindHeaders();

        // The date must be set before loadData because a date dialog can be opened as soon as the
        // menu appears.
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        loadData();
    }

    public void bindHeaders() {
        int[] ids = {R.id.f1, R.id.f2, R.id.f3, R.id.f4, R.id.f5, R.id.f6, R.id.f7, R.id.f8};
        // The three empty titles hide headers f6 to f8, since the loop sets a header visible only
        // when it has text.
        String[] titles = {getString(R.string.total_sum), getString(R.string.daily_tran_no), getString(R.string.date2),
                getString(R.string.doc_remarks), getString(R.string.currency), "", "", ""};
        for (int i = 0; i < ids.length; i++) {
            TextView header = (TextView) findViewById(ids[i]);
            header.setText(titles[i]);
            header.setVisibility(titles[i].isEmpty() ? View.GONE : View.VISIBLE);
        }
        findViewById(R.id.more).setVisibility(View.GONE);
        View.OnClickListener sort = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click sorts on a new worker thread, with the clicked header view telling
                // the task which column to sort.
                new Thread(new DailyTransSortTask(Daily_Trans_Report.this, v)).start();
            }
        };
        findViewById(R.id.f1).setOnClickListener(sort);
        findViewById(R.id.f2).setOnClickListener(sort);
    }

    /** Loads the entries off the UI thread; searchMode 0 ignores the date search. */
    public void loadData() {
        if (searchMode == 0) filterMode = 0;
        loadReport();
    }

    public void loadReport() {
        // Shown before the thread starts; the handler dismisses it when code "0" arrives.
        showProgress(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadItems();
                Message msg = new Message();
                msg.obj = "0";
                messageHandler.sendMessage(msg);
            }
        }).start();
    }

    public void loadItems() {
        // A bound falls back to "%" when the search is off or the field is empty; for example,
        // filterMode 1 with fromValue "" and toValue set leaves only the upper bound active.
        String from = filterMode == 0 || fromValue.isEmpty() ? "%" : fromValue;
        String to = filterMode == 0 || toValue.isEmpty() ? "%" : toValue;
        Cursor c = dbHelper.getTransactions(from, to, -1, -1, "");
        List<CustomerRecord> rows = new ArrayList<>();
        double sum = 0;
        while (c.moveToNext()) {
            double amount = c.getDouble(c.getColumnIndex("p_amount"));
            // Signs are dropped both in the total and in the displayed amount; for example,
            // entries of -50 and 20 give a total of 70 and show as 50 and 20.
            sum += Math.abs(amount);
            // columns: amount, reference, date, remarks, currency (f1 and f2 are the sortable headers)
            rows.add(new CustomerRecord(c.getString(c.getColumnIndex("_id")), dbHelper.formatAmount(String.valueOf(Math.abs(amount))),
                    c.getString(c.getColumnIndex("p_ref_no")), c.getString(c.getColumnIndex("p_date")),
                    c.getString(c.getColumnIndex("p_remarks")), c.getString(c.getColumnIndex("curr_name")), "", "", ""));
        }
        c.close();
        // Both fields are assigned only after the cursor is read, so a load never leaves a
        // half-built list in currentItems.
        total = sum;
        currentItems = rows;
    }

    public void showList() {
        // A new adapter is built on every load, which clears any text filter that was applied
        // before the reload.
        listAdapter = new ItemListAdapter3(this, R.layout.data_det_row_rep6_, currentItems, 0, false, 1);
        listView.setAdapter(listAdapter);
        // A saved position beyond the new row count, such as 12 with 5 rows, is ignored and the
        // list stays at the top.
        if (savedScrollPosition < currentItems.size()) listView.setSelection(savedScrollPosition);
        reloadList(1);
    }

    /** Footer total: mode 1 all loaded entries, otherwise the rows the filter shows. */
    public void reloadList(int mode) {
        double sum = total;
        if (mode != 1 && listAdapter != null) {
            sum = 0;
            // Field1 must parse as a number once the commas are stripped; for example, "1,250.00"
            // becomes 1250.00.
            for (CustomerRecord r : listAdapter.items) sum += Double.parseDouble(r.getField1().replace(",", ""));
        }
        footerSum.setText(getString(R.string.total_sum) + " " + dbHelper.formatAmount(String.valueOf(sum)));
    }

    public void filterList(String text) {
        // Does nothing before the first load has created an adapter.
        if (listAdapter != null) listAdapter.getFilter().filter(text);
    }

    public void sort_amount_click(View v) {
        // Because sortOrder is shared with the reference sort, switching from one header to the
        // other continues the alternation instead of starting ascending.
        sortOrder = sortOrder == 0 ? 1 : 0;
        Collections.sort(currentItems, (a, b) -> {
            // Compares the parsed amounts, not the formatted text, so "900" sorts below "1,200".
            int r = Double.compare(Double.parseDouble(a.getField1().replace(",", "")), Double.parseDouble(b.getField1().replace(",", "")));
            return sortOrder == 1 ? r : -r;
        });
    }

    /** Sorts the shown rows by reference number, alternating ascending and descending. */
    public static void sortByNameClick(Daily_Trans_Report report, View v) {
        report.sortOrder = report.sortOrder == 0 ? 1 : 0;
        Collections.sort(report.currentItems, (a, b) -> {
            // String.valueOf turns a null reference into "null", so rows without a reference still
            // compare.
            int r = String.valueOf(a.getField2()).compareToIgnoreCase(String.valueOf(b.getField2()));
            return report.sortOrder == 1 ? r : -r;
        });
    }

    public void showAdvancedSearch() {
        // Opening the dialog turns the date search off until the search button's listener turns it
        // back on.
        searchMode = 0;
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.content_report_input3, null);
        builder.setView(view);
        fromField = (TextView) view.findViewById(R.id.f_date);
        toField = (TextView) view.findViewById(R.id.t_date);
        // The ids 0 and 4 must match the branches of onCreateDialog.
        fromField.setOnClickListener(v -> showDialog(0));
        toField.setOnClickListener(v -> showDialog(4));
        builder.setPositiveButton(getString(R.string.btn_search), new NoOpReportDialogListener(this));
        builder.setNegativeButton(getString(R.string.btn_cancel), new DailyTransReportResetListener(this));
        android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();
        // getButton returns a button only after show(). Replacing its listener here stops the
        // automatic dismissal, so DailyTransFilterClickListener decides when the dialog closes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DailyTransFilterClickListener(this, dialog));
    }

    @Override
    public Dialog onCreateDialog(int id) {
        if (id == 0) {
            // The Activity caches managed dialogs by id, so each picker is built once and later
            // opens keep its last chosen date.
            return new DatePickerDialog(this, (view, y, m, d) -> fromField.setText(FromDateSetListener.format(y, m, d)), year, month, day);
        } else if (id == 4) {
            return new DatePickerDialog(this, (view, y, m, d) -> toField.setText(FromDateSetListener.format(y, m, d)), year, month, day);
        }
        return null;
    }

    public void showProgress(boolean show) {
        if (show) {
            // Each call creates a new dialog, and only the most recent one is kept for dismissal.
            progressDialog = new android.app.AlertDialog.Builder(this).setView(getLayoutInflater().inflate(R.layout.progress, null)).create();
            progressDialog.show();
        } else if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showHelp() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        WebView wv = new WebView(this);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.loadUrl("file:///android_asset/help.html");
        wv.setWebViewClient(new DailyTransWebViewClient(this));
        builder.setView(wv);
        builder.setNegativeButton(getString(R.string.confirm_close), new DailyTransCancelListener(this));
        builder.show();
    }

    public void help_btn(View v) {
        showHelp();
    }

    public void add_btn(View v) {
        dbHelper.openAddEntry(this, groupId, groupName);
    }

    public void btn_more(View v) {
        // Climbs two parents from the clicked view to its row and reads the entry id held in that
        // row.
        TextView id = (TextView) ((View) v.getParent().getParent()).findViewById(R.id.id);
        dbHelper.openTransaction(id.getText().toString(), this);
    }

    public void no_result_btn(View v) {
        // Clearing searchMode makes loadData drop the date range and reload every entry.
        searchMode = 0;
        loadData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main3_group_general, menu);
        searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Ties the search widget to this activity's searchable configuration; typed text goes to
        // DailyTransSearchListener.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new DailyTransSearchListener(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.adv_search) {
            showAdvancedSearch();
            return true;
        } else if (item.getItemId() == R.id.print) {
            // Captured on the main thread before the worker starts, because the handler builds the
            // PDF name from the same field.
            reportTitle = getTitle().toString();
            showProgress(true);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Builds the PDF from the list view's current contents on the worker thread,
                    // then posts "1" so the file is opened on the main thread.
                    dbHelper.fillList(listView, dbHelper.toFileName(reportTitle));
                    Message msg = new Message();
                    msg.obj = "1";
                    messageHandler.sendMessage(msg);
                }
            }).start();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
