/*
 * Shows a revenue-by-item report as a list with a footer total, and offers sorting, text
 * filtering, a date-range search, printing and per-row edit, status and delete actions. onCreate
 * reads the group and transaction type from the intent extras and calls reloadData, which shows a
 * progress dialog and starts ReloadTask2 on a worker thread. loadRows fills the shared rows list
 * and total from dbHelper.queryRevenue, using the group and date filters. bindResults then wraps
 * rows in a new adapter and shows total. Header clicks reorder rows in place and share the single
 * sortState toggle, and dateMode decides whether loadRows applies fromDateFilter and toDateFilter.
 */
package info.zalmenia.inventory.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.lang.App;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import unnamed.ReportItemComparator;
import unnamed.NameReverseOrderComparator;
import unnamed.ReportSortClickListener;
import unnamed.SortAmountClickListener;
import unnamed.StatusConfirmListener;
import unnamed.StatusCancelListener3;
import unnamed.DeleteConfirmListener5;
import unnamed.DeleteCancelListener4;
import unnamed.ReportItemClickListener;
import unnamed.UiHandler;
import unnamed.ReloadTask2;
import unnamed.RevenueItemRefreshTask;
import unnamed.HelpWebViewClient4;
import unnamed.RevenueItemDismissListener;
import unnamed.FromDateClickListener5;
import unnamed.DatabaseHelper;
import unnamed.RevenueReportClickListener;
import unnamed.CategoryEditDialog;
import unnamed.RevenueItemDialogListener;
import unnamed.SearchCancelListener5;
import unnamed.SearchDialogButtonListener;
import unnamed.AppFont;
import unnamed.RevenueSearchListener;
import unnamed.ReportDateSetListener3;
import unnamed.ToDateSetListener6;
import unnamed.CustomerRecord;
import unnamed.DataRowAdapter;

/**
 * Acts as the category edit dialog's listener through onDialogConfirmed, and as an item-click
 * listener through onItemClick.
 */
public class Revenue_item_Report extends Menu_AppCompatActivity implements CategoryEditDialog.DialogListener, AdapterView.OnItemClickListener {
    /**
     * Rebuilt on every bindResults call and null until the first one, so sorting, filtering and
     * updateTotal's default branch all need bindResults to have run first.
     */
    public DataRowAdapter adapter16;
    public SQLiteDatabase database;
    public int itemCount = 0;
    /**
     * Running sum of the raw f5 column, reset to zero at the start of each loadRows, so it covers
     * every loaded row, not just the filtered ones.
     */
    public double total = 0;
    public static int pendingMode;
    /**
     * These four views start as null, and refreshReport and loadBillSuggestions dereference them,
     * so they must be assigned before either runs.
     */
    public TextView partyLabel = null;
    public AutoCompleteTextView billSearch = null;
    public TextView paymentLabel = null;
    public SwitchCompat cashSwitch = null;
    /**
     * Parsed from the TR_TYPE extra. In refreshReport, 1 selects the customer label and 2 the
     * supplier label, and it is passed on to Bill_edit and the report queries.
     */
    public int transactionType = 0;
    public String groupName;
    /**
     * Taken from the g_id extra. Each query turns the value "0" into "%" before use, and the field
     * stays null if the TR_TYPE extra is absent, which loadRows cannot handle.
     */
    public String groupId;
    public ImageView logoView = null;
    public ListView listView = null;
    public Toolbar toolbar = null;
    public List<CustomerRecord> rows = new ArrayList<>();
    public ImageButton moreButton = null;
    public AppCompatCheckBox filterCheckBox = null;
    public int searchMode;
    public int flag = 0;
    /**
     * Starts out holding month names, but loadBillSuggestions replaces it with an array of bill
     * ids sized to the query result.
     */
    public String[] billIds = new String[]{
            "January", "February", "March", "April", "May",
            "June", "July", "August", "September",
            "October", "November", "December"
    };
    public String[] monthNames = new String[]{
            "January", "February", "March", "April", "May",
            "June", "July", "August", "September",
            "October", "November", "December"
    };

    /**
     * Created in onCreate. Every query, update and amount formatting call in this class goes
     * through it.
     */
    public DatabaseHelper dbHelper;
    public TextView totalView = null;
    /**
     * Name and amount sorting share this one toggle. For example, from 0 a name click sorts names
     * descending and sets 1, so a following amount click takes the else branch, sorts amounts
     * descending and resets to 0.
     */
    public int sortState = 0;

    public void btn_add(View vw) {

    }

    public void btn_cus_edit(View v) {
        // The button sits two levels below the row LinearLayout, so two getParent calls reach the
        // row whose page_name holds the category.
        final View parent = (View) v.getParent();
        LinearLayout row = (LinearLayout) parent.getParent();
        TextView tv = (TextView) row.findViewById(R.id.page_name);
        DialogFragment dialog = CategoryEditDialog.newInstance(tv.getText().toString());
        // Remembered so that onDialogConfirmed knows which stored name to rename once the dialog
        // is confirmed.
        editingCategory = tv.getText().toString();
        dialog.show(getFragmentManager(), "Category");
    }

    public void btn_cus_add(View v) {
    }

    public void help_btn(View mi) {
        showHelp();
    }

    /**
     * The work runs off the UI thread, and the progress dialog stays visible until
     * showProgress(false) is called.
     */
    public void printReport() {
        showProgress(true);
        new Thread(new RevenueItemRefreshTask(this)).start();
    }

    public void initHeaders() {
        final TextView h1 = (TextView) findViewById(R.id.f1);
        final TextView h2 = (TextView) findViewById(R.id.f2);
        final TextView h3 = (TextView) findViewById(R.id.f3);
        final TextView h4 = (TextView) findViewById(R.id.f4);
        final TextView h5 = (TextView) findViewById(R.id.f5);
        final TextView h6 = (TextView) findViewById(R.id.f6);
        final TextView h7 = (TextView) findViewById(R.id.f7);
        final TextView h8 = (TextView) findViewById(R.id.f8);
        ImageView more = (ImageView) findViewById(R.id.more);
        // Only h1 to h5 get text or styling. h2 (item) and h5 (revenue) also get click listeners
        // that sort the list.
        h1.setText(getString(R.string.branch));
        h2.setText(getString(R.string.item));
        h1.setPaintFlags(h1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        h2.setPaintFlags(h2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        h5.setPaintFlags(h5.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, h1);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, h2);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, h3);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, h4);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, h5);
        h3.setText(getString(R.string.qty));
        h4.setText(getString(R.string.total_sum));
        h5.setText(getString(R.string.revenue));
        h2.setOnClickListener(new ReportSortClickListener(this));
        h5.setOnClickListener(new SortAmountClickListener(this));
    }

    /**
     * Type 1 shows the total of everything last loaded. Any other type sums the adapter's
     * displayedItems instead. Any exception, such as a null adapter or an unparsable amount, is
     * swallowed and the old text stays.
     */
    public void updateTotal(int type) {
        try {
            if (type == 1) {
                totalView.setText(dbHelper.formatAmount(String.valueOf(total)));
            } else {
                totalView.setText(dbHelper.formatAmount(String.valueOf(sumAmounts(adapter16.displayedItems))));
            }
        } catch (Exception ex) {
        }
    }

    public final void sortByNameDesc(List<CustomerRecord> list) {
        // Sorts in place by the reverse of ReportItemComparator's order.
        java.util.Collections.sort(list, java.util.Collections.reverseOrder(new ReportItemComparator(this)));
    }

    public final void sortByAmountDesc(List<CustomerRecord> items) {
        // Sorts the shared rows field directly, and callers pass rows, so the effect on the list
        // is the same.
        java.util.Collections.sort(rows, new AmountDescComparator());
    }

    public final void sortByAmountAsc(List<CustomerRecord> items) {
        java.util.Collections.sort(rows, new AmountAscComparator());
    }

    /**
     * Amounts are stored in the form produced by formatAmount, so commas are stripped before
     * parsing. For example, "1,250.50" becomes 1250.5. A value that still isn't numeric throws
     * NumberFormatException out of the sort.
     */
    private class AmountAscComparator implements Comparator<CustomerRecord> {
        @Override
        public int compare(CustomerRecord di1, CustomerRecord di2) {
            return Double.valueOf(di1.getAmount().replaceAll(",", "")).compareTo(Double.valueOf(di2.getAmount().replaceAll(",", "")));
        }
    }

    /**
     * Same parsing as the ascending comparator with the operands swapped, so larger amounts come
     * first.
     */
    private class AmountDescComparator implements Comparator<CustomerRecord> {
        @Override
        public int compare(CustomerRecord di1, CustomerRecord di2) {
            return Double.valueOf(di2.getAmount().replaceAll(",", "")).compareTo(Double.valueOf(di1.getAmount().replaceAll(",", "")));
        }
    }

    public final void sortByNameAsc(List<CustomerRecord> list) {
        // Sorts in place by the reverse of NameReverseOrderComparator's order.
        java.util.Collections.sort(list, java.util.Collections.reverseOrder(new NameReverseOrderComparator(this)));
    }

    public void sort_name_click(View vw) {
        if (sortState == 0) {
            sortByNameDesc(rows);
            // The sort changes rows in place, so the adapter has to be told to redraw.
            adapter16.notifyDataSetChanged();
            sortState = 1;
        } else {
            sortByNameAsc(rows);
            adapter16.notifyDataSetChanged();
            sortState = 0;
        }
    }

    public void sort_amount_click(View vw) {
        if (sortState == 0) {
            sortByAmountAsc(rows);
            adapter16.notifyDataSetChanged();
            sortState = 1;
        } else {
            sortByAmountDesc(rows);
            adapter16.notifyDataSetChanged();
            sortState = 0;
        }
    }

    public void no_result_btn(View mi) {
        // Setting dateMode to 0 makes loadRows query with "%" for both dates, which clears any
        // date range before the reload.
        dateMode = 0;
        reloadData();
    }

    public void showAdvancedSearch() {
        try {
            // Each advanced search starts with date filtering off. Only the search listeners can
            // turn it back on.
            dateMode = 0;
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
            // Get the layout inflater
            LayoutInflater inflater = getLayoutInflater();
            View content = inflater.inflate(R.layout.content_report_input3, null);
            builder.setView(content);

            // The two date fields live inside the dialog's layout, so they are looked up on the
            // inflated view rather than on the activity.
            fromDateView = (TextView) content.findViewById(R.id.f_date);
            toDateView = (TextView) content.findViewById(R.id.t_date);
            fromDateView.setOnClickListener(new FromDateClickListener5(this));
            toDateView.setOnClickListener(new RevenueReportClickListener(this));
            builder.setPositiveButton(getString(R.string.btn_search), new RevenueItemDialogListener(this));

            builder.setNegativeButton(getString(R.string.btn_cancel), new SearchCancelListener5(this));

            final android.support.v7.app.AlertDialog search = builder.create();
            search.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            search.show();
            // getButton returns null until the dialog is shown, so this must come after show().
            // Replacing the click listener here also stops AlertDialog's automatic dismiss, which
            // lets SearchDialogButtonListener decide when to close.
            Button alertButton = search.getButton(DialogInterface.BUTTON_POSITIVE);
            alertButton.setOnClickListener(new SearchDialogButtonListener(this, search));
        } catch (Exception ex) {
            Log.d("adv_search_error=", ex.getMessage());
        }
    }

    /**
     * Seeded to today in onCreate and used as the initial date of both pickers. month is
     * zero-based as Calendar.MONTH gives it, which is what DatePickerDialog expects.
     */
    public int day;
    public int month;
    public int year;
    public TextView fromDateView;
    public TextView toDateView;
    /**
     * 0 makes loadRows ignore the date filters. Any other value makes it pass fromDateFilter and
     * toDateFilter to the query.
     */
    public int dateMode = 0;
    public DatePickerDialog.OnDateSetListener fromDateListener = new ReportDateSetListener3(this);
    public DatePickerDialog.OnDateSetListener toDateListener = new ToDateSetListener6(this);

    /**
     * Dialog id 0 opens the "from" date picker and id 4 the "to" picker. Any other id yields null,
     * so no dialog is created.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                return new DatePickerDialog(this, fromDateListener, year, month, day);
            case 4:
                return new DatePickerDialog(this, toDateListener, year, month, day);
        }
        return null;
    }

    public void btn_update_status(View v) {
        View parent = (View) v.getParent();
        LinearLayout row = (LinearLayout) parent.getParent();
        ImageView iv = (ImageView) row.findViewById(R.id.page_enable);
        TextView tv = (TextView) row.findViewById(R.id.page_name);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The star icon's tag holds a drawable id. An "off" star builds an enable prompt and
        // anything else a disable prompt, for example "Enable#Bread?". A missing tag would make
        // parseInt fail.
        builder.setMessage(
                ((Integer.parseInt(iv.getTag().toString()) == android.R.drawable.btn_star_big_off) ? getString(R.string.enable) : getString(R.string.disable)) +
                        "#" + tv.getText() + "?");
        // Add the buttons
        builder.setPositiveButton(getString(R.string.confirm_yes), new StatusConfirmListener(this, tv, iv));
        builder.setNegativeButton(getString(R.string.confirm_no), new StatusCancelListener3(this));

        // Create the AlertDialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Strips commas and adds each amount. For example, "1,000.00" and "250.50" give 1250.5. An
     * empty list returns 0.0.
     */
    public double sumAmounts(List<CustomerRecord> rows) {
        double sum = 0.0;
        Log.d("net_bal:", "" + rows.size());
        for (int i = 0; i < rows.size(); i++) {
            sum += Double.parseDouble(rows.get(i).getAmount().replaceAll(",", ""));
        }
        return sum;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Holds only the most recently created progress dialog, so each showProgress(true) needs its
     * matching showProgress(false) before the next one.
     */
    public Dialog progressDialog = null;

    public void btn_more(View v) {
        // Reads the row's hidden id and its f8 status text, then hands both to openBillEdit.
        View parent = (View) v.getParent();
        LinearLayout row = (LinearLayout) parent.getParent();
        TextView tv = (TextView) row.findViewById(R.id.id);
        TextView tr_status = (TextView) row.findViewById(R.id.f8);
        openBillEdit(tv.getText().toString(), tr_status.getText().toString());
    }

    public void btn_item_remove(View v) {
        View parent = (View) v.getParent();
        LinearLayout row = (LinearLayout) parent.getParent();
        TextView tv = (TextView) row.findViewById(R.id.id);
        TextView tr_no = (TextView) row.findViewById(R.id.f1);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The prompt shows the row id. The confirm listener receives the id view and the f1 view
        // so it can act on that row.
        builder.setMessage(getString(R.string.delete_msg) + "#" + tv.getText() + "?");
        // Add the buttons
        builder.setPositiveButton(getString(R.string.confirm_yes), new DeleteConfirmListener5(this, tv, tr_no));
        builder.setNegativeButton(getString(R.string.confirm_no), new DeleteCancelListener4(this));
        // Create the AlertDialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public String editingCategory = "";

    @Override
    public void onDialogConfirmed(DialogFragment dialog) {
        try {
            // An empty editingCategory means no edit was started, so nothing is updated.
            // sqlEscapeString quotes and escapes both names, so a name such as O'Brien becomes
            // 'O''Brien'.
            if (!editingCategory.equals("")) {
                Dialog dl = dialog.getDialog();
                EditText field1 = (EditText) dl.findViewById(R.id.field1);
                dbHelper.execute("update categ set name=" + DatabaseUtils.sqlEscapeString(field1.getText().toString()) + " where name=" + DatabaseUtils.sqlEscapeString(editingCategory));
            }
            // Cleared and the list reloaded in every case, so a stale name cannot be reused by a
            // later confirm.
            editingCategory = "";
            reloadData();
        } catch (Exception ex) {
            Log.d("cat_update_error=", ex.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * "%" is the default for both bounds, and loadRows turns an empty string back into "%" before
     * querying.
     */
    public String fromDateFilter = "%";
    public String toDateFilter = "%";

    public void bindResults(Cursor cursor) {
        // A new adapter is built over the shared rows list each time, which drops any previous
        // selection or filter. The extra clear and notify reset its state explicitly.
        adapter16 = new DataRowAdapter(this, R.layout.data_det_row_rev1, rows, 17);
        adapter16.selectedPositions.clear();
        adapter16.notifyDataSetChanged();
        listView.setAdapter(adapter16);
        totalView.setText(dbHelper.formatAmount(String.valueOf(total)));
        ((App) getApplication()).setCategories(rows);
    }

    public void filterList(String searchFor) {
        // Android's Filter runs the filtering in the background and publishes its result later, so
        // the list does not change the moment this returns.
        adapter16.getFilter().filter(searchFor);
    }

    public void reloadData() {
        showProgress(true);
        new Thread(new ReloadTask2(this)).start();
    }

    public Handler handler = new UiHandler(this);

    // Method of OnItemClickListener.
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rebinds using whatever rows currently holds. The cursor returned by queryAllRows is
        // passed in, but bindResults does not read it.
        bindResults(dbHelper.queryAllRows());
        setBusy(true);
    }

    public Cursor cursor = null;

    public void setBusy(boolean busy) {
    }

    public boolean isLoading = false;

    /**
     * dbHelper is refreshed before any query. The field cursor is cleared while a local cursor
     * does the work and is closed at the end.
     */
    public void loadRows() {
        dbHelper.refreshDatabase();
        this.cursor = null;
        Cursor cursor;
        if (dateMode == 0) {
            String grpNo = "";
            // A group id of "0" is replaced by "%", while any other id is passed as is.
            grpNo = groupId.equals("0") ? "%" : groupId;
            cursor = dbHelper.queryRevenue(grpNo, "%", "%");
        } else {
            fromDateFilter = (fromDateFilter.isEmpty()) ? "%" : fromDateFilter;
            toDateFilter = (toDateFilter.isEmpty()) ? "%" : toDateFilter;
            String grpNo = "";
            grpNo = groupId.equals("0") ? "%" : groupId;
            cursor = dbHelper.queryRevenue(grpNo, fromDateFilter, toDateFilter);
        }
        Log.d("Cursor_cnt=", String.valueOf(cursor.getCount()));
        total = 0;
        rows.clear();
        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and rows stays empty with a total of 0.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // total is summed from the raw f5 text before formatting. For example, rows with "100"
            // and "250.5" give 350.5. A null or non-numeric f5 throws and ends the load.
            total += Double.parseDouble(cursor.getString(cursor.getColumnIndex("f5")));
            // Columns f3 to f7 are stored formatted, which is why the comparators and sumAmounts
            // strip commas. The ninth value is always passed as an empty string.
            rows.add(new CustomerRecord(cursor.getString(cursor.getColumnIndex("_id")), cursor.getString(cursor.getColumnIndex("f1")), cursor.getString(cursor.getColumnIndex("f2")), dbHelper.formatAmount(cursor.getString(cursor.getColumnIndex("f3"))),
                    dbHelper.formatAmount(cursor.getString(cursor.getColumnIndex("f4"))), dbHelper.formatAmount(cursor.getString(cursor.getColumnIndex("f5"))), dbHelper.formatAmount(cursor.getString(cursor.getColumnIndex("f6"))), dbHelper.formatAmount(cursor.getString(cursor.getColumnIndex("f7"))), cursor.getString(cursor.getColumnIndex("f8")), "", cursor.getString(cursor.getColumnIndex("f10"))));
            cursor.moveToNext();
        }
        cursor.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main3_group_general, menu);
        final MenuItem searchItem = menu.findItem(R.id.search);
        // The action-bar search box sends typed queries to RevenueSearchListener, with hints and
        // searchable info taken from this activity's component.
        final SearchView searchViewAndroidActionBar = (SearchView) searchItem.getActionView();
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchViewAndroidActionBar.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchViewAndroidActionBar.setQueryHint(getString(R.string.search_hint));
        searchViewAndroidActionBar.setOnQueryTextListener(new RevenueSearchListener(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.adv_search) {
            showAdvancedSearch();
            return true;
        }
        if (item.getItemId() == R.id.print) {
            // requestPermissions does not block, so printing starts right away on this tap
            // whatever the user later answers.
            requestStoragePermission();
            // Captured before the print thread starts so that the task can read the current title.
            reportTitle = getTitle().toString();
            printReport();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void showHelp() {
        // Show help dialog.
        android.support.v7.app.AlertDialog.Builder helpDialog = new android.support.v7.app.AlertDialog.Builder(this);
        WebView webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // Shows the bundled help page from the app's assets inside a dialog, with JavaScript
        // turned on and HelpWebViewClient4 handling page loads.
        webView.loadUrl("file:///android_asset/help.html");
        webView.setWebViewClient(new HelpWebViewClient4(this));
        helpDialog.setView(webView);
        helpDialog.setNegativeButton(getString(R.string.confirm_close), new RevenueItemDismissListener(this));
        helpDialog.show();
    }

    public void add_btn(View v) {
        // Flagging Bill_edit first means the bill screen opened by openNewBill knows it has to
        // refresh.
        Bill_edit.needsRefresh = true;
        dbHelper.openNewBill(this, groupId, groupName);
    }

    public String reportTitle;

    public void requestStoragePermission() {
        // Asks for write access only when it isn't already granted. When it is granted, nothing
        // happens.
        int w_externalPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean hasPermission = (w_externalPermission == PackageManager.PERMISSION_GRANTED);
        if (!hasPermission) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
        }
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and routed to onBackPressed, which simply finishes this
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode,
                event);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list, empty view and footer must be found before initHeaders and reloadData run,
        // because both use them.
        setContentView(R.layout.data_listview_rev1);
        setTitle(getIntent().getStringExtra("title_"));
        listView = (ListView) findViewById(R.id.list_items);
        TextView emptyView = (TextView) findViewById(R.id.emptyResults);
        listView.setEmptyView(emptyView);
        dbHelper = new DatabaseHelper(database, this);
        listView.setOnItemClickListener(new ReportItemClickListener(this));
        totalView = (TextView) findViewById(R.id.footer_sum);
        try {
            initHeaders();
            // Any failure here, such as a non-numeric TR_TYPE, is swallowed. parseInt runs first,
            // so an error leaves groupId and groupName null.
            if (getIntent().getStringExtra("TR_TYPE") != null) {
                transactionType = Integer.parseInt(getIntent().getStringExtra("TR_TYPE"));
                groupId = getIntent().getStringExtra("g_id");
                groupName = getIntent().getStringExtra("g_name");
                setTitle(getIntent().getStringExtra("title_"));

            }
        } catch (Exception iex) {
        }
        // Seeds the picker date fields with today's date before the first load starts.
        final Calendar c = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf3 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        setBusy(true);
        reloadData();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public void showProgress(boolean enable) {
        Log.d("mProgress=", "....start..." + enable);
        // A builder is made on every call, but only enable=true creates and shows a dialog.
        // enable=false dismisses the stored dialog if one exists.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.progress, null);
        builder.setView(dialoglayout);
        if (enable) {
            progressDialog = builder.create();
            progressDialog.show();
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    public final void refreshReport() {
        // With the checkbox ticked, the report is queried and bound directly on the calling
        // thread, with wildcard filters. Otherwise the normal threaded reload runs.
        if (filterCheckBox.isChecked()) {
            bindResults(dbHelper.queryReport(groupId.equals("0") ? "%" : groupId, transactionType, 0, "%", "%", "%", -1, -1, ""));
        } else {
            reloadData();
        }
        if (transactionType == 2) {
            partyLabel.setText(getString(R.string.supp));
        } else if (transactionType == 1) {
            partyLabel.setText(getString(R.string.cus));
        } else {
            // Transaction types other than 1 and 2 stop here, so bill suggestions are only loaded
            // for customers and suppliers.
            return;
        }
        loadBillSuggestions();
    }

    public ArrayAdapter<String> suggestionAdapter;

    public void loadBillSuggestions() {
        // The cash switch chooses both the label text and which bill ids loadBillIds returns.
        if (cashSwitch.isChecked()) {
            paymentLabel.setText(getString(R.string.bill_cash));
        } else {
            paymentLabel.setText(getString(R.string.bill_post));
        }
        final Cursor cursor = dbHelper.loadBillIds(cashSwitch.isChecked(), transactionType);
        // The array is sized to the cursor count, so exactly one slot is filled for each returned
        // row.
        billIds = new String[cursor.getCount()];
        int i = 0;
        if (cursor.moveToFirst()) {
            do {
                String mRes = cursor.getString(cursor.getColumnIndex("_id"));
                billIds[i] = mRes;
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        suggestionAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, billIds);
        // A threshold of 1 makes suggestions appear after the first typed character.
        billSearch.setThreshold(1);
        billSearch.setAdapter(suggestionAdapter);
    }

    public void openBillEdit(String id, String status) {
        Log.d("edit_inputs=", id + ":" + status);
        final Intent intent = new Intent(this, Bill_edit.class);
        // The bill screen gets the bill id, type, status and group as string extras. This screen
        // then finishes, so back from the bill screen won't return here.
        intent.putExtra("TR_ID", id);
        intent.putExtra("TR_TYPE", String.valueOf(transactionType));
        intent.putExtra("tran_status", String.valueOf(status));
        intent.putExtra("g_id", groupId);
        intent.putExtra("g_name", groupName);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static flag is cleared before recreate(), so the recreated activity's onResume does
        // not recreate again.
        if (Bill_edit.dataChanged) {
            Bill_edit.dataChanged = false;
            recreate();
        }
    }

    // Adds (1) or subtracts (2) the quantities and weights of items_temp to the stock in items.
    public void applyStockChange(int operation) {
        // Only items that have rows in items_temp are changed, and any operation other than 1 or 2
        // does nothing. Price is replaced by the average temp price, not added. For example, temp
        // rows for one item with qty 2 and 3 at prices 10 and 20 raise qty by 5 and set the price
        // to 15.
        if (operation == 1) {
            dbHelper.execute("update items  set qty=qty+ (select sum(qty) from items_temp b where b.item_id=id),price= (select sum(b.price)/count(*) from items_temp b where b.item_id=id),weight=weight+ (select sum(b.weight) from items_temp b where b.item_id=id) where id in (select b.item_id from items_temp b)");
        } else if (operation == 2) {
            dbHelper.execute("update items  set qty=qty- (select sum(qty) from items_temp b where b.item_id=id),price= (select sum(b.price)/count(*) from items_temp b where b.item_id=id),weight=weight- (select sum(b.weight) from items_temp b where b.item_id=id) where id in (select b.item_id from items_temp b)");
        }
    }
}
