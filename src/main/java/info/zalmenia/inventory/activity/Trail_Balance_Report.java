/*
 * Shows a trial balance: one row per account read through DatabaseHelper.getTrialBalance, with a
 * footer holding the summed difference. Each load shows a progress dialog and then starts a
 * TrailBalanceLoader thread. loadReportRows refills the shared rows list and netTotal, and
 * refreshList binds them into a new DataRowAdapter and the footer, so a refresh needs both, in
 * that order. The search view, the advanced search dialog and no_result_btn set the filter state
 * (filterMode, fromAccount, toAccount) that loadReportRows reads. Row buttons open confirm or edit
 * dialogs that change data and reload, or leave for Bill_edit.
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
import android.widget.Toast;

import info.zalmenia.inventory.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.AppFont;
import unnamed.CategoryEditDialog;
import unnamed.CustomerRecord;
import unnamed.DataRowAdapter;
import unnamed.DatabaseHelper;
import unnamed.ItemRemoveListener;
import unnamed.TrailBalanceClickListener;
import unnamed.TrailBalanceDateListener;
import unnamed.TrailBalanceDateSetListener;
import unnamed.TrailBalanceDialogListener;
import unnamed.TrailBalanceDialogListener2;
import unnamed.TrailBalanceFavoriteClickListener;
import unnamed.TrailBalanceHelpCloseListener;
import unnamed.TrailBalanceItemClickListener;
import unnamed.TrailBalanceLoader;
import unnamed.TrailBalancePrintRunnable;
import unnamed.TrailBalanceReportHandler;
import unnamed.TrailBalanceSearchCancelListener;
import unnamed.TrailBalanceSearchConfirmListener;
import unnamed.TrailBalanceSearchDialogListener;
import unnamed.TrailBalanceSearchListener;
import unnamed.TrailBalanceToDateClickListener;
import unnamed.TrailBalanceWebViewClient;

public class Trail_Balance_Report extends Menu_AppCompatActivity implements AdapterView.OnItemClickListener, CategoryEditDialog.DialogListener {
    /**
     * Built in onCreate before any other use; every query, SQL update, amount format and balance
     * label in this activity goes through it.
     */
    public DatabaseHelper dao;
    public SQLiteDatabase database;
    /**
     * Replaced by refreshList on each refresh; filterItems and updateFooterBalance (when mode is
     * not 1) read it, so both need one refresh done first.
     */
    public DataRowAdapter reportAdapter;
    public ArrayAdapter<String> accountAdapter;
    public int selectedIndex = 0;
    /**
     * Sum of column f2 over rows flagged "1" in f5; reset and rebuilt by every loadReportRows,
     * then shown by refreshList and updateFooterBalance(1).
     */
    public double netTotal = 0;
    public double grossTotal = 0;
    public TextView typeLabel = null;
    public AutoCompleteTextView accountInput = null;
    public TextView modeLabel = null;
    public SwitchCompat cashSwitch = null;
    /**
     * 1 picks the customer label and 2 the supplier label in refreshAccountLabel; it also filters
     * getAccounts and is sent to Bill_edit as TR_TYPE.
     */
    public int accountType = 0;
    public ImageView headerIcon = null;
    public ListView listView = null;
    public Toolbar toolbar = null;
    /**
     * Filled in place by loadReportRows and handed to each new DataRowAdapter, so clearing it also
     * empties what the adapter was given.
     */
    public List<CustomerRecord> rows = new ArrayList<>();
    public ImageButton actionButton = null;
    public AppCompatCheckBox postedCheck = null;
    public int pendingCount = 0;
    /**
     * year, month and day are set to today in onCreate and are the starting date of both date
     * pickers; month is zero-based, as Calendar gives it.
     */
    public int year;
    public int month;
    public int day;
    /**
     * onCreateDialog opens the from-date picker for this id and the to-date picker for id 4.
     */
    static final int DATE_DIALOG_ID = 0;
    /**
     * loadAccountSpinner replaces this array with one account _id per row returned by getAccounts,
     * as the autocomplete's suggestions.
     */
    public String[] accountIds = {
            "January",
            "February",
            "March",
            "April",
            "May",
            "June",
            "July",
            "August",
            "September",
            "October",
            "November",
            "December"
    };
    public String groupId;
    public String groupName;
    public int sourceId;
    public String[] monthNames = {
            "January",
            "February",
            "March",
            "April",
            "May",
            "June",
            "July",
            "August",
            "September",
            "October",
            "November",
            "December"
    };
    public int pendingAction = 0;

    public TextView footerSum = null;
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    public ImageView addAmountButton = null;

    /**
     * Name of the category being renamed; btn_cus_edit sets it and onDialogConfirmed reads and
     * clears it. Empty means no rename is pending.
     */
    public String editingCategory = "";

    /**
     * Removes thousands separators before parsing, so a balance of "1,250.50" adds 1250.5. An
     * empty list gives 0; a balance that still isn't numeric throws NumberFormatException to the
     * caller.
     */
    public double sumBalances(List<CustomerRecord> list) {
        double total = 0;
        Log.d("net_bal:", "" + list.size());
        for (int i = 0; i < list.size(); i++) {
            total += Double.parseDouble(list.get(i).getBalance().replaceAll(",", ""));
        }

        return total;
    }

    /**
     * Mode 1 shows netTotal from the last load. Any other mode re-sums only the rows the adapter
     * now shows, so the footer follows a search filter. Zero gets the positive label. Any
     * exception, such as no adapter yet or a balance that can't be parsed, leaves the footer text
     * unchanged.
     */
    public void updateFooterBalance(int mode) {
        try {
            TextView label = footerSum;
            StringBuilder sb = new StringBuilder();

            // For example, netTotal -300 picks the negative label, then ":-" and the formatted
            // amount.
            if (mode == 1) {
                sb.append((netTotal >= 0) ? dao.positiveBalanceLabel() + ":-" : dao.negativeBalanceLabel() + ":-");
                sb.append(" ").append(dao.formatAmount(String.valueOf(netTotal)));
            } else {
                double net = sumBalances(reportAdapter.displayedItems);
                sb.append((net >= 0) ? dao.positiveBalanceLabel() + ":-" : dao.negativeBalanceLabel() + ":-");
                sb.append(" ").append(dao.formatAmount(String.valueOf(net)));
            }
            label.setText(sb.toString());
        } catch (Exception ignored) {
        }
    }





    @Override
    public void onDialogConfirmed(DialogFragment dialogFragment) {
        try {
            if (!this.editingCategory.equals("")) {
                EditText editText = (EditText) dialogFragment.getDialog().findViewById(R.id.field1);
                StringBuilder sb = new StringBuilder();
                sb.append("update categ set name='");
                // quotes are doubled so the names stay inside the SQL literals
                sb.append(editText.getText().toString().replace("'", "''"));
                sb.append("' where name='");
                sb.append(this.editingCategory.replace("'", "''"));
                sb.append("'");
                this.dao.execSql(sb.toString());
            }
            // Cleared before the reload so that a later confirm not started by btn_cus_edit
            // renames nothing.
            this.editingCategory = "";
            loadDataAsync();
        } catch (Exception e) {
            Log.d("cat_update_error=", e.getMessage());
        }
    }


    /**
     * Goes through the adapter's Filter, which runs asynchronously, so the shown rows change after
     * this returns.
     */
    public void filterItems(String keyword) {
        reportAdapter.getFilter().filter(keyword);
    }

   public void setRefreshing(boolean z) {
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
this.setRefreshing(true);
    }



    /**
     * Opens the add screen for the current group and keeps this report open, unlike btn_add.
     */
    public void add_btn(View v) {
        dao.startAddActivity(this, groupId, groupName);
    }


    /**
     * For bill type 1 it adds, for each item that appears in items_temp, the summed temp qty and
     * weight to the item; type 2 subtracts them. Both types set price to the mean of the temp
     * prices. Any other type changes nothing. Example: qty 10 with temp rows of qty 3 and 2
     * becomes 15 for type 1 and 5 for type 2; temp prices 4 and 6 give price 5.
     */
    public void applyItemsUpdate(int t_id) {

        switch (t_id) {
            case 1:// buy bill
                dao.execSql("update items  set qty=qty+ (select sum(qty) from items_temp b where b.item_id=id),price= (select sum(b.price)/count(*) from items_temp b where b.item_id=id),weight=weight+ (select sum(b.weight) from items_temp b where b.item_id=id) where id in (select b.item_id from items_temp b)");
                break;
            case 2:// sell bill
                dao.execSql("update items  set qty=qty- (select sum(qty) from items_temp b where b.item_id=id),price= (select sum(b.price)/count(*) from items_temp b where b.item_id=id),weight=weight- (select sum(b.weight) from items_temp b where b.item_id=id) where id in (select b.item_id from items_temp b)");
                break;
            default:


        }


    }


    /**
     * Holds only the most recently created progress dialog; a false call to showProgressDialog
     * dismisses that one.
     */
    public Dialog mProgress = null;

    /**
     * true builds and shows a new dialog from R.layout.progress. false only dismisses the held
     * one, if any, though the layout is still inflated.
     */
    public void showProgressDialog(boolean save) {
        Log.d("mProgress=", "....start..." + save);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.progress, null);
        alertDialogBuilder.setView(dialogLayout);
        if (save) {
            mProgress = alertDialogBuilder.create();
            mProgress.show();
        } else {
            if (mProgress != null)

                mProgress.dismiss();
        }

    }


    /**
     * Sets Bill_edit.needsRefresh before opening the add screen, then closes this report.
     */
    public void btn_add(View v) {
        Bill_edit.needsRefresh = true;
        dao.startAddActivity(this, groupId, groupName);
        finish();
    }

    public void btn_cus_add(View view) {
    }

    /**
     * The button's grandparent is the row layout; its page_name text is both the dialog's starting
     * value and the old name later matched by onDialogConfirmed.
     */
    public void btn_cus_edit(View view) {

        TextView tx1 = (TextView) ((LinearLayout) view.getParent().getParent()).findViewById(R.id.page_name);
        DialogFragment dialog = unnamed.CategoryEditDialog.newInstance(tx1.getText().toString());
        editingCategory = tx1.getText().toString();
        dialog.show(getFragmentManager(), "Category");
    }

    /**
     * Asks to confirm deletion of the row, showing its id. The id and f1 views go to
     * ItemRemoveListener, which handles a yes; no goes to TrailBalanceDialogListener2.
     */
    public void btn_item_remove(View view) {

        LinearLayout ll = (LinearLayout) view.getParent().getParent();
        TextView id_row = (TextView) ll.findViewById(R.id.id);
        TextView name = (TextView) ll.findViewById(R.id.f1);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.delete_msg) + "#" + id_row.getText() + "?");
        builder.setPositiveButton(getString(R.string.confirm_yes), new ItemRemoveListener(this, id_row, name));


        builder.setNegativeButton(getString(R.string.confirm_no), new TrailBalanceDialogListener2(this));
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    public void help_btn(View view) {
        showHelp();
    }

    /**
     * Always false here, so the compact branch of bindHeaderViews never runs unless this is
     * overridden.
     */
    public boolean isCompactLayout() {
        return false;
    }

    /**
     * Sets the header captions. The third column shows the balance with the name of currency "0"
     * appended, the fourth the foreign-currency balance. It needs dao, since it calls
     * currencyName. In compact mode the account column is hidden and the currency column takes
     * weight 60.
     */
    public void bindHeaderViews() {
        TextView col2 = (TextView) findViewById(R.id.f1);
        TextView col3 = (TextView) findViewById(R.id.f2);
        TextView col31 = (TextView) findViewById(R.id.f3);
        TextView col32 = (TextView) findViewById(R.id.f4);
        TextView col4 = (TextView) findViewById(R.id.f5);
        TextView col5 = (TextView) findViewById(R.id.f6);
        TextView col6 = (TextView) findViewById(R.id.f7);
        TextView col8 = (TextView) findViewById(R.id.f8);
        ImageView more = (ImageView) findViewById(R.id.more);
        col2.setText(getString(R.string.account));
        col3.setText(getString(R.string.currency));
        col31.setText(getString(R.string.balance2) + "_" + dao.currencyName("0"));
        col32.setText(getString(R.string.balance2) + "_" + getString(R.string.foriegn_curr));
        col2.setPaintFlags(col2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        col3.setPaintFlags(col3.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        AppFont.Styler.applyFont(this, col2);
        AppFont.Styler.applyFont(this, col3);
        AppFont.Styler.applyFont(this, col31);
        AppFont.Styler.applyFont(this, col32);
        if (isCompactLayout()) {
            col2.setVisibility(View.GONE);
            LinearLayout.LayoutParams col4Param = (LinearLayout.LayoutParams) col3.getLayoutParams();
            col4Param = (LinearLayout.LayoutParams) col3.getLayoutParams();
            col4Param.weight = 60f;
            col3.setLayoutParams(col4Param);
        }
    }

    /**
     * The progress dialog is shown on the UI thread before the TrailBalancePrintRunnable thread
     * starts; the print menu path sets reportTitle first.
     */
    public void printReport() {


        showProgressDialog(true);

        Thread cThread = new Thread(new TrailBalancePrintRunnable(this));
        cThread.start();
    }

    /**
     * Shows the bundled help.html asset in a WebView inside a dialog; JavaScript is enabled for
     * that page.
     */
    public void showHelp() {
        android.support.v7.app.AlertDialog.Builder alertDialogBuilder =
                new android.support.v7.app.AlertDialog.Builder(Trail_Balance_Report.this);
        WebView wv = new WebView(Trail_Balance_Report.this);

        wv.getSettings().setJavaScriptEnabled(true);
        wv.loadUrl("file:///android_asset/help.html");
        wv.setWebViewClient(new TrailBalanceWebViewClient(this));
        alertDialogBuilder.setView(wv);
        alertDialogBuilder.setNegativeButton(getString(R.string.confirm_close), new TrailBalanceHelpCloseListener(this));
        alertDialogBuilder.show();
    }

    /**
     * Starts a reload first, then for types 1 and 2 sets typeLabel and rebuilds the account
     * autocomplete. typeLabel, modeLabel, cashSwitch and accountInput start null, so they must be
     * assigned before this runs with those types.
     */
    public final void refreshAccountLabel() {
        loadDataAsync();
        switch (accountType) {

            case 1:
                typeLabel.setText(getString(R.string.cus));
                loadAccountSpinner();

                break;
            case 2:
                typeLabel.setText(getString(R.string.supp));
                loadAccountSpinner();

                break;

        }
    }

    public boolean initialized = false;
    public String reportTitle = "";


    public android.database.Cursor cursor = null;

    /**
     * Drops any range filter and reloads every account.
     */
    public void no_result_btn(View view) {
        filterMode = 0;
        loadDataAsync();
    }




    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_listview_bill5_);
        String title_ = getIntent().getStringExtra("title_");
        setTitle(title_);
        listView = (ListView) findViewById(R.id.list_items);
        TextView emptyText = (TextView) findViewById(R.id.emptyResults);
        emptyText.setText(getString(R.string.no_results));
        listView.setEmptyView(emptyText);

        dao = new DatabaseHelper(database, Trail_Balance_Report.this);
        listView.setOnItemClickListener(new TrailBalanceItemClickListener(this));

        footerSum = (TextView) findViewById(R.id.footer_sum);
        addAmountButton = (ImageView) findViewById(R.id.img_add_amount);
        addAmountButton.setVisibility(View.GONE);
        try {
            bindHeaderViews();
            if (getIntent().getStringExtra("g_id") != null) {
                groupId = getIntent().getStringExtra("g_id");
                groupName = getIntent().getStringExtra("g_name");
                setTitle(getIntent().getStringExtra("title_"));
            }
        } catch (Exception e) {
        }

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        setRefreshing(true);
        loadDataAsync();
        if (!initialized) {
            initialized = true;
        }

        // Warns once, on each creation, when currencyPriceAlarmCount is above zero.
        if (dao.currencyPriceAlarmCount() > 0) {
            Toast.makeText(this, getString(R.string.alarm_curr_price), Toast.LENGTH_SHORT).show();
        }
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this, fromDateListener, year, month,
                        day);
            case 4:
                return new DatePickerDialog(this, toDateListener, year, month,
                        day);

        }
        return null;
    }


    /**
     * 0 loads all accounts; any other value makes loadReportRows use the fromAccount and toAccount
     * range. no_result_btn and showAdvancedSearch set it back to 0.
     */
    public int filterMode = 0;
    /**
     * "%" is what loadReportRows passes when there is no bound; an empty bound is turned back into
     * "%" there.
     */
    public String fromAccount = "%";
    public String toAccount = "%";

    public TextView fromDateView = null;
    public TextView toDateView = null;
    public DatePickerDialog.OnDateSetListener fromDateListener = new TrailBalanceDateSetListener(this);
    public DatePickerDialog.OnDateSetListener toDateListener = new TrailBalanceDateListener(this);

    /**
     * Resets the filter, then opens the range dialog. Its date fields open the from and to pickers
     * through their click listeners. setPositiveButton is needed so that getButton returns a
     * button after show(); that button's click handler is then replaced with
     * TrailBalanceSearchDialogListener, so the dialog's default close on click no longer happens.
     */
    public void showAdvancedSearch() {
        try {
            filterMode = 0;

            android.support.v7.app.AlertDialog.Builder alertDialogBuilder =
                    new android.support.v7.app.AlertDialog.Builder(this);
            View dialogLayout = getLayoutInflater().inflate(R.layout.content_report_input3, null);
            alertDialogBuilder.setView(dialogLayout);
            fromDateView = (TextView) dialogLayout.findViewById(R.id.f_date);
            toDateView = (TextView) dialogLayout.findViewById(R.id.t_date);
            fromDateView.setOnClickListener(new TrailBalanceClickListener(this));
            toDateView.setOnClickListener(new TrailBalanceToDateClickListener(this));
            alertDialogBuilder.setPositiveButton(getString(R.string.btn_search), new TrailBalanceSearchConfirmListener(this));
            alertDialogBuilder.setNegativeButton(getString(R.string.btn_cancel), new TrailBalanceSearchCancelListener(this));
            final android.support.v7.app.AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
            Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(new TrailBalanceSearchDialogListener(this, alertDialog));
        } catch (Exception ex) {
            Log.d("adv_search_error=", ex.getMessage());


        }
    }

    public void requestStoragePermission() {
        // Asks only when the write-storage permission is not yet granted, with request code 112.
        boolean granted = ContextCompat.checkSelfPermission(Trail_Balance_Report.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            ActivityCompat.requestPermissions(Trail_Balance_Report.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main3_group_general, menu);

        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));

        searchView.setOnQueryTextListener(new TrailBalanceSearchListener(this));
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
            requestStoragePermission();
            reportTitle = getTitle().toString();
            printReport();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Touches views, so it has to run on the UI thread and after loadReportRows, or the footer
     * shows a stale netTotal. Each call builds a fresh adapter with no selected rows.
     */
    public void refreshList() {

        bindHeaderViews();


        reportAdapter = new DataRowAdapter(Trail_Balance_Report.this, R.layout.data_det_row_rep4_1, rows, 5, this.isCompactLayout(), 1);
        reportAdapter.selectedPositions.clear();
        reportAdapter.notifyDataSetChanged();
        listView.setAdapter(reportAdapter);

        footerSum.setText(getString(R.string.trail_diff) + " : " + dao.formatAmount(String.valueOf(netTotal)));

    }

    /**
     * Queries the full range when filterMode is 0, otherwise the chosen bounds. It resets the
     * totals and rows, then adds one CustomerRecord per cursor row with the formatted f2 balance.
     * The foreign f3 balance is formatted only when f6 is non-zero, otherwise it is "0".
     */
    public void loadReportRows() {
        Cursor rowsCursor;
        if (filterMode == 0) {
            rowsCursor = dao.getTrialBalance("%", "%");
        } else {
            fromAccount = fromAccount.isEmpty() ? "%" : fromAccount;
            toAccount = toAccount.isEmpty() ? "%" : toAccount;
            rowsCursor = dao.getTrialBalance(fromAccount, toAccount);
        }
        Log.d("Cursor_cnt=", String.valueOf(rowsCursor.getCount()));
        netTotal = 0;
        grossTotal = 0;
        rows.clear();
        // On an empty cursor moveToFirst leaves it after the last row, so the loop is skipped and
        // rows stays empty with netTotal 0.
        rowsCursor.moveToFirst();
        while (!rowsCursor.isAfterLast()) {
            // only rows flagged "1" in f5 count towards the trial difference
            if (rowsCursor.getString(rowsCursor.getColumnIndex("f5")).equals("1")) {
                netTotal += rowsCursor.getDouble(rowsCursor.getColumnIndex("f2"));
            }
            rowsCursor.getDouble(rowsCursor.getColumnIndex("f2"));
            rowsCursor.getDouble(rowsCursor.getColumnIndex("f3"));
            int foreignFlag = rowsCursor.getInt(rowsCursor.getColumnIndex("f6"));
            rows.add(new CustomerRecord(rowsCursor.getString(rowsCursor.getColumnIndex("_id")),
                    rowsCursor.getString(rowsCursor.getColumnIndex("f1")),
                    rowsCursor.getString(rowsCursor.getColumnIndex("f7")),
                    dao.formatAmount(String.valueOf(rowsCursor.getDouble(rowsCursor.getColumnIndex("f2")))),
                    foreignFlag != 0 ? dao.formatAmount(String.valueOf(rowsCursor.getDouble(rowsCursor.getColumnIndex("f3")))) : "0",
                    rowsCursor.getString(rowsCursor.getColumnIndex("f5")),
                    rowsCursor.getString(rowsCursor.getColumnIndex("f6")),
                    rowsCursor.getString(rowsCursor.getColumnIndex("f7")), ""));
            rowsCursor.moveToNext();
        }
        // Closed after every row is copied into rows, so nothing reads the cursor later.
        rowsCursor.close();
    }


    @Override
    public void onDestroy() {

        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (FragmentStatePagerSupport_Main.needsRefresh) {
            Log.d("Oncreate:", "onResume_refresh");
            FragmentStatePagerSupport_Main.needsRefresh = false;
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

    /**
     * Sends the transaction id, the activity's accountType as TR_TYPE, the row's type as
     * tran_status and the current group, then closes this report.
     */
    public void openBillEditor(String txId, String txType) {
        Log.d("edit_inputs=", txId + ":" + txType);
        final Intent intent = new Intent(Trail_Balance_Report.this, Bill_edit.class);
        intent.putExtra("TR_ID", txId);
        intent.putExtra("TR_TYPE", String.valueOf(accountType));
        intent.putExtra("tran_status", String.valueOf(txType));
        intent.putExtra("g_id", groupId);
        intent.putExtra("g_name", groupName);

        startActivity(intent);
        finish();
    }


    public Handler uiHandler = new TrailBalanceReportHandler(this);

    /**
     * Reads the row's id and its f8 type from the row layout, two levels above the button.
     */
    public void btn_more(View view) {
        LinearLayout ll = (LinearLayout) view.getParent().getParent();
        TextView id_row = (TextView) ll.findViewById(R.id.id);
        TextView tx_type = (TextView) ll.findViewById(R.id.f8);

        openBillEditor(id_row.getText().toString(), tx_type.getText().toString());


    }

    /**
     * The switch selects both the label (cash or posted) and the account query. The array is sized
     * to the cursor's count and filled with _id values. Threshold 1 shows suggestions from the
     * first typed character.
     */
    public void loadAccountSpinner() {
        modeLabel.setText(cashSwitch.isChecked() ? getString(R.string.bill_cash) : getString(R.string.bill_post));
        Cursor allCustomers = dao.getAccounts(cashSwitch.isChecked(), accountType);
        this.accountIds = new String[allCustomers.getCount()];
        int idx = 0;
        if (allCustomers.moveToFirst()) {
            do {
                String ownerName = allCustomers.getString(allCustomers.getColumnIndex("_id"));
                this.accountIds[idx] = ownerName;
                idx++;
            } while (allCustomers.moveToNext());
        }
        allCustomers.close();
        this.accountAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, this.accountIds);
        this.accountInput.setThreshold(1);
        this.accountInput.setAdapter(this.accountAdapter);
    }


    /**
     * The progress dialog is shown before the TrailBalanceLoader thread starts, so it appears on
     * every reload.
     */
    public void loadDataAsync() {
        showProgressDialog(true);
        Thread cThread = new Thread(new TrailBalanceLoader(this));
        cThread.start();
    }


    /**
     * The image's tag must hold an integer string, or parseInt throws. A tag equal to the
     * btn_star_big_off resource id asks to enable, any other asks to disable; yes is handled by
     * TrailBalanceFavoriteClickListener with the name and image views.
     */
    public void btn_update_status(View v) {
        LinearLayout ll = (LinearLayout) v.getParent().getParent();
        ImageView tx1 = (ImageView) ll.findViewById(R.id.page_enable);
        TextView pageName = (TextView) ll.findViewById(R.id.page_name);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage((Integer.parseInt(tx1.getTag().toString()) == android.R.drawable.btn_star_big_off ? getString(R.string.enable) : getString(R.string.disable)) + "#" + pageName.getText() + "?");
        builder.setPositiveButton(getString(R.string.confirm_yes), new TrailBalanceFavoriteClickListener(this, pageName, tx1));
        builder.setNegativeButton(getString(R.string.confirm_no), new TrailBalanceDialogListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
