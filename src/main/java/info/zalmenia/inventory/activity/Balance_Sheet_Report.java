/*
 * Shows a two-column balance report with an assets list and a liabilities list. Each list has a
 * footer total, and row buttons open edit, rename, status-toggle and delete actions. loadData
 * shows a progress dialog and starts BalanceSheetRefreshTask on a new thread. loadRows fills
 * leftRows and rightRows and the running totals from two getBalanceRecords queries.
 * populateAdapters then binds those lists to the two ListViews and writes the footers. The
 * advanced-search dialog, the date pickers and the search box work through listener classes that
 * receive this activity. Those classes read and write its public fields such as sMode, fromDate,
 * toDate and cat_name.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import info.zalmenia.inventory.R;
import unnamed.AppFont;
import unnamed.BalanceSheetClickListener;
import unnamed.BalanceSheetClickListener2;
import unnamed.BalanceSheetRefreshTask;
import unnamed.BalanceSheetRefreshTask2;
import unnamed.BalanceSheetResetListener;
import unnamed.BalanceSheetWebViewClient;
import unnamed.CategoryEditDialog;
import unnamed.CustomerRecord;
import unnamed.DataRowAdapter;
import unnamed.DatabaseHelper;
import unnamed.DeleteItemListener2;
import unnamed.DismissDialogListener2;
import unnamed.FromDateSetListener4;
import unnamed.ReportDialogListener;
import unnamed.ReportHandler2;
import unnamed.ReportSearchListener2;
import unnamed.SearchButtonListener;
import unnamed.StatusCancelListener9;
import unnamed.StatusToggleListener2;
import unnamed.ToDateClickListener7;
import unnamed.ToDateSetListener8;

/**
 * Serves as the list click target and as the confirm callback for CategoryEditDialog, which
 * onDialogConfirmed handles.
 */
public class Balance_Sheet_Report extends Menu_AppCompatActivity implements ListView.OnItemClickListener, CategoryEditDialog.DialogListener {

    public int selectedIndex;
    public DatabaseHelper dataHelper;
    public DataRowAdapter leftAdapter;
    public DataRowAdapter rightAdapter;
    public int pageNumber=0;
    /**
     * Read from the g_id and g_name extras in onCreate. They stay null when the caller sends no
     * g_id. They are forwarded to addForGroup and to Bill_edit.
     */
    public String groupId,groupName;
    public SQLiteDatabase database;

    public TextView partyTypeLabel=null;
    public AutoCompleteTextView partyInput=null;
    public TextView paymentLabel=null;
    public SwitchCompat cashSwitch=null;
    /**
     * 1 labels the party field as customer and 2 as supplier in refreshPartyView. The value is
     * also sent to Bill_edit as the TR_TYPE extra.
     */
    public int partyType=0;
    public ImageView searchImage=null;
    public ListView rightList=null;
    public ListView leftList=null;
    public Toolbar mToolbar=null;
    /**
     * Both lists are cleared and refilled by loadRows and handed to new adapters by
     * populateAdapters. Adapters built earlier keep pointing at these same list objects.
     */
    public List<CustomerRecord> rightRows = new ArrayList<CustomerRecord>();
    public List<CustomerRecord> leftRows = new ArrayList<CustomerRecord>();
    public ImageButton imgClear=null;
    public AppCompatCheckBox editAllCheckbox=null;
    public int filterMode=0;
    /**
     * Starts as month names, but loadPartySuggestions replaces the whole array with the party ids
     * it queries.
     */
    public String [] suggestionIds={"January","February","March","April","May","June","July","August","September","October","November","December"};
    public ArrayAdapter<String> adapter;
    public String [] months={"January","February","March","April","May","June","July","August","September","October","November","December"};
    public int monthNum=0;
    public TextView footer_sum1=null,footer_sum2=null;
    public ImageView imageViewLeft=null;
    public String cat_name="";
    /**
     * Holds the dialog most recently created by showProgress(true); showProgress(false) dismisses
     * that one.
     */
    public Dialog progressBar=null;
    /**
     * Created while the activity object is constructed, which Android does on the main thread, so
     * the handler is bound to the main looper.
     */
    public Handler mHandler=new ReportHandler2(this);
    public String repName="";
    public Cursor record_c=null;
    /**
     * Becomes true on the first loadRows call, which is also the only call that runs
     * dataHelper.db().
     */
    public boolean isTable=false;
    /**
     * 0 means no date filter: loadRows passes "%" for both dates. Any other value makes it use
     * fromDate and toDate.
     */
    public int sMode=0;
    /**
     * "%" acts as the match-all value for the date range. loadRows turns an empty date string back
     * into "%".
     */
    public String fromDate="%",toDate="%";
    public TextView f_date, t_date;

    /**
     * Set to today's date in onCreate and used as the initial date of both date pickers.
     */
    public int selectedYear,selectedMonth,selectedDay;

    public DatePickerDialog.OnDateSetListener fromDateListener = new FromDateSetListener4(this);

    public DatePickerDialog.OnDateSetListener toDateListener = new ToDateSetListener8(this);

    /**
     * totalRight sums type "2" rows and totalLeft sums type "1" rows. Only rows whose f3 is "1"
     * are counted. All three totals are reset to zero at the start of every loadRows.
     */
    public double totalRight=0,totalLeft=0,netTotal=0;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop(){

        super.onStop();
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Id 0 builds the from-date picker and id 4 the to-date picker. Both start at the stored
        // selected date. Any other id yields null.
        switch (id) {
            case 0:
                return new DatePickerDialog(this, fromDateListener, selectedYear,selectedMonth, selectedDay);
            case 4:
                return new DatePickerDialog(this, toDateListener, selectedYear,selectedMonth, selectedDay);

        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_listview_bill5_1);

        setTitle(getIntent().getStringExtra("title_"));

        rightList = (ListView) findViewById(R.id.list_items_r);
        leftList = (ListView) findViewById(R.id.list_items_l);
        TextView emptyTextLeft = (TextView) findViewById(R.id.emptyResults_l);
        TextView emptyTextRight = (TextView) findViewById(R.id.emptyResults_r);
        emptyTextLeft.setText(getString(R.string.no_results));
        emptyTextRight.setText(getString(R.string.no_results));
        // Each list shows its "no results" text view when its adapter is empty.
        rightList.setEmptyView(emptyTextLeft);
        leftList.setEmptyView(emptyTextRight);
        dataHelper = new DatabaseHelper(database, this);

        footer_sum1=(TextView)findViewById(R.id.footer_sum);
        footer_sum2=(TextView)findViewById(R.id.footer_sum2);

        // Any exception from binding headers or reading the extras is swallowed, so the rest of
        // onCreate still runs.
        try {

            bindHeaders();

            // Group fields and title are only overwritten when a g_id extra is present.
            if (getIntent().getStringExtra("g_id") != null) {
                groupId = getIntent().getStringExtra("g_id");
                groupName = getIntent().getStringExtra("g_name");
                setTitle(getIntent().getStringExtra("title_"));
            }


        }
        catch(Exception e){}

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat2 = new SimpleDateFormat(
                "dd-MM-yyyy", Locale.ENGLISH);

        // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects.
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH);
        selectedDay = calendar.get(Calendar.DATE);

        setRefreshing(true);
        // Returns at once; the rows arrive later through the background task.
        loadData();
        // The alert toast only appears when isTable is already true at this point and the helper
        // reports at least one price alert.
        if(isTable && dataHelper.getPriceAlertCount()>0) {
            Toast.makeText(this, getString(R.string.alarm_curr_price), Toast.LENGTH_SHORT).show();
        }

        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * The button sits two layout levels below the row's LinearLayout, so the row's id and f8 views
     * are found from there. A different row nesting would break these lookups.
     */
    public void btn_more(View view){
        LinearLayout parentRow = (LinearLayout) view.getParent().getParent();
        TextView txtCid = (TextView) parentRow.findViewById(R.id.id);
        TextView txtStatus = (TextView) parentRow.findViewById(R.id.f8);
        openBillEdit(txtCid.getText().toString(),txtStatus.getText().toString());
    }

    public void btn_cus_edit(View view){
        LinearLayout parentRow = (LinearLayout) view.getParent().getParent();
        TextView txtCatName = (TextView) parentRow.findViewById(R.id.page_name);

        // The old name is remembered in cat_name so onDialogConfirmed knows which category row to
        // rename.
        DialogFragment dialog =  CategoryEditDialog.newInstance(txtCatName.getText().toString());
        cat_name=txtCatName.getText().toString();
        dialog.show(getFragmentManager(), "Category");
    }

    public void btn_update_status(View view){
        LinearLayout parentRow = (LinearLayout) view.getParent().getParent();
        ImageView txtStatus = (ImageView) parentRow.findViewById(R.id.page_enable);
        TextView txtCatName = (TextView) parentRow.findViewById(R.id.page_name);

        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        String sTitle="";
        // The star's tag holds a drawable resource id and must parse as an int. The "off" star
        // means the item is currently disabled, so the prompt offers enabling, and otherwise
        // disabling.
        if(Integer.parseInt(txtStatus.getTag().toString())==android.R.drawable.btn_star_big_off){
            sTitle=getString(R.string.enable);
        }
        else{
            sTitle=getString(R.string.disable);
        }

        // The prompt reads as the action, '#', the category name and '?', for example
        // "Enable#Tools?".
        alert.setMessage(sTitle+"#"+txtCatName.getText()+"?");
        alert.setPositiveButton(getString(R.string.confirm_yes), new StatusToggleListener2(this, txtCatName, txtStatus));
        alert.setNegativeButton(getString(R.string.confirm_no), new StatusCancelListener9(this));

        alert.create().show();


    }

    @Override
    public void onDialogConfirmed(DialogFragment dialog) {
        try {
            // With an empty cat_name no update runs, but the lists are still reloaded. Example:
            // renaming Tools to Hardware runs update categ set name='Hardware' where name='Tools'.
            if (!cat_name.equals("")) {
                EditText et_cat=null;
                et_cat=(EditText)dialog.getDialog().findViewById(R.id.field1);
                // quotes are doubled so the names stay valid SQL string literals
                dataHelper.execQuery("update categ set name='" + et_cat.getText().toString().replace("'", "''")+ "' where name='"+ cat_name.replace("'", "''") +"'");

            }
            // Cleared so that a later confirmation with no pending edit does not rename anything.
            cat_name="";
            loadData();
        }
        catch(Exception e){
            Log.d("cat_update_error=",e.getMessage());
        }
    }

    public void btn_cus_add(View view){

    }

    public void showAdvancedSearch(){

        try {
            // Each opening of the dialog starts from the unfiltered mode.
            sMode=0;
            final android.support.v7.app.AlertDialog.Builder alert = new android.support.v7.app.AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View view2 = inflater.inflate(R.layout.content_report_input3, null);
            alert.setView(view2);

            f_date = (TextView) view2.findViewById(R.id.f_date);
            t_date = (TextView) view2.findViewById(R.id.t_date);

            // Only the to-date field is shown; the from-date field stays hidden although it has a
            // click listener.
            f_date.setVisibility(View.GONE);
            f_date.setOnClickListener(new BalanceSheetClickListener2(this));
            t_date.setOnClickListener(new ToDateClickListener7(this));

            alert.setPositiveButton(getString(R.string.btn_search), new ReportDialogListener(this));

            alert.setNegativeButton(getString(R.string.btn_cancel), new BalanceSheetResetListener(this));

            android.support.v7.app.AlertDialog alertDialog = alert.create();
            alertDialog.show();

            // replaces the default handler so the dialog is closed by the listener itself
            Button theButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            theButton.setOnClickListener(new SearchButtonListener(this, alertDialog));

        }
        catch(Exception e){Log.d("adv_search_error=",e.getMessage());}
    }

    public void requestStoragePermission() {

        // Checks WRITE_EXTERNAL_STORAGE only. When it is not granted, the system prompt is raised
        // with request code 112. requestPermissions returns immediately and the answer arrives
        // later through the permission result callback.
        int permissionCheckReadPhoneState = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean hasReadPhoneStatePermission = permissionCheckReadPhoneState == PackageManager.PERMISSION_GRANTED;

        if (!hasReadPhoneStatePermission)
        {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    this,
                    new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                    112
            );
        }

    }


    public void add_btn(View view){
        dataHelper.addForGroup(this,groupId,groupName);
    }

    /**
     * Applies the rows staged in items_temp to items. Status 1 adds each item's staged qty and
     * weight, and status 2 subtracts them. Both set price to the average staged price, sum divided
     * by count. Any other status does nothing. Only items whose id appears in items_temp are
     * touched. Example: two staged rows for one item with qty 2 and 3 and price 10 and 20; status
     * 1 adds 5 to qty and sets price to 15.
     */
    public void adjustItemStock(int status){
        String strFinal="";

        if(status==1) {
            strFinal="update items " +
                    " set qty=qty+ (select sum(qty) from items_temp b where b.item_id=id)," +
                    "price= (select sum(b.price)/count(*) from items_temp b where b.item_id=id),"+
                    "weight=weight+ (select sum(b.weight) from items_temp b where b.item_id=id)"+
                    " where id in (select b.item_id from items_temp b)";
        }
        else if(status==2) {

            strFinal ="update items " +
                    " set qty=qty- (select sum(qty) from items_temp b where b.item_id=id),"+
                    "price= (select sum(b.price)/count(*) from items_temp b where b.item_id=id),"+
                    "weight=weight- (select sum(b.weight) from items_temp b where b.item_id=id)"+
                    " where id in (select b.item_id from items_temp b)";
        }
        else {

            return;

        }
        dataHelper.execQuery(strFinal);


    }

    public void showProgress(boolean mShow) {

        Log.d("mProgress=", "...."+"start..."+mShow);
        // A fresh builder and progress view are made on every call, even when only hiding.
        AlertDialog.Builder builder = new AlertDialog.Builder(Balance_Sheet_Report.this);

        LayoutInflater inflater= getLayoutInflater();

        View view =inflater.inflate(R.layout.progress, null);

        builder.setView(view);

        if (mShow) {

            // The reference is overwritten, so only the latest shown dialog can be dismissed
            // later.
            progressBar=builder.create();
            progressBar.show();
        } else if(progressBar!=null){

            progressBar.dismiss();
        }

    }


    public void btn_add(View view){
        // The static flag is set before the group add so Bill_edit sees it as a new bill.
        // onBackPressed then finishes this screen.
        Bill_edit.newBill=true;
        dataHelper.addForGroup(this,groupId,groupName);
        onBackPressed();
    }

    public void btn_item_remove(View view){
        // Uses the same two-level row lookup as btn_more; the confirmation shows the item id, and
        // the delete listener gets both id and name views.
        LinearLayout parentRow = (LinearLayout) view.getParent().getParent();
        TextView txtItemID = (TextView) parentRow.findViewById(R.id.id);
        TextView txtItemName = (TextView) parentRow.findViewById(R.id.f1);

        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setMessage(getString(R.string.delete_msg)+"#"+txtItemID.getText()+"?");
        alert.setPositiveButton(getString(R.string.confirm_yes), new DeleteItemListener2(this, txtItemID, txtItemName));
        alert.setNegativeButton(getString(R.string.confirm_no), new BalanceSheetClickListener(this));


        alert.create().show();

    }

    public void setRefreshing(boolean refreshing){
    }

    public void help_btn(View view){
        startHelp();
    }

    /**
     * Touches views, so it has to run on the UI thread. Each call builds new adapters over the
     * shared row lists and clears any selected positions. The left footer shows totalRight and the
     * right footer shows totalLeft.
     */
    public void populateAdapters(){
        bindHeaders();
        rightAdapter = new DataRowAdapter(this,R.layout.data_det_row_rep4_2,rightRows,5, hideLib(), 1);
        rightAdapter.selectedPositions.clear();
        rightAdapter.notifyDataSetChanged();
        rightList.setAdapter(rightAdapter);
        footer_sum1.setText(dataHelper.formatAmount(String.valueOf(totalRight)));

        leftAdapter = new DataRowAdapter(this,R.layout.data_det_row_rep4_2,leftRows,5, hideLib(), 1);
        leftAdapter.selectedPositions.clear();
        leftAdapter.notifyDataSetChanged();
        leftList.setAdapter(leftAdapter);
        footer_sum2.setText(dataHelper.formatAmount(String.valueOf(totalLeft)));
    }

    /**
     * Works like loadData but starts BalanceSheetRefreshTask2 for the report output instead.
     */
    public void print_report(){
        showProgress(true);
        Thread thread = new Thread(new BalanceSheetRefreshTask2(this));
        thread.start();
    }

    public void no_result_btn(View view){
        // Drops any date filter and reloads the full report.
        sMode=0;
        loadData();
    }

    @Override
    public void onBackPressed(){
        finish();
    }

    /**
     * Passes the row id, the party type as a string, the status and the group to Bill_edit. It
     * then finishes, so going back from the editor does not return here.
     */
    public void openBillEdit(String id, String status){
        Log.d("edit_inputs=",id+":"+status);
        Intent in2 = new Intent(this, Bill_edit.class);
            in2.putExtra("TR_ID",id);
            in2.putExtra("TR_TYPE",String.valueOf(partyType));
            in2.putExtra("tran_status", String.valueOf(status));

            in2.putExtra("g_id",groupId);
            in2.putExtra("g_name",groupName);

        startActivity(in2);
        finish();

    }

    /**
     * Reads the database and fills only the lists and totals, touching no views; populateAdapters
     * displays the result afterwards.
     */
    public void loadRows(){

        Cursor records,recordsb;

        if(!isTable) {

            isTable = true;

            // Opens the helper's database on the first load only.
            dataHelper.db();

        }

        if(sMode==0){

            // "1" fetches the left-column records and "2" the right-column ones, with "%" for both
            // dates meaning no date limit.
            records=dataHelper.getBalanceRecords("1","%","%");
            recordsb=dataHelper.getBalanceRecords("2","%","%");

        }
        else{

            // Example: with sMode set and fromDate left empty, the query gets "%" as its start
            // date.
            fromDate=fromDate.isEmpty()?"%":fromDate;
            toDate=toDate.isEmpty()?"%":toDate;
            records=dataHelper.getBalanceRecords("1",fromDate,toDate);
            recordsb=dataHelper.getBalanceRecords("2",fromDate,toDate);

        }
        Log.d("Cursor_cnt=", recordsb.getCount() +":"+records.getCount());

        totalRight=0;
        totalLeft=0;
        netTotal=0;

        rightRows.clear();
        leftRows.clear();

        // type "2" rows fill the right list, type "1" rows the left list; only rows with f3 == "1" count towards the totals
        recordsb.moveToFirst();

        while(!recordsb.isAfterLast()){

            if(recordsb.getString(recordsb.getColumnIndex("f3")).equals("1")){
                totalRight+=recordsb.getDouble(recordsb.getColumnIndex("f2"));
            }
            // The amount is stored already formatted by formatAmount, and f3 is passed twice.
            // sumList later parses these formatted amounts back into numbers.
            rightRows.add(new CustomerRecord(recordsb.getString(recordsb.getColumnIndex("_id")), dataHelper.formatAmount(String.valueOf(recordsb.getDouble(recordsb.getColumnIndex("f2")))), recordsb.getString(recordsb.getColumnIndex("f1")), recordsb.getString(recordsb.getColumnIndex("f3")), "", recordsb.getString(recordsb.getColumnIndex("f3")),"","",""));

            recordsb.moveToNext();
        }

        // Closed here; each load opens new cursors through getBalanceRecords.
        recordsb.close();

        records.moveToFirst();

        while(!records.isAfterLast()){

            if(records.getString(records.getColumnIndex("f3")).equals("1")){
                totalLeft+=records.getDouble(recordsb.getColumnIndex("f2"));
                Log.d("tot_trace=",records.getDouble(recordsb.getColumnIndex("f2"))+":"+records.getString(records.getColumnIndex("f1")));
            }
            leftRows.add(new CustomerRecord(records.getString(records.getColumnIndex("_id")), dataHelper.formatAmount(String.valueOf(records.getDouble(records.getColumnIndex("f2")))), records.getString(records.getColumnIndex("f1")), records.getString(records.getColumnIndex("f3")), "", records.getString(records.getColumnIndex("f3")),"","",""));

            records.moveToNext();
        }

        records.close();

    }

    /**
     * Strips commas before parsing, so a formatted value such as "1,250.50" is read as 1250.5. Any
     * other non-numeric text throws NumberFormatException. An empty list yields 0.
     */
    public double sumList(List<CustomerRecord> records){
        Log.d("net_bal:",String.valueOf(records.size()));
        double res=0;
        for(int i=0;i<records.size();i++){
            res+=Double.parseDouble(records.get(i).getF1().replaceAll(",",""));
        }

        return res;
    }

    /**
     * Mode 1 restores the stored totals, which count only rows whose f3 is "1". Other modes sum
     * every row the adapters currently display, such as after a search filter. If either sum
     * throws, the catch leaves both footers unchanged, because no setText runs before both sums
     * succeed.
     */
    public void refreshTotals(int mode){
        try {
            if (mode == 1) {
                footer_sum1.setText(dataHelper.formatAmount(String.valueOf(totalRight)));
                footer_sum2.setText(dataHelper.formatAmount(String.valueOf(totalLeft)));
            } else {

                double tot_right=sumList(rightAdapter.displayedItems);
                double tot_left= sumList(leftAdapter.displayedItems);
                footer_sum1.setText(dataHelper.formatAmount(String.valueOf(tot_right)));
                footer_sum2.setText(dataHelper.formatAmount(String.valueOf(tot_left)));


            }
        }
    catch(Exception e){}
    }

    /**
     * The progress dialog is shown before the thread starts.
     */
    public void loadData(){
        showProgress(true);
        Thread thread = new Thread(new BalanceSheetRefreshTask(this));
        thread.start();
    }

    /**
     * The label follows the cash switch. Suggestions are the _id column of the matching parties,
     * filtered by cash mode and party type.
     */
    public void loadPartySuggestions(){
        if(cashSwitch.isChecked()){
            paymentLabel.setText(getString(R.string.bill_cash));
        }
        else{
            paymentLabel.setText(getString(R.string.bill_post));
        }

        Cursor cr=dataHelper.getParties(cashSwitch.isChecked(),partyType);
        // Sized to the cursor count, so no parties gives an empty suggestion list.
        suggestionIds=new String[cr.getCount()];
        int i = 0;
        if (cr.moveToFirst()) {
            do {
                suggestionIds[i++] = cr.getString(cr.getColumnIndex("_id"));
            } while (cr.moveToNext());
        }
        cr.close();

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, suggestionIds);
        // The dropdown opens after the first typed character.
        partyInput.setThreshold(1);
        partyInput.setAdapter(adapter);
    }

    public final void refreshPartyView(){
        // The reload runs for every party type. Only types 1 and 2 go on to update the label and
        // rebuild suggestions.
        loadData();
        if(partyType==2){
            partyTypeLabel.setText(getString(R.string.supp));
        }
        else if(partyType==1){
            partyTypeLabel.setText(getString(R.string.cus));
        }
        else{
            return;
        }
        loadPartySuggestions();
    }

    /**
     * Shows the bundled help.html asset in a WebView inside a dialog with a close button.
     * JavaScript is enabled for that page.
     */
    public void startHelp(){


        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Balance_Sheet_Report.this);

        WebView view;
        view = new WebView(Balance_Sheet_Report.this);
        view.getSettings().setJavaScriptEnabled(true);

        view.loadUrl("file:///android_asset/help.html");

        view.setWebViewClient(new BalanceSheetWebViewClient(this));

        builder.setView(view);

        builder.setNegativeButton(getString(R.string.confirm_close), new DismissDialogListener2(this));

        builder.show();
    }

    /**
     * Always false, so bindHeaders keeps the assets header visible and the adapters receive false.
     */
    public boolean hideLib(){
        return false;
    }

    public void bindHeaders(){
        TextView f1 = (TextView) findViewById(R.id.f1);
        TextView f1_ = (TextView) findViewById(R.id.f1_);
        TextView f2 = (TextView) findViewById(R.id.f2);
        TextView f3 = (TextView) findViewById(R.id.f3);
        TextView f4 = (TextView) findViewById(R.id.f4);
        TextView f5 = (TextView) findViewById(R.id.f5);
        TextView f6 = (TextView) findViewById(R.id.f6);
        TextView f7 = (TextView) findViewById(R.id.f7);
        TextView f8 = (TextView) findViewById(R.id.f8);
        ImageView more = (ImageView) findViewById(R.id.more);

        // Sets the two column captions, underlined and styled through AppFont.
        f1.setText(getString(R.string.assets));
        f1_.setText(getString(R.string.libalities_));

        f1.setPaintFlags(f1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        f1_.setPaintFlags(f1_.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        AppFont.Styler.applyTo(this,f1);
        AppFont.Styler.applyTo(this,f1_);

        // Only runs when hideLib is true. It hides the assets header and widens f2 to weight 60.
        if( hideLib()){
            f1.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) f2.getLayoutParams();
            params = (LinearLayout.LayoutParams) f2.getLayoutParams();
            params.weight = 60;
            f2.setLayoutParams(params);
        }

    }

    @Override
    public void onResume(){
        super.onResume();

        // The static flag is cleared before recreate() so the recreated activity does not refresh
        // again in a loop.
        if (FragmentStatePagerSupport_Main.needsRefresh) {
            Log.d("Oncreate:","onResume_refresh");
            FragmentStatePagerSupport_Main.needsRefresh = false;
            recreate();
        }

    }

    @Override
    public void onDestroy(){

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is routed to onBackPressed, which finishes the activity.
            case KeyEvent.KEYCODE_BACK:
                this.onBackPressed();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main3_group_general, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The search field's text changes go to ReportSearchListener2, which holds this activity.
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new ReportSearchListener2(this));


        return true;
    }

    public void filterRows(String qText){

        // Only the right-hand list is filtered; the left list keeps all its rows.
        rightAdapter.getFilter().filter(qText);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==android.R.id.home){
            onBackPressed();
            return true;
        }
        if(item.getItemId()==R.id.adv_search) {
            showAdvancedSearch();

            return true;
        }
        // Asks for storage permission, uses the screen title as the report name, then starts
        // report generation without waiting for the permission answer.
        if(item.getItemId()==R.id.print) {
            requestStoragePermission();
            repName=getTitle().toString();
            print_report();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        setRefreshing(true);
    }


}
