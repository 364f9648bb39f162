/*
 * Shows one customer's statement rows for a currency in a list, with a footer total, search,
 * sorting, an advanced filter dialog and PDF printing. Customer id, name and currency come from
 * the arguments bundle in onCreate. onCreateView builds the views and starts a CustomerLoader
 * whose result becomes the shared items list and a fresh DataRowAdapter. loadRecords refills the
 * same list synchronously from a cursor, honoring searchMode and the filter fields. Sorting,
 * filtering and printing all act on the adapter and items, so they work only after a load has
 * finished.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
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

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import info.zalmenia.inventory.R;

/**
 * The lint check is suppressed because of the non-default constructor, which places all its data
 * in the arguments bundle so it survives recreation.
 */
@SuppressLint("ValidFragment")
public class CustomerStatementFragment extends Fragment implements View.OnClickListener, LoaderManager.LoaderCallbacks<List<CustomerRecord>> {
    /**
     * Rebuilt in both onCreate and onCreateView, so each view creation gets its own helper.
     */
    public DatabaseHelper dataSource;

    public SQLiteDatabase database;

    public double netBalance = 0.0D;
    public int recordCount = 0;
    public DataRowAdapter adapter;
    public String customerId;

    /**
     * Required for platform recreation; onCreate then falls back to empty strings if no arguments
     * exist.
     */
    public CustomerStatementFragment() {

    }

    /**
     * Stores the customer's id, name and currency under the keys that onCreate reads back.
     */
    public CustomerStatementFragment(CustomerInfo custObj, int pos, int len, String searchString) {
        Bundle args = new Bundle();
        args.putString("cus_id", custObj.getId());
        args.putString("cus_name", custObj.getName());
        args.putString("curr_name", custObj.getCurrency());
        args.putInt("position", pos);
        args.putInt("size", len);
        args.putString("searchString", searchString);
        setArguments(args);
    }

    public String customerName;

    public int year;
    public int month;
    public int day;

    public String currency_id;
    /**
     * Sort toggle: 0 means the next header click sorts by date, 1 means it sorts by balance.
     */
    public int sortDescending = 0;

    /**
     * Shared by the loader result, loadRecords and the sort methods; it is sometimes replaced and
     * sometimes cleared in place.
     */
    public List<CustomerRecord> items = new ArrayList<>();

    public int[] sortIcons = {R.drawable.up, 1, R.drawable.down};


    public String noCustomerText = "";
    public String totalLabel1 = "";
    public String totalLabel2 = "";

    /**
     * 0 makes loadRecords ignore the filter fields; any other value applies them.
     */
    public int searchMode = 0;
    /**
     * "%" is what loadRecords substitutes for a blank name or number filter.
     */
    public String nameFilter = "%";
    public String numberFilter = "%";
    public String statusFilter = "%";
    /**
     * Passed to both the loader and the cursor query, so changes take effect on the next load.
     */
    public int reportType = 0;

    public ArrayList<String> selectedNames = new ArrayList<>();

    public ProgressDialog progressDialog = null;

    public View.OnClickListener clickListener = new PanelClickListener(this);

    /**
     * Static accessors for the date fields; each setter returns the value it stored.
     */
    public static int getYear(CustomerStatementFragment fragment) {
        return fragment.year;
    }

    public static int setYear(CustomerStatementFragment fragment, int year) {
        fragment.year = year;
        return year;
    }

    public static int getMonth(CustomerStatementFragment fragment) {
        return fragment.month;
    }

    public static int setMonth(CustomerStatementFragment fragment, int month) {
        fragment.month = month;
        return month;
    }

    public static int getDay(CustomerStatementFragment fragment) {
        return fragment.day;
    }

    public static int setDay(CustomerStatementFragment fragment, int day) {
        fragment.day = day;
        return day;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any failure is swallowed, leaving the fields null and the fragment still created.
        try {
            dataSource = new DatabaseHelper(database, getActivity());

            customerId = getArguments() != null
                    ? getArguments().getString("cus_id") : "";
            customerName = (getArguments() != null)
                    ? getArguments().getString("cus_name") : "";
            currency_id = (getArguments() != null)
                    ? getArguments().getString("curr_name") : "";

        } catch (Exception ignored) {
        }
    }


    /**
     * Sums amounts after stripping thousands separators, e.g. "1,250.50" and "-200" give 1050.5.
     * An empty list gives 0.0, and non-numeric text throws NumberFormatException. The local total
     * shadows the netBalance field, which is left unchanged.
     */
    public double sumBalances(List<CustomerRecord> records) {
        double netBalance = 0.0;


        Log.d("net_bal:", "" + records.size());
        for (int i = 0; i < records.size(); i++) {
            netBalance += Double.parseDouble(records.get(i).getAmount().replaceAll(",", ""));
            Log.d("net_bal=", String.valueOf(netBalance));


        }

        return netBalance;
    }

    public Toolbar toolbar = null;

    /**
     * Reads the current customer, currency and reportType at call time, so a restart picks up any
     * changed values.
     */
    @Override
    public Loader<List<CustomerRecord>> onCreateLoader(int id, Bundle args) {
        Log.d("Loader=", "onCreateLoader:" + customerId);

        return new CustomerLoader(getActivity(), customerId, currency_id, dataSource, reportType);
    }

    /**
     * Replaces items with the loader's list, binds a new adapter to it, and replaces the customer
     * name in the footer with the formatted total and currency.
     */
    @Override
    public void onLoadFinished(
            Loader<List<CustomerRecord>> loader,
            List<CustomerRecord> user) {
        if (customer_list != null && textViewNullAccounts != null) {
            customer_list.setEmptyView(textViewNullAccounts);
        }
        items = user;
        adapter = new DataRowAdapter(getActivity(),
                R.layout.data_det_row_bill3, items, 4);
        customer_list.setAdapter(adapter);

        dialogSum.setText(dataSource.formatAmount(String.valueOf(sumBalances(items))) + " " + currency_id);

    }

    @Override
    public void onLoaderReset(
            Loader<List<CustomerRecord>> loader) {
    }

    /**
     * Only the first four header cells receive text; the others keep their layout defaults.
     */
    public void bindHeaderLabels(View view) {
        TextView idHeaderText = (TextView) view.findViewById(R.id.f1);
        TextView statusHeaderText = (TextView) view.findViewById(R.id.f2);
        TextView nameHeaderText = (TextView) view.findViewById(R.id.f3);
        TextView cityHeaderText = (TextView) view.findViewById(R.id.f4);
        TextView snumberHeaderText = (TextView) view.findViewById(R.id.f5);
        TextView logoHeaderText = (TextView) view.findViewById(R.id.f6);
        TextView imgHeaderText = (TextView) view.findViewById(R.id.f7);
        TextView idHeaderText1 = (TextView) view.findViewById(R.id.f8);

        idHeaderText.setText(getString(R.string.bill_no));
        statusHeaderText.setText(getString(R.string.date));
        nameHeaderText.setText(getString(R.string.name));
        cityHeaderText.setText(getString(R.string.tr_amount));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.print) {
            // The permission request is asynchronous, so printing below proceeds without waiting
            // for the answer.
            requestStoragePermission();

            // The preference defaults to true; setting the flag to 1 makes the next header click
            // sort by balance.
            if (dataSource.getPrefBoolean("prefPrintSort", true)) {
                adapter.notifyDataSetChanged();
                sortDescending = 1;
            }

            try {
                String name = customerName;
                // The same derived base name is used for printing and for opening the resulting
                // PDF. Any print or open error is dropped silently.
                dataSource.printList(customer_list, dataSource.toFileName(name), nameFilter, numberFilter);
                dataSource.openFile(dataSource.toFileName(name) + ".pdf");

            } catch (Exception e) {
            }

            return true;
        }


        if (id == R.id.adv_search) {
            showAdvancedSearchDialog();
            return true;
        }


        // The toolbar's up arrow closes the whole hosting activity.
        if (id == android.R.id.home) {
            getActivity().finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public final void startLoader() {
        // The loader id is customerId with a 1 appended, times the current millisecond. Example:
        // id 42 at millisecond 300 gives 421 × 300 = 126300. A non-numeric id throws. The page's
        // own loader manager and restartLoader give a fresh loader for this customer whatever the id.
        int millis = Calendar.getInstance().get(Calendar.MILLISECOND);
        getLoaderManager().restartLoader(
                Integer.parseInt(customerId + "1") * millis, null, this).forceLoad();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (menu != null) {
            // Clearing first stops the host's items from doubling up with this fragment's menu.
            menu.clear();
        }

        inflater.inflate(R.menu.menu_main3_group, menu);

        MenuItem searchItem = menu.findItem(R.id.search);
        final SearchView searchView = (SearchView) searchItem.getActionView();
        SearchManager searchManager =
                (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getActivity().getComponentName()));

        searchView.setQueryHint(getString(R.string.search_hint));

        // Query text is routed to SearchQueryListener, which receives this fragment.
        searchView.setOnQueryTextListener(new SearchQueryListener(this));

    }

    public String[] monthNames = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};

    /**
     * The list and footer views must exist before startLoader, because onLoadFinished writes to
     * customer_list and dialogSum. The footer shows the customer name until the first load
     * replaces it with the total.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.data_listview_bill3,
                container, false);

        dataSource = new DatabaseHelper(database, getActivity());

        setHasOptionsMenu(true);

        bindHeaderLabels(fragmentView);

        Log.d("OnCreate:=", "onCreateView_all:" + customerId);
        customer_list = (ListView) fragmentView.findViewById(R.id.list_items);
        textViewNullAccounts = (TextView) fragmentView.findViewById(android.R.id.empty);
        customer_list.setEmptyView(textViewNullAccounts);


        customer_list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        dialogSum = (TextView) fragmentView.findViewById(R.id.footer_sum);
        dialogSum.setText(customerName);

        noCustomerText = getActivity().getString(R.string.footer_cus_null);
        totalLabel1 = getActivity().getString(R.string.tot_radio1);
        totalLabel2 = getActivity().getString(R.string.tot_radio2);
        Calendar c = Calendar.getInstance();
        new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        year = c.get(Calendar.YEAR);
        // Calendar months are zero-based, so March is stored as 2.
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        // Force the overflow menu to show even on devices with a hardware menu key
        try {
            ViewConfiguration config = ViewConfiguration.get(getActivity());
            // Any reflection failure is ignored, leaving the device's default menu behavior.
            Field menuKeyField = ViewConfiguration.class
                    .getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ignored) {
        }


        startLoader();
        // This later setting replaces CHOICE_MODE_MULTIPLE from above.
        customer_list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);

        return fragmentView;
    }

    @Override
    public void onClick(View v) {
        // Shows a cancelable spinner before the work is posted, so the UI responds at once.
        progressDialog = new ProgressDialog(v.getContext());
        progressDialog.setCancelable(true);
        progressDialog.setMessage("Processing...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMax(10);
        progressDialog.show();

        // Taking the adapter's displayed list makes sorting act on the rows currently shown,
        // filtered or not.
        items = adapter.displayedItems;

        if (v.getId() == R.id.f1) {
            toggleSort(v);
        }

        // Created on the UI thread, so the handler runs DelayedActionRunnable on that thread after
        // 400 ms.
        new Handler().postDelayed(new DelayedActionRunnable(this), 400L);
    }

    /**
     * Request code that onRequestPermissionsResult matches on.
     */
    private static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 112;
    public ListView customer_list = null;
    public TextView textViewNullAccounts = null;
    public TextView dialogSum = null;
    public ImageView imgAdd = null;
    public ImageView shareIcon = null;
    public ImageView searchIcon = null;
    public TextView pagerText = null;
    public TextView pageText = null;
    public TextView totalText = null;
    public TextView dialerText = null;
    public TextView debitText = null;
    public Button shiftText = null;
    public ImageButton pictureViewImage = null;

    public AutoCompleteTextView searchInput = null;
    public EditText nameInput = null;
    public EditText amountInput = null;

    public TextView dateFromText = null;
    public TextView dateToText = null;


    /**
     * Resets searchMode, then builds the filter dialog with date pickers and search and cancel
     * buttons.
     */
    public void showAdvancedSearchDialog() {

        try {
            searchMode = 0;
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
            View dialogView = getActivity().getLayoutInflater().inflate(R.layout.content_report_input3, null);

            builder.setView(dialogView);

            dateFromText = (TextView) dialogView.findViewById(R.id.f_date);
            dateToText = (TextView) dialogView.findViewById(R.id.t_date);

            dateFromText.setOnClickListener(new FromDateClickListener(this));
            dateToText.setOnClickListener(new ToDateClickListener(this));

            builder.setPositiveButton(getActivity().getString(R.string.btn_search), new SearchButtonListener(this));

            builder.setNegativeButton(getActivity().getString(R.string.btn_cancel), new CancelButtonListener(this));
            final android.support.v7.app.AlertDialog dialog = builder.create();
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);


            dialog.show();
            // getButton works only after show. Replacing the positive listener here stops the
            // automatic dismissal, so SearchConfirmClickListener receives the dialog and decides
            // when to close it.
            Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            b.setOnClickListener(new SearchConfirmClickListener(this, dialog));
        } catch (Exception e) {
            Log.d("adv_search_error=", e.getMessage());
        }
    }

    /**
     * Reloads synchronously without filters, bypassing the loader.
     */
    public void onResetClick(View v) {
        searchMode = 0;
        loadRecords();
    }

    public void amount_add_btn(View v) {
    }

    /**
     * Any error, such as a null adapter before the first load, is ignored.
     */
    public void filterList(String searchString) {
        try {
            adapter.getFilter().filter(searchString);
        } catch (Exception ignore) {

        }
    }

    /**
     * Sorts in place in reverse BalanceComparator order; callers must notify the adapter
     * themselves.
     */
    public final void sortByBalance(List<CustomerRecord> records) {
        Collections.sort(records, Collections.reverseOrder(new BalanceComparator(this)));
    }

    /**
     * Asks only when the permission is missing; the answer arrives in onRequestPermissionsResult.
     */
    public void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
        }
    }

    /**
     * Shows the bundled help page in a WebView with JavaScript on, inside an alert with a close
     * button.
     */
    public void help_btn(View v) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        WebView wv = new WebView(getActivity());
        wv.getSettings().setJavaScriptEnabled(true);
        wv.loadUrl("file:///android_asset/help.html");

        wv.setWebViewClient(new HelpWebViewClient(this));

        alertDialogBuilder.setView(wv);
        alertDialogBuilder.setNegativeButton(getString(R.string.confirm_close), new DismissListener2(this));

        alertDialogBuilder.show();
    }

    /**
     * Not cancelable, so only the positive button closes it.
     */
    public final void showPermissionDialog(String str) {
        new AlertDialog.Builder(getActivity())
                .setTitle("Permission Request")
                .setMessage(str)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, new PermissionDialogListener(this)
                )
                .show();
    }

    /**
     * Alternates between date and balance order on the shared items list and refreshes the adapter
     * after each sort.
     */
    public void toggleSort(View v) {
        if (sortDescending == 0) {
            sortByDate(items);
            adapter.notifyDataSetChanged();
            sortDescending = 1;
        } else {
            sortByBalance(items);
            adapter.notifyDataSetChanged();
            sortDescending = 0;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_STORAGE: {

                // Only a single granted result counts as success; an empty result, such as a
                // cancelled request, shows the explanation dialog.
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    showPermissionDialog(getString(R.string.permissions_not_granted_write_storage));


                }
                return;
            }
        }
    }

    /**
     * Sorts in place in reverse DateComparator order.
     */
    public final void sortByDate(List<CustomerRecord> transRecords) {
        Collections.sort(transRecords, Collections.reverseOrder(new DateComparator(this)));
    }

    public void loadRecords() {
        Log.d("get_all_names", "get_all_names:" + customerId + ":" + searchMode);

        Cursor cursor;

        // Mode 0 queries with "%" for all three filters.
        if (searchMode == 0) {


            cursor = dataSource.getStatementCursor(reportType, 2, customerId, currency_id, "%", "%", "%");

        } else {

            // Blank name or number filters become "%"; statusFilter is passed through as it
            // stands.
            nameFilter = (nameFilter.isEmpty() ? "%" : nameFilter);
            numberFilter = (numberFilter.isEmpty() ? "%" : numberFilter);

            cursor = dataSource.getStatementCursor(reportType, 2, customerId, currency_id, nameFilter, numberFilter, statusFilter);

        }

        Log.d("recCount=", "" + cursor.getCount());
        netBalance = 0.0;
        // Cleared in place, so any adapter already holding this list object also empties.
        items.clear();
        // On an empty cursor moveToFirst leaves it after the last row, so the loop is skipped and
        // items stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Column f3 is formatted and passed twice, and f5 is passed twice, filling two
            // constructor slots each.
            CustomerRecord item = new CustomerRecord(cursor.getString(cursor.getColumnIndex("_id")), cursor.getString(cursor.getColumnIndex("f1")),
                    cursor.getString(cursor.getColumnIndex("f5")), cursor.getString(cursor.getColumnIndex("f7")),
                    dataSource.formatAmount(cursor.getString(cursor.getColumnIndex("f3"))), dataSource.formatAmount(cursor.getString(cursor.getColumnIndex("f3"))), cursor.getString(cursor.getColumnIndex("f5")), cursor.getString(cursor.getColumnIndex("f6")), cursor.getString(cursor.getColumnIndex("f8")));
            items.add(item);

            cursor.moveToNext();
        }

        // Closed before the adapter is built; each record already holds copied strings.
        cursor.close();
        adapter = new DataRowAdapter(getActivity(),
                R.layout.data_det_row_bill3, items, 4);
        customer_list.setAdapter(adapter);

    }

    /**
     * Only forwards the hint; visibility changes do not trigger reloads here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }


}
