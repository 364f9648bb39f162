/*
 * Shows the report rows of one item in one branch as a sortable, filterable list with a footer
 * total. The four-argument constructor packs the item, branch, unit, date range and page count
 * into the arguments, which onCreate copies into fields. onCreateView binds the header, list,
 * footer and buttons and starts a LoadDataThread when the page is visible; loadData refills the
 * shared rows list and total from dataHelper.getItemReport, and showCursor binds rows to a new
 * DataRowAdapter, sorts them and writes the footer. sortState records which of two orders is
 * shown, and printing runs on a PrintThread behind a progress dialog.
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
public class ReportFragment2 extends Fragment {

    public Activity activity;
    /**
     * Sum of the raw f5 values read by the last loadData; showCursor and updateFooter(1) print it.
     */
    public double total = 0.0;
    public int count = 0;
    /**
     * Either 0 or 1, flipped by toggleSort and toggleSortOrder; showCursor resets it to 0 and
     * printing with prefPrintSort sets it to 1.
     */
    public int sortState = 0;
    public AutoCompleteTextView searchInput = null;
    public EditText fromDateEdit = null;
    public EditText toDateEdit = null;
    public TextView footerSum = null;
    public String itemName;
    public ImageView attachImage = null;
    public ImageView addAmountButton = null;
    public ImageView overflowImage = null;
    public TextView headerTextOne = null;
    public TextView headerTextTwo = null;
    public TextView headerTextThree = null;
    public TextView headerTextFour = null;
    public TextView headerTextFive = null;
    public Button searchButton = null;
    public String branchName;
    public ListView listView = null;
    public TextView emptyText = null;
    /**
     * Shared list: loadData refills it, the adapter displays it and every sort reorders it in
     * place, so notifyDataSetChanged is enough to redraw a new order.
     */
    public List<CustomerRecord> rows = new ArrayList<>();

    public ImageButton clearButton = null;
    public String captionEmpty;
    public String captionPlus;
    public String captionMinus;
    public DatabaseHelper dataHelper;
    public DatePickerDialog.OnDateSetListener fromDateListener = new FromDateSetListener(this);
    public DatePickerDialog.OnDateSetListener toDateListener = new ToDateSetListener(this);
    public String[] monthNames = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    /**
     * When non-zero, loadData turns empty date bounds into the % wildcard; showAdvancedSearch and
     * onResetClick set it back to 0.
     */
    public int searchMode = 0;
    /**
     * The % starting bound is overwritten by onCreate with the dates from the arguments.
     */
    public String fromDate = "%";
    public String toDate = "%";
    public int[] arrowIcons = {R.drawable.up, 1, R.drawable.down};
    public TextView fromDateView = null;
    public TextView toDateView = null;
    public Toolbar toolbar = null;
    public int year;
    public int month;
    public int day;
    /**
     * Page count from the arguments; a value of 1 or less hides the move buttons.
     */
    public int size = 0;
    public String unitName;
    /**
     * Built once by initProgressDialog; while it is null toggleProgress does nothing.
     */
    public Dialog progressDialog = null;
    public Handler handler;
    public Cursor cursor = null;
    public View.OnClickListener buttonListener = new SearchClickListener3(this);
    public OnButtonClickListener callback;
    public ImageView moveRightButton;
    public ImageView moveLeftButton;
    public DataRowAdapter adapter;
    public String printTitle = "";
    public ArrayList<String> searchHistory = new ArrayList<String>();
    public AlertDialog.Builder progressBuilder;
    public View progressView;
    public SQLiteDatabase database;


    /**
     * Only the arguments bundle is kept, not the record, and the bundle survives fragment
     * recreation.
     */
    public ReportFragment2(CustomerRecord item, int pos, int size, final String locations) {
        handler = new DocMessageHandler(this);
        Bundle extras = new Bundle();
        String getUnitName = "";
        Log.d("frag_click=", item.getBranchName() + ":" + item.getItemName());
        extras.putString("item_name", item.getItemName());
        // Handle undefined unit
        getUnitName = (item.getUnitName() == null || item.getUnitName().equals("."))? "" : item.getUnitName();
        // A unit of null or "." becomes an empty string, so the footer then shows the bare number.
        extras.putString("unit_name", getUnitName);
        extras.putString("br_name", item.getBranchName());
        // The date range is read from FragmentStatePagerSupport's static fields at construction,
        // so later changes there are not seen through the arguments.
        extras.putString("f_date", FragmentStatePagerSupport.fromDate);
        extras.putString("t_date", FragmentStatePagerSupport.toDate);
        extras.putInt("position", pos);
        extras.putInt("size", size);
        extras.putString("searchString", locations);
        setArguments(extras);
    }

    /**
     * No-argument constructor for when the framework recreates the fragment; the arguments then
     * come back from saved state.
     */
    public ReportFragment2() {
        handler = new DocMessageHandler(this);
    }

    /**
     * Implemented by the host activity to receive button clicks; onAttach keeps it as callback.
     */
    public interface OnButtonClickListener {
        void onButtonClicked(View view);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        try {
            // If the activity does not implement the interface, the cast fails and callback stays
            // null.
            callback = (OnButtonClickListener) activity;
        } catch (ClassCastException e) {}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // dataHelper is built here and again in onCreateView.
            dataHelper = new DatabaseHelper(database, getActivity());
            // Without arguments each field falls back to an empty string or 0; with arguments, a
            // missing key gives null. An empty fromDate is turned into % only when searchMode is
            // non-zero.
            itemName = (getArguments() != null) ? getArguments().getString("item_name") : "";
            branchName = (getArguments() != null) ? getArguments().getString("br_name") : "";
            fromDate = (getArguments() != null) ? getArguments().getString("f_date") : "";
            toDate = (getArguments() != null) ? getArguments().getString("t_date") : "";
            size = (getArguments() != null) ? getArguments().getInt("size") : 0;
            unitName = (getArguments() != null) ? getArguments().getString("unit_name") : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu m, MenuInflater inflater) {
        // Clearing first leaves only this fragment's menu items.
        if (m != null) {
            m.clear();
        }
        inflater.inflate(R.menu.menu_main3_group_general, m);
        // Bind action buttons
        MenuItem searchItem = m.findItem(R.id.search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new SearchQueryListener8(this));
    }

    /**
     * Labels six of the eight header cells, hides f7 and f8, and wires sorting only to the first
     * two.
     */
    public void bindHeaderViews(View v) {
        TextView hTextOne = (TextView) v.findViewById(R.id.f1);
        TextView hTextTwo = (TextView) v.findViewById(R.id.f2);
        TextView hTextThree = (TextView) v.findViewById(R.id.f3);
        TextView hTextFour = (TextView) v.findViewById(R.id.f4);
        TextView hTextFive = (TextView) v.findViewById(R.id.f5);
        TextView hTextSix = (TextView) v.findViewById(R.id.f6);
        TextView hTextSeven = (TextView) v.findViewById(R.id.f7);
        TextView hTextEight = (TextView) v.findViewById(R.id.f8);
        hTextSeven.setVisibility(View.GONE);
        hTextEight.setVisibility(View.GONE);

        hTextOne.setText(getString(R.string.bill_no3));
        hTextTwo.setText(getString(R.string.date2));
        hTextThree.setText(getString(R.string.qty));
        hTextFour.setText(getString(R.string.sales_price));
        hTextFive.setText(getString(R.string.purchase_price));
        hTextSix.setText(getString(R.string.revenue));
        TableStyles.instance.styleHeader(getActivity(), hTextOne);
        TableStyles.instance.styleHeader(getActivity(), hTextTwo);
        TableStyles.instance.styleHeader(getActivity(), hTextThree);
        TableStyles.instance.styleHeader(getActivity(), hTextFour);
        TableStyles.instance.styleHeader(getActivity(), hTextFive);
        TableStyles.instance.styleHeader(getActivity(), hTextSix);
        // Only the bill-number and date headers get a sort icon, drawn for the sortState current
        // at binding time.
        dataHelper.setSortIcon(getActivity(), hTextOne, sortState);
        dataHelper.setSortIcon(getActivity(), hTextTwo, sortState);

        // Bind header onclick events
        hTextOne.setOnClickListener(new BillNoHeaderClickListener(this, hTextOne));
        hTextTwo.setOnClickListener(new FromDateClickListener6(this, hTextTwo));
    }

    public final void showPermissionDialog(String msg) {
        // Not cancelable and with only a positive button, so the user must press it to leave the
        // dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle("Permission Request")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, new PermissionDialogClickListener(this))
                .show();
    }

    public void requestStoragePermission() {
        // Request code 112 is the one onRequestPermissionsResult checks; nothing is requested when
        // the permission is already held.
        boolean writeStorage = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!writeStorage) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
        }
    }

    /**
     * Parses each amount after removing commas and adds it up, e.g. "1,250.50" and "99" give
     * 1349.5; an empty list gives 0 and a non-numeric amount throws NumberFormatException. The
     * local total shadows the field, which stays untouched.
     */
    public double sumAmounts(List<CustomerRecord> items) {
        double total = 0;
        Log.d("net_bal:", items.size() + "");
        for (int i = 0; i < items.size(); i++) {
            total += Double.parseDouble(items.get(i).getAmount().replaceAll(",", ""));
        }
        return total;
    }

    public void updateFooter(int state) {
        try {
            // State 1 shows the total from loadData; any other state re-sums the adapter's
            // displayedItems. The unit name is appended in both cases, and failures such as a
            // missing adapter leave the footer as it was.
            footerSum.setText((state == 1) ? (dataHelper.formatNumber(String.valueOf(total)) + unitName) : (dataHelper.formatNumber(String.valueOf(sumAmounts(adapter.displayedItems))) + unitName));
        } catch (Exception e) {
        }
    }

    /**
     * Works from rows, which loadData must already have filled.
     */
    public void showCursor(Cursor result) {
        // Bind data to adapter
        if (isAdded()) {
            // A fresh adapter over the same rows list, with layout data_det_row_rep3_1 and
            // argument 4, replaces any earlier one, so filters and selections start over.
            adapter = new DataRowAdapter(getActivity(), R.layout.data_det_row_rep3_1, rows, 4);
            adapter.selectedPositions.clear(); // Reset selected items
            adapter.notifyDataSetChanged();
            listView.setAdapter(adapter);
            // Sorting after setAdapter works because the adapter shares rows; the following notify
            // redraws in the new order, and sortState 0 matches that order.
            sortAscending(rows);
            adapter.notifyDataSetChanged();
            sortState = 0;
        }
        // Checked separately because getString needs an attached activity.
        if (getActivity() != null) {
            footerSum.setText(dataHelper.formatNumber(String.valueOf(total)) + unitName);
            // Replaces the wait text set in onCreateView, so an empty list now shows no_results.
            emptyText.setText(getString(R.string.no_results));
        }
    }

    public void loadData() {
        // Load data
        cursor = null;
        if (searchMode != 0) {
            // With searchMode 1, an empty fromDate becomes % while a filled toDate is kept.
            fromDate = (fromDate.isEmpty()) ? "%" : fromDate;
            toDate = (toDate.isEmpty())? "%" : toDate;
        }
        Cursor reportCursor = dataHelper.getItemReport(branchName, itemName, fromDate, toDate);
        Log.d("Cursor_cnt=", String.valueOf(reportCursor.getCount()));
        // total and rows are reset together so they always describe the same query.
        total = 0;
        rows.clear();
        // On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and total stays 0.
        reportCursor.moveToFirst();
        while (!reportCursor.isAfterLast()) {
            // total adds the raw f5 text before formatting, so no comma stripping is needed; a
            // null or non-numeric f5 throws out of loadData.
            total += Double.parseDouble(reportCursor.getString(reportCursor.getColumnIndex("f5")));
            // Each record takes _id, f7, f1, the formatted values of f2 to f6, then f7 again and
            // f8 raw, and an empty last field.
            rows.add(new CustomerRecord(reportCursor.getString(reportCursor.getColumnIndex("_id")), reportCursor.getString(reportCursor.getColumnIndex("f7")), reportCursor.getString(reportCursor.getColumnIndex("f1")),
                    dataHelper.formatNumber(reportCursor.getString(reportCursor.getColumnIndex("f2"))), dataHelper.formatNumber(reportCursor.getString(reportCursor.getColumnIndex("f3"))), dataHelper.formatNumber(reportCursor.getString(reportCursor.getColumnIndex("f4"))),
                    dataHelper.formatNumber(reportCursor.getString(reportCursor.getColumnIndex("f5"))), dataHelper.formatNumber(reportCursor.getString(reportCursor.getColumnIndex("f6"))),
                    reportCursor.getString(reportCursor.getColumnIndex("f7")), reportCursor.getString(reportCursor.getColumnIndex("f8")), ""));
            reportCursor.moveToNext();
        }
        reportCursor.close();
    }

    public final void sortAscending(List<CustomerRecord> customers) {
        // Sorts in place by the reverse of ReverseAmountComparator's order; showCursor and
        // toggleSort rely on this order for state 0.
        Collections.sort(customers, Collections.reverseOrder(new ReverseAmountComparator(this)));
    }

    /**
     * Flips between the ascending and descending comparators below, which read getBranchName as a
     * number: state 0 sorts ascending and sets 1, state 1 sorts descending and sets 0.
     */
    public void toggleSortOrder(View view) {
        if (sortState == 0) {
            sortByAmountAscending(rows);
            adapter.notifyDataSetChanged();
            sortState = 1;
        } else {
            sortDescending(rows);
            adapter.notifyDataSetChanged();
            sortState = 0;
        }
    }

    public final void sortReversed(List<CustomerRecord> payments) {
        // Reverse of ReverseDescendingComparator's order; toggleSort and printing use it as the
        // state-1 order.
        Collections.sort(payments, Collections.reverseOrder(new ReverseDescendingComparator(this)));
    }

    private class DescendingAmountComparator implements Comparator<CustomerRecord> {

        public DescendingAmountComparator() {
        }

        @Override
        public int compare(CustomerRecord lhs, CustomerRecord rhs) {
            // Commas are stripped before parsing, so "1,200" sorts ahead of "300"; rhs is compared
            // to lhs to put larger values first, and a non-numeric value makes Collections.sort
            // throw NumberFormatException.
            return Double.valueOf(rhs.getBranchName().replaceAll(",", "")).compareTo(Double.valueOf(lhs.getBranchName().replaceAll(",", "")));
        }
    }

    public final void sortDescending(List<CustomerRecord> customers) {
        Collections.sort(rows, new DescendingAmountComparator());
    }

    public void amount_add_btn(View view) {
        // The flag makes onResume reload the data and recreate the activity when this fragment
        // resumes after the bill editor.
        Bill_edit.needsRefresh = true;
        dataHelper.openBillEditor(getActivity(), dataHelper.getLastBillId(branchName), branchName);
    }

    private class AscendingAmountComparator implements Comparator<CustomerRecord> {

        public AscendingAmountComparator() {
        }

        @Override
        public int compare(CustomerRecord lhs, CustomerRecord rhs) {
            // Same parsing as the descending comparator but with lhs first, so "300" comes before
            // "1,200".
            return Double.valueOf(lhs.getBranchName().replaceAll(",", "")).compareTo(Double.valueOf(rhs.getBranchName().replaceAll(",", "")));
        }
    }

    public final void sortByAmountAscending(List<CustomerRecord> salesReturn) {
        Collections.sort(rows, new AscendingAmountComparator());
    }

    public final void toggleSort(View view) {
        // Alternates sortReversed and sortAscending, the same pair of orders showCursor and
        // printing use, and records which is shown in sortState.
        if (sortState == 0) {
            sortReversed(rows);
            adapter.notifyDataSetChanged();
            sortState = 1;
        } else {
            sortAscending(rows);
            adapter.notifyDataSetChanged();
            sortState = 0;
        }
    }

    public void showAdvancedSearch() {
        try {
            // searchMode is reset before each dialog opens.
            searchMode = 0;
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.content_report_input3, null);
            builder.setView(dialogView);
            fromDateView = (TextView) dialogView.findViewById(R.id.f_date);
            toDateView = (TextView) dialogView.findViewById(R.id.t_date);
            // The two date views get separate click listeners, one per bound.
            fromDateView.setOnClickListener(new DatePickerClickListener2(this));
            toDateView.setOnClickListener(new DatePickerClickListener3(this));
            // If the positive button is clicked
            builder.setPositiveButton(getActivity().getString(R.string.btn_search), new ConfirmClickListener3(this));
            // If the negative button is clicked
            builder.setNegativeButton(getActivity().getString(R.string.btn_cancel), new ReportFragment2DialogClickListener(this));
            final android.support.v7.app.AlertDialog alert = builder.create();
            // Asks for the soft keyboard to be shown when the dialog opens.
            alert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            alert.show();
            Button p = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            // The button is re-bound after show(); a listener set directly on the button replaces
            // AlertDialog's own handler, so the dialog stays open unless
            // AdvancedSearchButtonListener closes it.
            p.setOnClickListener(new AdvancedSearchButtonListener(this, alert));
        } catch (Exception e) {
            Log.d("adv_search_error=", e.getMessage());
        }
    }

    /**
     * Leaves advanced search, reloads on the calling thread, then rebinds through showCursor.
     */
    public void onResetClick(View view) {
        searchMode = 0;
        loadData();
        showCursor(null);
    }

    public void toggleProgress(boolean showProgress) {
        try {
            if (progressDialog == null) {
                return;
            }
            // Both branches close the dialog first, so showing twice still leaves one visible
            // dialog; false only closes it.
            if (!showProgress) {
                progressDialog.cancel();
                progressDialog.hide();
                progressDialog.dismiss();
            } else {
                progressDialog.cancel();
                progressDialog.hide();
                progressDialog.dismiss();
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startLoadingThread() {
        // A new thread on each call; onCreateView and setUserVisibleHint both start one.
        new Thread(new LoadDataThread(this)).start();
    }

    public void initProgressDialog() {
        // Built only once; a failure leaves progressDialog null, which makes toggleProgress a
        // no-op.
        if (progressDialog != null) {
            return;
        }
        try {
            progressBuilder = new AlertDialog.Builder(getActivity());
            progressView = getLayoutInflater().inflate(R.layout.progress, null);
            progressBuilder.setView(progressView);
            progressDialog = progressBuilder.create();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printReport() {
        // The progress dialog is shown before the PrintThread starts.
        toggleProgress(true);
        Thread  objThread = new Thread(new PrintThread(this));
        objThread.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.data_listview_rep1_3, container, false);
        // Rebuilt here with the activity this view is created for.
        dataHelper = new DatabaseHelper(database, getActivity());
        setHasOptionsMenu(true);
        bindHeaderViews(rootView);
        // The list and empty views of each new view, so a recreated view gets the data.
        listView = (ListView) rootView.findViewById(R.id.list_items);
        emptyText = (TextView) rootView.findViewById(android.R.id.empty);
        // The wait text shows until showCursor switches it to no_results.
        emptyText.setText(getString(R.string.wait));
        listView.setEmptyView(emptyText);
        listView.setOnItemClickListener(new ReportItemClickListener2(this));
        initProgressDialog();
        footerSum = (TextView) rootView.findViewById(R.id.footer_sum);
        addAmountButton = (ImageView) rootView.findViewById(R.id.img_add_amount);
        // One shared listener serves the add, right and left buttons.
        addAmountButton.setOnClickListener(buttonListener);
        moveRightButton = (ImageView) rootView.findViewById(R.id.move_right);
        moveLeftButton = (ImageView) rootView.findViewById(R.id.move_left);
        moveRightButton.setOnClickListener(buttonListener);
        moveLeftButton.setOnClickListener(buttonListener);
        // With size 0 or 1 both arrows are hidden.
        if (size <= 1) {
            moveRightButton.setVisibility(View.GONE);
            moveLeftButton.setVisibility(View.GONE);
        }
        captionEmpty = getActivity().getString(R.string.footer_cus_null);
        captionPlus = getActivity().getString(R.string.tot_radio1);
        captionMinus = getActivity().getString(R.string.tot_radio2);
        Calendar mydate = Calendar.getInstance();
        new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        // Today's date is kept in year, month and day; month is zero-based, so January is 0.
        year = mydate.get(Calendar.YEAR);
        month = mydate.get(Calendar.MONTH);
        day = mydate.get(Calendar.DAY_OF_MONTH);
        try {
            ViewConfiguration config = ViewConfiguration.get(getActivity());
            // Forces the private sHasPermanentMenuKey flag to false by reflection so the overflow
            // menu shows even on devices with a hardware menu key; any failure is ignored.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
            // Ignore
        }
        // Load the content
        if (getUserVisibleHint()) {
            // Only the visible page loads now; others load when setUserVisibleHint reports them
            // visible.
            startLoadingThread();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (itemName != null && isResumed()) {
                startLoadingThread();
            }
        }
    }

    public void help_btn(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        WebView wv = new WebView(getActivity());
        // Loads the bundled help.html with JavaScript on, with HelpWebViewClient3 as its
        // WebViewClient and HelpCloseListener on the close button.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.loadUrl("file:///android_asset/help.html");
        wv.setWebViewClient(new HelpWebViewClient3(this));
        builder.setView(wv);
        builder.setNegativeButton(getString(R.string.confirm_close), new HelpCloseListener(this));
        builder.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId_ = item.getItemId();
        if (itemId_ == R.id.print) {
            // The permission request does not wait for an answer, so printing goes ahead either
            // way.
            requestStoragePermission();
            try {
                // With prefPrintSort on, which is the default, rows are put in the sortReversed
                // order before printing and sortState is set to 1.
                if (dataHelper.getBooleanPref("prefPrintSort", true)) {
                    sortReversed(rows);
                    adapter.notifyDataSetChanged();
                    sortState = 1;
                }
                // Set print title
                printTitle = getActivity().getTitle().toString();
                // Any failure is swallowed, but the item still counts as handled.
                printReport();
            } catch (Exception e) {
            }
            return true;
        }
        if (itemId_ == R.id.adv_search) {
            showAdvancedSearch();
            return true;
        }
        if (itemId_ == android.R.id.home) {
            // Home closes the whole activity rather than only this fragment.
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 112) {
            // An empty grantResults, as after an interrupted request, counts as a denial.
            if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // Permission was not granted
                showPermissionDialog(getString(R.string.permissions_not_granted_write_storage));
            }
        }
    }

    public void filterList(String s) {
        try {
            // Filtering runs through the adapter's Filter; before showCursor builds the adapter
            // the call fails and is ignored.
            adapter.getFilter().filter(s);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bill_edit.needsRefresh is static and shared, so the first fragment to resume clears it
        // and handles the refresh; recreating the activity rebuilds every page with fresh data.
        if (Bill_edit.needsRefresh) {
            Bill_edit.needsRefresh = false;
            Bill_edit.dataChanged = true;
            dataHelper.refreshData();
            getActivity().recreate();
        }
    }
}
