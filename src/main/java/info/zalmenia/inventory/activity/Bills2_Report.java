/*
 * Lists the bills of one type (the TR_TYPE intent extra) from the database, shows their total in a
 * footer, and lets the user sort, filter, search by date range, delete, edit and export them.
 * onCreate reads the intent extras, builds a DatabaseHelper and calls reloadData, which shows a
 * progress dialog and starts ReloadTask3 on a new thread. populateRows turns a cursor, such as the
 * one buildQuery stores in the cursor field, into CustomerRecord rows behind a new DataRowAdapter
 * and puts the summed f4 column in the footer. Many listener classes receive this activity and
 * work through its public fields and static accessors. Opening Bill_edit finishes this activity,
 * and onResume recreates it when Bill_edit.needsRefresh is set.
 */
package info.zalmenia.inventory.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import info.zalmenia.inventory.R;
import unnamed.CategoryEditDialog;
import unnamed.CustomerRecord;
import unnamed.DataRowAdapter;
import unnamed.DatabaseHelper;
import unnamed.DatabaseHolder;
import unnamed.BillsReportComparator;
import unnamed.Bills2ReportFilterListener;
import unnamed.Bills2ReportResetListener;
import unnamed.FavoriteUpdateListener;
import unnamed.FromDateClickListener8;
import unnamed.FromDateSetListener6;
import unnamed.ReloadTask3;
import unnamed.ReportClickListener;
import unnamed.ReportDialogDismissListener;
import unnamed.ReportHandler3;
import unnamed.ReportRowComparator;
import unnamed.ReportSearchListener3;
import unnamed.ReportUpdateTask;
import unnamed.ReportWebViewClient3;
import unnamed.RemoveCancelListener2;
import unnamed.RemoveConfirmListener2;
import unnamed.SearchConfirmListener4;
import unnamed.StatusCancelListener7;
import unnamed.ToDateClickListener11;
import unnamed.ToDateSetListener10;

public class Bills2_Report extends Menu_AppCompatActivity implements AdapterView.OnItemClickListener, CategoryEditDialog.DialogListener {
    public int counter = 0;
    /**
     * Sum of the raw f4 column from the last populateRows call, covering every loaded row whatever
     * the current filter.
     */
    public double total = 0;
    public ProgressDialog progressDialog;
    public TextView supplierLabel = null;
    public ListView listView = null;
    public DatabaseHelper dataManager;
    public SQLiteDatabase database;
    /**
     * Backing list handed to each new DataRowAdapter; toggleSort sorts it in place so the adapter
     * shows the new order after a notify.
     */
    public List<CustomerRecord> rows = new ArrayList<>();
    public ImageButton moreButton = null;
    /**
     * Keys are adapter positions and values say whether that position is checked; deleteSelected
     * and peekLastSelected walk it.
     */
    public SparseBooleanArray checkedItems;
    public DataRowAdapter rowAdapter;
    public AppCompatCheckBox selectAllBox = null;
    public int sortMode = 0;
    /**
     * Starts out holding month names, but loadBillSuggestions replaces it with bill ids read from
     * the database.
     */
    public String[] billIds= { "January", "February", "March", "April", "May",
            "June", "July", "August", "September","October","November","December" };
    /**
     * Twelve names in the zero-based order of Calendar.MONTH, so index 0 is January.
     */
    public String[] monthNames = { "January", "February", "March", "April", "May",
            "June", "July", "August", "September","October","November","December" };
    public TextView footerSum = null;
    public int accessLevel = 0;
    /**
     * Name of the category chosen by btn_cus_edit; an empty string means no rename is pending when
     * onDialogConfirmed runs.
     */
    public String editingCategory = "";
    /**
     * 0 means the next toggleSort applies the BillsReportComparator order, 1 means it applies the
     * ReportRowComparator order.
     */
    public int sortState = 0;
    public Handler uiHandler= new ReportHandler3(this);
    public String reportTitle = "";
    public Cursor cursor = null;
    /**
     * 0 makes buildQuery pass "%" for both date bounds; any other value makes it use
     * fromDatePattern and toDatePattern.
     */
    public int searchMode = 0;
    /**
     * "%" is the value buildQuery passes when a bound is not set; empty strings are turned back
     * into "%" before querying.
     */
    public String fromDatePattern = "%", toDatePattern = "%";
    public TextView fromDateView = null,toDateView =null;
    public DatePickerDialog.OnDateSetListener fromDateListener = new FromDateSetListener6(this);
    public DatePickerDialog.OnDateSetListener toDateListener = new ToDateSetListener10(this);
    /**
     * year, month and day are set to today in onCreate, with month zero-based as in
     * Calendar.MONTH, and seed both date pickers in onCreateDialog.
     */
    public int year;
    public int month;
    public int day;
    /**
     * Read from the g_id and g_name extras and passed on to openNewBill and to Bill_edit.
     */
    public String groupId, groupName;
    public int mode;
    /**
     * Bill type from TR_TYPE; refreshHeader labels column f7 with the customer string for 1 and
     * the supplier string for 2, and a failed parse leaves it 0.
     */
    public int type = 0;
    /**
     * Strips thousands separators before parsing, so a total of "1,250.50" adds 1250.50; an empty
     * list gives 0, and a total that is still not numeric throws NumberFormatException.
     */
    public double sumAmounts(List <CustomerRecord> record) {
        double sum = 0;
        Log.d("net_bal:",record.size()+"");
        for(int i = 0;i<(record.size());i++){
            sum+= Double.parseDouble(record.get(i).getTotal().replaceAll(",", ""));
        }
        return sum;
    }

    /**
     * Mode 1 shows the stored total of all loaded rows; any other mode sums only displayedItems,
     * the rows the adapter's filter currently shows. Any exception is swallowed and leaves the
     * footer as it was.
     */
    public void updateTotal(int mode) {
        try {
            if (mode == 1) {
                footerSum.setText(dataManager.formatAmount(String.valueOf(total)));
            }
            else{
                double amount = sumAmounts(rowAdapter.displayedItems);
                footerSum.setText(dataManager.formatAmount(String.valueOf(amount)));
            }
        }
        catch (Exception e) {}
    }
    public ImageView statusIcon = null;
    public SwitchCompat cashSwitch = null;
    public ArrayAdapter<String> billIdAdapter;
    public AutoCompleteTextView billAutoComplete = null;
    public Toolbar toolbar = null;
    public TextView paymentLabel = null;

    /**
     * Called when CategoryEditDialog is confirmed; renames every categ row whose name equals
     * editingCategory to the text typed in field1, then reloads. For example, O'Neil becomes the
     * literal 'O''Neil'.
     */
    @Override
    public void onDialogConfirmed (DialogFragment dialog) {
        try {
            if(!editingCategory.equals("")) {
                Dialog dialog1 = dialog.getDialog();
                EditText nameInput = (EditText) dialog1.findViewById(R.id.field1);
                // Single quotes are doubled so the names cannot break the SQL literal
                String where = "name='";
                where += (editingCategory.replace("'", "''") + "'");
                dataManager.execSql("update categ set name='" + nameInput.getText().toString().replace("'", "''") + "' where " + where);
            }
            // Cleared even when no update ran, so a later confirm without a fresh btn_cus_edit
            // changes nothing.
            editingCategory = "";
            reloadData();
        }
        catch(Exception e){
            String msg1 = e.getMessage();
            Log.d("cat_update_error=", msg1);
        }
    }

    /**
     * These static getters and setters give the listener classes read and write access to the date
     * fields and mode.
     */
    public static int getMonth(Bills2_Report bills2_report) {
        return bills2_report.month;
    }

    public static int setMonth(Bills2_Report bills2_report, int i) {
        bills2_report.month = i;
        return i;
    }

    /**
     * Static entry point that just forwards to toggleSort.
     */
    public static void onSortClick(Bills2_Report bills2Report, View view) {
        bills2Report.toggleSort(view);
    }

    public static int getDay(Bills2_Report bills2_report) {
        return bills2_report.day;
    }

    public static int setDay(Bills2_Report bills2_report, int i) {
        bills2_report.day = i;
        return i;
    }

    public static int setMode(Bills2_Report bills2Report, int i) {
        bills2Report.mode = i;
        return i;
    }

    /**
     * Static entry point that forwards to refreshHeader, which also starts a reload.
     */
    public static void refreshStatic(Bills2_Report bills2Report) {
        bills2Report.refreshHeader();
    }

    public static int getYear(Bills2_Report bills2_report) {
        return bills2_report.year;
    }

    public static int setYear(Bills2_Report bills2_report, int i) {
        bills2_report.year = i;
        return i;
    }

    /**
     * Rebuilds the list from a cursor. Column f2, then " - ", then f7 and f8 form the third field;
     * f3 and f4 are formatted as amounts; _id, f1 and f5 to f8 are passed as read. The cursor is
     * closed here, so callers must not reuse it.
     */
    public void populateRows(Cursor cursor) {
        // Runs setupHeaders again here because onCreate first calls it before type is known.
        setupHeaders();
        String msg = String.valueOf(cursor.getCount());
        Log.d("Cursor_cnt=", msg);
        total = 0;
        rows.clear();
        // On an empty cursor moveToFirst fails and isAfterLast is true, so the loop is skipped and
        // total stays 0.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // f4 is parsed from its string form; rows with f4 "100" and "250.5" give a total of
            // 350.5, and a null or non-numeric value throws.
            total += Double.parseDouble(cursor.getString(cursor.getColumnIndex("f4")));
            rows.add(new CustomerRecord(cursor.getString(cursor.getColumnIndex("_id")),
                    cursor.getString(cursor.getColumnIndex("f1")),
                    cursor.getString(cursor.getColumnIndex("f2")) + " - " +
                            cursor.getString(cursor.getColumnIndex("f7"))+cursor.getString(cursor.getColumnIndex("f8")),
                    dataManager.formatAmount(String.valueOf(cursor.getDouble(cursor.getColumnIndex("f3")))),
                    dataManager.formatAmount(String.valueOf(cursor.getDouble(cursor.getColumnIndex("f4")))),
                    cursor.getString(cursor.getColumnIndex("f5")),
                    cursor.getString(cursor.getColumnIndex("f6")),
                    cursor.getString(cursor.getColumnIndex("f7")),
                    cursor.getString(cursor.getColumnIndex("f8"))));

            cursor.moveToNext();
        }
        cursor.close();
        // A new adapter is built on every load, so any earlier filter or selection state is
        // dropped along with the old adapter.
        rowAdapter = new DataRowAdapter(this, R.layout.data_det_row_rep4, rows, 4, shouldHideBranch(), 1);
        rowAdapter.selectedPositions.clear();
        rowAdapter.notifyDataSetChanged();
        listView.setAdapter(rowAdapter);
        footerSum.setText(dataManager.formatAmount(String.valueOf(total)));
    }

    /**
     * Alternates between two orders, each comparator reversed so the list runs in descending
     * order, and notifies the adapter after sorting the shared rows list.
     */
    public final void toggleSort(View view) {
        List <CustomerRecord> rec_arr;
        if (this.sortState == 0) {
            rec_arr = this.rows;
            sortByNameDesc(rec_arr);
            this.rowAdapter.notifyDataSetChanged();
            this.sortState = 1;
        } else {
            sortByDateDesc(this.rows);
            this.rowAdapter.notifyDataSetChanged();
            this.sortState = 0;
        }
    }

    /**
     * Android's Filter runs asynchronously, so displayedItems may not reflect the search text
     * until the filter publishes its results.
     */
    public void filterRows(String search) {
        this.rowAdapter.getFilter().filter(search);
    }

    public void setSelectionActive(boolean flag) {
    }

    /**
     * Opens a new bill while this activity stays open, unlike btn_add, which finishes it.
     */
    public void add_btn(View view) {
        dataManager.openNewBill(this, groupId, groupName);
    }

    // 1 adds the quantities and weights from items_temp to the items, 2 subtracts them
    public void applyItemsUpdate(int rel_type) {
        if (rel_type == 1) {
            String where = "update items  set qty=qty+ (select sum(qty) from items_temp b where b.item_id=id"
                    + "),price= (select sum(b.price)/count(*) from items_temp b where b.item_id=id),weight="
                    + "weight+ (select sum(b.weight) from items_temp b where b.item_id=id)"
                    + " where id in (select b.item_id from items_temp b)";
            String command1 = where;
            dataManager.execSql(command1);
        } else if (rel_type == 2) {
            String command1 = "update items  set qty=qty- (select sum(qty) from items_temp b where b.item_id=id"
                    + "),price= (select sum(b.price)/count(*) from items_temp b where b.item_id=id),weight="
                    + "weight- (select sum(b.weight) from items_temp b where b.item_id=id)"
                    + " where id in (select b.item_id from items_temp b)";
            dataManager.execSql(command1);
        }
    }

    /**
     * Sorts the given list in place with ReportRowComparator reversed; the raw Comparator type
     * avoids generic checks.
     */
    public final void sortByDateDesc(List <CustomerRecord> List) {
        Comparator rowComparator = new ReportRowComparator(this);
        rowComparator = Collections.reverseOrder(rowComparator);
        Collections.sort(List, rowComparator);
    }

    /**
     * true creates and stores a new dialog on every call; false hides whichever dialog the most
     * recent true call stored.
     */
    public void showProgress(boolean flag) {
        if (flag) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.google_drive_list));
            progressDialog.show();
        } else {
            progressDialog.hide();
        }
    }

    /**
     * Sets the shared refresh flag before opening the new bill, then closes this screen.
     */
    public void btn_add(View view) {
        Bill_edit.needsRefresh = true;
        dataManager.openNewBill(this, groupId, groupName);
        finish();
    }

    public void btn_cus_add(View view) {
    }

    /**
     * The button's grandparent is the row layout; the row's page_name text is both the dialog's
     * initial value and the name onDialogConfirmed later matches.
     */
    public void btn_cus_edit(View view) {
        LinearLayout row = (LinearLayout)((View) view.getParent()).getParent();
        TextView classNo = (TextView) row.findViewById(R.id.page_name);
        DialogFragment cat_dialog= CategoryEditDialog.newInstance(classNo.getText().toString());
        editingCategory = classNo.getText().toString();
        cat_dialog.show(getFragmentManager(), "Category");
    }

    /**
     * Asks for confirmation showing the row id; RemoveConfirmListener2 receives the row's id and
     * f1 views to act on.
     */
    public void btn_item_remove(View view) {
        LinearLayout row = (LinearLayout)((View) view.getParent()).getParent();
        TextView ID = (TextView) row.findViewById(R.id.id);
        TextView Name = (TextView) row.findViewById(R.id.f1);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.delete_msg) + "#" + ID.getText() + "?");
        builder.setPositiveButton(getString(R.string.confirm_yes), new RemoveConfirmListener2(this, ID, Name));
        builder.setNegativeButton(getString(R.string.confirm_no), new RemoveCancelListener2(this));
        builder.create().show();
    }

    /**
     * Reads the row's id and its f8 text, which openEditor sends as tran_status.
     */
    public void btn_more(View view) {
        LinearLayout row = (LinearLayout)((View) view.getParent()).getParent();
        TextView idLabel = (TextView) row.findViewById(R.id.id);
        TextView statusLabel = (TextView) row.findViewById(R.id.f8);
        String tranID = idLabel.getText().toString();
        String trStatus = statusLabel.getText().toString();
        openEditor(tranID,trStatus);
    }

    /**
     * The icon's tag holds a drawable resource id as text; the off star picks the enable prompt
     * and any other tag picks the disable prompt.
     */
    public void btn_update_status(View view) {
        LinearLayout row = (LinearLayout)((View) view.getParent()).getParent();
        ImageView fav_icon = (ImageView) row.findViewById(R.id.page_enable);
        TextView Name = (TextView) row.findViewById(R.id.page_name);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        int tag = Integer.parseInt(fav_icon.getTag().toString());
        if(tag == android.R.drawable.btn_star_big_off) {
            builder.setMessage(getString(R.string.enable) + "#" + Name.getText() + "?");
        }
        else{
            builder.setMessage(getString(R.string.disable) + "#" + Name.getText() + "?");
        }
        builder.setPositiveButton(getString(R.string.confirm_yes), new FavoriteUpdateListener(this, Name, fav_icon));
        builder.setNegativeButton(getString(R.string.confirm_no), new StatusCancelListener7(this));
        builder.create().show();
    }

    /**
     * Builds the date-range dialog. The date fields open pickers through their click listeners,
     * cancel goes to Bills2ReportResetListener, and searchMode is reset to 0 first. Errors are
     * only logged.
     */
    public void showAdvancedSearch() {
        try {
            searchMode = 0;
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
            LayoutInflater inflater = this.getLayoutInflater();
            View popup_view = inflater.inflate(R.layout.content_report_input3, null);
            builder.setView(popup_view);
            fromDateView = (TextView) popup_view.findViewById(R.id.f_date);
            toDateView = (TextView) popup_view.findViewById(R.id.t_date);
            fromDateView.setOnClickListener(new FromDateClickListener8(this));
            toDateView.setOnClickListener(new ToDateClickListener11(this));
            builder.setPositiveButton(getString(R.string.btn_search), new SearchConfirmListener4(this));
            builder.setNegativeButton(getString(R.string.btn_cancel), new Bills2ReportResetListener(this));
            android.support.v7.app.AlertDialog dialog = builder.create();
            // Asks for the soft keyboard to be shown with the dialog.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.show();
            // getButton only returns the button once the dialog is shown. Replacing its click
            // listener stops the automatic dismiss, which is why the listener gets the dialog to
            // close itself.
            Button btn_search= dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            btn_search.setOnClickListener(new Bills2ReportFilterListener(this, dialog));
        } catch (Exception ex) {
            String msg1 = ex.getMessage();
            Log.d("adv_search_error=", msg1);
        }
    }

    /**
     * Sorts the given list in place with BillsReportComparator reversed.
     */
    public final void sortByNameDesc(List <CustomerRecord> List) {
        Comparator rowComparator = new BillsReportComparator(this);
        rowComparator = Collections.reverseOrder(rowComparator);
        Collections.sort(List, rowComparator);
    }

    /**
     * Requests storage write permission with request code 112 when it is not granted. The request
     * is asynchronous, so this returns before the user answers.
     */
    public void checkStoragePermission() {
        int i = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean hasPermission = (i == PackageManager.PERMISSION_GRANTED);
        if (!hasPermission) {
            String[] request = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, request, 112);
        }
    }

    /**
     * Walks the sorted keys from the end so higher positions are removed first. With positions 1
     * and 3 checked, 3 goes before 1, so removing 1 never shifts 3. Then starts a reload through
     * refreshHeader.
     */
    public void deleteSelected() {
        for (int i = this.checkedItems.size() - 1; i >= 0; i--) {
            // If the item is checked, get its position from the keys
            if (this.checkedItems.valueAt(i)) {
                // Retrieve the original key (position) saved during checking
                int originalPosition = this.checkedItems.keyAt(i);
                // Remove the item from the adapter's data set
                CustomerRecord record = this.rowAdapter.getItem(originalPosition);
                this.rowAdapter.remove(record);
            }
        }
        // Reload the list to reflect the changes
        this.refreshHeader();
        this.setSelectionActive(true);
    }

    /**
     * Any click re-queries through queryItems and rebuilds the list from that cursor.
     */
    @Override
    public void onItemClick(AdapterView <?> adapterView, View view, int i, long l) {
        Cursor cursor = this.dataManager.queryItems();
        populateRows(cursor);
        this.setSelectionActive(true);
    }

    /**
     * Extras are all strings, matching how onCreate reads TR_TYPE back with parseInt; this
     * activity then finishes.
     */
    public void openEditor(String id, String status) {
        String val_str = id + ":" + status;
        Log.d("edit_inputs=", val_str);
        Intent TR1 = new Intent(this, Bill_edit.class);
        TR1.putExtra("TR_ID", id);
        TR1.putExtra("TR_TYPE", String.valueOf(this.type));
        TR1.putExtra("tran_status", String.valueOf(status));
        TR1.putExtra("g_id", groupId);
        TR1.putExtra("g_name", groupName);
        this.startActivity(TR1);
        finish();
    }

    public void peekLastSelected() {
        int count = this.checkedItems.size();
        int originalPosition;
        CustomerRecord item;
        if (this.checkedItems.valueAt(count - 1)) {
            originalPosition = this.checkedItems.keyAt(count - 1);
            item = this.rowAdapter.getItem(originalPosition);
        }

    }

    /**
     * Only stores the cursor in the cursor field and does not fill the list. Empty date patterns
     * are written back as "%" before the query.
     */
    public void buildQuery() {
        Cursor data;
        if (this.searchMode == 0) {
            data = this.dataManager.queryBills(this.type, "%", "%");
        } else {
            this.fromDatePattern = this.fromDatePattern.isEmpty() ? "%" : this.fromDatePattern;
            this.toDatePattern = this.toDatePattern.isEmpty() ? "%" : this.toDatePattern;
            data = this.dataManager.queryBills(this.type, this.fromDatePattern, this.toDatePattern);
        }
        this.cursor = data;
    }

    /**
     * Labels the payment mode from cashSwitch, then loads the bill ids for that mode and type into
     * the autocomplete. Threshold 1 offers suggestions after the first typed character.
     */
    public void loadBillSuggestions() {
        if (this.cashSwitch.isChecked()) {
            this.paymentLabel.setText(getString(R.string.bill_cash));
        } else {
            this.paymentLabel.setText(getString(R.string.bill_post));
        }
        Cursor data = this.dataManager.queryBillIds(this.cashSwitch.isChecked(), this.type);
        // Sized from the row count so the loop below fills every slot exactly once.
        this.billIds = new String[data.getCount()];
        int count = 0;
        if (data.moveToFirst()) {
            do {
                String billNo = data.getString(data.getColumnIndex("_id"));
                this.billIds[count] = billNo;
                count++;
            } while (data.moveToNext());
        }
        data.close();
        this.billIdAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_dropdown_item_1line,
                this.billIds);
        this.billAutoComplete.setThreshold(1);
        this.billAutoComplete.setAdapter(this.billIdAdapter);
    }

    /**
     * Each call shows a new progress dialog and starts a separate thread running ReloadTask3.
     */
    public void reloadData() {
            this.showProgress(true);
            Runnable task = new ReloadTask3(this);
            Thread thread = new Thread(task);
            thread.start();
    }

    /**
     * True for type 2, or for type 1 when accessLevel is 1 or less; type 1 with accessLevel 3
     * gives false, and type 0 always gives false.
     */
    public boolean shouldHideBranch() {
        return this.type == 1 && (this.accessLevel <= 1 || this.accessLevel <= 1) || this.type == 2;
    }

    /**
     * Sets the header captions and makes the f2 caption clickable through ReportClickListener.
     * When the branch column is hidden, f1 is removed and f2 gets weight 60 to take up its space.
     */
    public void setupHeaders() {
        TextView f_id = (TextView) findViewById(R.id.f1);
        TextView f_col2 = (TextView) findViewById(R.id.f2);
        TextView f_col3 = (TextView) findViewById(R.id.f3);
        TextView f_col4 = (TextView) findViewById(R.id.f4);
        TextView f_col5 = (TextView) findViewById(R.id.f5);
        TextView f_col6 = (TextView) findViewById(R.id.f6);
        TextView f_col7 = (TextView) findViewById(R.id.f7);
        TextView f_col8 = (TextView) findViewById(R.id.f8);
        ImageView sort_view = (ImageView) findViewById(R.id.more);
        f_id.setText(getString(R.string.branch));
        f_col2.setText(getString(R.string.item));
        f_col3.setText(getString(R.string.qty));
        f_col4.setText(getString(R.string.price));
        f_col2.setOnClickListener(new ReportClickListener(this));
        if(shouldHideBranch()){
            f_id.setVisibility(View.GONE);
            LinearLayout.LayoutParams params_f1;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) f_col2.getLayoutParams();
            params_f1 = (LinearLayout.LayoutParams) f_col2.getLayoutParams();
            params_f1.weight = 60f;
            f_col2.setLayoutParams(params_f1);
        }

    }

    /**
     * Layout click handler that opens the help dialog.
     */
    public void help_btn(View view) {
        showHelp();
    }

    /**
     * Starts ReportUpdateTask on a new thread behind a progress dialog; onOptionsItemSelected sets
     * reportTitle before calling this.
     */
    public void startExport() {
        this.showProgress(true);
        Runnable task = new ReportUpdateTask(this);
        Thread thread = new Thread(task);
        thread.start();
    }

    /**
     * Shows the bundled help.html in a WebView with JavaScript enabled inside a dialog with a
     * close button.
     */
    public void showHelp() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        WebView myTile = new WebView(this);
        myTile.getSettings().setJavaScriptEnabled(true);
        myTile.loadUrl("file:///android_asset/help.html");
        myTile.setWebViewClient(new ReportWebViewClient3(this));
        builder.setView(myTile);
        builder.setNegativeButton(getString(R.string.confirm_close), new ReportDialogDismissListener(this));
        builder.show();
    }

    /**
     * Always starts a reload. Type 2 and type 1 set the f7 label and then load bill suggestions,
     * which read cashSwitch, paymentLabel and billAutoComplete; any other type returns before
     * that.
     */
    public final void refreshHeader() {
        this.reloadData();
        if (this.type == 2){
            this.supplierLabel.setText(getString(R.string.supp));
        }
        else if (this.type == 1){
            this.supplierLabel.setText(getString(R.string.cus));
        }
        else {
            return;
        }
        this.loadBillSuggestions();
    }

    /**
     * Clears the date-range search and loads everything again.
     */
    public void no_result_btn(View view) {
        this.searchMode = 0;
        this.reloadData();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * dataManager must exist before accessLevel is read. setupHeaders runs here while type is
     * still 0, and a bad TR_TYPE is swallowed, leaving type 0 and no group.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_listview_bill3);
        setTitle(getIntent().getStringExtra("title_"));
        listView = (ListView) findViewById(R.id.list_items);
        TextView emptyResults = (TextView) findViewById(R.id.emptyResults);
        listView.setEmptyView(emptyResults);
        dataManager = new DatabaseHelper(database,this);
        accessLevel = dataManager.getAccessLevel();
        footerSum = (TextView) findViewById(R.id.footer_sum);
        supplierLabel = (TextView) findViewById(R.id.f7);

        try {
            setupHeaders();
            String type_str = getIntent().getStringExtra("TR_TYPE");
            if(type_str != null) {
                type = Integer.parseInt(this.getIntent().getStringExtra("TR_TYPE"));
                groupId = this.getIntent().getStringExtra("g_id");
                groupName = this.getIntent().getStringExtra("g_name");
                setTitle(getIntent().getStringExtra("title_"));

            }

        } catch (Exception e) {

        }
        // Today's date becomes the starting value of both date pickers.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        setSelectionActive(true);
        // DatabaseHolder handles the list's multi-choice mode callbacks.
        listView.setMultiChoiceModeListener(new DatabaseHolder(this));
        reloadData();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Id 0 builds the from-date picker and id 4 the to-date picker, both starting at year, month
     * and day; any other id returns null.
     */
    @Override
    public Dialog onCreateDialog(int id) {

        switch (id) {
            case 0:
                return new DatePickerDialog(this,
                        fromDateListener, year, month,
                        day);
            case 4:
                return new DatePickerDialog(this,
                        toDateListener, year, month,
                        day);
        }
        return null;
    }

    /**
     * The search action's SearchView filters the rows through ReportSearchListener3.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_main3_group, menu);
        SearchManager searchManager = (SearchManager)this.getSystemService("search");
        SearchView searchView = (SearchView)menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(this.getComponentName()));
        searchView.setQueryHint(this.getString(R.string.search_hint));
        SearchView.OnQueryTextListener rowsFilter = new ReportSearchListener3(this);
        searchView.setOnQueryTextListener(rowsFilter);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back is consumed here and routed to onBackPressed, which finishes the activity.
     */
    @Override
    public boolean onKeyDown(int key, KeyEvent keyEvent) {
        if (key == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(key, keyEvent);
    }
    /**
     * Home finishes the screen. Print requests permission, captures the title for the export, then
     * starts the export thread.
     */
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
        else if (item.getItemId() == R.id.print) {
            checkStoragePermission();
            reportTitle = getTitle().toString();
            startExport();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Bill_edit sets this flag; it is cleared before recreate so the recreated activity does not
     * recreate itself again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(Bill_edit.needsRefresh){
            Bill_edit.needsRefresh = false;
            recreate();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
