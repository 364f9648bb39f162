/*
 * Shows a report of rows (profit, branch, currency, amounts, cost and net quantity) in an
 * expandable list, and keeps their total net quantity in a balance field. onCreate reads the
 * TR_TYPE extra and starts an ItemLoader through loadReport. onLoadFinished installs the loaded
 * ReportRow list with a new ExpenseGroupAdapter and totals it with sumBalances. loadFilteredReport
 * instead reads a cursor from the helper, choosing on filterMode and the date filter strings, and
 * loadRows rebuilds the same rows, adapter and total from it. onClick maps header view ids to four
 * sort toggles that share the single enableSorting flag and reorder rows in place. The menu
 * exports the collapsed list to a PDF or opens the advanced search dialog.
 */
package info.zalmenia.inventory.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import info.zalmenia.inventory.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import unnamed.ReportAmountComparator;
import unnamed.ReverseTypeComparator;
import unnamed.HelpWebViewClient;
import unnamed.CloseHelpHandler;
import unnamed.GroupExpandHandler;
import unnamed.ChildClickHandler;
import unnamed.GroupClickHandler;
import unnamed.QueryTextHandler;
import unnamed.ItemLoader;
import unnamed.ReportAmountDialogListener;
import unnamed.ReportDateListener2;
import unnamed.ReportDateSetListener;
import unnamed.FragReport5DialogClickListener;
import unnamed.ToDateClickHandler;
import unnamed.ExpenseGroupAdapter;
import unnamed.ItemRow;
import unnamed.ReportRow;
import unnamed.DatabaseHelper;
import unnamed.CursorColumnCache;
import unnamed.FragReport5AmountQtyExpDialogListener;
import unnamed.CancelClickHandler;
import unnamed.SearchDialogClickHandler;
import unnamed.ReverseNameComparator;
import unnamed.ReportRowAscendingComparator;

/**
 * Acts as its own click listener for the sort headers and as the callback receiver of the loader
 * that produces ReportRow lists.
 */
public class Frag_Report5_amount_qty_exp extends AppCompatActivity
        implements View.OnClickListener,
        LoaderManager.LoaderCallbacks<ArrayList<ReportRow>> {

    // Database
    public SQLiteDatabase database;
    /**
     * Helper used for every query, for number formatting and for PDF export; it is built in
     * onCreate from the database field.
     */
    public DatabaseHelper reportDb;

    // UI Components
    public ExpandableListView listView;
    public ExpenseGroupAdapter adapter;
    /**
     * onLoadFinished replaces this list with the loader's result, while loadRows clears and
     * refills it. The sort methods reorder it in place and then notify the adapter.
     */
    public ArrayList<ReportRow> rows = new ArrayList<>();
    public LinkedHashMap<String, ReportRow> rowMap = new LinkedHashMap<>();

    // Data
    public double totalQty = 0;
    /**
     * Holds only the current cursor row's s_amount minus s_qty_cost while loadRows runs. For
     * example, 500 and 320 give 180.
     */
    public double totalProfit = 0;
    /**
     * One flag shared by all four sort toggles. After sorting by amount once (flag now 1), a click
     * on the type header takes that toggle's second branch.
     */
    public int enableSorting = 0;

    /**
     * Values of enableSorting. sort_name_click tests the same values as the literals 0 and 1.
     */
    private static final int SORT_ASC = 0;
    private static final int SORT_DESC = 1;

    // User selection
    public int trType = 1;
    public AutoCompleteTextView searchField = null;
    public EditText itemId = null;
    public EditText cusId = null;
    public Button groupId = null;

    // Request codes
    private static final int REQUEST_WRITE_STORAGE = 112;

    // Appearance
    public ExpandableListView.OnChildClickListener childClickListener = new ChildClickHandler(this);
    public ExpandableListView.OnGroupClickListener groupClickListener = new GroupClickHandler(this);

    // Date Pickers
    public DatePickerDialog.OnDateSetListener fromDateListener = new ReportDateListener2(this);
    /**
     * onCreateDialog hands fromDateListener to the picker built for id 0 and toDateListener to the
     * one built for id 4.
     */
    public DatePickerDialog.OnDateSetListener toDateListener = new ReportDateSetListener(this);

    // Date Filters
    public int filterMode = 0;
    /**
     * Both filters start as "%". An empty value is turned back into "%" before it is passed to the
     * helper.
     */
    public String fromDateFilter = "%";
    public String toDateFilter = "%";
    /**
     * Reassigned each time the advanced search dialog is built, and null until it first is.
     */
    public TextView fromDateView = null;
    public TextView toDateView = null;

    // ===================== STATIC ACCESSORS =====================

    public static int setYear(Frag_Report5_amount_qty_exp activity, int year) {
        activity.year = year;
        return year;
    }

    public static ExpandableListView getListView(Frag_Report5_amount_qty_exp activity) {
        return activity.listView;
    }

    public static int setMonth(Frag_Report5_amount_qty_exp activity, int month) {
        activity.month = month;
        return month;
    }

    public static ArrayList<ReportRow> getRows(Frag_Report5_amount_qty_exp activity) {
        return activity.rows;
    }

    public static int setDay(Frag_Report5_amount_qty_exp activity, int day) {
        activity.day = day;
        return day;
    }

    public static ExpenseGroupAdapter getAdapter(Frag_Report5_amount_qty_exp activity) {
        return activity.adapter;
    }

    public static void collapseAll(Frag_Report5_amount_qty_exp activity) {
        activity.collapseAllGroups();
    }

    public static int getYear(Frag_Report5_amount_qty_exp activity) {
        return activity.year;
    }

    public static int getMonth(Frag_Report5_amount_qty_exp activity) {
        return activity.month;
    }

    public static int getDay(Frag_Report5_amount_qty_exp activity) {
        return activity.day;
    }

    /**
     * Called when the activity is starting.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views are looked up before loadReport runs because the load callbacks write into
        // listView, emptyView and balanceView.
        setContentView(R.layout.report_listview_layout_exp5);

        enableHomeUp();
        reportDb = new DatabaseHelper(database, this);

        balanceView = (TextView) findViewById(R.id.balance);
        branchNameView = (TextView) findViewById(R.id.branch_name);
        totalAmountView = (TextView) findViewById(R.id.total_amount);
        itemCurrView = (TextView) findViewById(R.id.item_curr);
        actionTypeView = (TextView) findViewById(R.id.action_type);
        listView = (ExpandableListView) findViewById(R.id.list_report);
        emptyView = (TextView) findViewById(R.id.emptyResults);

        listView.setOnChildClickListener(childClickListener);
        listView.setOnGroupClickListener(groupClickListener);
        listView.setOnGroupExpandListener(new GroupExpandHandler(this));

        // An exception from the title lookup or from starting the loader is caught with no
        // handling, and onCreate goes on to set the date fields.
        try {
            // An absent extra reads as -1, so the default title and trType 1 are kept. A value
            // such as 2 sets trType to 2 and the title to action_3[2].
            if (getIntent().getIntExtra("TR_TYPE", -1) != -1) {
                trType = getIntent().getIntExtra("TR_TYPE", 0);
                setTitle(getResources().getStringArray(R.array.action_3)[trType]);
            }
            loadReport();
        } catch (Exception e) {
        }

        // year, month and day seed the date pickers built in onCreateDialog. Calendar.MONTH is
        // zero-based, which is what DatePickerDialog takes.
        final Calendar c = Calendar.getInstance();
        new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Called to instantiate the loader.
     */
    @Override
    public Loader<ArrayList<ReportRow>> onCreateLoader(int id, Bundle args) {
        // The id is not used. Every call builds a new ItemLoader bound to reportDb.
        Log.d("trace_S_Loader1_g=", FragmentStatePagerSupport_Main.timestamp());
        return new ItemLoader(this, "", "", reportDb, 5);
    }

    /**
     * Called when a previously created loader has finished its load.
     * Sets the loaded rows on the list adapter and shows their total.
     */
    @Override
    public void onLoadFinished(Loader<ArrayList<ReportRow>> loader, ArrayList<ReportRow> data) {
        try {
            Log.d("trace_E_Loader1_mon=", FragmentStatePagerSupport_Main.timestamp());
            // The loaded list replaces rows, and a new adapter is built on it each time a load
            // finishes.
            rows = data;
            listView.setEmptyView(emptyView);
            adapter = new ExpenseGroupAdapter(this, rows);
            listView.setAdapter(adapter);
            Log.d("trace_E_Loader1_mon=", FragmentStatePagerSupport_Main.timestamp());
            // Net quantities "1,200" and "30" sum to 1230.0, which is formatted before display.
            balanceView.setText(reportDb.formatNumber(String.valueOf(sumBalances(rows))));
        } catch (Exception e) {
            // Any failure while installing the rows is only logged, so the list keeps its previous
            // adapter.
            Log.d("load_finish_err", e.getMessage());
        }
    }

    /**
     * Sums the net quantities of the given list of ReportRow objects.
     */
    public double sumBalances(List<ReportRow> list) {
        // Commas are stripped before each net quantity is parsed. An empty list returns 0, and an
        // unparseable value throws NumberFormatException to the caller.
        Log.d("net_bal:", "" + list.size());
        double sum = 0;

        for (int pos = 0; pos < list.size(); pos++) {
            sum = sum + Double.parseDouble((list.get(pos).getNetQty()).replaceAll(",", ""));
        }

        return sum;
    }

    /**
     * No updates when the Loader is about to be reset.
     */
    @Override
    public void onLoaderReset(Loader<ArrayList<ReportRow>> loader) {
        // Not using this method, updating adapter in onLoadFinished instead
    }

    /**
     * Called when an item is selected from the menu.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem mItem) {
        int mItemId = mItem.getItemId();

        // Export report to PDF
        if (mItemId == R.id.print) {
            // requestPermissions returns at once, so the export below runs without waiting for the
            // user's answer.
            requestStoragePermission();
            String sql = getTitle().toString();
            // All groups are collapsed before the list view is handed to exportToPdf.
            collapseAllGroups();
            // The title is turned into a file name by toFileName. The same name with ".pdf"
            // appended is then opened.
            reportDb.exportToPdf(listView, reportDb.toFileName(sql));
            reportDb.openFile(reportDb.toFileName(sql) + ".pdf");
            return true;
        }

        // Advanced search
        if (mItemId == R.id.adv_search) {
            showAdvancedSearchDialog();
            return true;
        }

        // The Up arrow in the action bar closes this activity.
        if (mItemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(mItem);
    }

    /**
     * Called when the options menu is first created.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main3_group, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The search field comes from the menu's search item, and its query text events go to
        // QueryTextHandler.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new QueryTextHandler(this));
        return true;
    }

    /**
     * Filters the list adapter with the given query.
     */
    public void filterRows(String query) {
        // adapter must already be set by onLoadFinished or loadRows, or this call fails.
        adapter.getFilter().filter(query);
    }

    /**
     * Called when the Activity is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called when the activity is being destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Request storage permission.
     */
    public void requestStoragePermission() {
        // Permission is asked for only when it is missing. The answer arrives in
        // onRequestPermissionsResult under request code 112.
        boolean hasPermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED);
        if (!hasPermission) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_WRITE_STORAGE);
        }
    }

    /**
     * Handle user response in the permission dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == REQUEST_WRITE_STORAGE) {
            // Grant requires exactly one result entry marked granted. An empty result array, as
            // when the request is cancelled, falls into the else branch and shows the dialog.
            if ((grantResults.length == 1) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // External storage permission available
            } else {
                String message = getString(R.string.permissions_not_granted_write_storage);
                showPermissionDialog(message);
            }
        }
    }

    /**
     * Shows an alert dialog with a customized message.
     */
    public final void showPermissionDialog(String message) {
        // The dialog is not cancelable, so it closes only through its positive button.
        new AlertDialog.Builder(this)
                .setTitle("Permission Request")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, new ReportAmountDialogListener(this))
                .show();
    }

    /**
     * Handle "Add" button click.
     */
    public void amount_add_btn(View v) {
    }

    /**
     * Handle "Help" button click.
     */
    public void help_btn(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // Shows the bundled help page in a WebView inside an alert dialog, with JavaScript
        // enabled.
        WebView wv = new WebView(this);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.loadUrl("file:///android_asset/help.html");
        wv.setWebViewClient(new HelpWebViewClient(this));
        alert.setView(wv);
        alert.setNegativeButton(getString(R.string.confirm_close), new CloseHelpHandler(this));
        alert.show();
    }

    /**
     * Starts the report loader, using the current millisecond as its id.
     */
    public final void loadReport() {
        // The current millisecond, 0 to 999, serves as the loader id; a call at 437 ms uses id
        // 437. initLoader reuses a loader that already has that id, and forceLoad then starts a
        // load either way.
        int jMonth = Calendar.getInstance().get(Calendar.MILLISECOND);
        getSupportLoaderManager().initLoader(jMonth, null, this).forceLoad();
    }

    /**
     * Custom method to sort rows.
     */
    public final void sortByBranchDescending(List<ReportRow> rows) {
        // Sorts the list it is given in place, reversing the order of ReportAmountComparator.
        Collections.sort(rows, Collections.reverseOrder(new ReportAmountComparator(this)));
    }

    /**
     * Custom method to sort rows.
     */
    public final void sortByAmount(List<ReportRow> rows) {
        // Sorts the rows field in place, by amount from low to high.
        Collections.sort(this.rows, new AmountAscendingComparator());
    }

    /**
     * Toggles sorting by amount (callback for click event).
     */
    public void sort_amount_click(View v) {
        // The first click sorts ascending and sets the flag to 1, the next sorts descending and
        // resets it to 0.
        if (enableSorting == SORT_ASC) {
            sortByAmount(rows);
            adapter.notifyDataSetChanged();
            enableSorting = SORT_DESC;
        } else {
            sortByAmountDescending(rows);
            adapter.notifyDataSetChanged();
            enableSorting = SORT_ASC;
        }
    }

    /**
     * Custom method to sort rows.
     */
    public final void sortByAmountDescending(List<ReportRow> rows) {
        // Sorts the rows field in place, by amount from high to low.
        Collections.sort(this.rows, new AmountDescendingComparator());
    }

    /**
     * Custom method to sort rows.
     */
    public final void sortByTypeDescending(List<ReportRow> rows) {
        // Sorts the given list in place, reversing the order of ReverseTypeComparator.
        Collections.sort(rows, Collections.reverseOrder(new ReverseTypeComparator(this)));
    }

    /**
     * Toggles sorting by type (callback for click event).
     */
    public void sort_tr_type_click(View v) {
        // Alternates between the reversed ReportAmountComparator order and the reversed
        // ReverseTypeComparator order.
        if (enableSorting == SORT_ASC) {
            sortByBranchDescending(rows);
            adapter.notifyDataSetChanged();
            enableSorting = SORT_DESC;
        } else {
            sortByTypeDescending(rows);
            adapter.notifyDataSetChanged();
            enableSorting = SORT_ASC;
        }
    }

    /**
     * Shows the advanced search dialog.
     */
    public void showAdvancedSearchDialog() {
        try {
            // Every opening of the dialog resets filterMode to 0.
            filterMode = 0;
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            LayoutInflater inflater = this.getLayoutInflater();
            final View dialogView = inflater.inflate(R.layout.content_report_input3, null);
            dialogBuilder.setView(dialogView);

            fromDateView = (TextView) dialogView.findViewById(R.id.f_date);
            toDateView = (TextView) dialogView.findViewById(R.id.t_date);

            fromDateView.setOnClickListener(new FragReport5DialogClickListener(this));

            toDateView.setOnClickListener(new ToDateClickHandler(this));

            dialogBuilder.setPositiveButton(getString(R.string.btn_search), new FragReport5AmountQtyExpDialogListener(this));
            dialogBuilder.setNegativeButton(getString(R.string.btn_cancel), new CancelClickHandler(this));
            AlertDialog dlg = dialogBuilder.create();
            // The soft keyboard is asked to show as soon as the dialog opens.
            dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dlg.show();
            // getButton returns the button only after show(), so this must come after it.
            // Replacing the button's click listener keeps the dialog from closing on its own, and
            // clicks go to SearchDialogClickHandler, which receives the dialog.
            Button getZikr = dlg.getButton(AlertDialog.BUTTON_POSITIVE);
            getZikr.setOnClickListener(new SearchDialogClickHandler(this, dlg));
        } catch (Exception e) {
            // Any failure while building the dialog is only logged.
            Log.d("adv_search_error=", e.getMessage());
        }
    }

    /**
     * Custom method to sort rows.
     */
    public final void sortByBalanceDescending(List<ReportRow> rows) {
        // Sorts the rows field in place, by balance from high to low.
        Collections.sort(this.rows, new BalanceDescendingComparator());
    }

    /**
     * Toggles sorting by balance (callback for click event).
     */
    public void sort_tr_days_click(View v) {
        // The first click sorts by balance descending, the next by balance ascending.
        if (enableSorting == SORT_ASC) {
            sortByBalanceDescending(rows);
            adapter.notifyDataSetChanged();
            enableSorting = SORT_DESC;
        } else {
            sortByBalance(rows);
            adapter.notifyDataSetChanged();
            enableSorting = SORT_ASC;
        }
    }

    /**
     * Collapses all expanded groups in the expandable list view.
     */
    public final void collapseAllGroups() {
        // The group count comes from the adapter, so the adapter must be set first.
        int groupCount = adapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            listView.collapseGroup(i);
        }
    }

    /**
     * Custom method to sort rows.
     */
    public final void sortByBalance(List<ReportRow> rows) {
        // Sorts the rows field in place, by balance from low to high.
        Collections.sort(this.rows, new BalanceAscendingComparator());
    }

    /**
     * Toggles sorting by name (callback for click event).
     */
    public void sort_name_click(View v) {
        // Alternates between the reversed ReverseNameComparator order and the reversed
        // ReportRowAscendingComparator order.
        if (enableSorting == 0) {
            sortByNameDescending(rows);
            adapter.notifyDataSetChanged();
            enableSorting = 1;
        } else {
            sortByItemDescending(rows);
            adapter.notifyDataSetChanged();
            enableSorting = 0;
        }
    }

    /**
     * Custom method to sort rows.
     */
    public final void sortByNameDescending(List<ReportRow> rows) {
        // Sorts the given list in place, reversing the order of ReverseNameComparator.
        Collections.sort(rows, Collections.reverseOrder(new ReverseNameComparator(this)));
    }

    /**
     * Custom method to sort rows.
     */
    public final void sortByItemDescending(List<ReportRow> rows) {
        // Sorts the given list in place, reversing the order of ReportRowAscendingComparator.
        Collections.sort(rows, Collections.reverseOrder(new ReportRowAscendingComparator(this)));
    }

    @Override
    public void onClick(View v) {
        // Groups are collapsed before any sort runs. This also happens for an id that matches no
        // case, which only collapses.
        collapseAllGroups();
        switch (v.getId()) {
            case R.id.total_amount:
                sort_amount_click(v);
                break;
            case R.id.customer_name:
                sort_name_click(v);
                break;
            case R.id.item_curr:
                sort_tr_days_click(v);
                break;
            case R.id.action_type:
                sort_tr_type_click(v);
                break;
        }
    }

    /**
     * Reloads the report, filtered when a filter mode is set.
     */
    public void loadFilteredReport() {
        Cursor cursor;
        // filterMode 0 takes the unfiltered report cursor. Otherwise both date filters go to the
        // helper, with an empty filter replaced by "%".
        if (filterMode == 0) {
            cursor = reportDb.getReportCursor();
        } else {
            fromDateFilter = fromDateFilter.isEmpty() ? "%" : fromDateFilter;
            toDateFilter = toDateFilter.isEmpty() ? "%" : toDateFilter;
            cursor = reportDb.getFilteredReportCursor(fromDateFilter, toDateFilter);
        }
        loadRows(cursor);
    }

    /**
     * Add rows to the list (used in loadFilteredReport).
     */
    public void loadRows(Cursor cursor) {
        cursor.getCount();
        // The totals are reset and rows is cleared in place, so the same list object is refilled
        // rather than replaced.
        totalQty = 0;
        rows.clear();
        CursorColumnCache cache = new CursorColumnCache();
        // On an empty cursor isAfterLast is already true, so the loop is skipped, rows stays empty
        // and the balance shows 0.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // The raw net_qty text is parsed here, before formatting. For example, "12.5" adds
            // 12.5 to the total.
            totalQty = (totalQty + Double.parseDouble(
                    cursor.getString(cursor.getColumnIndex("net_qty"))));
            totalProfit = 0;
            totalProfit = Double.parseDouble(cursor.getString(cursor.getColumnIndex("s_amount")))-
                    Double.parseDouble(cursor.getString(cursor.getColumnIndex("s_qty_cost")));
            // The first argument is the formatted profit of this row. The others are column values
            // passed through formatNumber, with column indexes looked up through the cache.
            ReportRow newRow = new ReportRow(reportDb.formatNumber(String.valueOf(totalProfit)),
                    cursor.getString(cache.getColumnIndex(cursor, "br_name")),
                    cursor.getString(cache.getColumnIndex(cursor, "curr_name")),
                    reportDb.formatNumber(
                            cursor.getString(cache.getColumnIndex(cursor, "p_amount"))),
                    reportDb.formatNumber(
                            cursor.getString(cache.getColumnIndex(cursor, "s_amount"))),
                    reportDb.formatNumber(
                            cursor.getString(cache.getColumnIndex(cursor, "s_qty_cost"))),
                    reportDb.formatNumber(
                            cursor.getString(cache.getColumnIndex(cursor, "net_qty"))));
            this.rows.add(newRow);
            cursor.moveToNext();
        }
        // The cursor is closed here after it is read, so callers must not use it again.
        cursor.close();
        // A new adapter is built on the refilled list, as onLoadFinished does.
        adapter = new ExpenseGroupAdapter(this, rows);
        listView.setAdapter(adapter);

        // Shows the total net quantity, the same figure onLoadFinished gets from sumBalances.
        balanceView.setText(reportDb.formatNumber(String.valueOf(totalQty)));
    }

    /**
     * Queries the item rows for the given arguments, filtered when a filter mode is set.
     */
    public ArrayList<ItemRow> queryItems(String s, String c) {
        // A local list that hides the rows field. Each call returns a new list and leaves the
        // report rows unchanged.
        ArrayList<ItemRow> rows = new ArrayList<>();
        Cursor cursor;

        if (filterMode == 0) {
            // With no filter both dates are "%". The arguments s and c go to getItemCursor
            // unchanged.
            cursor = reportDb.getItemCursor(s, c, "%", "%");
        } else {
            // An empty filter field is overwritten with "%", so later calls see "%" as well.
            fromDateFilter = fromDateFilter.isEmpty() ? "%" : fromDateFilter;
            toDateFilter = toDateFilter.isEmpty() ? "%" : toDateFilter;
            cursor = reportDb.getItemCursor(s, c, fromDateFilter, toDateFilter);
        }

        CursorColumnCache cache = new CursorColumnCache();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ItemRow newRow = new ItemRow(cursor.getString(cache.getColumnIndex(cursor, "_id")),
                    cursor.getString(cache.getColumnIndex(cursor, "item_name")),
                    reportDb.formatNumber(cursor.getString(
                            cache.getColumnIndex(cursor, "cost_avg"))),
                    reportDb.formatNumber(cursor.getString(
                            cache.getColumnIndex(cursor, "net_qty_cost"))),
                    reportDb.formatNumber(cursor.getString(
                            cache.getColumnIndex(cursor, "s_qty"))),
                    reportDb.formatNumber(cursor.getString(
                            cache.getColumnIndex(cursor, "net_qty"))));
            rows.add(newRow);
            cursor.moveToNext();
        }
        // The column cache is cleared and the cursor closed before the list is returned.
        cache.clearCache();
        cursor.close();
        return rows;
    }

    // ===================== LEFTOVER FIELDS =====================

    public int unusedCounter = 0;
    /**
     * Set to today's date in onCreate and through the static setters. onCreateDialog reads them as
     * a picker's starting date.
     */
    public int day, month, year;
    public ImageView unusedImageView = null;
    /**
     * Shows the total net quantity of the current rows.
     */
    public TextView balanceView = null;
    public ImageButton searchButton = null;
    public String[] monthNames = {"January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"};
    public int[] iconIds = {R.drawable.up, 1, R.drawable.down};
    public TextView branchNameView = null;
    public TextView totalAmountView = null;
    public TextView itemCurrView = null;
    public TextView actionTypeView = null;
    public ArrayList<String> selectedNames = new ArrayList<>();
    public TextView emptyView = null;

    // ===================== HELPER =====================

    public final boolean isSdkInRange(int min, int max) {
        // Both bounds are inclusive.
        int sdkInt = Build.VERSION.SDK_INT;
        return sdkInt >= min && sdkInt <= max;
    }

    /**
     * True for Samsung devices on API 21 or 22 only.
     */
    public final boolean isSamsungOldAndroid() {
        return Build.MANUFACTURER.equalsIgnoreCase("samsung")
                && isSdkInRange(Build.VERSION_CODES.LOLLIPOP, Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    @Override
    public Dialog onCreateDialog(int id) {
        Context c;
        switch (id) {
            case 0:
                // On those devices the picker is wrapped in the Holo light dialog theme, and on
                // all others it uses this activity's own theme.
                c = isSamsungOldAndroid()
                        ? new android.support.v7.view.ContextThemeWrapper(this,
                        android.R.style.Theme_Holo_Light_Dialog)
                        : this;
                // Id 0 builds the from-date picker and id 4 the to-date picker. Any other id
                // returns null.
                return new DatePickerDialog(c, fromDateListener, year, month, day);
            case 4:
                c = isSamsungOldAndroid()
                        ? new android.support.v7.view.ContextThemeWrapper(this,
                        android.R.style.Theme_Holo_Light_Dialog)
                        : this;
                return new DatePickerDialog(c, toDateListener, year, month, day);
        }
        return null;
    }

    /**
     * Enable Up button for ActionBar.
     */
    public final void enableHomeUp() {
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        // The action bar is null when the theme provides none, and the Up arrow is then skipped.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Comparator that sorts rows by amount ascending.
     */
    private static class AmountAscendingComparator implements Comparator<ReportRow> {
        public int compare(ReportRow a, ReportRow b) {
            // Commas are stripped and both amounts are parsed, then compared as Double values.
            return Double.valueOf(a.getAmount().replaceAll(",", ""))
                    .compareTo(Double.valueOf(b.getAmount().replaceAll(",", "")));
        }
    }

    /**
     * Comparator that sorts rows by amount descending.
     */
    private static class AmountDescendingComparator implements Comparator<ReportRow> {
        public int compare(ReportRow a, ReportRow b) {
            // Swapping the arguments reverses the order, so larger amounts come first.
            return Double.valueOf(b.getAmount().replaceAll(",", ""))
                    .compareTo(Double.valueOf(a.getAmount().replaceAll(",", "")));
        }
    }

    /**
     * Comparator that sorts rows by balance ascending.
     */
    private static class BalanceAscendingComparator implements Comparator<ReportRow> {
        public int compare(ReportRow a, ReportRow b) {
            // Balances arrive as grouped text, so commas are removed first: "1,200" parses as
            // 1200.
            return Double.valueOf(a.getBalance().replaceAll(",", ""))
                    .compareTo(Double.valueOf(b.getBalance().replaceAll(",", "")));
        }
    }

    /**
     * Comparator that sorts rows by balance descending.
     */
    private static class BalanceDescendingComparator implements Comparator<ReportRow> {
        public int compare(ReportRow a, ReportRow b) {
            // Swapping the arguments puts larger balances first.
            return Double.valueOf(b.getBalance().replaceAll(",", ""))
                    .compareTo(Double.valueOf(a.getBalance().replaceAll(",", "")));
        }
    }
}
