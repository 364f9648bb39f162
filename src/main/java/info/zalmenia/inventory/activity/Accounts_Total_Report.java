/*
 * Shows a list of accounts with their total amounts, read from the database, and puts a revenue or
 * loss total in a footer. onCreate builds the views and the DatabaseHelper, then startLoading
 * shows a progress dialog and starts a LoadDataTask thread. loadRecords turns the getAccountTotals
 * cursor into dbRows and tot_amt, and loadTable wraps dbRows in a fresh DataRowAdapter and writes
 * the footer. searchMode together with f_date and t_date decides whether the query uses date
 * bounds or "%" wildcards. Row buttons, dialogs and menu items hand their work to separate
 * listener and task classes, each built with this activity, which read and write its public
 * fields.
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
import unnamed.AccountsDateListener;
import unnamed.AppFont;
import unnamed.CategoryEditDialog;
import unnamed.CustomerRecord;
import unnamed.DataRowAdapter;
import unnamed.DatabaseHelper;
import unnamed.DeleteCancelListener;
import unnamed.DeleteConfirmListener13;
import unnamed.DismissDialogListener;
import unnamed.FromDateClickListener2;
import unnamed.FromDateSetListener3;
import unnamed.HelpWebViewClient2;
import unnamed.LoadDataTask;
import unnamed.PrintTask;
import unnamed.QueryTextListener;
import unnamed.ReportDialogClickListener2;
import unnamed.ReportHandler;
import unnamed.SearchCancelListener3;
import unnamed.SearchClickListener;
import unnamed.SearchDialogListener;
import unnamed.ToDateClickListener3;
import unnamed.UpdateStatusListener;

/**
 * Acts both as the list screen and as the confirm callback for CategoryEditDialog, so a confirmed
 * rename comes back through onDialogConfirmed.
 */
public class Accounts_Total_Report extends Menu_AppCompatActivity implements AdapterView.OnItemClickListener, CategoryEditDialog.DialogListener {
    /*
        Accounts Total Report
        +++++++++++++++++++++
        Lists the accounts with their amounts and shows a revenue/loss total in the footer
     */

    public SQLiteDatabase database;
    /**
     * Rebuilt by every loadTable call; show_footer_total reads its displayedItems, so a non-type-1
     * footer total follows the rows the current filter shows.
     */
    public DataRowAdapter dataAdapter;
    /**
     * Suggestion source for acname, replaced each time setupAutoComplete runs.
     */
    public ArrayAdapter<String> adapter_ac;
    public DatabaseHelper dbHelper;
    public int count=0;
    /**
     * Sum of the f2 amounts of rows whose f5 status is 1; loadRecords resets it to 0 first, and
     * its sign picks the revenue or the loss label.
     */
    public double tot_amt = 0;
    public double net_bal= 0;
    public TextView labelAcName = null;

    public AutoCompleteTextView acname=null;
    public TextView labelTypeName=null;
    public SwitchCompat acType=null;
    /**
     * 1 selects the customer label and 2 the supplier label in reloadForType; it is also passed to
     * getAccountNames and sent to Bill_edit as the TR_TYPE string.
     */
    public int trType =0;
    public int selectedOption;

    public ImageView images =null;
    public ListView listView1=null;
    public Toolbar toolbar = null;
    /**
     * The same list object is handed to the adapter in loadTable, so loadRecords clears and
     * refills the adapter's data in place.
     */
    public List<CustomerRecord> dbRows = new ArrayList<CustomerRecord>();
    public ImageButton more_new=null;
    public AppCompatCheckBox f_cb = null;
    public int from_edit=0;
    public String[] value = { "January","February","March","April"
            ,"May","June","July","August","September","October","November","December"
    };
    /**
     * Holds month names only until setupAutoComplete replaces it with account names for the
     * autocomplete adapter.
     */
    public String[] value_month = { "January","February","March","April"
            ,"May","June","July","August","September","October","November","December"
    };
    /**日期变量**/
    static final int F_DATE = 0, T_DATE =4;
    /**
     * Month is zero-based, as Calendar.MONTH returns it; these three values seed both date pickers
     * in onCreateDialog.
     */
    public int year;
    public int month;
    public int day;
    public String g_id;
    public String g_name;
    public TextView footer_sum =null;
    public ImageView img_add_amt=null;
    /**
     * Category name captured by btn_cus_edit; when it is empty, onDialogConfirmed skips the
     * update.
     */
    public String selected_ac="";
    public Dialog mProgressDialog=null;
    public Handler reportHandler = new ReportHandler(this);
    public String reportTitle="";
    public  Cursor crs;
    public boolean db_open=false;
    /**
     * 0 loads every date by passing "%" for both bounds; any other value makes loadRecords use
     * f_date and t_date.
     */
    public int searchMode=0;
    /**
     * "%" works as a wildcard bound; loadRecords also maps an empty date back to "%".
     */
    public String f_date="%";
    public String t_date="%";

    public TextView tv_f_date = null, tv_t_date =null;

    /**
     * Listeners
     * */
    /**日期监听器**/
    public DatePickerDialog.OnDateSetListener f_Date_SetListener = new FromDateSetListener3(this);

    /**
     * 日期监听器
     **/
    public DatePickerDialog.OnDateSetListener t_Date_SetListener = new AccountsDateListener(this);

    /**
     * Each setter returns the value it stored, so a caller can assign a field and use the value in
     * the same expression.
     */
    public static int setSelectedOption(Accounts_Total_Report report, int option) {
        report.selectedOption = option;
        return option;
    }

    public static void callReloadForType(Accounts_Total_Report report) {
        report.reloadForType();
    }

    public static int getYear(Accounts_Total_Report report) {
        return report.year;
    }

    public static int setYear(Accounts_Total_Report report, int value) {
        report.year = value;
        return value;
    }

    public static int getMonth(Accounts_Total_Report report) {
        return report.month;
    }

    public static int setMonth(Accounts_Total_Report report, int value) {
        report.month = value;
        return value;
    }

    public static int getDay(Accounts_Total_Report report) {
        return report.day;
    }

    public static int setDay(Accounts_Total_Report report, int value) {
        report.day = value;
        return value;
    }

    /**
     * Adds up F2 minus F3 over the rows, stripping thousands separators first, e.g. F2 "1,500.00"
     * and F3 "200" add 1300. An empty list gives 0, and a string that does not parse throws
     * NumberFormatException to the caller.
     */
    public double get_net_bal(List<CustomerRecord> recordList) {
        double result= 0;

        Log.d("net_bal:",""+recordList.size());
        for (int i=0;i<recordList.size();i++) {
            double bal = Double.parseDouble(recordList.get(i).getF2().replaceAll(",", ""));
            double t_amt = Double.parseDouble(recordList.get(i).getF3().replaceAll(",", ""));
            result += (bal-t_amt);

        }

        return result;

    }


    /**
     * Type 1 reuses tot_amt from the last load; any other type recomputes from the rows the
     * adapter currently shows. A value of zero or more gets tot_radio2 and a negative one gets
     * tot_radio1, and the signed value is formatted as it is, so -20 shows as tot_radio1 with -20.
     * Any exception, such as a parse failure, leaves the footer text unchanged.
     */
    public void show_footer_total(int type){
        int drawable=0;
        try {
            if(type==1){
                drawable=tot_amt>=0?R.string.tot_radio2:R.string.tot_radio1;
                footer_sum.setText(getString(drawable)+" "+dbHelper.formatAmount(String.valueOf(tot_amt)));
            }else{
                 double ac_bal=get_net_bal(dataAdapter.displayedItems);

                drawable=ac_bal>=0?R.string.tot_radio2:R.string.tot_radio1;
                footer_sum.setText(getString(drawable)+" "+dbHelper.formatAmount(String.valueOf(ac_bal)));
            }

        }catch(Exception ex){

        }

    }

    @Override
    public void onDialogConfirmed(DialogFragment dialog) {
         try{
             if(!selected_ac.equals("")){
                 EditText field1 = (EditText) dialog.getDialog().findViewById(R.id.field1);

                 // quotes are doubled so the names stay literal inside the SQL strings
                 String newName = field1.getText().toString().replace("'", "''");
                 // Renames every categ row whose name equals the selected name; both the new and
                 // the old name are escaped.
                 dbHelper.execSql("update categ set name='"+newName+"' where name='"+selected_ac.replace("'", "''")+"'");
             }
             // Clearing the selection and reloading also run when no name was selected, so the
             // list is refreshed in either case.
             selected_ac="";
             startLoading();

         }catch(Exception ex){
             Log.d("cat_update_error=",ex.getMessage());
         }

    }

    /**
     * Hands the text to the adapter's Filter, which runs the filtering asynchronously.
     */
    public void filterItems(String searchText){
        dataAdapter.getFilter().filter(searchText);
    }

    public void setRefreshing(boolean bool){

    }
    public void add_btn(View v){
        dbHelper.openAddEntry(this,g_id,g_name);
    }
    /**
     * Changes only items that have rows in items_temp. Price becomes the average of their
     * temporary prices, e.g. prices 10 and 20 give 15. Types other than 1 and 2 do nothing.
     */
    public void updateItemStock(int type){
        String query="";
        if(type==1){
            //adds the temporary quantities to the stock
            query="update items  set qty=qty+ (select sum(qty) from items_temp b where b.item_id=id),price= (select sum(b.price)/count(*) from items_temp b where b.item_id=id),weight=weight+ (select sum(b.weight) from items_temp b where b.item_id=id) where id in (select b.item_id from items_temp b)";
            dbHelper.execSql(query);
        }else if(type==2){
            //subtracts the temporary quantities from the stock
            query="update items  set qty=qty- (select sum(qty) from items_temp b where b.item_id=id),price= (select sum(b.price)/count(*) from items_temp b where b.item_id=id),weight=weight- (select sum(b.weight) from items_temp b where b.item_id=id) where id in (select b.item_id from items_temp b)";
            dbHelper.execSql(query);
        }

    }

    /**
     * Builds a new dialog on every call. Calls must come in pairs: each show stores its dialog in
     * mProgressDialog, and a hide dismisses only the dialog stored last. Exceptions are swallowed.
     */
    public void showProgress(boolean show_hide){
        Log.d("mProgress=","....start..."+show_hide);
        AlertDialog.Builder dialog = null;

        try {
            dialog = new AlertDialog.Builder(this);

            final View inflatedForm = getLayoutInflater().inflate(R.layout.progress, null);

            dialog.setView(inflatedForm);

            if(show_hide){
                mProgressDialog=dialog.create();
                mProgressDialog.show();
            }else {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }

        }catch(Exception ex){

        }
    }
    public void btn_add(View view) {
        // Sets the Bill_edit add flag before opening the entry, which add_btn does not do.
        Bill_edit.addMode = true;
        dbHelper.openAddEntry(this,g_id,g_name);
    }

    public void btn_cus_add(View view){

    }

    public  void btn_cus_edit(View view){
        // The button must sit two levels below the row layout; that layout is searched for the
        // page_name text.
        LinearLayout mainContainer = (LinearLayout) view.getParent().getParent();
        TextView page_id=(TextView)mainContainer.findViewById(R.id.page_name);
        DialogFragment newFragment = CategoryEditDialog.newInstance(page_id.getText().toString());
        selected_ac=page_id.getText().toString();
        newFragment.show(getFragmentManager(), "Category");
    }

    /**
     * Only asks for confirmation, as "delete_msg#id?"; the row's id and name views are passed to
     * DeleteConfirmListener13, which acts on a yes.
     */
    public void btn_item_remove(View view){
        LinearLayout item_body = (LinearLayout) view.getParent().getParent();
        TextView item_id=(TextView)item_body.findViewById(R.id.id);
        TextView itemName=(TextView)item_body.findViewById(R.id.f1);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String msg=getString(R.string.delete_msg);
        builder.setMessage(msg+"#"+item_id.getText()+"?");
        builder.setPositiveButton(getString(R.string.confirm_yes), new DeleteConfirmListener13(this,item_id,itemName));
        builder.setNegativeButton(getString(R.string.confirm_no), new DeleteCancelListener(this));
        AlertDialog confirmation = builder.create();
        confirmation.show();
    }
    /**
     * Reads the row id and its f8 status and opens Bill_edit; openBillEdit also finishes this
     * activity.
     */
    public void btn_more(View view){
        LinearLayout mainContainer = (LinearLayout) view.getParent().getParent();

        TextView item_id=(TextView)mainContainer.findViewById(R.id.id);
        TextView item_status=(TextView)mainContainer.findViewById(R.id.f8);

        openBillEdit(item_id.getText().toString(),item_status.getText().toString());


    }
    public void btn_update_status(View view){
        LinearLayout mainContainer = (LinearLayout) view.getParent().getParent();
        ImageView page_enable=(ImageView)mainContainer.findViewById(R.id.page_enable);
        TextView page_id=(TextView)mainContainer.findViewById(R.id.page_name);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The tag holds a drawable resource id as text. The off star asks to enable and any other
        // id asks to disable; a non-numeric tag throws NumberFormatException out of this handler.
        String msg=Integer.parseInt(page_enable.getTag().toString())==android.R.drawable.btn_star_big_off?getString(R.string.enable):getString(R.string.disable);
        builder.setMessage(msg+"#"+page_id.getText()+"?");
        builder.setPositiveButton(getString(R.string.confirm_yes), new UpdateStatusListener(this,page_id,page_enable));
        builder.setNegativeButton(getString(R.string.confirm_no), new ReportDialogClickListener2(this));
        AlertDialog confirmation = builder.create();
        confirmation.show();
    }


    /**
     * Resets searchMode to 0 before the dialog opens, and hides the from-date view so only the
     * to-date view can be picked.
     */
    public void showAdvancedSearch(){
         try{
             searchMode=0;
             final android.support.v7.app.AlertDialog.Builder searchDialog = new android.support.v7.app.AlertDialog.Builder(this);

             LayoutInflater inflater = getLayoutInflater();

             View adv_search = inflater.inflate(R.layout.content_report_input3, null);
             searchDialog.setView(adv_search);

             tv_f_date=(TextView)adv_search.findViewById(R.id.f_date);
             tv_t_date=(TextView)adv_search.findViewById(R.id.t_date);
             tv_f_date.setVisibility(View.GONE);
             tv_f_date.setOnClickListener(new FromDateClickListener2(this));
             tv_t_date.setOnClickListener(new ToDateClickListener3(this));

             searchDialog.setPositiveButton(getString(R.string.btn_search), new SearchClickListener(this));
             searchDialog.setNegativeButton(getString(R.string.btn_cancel), new SearchCancelListener3(this));

             // Show Alert
             final android.support.v7.app.AlertDialog alertDialog = searchDialog.create();
            alertDialog.show();
             // getButton returns null until the dialog is shown, so show must come first.
             // Replacing the button's click listener stops the dialog from closing itself on that
             // button, and SearchDialogListener receives the dialog instance.
             Button b = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
             b.setOnClickListener(new SearchDialogListener(this,alertDialog));

         }catch(Exception ex){
             Log.d("adv_search_error=",ex.getMessage());
         }
     }

    /**
     * Asks only when write access is not granted yet. The request is asynchronous, so
     * onOptionsItemSelected starts printing without waiting for the answer.
     */
    public void requestStoragePermission(){
        boolean hasPermission = (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        if(!hasPermission){
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
        }

    }

     /**
      * Touches views, so it must run on the UI thread, and after loadRecords, because it reads
      * tot_amt. The footer shows the absolute value next to the sign label: tot_amt -250 gives
      * tot_loss followed by the formatted 250.
      */
     public void loadTable(){


         setHeaders();

         dataAdapter = new DataRowAdapter(this, R.layout.data_det_row_rep6_,dbRows,5,shouldHideFirstColumn(),1);
         dataAdapter.selectedPositions.clear();
         dataAdapter.notifyDataSetChanged();

         listView1.setAdapter(dataAdapter);

         footer_sum.setText(String.format("%s : %s",getString(tot_amt>=0?R.string.tot_revenue:R.string.tot_loss), dbHelper.formatAmount(String.valueOf(Math.abs(tot_amt)))));


     }



    /**
     * Passes every extra as a string, then finishes so that back from Bill_edit does not return to
     * this report.
     */
    public void openBillEdit(String item_id,String trStatus){
        Log.d("edit_inputs=",item_id+":"+trStatus);
        Intent intent;

        intent = new Intent(Accounts_Total_Report.this, Bill_edit.class);
        intent.putExtra("TR_ID", item_id);
        intent.putExtra("TR_TYPE", String.valueOf(trType));
        intent.putExtra("tran_status", String.valueOf(trStatus));
        intent.putExtra("g_id", g_id);
        intent.putExtra("g_name", g_name);

        startActivity(intent);
        finish();
    }

    public void loadRecords(){
        // db_open makes dbHelper.db() run only once for each instance of this activity.
        if(!db_open){
            db_open=true;
           dbHelper.db();
        }
        Cursor ac_list;
        if(searchMode ==0) {
            ac_list = dbHelper.getAccountTotals("%", "%");
        }else{
            f_date =  (f_date.isEmpty())?"%":f_date;
            t_date =  (t_date.isEmpty())?"%":t_date;
            ac_list = dbHelper.getAccountTotals(f_date,t_date);
        }
        Log.d("Cursor_cnt=",String.valueOf(ac_list.getCount()));

        tot_amt=0;
        net_bal=0;
        dbRows.clear();

        // Expects the columns _id, f1 (name), f2 (amount) and f5 (status). An amount of -40 with
        // status 1 lowers tot_amt by 40 and fills the first amount slot with "40" and the second
        // with "0"; an amount of 40 fills the second slot instead.
        for (ac_list.moveToFirst(); !(ac_list.isAfterLast()); ac_list.moveToNext()) {

            int tr_status=ac_list.getInt(ac_list.getColumnIndex("f5"));

            if(tr_status==1) {tot_amt += ac_list.getDouble(ac_list.getColumnIndex("f2"));}

            double tran_amt = ac_list.getDouble(ac_list.getColumnIndex("f2"));
            CustomerRecord new_row = new CustomerRecord(ac_list.getString(ac_list.getColumnIndex("_id")),ac_list.getString(ac_list.getColumnIndex("f1")),
                    tran_amt<0?dbHelper.formatAmount(String.valueOf(Math.abs(tran_amt))):"0",
                    tran_amt>=0?dbHelper.formatAmount(String.valueOf(Math.abs(tran_amt))):"0",
                    dbHelper.formatAmount(String.valueOf(ac_list.getDouble(ac_list.getColumnIndex("f2")))),
                    ac_list.getString(ac_list.getColumnIndex("f5")), "","","");
            dbRows.add(new_row);
        }

        // Safe to close here because every value has already been copied into CustomerRecord
        // strings.
        ac_list.close();


    }
    public void setupAutoComplete(){
        // A checked switch gives the cash label and selects cash account names; unchecked gives
        // the post label.
        labelTypeName.setText(getString(acType.isChecked()?R.string.bill_cash:R.string.bill_post));

        Cursor ac_list=dbHelper.getAccountNames(acType.isChecked(),trType);
        // The array is sized from the cursor count, so an empty cursor leaves an empty suggestion
        // list.
        value_month = new String[ac_list.getCount()];
        if (ac_list.moveToFirst()) {
            int counter=0;
            do {
                String value_month_name=ac_list.getString(ac_list.getColumnIndex("_id"));
                value_month[counter]= value_month_name;
                counter++;
            } while(ac_list.moveToNext());
        }

        ac_list.close();
        adapter_ac = new ArrayAdapter<String>
                (this,android.R.layout.simple_dropdown_item_1line, value_month);

        acname.setThreshold(1);//will start working from first character
        acname.setAdapter(adapter_ac);//setting the adapter data into the AutoCompleteTextView
    }

    /**
     * Shows progress on the calling thread before the worker starts, so it has to be called from
     * the UI thread.
     */
    public void startLoading(){
        showProgress(true);
        Thread thread = new Thread(new LoadDataTask(this));
        thread.start();
    }



    public void help_btn(View view){
       showHelp();
    }
    /**
     * Always false here, so setHeaders keeps the name column and the adapter receives false.
     */
    public boolean shouldHideFirstColumn(){
        return false;
    }

    /**
     * Needs dbHelper for the column titles; onCreate creates dbHelper before calling this.
     */
    public void setHeaders(){

        TextView col1 =(TextView)findViewById(R.id.f1);
        TextView col2 =(TextView)findViewById(R.id.f2);
        TextView col3 =(TextView)findViewById(R.id.f3);
        TextView col4 =(TextView)findViewById(R.id.f4);
        TextView col5 =(TextView)findViewById(R.id.f5);
        TextView col6 =(TextView)findViewById(R.id.f6);
        TextView col7 =(TextView)findViewById(R.id.f7);
        TextView col8 =(TextView)findViewById(R.id.f8);
        ImageView more =(ImageView)findViewById(R.id.more);

        col1.setText(getString(R.string.account_name));
        col2.setText(dbHelper.getSecondColumnTitle());
        col3.setText(dbHelper.getThirdColumnTitle());
        AppFont.Styler.applyTo(Accounts_Total_Report.this, col1);
        AppFont.Styler.applyTo(Accounts_Total_Report.this, col2);
        AppFont.Styler.applyTo(Accounts_Total_Report.this, col3);

        if(shouldHideFirstColumn()){
            col1.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) col2.getLayoutParams();


            LinearLayout.LayoutParams newLayoutParam = (LinearLayout.LayoutParams) col2.getLayoutParams();
            // When the first column is hidden, the second column takes weight 60 to fill the
            // space.
            newLayoutParam.weight = 60f;
            col2.setLayoutParams(newLayoutParam);

        }

    }
    /**
     * Same pattern as startLoading; onOptionsItemSelected sets reportTitle before calling it.
     */
    public void startPrint(){
        showProgress(true);

        Thread thread = new Thread(new PrintTask(this));
        thread.start();

    };



        public void showHelp(){
        android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(this);

        WebView wv = new WebView(this);
        wv.getSettings().setJavaScriptEnabled(true);
        // Loads the help page bundled in the app assets, with JavaScript enabled in the WebView.
        wv.loadUrl("file:///android_asset/help.html");

        wv.setWebViewClient(new HelpWebViewClient2(this));
        dialog.setView(wv);
        dialog.setNegativeButton(getString(R.string.confirm_close), new DismissDialogListener(this));
        dialog.show();
    }


    /**
     * Loading starts before the type check. For types other than 1 and 2 it returns without
     * setting the label or rebuilding the autocomplete.
     */
    public final void reloadForType(){
        startLoading();

            if(trType ==2) labelTypeName.setText(getString(R.string.supp));
            else if(trType ==1) labelTypeName.setText(getString(R.string.cus));
        else return;

        setupAutoComplete();
    }

    public void no_result_btn(View view){
        // Leaves date search so that the reload covers all dates again.
        searchMode=0;
        startLoading();
    }


    @Override
    public void onBackPressed() {

                        // Finishes at once, with no confirmation.
                        Accounts_Total_Report.this.finish();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_listview_bill6);

        setTitle(getIntent().getStringExtra("title_"));

        listView1 = (ListView) findViewById(R.id.list_items);
        TextView emptyText = (TextView)findViewById(R.id.emptyResults);
        emptyText.setText(getString(R.string.no_results));
        listView1.setEmptyView(emptyText);

        // database is still null when passed here; the helper has to exist before setHeaders and
        // startLoading read it.
        dbHelper = new DatabaseHelper(database,Accounts_Total_Report.this);
        footer_sum = (TextView) findViewById(R.id.footer_sum);
        img_add_amt=(ImageView)findViewById(R.id.img_add_amount);
        img_add_amt.setVisibility(View.GONE);



        try {
            setHeaders();//setting the column headers

            if(getIntent().getStringExtra("g_id")!=null){
                g_id=getIntent().getStringExtra("g_id");
                g_name=getIntent().getStringExtra("g_name");

                setTitle(getIntent().getStringExtra("title_"));

            }



        }catch(Exception ex){
        }


        // These date values are today's, so the date pickers open on the current day.
        final Calendar c = Calendar.getInstance();
        final SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);



        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        setRefreshing(true);
        startLoading();
        // A short toast warns when at least one price alarm is counted.
        if(dbHelper.countPriceAlarms()>0) Toast.makeText(this, getString(R.string.alarm_curr_price), Toast.LENGTH_SHORT).show();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }


   @Override
    public void onDestroy() {
         super.onDestroy();

       }





    /**
     * Both pickers start at the same stored date and differ only in the listener that gets the
     * choice; unknown ids return null.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case F_DATE:
                return new DatePickerDialog(this, f_Date_SetListener, year, month,
                        day);
            case T_DATE:
                return new DatePickerDialog(this, t_Date_SetListener, year, month,
                        day);

        }
        return null;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main3_group_general, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        // The search view takes its searchable config from this activity, and query text goes to
        // QueryTextListener.
        SearchView searchView = (SearchView) searchItem.getActionView();
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new QueryTextListener(this));

        return true;
    }

    /**
     * Only calls setRefreshing, which is empty, so tapping a row has no visible effect.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View v, int i, long id) {
        setRefreshing(true);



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
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed and sent to onBackPressed, so it closes the activity the same
        // way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

   @Override
    public void onResume() {
        super.onResume();


    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();


        if (item.getItemId()==android.R.id.home) {
            finish();
            return true;
        }
        else if (id == R.id.adv_search) {
            showAdvancedSearch();
            return true;
        }
        else if (id == R.id.print) {
            // Permission is requested and the title is captured before the print thread starts, so
            // the title is saved in reportTitle for the print job.
            requestStoragePermission();
            reportTitle = getTitle().toString();
            startPrint();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }




}
