/*
 * Shows a list of documents read from the local database, lets the user sort, filter, search by
 * date range, delete, print and export them, and starts editing of a single document. Rows come
 * from a support Loader (CustomerLoader) into items4 and are shown through a DataRowAdapter;
 * onLoadFinished and refreshAdapter push items4 into that adapter. The sort handlers reorder
 * items4 in place, and loadItems refills it straight from a database cursor. Reloading, printing
 * and exporting each show a progress dialog and then start a worker thread that is given this
 * activity. onCreate must build dbHelper before bindViews or any load runs, since both use it.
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
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseBooleanArray;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import info.zalmenia.inventory.R;
import unnamed.CategoryEditDialog;
import unnamed.CustomerLoader;
import unnamed.CustomerRecord;
import unnamed.DailyDateSetListener;
import unnamed.DailyDocActionModeCallback;
import unnamed.DailyDocItemClickListener;
import unnamed.DailyDocRefreshTask;
import unnamed.DailyDocReportClickListener;
import unnamed.DailyDocReportDialogListener;
import unnamed.DailyDocReportRunnable;
import unnamed.DailyDocReportWebViewClient;
import unnamed.DailyReportClickListener;
import unnamed.DailyReportClickListener2;
import unnamed.DataRowAdapter;
import unnamed.ColumnIndexHelper;
import unnamed.DatabaseHelper;
import unnamed.DeleteBillListener;
import unnamed.DeleteCancelListener5;
import unnamed.DocTypeClickListener;
import unnamed.ExportRunnable;
import unnamed.HelpCloseListener2;
import unnamed.ReloadRunnable2;
import unnamed.RemarksOrderA;
import unnamed.RemarksOrderB;
import unnamed.ReportDialogClickListener4;
import unnamed.ReportFilterClickListener;
import unnamed.ReportMessageHandler;
import unnamed.SearchCancelListener6;
import unnamed.SearchConfirmListener2;
import unnamed.SearchQueryListener15;
import unnamed.StartDateSetListener3;
import unnamed.StartEditActivityListener;
import unnamed.StatusCancelListener5;
import unnamed.StatusConfirmListener3;
import unnamed.TableStyles;

public class Daily_Doc_Report extends Menu_AppCompatActivity implements AdapterView.OnItemClickListener, LoaderManager.LoaderCallbacks<List<CustomerRecord>>, CategoryEditDialog.DialogListener {
    public ArrayAdapter<String> suggestionAdapter;
    public String groupId;
    public String groupName;
    public int year;
    public int month;
    public int day;
    /**
     * Filled by the loader callbacks and by loadItems, and reordered in place by the sort methods;
     * after onLoadFinished it is the very list the loader returned.
     */
    public int currentId;
    public DatabaseHelper dbHelper;
    public SQLiteDatabase database;

    public DataRowAdapter reportAdapter;
    public ImageButton actionButton = null;
    public AppCompatCheckBox selectAllCheckBox = null;
    /**
     * Positions mapped to checked flags; deleteSelected and handleLastSelected read it, so it must
     * be assigned before either runs.
     */
    public SparseBooleanArray checkedItems;
    public int pageIndex = 0;

    public static int instanceCounter = 0;
    public TextView emptyResultsView;
    /**
     * Read by updateFooterTotal when it is given a count of 1; loadItems sets it back to 0.
     */
    public double netBalance = 0;
    public double secondaryTotal= 0;

    public TextView partyLabel = null;
    public AutoCompleteTextView partyInput = null;

    public TextView paymentStatusLabel = null;
    public SwitchCompat cashSwitch = null;

    public int transactionType = 0;
    public ImageView iconView = null;
    public ListView listView = null;
    public Toolbar toolbar = null;
    public List<CustomerRecord> items4 = new ArrayList<CustomerRecord>();

    /**
     * Starts as month names, but loadSuggestions replaces it with the party ids that feed the
     * autocomplete.
     */
    public int counter=0;
    public String[] idList = {"January", "February", "March", "April",
            "May", "June", "July", "August", "September", "October",
            "November", "December" };

    public String[] monthNames = {"January", "February", "March", "April",
            "May", "June", "July", "August", "September", "October",
            "November", "December" };


    public SearchView searchView;
    public TextView footerSumView = null;
    public ImageView addAmountIcon=null;


    public TextView docNoHeader = null;
    public TextView dateHeader = null;
    public TextView docTypeHeader = null;

    /**
     * One toggle shared by the date, amount and remarks sorts: 0 means the next click sorts one
     * way, 1 the other, whichever column is clicked.
     */
    public int sortState = 0;

    /**
     * Holds the category name being edited between btn_cus_edit and onDialogConfirmed; an empty
     * value means there is nothing to rename.
     */
    public String pendingCategoryName = "";
    public Dialog progressDialog = null;
    public Handler messageHandler;

    public int printMode = 0;
    public String reportTitle = "";
    public Cursor currentCursor=null;

    /**
     * 0 loads every document; any other value makes loadItems pass fromFilter and toFilter to the
     * query.
     */
    public boolean searchActive=false;
    public int searchMode=0;
    /**
     * Both filters start as "%", and loadItems puts "%" back in place of an empty value.
     */
    public String fromFilter= "%";
    public String toFilter="%";
    public TextView fromDateView=null;
    public TextView toDateView=null;

    public Daily_Doc_Report() {
        // The message handler is created with the activity itself, so it exists before onCreate
        // and before any worker thread starts.
        this.messageHandler = new ReportMessageHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_listview_bill4_);
        // These static fields live on DatabaseHelper and are shared across instances, so they are
        // reset before this screen loads anything.
        DatabaseHelper.filterActive = false;
        DatabaseHelper.filterValue = "";
        this.setTitle(getString(R.string.doc_title2));
        // Find ListView to populate
        listView = (ListView) findViewById(R.id.list_items);
        emptyResultsView = (TextView) findViewById(R.id.emptyResults);
        listView.setEmptyView(emptyResultsView);
        emptyResultsView.setText(getString(R.string.wait));

        // dbHelper must exist before bindViews, because bindViews calls styleSortHeader on it.
        dbHelper = new DatabaseHelper(database, this);

        listView.setOnItemClickListener(new DailyDocItemClickListener(this));
        footerSumView = (TextView) findViewById(R.id.footer_sum);
        footerSumView.setVisibility(View.INVISIBLE);
        addAmountIcon = (ImageView) findViewById(R.id.img_add_amount);
        // Any exception here is swallowed; groupId and groupName stay null when the intent has no
        // g_id, and both are later passed to the loader and to Bill_edit.
        try {
            bindViews();
            //get group id from intent
            if ((getIntent().getStringExtra("g_id")) != null) {
                this.groupId = getIntent().getStringExtra("g_id");
                this.groupName= getIntent().getStringExtra("g_name");

            }
        } catch (Exception e) {}
        Calendar c = Calendar.getInstance();
        SimpleDateFormat formatter   = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        // Today's date becomes the starting value of both date pickers built in onCreateDialog;
        // the month is zero-based, as Calendar returns it.
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        this.handleRefreshFlag(true);
        // The load runs through the LoaderManager; onLoadFinished receives the rows later and
        // replaces the "wait" text.
        loadData();
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(new DailyDocActionModeCallback(this));

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Applies the rows of items_temp to items: type 1 adds each item's summed qty and weight, type
     * 2 subtracts them, and any other value changes nothing. Only items whose id appears in
     * items_temp are touched. Price becomes the average of that item's temp prices; for example,
     * qty 10 with temp rows of qty 3 at price 4 and qty 2 at price 6 gives, for type 1, qty 15 and
     * price 5.
     */
    public void updateStockFromTemp(int docType) {
             if (docType == 1) {
                dbHelper.executeSql("update items  set qty=qty+ (select sum(qty) from items_temp b where b.item_id=id)," +
                         "price= (select sum(b.price)/count(*) from items_temp b where b.item_id=id)," +
                         "weight=weight+ (select sum(b.weight) from items_temp b where b.item_id=id) " +
                         "where id in (select b.item_id from items_temp b)");

             } else if (docType==2){
                 dbHelper.executeSql("update items  set qty=qty- (select sum(qty) from items_temp b where b.item_id=id)," +
                         "price= (select sum(b.price)/count(*) from items_temp b where b.item_id=id)," +
                         "weight=weight- (select sum(b.weight) from items_temp b where b.item_id=id) " +
                         "where id in (select b.item_id from items_temp b)");
             }
    }
    /**
     * Called when a previously created loader has finished its load.
     *
     * @param loader The Loader that has finished.
     * @param data   The data generated by the Loader.
     */
    @Override
    public void onLoadFinished(Loader<List<CustomerRecord>> loader, List<CustomerRecord> data){
        // From here on an empty list means there are no results, so the placeholder text changes
        // from the wait message to the empty message.
        Log.d("trace_E_doc_rep=", FragmentStatePagerSupport_Main.timestamp() + "#" + groupId);
        if (listView != null && emptyResultsView != null) {
            listView.setEmptyView(emptyResultsView);
            emptyResultsView.setText(getString(R.string.empty_results));
        }
        bindViews();
        // The first finished load creates the adapter and attaches it to the list; later loads
        // hand the new list to the same adapter and recompute the search footer.
        this.items4 = data;
        if (reportAdapter == null) {
            reportAdapter = new DataRowAdapter(this, R.layout.data_det_row_bill4_, this.items4, 20, this.isMultiSelect(),1);
            reportAdapter.selectedPositions.clear();
            reportAdapter.notifyDataSetChanged();
            listView.setAdapter(reportAdapter);
        }
        else{
            reportAdapter.setItems(items4);
            dbHelper.updateSearchFooter(this,searchView,reportAdapter,footerSumView,0.0,2);
        }
    }

    /**
     * Asks which of two document types to create; each button's listener is given the clicked
     * view.
     */
    public void showDocTypeDialog(final View v) {
        android.app.AlertDialog.Builder dialogBuilder1 = new android.app.AlertDialog.Builder(this);
        dialogBuilder1.setMessage(getString(R.string.doc_type_title));
        dialogBuilder1.setPositiveButton(getString(R.string.doc_type_title_1), new StartEditActivityListener(Daily_Doc_Report.this, v));

        dialogBuilder1.setNeutralButton(getString(R.string.doc_type_title_2), new DailyDocReportDialogListener(Daily_Doc_Report.this, v));
        android.app.AlertDialog alert1 = dialogBuilder1.create();
        alert1.show();

    }

    /**
     * Does nothing until the first load has created the adapter; errors from the filter are
     * ignored.
     */
    public void filterList(String str) {
        try {
            if (reportAdapter != null)
                reportAdapter.getFilter().filter(str);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDialogConfirmed(DialogFragment dialog) {
        // Renames the category whose name matches pendingCategoryName to the text in field1. Both
        // values are quoted with sqlEscapeString, so a quote inside a name stays part of the
        // value. The pending name is cleared afterwards, so confirming again without a new edit
        // only reloads.
        try {
            if (!pendingCategoryName.equals("")) {
                EditText nameEdit = (EditText) dialog.getDialog().findViewById(R.id.field1);
                dbHelper.executeSql("update categ set name=" + DatabaseUtils.sqlEscapeString(nameEdit.getText().toString()) + " where name=" + DatabaseUtils.sqlEscapeString(pendingCategoryName));
            }
            pendingCategoryName="";
            reloadAsync();
        }catch (Exception e){Log.d("cat_update_error=", e.getMessage());}
    }

    public void handleRefreshFlag(boolean v){

    }
    public void add_btn(View v){
        showDocTypeDialog(v);

    }

    public void help_btn(View v){
        showHelp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search action's SearchView is kept in a field because onLoadFinished passes it to
        // updateSearchFooter.
        getMenuInflater().inflate(R.menu.menu_main3_doc, menu);
        MenuItem searchItem = menu.findItem(R.id.search);  // Get the MenuItem for the action item
        searchView = (SearchView) searchItem.getActionView();  // From the item get the ActionView

        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new SearchQueryListener15(this));

        return true;
    }

    private final class DateAscComparator implements Comparator < CustomerRecord > {
        /**
         * Orders by date parsed as dd-MM-yyyy, and equal dates by numeric id, so id "7" comes
         * before "12" where a plain string compare would put "12" first. An unparseable date makes
         * the pair compare as equal, while a non-numeric id throws NumberFormatException.
         */
        public int compare(final CustomerRecord item1, final CustomerRecord item2) {
            final SimpleDateFormat dateInputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            try {
                int dateCompare = dateInputFormat.parse(item1.getDate()).compareTo(dateInputFormat.parse(item2.getDate()));
                if (dateCompare == 0) {
                    dateCompare = (Integer.valueOf(item1.getId())).compareTo(Integer.valueOf(item2.getId()));
                }
                return dateCompare;
            } catch (ParseException e) {
                return 0;
            }
        }
    }

    private final class DateDescComparator implements Comparator < CustomerRecord > {
        /**
         * The same ordering as DateAscComparator with both keys reversed: later dates first, and
         * within a day the larger id first.
         */
        public int compare(final CustomerRecord item1, final CustomerRecord item2) {
            final SimpleDateFormat dateInputFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            try {
                final Date dateTime1 = dateInputFormat.parse(item1.getDate());
                int dateCompare = dateInputFormat.parse(item2.getDate()).compareTo(dateTime1);
                if (dateCompare == 0) {
                    dateCompare = (Integer.valueOf(item2.getId())).compareTo(Integer.valueOf(item1.getId()));
                }
                return dateCompare;
            } catch (ParseException e) {
                return 0;
            }
        }
    }

    private final class AmountAscComparator implements Comparator < CustomerRecord > {
        /**
         * Compares getId() as a number after removing commas, so "1,250" is read as 1250 and
         * placed after "980".
         */
        public int compare(final CustomerRecord item1, final CustomerRecord item2) {
            return Double.valueOf(item1.getId().replaceAll(",","")).compareTo(Double.valueOf(item2.getId().replaceAll(",","")));
        }
    }

    private final class AmountDescComparator implements Comparator < CustomerRecord > {
        public int compare(final CustomerRecord item1, final CustomerRecord item2) {
            return Double.valueOf(item2.getId().replaceAll(",","")).compareTo(Double.valueOf(item1.getId().replaceAll(",","")));
        }
    }

    /**
     * Each of these sorts items4 in place and leaves the adapter as it is.
     */
    private final void sortByDateAsc(List<CustomerRecord> data) {
        Collections.sort(items4,new DateAscComparator());
    }

    public final void sortByDateDesc(List<CustomerRecord> data) {
        Collections.sort(items4,new DateDescComparator());
    }

    private final void sortByAmountAsc(List<CustomerRecord> data) {
        Collections.sort(items4,new AmountAscComparator());
    }

    private final void sortByAmountDesc(List<CustomerRecord> data) {
        Collections.sort(items4,new AmountDescComparator());
    }

    /**
     * The remarks order is the reverse of RemarksOrderB (ascending) or RemarksOrderA (descending),
     * sorting the given list in place.
     */
    private final void sortByRemarksAsc(List<CustomerRecord> data) {
        Collections.sort(data,Collections.reverseOrder(new RemarksOrderB(this)));
    }

    private final void sortByRemarksDesc(List<CustomerRecord> data) {
        Collections.sort(data,Collections.reverseOrder(new RemarksOrderA(this)));
    }

    /**
     * Because sortState is shared, the direction depends on the last click on any column: after a
     * date click has set it to 1, the next amount click sorts descending.
     */
    public void sort_amount_click(View v){
        if (sortState==0) {
            this.sortByAmountAsc(this.items4);
            sortState=1;
        }else {
            this.sortByAmountDesc(this.items4);
            sortState=0;
        }
    }

    public void sort_remarks_click(View v){
        if (sortState==0) {
            this.sortByRemarksDesc(this.items4);
            sortState=1;
        }else {
            this.sortByRemarksAsc(this.items4);
            sortState=0;
        }
    }

    public void sortByDate(View v){
        if (sortState==0) {
            this.sortByDateAsc(this.items4);
            sortState=1;
        }else {
            this.sortByDateDesc(this.items4);
            sortState=0;
        }
    }

    /**
     * Adds up getF3() of every record with commas removed, so "1,200.50" and "-300" sum to 900.5.
     * A value that is not a number throws, and the caller catches it.
     */
    double sumAmounts(List<CustomerRecord> listAdapterRecords) {
        double   amtDouble = 0.0;
        Log.d("net_bal:", "" + listAdapterRecords.size());
        for (int i = 0; i < listAdapterRecords.size(); i++) {
            amtDouble = amtDouble + Double.parseDouble(listAdapterRecords.get(i).getF3().replaceAll(",",""));
        }
        return amtDouble;
    }

    /**
     * A count of 1 shows netBalance; any other count shows the sum of the rows the adapter is
     * currently displaying. The tot_radio2 label is used for totals of zero or more and tot_radio1
     * for negative ones. On any error the footer keeps its old text.
     */
    public void updateFooterTotal(int recCount){
        try{
            if (recCount==1){
                footerSumView.setText(((netBalance >= 0) ? this.getString(R.string.tot_radio2) : this.getString(R.string.tot_radio1)) + " " + dbHelper.formatAmount(String.valueOf(netBalance)));
            } else{
                double pageBal = this.sumAmounts(reportAdapter.displayedItems);
                footerSumView.setText(((pageBal >= 0) ? this.getString(R.string.tot_radio2) : this.getString(R.string.tot_radio1)) + " " + dbHelper.formatAmount(String.valueOf(pageBal)));
            }
        } catch (Exception e){}
    }

    /**
     * Same adapter setup as onLoadFinished, but without updating the footer; use it after items4
     * has been changed in place.
     */
    public void refreshAdapter(){
        bindViews();
        if (this.reportAdapter==null) {
            this.reportAdapter = new DataRowAdapter(this, R.layout.data_det_row_bill4_, items4, 20, this.isMultiSelect(),1);
            this.reportAdapter.selectedPositions.clear();
            this.reportAdapter.notifyDataSetChanged();
            this.listView.setAdapter(this.reportAdapter);
        } else {
            this.reportAdapter.setItems(items4);
        }
    }

    /**
     * Walks the checked entries from last to first, so removing an item from the adapter does not
     * shift the positions of entries still to be handled. Each checked row is dropped from the
     * adapter, and its transactions rows with bill_id -3 and a matching p_id are deleted. The
     * screen is then reloaded through refreshPartyType.
     */
    public void deleteSelected(){
        int len = this.checkedItems.size();
        CustomerRecord selItem=null;
        for (int i = len - 1; i >= 0; i--) {
            if (this.checkedItems.valueAt(i)) {
                selItem = this.reportAdapter.getItem(this.checkedItems.keyAt(i));
                this.reportAdapter.remove(selItem);
                dbHelper.executeSql("delete from transactions where p_id='" + selItem.getPaymentId() + "' and bill_id=-3");
            }
        }
        refreshPartyType();
        this.handleRefreshFlag(true);
    }

    // Only the last entry of the checked positions is looked at
    public void handleLastSelected(){
        // Requires at least one entry in checkedItems; with none, last is -1 and valueAt throws.
        int last = this.checkedItems.size() - 1;
        if (this.checkedItems.valueAt(last)) {
            CustomerRecord selItem = this.reportAdapter.getItem(this.checkedItems.keyAt(last));
            dbHelper.processRecord(selItem.getPaymentId(), selItem.getRecordType(), this);
        }
    }

    protected boolean isMultiSelect() {
        return false;
    }

    /**
     * Runs again after each load, so the headers pick up the current sortState styling and get
     * fresh click listeners; dbHelper must already exist.
     */
    void bindViews(){
        TextView cId=null;
        TextView cName=null;
        TextView cSum=null;
        ImageView iconView=null;

        docNoHeader = (TextView) findViewById(R.id.f1);
        dateHeader = (TextView) findViewById(R.id.f2);
        TextView cSumHeader = (TextView) findViewById(R.id.f3);
        TextView cRemarksHeader = (TextView) findViewById(R.id.f4);
        docTypeHeader = (TextView) findViewById(R.id.f5);
        cId = (TextView) findViewById(R.id.f6);
        cName = (TextView) findViewById(R.id.f7);
        cSum = (TextView) findViewById(R.id.f8);
        iconView = (ImageView) findViewById(R.id.more);

        docNoHeader.setText(getString(R.string.doc_no));
        dateHeader.setText(getString(R.string.date2));
        cSumHeader.setText(getString(R.string.total_sum));
        cRemarksHeader.setText(getString(R.string.doc_remarks));
        docTypeHeader.setText(getString(R.string.doc_type));

        TableStyles.Styler.applyTo(this, docNoHeader);
        TableStyles.Styler.applyTo(this, dateHeader);
        TableStyles.Styler.applyTo(this, cSumHeader);
        TableStyles.Styler.applyTo(this, cRemarksHeader);

        dbHelper.styleSortHeader(this,docNoHeader,sortState);
        dbHelper.styleSortHeader(this,dateHeader,sortState);
        dbHelper.styleSortHeader(this, docTypeHeader, sortState);
        docNoHeader.setOnClickListener(new DailyReportClickListener(this));
        dateHeader.setOnClickListener(new DailyReportClickListener2(this));
        docTypeHeader.setOnClickListener(new DocTypeClickListener(this));
    }

    public void no_result_btn(View v){
        // Returns to the unfiltered query before reloading.
        searchMode=0;
        this.reloadAsync();
    }

    public void btn_add(View v) {
        add_btn(v);
    }

    /**
     * The button sits two levels below the row's LinearLayout; the row's id and f1 texts are
     * passed on to open that document.
     */
    public void btn_more(View v) {
        LinearLayout parentLay = (LinearLayout) (((View) v.getParent())).getParent();
        TextView idField = parentLay.findViewById(R.id.id);
        TextView status = parentLay.findViewById(R.id.f8);
        dbHelper.openDocument(idField.getText().toString(), ((TextView) parentLay.findViewById(R.id.f1)).getText().toString(), this);
    }

    public void btn_update_status(View v) {
        // The star image's tag holds a drawable resource id as text. When it equals the off star,
        // the prompt offers to enable; otherwise it offers to disable. A tag that is not numeric
        // makes parseInt throw.
        LinearLayout parentLay = (LinearLayout) (((View) v.getParent())).getParent();
        ImageView statusField = parentLay.findViewById(R.id.page_enable);
        TextView idField = parentLay.findViewById(R.id.page_name);
        android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(this);
        if ((Integer.parseInt((statusField.getTag().toString()))) == android.R.drawable.btn_star_big_off) {
            builder1.setMessage(getString(R.string.enable) + '#' + idField.getText() + "?");
        } else {
            builder1.setMessage(getString(R.string.disable) + '#' + idField.getText() + "?");
        }
        builder1.setPositiveButton(
                getString(R.string.confirm_yes),
                new StatusConfirmListener3(this, idField, statusField));
        builder1.setNegativeButton(
                getString(R.string.confirm_no),
                new StatusCancelListener5(this));
        android.app.AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Always reloads, but touches partyLabel and the suggestions only when transactionType is 1 or
     * 2; with the default 0 it only reloads.
     */
    public void refreshPartyType(){
        reloadAsync();
        if (transactionType == 2) {
            partyLabel.setText(getString(R.string.supp));
            loadSuggestions();
        } else if (transactionType == 1) {
            partyLabel.setText(getString(R.string.cus));
            loadSuggestions();
        }
    }

    public void btn_item_remove(View v){
        LinearLayout parentLay = (LinearLayout) (((View) v.getParent())).getParent();
        TextView idField = parentLay.findViewById(R.id.id);
        TextView nameField = parentLay.findViewById(R.id.f1);
        android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(this);
        // The prompt shows the row id; the yes listener gets both the id and f1 views to carry out
        // the delete.
        builder1.setMessage(getString(R.string.delete_msg)+"#"+idField.getText()+"?");
        builder1.setPositiveButton(
                getString(R.string.confirm_yes),
                new DeleteBillListener(this, idField,nameField));
        builder1.setNegativeButton(
                getString(R.string.confirm_no),
                new DeleteCancelListener5(this));
        android.app.AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Each call with true builds and shows a new dialog and keeps only that one in progressDialog.
     * A call with false dismisses just that dialog, so every show should be paired with exactly
     * one hide. Errors are ignored.
     */
    public void showProgress(boolean show) {
        Log.d("mProgress=", "....start..." + show);
        try {

            android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(this);
            LayoutInflater layoutInflater = getLayoutInflater();
            View inflaterView = layoutInflater.inflate(R.layout.progress, null);
            builder1.setView(inflaterView);
            if (show) {
                progressDialog = builder1.create();
                progressDialog.show();
            } else {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The progress dialog stays up until something calls showProgress(false), since these methods
     * never hide it themselves; the same holds for the print methods and startExport.
     */
    public void reloadAsync(){
        showProgress(true);
        new Thread(new ReloadRunnable2(this)).start();
    }

    public void printReportAsync(){
        showProgress(true);
        new Thread(new DailyDocReportRunnable(this)).start();
    }

    public void printBillsAsync(){
        showProgress(true);
        new Thread(new DailyDocRefreshTask(this)).start();
    }

    public void btn_cus_edit(View v) {
        LinearLayout parentLay = (LinearLayout) (((View) v.getParent())).getParent();
        TextView pageTitle = parentLay.findViewById(R.id.page_name);
        DialogFragment dialog = CategoryEditDialog.newInstance(pageTitle.getText().toString());
        // Saved so onDialogConfirmed knows which category row to rename once the dialog is
        // confirmed.
        pendingCategoryName=pageTitle.getText().toString();
        dialog.show(getFragmentManager(), "Category");

    }

    public void btn_cus_add(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
        this.handleRefreshFlag(true);
    }

    /**
     * Passes the document id, transaction type, status and group to Bill_edit, then finishes this
     * activity, so going back from the editor does not return to this instance.
     */
    public void openBillEdit(String id, String status) {
        Log.d("edit_inputs=", (id+":"+status));
        Intent intent = new Intent(this, Bill_edit.class);
        intent.putExtra("TR_ID", id);
        intent.putExtra("TR_TYPE", String.valueOf(transactionType));
        intent.putExtra("tran_status", String.valueOf(status));
        intent.putExtra("g_id",groupId);
        intent.putExtra("g_name",groupName);
        startActivity(intent);
        finish();
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Id 0 opens the start-date picker and id 4 the end-date picker, both set to the date
        // taken in onCreate; any other id gets no dialog.
        switch (id) {
            case 0:
                // create a new DatePickerDialog with values you want to show
                return new DatePickerDialog(this, startDateListener, year, month, day);
            case 4:
                return new DatePickerDialog(this, endDateListener, year, month, day);
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Loader<List<CustomerRecord>> onCreateLoader(int i, Bundle bundle) {
        Log.d("trace_S_doc_rep=", FragmentStatePagerSupport_Main.timestamp() + "#" + groupId);
        // The loader captures groupId, transactionType and the current date filters when it is
        // created, so later changes to them need a new loader, as loadData makes.
        return new CustomerLoader(this, groupId,transactionType, dbHelper,fromFilter,toFilter,11);
    }

    @Override
    public void onLoaderReset(Loader<List<CustomerRecord>> loader) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static flag is cleared before reloading, so a single change in Bill_edit triggers
        // just one reload here.
        if (Bill_edit.dataChanged == true) {
            Bill_edit.dataChanged = false;
            loadData();
        }
    }

    public void loadItems(){
        Cursor c=null;

        // With searchMode 0 both filters are "%". Otherwise an empty filter is replaced by "%" and
        // written back to the field, so the next loader sees the same values.
        if(searchMode==0) {
            c = dbHelper.queryDocuments("%", "%", -1, -1, "");
        } else{
            fromFilter =fromFilter.isEmpty() ? "%" : fromFilter ;
            toFilter =toFilter.isEmpty() ? "%" : toFilter ;
            c = dbHelper.queryDocuments(fromFilter, toFilter, -1, -1, "");
        }
        Log.d("Cursor_cnt=",String.valueOf(c.getCount()));
        netBalance = 0.0;
        secondaryTotal = 0.0;
        // The list is cleared and refilled from the cursor; after a load this is the loader's own
        // list. The amount is stored as text from getDouble, so 1250 becomes "1250.0", and one
        // field joins doc_type and cash_name with "-".
        items4.clear();
        ColumnIndexHelper colInd  = new ColumnIndexHelper();
        while (c.moveToNext()) {
            items4.add(new CustomerRecord(c.getString(colInd.getColumnIndex(c, "_id")), c.getString(colInd.getColumnIndex(c, "p_ref_no")),
                    c.getString(colInd.getColumnIndex(c, "p_date")), "" + c.getDouble(colInd.getColumnIndex(c, "p_amount")), c.getString(colInd.getColumnIndex(c, "p_remarks")),
                    c.getString(colInd.getColumnIndex(c, "doc_type")) + "-" + c.getString(colInd.getColumnIndex(c, "cash_name")),
                    c.getString(colInd.getColumnIndex(c, "curr_name")),c.getString(colInd.getColumnIndex(c, "doc_type")),
                    "" + c.getDouble(colInd.getColumnIndex(c, "p_amount")),c.getString(colInd.getColumnIndex(c, "cash_name")),
                    c.getString(colInd.getColumnIndex(c, "curr_name"))));
        }
        c.close();
    }

    void loadData() {
        // A loader id taken from the current milliseconds starts a fresh load each time
        int c = Calendar.getInstance().get(Calendar.MILLISECOND);
        getSupportLoaderManager().initLoader(c, null, this).forceLoad();
    }

    public void loadSuggestions() {
        // The label follows the cash switch, and the same switch state selects which party ids are
        // queried.
        if (cashSwitch.isChecked()) {
            paymentStatusLabel.setText(getString(R.string.bill_cash));
        } else {
            paymentStatusLabel.setText(getString(R.string.bill_post));
        }
        Cursor c = dbHelper.queryPartyIds(cashSwitch.isChecked(), this.transactionType);
        int i = 0;
        // The array is sized to the cursor count, so an empty result leaves an empty suggestion
        // list.
        idList = new String[c.getCount()];
        if (c.moveToFirst()) {
            do {
                int columnIndex = c.getColumnIndex("_id");
                String itemString = c.getString(columnIndex);
                //Add item to list
                idList[i] = itemString;
                i++;
            } while (c.moveToNext());
        }
        c.close();
        suggestionAdapter = new ArrayAdapter<String>
                (this, android.R.layout.simple_dropdown_item_1line, idList);
        // Suggestions start appearing after a single typed character.
        partyInput.setThreshold(1);
        partyInput.setAdapter(suggestionAdapter);
    }

    public void startExport(View v) {
        showProgress(true);
        new Thread(new ExportRunnable(this, v)).start();

    }

    /**
     * Only asks when the permission is missing. The request returns at once, so callers go on to
     * print without waiting for the user's answer; the result arrives under code 112.
     */
    public void requestStoragePermission(){
        final int PERMISSION_REQUEST_CODE = 112;
        int permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // permission is not granted, simply request it
            String[] PERMISSIONS_STORAGE = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
            ActivityCompat.requestPermissions(this,
                    PERMISSIONS_STORAGE,
                    PERMISSION_REQUEST_CODE
            );
        }
    }

    public void showHelp() {
        // Loads the help page from the app's assets into a WebView with JavaScript enabled, and
        // shows it in a dialog with a close button.
        android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
        WebView myWebView = new WebView(this);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.loadUrl("file:///android_asset/help.html");
        myWebView.setWebViewClient(new DailyDocReportWebViewClient(this));
        dialogBuilder.setView(myWebView);
        dialogBuilder.setNegativeButton(this.getString(R.string.confirm_close), new HelpCloseListener2(this));
        dialogBuilder.show();
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly; onKeyDown below routes the back key here and consumes
        // it.
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showAdvancedSearch(){
        try {
            // Resetting the mode first means a cancelled or failed dialog leaves the list
            // unfiltered.
            searchMode = 0;
//Creating the instance of AlertDialog builder
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
//Getting the layout inflater to inflate the view in an alert dialog
            LayoutInflater inflater = getLayoutInflater();
//inflating the view with the custom layout we created
            View dialogView = inflater.inflate(R.layout.content_report_input3, null);
            builder.setView(dialogView);
            fromDateView = (TextView) dialogView.findViewById(R.id.f_date);
            toDateView = (TextView) dialogView.findViewById(R.id.t_date);
            fromDateView.setOnClickListener(new ReportDialogClickListener4(this));
            toDateView.setOnClickListener(new DailyDocReportClickListener(this));
            builder.setPositiveButton(
                    this.getString(R.string.btn_search),
                    new SearchConfirmListener2(this));
            builder.setNegativeButton(
                    this.getString(R.string.btn_cancel),
                    new SearchCancelListener6(this));
            final android.support.v7.app.AlertDialog dialog = builder.create();
            dialog.show();

//Setting the positive button of the dialog
            Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positive.setOnClickListener(new ReportFilterClickListener(this, dialog));

        } catch (Exception e) {
            Log.d("adv_search_error=", e.getMessage());
        }
    }

    /**
     * Field initialisers run during construction, so both listeners exist before onCreateDialog
     * can need them.
     */
    private DatePickerDialog.OnDateSetListener startDateListener = new StartDateSetListener3(this);
    private DatePickerDialog.OnDateSetListener endDateListener = new DailyDateSetListener(this);

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId()==android.R.id.home) {
            finish();
            return true;
        }

        if (item.getItemId()==R.id.adv_search){
            showAdvancedSearch();
            return true;
        }

        if (item.getItemId()==R.id.print){
            requestStoragePermission();
            // The current title is saved as reportTitle before the worker thread starts, for both
            // print actions.
            this.reportTitle = this.getTitle().toString();
            printReportAsync();
            return true;
        }

        if (item.getItemId()==R.id.action_print_bills){
            requestStoragePermission();
            this.reportTitle = this.getTitle().toString();
            printBillsAsync();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
