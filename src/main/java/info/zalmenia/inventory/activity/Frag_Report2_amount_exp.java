/*
 * Shows an expandable report of amounts for one transaction type: each group row carries a branch,
 * currency and type total, and its children are the item rows behind that total. Data first
 * arrives through a support loader started in onCreate, whose result replaces rows and a fresh
 * ReportAdapter; reloadReport and loadReport instead rebuild rows synchronously from
 * DatabaseHelper cursors, running one extra item query per group. The shared fields
 * transactionType, searchMode, nameFilter and currencyFilter choose which queries run, and
 * sortState is one toggle shared by all four column-header sort handlers. Options-menu actions
 * export the collapsed list to PDF, open an advanced search dialog with date pickers, or leave the
 * screen.
 */
package info.zalmenia.inventory.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.ContextWrapper;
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
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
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

import unnamed.ItemLoader;
import unnamed.ReportAdapter;
import unnamed.SearchClickListener;
import unnamed.CancelClickListener;
import unnamed.ItemRow;
import unnamed.AdvSearchConfirmListener;
import unnamed.ReportRow;
import unnamed.CustomerComparator;
import unnamed.BranchComparator;
import unnamed.ReportAmountComparator2;
import unnamed.CurrencyComparator;
import unnamed.ReportWebViewClient2;
import unnamed.HelpCloseListener;
import unnamed.ExclusiveGroupExpandListener;
import unnamed.ChildClickHandler;
import unnamed.DatabaseHelper;
import unnamed.GroupClickHandler;
import unnamed.ReportSearchListener4;
import unnamed.PermissionOkListener;
import unnamed.StartDateListener;
import unnamed.ReportDatePickerListener2;
import unnamed.FromDateClickListener;
import unnamed.ToDateClickListener;
import unnamed.ColumnIndexHelper;

/*
 * Expandable report of amounts per branch, currency and type,
 * with the item details of each group as child rows.
 */
public class Frag_Report2_amount_exp extends AppCompatActivity implements View.OnClickListener, LoaderManager.LoaderCallbacks<ArrayList<ReportRow>> {


    /**
     * Handed uninitialised to the DatabaseHelper constructor in onCreate; every query in this
     * class goes through reportHelper.
     */
    public SQLiteDatabase database;
    public DatabaseHelper reportHelper;

    public ExpandableListView reportList;

    public ReportAdapter adapter;
    /**
     * Running sum of tot_amount, reset and rebuilt on each loadReport call and then shown,
     * formatted, in balanceText.
     */
    public double  totalAmount = 0;

    public int count = 0;

    /**
     * Used as an index into R.array.action_3 for the title and the PDF name, and passed as a
     * string to the report queries; it stays 1 unless the TR_TYPE extra is set.
     */
    public int transactionType = 1;

    public AutoCompleteTextView autoCompleteInput = null;
    public EditText filterInput = null;
    public EditText filterInput2 = null;

    public Button searchButton = null;



    /**
     * Ids accepted by onCreateDialog; any other id yields no dialog.
     */
    private static final int FROM_DATE_DIALOG_ID = 0;
    private static final int TO_DATE_DIALOG_ID = 4;

    /**
     * Today's date, filled at the end of onCreate, used as the starting date of both pickers;
     * month is zero-based as Calendar returns it.
     */
    public int year;
    public int month;
    public int day;


    /**
     * Group rows shown by the list; the sort handlers reorder this list in place and then notify
     * the adapter.
     */
    public ArrayList<ReportRow> rows = new ArrayList<ReportRow>();
    public LinkedHashMap<String,
            ReportRow> rowsByKey = new LinkedHashMap<String, ReportRow>();
    public ImageView imageView = null;
    public TextView balanceText = null;
    public ImageButton imageButton = null;
    public String[] monthNames = new String[]{
            "January", "February", "March",
            "April", "May", "June", "July",
            "August", "September", "October",
            "November", "December"
    };
    public int[] sortIcons = new int[]{R.drawable.up, 1, R.drawable.down};

    public TextView branchNameText = null,
            totalAmountText = null,
            currencyText = null,
            actionTypeText = null;
    public TextView  emptyView = null;



    public ExpandableListView.OnChildClickListener childClickListener = new ChildClickHandler(this);
    public ExpandableListView.OnGroupClickListener groupClickListener = new GroupClickHandler(this);

    public DatePickerDialog.OnDateSetListener startDateListener = new StartDateListener(this);
    public DatePickerDialog.OnDateSetListener endDateListener = new ReportDatePickerListener2(this);

    /**
     * Zero makes loadRows and reloadReport ignore the filters; any other value applies nameFilter
     * and currencyFilter, with "%" meaning no restriction.
     */
    public int searchMode = 0;
    public String nameFilter = "%", currencyFilter = "%";

    public TextView fromDateText = null;
    public TextView toDateText = null;

    /**
     * One toggle for all four sort handlers, so after one column sets it to 1 the next click on a
     * different column takes that column's second branch.
     */
    public int sortState = 0;
    public ArrayList<String> keys = new ArrayList<String>();


    //sorting ascending by amount

    private static class AscendingAmountComparator implements Comparator<ReportRow> {

        /**
         * Orders groups by the numeric amount, smallest first.
         */
        @Override
        public int compare(ReportRow row1, ReportRow row2) {

            return Double.valueOf(row1.getAmount()).compareTo(Double.valueOf(row2.getAmount()));
        }
    }

    //sorting descending by amount

    private static class DescendingAmountComparator implements Comparator<ReportRow> {

        @Override
        public int compare(ReportRow row1, ReportRow row2) {

            // The operands are swapped against the ascending comparator, so the largest amount
            // comes first.
            return Double.valueOf(row2.getAmount()).compareTo(Double.valueOf(row1.getAmount()));
        }
    }


    //sorting ascending by balance

    private static class AscendingBalanceComparator implements Comparator<ReportRow> {

        @Override
        public int compare(ReportRow row1, ReportRow row2) {

            // Balances are formatted strings, so thousands separators are stripped before parsing,
            // e.g. "1,250.50" becomes 1250.50; text that still cannot be parsed throws
            // NumberFormatException out of the sort.
            return Double.valueOf(row1.getBalance().replaceAll(",", ""))
                    .compareTo(Double.valueOf(row2.getBalance().replaceAll(",", "")));
        }
    }

    //sorting descending by balance

    private static class DescendingBalanceComparator implements Comparator<ReportRow> {

        @Override
        public int compare(ReportRow row1, ReportRow row2) {

            // Swapped operands of the ascending balance comparison, giving the largest balance
            // first.
            return Double.valueOf(row2.getBalance().replaceAll(",", ""))
                    .compareTo(Double.valueOf(row1.getBalance().replaceAll(",", "")));

        }
    }


    /**
     * Adds the net balance of every row after removing commas; for net balances "1,200" and
     * "300.5" the result is 1500.5, and an empty list gives 0.
     */
    public double sumBalances(List<ReportRow> list) {
        double balance = 0;

        Log.d("net_bal:", String.valueOf(list.size()));
        for (int i = 0; i < list.size(); i++) {
            balance += Double.parseDouble(list.get(i).getNetBalance().replaceAll(",", ""));
            Log.d("net_bal=", String.valueOf(balance));
        }

        return balance;
    }



    /**
     * Queries the items behind one group and turns each cursor row into an ItemRow with formatted
     * quantity and price; the result is attached to that group as its children.
     */
    public ArrayList<ItemRow> loadRows(String type, String branch, String currency, String dates) {

        ArrayList<ItemRow> list = new ArrayList<ItemRow>();
        Cursor cursor;

        if (searchMode == 0) {


            // With no search active, both filter arguments are "%", the same value the filtered
            // branch uses for a blank filter.
            cursor = reportHelper.getItemDetails(type, branch ,dates , currency, "%", "%");
        }
        else {
            // A blank filter is replaced with "%", and the field itself keeps that value for later
            // calls.
            nameFilter = nameFilter.isEmpty()? "%": nameFilter;
            currencyFilter = currencyFilter.isEmpty()? "%": currencyFilter;
            cursor = reportHelper.getItemDetails(type, branch ,dates, currency, nameFilter, currencyFilter);
        }

        ColumnIndexHelper helper = new ColumnIndexHelper();

        // On an empty cursor moveToFirst leaves it after the last row, so the loop is skipped and
        // an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(new ItemRow(cursor.getString(helper.getColumnIndex(cursor, "_id")),
                    cursor.getString(helper.getColumnIndex(cursor, "item_name")),
                    "", reportHelper.formatNumber(cursor.getString(helper.getColumnIndex(cursor, "tot_qty"))),
                    reportHelper.formatNumber(cursor.getString(helper.getColumnIndex(cursor, "item_price"))),
                    "0"));
            cursor.moveToNext();
        }
        // The helper's cache is cleared once the cursor is done, before the cursor is closed.
        helper.clearCache();
        cursor.close();

        return list;
    }


    //advanced search

    public void showSearchDialog() {


        try {


            // Opening the dialog turns filtering off until the confirm listener changes searchMode
            // again.
            searchMode = 0;

            AlertDialog.Builder builder = new AlertDialog.Builder(this);


            LayoutInflater inflater = getLayoutInflater();
            View alertLayout = inflater.inflate(R.layout.content_report_input3, null);
            builder.setView(alertLayout);


            //intializing data text

            fromDateText = (TextView) alertLayout.findViewById(R.id.f_date);
            toDateText = (TextView) alertLayout.findViewById(R.id.t_date);

            fromDateText.setOnClickListener(new FromDateClickListener(this));
            toDateText.setOnClickListener(new ToDateClickListener(this));

            builder.setPositiveButton(getString(R.string.btn_search),
                    new SearchClickListener(this));
            builder.setNegativeButton(getString(R.string.btn_cancel),
                    new CancelClickListener(this));

            final AlertDialog alertDialog = builder.create();
            // Asks for the soft keyboard to be shown as soon as the dialog opens.
            alertDialog.getWindow().setSoftInputMode(WindowManager
                    .LayoutParams.SOFT_INPUT_STATE_VISIBLE);

            alertDialog.show();

            //add confirm listener to dialog

            Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(new AdvSearchConfirmListener(this, alertDialog));
        }
        catch (Exception e){
            Log.d("adv_search_error=", e.getMessage());
        }
    }


    /**
     * Rebuilds rows from a group cursor: each row adds its tot_amount to totalAmount, becomes a
     * ReportRow, and gets its item children from a second query through loadRows.
     */
    public void loadReport(Cursor cursor) {

        cursor.getCount();
        totalAmount = 0;


        rows.clear();

        ColumnIndexHelper helper = new ColumnIndexHelper();

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            totalAmount += Double.parseDouble(cursor.getString(cursor.getColumnIndex("tot_amount")));

            ReportRow row = new ReportRow(cursor.getString(helper.getColumnIndex(cursor, "_id")),
                    cursor.getString(helper.getColumnIndex(cursor, "br_name")),
                    "", cursor.getString(helper.getColumnIndex(cursor, "tot_amount")),
                    cursor.getString(helper.getColumnIndex(cursor, "curr_name")),
                    cursor.getString(helper.getColumnIndex(cursor, "type_name")), "0");

            // The type_name value is passed as loadRows's dates argument, and transactionType is
            // used as the type.
            row.setItems(loadRows(String.valueOf(transactionType),
                    cursor.getString(helper.getColumnIndex(cursor, "br_name")),
                    cursor.getString(helper.getColumnIndex(cursor, "curr_name")),
                    cursor.getString(helper.getColumnIndex(cursor, "type_name"))));
            rows.add(row);

            cursor.moveToNext();
        }
        // The cursor is closed only after the loop, since loadRows reads br_name, curr_name and
        // type_name from its current row.
        cursor.close();

        // A new adapter is built over the refreshed list instead of notifying the old one.
        adapter = new ReportAdapter(this, rows);
        reportList.setAdapter(adapter);
        balanceText.setText(reportHelper.formatNumber(String.valueOf(totalAmount)));
    }

    @Override
    public Loader<ArrayList<ReportRow>> onCreateLoader(int id, Bundle args) {

        Log.d("trace_S_Loader1_g=", FragmentStatePagerSupport_Main.timestamp());

        // The loader is given empty strings and transactionType plus one, and uses the shared
        // reportHelper for its queries.
        return new ItemLoader(this, "", "", reportHelper, transactionType + 1);

    }

    @Override
    public void onLoadFinished(Loader<ArrayList<ReportRow>> loader, ArrayList<ReportRow> data) {

        try {
            Log.d("trace_E_Loader1_mon=", FragmentStatePagerSupport_Main.timestamp());

            // The loader's list becomes the shared rows, so the sort handlers afterwards reorder
            // the data just loaded.
            rows = data;

            // The empty view is attached here, so it only takes effect once a loader result has
            // arrived.
            reportList.setEmptyView(emptyView);
            adapter = new ReportAdapter(this, rows);
            reportList.setAdapter(adapter);
            Log.d("trace_E_Loader1_mon=", FragmentStatePagerSupport_Main.timestamp());
            // The footer total here is the sum of net balances, not of tot_amount as in
            // loadReport.
            balanceText.setText(reportHelper.formatNumber(String.valueOf(sumBalances(rows))));
        }
        catch (Exception e){
            Log.d("load_finish_err", e.getMessage());
        }
    }

    @Override
    public void onLoaderReset(Loader<ArrayList<ReportRow>> loader) {


    }


    /**
     * Reverses CurrencyComparator's order and sorts the list passed in.
     */
    public final void sortByCurrencyDesc(List<ReportRow> rows) {
        Collections.sort(rows, Collections.reverseOrder(new CurrencyComparator(this)));
    }

    public final void sortByAmountDesc(List<ReportRow> rows) {
        // Sorts the activity's rows field, not the list passed in; the same holds for the three
        // sorts that follow.
        Collections.sort(this.rows, new DescendingAmountComparator());
    }

    public final void sortByAmountAsc(List<ReportRow> rows) {
        Collections.sort(this.rows, new AscendingAmountComparator());
    }

    public final void sortByBalanceDesc(List<ReportRow> rows) {
        Collections.sort(this.rows, new DescendingBalanceComparator());
    }

    public final void sortByBalanceAsc(List<ReportRow> rows) {
        Collections.sort(this.rows, new AscendingBalanceComparator());
    }

    public final void sortByTypeDesc(List<ReportRow> rows) {
        Collections.sort(rows, Collections.reverseOrder(new ReportAmountComparator2(this)));
    }

    public final void sortByBranchDesc(List<ReportRow> rows) {
        Collections.sort(rows, Collections.reverseOrder(new BranchComparator(this)));
    }

    public final void sortByCustomerDesc(List<ReportRow> rows) {
        Collections.sort(rows, Collections.reverseOrder(new CustomerComparator(this)));
    }


    /**
     * Runs the group query for the current transaction type, with name and currency filters only
     * when searchMode is non-zero, and hands the cursor to loadReport, which closes it.
     */
    public void reloadReport() {

        Cursor cursor;

        if (searchMode == 0) {

            cursor = reportHelper.getAmountReport(String.valueOf(transactionType));
        }
        else {
            nameFilter = nameFilter.isEmpty()? "%": nameFilter;
            currencyFilter = currencyFilter.isEmpty()? "%": currencyFilter;
            cursor = reportHelper.getAmountReportFiltered(String.valueOf(transactionType),
                    nameFilter, currencyFilter);
        }

        loadReport(cursor);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_listview_layout_exp2);
        setupActionBar();

        // Created before the views are looked up and before loadData, since both loading paths
        // rely on it.
        reportHelper = new DatabaseHelper(database, this);

        balanceText = (TextView) findViewById(R.id.balance);
        branchNameText = (TextView) findViewById(R.id.branch_name);
        totalAmountText = (TextView) findViewById(R.id.total_amount);
        currencyText = (TextView) findViewById(R.id.item_curr);
        actionTypeText = (TextView) findViewById(R.id.action_type);
        reportList = (ExpandableListView) findViewById(R.id.list_report);
        emptyView = (TextView)findViewById(R.id.emptyResults);


        // Group and child clicks are handled by outside handlers that receive this activity; the
        // expand listener is likewise built with it.
        reportList.setOnChildClickListener(childClickListener);
        reportList.setOnGroupClickListener(groupClickListener);

        reportList.setOnGroupExpandListener(new
                ExclusiveGroupExpandListener(this));

        try {


            // The extra is read twice: -1 as a marker for absence, then the real value; without
            // the extra transactionType stays 1 and the title is not changed.
            if (getIntent().getIntExtra("TR_TYPE", -1) != -1) {

                transactionType = getIntent().getIntExtra("TR_TYPE", 0);
                setTitle(getResources().getStringArray(R.array.action_3)[transactionType]);
            }

            // Any exception from the title lookup or the loader start is swallowed, leaving the
            // screen without data rather than closing it.
            loadData();
        } catch (Exception e) {}


        //initial date

        final Calendar c = Calendar.getInstance();
        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy" , Locale.ENGLISH);

        // These values only seed the date pickers in onCreateDialog.
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    public final void loadData() {

        // The loader id is the current millisecond, 0 to 999, so each call usually asks for a
        // different id and initLoader creates a new loader instead of reusing one; forceLoad then
        // starts it at once.
        int loaderId = Calendar.getInstance().get(Calendar.MILLISECOND);
        getSupportLoaderManager().initLoader(loaderId, null, this).forceLoad();
    }

    //collapse the group rows
    public final void collapseAllGroups() {
        // Relies on an adapter already being set by one of the loading paths.
        int groups = adapter.getGroupCount();
        for (int i=0; i<groups; i++){
            reportList.collapseGroup(i);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        // Wires the menu's SearchView to this activity's searchable configuration and sends text
        // changes to ReportSearchListener4.
        getMenuInflater().inflate(R.menu.menu_main3_group, menu);

        SearchManager searchManager = (SearchManager)getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView)menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new ReportSearchListener4(this));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Printing asks for write-storage permission, collapses all groups so only group rows are
        // in the list passed on, exports the list to a PDF named after the transaction type, and
        // opens that file.
        if (id == R.id.print) {

            //request permission

            requestStoragePermission();

            //<--event after pressing print-->

            String transactionName = getResources().getStringArray(R.array.action_3)[transactionType];

            collapseAllGroups();
            reportHelper.exportToPdf(reportList,
                    reportHelper.getReportFileName(transactionName));

            reportHelper.openPdf(reportHelper.getReportFileName
                    (transactionName) + ".pdf");

            return true;
        }

        if (id == R.id.adv_search) {

            showSearchDialog();
            return true;
        }


        // The up arrow enabled in setupActionBar closes this screen.
        if (id == android.R.id.home){
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    public void applyFilter(String text) {
        // Filtering goes through the current adapter, so it applies to whichever list that adapter
        // was built over.
        adapter.getFilter().filter(text);
    }

    public final boolean isSamsungLegacy() {

        // True only for Samsung devices on API 21 or 22; isSdkBetween includes both bounds, so 21
        // and 22 match and 23 does not.
        return Build.MANUFACTURER.equalsIgnoreCase("samsung")
                && isSdkBetween(21, 22);

    }

    public final boolean isSdkBetween(int fromVersion, int toVersion) {
        int sdkVersion = Build.VERSION.SDK_INT;
        return sdkVersion >= fromVersion && sdkVersion <= toVersion;
    }

    @Override
    public Dialog onCreateDialog(int id) {

        // On the devices matched by isSamsungLegacy the pickers use the Holo light dialog theme;
        // elsewhere they use this activity's theme.
        ContextWrapper dialogContext = this;

        if (isSamsungLegacy())
            dialogContext = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog);


        switch (id) {
            case FROM_DATE_DIALOG_ID:
                return new DatePickerDialog(dialogContext,
                        startDateListener, year, month, day);

            case TO_DATE_DIALOG_ID:



                return new DatePickerDialog(dialogContext,
                        endDateListener, year, month, day);
        }
        return null;
    }


    /**
     * First click sorts by CustomerComparator reversed, the next by BranchComparator reversed,
     * alternating through sortState.
     */
    public void sort_name_click(View v) {


        if (sortState == 0) {

            sortByCustomerDesc(rows);
            adapter.notifyDataSetChanged();
            this.sortState = 1;
        }
        else {
            sortByBranchDesc(rows);
            adapter.notifyDataSetChanged();
            this.sortState = 0;
        }

    }

    /**
     * Despite the name, toggles between descending and ascending amount order.
     */
    public void sort_tr_days_click(View v) {


        if (sortState == 0) {

            sortByAmountDesc(rows);
            adapter.notifyDataSetChanged();
            this.sortState = 1;
        }
        else {
            sortByAmountAsc(rows);
            adapter.notifyDataSetChanged();
            this.sortState = 0;
        }
    }

    /**
     * First click sorts balances ascending, the next descending.
     */
    public void sort_amount_click(View v) {


        if (sortState == 0) {
            sortByBalanceAsc(rows);
            adapter.notifyDataSetChanged();
            this.sortState = 1;
        }
        else {
            sortByBalanceDesc(rows);
            adapter.notifyDataSetChanged();
            this.sortState = 0;
        }

    }

    /**
     * Alternates between reversed ReportAmountComparator2 order and reversed currency order.
     */
    public void sort_tr_type_click(View v) {


        if (sortState == 0) {
            sortByTypeDesc(rows);
            adapter.notifyDataSetChanged();
            this.sortState = 1;
        }
        else {

            sortByCurrencyDesc(rows);
            adapter.notifyDataSetChanged();
            this.sortState = 0;
        }
    }


    //setting up action bar
    public final void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    //start read/write external storage permission

    public final void showPermissionDialog(String message) {

        // Cannot be dismissed by tapping outside; its only button hands control to
        // PermissionOkListener.
        new AlertDialog.Builder(this)
                .setTitle("Permission Request")
                .setMessage(message)
                .setCancelable(false)

                .setPositiveButton(android.R.string.yes, new PermissionOkListener(this))
                .show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // 112 is the request code used in requestStoragePermission, so only that request is
        // handled here; a refusal or an empty result shows the explanation dialog.
        if (requestCode == 112) {

            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // permission is granted


            } else {

                showPermissionDialog(getString(R.string.permissions_not_granted_write_storage));
            }
        }
    }


    @Override
    public void onClick(View v) {

        // Groups are collapsed before any reordering so that no group stays expanded across the
        // sort; this also happens for views with no matching case.
        collapseAllGroups();

        switch (v.getId()) {
            case R.id.action_type:
                sort_tr_type_click(v);
                break;
            case R.id.customer_name:
                sort_name_click(v);
                break;
            case R.id.item_curr:
                sort_tr_days_click(v);
                break;
            case R.id.total_amount:
                sort_amount_click(v);
                break;
            default:
                break;
        }
    }

    //check if write storage permission is granted

    public void requestStoragePermission() {
        // A request is made only when the permission is missing; the user's answer arrives later
        // in onRequestPermissionsResult.
        boolean res = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;


        if (res == false) { // If you have not been granted the permission.

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void help_btn(View v) {

        //create web view from html with due intructions and show it as a alert dialog

        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        // Shows the bundled help.html asset in a WebView with JavaScript on, inside a dialog whose
        // only button is a close button.
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/help.html");

        webView.setWebViewClient(new ReportWebViewClient2(this));
        alert.setView(webView);
        alert.setNegativeButton(getString(R.string.confirm_close), new HelpCloseListener(this));
        alert.show();

    }

    public void amount_add_btn(View v) {






    }
}
