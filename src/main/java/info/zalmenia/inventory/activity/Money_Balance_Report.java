/*
 * Shows a balance report of accounts as a list with a net-balance footer, and reloads it after
 * searches, category edits and returns from the bill editor. startLoad shows a progress dialog and
 * runs LedgerLoadTask on a new thread. loadLedger fills ledgerEntries and total_bal from
 * dbHelper.queryBalances, and bindAdapter puts those rows into an ItemListAdapter2 and writes the
 * footer. The search dialog, the date pickers and the other listener objects change state through
 * the public fields and the static accessors, then trigger a new load. Bill_edit.needsRefresh is a
 * shared flag: btn_add sets it, and onResume recreates the activity when it is set.
 */
package info.zalmenia.inventory.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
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

import info.zalmenia.inventory.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.AppFont;
import unnamed.CategoryEditDialog;
import unnamed.DatabaseHelper;
import unnamed.DeleteCancelListener6;
import unnamed.DeleteConfirmListener11;
import unnamed.FromDateClickListener11;
import unnamed.FromDateSetListener;
import unnamed.HelpCloseListener4;
import unnamed.HelpWebViewClient8;
import unnamed.ItemListAdapter2;
import unnamed.LedgerLoadTask;
import unnamed.MoneyBalanceDialogListener;
import unnamed.MoneyBalanceReportRunnable;
import unnamed.ReportDialogClickListener;
import unnamed.ReportRow3;
import unnamed.SearchCancelListener;
import unnamed.SearchQueryListener3;
import unnamed.ShowDialogClickListener8;
import unnamed.StatusUpdateCancelListener;
import unnamed.StatusUpdateConfirmListener;
import unnamed.ToDateSetListener2;
import unnamed.UiUpdateHandler;

public class Money_Balance_Report extends Menu_AppCompatActivity implements AdapterView.OnItemClickListener, CategoryEditDialog.DialogListener {
    /**
     * total_bal is the negated sum of every loaded f2 amount, rebuilt from zero on each loadLedger
     * call; total_debit is reset there too.
     */
    public int cnt_ = 0;
    public ItemListAdapter2 reportAdapter;
    public double total_bal = 0,total_debit=0;
    public TextView partyLabel = null;
    public AutoCompleteTextView partyInput = null;
    public TextView paymentLabel = null;
    public SwitchCompat cashSwitch = null;
    /**
     * Sent to Bill_edit as TR_TYPE and checked by updatePartyType, where 1 means customers and 2
     * means suppliers.
     */
    public int transactionType = 0;
    public ImageView headerImage= null;
    public ListView itemList = null;
    public Toolbar toolbar = null;
    public List<ReportRow3> ledgerEntries=new ArrayList<>();
    public ImageButton actionButton = null;
    public AppCompatCheckBox checkBox = null;
    public int sortOrder = 0;
    public String[] partyIds = new String[]{"January","February","March","April","May","June","July","August","September","October","November","December"};
    public String[] monthNames = {"January","February","March","April","May","June","July","August","September","October","November","December"};
    public TextView footerSum = null;
    public ImageView addImage = null;
    /**
     * Holds the name of the category being renamed; empty means no rename is pending, and
     * onDialogConfirmed then only reloads.
     */
    public String editingCategory = "";
    public Dialog progressDialog = null;
    public Handler uiHandler = new UiUpdateHandler(this);
    public String reportTitle = "";

    public Cursor cursor = null;
    public boolean dataLoaded=false;
    public DatabaseHelper dbHelper;
    public int searchType = 0;
    public ArrayAdapter<String> suggestionAdapter;
    public SQLiteDatabase database;
    /**
     * "%" for either bound means that side of the date range is open; loadLedger turns an empty
     * value back into "%".
     */
    public String fromDate = "%", toDate = "%";
    public TextView fromDateView = null, toDateView = null;
    public DatePickerDialog.OnDateSetListener fromDateListener = new FromDateSetListener(this);
    public DatePickerDialog.OnDateSetListener toDateListener = new ToDateSetListener2(this);
    /**
     * Each static accessor below returns the value it stored, so a listener can set a field and
     * use the value in one expression.
     */
    public int pageIndex;
    public String groupId;
    public String groupName;
    public int year;
    public int month;
    public int dayOfMonth;

    // Accessors used by the listener classes
    public static int setPageIndex(Money_Balance_Report report, int pageIndex) {
        report.pageIndex = pageIndex;
        return pageIndex;
    }

    public static void refreshParty(Money_Balance_Report report) {
        report.updatePartyType();
    }

    public static int getYear(Money_Balance_Report report) {
        return report.year;
    }

    public static int setYear(Money_Balance_Report report, int year) {
        report.year = year;
        return year;
    }

    public static int getMonth(Money_Balance_Report report) {
        return report.month;
    }

    public static int setMonth(Money_Balance_Report report, int month) {
        report.month = month;
        return month;
    }

    public static int getDay(Money_Balance_Report report) {
        return report.dayOfMonth;
    }

    public static int setDay(Money_Balance_Report report, int dayOfMonth) {
        report.dayOfMonth = dayOfMonth;
        return dayOfMonth;
    }

    /**
     * Adds debit minus credit for every row after removing thousands commas. For example, rows
     * ("1,250.00", "0") and ("0", "200") give 1250 - 200 = 1050. A value that does not parse
     * throws NumberFormatException to the caller.
     */
    public double computeNetBalance(List<ReportRow3> entries) {
        Log.d("net_bal:",entries.size()+"");

        double total = 0;
        for (int i = 0; i < entries.size();i++)
            total = total + (Double.parseDouble(entries.get(i).getDebit().replaceAll(",","")) - Double.parseDouble(entries.get(i).getCredit().replaceAll(",","")));
        return total;
    }

    /**
     * Type 1 shows the stored total_bal of every loaded row. Any other type recomputes from the
     * adapter's displayedItems, so the footer follows the current filter. Any exception, such as a
     * parse failure, leaves the footer text as it was.
     */
    public void updateFooter(int type) {
        try {
            double value = type == 1 ? this.total_bal : computeNetBalance(this.reportAdapter.displayedItems);
            if (type == 1) {
                this.footerSum.setText(getString(R.string.net_hdr) + " " + this.dbHelper.formatAmount(String.valueOf(value)));

            } else {
                this.footerSum.setText(getString(R.string.net_hdr) + " " + this.dbHelper.formatAmount(String.valueOf(value)));

            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDialogConfirmed(DialogFragment dialog) {
        try {
            // An empty editingCategory means the dialog was not opened by btn_cus_edit, so no
            // rename is written.
            if (!this.editingCategory.equals("")) {
                EditText name = (EditText)dialog.getDialog().findViewById(R.id.field1);
                // Single quotes are doubled so they stay inside the SQL string literals
                this.dbHelper.execute("update categ set name='" + name.getText().toString().replace("'", "''") + "' where name='" + this.editingCategory.replace("'", "''") + "'");
            }
            // This is cleared only after a successful update; if the update throws, the catch
            // block skips the clear and the pending name stays set.
            this.editingCategory = "";
            startLoad();
        } catch (Exception ex) {
            Log.d("cat_update_error=", ex.getMessage());
        }
    }

    public void filterItems(String query) {

        this.reportAdapter.getFilter().filter(query);
    }

    public void setLoading(boolean loading) {
    }

    public void add_btn(View v) {
        dbHelper.openAddEntry(this,groupId,groupName);
    }

    /**
     * Mode 1 adds the summed qty and weight from items_temp to each matching item, and mode 2
     * subtracts them. Both modes set price to the average items_temp price for that item. The
     * where clause limits the update to ids found in items_temp, so the subqueries never run for
     * items with no temp rows. Any other mode does nothing.
     */
    public void updateItemStock(int addExisting) {
        if (addExisting == 1) {
            this.dbHelper.execute("update items  set qty=qty+ (select sum(qty) from items_temp b where b.item_id=id),price= (select sum(b.price)/count(*) from items_temp b where b.item_id=id),weight=weight+ (select sum(b.weight) from items_temp b where b.item_id=id) where id in (select b.item_id from items_temp b)");
        } else if (addExisting == 2) {
            this.dbHelper.execute("update items  set qty=qty- (select sum(qty) from items_temp b where b.item_id=id),price= (select sum(b.price)/count(*) from items_temp b where b.item_id=id),weight=weight- (select sum(b.weight) from items_temp b where b.item_id=id) where id in (select b.item_id from items_temp b)");
        }
    }

    /**
     * true creates a new dialog from the progress layout and keeps it in progressDialog; false
     * dismisses whichever dialog was stored last, if any.
     */
    public void showProgress(boolean yes){
        Log.d("mProgress=","....start..."+yes);
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        LayoutInflater inflater=getLayoutInflater();
        builder.setView(inflater.inflate(R.layout.progress,null));
        if(yes)
        {
            this.progressDialog = builder.create();
            this.progressDialog.show();
        }
        else
        {
            if(this.progressDialog!=null)
                this.progressDialog.dismiss();
        }
    }

    public void btn_add(View v) {
        // Setting the flag makes this screen recreate itself in onResume when the user comes back
        // to it.
        Bill_edit.needsRefresh = true;
        dbHelper.openAddEntry(this, groupId, groupName);
        finish();
    }

    public void btn_cus_add(View v) {
    }

    public void btn_cus_edit(View v) {
        // The label is found through the button's grandparent row. Its text is stored so
        // onDialogConfirmed knows which name to replace.
        TextView categoryLabel = (TextView) ((LinearLayout) v.getParent().getParent()).findViewById(R.id.page_name);
        DialogFragment newFragment = CategoryEditDialog.newInstance(categoryLabel.getText().toString());
        this.editingCategory = categoryLabel.getText().toString();
        newFragment.show(getFragmentManager(), "Category");
    }

    public void btn_item_remove(View v) {
        LinearLayout row = (LinearLayout) v.getParent().getParent();
        TextView itemId = row.findViewById(R.id.id);
        TextView itemName = row.findViewById(R.id.f1);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.delete_msg) + "#" + itemId.getText() + "?");
        // The listeners receive the row's id and name views; the delete and cancel actions take
        // place in them.
        builder.setPositiveButton(getString(R.string.confirm_yes), new DeleteConfirmListener11(this, itemId, itemName));
        builder.setNegativeButton(getString(R.string.confirm_no), new DeleteCancelListener6(this));
        builder.create().show();
    }

    public void btn_more(View v) {
        LinearLayout row = (LinearLayout) v.getParent().getParent();
        TextView entryId = row.findViewById(R.id.id);

        TextView status = row.findViewById(R.id.f8);
        // The f8 text of the row is passed on as the entry status; openEditBill then finishes this
        // activity.
        openEditBill( entryId.getText().toString(),status.getText().toString());
    }

    public void btn_update_status(View v) {
        LinearLayout row = (LinearLayout) v.getParent().getParent();
        ImageView activeIcon = row.findViewById(R.id.page_enable);
        TextView fField1 = row.findViewById(R.id.page_name);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        StringBuilder stringBuilder = new StringBuilder();
        // The icon's tag holds the drawable id it currently shows; the off star asks to enable,
        // and any other tag asks to disable.
        stringBuilder.append(Integer.parseInt(activeIcon.getTag().toString()) == android.R.drawable.btn_star_big_off ? getString(R.string.enable) : getString(R.string.disable));
        stringBuilder.append("#");
        stringBuilder.append(fField1.getText());
        stringBuilder.append("?");
        builder.setMessage(stringBuilder.toString());
        builder.setPositiveButton(getString(R.string.confirm_yes), new StatusUpdateConfirmListener(this, fField1, activeIcon));
        builder.setNegativeButton(getString(R.string.confirm_no), new StatusUpdateCancelListener(this));
        builder.create().show();
    }

    public void showAdvancedSearch() {
        try {
            // The search type is reset here, so cancelling the dialog leaves a later reload
            // unfiltered unless a listener changes it.
            this.searchType = 0;
            android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);

            View _view = getLayoutInflater().inflate(R.layout.content_report_input3, null);
            alertDialogBuilder.setView(_view);

            this.fromDateView = (TextView) _view.findViewById(R.id.f_date);
            this.toDateView = (TextView) _view.findViewById(R.id.t_date);
            // Only the to-date field is visible, so the dialog sets just the upper bound.
            this.fromDateView.setVisibility(View.GONE);
            this.fromDateView.setOnClickListener(new FromDateClickListener11(this));
            this.toDateView.setOnClickListener(new ShowDialogClickListener8(this));
            alertDialogBuilder.setPositiveButton(getString(R.string.btn_search), new MoneyBalanceDialogListener(this));
            alertDialogBuilder.setNegativeButton(getString(R.string.btn_cancel), new SearchCancelListener(this));
            android.support.v7.app.AlertDialog _alertDialogBuilder = alertDialogBuilder.create();
            _alertDialogBuilder.show();
            // getButton gives a button only once the dialog is shown. Replacing its click listener
            // takes over from the builder's handler, so a tap no longer closes the dialog
            // automatically.
            Button okButton = _alertDialogBuilder.getButton(DialogInterface.BUTTON_POSITIVE);
            okButton.setOnClickListener(new ReportDialogClickListener(this, _alertDialogBuilder));
        } catch (Exception e) {
            Log.d("adv_search_error=", e.getMessage());
        }
    }

    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.data_listview_bill6);
        setTitle(getIntent().getStringExtra("title_"));
        this.itemList = (ListView) findViewById(R.id.list_items);
        TextView txtEmptyResults = (TextView) findViewById(R.id.emptyResults);
        this.itemList.setEmptyView(txtEmptyResults);
       // The helper is created before bindHeaderViews, which reads the debit and credit titles
       // from it.
       dbHelper = new DatabaseHelper(database,this);
        this.footerSum = (TextView) findViewById(R.id.footer_sum);
        this.addImage = (ImageView) findViewById(R.id.img_add_amount);
        this.addImage.setVisibility(View.GONE);
        try {
            bindHeaderViews();
            // Group id and name are optional extras; when present they are passed on to
            // openAddEntry and to Bill_edit.
            if(getIntent().getStringExtra("g_id")!=null) {
                groupId = getIntent().getStringExtra("g_id");
                groupName = getIntent().getStringExtra("g_name");
                setTitle(getIntent().getStringExtra("title_"));
            }
        } catch (Exception ignored) {
        }

        final Calendar c = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        // Today's date seeds both date pickers built in onCreateDialog.
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        setLoading(true);
        startLoad();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
    @Override
    public Dialog onCreateDialog(int id) {
        // Dialog id 0 opens the from-date picker and id 4 the to-date picker, both starting at the
        // stored year, month and day; any other id gives no dialog.
        switch (id) {
            case 0:
               return new DatePickerDialog(this, this.fromDateListener, this.year, this.month, this.dayOfMonth);
            case 4:
                return new DatePickerDialog(this, this.toDateListener, this.year, this.month, this.dayOfMonth);
            
            default:
                return null;
        }
    }
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main3_group_general, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(((SearchManager) getSystemService(SEARCH_SERVICE)).getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));
        // Text typed into the toolbar search is handled by SearchQueryListener3.
        searchView.setOnQueryTextListener(new SearchQueryListener3(this));
        return true;
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemId) {
        setLoading(true);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key but the one matched here goes to the superclass; that one key finishes the
        // activity through onBackPressed.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }
        onBackPressed();
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 16908332) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.adv_search) {
            showAdvancedSearch();
            return true;
        }
        if (item.getItemId() == R.id.print) {
            requestStoragePermission();
            // The current title is saved as reportTitle before the print thread starts.
            this.reportTitle = getTitle().toString();
            startPrint();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onResume() {
        super.onResume();
        // The flag is cleared before recreate, so the new instance does not recreate again. That
        // new instance starts with dataLoaded false, so it prepares the balances again.
        if (Bill_edit.needsRefresh) {
            Bill_edit.needsRefresh = false;
            recreate();
        }
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

    public void requestStoragePermission() {
        // A result of 0 is PackageManager.PERMISSION_GRANTED; only without it is the request
        // shown.
        boolean granted = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        if (!granted) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 112);
        }
    }

    public void bindAdapter(){
        bindHeaderViews();
        // The adapter wraps the same ledgerEntries list that loadLedger fills. The footer here
        // uses the unfiltered total_bal with a " : " separator.
        this.reportAdapter = new ItemListAdapter2(this, R.layout.data_det_row_rep6_, ledgerEntries, 4, isSortable(),1);
        this.reportAdapter.selectedPositions.clear();
        this.reportAdapter.notifyDataSetChanged();
        this.itemList.setAdapter(this.reportAdapter);
        this.footerSum.setText(getString(R.string.net_hdr)+ " : " + this.dbHelper.formatAmount(String.valueOf(this.total_bal)));
    }

    public void openEditBill(String trid,String stat) {
        Log.d("edit_inputs=",trid+":"+stat);
        Intent intent = new Intent(this, Bill_edit.class);
        intent.putExtra("TR_ID", trid);
        intent.putExtra("TR_TYPE", String.valueOf(this.transactionType));
        intent.putExtra("tran_status", String.valueOf(stat));
        intent.putExtra("g_id",groupId);
        intent.putExtra("g_name",groupName);
        startActivity(intent);
        finish();
    }

    public void loadLedger(){
        // prepareBalances runs only on the first load of this activity instance; later searches
        // only query again.
        if(!this.dataLoaded){
            this.dataLoaded=true;
            dbHelper.prepareBalances();
        }
        Cursor cursor;
        // Search type 0 queries with both bounds open. Otherwise blank bounds are turned into "%"
        // before the query, so a cleared date field does not filter.
        if (this.searchType == 0) {
            cursor = this.dbHelper.queryBalances("%", "%");
        } else {
            this.fromDate = this.fromDate.isEmpty() ? "%" : this.fromDate;
            this.toDate = this.toDate.isEmpty() ? "%" : this.toDate;
            cursor = this.dbHelper.queryBalances(this.fromDate, this.toDate);
        }

        Log.d("Cursor_cnt=", String.valueOf(cursor.getCount()));
        this.total_bal = 0;
        this.total_debit = 0;
        this.ledgerEntries.clear();
        // On an empty cursor isAfterLast is already true, so no rows are added and both totals
        // stay 0.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            this.total_bal= this.total_bal -1*cursor.getDouble((cursor.getColumnIndex("f2")));
            double amount=cursor.getDouble((cursor.getColumnIndex("f2")));
            // The amount's sign picks the column. For f2 = -300, the third argument gets the
            // formatted 300, the fourth gets "0", and total_bal rises by 300. For f2 = 0 the
            // fourth argument gets the formatted zero.
            this.ledgerEntries.add(new ReportRow3(cursor.getString(cursor.getColumnIndex("_id")), cursor.getString(cursor.getColumnIndex("f1")), amount<0?this.dbHelper.formatAmount(String.valueOf(Math.abs(amount))):"0", amount>=0?this.dbHelper.formatAmount(String.valueOf(Math.abs(amount))):"0", "","","", "", ""));
            cursor.moveToNext();
        }
        cursor.close();
    }

    public void loadPartyIds() {
        // partyLabel, cashSwitch, paymentLabel and partyInput must be bound before this runs.
        this.paymentLabel.setText(this.cashSwitch.isChecked() ? getString(R.string.bill_cash) : getString(R.string.bill_post));
        Cursor cursor = this.dbHelper.queryParties(this.cashSwitch.isChecked(), this.transactionType);
        int i = 0;
        // The array is rebuilt to exactly the cursor's row count, replacing its previous contents.
        this.partyIds = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            do {
                String partyId = cursor.getString(cursor.getColumnIndex("_id"));
                this.partyIds[i] = partyId;
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        this.suggestionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, this.partyIds);
        // With threshold 1, suggestions appear after the first typed character.
        this.partyInput.setThreshold(1);
        this.partyInput.setAdapter(this.suggestionAdapter);
    }

    public void startLoad(){
        // The progress dialog is shown on the calling thread before the worker starts, so it is
        // already up when loading begins.
        showProgress(true);

        Thread bl=new Thread(new LedgerLoadTask(this));
        bl.start();
    }

    public void help_btn(View view){
        showHelp();
    };

    public boolean isSortable() {
        return false;
    }

    public void bindHeaderViews() {

        TextView fField1 = (TextView) findViewById(R.id.f1);
        TextView fField2 = (TextView) findViewById(R.id.f2);
        TextView fField3 = (TextView) findViewById(R.id.f3);
        TextView fField4 = (TextView) findViewById(R.id.f4);
        TextView fField5 = (TextView) findViewById(R.id.f5);
        TextView fField6 = (TextView) findViewById(R.id.f6);
        TextView fField7 = (TextView) findViewById(R.id.f7);
        TextView fField8 = (TextView) findViewById(R.id.f8);
        ImageView imgMore = (ImageView) findViewById(R.id.more);

        fField1.setText(getString(R.string.account));
        // The debit and credit column titles come from the helper, and the account title from
        // resources.
        fField2.setText(dbHelper.getDebitTitle());
        fField3.setText(dbHelper.getCreditTitle());
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, fField1);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, fField2);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, fField3);
    }

    public void startPrint(){
        // Like startLoad, this shows progress first and then runs MoneyBalanceReportRunnable on a
        // new thread.
        showProgress(true);

        Thread bl=new Thread(new MoneyBalanceReportRunnable(this));
        bl.start();
    }



    public void showHelp() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        WebView web_view = new WebView(this);
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.loadUrl("file:///android_asset/help.html");
        web_view.setWebViewClient(new HelpWebViewClient8(this));
        builder.setView(web_view);
        builder.setNegativeButton(getString(R.string.confirm_close), new HelpCloseListener4(this));
        builder.show();
    }


    public final void updatePartyType() {
        // The reload starts before the type check, so it happens even for types other than 1 and
        // 2. Those types return without changing the label or the suggestions.
        startLoad();
        if (this.transactionType == 2) {
            this.partyLabel.setText(getString(R.string.supp));
        }else if(this.transactionType == 1){
            this.partyLabel.setText(getString(R.string.cus));
        } else {
            return;
        }
        loadPartyIds();
    }

    public void no_result_btn(View v) {
        // The no-results button goes back to an unfiltered search and reloads.
        this.searchType = 0;
        startLoad();
    }

    public void onBackPressed() {
        finish();
    }

}
