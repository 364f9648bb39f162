/*
 * Shows the chart of accounts as a list and lets the user add or edit accounts, rename categories,
 * toggle a row's status, search by a date range, print and open help. Account rows come from
 * DatabaseHelper cursors and become CustomerRecord objects, which are shown through
 * InventoryListAdapter in the ListView. A reload goes through refreshAccounts, which shows a
 * progress dialog and starts a background thread whose runnable is given this activity. The public
 * fields (record list, adapters, date parts, dialog views) are shared state that separate listener
 * classes receive this activity to reach. The static accessors at the end serve the same purpose.
 * showEditAccountDialog sets Bill_edit.needsRefresh, and onResume then recreates the screen.
 */
package info.zalmenia.inventory.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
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
import java.util.List;
import java.util.Locale;

import info.zalmenia.inventory.R;
import unnamed.AccountTreeClickListener3;
import unnamed.AccountTreeDialogListener;
import unnamed.AccountTreeRefresher;
import unnamed.AccountTreeSearchListener;
import unnamed.AccountSaveClickListener;
import unnamed.AppFont;
import unnamed.CategoryEditDialog;
import unnamed.ColumnIndexHelper;
import unnamed.CustomerRecord;
import unnamed.DatabaseHelper;
import unnamed.DatePickListener;
import unnamed.DatePickerListener3;
import unnamed.DismissClickListener3;
import unnamed.EditCancelListener;
import unnamed.FromDateClickListener7;
import unnamed.HelpWebViewClient5;
import unnamed.InventoryListAdapter;
import unnamed.ItemClickListener5;
import unnamed.ParentPickerListener;
import unnamed.ParentSelectedListener;
import unnamed.SearchCancelListener7;
import unnamed.SearchConfirmListener3;
import unnamed.SearchListener;
import unnamed.SendZeroMessageRunnable;
import unnamed.StatusConfirmListener6;
import unnamed.ToDateClickListener10;
import unnamed.TreeHandler;
import unnamed.TypeCheckedListener;

/**
 * Account Tree Main Activity
 * Quản lý chart of accounts (hệ thống tài khoản)
 */
public class Account_Tree_Main extends Menu_AppCompatActivity implements CategoryEditDialog.DialogListener, AdapterView.OnItemClickListener {

    /**
     * Top-level accounts loaded by loadAccounts, which keeps only rows under parent "0".
     * bindTreeAdapter passes this list to the adapter constructor.
     */
    public List<CustomerRecord> accounts = new ArrayList<CustomerRecord>();

    public InventoryListAdapter treeAdapter;
    public ListView listView = null;
    public AppCompatCheckBox checkBox = null;
    public TextView summaryText = null;
    public TextView labelText = null;
    public TextView nameText = null;
    public Toolbar toolbar = null;
    /**
     * Indexed the same way as Calendar.MONTH, which starts at 0, so month 0 gives "January" and
     * month 11 gives "December".
     */
    public String[] monthNames = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};

    /**
     * showAdvancedSearchDialog and no_result_btn reset dateFilter to 0. onCreate sets year, month
     * and day to today, with month 0-based as Calendar returns it. onCreateDialog uses them as the
     * first date shown in its pickers.
     */
    public int dateFilter = 0, year, month, day;
    public int selectedIndex = 0;

    /**
     * Sent as the TR_TYPE extra by openEditBill. Nothing in this class changes it from 0.
     */
    public int transactionType = 0;

    /**
     * onCreate reads accountName and accountId from the g_name and g_id intent extras, and
     * openEditBill passes them on. Both stay null when the intent has no g_id.
     */
    public String accountName;
    public String accountId;
    public String reportTitle = "";

    // Database
    public DatabaseHelper repository;
    public SQLiteDatabase database;

    public AutoCompleteTextView autoCompleteInput = null;

    /**
     * btn_cus_edit sets this to the category name being renamed before the dialog opens, and
     * onDialogConfirmed clears it. An empty value means there is nothing to rename.
     */
    public String editingName = "";
    public Cursor cursor = null;

    public SwitchCompat accountTypeSwitch = null;
    public SwitchCompat optionSwitch = null;

    public ArrayAdapter<String> accountAdapter;
    public ArrayAdapter<String> parentAdapter;

    public TextView fromDateText = null;
    public TextView toDateText = null;

    public int viewMode = 0;
    public boolean loaded = false;
    public String fromFilter = "%";
    public String toFilter = "%";


    @Override
    public void onDialogConfirmed(DialogFragment dialog) {
        // Rename the edited category
        try {
            // With no pending name the update is skipped, but the list is still reloaded below.
            if (!editingName.equals("")) {
                Dialog dialogObj = dialog.getDialog();
                EditText fieldEdit = (EditText) dialogObj.findViewById(R.id.field1);
                // Escape single quotes so the names cannot break out of the SQL literals
                String newName = fieldEdit.getText().toString().replace("'", "''");
                String oldName = editingName.replace("'", "''");
                // After doubling quotes, a new name Bob's is written into the SQL as 'Bob''s'.
                repository.executeSql("update categ set name='" + newName + "' where name='" + oldName + "'");
            }
            editingName = "";
            // Reload runs after every confirmation, whether or not a row was updated.
            refreshAccounts();
        } catch (Exception e) {
            Log.d("cat_update_error=", e.getMessage());
        }
    }

    public String[] monthNamesAlt = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};


    /**
     * onCreateDialog uses this as the date-set listener for dialog id 0.
     */
    public DatePickerDialog.OnDateSetListener fromDateStartListener = new DatePickListener(this);

    /**
     * onCreateDialog uses this as the date-set listener for dialog id 4.
     */
    public DatePickerDialog.OnDateSetListener fromDateEndListener = new DatePickerListener3(this);

    public ImageButton imageButton = null;

    public ImageView addAmountIcon = null;
    public ImageView headerIcon = null;
    public int count = 0;
    /**
     * loadAccounts sets both totals back to zero at the start of each reload.
     */
    public double totalDebit = 0, totalCredit = 0;

    /**
     * Filter accounts based on search query
     */
    public void filterAccounts(String query) {
        // Calls the adapter's Filter, which Android runs asynchronously, so the list changes after
        // this returns. bindTreeAdapter must have run first, otherwise treeAdapter is null and
        // this throws NullPointerException.
        treeAdapter.getFilter().filter(query);
    }

    /**
     * Show dialog to add/edit account
     * Allows user to create new child accounts or edit existing ones
     *
     * @param accountId   Account ID (0 for new, existing ID for edit)
     * @param accountName Account name
     * @param parentName  Parent account name
     * @param typeName    Account type name
     */
    public void showEditAccountDialog(final String accountId, String accountName, String parentName, String typeName) {
        try {
            // Set before the dialog is built, so the next onResume recreates this activity and
            // reloads the tree.
            Bill_edit.needsRefresh = true;

            // Build dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_customer5, null);
            builder.setView(dialogView);

            EditText accountNameInput = (EditText) dialogView.findViewById(R.id.account_name);
            accountTypeSwitch = (SwitchCompat) dialogView.findViewById(R.id.account_type);
            AutoCompleteTextView parentInput = (AutoCompleteTextView) dialogView.findViewById(R.id.account_parent);
            ImageView parentIcon = (ImageView) dialogView.findViewById(R.id.img_cus_type);

            // Apply styling
            repository.styleInput(this, accountNameInput);
            repository.styleAutoCompleteInput(this, parentInput);

            // Load existing values
            accountNameInput.setText(accountName);
            accountTypeSwitch.setText(typeName);
            parentInput.setText(parentName);

            // Set account type switch from the type code
            int typeCode = repository.typeIdOf(typeName);
            // Type code 1 leaves the switch unchecked. Any other code, including whatever typeIdOf
            // returns for an unknown name, checks it.
            if (typeCode == 1) {
                accountTypeSwitch.setChecked(false);
            } else {
                accountTypeSwitch.setChecked(true);
            }

            accountTypeSwitch.setOnCheckedChangeListener(new TypeCheckedListener(this));

            // Setup autocomplete adapters
            String[] parentNames = repository.getParentNames();
            // Two adapters are built, but only accountAdapter is attached to the parent field.
            // accountAdapter is also exposed through getAccountAdapter.
            parentAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, parentNames);
            String[] accountNames = repository.getAccountNames();
            accountAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, accountNames);
            parentInput.setAdapter(accountAdapter);

            parentIcon.setOnClickListener(new ParentPickerListener(this, parentInput));
            parentInput.setOnItemClickListener(new ParentSelectedListener(this, parentInput));

            // Disable type switch for existing accounts (prevent changing type)
            if (!accountId.equals("0")) {
                accountTypeSwitch.setEnabled(false);
                // Hide parent selector for type 1
                if (repository.typeIdOf(typeName) == 1) {
                    // INVISIBLE hides the field but keeps its space in the layout, unlike GONE.
                    parentInput.setVisibility(View.INVISIBLE);
                }
            }

            accountNameInput.requestFocus();

            // Build and show dialog
            builder.setPositiveButton(getString(R.string.resourceID_OK), new AccountTreeDialogListener(this));
            builder.setNegativeButton(getString(R.string.resourceID_Cancel), new EditCancelListener(this));

            final AlertDialog dialog = builder.create();
            Window window = dialog.getWindow();
            // Asks for the keyboard to open with the dialog, since the name field has focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.show();

            // getButton returns the button only after show(). A click listener set here replaces
            // AlertDialog's default handling, so the dialog no longer closes by itself on OK. The
            // listener gets the dialog, both inputs and the accountId.
            Button saveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            saveButton.setOnClickListener(new AccountSaveClickListener(this, accountNameInput, parentInput, accountId, dialog));

        } catch (Exception e) {
            Log.d("edit_cus_error=", e.getMessage());
            e.printStackTrace();
        }
    }

    public void setBusy(final boolean busy) {
    }

    public Dialog mProgress = null;

    /**
     * Show progress dialog
     */
    public void showProgress(boolean b) {
        // Each call builds a fresh builder. Only the true branch uses it.
        Log.d("mProgress=", "....start..." + b);
        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.progress, null);
        dialogBuilder.setView(dialogView);
        if (b) {
            // The new dialog replaces any earlier reference held in mProgress. A later call with
            // false dismisses only the dialog stored last.
            mProgress = dialogBuilder.create();

            mProgress.show();
        } else {
            if (mProgress != null) mProgress.dismiss();
        }
    }

    public void btn_cus_add(View view) {

    }

    /*Edit the row's category name*/
    public void btn_cus_edit(View view) {


        // The button sits two levels inside the row's LinearLayout, and the row's views are looked
        // up from there. Any other nesting throws ClassCastException.
        View parentView = (View) view.getParent();
        LinearLayout linearLayout2 = (LinearLayout) parentView.getParent();

        TextView nameText = (TextView) linearLayout2.findViewById(R.id.page_name);
        DialogFragment newFragment = CategoryEditDialog.newInstance(nameText.getText().toString());
        // Stored so onDialogConfirmed knows which row to update once the new name is entered.
        editingName = nameText.getText().toString();
        newFragment.show(getFragmentManager(), "Category");
    }

    /*More detail */
    public void btn_more(View view) {

        View parentView = (View) view.getParent();
        LinearLayout linearLayout2 = (LinearLayout) parentView.getParent();

        // The row's hidden id and its f8 status text become the TR_ID and tran_status extras in
        // openEditBill.
        TextView recordId = (TextView) linearLayout2.findViewById(R.id.id);
        TextView status = (TextView) linearLayout2.findViewById(R.id.f8);

        openEditBill(recordId.getText().toString(), status.getText().toString());
    }


    /**
     * Update customer status
     **/
    public void btn_update_status(View view) {

        View parentView = (View) view.getParent();
        LinearLayout linearLayout2 = (LinearLayout) parentView.getParent();

        ImageView recordId = (ImageView) linearLayout2.findViewById(R.id.page_enable);
        TextView page_name = (TextView) linearLayout2.findViewById(R.id.page_name);

        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(this);
        // The icon's tag holds a drawable resource id as text. The star-off icon asks to enable
        // and any other asks to disable. For a row named Cash the message reads as the enable
        // string followed by "#Cash?". A null tag throws NullPointerException and a non-numeric
        // tag throws NumberFormatException.
        if (Integer.parseInt(recordId.getTag().toString()) == android.R.drawable.btn_star_big_off) {
            alertDialog.setMessage(getString(R.string.enable) + "#" + page_name.getText() + "?");
        } else {
            alertDialog.setMessage(getString(R.string.disable) + "#" + page_name.getText() + "?");
        }
        alertDialog.setPositiveButton(getString(R.string.confirm_yes), new StatusConfirmListener6(this, page_name, recordId));
        alertDialog.setNegativeButton(getString(R.string.confirm_no), new AccountTreeClickListener3(this));
        final android.app.AlertDialog alert = alertDialog.create();
        alert.show();
    }


    public void showAdvancedSearchDialog() {

        try {
            // Each opening of the search dialog starts from no date filter.
            dateFilter = 0;
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Account_Tree_Main.this);
            LayoutInflater inflater = this.getLayoutInflater();
            int dialogLayoutId = R.layout.content_report_input3;

            View dialogView = inflater.inflate(dialogLayoutId, null);
            dialogBuilder.setView(dialogView);

            fromDateText = (TextView) dialogView.findViewById(R.id.f_date);
            toDateText = (TextView) dialogView.findViewById(R.id.t_date);

            fromDateText.setOnClickListener(new FromDateClickListener7(this));
            toDateText.setOnClickListener(new ToDateClickListener10(this));

            dialogBuilder.setPositiveButton(getString(R.string.btn_search), new SearchListener(this));
            dialogBuilder.setNegativeButton(getString(R.string.btn_cancel), new SearchCancelListener7(this));

            final AlertDialog alert = dialogBuilder.create();

            alert.show();
            // Same pattern as the account dialog: the button is re-bound after show(), so
            // SearchConfirmListener3 decides when the dialog closes and receives it for that.
            Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(new SearchConfirmListener3(this, alert));
        } catch (Exception e) {
            Log.d("adv_search_error=", e.getMessage());
        }
    }

    // Request storage permission at runtime
    public void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous, and 112 is the request code returned with the user's
            // answer.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    112);
        }
    }

    /** Bind tree layout */
    public void bindTreeAdapter() {
        bindLabels();

        // isExpanded() is always false here. The other constants are passed to the adapter as they
        // are.
        treeAdapter = new InventoryListAdapter(this, R.layout.data_det_row_rep6_, accounts, 4, isExpanded(), 1);
        // Clears the new adapter's selection before it is attached, so no row starts selected.
        treeAdapter.selectedPositions.clear();
        treeAdapter.notifyDataSetChanged();
        listView.setAdapter(treeAdapter);
    }

    /**
     * Built with this activity during instance setup, on the thread that creates the activity.
     */
    public Handler handler = new TreeHandler(Account_Tree_Main.this);

    public void no_result_btn(View v) {
        // Clears the date filter and reloads the whole tree.
        dateFilter = 0;
        refreshAccounts();

    }

    public void amount_add_btn(View v) {
        add_btn(v);
    }

    public void openEditBill(String v, String status) {

        Log.d("edit_inputs=", v + ":" + status);
        Intent editIntent = new Intent(this, Bill_edit.class);
        editIntent.putExtra("TR_ID", v);
        editIntent.putExtra("TR_TYPE", String.valueOf(transactionType));
        editIntent.putExtra("tran_status", String.valueOf(status));
        editIntent.putExtra("g_id", accountId);
        editIntent.putExtra("g_name", accountName);
        startActivity(editIntent);
        // Finishing after the start removes this screen from the back stack. Returning from
        // Bill_edit does not come back to this instance.
        finish();

    }

    public void add_btn(View v) {
        // "0" marks a new account, and the default type name is looked up with the same id.
        showEditAccountDialog("0", "", "", repository.getAccTypeName("0"));


    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        setBusy(true);
    }

    /**
     * Fills the shared static DatabaseHelper.recordList with every row of getAccountsCursor,
     * clearing it first. loadAccounts fills only top-level rows into accounts. Each listed column
     * must exist, since getColumnIndex gives -1 for a missing name and getString then throws. An
     * empty cursor skips the loop because isAfterLast is already true.
     */
    public void loadAccountsFromDb() {
        Log.d("trace_S_Cus_List_Acct=", FragmentStatePagerSupport_Main.timestamp());
        Cursor cursor = repository.getAccountsCursor();
        // Populate list
        DatabaseHelper.recordList.clear();

        new ColumnIndexHelper();
        // The loop below uses isAfterLast rather than moveToFirst's return value, so it also stops
        // correctly on an empty result.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            CustomerRecord record = new CustomerRecord(

                    cursor.getString(cursor.getColumnIndex("_id")),
                    cursor.getString(cursor.getColumnIndex("name")),
                    cursor.getString(cursor.getColumnIndex("t_name")),
                    cursor.getString(cursor.getColumnIndex("cnt")),
                    cursor.getString(cursor.getColumnIndex("parent_id")),
                    cursor.getString(cursor.getColumnIndex("p_name")),
                    cursor.getString(cursor.getColumnIndex("p")),
                    cursor.getString(cursor.getColumnIndex("cus_id")),
                    ""
            );
            DatabaseHelper.recordList.add(record);
            cursor.moveToNext();
        }
        cursor.close();
        Log.d("trace_E_Cus_List_Acct=", FragmentStatePagerSupport_Main.timestamp());
    }

    public void loadAccounts() {
        // Asks only for accounts whose parent is "0", the roots of the tree.
        Cursor cursor = repository.getAccountsByParent("0");

        Log.d("Cursor_cnt=", String.valueOf(cursor.getCount()));

        totalDebit = 0;
        totalCredit = 0;

        // Cleared so a reload replaces the previous rows instead of appending duplicates.
        accounts.clear();

        // Add account
        cursor.moveToFirst();


        while (!cursor.isAfterLast()) {

            CustomerRecord record = new CustomerRecord(
                    cursor.getString(cursor.getColumnIndex("_id")),
                    cursor.getString(cursor.getColumnIndex("name")),
                    cursor.getString(cursor.getColumnIndex("t_name")),
                    cursor.getString(cursor.getColumnIndex("cnt")),
                    cursor.getString(cursor.getColumnIndex("parent_id")),
                    cursor.getString(cursor.getColumnIndex("p_name")),
                    cursor.getString(cursor.getColumnIndex("p")),
                    cursor.getString(cursor.getColumnIndex("cus_id")),
                    "");
            accounts.add(record);
            cursor.moveToNext();

        }
        cursor.close();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_listview_bill6_);
        setTitle(getString(R.string.account_tree));

        // Initialize ListView with empty view
        listView = (ListView) findViewById(R.id.list_items);
        TextView emptyResults = (TextView) findViewById(R.id.emptyResults);
        listView.setEmptyView(emptyResults);

        // Initialize database helper
        repository = new DatabaseHelper(database, this);

        // Set item click listener
        listView.setOnItemClickListener(new ItemClickListener5(this));

        // UI elements
        addAmountIcon = (ImageView) findViewById(R.id.img_add_amount);
        // A failure in bindLabels or in reading the extras is swallowed, leaving accountId and
        // accountName null.
        try {
            bindLabels();
            if (getIntent().getStringExtra("g_id") != null) {
                accountId = getIntent().getStringExtra("g_id");
                accountName = getIntent().getStringExtra("g_name");
            }
        } catch (Exception e) {

        }

        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        // Initialize calendar fields to current date
        Calendar calendar = Calendar.getInstance();
        // Today's date seeds the pickers. month is 0-based, so for example March is 2.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        setBusy(true);

        // Load accounts in background
        refreshAccounts();

        loadAccountsFromDb();

        // Set keyboard behavior
        Window window = this.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public void refreshAccounts() {
        // Show progress and reload in a background thread
        showProgress(true);
        // The runnable receives this activity and runs on a new thread while the progress dialog
        // shows.
        Runnable r = new SendZeroMessageRunnable(this);
        new Thread(r).start();
    }

    /**
     * Sets the header cells f1 to f3 to the account name, type and count titles and applies the
     * app font to those three.
     */
    public void bindLabels() {
        TextView code = (TextView) this.findViewById(R.id.f1);
        TextView name = (TextView) this.findViewById(R.id.f2);
        TextView recCount = (TextView) this.findViewById(R.id.f3);
        TextView f4 = (TextView) this.findViewById(R.id.f4);
        TextView f5 = (TextView) this.findViewById(R.id.f5);
        TextView f6 = (TextView) this.findViewById(R.id.f6);
        TextView f7 = (TextView) this.findViewById(R.id.f7);
        TextView status = (TextView) this.findViewById(R.id.f8);
        ImageView more = (ImageView) this.findViewById(R.id.more);

        code.setText(getString(R.string.account_name));
        name.setText(getString(R.string.account_type));
        recCount.setText(getString(R.string.cus_cnt));

        AppFont.Styler.applyTo(this, code);
        AppFont.Styler.applyTo(this, name);
        AppFont.Styler.applyTo(this, recCount);
    }

    public void help_btn(View v) {
        showHelpDialog();

    }

    /**
     * Display Help Dialog
     **/
    public void showHelpDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        WebView wv = new WebView(this);
        // For JavaScript support:
        wv.getSettings().setJavaScriptEnabled(true);
        // Loads the help page bundled in the app's assets, with JavaScript enabled above.
        wv.loadUrl("file:///android_asset/help.html");
        wv.setWebViewClient(new HelpWebViewClient5(this));
        builder.setView(wv);
        builder.setNegativeButton(getString(R.string.confirm_close), new DismissClickListener3(this));
        builder.show();
    }

    /**
     * Constant false, passed into every InventoryListAdapter that bindTreeAdapter creates.
     */
    public boolean isExpanded() {
        return false;
    }


    public void printReport() {

        // Progress shows first, then AccountTreeRefresher runs on its own thread with this
        // activity.
        showProgress(true);
        new Thread(new AccountTreeRefresher(this)).start();

    }


    @Override
    public void onBackPressed() {
        // Back always closes this screen. onKeyDown sends the back key here and returns true so it
        // is not handled again.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before recreate(). The new instance's onResume then sees false and
        // does not recreate again, which would otherwise loop.
        if (Bill_edit.needsRefresh) {
            Bill_edit.needsRefresh = false;
            this.recreate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main3_group_general2, menu);
        // The cast assumes the menu's search item uses the support SearchView as its action view,
        // otherwise it throws ClassCastException.
        SearchView menuItem = (SearchView) menu.findItem(R.id.search).getActionView();

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchableInfo info = searchManager.getSearchableInfo(this.getComponentName());

        menuItem.setSearchableInfo(info);
        menuItem.setQueryHint(getString(R.string.search_hint));
        // Query text changes go to AccountTreeSearchListener, which is given this activity.
        menuItem.setOnQueryTextListener(new AccountTreeSearchListener(this));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar's up arrow closes the screen, the same as back.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        if (id == R.id.adv_search) {

            showAdvancedSearchDialog();
            return true;
        }
        if (id == R.id.print) {
            requestStoragePermission();
            // The activity title is captured as the report title before the print thread starts.
            reportTitle = getTitle().toString();
            printReport();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public Dialog onCreateDialog(int id) {
        // Only ids 0 and 4 produce a dialog, both opening on the stored year, month and day. Any
        // other id returns null, so no dialog is built.
        switch (id) {

            case 0:
                return new DatePickerDialog(this, fromDateStartListener, year, month, day);
            case 4:
                return new DatePickerDialog(this, fromDateEndListener, year, month, day);

        }
        return null;
    }

    public void resetIndex(int index) {
    }

    // ============================================================================
    // Static accessors for fields of this activity
    // ============================================================================

    // Sets selectedIndex
    public static int setSelectedIndex(Account_Tree_Main activity, int index) {
        // Each setter stores the value and returns it, so a caller can use it inside an
        // expression. For example, setMonth(a, 11) stores 11 (December) and yields 11.
        activity.selectedIndex = index;
        return index;
    }

    // Returns the account name adapter
    public static ArrayAdapter getAccountAdapter(Account_Tree_Main activity) {
        // Returns the adapter built in showEditAccountDialog, or null if that dialog has not been
        // opened yet.
        return activity.accountAdapter;
    }

    // Date fields (year, month, day)
    public static int getYear(Account_Tree_Main activity) {
        // Reads the picker date parts. Before any setter runs they hold the values from onCreate.
        return activity.year;
    }

    public static int setYear(Account_Tree_Main activity, int year) {
        activity.year = year;
        return year;
    }

    public static int getMonth(Account_Tree_Main activity) {
        return activity.month;
    }

    public static int setMonth(Account_Tree_Main activity, int month) {
        activity.month = month;
        return month;
    }

    public static int getDay(Account_Tree_Main activity) {
        return activity.day;
    }

    public static int setDay(Account_Tree_Main activity, int day) {
        activity.day = day;
        return day;
    }

}
