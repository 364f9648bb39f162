/*
 * An Android activity that lists transactions of one type, optionally limited to one group, in a
 * RecyclerView with a total amount in a footer. The screen supports date-range search, sorting,
 * opening an editor, deleting, toggling status, renaming categories and printing. onCreate reads
 * TR_TYPE, g_id and g_name from the launching intent, builds a DatabaseHelper, sets up the header
 * columns through initViews, and asks a TransViewModel for paged data through loadData. Reloads,
 * printing and per-view tasks run on plain threads after showProgress(true) puts up a shared
 * progress dialog. Other classes coordinate with it through searchType, the "%"-wildcard date
 * strings, sort_status, items3, the static date accessors and the static Bill_edit.needsRefresh
 * flag.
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
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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
import android.widget.TextView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.model.TransViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.BillsAdapter;
import unnamed.DocNoHeaderClickListener;
import unnamed.Bills2ClickListener;
import unnamed.BackgroundViewTask;
import unnamed.DateAscComparator;
import unnamed.DateDescComparator;
import unnamed.StatusConfirmListener;
import unnamed.Bills2CancelListener;
import android.arch.lifecycle.ViewModelProvider;
import unnamed.Bills2DeleteListener;
import unnamed.BillsDialogCancelListener;
import unnamed.PagedListObserver;
import unnamed.UiHandler;
import unnamed.ReloadTask;
import unnamed.PrintBillsTask;
import unnamed.DisplayItemWebClient;
import unnamed.HelpCloseListener;
import unnamed.FromDateClickListener;
import unnamed.ToDateClickListener;
import unnamed.Bills2ClickListener2;
import unnamed.SearchCancelListener;
import unnamed.DatabaseHelper;
import unnamed.SearchConfirmListener;
import unnamed.BillsSearchListener;
import unnamed.CategoryEditDialog;
import unnamed.BillDateSetListener;
import unnamed.BillToDateSetListener;
import unnamed.TableStyles;
import unnamed.CustomerRecord;
import unnamed.CustomerLoader;

public class Bills2_ extends Menu_AppCompatActivity implements AdapterView.OnItemClickListener, CategoryEditDialog.DialogListener,
        LoaderManager.LoaderCallbacks<List<CustomerRecord>> {



    public DatabaseHelper dataHelper;

    public SQLiteDatabase db;

	public int counter = 0;

	/**
	 * Running sum of column f13 over the rows bound in bindCursor; it is reset to 0 at the start
	 * of each bind and shown, formatted, in footer_sum.
	 */
	public double total_amt = 0;

    public TextView TVHeader = null;

    public AutoCompleteTextView ACGNo = null;

    public TextView TVLabel = null;

    public SwitchCompat TVSwitch = null;

    /**
     * Parsed from the TR_TYPE extra and used in three ways: minus one to index titles_main, plus
     * two for BillsAdapter and TransViewModel, and as is to choose the editor in add_btn. It stays
     * 0 if the extra is absent.
     */
    public int typeTransaction = 0;

    public ImageView IVIcon = null;

    public RecyclerView recyclerView = null;
    public Toolbar toolbar = null;

    public TextView titleView;

    /**
     * Rows built by bindCursor; the sort methods reorder this list in place.
     */
    public List<CustomerRecord> items3 = new ArrayList<>();

    /**
     * Group id from the g_id extra; queryTransactions treats "0" as all groups by passing "%" and
     * calls equals on it, so it must be non-null there.
     */
    public String groupId = null;

    public String groupName = null;


    public ImageButton BTNMenu = null;

    /**
     * Static, so one value is shared by every instance of this activity; resetListPosition logs it
     * and sets it back to 0.
     */
    public static int lv_pos = 0;

    /**
     * progress dialog.
     */
    public Dialog mProgress = null;
    /**
     * Replaced by a new BillsAdapter on every bind or load finish rather than updated in place.
     */
    public BillsAdapter recyclerViewAdapter;


    public TransViewModel viewModel;


    public AppCompatCheckBox AppCPT = null;
    public int flag = 0;

    public int year;
    public int month;
    public int day;
    public int trId;



    public String[] monthNames = {"January",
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
            "December"};
    /**
     * Backing array for the dropdown ArrayAdapter built in onCreate.
     */
    public String[] months = {"January",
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
            "December"};


    public ArrayAdapter<String> adapter;

    public TextView footer_sum = null;

	/**
	 * Level read from dataHelper; any value of 1 or less makes isHeaderLevelOne true, which hides
	 * the branch column in initViews.
	 */
	public int header_level = 0;

	/**
	 * Level read per transaction type; any value of 1 or less makes isItemLevelOne true, which
	 * hides the currency column in initViews.
	 */
	public int item_level = 0;

    public TextView col1_lab = null;
    public TextView col2_lab = null;


    public int mProgressStack = 0;

    /**
     * Shared direction toggle for both date and amount sorting: 0 means the next click takes the
     * ascending branch, 1 the descending one. For example, clicking amount (0 to 1) and then date
     * takes the date's descending branch.
     */
    public int sort_status = 0;


    // The handler for the UI thread
    public Handler uiHandler = new UiHandler(this);


    /**
     * Name of the category being edited, stored by btn_cus_edit for onDialogConfirmed; the empty
     * string means there is nothing to rename.
     */
    public String categ_name = "";
    /**
     * Cursor assigned by queryTransactions.
     */
    public Cursor c = null;


    /**
     * 0 means no date filter: loadData and queryTransactions then use "%" for both dates. Any
     * other value lets date_from and date_to through.
     */
    public int searchType = 0;

    /**
     * "%" acts as the match-anything value; both loadData and queryTransactions turn an empty
     * string back into "%".
     */
    public String date_from = "%";
    public String date_to = "%";
    /**
     * Date listeners built with this activity at field initialisation, so they exist before
     * onCreateDialog can hand them to a DatePickerDialog.
     */
    public DatePickerDialog.OnDateSetListener fromDateListener = new BillDateSetListener(this);
    public DatePickerDialog.OnDateSetListener toDateListener = new BillToDateSetListener(this);

    public TextView from_date_label = null;
    public TextView to_date_label = null;

    /**
     * Set to the current activity title just before the print thread starts.
     */
    public String dialogTitle = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_listview_bill3_2);

        recyclerView = (RecyclerView) findViewById(R.id.list_items);


        // The helper must exist before the header and item levels are read and before any adapter
        // is built, because all of them use it.
        dataHelper = new DatabaseHelper(db, this);
        header_level = dataHelper.getHeaderLevel();


        footer_sum = (TextView) findViewById(R.id.footer_sum);


        footer_sum.setText("");


        // Any exception while reading the extras is swallowed. For example, TR_TYPE "0" sets
        // typeTransaction and the group fields, then index -1 throws and the title is left
        // unchanged. A non-numeric TR_TYPE fails at parseInt and leaves typeTransaction at 0.
        try {
            String trType = getIntent().getStringExtra("TR_TYPE");

            if(trType != null){

                // Inputs
                typeTransaction = Integer.parseInt(getIntent().getStringExtra("TR_TYPE"));

                groupId = getIntent().getStringExtra("g_id");
                groupName = getIntent().getStringExtra("g_name");

                // titles_main is indexed from 0 while TR_TYPE starts at 1, so TR_TYPE "3" selects
                // titles_main[2].
                setTitle(getResources().getStringArray(
                        R.array.titles_main)[typeTransaction - 1]);

            }



        }catch (Exception e) {
            // TODO: handle exception
        }


        // Read only after typeTransaction is known, because the item level depends on the
        // transaction type.
        item_level = dataHelper.getItemLevel(typeTransaction);

        initViews();

        // The adapter and view model receive typeTransaction + 2, so TR_TYPE 1 is passed on as 3.
        recyclerViewAdapter = new BillsAdapter(this, dataHelper, typeTransaction + 2, isHeaderLevelOne(), isItemLevelOne());
        recyclerView.setAdapter(recyclerViewAdapter);


        // ViewModelProvider keeps one TransViewModel per activity owner, so the factory and its
        // initial "%" dates, empty filter and groupId are only used when none is stored yet.
        viewModel  = new ViewModelProvider(this, new TransViewModel.Factory(getApplication(), typeTransaction +2, date_from, date_to, false, "", groupId)).get(TransViewModel.class);

        // Must follow the view model lookup, since loadData calls refresh on viewModel.
        loadData(false, "");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);



        // Get Current Date
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat mdformat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        // Today's date seeds both date pickers in onCreateDialog; month is zero-based as Calendar
        // returns it, so January is 0.
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        adapter = new ArrayAdapter<String>
                (this,android.R.layout.simple_dropdown_item_1line, months);

        onLoadingState(true);


        // Keeps the soft keyboard closed when the list first appears.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


    }

    @Override
    public Loader<List<CustomerRecord>> onCreateLoader(int i, Bundle bundle) {
        // Builds the loader from the current group, type and date range, so dates chosen in a
        // search take effect on the next load.
        return new CustomerLoader(this, groupId, typeTransaction, dataHelper, date_from, date_to, 10);

    }

    @Override
    public void onLoadFinished(Loader<List<CustomerRecord>> loader, final List<CustomerRecord> data) {

        if(recyclerView != null && this.titleView != null){

        }
        // Re-applies the header labels, styles and column widths, then installs a fresh adapter
        // built from the current levels and type.
        initViews();
        recyclerViewAdapter = new BillsAdapter(this, dataHelper, typeTransaction +2, isHeaderLevelOne(), isItemLevelOne());;
        recyclerViewAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(recyclerViewAdapter);



    }

    @Override
    public void onLoaderReset(Loader<List<CustomerRecord>> loader) {

    }

    @Override
    public void onDialogConfirmed(DialogFragment dialogFragment) {

        try{
            // Only runs the update when a category name was recorded by btn_cus_edit.
            if(!categ_name.equals("")){
                Dialog dialog = dialogFragment.getDialog();

                EditText etInput = ((EditText) dialog.findViewById(R.id.field1));
                // Both the new name and the old name go through sqlEscapeString, which wraps them
                // in single quotes and doubles any inner quote. For example, O'Neil becomes
                // 'O''Neil' inside the UPDATE.
                dataHelper.execute("update categ set name=" + DatabaseUtils.sqlEscapeString(etInput.getText().toString()) + " where name=" + DatabaseUtils.sqlEscapeString(categ_name));

            }

            // The pending name is cleared and the data reloaded after every confirmation, whether
            // or not an update ran.
            categ_name = "";

            reloadData();

        }catch(Exception er){
            Log.d("cat_update_error=", er.getMessage());

        }

    }

    /**
     * Rebuilds items3 and the footer total from a cursor that must expose _id and f1 to f13. The
     * cursor is closed here, so callers must not use it afterwards.
     */
    public void bindCursor(Cursor c){
            initViews();
            Log.d("Cursor_cnt=", String.valueOf(c.getCount()));
            total_amt = 0;

            // Clear list
            items3.clear();
            // On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop is
            // skipped and the footer shows a formatted 0.
            c.moveToFirst();
            while (!c.isAfterLast()) {

                // The total is summed from f13, while the amount shown per row is f3 passed
                // through formatAmount.
                total_amt = total_amt + c.getDouble(c.getColumnIndex("f13"));

                items3.add(new CustomerRecord(c.getString(c.getColumnIndex("_id")),c.getString(c.getColumnIndex("f10")),c.getString(c.getColumnIndex("f1")),
                        c.getString(c.getColumnIndex("f5")),c.getString(c.getColumnIndex("f7")), dataHelper.formatAmount(String.valueOf(c.getDouble(c.getColumnIndex("f3")))),
                        c.getString(c.getColumnIndex("f9")),c.getString(c.getColumnIndex("f2")),
                        c.getString(c.getColumnIndex("f8")),c.getString(c.getColumnIndex("f4")),c.getString(c.getColumnIndex("f6")),
			            c.getString(c.getColumnIndex("f11")),
			            c.getString(c.getColumnIndex("f12")),
			            c.getString(c.getColumnIndex("f13"))));
                        c.moveToNext();
            }
            c.close();


            recyclerViewAdapter = new BillsAdapter(this, dataHelper, typeTransaction +2, isHeaderLevelOne(), isItemLevelOne());;
            recyclerViewAdapter.notifyDataSetChanged();

            recyclerView.setAdapter(recyclerViewAdapter);


            footer_sum.setText(dataHelper.formatAmount(String.valueOf(total_amt)));

            // Each new bind also resets the shared list position to 0.
            resetListPosition();

    }

    public void loadData(boolean refresh, String f_filter){
        try{
            // Normalises empty dates to "%" before the searchType check. When searchType is 0,
            // both dates are forced to "%" regardless of what was picked.
            date_from = date_from.isEmpty()?"%":date_from;
            date_to = date_to.isEmpty()?"%":date_to;
            if(searchType == 0){date_from = "%"; date_to = "%";}
            viewModel.refresh(this, date_from, date_to, refresh, f_filter, groupId);
            showProgress(true);

            // The observer is attached after refresh and after the progress dialog is shown.
            // Exceptions here are only printed.
            viewModel.pagedList.observe(this, new PagedListObserver(this));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void reloadData(){
        // Shows the progress dialog first, then ReloadTask runs on a new thread.
        showProgress(true);
        (new Thread(new ReloadTask(this))).start();
    }

    // Runs a background task for the given view while the progress dialog is shown
    public void startBackgroundTask(View view){
        showProgress(true);
        (new Thread(new BackgroundViewTask(this, view))).start();
    }


   @Override
    public void onDestroy(){
        super.onDestroy();
    }

    /**
     * True for 0, 1 or any negative level.
     */
    public boolean isHeaderLevelOne(){
        if(header_level <= 1){
            return true;
        }
        else
            return false;
    }

    public boolean isItemLevelOne(){
        if(item_level <= 1){
            return true;
        }
        else
            return false;
    }


    public void no_result_btn(View sender){
        // Drops any date filter so the reload covers all dates.
        searchType = 0;
        reloadData();
    }

    /**
     * Sets the header labels and styles and wires the first two headers to click listeners. It
     * hides the branch and currency columns when the header or item level is one. Because it is
     * re-run on every bind, these settings are re-applied each time.
     */
    public void initViews(){
        col1_lab = (TextView)findViewById(R.id.f1);
        col2_lab = (TextView)findViewById(R.id.f2);

        //Set label texts
        col1_lab.setText(getString(R.string.doc_no_2));
        col2_lab.setText(getString(R.string.date));


        final TextView col3_lab = (TextView)findViewById(R.id.f3);
        final TextView col4_lab = (TextView)findViewById(R.id.f4);
        final TextView col5_lab = (TextView)findViewById(R.id.f5);
        final TextView col6_lab = (TextView)findViewById(R.id.f6);
        final TextView col7_lab = (TextView)findViewById(R.id.f7);
        final TextView col8_lab = (TextView)findViewById(R.id.f8);


        ImageView more_lab = (ImageView)findViewById(R.id.more);

        col3_lab.setText(getString(R.string.name));
        col4_lab.setText(getString(R.string.branch));
        col5_lab.setText(getString(R.string.tr_amount));
        col6_lab.setText(getString(R.string.currency));

        TableStyles.GE_TEXT_LIGHT_ALT
                .applyTo(this,col1_lab);
        TableStyles.GE_TEXT_LIGHT_ALT
                .applyTo(this,col2_lab);
        TableStyles.GE_TEXT_LIGHT_ALT
                .applyTo(this,col3_lab);
        TableStyles.GE_TEXT_LIGHT_ALT
                .applyTo(this,col4_lab);
        TableStyles.GE_TEXT_LIGHT_ALT
                .applyTo(this,col5_lab);
        TableStyles.GE_TEXT_LIGHT_ALT
                .applyTo(this,col6_lab);

        col1_lab.setOnClickListener(new DocNoHeaderClickListener(this));
        col2_lab.setOnClickListener(new Bills2ClickListener(this));


        // With a single header level the branch column is removed and the date column gets weight
        // 40.
        if(isHeaderLevelOne()){
            col4_lab.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) col2_lab.getLayoutParams();
            params = (LinearLayout.LayoutParams) col2_lab.getLayoutParams();
            params.weight = 40;
            col2_lab.setLayoutParams(params);

        }

        // With a single item level the currency column is removed and the name column gets weight
        // 40.
        if(isItemLevelOne()){
            col6_lab.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) col3_lab.getLayoutParams();
            params = (LinearLayout.LayoutParams) col3_lab.getLayoutParams();
            params.weight = 40;
            col3_lab.setLayoutParams(params);

        }

    }



    public void onLoadingState(boolean enable) {
    }



    public void showAdvancedSearch(){

        try{

            // The date filter is cleared as soon as the dialog opens, so cancelling it leaves an
            // unfiltered search state.
            this.searchType = 0;

            android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(this);


            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.content_report_input3, null);
            alertDialog.setView(dialogView);


            this.from_date_label = (TextView) dialogView.findViewById(R.id.f_date);
            this.to_date_label = (TextView) dialogView.findViewById(R.id.t_date);

            // Tapping either date label goes through its own listener, which has access to this
            // activity and so to the date fields and labels.
            this.from_date_label.setOnClickListener(new FromDateClickListener(this));
            this.to_date_label.setOnClickListener(new ToDateClickListener(this));

            alertDialog.setPositiveButton(getString(R.string.btn_search), new Bills2ClickListener2(this));
            alertDialog.setNegativeButton(getString(R.string.btn_cancel), new SearchCancelListener(this));


            final android.support.v7.app.AlertDialog dialog = alertDialog.create();
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

            dialog.show();

            // getButton only returns the button after show(). Replacing its listener there
            // bypasses AlertDialog's automatic dismiss, so SearchConfirmListener decides when the
            // dialog closes.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                    new SearchConfirmListener(this, dialog));


        }catch(Exception er){
            Log.d("adv_search_error=", er.getMessage());

        }


    }


    /**
     * A builder and layout are inflated on every call, but only the first show creates mProgress.
     * Later calls reuse it, and a dialog that is already showing is dismissed before being shown
     * again. Hiding before any show does nothing.
     */
    public void showProgress(boolean show) {

        Log.d("mProgress=", "....start..." + show);

        AlertDialog.Builder progressBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View root = inflater.inflate(R.layout.progress, null);

        progressBuilder.setView(root);


        if (show) {
            if (mProgress == null) {
                mProgress = progressBuilder.create();
            } else if (mProgress.isShowing()) {
                mProgress.dismiss();
            }
            mProgress.show();
        } else {
            if (mProgress != null) {
                mProgress.dismiss();
            }
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {




        if (item.getItemId() == android.R.id.home) {
        	onBackPressed();
        	return true;
        }
        
        if (item.getItemId() == R.id.adv_search) {
            showAdvancedSearch();
            return true;
        }

        if (item.getItemId() == R.id.report) {
            try {
                // Clears the refresh flag, then restarts the report screen with the same type and
                // group extras; CLEAR_TOP plus finish() replaces this screen instead of stacking
                // on it.
                Bill_edit.needsRefresh = false;
                Intent intent2 = new Intent(this, Bills2.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent2.putExtra("TR_TYPE", "" + typeTransaction);
                intent2.putExtra("g_id", groupId);
                intent2.putExtra("g_name", groupName);
                startActivity(intent2);
                finish();

            } catch (Exception e) {

                e.printStackTrace();
            }


            return true;
        }

        // Handle item selection
        switch (item.getItemId()) {

            case R.id.action_print_bills:
                requestStoragePermission();
                // The title is captured in dialogTitle before the print thread starts.
                this.dialogTitle = getTitle().toString();
                printBills();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    public void resetListPosition(){

        try {
            Log.d("lv_pos=", "" + lv_pos);
            // Resetting the static position affects every instance of this activity.
            lv_pos = 0;

        } catch (Exception e) {
            lv_pos = 0;
            e.printStackTrace();
        }

    }


    public void printBills(){
        // Shows progress first; PrintBillsTask runs on its own thread.
        showProgress(true);
        (new Thread(new PrintBillsTask(this))).start();
    }


    /**
     * Opens Bill_edit for an existing transaction. TR_ID and tran_status are passed as strings,
     * along with the back flag that dataHelper reports for that id.
     */
    public void openEditor(String id, String status){

        Log.d("edit_inputs=", id + ":" + status);
        Intent myIntent = new Intent(this, Bill_edit.class);
        myIntent.putExtra("TR_ID", id);
        myIntent.putExtra("TR_TYPE", String.valueOf(this.typeTransaction));
        myIntent.putExtra("tran_status", String.valueOf(status));
        myIntent.putExtra("is_back", dataHelper.getBackFlag(id));
        myIntent.putExtra("g_id", this.groupId);
        myIntent.putExtra("g_name", this.groupName);
        this.startActivity(myIntent);
    }


    public void queryTransactions(){

        if(searchType == 0){
            // Group "0" widens the query to "%" (all groups). With searchType 0 all three date and
            // pattern arguments are "%", for example getTransactions("%", type, 2, "%", "%", "%",
            // -1, -1, "").
            this.c = dataHelper.getTransactions(!this.groupId.equals("0")? this.groupId:"%", typeTransaction, 2, "%", "%", "%", -1, -1, "");
        }else{
            // With an active search the picked dates are used, with empty strings turned back into
            // "%".
            date_from = date_from.isEmpty()?"%":date_from;
            date_to = date_to.isEmpty()?"%":date_to;
            this.c = dataHelper.getTransactions(!this.groupId.equals("0")? this.groupId:"%", typeTransaction, 2, date_from, date_to, "%", -1, -1, "");
        }


    }

    public void add_btn(View v) {
        Intent intent = null;

        // Types 1 and 2 open Bill_edit; every other type, including 0, opens Bill_move.
        if (typeTransaction == 1 || typeTransaction == 2) {
            intent = new Intent(this, Bill_edit.class);
        } else {
            intent = new Intent(this, Bill_move.class);
        }
        intent.putExtra("TR_TYPE", String.valueOf(typeTransaction));
        intent.putExtra("g_id", groupId);
        intent.putExtra("g_name", groupName);
        intent.putExtra("back_recyclerview", 1);
        startActivity(intent);
    }

    public void btn_add(View v) {
        Intent intent = new Intent(this, Bill_edit.class);
        // TR_ID goes in as an int here (from setTrId), while openEditor puts a String, so the
        // receiving screen sees a different extra type depending on the path. This screen is
        // finished afterwards.
        intent.putExtra("TR_ID", trId);
        intent.putExtra("TR_TYPE", String.valueOf(typeTransaction));
        intent.putExtra("g_id", groupId);
        intent.putExtra("g_name", groupName);
        intent.putExtra("back_recyclerview", 1);
        startActivity(intent);
        finish();
    }

    public void btn_cus_edit(View v){
        // The button's grandparent must be a LinearLayout containing page_name, otherwise the cast
        // or lookup fails.
        LinearLayout vwParentRow = (LinearLayout) v.getParent().getParent();
        TextView page_name = (TextView) vwParentRow.findViewById(R.id.page_name);

        DialogFragment newFragment = CategoryEditDialog.newInstance(page_name.getText().toString());
        // Stores the name so onDialogConfirmed knows which row to rename.
        categ_name = page_name.getText().toString();
        newFragment.show(getFragmentManager(), "Category");
    }

    public void btn_cus_add(View v){




    }

    public void btn_update_status(View v){

        LinearLayout vwParentRow = (LinearLayout) v.getParent().getParent();
        ImageView gName = (ImageView) vwParentRow.findViewById(R.id.page_enable);
        TextView curname = (TextView) vwParentRow.findViewById(R.id.page_name);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        String dName = "";
        // The star's tag holds a drawable resource id as text and must parse as an int.
        // btn_star_big_off means the item is currently off, so the prompt offers enable; any other
        // tag offers disable.
        if(Integer.parseInt(gName.getTag().toString()) == android.R.drawable.btn_star_big_off){
            // The prompt text is built as the action word, "#", the current name and "?".
            dName = getString(R.string.enable)+ "#" + curname.getText() + "?";
        }else{
            dName = getString(R.string.disable)+ "#" + curname.getText() + "?";
        }
        alertDialog.setMessage(dName);

        alertDialog.setPositiveButton(getString(R.string.confirm_yes),
                new StatusConfirmListener(this, curname, gName));

        alertDialog.setNegativeButton(getString(R.string.confirm_no), new Bills2CancelListener(this));
        alertDialog.create().show();
    }

    public void btn_more(View v){

        LinearLayout vwParentRow = (LinearLayout) v.getParent().getParent();
        // The row's id view supplies the transaction id and its f8 view the status passed to
        // openEditor.
        TextView col3_txt = (TextView) vwParentRow.findViewById(R.id.id);
        TextView col2_txt = (TextView) vwParentRow.findViewById(R.id.f8);

        openEditor(col3_txt.getText().toString(), col2_txt.getText().toString());


    }

    public void btn_item_remove(View v){



        LinearLayout vwParentRow = (LinearLayout) v.getParent().getParent();
        TextView col3_txt = (TextView) vwParentRow.findViewById(R.id.id);
        TextView cName = (TextView) vwParentRow.findViewById(R.id.f1);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // The confirmation names the row by its id; Bills2DeleteListener receives the id view.
        String dName = getString(R.string.delete_msg) + "#" + col3_txt.getText() + "?";

        alertDialog.setMessage(dName);


        alertDialog.setPositiveButton(getString(R.string.confirm_yes),
                new Bills2DeleteListener(this, col3_txt));




        alertDialog.setNegativeButton(getString(R.string.confirm_no), new BillsDialogCancelListener(this));
        alertDialog.create().show();
    }

    public void sort_amount_click(View sender) {

        // Shares sort_status with sortByDate, so the two sorts alternate direction together.
        if (sort_status == 0) {
            sortByAmountAsc(items3);
            sort_status = 1;

        } else {
            sortByAmountDesc(items3);
            sort_status = 0;
        }

    }




    /**
     * Static accessors let the separate listener classes read and write this activity's date
     * fields. Each setter returns the value it stored.
     */
    static public int getYear(Bills2_ _this) {
        return _this.year;
    }
    static public int setYear(Bills2_ _this, int val) {
        return _this.year = val;
    }

    static public int getMonth(Bills2_ _this) {
        return _this.month;
    }

    static public int setMonth(Bills2_ _this, int val) {
        return _this.month = val;
    }

    static public int getDay(Bills2_ _this) {
        return _this.day;
    }


    static public int setDay(Bills2_ _this, int val) {
        return _this.day = val;
    }

    static public int setTrId(Bills2_ _this, int val) {
        return _this.trId = val;
    }

    static public void sortByDate(Bills2_ _this, View v) {
        // Static entry point that forwards to the instance method for a given activity.
        _this.sortByDate(v);
    }

    public final void sortByDate(View v){



        // 0 takes the sortByDateAsc branch and flips to 1; 1 takes sortByDateDesc and flips back
        // to 0.
        if(sort_status == 0){

            sortByDateAsc(items3);
            sort_status = 1;

        }else{
            sortByDateDesc(items3);
            sort_status = 0;
        }

    }

    public final void sortByAmountDesc(List<CustomerRecord> items){
        // Sorts the shared items3 list in place, largest amount first.
        Collections.sort(items3, new AmountDescComparator());

    }

    private class AmountDescComparator implements java.util.Comparator<CustomerRecord> {

        @Override
        public int compare(CustomerRecord left, CustomerRecord right) {
            // Commas are stripped before parsing, so "1,234.50" compares as 1234.5. An amount that
            // still is not numeric throws NumberFormatException.
            return Double.valueOf(right.getAmount().replaceAll(",", "")).compareTo(Double.valueOf(left.getAmount().replaceAll(",", "")));
        }
    }

    public final void sortByAmountAsc(List<CustomerRecord> items){
        // Sorts the shared items3 list in place, smallest amount first.
        Collections.sort(items3, new AmountAscComparator());


        }

    private class AmountAscComparator implements java.util.Comparator<CustomerRecord> {

        @Override
        public int compare(CustomerRecord left, CustomerRecord right) {
            // Same parsing as the descending comparator, with the operands swapped: "9.00" orders
            // before "1,000.00".
            return Double.valueOf(left.getAmount().replaceAll(",", "")).compareTo(Double.valueOf(right.getAmount().replaceAll(",", "")));
            }
        }



    public final void sortByDateAsc(List<CustomerRecord> items){
        // The DateAscComparator result is inverted by reverseOrder, so the final order is the
        // reverse of what that comparator alone gives.
        Collections.sort(items, Collections.reverseOrder(new DateAscComparator(this)));




    }
    public final void sortByDateDesc(List<CustomerRecord> items){
        // Likewise inverts DateDescComparator through reverseOrder.
        Collections.sort(items, Collections.reverseOrder(new DateDescComparator(this)));




    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = this.getMenuInflater();
        menuInflater.inflate(R.menu.menu_pagging, menu);
        // Of the screens sharing menu_pagging only this one prints its bills.
        menu.findItem(R.id.action_print_bills).setVisible(true);

        // Wires the action-bar search view to this activity's searchable info, hint text and
        // BillsSearchListener.
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new BillsSearchListener(this));
        return true;


    }

    public void onQueryChanged(String text) {

    }

    //**********************************************************************************************//
    //                                                                                               /
    //                                      START onBackPressed()                                   //
    //                                                                                               /
    //**********************************************************************************************//
    @Override
    public void onBackPressed() {

    // When screens sit below this one, the shared refresh flag is set before finishing, so any
    // instance of this class that resumes next sees it in onResume and recreates. As the task
    // root, it goes to the main screen instead.
    if(!isTaskRoot()){
	    Bill_edit.needsRefresh = true;
	    finish();
	}else{
        openMainScreen();
    }

            }


    //**********************************************************************************************//
    //                                                                                               /
    //                                      START DIALOG SCREEN                                      //
    //                                                                                               /
    //                                                                                               //
    //**********************************************************************************************//


    @Override
    public Dialog onCreateDialog(int id) {
        // Id 0 builds the from-date picker and id 4 the to-date picker, both seeded with the
        // stored year, month and day; any other id yields null.
        switch (id) {
            case 0:
                return new DatePickerDialog(this,
                        fromDateListener, year, month, day);
            case 4:
                return new DatePickerDialog(this,
                        toDateListener, year, month,day);
        }
        return null;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent aEvent) {
        // The back key is routed to onBackPressed and consumed, so the default back handling does
        // not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, aEvent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any item click re-sorts items3 by the descending date branch, whichever item was
        // clicked.
        sortByDateDesc(items3);

        onLoadingState(true);
    }

    public void showHelp(){

        android.support.v7.app.AlertDialog.Builder Popup = new android.support.v7.app.AlertDialog.Builder(this);
        WebView wv = new WebView(this);
        // JavaScript is enabled for the help page loaded from the app's bundled assets; page
        // navigation goes through DisplayItemWebClient.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.loadUrl("file:///android_asset/help.html");

        wv.setWebViewClient(new DisplayItemWebClient(this));

        Popup.setView(wv);

        Popup.setNegativeButton(
                getString(R.string.confirm_close),
                new HelpCloseListener(this));
        Popup.show();
    }

    public void help_btn(View sender){
        showHelp();
    }



    public void requestStoragePermission() {
        // Verify permissions
        int permission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // When permission is already granted nothing happens. Otherwise the system request is
        // raised with request code 112 and the call returns without waiting for the answer.
        if (permission == PackageManager.PERMISSION_GRANTED) {
            // We have permission to write storage
        } else {
            // We do not have permission to write storage.
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    112);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before recreate(), so the rebuild happens once; recreate re-runs
        // onCreate and with it the initial data load.
        if(Bill_edit.needsRefresh){
            Bill_edit.needsRefresh = false;
            Bill_edit.dataChanged = false;
            this.recreate();
        }


    }


    @Override
    public void onStop() {
        super.onStop();
    }
}
