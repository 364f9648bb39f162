/*
 * Shows the child accounts of one account-tree node in a multi-select list and lets the user add,
 * edit, delete, rename, search, export and import them. onCreate reads the node from the
 * "parent_id" and "p_name" intent extras and sets today's date for the date pickers. It then
 * starts a background load through reloadInBackground and rebuilds the shared
 * DatabaseHelper.accountItems list on the UI thread through reloadAccounts. loadAccounts fills the
 * accountItems field for the current node, and refreshAdapter wraps that list in a new adapter, so
 * the list must be loaded before the adapter is rebuilt. Edits and deletes set the static
 * Bill_edit.dataChanged flag, which onResume checks to recreate the screen.
 */
package info.zalmenia.inventory.activity;

import android.Manifest;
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
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseBooleanArray;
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
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.helper.Excel_add;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.InventoryListAdapter2;
import unnamed.CategoryFavClickListener;
import unnamed.StatusCancelListener11;
import unnamed.ReloadHandler2;
import unnamed.LoadDataRunnable;
import unnamed.ExportRunnable2;
import unnamed.HelpWebViewClient10;
import unnamed.HelpCloseListener5;
import unnamed.ItemClickListener8;
import unnamed.ShowDialogClickListener5;
import unnamed.ToDateClickListener15;
import unnamed.NoOpDialogListener3;
import unnamed.SearchCancelListener10;
import unnamed.SearchConfirmListener5;
import unnamed.SearchQueryListener6;
import unnamed.DatePickerListener;
import unnamed.EndDateListener5;
import unnamed.AccountTypeListener;
import unnamed.AccountTreeClickListener;
import unnamed.MultiChoiceListener3;
import unnamed.DatabaseHelper;
import unnamed.AccountTreeItemClickListener;
import unnamed.AccountTreeClickListener2;
import unnamed.CategoryEditDialog;
import unnamed.AccountTreeDetailClickListener;
import unnamed.AccountTreeSaveListener;
import unnamed.AppFont;
import unnamed.CursorColumnCache;
import unnamed.ReportRow3;

public class Account_Tree_Det extends Menu_AppCompatActivity implements
        AdapterView.OnItemClickListener,CategoryEditDialog.DialogListener {
    /**
     * Created in onCreate; every query, delete and update in this activity goes through this
     * helper.
     */
    public DatabaseHelper accountDb;
    public ListView listView;
    public Toolbar toolbar = null;
    /**
     * Rows for the current parent node. loadAccounts fills this list and refreshAdapter passes it
     * to the adapter.
     */
    public List<ReportRow3> accountItems = new ArrayList<ReportRow3>();
    public String parentName;
    /**
     * Both parent fields stay null when the activity is started without a "p_name" extra, because
     * they are read only inside that check.
     */
    public String parentId;
    public int year;
    public int month;
    public int dayOfMonth;
    public ImageButton addButton=null;
    public AppCompatCheckBox selectAllBox = null;
    /**
     * Keyed by list position, with true for a checked row. deleteSelected and editSelected read
     * it, so it must be set before either of them runs.
     */
    public SparseBooleanArray checkedItems;
    public int selectedType = 0;

    /**
     * Multiply-assigned UI and query state follows; most of these fields are public so the
     * listener classes constructed with this activity can reach them.
     */
    public int listPosition;
    public String[] monthNamesShort={"January","February","March","April","May","June","July","August","September","October","November","December"};
    public String[] monthNames={"January","February","March","April","May","June","July","August","September","October","November","December"};
    public TextView fromDateView = null;
    public ImageView addAmountIcon = null;
    public String editingName="";
    public android.app.Dialog progressDialog = null;
    public Handler uiHandler = new ReloadHandler2(this);
    public String reportTitle="";
    public Cursor cursor = null;
    public boolean loading = false;
    public int searchOffset = 0;
    public String fromFilter="%",toFilter="%";
    public TextView fromDateInput = null,toDateInput = null;
    public double totalDebit =0,totalCredit = 0;
    public InventoryListAdapter2 adapter2;
    public AutoCompleteTextView parentInput = null;
    public TextView typeView = null, titleView = null;
    public SwitchCompat typeSwitch = null;
    public int transactionType=0;
    public ImageView emptyIcon=null;
    public int pageIndex=0;
    public ArrayAdapter<String> typeAdapter, parentAdapter;
    /**
     * The listener for the "from" date is used by dialog id 0 in onCreateDialog, and the listener
     * for the "to" date by dialog id 4.
     */
    public DatePickerDialog.OnDateSetListener fromDateListener  = new DatePickerListener(this);
    public DatePickerDialog.OnDateSetListener toDateListener  =  new EndDateListener5(this);;
    public SQLiteDatabase sqliteDb;
    /**
     * Reassigned each time showEditDialog inflates its layout, so it always refers to the switch
     * in the most recently opened edit dialog.
     */
    public SwitchCompat typeSwitchCompat = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.data_listview_bill5_2);
        listView = findViewById(R.id.list_items);
        // The empty view is shown in place of the list whenever the adapter has no rows.
        TextView emptyAcctView = (TextView) findViewById(R.id.emptyResults);
        emptyAcctView.setText(getString(R.string.empty_results2));
        listView.setEmptyView(emptyAcctView);
        accountDb = new DatabaseHelper(sqliteDb,this);
        listView.setOnItemClickListener(new ItemClickListener8(this));

        addAmountIcon = (ImageView) findViewById(R.id.img_add_amount);
        // Any exception from binding the header labels or reading the extras is swallowed, so the
        // screen still opens without a title or parent.
        try{
            bindHeaderLabels();
            // parent_id is only read when p_name is present. A caller must therefore send both
            // extras for the node to be set.
            if(getIntent().getStringExtra("p_name")!=null){
                parentId = getIntent().getStringExtra("parent_id");
                parentName = getIntent().getStringExtra("p_name");
                setTitle(getIntent().getStringExtra("p_name"));
            }
        }catch(Exception e){}
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        // Today's date seeds both date pickers built in onCreateDialog.
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        // onLoadingChanged has an empty body in this class, so this call has no effect here.
        onLoadingChanged(true);

        // Multiple-modal mode starts an action mode on long press. Its callbacks go to
        // MultiChoiceListener3.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(new MultiChoiceListener3(this));
        // The background load is started first, and then reloadAccounts runs synchronously on the
        // UI thread while the progress dialog is up.
        reloadInBackground();
        reloadAccounts();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }



    public   void onBackPressed() {
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onStart(){
        super.onStart();
    }
    @Override
    public void onStop(){
        super.onStop();
    }
    @Override
    public void onResume(){
        super.onResume();
        // The flag is static and shared with Bill_edit. It is cleared before recreate(); otherwise
        // the new instance would see it still set in its own onResume and recreate again.
        if(Bill_edit.dataChanged) {
            Bill_edit.dataChanged = false;
            Account_Tree_Det.this.recreate();
        }
    }
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                return new DatePickerDialog(this, fromDateListener, year, month, dayOfMonth);
            case 4:
                return new DatePickerDialog(this, toDateListener, year, month, dayOfMonth);
        }
        return null;
    }

    /**
     * Inflates the search menu and connects its SearchView to the system search service. Typed
     * queries go to SearchQueryListener6.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem menuItem = menu.findItem(R.id.search);

        SearchManager searchManager = (SearchManager) getSystemService(
                Context.SEARCH_SERVICE);

        SearchView searchView = (SearchView) menuItem.getActionView();

        searchView.setSearchableInfo(searchManager.
                getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));

        searchView.setOnQueryTextListener(new SearchQueryListener6(this));
        return true;
    }


    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }else if(item.getItemId() == R.id.adv_search){
            showAdvancedSearch();
            return true;
        }
        else if(item.getItemId() == R.id.print){
            requestStoragePermission();
            // reportTitle is captured from the current title before the export thread is started.
            reportTitle = getTitle().toString();
            exportReport();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    public void help_btn(View v){
        showHelp();
    }

    public void  onItemsChanged(int count){}
    public void  onLoadingChanged(boolean loading){}


    public  void btn_add(View v){
        // Id "0" marks a new record. The current parent name is the default parent, and the type
        // name looked up for "0" is the default type.
        showEditDialog("0","",parentName,accountDb.getAccTypeName("0"));
    }
    public  void btn_cus_add(View v){

    }
    public  void amount_add_btn(View v){
        btn_add(v);
    }


    /**
     * The button sits two layout levels below its row's LinearLayout. The row's category name is
     * kept in editingName so onDialogConfirmed knows which name to replace.
     */
    public void btn_cus_edit(View v){
        LinearLayout vwParentRow = (LinearLayout)v.getParent().getParent();
        TextView catView = (TextView) vwParentRow.findViewById(R.id.page_name);
        DialogFragment dialogFragment = CategoryEditDialog.newInstance(catView.getText().toString());
        editingName = catView.getText().toString();
        dialogFragment.show(getFragmentManager(), "Category");

    }
    public void btn_more(View v){
        // Reads the transaction id and the status text (view f8) from the same row and opens the
        // bill editor with them.
        LinearLayout vwParentRow1 = (LinearLayout)v.getParent().getParent();
        TextView tranIdView = (TextView) vwParentRow1.findViewById(R.id.id);
        TextView statusView = (TextView) vwParentRow1.findViewById(R.id.f8);
        openEditBill(tranIdView.getText().toString(),statusView.getText().toString());

    }
    public void btn_update_status(View v){
        LinearLayout vwParentRow = (LinearLayout)v.getParent().getParent();
        ImageView statusView = (ImageView) vwParentRow.findViewById(R.id.page_enable);
        TextView catView = (TextView) vwParentRow.findViewById(R.id.page_name);
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);
        // The image tag holds a drawable resource id. A star-off icon makes the prompt ask to
        // enable the item; any other icon asks to disable it. The text is joined to the row name
        // with "#".
        alertDialogBuilder.setMessage((Integer.parseInt(statusView.getTag().toString())==android.R.drawable.btn_star_big_off?
                getString(R.string.enable):getString(R.string.disable))+"#"+catView.getText()+"?");
        alertDialogBuilder.setPositiveButton(getString(R.string.confirm_yes),new CategoryFavClickListener(this, catView, statusView));
        alertDialogBuilder.setNegativeButton(getString(R.string.confirm_no), new StatusCancelListener11(this));
        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }
    public void showAdvancedSearch() {
        try{
            // A new advanced search always restarts from the first page of results.
            searchOffset=0;
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            View promptView = getLayoutInflater().inflate(R.layout.content_report_input3, null);
            alertDialogBuilder.setView(promptView);
            fromDateInput = (TextView) promptView.findViewById(R.id.f_date);
            toDateInput =(TextView) promptView.findViewById(R.id.t_date);

            fromDateInput.setOnClickListener(new ShowDialogClickListener5(this));
            toDateInput.setOnClickListener(new ToDateClickListener15(this));
            alertDialogBuilder.setPositiveButton(getString(R.string.btn_search), new NoOpDialogListener3(this));
            alertDialogBuilder.setNegativeButton(getString(R.string.btn_cancel),new SearchCancelListener10(this));
            final AlertDialog alertD = alertDialogBuilder.create();
            alertD.show();

            // The positive button's listener is replaced after show(), because getButton returns
            // the button only once the dialog is shown. This bypasses AlertDialog's automatic
            // dismiss, so the dialog stays open until SearchConfirmListener5, which receives
            // alertD, closes it.
            Button b = alertD.getButton(DialogInterface.BUTTON_POSITIVE);
            b.setOnClickListener(new SearchConfirmListener5(this, alertD));
        }catch(Exception e){
            Log.d("adv_search_error=",e.getMessage());
        }
    }



    public void requestStoragePermission() {
        boolean writePermission = (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED);
        if (!writePermission) {
            String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

            // Request code 112 identifies this request in the permission result callback.
            ActivityCompat.requestPermissions(this,
                    permission,
                    112);
        }
    }



    public void deleteSelected(){
        // SparseBooleanArray keys are sorted ascending, so walking from the last index visits the
        // highest positions first. Removing a row therefore never shifts the positions of rows
        // still to be visited. For example, with positions 2 and 5 checked, row 5 is removed first
        // and position 2 still names the same row.
        for (int i = (checkedItems.size() - 1); i >= 0; i--) {
            if (checkedItems.valueAt(i)) {
                ReportRow3 SelectedAccount = adapter2.getItem(checkedItems.keyAt(i));
                // Kind "1" rows are account-tree entries and are deleted only when their admin
                // flag is "0". Kind "0" rows are customers and are deleted only when they are also
                // non-admin and have no bills. The SQL repeats these conditions.
                if(SelectedAccount.getKind().equals("1") && SelectedAccount.getAdminFlag().equals("0")){
                    accountDb.execSql("delete from account_tree where id='"+SelectedAccount.getId()+"' and admin<>1");
                }else if(SelectedAccount.getKind().equals("0") && SelectedAccount.getAdminFlag().equals("0") &&
                        accountDb.queryCustomerBills(SelectedAccount.getCusId()).getCount()==0){
                    accountDb.execSql("delete from customers where id='"+SelectedAccount.getCusId()+"' and id>0 and id not in (select cus_id from bills) ");
                }else{
                    Toast.makeText(this,getString(R.string.no_delete),Toast.LENGTH_SHORT).show();
                    // A refused row is neither removed from the adapter nor marks
                    // Bill_edit.dataChanged, so it stays on screen.
                    continue;
                }
                adapter2.remove(SelectedAccount);
                Bill_edit.dataChanged = true;
            }
        }
        // After deletions the list is reloaded from the database in the background and the shared
        // tree list is rebuilt.
        reloadInBackground();
        reloadAccounts();
    }

    /**
     * Only the last entry of checkedItems, which is the highest checked position, is edited.
     * Nothing happens when that entry is false, and the array must hold at least one entry.
     */
    public void editSelected(){
        String clientId;
        int i = checkedItems.size() - 1;
        if (checkedItems.valueAt(i)) {
            ReportRow3 SelectedAccount = adapter2.getItem(checkedItems.keyAt(i));
            // Customer rows (kind "0") are edited by their customer id; account rows are edited by
            // their tree id.
            if(SelectedAccount.getKind().equals("0")){
                Log.d("cus_type_name=",accountDb.getCustomerTypeName(SelectedAccount.getCusId())+":"+SelectedAccount.getCusId());
                clientId =  SelectedAccount.getCusId();
            }else
                clientId = SelectedAccount.getId();
            showEditDialog(clientId,SelectedAccount.getName(),SelectedAccount.getParentName(),SelectedAccount.getTypeName());
        }
    }
    public void openEditBill(String billId,String trType){
        Log.d("edit_inputs=",billId+":"+trType);
        // TR_TYPE carries this activity's transactionType, while the row's status text goes in
        // tran_status. The editor also receives the current parent id and name.
        Intent intent = new Intent(Account_Tree_Det.this, Bill_edit.class);
        intent.putExtra("TR_ID",billId);
        intent.putExtra("TR_TYPE",String.valueOf(transactionType));
        intent.putExtra("tran_status",trType);
        intent.putExtra("g_id",parentId);
        intent.putExtra("g_name",parentName);
        startActivity(intent);
        // This activity finishes after starting the editor, so backing out of the editor does not
        // return to this list.
        finish();
    }


    public void showEditDialog(final String SelectedId,final String catName,final String customerFlag,final String typefield) {
        try {
            // The flag is set as soon as the dialog opens, before anything is saved, and stays set
            // even if the user cancels.
            Bill_edit.dataChanged = true;


            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);


            View promptView = getLayoutInflater().inflate(R.layout.dialog_customer5, null);
            alertDialogBuilder.setView(promptView);
            EditText customerDet = (EditText) promptView.findViewById(R.id.account_name);
            typeSwitchCompat = (SwitchCompat) promptView.findViewById(R.id.account_type);
            AutoCompleteTextView accountParent = (AutoCompleteTextView) promptView.findViewById(R.id.account_parent);


            ImageView typeBt = (ImageView) promptView.findViewById(R.id.img_cus_type);
            accountDb.applyFontEdit(this,customerDet);
            accountDb.applyFontAutoComplete(this,accountParent);

            customerDet.setText(catName);
            typeSwitchCompat.setText(typefield);
            accountParent.setText(customerFlag);

            // Type id 1 leaves the switch unchecked; every other type checks it.
            if(accountDb.typeIdOf(typefield)==1){
                typeSwitchCompat.setChecked(false);
            }else {
                typeSwitchCompat.setChecked(true);
            }
            typeSwitchCompat.setOnCheckedChangeListener(new AccountTypeListener(this));
            typeAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, accountDb.getTypeNames());
            parentAdapter= new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, accountDb.getParentNames());

            accountParent.setAdapter(parentAdapter);

            typeBt.setOnClickListener(new AccountTreeClickListener(this, accountParent));
            accountParent.setOnItemClickListener(new AccountTreeItemClickListener(this, accountParent));


            // For an existing record the type switch is locked. Records of type 1 also hide the
            // parent field, while keeping its layout space.
            if(!SelectedId.equals("0")){
                typeSwitchCompat.setEnabled(false);
                if(accountDb.typeIdOf(typefield)==1)
                    accountParent.setVisibility(View.INVISIBLE);
            }

            customerDet.requestFocus();
            alertDialogBuilder.setPositiveButton(getString(R.string.resourceID_OK), new AccountTreeClickListener2(this));

            alertDialogBuilder.setNegativeButton(getString(R.string.resourceID_Cancel),new AccountTreeDetailClickListener(this));
            final AlertDialog alertD = alertDialogBuilder.create();
            alertD.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            alertD.show();

            Button b = alertD.getButton(DialogInterface.BUTTON_POSITIVE);
            // Replacing the positive button's listener after show() stops the automatic dismiss.
            // AccountTreeSaveListener gets the dialog and the input views and decides when to
            // close it.
            b.setOnClickListener(new AccountTreeSaveListener(this,customerDet,accountParent,SelectedId,alertD));

        }catch(Exception e){
            Log.d("edit_cus_error=",e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Each call builds a new dialog. True shows it and keeps it in progressDialog, and false
     * dismisses the one last stored, if any.
     */
    public  void showProgress(boolean showProgress) {
        Log.d("mProgress=","....start..."+String.valueOf(showProgress));
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setView(getLayoutInflater().inflate(R.layout.progress, null));
        if(showProgress){
            progressDialog = builder.create();
            progressDialog.show();
        }else{
            if(progressDialog!=null)
                progressDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onLoadingChanged(true);

    }

    public void loadAccounts() {
        // Queries the rows under parentId and rebuilds accountItems from them on the calling
        // thread.
        Cursor cursor = accountDb.queryAccountItems(parentId);

        Log.d("Cursor_cnt=",String.valueOf(cursor.getCount()));
        // The totals are reset here but not added to in this loop.
        totalDebit =0;
        totalCredit = 0;
        accountItems.clear();
        // On an empty cursor, moveToFirst fails and isAfterLast is already true. The loop is
        // skipped and accountItems stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Columns are read by name, so the query must return _id, name, p_name, t_name, cnt,
            // parent_id, p and cus_id. The final argument is always an empty string.
            accountItems.add(new ReportRow3(cursor.getString(cursor.getColumnIndex("_id")),
                    cursor.getString(cursor.getColumnIndex("name")),
                    cursor.getString(cursor.getColumnIndex("p_name")),
                    cursor.getString(cursor.getColumnIndex("t_name")),
                    cursor.getString(cursor.getColumnIndex("cnt")),
                    cursor.getString(cursor.getColumnIndex("parent_id")),
                    cursor.getString(cursor.getColumnIndex("p")),
                    cursor.getString(cursor.getColumnIndex("cus_id")),""));
            cursor.moveToNext();
        }
        cursor.close();
    }

    public void reloadAccounts(){
        Log.d("trace_S_List_Acct_d=",FragmentStatePagerSupport_Main.timestamp());
        // Rebuilds the static DatabaseHelper.accountItems list from the whole account tree.
        // Because that list is static, every user of DatabaseHelper sees the refreshed rows.
        Cursor cursor = accountDb.queryAccountTree();
        DatabaseHelper.accountItems.clear();
        ReportRow3 AccountItem;
        new CursorColumnCache();



        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AccountItem= new ReportRow3(cursor.getString(cursor.getColumnIndex("_id")),
                    cursor.getString(cursor.getColumnIndex("name")),
                    cursor.getString(cursor.getColumnIndex("p_name")),
                    cursor.getString(cursor.getColumnIndex("t_name")),
                    cursor.getString(cursor.getColumnIndex("cnt")),
                    cursor.getString(cursor.getColumnIndex("parent_id")),
                    cursor.getString(cursor.getColumnIndex("p")),
                    cursor.getString(cursor.getColumnIndex("cus_id")), "");
            DatabaseHelper.accountItems.add(AccountItem);
            cursor.moveToNext();
        }
        cursor.close();
        // The timestamps logged at start and end bracket the time taken by this synchronous
        // rebuild.
        Log.d("trace_E_List_Acct_d=",FragmentStatePagerSupport_Main.timestamp()+":"+DatabaseHelper.accountItems.size());
    }

    /**
     * Fills the list header: views f1 to f4 get the name, parent, type and count captions and the
     * app font. refreshAdapter calls this again before each rebuild.
     */
    public void bindHeaderLabels(){
        TextView lblAccountName = findViewById(R.id.f1);

        TextView lblParent = findViewById(R.id.f2);
        TextView lblType = findViewById(R.id.f3);

        TextView lblDebit = findViewById(R.id.f4);
        TextView lblCount = findViewById(R.id.f5);
        TextView lblCompName = findViewById(R.id.f6);
        TextView lblCusName = findViewById(R.id.f7);
        TextView lblBillStatus = findViewById(R.id.f8);
        ImageView lblTransStatus = (ImageView) findViewById(R.id.more);
        lblAccountName.setText(getString(R.string.account_name));
        lblParent.setText(getString(R.string.parent_account));
        lblType.setText(getString(R.string.account_type));
        lblDebit.setText(getString(R.string.cnt));
        AppFont.Styler.applyStyle(this,lblAccountName);
        AppFont.Styler.applyStyle(this,lblParent);
        AppFont.Styler.applyStyle(this,lblType);
        AppFont.Styler.applyStyle(this,lblDebit);


    }

    public void refreshAdapter(){


        bindHeaderLabels();
        // A new adapter is built on every refresh around the same accountItems list, with its
        // selection cleared. Because it sets the ListView's adapter, this must run on the UI
        // thread.
        adapter2 = new InventoryListAdapter2(this,
                R.layout.data_det_row_rep4_, accountItems,
                4, isFiltered(),1);
        adapter2.selectedPositions.clear();
        adapter2.notifyDataSetChanged();
        listView.setAdapter(adapter2);
    }


    public  void exportReport(){
        // The progress dialog is shown before the export thread starts. It stays up until
        // showProgress(false) is called.
        showProgress(true);
        new Thread(new ExportRunnable2(this)).start();

    }

    public void import_excel(View v){
        Intent intent;
        intent = new Intent(Account_Tree_Det.this,Excel_add.class);
        // Opens the spreadsheet import screen with loader id "2" and the current parent id as the
        // target account.
        intent.putExtra("loader_id", "2");
        intent.putExtra("acc_id", parentId);
        startActivity(intent);
    }



    /**
     * Always false here; refreshAdapter passes this value to the adapter.
     */
    public boolean isFiltered (){
        return false;
    }



    public void showHelp(){
        AlertDialog.Builder popDialog = new AlertDialog.Builder(this);

        WebView wv = new WebView(this);
        // Loads the bundled help page from the app's assets with JavaScript enabled.
        // HelpWebViewClient10 handles its navigation.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.loadUrl("file:///android_asset/help.html");
        wv.setWebViewClient(new HelpWebViewClient10(this));
        popDialog.setView(wv);
        popDialog.setNegativeButton(getString(R.string.confirm_close), new HelpCloseListener5(this));
        popDialog.show();

    }



    public void no_result_btn(View v){
        // Restarts paging from the first result before reloading.
        searchOffset=0;
        reloadInBackground();
    }


    public void reloadInBackground(){
        // The progress dialog is shown on the calling thread before LoadDataRunnable runs on a new
        // thread.
        showProgress(true);
        new Thread(new LoadDataRunnable(this)).start();


    }



    public void filterAccounts(String acct){
        // Filtering runs asynchronously through the adapter's Filter. adapter2 must already be set
        // by refreshAdapter.
        adapter2.getFilter().filter(acct);
    }
    @Override
    public void onDialogConfirmed(DialogFragment dialog) {
        try{
            // An empty editingName means no row name was picked, so no update is run; the list is
            // still reloaded.
            if(!editingName.equals("")){
                EditText field1 = (EditText) dialog.getDialog().findViewById(R.id.field1);
                // quotes are doubled so names containing an apostrophe stay valid SQL
                accountDb.execSql("update categ set name='"+field1.getText().toString().replace("'","''")+"' where name='"+editingName.replace("'","''")+"'");

            }

            // editingName is cleared so a later confirm without a fresh row selection does not
            // rename the old category again.
            editingName="";
            reloadInBackground();
        }catch(Exception e){
            Log.d("cat_update_error=",e.getMessage());
        }
    }
}
