/*
 * Shows revenue rows for one item and branch over a date range, read from the intent. onCreate
 * reads the intent extras, labels the column headers and calls loadData. loadData opens a progress
 * dialog and hands the work to a DataLoadRunnable on a new thread. queryReport rebuilds the shared
 * rows list and the running total from the item-revenue cursor. showResults binds rows to a fresh
 * adapter and writes the total into the footer. Sorting, filtering, the row buttons and the dialog
 * listeners all work on that same rows list and adapter. onResume rebuilds the screen whenever
 * Bill_edit.needsRefresh has been set.
 */
package info.zalmenia.inventory.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.SearchManager;
import android.content.Context;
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
import java.util.List;
import java.util.Locale;

import info.zalmenia.inventory.R;
import unnamed.CategoryEditDialog;
import unnamed.CustomerRecord;
import unnamed.DataRowAdapter;
import unnamed.DatabaseHelper;
import unnamed.FavoriteToggleListener3;
import unnamed.RevenueFromDateClickListener;
import unnamed.RevenueHelpWebViewClient;
import unnamed.CloseHelpListener;
import unnamed.ItemReportRefreshTask;
import unnamed.QtyHeaderClickListener;
import unnamed.ReportDatePickerListener;
import unnamed.ReportDetailComparator;
import unnamed.RevenueDateSetListener;
import unnamed.RevenueDeleteListener;
import unnamed.RevenueDetailDialogListener;
import unnamed.RevenueItemClickListener;
import unnamed.RevenueReportHandler;
import unnamed.DataLoadRunnable;
import unnamed.RevenueStatusCancelListener;
import unnamed.RevenueToDateClickListener;
import unnamed.RevenueSearchClickListener;
import unnamed.RevenueSearchCancelListener;
import unnamed.SearchDialogClickListener3;
import unnamed.SearchQueryListener18;
import unnamed.RowNameComparator;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Handles list item clicks and the confirm callback of the category edit dialog. Fields are public
 * so the helper listener, handler and runnable objects built with this activity can reach the
 * shared report state.
 */
public class Revenue_item_Report_Det extends Menu_AppCompatActivity implements AdapterView.OnItemClickListener, CategoryEditDialog.DialogListener {
    public DatabaseHelper reportDb;
    public DataRowAdapter adapter;
    /**
     * year, month and day are set to today in onCreate and seed both date pickers.
     */
    public int size=0, mode=0, year, month, day;
    public String reportTitle, itemName, branchName, unitName;
    public int count;
    /**
     * Sum of the raw f5 values of the last query, reset to 0 on each queryReport call.
     */
    public double total=0;
    public TextView typeLabel=null;
    public AutoCompleteTextView autoCompleteInput = null;
    public TextView paymentLabel=null;
    public String groupId,groupName ;
    public SwitchCompat cashSwitch=null;
    public int type=0;
    public ImageView icon =null;public SQLiteDatabase db;
    public ListView listView=null;
    /**
     * Backing list shared with the adapter: queryReport clears and refills it, and the sort
     * methods reorder it in place.
     */
    public Toolbar toolbar=null; public List<CustomerRecord> rows = new ArrayList<>();
    public ImageButton addButton=null; public AppCompatCheckBox useFilter=null;
    public ArrayAdapter<String> autoSuggestAdapter;
    public int state=0;
    /**
     * Starts as month names, but refreshPaymentLabel replaces it with the account ids used for
     * auto-complete suggestions.
     */
    public String[] months={"January","February","March","April", "May", "June","July","August","September","October","November","December"};
    public String[] monthsList={"January","February","March","April", "May", "June","July","August","September","October","November","December"};
    /**
     * sortOrder 0 means the next header click sorts by revenue, and 1 means it sorts by name.
     */
    public TextView footerSum=null; public int sortOrder=0;    public String categoryName="";
    public Dialog progressDialog = null;
    /**
     * Built with this activity so that work on other threads can post results back through it.
     */
    public Handler handler = new RevenueReportHandler(this);
    /**
     * When filterEnabled is nonzero, queryReport turns an empty date bound into the "%" wildcard.
     */
    public Cursor cursor=null;  public boolean loading=false; public int filterEnabled=0;
    /**
     * The "%" defaults are overwritten in onCreate by the f_date and t_date intent extras.
     */
    public String fromDate="%", toDate="%";  public TextView fromDateView=null,toDateView=null;
    /**
     * Date-set callbacks for the pickers that onCreateDialog builds for ids 0 and 4.
     */
    public DatePickerDialog.OnDateSetListener fromDateListener =new RevenueDateSetListener(this);
    public DatePickerDialog.OnDateSetListener toDateListener=new ReportDatePickerListener(this);

    /**
     * Toggles the order on each click: the first click sorts by revenue and sets 1, the next sorts
     * by name and sets 0. notifyDataSetChanged makes the list redraw in the new order.
     */
    public void sort_name_click(View view) {
        if(this.sortOrder == 0){
            sortByRevenue(this.rows);
            this.sortOrder = 1;
            this.adapter.notifyDataSetChanged();
            return;
        }
        sortByName(this.rows);
        this.adapter.notifyDataSetChanged();
        this.sortOrder = 0;
    }

    /**
     * reverseOrder turns the comparator's order around, giving a descending sort.
     */
    public final void sortByRevenue(List<CustomerRecord> list) {
        Collections.sort(list, Collections.reverseOrder(new ReportDetailComparator(this)));
    }

    public final void sortByName(List<CustomerRecord> list) {
        Collections.sort(list, Collections.reverseOrder(new RowNameComparator(this)));
    }
    /**
     * Amounts are stored formatted, so commas are stripped before parsing; for example "1,250.50"
     * adds 1250.5. An empty list gives 0, and a non-numeric amount throws NumberFormatException.
     */
    public double sumRevenue(List<CustomerRecord> customerRecords) {
        double sum = 0;
        Log.d("net_bal:",""+customerRecords.size());
        for (int i = 0; i < customerRecords.size(); i++) {
            sum += Double.parseDouble(customerRecords.get(i).getAmount().replaceAll(",", ""));
        }
        return sum;
    }
    /**
     * A count of 1 shows the stored total. Any other count re-sums the adapter's displayedItems,
     * so the footer follows a filtered subset. Any exception leaves the footer text as it was.
     */
    public void updateFooter(int item_cnt) {
        try{
            if(item_cnt==1){
                this.footerSum.setText(this.reportDb.formatAmount(String.valueOf(this.total)) + this.unitName);
            }else{
                this.footerSum.setText(this.reportDb.formatAmount(String.valueOf(sumRevenue(this.adapter.displayedItems))) + this.unitName);
            }
        }catch(Exception e){}
    }
    @Override
    public void onDialogConfirmed(DialogFragment dialog) {
        try{
            String val = "";
            if (!this.categoryName.equals(val)) {
                EditText editText = (EditText) dialog.getDialog().findViewById(R.id.field1);
                this.reportDb.execSql("update categ set name='" + editText.getText().toString().replace("'", "''") + "' where name='" + this.categoryName.replace("'", "''") + "'");
            }
            this.categoryName = val;
            loadData();
        }catch(Exception e){
            Log.d("cat_update_error=",e.getMessage());
        }
    }
    /**
     * Builds its list from rows, not from a cursor, so queryReport must have filled rows and total
     * first. The adapter is created with layout data_det_row_rev1 and mode 4.
     */
    public void showResults(Cursor result) {
        this.adapter = new DataRowAdapter(this, R.layout.data_det_row_rev1, this.rows,4);
        // Starts the new adapter with no selected rows.
        this.adapter.selectedPositions.clear();
        this.adapter.notifyDataSetChanged();
        this.listView.setAdapter(this.adapter);


        // Uses the total of all queried rows, not of any filtered subset.
        this.footerSum.setText(this.reportDb.formatAmount(String.valueOf(this.total)) + this.unitName);


    }
    /**
     * Filtering goes through the adapter's own filter; updateFooter reads the adapter's
     * displayedItems for the filtered sum.
     */
    public void filterRows(String s) {
        this.adapter.getFilter().filter(s);
    }
    public void setLoading(boolean loading) {
    }
    /**
     * Setting the flag makes onResume recreate this screen when the user comes back from adding a
     * bill.
     */
    public void add_btn(View v){
        Bill_edit.needsRefresh=true;
        this.reportDb.addBill(this, this.groupId, this.groupName);
    }

    // Applies the quantities held in items_temp to items: 1 adds them, 2 subtracts them.
    public void updateItemsFromTemp(int type){
        if(type==1) {
            // Adds the summed temp quantity and weight per item, and sets price to the average
            // temp price (sum divided by row count) rather than accumulating it. The where clause
            // limits the update to items that appear in items_temp. Any type other than 1 or 2
            // changes nothing.
            this.reportDb.execSql("update items  set qty=qty+ (select sum(qty) from items_temp b where b.item_id=id),price= (select sum(b.price)/count(*) from items_temp b where b.item_id=id),weight=weight+ (select sum(b.weight) from items_temp b where b.item_id=id) where id in (select b.item_id from items_temp b)");
        }else if(type==2){
            this.reportDb.execSql("update items  set qty=qty- (select sum(qty) from items_temp b where b.item_id=id),price= (select sum(b.price)/count(*) from items_temp b where b.item_id=id),weight=weight- (select sum(b.weight) from items_temp b where b.item_id=id) where id in (select b.item_id from items_temp b)");
        }
    }
    /**
     * Labels the first five header columns date, qty, sales price, purchase price and revenue,
     * matching the f1 to f5 values that queryReport reads.
     */
    public void bindHeaders(){
        TextView headerName = (TextView) findViewById(R.id.f1);
        TextView headerId = (TextView) findViewById(R.id.f2);
        TextView headerBalance = (TextView) findViewById(R.id.f3);
        TextView headerAmount = (TextView) findViewById(R.id.f4);
        TextView headerPaid = (TextView) findViewById(R.id.f5);
        TextView Header6 = (TextView) findViewById(R.id.f6);
        TextView Header7 = (TextView) findViewById(R.id.f7);
        TextView status = (TextView) findViewById(R.id.f8);
        ImageView moreIcon=(ImageView) findViewById(R.id.more);
        headerName.setText(getString(R.string.date));
        headerId.setText(getString(R.string.qty));
        headerBalance.setText(getString(R.string.sales_price));
        headerAmount.setText(getString(R.string.purchase_price));
        headerPaid.setText(getString(R.string.revenue));
        // Taps on the quantity header go to QtyHeaderClickListener.
        headerId.setOnClickListener(new QtyHeaderClickListener(this));
    }

    public void btn_add(View view) {
    }
    public void btn_cus_add(View view) {
    }
    /**
     * Walks up two parents from the button to the row layout to find its page_name text. The name
     * is kept in categoryName so onDialogConfirmed knows which category to rename.
     */
    public void btn_cus_edit(View view) {
        TextView nameField=(TextView) ((LinearLayout) ((View) view.getParent()).getParent()).findViewById(R.id.page_name);
        DialogFragment dialog = CategoryEditDialog.newInstance(nameField.getText().toString());
        this.categoryName = nameField.getText().toString();
        dialog.show(getFragmentManager(), "Category");
    }

    /**
     * Uses the same two-parent walk to reach the row's id and f1 views. The delete itself is done
     * by RevenueDeleteListener when the user confirms.
     */
    public void btn_item_remove(View view) {

        View z_parent = (View) view.getParent();
        LinearLayout mainParent = (LinearLayout) z_parent.getParent();
        TextView idField = (TextView) mainParent.findViewById(R.id.id);
        TextView nameField = (TextView) mainParent.findViewById(R.id.f1);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // set dialog message
        alertDialogBuilder
                .setMessage(getString(R.string.delete_msg) + "#" + idField.getText() + "?")
                .setPositiveButton(getString(R.string.confirm_yes), new RevenueDeleteListener(this, idField, nameField))
                .setNegativeButton(getString(R.string.confirm_no), new RevenueDetailDialogListener(this));

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }
    /**
     * Opens the bill for the row's id, together with the status text shown in its f8 column.
     */
    public void btn_more(View view) {
        View z_parent = (View) view.getParent();
        LinearLayout mainParent = (LinearLayout) z_parent.getParent();
        TextView idField = (TextView) mainParent.findViewById(R.id.id);
        TextView tr_status = (TextView) mainParent.findViewById(R.id.f8);
        openBill(idField.getText().toString(), tr_status.getText().toString());
    }
    public void btn_update_status(View view) {
        View z_parent = (View) view.getParent();
        LinearLayout mainParent = (LinearLayout) z_parent.getParent();
        ImageView statusFiled = (ImageView) mainParent.findViewById(R.id.page_enable);
        TextView nameField = (TextView) mainParent.findViewById(R.id.page_name);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        String msg;

        // The image tag holds a drawable id as text, so it must parse as an integer. The star-off
        // drawable means the row is currently off, so the dialog asks to enable it; any other tag
        // asks to disable.
        if(Integer.parseInt(statusFiled.getTag().toString())== android.R.drawable.btn_star_big_off ) {
            msg=getString(R.string.enable)+ "#" + nameField.getText() + "?";
        }else{
            msg=getString(R.string.disable)+ "#" + nameField.getText() + "?";
        }
        // set dialog message
        alertDialogBuilder
                .setMessage(msg)
                .setPositiveButton(getString(R.string.confirm_yes), new FavoriteToggleListener3(this, nameField, statusFiled))
                .setNegativeButton(getString(R.string.confirm_no), new RevenueStatusCancelListener(this));

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }
    /**
     * Rebuilds the report from scratch on each call.
     */
    public void queryReport(){
        this.cursor=null;
        if(filterEnabled!=0) {
            // With filtering on, an empty bound becomes "%", so a blank from date with a set to
            // date still runs the query.
            fromDate = fromDate.isEmpty() ? "%" : fromDate;
            toDate = !toDate.isEmpty() ? toDate : "%";
        }
        Cursor cursor =this.reportDb.getItemRevenue(branchName, itemName, fromDate, toDate);
        Log.d("Cursor_cnt=", String.valueOf(cursor.getCount()));
        // total and rows are reset before the loop so repeated loads do not add up; for example,
        // f5 values "100" and "25.5" give a total of 125.5.
        this.total=0;
        this.rows.clear();
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            // total is summed from the raw f5 text, before formatting adds separators.
            this.total+=Double.parseDouble(cursor.getString(cursor.getColumnIndex("f5")));
            // Columns f2 to f6 are stored formatted, while _id, f1, f7 and f8 are stored as read.
            this.rows.add(new CustomerRecord(cursor.getString(cursor.getColumnIndex("_id")), cursor.getString(cursor.getColumnIndex("f1")), this.reportDb.formatAmount(cursor.getString(cursor.getColumnIndex("f2"))), this.reportDb.formatAmount(cursor.getString(cursor.getColumnIndex("f3"))), this.reportDb.formatAmount(cursor.getString(cursor.getColumnIndex("f4"))), this.reportDb.formatAmount(cursor.getString(cursor.getColumnIndex("f5"))), this.reportDb.formatAmount(cursor.getString(cursor.getColumnIndex("f6"))), cursor.getString(cursor.getColumnIndex("f7")), cursor.getString(cursor.getColumnIndex("f8"))));
            cursor.moveToNext();
        }
        cursor.close();
    }
    /**
     * Passes the bill id, report type, status and group to Bill_edit, then finishes, so back from
     * the bill does not return to this screen.
     */
    public void openBill(String tr_id, String status) {
        Log.d("edit_inputs=", tr_id+":"+status);
        Intent i = new Intent(this, Bill_edit.class);
        i.putExtra("TR_ID", tr_id);
        i.putExtra("TR_TYPE", String.valueOf(this.type));
        i.putExtra("tran_status", String.valueOf(status));
        i.putExtra("g_id", this.groupId);
        i.putExtra("g_name", this.groupName);
        startActivity(i);
        finish();
    }
    /**
     * Picks the cash or post label from the switch, then reloads the account ids for that switch
     * state and type into the suggestion array.
     */
    public void refreshPaymentLabel() {
        if (this.cashSwitch.isChecked()) {
            this.paymentLabel.setText(getString(R.string.bill_cash));
        } else {
            this.paymentLabel.setText(getString(R.string.bill_post));
        }
        Cursor cursor = this.reportDb.getAccounts(this.cashSwitch.isChecked(), this.type);
        // The array is sized from the cursor count, so each account id has a slot and an empty
        // cursor gives an empty array.
        this.months = new String[cursor.getCount()];
        int i = 0;
        if (cursor.moveToFirst()) {
            do {
                this.months[i] = cursor.getString(cursor.getColumnIndex("_id"));
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        this.autoSuggestAdapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, this.months);
        // A threshold of 1 shows suggestions after the first typed character.
        this.autoCompleteInput.setThreshold(1);
        this.autoCompleteInput.setAdapter(this.autoSuggestAdapter);
    }
    /**
     * Asks for write-storage permission with request code 112, and only when it is not already
     * granted.
     */
    public void requestStoragePermission(){
        int result = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
        boolean granted = result == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            ActivityCompat.requestPermissions(this, new
                    String[]{WRITE_EXTERNAL_STORAGE}, 112);
        }
    }
    /**
     * The progress dialog is shown on the calling thread before the background runnable starts.
     */
    public void loadData(){
        showProgress(true);
        Thread thread = new Thread(new DataLoadRunnable(this));
        thread.start();
    }
    /**
     * true creates and shows a new dialog kept in progressDialog; false dismisses the last one
     * stored there, if any.
     */
    public void showProgress(boolean enable){
        Log.d("mProgress=","....start..."+enable);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        builder.setView(inflater.inflate(R.layout.progress, null));
        if(enable){
            progressDialog = builder.create();progressDialog.show();
        }else{
            if(progressDialog != null) progressDialog.dismiss();
        }

    }

    /**
     * Follows the same pattern as loadData, running ItemReportRefreshTask on its own thread.
     */
    public void exportReport(){
        showProgress(true);
        Thread thread = new Thread(new ItemReportRefreshTask(this));
        thread.start();
    }
    @Override
    public void onBackPressed() {
        finish();
    }
 @Override
 public void onCreate(Bundle savedInstanceState) {
     super.onCreate(savedInstanceState);
     setContentView(R.layout.data_listview_rev1);
     setTitle(getIntent().getStringExtra("title_"));
     this.listView = (ListView) findViewById(R.id.list_items);

     TextView emptyView= (TextView) findViewById(R.id.emptyResults);
     listView.setEmptyView(emptyView);
     this.reportDb = new DatabaseHelper(this.db, this);
     this.listView.setOnItemClickListener(new RevenueItemClickListener(this));

     this.footerSum = (TextView) findViewById(R.id.footer_sum);
     bindHeaders();

     try {
         this.itemName = this.getIntent().getStringExtra("item_name");
         this.branchName = this.getIntent().getStringExtra("br_name");
         this.fromDate = this.getIntent().getStringExtra("f_date");
         this.toDate = this.getIntent().getStringExtra("t_date");
         this.size = this.getIntent().getIntExtra("size", 0);
         this.groupId = this.getIntent().getStringExtra("g_id");
         this.groupName = this.getIntent().getStringExtra("g_name");
         this.setTitle(this.getIntent().getStringExtra("title_"));
         this.unitName = this.getIntent().getStringExtra("unit_name");
         Log.d("unit_name=", ""+this.unitName);

     } catch (Exception er) {
         er.printStackTrace();
     }

     //Date
     final Calendar c = Calendar.getInstance();
     SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
     // The current date is stored so that both date pickers open on today.
     this.year = c.get(Calendar.YEAR);
     this.month = c.get(Calendar.MONTH);
     this.day = c.get(Calendar.DAY_OF_MONTH);
     setLoading(true);
     loadData();
     getWindow().setSoftInputMode(2);

 }

    /**
     * Id 0 opens the from-date picker and id 4 the to-date picker; any other id gets no dialog.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 0: return new DatePickerDialog(this,fromDateListener, this.year, this.month, this.day);
            case 4: return new DatePickerDialog(this,toDateListener, this.year, this.month, this.day);
        }
        return null;
    }
 @Override
 public boolean onCreateOptionsMenu(Menu menu) {

     // Inflate the menu; this adds items to the action bar if it is present.
     getMenuInflater().inflate(R.menu.menu_main3_group_general, menu);

     // Associate searchable configuration with the SearchView
     SearchManager searchManager =
             (SearchManager) getSystemService(Context.SEARCH_SERVICE);
     // Links the toolbar SearchView to this activity's searchable config and routes typed queries
     // to SearchQueryListener18.
     SearchView searchView =
             (SearchView) menu.findItem(R.id.search).getActionView();
     searchView.setSearchableInfo(
             searchManager.getSearchableInfo(getComponentName()));
     searchView.setQueryHint(getString(R.string.search_hint));
     searchView.setOnQueryTextListener(new SearchQueryListener18(this));
     return true;
 }

 @Override
 public void onDestroy() {
     super.onDestroy();
 }

 @Override
 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        showResults(this.reportDb.getAllRecords());
        setLoading(true);
 }

 @Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
     // The back key is consumed here and finishes the activity through onBackPressed.
     if (keyCode == KeyEvent.KEYCODE_BACK) {
         onBackPressed();
         return true;
     }
     return super.onKeyDown(keyCode, event);
 }

 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
     int id = item.getItemId();
     // Home closes the screen.
     if (item.getItemId() == android.R.id.home) {
         finish();
         return true;
     }
     if (id == R.id.adv_search) {
         showAdvancedSearch();
         return true;
     }else if (id == R.id.print) {
         // The current title is stored in reportTitle before the export thread starts.
         requestStoragePermission();reportTitle=getTitle().toString();
        exportReport();
         return true;
     }

     return super.onOptionsItemSelected(item);
 }


 @Override
 public void onResume() {
     super.onResume();
     // The flag is cleared before recreate so the recreated activity's own onResume does not
     // recreate it again.
     if(Bill_edit.needsRefresh){
         Bill_edit.needsRefresh=false;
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
         * Turns date filtering off so queryReport uses the date bounds as they are, then reloads.
         */
        public void no_result_btn(View v) {
            filterEnabled=0;    loadData();
    }
    public void help_btn(View v) {
        showHelp();
    }
    /**
     * Shows the bundled help.html asset in a WebView with JavaScript enabled; page navigation is
     * handled by RevenueHelpWebViewClient.
     */
    public void showHelp() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        WebView wv = new WebView(this);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.loadUrl("file:///android_asset/help.html");
        wv.setWebViewClient(new RevenueHelpWebViewClient(this));
        builder.setView(wv);
        builder.setNegativeButton(getString(R.string.confirm_close), new CloseHelpListener(this));
        builder.show();
    }
    public void showAdvancedSearch(){
        try {
            // Filtering is switched off while the dialog is open and is turned on again only
            // through the dialog's listeners.
            filterEnabled=0;
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.content_report_input3, null);
            builder.setView(dialogView);
            fromDateView = (TextView) dialogView.findViewById(R.id.f_date);
            toDateView = (TextView) dialogView.findViewById(R.id.t_date);
            // Tapping either date text opens its date picker through the click listeners.
            fromDateView.setOnClickListener(new RevenueFromDateClickListener(this));
            toDateView.setOnClickListener(new RevenueToDateClickListener(this));
            builder.setPositiveButton(getString(R.string.btn_search), new RevenueSearchClickListener(this));
            builder.setNegativeButton(getString(R.string.btn_cancel), new RevenueSearchCancelListener(this));
            final android.support.v7.app.AlertDialog dialog = builder.create();
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.show();
            // getButton only returns the button after show(). Replacing the positive button's
            // listener after show() stops the dialog's automatic dismiss, so
            // SearchDialogClickListener3 decides when to close it.
            final Button addButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            addButton.setOnClickListener(new SearchDialogClickListener3(this, dialog));
        }catch(Exception e){
            Log.d("adv_search_error=",e.getMessage());
        }

    }
    /**
     * When useFilter is checked, a groupId of "0" becomes the "%" wildcard for all groups. When it
     * is not checked, the full report is reloaded.
     */
    public final void refreshFilter() {
        if (useFilter.isChecked()) {
            String str = this.groupId.equals("0") ? "%" : this.groupId;
            showResults(this.reportDb.queryRecords(str, this.type, 0, "%", "%", "%", -1, -1, ""));
        }else{
            loadData();
        }
        int i = this.type;
        // Type 2 shows the supplier label and type 1 the customer label. Any other type returns
        // before the payment label and suggestions are refreshed.
        if (i == 2) {
            this.typeLabel.setText(getString(R.string.supp));
        } else if (i == 1) {
            this.typeLabel.setText(getString(R.string.cus));
        } else {
            return;
        }
        refreshPaymentLabel();
    }

 }
