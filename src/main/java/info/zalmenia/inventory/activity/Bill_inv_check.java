/*
 * Compares item quantities for one branch, date and range of bill numbers, lists each item's
 * inv_qty, br_qty and diff_qty, and can post the differences as bills. search_inv copies the
 * branch, date and bill-range inputs into string fields, and loadInBackground then shows a
 * progress dialog and starts a worker thread. fetchItems fills the shared cursor field, and
 * fillItemList turns its rows into BillItem objects for the list, so the two must run in that
 * order. Posting checks those same stored fields, inserts up to two bills (one for negative and
 * one for positive differences) and then reloads the list. The listed rows can also be exported to
 * a PDF for printing or sharing, or filtered from the toolbar search view.
 */
package info.zalmenia.inventory.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import info.zalmenia.inventory.R;
import unnamed.BillInvCheckClickListener;
import unnamed.BillInvCheckClickListener2;
import unnamed.BillInvCheckClickListener3;
import unnamed.BillInvCheckItemClickListener;
import unnamed.BillItem;
import unnamed.ClearIconTextWatcher4;
import unnamed.DatabaseHelper;
import unnamed.DateClickListener2;
import unnamed.FromBillNoClickListener;
import unnamed.FromDateListener2;
import unnamed.InventoryCheckRunnable;
import unnamed.NameTextWatcher;
import unnamed.NameTouchListener2;
import unnamed.PopupItemClickListener;
import unnamed.ProductListAdapter;
import unnamed.SearchQueryListener7;
import unnamed.ToDateListener2;
import unnamed.UpdateHandler;

/**
 * All screen state sits in public fields so the separate listener, watcher, handler and runnable
 * classes, each built with this activity, can read and change it.
 */
public class Bill_inv_check extends Menu_AppCompatActivity {
    public SQLiteDatabase database;

    /**
     * trId stays 0 unless a TR_ID extra parses as an integer; 0 keeps the soft keyboard visible
     * when the screen opens.
     */
    public int trId = 0, result = 0;
    public String groupId;
    public String groupName;
    /**
     * Set by fetchItems and then walked and closed by fillItemList.
     */
    public Cursor cursor;
    public DatabaseHelper dbHelper;
    public final Context context3 = this;

    public ProductListAdapter adapter4;


    public int inv_check_edit=2,click_flag=0,pos=0,tot_kg=0;
    public String hide_title_flag="0";
    public boolean tr_select=false;

    public ListView itemList=null;
    public Toolbar toolbar=null;
    public TextView dateText =null;
    public AutoCompleteTextView nameInput =null;
    public Button searchButton =null;
    public Button postButton =null;
    public ImageView btndatePrevious =null, btndateNext =null;
    public ImageView ic_search=null,clearIcon=null,Show_list=null;
    public EditText s_chars=null;
    public AutoCompleteTextView br_input=null;
    public AutoCompleteTextView items_input=null;
    public TextView total_text=null;
    public ImageView cal_icon=null;

    public LinearLayout item_layout=null;
    public LinearLayout filter_container=null;

    /**
     * Values captured by search_inv; fetching, the posting check and the export read these, not
     * the live views, so they reflect the last search.
     */
    public String date_tr="",f_bill_no_txt="",t_bill_no_txt="";
    public String br_id="1";
    public ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public ArrayAdapter<String> adapter_branches;
    public String br_name="";

    public TextView f_bill_no=null,t_bill_no=null,f_bill_no2=null,t_bill_no2=null;
    public String temp_str_bill_no=null,temp_str_fr_date=null,temp_str_to_date=null,temp_str_customer=null;
    /**
     * Refilled from the cursor on every fillItemList and handed to the list adapter.
     */
    public List<BillItem> items=new ArrayList<>();
    public ImageButton ibOverflow =null;
    public int p_id=0;

    /**
     * Date picker start values, set to today in onCreate; month is zero-based as Calendar returns
     * it, which DatePickerDialog also expects.
     */
    public int year,month,day;


    static final int DATE_DIALOG_ID = 0;
    static final int DATE_DIALOG_ID_F = 4;

    public String[] months = new String[] {"January","February","March","April","May","June","July","August","September","October","November","December"};
    public String[] Months = new String[] {"January","February","March","April","May","June","July","August","September","October","November","December"};
    public String ReportName="";
    public int row_p=0,page_s=0;
    public String item_txt_note="";

    public int t_row_wid=0;

    public int i=1;
    public double res=0;
    public String temp_item_filter="";
    public String b_flag="0";
    public int col_status=0;
    /**
     * Holds the last dialog created by showProgress(true); showProgress(false) dismisses only this
     * one.
     */
    public Dialog mProgress = null;
    public String PDF_name="";
    public int flag=0;

    public Handler updateBarHandler =new UpdateHandler(this);


    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.content_bill_inv_check);

        dbHelper = new DatabaseHelper(database, this);
        // The SQL passed here empties items_temp each time the screen is created.
        dbHelper.g("delete from items_temp");

        if(trId!=0){setContentView(R.layout.content_inv_det);}
        itemList=(ListView) findViewById(R.id.list_items);


        dateText = (TextView) findViewById(R.id.tr_date);
        nameInput=(AutoCompleteTextView)findViewById(R.id.tr_name);
        f_bill_no=(TextView)findViewById(R.id.f_bill_no);
        t_bill_no= (TextView)findViewById(R.id.t_bill_no);

        // Underlining marks the bill-number fields as tappable, and each one gets its own click
        // listener below.
        f_bill_no.setPaintFlags(f_bill_no.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        t_bill_no.setPaintFlags(t_bill_no.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        f_bill_no2=(TextView)findViewById(R.id.f_bill_no_hdr);
        t_bill_no2= (TextView)findViewById(R.id.t_bill_no_hdr);
        f_bill_no2.setPaintFlags(f_bill_no2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        t_bill_no2.setPaintFlags(t_bill_no2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        searchButton= (Button) findViewById(R.id.search_inv_btn);
        postButton= (Button) findViewById(R.id.bill_btn_post);


        adapter_branches = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item,dbHelper.Ba());


        f_bill_no.setOnClickListener(new FromBillNoClickListener(this));

        t_bill_no.setOnClickListener(new BillInvCheckClickListener(this));

        f_bill_no2.setOnClickListener(new BillInvCheckClickListener2(this));

        t_bill_no2.setOnClickListener(new BillInvCheckClickListener3(this));
        // today's date as the default transaction date
        Calendar c = Calendar.getInstance();
        // Locale.ENGLISH keeps Western digits whatever the device locale, so the date text keeps
        // the fixed yyyy-MM-dd shape that later goes to the queries as date_tr.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String formattedDate = df.format(c.getTime());
        dateText.setText(formattedDate);
        // current date for the date picker dialogs
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        dateText.setOnClickListener(new DateClickListener2(this));

        setupNameAdapter();

        nameInput.setOnItemClickListener(new BillInvCheckItemClickListener(this));

        nameInput.setOnTouchListener(new NameTouchListener2(this));

        nameInput.addTextChangedListener(new ClearIconTextWatcher4(this));


        // the activity may be opened for an existing transaction
        try {
            // With TR_ID "57", both bill fields show 57, so the first search covers that one bill;
            // a value that is not an integer throws, skips the rest of this block and leaves trId
            // at 0.
            if(getIntent().getStringExtra("TR_ID")!=null)
            {
                trId = Integer.parseInt(getIntent().getStringExtra("TR_ID"));
                f_bill_no.setText(""+trId);
                t_bill_no.setText(""+trId);

                groupId = getIntent().getStringExtra("g_id");
                groupName = getIntent().getStringExtra("g_name");
                // Setting text on an autocomplete field can open its suggestion list, so the
                // adapter is rebuilt and the dropdown is dismissed right after.
                nameInput.setText(groupName);
                setupNameAdapter();
                nameInput.dismissDropDown();
                setTitle(getString(R.string.inv_check));
                // ReportName gets a value only on this path, and exportReport uses it to name the
                // PDF.
                ReportName=getString(R.string.inv_check);

            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // A new check opens with the keyboard shown for typing the branch name, and an opened
        // transaction opens with it hidden.
        if (trId==0) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }


        // first search action on open activity
        searchButton.performClick();
    }


    @Override
    public void onStart() {
        super.onStart();  // Always call the superclass method first

    }

    @Override
    public void onResume() {
        super.onResume();  // Always call the superclass method first

    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground, so it is not left open
        // over whatever comes next.
        FragmentStatePagerSupport_Main.hideKeyboard(this);

    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main_all, menu);
        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        searchView.setQueryHint(getString(R.string.search_hint));
        // Text typed in the toolbar search view goes to SearchQueryListener7, which is built with
        // this activity.
        searchView.setOnQueryTextListener(new SearchQueryListener7(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        if (item.getItemId()==R.id.bill_submit)
        {
            // Only records the submit tap in submitted, and the call still falls through to the
            // superclass.
            submitted=true;
        }

        else if (item.getItemId()==R.id.print
                ||item.getItemId()==R.id.share ) {

            // Print maps to action 1 and share to action 2, the codes that exportReport acts on.
            if(item.getItemId()==R.id.print)
            {
                share=1;
            }else
            {
                share=2;
            }

            exportReport(share);

        }

        else if (item.getItemId() == android.R.id.home) {
            // Home returns true directly; every other branch, including submit, print and share,
            // returns the superclass result.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    public boolean submitted=false;
    public int share=0;

    // posts a bill for the inventory differences matching the given condition
    public int postDiffBill(String type,int x) {
        // type is a SQL comparison fragment such as " <0 " or " >0 " placed after
        // round(diff_qty,7); when dbHelper.oa(type) returns 0, nothing is inserted and 0 is
        // returned.
        int temp = dbHelper.oa(type);
        if (temp != 0) {
            int ftr_id = dbHelper.B();
            int bill_no2 = dbHelper.a(4,0,dbHelper.G(br_name));
            // quotes doubled so the branch name cannot break out of the SQL literals
            String safe_br_name = br_name.replace("'", "''");
            // The bill header gets id ftr_id, transaction type 4, the current dateText text,
            // adj_id x, status 2 and a fixed remark, and its amount is the sum of
            // abs(diff_qty)*item_cost over matching rows: diffs of -2 at cost 5 and -0.5 at cost
            // 10 give 15.
            String q = "insert into bills " +
                    "(id,tr_type,date_,amount," +
                    "br_id,adj_id,tran_status,bill_type,bill_no2,remarks,curr_id,bill_no) values"
                    + "(" + ftr_id + ",4,'" + dateText.getText() + "'," + "(select sum(abs(diff_qty)*item_cost)" + " from inv_check_v where round(diff_qty,7) " + type + " and br_name='" + safe_br_name + "' ),"
                    + "(select id from branches where name='" + safe_br_name + "' )," + x + " ,2,0,'"+bill_no2+"','ترحيل فوارق الجرد',0,0 )";
            // Adds one transaction line per matching inv_check_v row, all tied to ftr_id, with
            // quantity set to the absolute difference rounded to 7 places, so -3 becomes 3.
            // Rounding before the comparison means a residue such as 0.00000001 counts as 0 and
            // lands in neither bill.
            String item_t = "insert into bill_transactions" +
                    "(bill_id,item_id,item_type_id,qty,qty_t,cost_price,curr_id,remark,unit_id,u_val,base_unit,qty_pr) "
                    + " select " + ftr_id + ",b.item_id " +
                    ",(select c.item_type_id from items c where c.id=b.item_id) " +
                    ",round(abs(b.diff_qty),7) ,round(abs(b.diff_qty),7)  ,b.item_cost ,0,'',(select c.unit_id from items c where c.id=b.item_id),(select c.u_val from items c where c.id=b.item_id),b.unit_item,round(abs(b.diff_qty),7)  " +
                    "from inv_check_v b  where round(b.diff_qty,7) " + type+" and br_name='" + safe_br_name + "'";

            // Both statements go to dbHelper.b together, and its result is the value that inv_post
            // tests against 0.
            return dbHelper.b(q, item_t);
        }
        else { return 0;}
    }

    public void inv_post(View v){

        // The check uses the branch, bill range and date captured by the last search, while the
        // bills themselves take the date currently shown in dateText.
        if(dbHelper.c(br_name,f_bill_no_txt,t_bill_no_txt,date_tr)==0) {
            Toast.makeText(this,""+getString(R.string.error),Toast.LENGTH_LONG).show();
            return;

        }


        // Negative differences post with adj_id 1 and positive ones with adj_id 2; each post is
        // independent, so zero, one or two done messages can appear.
        if(postDiffBill(" <0 ",1)!=0) {
            Toast.makeText(this,""+getString(R.string.done),Toast.LENGTH_LONG).show();
        }
        if(postDiffBill(" >0 ",2)!=0) {
            Toast.makeText(this,""+getString(R.string.done),Toast.LENGTH_LONG).show();
        }
        // Reloads the list with the last search values so it reflects what was just posted.
        loadInBackground();
    }


    // on print button clicked: 1 prints, 2 shares
    public void exportReport(int action){
        if(action==0){
            return;
        }

        // The report is built from the rows in itemList, with the current name text and the last
        // searched date and bill range.
        dbHelper.a(itemList,ReportName,date_tr,nameInput.getText().toString(),f_bill_no_txt,t_bill_no_txt);

        if(action==1){
            dbHelper.fb (ReportName+".pdf");
        }
        else if(action==2){
            dbHelper.rb (ReportName+".pdf");
        }

    }

    //  linear layout hide
    public void btn_item_hide(View x){
        // Swaps the item panel for the filter panel and toggles the keyboard.
        item_layout.setVisibility(View.GONE);
        filter_container.setVisibility(View.VISIBLE);
        Show_list.setVisibility(View.VISIBLE);
        toggleKeyboard();

    }


    // fetch items based on user selection of date and name
    public void fetchItems()
    {
        try{
            Log.d("get_all_name=","Yes"+trId);
            // init db
            dbHelper.db();

            // If this throws, the exception is only logged and cursor keeps whatever it held
            // before, which fillItemList then reads.
            cursor =dbHelper.j(br_name
                    ,f_bill_no_txt
                    ,t_bill_no_txt
                    ,date_tr);
        }
        catch (Exception e){
            Log.d("Fetch_error=",""+e.getMessage());
            e.printStackTrace();
        }

    }
    // fill items to list based on user search action on date
    public void fillItemList() {
        // Reads and closes the cursor that fetchItems assigned, so it must not run before
        // fetchItems.
        Log.d("Cursor_cnt=",String.valueOf(cursor.getCount()));
        setProgressVisible(false);
        items.clear();

        // Each row becomes one BillItem, with unit_item filling two of its arguments;
        // getColumnIndex returns -1 for a missing column, so the query must supply every name read
        // here.
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            items.add(new BillItem(cursor.getString(cursor.getColumnIndex("_id")), cursor.getString(cursor.getColumnIndex("item_name")), cursor.getString(cursor.getColumnIndex("unit_item")), dbHelper.La(cursor.getString(cursor.getColumnIndex("inv_qty"))),
                    dbHelper.La(cursor.getString(cursor.getColumnIndex("br_qty"))),
                    dbHelper.La(cursor.getString(cursor.getColumnIndex("diff_qty"))),
                    cursor.getString(cursor.getColumnIndex("br_name")),
                    cursor.getString(cursor.getColumnIndex("br_id")),""
                    ,cursor.getString(cursor.getColumnIndex("unit_item")),"",""));
        }
        cursor.close();

        // A new adapter replaces the old one on every load, and its selection is cleared so
        // earlier selected positions do not carry over to the new rows.
        adapter4 = new ProductListAdapter(this, R.layout.inv_chk_item_det_row, items);
        adapter4.selectedPositions.clear();
        adapter4.notifyDataSetChanged();

        itemList.setAdapter(adapter4);
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes Back so the activity just finishes, returning true to skip the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    // button search action on date and account to search for bill matching user choice
    public void search_inv(View view) {
        // Copies the live inputs into the stored fields before loading, so later posting and
        // export use exactly these values.
        br_name=nameInput.getText().toString();
        date_tr=dateText.getText().toString();
        f_bill_no_txt=f_bill_no.getText().toString();
        t_bill_no_txt=t_bill_no.getText().toString();
        loadInBackground();
    }

    public void update_bill_total(View view) {
    }


    public TextWatcher t_w2 = new NameTextWatcher(this);


    public void setupNameAdapter(){
        // A threshold of 1 shows suggestions after the first typed character.
        nameInput.setThreshold(1);

        // Suggestions come from dbHelper.C() and are reloaded each time this runs, which onCreate
        // does twice when opened with TR_ID.
        adapter =new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, dbHelper.C());


        nameInput.setAdapter(adapter);
    }


    public void setProgressVisible(boolean visible) {
    }


    public final boolean isSamsungLegacy() {
        // True only for devices whose manufacturer is Samsung (matched case-insensitively) running
        // API 21 or 22.
        return android.os.Build.MANUFACTURER.equalsIgnoreCase("samsung") && isSdkBetween(android.os.Build.VERSION_CODES.LOLLIPOP,
                android.os.Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Both bounds are inclusive.
     */
    public final boolean isSdkBetween(int lower, int upper) {
        return android.os.Build.VERSION.SDK_INT >= lower && android.os.Build.VERSION.SDK_INT <= upper;
    }

    // shows or dismisses the progress dialog
    public void showProgress(boolean show) {
        Log.d("mProgress=", "....start..." + show);

        try {
            // A new dialog is built on each call; when show is false that dialog is discarded and
            // the one from the last show call is dismissed, and any exception is ignored.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

            LayoutInflater layoutInflater = getLayoutInflater();
            View view = layoutInflater.inflate(R.layout.progress, null);
            alertDialogBuilder.setView(view);

            if (show) {
                //building AlertDialog
                mProgress = alertDialogBuilder.create();
                //showing AlertDialog
                mProgress.show();
            } else {
                //dismiss mProgress.
                if (mProgress != null)
                    mProgress.dismiss();
            }
        } catch (Exception ex) {
        }


    }


    @Override
    public Dialog onCreateDialog(int id) {

        // DATE_DIALOG_ID answers with datePickerListener and DATE_DIALOG_ID_F with
        // datePickerListener_f, both opening at year, month and day; any other id returns null.
        switch (id) {
            case DATE_DIALOG_ID:
                // Holo theme on Samsung Lollipop devices
                if(isSamsungLegacy()) {
                    return new DatePickerDialog(new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog) , datePickerListener, year, month, day);
                }
                return new DatePickerDialog(this, datePickerListener, year, month, day);
            case DATE_DIALOG_ID_F:
                // Holo theme on Samsung Lollipop devices
                if(isSamsungLegacy()) {
                    return new DatePickerDialog(new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog) , datePickerListener_f, year, month, day);
                }
                return new DatePickerDialog(this, datePickerListener_f, year, month, day);
        }
        return null;
    }

    public DatePickerDialog.OnDateSetListener datePickerListener = new FromDateListener2(this);

    public DatePickerDialog.OnDateSetListener datePickerListener_f = new ToDateListener2(this);


    public void showPopupList(ArrayAdapter<String> listAdapter,TextView tvDD) {

        Dialog dialog=new Dialog(Bill_inv_check.this);
        LinearLayout layout=new LinearLayout(Bill_inv_check.this);
        ListView listView=new ListView(Bill_inv_check.this);
        listView.setAdapter(listAdapter);

        // The click listener receives the target TextView and this dialog.
        listView.setOnItemClickListener(new PopupItemClickListener(this, tvDD, dialog));

        layout.setFocusable(true);
        listView.setBackgroundColor(Color.parseColor("#FFFFFF"));

        layout.addView(listView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        dialog.setContentView(layout);
        dialog.show();

    }

    /**
     * Does nothing until fillItemList has created adapter4; filtering runs through the adapter's
     * Filter, and any exception is dropped.
     */
    public void filterItems(String filter_) {

        try{
            if (adapter4 != null) {
                adapter4.getFilter().filter(filter_);
            }
        }catch (Exception e){}
    }

    public void loadInBackground() {
        // The progress dialog is shown on the calling thread before InventoryCheckRunnable starts
        // on a new thread, which keeps the query off the caller's thread.
        showProgress(true);
        new Thread(new InventoryCheckRunnable(this)).start();
    }


    public final void toggleKeyboard()
    {

        InputMethodManager imm = (InputMethodManager)getSystemService(
                Context.INPUT_METHOD_SERVICE);

        // With SHOW_FORCED, toggleSoftInput flips the state: a hidden keyboard is shown and a
        // shown keyboard is hidden.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
    }
}
