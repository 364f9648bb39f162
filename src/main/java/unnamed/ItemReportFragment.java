/*
 * Shows a report for one item. The constructor packs the item name, its unit, its amount string as
 * a branch key and the static from and to dates of FragmentStatePagerSupport into arguments.
 * onCreate unpacks them, and onCreateView builds the list, headers and footer and starts a load
 * when the page is visible. loadItems refills the shared rows list from reportDao and sums the raw
 * f5 column into totalAmount, and onCursorLoaded wraps rows in a new adapter, sorts it and shows
 * the total. Header clicks and printing re-sort that list and set the shared sortOrder flag, while
 * the paging arrows reload it.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bill_edit;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

@SuppressLint("ValidFragment")
public class ItemReportFragment extends Fragment {
    /**
     * Bundle keys shared by the argument constructor and onCreate. The other keys, such as
     * "unit_name", "br_name" and "size", are written as literals in both places, so a rename must
     * touch both.
     */
    private static final String ITEM_NAME_KEY = "item_name";

    private static final String FROM_DATE_KEY = "f_date";

    private static final String TO_DATE_KEY = "t_date";

    /**
     * Created in both onCreate and onCreateView from the database field and the current activity.
     * Every query, amount format, preference read and bill lookup goes through it.
     */
    public DatabaseHelper reportDao;
    public SQLiteDatabase database;
    public View progressView;
    public Activity hostActivity;
    public OnButtonClickListener buttonCallback;
    /**
     * Sum of the unformatted f5 column from the last loadItems run. It is reset to 0 at the start
     * of each run and is shown by onCursorLoaded and by updateFooter(1).
     */
    public double totalAmount = 0;
    public int totalItems = 0;
    /**
     * Read from the "size" argument. The right arrow only advances while the adapter's current
     * page is below it, and both arrows are hidden when it is 1 or less.
     */
    public int pageCount = 0;
    public AlertDialog.Builder builder;
    public AmountListAdapter adapter;
    public ImageView moveLeft;
    public String itemName;
    /**
     * Holds the string the constructor stored from item.getAmount() under "br_name". It keys both
     * the item query in loadItems and the bill lookup in amount_add_btn.
     */
    public String branchName;
    /**
     * Either 0 or 1, shared by both column headers, the print path and onCursorLoaded. A header
     * click picks its sort from the current value and flips it, so clicking the date column after
     * the bill column continues from the bill column's state.
     */
    public int sortOrder = 0;
    public AutoCompleteTextView searchTxtInput = null;
    public EditText inputFromDate = null;
    public EditText inputToDate = null;
    public TextView txtTotal = null;
    public ImageView btnSearch = null;
    public ImageView amountAddButton = null;
    public ImageView printIcon = null;
    public TextView titleView = null;
    public TextView subtitleView = null;
    public TextView countView = null;
    public TextView balanceView = null;
    public TextView statusView = null;
    public Button okButton = null;
    public ListView itemListView = null;
    public TextView emptyView = null;

    /**
     * Backing list handed to the adapter. loadItems clears and refills it in place and every sort
     * reorders it in place, which is why each change is followed by notifyDataSetChanged.
     */
    public List<ReportRow> rows = new ArrayList<ReportRow>();

    public ImageButton sortBtn = null;
    public String[] mMonths = {"January", "February", "March", "April", "May",
            "June", "July", "August", "September", "October", "November",
            "December"};

    public int[] arrImg = {R.drawable.up, 1, R.drawable.down};

    public ImageView moveRight;
    public Toolbar toolbar = null;
    public Dialog progressDialog = null;

    public Handler h = new StatusHandler(this);

    public Cursor cursor = null;
    public String lblNoRows = "";
    public String lblTotal1 = "";
    public String lblTotal2 = "";
    public int year;
    public int month;
    public int day;
    public DatePickerDialog.OnDateSetListener toDateListener = new DateFormatDateSetListener(this);
    /**
     * The value 0 means a plain load. Any other value makes loadItems turn an empty from or to
     * date into "%". showAdvanceSearch and onRefreshClick reset it to 0.
     */
    public int searchType = 0;
    public String fromDateValue = "%";
    public String toDateValue = "%";
    public TextView inputFromDate_tmp = null;
    public TextView inputToDate_tmp = null;
    /**
     * One listener for three footer views, told apart by view id. A page step only happens inside
     * the range: with pageCount 3, the right arrow on page 3 and the left arrow on page 1 do
     * nothing. Each step reloads rows from the database, sets the new page on the adapter, calls
     * LoadItemsAll and notifyDataSetChanged, then shows the fresh totalAmount in the footer.
     */
    public View.OnClickListener btnFooterClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.move_right) {

                try {

                    int currentPage = adapter.getCurrentpage();

                    if (currentPage < pageCount) {
                        currentPage++;
                        adapter.setLargeUpdate(true);

                        loadItems();
                        adapter.setCurrentpage(currentPage);
                        adapter.LoadItemsAll();
                        adapter.notifyDataSetChanged();
                        updateFooter(1);

                    }

                } catch (Exception e) {
                    Log.d("onNext=", e.getMessage());
                }
            } else if (v.getId() == R.id.move_left) {
                int currentPage = adapter.getCurrentpage();

                if (currentPage > 1) {
                    currentPage--;
                    adapter.setLargeUpdate(true);

                    loadItems();
                    adapter.setCurrentpage(currentPage);
                    adapter.LoadItemsAll();
                    adapter.notifyDataSetChanged();
                    updateFooter(1);

                }
            } else if (v.getId() == R.id.img_add_amount) {
                amount_add_btn(v);
            }

        }

    };
    public String reportTitle = "";
    public ArrayList<String> textLines = new ArrayList<String>();

    /**
     * Adds up getTotalAmount of each row after removing commas, so "1,250.50" and "49.50" give
     * 1300.0. An empty list gives 0, and a value Double cannot parse throws NumberFormatException
     * to the caller.
     */
    public double getTotalBalance(List<ReportRow> listSms) {
        double total = 0;
        Log.d("net_bal:", "" + listSms.size());
        for (int i = 0; i < listSms.size(); i++) {

            total += Double.parseDouble(listSms.get(i).getTotalAmount().replaceAll(",", ""));

        }

        return total;
    }

    /**
     * With changeType 1 it shows the totalAmount kept by the last loadItems; any other value
     * recomputes the sum from adapter.allItems through getTotalBalance. Both append unitName. Any
     * exception, such as a null adapter or an unparsable amount, leaves the footer text as it was.
     */
    public void updateFooter(int changeType) {
        try {

            if (changeType == 1) {
                txtTotal.setText(reportDao.formatAmount(String.valueOf(totalAmount)) + unitName);

            } else {
                txtTotal.setText(reportDao.formatAmount(String.valueOf(getTotalBalance(adapter.allItems))) + unitName);

            }
        } catch (Exception ex) {

        }
    }

    /**
     * The adapter steps run only while the fragment is attached (isAdded), and the footer steps
     * only while it has an activity. A fresh adapter is built over rows each time and its
     * selection is cleared. Rows are then put in sortDescendingOrder and sortOrder is reset to 0,
     * so the next header click starts from that state.
     */
    public void onCursorLoaded(Cursor c) {

        if (isAdded()) {

            adapter = new AmountListAdapter(getActivity(),
                    R.layout.data_det_row_rep3_1, rows, 4);
            adapter.selectedPositions.clear();
            adapter.notifyDataSetChanged();
            itemListView.setAdapter(adapter);

            sortDescendingOrder(rows);
            adapter.notifyDataSetChanged();
            sortOrder = 0;
        }

        if (getActivity() != null) {

            txtTotal.setText(reportDao.formatAmount(String.valueOf(totalAmount)) + unitName);

            // Replaces the "wait" text set in onCreateView, so an empty rows list now shows the
            // no-results message.
            emptyView.setText(getString(R.string.no_results));
        }
    }

    /**
     * Titles six of the eight header cells and hides f7 and f8. Only the bill-number and date
     * headers get a sort indicator, passed sortOrder as it stands at setup time, and a click
     * handler: bill number runs toggleSortByAmount and date runs toggleSortOrder.
     */
    public void setupHeaders(View rootView) {

        TextView colBillNo = (TextView) rootView.findViewById(R.id.f1);
        TextView colDate = (TextView) rootView.findViewById(R.id.f2);
        TextView colQty = (TextView) rootView.findViewById(R.id.f3);
        TextView colSalesPrice = (TextView) rootView.findViewById(R.id.f4);
        TextView colPurchasePrice = (TextView) rootView.findViewById(R.id.f5);
        TextView colRevenue = (TextView) rootView.findViewById(R.id.f6);

        TextView col7 = (TextView) rootView.findViewById(R.id.f7);
        TextView col8 = (TextView) rootView.findViewById(R.id.f8);

        col7.setVisibility(View.GONE);
        col8.setVisibility(View.GONE);

        colBillNo.setText(getString(R.string.bill_no3));
        colDate.setText(getString(R.string.date2));
        colQty.setText(getString(R.string.qty));
        colSalesPrice.setText(getString(R.string.sales_price));
        colPurchasePrice.setText(getString(R.string.purchase_price));
        colRevenue.setText(getString(R.string.revenue));

        AppFont.GE_TEXT_LIGHT_ALT.applyTo(getActivity(), colBillNo);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(getActivity(), colDate);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(getActivity(), colQty);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(getActivity(), colSalesPrice);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(getActivity(), colPurchasePrice);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(getActivity(), colRevenue);
        reportDao.setSortIndicator(getActivity(), colBillNo, sortOrder);
        reportDao.setSortIndicator(getActivity(), colDate, sortOrder);

        colBillNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSortByAmount(v);
            }
        });

        colDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSortOrder(v);
            }
        });

    }

    public DatePickerDialog.OnDateSetListener fromDateListener = new FromDateSetListener(this);

    /**
     * Sets Bill_edit.dataChanged before opening the editor, so onResume reloads the database and
     * recreates the activity on return. The bill id comes from findBillId on branchName.
     */
    public void amount_add_btn(View view) {

        Bill_edit.dataChanged = true;
        int billid = reportDao.findBillId(branchName);
        reportDao.openBillEditor(getActivity(), billid, branchName);

    }

    /**
     * The dialog cannot be cancelled. Its only button asks again for WRITE_EXTERNAL_STORAGE with
     * request code 112, the same code onRequestPermissionsResult checks, so each refusal seen
     * there brings the dialog back until the permission is granted.
     */
    public final void showPermissionDialog(String message) {
        new AlertDialog.Builder(getActivity())
                .setTitle("Permission Request")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
                    }
                }).show();
    }

    /**
     * Does nothing until initProgressDialog has built the dialog. Showing first cancels, hides and
     * dismisses, so a dialog already on screen is taken down before show puts it up again. Any
     * exception is printed and ignored.
     */
    public void setProgressVisible(boolean visible) {
        try {
            if (progressDialog == null)
                return;

            if (visible) {
                progressDialog.cancel();
                progressDialog.hide();
                progressDialog.dismiss();

                progressDialog.show();
            } else {

                progressDialog.cancel();
                progressDialog.hide();
                progressDialog.dismiss();
            }
        } catch (Exception ex) {

            ex.printStackTrace();
        }

    }

    /**
     * Builds the date-range search dialog from content_report_input3, whose from and to fields
     * open date pickers through their click listeners. Any exception, such as a view missing from
     * the layout, is only logged.
     */
    public void showAdvanceSearch() {

        try {
            searchType = 0;

            android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View convertView = inflater.inflate(R.layout.content_report_input3, null);
            alertDialogBuilder.setView(convertView);

            inputFromDate_tmp = (TextView) convertView.findViewById(R.id.f_date);
            inputToDate_tmp = (TextView) convertView.findViewById(R.id.t_date);

            inputFromDate_tmp.setOnClickListener(new FromDatePickerClickListener(this));

            inputToDate_tmp.setOnClickListener(new ToDatePickerClickListener(this));

            alertDialogBuilder.setPositiveButton(getActivity().getString(R.string.btn_search), new SearchClickListener(this));

            alertDialogBuilder.setNegativeButton(getActivity().getString(R.string.btn_cancel), new SearchCancelListener(this));

            android.support.v7.app.AlertDialog alertDailog = alertDialogBuilder.create();

            alertDailog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

            alertDailog.show();

            // getButton returns the button only after show, hence this order. Setting the listener
            // on the button itself replaces the dialog's own handler, so SearchClickListener does
            // not run from this button and the dialog no longer closes by itself.
            // ItemReportDialogClickListener is given the dialog so it can close it.
            Button okButton = alertDailog.getButton(DialogInterface.BUTTON_POSITIVE);

            okButton.setOnClickListener(new ItemReportDialogClickListener(this, alertDailog));

        } catch (Exception ex) {
            Log.d("adv_search_error=", ex.getMessage());

        }

    }

    /**
     * Leaves advanced-search mode, then refills rows and totalAmount from the database.
     */
    public void onRefreshClick(View view) {

        searchType = 0;
        loadItems();

    }

    /**
     * Passes the query text to the adapter's filter. Before onCursorLoaded has set the adapter,
     * the call throws and is silently ignored, so typing has no effect until then.
     */
    public void filterList(String newText) {
        try {
            adapter.getFilter().filter(newText);
        } catch (Exception ex) {

        }

    }

    /**
     * Date header click. With sortOrder 0 the rows go into ascending numeric getAmount order and
     * the flag becomes 1; otherwise they go into descending order and the flag becomes 0. Either
     * way the adapter is told the list changed.
     */
    public void toggleSortOrder(View header) {
        if (sortOrder == 0) {
            sortDateAsc(rows);
            adapter.notifyDataSetChanged();
            sortOrder = 1;
        } else {
            sortDateDesc(rows);
            adapter.notifyDataSetChanged();
            sortOrder = 0;
        }

    }

    /**
     * Like sortDateDesc, this sorts the rows field rather than the list passed in. Its only caller
     * passes rows, so the result is the same.
     */
    public final void sortDateAsc(List<ReportRow> SMSList2) {

        Comparator<ReportRow> comparator = new SortByAmount_CrAsc();
        Collections.sort(rows, comparator);

    }

    public final void sortDateDesc(List<ReportRow> SMSList2) {

        Comparator<ReportRow> comparator = new SortByAmount_CrDesc();
        Collections.sort(rows, comparator);

    }

    /**
     * Compares amounts as numbers after stripping commas, so "1,200" sorts after "950", where
     * plain string order would put it first. A value that is not a number throws
     * NumberFormatException out of Collections.sort.
     */
    private class SortByAmount_CrAsc implements Comparator<ReportRow> {
        @Override
        public int compare(ReportRow o1, ReportRow o2) {
            return Double.valueOf(o1.getAmount().replaceAll(",","")).compareTo(Double.valueOf(o2.getAmount().replaceAll(",","")));
        }

    }

    /**
     * Same numeric comparison with the operands swapped, which puts the largest amount first.
     */
    private class SortByAmount_CrDesc implements Comparator<ReportRow> {
        @Override
        public int compare(ReportRow o1, ReportRow o2) {
            return Double.valueOf(o2.getAmount().replaceAll(",","")).compareTo(Double.valueOf(o1.getAmount().replaceAll(",","")));
        }

    }

    /**
     * Sorts the given list in the reverse of ReverseNameComparator's order. onCursorLoaded uses
     * it, and so does every second click on the bill header.
     */
    public final void sortDescendingOrder(List<ReportRow> SMSList2) {


        Collections.sort(SMSList2, Collections.reverseOrder(new ReverseNameComparator(this)));

    }

    public interface OnButtonClickListener {
        void onButtonClicked(View v);
    }

    /**
     * Reads the database directly and replaces rows and totalAmount without notifying the adapter;
     * the paging arrows do that after calling it.
     */
    public void loadItems() {

        cursor = null;

        // Empty dates are replaced with "%" only in advanced-search mode. With searchType 0, the
        // values from the arguments go to the query unchanged.
        if (searchType != 0) {
            if (fromDateValue.isEmpty()) {
                fromDateValue = "%";
            }

            if (toDateValue.isEmpty()) {
                toDateValue = "%";
            }
        }

        Cursor cursor = reportDao.queryItems(branchName, itemName, fromDateValue, toDateValue);

        Log.d("Cursor_cnt=", String.valueOf(cursor.getCount()));

            // totalAmount sums the raw f5 text before formatting, so rows with f5 "100" and "25.5"
            // leave 125.5. A null or non-numeric f5 throws, and the load stops with rows only
            // partly filled.
            totalAmount = 0;

            rows.clear();

            // On an empty result moveToFirst finds no row and isAfterLast is already true, so the
            // loop is skipped and rows stays empty with a total of 0.
            cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            totalAmount += Double.parseDouble(cursor.getString(cursor.getColumnIndex("f5")));

            // ReportRow receives, in constructor order: _id, f7, f1, the five amount columns f2 to
            // f6 each passed through formatAmount, f7 again, f8 and an empty string.
            rows.add(new ReportRow(
                    cursor.getString(cursor.getColumnIndex("_id")),
                    cursor.getString(cursor.getColumnIndex("f7")),
                    cursor.getString(cursor.getColumnIndex("f1")),
                    reportDao.formatAmount(cursor.getString(cursor.getColumnIndex("f2"))),
                    reportDao.formatAmount(cursor.getString(cursor.getColumnIndex("f3"))),
                    reportDao.formatAmount(cursor.getString(cursor.getColumnIndex("f4"))),
                    reportDao.formatAmount(cursor.getString(cursor.getColumnIndex("f5"))),
                    reportDao.formatAmount(cursor.getString(cursor.getColumnIndex("f6"))),
                    cursor.getString(cursor.getColumnIndex("f7")),
                    cursor.getString(cursor.getColumnIndex("f8")),
                    ""
            ));

            cursor.moveToNext();

        }

        cursor.close();

    }

    /**
     * Bill-number header click. sortOrder 0 applies sortReversedOrder and sets 1; any other value
     * applies sortDescendingOrder and sets 0, the same order onCursorLoaded starts from.
     */
    public final void toggleSortByAmount(View header) {

        if (sortOrder == 0) {
            sortReversedOrder(rows);

            adapter.notifyDataSetChanged();

            sortOrder = 1;
        } else {
            sortDescendingOrder(rows);

            adapter.notifyDataSetChanged();
            sortOrder = 0;
        }

    }

    /**
     * Each call starts a new thread running ZeroMessageTask.
     */
    public void startLoad() {
        Thread t = new Thread(new ZeroMessageTask(this));
        t.start();
    }

    /**
     * Sorts the given list in the reverse of AmountComparator's order. It is used by the bill
     * header and by printing when prefPrintSort is on.
     */
    public final void sortReversedOrder(List<ReportRow> ledgerList2) {


        Collections.sort(ledgerList2, Collections.reverseOrder(new AmountComparator(this)));
    }

    /**
     * Builds the progress dialog once from the progress layout, and later calls return early. A
     * failure leaves progressDialog null, so setProgressVisible then does nothing.
     */
    public void initProgressDialog() {

        if (progressDialog != null)
            return;

        try {
            builder = new AlertDialog.Builder(getActivity());

            progressView = getLayoutInflater().inflate(R.layout.progress, null);

            builder.setView(progressView);

            progressDialog = builder.create();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The progress dialog is put up on the UI thread before the PrintRunnable thread starts.
     */
    public void startPrintTask() {


        setProgressVisible(true);

        Thread t = new Thread(new PrintRunnable(this));
        t.start();
    }

    // help file click
    public void help_btn(View v) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        WebView wv = new WebView(getActivity());
        wv.getSettings().setJavaScriptEnabled(true);
        // Loads the bundled help.html from the app's assets. The client set below opens any link
        // followed from it inside this same WebView rather than handing it to another app.
        wv.loadUrl("file:///android_asset/help.html");
        // Set Webview Client
        wv.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        builder.setView(wv);
        builder.setNegativeButton(getString(R.string.confirm_close),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }
                });

        builder.show(); // show help dialog

    }

    /**
     * Public no-argument constructor the framework uses when it re-creates the fragment; state
     * then comes only from the saved arguments.
     */
    public ItemReportFragment() {
    }

    /**
     * Packs everything the page needs into arguments so it survives re-creation through the
     * no-argument constructor. The class-level ValidFragment suppression covers this extra
     * constructor.
     */
    public ItemReportFragment(ReportRow item, int pageSize, int setlastPng, String searchString) {

        Bundle args = new Bundle();
        Log.d("frag_click=", item.getAmount() + ":" + item.getItemName());
        args.putString(ITEM_NAME_KEY, item.getItemName());

        String unitName = "";

        // A null unit or a unit of "." is stored as an empty string. A unit such as "kg" is later
        // shown after the footer total, while "." shows nothing.
        if (item.getUnitName() != null && !item.getUnitName().equals("."))
            unitName = item.getUnitName();

        args.putString("unit_name", unitName);
        args.putString("br_name", item.getAmount());
        // The date range is copied from FragmentStatePagerSupport's static fields when the
        // fragment is constructed, so later changes to those fields do not reach it.
        args.putString(FROM_DATE_KEY, FragmentStatePagerSupport.fromDate);
        args.putString(TO_DATE_KEY, FragmentStatePagerSupport.toDate);
        args.putInt("position", pageSize);
        args.putInt("size", setlastPng);
        args.putString("searchString", searchString);

        setArguments(args);

    }

    /*
     * On attaching frag
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        hostActivity = activity;

        // The callback is only set when the container activity implements it

        try {

            buttonCallback = (OnButtonClickListener) activity;

        } catch (ClassCastException e) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        try {

            reportDao = new DatabaseHelper(database, getActivity());

            // Without arguments, each string falls back to an empty string and the page count to
            // 0. With arguments, a missing key gives null from getString. Any exception is printed
            // and the fields keep their earlier values.
            this.itemName = (getArguments() != null) ? getArguments().getString(ITEM_NAME_KEY) : "";
            this.branchName = (getArguments() != null) ? getArguments().getString("br_name") : "";

            this.fromDateValue = (getArguments() != null) ? getArguments().getString(FROM_DATE_KEY) : "";
            this.toDateValue = (getArguments() != null) ? getArguments().getString(TO_DATE_KEY) : "";

            this.pageCount = (getArguments() != null) ? getArguments().getInt("size") : 0;
            this.unitName = (getArguments() != null) ? getArguments().getString("unit_name") : "";

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appended right after each formatted footer total. It is empty when the item had no unit or a
     * unit of ".".
     */
    public String unitName;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops menu items the host activity added, so only this page's menu
        // remains.
        if (menu != null)
            menu.clear();
        inflater.inflate(R.menu.menu_main3_group_general, menu);

        final MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

        searchView.setQueryHint(getString(R.string.search_hint));

        // Each change to the query text filters the list. Submit returns false, so the SearchView
        // keeps its default submit handling.
        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(String newText) {

                filterList(newText);

                return false;
            }

            public boolean onQueryTextSubmit(String query) {

                return false;
            }
        };

        searchView.setOnQueryTextListener(queryTextListener);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.data_listview_rep1_3, container, false);

        reportDao = new DatabaseHelper(database, getActivity());

        setHasOptionsMenu(true);

        setupHeaders(rootView);

        if (itemListView == null) {
            itemListView = (ListView) rootView.findViewById(R.id.list_items);

            emptyView = (TextView) rootView.findViewById(android.R.id.empty);
            emptyView.setText(getString(R.string.wait));
            itemListView.setEmptyView(emptyView);

        }

        itemListView.setOnItemClickListener(new ItemClickListener(this));

        initProgressDialog();

        txtTotal = (TextView) rootView.findViewById(R.id.footer_sum);
        amountAddButton = (ImageView) rootView.findViewById(R.id.img_add_amount);
        amountAddButton.setOnClickListener(this.btnFooterClick);

        moveRight = (ImageView) rootView.findViewById(R.id.move_right);
        moveLeft = (ImageView) rootView.findViewById(R.id.move_left);
        moveRight.setOnClickListener(this.btnFooterClick);
        moveLeft.setOnClickListener(this.btnFooterClick);

        // With one page or fewer the arrows are hidden, which matches the click handler refusing
        // to move before page 1 or past pageCount.
        if (pageCount <= 1) {
            moveRight.setVisibility(View.GONE);
            moveLeft.setVisibility(View.GONE);
        }

        lblNoRows = getActivity().getString(R.string.footer_cus_null);

        lblTotal1 = getActivity().getString(R.string.tot_radio1);
        lblTotal2 = getActivity().getString(R.string.tot_radio2);

        // The current date seeds year, month and day for the date pickers. Calendar.MONTH is
        // zero-based, so the first month is 0.
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy",
                Locale.ENGLISH);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        // Force the overflow menu even on devices with a hardware menu key
        try {
            ViewConfiguration config = ViewConfiguration.get(getActivity());
            // The field is private, so it is reached by reflection. Where the lookup fails, the
            // exception is ignored and the hardware-key setting stays as it was.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
            // Ignore
        }

        // A page loads here only if it is visible when its view is built. Other pages load later
        // from setUserVisibleHint, once they become visible while resumed.
        if (getUserVisibleHint()) {
            startLoad();
        }
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();

        if (itemId == R.id.print) {
            // requestPermissions returns at once, so the print task starts whether or not the user
            // then grants storage access.
            requestStoragePermission();

            try {
                // With prefPrintSort on, which is the default, rows are put in sortReversedOrder
                // and sortOrder is set to 1 before printing. The next bill-header click then
                // switches back to sortDescendingOrder.
                boolean isSortAsc = reportDao.getPrefBoolean("prefPrintSort", true);

                if (isSortAsc) {
                    sortReversedOrder(rows);
                    adapter.notifyDataSetChanged();
                    sortOrder = 1;
                }

                // The activity title is stored in reportTitle before the print thread starts. Any
                // exception in this block skips printing with no message.
                this.reportTitle = getActivity().getTitle().toString();

                startPrintTask();
            } catch (Exception ex) {

            }

            return true;

        } else if (itemId == R.id.adv_search) {

            showAdvanceSearch();

            return true;

        } else if (itemId == android.R.id.home) {

            // Up navigation closes the whole host activity, not just this page.
            getActivity().finish();

            return true;

        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before recreate, so the re-created page's onResume does not reload
        // again; needsRefresh stays set afterwards.
        if (Bill_edit.dataChanged) {

            Bill_edit.dataChanged = false;
            Bill_edit.needsRefresh = true;

            reportDao.reloadDatabase();

            getActivity().recreate();

        }
    }

    /**
     * Returns at once when storage write access is already granted; otherwise it asks the host
     * activity for it with request code 112.
     */
    public void requestStoragePermission() {

        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionCheck == PackageManager.PERMISSION_GRANTED) return;

        ActivityCompat.requestPermissions(
                getActivity(),
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                112);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // itemName is set once onCreate has read the arguments, and isResumed means onCreateView
        // has already run, so a page that becomes visible after creation loads here.
        if (isVisibleToUser && this.itemName != null && isResumed()) {
            startLoad();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 112) {
            // A refusal, or a result without exactly one entry, shows the explanation dialog,
            // whose button asks again.
            if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                showPermissionDialog(getString(R.string.permissions_not_granted_write_storage));
            }

        }
    }

}
