/*
 * Shows a revenue report as a list, filled from DatabaseHelper.getCustomerRevenue using the group
 * id passed in the intent and, optionally, date bounds chosen in the advanced search dialog.
 * Cursor rows are copied into the shared rows list while a raw total is summed; populateRows then
 * wraps that list in a fresh DataRowAdapter, writes the footer and hands the list to the App
 * object. Reloads show a progress dialog and start a worker thread with a runnable that holds this
 * activity, and printing follows the same pattern with a different task. Sorting reorders rows in
 * place and notifies the adapter. Row buttons open dialogs or the bill editor, and a static flag
 * on Bill_edit makes onResume recreate the screen once.
 */
package info.zalmenia.inventory.activity;

import android.Manifest;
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import unnamed.AppFont;
import unnamed.CategoryEditDialog;
import unnamed.CustomerHeaderClickListener;
import unnamed.CustomerRecord;
import unnamed.CustomerRevenueComparator;
import unnamed.DataRowAdapter;
import unnamed.DatabaseHelper;
import unnamed.DeleteCancelListener7;
import unnamed.DeleteConfirmListener12;
import unnamed.DismissListener;
import unnamed.FromDateClickListener;
import unnamed.NameSortComparator;
import unnamed.ReportItemClickListener6;
import unnamed.ReportMessageHandler3;
import unnamed.ReportRefreshTask;
import unnamed.RevenueCustomerReportClickListener;
import unnamed.RevenueDateListener;
import unnamed.RevenueHeaderClickListener;
import unnamed.RevenueRefreshRunnable;
import unnamed.RevenueReportWebViewClient;
import unnamed.SearchCancelListener2;
import unnamed.SearchDialogClickListener;
import unnamed.SearchQueryListener4;
import unnamed.StatusCancelListener10;
import unnamed.StatusConfirmListener5;
import unnamed.ToDateClickListener;
import unnamed.ToDateSetListener5;

/**
 * Activity behind the report screen. It also receives the confirm callback of the category edit
 * dialog opened from a row.
 */
public class Revenue_customer_Report extends Menu_AppCompatActivity implements AdapterView.OnItemClickListener,
        CategoryEditDialog.DialogListener {

    public int loadCount = 0;
    /**
     * Sum of the unformatted f5 column over the last load. It is summed before formatAmount runs,
     * so it never has to be parsed back from display text.
     */
    public double totalAmount = 0;
    public TextView typeLabel = null;
    public AutoCompleteTextView searchInput = null;
    public TextView paymentLabel = null;
    public SwitchCompat cashSwitch = null;
    /**
     * Parsed from the TR_TYPE extra. A value of 1 labels the selector as customer and 2 as
     * supplier; the value is also passed on to Bill_edit and to getBillIds.
     */
    public int transType = 0;
    public ImageView filterIcon = null;
    public ListView listView = null;
    public Toolbar toolbar = null;

    public ArrayAdapter<String> idAdapter;

    public List<CustomerRecord> rows = new ArrayList<CustomerRecord>();
    public DataRowAdapter adapter15;
    public ImageButton addButton = null;
    public AppCompatCheckBox advancedCheck = null;

    public int pageCount = 0;
    public static int lastSelectedId = 0;
    /**
     * Replaced in updateBillSelector by an array of bill ids sized to the query's row count.
     */
    public String billIds[] = {"January", "February", "March", "April",
            "May", "June", "July", "August", "September", "October", "November", "December"};
    public int selectedIndex;
    public String[] monthNames = {
            "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"
    };
    public TextView footerSum = null;
    public int sortToggle = 0;
    public DatabaseHelper dbHelper;
    public SQLiteDatabase database;
    /**
     * Old name of the category whose edit dialog is open. An empty string means no rename is
     * pending when onDialogConfirmed runs.
     */
    public String editingCategory = "";
    /**
     * Holds only the most recent dialog made by showProgress(true); showProgress(false) dismisses
     * that one.
     */
    public Dialog progressDialog = null;
    public Handler updateHandler = new ReportMessageHandler3(this);
    public String reportTitle;
    public Cursor cursor = null;
    /**
     * Never set to true within this class.
     */
    public boolean loading = false;

    /**
     * year, month and day hold today's date from onCreate and seed both date pickers in
     * onCreateDialog.
     */
    public int year;
    public int month;
    public int day;
    /**
     * 0 loads every date; any other value makes loadRowsFromDb apply fromDateFilter and
     * toDateFilter. showAdvancedSearch and no_result_btn reset it to 0.
     */
    public int searchMode = 0;
    /**
     * Both bounds start as "%", the same value passed for an unset group id; loadRowsFromDb turns
     * an empty bound back into "%".
     */
    public String fromDateFilter = "%", toDateFilter = "%";
    public TextView fromDateView = null, toDateView = null;
    public String groupId, groupName;

    /**
     * Adds up the amount column of the given records by stripping thousands separators and parsing
     * the text, so "1,250.50" counts as 1250.5. An empty list gives 0, and text that is not a
     * number throws NumberFormatException.
     */
    public double sumRowAmounts(List<CustomerRecord> customerRecords) {
        double total = 0;
        Log.d("net_bal:", customerRecords.size() + "");
        for (int i = 0; i < customerRecords.size(); i += 1) {
            total += Double.parseDouble(customerRecords.get(i).getAmount().replaceAll(",", ""));
        }
        return total;
    }

    @Override
    public void onDialogConfirmed(
            DialogFragment dialog) {
        try {
            // Without this check, a confirm with no pending edit would run an update using an
            // empty old name.
            if (!editingCategory.equals("")) {
                EditText et = (EditText) dialog.getDialog().findViewById(R.id.field1);
                // Quotes are doubled so that names containing an apostrophe stay valid SQL
                String query = "update categ set name='" + et.getText().toString().replace("'", "''")
                        + "' where name='" + editingCategory.replace("'", "''") + "'";
                dbHelper.execSql(query);
            }
            // Cleared and reloaded on every confirm, so the next dialog starts with no pending
            // rename and the list shows the new name.
            editingCategory = "";
            reloadInBackground();
        } catch (Exception e) {
            Log.d("cat_update_error=", e.getMessage());
        }
    }

    /**
     * Builds a new adapter over the shared rows list rather than reusing the old one, so earlier
     * selections and filters are dropped. The footer is taken from totalAmount, so it shows the
     * unfiltered sum.
     */
    public void populateRows(Cursor rows) {
        adapter15 = new DataRowAdapter(this, R.layout.data_det_row_rev1, this.rows, 17);
        adapter15.selectedPositions.clear();
        adapter15.notifyDataSetChanged();
        listView.setAdapter(adapter15);
        footerSum.setText(dbHelper.formatAmount(String.valueOf(this.totalAmount)));
        ((App) getApplication()).setCategories(this.rows);
    }

    public void filterRows(String str) {
        // Filtering runs on the adapter and changes its displayedItems. updateFooterSum reads
        // those items for any mode other than 1.
        adapter15.getFilter().filter(str);
    }

    public void onLoadingChanged(boolean isLoading) {

    }

    /**
     * Setting the flag before opening a new bill makes onResume recreate this screen when the user
     * comes back.
     */
    public void add_btn(View v) {
        Bill_edit.needsRefresh = true;
        dbHelper.openNewBill(this, groupId, groupName);

    }

    /**
     * Mode 1 shows the stored total of the full load; any other mode sums the rows the adapter
     * currently shows. For example, if totalAmount is 500 and a filter leaves "100.00" and
     * "50.00", mode 2 shows 150. A parse failure is swallowed and leaves the footer as it was.
     */
    public void updateFooterSum(int reportMode) {
        try {
            if (reportMode == 1)
                footerSum.setText(dbHelper.formatAmount(String.valueOf(this.totalAmount)));
            else
                footerSum.setText(dbHelper.formatAmount(String.valueOf(sumRowAmounts(adapter15.displayedItems))));
        } catch (Exception e) {
        }

    }


    /**
     * Sorts the shared rows list in place by numeric amount, lowest first. The adapter is built
     * over the same list, so callers only need to notify it.
     */
    public final void sortByAmountAscending(List<CustomerRecord> rows) {
        Collections.sort(this.rows, new AscendingAmountComparator());
    }


    /**
     * Sorts the given list in the reverse of the order imposed by CustomerRevenueComparator.
     */
    public final void sortByNameAscending(List<CustomerRecord> rows) {
        Collections.sort(rows, Collections.reverseOrder(new CustomerRevenueComparator(this)));
    }

    public final void sortByAmountDescending(List<CustomerRecord> rows) {
        Collections.sort(this.rows, new DescendingAmountComparator());
    }

    /**
     * Sorts the given list in the reverse of the order imposed by NameSortComparator.
     */
    public final void sortByNameDescending(List<CustomerRecord> rows) {
        Collections.sort(rows, Collections.reverseOrder(new NameSortComparator(this)));
    }

    /**
     * A new dialog is inflated on every call. Only a true flag shows it, while a false flag
     * dismisses the one kept from the last true call, if any.
     */
    public void showProgress(boolean flag) {
        Log.d("mProgress=", "....start..." + flag);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.progress, null);
        alertDialogBuilder.setView(dialogView);
        if (flag) {
            progressDialog = alertDialogBuilder.create();
            progressDialog.show();
        } else {
            if (progressDialog != null) progressDialog.dismiss();
        }
    }


    public void btn_add(View v) {
    }

    public void btn_cus_add(View v) {
    }


    public void btn_cus_edit(View v) {
        // The button sits two layouts deep inside the row, so the row is its grandparent. The same
        // walk is used by the other row buttons.
        LinearLayout row = (LinearLayout) ((View) v.getParent()).getParent();
        TextView page_name = (TextView) row.findViewById(R.id.page_name);

        DialogFragment newFragment = CategoryEditDialog.newInstance(page_name.getText().toString());
        // Remembers the current name so onDialogConfirmed can find the row to rename after the
        // user edits it.
        editingCategory = page_name.getText().toString();
        newFragment.show(getFragmentManager(), "Category");
    }

    public void btn_item_remove(View v) {
        LinearLayout row = (LinearLayout) ((View) v.getParent()).getParent();
        TextView id = (TextView) row.findViewById(R.id.id);
        TextView title_ = (TextView) row.findViewById(R.id.f1);
        AlertDialog.Builder adbConfirm = new AlertDialog.Builder(this);
        // The confirm listener receives the id and title views of this row, so the answer applies
        // to the row that was tapped.
        adbConfirm.setMessage(getString(R.string.delete_msg) + "#" + id.getText() + "?");
        adbConfirm.setPositiveButton(getString(R.string.confirm_yes),
                new DeleteConfirmListener12(this, id, title_));
        adbConfirm.setNegativeButton(getString(R.string.confirm_no), new DeleteCancelListener7(this));
        adbConfirm.create().show();
    }


    public void btn_more(View v) {
        LinearLayout row = (LinearLayout) ((View) v.getParent()).getParent();
        TextView id = (TextView) row.findViewById(R.id.id);
        TextView tran_status = (TextView) row.findViewById(R.id.f8);
        // The status text in column f8 goes to the editor along with the row id.
        this.openBillEditor(id.getText().toString(),tran_status.getText().toString());
    }

    public void btn_update_status(View v) {
        LinearLayout row = (LinearLayout) ((View) v.getParent()).getParent();
        ImageView page_enable = (ImageView) row.findViewById(R.id.page_enable);
        TextView page_name = (TextView) row.findViewById(R.id.page_name);
        AlertDialog.Builder adbConfirm = new AlertDialog.Builder(this);
        String enable_disable;
        // The star image's tag must hold a drawable id as text, otherwise parseInt throws. When
        // the tag is the "off" star, the prompt offers enable; otherwise it offers disable.
        if (Integer.parseInt(page_enable.getTag().toString()) == android.R.drawable.btn_star_big_off)
            enable_disable = getString(R.string.enable);
        else
            enable_disable = getString(R.string.disable);
        adbConfirm.setMessage(enable_disable + "#" + page_name.getText() + "?");
        adbConfirm.setPositiveButton(getString(R.string.confirm_yes),
                new StatusConfirmListener5(this, page_name, page_enable));
        adbConfirm.setNegativeButton(getString(R.string.confirm_no), new StatusCancelListener10(this));
        adbConfirm.create().show();
    }

    public void showAdvancedSearch() {
        try {
            // Starts from the no-date mode, so cancelling the dialog leaves the next reload
            // unfiltered.
            searchMode = 0;
            android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.content_report_input3, null);
            alertDialogBuilder.setView(dialogView);
            fromDateView = (TextView) dialogView.findViewById(R.id.f_date);
            // Tapping either date field opens a picker; the resulting dates are handled by
            // listeners outside this class.
            fromDateView.setOnClickListener(new FromDateClickListener(this));
            toDateView = (TextView) dialogView.findViewById(R.id.t_date);
            toDateView.setOnClickListener(new ToDateClickListener(this));
            alertDialogBuilder.setPositiveButton(this.getString(R.string.btn_search), new RevenueCustomerReportClickListener(this));
            alertDialogBuilder.setNegativeButton(this.getString(R.string.btn_cancel), new SearchCancelListener2(this));
            android.support.v7.app.AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            alertDialog.show();
            // The positive button only exists after show(). Its click handler is replaced here so
            // the dialog is not dismissed automatically, and SearchDialogClickListener, which is
            // given the dialog, decides when to close it.
            Button pBtn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            pBtn.setOnClickListener(new SearchDialogClickListener(this, alertDialog));
        } catch (Exception e) {
            Log.d("adv_search_error=", e.getMessage());
        }
    }

    /**
     * Applies the staged quantities in items_temp to items: 1 adds them and 2 subtracts them,
     * while any other value changes nothing. Only items with staged rows are touched, and each
     * item's price becomes the average of its staged prices. For example, staged rows of qty 2 at
     * 10 and qty 3 at 20 give qty+5 and price 15 for task 1.
     */
    public void applyStockDelta(int task_type) {
        if (task_type == 1)
            dbHelper.execSql("update items  set qty=qty+ (select sum(qty) from items_temp b where b.item_id=id)," +
                    "price= (select sum(b.price)/count(*) from items_temp b where b.item_id=id)," +
                    "weight=weight+ (select sum(b.weight) from items_temp b where b.item_id=id) where id in (select b.item_id from items_temp b)");
        else if (task_type == 2)
            dbHelper.execSql("update items  set qty=qty- (select sum(qty) from items_temp b where b.item_id=id)," +
                    "price= (select sum(b.price)/count(*) from items_temp b where b.item_id=id)," +
                    "weight=weight- (select sum(b.weight) from items_temp b where b.item_id=id) where id in (select b.item_id from items_temp b)");
    }

    /**
     * Request code 112 identifies the result callback. The request is asynchronous, so the caller
     * continues before the user answers.
     */
    public void requestStoragePermission() {
        boolean permission = (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED);
        if (!permission) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
        }
    }

    public void loadRowsFromDb() {
        dbHelper.openDatabase();
        // The field is reset and the query uses a local cursor, which is closed at the end of this
        // method.
        this.cursor = null;
        Cursor cursor;
        // A group id of "0" means all groups and is sent as "%". Mode 0 also sends "%" for both
        // dates, so stored bounds are ignored until searchMode changes.
        if (searchMode == 0)
            cursor = dbHelper.getCustomerRevenue(this.groupId.equals("0") ? "%" : this.groupId, "%", "%");
        else {
            fromDateFilter = fromDateFilter.isEmpty() ? "%" : fromDateFilter;
            toDateFilter = toDateFilter.isEmpty() ? "%" : toDateFilter;
            cursor = dbHelper.getCustomerRevenue(!(this.groupId.equals("0")) ? this.groupId : "%", fromDateFilter, toDateFilter);

        }
        Log.d("Cursor_cnt=",String.valueOf(cursor.getCount()));
        // The total and the list are reset before reading, so repeated loads replace the rows
        // instead of adding to them.
        this.totalAmount = 0;
        this.rows.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // The total uses the raw f5 text, while the record stores formatted copies of f3 to f7
            // for display. The ninth record field is always empty here.
            this.totalAmount += Double.parseDouble(cursor.getString(cursor.getColumnIndex("f5")));
            this.rows.add(
                    new CustomerRecord(
                            cursor.getString(cursor.getColumnIndex("_id")),
                            cursor.getString(cursor.getColumnIndex("f1")),
                            cursor.getString(cursor.getColumnIndex("f2")),
                            dbHelper.formatAmount(cursor.getString(cursor.getColumnIndex("f3"))),
                            dbHelper.formatAmount(cursor.getString(cursor.getColumnIndex("f4"))),
                            dbHelper.formatAmount(cursor.getString(cursor.getColumnIndex("f5"))),
                            dbHelper.formatAmount(cursor.getString(cursor.getColumnIndex("f6"))),
                            dbHelper.formatAmount(cursor.getString(cursor.getColumnIndex("f7"))),
                            cursor.getString(cursor.getColumnIndex("f8")), "",
                            cursor.getString(cursor.getColumnIndex("f10"))));
            cursor.moveToNext();
        }

        cursor.close();
    }
    /**
     * Passes the row id and status plus the current type and group to the editor, then finishes
     * this activity. Bill_edit therefore replaces this screen instead of sitting on top of it.
     */
    public void openBillEditor(String id,String status) {
        Log.d("edit_inputs=",id+":"+status);
        Intent openActivity = new Intent(this, Bill_edit.class);
        openActivity.putExtra("TR_ID", id);
        openActivity.putExtra("TR_TYPE", String.valueOf(transType));
        openActivity.putExtra("tran_status", String.valueOf(status));
        openActivity.putExtra("g_id",groupId);
        openActivity.putExtra("g_name",groupName);
        startActivity(openActivity);
        finish();
    }

    public void updateBillSelector() {
        // The switch selects both the label and which bill ids getBillIds returns.
        if (cashSwitch.isChecked()) {
            paymentLabel.setText(getString(R.string.bill_cash));
        } else {
            paymentLabel.setText(getString(R.string.bill_post));
        }
        Cursor cur = dbHelper.getBillIds(cashSwitch.isChecked(), transType);
        // The array is sized to the cursor count, and an empty result leaves a zero-length array.
        billIds = new String[cur.getCount()];
        int idx = 0;
        if (cur.moveToFirst()) {
            do {
                billIds[idx] = cur.getString(cur.getColumnIndex("_id"));
                idx++;

            } while (cur.moveToNext());
        }
        cur.close();
        idAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, billIds);
        // A threshold of 1 shows id suggestions after the first typed character.
        searchInput.setThreshold(1);
        searchInput.setAdapter(idAdapter);

    }

    /**
     * Shows the progress dialog first, then does the work on a new thread with a runnable that
     * holds this activity.
     */
    public void reloadInBackground() {
        showProgress(true);
        new Thread(new RevenueRefreshRunnable(this)).start();
    }

    public void setupHeaders() {
        TextView f1 = (TextView) findViewById(R.id.f1);
        TextView f2 = (TextView) findViewById(R.id.f2);
        TextView f3 = (TextView) findViewById(R.id.f3);
        TextView f4 = (TextView) findViewById(R.id.f4);
        TextView f5 = (TextView) findViewById(R.id.f5);
        TextView f6 = (TextView) findViewById(R.id.f6);
        TextView f7 = (TextView) findViewById(R.id.f7);
        TextView f8 = (TextView) findViewById(R.id.f8);
        ImageView more = (ImageView) findViewById(R.id.more);
        // Only f1, f2 and f5 are underlined. Of these, only f2 and f5 receive click listeners.
        f1.setText(getString(R.string.branch));
        f2.setText(getString(R.string.cus));
        // Underline the clickable headers
        f1.setPaintFlags(f1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        f2.setPaintFlags(f2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        f5.setPaintFlags(f5.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        AppFont.instance.applyTo(this, f1);
        AppFont.instance.applyTo(this, f2);
        AppFont.instance.applyTo(this, f3);
        AppFont.instance.applyTo(this, f4);
        AppFont.instance.applyTo(this, f5);
        f3.setText(getString(R.string.qty));
        f4.setText(getString(R.string.total_sum));
        f5.setText(getString(R.string.revenue));
        f2.setOnClickListener(new CustomerHeaderClickListener(this));

        f5.setOnClickListener(new RevenueHeaderClickListener(this));
    }

    public void help_btn(View view) {
        showHelp();
    }

    /**
     * reportTitle is set by onOptionsItemSelected before this runs, so the task started here can
     * read it.
     */
    public void startPrintReport() {
        showProgress(true);
        new Thread(new ReportRefreshTask(this)).start();
    }

    public void showHelp() {
        android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(this);
        WebView webView = new WebView(this);
        // Loads the bundled help page from the app's assets with JavaScript enabled, and uses a
        // custom WebViewClient.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/help.html");
        webView.setWebViewClient(new RevenueReportWebViewClient(this));

        dialog.setView(webView);
        dialog.setNegativeButton(getString(R.string.confirm_close), new DismissListener(this));
        dialog.show();
    }

    public final void applyFilters() {
        // When the advanced box is checked, a getBills cursor for the current group and type is
        // handed to populateRows; otherwise a background reload runs.
        if (advancedCheck.isChecked()) {
            populateRows(dbHelper.getBills(this.groupId.equals("0") ? "%" : this.groupId, transType, 0, "%", "%", "%", -1, -1, ""));
        } else {
            reloadInBackground();
        }
        // A type other than 1 or 2 returns early, leaving the label and bill selector untouched.
        if (transType == 1) {
            typeLabel.setText(getString(R.string.cus));
        } else if (transType == 2) {
            typeLabel.setText(getString(R.string.supp));
        } else {
            return;
        }
        updateBillSelector();
    }

    public void no_result_btn(View v) {
        // Drops the date filter and reloads the whole report.
        searchMode = 0;
        reloadInBackground();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_listview_rev1);
        // The title comes from the title_ extra and is set again below when TR_TYPE is present.
        setTitle(getIntent().getStringExtra("title_"));
        // Initialize views
        listView = findViewById(R.id.list_items);
        TextView emptyTextView = findViewById(R.id.emptyResults);
        listView.setEmptyView(emptyTextView);
        // Column headers must exist before setupHeaders looks them up, so setContentView runs
        // first.
        dbHelper = new DatabaseHelper(database, this);
        listView.setOnItemClickListener(new ReportItemClickListener6(this));
        // Footer
        footerSum = (TextView) findViewById(R.id.footer_sum);
        try {
            setupHeaders();
            // transType, groupId and groupName are read only when TR_TYPE is present. A parse
            // error is swallowed and leaves transType at 0.
            if (getIntent().getStringExtra("TR_TYPE") != null) {
                transType = Integer.parseInt(getIntent().getStringExtra("TR_TYPE"));
                groupId = getIntent().getStringExtra("g_id");
                groupName = getIntent().getStringExtra("g_name");
                setTitle(getIntent().getStringExtra("title_"));
            }
        } catch (Exception e) {
        }
        // Today's date seeds year, month and day, which onCreateDialog passes to both pickers.
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat dt = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        this.onLoadingChanged(true);
        // The first load starts here in the background, with the progress dialog showing until it
        // is dismissed.
        reloadInBackground();
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Dialog id 0 opens the "from" date picker and id 4 the "to" date picker. Any other id
        // gets null.
        switch (id) {
            case 0:
                return new DatePickerDialog(this, fromDateListener, year, month, day);
            case 4:
                return new DatePickerDialog(this, toDateListener, year, month, day);
        }
        return null;
    }

    /**
     * Both listeners are created with the activity and are referenced by onCreateDialog.
     */
    public DatePickerDialog.OnDateSetListener fromDateListener = new RevenueDateListener(this);
    public DatePickerDialog.OnDateSetListener toDateListener = new ToDateSetListener5(this);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main3_group_general, menu);
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        // Change the SearchView hint text
        searchView.setQueryHint(getString(R.string.search_hint));
        // Typed queries go to SearchQueryListener4, which receives this activity.
        searchView.setOnQueryTextListener(new SearchQueryListener4(this));

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Cursor cursorLocal = null;
        // Rebinds the list to the current rows through populateRows; the adapter and footer are
        // rebuilt from the fields, not from this cursor.
        cursorLocal = dbHelper.getAllRows();
        populateRows(cursorLocal);
        this.onLoadingChanged(true);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through onBackPressed, which simply finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.adv_search) {
            showAdvancedSearch();
            return true;
        }

        // Asks for storage permission, stores the title for the print task, then starts that task
        // right away without waiting for the answer.
        if (item.getItemId() == R.id.print) {
            requestStoragePermission();
            reportTitle = getTitle().toString();
            startPrintReport();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before recreate(), so the new instance's onResume does not recreate
        // the screen again.
        if (Bill_edit.needsRefresh) {
            Bill_edit.needsRefresh = false;
            recreate();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity is about to become visible.
    }

    @Override
    public void onStop() {
        super.onStop();
        // The activity is no longer visible (it is now "stopped")
    }

    /**
     * Amount and name sorting share sortToggle. For example, an amount tap (toggle 0 → 1) followed
     * by a name tap takes the name branch that sets the toggle back to 0.
     */
    public void sort_amount_click(View view) {
        if (sortToggle == 0) {
            sortByAmountAscending(this.rows);
            adapter15.notifyDataSetChanged();
            sortToggle = 1;
        } else {
            sortByAmountDescending(this.rows);
            adapter15.notifyDataSetChanged();
            sortToggle = 0;
        }

    }

    public void sort_name_click(View view) {
        if (sortToggle == 0) {
            sortByNameDescending(this.rows);
            adapter15.notifyDataSetChanged();
            sortToggle = 1;
        } else {
            sortByNameAscending(this.rows);
            adapter15.notifyDataSetChanged();
            sortToggle = 0;
        }

    }

    /**
     * Compares amounts as numbers after removing commas. A plain string comparison would put
     * "950.00" after "1,200.00"; here 950 sorts before 1200.
     */
    private class AscendingAmountComparator implements Comparator<CustomerRecord> {

        @Override
        public int compare(CustomerRecord data1, CustomerRecord data2) {
            return Double.valueOf(data1.getAmount().replaceAll(",", "")).compareTo(Double.valueOf(data2.getAmount().replaceAll(",", "")));
        }
    }

    /**
     * Same parsing as the ascending comparator with the arguments swapped, so larger amounts come
     * first.
     */
    private class DescendingAmountComparator implements Comparator<CustomerRecord> {
        @Override
        public int compare(CustomerRecord data1, CustomerRecord data2) {
            return Double.valueOf(data2.getAmount().replaceAll(",", "")).compareTo(Double.valueOf(data1.getAmount().replaceAll(",", "")));
        }
    }

}
