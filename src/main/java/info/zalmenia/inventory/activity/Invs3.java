/*
 * Shows the bills of one transaction type, optionally narrowed to one group, in a multi-select
 * list with a footer total, and opens screens to add, edit or check bills. onCreate reads the type
 * and group from the launching intent, sets the column headers and calls refresh, which starts a
 * LoadBillsTask on a new thread. queryBills stores a cursor chosen by filterMode in the shared
 * cursor field, and loadBills turns a cursor into billList, which adapter11 displays, and also
 * sums the footer total. Row buttons, dialogs and the date pickers pass this activity to helper
 * listeners, which read and write its public fields and the static accessors.
 */
package info.zalmenia.inventory.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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
import unnamed.CategoryFavDialogListener;
import unnamed.CustomerRecord;
import unnamed.DataRowAdapter;
import unnamed.DatabaseHelper;
import unnamed.DeleteCancelListener3;
import unnamed.DeleteConfirmListener4;
import unnamed.EndDateListener3;
import unnamed.InvsDialogClickListener;
import unnamed.InvsRefreshTask;
import unnamed.ItemClickListener4;
import unnamed.LoadBillsTask;
import unnamed.ReloadHandler;
import unnamed.SearchQueryListener9;
import unnamed.SelectionModeCallback2;
import unnamed.StartDateListener3;

public class Invs3 extends Menu_AppCompatActivity implements
        AdapterView.OnItemClickListener, CategoryEditDialog.DialogListener {

    // View references & UI constants
    public TextView summaryView = null;
    public AutoCompleteTextView searchInput = null;
    /**
     * Parsed from the TR_TYPE extra in onCreate and passed back as a string to the bill screens; 7
     * also switches three header labels.
     */
    public int transactionType = 0;
    public ImageView imageView = null;
    public ListView itemsList = null;
    public Toolbar toolbar = null;
    /**
     * Sent as an int TR_ID by btn_add; set from outside through setTransactionId.
     */
    public int transactionId;

    // Data
    public List<CustomerRecord> billList = new ArrayList<>();
    public ImageButton addButton = null;

    // Adapters & managers
    public DataRowAdapter adapter11;

    public SQLiteDatabase database;
    public DatabaseHelper dbHelper;

    // Date picker variables
    public int year;
    public int month;
    public int dayOfMonth;

    // Selection state
    public int selectedIndex = 0;
    /**
     * Maps list positions to checked flags; deleteSelected and editLastSelected read it by index,
     * so it must be assigned before either runs.
     */
    public SparseBooleanArray checkedItems;
    public String groupId;
    public String groupName;
    public String[] monthNames = {"January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"};
    public String[] monthNamesAlt = {"January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"};
    public ArrayAdapter<String> suggestionAdapter;
    public TextView footerSumView = null;

    /**
     * 0 loads every bill of the type; any other value applies nameFilter and dateFilter in
     * queryBills.
     */
    public int filterMode = 0;
    /**
     * "%" is the value queryBills puts in place of an empty filter.
     */
    public String nameFilter = "%";
    public String dateFilter = "%";

    public TextView fromDateView = null;
    public TextView toDateView = null;

    /**
     * Category name captured by btn_cus_edit before its dialog opens; an empty value makes
     * onDialogConfirmed skip the update.
     */
    public String editingCategory = "";

    /**
     * Static, so every instance of this activity shares one pending scroll position; 0 means none.
     */
    public static int scrollTarget = 0;
    public ProgressDialog progressDialog;

    /**
     * Bound to this activity so messages from other threads are handled on the thread that created
     * it.
     */
    public Handler uiHandler = new ReloadHandler( this );
    public String printTitle = "";

    /**
     * Mode 1 shows total from the last full load; any other mode sums only the items the adapter
     * currently shows, e.g. after a search filter. Any failure, such as a null adapter or an
     * unparsable amount, leaves the footer as it was.
     */
    public void showFooterTotal(int refreshMode){
        try{
            if(refreshMode==1){
                this.footerSumView.setText(dbHelper.formatAmount(String.valueOf(total)));
            }else{
                this.footerSumView.setText(dbHelper.formatAmount(String.valueOf(sumAmounts(adapter11.displayedItems))));
            }
        }catch(Exception ex){}
    }

    /**
     * Sum of the f3 column over every row of the last loaded cursor, before any search filter.
     */
    public double total = 0;
    /**
     * Strips thousands separators before parsing, so "1,250.50" adds 1250.5; an empty list gives 0
     * and a non-numeric amount throws NumberFormatException.
     */
    public double sumAmounts(List<CustomerRecord> amountList){

        double sum = 0;
        Log.d("net_bal:",amountList.size()+"");
        for(int i=0; i<amountList.size(); i++){
            sum += Double.parseDouble( amountList.get(i).getAmount().replaceAll(",","") );
        }
        return sum;
    }

    /**
     * Applies a pending scrollTarget once: it only jumps when the target lies outside the visible
     * range, and every path resets the target to 0 so a later reload does not jump again.
     */
    public void restoreScroll(){
        //restore the state of list + scroll position
        try {
            if( scrollTarget > 0 ) {
                if( itemsList.getFirstVisiblePosition() > scrollTarget || itemsList.getLastVisiblePosition() < scrollTarget){
                    itemsList.setSelection( scrollTarget );
                }
                scrollTarget=0;
            }else{
                scrollTarget=0;
            }
        }catch(Exception ex){
            scrollTarget=0;
            ex.printStackTrace();
        }
    }

    @Override
    public void onDialogConfirmed(DialogFragment dialog) {
        try{
            if(!editingCategory.equals("")) {
                EditText mNameInput = (EditText) dialog.getDialog().findViewById(R.id.field1);
                dbHelper.execSql(
                        "update categ" +
                                " set name=" + DatabaseUtils.sqlEscapeString(mNameInput.getText().toString()) +
                                " where name=" + DatabaseUtils.sqlEscapeString(editingCategory));
            }
            // Cleared before reloading so a later confirm without btn_cus_edit changes nothing.
            editingCategory = "";
            loadInBackground();
        }catch(Exception ex){
            Log.d("cat_update_error=",ex.getMessage());
        }
    }

    /**
     * Walks the checked entries from last to first so that removing an item does not shift the
     * positions of entries still to be visited; with positions 2 and 5 checked, 5 is removed
     * before 2. Each bill's transaction rows are deleted before the bill row itself.
     */
    public void deleteSelected() {
        for(int i = checkedItems.size() - 1; i >= 0; i--) {
            if(checkedItems.valueAt(i)) {
                CustomerRecord item = adapter11.getItem(checkedItems.keyAt(i));
                adapter11.remove(item);
                dbHelper.execSqlStatements(
                    "delete from bill_transactions2 where bill_id='"+item.getId()+"'",
                    "delete from bills2 where id ='"+item.getId()+"'");
            }
        }
        // Reloads from the database afterwards so list and footer total match what remains.
        loadInBackground();
        setRefreshing(true);
    }

    public Cursor cursor = null;

    /**
     * Status and type travel as strings, and the current group goes along so the edit screen stays
     * in the same group.
     */
    public void openBillEdit(String Id, String status){
        Log.d("edit_inputs=",Id +":"+status+":"+transactionType);
        Intent intent = new Intent(Invs3.this, Bill_inv.class);
        intent.putExtra("TR_ID", Id);
        intent.putExtra("TR_TYPE", transactionType+"");
        intent.putExtra("tran_status", status+"");
        intent.putExtra("g_id", groupId);
        intent.putExtra("g_name", groupName);
        startActivity(intent);
    }

    /**
     * SparseBooleanArray keeps keys in ascending order, so the last entry is the highest checked
     * position; it expects at least one entry and does nothing if that entry is unchecked.
     */
    public void editLastSelected(){
        int selectedPosition = checkedItems.size() - 1;
        if(checkedItems.valueAt(selectedPosition)){
            CustomerRecord item = adapter11.getItem(  checkedItems.keyAt(selectedPosition) );
            openBillEdit(item.getId(), item.getStatus());
        }
    }

    /**
     * Mode 0 asks for all bills with wildcards and a second argument of 1; otherwise it passes 0
     * with the filters, each empty one replaced by "%". A groupId of "0" means no group, so the
     * group argument becomes "%"; groupId must be non-null here.
     */
    public void queryBills(){
        if(filterMode==0){
            cursor = dbHelper.getBillsCursor(transactionType, 1, "%", "%",
                    (!groupId.equals("0")?groupName:"%"));
        }else{
            nameFilter = (nameFilter.isEmpty() ? "%" : nameFilter);
            dateFilter = (dateFilter.isEmpty() ? "%" : dateFilter);
            cursor = dbHelper.getBillsCursor(transactionType, 0,
                    nameFilter, dateFilter,(!groupId.equals("0") ? groupName : "%"));
        }
    }

    /**
     * Starts the load on a new thread each call, so overlapping calls can run at once.
     */
    public void loadInBackground() {
        Thread loadBills = new Thread( new LoadBillsTask(this) );
        loadBills.start();
    }

    /**
     * Rebuilds billList from every cursor row, sums f3 into total and closes the cursor, so the
     * same cursor cannot be reused. Because it changes views it has to run on the UI thread.
     */
    public void loadBills(Cursor cursor) {
        Log.d("Cursor_cnt=", String.valueOf(cursor.getCount()));

        // Reset before the loop so repeated loads do not add to the previous total.
        total = 0;
        //clear previous list
        billList.clear();

        // With zero rows moveToFirst fails, isAfterLast is already true, and the list and total
        // end up empty and 0.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            total += Double.parseDouble(cursor.getString(cursor.getColumnIndex("f3")));
            // Amount f2 is formatted for display, while f6 and f7 are passed in two argument
            // positions each.
            billList.add(new CustomerRecord(cursor.getString(cursor.getColumnIndex("_id")),cursor.getString(cursor.getColumnIndex("f9")), cursor.getString(cursor.getColumnIndex("f1")),cursor.getString(cursor.getColumnIndex("f6")),cursor.getString(cursor.getColumnIndex("f7")), dbHelper.formatAmount(cursor.getString(cursor.getColumnIndex("f2"))), cursor.getString(cursor.getColumnIndex("f4")),cursor.getString(cursor.getColumnIndex("f6")),cursor.getString(cursor.getColumnIndex("f7")),cursor.getString(cursor.getColumnIndex("f8")),""));
            cursor.moveToNext();
        }
        cursor.close();

        // The adapter is created only on the first load; later loads just notify it because it
        // shares billList.
        if(adapter11 == null){
            adapter11 = new DataRowAdapter(this, R.layout.data_det_row_rep5_, billList, 4 );
            adapter11.selectedPositions.clear();
            adapter11.notifyDataSetChanged();

            itemsList.setAdapter(adapter11);
        }else{
            adapter11.notifyDataSetChanged();
        }
        this.footerSumView.setText( dbHelper.formatAmount(String.valueOf(total)) );
        // Run after the adapter is updated so positions refer to the new rows.
        restoreScroll();
    }

    public void setRefreshing(boolean status){
    }

    /**
     * Delegates to the adapter's filter; before the first load, or on any exception, the query is
     * ignored.
     */
    public void filterItems(String query){
        try{
            if(adapter11 != null) {
                adapter11.getFilter().filter(query);
            }
        }catch(Exception e){}
    }

    public void add_btn(View view){
        openNewBill();
    }

    /**
     * Creates a new dialog on each true call; false only hides the most recent one.
     */
    public void showProgress(boolean isLoading){
        if(isLoading){
            this.progressDialog = new ProgressDialog( this );
            this.progressDialog.setMessage(getString(R.string.google_drive_list));
            this.progressDialog.show();
        }else{
            if(progressDialog != null){
                this.progressDialog.hide();
            }
        }
    }

    /**
     * Unlike openNewBill this also sends TR_ID, here as an int rather than the string openBillEdit
     * sends.
     */
    public void btn_add(View view){

        Intent intent = new Intent(Invs3.this, Bill_inv.class);
        intent.putExtra("TR_ID", transactionId);
        intent.putExtra("TR_TYPE", transactionType+"");
        intent.putExtra("g_id", groupId);
        intent.putExtra("g_name", groupName);
        startActivity(intent);
    }
    public void btn_cus_add(View view){}

    /**
     * The button sits two levels below the row LinearLayout, so the row is the grandparent; the
     * page_name text is both the dialog's initial value and the name onDialogConfirmed will match.
     */
    public void btn_cus_edit(View view){
        View parentView = (View) view.getParent();
        LinearLayout parentRow = (LinearLayout) parentView.getParent();
        TextView nameView = (TextView)parentRow.findViewById(R.id.page_name);
        DialogFragment dialog = CategoryEditDialog.newInstance(nameView.getText().toString());
        editingCategory = nameView.getText().toString();
        //show dialog
        dialog.show(getFragmentManager(), "Category");
    }

    /**
     * Confirms deletion of the bill whose id is shown in the row; DeleteConfirmListener4 receives
     * the id view rather than its text.
     */
    public void btn_item_remove(View view){

        View parentView = (View) view.getParent();
        LinearLayout parentRow = (LinearLayout) parentView.getParent();
        TextView idView = (TextView)parentRow.findViewById(R.id.id);
        TextView nameView = (TextView)parentRow.findViewById(R.id.f1);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Invs3.this);
        dialogBuilder.setMessage( getString(R.string.delete_msg) + "#" +(idView).getText() + "?");
        dialogBuilder.setPositiveButton(getString(R.string.confirm_yes),
                new DeleteConfirmListener4(this, idView));
        dialogBuilder.setNegativeButton(getString(R.string.confirm_no),
                new DeleteCancelListener3(this));
        AlertDialog alert = dialogBuilder.create();
        alert.show();
    }

    /**
     * Reads the bill id and status from the row's id and f8 views and opens that bill for editing.
     */
    public void btn_more(View view){
        View parentView = (View) view.getParent();
        LinearLayout parentRow = (LinearLayout) parentView.getParent();
        TextView headerText = (TextView)parentRow.findViewById(R.id.id);
        TextView statusText = (TextView)parentRow.findViewById(R.id.f8);
        openBillEdit(headerText.getText().toString(), statusText.getText().toString() );
    }

    /**
     * The star image's tag holds a drawable resource id; when it equals btn_star_big_off the
     * prompt offers to enable, otherwise to disable.
     */
    public void btn_update_status(View view){
        View parentView = (View) view.getParent();
        LinearLayout parentRow = (LinearLayout) parentView.getParent();
        ImageView enableView = (ImageView)parentRow.findViewById(R.id.page_enable);
        TextView nameView = (TextView)parentRow.findViewById(R.id.page_name);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Invs3.this);
        dialogBuilder.setMessage(
                ( (Integer.parseInt(enableView.getTag().toString())== android.R.drawable.btn_star_big_off)
                        ? getString(R.string.enable) : getString(R.string.disable) )
                        +"#"+nameView.getText()+"?");
        dialogBuilder.setPositiveButton(getString(R.string.confirm_yes),
                new CategoryFavDialogListener(this, nameView, enableView));
        dialogBuilder.setNegativeButton(getString(R.string.confirm_no),
                new InvsDialogClickListener(this));
        AlertDialog alert = dialogBuilder.create();
        alert.show();
    }


    private static final int WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST = 112;

    /**
     * Asks only when the permission is not granted; the request returns at once and the result
     * arrives later, so callers do not wait for it.
     */
    public void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST);
        }
    }

    /**
     * Shows the progress dialog first, then starts InvsRefreshTask on a new thread.
     */
    public void printBills(){

        showProgress(true);
        Thread refreshTask = new Thread( new InvsRefreshTask(this) );
        refreshTask.start();
    }

    public final void refresh(){
        loadInBackground();
    }

    /**
     * Columns 1 and 2 always read number and date; columns 3 to 5 are relabelled only for type 7
     * and keep the layout's text for other types. All five get the app font.
     */
    public void setHeaderLabels(){
        TextView f1 = ((TextView)findViewById(R.id.f1));
        TextView f2 = ((TextView)findViewById(R.id.f2));
        TextView f3 = ((TextView)findViewById(R.id.f3));
        TextView f4 = ((TextView)findViewById(R.id.f4));
        TextView f5 = ((TextView)findViewById(R.id.f5));
        f1.setText(getString(R.string.no_));
        f2.setText(getString(R.string.date));
        if(this.transactionType == 7){
            f3.setText(getString(R.string.branch_name));
            f4.setText(getString(R.string.statement));
            f5.setText(getString(R.string.qty));
        }
        AppFont.Styler.applyTo(   this, f1);
        AppFont.Styler.applyTo(   this, f2);
        AppFont.Styler.applyTo(   this, f3);
        AppFont.Styler.applyTo(   this, f4);
        AppFont.Styler.applyTo(   this, f5);
    }

    @Override
    public void onBackPressed(){
        if(!isTaskRoot()) {
            finish();
        }else{
            openMainScreen();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The list, empty view and footer must be found before refresh, because loadBills writes
        // to them.
        setContentView(R.layout.data_listview_inv3);
        itemsList = (ListView)findViewById(R.id.list_items);

        // Attach empty view for displaying no results
        TextView emptyView = (TextView)findViewById(R.id.emptyResults);
        itemsList.setEmptyView(emptyView);

        dbHelper = new DatabaseHelper( database, this );
        footerSumView = (TextView)findViewById(R.id.footer_sum);
        itemsList.setOnItemClickListener(new ItemClickListener4(this));

        try{
            if( getIntent().getStringExtra("TR_TYPE")!= null ){
                // Parsed before setHeaderLabels and refresh, which both depend on the type.
                this.transactionType = Integer.parseInt(getIntent().getStringExtra("TR_TYPE"));
                this.groupId = getIntent().getStringExtra("g_id");
                this.groupName = getIntent().getStringExtra("g_name");
                String[] titles_name = getResources().getStringArray(R.array.titles_main);
                // Titles are indexed from type 3, so TR_TYPE "5" picks entry 2; an out-of-range
                // type throws into the catch and leaves the default title, with the group fields
                // already set.
                this.setTitle(titles_name[ (transactionType-3) ]);
            }
        }catch(Exception ex){ ex.printStackTrace(); }

        setHeaderLabels();
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        // Suggestions come from the month names array.
        suggestionAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, monthNames);
        //build list
        setRefreshing(true);
        // Modal multi-choice lets a long press start the selection action mode handled by
        // SelectionModeCallback2.
        itemsList.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
        itemsList.setMultiChoiceModeListener(new SelectionModeCallback2(this));
        refresh();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        Log.d("onkey=", keyCode +":"+ KeyEvent.KEYCODE_BACK);
        // Back is routed through onBackPressed and consumed so both paths behave alike.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Static accessors let the helper listeners read and write this activity's fields; each setter
     * returns the value it stored.
     */
    public static int getTransactionType(Invs3 context) {
        return context.transactionType;
    }
    public static int setTransactionId(Invs3 context, int id) {
        return context.transactionId = id;
    }
    public static int getYear(Invs3 context) {
        return context.year;
    }
    public static int setYear(Invs3 context, int year) {
        return context.year = year;
    }
    public static int getMonth(Invs3 context) {
        return context.month;
    }
    public static int setMonth(Invs3 context, int month) {
        return context.month = month;
    }
    public static int getDayOfMonth(Invs3 context) {
        return context.dayOfMonth;
    }
    public static int setDayOfMonth(Invs3 context, int dayOfMonth) {
        return context.dayOfMonth = dayOfMonth;
    }
    @Override
    public Dialog onCreateDialog(int id) {
        // Id 0 opens the start-date picker and id 4 the end-date picker, both at the stored date;
        // any other id gives no dialog.
        switch (id) {
            case 0: {
                DatePickerDialog dp = new DatePickerDialog(this, startDateListener, year, month, dayOfMonth);
                return dp;
            }
            case 4: {
                DatePickerDialog dp = new DatePickerDialog(this, endDateListener, year, month, dayOfMonth);
                return dp;
            }
        }
        return null;
    }

    /**
     * Initialised with the instance, so the listeners exist before onCreateDialog uses them.
     */
    public DatePickerDialog.OnDateSetListener startDateListener = new StartDateListener3(this);
    public DatePickerDialog.OnDateSetListener endDateListener = new EndDateListener3(this);

    /**
     * Connects the action bar search view to this activity's searchable info and sends its text
     * changes to SearchQueryListener9.
     */
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the activity's menu
        getMenuInflater().inflate(R.menu.menu_main3_group_inv, menu);
        //getting the search view
        MenuItem itm = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) itm.getActionView();
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new SearchQueryListener9(this));
        return true;
    }
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        sumAmounts(adapter11.displayedItems);
        setRefreshing(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void help_btn(View view){
        // Opens the check screen only when at least one inventory bill exists; otherwise it shows
        // a short toast.
        if(dbHelper.getInvBillCount() == 0){
            Toast.makeText(this, getString(R.string.no_inv_bills2), Toast.LENGTH_SHORT).show();
        }else{
            openBillCheck();
        }
    }
    /**
     * Opens the bill screen without TR_ID, keeping the current type and group.
     */
    public void openNewBill(){

        Intent intent = new Intent(Invs3.this, Bill_inv.class);
        intent.putExtra("TR_TYPE", transactionType+"");
        intent.putExtra("g_id", groupId);
        intent.putExtra("g_name", groupName);
        startActivity(intent);
    }

    public void openBillCheck(){

        // The check screen gets the bill id chosen by dbHelper.getCheckBillId rather than a list
        // selection.
        Intent intent = new Intent(context, Bill_inv_check.class);
        intent.putExtra("TR_ID", dbHelper.getCheckBillId());
        intent.putExtra("g_id", groupId);
        intent.putExtra("g_name", groupName);
        startActivity(intent);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
            case R.id.inv_compare:
                openBillCheck();
                return true;
            // The title is captured before printing starts so the print job can use it; the
            // permission request does not delay the print thread.
            case R.id.print:

                requestStoragePermission();

                printTitle = getTitle().toString();
                printBills();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
