/*
 * Lists the offer records of one group and transaction type, loads them in the background and lets
 * the user sort, search, filter by date, edit, delete and print them. Data comes in along two
 * paths: reloadWithLoader starts a CustomerLoader whose result reaches onLoadFinished, while
 * buildCursor queries the repository into currentCursor and populateFromCursor turns a cursor into
 * records. Both paths fill items7, which backs billAdapter, and set totalAmount for the footer.
 * The header and toolbar handlers sort items7 in place and then redraw it on the UI thread. Helper
 * listener classes reach back into the activity through its public fields and static accessors.
 */
package info.zalmenia.inventory.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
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
import java.util.List;
import java.util.Locale;

import info.zalmenia.inventory.R;
import unnamed.AdvancedSearchCancelListener;
import unnamed.AdvancedSearchConfirmListener;
import unnamed.AdvancedSearchValidator;
import unnamed.AppFont;
import unnamed.CategoryEditDialog;
import unnamed.CategoryFavoriteListener;
import unnamed.ColumnIndexHelper;
import unnamed.CustomerLoader;
import unnamed.CustomerRecord;
import unnamed.DataRowAdapter;
import unnamed.DatabaseHelper;
import unnamed.DeleteConfirmListener;
import unnamed.FromDateClickListener4;
import unnamed.HeaderDateSortListener;
import unnamed.HeaderDocClickListener;
import unnamed.HeaderSortClickListener;
import unnamed.InventoryWebViewClient;
import unnamed.ItemClickListener2;
import unnamed.NameDescendingComparator;
import unnamed.OfferSortComparator;
import unnamed.OffersClickListener;
import unnamed.OffersDateListener;
import unnamed.OffersDismissClickListener;
import unnamed.OffersHandler;
import unnamed.OffersMultiChoiceListener;
import unnamed.OffersSaveTask;
import unnamed.PrintReportRunnable;
import unnamed.ReloadRunnable;
import unnamed.SearchExpandListener;
import unnamed.SearchQueryListener;
import unnamed.SortOffersRunnable;
import unnamed.StatusCancelListener;
import unnamed.ToDateClickListener4;

/**
 * Serves as the row click listener, the callback for the category rename dialog, and the loader
 * callbacks that receive the list of CustomerRecord built by CustomerLoader.
 */
public class Offers extends Menu_AppCompatActivity
        implements AdapterView.OnItemClickListener,
        CategoryEditDialog.DialogListener,
        LoaderManager.LoaderCallbacks<List<CustomerRecord>> {

    /**
     * Static, so the value is shared by every instance and readable from other classes; "%" is the
     * SQL LIKE wildcard and matches any value.
     */
    public static String searchFilter = "%";
    public static String categoryFilter = "%";
    /**
     * A one-shot scroll target: restoreScrollPosition uses it once after a reload and then sets it
     * back to 0.
     */
    public static int pendingScrollPosition = 0;
    /**
     * Backs monthAdapter, which onCreate builds from these names.
     */
    public String[] monthNames = {"January", "February", "March", "April", "May", "June", "July", "August",
            "September", "October", "November", "December"};
    public String[] shortMonthNames = {"January", "February", "March", "April", "May", "June", "July", "August",
            "September", "October", "November", "December"};
    /**
     * Checked positions in the list, mapped to whether each is still checked; deleteSelected and
     * deleteLastChecked read it without a null check, so it must be set before either runs.
     */
    public SparseBooleanArray checkedItems;
    /**
     * year, month and day are set to today in onCreate and seed both date pickers in
     * onCreateDialog; listener classes change them through the static accessors below.
     */
    public int year;
    public int month;
    public int day;
    public DatabaseHelper billRepository;
    public SQLiteDatabase database;
    /**
     * Comes from the "g_id" extra; buildCursor treats "0" as all groups, and reloadWithLoader
     * parses it as part of an int, so it has to be a numeric string.
     */
    public String groupId;
    public String groupName;
    public TextView emptyView;
    /**
     * Sum of the loaded records' amounts, from column f13 in populateFromCursor or from
     * CustomerLoader.totalAmount in onLoadFinished; updateFooterSum shows it in mode 1.
     */
    public double totalAmount = 0;

    public TextView firstHeader = null;
    public AutoCompleteTextView categoryInput = null;
    public TextView secondHeader = null;
    public SwitchCompat statusSwitch = null;
    /**
     * Parsed from the "TR_TYPE" extra; onCreate uses it to pick the title, at index
     * transactionType - 3, so type 3 takes the first title.
     */
    public int transactionType = 0;
    public ListView listView = null;
    public Toolbar toolbar = null;
    /**
     * The list the adapter shows; the sort methods reorder it in place, while onLoadFinished
     * replaces it with the loader's list and hands that list to the adapter.
     */
    public List<CustomerRecord> items7 = new ArrayList<>();
    public ImageButton addButton = null;
    public AppCompatCheckBox selectAllCheckBox = null;
    public int sortFlag = 0;

    public ImageView sortIcon = null;
    /**
     * footer
     */
    public TextView footerSum = null;
    public ProgressDialog progressDialog;
    public ArrayAdapter<String> monthAdapter;
    /**
     * Set from the repository's branch count; a count of 1 or less hides the branch column, as
     * shouldHideDateColumn shows.
     */
    public int dateColumnCount = 0;
    /**
     * Set from the currency count for this transaction type; a count of 1 or less hides the
     * currency column.
     */
    public int amountColumnCount = 0;
    public TextView headerDocNo = null;
    public TextView headerDate = null;
    public int sortField = 0;
    /**
     * One 0/1 toggle shared by the date sort and the amount sort, and passed to setSortIndicator.
     * Because both sorts flip it, which order a header click picks depends on whichever sort ran
     * last.
     */
    public int totalView2 = 0;
    /**
     * Holds the category name while the rename dialog is open; an empty string means no rename is
     * pending, and onDialogConfirmed then skips the update.
     */
    public String editingCategory = "";
    public Handler uiHandler = new OffersHandler(this);
    public int lastIndex;
    public Cursor currentCursor = null;
    /**
     * 0 makes buildCursor run the unfiltered query; any other value makes it apply fromDateFilter
     * and toDateFilter.
     */
    public int searchMode = 0;
    /**
     * Both date bounds start as "%", meaning no bound; they are passed to CustomerLoader and to
     * buildCursor.
     */
    public String fromDateFilter = "%";
    public String toDateFilter = "%";
    public TextView fromDateView = null;
    public TextView toDateView = null;
    public String printTitle = "";
    /**
     * Used by the date picker with dialog id 0, while toDateListener serves id 4 (see
     * onCreateDialog).
     */
    public DatePickerDialog.OnDateSetListener fromDateListener = new HeaderDocClickListener(this);
    public DatePickerDialog.OnDateSetListener toDateListener = new OffersDateListener(this);
    public String pendingText = "";
    public int sortState = 0;
    public SearchView searchView;
    public DataRowAdapter billAdapter;

    // Accessors used by the listener classes
    public static int getYear(Offers offers) {
        return offers.year;
    }

    /**
     * Returns the value it stores, so a listener can use the call the way it would use an
     * assignment expression.
     */
    public static int setYear(Offers offers, int year) {
        offers.year = year;
        return year;
    }

    /**
     * Static bridge to the instance toggleDateSort, for listener classes that only hold a
     * reference to the activity.
     */
    public static void toggleDateSort(Offers offers, View view) {
        offers.toggleDateSort(view);
    }

    public static int getMonth(Offers offers) {
        return offers.month;
    }

    public static int setMonth(Offers offers, int month) {
        offers.month = month;
        return month;
    }

    public static int getDay(Offers offers) {
        return offers.day;
    }

    public static int setDay(Offers offers, int day) {
        offers.day = day;
        return day;
    }

    public static int setLastIndex(Offers offers, int lastIndex) {
        offers.lastIndex = lastIndex;
        return lastIndex;
    }

    /**
     * Вывести сумму столбца
     */
    public double sumAmounts(List<CustomerRecord> items) {
        // Sums each record's balance after removing thousands separators: "1,234.50" becomes
        // 1234.5. An empty list gives 0. A balance that is not a number makes parseDouble throw,
        // and updateFooterSum catches that.
        Log.d("net_bal:",""+items.size());
        double res = 0;
        for (int i = 0; i < items.size(); i++) {
            String bal = items.get(i).getBalance().replaceAll(",", "");
            res = res + Double.parseDouble(bal);
        }
        return res;
    }

    /**
     * In mode 1 the footer shows totalAmount, the total of every loaded record. In any other mode
     * it sums only billAdapter.displayedItems, the rows left after the search filter. If anything
     * throws, for example because billAdapter is still null, the exception is dropped and the
     * footer keeps its previous text.
     */
    public void updateFooterSum(int mode) {
        try {
            // Update footer total sum
            if (mode == 1) {
                footerSum.setText(billRepository.formatAmount(String.valueOf(totalAmount)));
            } else {
                Log.d("search=", "calc_sum" + billAdapter.displayedItems.size());
                footerSum.setText(billRepository.formatAmount(
                        String.valueOf(sumAmounts(billAdapter.displayedItems))));
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Cлушатель переименования категории
     */
    @Override
    public void onDialogConfirmed(DialogFragment dialog) {
        // Reads the new name from field1 of the dialog and renames the category held in
        // editingCategory. It then clears editingCategory so the next confirm starts fresh, and
        // reloads the list in the background. Failures are only logged.
        try {
            //Handle field
            if (!editingCategory.equals("")) {
                EditText input = (EditText) dialog.getDialog().findViewById(R.id.field1);
                // Quotes are doubled so that names with apostrophes stay valid SQL
                String stmnt = "update categ set name='" + input.getText().toString().replace("'", "''")
                        + "' where name='" + editingCategory.replace("'", "''") + "'";
                billRepository.execSql(stmnt);
            }
            editingCategory = "";

            //Reload list
            reloadList();
        } catch (Exception e) {
            Log.d("cat_update_error=", e.getMessage());
        }
    }

    /**
     * Приватный класс: сортировка по возрастанию amount
     */
    private class AscendingAmountComparator implements java.util.Comparator<CustomerRecord> {
        /**
         * Compares amounts as numbers after stripping commas, so "1,000" sorts after "900", which
         * a string comparison would not do.
         */
        @Override
        public int compare(
                CustomerRecord arg0, CustomerRecord arg1) {
            return Double.valueOf(arg0.getAmount().replaceAll(",", ""))
                    .compareTo(Double.valueOf(arg1.getAmount().replaceAll(",", "")));
        }
    }

    /**
     * Приватный класс: сортировка по убыванию amount
     */
    private class DescendingAmountComparator implements java.util.Comparator<CustomerRecord> {
        /**
         * The parameters are declared in swapped order, so comparing arg0 to arg1 here gives the
         * reverse, largest-first order.
         */
        @Override
        public int compare(
                CustomerRecord arg1, CustomerRecord arg0) {
            return Double.valueOf(arg0.getAmount().replaceAll(",", ""))
                    .compareTo(Double.valueOf(arg1.getAmount().replaceAll(",", "")));
        }
    }

    public void populateFromCursor(Cursor cursor) {
        // Rebinds the header views so the sort indicators match totalAmount's fresh state before
        // the rows change.
        bindHeaderViews();
        int count = cursor.getCount();
        totalAmount = 0;
        // items7 is cleared and refilled in place, so an adapter already built over this same list
        // sees the new rows when notifyDataSetChanged is called.
        items7.clear();
        cursor.moveToFirst();
        ColumnIndexHelper couns = new ColumnIndexHelper();
        // On an empty cursor moveToFirst leaves it after the last row, so the loop body never runs
        // and totalAmount stays 0.
        while (!cursor.isAfterLast()) {
            // Column f13 is read as a double for the running total and again as a string for the
            // record's last field.
            totalAmount = totalAmount + (cursor.getDouble(couns.getColumnIndex(cursor, "f13")));
            items7.add(new CustomerRecord(cursor.getString(couns.getColumnIndex(cursor, "_id")),
                    cursor.getString(couns.getColumnIndex(cursor, "f10")),
                    cursor.getString(couns.getColumnIndex(cursor, "f1")),
                    cursor.getString(couns.getColumnIndex(cursor, "f5")),
                    cursor.getString(couns.getColumnIndex(cursor, "f7")),
                    cursor.getDouble(couns.getColumnIndex(cursor, "f3")) + "",
                    cursor.getString(couns.getColumnIndex(cursor, "f9")),
                    cursor.getString(couns.getColumnIndex(cursor, "f2")),
                    cursor.getString(couns.getColumnIndex(cursor, "f8")),
                    cursor.getString(couns.getColumnIndex(cursor, "f4")),
                    cursor.getString(couns.getColumnIndex(cursor, "f6")),
                    cursor.getString(couns.getColumnIndex(cursor, "f11")),
                    cursor.getString(couns.getColumnIndex(cursor, "f12")),
                    cursor.getString(couns.getColumnIndex(cursor, "f13"))
            ));
            cursor.moveToNext();
        }
        // The cursor is closed here, so the caller must not use it afterwards, and that includes
        // the one kept in currentCursor.
        cursor.close();
        if (billAdapter == null) {
            Log.d("listviewadapter=", "null");
            // Built only once; the two hide flags come from the column counts, so they match the
            // header that bindHeaderViews lays out.
            billAdapter = new DataRowAdapter(this, R.layout.data_det_row_rep6_2, items7,
                    19, shouldHideDateColumn(), shouldHideAmountColumn(), 4);
            billAdapter.selectedPositions.clear();
            billAdapter.notifyDataSetChanged();
            listView.setAdapter(billAdapter);
        } else {
            Log.d("listviewadapter=", "not_null");
            billAdapter.notifyDataSetChanged();
        }
        // The footer shows the full total, whatever search query is active.
        footerSum.setText(billRepository.formatAmount(String.valueOf(totalAmount)));
        restoreScrollPosition();
    }

    /*
    Interface method has unused parameter View
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Recomputes the footer in the repository's sum mode: 1 shows the loaded total, any other
        // value sums the rows now displayed.
        updateFooterSum(billRepository.getSumMode());
        onLoadingStateChanged(true);
    }

    @Override
    public Loader<List<CustomerRecord>> onCreateLoader(int i, Bundle bundle) {
        //reload loader
        Log.d("Trace_S_Bill2_loader=", FragmentStatePagerSupport_Main.timestamp() +
                "#" + groupId + ":" + fromDateFilter + ":" + toDateFilter);
        // The loader captures the group, type and date filters at creation. A change to the
        // filters only takes effect once a new loader is created, which is why reloadWithLoader
        // varies the loader id.
        return new CustomerLoader(this, groupId, transactionType, billRepository,
                fromDateFilter, toDateFilter, 10);
    }

    public void onLoadingStateChanged(boolean status) {
    }

    @Override
    public void onLoadFinished(Loader<List<CustomerRecord>> loader, List<CustomerRecord> items2) {
        Log.d("Trace_E_Bill2_loader=", FragmentStatePagerSupport_Main.timestamp() +
                "#" + groupId + ":" + fromDateFilter + ":" + toDateFilter);
        bindHeaderViews();
        items7 = items2;
        totalAmount = CustomerLoader.totalAmount;
        if (billAdapter == null) {
            Log.d("listviewadapter=", "null");
            billAdapter = new DataRowAdapter(this, R.layout.data_det_row_rep6_2, items7,
                    19, shouldHideDateColumn(), shouldHideAmountColumn(), 4);
            billAdapter.selectedPositions.clear();
            billAdapter.notifyDataSetChanged();
            listView.setAdapter(billAdapter);
            footerSum.setText(billRepository.formatAmount(String.valueOf(CustomerLoader.totalAmount)));
        } else {
            //Apply filter for list view
            Log.d("listviewadapter=", "not_null:" + searchView.getQuery().toString().length() +
                    ":" + DatabaseHelper.Response2.length());
            billAdapter.setItems(items7);
            billRepository.applySearchFilter(this, searchView, billAdapter, footerSum,
                    CustomerLoader.totalAmount, 1);
        }

        // Swaps the "wait" text set in onCreate for the no-results text once a load has finished.
        if (listView != null && emptyView != null) {
            listView.setEmptyView(emptyView);
            emptyView.setText(getString(R.string.empty_results));
        }
    }

    @Override
    public void onLoaderReset(Loader<List<CustomerRecord>> loader) {
    }

    @SuppressWarnings("unused")
    public final void toggleDateSort(View ignoredView) {
        if (totalView2 == 0) {
            sortDescendingByDate(items7);
            totalView2 = 1;
        } else {
            sortDescendingByName(items7);
            totalView2 = 0;
        }
        showSortedOffers();
    }

    /** Redraws the list in its new order, on the UI thread (the header sorts run on a worker thread). */
    public void showSortedOffers() {
        // Before the first load there is no adapter, so there is nothing to redraw.
        if (billAdapter == null) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                billAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Вывести из списка для поиска
     */
    public void applyFilter(String query) {
        // The adapter's Filter runs asynchronously; a null adapter or any exception leaves the
        // list as it is.
        try {
            if (billAdapter != null) {
                billAdapter.getFilter().filter(query);
            }
        } catch (Exception ignored) {

        }
    }

    public void btn_add(View button) {
    }

    /**
     * Создать новую запись
     */
    @SuppressWarnings("unused")
    public void add_btn(View ignored) {
        // Opens the editor for a new record of this type and group. The static backEdit flag is
        // set before the start so the editor side can see that the call came from this list.
        Intent ve = new Intent(Offers.this, Offer_edit.class);
        ve.putExtra("TR_TYPE", String.valueOf(transactionType));
        ve.putExtra("g_id", groupId);
        ve.putExtra("g_name", groupName);
        ve.putExtra("back_edit", 1);
        DatabaseHelper.backEdit = true;
        startActivity(ve);
    }

    @SuppressWarnings("unused")
    public void btn_cus_add(View button) {
    }

    @SuppressWarnings("unused")
    public void btn_cus_edit(View button) {
        // Climbs two parents from the row button to the row's LinearLayout to find its name view;
        // this relies on that exact nesting of the row layout. The name is saved before the dialog
        // opens because onDialogConfirmed needs it as the old name.
        View c = (View) button.getParent();
        LinearLayout d = (LinearLayout) c.getParent();
        TextView pageName = (TextView) d.findViewById(R.id.page_name);
        DialogFragment dialog = CategoryEditDialog.newInstance(pageName.getText().toString());
        editingCategory = pageName.getText().toString();
        dialog.show(getFragmentManager(), "Category");
    }

    @SuppressWarnings("unused")
    public void btn_item_remove(View button) {
        View c = (View) button.getParent();
        LinearLayout d = (LinearLayout) c.getParent();
        // Finds the record id in the clicked row; the id's view is handed to
        // DeleteConfirmListener, which runs when the user confirms.
        TextView rate = (TextView) d.findViewById(R.id.id);
        TextView currency = (TextView) d.findViewById(R.id.f1);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.delete_msg) + "#" + rate.getText() + "?");
        builder.setPositiveButton(getString(R.string.confirm_yes),
                new DeleteConfirmListener(this, rate));
        builder.setNegativeButton(getString(R.string.confirm_no),
                new OffersClickListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    @SuppressWarnings("unused")
    public void btn_more(View button) {
        View c = (View) button.getParent();
        LinearLayout d = (LinearLayout) c.getParent();
        // Passes the row's id and the text of its f8 field to openEditor, which sends the second
        // value as "tran_status".
        TextView billNum = (TextView) d.findViewById(R.id.id);
        TextView billCurrency = (TextView) d.findViewById(R.id.f8);
        openEditor(billNum.getText().toString(), billCurrency.getText().toString());
    }

    @SuppressWarnings("unused")
    public void btn_update_status(View button) {
        View c = (View) button.getParent();
        LinearLayout d = (LinearLayout) c.getParent();
        ImageView icon1 = (ImageView) d.findViewById(R.id.page_enable);
        TextView pageBal = (TextView) d.findViewById(R.id.page_name);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The icon's tag holds a drawable resource id as text; if it is the "star off" drawable
        // the prompt offers to enable, otherwise it offers to disable.
        builder.setMessage((Integer.parseInt(icon1.getTag().toString()) ==
                android.R.drawable.btn_star_big_off ? getString(R.string.enable) : getString(R.string.disable))
                + "#" + pageBal.getText() + "?");
        builder.setPositiveButton(getString(R.string.confirm_yes),
                new CategoryFavoriteListener(this, pageBal, icon1));
        builder.setNegativeButton(getString(R.string.confirm_no), new StatusCancelListener(this));
        builder.create().show();
    }

    @SuppressWarnings("unused")
    public void onRefreshClick(View ignored) {
        // The progress dialog shows first, and then the sort runs on a worker thread;
        // showSortedOffers posts the redraw back to the UI thread.
        showProgress(true);
        (new Thread(new SortOffersRunnable(this, ignored))).start();
    }

    /**
     * Изменить способ сортировки
     */
    @SuppressWarnings("unused")
    public void sort_amount_click(View ignored) {
        // The same toggle as toggleDateSort, but ordered by amount: ascending when totalView2 is
        // 0, descending otherwise.
        if (totalView2 == 0) {
            sortAmountAscending(items7);
            totalView2 = 1;
        } else {
            sortAmountDescending(items7);
            totalView2 = 0;
        }
        showSortedOffers();
    }

    public final void sortAmountDescending(List<CustomerRecord> items) {
        // Sorts items7, the list the adapter shows, in place.
        Collections.sort(items7, new DescendingAmountComparator());
        //по убыванию
    }

    public final void sortAmountAscending(List<CustomerRecord> items) {
        Collections.sort(items7, new AscendingAmountComparator());
        //по возрастанию
    }

    /**
     * Сортировать группу счетов по убыванию
     */
    public final void sortDescendingByDate(List<CustomerRecord> items) {
        // Collections.reverseOrder flips the comparator, and Collections.sort is stable, so rows
        // that compare equal keep their current relative order.
        Collections.sort(items, Collections.reverseOrder(new OfferSortComparator(this)));
    }

    public final void sortDescendingByName(List<CustomerRecord> items) {
        Collections.sort(items, Collections.reverseOrder(new NameDescendingComparator(this)));
    }

    /**
     * Создание нового загрузчика
     */
    public final void reloadWithLoader() {
        // The loader id is the group id with "1" appended, times the current millisecond: group
        // "7" at millisecond 250 gives 71 * 250 = 17750. A changing id usually makes initLoader
        // create a fresh loader with the current filters instead of returning a cached one; at
        // millisecond 0 the id is 0. forceLoad then starts the load right away.
        Calendar n = Calendar.getInstance();
        int c_msec = n.get(Calendar.MILLISECOND);
        getSupportLoaderManager().initLoader(Integer.parseInt(groupId + "1") * c_msec, null, this)
                .forceLoad();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The order matters: billRepository must exist before bindHeaderViews, which sets sort
        // indicators through it. amountColumnCount is read only after the intent has set
        // transactionType, because the count depends on it.
        super.onCreate(bundle);
        setContentView(R.layout.data_listview_bill3_);
        DatabaseHelper.backEdit = false;
        DatabaseHelper.Response2 = "";
        listView = (ListView) findViewById(R.id.list_items);
        emptyView = (TextView) findViewById(R.id.emptyResults);
        emptyView.setText(getString(R.string.wait));
        listView.setEmptyView(emptyView);
        billRepository = new DatabaseHelper(database, this);
        dateColumnCount = billRepository.getBranchCount();
        listView.setOnItemClickListener(new ItemClickListener2(this));
        footerSum = (TextView) findViewById(R.id.footer_sum);
        try {
            // The extras are read only when "TR_TYPE" is present. A parse or title lookup failure
            // is swallowed and leaves transactionType at 0 and groupId at null.
            if (getIntent().getStringExtra("TR_TYPE") != null) {
                transactionType = Integer.parseInt(getIntent().getStringExtra("TR_TYPE"));
                groupId = getIntent().getStringExtra("g_id");
                groupName = getIntent().getStringExtra("g_name");
                setTitle(getResources().getStringArray(R.array.titles_main)[transactionType - 3]);
            }
        } catch (Exception ignored) {
        }
        amountColumnCount = billRepository.getCurrencyCount(transactionType);
        bindHeaderViews();
        Calendar calendar = Calendar.getInstance();
        new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        monthAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, monthNames);
        onLoadingStateChanged(true);
        // Modal multiple choice lets a long press start selecting rows; OffersMultiChoiceListener
        // handles the selection actions.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(new OffersMultiChoiceListener(this));
        reloadWithLoader();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Id 0 opens the from-date picker and id 4 the to-date picker, both starting at
        // year/month/day; any other id gets no dialog.
        if (id != 0) {
            if (id != 4) {
                return null;
            }
            return new DatePickerDialog(this, toDateListener, year, month, day);
        }
        return new DatePickerDialog(this, fromDateListener, year, month, day);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Log.d("oncreate:", "onCreateOptionsMenu");
        // Inflate the menu options from XML
        getMenuInflater().inflate(R.menu.menu_main3_group_general, menu);
        MenuItem menuSearchItem = menu.findItem(R.id.search);
        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // searchView is first assigned here; onLoadFinished reads its query text when it
        // re-filters the list after a reload.
        searchView = (SearchView) menuSearchItem.getActionView();
        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        MenuItemCompat.setOnActionExpandListener(menuSearchItem, new SearchExpandListener(this));
        // Return true to display menu
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.adv_search) {
            showAdvancedSearch();
            return true;
        } else if (item.getItemId() == R.id.print) {
            // The permission request only starts an asynchronous prompt with request code 112;
            // printing starts in the same call.
            requestStoragePermission();
            printTitle = this.getTitle().toString();
            printReport();
            return true;
        } else if (item.getItemId() == R.id.action_print_bills) {
            requestStoragePermission();
            printTitle = this.getTitle().toString();
            printBills();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Создание расширенного поиска
     */
    public void showAdvancedSearch() {
        try {
            int layout = R.layout.content_report_input3;
            // Запуск расширенного поиска
            searchMode = 0;
            android.support.v7.app.AlertDialog.Builder input = new android.support.v7.app.AlertDialog.Builder(this);
            View child = getLayoutInflater().inflate(layout, null);
            input.setView(child);
            fromDateView = ((TextView) child.findViewById(R.id.f_date));
            toDateView = ((TextView) child.findViewById(R.id.t_date));
            fromDateView.setOnClickListener(new FromDateClickListener4(this));
            toDateView.setOnClickListener(new ToDateClickListener4(this));
            //Обработчики кнопок
            input.setPositiveButton(getString(R.string.btn_search), new AdvancedSearchConfirmListener(this));
            //how to cancel this action
            input.setNegativeButton(getString(R.string.btn_cancel), new AdvancedSearchCancelListener(this));
            final android.support.v7.app.AlertDialog alertDialog = input.create();
            // Show keyboard
            alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            //Show dialog
            alertDialog.show();
            //Validate entries
            Button positiveBtn = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            // getButton returns the button only after show(). Replacing its click listener there
            // keeps the dialog open, since AlertDialog's default positive click would dismiss it
            // before AdvancedSearchValidator could check the entries.
            positiveBtn.setOnClickListener(new AdvancedSearchValidator(this, alertDialog));
        } catch (Exception e) {
            Log.d("adv_search_error=", e.getMessage());
        }
    }

    /**
     * Проверка разрешения на сохранение
     */
    public void requestStoragePermission() {
        int hasWriteExternalStorage = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Asks for the permission only if it is not already granted; 112 is the request code
        // reported back to the activity.
        if (hasWriteExternalStorage != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]
                    {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);
        }
    }

    @SuppressWarnings("unused")
    public void printReport() {
        // The report is built on a worker thread, with the progress dialog shown before the thread
        // starts.
        showProgress(true);
        (new Thread(new PrintReportRunnable(this))).start();
    }

    @SuppressWarnings("unused")
    public void printBills() {
        showProgress(true);
        (new Thread(new OffersSaveTask(this))).start();
    }

    @SuppressWarnings("unused")
    public void no_result_btn(View ignored) {
        // Clears the advanced search mode so the background reload uses the unfiltered query.
        searchMode = 0;
        reloadList();
    }

    @Override
    public void onDestroy() {
        Log.d("oncreate=", "onDestroy...");
        super.onDestroy();
    }

    @Override
    public void onStop() {
        Log.d("oncreate=", "onStop...");
        super.onStop();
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

    @Override
    public void onResume() {
        super.onResume();
        Log.d("Oncreate:", "onResume:" + Offer_edit.needsReload);
        // The editor sets this static flag. Both flags are cleared before the reload, so a later
        // resume does not reload again.
        if (Offer_edit.needsReload) {
            //off trigger
            Offer_edit.needsReload = false;
            Offer_edit.reloadPending = false;
            //load new data;
            reloadWithLoader();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to onBackPressed and is reported as handled.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            this.onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        Log.d("onback=", "" + isTaskRoot());
        // When other activities are below this one in the task it just closes; as the task's root
        // it opens the main screen instead of leaving the app.
        if (!isTaskRoot()) {
            finish();
        } else //open main activity:
            openMainScreen();
    }

    @SuppressWarnings("unused")
    public void help_btn(View button) {
        //Show help
        showHelp();
    }

    public void showHelp() {
        android.support.v7.app.AlertDialog.Builder input = new android.support.v7.app.AlertDialog.Builder(this);
        // Shows the bundled help page from the app's assets in a WebView with JavaScript enabled,
        // inside a dialog with a close button.
        WebView wv = new WebView(this);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.loadUrl("file:///android_asset/help.html");
        wv.setWebViewClient(new InventoryWebViewClient(this));
        input.setView(wv);
        // Дами кнопку Закрыть
        input.setNegativeButton(getString(R.string.confirm_close),
                new OffersDismissClickListener(this));
        input.show();
    }

    public boolean shouldHideDateColumn() {
        // A branch count of 0 or 1 gives true, so the branch column is hidden.
        return dateColumnCount <= 1;
    }

    public boolean shouldHideAmountColumn() {
        return amountColumnCount <= 1;
    }

    /**
     * Верхний колонтитул
     */
    public void bindHeaderViews() {
        //Заголовок
        headerDocNo = (TextView) findViewById(R.id.f1);
        // The header views are looked up again on every call, because this runs from onCreate,
        // populateFromCursor and onLoadFinished.
        headerDate = (TextView) findViewById(R.id.f2);
        TextView name = (TextView) findViewById(R.id.f3);
        TextView branch = (TextView) findViewById(R.id.f4);
        TextView amount = (TextView) findViewById(R.id.f5);
        TextView currency = (TextView) findViewById(R.id.f6);
        TextView status = (TextView) findViewById(R.id.f7);
        TextView note = (TextView) findViewById(R.id.f8);
        ImageView more = (ImageView) findViewById(R.id.more);
        //Установить текст заголовков:
        headerDocNo.setText(getString(R.string.doc_no_2));
        headerDate.setText(getString(R.string.date));
        name.setText(getString(R.string.name));
        // Both sortable headers show an indicator based on the shared totalView2 toggle.
        billRepository.setSortIndicator(this, headerDocNo, totalView2);
        billRepository.setSortIndicator(this, headerDate, totalView2);
        branch.setText(getString(R.string.branch));
        amount.setText(getString(R.string.tr_amount));
        currency.setText(getString(R.string.currency));
        //установка типов
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, headerDocNo);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, headerDate);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, name);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, branch);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, amount);
        AppFont.GE_TEXT_LIGHT_ALT.applyTo(this, currency);
        //Add listeners
        headerDocNo.setOnClickListener(new HeaderSortClickListener(this));
        headerDate.setOnClickListener(new HeaderDateSortListener(this));
        // Скрыть колонку 4 и расширить колонку даты
        if (shouldHideDateColumn()) {
            // With the branch column gone, the date header gets weight 40 and takes its space.
            branch.setVisibility(View.GONE);
            LinearLayout.LayoutParams
                    params = (LinearLayout.LayoutParams) headerDate.getLayoutParams();
            params = (LinearLayout.LayoutParams) headerDate.getLayoutParams();
            params.weight = 40.0f;
            headerDate.setLayoutParams(params);
        }
        // Скрыть колонку валюты и расширить колонку имени
        if (shouldHideAmountColumn()) {
            // With the currency column gone, the name header gets weight 40 instead.
            currency.setVisibility(View.GONE);
            LinearLayout.LayoutParams
                    params = (LinearLayout.LayoutParams) name.getLayoutParams();
            params = (LinearLayout.LayoutParams) name.getLayoutParams();
            params.weight = 40.0f;
            name.setLayoutParams(params);
        }
    }

    /*
    Обновление списка
     */
    public void reloadList() {
        // The reload runs on a worker thread after the progress dialog is shown.
        showProgress(true);
        (new Thread(new ReloadRunnable(this))).start();
    }

    public void showProgress(boolean x) {
        // Each true call builds a new ProgressDialog, and false hides the one created most
        // recently. Calling false before any true makes progressDialog null, and that exception is
        // swallowed.
        try {
            if (x) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.google_drive_list));
                progressDialog.show();
            } else
                progressDialog.hide();
        } catch (Exception ignored) {
        }
    }

    public void openEditor(String id, String note) {
        Log.d("edit_inputs=", id + ":" + note);
        Intent ve = new Intent(Offers.this, Offer_edit.class);
        // Sends the record id, the type, the row's note as "tran_status" and the repository's
        // isBackEdit result for that id, so the editor opens the existing record.
        ve.putExtra("TR_ID", id);
        ve.putExtra("TR_TYPE", String.valueOf(transactionType));
        ve.putExtra("tran_status", String.valueOf(note));

        //check for backEdit
        ve.putExtra("is_back", billRepository.isBackEdit(id));
        //end extra
        ve.putExtra("g_id", groupId);
        ve.putExtra("g_name", groupName);
        startActivity(ve);
    }

    public void restoreScrollPosition() {
        try {
            Log.d("lv_pos=", pendingScrollPosition + ":" + DatabaseHelper.Response2 + ":" +
                    searchFilter + ":" + categoryFilter);
            // A zero or negative target means there is nothing to restore.
            if (pendingScrollPosition <= 0) {
                pendingScrollPosition = 0;
                return;//no positioning
            }
            // Jumps only when the target is off screen. With rows 0 to 9 visible, a target of 25
            // calls setSelection(25), while a target of 5 leaves the list where it is. Either way
            // the target is reset.
            if ((listView.getFirstVisiblePosition() > pendingScrollPosition) ||
                    (listView.getLastVisiblePosition() < pendingScrollPosition))
                listView.setSelection(pendingScrollPosition);
            pendingScrollPosition = 0;//turn off
        } catch (Exception ex) {
            pendingScrollPosition = 0;//turn off
            ex.printStackTrace();
        }
    }

    public void deleteSelected() {
        //for multiselection
        for (int i = checkedItems.size() - 1; i >= 0; i--) {
            if (checkedItems.valueAt(i)) {
                CustomerRecord selected = billAdapter.getItem(checkedItems.keyAt(i));
                billAdapter.remove(selected);
                // The record's child rows in bill_transactions2 are deleted before its row in
                // bills2; execSqlPair receives them in that order.
                StringBuilder sb = new StringBuilder()
                        .append("delete from bill_transactions2 where bill_id='")
                        .append(selected.getId())
                        .append("'");
                String stmnt_2 = sb.toString();
                sb = new StringBuilder()
                        .append("delete from bills2 where id ='")
                        .append(selected.getId())
                        .append("'");
                String stmnt_1 = sb.toString(); //Sql remove main record
                billRepository.execSqlPair(stmnt_2, stmnt_1);
            }
        }
        //Повторно загрузить список
        reloadList();
        onLoadingStateChanged(true);
    }

    public void deleteLastChecked() {
        // Handles only the entry with the highest index, and only if it is checked. The set must
        // not be empty, since valueAt(-1) would fail.
        int i = checkedItems.size() - 1;
        if (checkedItems.valueAt(i)) {
            CustomerRecord selected = billAdapter.getItem(checkedItems.keyAt(i));
            // The selected record's id is processed by the repository in mode 0.
            billRepository.processBill(selected.getId(), this, 0);
        }
    }

    /**
     * Построение курсора
     */
    public void buildCursor() {
        Cursor cursor;
        // Group "0" is widened to "%" so the query matches every group.
        if (searchMode == 0) {
            cursor = billRepository.queryBills
                    (((groupId.equals("0")) ? "%" : groupId),
                            transactionType,
                            2,
                            "%",
                            "%",
                            "%",
                            -1,
                            -1,
                            "");
        } else {
            // Empty date bounds become "%" before the filtered query, so an open bound matches any
            // date.
            fromDateFilter = ((fromDateFilter.isEmpty()) ? "%" : fromDateFilter);
            toDateFilter = ((toDateFilter.isEmpty()) ? "%" : toDateFilter);
            cursor = billRepository.queryBills
                    (((groupId.equals("0")) ? "%" : groupId),
                            transactionType,
                            2,
                            fromDateFilter,
                            toDateFilter,
                            "%",
                            -1,
                            -1,
                            "");
        }
        // The cursor is only stored here, and populateFromCursor closes whatever cursor it is
        // given.
        currentCursor = cursor;
    }

}
