/*
 * Shows one customer's ledger page: a list of customer records loaded by a LoaderManager loader,
 * with header sorting, multi-select delete and edit, a search filter, a group-change dialog and a
 * report thread. The caller passes id, name, currency, type and page count as fragment arguments.
 * onCreate copies them into fields, and onCreateView then builds the list and calls loadCustomers,
 * so those fields are set before any load. onLoadFinished swaps in the loaded list under a new
 * adapter, and the sort toggles reorder that list in place. Dialogs whose answer is needed at once
 * block in a nested Looper.loop, and most edits end by recreating the host activity so the page
 * reloads.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bill_edit;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Lint's ValidFragment check is silenced because of the extra constructor; its values travel in
 * the arguments Bundle, which the framework restores when it rebuilds the fragment through the
 * empty constructor.
 */
@SuppressLint("ValidFragment")
public class CustomerLedgerFragment extends Fragment implements View.OnClickListener, LoaderManager.LoaderCallbacks<List<CustomerRecord>> {

    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached.
     */
    public Activity hostActivity;
    /**
     * Stays null if the host activity does not implement ViewClickListener, because the failed
     * cast in onAttach is swallowed.
     */
    public ViewClickListener viewClickListener;
    public SQLiteDatabase database;
    /**
     * Built in onCreate and built again in onCreateView, in both cases from the database field.
     */
    public DatabaseHelper accountDb;
    public Bundle extraBundle;
    /**
     * year, month and dayOfMonth are filled from the current date in onCreateView; month is
     * zero-based as Calendar gives it, so March is 2.
     */
    public int year;
    public int month;
    public int dayOfMonth;

    public String  title = "";
    public String customerType;
    public EditText nameField = null;
    public EditText addressField = null;
    public EditText phoneField;
    public AutoCompleteTextView groupField = null;
    public TextView footerSum = null;
    public String currencyName;
    public ImageView thumbView = null;
    public String searchText="";
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int WRITE_REQUEST_CODE = 112;

    public ArrayList<String> selectedNames = new ArrayList<String>();
    /**
     * A new dialog is created on every setLoadingVisible(true); hiding acts only on the most
     * recent one.
     */
    public ProgressDialog loadingDialog;

    public boolean reportRunning= false;

    public ImageView addAmountButton = null;
    public ImageView callIcon = null;
    public String selectedId;
    public TextView headerName = null;
    public TextView headerPhone = null;
    public TextView headerAddress = null;
    public TextView headerTotal = null;
    public TextView headerBalance = null;
    public Button actionButton = null;
    public ListView itemList = null;
    public TextView emptyView = null;
    public DataRowAdapter listAdapter;
    /**
     * Read from the "cus_id" argument; loadCustomers parses it as an integer, so it must be
     * numeric digits.
     */
    public String customerId;
    public String customerName;
    /**
     * Replaced by the loader result in onLoadFinished and by the adapter's displayed items in
     * onClick; the sort methods reorder whichever list it holds at that moment.
     */
    public List<CustomerRecord> customers = new ArrayList<CustomerRecord>();
    public List<Account2> summaries = new ArrayList<Account2>();
    /**
     * Maps list positions to their checked state; deleteSelectedCustomers and editSelectedCustomer
     * both read it, so it must be non-null before either runs.
     */
    public SparseBooleanArray  checkedItems;
    public int count = 0;
    public ItemMenuListener itemMenuListener;
    /**
     * 0 or 1; each toggle method picks a comparator by its value and flips it, and the print
     * option forces it to 1.
     */
    public int sortState = 0;
    public ImageButton toolbarButton = null;
    public ImageView moveRightButton ;
    public ImageView moveLeftButton ;
    /**
     * Indexed by the zero-based Calendar month, so month 0 gives "January".
     */
    public String[] monthNames = new String[] {"January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"};
    /**
     * Written through setDialogConfirmed and returned by showConfirmDialog once its nested loop
     * ends.
     */
    public boolean dialogConfirmed;
    public int[] sortIcons = new int[] {R.drawable.up, 1, R.drawable.down};
    public  Toolbar toolbar = null;
    /**
     * Page count from the "size" argument; 0 or 1 hides both arrow buttons in onCreateView.
     */
    public int size=0;
    public double balance = 0.0;
    public String footerNullText="";
    public String totalRadio1Text="";
    public String totalRadio2Text="";
    public int pageIndex=0;
    public String searchPattern="%";
    public String currencyFilter="%";
    public TextView totalView =null;
    public TextView balanceView =null;
    public ProgressDialog processingDialog=null;
    /**
     * A single listener instance shared by the right arrow, the left arrow and the add-amount
     * button.
     */
    public View.OnClickListener arrowClickListener = new ArrowClickListener(this);
    public Handler messageHandler = new PdfMessageHandler(this);

    /**
     * Used when the framework recreates the fragment; the values come back from the saved
     * arguments, not from constructor parameters.
     */
    public CustomerLedgerFragment() {}

    /**
     * Packs the customer's fields into the arguments Bundle; onCreate reads back "cus_id",
     * "cus_name", "curr_name", "cus_type" and "size".
     */
    public CustomerLedgerFragment(CustomerInfo customerInfo, int position, int size, String searchString) {
        Bundle bundle = new Bundle();
        bundle.putString("cus_id", customerInfo.getId());
        bundle.putString("cus_name", customerInfo.getName());
        bundle.putString("curr_name", customerInfo.getCurrency());
        bundle.putString("cus_type", customerInfo.getType());
        bundle.putInt("position", position);
        bundle.putInt("size", size);
        bundle.putString("searchString", searchString);
        setArguments(bundle);
    }

    // Helper to convert CustomerRecord to CustomerSummary
    public CustomerSummary toSummary(CustomerRecord record) {
        // Copies id, name, phone and address from the record; the three numeric slots are zero and
        // two slots take this fragment's customerName and currencyName.
        return new CustomerSummary(
                record.getId(),
                record.getName(),
                record.getPhone(),
                0.0,
                0,
                0,
                customerName,
                currencyName,
                record.getAddress()
        );
    }

    /**
     * Ignores the id and bundle given by the LoaderManager; the loader is built from customerId,
     * currencyName and customerType, which onCreate has set.
     */
    @Override
    public Loader<List<CustomerRecord>> onCreateLoader(int i, Bundle bundle) {
        Log.d("Loader=", "onCreateLoader:" + customerId + ":" + customerType);
        return new CustomerLoader(getActivity(), customerId, currencyName, customerType, accountDb, 9);
    }

    @Override
    public void onLoadFinished(Loader<List<CustomerRecord>> loader, List<CustomerRecord> list) {
        // itemList is used below without this null check, so the method relies on onCreateView
        // having already run.
        if (itemList != null && emptyView != null) {
            itemList.setEmptyView(emptyView);
        }
        customers = list;
        // A new adapter is built over the new list on every result rather than updating the old
        // one.
        listAdapter = new DataRowAdapter(getActivity(), R.layout.data_det_row_rep6_, customers, 4);
        itemList.setAdapter(listAdapter);
    }

    /**
     * Labels the first three header columns; only f1 gets a click listener.
     */
    public void setupRowViews(View v) {
        TextView f1 = (TextView) v.findViewById(R.id.f1);
        TextView f2 = (TextView) v.findViewById(R.id.f2);
        TextView f3 = (TextView) v.findViewById(R.id.f3);
        TextView f4 = (TextView) v.findViewById(R.id.f4);
        TextView f5 = (TextView) v.findViewById(R.id.f5);
        TextView f6 = (TextView) v.findViewById(R.id.f6);
        TextView f7 = (TextView) v.findViewById(R.id.f7);
        TextView f8 = (TextView) v.findViewById(R.id.f8);
        f1.setText(getString(R.string.name));
        f2.setText(getString(R.string.cus_phone));
        f3.setText(getString(R.string.pref_address));
        f1.setOnClickListener(new NameClickListener(this));
    }

    // Helper to show a suggestion dialog
    public void showSuggestionDialog(ArrayAdapter<String> adapter, AutoCompleteTextView source, EditText target) {
        Dialog dialog = new Dialog(getActivity());
        LinearLayout layout = new LinearLayout(getActivity());
        source.setText("");
        ListView listView = new ListView(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new LedgerSuggestionClickListener(this, source, dialog, target));
        layout.setFocusable(true);
        listView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        layout.addView(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setContentView(layout);
        dialog.setTitle(source.getHint().toString());
        dialog.show();
    }

    // Helper to show permission alert dialog
    public final void showPermissionAlert(String message) {
        new AlertDialog.Builder(getActivity())
                .setTitle("Permission Request")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, new PermissionOkListener(this))
                .show();
    }

    /**
     * reverseOrder inverts SortComparatorA, giving descending order.
     */
    public final void sortByComparatorA(List<CustomerRecord> items) {
        Collections.sort(items, Collections.reverseOrder(new SortComparatorA(this)));
    }

    /**
     * Any exception is swallowed, for example hiding before any dialog was ever shown, when
     * loadingDialog is still null.
     */
    public void setLoadingVisible(boolean visible) {
        try {
            if (visible) {
                loadingDialog = new ProgressDialog(getActivity());
                loadingDialog.setMessage(getString(R.string.google_drive_list));
                loadingDialog.show();
            } else {
                loadingDialog.hide();
            }
        } catch (Exception ignored) {}
    }

    /**
     * Must run on a thread with a Looper, normally the main thread. The nested loop is left by a
     * RuntimeException, which is swallowed, or if the looper quits; the result is whatever the
     * yes/no listeners left in dialogConfirmed.
     */
    public boolean showConfirmDialog(String title, String message, Context context) {
        ThrowingHandler4 callback = new ThrowingHandler4(this);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(
                getActivity().getString(R.string.confirm_yes),
                new ConfirmYesListener(this, callback)
        );
        builder.setNegativeButton(
                getActivity().getString(R.string.confirm_no),
                new ConfirmNoListener(this, callback)
        );
        builder.show();
        // Nested loop so the answer can be returned synchronously
        try {
            Looper.loop();
        } catch (RuntimeException ignored) {}
        return dialogConfirmed;
    }

    /**
     * Opens the customer dialog with id "0", empty phone and address, customerName in the fourth
     * slot and customerType. It blocks in a nested loop as showConfirmDialog does, then recreates
     * the activity so the list reloads.
     */
    public void amount_add_btn(View v) {
        AddAmountCallback callback = new AddAmountCallback(this);
        accountDb.showCustomerDialog(getActivity(), "0", "", "", customerName, "", customerType, callback, itemList);
        try {
            Looper.loop();
        } catch (RuntimeException ignored) {}
        recreateActivity();
    }

    /**
     * Asks only when the permission is missing; the answer arrives asynchronously in
     * onRequestPermissionsResult, so callers do not wait for it.
     */
    public void requestStoragePermission() {
        boolean granted = (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        if (!granted) {
            ActivityCompat.requestPermissions(
                    getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    WRITE_REQUEST_CODE
            );
        }
    }

    /**
     * Recreating the activity rebuilds the page with pageIndex back at 0.
     */
    public void resetPage(View v) {
        pageIndex = 0;
        recreateActivity();
    }

    /**
     * Adapter filtering runs asynchronously; a null adapter before the first load throws, and that
     * exception is swallowed.
     */
    public void filterList(String query) {
        try {
            listAdapter.getFilter().filter(query);
        } catch (Exception ignored) {}
    }

    public final void sortByComparatorB(List<CustomerRecord> items) {
        Collections.sort(items, Collections.reverseOrder(new SortComparatorB(this)));
    }

    public final void loadCustomers() {
        LoaderManager lm = getLoaderManager();
        int random = Calendar.getInstance().get(Calendar.MILLISECOND);
        // The loader id is the numeric customerId with a "1" appended, times the current
        // millisecond. For example, "12" and 345 ms give 121 × 345 = 41745. A non-numeric id throws
        // NumberFormatException. The page's own loader manager and restartLoader give a fresh
        // loader for this customer whatever the id.
        lm.restartLoader(Integer.parseInt(customerId + "1") * random, null, this).forceLoad();
        // Runs synchronously on the calling thread, while the loader started above runs on its
        // own.
        loadRowsFromDb();
    }

    /**
     * Alternates two orders: sortState 0 sorts descending by comparator C and sets 1; the next
     * call sorts by comparator A and sets 0.
     */
    public void toggleSort(View v) {
        if (sortState == 0) {
            sortByComparatorC(customers);
            listAdapter.notifyDataSetChanged();
            sortState = 1;
        } else {
            sortByComparatorA(customers);
            listAdapter.notifyDataSetChanged();
            sortState = 0;
        }
    }

    public final void sortByComparatorC(List<CustomerRecord> items) {
        Collections.sort(items, Collections.reverseOrder(new SortComparatorC(this)));
    }

    /**
     * The local count hides the field of the same name. Walking from the highest entry down means
     * removing an adapter row never shifts a position still waiting to be visited.
     */
    public void deleteSelectedCustomers() {
        int count = checkedItems.size();
        for (int i = count - 1; i >= 0; i--) {
            if (checkedItems.valueAt(i)) {
                CustomerRecord item = listAdapter.getItem(checkedItems.keyAt(i));
                CustomerSummary summary = toSummary(item);
                Cursor cursor = accountDb.getCustomerBills(summary.getId());
                int movementCount = cursor.getCount();
                // A customer is deleted only when getCustomerBills returns no rows; otherwise a
                // toast explains why and the row stays.
                if (movementCount == 0) {
                    // The where clause checks again that the customer has no bills and also leaves
                    // out ids of 0 or below.
                    accountDb.execSql("delete from customers where id='" + summary.getId() + "' and id>0 and id not in (select cus_id from bills) ");
                    listAdapter.remove(listAdapter.getItem(checkedItems.keyAt(i)));
                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.no_delete), Toast.LENGTH_SHORT).show();
                }
            }
        }
        recreateActivity();
    }

    /**
     * Same alternation as toggleSort with comparators D and B; onClick calls it for the f1 header.
     */
    public void toggleSortAlt(View v) {
        if (sortState == 0) {
            sortByComparatorD(customers);
            listAdapter.notifyDataSetChanged();
            sortState = 1;
        } else {
            sortByComparatorB(customers);
            listAdapter.notifyDataSetChanged();
            sortState = 0;
        }
    }

    public final void sortByComparatorD(List<CustomerRecord> items) {
        Collections.sort(items, Collections.reverseOrder(new SortComparatorD(this)));
    }

    /**
     * Looks only at the last entry of checkedItems; if that one is unchecked nothing happens, and
     * an empty map makes idx -1. Any exception is caught and printed.
     */
    public void editSelectedCustomer() {
        try {
            int count = checkedItems.size();
            int idx = count - 1;
            if (checkedItems.valueAt(idx)) {
                CustomerRecord item = listAdapter.getItem(checkedItems.keyAt(idx));
                CustomerSummary summary = toSummary(item);
                selectedId = summary.getId();
                EditResultCallback callback = new EditResultCallback(this);
                // The customer type comes from the database for the selected id rather than from
                // the customerType field.
                accountDb.showCustomerDialog(getActivity(), summary.getId(), summary.getName(), summary.getPhone(), summary.getGroup(), summary.getAddress(), accountDb.getCustomerType(summary.getId()), callback, itemList);
                try {
                    Looper.loop();
                } catch (RuntimeException ignored) {}
                recreateActivity();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // ============= Load from DB ===========
    public void loadRowsFromDb() {
        Log.d("trace_S_List_Acct_d=", FragmentStatePagerSupport_Main.timestamp());
        Cursor cursor = accountDb.getAccountsCursor();
        // Cleared first so a repeated load does not add every account twice.
        DatabaseHelper.accounts.clear();
        ColumnIndexHelper helper = new ColumnIndexHelper();
        // On an empty cursor isAfterLast is already true, so the loop body never runs and the list
        // stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            CustomerRecord record = new CustomerRecord(
                    cursor.getString(helper.getIndex(cursor, "_id")),
                    cursor.getString(helper.getIndex(cursor, "f1")),
                    cursor.getString(helper.getIndex(cursor, "f2")),
                    cursor.getString(helper.getIndex(cursor, "f3")),
                    cursor.getString(helper.getIndex(cursor, "f4")),
                    cursor.getString(helper.getIndex(cursor, "f5")),
                    "","",""
            );
            DatabaseHelper.accounts.add(record);
            cursor.moveToNext();
        }
        cursor.close();
        Log.d("trace_E_List_Acct_d=", FragmentStatePagerSupport_Main.timestamp() + ":" + DatabaseHelper.accounts.size());
    }

    // ================== Recreate Activity =======================
    public void recreateActivity() {
        // Tears down the activity with its fragments; onCreate and onCreateView then run again and
        // reload the data.
        getActivity().recreate();
    }

    /**
     * Reuses the customer dialog layout with the name, phone and call icon hidden, so only the
     * group field shows, prefilled with the customer's current group. Any exception is swallowed.
     */
    public void showChangeClassDialog() {
        try {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_customer2, null);
            builder.setView(dialogView);

            EditText customerNameField = (EditText) dialogView.findViewById(R.id.cus_name);
            EditText customerPhoneField = (EditText) dialogView.findViewById(R.id.cus_phone);
            ImageView phoneIcon = (ImageView) dialogView.findViewById(R.id.img_call);
            ImageView groupIcon = (ImageView) dialogView.findViewById(R.id.img_class);
            customerNameField.setVisibility(View.GONE);
            customerPhoneField.setVisibility(View.GONE);
            phoneIcon.setVisibility(View.GONE);

            AutoCompleteTextView groupInput = (AutoCompleteTextView) dialogView.findViewById(R.id.cus_group);
            final ArrayAdapter<String> groupAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, accountDb.getGroupNames());
            groupInput.setText(accountDb.getCustomerGroup(customerId));
            groupInput.setOnItemClickListener(new BalanceItemClickListener(this, groupInput));
            groupInput.setOnTouchListener(new SuggestionTouchListener(this, groupInput));
            groupInput.setAdapter(groupAdapter);
            groupInput.requestFocus();
            groupInput.selectAll();
            // The group icon opens the group-name list through AdapterClickListener.
            groupIcon.setOnClickListener(new AdapterClickListener(this, groupAdapter, groupInput));
            builder.setPositiveButton(getActivity().getString(R.string.resourceID_OK), new EmptyDialogListener(this));
            builder.setNegativeButton(getActivity().getString(R.string.resourceID_Cancel), new CancelClickListener(this));
            android.support.v7.app.AlertDialog dialog = builder.create();
            dialog.setTitle(getActivity().getString(R.string.change_class));
            Window window = dialog.getWindow();
            // Shows the soft keyboard with the dialog, since the group field has already taken
            // focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.show();
            Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            // The positive button's listener is replaced after show(), because getButton returns
            // null before that. This bypasses AlertDialog's automatic dismiss, so
            // ChangeClassOkListener, which is given the dialog, decides when it closes.
            positiveButton.setOnClickListener(new ChangeClassOkListener(this, groupInput, dialog));
        } catch (Exception ignored) {}
    }

    /**
     * Shows the bundled help.html asset in a WebView with JavaScript on, plus a close button.
     */
    public void help_btn(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        WebView webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/help.html");
        webView.setWebViewClient(new HelpWebViewClient(this));
        builder.setView(webView);
        builder.setNegativeButton(getString(R.string.confirm_close), new HelpCloseListener(this));
        builder.show();
    }

    /**
     * The loading dialog is shown on the calling thread before the report work starts on a new
     * thread.
     */
    public void startReportThread() {
        setLoadingVisible(true);
        new Thread(new ReportThread(this)).start();
    }

    public interface ViewClickListener {
        void onButtonClicked(View v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 1) return;
        try {
            if (resultCode != getActivity().RESULT_OK) return;
            Uri contactUri = data.getData();
            String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
            Cursor cursor = getActivity().getContentResolver().query(contactUri, projection, null, null, null);
            // Reads the first row only and needs at least one.
            cursor.moveToFirst();
            int phoneColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int nameColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            String phoneNumber = cursor.getString(phoneColumn);
            String contactName = cursor.getString(nameColumn);
            phoneField.setText(phoneNumber);
            cursor.close();
            Log.d("Phone=", "ZZZ number : " + phoneNumber + " , name : " + contactName);
        } catch (Exception ex) {}
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
        try {
            viewClickListener = (ViewClickListener) activity;
        } catch (ClassCastException ex) {
        }
        try {
            itemMenuListener = (ItemMenuListener) activity;
        } catch (ClassCastException ex) {
        }
    }

    @Override
    public void onClick(View v) {
        processingDialog = new ProgressDialog(v.getContext());
        processingDialog.setCancelable(true);
        processingDialog.setMessage("Processing...");
        processingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        processingDialog.setMax(10);
        processingDialog.show();
        customers = listAdapter.displayedItems;
        if (v.getId() == R.id.f1) {
            toggleSortAlt(v);
        }
        // The Handler binds to the calling thread's looper, and the spinner is dismissed about 400
        // ms later.
        new Handler().postDelayed(new ProcessingDismissRunnable(this), 400);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            accountDb = new DatabaseHelper(database, getActivity());
            customerId = getArguments() != null ? getArguments().getString("cus_id") : "";
            customerName = getArguments() != null ? getArguments().getString("cus_name") : "";
            currencyName = getArguments() != null ? getArguments().getString("curr_name") : "";
            customerType = getArguments() != null ? getArguments().getString("cus_type") : "";
            size = getArguments() != null ? getArguments().getInt("size") : 0;
        } catch (Exception ex) {}
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        if (menu != null) {
            menu.clear();
        }
        menuInflater.inflate(R.menu.menu_main3_, menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new LedgerSearchQueryListener(this));
    }

    @Override
    public void onLoaderReset(Loader<List<CustomerRecord>> loader) {
        // no-op
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.data_listview_rep6_, container, false);
        accountDb = new DatabaseHelper(database, getActivity());
        try {
            setHasOptionsMenu(true);
            setupRowViews(rootView);
            Log.d("OnCreate:=", "onCreateView_all:" + customerId);
            itemList = (ListView) rootView.findViewById(R.id.list_items);
            emptyView = (TextView) rootView.findViewById(android.R.id.empty);
            itemList.setEmptyView(emptyView);
            final ListView list = this.itemList;
            list.setOnItemClickListener(new SearchResultClickListener(this));
            // Modal multi-choice lets a long press start a contextual action mode driven by
            // MultiChoiceListener.
            list.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
            list.setMultiChoiceModeListener(new MultiChoiceListener(this));

            footerSum = (TextView) rootView.findViewById(R.id.footer_sum);
            footerSum.setText(customerName + "#" + customerType);
            moveRightButton = (ImageView) rootView.findViewById(R.id.move_right);
            moveLeftButton = (ImageView) rootView.findViewById(R.id.move_left);
            moveRightButton.setOnClickListener(arrowClickListener);
            moveLeftButton.setOnClickListener(arrowClickListener);
            if (size <= 1) {
                moveRightButton.setVisibility(View.GONE);
                moveLeftButton.setVisibility(View.GONE);
            }

            addAmountButton = (ImageView) rootView.findViewById(R.id.img_add_amount);
            addAmountButton.setOnClickListener(arrowClickListener);
            footerNullText = getActivity().getString(R.string.footer_cus_null);
            totalRadio1Text =getActivity().getString(R.string.tot_radio1) ;
            totalRadio2Text = getActivity().getString(R.string.tot_radio2);
            Calendar calendarInstance = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            year = calendarInstance.get(Calendar.YEAR);
            month = calendarInstance.get(Calendar.MONTH);
            dayOfMonth = calendarInstance.get(Calendar.DAY_OF_MONTH);

            // Force the overflow menu even on devices with a hardware menu key
            try {
                ViewConfiguration viewConfig = ViewConfiguration.get(getActivity());
                Field field = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
                if (field != null) {
                    field.setAccessible(true);
                    field.setBoolean(viewConfig, false);
                }
            } catch (Exception ignored) {}
            // Called last, after the list and empty view exist, because onLoadFinished uses
            // itemList.
            loadCustomers();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostActivity = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.list:
                itemMenuListener.onButtonClicked2(menuItem);
                return true;
            case R.id.print:
                requestStoragePermission();
                // The "prefPrintSort" preference, defaulting to true, sets sortState to 1 before
                // printing.
                if (accountDb.getBooleanPref("prefPrintSort", true)) {
                    listAdapter.notifyDataSetChanged();
                    sortState = 1;
                }
                try {
                    title = getActivity().getTitle().toString() + "#" + customerName;
                    startReportThread();
                } catch (Exception ignored) {}
                return true;
            case android.R.id.home:
                getActivity().finish();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == WRITE_REQUEST_CODE) {
            if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showPermissionAlert(getString(R.string.permissions_not_granted_write_storage));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Bill_edit.dataChanged) {
            Bill_edit.dataChanged = false;
            getActivity().recreate();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public interface ItemMenuListener {
        void onButtonClicked2(MenuItem item);
    }

    /**
     * Static accessors take the instance explicitly; each setter returns the value it stored.
     */
    public static String getCurrency(CustomerLedgerFragment instance) {
        return instance.currencyName;
    }

    public static String setCurrency(CustomerLedgerFragment instance, String value) {
        instance.currencyName = value;
        return value;
    }

    /**
     * The value stored here is what showConfirmDialog returns.
     */
    public static boolean setDialogConfirmed(CustomerLedgerFragment instance, boolean value) {
        instance.dialogConfirmed = value;
        return value;
    }

    public static String getCustomerId(CustomerLedgerFragment instance) {
        return instance.customerId;
    }

    public static String getCustomerName(CustomerLedgerFragment instance) {
        return instance.customerName;
    }

    public static ViewClickListener getViewClickListener(CustomerLedgerFragment instance) {
        return instance.viewClickListener;
    }

    public static boolean isConfirmed(CustomerLedgerFragment instance) {
        return instance.dialogConfirmed;
    }
}
