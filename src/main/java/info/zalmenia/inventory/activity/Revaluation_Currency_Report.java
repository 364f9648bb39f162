/*
 * Shows a currency revaluation report as a list of account rows with a footer total, and handles
 * the row buttons, search, help and export actions around it. reloadData and exportReport show a
 * progress dialog and start work on a new thread. loadReport reads the report rows from the
 * database and posts the finished list and its total back to the UI thread; refreshList then
 * rebuilds the adapter and footer from reportItem and tot_pl. The date range from the advanced
 * search dialog is held in txt_from_date and txt_to_date and is used only while sea_flag is
 * nonzero. Row buttons find their row through the clicked view's grandparent and open dialogs or
 * the bill editor.
 */
package info.zalmenia.inventory.activity;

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
import unnamed.CategoryEditDialog;
import unnamed.CurrencyReportDialogListener;
import unnamed.CurrencyReportItemClickListener;
import unnamed.CategoryFavoriteClickListener;
import unnamed.DataLoader;
import unnamed.DatabaseHelper;
import unnamed.DeleteConfirmListener7;
import unnamed.ExportLoader;
import unnamed.HelpCloseListener3;
import unnamed.ItemListAdapter2;
import unnamed.ReportRow3;
import unnamed.RevaluationCurrencyDialogListener;
import unnamed.RevaluationDateListener;
import unnamed.RevaluationDateSetListener;
import unnamed.RevaluationReportClickListener;
import unnamed.RevaluationReportHandler;
import unnamed.RevaluationResetListener;
import unnamed.RevaluationSearchListener;
import unnamed.RevaluationWebViewClient;
import unnamed.SearchClickListener4;
import unnamed.SearchValidateListener;
import unnamed.ToDateClickListener8;

/**
 * Implements CategoryEditDialog.DialogListener so that onDialogConfirmed receives the rename
 * dialog opened by btn_cus_edit. The list's own click listener is the one set in onCreate, not
 * this class's onItemClick.
 */
public class Revaluation_Currency_Report extends Menu_AppCompatActivity implements AdapterView.OnItemClickListener, CategoryEditDialog.DialogListener {

    public int cashchkd = 0;
    public DatabaseHelper myDbHelper;
    public SQLiteDatabase database;
    public ItemListAdapter2 adapter;
    public ArrayAdapter<String> acc_code_adapter;
    /**
     * Chooses the account type: 2 gives the supplier label and 1 the customer label in
     * updateAccountType. It is also passed to queryBillIds and sent as TR_TYPE by openBill.
     */
    public int p_type = 0;
    /**
     * tot_pl is the sum of f4 over the rows whose f5 is "1", rebuilt by each loadReport and shown
     * in the footer; tot_bal is only reset to zero there.
     */
    public double tot_pl = 0, tot_bal = 0;
    public TextView acc_names = null;
    public AutoCompleteTextView editText = null;
    public TextView labelView = null;
    public SwitchCompat cashSwitch = null;
    public ImageView lv_dash = null;
    public ListView list3 = null;
    public Toolbar toolbar = null;
    public String g_id, g_name;
    /**
     * Replaced as a whole on the UI thread by loadReport rather than added to; refreshList builds
     * a new adapter over it.
     */
    public List<ReportRow3> reportItem= new ArrayList<>();
    public ImageButton search_btn = null;
    public AppCompatCheckBox zero_bal_chk;
    /**
     * Zero makes loadReport query with "%" for both dates; any other value uses txt_from_date and
     * txt_to_date. no_result_btn and showAdvancedSearch set it back to zero.
     */
    public int sea_flag = 0;
    public String[] acc_month_ids = new String[]{"January","February","March","April","May","June"
            ,"July","August","September","October","November","December"};
    public int dag;
    public TextView footer_sum= null;
    public ImageView add_btn = null;
    public String edit_cat_nme="";
    /**
     * Holds the dialog from the latest showProgress(true), so that showProgress(false) can dismiss
     * it.
     */
    public Dialog mProgress = null;
    public String pdf_dt = "";
    public Cursor cursor=null;
    /**
     * "%" stands for no bound on that date; loadReport puts "%" back if either value has become
     * empty.
     */
    public String txt_from_date = "%",txt_to_date = "%";
    public TextView tv_from_date = null, tv_to_date = null;
    public int dateType = 0;
    /**
     * Keys for onCreateDialog: DIALOG1_ID opens a picker reporting to oDateSetListener1, and
     * DIALOG2_ID one reporting to oDateSetListener2.
     */
    private static final int DIALOG1_ID = 0;
    private static final int DIALOG2_ID = 4;
    public DatePickerDialog.OnDateSetListener oDateSetListener1 =
            new RevaluationDateSetListener(this);
    public DatePickerDialog.OnDateSetListener oDateSetListener2 =
            new RevaluationDateListener(this);
    public boolean loaded = false;


    /**
     * The static flag is cleared before recreate(), so the recreated activity's own onResume does
     * not see it still set and recreate again.
     */
    @Override
    public void onResume(){
        super.onResume();
        if(FragmentStatePagerSupport_Main.needsRefresh){
            Log.d("Oncreate:","onResume_refresh");
            FragmentStatePagerSupport_Main.needsRefresh = false;
            recreate();
        }
    }


    /**
     * Commas are removed before parsing, so "1,250.50" adds 1250.5. An empty list gives 0. A
     * balance that still fails to parse throws NumberFormatException, which updateFooter catches.
     */
    public double sumBalances(List<ReportRow3> reportItem2){
        Log.d("net_bal:",reportItem2.size()+"");
        double net_bal = 0;
        for(int k=0;k< reportItem2.size();k++){
            net_bal += Double.parseDouble(reportItem2.get(k).getBalance().replaceAll(",",""));
        }
        return net_bal;
    }

    public void btn_cus_add(View v) {
    }

    /**
     * The button sits two levels below the row layout, so getParent().getParent() reaches the row.
     * The old name is kept in edit_cat_nme so that onDialogConfirmed knows which category to
     * rename.
     */
    public void btn_cus_edit(View v) {
        LinearLayout vwParentRow = (LinearLayout)v.getParent().getParent();
        TextView page_name = (TextView) vwParentRow.findViewById(R.id.page_name);
        DialogFragment newFragment = CategoryEditDialog.newInstance(
                page_name.getText().toString());
        edit_cat_nme = page_name.getText().toString();
        newFragment.show(getFragmentManager(), "Category");

    }

    /**
     * The confirm listener receives the row's id and f1 views, and the message shows that id after
     * "#".
     */
    public void btn_item_remove(View v) {
        LinearLayout vwParentRow = (LinearLayout)v.getParent().getParent();
        TextView tv_id = (TextView) vwParentRow.findViewById(R.id.id);
        TextView f1 = (TextView) vwParentRow.findViewById(R.id.f1);

        AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(this);
        alertDialogBuilder2.setMessage(getString(R.string.delete_msg) + "#" + tv_id.getText()+"?");
        // positive button
        alertDialogBuilder2.setPositiveButton(getString(R.string.confirm_yes), new DeleteConfirmListener7(this,tv_id,f1));
        // negative button
        alertDialogBuilder2.setNegativeButton(getString(R.string.confirm_no), new CurrencyReportDialogListener(this));
        AlertDialog alertDialog2 = alertDialogBuilder2.create();
        alertDialog2.show();

    }


    /**
     * Passes the row id and the status text in f8 to openBill, which also closes this report.
     */
    public void btn_more(View v) {
        LinearLayout vwParentRow = (LinearLayout)v.getParent().getParent();
        TextView tr_id = (TextView) vwParentRow.findViewById(R.id.id);
        TextView tv_Stat = (TextView) vwParentRow.findViewById(R.id.f8);

        openBill(tr_id.getText().toString(),tv_Stat.getText().toString());

    }


    /**
     * The star's tag holds a drawable resource id as text. When it equals the "off" star, the
     * action offered is enable, and for any other id it is disable. A tag that is not an integer
     * makes parseInt throw.
     */
    public void btn_update_status(View v) {

        String actionStat = "";
        LinearLayout vwParentRow = (LinearLayout)v.getParent().getParent();
        ImageView status = (ImageView) vwParentRow.findViewById(R.id.page_enable);
        TextView page_name = (TextView) vwParentRow.findViewById(R.id.page_name);

        AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(this);

        if(Integer.parseInt(status.getTag().toString()) == android.R.drawable.btn_star_big_off){
            actionStat = getString(R.string.enable);
        }else{
            actionStat = getString(R.string.disable);
        }
        alertDialogBuilder2.setMessage(actionStat + "#" + page_name.getText()+"?");
        // positive button
        alertDialogBuilder2.setPositiveButton(getString(R.string.confirm_yes), new CategoryFavoriteClickListener(this,page_name,status));
        // negative button
        alertDialogBuilder2.setNegativeButton(getString(R.string.confirm_no), new RevaluationCurrencyDialogListener(this));
        AlertDialog alertDialog2 = alertDialogBuilder2.create();
        alertDialog2.show();
    }



    public void add_btn(View v) {
        myDbHelper.startBill(this,g_id, g_name);
    }


    public void showProgress(boolean show_h) {
        Log.d("mProgress=", "...." + "start" + "..." + show_h);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        builder.setView(inflater.inflate(R.layout.progress, null));
        if (show_h) {
            mProgress = builder.create();

            mProgress.show();
        } else if (mProgress != null) {

            mProgress.dismiss();
        }
    }


    public Handler handler = new RevaluationReportHandler(this);


    /**
     * Applies the rows of items_temp to items, for those items only. With flg 1 the summed qty and
     * weight are added, and with 2 they are subtracted. In both cases price becomes the mean of
     * the temp prices. For example, temp rows for one item with qty 2 and 3 and prices 10 and 20
     * add 5 to qty under flg 1 and set price to 15. Any other flg changes nothing.
     */
    public void applyStockChange(int flg) {
        if(flg == 1){
            myDbHelper.execute("update items  set qty=qty" + "+ (select sum(qty) from items_temp b where b.item_id=id)," +
                    "price= (select sum(b.price)/count(*) from items_temp b where b.item_id=id)," +
                    "weight=weight" + "+ (select sum(b.weight) from items_temp b where b.item_id=id)" +
                    " where id in (select b.item_id from items_temp b)");
        }else if(flg == 2){
            myDbHelper.execute("update items  set qty=qty" + "- (select sum(qty) from items_temp b where b.item_id=id)," +
                    "price= (select sum(b.price)/count(*) from items_temp b where b.item_id=id)," +
                    "weight=weight" + "- (select sum(b.weight) from items_temp b where b.item_id=id)" +
                    " where id in (select b.item_id from items_temp b)");

        }
    }
    /**
     * needsRefresh is set before the new bill starts, so the bill editor reloads; this report then
     * finishes.
     */
    public void btn_add(View view) {
        Bill_edit.needsRefresh = true;
        myDbHelper.startBill(this, g_id,g_name);
        finish();
    }

    /**
     * Clears the date search so that the reload shows the full report.
     */
    public void no_result_btn(View view) {
        sea_flag = 0;
        reloadData();
    }

    public void filterItems(String text){
        adapter.getFilter().filter(text);
    }

    public void setLoading(boolean loading) {
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onStop(){
        super.onStop();
    }

    /**
     * Starts out as month names; loadAccountDropdownIDS replaces it with the ids returned by the
     * query.
     */
    public String[] acc_ids = new String[] {"January","February","March","April","May","June"
            ,"July","August","September","October","November","December"};
    public int flag = 0;

    /**
     * The label follows the cash switch, and the same switch state filters the id query.
     */
    public void loadAccountDropdownIDS(){

        if(cashSwitch.isChecked()){
            labelView.setText(getString(R.string.bill_cash));
        }
        else{
            labelView.setText(getString(R.string.bill_post));
        }


        Cursor cursor2 = myDbHelper.queryBillIds(cashSwitch.isChecked(),p_type);
        // Sized from the cursor count, so each row fills exactly one slot and an empty result
        // gives an empty dropdown.
        acc_ids = new String[cursor2.getCount()];
        int i=0;
        if(cursor2.moveToFirst()){
            do {
                String data = cursor2.getString(cursor2.getColumnIndex("_id"));
                acc_ids[i] = data;


                i++;
            }while(cursor2.moveToNext());
        }
        cursor2.close();
        acc_code_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, acc_ids);
        // A threshold of 1 shows suggestions after the first typed character.
        editText.setThreshold(1);
        editText.setAdapter(acc_code_adapter);
    }

    /**
     * The reload always runs. A p_type other than 1 or 2 returns before the label and dropdown are
     * touched.
     */
    public final void updateAccountType(){
        reloadData();
        if(p_type == 2){
            acc_names.setText(getString(R.string.supp));
        }else if(p_type == 1){
            acc_names.setText(getString(R.string.cus));
        }else{
            return;
        }
        loadAccountDropdownIDS();
    }

    /**
     * The progress dialog is shown here on the UI thread before the export work moves to a new
     * thread.
     */
    public void exportReport(){
        showProgress(true);
        new Thread(new ExportLoader(this)).start();
    }
    public void reloadData(){
        showProgress(true);
        new Thread(new DataLoader(this)).start();
    }



    /**
     * flg 1 shows tot_pl. Any other value sums only the rows the adapter currently displays, so a
     * filtered list gives a filtered total. A sum of exactly 0 takes the positive label. Any
     * exception is swallowed and the footer keeps its previous text.
     */
    public void updateFooter(int flg){
        try {
            if(flg == 1){
                footer_sum.setText(((tot_pl >= 0)? myDbHelper.getPositiveLabel():myDbHelper.getNegativeLabel()) + ":-" + " " + myDbHelper.formatAmount(String.valueOf(tot_pl)));
            }else {
                double sum = sumBalances(adapter.displayedItems);
                footer_sum.setText(((sum >= 0)? myDbHelper.getPositiveLabel():myDbHelper.getNegativeLabel()) + ":-" + " " + myDbHelper.formatAmount(String.valueOf(sum)));
            }

        } catch (Exception e) {

        }
    }



    public void loadReport() {
        Cursor cursor;
        // Only a search started from the advanced dialog sets sea_flag, so a plain reload always
        // asks for every date.
        if (sea_flag != 0) {
            if (txt_from_date.isEmpty()) {
                txt_from_date = "%";
            }
            if (txt_to_date.isEmpty()) {
                txt_to_date = "%";
            }
            cursor = myDbHelper.queryReport(txt_from_date,txt_to_date);
        } else {
            cursor = myDbHelper.queryReport("%","%");
        }
        Log.d("Cursor_cnt=",String.valueOf(cursor.getCount()));
        // This runs on a worker thread: the rows and their total are built in a new list, and
        // reportItem and tot_pl are replaced on the UI thread, so the list on screen never changes
        // under its adapter and repeated loads replace the previous report rather than adding to it.
        double pl = 0 ;
        tot_bal = 0 ;
        final List<ReportRow3> rows = new ArrayList<>();

        // On an empty cursor, moveToFirst fails and isAfterLast is already true, so the loop body
        // never runs and rows stays empty.
        cursor.moveToFirst();
        while  (cursor.isAfterLast() == false) {
            // Only rows whose f5 is exactly "1" count toward the total. For example, a row with f5
            // "1" and f4 100 and a row with f5 "0" and f4 40 give a total of 100.
            if(cursor.getString(cursor.getColumnIndex("f5")).equals("1")){
                pl += (cursor.getDouble(cursor.getColumnIndex("f4")));
            }

            // The amounts f2 to f4 are formatted into strings here, and f7 supplies both the third
            // and the last constructor arguments.
            rows.add(new ReportRow3(cursor.getString(cursor.getColumnIndex("_id")),
                    cursor.getString(cursor.getColumnIndex("f1")),
                    cursor.getString(cursor.getColumnIndex("f7")),
                    myDbHelper.formatAmount(String.valueOf(cursor.getDouble(cursor.getColumnIndex("f2")))),
                    myDbHelper.formatAmount(String.valueOf(cursor.getDouble(cursor.getColumnIndex("f3")))),
                    myDbHelper.formatAmount(String.valueOf(cursor.getDouble(cursor.getColumnIndex("f4")))),
                    cursor.getString(cursor.getColumnIndex("f5")),
                    cursor.getString(cursor.getColumnIndex("f6")),
                    cursor.getString(cursor.getColumnIndex("f7"))));
            cursor.moveToNext();


        }

        cursor.close();
        final double total = pl;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tot_pl = total;
                reportItem = rows;
            }
        });
    }


    /**
     * Has to run after loadReport's UI post has replaced reportItem, or it shows the previous
     * rows. A new adapter is built each time, with its selection cleared, and the footer shows
     * tot_pl under the currency difference label.
     */
    @SuppressLint("SetTextI18n")
    public void refreshList(){
        setupHeaders();
        adapter = new ItemListAdapter2(this,R.layout.data_det_row_rev1, reportItem, 15, isFilterActive(), 1);
        adapter.selectedPositions.clear();
        adapter.notifyDataSetChanged();
        list3.setAdapter(adapter);
        footer_sum.setText(getString(R.string.currency_diff)+" : "+myDbHelper.formatAmount(String.valueOf(tot_pl)));
    }


    /**
     * Always false, so the adapter receives false and the branch in setupHeaders that hides f1
     * never runs.
     */
    public boolean isFilterActive(){
        return false;
    }

    /**
     * Passes the transaction id, type, status and group to the bill editor, then finishes so that
     * this report is not left underneath.
     */
    public void openBill(String lk,String tran_stat) {
        Log.d("edit_inputs=", lk + ":" +tran_stat);
        Intent intent = new Intent(this, Bill_edit.class);
        intent.putExtra("TR_ID", lk);
        intent.putExtra("TR_TYPE", String.valueOf(p_type));
        intent.putExtra("tran_status", String.valueOf(tran_stat));
        intent.putExtra("g_id",g_id);
        intent.putExtra("g_name",g_name);
        startActivity(intent);
        finish();
    }

    public void setupHeaders(){

        TextView f1 = (TextView) findViewById(R.id.f1);
        TextView f2 = (TextView) findViewById(R.id.f2);
        TextView f3 = (TextView) findViewById(R.id.f3);
        TextView f4 = (TextView) findViewById(R.id.f4);
        TextView f5 = (TextView) findViewById(R.id.f5);
        TextView f6 = (TextView) findViewById(R.id.f6);
        TextView f7 = (TextView) findViewById(R.id.f7);
        TextView f8 = (TextView) findViewById(R.id.f8);
        ImageView img_more = (ImageView) findViewById(R.id.more);

        f1.setText(getString(R.string.account));
        f2.setText(getString(R.string.currency));
        // The local balance header takes its currency label from getCurrencyLabel("0").
        f3.setText(getString(R.string.balance2)+"_"+myDbHelper.getCurrencyLabel("0"));
        f4.setText(getString(R.string.balance2)+"_"+getString(R.string.foriegn_curr));
        f5.setText(getString(R.string.trail_diff));
        f1.setPaintFlags(f1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        f2.setPaintFlags(f2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this,f1);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this,f2);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this,f3);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this,f4);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this,f5);
        // When a filter is active, f1 is hidden and f2 widened to weight 60 to take up the space.
        if(isFilterActive()) {

            f1.setVisibility(View.GONE);

            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) f2.getLayoutParams();

            LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) f2.getLayoutParams();
            param2.weight = 60;

            f2.setLayoutParams(param2);
        }
    }

    public void help_btn(View v) {

        showHelp();
    }

    /**
     * sea_flag is reset first, so cancelling or failing validation leaves the report unfiltered.
     * The two date fields open their pickers through their own click listeners.
     */
    public void showAdvancedSearch(){
        try {
            sea_flag = 0;
            android.support.v7.app.AlertDialog.Builder dlgAlert = new android.support.v7.app.AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.content_report_input3, null);
            dlgAlert.setView(view);
            tv_from_date = (TextView) view.findViewById(R.id.f_date);
            tv_to_date = (TextView) view.findViewById(R.id.t_date);
            tv_from_date.setOnClickListener(new RevaluationReportClickListener(this));
            tv_to_date.setOnClickListener(new ToDateClickListener8(this));
            dlgAlert.setPositiveButton(getString(R.string.btn_search), new SearchClickListener4(this));
            dlgAlert.setNegativeButton(getString(R.string.btn_cancel), new RevaluationResetListener(this));
            android.support.v7.app.AlertDialog dialog = dlgAlert.create();
            dialog.show();
            // replaces the positive button's default handling, which would close the dialog
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new SearchValidateListener(this, dialog));
        } catch (Exception e) {
            Log.d("adv_search_error=", e.getMessage());
        }
    }

    /**
     * The request is asynchronous under request code 112. onOptionsItemSelected calls exportReport
     * straight after it without waiting for the answer.
     */
    public void verifyStoragePermission(){
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 112);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_listview_bill5_3);
        setTitle(getIntent().getStringExtra("title_"));

        list3 = (ListView) findViewById(R.id.list_items);
        TextView emptyTV = (TextView) findViewById(R.id.emptyResults);
        emptyTV.setText(getString(R.string.no_results));
        list3.setEmptyView(emptyTV);
        // The helper is created before any load, because reloadData and the count below both go
        // through it.
        myDbHelper = new DatabaseHelper(database, this);
        list3.setOnItemClickListener(new CurrencyReportItemClickListener(this));
        footer_sum= (TextView) findViewById(R.id.footer_sum);
        add_btn= (ImageView) findViewById(R.id.img_add_amount);
        add_btn.setVisibility(View.GONE);
        try {

            setupHeaders();


            // g_id and g_name are set only when the intent carries g_id; otherwise they stay null
            // when passed to startBill and openBill.
            if (getIntent().getStringExtra("g_id") != null) {
                g_id = getIntent().getStringExtra("g_id");
                g_name = getIntent().getStringExtra("g_name");

                setTitle(getIntent().getStringExtra("title_"));
            }


        } catch (Exception e) {


        }


        Calendar cal = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy",Locale.ENGLISH);

        // Today's date seeds both date pickers created in onCreateDialog.
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
        setLoading(true);

        reloadData();
        // the currency price alarm is shown only once
        if(!loaded){
            loaded = true;
            // The toast appears only when at least one currency price row exists.
            if(myDbHelper.countCurrencyPrices() > 0){
                Toast.makeText(this, getString(R.string.alarm_curr_price), Toast.LENGTH_SHORT).show();
            }

        }
        // Keeps the keyboard hidden when the screen opens, even though the layout has text inputs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }
    public int year,month,day;
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case DIALOG1_ID:
                // set date picker as current date
                return new DatePickerDialog(this, oDateSetListener1, year,month,day);

            case DIALOG2_ID:
                // set date picker as current date
                return new DatePickerDialog(this, oDateSetListener2, year,month,day);

        }
        return null;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // setLoading is empty, so a click through this listener has no visible effect.
        setLoading(true);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main3_group_general, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Ties the search view to this activity's searchable configuration; typed queries go to
        // RevaluationSearchListener.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new RevaluationSearchListener(this));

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
        // The title is kept in pdf_dt before the export starts.
        if (item.getItemId() == R.id.print) {
            verifyStoragePermission();
            pdf_dt = getTitle().toString();
            exportReport();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through onBackPressed, which only finishes, so a back press always closes the
        // report.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onBackPressed() {
        finish();
    }


    public void showHelp(){
        android.support.v7.app.AlertDialog.Builder dlgAlert  = new android.support.v7.app.AlertDialog.Builder(this);
        WebView wv = new WebView(this);
        wv.getSettings().setJavaScriptEnabled(true);
        // The help page is loaded from the app's bundled assets, with JavaScript enabled for it.
        wv.loadUrl("file:///android_asset/help.html");
        wv.setWebViewClient(new RevaluationWebViewClient(this));
        dlgAlert.setView(wv);
        dlgAlert.setNegativeButton(getString(R.string.confirm_close),new HelpCloseListener3(this));

        dlgAlert.show();
    }


    @Override
    public void onDialogConfirmed(DialogFragment dialog) {
        try {
            // An empty edit_cat_nme means no row was chosen through btn_cus_edit, so no update
            // runs. For example, renaming "Tom's" to "Bob's" runs set name='Bob''s' where
            // name='Tom''s'.
            if (!edit_cat_nme.equals("")) {
                EditText field1 = (EditText) dialog.getDialog().findViewById(R.id.field1);
                // quotes are doubled so names with apostrophes stay valid SQL literals
                myDbHelper.execute("update categ set name='" + field1.getText().toString().replace("'", "''")
                        + "' where name='" + edit_cat_nme.replace("'", "''") + "'");
            }
            // Cleared after each confirmation, so a later confirmation cannot rename the same
            // category again.
            edit_cat_nme = "";
            reloadData();
        } catch (Exception err) {
            Log.d("cat_update_error=", err.getMessage());
        }


    }


}
