/*
 * Shows a list of item balances read from the local database, with two running totals, a name
 * search, a two-way sort toggle, a date-range search dialog and a print action. onCreate reads the
 * optional group and title extras, labels the header columns, sets the date picker start to today
 * and calls startLoading, which shows a progress dialog and starts ItemBalanceReportTask on a new
 * thread. loadItems fills rows and total from a cursor chosen by groupId and dateMode, and
 * showReport builds the adapter from rows and writes both totals, so loadItems must have run
 * before showReport. Search text, dialog buttons and date pickers are handled by listener classes
 * that receive this activity.
 */
package info.zalmenia.inventory.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.lang.App;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.AppFont;
import unnamed.CustomerRecord;
import unnamed.DataRowAdapter;
import unnamed.DatabaseHelper;
import unnamed.FragmentReport3ResetListener;
import unnamed.FromDateClickListener9;
import unnamed.ItemBalanceDateSetListener;
import unnamed.ItemBalanceReportTask;
import unnamed.PrintReportRunnable2;
import unnamed.ReportBalanceComparator;
import unnamed.ReportItemClickListener5;
import unnamed.ReportMessageHandler2;
import unnamed.SearchClickListener5;
import unnamed.SearchDialogClickListener2;
import unnamed.SearchQueryListener12;
import unnamed.SortNameClickListener;
import unnamed.ToDateClickListener12;
import unnamed.ToDateSetListener9;
import unnamed.ValueComparator2;

public class Frag_Report3_item_balance extends Menu_AppCompatActivity {

    // Constants
    private static final String DATE_FORMAT = "dd-MM-yyyy";
    /**
     * Request code passed to requestPermissions so the permission result for storage can be told
     * apart from other requests.
     */
    private static final int PERMISSION_WRITE_STORAGE = 112;
    /**
     * Dialog ids that onCreateDialog switches on: 0 builds the from-date picker and 4 the to-date
     * picker; any other id gives null.
     */
    private static final int DIALOG_FROM_DATE = 0;
    private static final int DIALOG_TO_DATE = 4;

    /**
     * Static, so one value is shared by every instance of this screen; setSharedValue writes it
     * and returns the value written.
     */
    public static int sharedValue;

    // UI Components
    public ListView listView = null;
    public Toolbar toolbar = null;
    public ImageButton actionButton = null;
    public TextView balanceLabel = null;
    public TextView balanceLabel2 = null;

    // State Variables
    public int sortDirection = 0;

    // Data
    public List<CustomerRecord> rows = new ArrayList<>();
    public DataRowAdapter adapter10;
    public String title;

    // Database
    public SQLiteDatabase database = null;
    public DatabaseHelper queries = null;

    // Date Picker
    public int year;
    public int month;
    public int day;

    public String[] monthsName = new String[] {
        "January", "February", "March", "April",
        "May", "June", "July", "August",
        "September", "October", "November", "December"
    };

    public String[] monthsNameShort = new String[] {
            "January", "February", "March", "April",
            "May", "June", "July", "August",
            "September", "October", "November", "December"
    };

    public int selectedPosition = 0;
    public String pendingText = "";
    /**
     * Both date listeners receive this activity, and onCreateDialog attaches them to the pickers
     * it builds.
     */
    public DatePickerDialog.OnDateSetListener fromDatePickerListener = new ItemBalanceDateSetListener(this);
    public DatePickerDialog.OnDateSetListener toDatePickerListener = new ToDateSetListener9(this);

    // 0 = full balance query, otherwise the date range query is used
    public int dateMode = 0;
    /**
     * Starts as "%", and loadItems turns an empty fromDate or toDate back into "%" before running
     * the date-range query.
     */
    public String fromDate = "%";
    public TextView balanceDateText1 = null;
    public String toDate = "%";
    public TextView balanceDateText2 = null;

    /**
     * Holds only the most recent progress dialog, so showProgress(false) can dismiss that one and
     * no earlier one.
     */
    public Dialog mProgress = null;
    /**
     * Handler bound to this activity, created on the thread that constructs the activity.
     */
    public Handler h2 = new ReportMessageHandler2(this);

    /**
     * Sum of the raw f8 column over every loaded row; loadItems resets it to 0 before each load,
     * and updateTotals(1) shows it.
     */
    public double total = 0;
    public Cursor cur = null;

    /**
     * Makes loadItems call queries.db() only on its first run in this instance.
     */
    public boolean runFlag = false;

    /**
     * Set only from the "g_id" extra; loadItems calls groupId.equals, so a load needs it non-null,
     * and "0" selects all groups.
     */
    public String groupId;
    public String groupName;

    /**
     * The static helpers below read or write fields of the given activity, and each setter returns
     * the value it stored.
     */
    public static int setSharedValue(int sharedValue) {
        Frag_Report3_item_balance.sharedValue = sharedValue;
        return sharedValue;
    }

    public static int setYear(Frag_Report3_item_balance activity, int year) {
        activity.year = year;
        return year;
    }

    public static String getGroupId(Frag_Report3_item_balance activity) {
        return activity.groupId;
    }

    public static int setMonth(Frag_Report3_item_balance activity, int month) {
        activity.month = month;
        return month;
    }

    public static String getGroupName(Frag_Report3_item_balance activity) {
        return activity.groupName;
    }

    public static int getYear(Frag_Report3_item_balance activity) {
        return activity.year;
    }

    public static int setDay(Frag_Report3_item_balance activity, int day) {
        activity.day = day;
        return day;
    }

    public static int getMonth(Frag_Report3_item_balance activity) {
        return activity.month;
    }

    public static int getDay(Frag_Report3_item_balance activity) {
        return activity.day;
    }

    public void setBusy(boolean busy) {
    }

    /**
     * Each call inflates a fresh progress layout; true creates and shows a new dialog and keeps it
     * in mProgress, false dismisses the stored one if any, and any exception is ignored.
     */
    public void showProgress(boolean show) {
        Log.d("mProgress=", "....start..." + show);
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            alertDialog.setView(inflater.inflate(R.layout.progress, null));
            if (show) {
                mProgress = alertDialog.create();
                mProgress.show();
            } else {
                if (mProgress != null) {
                    mProgress.dismiss();
                }
            }
        } catch (Exception ex) {
        }
    }

    public void openItemDetail(String id, String group) {
    }

    /**
     * Climbs two parents from the clicked view to the row's LinearLayout, so the button must sit
     * exactly two levels below it, and the row must contain views with ids id and f5.
     */
    public void btn_more(View view) {
        LinearLayout parent = (LinearLayout) ((View) view.getParent()).getParent();
        TextView idView = (TextView) parent.findViewById(R.id.id);
        TextView groupView = (TextView) parent.findViewById(R.id.f5);
        openItemDetail(idView.getText().toString(), groupView.getText().toString());
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.data_listview_rep3_);

        // The screen title comes from the "title_" extra of the starting intent.
        setTitle(getIntent().getStringExtra("title_"));
        listView = (ListView) findViewById(R.id.list_items);
        TextView emptyView = (TextView) findViewById(R.id.emptyResults);

        balanceLabel = (TextView) findViewById(R.id.balance);
        balanceLabel2 = (TextView) findViewById(R.id.balance2);

        // The list shows emptyResults whenever the adapter has no rows, including before the first
        // load finishes.
        listView.setEmptyView(emptyView);

        // database is still null at this point; the helper receives that reference together with
        // this activity.
        queries = new DatabaseHelper(database, Frag_Report3_item_balance.this);

        setupHeader();

        listView.setOnItemClickListener(new ReportItemClickListener5(this));

        try {
            // Group extras are copied only when "g_id" is present; otherwise groupId and groupName
            // stay null.
            if (getIntent().getStringExtra("g_id") != null) {
                groupId = getIntent().getStringExtra("g_id");
                groupName = getIntent().getStringExtra("g_name");
            }
        } catch (Exception e) {

        }

        final Calendar c = Calendar.getInstance();
        new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
        // These fields seed both date pickers; month comes from Calendar and is zero-based, e.g.
        // March gives 2, which is the form DatePickerDialog expects.
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        setBusy(true);
        startLoading();
    }

    /**
     * Fills header captions for columns f1 to f5 in a shared font and underlines only the first
     * two; tapping the f2 caption toggles the sort.
     */
    public void setupHeader() {
        TextView mnuItem1 = (TextView) findViewById(R.id.f1);
        TextView mnuItem2 = (TextView) findViewById(R.id.f2);
        TextView mnuItem3 = (TextView) findViewById(R.id.f3);
        TextView mnuItem4 = (TextView) findViewById(R.id.f4);
        TextView mnuItem5 = (TextView) findViewById(R.id.f5);
        TextView mnuItem6 = (TextView) findViewById(R.id.f6);
        TextView mnuItem7 = (TextView) findViewById(R.id.f7);
        TextView mnuItem8 = (TextView) findViewById(R.id.f8);

        mnuItem1.setText(this.getString(R.string.branch_name));
        mnuItem2.setText(this.getString(R.string.item));
        mnuItem3.setText(this.getString(R.string.qty));
        mnuItem4.setText(this.getString(R.string.price));
        mnuItem5.setText(this.getString(R.string.total_sum));
        mnuItem1.setPaintFlags(mnuItem1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mnuItem2.setPaintFlags(mnuItem2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, mnuItem1);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, mnuItem2);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, mnuItem3);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, mnuItem4);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, mnuItem5);

        mnuItem2.setOnClickListener(new SortNameClickListener(this));
    }

    public void startLoading() {
        // The progress dialog is shown before the worker thread starts, so it is already on screen
        // while the report loads.
        showProgress(true);
        new Thread(new ItemBalanceReportTask(this)).start();
    }

    /**
     * Sums the value column. Thousands separators are removed before parsing, e.g. "1,234.50" becomes 1234.5. Any other
     * non-numeric text, including an empty string, throws NumberFormatException. An empty list
     * gives 0.
     */
    public double sumBalances(List<CustomerRecord> cryptLst) {
        double totalSrItems = 0;
        // Walks the list backwards; the order changes nothing but floating-point rounding of the
        // sum.
        for (int i = cryptLst.size() - 1; i >= 0; i--) {
            totalSrItems += Double.parseDouble(cryptLst.get(i).n().replaceAll(",", ""));
        }

        return totalSrItems;
    }

    /**
     * Same parsing rule as sumBalances, applied to each record's balance.
     */
    public double sumTotals(List<CustomerRecord> cryptLst) {
        double totalSrItems = 0;
        for (int i = cryptLst.size() - 1; i >= 0; i--) {
            totalSrItems += Double.parseDouble(cryptLst.get(i).k().replaceAll(",", ""));
        }

        return totalSrItems;
    }

    // mode 1 shows the loaded total, otherwise the total of the filtered rows
    public void updateTotals(int mode) {
        try {
            if (mode == 1) {
                // String.valueOf of a double gives text such as "1234.5" before formatNumber
                // applies the display format.
                balanceLabel.setText(queries.formatNumber(String.valueOf(total)));
            } else {
                // Uses adapter10.displayedItems, which is read here as the rows currently shown
                // after filtering; if any value fails to parse, the catch leaves the remaining
                // labels unchanged.
                balanceLabel.setText(queries.formatNumber(String.valueOf(sumTotals(adapter10.displayedItems))));
            }
            balanceLabel2.setText(queries.formatNumber(String.valueOf(sumBalances(adapter10.displayedItems))));
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            case R.id.print:
                // requestPermissions returns at once, so the title is captured and the print
                // thread starts without waiting for the user's answer.
                requestStoragePermission();
                title = getTitle().toString();
                startPrint();
                return true;
            case R.id.adv_search:
                showAdvancedSearch();
                return true;

            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void startPrint() {
        showProgress(true);
        new Thread(new PrintReportRunnable2(this)).start();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static flag is cleared before recreate so the recreated screen does not recreate
        // again; recreate reruns onCreate, and with it the load.
        if (Bill_edit.needsRefresh) {
            Bill_edit.needsRefresh = false;
            queries.db();
            recreate();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Clearing first keeps items from being added twice when the menu is built again.
        if (menu != null) {
            menu.clear();
        }
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_main3_group_general, menu);

        // Text typed into the toolbar search view goes to SearchQueryListener12, which receives
        // this activity.
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getResources().getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new SearchQueryListener12(this));

        return true;
    }

    /**
     * Does nothing until showReport has created adapter10; after that the query is handed to the
     * adapter's filter.
     */
    public void filterRows(String query) {
        DataRowAdapter adapter = this.adapter10;
        if (adapter != null)
            adapter.getFilter().filter(query);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case DIALOG_FROM_DATE: {
                // Both cases differ only in the listener; each picker opens on the year, month and
                // day fields, which the date listeners can change through the static setters.
                ContextWrapper c = isSamsungLollipop()
                        ? new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog)
                        : this;
                // set date picker as current date
                return new DatePickerDialog(c, fromDatePickerListener,
                        year, month, day);
            }
            case DIALOG_TO_DATE: {
                ContextWrapper c = isSamsungLollipop()
                        ? new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog)
                        : this;
                // set date picker as current date
                return new DatePickerDialog(c, toDatePickerListener,
                        year, month, day);
            }
            default:
                return null;
        }
    }

    public void requestStoragePermission() {
        boolean hasAccessToPhoneStoragePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        if (!hasAccessToPhoneStoragePermission) {
            ActivityCompat.requestPermissions(this,
                    new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                    PERMISSION_WRITE_STORAGE);
        }
    }

    /**
     * Both bounds are inclusive, e.g. min 21 and max 22 accept SDK 21 and 22 and reject 23.
     */
    public final boolean isSdkBetween(int min, int max) {
        int sdkInt = Build.VERSION.SDK_INT;
        return sdkInt >= min && sdkInt <= max;
    }

    // Samsung devices on Lollipop need the Holo date picker theme
    public final boolean isSamsungLollipop() {
        return Build.MANUFACTURER.equalsIgnoreCase("samsung") && isSdkBetween(21, 22);
    }

    /**
     * Chooses the group argument as "%" when groupId is "0" and groupName otherwise, e.g. g_id "5"
     * with g_name "Tools" passes "Tools"; dateMode 0 runs the full balance query, any other value
     * runs the range query with fromDate and toDate.
     */
    public void loadItems() {
        // cur is only cleared here; the query result is kept in the local cursor.
        cur = null;
        if (!runFlag) {
            runFlag = true;
            queries.db();
        }
        Cursor cursor;
        if (dateMode == 0)
            cursor = queries.getItemBalances(!groupId.equals("0") ? groupName : "%");
        else {
            fromDate = fromDate.isEmpty() ? "%" : fromDate;
            toDate = toDate.isEmpty() ? "%" : toDate;
            cursor = queries.getItemBalancesBetween(!groupId.equals("0") ? groupName : "%", fromDate, toDate);
        }
        Log.d("recCount=", "" + cursor.getCount());

        total = 0;
        rows.clear();
        // On an empty result moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and rows stays empty with total 0.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            // total adds the raw double from f8, not the formatted string stored in the record.
            total = total + cursor.getDouble(cursor.getColumnIndex("f8"));

            // _id is passed twice; the numeric columns f5, f7, f8 and f9 are formatted through
            // formatNumber, while f1, f6 and f10 are stored as read.
            rows.add(new CustomerRecord(
                            cursor.getString(cursor.getColumnIndex("_id")),
                            cursor.getString(cursor.getColumnIndex("_id")),
                            cursor.getString(cursor.getColumnIndex("f1")),
                            queries.formatNumber(String.valueOf(cursor.getDouble(cursor.getColumnIndex("f5")))),
                            queries.formatNumber(String.valueOf(cursor.getDouble(cursor.getColumnIndex("f7")))),
                            queries.formatNumber(String.valueOf(cursor.getDouble(cursor.getColumnIndex("f8")))),
                            cursor.getString(cursor.getColumnIndex("f6")),
                            "",
                            queries.formatNumber(String.valueOf(cursor.getDouble(cursor.getColumnIndex("f9")))),
                            "",
                            cursor.getString(cursor.getColumnIndex("f10"))

                    )
            );

            Log.d("unit_code=", "" + cursor.getString(cursor.getColumnIndex("f10")));

            cursor.moveToNext();

        }

        // The cursor is closed only after every row has been copied into rows.
        cursor.close();
    }

    /**
     * Builds a new adapter over rows each time and clears its selection, then shows total and the
     * sumBalances of rows and passes rows to the App object; any exception is ignored, leaving the
     * previous screen state.
     */
    public void showReport(Cursor cursor) {
        try {

            adapter10 = new DataRowAdapter(this, R.layout.data_det_row_rep3_, rows, 17);

            adapter10.selectedPositions.clear();
            adapter10.notifyDataSetChanged();
            listView.setAdapter(adapter10);
            balanceLabel.setText(queries.formatNumber(String.valueOf(total)));
            balanceLabel2.setText(queries.formatNumber(String.valueOf(sumBalances(rows))));
            ((App) getApplication()).setCategories(rows);

        } catch (Exception ex) {
        }
    }

    /**
     * Alternates on each tap: direction 0 sorts by name descending and sets 1, direction 1 sorts
     * by value descending and sets 0; rows is the list given to the adapter, so it is sorted in
     * place and then redrawn.
     */
    public void sort_name_click(View v) {
        if (sortDirection == 0) {
            sortByNameDesc(rows);
            adapter10.notifyDataSetChanged();
            sortDirection = 1;
        } else {
            sortByValueDesc(rows);
            adapter10.notifyDataSetChanged();
            sortDirection = 0;
        }
    }

    /**
     * Collections.reverseOrder flips the given comparator, so the list ends in descending order
     * under that comparator.
     */
    public final void sortByNameDesc(List<CustomerRecord> m) {
        Collections.sort(m, Collections.reverseOrder(new ReportBalanceComparator(this)));
    }

    public final void sortByValueDesc(List<CustomerRecord> m) {
        Collections.sort(m, Collections.reverseOrder(new ValueComparator2(this)));
    }

    /**
     * Resets dateMode to 0 before showing the dialog, hides the from-date field so only the
     * to-date field can be tapped, and shows the keyboard when the dialog opens.
     */
    public void showAdvancedSearch() {
        try {
            dateMode = 0;

            AlertDialog.Builder reportBuilder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.content_report_input3, null);
            reportBuilder.setView(view);
            balanceDateText1 = (TextView) view.findViewById(R.id.f_date);
            balanceDateText2 = (TextView) view.findViewById(R.id.t_date);
            balanceDateText1.setVisibility(View.GONE);
            balanceDateText1.setOnClickListener(new FromDateClickListener9(this));
            // when click on balanceDateText2, Set to DatePickerDialog
            balanceDateText2.setOnClickListener(new ToDateClickListener12(this));

            reportBuilder.setPositiveButton(getString(R.string.btn_search), new SearchClickListener5(this));
            reportBuilder.setNegativeButton(getString(R.string.btn_cancel), new FragmentReport3ResetListener(this));

            AlertDialog social_dialog = reportBuilder.create();
            social_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

            social_dialog.show();

            // getButton returns a button only after show(); replacing its click listener directly
            // keeps the dialog from closing by itself, so SearchDialogClickListener2 receives the
            // dialog and can decide when to close it.
            social_dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new SearchDialogClickListener2(this, social_dialog));

        } catch (Exception ex) {
            Log.d("adv_search_error=", ex.getMessage());
        }
    }

}
