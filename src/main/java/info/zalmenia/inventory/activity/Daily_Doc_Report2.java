/*
 * Activity that lists one group's documents in a RecyclerView, fed by a TransViewModel paged list
 * and also by an items5 list built from DatabaseHelper cursors, which the header sort actions
 * reorder in place. onCreate builds the helper, the adapter and the view model, then calls
 * loadDocuments. The fields filterFrom and filterTo hold the date range and are forced back to "%"
 * while advancedSearchOn is 0; the view-model refresh, the loader and loadRows all read them. Row
 * buttons read sibling views two parents up and open confirm dialogs, the edit screen or the
 * category rename dialog, whose result reaches onDialogConfirmed through editingCategory. The
 * static Bill_edit.needsRefresh flag makes onResume recreate the screen on return.
 */
package info.zalmenia.inventory.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager;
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
import android.widget.TextView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.model.TransViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.ReportRefreshRunnable;
import unnamed.SortRunnable;
import unnamed.HelpWebViewClient;
import unnamed.HelpCloseClickListener;
import unnamed.DocTypeFirstClickListener;
import unnamed.DocTypeSecondClickListener;
import unnamed.FromDateClickListener;
import unnamed.DocumentListAdapter;
import unnamed.ToDateClickListener;
import unnamed.DailyReportDialogListener;
import unnamed.CancelDialogListener;
import unnamed.DialogConfirmClickListener;
import unnamed.DailyDocReport2QueryListener;
import unnamed.FromDateSetListener;
import unnamed.DailyReport2DateListener;
import android.arch.lifecycle.ViewModelProvider;
import unnamed.DailyReport2ClickListener;
import unnamed.DatabaseHelper;
import unnamed.CategoryEditDialog;
import unnamed.AppFont;
import unnamed.ReportClickListener3;
import unnamed.ReportClickListener4;
import unnamed.RemarksAscComparator;
import unnamed.RemarksDescComparator;
import unnamed.StatusConfirmClickListener;
import unnamed.DailyDocReport2DialogListener;
import unnamed.DocDeleteConfirmListener;
import unnamed.CustomerRecord;
import unnamed.DailyDocReportNoOpListener;
import unnamed.CustomerLoader;
import unnamed.DocumentListObserver;
import unnamed.ReportMessageHandler4;

/**
 * Implements the category dialog's confirm callback, list clicks and loader callbacks for
 * CustomerRecord lists, so this activity is the single receiver for all three.
 */
public class Daily_Doc_Report2 extends Menu_AppCompatActivity implements AdapterView.OnItemClickListener, CategoryEditDialog.DialogListener,
        LoaderManager.LoaderCallbacks<List<CustomerRecord>>
        {
    public int year, month, day;
    /**
     * Ids handed to onCreateDialog: 0 opens the from-date picker and 4 opens the to-date picker.
     */
    private static final int DIALOG_ID = 0,DIALOG_ID_1=4;
    public SQLiteDatabase db;
    public int count = 0;
    /**
     * Running totals that loadRows resets to 0 before each rebuild.
     */
    public double count1 = 0,count2 = 0;
    public TextView typeLabel = null;
    public AutoCompleteTextView nameInput = null;
    public DatabaseHelper helper;
    public ArrayAdapter<String> suggestionAdapter;
    public TextView paymentLabel = null;
    public SwitchCompat cashSwitch = null;
    /**
     * Selects the party kind: 2 shows the supplier label and 1 the customer label in
     * updatePartyLabel; it is also passed to the loader, to the doc-id query and to the edit
     * screen as TR_TYPE.
     */
    public int partyType = 0;
    public ImageView imageView = null;
    public RecyclerView recyclerView = null;
    public Toolbar toolbar = null;
    /**
     * Working list filled by loadRows and reordered in place by the sort methods.
     */
    public List<CustomerRecord> items5 = new ArrayList<>();
    public DocumentListAdapter adapter7;
    public ImageButton imageButton = null;
    public AppCompatCheckBox checkBox = null;
    public TextView titleView;
    public int pageCount = 0;
    /**
     * Starts out holding month names, but loadSuggestions replaces the whole array with the _id
     * values from the doc-id query.
     */
    public String[] docIds = {"January", "February", "March", "April", "May", "June", "July","August","September","October","November","December"};
    public String[] monthNames = { "January", "February", "March", "April", "May", "June", "July","August","September","October","November","December" };

    public TextView footerSum = null;
    public ImageView addAmountImage = null;
    public TextView docNoHeader = null;
    public TextView dateHeader = null;
    public TextView docTypeHeader = null;
    /**
     * One toggle shared by the amount, remarks and date sorts. After an amount sort sets it to 1,
     * the next date click sorts dates descending rather than ascending.
     */
    public int sortToggled = 0;
    /**
     * Name of the category being renamed. btn_cus_edit sets it and onDialogConfirmed consumes and
     * clears it; while it is empty, confirming skips the SQL update.
     */
    public String editingCategory = "";
    /**
     * Created once by showProgress and kept after dismissal, so later shows reuse the same dialog.
     */
    public Dialog progressDialog = null;
    public String groupId,groupName;
    public Handler handler =  new ReportMessageHandler4(this);
    public int pendingAction = 0;
    public String filterText = "";

    public TransViewModel viewModel;
    public int refreshState;

            @Override
            public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_listview_bill4_2);
        setTitle(getString(R.string.doc_title2));
        recyclerView=(RecyclerView) findViewById(R.id.list_items);
        helper = new DatabaseHelper(db,this);
        adapter7 = new DocumentListAdapter(this,helper,2);
        recyclerView.setAdapter(adapter7);
        // Field initializers have already run, so the factory receives "%" for both filters and
        // false for reload on first creation.
        viewModel = new ViewModelProvider(this, new TransViewModel.Factory(
                this.getApplication(),2,filterFrom,filterTo,false,""))
                .get(TransViewModel.class);
        // Starts the first paged load straight away. The layout manager is attached just after it,
        // before any frame is drawn.
        loadDocuments(false,"");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        footerSum=(TextView) findViewById(R.id.footer_sum);
        // INVISIBLE keeps the footer's space in the layout while hiding its text.
        footerSum.setVisibility(LinearLayout.INVISIBLE);
        addAmountImage = (ImageView) findViewById(R.id.img_add_amount);
         // A failure while binding headers or reading extras is swallowed, so groupId and
         // groupName stay null when the intent lacks g_id.
         try {
             bindHeaderViews();
             if(getIntent().getStringExtra("g_id") != null){
            groupId =  getIntent().getStringExtra("g_id");
             groupName =  getIntent().getStringExtra("g_name");
             }
        } catch (Exception e) {}
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        // Today's date seeds both date pickers in onCreateDialog. MONTH is 0-based, which is what
        // DatePickerDialog expects.
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        onReloadRequested(true);
        // Keeps the soft keyboard closed when the screen opens, even though the layout may contain
        // text fields.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
            // 1 adds the temporary item quantities to stock, 2 subtracts them
            public void applyStockUpdate(int type){
                // Only items whose id appears in items_temp are touched. Price is replaced, not
                // adjusted, with the mean of their temp prices. Example: two temp rows for one
                // item with qty 2 and 3 and prices 10 and 20 give qty +5 for type 1 (or -5 for
                // type 2) and price 15. Any other type value runs nothing.
                if (type == 1)
                    helper.execSql( "update items  set qty=qty+ " +
                            "(select sum(qty) from items_temp b where b.item_id=id)," +
                            "price= (select sum(b.price)/count(*) from items_temp b where b.item_id=id)," +
                            "weight=weight+ " +
                            "(select sum(b.weight) from items_temp b where b.item_id=id)" +
                            " where id in (select b.item_id from items_temp b)");
                else if (type ==  2)
                    helper.execSql("update items  set qty=qty- " +
                            "(select sum(qty) from items_temp b where b.item_id=id)," +
                            "price= (select sum(b.price)/count(*) from items_temp b where b.item_id=id)," +
                            "weight=weight- " +
                            "(select sum(b.weight) from items_temp b where b.item_id=id)" +
                            " where id in (select b.item_id from items_temp b)");
            }
    @Override
    public void onDialogConfirmed(DialogFragment dialog) {
        try {
            // Empty means no rename is pending. The list is still reloaded below.
            if (!editingCategory.equals("")) {
                Dialog ddd = dialog.getDialog();
                EditText field1 = (EditText) ddd.findViewById(R.id.field1);
                String k = "update categ set name=" + DatabaseUtils.sqlEscapeString(field1.getText().toString())
                        + " where name=" + DatabaseUtils.sqlEscapeString(editingCategory);
                helper.execSql(k);
            }
            // Cleared before reloading so a later confirm without a fresh btn_cus_edit does not
            // reuse the old name.
            editingCategory = "";
            reloadData();
        } catch (Exception e) {
            Log.d("cat_update_error=", e.getMessage());
        }
    }

            /**
             * Orders records by their dd-MM-yyyy date string, oldest first. Equal dates fall back
             * to comparing ids as integers, so ids 9 and 12 sort 9 before 12, where a string
             * compare would put 12 first. If either date fails to parse, the pair compares as
             * equal.
             */
            private class DateAscComparator implements Comparator<CustomerRecord> {
                public DateAscComparator() {
                }
                @Override
                public int compare(CustomerRecord o1, CustomerRecord o2) {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    int nameCompare = 0;
                    try {
                        Date arg0 = sdf.parse(o1.getDate());
                        Date arg1 = sdf.parse(o2.getDate());
                        nameCompare = arg0.compareTo(arg1);
                        if (nameCompare == 0) {
                            Integer arg00 = Integer.valueOf(o1.getId());
                            Integer arg01 = Integer.valueOf(o2.getId());
                            nameCompare = arg00.compareTo(arg01);
                        }

                    } catch (ParseException e) {

                    }
                    return nameCompare;
                }
            }

            /**
             * Mirror of the ascending comparator: newer dates first, and on equal dates the larger
             * numeric id first.
             */
            private class DateDescComparator implements Comparator<CustomerRecord> {
                public DateDescComparator() {
                }
                @Override
                public int compare(CustomerRecord o1, CustomerRecord o2) {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    int nameCompare = 0;
                    try {
                        Date arg0 = sdf.parse(o1.getDate());
                        Date arg1 = sdf.parse(o2.getDate());
                        nameCompare = arg1.compareTo(arg0);
                        if (nameCompare == 0) {
                            Integer arg00 = Integer.valueOf(o1.getId());
                            Integer arg01 = Integer.valueOf(o2.getId());
                            nameCompare = arg01.compareTo(arg00);
                        }

                    } catch (ParseException e) {

                    }
                    return nameCompare;
                }
            }
            /**
             * Despite the name, compares getId() as a double after removing commas, e.g. "1,250"
             * becomes 1250.0. The string must parse as a number.
             */
            private class AmountAscComparator implements Comparator<CustomerRecord> {
                public AmountAscComparator() {
                }
                @Override
                public int compare(CustomerRecord o1, CustomerRecord o2) {
                    Double arg00 = Double.valueOf(o1.getId().replaceAll(",", ""));
                    Double arg01 = Double.valueOf(o2.getId().replaceAll(",", ""));
                    return arg00.compareTo(arg01);
                }
            }

            /**
             * Same id-as-number comparison as the ascending version, with the operands swapped for
             * a descending result.
             */
            private class AmountDescComparator implements Comparator<CustomerRecord> {
                public AmountDescComparator() {
                }
                @Override
                public int compare(CustomerRecord o1,CustomerRecord o2) {
                    Double arg00 = Double.valueOf(o1.getId().replaceAll(",", ""));
                    Double arg01 = Double.valueOf(o2.getId().replaceAll(",", ""));
                    return arg01.compareTo(arg00);
                }
            }

            @Override
            public void onLoadFinished(Loader<List<CustomerRecord>> loader, List<CustomerRecord> data) {
        Log.d( "trace_E_doc_rep2=", FragmentStatePagerSupport_Main.timestamp() + "#" + groupId);
        if (recyclerView != null) {
            TextView title = titleView;
        }
        bindHeaderViews();
        adapter7 = new DocumentListAdapter(this,helper,2);
        adapter7.notifyDataSetChanged();
        recyclerView.setAdapter(adapter7);
            }
            /**
             * These four sort the activity's own items5 field in place, whatever list is passed
             * in. Every caller passes items5, so the results match.
             */
            public final void sortByDateDesc(List<CustomerRecord> items5){
                Collections.sort(this.items5, new DateDescComparator());
            }

            public final void sortByDateAsc(List<CustomerRecord> items5){
                Collections.sort(this.items5, new DateAscComparator());
            }
            public final void sortByAmountAsc(List<CustomerRecord> items5){
                Collections.sort(this.items5, new AmountAscComparator());
            }

            public final void sortByAmountDesc(List<CustomerRecord> items5){
                Collections.sort(this.items5, new AmountDescComparator());
            }

        /**
         * Sorts the given list in the reverse of the order RemarksAscComparator defines.
         */
        public final void sortByRemarksAsc(List<CustomerRecord> items5){
            Collections.sort(items5, Collections.reverseOrder(new RemarksAscComparator(this)));
        }

        /**
         * Sorts in the reverse of the order RemarksDescComparator defines.
         */
        public final void sortByRemarksDesc(List<CustomerRecord> items5){
            Collections.sort(items5, Collections.reverseOrder(new RemarksDescComparator(this)));
        }
        /**
         * Shows or hides the shared progress dialog. The first show creates it from the progress
         * layout. A later show dismisses it if it is already showing and shows the same instance
         * again. Hiding dismisses it but keeps the reference. A builder and view are inflated on
         * every call, but only the first creation uses them. Any exception is swallowed.
         */
        public void showProgress(boolean show){
            Log.d("mProgress=", "....start..." + show);
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = getLayoutInflater();
                View progressView = inflater.inflate(R.layout.progress, null);
                builder.setView(progressView);
                if (show && progressDialog == null) {
                    progressDialog = builder.create();
                } else if (show && progressDialog != null) {
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                } else {
                    if (progressDialog != null) progressDialog.dismiss();
                    return;
                }
                progressDialog.show();
            } catch (Exception ignored) {}
        }

        @Override
        public void onLoaderReset(Loader<List<CustomerRecord>> loader) {

        }
        /**
         * Asks which kind of document to add. Each of the two buttons gets a listener that also
         * receives the clicked view.
         */
        public void showChoiceDialog(View v){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.doc_type_title));
            builder.setPositiveButton(getString(R.string.doc_type_title_1), new DocTypeFirstClickListener(this, v));
            builder.setNeutralButton(getString(R.string.doc_type_title_2), new DocTypeSecondClickListener(this, v));
            AlertDialog alert11 = builder.create();
            alert11.show();
        }
                public void btn_add(View view){
                    add_btn(view);
                }
                public void btn_cus_add(View view){
                }
                /**
                 * The button sits two levels below the row layout, so two getParent calls reach
                 * the row and its page_name text.
                 */
                public void btn_cus_edit(View view){
                    View v = (View) view.getParent();
                    LinearLayout itemsList = (LinearLayout) v
                            .getParent();
                    TextView currName = (TextView) itemsList
                            .findViewById(R.id.page_name);
                    DialogFragment newFragment = CategoryEditDialog.newInstance(currName.getText().toString());
                    // Remembered so onDialogConfirmed can find the row to rename after the dialog
                    // closes.
                    editingCategory = currName.getText().toString();
                    newFragment.show(this.getFragmentManager(), "Category");
                }
                /**
                 * Reads the row's id and f1 views and asks for confirmation. The views, not their
                 * text, go to DocDeleteConfirmListener, which works on them only if Yes is
                 * pressed.
                 */
                public void btn_item_remove(View view){
                    View v = (View) view.getParent();
                    LinearLayout itemsList = (LinearLayout) v
                            .getParent();
                    TextView idTV = (TextView) itemsList
                            .findViewById(R.id.id);
                    TextView f1 = (TextView) itemsList
                            .findViewById(R.id.f1);
                AlertDialog dialog = null;
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getString(R.string.delete_msg) + "#" + idTV.getText() + "?");
                builder.setPositiveButton(getString(R.string.confirm_yes), new DocDeleteConfirmListener(this,idTV,f1));
                builder.setNegativeButton(getString(R.string.confirm_no), new DailyDocReportNoOpListener(this));
                dialog = builder.create();
                dialog.show();
            }
                /**
                 * Opens the edit screen with the row's id and the status text held in its f8 view.
                 */
                public void btn_more(View view){
                    View v = (View) view.getParent();
                    LinearLayout itemsList = (LinearLayout) v
                            .getParent();
                    TextView idTV = (TextView) itemsList
                            .findViewById(R.id.id);
                    TextView tran_status = (TextView) itemsList
                            .findViewById(R.id.f8);
                    openEditBill(idTV.getText().toString(),tran_status.getText().toString());
                }
                public void btn_update_status(View view){
                    View v = (View) view.getParent();
                    LinearLayout itemsList = (LinearLayout) v
                            .getParent();
                    ImageView imageView = (ImageView) itemsList
                            .findViewById(R.id.page_enable);
                    TextView currName = (TextView) itemsList
                            .findViewById(R.id.page_name);
                AlertDialog dialog = null;
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        // The image tag must hold a numeric string. When it equals the off-star
                        // drawable id, the row is treated as disabled and the prompt offers to
                        // enable it; any other value offers to disable.
                        if (Integer.parseInt(imageView.getTag().toString()) == android.R.drawable.btn_star_big_off)
                            builder.setMessage(getString(R.string.enable) + "#" + currName.getText() + "?");
                        else
                            builder.setMessage(getString(R.string.disable) + "#" + currName.getText() + "?");
                        builder.setPositiveButton(getString(R.string.confirm_yes), new StatusConfirmClickListener(this,currName,imageView));
                        builder.setNegativeButton(getString(R.string.confirm_no), new DailyDocReport2DialogListener(this));
                        dialog = builder.create();
                        dialog.show();
            }
            public void help_btn(View view){
                showHelp();
            }

            /**
             * Shows the bundled help page from the app assets in a JavaScript-enabled WebView
             * inside a dialog with only a close button.
             */
            public void showHelp(){
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
            WebView wv = new WebView(this);
            wv.getSettings().setJavaScriptEnabled(true);
            wv.loadUrl("file:///android_asset/help.html");
            wv.setWebViewClient(new HelpWebViewClient(this));
            builder.setView(wv);
            builder.setNegativeButton(getString(R.string.confirm_close), new HelpCloseClickListener(this));
            builder.show();
        }

    public TextView fromDateView = null;
    public TextView toDateView = null;

    /**
     * Builds the date-range search dialog. advancedSearchOn is reset to 0 on open, so a cancelled
     * dialog leaves the filters inactive.
     */
    public void showAdvancedSearch(){
        try {
            advancedSearchOn = 0;
            android.support.v7.app.AlertDialog.Builder builder1 = new android.support.v7.app.AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.content_report_input3, null);
            builder1.setView(dialogLayout);
            fromDateView = (TextView) dialogLayout.findViewById(R.id.f_date);
            toDateView = (TextView) dialogLayout.findViewById(R.id.t_date);
           fromDateView.setOnClickListener(new FromDateClickListener(this));
            toDateView.setOnClickListener(new ToDateClickListener(this));

            builder1.setPositiveButton(getString(R.string.btn_search), new DailyReportDialogListener(this));
            builder1.setNegativeButton(getString(R.string.btn_cancel), new CancelDialogListener(this));
            android.support.v7.app.AlertDialog dialog = builder1.create();
            dialog.show();
            // getButton returns the button only after show(). Replacing its click listener here
            // overrides the builder's handler, so the dialog no longer closes on its own and
            // DialogConfirmClickListener decides when to close.
            Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            button.setOnClickListener(new DialogConfirmClickListener(this, dialog));
        } catch (Exception e) {
            Log.d("adv_search_error=", e.getMessage());
        }
    }
    /**
     * Expects cashSwitch, paymentLabel and nameInput to be bound beforehand, since all three start
     * null. The label and the doc-id query both follow the switch state.
     */
    public void loadSuggestions() {
        if(cashSwitch.isChecked())
        paymentLabel.setText(getString(R.string.bill_cash));
        else
            paymentLabel.setText(getString(R.string.bill_post));
        Cursor cursor = helper.getDocIds(cashSwitch.isChecked(),partyType);
        // Sized from the cursor count, so an empty result gives an empty suggestion list rather
        // than the old array.
        docIds = new String[cursor.getCount()];
        int i=0;
        if (cursor.moveToFirst()) {
            do {
                docIds[i] = cursor.getString(cursor.getColumnIndex("_id"));
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        suggestionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, docIds);
        // A threshold of 1 shows suggestions after the first typed character.
        nameInput.setThreshold(1);
        nameInput.setAdapter(suggestionAdapter);
    }
    @Override
    public Dialog onCreateDialog(int ID ) {
        switch ( ID ) {
            case DIALOG_ID :
                return new DatePickerDialog(this, fromDateListener, year, month, day);
            case DIALOG_ID_1:
                return new DatePickerDialog(this, toDateListener, year, month, day);

        }
        return null;
    }

    @Override
    public Loader<List<CustomerRecord>> onCreateLoader(int id, Bundle args) {
        Log.d("trace_S_doc_rep2=", FragmentStatePagerSupport_Main.timestamp() + "#" + groupId);
        // Each loader captures groupId, partyType and the current filters at creation time; later
        // changes to those fields do not reach it.
        return new CustomerLoader(this, groupId, partyType, helper, filterFrom, filterTo, 11);
    }

    public DatePickerDialog.OnDateSetListener fromDateListener = new FromDateSetListener(this);
    public DatePickerDialog.OnDateSetListener toDateListener = new DailyReport2DateListener(this);

    public Cursor cursor = null;
    public boolean unusedFlag = false;
    public int advancedSearchOn = 0;
    /**
     * "%" stands for "no bound" in both filters. loadDocuments and loadRows write it back in place
     * of an empty string and whenever advancedSearchOn is 0.
     */
    public String filterFrom = "%";
    public String filterTo = "%";


    /**
     * Normalizes the filters, asks the view model to refresh with them and the search string,
     * shows progress, then registers a fresh DocumentListObserver on the paged list. Because
     * observe is tied to this activity, each observer is removed when the activity is destroyed.
     */
    public void loadDocuments(final boolean reload,String searchString)
    {
        try {
            filterFrom = filterFrom.isEmpty()?"%":filterFrom;
            filterTo = filterTo.isEmpty()?"%":filterTo;
            // With advanced search off, any dates left from an earlier search are discarded before
            // the refresh.
            if (advancedSearchOn == 0) {
                filterFrom = "%";
                filterTo = "%";
            }
            viewModel.refresh(this,filterFrom,filterTo,reload,searchString);
            showProgress(true);
            this.viewModel.pagedList.observe(this, new DocumentListObserver(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
        /**
         * Rebuilds items5 synchronously from a full getDocuments query, using the stored range
         * only when advancedSearchOn is nonzero. An empty cursor is after-last once moveToFirst
         * returns, so the loop adds nothing and items5 ends empty.
         */
        public  void loadRows() {
            Cursor cursor;
            if (advancedSearchOn == 0)
                cursor = helper.getDocuments("%","%",-1,-1,"");
            else {
                filterFrom = filterFrom.isEmpty()?"%":filterFrom;
                filterTo = filterTo.isEmpty()?"%":filterTo;
                cursor = helper.getDocuments(filterFrom, filterTo,-1,-1,"");
            }
                Log.d("Cursor_cnt=", String.valueOf(cursor.getCount()));
                count2 = 0;
                count1 = 0;
                items5.clear();
                cursor.moveToFirst();
                while (!(cursor.isAfterLast())) {
                    // Amounts are stored as absolute values, so a p_amount of -1250 is listed like
                    // 1250. The fourth field adds the currency name after a space; the sixth joins
                    // doc_type and cash_name with a dash; the ninth holds the bare formatted
                    // amount.
                    CustomerRecord cust = new CustomerRecord(
                            cursor.getString(cursor.getColumnIndex("_id")),
                            cursor.getString(cursor.getColumnIndex("p_ref_no")),
                            cursor.getString(cursor.getColumnIndex("p_date")),
                            helper.formatNumber(String.valueOf(Math.abs(cursor.getDouble(cursor.getColumnIndex("p_amount"))))) + " " +
                                    cursor.getString(cursor.getColumnIndex("curr_name")),
                            cursor.getString(cursor.getColumnIndex("p_remarks")),
                            cursor.getString(cursor.getColumnIndex("doc_type")) + "-" +
                                    cursor.getString(cursor.getColumnIndex("cash_name")),
                            cursor.getString(cursor.getColumnIndex("curr_name")),
                            cursor.getString(cursor.getColumnIndex("doc_type")),
                            helper.formatNumber(String.valueOf(Math.abs(cursor.getDouble(cursor.getColumnIndex("p_amount"))))),
                            cursor.getString(cursor.getColumnIndex("cash_name")),"");
                    items5.add(cust);
                    cursor.moveToNext();
                }
                cursor.close();
            }
        /**
         * Replaces the adapter with a new one so the RecyclerView rebinds every row; header views
         * and their listeners are refreshed first.
         */
        public void rebindAdapter(){
            bindHeaderViews();
            adapter7 = new DocumentListAdapter(this,helper,2);
            adapter7.notifyDataSetChanged();
            recyclerView.setAdapter(adapter7);
        }
        /**
         * Leaves advanced-search mode and reloads everything, which clears any date range on the
         * next load.
         */
        public void no_result_btn(View v){
            advancedSearchOn = 0;
            reloadData();
        }
        /**
         * Alternates amount ascending and descending on each click, but only reorders items5; the
         * toggle is shared with the other sorts.
         */
        public void sort_amount_click(View v){
            if (sortToggled==0) {
                sortByAmountAsc(items5);
                sortToggled = 1;

            }else {
                sortByAmountDesc(items5);
                sortToggled = 0;
            }
        }
        public void sort_remarks_click(View v){
            if (sortToggled==0) {
                sortByRemarksAsc(items5);
                sortToggled = 1;

            }else {
                sortByRemarksDesc(items5);
                sortToggled = 0;
            }
        }
        public final void toggleDateSort(View button){
            if(sortToggled == 0) {
                sortByDateAsc(items5);
                sortToggled = 1;
            } else {
                sortByDateDesc(items5);
                sortToggled = 0;
            }
        }

            @Override
            public boolean onOptionsItemSelected(MenuItem item) {
                if (item.getItemId() == android.R.id.home) {
                    Bill_edit.needsRefresh =true;
                }
                else if (item.getItemId() == R.id.adv_search) {
                    showAdvancedSearch();
                    return true;
                }

                else if (item.getItemId() == R.id.report) {
                    Bill_edit.needsRefresh =false;
                   Intent intent = new Intent(this, Daily_Doc_Report.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("g_id", groupId);
                    intent.putExtra("g_name", groupName);
                    intent.putExtra("title_", getString(R.string.doc_title));
                    startActivity(intent);
                } else
                    return super.onOptionsItemSelected(item);
                finish();
                return true;
            }

        /**
         * Hands the document id, partyType as a string, the status and the group to Bill_edit,
         * then finishes this screen, so returning relies on the needsRefresh flag rather than the
         * back stack.
         */
        public void openEditBill(String id_,String status_) {
                Log.d("edit_inputs=", id_ + ":" + status_);
            Intent i=new Intent(this, Bill_edit.class);
            i.putExtra("TR_ID", id_);
            i.putExtra("TR_TYPE", String.valueOf(partyType));
            i.putExtra("tran_status", String.valueOf(status_));
            i.putExtra("g_id", groupId);
            i.putExtra("g_name", groupName);
            startActivity(i);
            finish();
        }

        @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onResume() {
        super.onResume();
        // The flag is cleared before recreate(), otherwise the recreated instance would see it in
        // its own onResume and recreate again endlessly.
        if (Bill_edit.needsRefresh) {
            Bill_edit.needsRefresh =false;
            recreate();
        }
            }

            @Override
            public void onStop() {
                super.onStop();
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onReloadRequested(true);
            }

            /**
             * Setting the shared flag makes the next activity that checks it in onResume rebuild
             * itself.
             */
            @Override
            public void onBackPressed() {
        Bill_edit.needsRefresh =true;
                finish();
            }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pagging, menu);

        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new DailyDocReport2QueryListener(this));

        return true;
    }


            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event)  {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    onBackPressed();
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            }
    /**
     * Reloads first, then sets the party label. For a partyType other than 1 or 2 it returns
     * before loadSuggestions, so the suggestion list keeps its previous contents.
     */
    public final void updatePartyLabel() {
        reloadData();
        if(partyType == 2)
            typeLabel.setText(getString(R.string.supp));
        else if (partyType == 1)
            typeLabel.setText(getString(R.string.cus));
        else {
            return;
        }
        loadSuggestions();
    }

            /**
             * Shows progress before starting the worker, so the dialog is visible while
             * SortRunnable runs with the clicked view.
             */
            public void refreshDocuments(final View view){
                showProgress(true);
                new Thread(new SortRunnable(this,view)).start();
            }
    public void onFilterChanged(String text) {
    }

    public void onReloadRequested(boolean userRequest) {
    }

    public void add_btn(View view){
        showChoiceDialog(view);
    }
    /**
     * Shows progress on the UI thread, then runs ReportRefreshRunnable on a new thread so the
     * query work does not block the UI.
     */
    public void reloadData(){
        showProgress(true);
        new Thread(new ReportRefreshRunnable(this)).start();
    }

    /**
     * Looks up the header cells f1 to f8 again on each call, so it is safe to repeat after a
     * rebind. It sets texts on the first five and the app font on four, and makes the doc number,
     * date and doc type headers clickable for sorting.
     */
    public void bindHeaderViews(){
        docNoHeader = (TextView) findViewById(R.id.f1);
        dateHeader = (TextView) findViewById(R.id.f2);
        TextView amountHeader = (TextView) findViewById(R.id.f3);
        TextView remarksHeader = (TextView) findViewById(R.id.f4);
        docTypeHeader = (TextView) findViewById(R.id.f5);
        TextView typeHeader = (TextView) findViewById(R.id.f6);
        TextView statusHeader = (TextView) findViewById(R.id.f7);
        TextView userHeader = (TextView) findViewById(R.id.f8);
        ImageView more = (ImageView) findViewById(R.id.more);
        docNoHeader.setText(getString(R.string.doc_no));
        dateHeader.setText(getString(R.string.date2));
        amountHeader.setText(getString(R.string.total_sum));
        remarksHeader.setText(getString(R.string.doc_remarks));
        docTypeHeader.setText(getString(R.string.doc_type));
       AppFont.Styler.applyFont(this, docNoHeader);
        AppFont.Styler.applyFont(this, dateHeader);
        AppFont.Styler.applyFont(this, amountHeader);
        AppFont.Styler.applyFont(this, remarksHeader);
        docNoHeader.setOnClickListener(new DailyReport2ClickListener(this));
        dateHeader.setOnClickListener(new ReportClickListener3(this));
        docTypeHeader.setOnClickListener(new ReportClickListener4(this));
    }
        }
