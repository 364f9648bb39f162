/*
 * Shows a daily transaction report as an Android screen, listing rows from a view model's paged
 * list in a RecyclerView and offering search, an advanced date-range search, sorting, category
 * renaming, bill deletion and editing. onCreate builds the adapter and TransViewModel, then calls
 * loadReport, which turns the from/to date fields into query values ("%" meaning any date) and
 * observes the paged list. The date filter only applies while advSearchActive is non-zero; the
 * advanced-search dialog and the date pickers from onCreateDialog work on fromDate, toDate and
 * year/month/day. Sorting reorders items6 in place through four comparators, and one sortAscending
 * toggle is shared by the date and amount sorts. The static Bill_edit.needsRefresh flag is set or
 * cleared when leaving the screen and checked in onResume to decide whether to recreate the
 * activity.
 */
package info.zalmenia.inventory.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.SearchManager;
import android.content.Context;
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

import unnamed.ReportResetDialogListener;
import unnamed.AdvancedSearchClickListener;
import unnamed.ReportQueryTextListener;
import unnamed.FromDateSetListener;
import unnamed.ToDateSetListener;
import unnamed.HeaderNoClickListener;
import unnamed.TransListAdapter;
import android.arch.lifecycle.ViewModelProvider;
import unnamed.DatabaseHelper;
import unnamed.CategoryEditDialog;
import unnamed.AppFont;
import unnamed.ReportClickListener2;
import unnamed.FavoriteToggleListener4;
import unnamed.DisableConfirmDialogListener;
import unnamed.BillDeleteDialogListener;
import unnamed.EmptyReportDialogListener;
import unnamed.DailyTransMessageHandler;
import unnamed.ReloadDataTask;
import unnamed.ReportListObserver;
import unnamed.ReloadClickTask;
import unnamed.DailyTransReport2WebViewClient;
import unnamed.HelpCloseDialogListener;
import unnamed.CustomerRecord;
import unnamed.DailyTransDialogListener;
import unnamed.CustomerLoader;
import unnamed.ToDateClickListener;
import unnamed.ReportNoOpClickListener;

/**
 * The activity also takes CategoryEditDialog confirmations for renames and loader callbacks for
 * CustomerRecord lists; an AdapterView item click only calls onRefreshChanged.
 */
public class Daily_Trans_Report2 extends Menu_AppCompatActivity implements AdapterView.OnItemClickListener, CategoryEditDialog.DialogListener, LoaderManager.LoaderCallbacks<List<CustomerRecord>> {
    public int year, month, day;
    public SQLiteDatabase database;
    public DatabaseHelper helper;
    public int count = 0;
    public String groupId;
    public int selectedIndex;
    public double totalAmount = 0;
    public double grandTotal = 0;
    public TransListAdapter adapter8;
    public TextView titleView;
    public TextView typeLabel = null;
    public AutoCompleteTextView idInput = null;
    public TextView modeLabel = null;
    public SwitchCompat cashSwitch = null;
    public int accountType = 0;//1 customers, 2 suppliers
    public ImageView headerIcon = null;
    public RecyclerView listView = null;
    public Toolbar toolbar = null;
    /**
     * In-memory rows filled by loadItems and reordered in place by the sort methods; loadItems
     * clears it first, so each load replaces the previous contents rather than appending.
     */
    public List<CustomerRecord> items6 = new ArrayList<>();
    public TransViewModel viewModel;
    public ImageButton addButton = null;
    public AppCompatCheckBox cashCheckBox = null;
    public int pageNo = 0;
    public String groupName;
    /**
     * Starts out holding month names, but loadSuggestions replaces it with account ids read from
     * the database, sized to the cursor's row count.
     */
    public String[] ids = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    public String[] monthNames = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    public TextView footerSum = null;
    public ImageView addAmountIcon = null;
    public TextView headerNo = null, headerDate = null;
    public Cursor cursor;
    public boolean searchEnabled = false;
    /**
     * 0 means no date filter: loadReport and loadItems then query with "%" for both dates.
     * showAdvancedSearch and no_result_btn set it back to 0.
     */
    public int advSearchActive = 0;
    /**
     * "%" is the match-anything value handed to the queries; an empty string is turned back into
     * "%" before each query.
     */
    public String fromDate = "%", toDate = "%";
    public TextView fromDateView = null, toDateView = null;
    /**
     * One toggle for both the date and amount sorts: 0 means the next click sorts ascending, any
     * other value descending. Clicking a date header after an amount header therefore continues
     * the alternation instead of starting over.
     */
    public int sortAscending = 0;
    public ArrayAdapter<String> suggestionAdapter;
    /**
     * Name of the category being renamed. btn_cus_edit sets it before the dialog opens and
     * onDialogConfirmed clears it; while it is empty, no update is run.
     */
    public String selectedCategory = "";
    /**
     * Created on the first showProgress(true) and reused afterwards, so repeated calls show the
     * same dialog object.
     */
    public Dialog progressDialog = null;
    public String searchQuery = "";
    public Handler handler = new DailyTransMessageHandler(this);
    public int recordOffset = 0;

    // Accessors used by the listener classes.
    public static int getYear(Daily_Trans_Report2 report) {
        return report.year;
    }

    /**
     * Writes the field and returns the value written, so a caller can assign and use it in one
     * expression; setMonth, setDay and setSelectedIndex follow the same pattern.
     */
    public static int setYear(Daily_Trans_Report2 report, int year) {
        report.year = year;
        return year;
    }

    /**
     * Static bridges like this one and refreshAccountLabel let the separate listener classes reach
     * the instance methods.
     */
    public static void toggleDateSort(Daily_Trans_Report2 report, View view) {
        report.toggleDateSort(view);
    }

    public static int getMonth(Daily_Trans_Report2 report) {
        return report.month;
    }

    public static int setMonth(Daily_Trans_Report2 report, int month) {
        report.month = month;
        return month;
    }

    public static int getDay(Daily_Trans_Report2 report) {
        return report.day;
    }

    public static int setDay(Daily_Trans_Report2 report, int day) {
        report.day = day;
        return day;
    }

    public static int setSelectedIndex(Daily_Trans_Report2 report, int selectedIndex) {
        report.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    public static void refreshAccountLabel(Daily_Trans_Report2 report) {
        report.refreshAccountLabel();
    }

    /**
     * Order matters: the adapter and the view model must exist before loadReport refreshes and
     * observes the view model, and the headers are bound after that. The view model starts with
     * "%" for both dates. Any failure in bindViews or in reading the g_id/g_name extras is
     * swallowed, and groupId stays null when no g_id extra is given.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_listview_bill4_2);
        this.setTitle(this.getString(R.string.add_tr_account));
        helper = new DatabaseHelper(database, this);


        listView = findViewById(R.id.list_items);
        adapter8 = new TransListAdapter(this, helper, 1);
        listView.setAdapter(adapter8);

        viewModel = new ViewModelProvider(this, new TransViewModel.Factory(this.
                getApplication(), 1, fromDate, toDate, false, "")).get(TransViewModel.class);

        loadReport(false, "");
        listView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(listView.getContext(), DividerItemDecoration.VERTICAL);
        listView.addItemDecoration(dividerItemDecoration);

        footerSum = findViewById(R.id.footer_sum);
        footerSum.setVisibility(View.INVISIBLE);
        addAmountIcon = findViewById(R.id.img_add_amount);

        try {
            bindViews();

            if (this.getIntent().getStringExtra("g_id") != null) {
                groupId = this.getIntent().getStringExtra("g_id");
                groupName = this.getIntent().getStringExtra("g_name");
            }
        } catch (Exception ex) {
        }

        // Seeds year, month and day with the current date, which onCreateDialog uses as the
        // starting point of both date pickers; month is zero-based, as Calendar.MONTH returns it.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);

        onRefreshChanged(true);


        // Keeps the soft keyboard from opening on its own when the screen appears.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Alternates direction on each call: with sortAscending at 0 it sorts oldest first and sets 1,
     * otherwise newest first and sets 0. Only items6 is reordered; the adapter is not notified
     * here.
     */
    public final void toggleDateSort(View v) {
        if (sortAscending == 0) {
            sortByDateAsc(items6);
            sortAscending = 1;
        } else {
            sortByDateDesc(items6);
            sortAscending = 0;
        }
    }

    /**
     * Applies the rows of items_temp to items. Flag 1 adds and flag 2 subtracts the summed qty and
     * weight per item, and both set price to the average temp price. For example, temp rows for
     * one item with qty 2 and 3 at prices 10 and 20 give qty +5 and price 15. Only items whose id
     * appears in items_temp are touched, and any other flag does nothing.
     */
    public void updateStock(int flag) {
        switch (flag) {
            case 1:
                this.helper.execSql("update items " +
                        " set qty=qty+ (select sum(qty) from items_temp b where b.item_id=id)," +
                        "price= (select sum(b.price)/count(*) from items_temp b where b.item_id=id)," +
                        "weight=weight+ (select sum(b.weight) from items_temp b where b.item_id=id)" +
                        " where id in (select b.item_id from items_temp b)");
                break;
            case 2:
                this.helper.execSql("update items " +
                        " set qty=qty- (select sum(qty) from items_temp b where b.item_id=id)," +
                        "price= (select sum(b.price)/count(*) from items_temp b where b.item_id=id)," +
                        "weight=weight- (select sum(b.weight) from items_temp b where b.item_id=id)" +
                        " where id in (select b.item_id from items_temp b)");

                break;
        }
    }

    /**
     * Runs when the rename dialog is confirmed. It renames every categ row whose name equals
     * selectedCategory to the text typed into field1, then clears the selection and reloads.
     * Exceptions are only logged.
     */
    @Override
    public void onDialogConfirmed(DialogFragment dialog) {
        try {

            if (!selectedCategory.equals("")) {
                EditText field1 = dialog.getDialog().findViewById(R.id.field1);
                // sqlEscapeString quotes both names and doubles any embedded single quote, so a
                // name containing an apostrophe is stored exactly as typed.
                this.helper.execSql("update categ set name=" + DatabaseUtils.sqlEscapeString(field1.getText().toString()) + " where name=" + DatabaseUtils.sqlEscapeString(selectedCategory));

            }
            selectedCategory = "";
            // Reloads even when nothing was renamed.
            this.reloadData();
        } catch (Exception ex) {
            Log.d("cat_update_error=", ex.getMessage());
        }
    }


    /**
     * The delivered list is not read here: a fresh TransListAdapter with the same helper and mode
     * replaces the old one on the list.
     */
    @Override
    public void onLoadFinished(Loader<List<CustomerRecord>> loader, List<CustomerRecord> data) {

        if (listView != null) {
            if (titleView != null) {
            }
        }
        adapter8 = new TransListAdapter(this, helper, 1);
        adapter8.notifyDataSetChanged();
        listView.setAdapter(adapter8);
    }

    public void onQueryChanged(String filter) {
    }

    public void onRefreshChanged(boolean listChanged) {
    }

    /**
     * Builds the query bounds and refreshes the view model with them, the listChanged flag and the
     * search text. It then shows progress and observes the paged list through ReportListObserver.
     * Exceptions are printed and the screen keeps its previous state.
     */
    public void loadReport(boolean listChanged, String query) {


        try {


            fromDate = fromDate.isEmpty() ? "%" : fromDate;
            toDate = toDate.isEmpty() ? "%" : toDate;

            // Without an active advanced search, both dates are forced to "%" even if dates were
            // picked earlier, so a normal reload covers every date.
            if (advSearchActive == 0) {
                fromDate = "%";
                toDate = "%";
            }

            viewModel.refresh(this, fromDate, toDate, listChanged, query);
            showProgress(true);
            viewModel.pagedList.observe(this, new ReportListObserver(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }


    public void add_btn(View v) {
        Intent in = new Intent(v.getContext(), Customer_Det_List_edit4.class);
        startActivity(in);


    }

    /**
     * Shows progress on the UI thread first, then runs ReloadClickTask on a new background thread
     * so the reload does not block the screen.
     */
    public void onReloadClick(View v) {
        this.showProgress(true);
        new Thread(new ReloadClickTask(this, v)).start();
    }

    /**
     * Sorts the shared items6 list in place, newest date first; the other three sort methods
     * likewise always reorder items6.
     */
    public final void sortByDateDesc(List<CustomerRecord> items) {
        Collections.sort(items6, new DateDescComparator());
    }

    public final void sortByAmountDesc(List<CustomerRecord> items) {
        Collections.sort(items6, new AmountDescComparator());
    }

    /**
     * Handles three cases: the first show creates the dialog and shows it; a later show dismisses
     * the dialog if it is visible and shows it again; show=false dismisses any existing dialog and
     * returns before show() is reached. Every exception, including one from show(), is silently
     * ignored.
     */
    public void showProgress(boolean show) {
        Log.d("mProgress=", "....start..." + show);
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater1 = getLayoutInflater();
            builder.setView(inflater1.inflate(R.layout.progress, null));

            if (show && progressDialog == null)
                progressDialog = builder.create();
            else if (show && progressDialog != null) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            } else {
                if (progressDialog != null)
                    progressDialog.dismiss();
                return;
            }


            progressDialog.show();

        } catch (Exception ex) {

        }
    }

    /**
     * Toolbar or layout entry point that opens the same add screen as add_btn.
     */
    public void btn_add(View v) {
        this.add_btn(v);
    }

    public void btn_cus_add(View v) {
    }

    /**
     * Walks from the button to its parent's parent, which must be a LinearLayout holding that
     * row's page_name TextView; a different layout makes the cast throw ClassCastException.
     */
    public void btn_cus_edit(View v) {
        View parentRow = (View) v.getParent();
        LinearLayout linearLayout1 = (LinearLayout) parentRow.getParent();
        TextView textViewOne = (TextView) linearLayout1.findViewById(R.id.page_name);
        DialogFragment newFragment2 = CategoryEditDialog.newInstance(textViewOne.getText().toString());
        // Stored so onDialogConfirmed knows which existing name to replace.
        selectedCategory = textViewOne.getText().toString();
        newFragment2.show(getFragmentManager(), "Category");
    }

    /**
     * Asks for confirmation, naming the row's id in the message; the delete itself happens in
     * BillDeleteDialogListener, which receives the row's id and f1 views.
     */
    public void btn_item_remove(View v) {
        View parentRow = (View) v.getParent();
        LinearLayout linearLayout1 = (LinearLayout) parentRow.getParent();
        TextView textView1 = (TextView) linearLayout1.findViewById(R.id.id);
        TextView textView2 = (TextView) linearLayout1.findViewById(R.id.f1);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.delete_msg) + "#" + textView1.getText() + "?");
        builder.setPositiveButton(getString(R.string.confirm_yes), new BillDeleteDialogListener(Daily_Trans_Report2.this, textView1, textView2));
        builder.setNegativeButton(getString(R.string.confirm_no), new EmptyReportDialogListener(Daily_Trans_Report2.this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Opens the row in Bill_edit, passing the id view's text as the id and the f8 view's text as
     * the status.
     */
    public void btn_more(View v) {
        View parentRow = (View) v.getParent();
        LinearLayout linearLayout1 = (LinearLayout) parentRow.getParent();
        TextView textView1 = (TextView) linearLayout1.findViewById(R.id.id);
        TextView textView2 = (TextView) linearLayout1.findViewById(R.id.f8);

        this.openBillEdit(textView1.getText().toString(), textView2.getText().toString());
    }

    /**
     * Confirms an enable or disable of the row's star before FavoriteToggleListener4 acts on the
     * name and image views.
     */
    public void btn_update_status(View v) {
        View parentRow = (View) v.getParent();
        LinearLayout linearLayout1 = (LinearLayout) parentRow.getParent();
        ImageView imageView1 = (ImageView) linearLayout1.findViewById(R.id.page_enable);
        TextView textView2 = (TextView) linearLayout1.findViewById(R.id.page_name);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The star image's tag must hold a drawable id as a decimal string. An off star produces
        // the "enable" wording and any other tag "disable"; a non-numeric tag throws
        // NumberFormatException.
        builder.setMessage(((Integer.parseInt(imageView1.getTag().toString()) == android.R.drawable.btn_star_big_off ? getString(R.string.enable) : getString(R.string.disable)) + "#" + textView2.getText() + "?"));
        builder.setPositiveButton(getString(R.string.confirm_yes), new FavoriteToggleListener4(Daily_Trans_Report2.this, textView2, imageView1));
        builder.setNegativeButton(getString(R.string.confirm_no), new DisableConfirmDialogListener(Daily_Trans_Report2.this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Opening the dialog turns off any active date filter until something sets advSearchActive
     * again. The from- and to-date fields open their pickers through the click listeners, and
     * cancel goes to ReportResetDialogListener.
     */
    public void showAdvancedSearch() {
        try {
            advSearchActive = 0;
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);

            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.content_report_input3, null);
            builder.setView(dialogView);

            fromDateView = dialogView.findViewById(R.id.f_date);
            toDateView = dialogView.findViewById(R.id.t_date);
            fromDateView.setOnClickListener(new DailyTransDialogListener(Daily_Trans_Report2.this));
            toDateView.setOnClickListener(new ToDateClickListener(Daily_Trans_Report2.this));
            builder.setPositiveButton(getString(R.string.btn_search), new ReportNoOpClickListener(Daily_Trans_Report2.this));
            builder.setNegativeButton(getString(R.string.btn_cancel), new ReportResetDialogListener(Daily_Trans_Report2.this));
            android.support.v7.app.AlertDialog alertDialog = builder.create();

            alertDialog.show();
            // getButton only returns the button after show(). Replacing its click listener here
            // overrides the builder's listener, which would otherwise dismiss the dialog on every
            // click, so AdvancedSearchClickListener controls when it closes.
            alertDialog.getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE).setOnClickListener(new AdvancedSearchClickListener(this, alertDialog));

        } catch (Exception ex) {
            Log.d("adv_search_error=", ex.getMessage());
        }
    }

    public final void sortByAmountAsc(List<CustomerRecord> items) {
        Collections.sort(items6, new AmountAscComparator());
    }

    /**
     * Rebinds the header views, then reattaches the same adapter so the list redraws with its
     * current data.
     */
    public void refreshList() {
        bindViews();
        adapter8.notifyDataSetChanged();
        listView.setAdapter(adapter8);
    }

    public final void sortByDateAsc(List<CustomerRecord> items2) {
        Collections.sort(items6, new DateAscComparator());
    }

    /**
     * Reads every transaction into items6 synchronously on the calling thread. Wildcards are used
     * unless advanced search is active, and then empty bounds still fall back to "%". Both totals
     * are reset to 0 first.
     */
    public void loadItems() {

        Cursor cursor1;
        if (advSearchActive == 0) {
            cursor1 = this.helper.getTransactions("%", "%", -1, -1, "");
        } else {
            fromDate = fromDate.isEmpty() ? "%" : fromDate;
            toDate = toDate.isEmpty() ? "%" : toDate;
            cursor1 = this.helper.getTransactions(fromDate, toDate, -1, -1, "");
        }
        totalAmount = 0;
        grandTotal = 0;
        items6.clear();
        cursor1.moveToFirst();
        while (!cursor1.isAfterLast()) {
            // The amount is taken as an absolute value before formatting, so -250 and 250 produce
            // the same text. The last three record fields are left empty.
            items6.add(new CustomerRecord(cursor1.getString(cursor1.getColumnIndex("_id")),
                    cursor1.getString(cursor1.getColumnIndex("p_ref_no")),
                    cursor1.getString(cursor1.getColumnIndex("p_date")),
                    this.helper.formatAmount(String.valueOf(Math.abs(cursor1.getDouble(cursor1.getColumnIndex("p_amount"))))),
                    cursor1.getString(cursor1.getColumnIndex("p_remarks")), cursor1.getString(cursor1.getColumnIndex("curr_name")),
                    "", "", ""));
            cursor1.moveToNext();
        }
        cursor1.close();
    }

    /**
     * Hands the id, the account type as a string, the status and the group extras to Bill_edit,
     * then finishes this screen so it is not left on the back stack.
     */
    public void openBillEdit(String _id, String _status) {
        Log.d("edit_inputs=", _id + ":" + _status);
        Intent intent = new Intent(this, Bill_edit.class);
        intent.putExtra("TR_ID", _id);
        intent.putExtra("TR_TYPE", String.valueOf(accountType));
        intent.putExtra("tran_status", String.valueOf(_status));
        intent.putExtra("g_id", groupId);
        intent.putExtra("g_name", groupName);
        startActivity(intent);
        finish();
    }

    /**
     * Fills the id autocomplete for the current account type, using cash or posted accounts
     * depending on the switch, and updates the mode label to match. modeLabel, cashSwitch and
     * idInput are dereferenced, so they must be set before this is called.
     */
    public void loadSuggestions() {

        this.modeLabel.setText(cashSwitch.isChecked() ? getString(R.string.bill_cash) : getString(R.string.bill_post));
        Cursor cursor = this.helper.getAccountIds(cashSwitch.isChecked(), this.accountType);
        // One slot per row; with no rows the array is empty and the dropdown offers nothing.
        ids = new String[cursor.getCount()];
        int i = 0;
        if (cursor.moveToFirst()) {
            do {
                final String _id = cursor.getString(cursor.getColumnIndex("_id"));
                ids[i] = _id;
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        this.suggestionAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, ids);
        // A threshold of 1 makes suggestions appear after the first typed character.
        idInput.setThreshold(1);
        idInput.setAdapter(suggestionAdapter);
    }

    /**
     * Same pattern as onReloadClick: progress is shown on the UI thread, and ReloadDataTask runs
     * on a new thread.
     */
    public void reloadData() {

        this.showProgress(true);
        new Thread(new ReloadDataTask(this)).start();
    }

    /**
     * Labels and styles the column headers found in the content view and wires the number and date
     * headers to their click listeners. It throws if f1 or f2 is missing, which onCreate's try
     * block absorbs.
     */
    public void bindViews() {
        headerNo = findViewById(R.id.f1);
        headerDate = findViewById(R.id.f2);
        TextView temp = findViewById(R.id.f3);
        TextView temp2 = findViewById(R.id.f4);
        TextView temp3 = findViewById(R.id.f5);
        TextView temp6 = findViewById(R.id.f6);
        TextView temp7 = findViewById(R.id.f7);
        TextView temp8 = findViewById(R.id.f8);
        ImageView more8 = findViewById(R.id.more);


        headerNo.setText(this.getString(R.string.daily_tran_no));
        headerDate.setText(this.getString(R.string.date2));
        temp.setText(this.getString(R.string.total_sum));
        temp2.setText(this.getString(R.string.doc_remarks));
        temp3.setText(this.getString(R.string.currency));

        AppFont.instance.overrideFonts(this, headerNo);
        AppFont.instance.overrideFonts(this, headerDate);
        AppFont.instance.overrideFonts(this, temp);
        AppFont.instance.overrideFonts(this, temp2);

        headerNo.setOnClickListener(new HeaderNoClickListener(this));
        headerDate.setOnClickListener(new ReportClickListener2(this));

    }

    public void help_btn(View v) {
        showHelp();

    }

    /**
     * Shows the bundled help page in a JavaScript-enabled WebView inside a dialog. Links are
     * handled by DailyTransReport2WebViewClient, and the close button goes to
     * HelpCloseDialogListener.
     */
    public void showHelp() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        final WebView wv = new WebView(this);

        wv.getSettings().setJavaScriptEnabled(true);
        wv.loadUrl("file:///android_asset/help.html");

        wv.setWebViewClient(new DailyTransReport2WebViewClient(Daily_Trans_Report2.this));
        builder.setView(wv);
        builder.setNegativeButton(getString(R.string.confirm_close), new HelpCloseDialogListener(Daily_Trans_Report2.this));
        builder.show();
    }

    /**
     * Always starts a reload, then sets the label for suppliers (2) or customers (1). Any other
     * account type returns early, so the suggestions are only rebuilt for types 1 and 2.
     */
    public final void refreshAccountLabel() {
        this.reloadData();
        if (this.accountType == 2) {
            typeLabel.setText(this.getString(R.string.supp));

        } else if (this.accountType == 1) {
            typeLabel.setText(this.getString(R.string.cus));
        } else {
            return;
        }
        this.loadSuggestions();
    }

    /**
     * Leaves advanced-search mode and reloads the unfiltered data.
     */
    public void no_result_btn(View v) {
        this.advSearchActive = 0;
        this.reloadData();
    }


    /**
     * Marks Bill_edit.needsRefresh before closing, so the next screen to resume that checks the
     * flag rebuilds itself.
     */
    @Override
    public void onBackPressed() {
        Bill_edit.needsRefresh = true;
        this.finish();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();


    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.onRefreshChanged(true);

    }

    /**
     * Routes the hardware back key through onBackPressed so the refresh flag is always set, and
     * reports the key as consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Connects the toolbar SearchView to the system searchable configuration; query text changes
     * go to ReportQueryTextListener.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pagging, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(((SearchManager) getSystemService(Context.SEARCH_SERVICE)).getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new ReportQueryTextListener(this));
        return true;
    }

    /**
     * Advanced search keeps this screen open. Home and report both fall through to finish(): home
     * sets the refresh flag, while report clears it and opens Daily_Trans_Report with the group
     * extras and FLAG_ACTIVITY_CLEAR_TOP. Other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Bill_edit.needsRefresh = true;

        } else if (item.getItemId() == R.id.adv_search) {
            this.showAdvancedSearch();
            return true;

        } else if (item.getItemId() == R.id.report) {
            Bill_edit.needsRefresh = false;
            Intent in = new Intent(this, Daily_Trans_Report.class);
            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            in.putExtra("g_id", groupId);
            in.putExtra("g_name", groupName);
            // The title extra is entry 5 of the action_3 array with a fixed prefix stripped.
            in.putExtra("title_", getResources().getStringArray(R.array.action_3)[5].toString().replaceAll("تقرير -", ""));
            startActivity(in);

        } else {
            return super.onOptionsItemSelected(item);
        }

        finish();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bill_edit.needsRefresh is a shared static flag. It is set on back/home and cleared on the
        // report switch, and is consumed here once.
        if (Bill_edit.needsRefresh) {
            Bill_edit.needsRefresh = false;
            // The flag is cleared before recreate() so the rebuilt activity's own onResume does
            // not recreate it again.
            this.recreate();
        }

    }

    /**
     * Mirrors toggleDateSort for amounts, using the same sortAscending toggle: 0 sorts ascending
     * and sets 1, and any other value sorts descending and sets 0.
     */
    public void sort_amount_click(View v) {
        switch (sortAscending) {

            case 0:
                sortByAmountAsc(items6);
                sortAscending = 1;
                break;
            default:
                sortByAmountDesc(items6);
                sortAscending = 0;
                break;
        }
    }

    /**
     * Dialog id 0 builds the from-date picker and id 4 the to-date picker, both opening at
     * year/month/day; any other id returns null.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                return new DatePickerDialog(this, fromDateListener, year, month, day);
            case 4:
                return new DatePickerDialog(this, toDateListener, year, month, day);
        }
        return null;
    }

    /**
     * Field initializers run during construction, before onCreate, so both listeners already exist
     * when onCreateDialog builds a picker.
     */
    public DatePickerDialog.OnDateSetListener fromDateListener = new FromDateSetListener(this);
    public DatePickerDialog.OnDateSetListener toDateListener = new ToDateSetListener(this);

    /**
     * Captures groupId, accountType, helper and the current date bounds at creation time; a later
     * change to these fields does not reach this loader.
     */
    @Override
    public Loader<List<CustomerRecord>> onCreateLoader(int id, Bundle args) {
        CustomerLoader loader = new CustomerLoader(this, this.groupId, this.accountType, this.helper, this.fromDate, this.toDate, 12);
        return loader;
    }


    @Override
    public void onLoaderReset(Loader<List<CustomerRecord>> loader) {
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Parses both dates as day-month-year and orders them earliest first; a date that fails to
     * parse makes the pair compare equal.
     */
    private class DateAscComparator implements Comparator<CustomerRecord> {
        public int compare(CustomerRecord lhs, CustomerRecord rhs) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            int rc = 0;
            try {
                Date lhsDate = sdf.parse(lhs.getDate());
                Date rhsDate = sdf.parse(rhs.getDate());
                rc = lhsDate.compareTo(rhsDate);
                if (rc == 0) {
                    // Same date: falls back to the numeric id, so a lower id sorts first. A
                    // non-numeric id throws NumberFormatException out of the sort.
                    rc = Integer.valueOf(lhs.getId()).compareTo(Integer.valueOf(rhs.getId()));

                }
            } catch (ParseException e) {
                rc = 0;
            }
            return rc;
        }
    }

    /**
     * Reverse of DateAscComparator: latest date first, and on equal dates the higher id first.
     */
    private class DateDescComparator implements Comparator<CustomerRecord> {
        public int compare(CustomerRecord lhs, CustomerRecord rhs) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            int rc = 0;
            try {
                Date lhsDate = sdf.parse(lhs.getDate());
                Date rhsDate = sdf.parse(rhs.getDate());
                rc = rhsDate.compareTo(lhsDate);
                if (rc == 0) {
                    rc = Integer.valueOf(rhs.getId()).compareTo(Integer.valueOf(lhs.getId()));

                }
            } catch (ParseException e) {
                rc = 0;
            }
            return rc;
        }
    }

    /**
     * Compares getId() as numbers after removing commas, so "1,250.5" becomes 1250.5 and sorts
     * after "999". Text that still is not numeric throws NumberFormatException out of
     * Collections.sort.
     */
    private class AmountAscComparator implements Comparator<CustomerRecord> {
        public int compare(CustomerRecord lhs, CustomerRecord rhs) {
            return Double.valueOf(lhs.getId().replaceAll(",", "")).compareTo(Double.valueOf(rhs.getId().replaceAll(",", "")));
        }
    }

    /**
     * Same parsing as AmountAscComparator with the operands swapped, giving the largest value
     * first.
     */
    private class AmountDescComparator implements Comparator<CustomerRecord> {
        public int compare(CustomerRecord lhs, CustomerRecord rhs) {
            return Double.valueOf(rhs.getId().replaceAll(",", "")).compareTo(Double.valueOf(lhs.getId().replaceAll(",", "")));
        }
    }
}
