/*
 * Shows a list of item sale prices in an expandable list, lets the user sort it by tapping column
 * headers, and opens a dialog for entering a new item price. Rows reach the screen either through
 * the loader callbacks or through fillList, and both replace groupAdapter. The sort handlers,
 * collapseGroups and filterItems all work on that adapter, so a load must have finished before
 * they run. Barcodes come from a camera scan returned in onActivityResult, or from a USB scanner
 * typing keys that dispatchKeyEvent buffers. The scanMode field decides where a looked-up item
 * goes, and processBarcode resets it to 0 once a lookup succeeds.
 */
package info.zalmenia.inventory.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import info.zalmenia.inventory.R;
import unnamed.ItemLoader;
import unnamed.ItemPriceClickListener;
import unnamed.ItemAdapter;
import unnamed.ItemPriceStartDateListener;
import unnamed.ItemPriceDateListener;
import unnamed.ItemPriceUiHandler;
import unnamed.ItemPriceRunnable;
import unnamed.ItemPriceRefreshRunnable;
import unnamed.ItemPriceNameComparator;
import unnamed.ItemRow;
import unnamed.ItemPriceNameReverseComparator;
import unnamed.ReportRow;
import unnamed.ItemPriceGroupExpandListener;
import unnamed.ItemPriceWebViewClient;
import unnamed.DialogDismissListener;
import unnamed.ItemPriceTypeClickListener;
import unnamed.ItemPriceCurrencyClickListener;
import unnamed.ItemPriceDropdownClickListener;
import unnamed.ReportGroupAdapter;
import unnamed.ItemPriceGroupItemClickListener;
import unnamed.ItemPriceChildClickListener;
import unnamed.ItemPriceImageClickListener;
import unnamed.DatabaseHelper;
import unnamed.ItemPriceDialogListener;
import unnamed.ItemPriceDialogListener2;
import unnamed.ItemPriceDialogClickListener;
import unnamed.ItemPriceHistoryClickListener;
import unnamed.AppFont;
import unnamed.ItemPriceGroupClickListener;
import unnamed.ItemPriceSearchListener;
import unnamed.ItemPriceScanRunnable;
import unnamed.ItemPriceKeyListener;
import unnamed.ItemPriceEnterRunnable;
import unnamed.ItemPriceBarcodeRunnable;
import unnamed.ItemPriceBarcodeRunnable2;
import unnamed.CursorColumnCache;

public class item_price_exp extends AppCompatActivity
        implements View.OnClickListener, LoaderManager.LoaderCallbacks<ArrayList<ReportRow>> {

    /**
     * Date handed to both date pickers in onCreateDialog as their starting value; onCreate sets it
     * to today, with mMonth 0-based as Calendar gives it.
     */
    public int mYear;
    public int mMonth;
    public int mDay;

    /**
     * Handed to the DatabaseHelper constructor in onCreate; all queries below go through dbHelper.
     */
    public SQLiteDatabase db;

    public DatabaseHelper dbHelper;

    /**
     * groupAdapter is replaced, not updated, on every load, so the sort handlers, collapseGroups
     * and filterItems need a completed load before they are called.
     */
    public ExpandableListView reportList;
    public ReportGroupAdapter groupAdapter;

    /**
     * Built only when the barcode preference is on, and passed to lookupBarcode when a scanned
     * code has no local match.
     */
    public ItemAdapter adp2;

    public SearchView searchView;

    public double amount = 0;
    public int counter = 0;

    public AutoCompleteTextView name = null;
    public EditText phone = null;
    public EditText notes = null;
    public Button add = null;
    /**
     * Rows behind groupAdapter. onLoadFinished swaps in the loader's list object, while fillList
     * clears and refills whichever list object is current, and the sort methods reorder it in
     * place.
     */
    public ArrayList<ReportRow> list = new ArrayList<>();
    public LinkedHashMap<String, ReportRow> tr = new LinkedHashMap<String, ReportRow>();

    public ImageView img = null;

    public TextView amount_sum = null;

    public ImageButton imageButton = null;

    public String[] months = {"January", "February", "March", "April", "May",
            "June", "July", "August", "September", "October", "November",
            "December"};
    public int[] imageIds = {R.drawable.up, 1, R.drawable.down};
    public TextView sort_name = null;
    public TextView sort_amount = null;
    public TextView text_cur = null;
    public TextView sort_tr_days = null;
    public TextView emptyView = null;
    /**
     * Field initializers pass this, so these listeners exist before onCreate attaches them to
     * reportList.
     */
    public ExpandableListView.OnChildClickListener myList_click = new ItemPriceChildClickListener(this);
    public ExpandableListView.OnGroupClickListener expandableListViewGroupClickListener = new ItemPriceGroupClickListener(this);

    /**
     * Captured from the activity title when the print action runs, before refreshInBackground
     * starts.
     */
    public String TITLE_NAME = "";

    //-------------- barcode start ---------------

    public String scan_code = "";

    // 1: codes typed by a USB scanner after the menu action, 2: scan for the price dialog
    public int scanMode = 0;

    /**
     * pickerListener1 serves dialog id 0 and pickerListener2 serves dialog id 4 in onCreateDialog.
     */
    public DatePickerDialog.OnDateSetListener pickerListener1 = new ItemPriceStartDateListener(this);
    public DatePickerDialog.OnDateSetListener pickerListener2 = new ItemPriceDateListener(this);
    public int counter2 = 0;

    public String typesearch = "%";
    public String name_sq = "%";

    public TextView notify_empty = null;
    public TextView text_price2 = null;

    public boolean pricesPrepared = false;
    public Cursor cr = null;

    /**
     * Holds the dialog from the latest showProgress(true) call; showProgress(false) dismisses only
     * this one.
     */
    public Dialog progress = null;

    public Handler hand = new ItemPriceUiHandler(this);
    /**
     * One toggle shared by all three sortable headers. Tapping name when it is 0 sorts by name and
     * sets it to 1, so a following tap on price takes the descending branch rather than starting
     * ascending.
     */
    public int sort_sq = 0;

    // -------------------Item types--------------------
    public ArrayList<String> names_trItems = new ArrayList<String>();

    // ------------Currency Information----------------
    public String cur = null;
    /**
     * Currency name to preselect when fillCurrencyButtons rebuilds the buttons; cur then holds the
     * one actually chosen.
     */
    public String cur_temp = null;
    /**
     * Its tag holds the selected currency name, kept current by fillCurrencyButtons and
     * onRadioButtonClicked.
     */
    public RadioGroup radioGroup = null;
    /**
     * Each map carries an "id" and a "name" entry, as read by fillCurrencyButtons.
     */
    public ArrayList<HashMap<String, String>> cur_info = new ArrayList<HashMap<String, String>>();

    /**
     * These dialog views are assigned only in new_item_price, so applyItemSelection and
     * processBarcode rely on that dialog having been opened at least once.
     */
    public AutoCompleteTextView info_name = null;
    public EditText info_price = null;

    public TextView info_price_set = null;
    public TextView text_unit = null;
    public ImageView img_info_price_set = null;

    @Override
    public Loader<ArrayList<ReportRow>> onCreateLoader(int i, Bundle bundle) {
        Log.d("trace_S_Loader1_g=", FragmentStatePagerSupport_Main.timestamp());
        return new ItemLoader(this, "", "", dbHelper, 1);
    }

    @Override
    public void onLoadFinished(Loader<ArrayList<ReportRow>> loader, ArrayList<ReportRow> data) {

        try {
            Log.d("trace_E_Loader1_mon=", FragmentStatePagerSupport_Main.timestamp());
            list = data;
            // The empty view is set before the adapter so that a zero-row result shows emptyView
            // straight away.
            reportList.setEmptyView(emptyView);
            groupAdapter = new ReportGroupAdapter(item_price_exp.this, list, dbHelper, 1);
            reportList.setAdapter(groupAdapter);
            Log.d("trace_E_Loader1_mon=", FragmentStatePagerSupport_Main.timestamp());
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoaderReset(Loader<ArrayList<ReportRow>> loader) {

    }

    @Override
    public void onClick(View view) {

        collapseGroups();
        switch (view.getId()) {
            case R.id.item_name:
                sort_name_click(view);
                break;
            case R.id.item_price:
                sort_amount_click(view);
                break;

            case R.id.start_date:
                sort_tr_days_click(view);
                break;

        }
    }

    public final void collapseGroups() {
        // Walks every group index from 0 to getGroupCount() - 1; with zero groups the loop does
        // nothing.
        int groupsCount = groupAdapter.getGroupCount();
        for (int i = 0; i < groupsCount; i++) {
            reportList.collapseGroup(i);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_listview_layout_exp3_);

        setupActionBar();

        setTitle(getString(R.string.sales_price_view));

        dbHelper = new DatabaseHelper(db, this);

        amount_sum = (TextView) findViewById(R.id.footer_sum);

        sort_name = (TextView) findViewById(R.id.item_name);
        sort_amount = (TextView) findViewById(R.id.item_price);
        text_cur = (TextView) findViewById(R.id.item_curr);
        sort_tr_days = (TextView) findViewById(R.id.start_date);

        // Only the name header is underlined; the other headers get the font and dbHelper styling.
        sort_name.setPaintFlags(sort_name.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, sort_name);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, sort_amount);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, text_cur);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, sort_tr_days);

        dbHelper.styleText(this, sort_amount);
        dbHelper.styleText(this, text_cur);
        dbHelper.styleText(this, sort_tr_days);

        reportList = (ExpandableListView) findViewById(R.id.list_report);
        reportList.setGroupIndicator(null);
        emptyView = (TextView) findViewById(R.id.emptyResults);

        reportList.setOnChildClickListener(myList_click);
        reportList.setOnGroupClickListener(expandableListViewGroupClickListener);
        reportList.setOnGroupExpandListener(new ItemPriceGroupExpandListener(this));

        if (dbHelper.getPrefBoolean("prefOthers_barcode", false)) {

            adp2 = new ItemAdapter(item_price_exp.this, R.layout.data_det_row_search,
                    dbHelper.getBarcodeItems(), 4);
            adp2.selectedPositions.clear();
            adp2.notifyDataSetChanged();

        }

        // Any exception from starting the background load is swallowed, so the screen still opens,
        // only without rows.
        try {
            loadDataInBackground();
        } catch (Exception e) {
        }

        // Get current date
        final Calendar c = Calendar.getInstance();
        final DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        // Today's date becomes the starting value of the date pickers.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

    }

    public final boolean isSamsungLegacy() {
        // True only on Samsung devices running API 21 or 22; onCreateDialog then wraps the picker
        // in the Holo Light dialog theme.
        return Build.MANUFACTURER.equalsIgnoreCase("samsung") && isSdkInRange(21, 22);
    }

    public final boolean isSdkInRange(int min, int max) {
        // Both bounds are inclusive: isSdkInRange(21, 22) is true for SDK 21 and 22 and false for
        // 20 and 23.
        return Build.VERSION.SDK_INT >= min && Build.VERSION.SDK_INT <= max;
    }

    @Override
    public Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                return new DatePickerDialog(!isSamsungLegacy() ? this :
                        new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog),
                        pickerListener1, mYear, mMonth, mDay);
            case 4:
                return new DatePickerDialog(!isSamsungLegacy() ? this :
                        new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog),
                        pickerListener2, mYear, mMonth, mDay);
        }
        return null;
    }

    /**
     * Despite the class name, this orders rows by the numeric value of getDays(), largest first;
     * AscendingAmountComparator below is the same with the operands swapped.
     */
    static private class DescendingAmountComparator implements
            Comparator<ReportRow> {
        DescendingAmountComparator() {
        }

        @Override
        public int compare(ReportRow arg0, ReportRow arg1) {
            return Double.valueOf(arg1.getDays()).compareTo(
                    Double.valueOf(arg0.getDays()));
        }
    }

    static private class AscendingAmountComparator implements
            Comparator<ReportRow> {
        AscendingAmountComparator() {
        }

        @Override
        public int compare(ReportRow arg0, ReportRow arg1) {
            return Double.valueOf(arg0.getDays()).compareTo(
                    Double.valueOf(arg1.getDays()));
        }
    }

    /**
     * Removes thousands separators before parsing, so "1,250.5" compares as 1250.5 and sorts above
     * "980"; the ascending class below only swaps the operands.
     */
    static private class DescendingNumericComparator implements
            Comparator<ReportRow> {
        @Override
        public int compare(ReportRow lhs, ReportRow rhs) {
            return Double.valueOf(rhs.getAmount().replaceAll(",", "")).compareTo(
                    Double.valueOf(lhs.getAmount().replaceAll(",", ""))
            );
        }
    }

    static private class AscendingNumericComparator implements
            Comparator<ReportRow> {

        @Override
        public int compare(ReportRow arg0,ReportRow arg1) {
            return Double.valueOf(arg0.getAmount().replaceAll(",","")).compareTo(
                    Double.valueOf(arg1.getAmount().replaceAll(",",""))
            );
        }
    }

    public final void sortByNameDescending(List<ReportRow> tra){
        // Wrapping the comparator in Collections.reverseOrder yields the opposite of that
        // comparator's own order; the ascending method does the same with ItemPriceNameComparator.
        Collections.sort(tra,Collections.reverseOrder(new ItemPriceNameReverseComparator(this)));
    }

    public final void sortByNameAscending(List<ReportRow> tra){
        Collections.sort(tra,Collections.reverseOrder(new ItemPriceNameComparator(this)));
    }

    public final void sortByPriceDescending(List<ReportRow> tra){
        // Sorts the list field and ignores the argument; every caller passes list, so the two are
        // the same object. The amount sorts below work the same way.
        Collections.sort(list, new DescendingNumericComparator());
    }

    public final void sortByPriceAscending(List<ReportRow> tra){
        Collections.sort(list, new AscendingNumericComparator());
    }

    public final void sortByAmountDescending(List<ReportRow> tra){
        Collections.sort(list, new DescendingAmountComparator());
    }

    public final void sortByAmountAscending(List<ReportRow> tra){
        Collections.sort(list, new AscendingAmountComparator());
    }

    public void sort_name_click(View view) {
        // When sort_sq is 0 the names go ascending, otherwise descending, and each tap flips the
        // shared toggle.
        if (sort_sq == 0) {
            sortByNameAscending(list);
            groupAdapter.notifyDataSetChanged();
            sort_sq = 1;
        } else {
            sortByNameDescending(list);
            groupAdapter.notifyDataSetChanged();
            sort_sq = 0;
        }
    }

    public void sort_amount_click(View view) {
        // Same alternation as the name header: ascending price when sort_sq is 0, otherwise
        // descending.
        if (sort_sq == 0) {
            sortByPriceAscending(list);
            groupAdapter.notifyDataSetChanged();
            sort_sq = 1;
        } else {
            sortByPriceDescending(list);
            groupAdapter.notifyDataSetChanged();
            sort_sq = 0;
        }
    }

    public void sort_tr_days_click(View view) {
        // The day column starts with the descending order when sort_sq is 0, the reverse of the
        // name and price headers.
        if (sort_sq == 0) {
            sortByAmountDescending(list);
            groupAdapter.notifyDataSetChanged();
            sort_sq = 1;
        } else {
            sortByAmountAscending(list);
            groupAdapter.notifyDataSetChanged();
            sort_sq = 0;
        }
    }

    public void help_btn(View v) {
        // custom dialog
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        WebView wv = new WebView(this);

        wv.getSettings().setJavaScriptEnabled(true);

        wv.loadUrl("file:///android_asset/help.html");

        wv.setWebViewClient(new ItemPriceWebViewClient(this));

        builder.setView(wv);

        builder.setNegativeButton(getString(R.string.confirm_close),
                new DialogDismissListener(this));

        builder.show();
    }

    public void new_item_price(View v) {
        // Builds the add-price dialog and stores its views in activity fields for
        // applyItemSelection, processBarcode and the listeners. radioGroup has to be found before
        // fillCurrencyButtons runs, and the positive button's listener is replaced after show()
        // because getButton returns the button only once the dialog is shown. Replacing it also
        // stops the dialog from closing on its own; ItemPriceDialogClickListener receives the
        // dialog so it can dismiss it.
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
            LayoutInflater inflater = getLayoutInflater();

            View dialoglayout = inflater.inflate(R.layout.dialog_item4, null);
            builder.setView(dialoglayout);

            info_price = (EditText) dialoglayout.findViewById(R.id.info_price);
            info_price_set = (TextView) dialoglayout.findViewById(R.id.item_cost_avg);
            text_unit = (TextView) dialoglayout.findViewById(R.id.item_unit);
            text_unit.setPaintFlags(text_unit.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            info_price_set.setText("");
            // The average-cost line stays hidden until applyItemSelection finds a nonzero cost for
            // the chosen item.
            info_price_set.setVisibility(View.GONE);

            dbHelper.styleText(this, info_price);

            ImageView imgClass = (ImageView) dialoglayout.findViewById(R.id.img_class);

            img_info_price_set = (ImageView) dialoglayout.findViewById(R.id.tr_item_barcode);

            // The barcode icon in the dialog appears only when the barcode preference is on.
            if (dbHelper.getPrefBoolean("prefOthers_barcode", false)) {

                img_info_price_set.setVisibility(View.VISIBLE);

            }

            info_name = (AutoCompleteTextView) dialoglayout.findViewById(R.id.cus_group);

            bindEnterKey(info_name);

            dbHelper.setupAutoComplete(this, info_name);

            radioGroup = (RadioGroup) dialoglayout.findViewById(R.id.radiogroup_curr);

            fillCurrencyButtons();

            text_unit.setOnClickListener(new ItemPriceDropdownClickListener(this));

            info_name.requestFocus();
            showSoftKeyboard();

            final ItemAdapter adp = new ItemAdapter(item_price_exp.this,
                    R.layout.data_det_row_search, dbHelper.getItemRows(), 4);
            adp.selectedPositions.clear();
            adp.notifyDataSetChanged();
            info_name.setThreshold(1); // will start working from first character
            info_name.setAdapter(adp);
            info_name.setOnItemClickListener(new ItemPriceGroupItemClickListener(this));

            imgClass.setOnClickListener(new ItemPriceImageClickListener(this, adp));

            builder.setPositiveButton(getString(R.string.resourceID_OK),
                    new ItemPriceDialogListener(this));

            builder.setNegativeButton(getString(R.string.resourceID_Cancel),
                    new ItemPriceDialogListener2(this));

            final AlertDialog dialog = builder.create();
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.show();
            Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(new ItemPriceDialogClickListener(this, dialog));

        } catch (Exception e) {
            Log.d("add_item2_error=", e.getMessage());
        }

    }

    public void refreshInBackground() {

        showProgress(true, this);

        new Thread(new ItemPriceRefreshRunnable(this)).start();

    }

    public final void startLoader() {

        int id = Calendar.getInstance().get(Calendar.MILLISECOND);
        Loader<ArrayList<ReportRow>> loader = getSupportLoaderManager().initLoader(id, null,
                this);
        loader.forceLoad();

    }

    public void loadDataInBackground() {
        // Same pattern as refreshInBackground but with ItemPriceRunnable; onCreate calls it once.
        showProgress(true, this);

        new Thread(new ItemPriceRunnable(this)).start();
    }

    public void openItemPrices() {
        // Leaves the prices cursor in cr for the caller to read.
        Log.d("trace_S_item_price=", FragmentStatePagerSupport_Main.timestamp());
        cr = null;
        // the price data is prepared only once per activity
        if (!pricesPrepared) {
            pricesPrepared = true;
            dbHelper.preparePrices();
        }
        cr = dbHelper.getPricesCursor();
    }

    public void fillList(Cursor cursor) {
        // Turns each cursor row into a ReportRow. The fourth argument joins u_price and curr_name
        // with no separator, so a price of 12.5 with currency name X becomes "12.5X", and u_cost
        // becomes text such as "3.0". The passed cursor is closed at the end, so the caller must
        // not use it again. A new adapter is then attached, and because that touches reportList
        // this has to run on the UI thread.
        cursor.getCount();
        list.clear();
        CursorColumnCache columnCache = new CursorColumnCache();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ReportRow row = new ReportRow(cursor.getString(columnCache.getColumnIndex(cursor, "id")),
                    cursor.getString(columnCache.getColumnIndex(cursor, "_id")), "",
                    cursor.getDouble(columnCache.getColumnIndex(cursor, "u_price"))
                            + cursor.getString(columnCache.getColumnIndex(cursor, "curr_name")),
                    "" + cursor.getDouble(columnCache.getColumnIndex(cursor, "u_cost")),
                    cursor.getString(columnCache.getColumnIndex(cursor, "date_")),
                    cursor.getString(columnCache.getColumnIndex(cursor, "unit_id")));
            list.add(row);
            cursor.moveToNext();
        }
        cursor.close();
        Log.d("trace_E_item_price=", FragmentStatePagerSupport_Main.timestamp());
        groupAdapter = new ReportGroupAdapter(this, list, dbHelper, 1);
        reportList.setAdapter(groupAdapter);
    }

    public void showProgress(boolean status, Context contx) {
        // A builder and layout are created even on the dismiss path. Exceptions are caught and
        // logged, for example when the context can no longer show a window.
        Log.d("mProgress=", "....start..." + status);

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(contx);
            builder.setView(getLayoutInflater().inflate(R.layout.progress,
                    null));

            if (!status) {
                if (progress != null) {
                    progress.dismiss();
                }
            } else {
                progress = builder.create();
                progress.show();

            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d("progress_error=", ex.getMessage() + "");
        }
    }

    public void barcode_click(View view) {

        if (view.getId() == R.id.tr_item_barcode) {
            scanMode = 2;
        }

        // Preference value "1" starts a camera scan whose result comes back in onActivityResult;
        // any other value means a USB scanner. In that case the name field is focused so the
        // scanner's keystrokes land there, and the Enter key is handled by onEnterPressed rather
        // than dispatchKeyEvent, which captures only in mode 1.
        if ((dbHelper.getPrefString("pref_barcode_type", "1").equals("1"))) {

            dbHelper.startBarcodeScan(this);

        } else {

            Toast.makeText(
                    this,
                    getString(R.string.usb_barcode), Toast.LENGTH_SHORT).show();

            if (view.getId() == R.id.tr_item_barcode) {
                info_name.requestFocus();
            }
        }


    }

    public void amount_add_btn(View view) {
        new_item_price(view);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        int menu_id;

        menu_id = R.menu.menu_main3;

        if (dbHelper.getPrefBoolean("prefOthers_barcode", false)) {

            menu_id = R.menu.menu_main3_barcode;

        }

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(menu_id, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(R.id.search);
        searchView = (SearchView) searchMenuItem.getActionView();

        SearchableInfo info = searchManager.getSearchableInfo(getComponentName());

        searchView.setSearchableInfo(info);
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new ItemPriceSearchListener(this));

        return true;
    }

    public void filterItems(String filter_text) {

        groupAdapter.getFilter().filter(filter_text);


    }

    @Override
    public void onBackPressed() {

        Intent i = new Intent(this, FragmentStatePagerSupport_Main.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Capture result for Storage access
        if (requestCode == 112) {
            // Check if request was granted
            if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showPermissionRationale(getString(R.string.permissions_not_granted_write_storage));
            }
        }

    }

    public final void showPermissionRationale(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permission Request");
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(android.R.string.yes, new ItemPriceClickListener(this));
        builder.show();
    }

    public void requestStoragePermission() {
        // Asks only when the permission is missing. The answer arrives later in
        // onRequestPermissionsResult, and the print action does not wait for it.
        boolean permissionAlreadyGranted = (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        if (!permissionAlreadyGranted) {
            ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, 112);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The title is saved and groups collapsed before the background refresh starts.
            case R.id.print:
                requestStoragePermission();

                TITLE_NAME = getTitle().toString();

                collapseGroups();

                refreshInBackground();

                return true;
            case R.id.barcode_img:

                // With a USB scanner, scanMode 1 makes dispatchKeyEvent start buffering keystrokes
                // until Enter.
                if ((dbHelper.getPrefString("pref_barcode_type", "1").equals("1"))) {

                    dbHelper.startBarcodeScan(this);

                } else {

                    Toast.makeText(
                            this, getString(R.string.usb_barcode),
                            Toast.LENGTH_SHORT).show();

                    scanMode = 1;

                }
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:

                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public final void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public ArrayList<ItemRow> queryItemPrices(String name, String type) {
        // Unlike fillList, each ItemRow keeps the currency name as its own field and the price as
        // plain text such as "12.5". Column indexes are cached per cursor, and the cache is
        // cleared and the cursor closed before the rows are returned.
        ArrayList<ItemRow> data_list = new ArrayList<ItemRow>();
        Cursor cursor;
        cursor = null;

        Log.d("trace_S_item_price_d=", FragmentStatePagerSupport_Main.timestamp());

        cursor = dbHelper.getItemPrices(name,type);
        CursorColumnCache columnCache = new CursorColumnCache();
        cursor.moveToFirst();

        Log.d("trace_L_item_price_d=", FragmentStatePagerSupport_Main.timestamp());
        while (!cursor.isAfterLast()) {

            data_list.add(new ItemRow(cursor.getString(columnCache.getColumnIndex(cursor, "id")),
                    cursor.getString(columnCache.getColumnIndex(cursor, "_id")),
                    cursor.getString(columnCache.getColumnIndex(cursor,
                            "curr_name")),
                    cursor.getDouble(columnCache.getColumnIndex(cursor,
                            "u_price")) + "", cursor
                    .getDouble(columnCache.getColumnIndex(cursor,
                            "u_cost")) + "", cursor.getString(columnCache.getColumnIndex(cursor,
                            "date_")), cursor.getString(columnCache.getColumnIndex(cursor,
                            "unit_id"))));
            // fill the item on arraylist
            cursor.moveToNext();

        }

        columnCache.clearCache();
        cursor.close();
        Log.d("trace_E_item_price_d=", FragmentStatePagerSupport_Main.timestamp());

        return data_list;

    }

    public void showHistoryDialog(final ArrayAdapter<String> n, String typsrch, TextView as, TextView bs) {


        final Dialog dialog = new Dialog(this);
        LinearLayout ll = new LinearLayout(this);
        ListView lv = new ListView(this);

        lv.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);

        lv.setStackFromBottom(true);

        lv.setAdapter(n);
        lv.setOnItemClickListener(new ItemPriceHistoryClickListener(this, as, typsrch, bs, dialog));


        ll.setFocusable(true);
        lv.setBackgroundColor(Color.parseColor("#FFFFFF"));
        ll.addView(lv, LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);

        dialog.setContentView(ll);

        dialog.show();

    }

    public void showItemTypePicker(final ItemAdapter n,
                                          AutoCompleteTextView typsrch, EditText as, TextView bs) {

        final Dialog dialog = new Dialog(this);
        LinearLayout ll = new LinearLayout(this);
        typsrch.setText("");
        ListView lv = new ListView(this);
        lv.setAdapter(n);
        lv.setOnItemClickListener(new ItemPriceTypeClickListener(this, typsrch, bs, dialog, as));
        ll.setFocusable(true);
        lv.setBackgroundColor(Color.parseColor("#FFFFFF"));
        ll.addView(lv, LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        dialog.setContentView(ll);
        dialog.setTitle(getString(R.string.pref_item_type));
        dialog.show();

    }

    public void bindEnterKey(AutoCompleteTextView typsrch) {
        typsrch.setOnKeyListener(new ItemPriceKeyListener(this, typsrch));
    }

    public boolean onEnterPressed(KeyEvent event, AutoCompleteTextView inputField) {
        // Acts only on the release of Enter and returns true then. It reads the field's text at
        // that moment and hands it to ItemPriceEnterRunnable 200 ms later; the Enter press itself
        // returns false and passes on.
        boolean flag_sc = false;
        if ((event.getAction() == KeyEvent.ACTION_UP)
                && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            String shift_start_str_case = inputField.getText().toString();
            Handler hnd = new Handler();
            hnd.postDelayed(new ItemPriceEnterRunnable(this, shift_start_str_case), 200);
            flag_sc = true;
        }
        return flag_sc;

    }

    public void fillCurrencyButtons() {

        try {

            cur_info = dbHelper.getCurrencies();

            cur = (cur == null) ? "" : cur;

            RadioButton[] radioButton = new RadioButton[cur_info.size()];

            radioGroup.setTag(null);
            radioGroup.removeAllViews();
            radioGroup.clearCheck();

            for (int i = 0; i < cur_info.size(); i++) {
                radioButton[i] = new RadioButton(this);
                radioButton[i].setText(cur_info.get(i).get("name"));
                radioButton[i].setId(100 + Integer.parseInt(cur_info.get(i)
                        .get("id")));
                radioButton[i].setButtonDrawable(android.R.color.transparent);
                radioButton[i].setCompoundDrawablesWithIntrinsicBounds(null,
                        null,
                        ContextCompat.getDrawable(this, android.R.drawable.btn_radio),
                        null);

                radioButton[i].setOnClickListener(new ItemPriceCurrencyClickListener(this));

                radioGroup.addView(radioButton[i]);

                // A currency matching cur_temp is checked, tagged and copied into cur.
                if (cur_temp != null && cur_temp.equals(cur_info.get(i).get("name"))) {
                    radioGroup.check(radioButton[i].getId());
                    radioGroup.setTag(cur_info.get(i).get("name"));
                    cur = cur_info.get(i).get("name");
                } // if
            }

            // With currencies A and B, cur and cur_temp both null, cur becomes "", nothing
            // matches, and B, the last one, is checked and stored. A later call finds cur "B" and
            // takes the else branch to check B again. If cur_temp names no currency, nothing is
            // checked. With no currencies at all, index -1 throws and the catch logs it.
            if (cur.equals("")) {
                if (cur_temp == null || cur_temp.equals("")) {
                    // no currency chosen yet: select the last one
                    radioGroup.check(radioButton[cur_info.size() - 1].getId());
                    radioGroup.setTag(radioButton[cur_info.size() - 1]
                            .getText().toString());
                    cur = radioButton[cur_info.size() - 1].getText()
                            .toString();

                } // if
            } else {
                radioGroup.setTag(cur);

                for (int i = 0; i < radioButton.length; i++) {
                    if (radioButton[i].getText().toString().equals(cur)) {
                        radioGroup.check(radioButton[i].getId());
                    } // if
                } // for
            } // else

        } catch (Exception ex) {
            Log.d("fill_curr_error=", ex.getMessage());
            ex.printStackTrace();
        }
    }

    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        RadioButton rb = (RadioButton) view;

        if (rb.isChecked()) {
            radioGroup.setTag(rb.getText().toString());

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {

            IntentResult results = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

            if (results != null) {
                //we have a result
                if (results.getContents() == null) {
                    Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
                } else {

                    String mVal = "";

                    mVal = dbHelper.findItemByBarcode(results.getContents());
                    DatabaseHelper.lookupHit = false;

                    if (mVal.equals("")) {
                        dbHelper.lookupBarcode(results.getContents(), this, adp2);
                    }

                    if (mVal.equals("") && DatabaseHelper.lookupHit == false) {
                        return;
                    }

                    if (DatabaseHelper.lookupHit == true) {

                        mVal = dbHelper.findItemByBarcode(results.getContents());

                    }

                    String finalMVal = mVal;
                    Handler hnd = new Handler();
                    hnd.postDelayed(new ItemPriceScanRunnable(this, finalMVal), 200);

                }
            }
        } catch (Exception ex) {
            try {
                ex.printStackTrace();
                Log.d("barcode_log_error=", "results=" + ex.getMessage());
            } catch (Exception ex_) {

            }
        }
    }

    public void applyItemSelection(String item_selected) {

            info_name.setText(item_selected);
            info_price.requestFocus();

            text_unit.setText(dbHelper.getItemUnit(info_name.getText().toString()));
            // get unit amount
            double amount_uni = dbHelper.getUnitAmount(info_name.getText().toString(),
                    text_unit.getText().toString());
            double cost_val = dbHelper.getItemCost(info_name.getText().toString());

            if (cost_val != 0) {
                info_price_set.setText(this.getString(R.string.item_cost_avg) + ": " + dbHelper.formatAmount(String.valueOf(cost_val * amount_uni))
                        + " " + dbHelper.getCurrencyName(dbHelper.getCurrency("0")));
                info_price_set.setVisibility(View.VISIBLE);
            } else {
                info_price_set.setVisibility(View.GONE);
            }

            if (dbHelper.getUnitCount(info_name.getText().toString()) > 1) {
                text_unit.setVisibility(View.VISIBLE);

            } else {
                text_unit.setVisibility(View.GONE);
            }

    }

    public final void showSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so it hides the keyboard if it is already
        // showing.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

    }

    // Looks up a scanned code and puts the matching item into the price dialog
    public void processBarcode(String strBarcode) {
        // Empty, invalid or unmatched codes return before the reset at the end, so scanMode keeps
        // its value and mode 1 keeps capturing the next code.
        if (strBarcode.equals("")) {
            return;
        }

        if (!dbHelper.isValidBarcode(strBarcode)) {
            return;
        }

        String mVal = dbHelper.findItemByBarcode(strBarcode);
        DatabaseHelper.lookupHit = false;

        if (mVal.equals("")) {
            dbHelper.lookupBarcode(strBarcode, this, adp2);
        }

        if (mVal.equals("") && DatabaseHelper.lookupHit == false) {
            return;
        }

        if (DatabaseHelper.lookupHit == true) {

            mVal = dbHelper.findItemByBarcode(strBarcode);

        }

        // Mode 2 always fills the dialog. In other modes the dialog is filled only if its name
        // field exists and its window has focus; otherwise mode 1 and mode 3 each post their own
        // runnable 200 ms later, and mode 0 does nothing with the item.
        if (scanMode != 2) {
            if (info_name == null || !info_name.hasWindowFocus()) {
                Handler hnd;
                if (scanMode == 1) {
                    hnd = new Handler();
                    hnd.postDelayed(new ItemPriceBarcodeRunnable(this, mVal), 200L);
                } else if (scanMode == 3) {
                    hnd = new Handler();
                    hnd.postDelayed(new ItemPriceBarcodeRunnable2(this, mVal), 200L);
                }
            } else {
                applyItemSelection(mVal);
            }

        } else {

            applyItemSelection(mVal);

        }


        scanMode = 0;
    }

    // key down event
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (scanMode != 1) {

            return super.dispatchKeyEvent(event);
        }

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            char pressedKey = (char) event.getUnicodeChar();
            scan_code += pressedKey;
        }
        if (event.getAction() == KeyEvent.ACTION_UP
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // The buffer is emptied before processBarcode runs so the next scan starts clean even
            // if processing fails.
            String strBarcode = scan_code;
            scan_code = "";
            processBarcode(strBarcode);
        }
        return super.dispatchKeyEvent(event);
    }


    //-------------- barcode end ---------------


}
