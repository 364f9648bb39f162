/*
 * Lists the bills for one group and one transaction type (both taken from the launching intent),
 * with a total in a footer, sortable column headers, search, date-range filtering, multi-select
 * delete, and printing. The first load and each refresh after an edit screen go through a support
 * Loader, whose onLoadFinished binds the rows to an ItemListAdapter2 and re-applies the current
 * search. Reloads, sorts and prints run as Runnable tasks on new threads behind a ProgressDialog,
 * and sorted results are pushed back on the UI thread. State is shared through public fields that
 * helper listener and task classes read and write, such as the date-picker fields, sortAscending,
 * fromDate/toDate and the row list bills.
 */
package info.zalmenia.inventory.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.app.SearchableInfo;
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
import android.support.v4.view.MenuItemCompat;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import info.zalmenia.inventory.R;
import unnamed.BillsDialogListener;
import unnamed.ResetDialogListener;
import unnamed.AdvancedSearchConfirmListener;
import unnamed.SearchQueryListener;
import unnamed.SearchExpandListener;
import unnamed.BillsDateSetListener;
import unnamed.BillsDateSetListener2;
import unnamed.DatabaseHelper;
import unnamed.CategoryEditDialog;
import unnamed.AppFont;
import unnamed.BillsClickListener2;
import unnamed.BillsClickListener3;
import unnamed.Bills2SortTask;
import unnamed.BillRecordComparator;
import unnamed.BillRecordComparator2;
import unnamed.StatusUpdateListener;
import unnamed.StatusCancelListener;
import unnamed.DeleteClickListener;
import unnamed.BillsDialogListener3;
import unnamed.ItemClickListener;
import unnamed.CursorColumnCache;
import unnamed.BillsMessageHandler;
import unnamed.ReloadBillsTask;
import unnamed.PrintReportTask;
import unnamed.PrintBillsTask;
import unnamed.Bills2WebViewClient;
import unnamed.Bills2DismissListener;
import unnamed.ReportRow3;
import unnamed.Bills2ShowDialogListener;
import unnamed.Bills2ShowDialogListener2;
import unnamed.ItemListAdapter2;
import unnamed.DataLoader2;
import unnamed.AlertOwner;

public class Bills2 extends Menu_AppCompatActivity implements AdapterView.OnItemClickListener, CategoryEditDialog.DialogListener, LoaderManager.LoaderCallbacks<List<ReportRow3>> {
    /**
     * Running total for the footer: summed from column f13 in loadBills, or copied from
     * DataLoader2.totalAmount when a loader finishes.
     */
    public double totalAmount = 0.0;
    public SQLiteDatabase database;
    public TextView titleLabel = null;
    public AutoCompleteTextView searchInput = null;
    public TextView filterLabel = null;
    public SwitchCompat archiveSwitch = null;
    /**
     * Parsed from the TR_TYPE extra in onCreate; it stays 0 when the extra is absent. Values 1 and
     * 2 open Bill_edit from add_btn, and the value minus one indexes the titles_main array.
     */
    public int transactionType = 0;
    public DatabaseHelper dataHelper;
    public ImageView logoView = null;
    public android.widget.ListView listView = null;
    public Toolbar toolbar = null;
    /**
     * Rows shown by the list; onLoadFinished replaces this reference with the loader's list, while
     * loadBills clears and refills it in place.
     */
    public List<ReportRow3> bills = new ArrayList<ReportRow3>();
    public ImageButton addButton = null;
    public AppCompatCheckBox selectAllCheckBox = null;
    public int filterState = 0;

    public String[] monthNames = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    public String[] monthNamesShort = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    public TextView footerSum = null;
    public ProgressDialog progressDialog;
    /**
     * Group id from the g_id extra; "0" is turned into the SQL wildcard "%" in queryBills, and
     * startLoader parses it as an integer after appending "1".
     */
    public String groupId;
    public String groupName;
    public ArrayAdapter<String> monthAdapter;

    /**
     * Date the pickers open on; onCreate sets it to today and the listener classes update it
     * through the static accessors below.
     */
    public int pickerYear;
    public int pickerMonth;
    public int pickerDay;

    public TextView emptyView;
    public ItemListAdapter2 billsAdapter;
    public SearchView searchView;
    /**
     * Number of branches from getBranchCount; 0 or 1 hides the branch column (see
     * isFirstColumnHidden).
     */
    public int firstColumnCount = 0;
    /**
     * Number of currencies for the transaction type; 0 or 1 hides the currency column.
     */
    public int secondColumnCount = 0;
    public TextView headerDocNo = null;
    public TextView headerDate = null;
    public SparseBooleanArray checkedItems;
    public int searchMode = 0;
    /**
     * Sort direction flag shared by the date and amount headers: 0 means the next click sorts
     * ascending, 1 means the next click sorts descending.
     */
    public int sortAscending = 0;

    /**
     * Name of the category opened in CategoryEditDialog; non-empty only between btn_cus_edit and
     * onDialogConfirmed.
     */
    public String editingCategory = "";

    public Handler handler = new BillsMessageHandler(this);
    /**
     * Cursor most recently produced by queryBills; it is only stored here for the caller and is
     * not closed in this class.
     */
    public Cursor loadedCursor = null;

    /**
     * 0 queries without a date range; any other value makes queryBills use fromDate and toDate.
     */
    public int dateFilterMode = 0;
    /**
     * Static, so the value survives across instances; restoreScrollPosition uses it once and then
     * resets it to 0.
     */
    public static int savedListPosition = 0;
    public static String filterGroup = "%";
    public static String filterDate = "%";
    /**
     * Lower and upper bounds of the date filter; "%" acts as a wildcard and empty values are
     * turned back into "%" before querying.
     */
    public String fromDate = "%";
    public String toDate = "%";
    public TextView fromDateView = null;
    public TextView toDateView = null;

    public int viewMode = 0;

    public String printTitle = "";

    /**
     * Asks for external-storage write access only when it is not granted yet; 112 is the request
     * code that comes back in the permission result callback.
     */
    public void requestStoragePermission() {
        boolean permissionCheck = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!permissionCheck) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
        }
    }

    /**
     * The loader id is the group id with a "1" appended, times the current millisecond within the
     * second. For example, group "3" at millisecond 250 gives 31 × 250 = 7750. Because the id
     * changes between calls, initLoader usually registers a new loader instead of returning one
     * kept under the same id, and forceLoad starts it at once. A groupId that does not parse as an
     * integer makes parseInt throw.
     */
    public final void startLoader() {
        Calendar c = Calendar.getInstance();
        int seconds = c.get(Calendar.MILLISECOND);
        getSupportLoaderManager().initLoader(Integer.parseInt(groupId + "1") * seconds, null, this).forceLoad();
    }

    public int selectedMode;
    public DatePickerDialog.OnDateSetListener fromDateListener = new BillsDateSetListener(this);

    public DatePickerDialog.OnDateSetListener toDateListener = new BillsDateSetListener2(this);

    /**
     * Dialog id 0 builds the "from" picker and id 4 the "to" picker, both opening on
     * pickerYear/pickerMonth/pickerDay; any other id gets null.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                // "from" date picker
                return new DatePickerDialog(this, fromDateListener, pickerYear, pickerMonth, pickerDay);
            case 4:
                // "to" date picker
                return new DatePickerDialog(this, toDateListener, pickerYear, pickerMonth, pickerDay);
        }
        return null;
    }

    /**
     * Builds the bills cursor for the current group and type, optionally narrowed by the date
     * range. A group id of "0" is sent as "%", so every group matches. The result goes to
     * loadedCursor instead of being returned, so a caller on another thread reads that field
     * afterwards.
     */
    public void queryBills() {

        Cursor items = null;
        if (dateFilterMode == 0) { // without date filters
            items = dataHelper.getTransactions(groupId.equals("0") ? "%" : groupId, transactionType, 2, "%", "%", "%", -1, -1, "");
        } else {
            fromDate = fromDate.isEmpty() ? "%" : fromDate;
            toDate = toDate.isEmpty() ? "%" : toDate;
            items = dataHelper.getTransactions(groupId.equals("0") ? "%" : groupId, transactionType, 2, fromDate, toDate, "%", -1, -1, "");
        }
        loadedCursor = items;
    }

    /**
     * Shows the progress dialog, then runs ReloadBillsTask on a fresh thread so the query does not
     * block the UI thread.
     */
    public void reloadBills() {
        showProgress(true);
        new Thread(new ReloadBillsTask(this)).start();
    }

    /**
     * Clears the date filter before reloading, so the list goes back to every date.
     */
    public void no_result_btn(View view) {
        dateFilterMode = 0;
        reloadBills();
    }

    /**
     * Labels and styles the header row, then hides optional columns. It is called again on each
     * load so the sort indicators from setSortHeader reflect the current sortAscending. When a
     * column is hidden, its neighbour's layout weight is set to 40 so the row still spans the
     * width.
     */
    public void bindHeaderViews() {

        headerDocNo = (TextView) findViewById(R.id.f1);
        headerDate = (TextView) findViewById(R.id.f2);
        TextView f3 = (TextView) findViewById(R.id.f3);
        TextView f4 = (TextView) findViewById(R.id.f4);
        TextView f5 = (TextView) findViewById(R.id.f5);
        TextView f6 = (TextView) findViewById(R.id.f6);
        TextView f7 = (TextView) findViewById(R.id.f7);
        TextView f8 = (TextView) findViewById(R.id.f8);
        ImageView more = (ImageView) findViewById(R.id.more);
        headerDocNo.setText(getString(R.string.doc_no_2));
        headerDate.setText(getString(R.string.date));
        f3.setText(getString(R.string.name));
        dataHelper.setSortHeader(this, headerDocNo, sortAscending);
        dataHelper.setSortHeader(this, headerDate, sortAscending);
        f4.setText(getString(R.string.branch));
        f5.setText(getString(R.string.tr_amount));
        f6.setText(getString(R.string.currency));
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, headerDocNo);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, headerDate);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, f3);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, f4);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, f5);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, f6);
        headerDocNo.setOnClickListener(new BillsClickListener2(this));
        headerDate.setOnClickListener(new BillsClickListener3(this));
        // Hides the branch header and widens the date header.
        if (isFirstColumnHidden()) {
            f4.setVisibility(View.GONE);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) headerDate.getLayoutParams();
            LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) headerDate.getLayoutParams();
            param2.weight = 40;
            headerDate.setLayoutParams(param2);
        }
        // Hides the currency header and widens the name header.
        if (isSecondColumnHidden()) {
            f6.setVisibility(View.GONE);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) f3.getLayoutParams();
            LinearLayout.LayoutParams param3 = (LinearLayout.LayoutParams) f3.getLayoutParams();
            param3.weight = 40;
            f3.setLayoutParams(param3);
        }

    }

    /**
     * Adds up getNetAmount of every given row after removing thousands separators, so "1,250.50"
     * counts as 1250.5. An empty list gives 0.0, and a non-numeric amount throws
     * NumberFormatException.
     */
    public double sumAmounts(List<ReportRow3> displayedItems) {
        double amount = 0.0;
        Log.d("net_bal:", "" + displayedItems.size());

        for (int i = 0; i < displayedItems.size(); i++) {
            amount += Double.parseDouble(displayedItems.get(i).getNetAmount().replaceAll(",", ""));
        }
        return amount;
    }

    /**
     * Mode 1 shows the loaded total. Any other mode sums only the rows the adapter currently
     * displays, such as a search result. Any exception, including a parse failure in sumAmounts,
     * is swallowed and leaves the footer unchanged.
     */
    public void updateFooter(int mode) {

        try {
            TextView sumLabel = footerSum;
            if (mode == 1) {
                sumLabel.setText(dataHelper.formatAmount(String.valueOf(totalAmount)));

            } else {
                Log.d("search=", "calc_sum" + billsAdapter.displayedItems.size());
                sumLabel.setText(dataHelper.formatAmount(String.valueOf(sumAmounts(billsAdapter.displayedItems))));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Renames the category in the categ table from the dialog's field1 text, with both names
     * escaped as SQL string literals. It does this only when btn_cus_edit recorded a name.
     * editingCategory is cleared and the list reloaded even when no rename happened.
     */
    @Override
    public void onDialogConfirmed(DialogFragment dialog) {
        try {
            if (!editingCategory.equals("")) {
                EditText pageTitle = (EditText) dialog.getDialog().findViewById(R.id.field1);
                dataHelper.executeSql("update categ set name=" + DatabaseUtils.sqlEscapeString(pageTitle.getText().toString())
                        + " where name=" + DatabaseUtils.sqlEscapeString(editingCategory));
            }
            editingCategory = "";
            reloadBills();
        } catch (Exception e) {
            Log.d("cat_update_error=", e.getMessage());
        }
    }

    /**
     * The button sits two levels below the row layout, so the grandparent is where the row's id
     * and status (f8) views are looked up.
     */
    public void btn_more(final View view) {
        LinearLayout parent = (LinearLayout) view.getParent().getParent();
        TextView id = (TextView) parent.findViewById(R.id.id);
        TextView status = (TextView) parent.findViewById(R.id.f8);
        openBillEdit(id.getText().toString(), status.getText().toString());
    }

    public void btn_add(View view) {

    }

    public void btn_cus_add(View view) {
    }

    /**
     * Remembers the category name before showing the dialog, because onDialogConfirmed needs the
     * old name for its WHERE clause.
     */
    public void btn_cus_edit(View view) {
        LinearLayout parent = (LinearLayout) view.getParent().getParent();
        TextView id = (TextView) parent.findViewById(R.id.page_name);
        DialogFragment f = null;
        f = CategoryEditDialog.newInstance(id.getText().toString());
        editingCategory = id.getText().toString();

        f.show(getFragmentManager(), "Category");

    }

    /**
     * The image tag must hold a drawable id as text. When it equals the star-off drawable, the
     * question offers "enable", otherwise "disable", followed by "#" and the row name.
     */
    public void btn_update_status(View view) {
        LinearLayout parent = (LinearLayout) view.getParent().getParent();
        ImageView image = (ImageView) parent.findViewById(R.id.page_enable);
        TextView id = (TextView) parent.findViewById(R.id.page_name);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage((Integer.parseInt(image.getTag().toString()) == android.R.drawable.btn_star_big_off ? getString(R.string.enable) : getString(R.string.disable)) + "#" + id.getText() + "?");
        // Add the buttons
        builder.setPositiveButton(getString(R.string.confirm_yes), new StatusUpdateListener(this, id, image));
        builder.setNegativeButton(getString(R.string.confirm_no), new StatusCancelListener(this));
        // Create the AlertDialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Resets dateFilterMode to 0, then shows the date-range dialog. Tapping either date field
     * opens a date picker through the Bills2ShowDialog listeners.
     */
    public void showAdvancedSearch() {

        try {

            dateFilterMode = 0;
            android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(Bills2.this);
            LayoutInflater inflater = this.getLayoutInflater();
            View view = inflater.inflate(R.layout.content_report_input3, null);
            alertDialog.setView(view);

            fromDateView = (TextView) view.findViewById(R.id.f_date);
            toDateView = (TextView) view.findViewById(R.id.t_date);

            fromDateView.setOnClickListener(new Bills2ShowDialogListener(this));
            toDateView.setOnClickListener(new Bills2ShowDialogListener2(this));
            alertDialog.setPositiveButton(getString(R.string.btn_search), new BillsDialogListener(this));
            alertDialog.setNegativeButton(getString(R.string.btn_cancel), new ResetDialogListener(this));
            android.support.v7.app.AlertDialog dialog = alertDialog.create();

            // Asks for the soft keyboard to be shown along with the dialog.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.show();
            // The button exists only after show(). Replacing its click listener at that point
            // sends presses to AdvancedSearchConfirmListener instead of the builder's handler,
            // which would dismiss the dialog automatically.
            Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positive.setOnClickListener(new AdvancedSearchConfirmListener(this, dialog));
        } catch (Exception e) {
            Log.d("adv_search_error=", e.getMessage());
        }
    }

    /**
     * Shows the bundled help page in a WebView with JavaScript on, inside a dialog that has only a
     * close button.
     */
    public void showHelp() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Bills2.this);
        WebView wv = new WebView(this);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.loadUrl("file:///android_asset/help.html");

        wv.setWebViewClient(new Bills2WebViewClient(this));

        builder.setView(wv);
        builder.setNegativeButton(getString(R.string.confirm_close), new Bills2DismissListener(this));

        builder.show();
    }

    /**
     * Opens the edit screen for one bill. It passes the bill id, transaction type, status, whether
     * dataHelper flags it as a back bill, and the current group.
     */
    public void openBillEdit(String id, String status) {
        Log.d("edit_inputs=", id + ":" + status);

        Intent intent = new Intent(this, Bill_edit.class);
        intent.putExtra("TR_ID", id);
        intent.putExtra("TR_TYPE", String.valueOf(transactionType));
        intent.putExtra("tran_status", String.valueOf(status));
        intent.putExtra("is_back", dataHelper.isBackBill(id));
        intent.putExtra("g_id", groupId);
        intent.putExtra("g_name", groupName);
        startActivity(intent);


    }

    /**
     * Types 1 and 2 create a bill in Bill_edit and every other type uses Bill_move. The static
     * backEdit flag is set to true here and reset to false in onCreate.
     */
    public void add_btn(View view) {
        Intent intent = new Intent(this, transactionType != 1 && transactionType != 2 ? Bill_move.class : Bill_edit.class);
        intent.putExtra("TR_TYPE", String.valueOf(transactionType));
        intent.putExtra("g_id", groupId);
        intent.putExtra("g_name", groupName);
        intent.putExtra("back_edit",1);
        DatabaseHelper.backEdit=true;
        startActivity(intent);
    }

    @Override
    public void onRestart() {
        Log.d("oncreate=", "onRestart...");
        super.onRestart();
    }

    @Override
    public void onStart() {
        Log.d("oncreate=", "onStart...");
        super.onStart();
    }

    /**
     * Reloads only when the edit screen raised its static needsRefresh flag. Both flags are
     * cleared before the load, so returning again without changes does not reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("Oncreate:", "onResume:" + Bill_edit.needsRefresh);
        if (Bill_edit.needsRefresh) {
            Bill_edit.needsRefresh = false;
            Bill_edit.dataChanged = false;
            startLoader();
        }
    }

    @Override
    public void onStop() {
        Log.d("oncreate=", "onStop...");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        Log.d("oncreate=", "onDestroy...");
        super.onDestroy();
    }

    public void help_btn(View view) {
        showHelp();
    }

    /**
     * When other activities sit below this one it simply finishes; as the task root it opens the
     * main screen instead, so the user is not dropped out of the app.
     */
    @Override
    public void onBackPressed() {
        Log.d("onback=", "" + isTaskRoot());
        if (!isTaskRoot()) {
            finish();
        } else {
            openMainScreen();
        }
    }

    /**
     * Runs Bills2SortTask with the clicked view on a new thread behind the progress dialog.
     */
    public void onRefreshClick(View view) {
        showProgress(true);
        new Thread(new Bills2SortTask(this, view)).start();
    }

    /**
     * Each call with true creates and shows a new dialog, and false hides only the most recent
     * one. Exceptions are swallowed, including the one raised when false comes before any true
     * while progressDialog is still null.
     */
    public void showProgress(final boolean state) {
        try {
            if (state) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.google_drive_list));
                progressDialog.show();
            } else {
                progressDialog.hide();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Sorts in place with the reverse of BillRecordComparator2.
     */
    public final void sortByDateDesc(List<ReportRow3> bills) {

        Collections.sort(bills, Collections.reverseOrder(new BillRecordComparator2(this)));

    }

    /**
     * Sorts in place with the reverse of BillRecordComparator.
     */
    public final void sortByDateAsc(List<ReportRow3> bills) {
        Collections.sort(bills, Collections.reverseOrder(new BillRecordComparator(this)));
    }

    public final void sortByAmountDesc(List<ReportRow3> bills) {
        Collections.sort(this.bills, new AmountDescComparator());
    }

    public final void sortByAmountAsc(List<ReportRow3> bills) {
        Collections.sort(this.bills, new AmountAscComparator());
    }

    /**
     * Static accessors let the separate listener classes read and write the picker date fields.
     */
    public static int getPickerMonth(Bills2 activity) {
        return activity.pickerMonth;
    }

    public static int setPickerMonth(Bills2 activity, int val) {
        activity.pickerMonth = val;
        return activity.pickerMonth;
    }

    public static int getPickerYear(Bills2 activity) {
        return activity.pickerYear;
    }

    public static int setPickerYear(Bills2 activity, int val) {
        activity.pickerYear = val;
        return activity.pickerYear;

    }

    public static int getPickerDay(Bills2 activity) {
        return activity.pickerDay;
    }

    public static int setPickerDay(Bills2 activity, int val) {
        activity.pickerDay = val;
        return activity.pickerDay;
    }

    public static int setSelectedMode(Bills2 activity, int val) {
        activity.selectedMode = val;
        return activity.selectedMode;
    }

    public static void toggleDateSortFor(Bills2 activity, View view) {
        activity.toggleDateSort(view);
    }

    /**
     * The same flag is shared with sort_amount_click. For example, after an amount click has set
     * it to 1, the next date click sorts by descending date and sets it back to 0.
     */
    public final void toggleDateSort(View view) {
        // Each call flips the direction stored in `sortAscending`.
        if (sortAscending == 0) {
            sortByDateAsc(bills);
            sortAscending = 1;
        } else {
            sortByDateDesc(bills);
            sortAscending = 0;
        }
        showSortedBills();
    }

    /**
     * Amount counterpart of toggleDateSort: 0 sorts ascending and stores 1, otherwise it sorts
     * descending and stores 0, then redisplays.
     */
    public void sort_amount_click(View view) {
        if (sortAscending == 0) {

            sortByAmountAsc(bills);
            sortAscending = 1;
        } else {
            sortByAmountDesc(bills);
            sortAscending = 0;
        }
        showSortedBills();
    }

    /**
     * Shows the sorted rows, on the UI thread (the header sorts run on a worker thread): the
     * current search is applied again, so a filtered list is reordered too.
     */
    public void showSortedBills() {
        // No adapter exists before the first load finishes, so there is nothing to refresh yet.
        if (billsAdapter == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dataHelper.refreshSearch(Bills2.this, searchView, billsAdapter, footerSum, totalAmount, 1);
            }
        });
    }

    /**
     * Zero or one branch hides the column, and two or more show it.
     */
    public boolean isFirstColumnHidden() {
        boolean hideFirstColumn = false;
        if (firstColumnCount > 1) hideFirstColumn = false;
        else hideFirstColumn = true;
        return hideFirstColumn;

    }

    /**
     * Same rule for currencies: the column is shown only when secondColumnCount is at least 2.
     */
    public boolean isSecondColumnHidden() {
        boolean hideSecondColumn = false;
        if (secondColumnCount > 1) hideSecondColumn = false;
        else hideSecondColumn = true;
        return hideSecondColumn;

    }

    public void setRefreshing(boolean b) {
    }

    /**
     * Fills bills synchronously from a cursor and closes it, so the caller must not use the cursor
     * afterwards. For an empty cursor, moveToFirst leaves it after the last row, the loop is
     * skipped, and the total stays 0.0. The first call creates and attaches the adapter; later
     * calls only notify it, then the footer and scroll position are refreshed.
     */
    public void loadBills(Cursor c) {
        bindHeaderViews();
        c.getCount();
        totalAmount = 0.0;
        bills.clear();
        c.moveToFirst();
        CursorColumnCache cache = new CursorColumnCache();
        while (c.isAfterLast() == false) {
            // The footer total adds column f13 of every row.
            totalAmount += c.getDouble(cache.getColumnIndex(c, "f13"));
            bills.add(new ReportRow3(
                    c.getString(cache.getColumnIndex(c, "_id")),
                    c.getString(cache.getColumnIndex(c, "f10")),
                    c.getString(cache.getColumnIndex(c, "f1")),
                    c.getString(cache.getColumnIndex(c, "f5")),
                    c.getString(cache.getColumnIndex(c, "f7")),
                    c.getDouble(cache.getColumnIndex(c, "f3")) + "",

                    c.getString(cache.getColumnIndex(c, "f9")),
                    c.getString(cache.getColumnIndex(c, "f2")),
                    c.getString(cache.getColumnIndex(c, "f8")),
                    c.getString(cache.getColumnIndex(c, "f4")),
                    c.getString(cache.getColumnIndex(c, "f6")),
                    c.getString(cache.getColumnIndex(c, "f11")),
                    c.getString(cache.getColumnIndex(c, "f12")), c.getString(cache.getColumnIndex(c, "f13"))));


            // Advances to the next row; without this step the loop would never reach isAfterLast.
            c.moveToNext();
        }
        c.close();

        if (billsAdapter == null) {
            Log.d("listviewadapter=", "null");
            billsAdapter = new ItemListAdapter2(this, R.layout.data_det_row_rep6_2, bills,
                    19, isFirstColumnHidden(), isSecondColumnHidden(), 4);
            billsAdapter.selectedPositions.clear();
            billsAdapter.notifyDataSetChanged();
            listView.setAdapter(billsAdapter);

        } else {
            Log.d("listviewadapter=", "not_null");
            billsAdapter.notifyDataSetChanged();

        }

        footerSum.setText(dataHelper.formatAmount(String.valueOf(totalAmount)));
        restoreScrollPosition();

    }

    /**
     * Jumps to the saved row only when it lies outside the visible range. For example, with
     * position 40 saved and rows 0–12 visible, it selects row 40; with 5 saved, nothing moves. The
     * field is then reset to 0, so the jump happens at most once, and any exception also resets
     * it.
     */
    public void restoreScrollPosition() {
        try {
            Log.d("lv_pos=", savedListPosition + ":" + DatabaseHelper.Response2 + ":" + filterGroup + ":" + filterDate);
            if (savedListPosition > 0) {
                int lastVisible = listView.getFirstVisiblePosition();
                if (lastVisible > savedListPosition || listView.getLastVisiblePosition() < savedListPosition) {
                    listView.setSelection(savedListPosition);
                }
            } else if (savedListPosition <= 0) {
                savedListPosition = 0;
            }
            if (savedListPosition > 0)
                savedListPosition = 0;
        } catch (Exception ex) {
            savedListPosition = 0;
            ex.printStackTrace();
        }

    }

    /**
     * Looks only at the last entry in checkedItems, which must be non-empty, and deletes that bill
     * through deleteBill when the entry is checked.
     */
    public void deleteLastItem() {
        int index = checkedItems.size() - 1;
        if (checkedItems.valueAt(index)) {
            int key = checkedItems.keyAt(index);
            ReportRow3 listItem = billsAdapter.getItem(key);
            dataHelper.deleteBill(listItem.getBillId(), this, 0);
        }
    }

    /**
     * SparseBooleanArray keeps keys in ascending order, so walking backwards removes higher
     * positions first and the lower positions still to visit keep their indexes. For example, with
     * rows 2 and 5 checked, row 5 goes first and row 2 is still at index 2. Each bill's
     * transactions are deleted before the bill itself, and the list is reloaded at the end.
     */
    public void deleteSelected() {
        // Delete every checked bill, walking backwards through the checked positions
        for (int z = checkedItems.size() - 1; z >= 0; z--) {
            if (checkedItems.valueAt(z)) {
                int keyId = checkedItems.keyAt(z);
                ReportRow3 listItem = billsAdapter.getItem(keyId);
                billsAdapter.remove(listItem);
                dataHelper.executeSqlPair("delete from bill_transactions where bill_id='" + listItem.getBillId() + "'",
                        "delete from bills where id ='" + listItem.getBillId() + "'");
            }
        }
        reloadBills();
        setRefreshing(true);

    }

    /**
     * Builds the screen, reads the intent, measures the optional columns, sets the pickers to
     * today, turns on modal multi-select with AlertOwner handling the action mode, and starts the
     * first load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.data_listview_bill3_);
        DatabaseHelper.backEdit=false;
        DatabaseHelper.Response2 = "";
        listView = (android.widget.ListView) findViewById(R.id.list_items);
        emptyView = (TextView) findViewById(R.id.emptyResults);
        // Shows the "wait" text until onLoadFinished switches the empty view to "no results".
        emptyView.setText(getString(R.string.wait));
        listView.setEmptyView(emptyView);
        dataHelper = new DatabaseHelper(database, this);

        firstColumnCount = dataHelper.getBranchCount();

        listView.setOnItemClickListener(new ItemClickListener(this));

        footerSum = (TextView) findViewById(R.id.footer_sum);

        // Parse failures and a missing title are ignored; when TR_TYPE is absent, transactionType
        // stays 0 and the group fields stay null.
        try {
            if (getIntent().getStringExtra("TR_TYPE") != null) {
                transactionType = Integer.parseInt(getIntent().getStringExtra("TR_TYPE"));
                groupId = (getIntent().getStringExtra("g_id"));
                groupName = (getIntent().getStringExtra("g_name"));
                String[] titles = getResources().getStringArray(R.array.titles_main);
                // TR_TYPE is 1-based: type 1 picks the first entry of titles_main.
                setTitle(titles[transactionType - 1]);
            }

        } catch (Exception ex) {
        }

        // Must run after transactionType is read, because the currency count depends on it.
        secondColumnCount = dataHelper.getCurrencyCount(transactionType);

        bindHeaderViews();
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        pickerYear = c.get(Calendar.YEAR);
        pickerMonth = c.get(Calendar.MONTH);
        pickerDay = c.get(Calendar.DAY_OF_MONTH);
        monthAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, monthNames);
        setRefreshing(true);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        // Set the MultiChoiceModeListener
        listView.setMultiChoiceModeListener(new AlertOwner(this));
        startLoader();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Sends the hardware back key through onBackPressed so it follows the same task-root rule.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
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

        // Both print actions ask for the storage permission and then start printing right away
        // under the current title; the permission answer arrives later through the activity's
        // permission callback.
        if (item.getItemId() == R.id.print) {
            requestStoragePermission();
            printTitle = getTitle().toString();
            printBillsReport();
            return true;
        }

        if (item.getItemId() == R.id.action_print_bills) {
            requestStoragePermission();
            printTitle = getTitle().toString();
            printBills();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public String pendingText = "";

    /**
     * Confirms deleting the row whose id sits in the row layout two levels above the button;
     * DeleteClickListener gets the id view.
     */
    public void btn_item_remove(final View view) {
        LinearLayout parent = (LinearLayout) view.getParent().getParent();
        TextView id = (TextView) parent.findViewById(R.id.id);
        TextView desc = (TextView) parent.findViewById(R.id.f1);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.delete_msg) + "#" + id.getText() + "?");
        // Add the buttons
        builder.setPositiveButton(getString(R.string.confirm_yes), new DeleteClickListener(this, id));
        builder.setNegativeButton(getString(R.string.confirm_no), new BillsDialogListener3(this));

        // Create the AlertDialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Inflates the menu and wires the search action view: searchable config from this activity's
     * component, a hint, SearchQueryListener for text changes and SearchExpandListener for expand
     * and collapse.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Log.d("oncreate:", "onCreateOptionsMenu");
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main3_group, menu);

        MenuItem item = menu.findItem(R.id.search);

        searchView = (SearchView) item.getActionView();

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Assumes current activity is the searchable activity
        SearchableInfo searchableInfo = searchManager.getSearchableInfo(getComponentName());
        searchView.setSearchableInfo(searchableInfo);
        searchView.setQueryHint(getString(R.string.search_hint));

        SearchView.OnQueryTextListener queryTextListener = new SearchQueryListener(this);
        searchView.setOnQueryTextListener(queryTextListener);

        MenuItemCompat.setOnActionExpandListener(item,
                new SearchExpandListener(this));
        return true;
    }

    /**
     * Passes the text to the adapter's filter. It does nothing before the adapter exists, and
     * exceptions are ignored.
     */
    public void filterBills(String input) {
        try {
            if (billsAdapter != null) {
                billsAdapter.getFilter().filter(input);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Reloads synchronously from getBillsCursor on the calling thread; loadBills closes that
     * cursor.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        loadBills(dataHelper.getBillsCursor());
        setRefreshing(true);
    }

    public void printBills() { // print BILLS
        showProgress(true);
        new Thread(new PrintBillsTask(this)).start();
    }

    public void printBillsReport() { // print Report
        showProgress(true);
        new Thread(new PrintReportTask(this)).start();
    }

    /**
     * Creates a DataLoader2 for the current group, transaction type and date range, so a new
     * loader picks up whatever filter is set at that moment.
     */
    @Override
    public Loader<List<ReportRow3>> onCreateLoader(int id, final Bundle args) {

        Log.d("Trace_S_Bill2_loader=", FragmentStatePagerSupport_Main.timestamp() + "#" + groupId + ":" + fromDate + ":" + toDate);
        return new DataLoader2(this, groupId, transactionType, dataHelper, fromDate, toDate, 10);
    }

    /**
     * The first result creates the adapter and shows the loader's total. Later results swap the
     * rows into the existing adapter, and refreshSearch re-applies the current search query to
     * them so an active filter stays in effect. The total is read from a static field on
     * DataLoader2 rather than from the loader instance.
     */
    @Override
    public void onLoadFinished(Loader<List<ReportRow3>> loader, List<ReportRow3> z) {
        Log.d("Trace_E_Bill2_loader=", FragmentStatePagerSupport_Main.timestamp() + "#" + groupId + ":" + fromDate + ":" + toDate);

        bindHeaderViews();
        bills = z;
        totalAmount = DataLoader2.totalAmount;
        if (billsAdapter == null) {
            Log.d("listviewadapter=", "null");
            billsAdapter = new ItemListAdapter2(this, R.layout.data_det_row_rep6_2, bills,
                    19, isFirstColumnHidden(), isSecondColumnHidden(), 4);
            billsAdapter.selectedPositions.clear();
            billsAdapter.notifyDataSetChanged();
            listView.setAdapter(billsAdapter);
            footerSum.setText(dataHelper.formatAmount(String.valueOf(DataLoader2.totalAmount)));

        } else {
            Log.d("listviewadapter=", "not_null:" + searchView.getQuery().toString().length() + ":" + DatabaseHelper.Response2.length());
            billsAdapter.setItems(bills);
            dataHelper.refreshSearch(this, searchView, billsAdapter, footerSum, DataLoader2.totalAmount, 1);
        }


        // Switches the empty text from "wait" to "no results" only after data has arrived.
        if (listView != null && emptyView != null) {
            listView.setEmptyView(emptyView);
            emptyView.setText(getString(R.string.empty_results));
        }
    }

    @Override
    public void onLoaderReset(Loader<List<ReportRow3>> loader) {

    }

    /**
     * Orders rows by getAmount ascending after removing thousands separators, so "1,200" compares
     * as 1200.0.
     */
    private class AmountAscComparator implements Comparator<ReportRow3> {

        @Override
        public int compare(ReportRow3 obj1, ReportRow3 obj2) {
            ReportRow3 record1 = obj1;
            ReportRow3 record2 = obj2;
            Double date1 = Double.valueOf(record1.getAmount().replaceAll(",", ""));
            Double date2 = Double.valueOf(record2.getAmount().replaceAll(",", ""));

            return date1.compareTo(date2);
        }
    }

    /**
     * The parameters are declared in swapped order, which reverses the comparison. For example,
     * with amounts 10 and 20, compare(10, 20) evaluates 20.compareTo(10) = 1, so 20 sorts before
     * 10.
     */
    private class AmountDescComparator implements Comparator<ReportRow3> {

        @Override
        public int compare(ReportRow3 obj2, ReportRow3 obj1) {

            ReportRow3 record1 = obj1;
            ReportRow3 record2 = obj2;

            Double date1 = Double.valueOf(record1.getAmount().replaceAll(",", ""));
            Double date2 = Double.valueOf(record2.getAmount().replaceAll(",", ""));
            return date1.compareTo(date2);
        }
    }


}
