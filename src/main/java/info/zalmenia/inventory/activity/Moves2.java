/*
 * Shows the records of one transaction type from the app's SQLite database as a selectable list
 * with a footer total. The user can search, filter by a date range, print, delete, or open a
 * record in Bill_move (type 3) or Bill_adj (any other type). onCreate reads the type and group
 * from the launching intent, labels the column headers, and calls initData, which starts
 * ReloadTask on a background thread. loadCursor chooses the query from searchMode and the date
 * fields and leaves the cursor in pendingCursor; loadBills turns a cursor into CustomerRecord
 * rows, the total and the adapter. The helper listeners share state with this activity through its
 * public fields and static accessors.
 */
package info.zalmenia.inventory.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import info.zalmenia.inventory.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.AppFont;
import unnamed.CategoryEditDialog;
import unnamed.ClearOnClickListener;
import unnamed.CustomerRecord;
import unnamed.DataRowAdapter;
import unnamed.DatabaseHelper;
import unnamed.FavoriteToggleListener;
import unnamed.FromDateListener;
import unnamed.ConfirmHost;
import unnamed.MovesDialogClickListener;
import unnamed.MovesInputClickListener;
import unnamed.MovesItemClickListener;
import unnamed.Moves2NoOpClickListener;
import unnamed.PrintTask2;
import unnamed.RefreshHandler;
import unnamed.ReloadTask;
import unnamed.SearchCancelListener4;
import unnamed.SearchConfirmListener;
import unnamed.SearchQueryListener5;
import unnamed.ShowDialogClickListener6;
import unnamed.ToDateClickListener5;
import unnamed.ToDateListener;

public class Moves2 extends Menu_AppCompatActivity implements
        AdapterView.OnItemClickListener, CategoryEditDialog.DialogListener {
    public ProgressDialog progressDialog;
    public SQLiteDatabase database;
    public DatabaseHelper billRepo;
    public String groupId, groupName;

    /**
     * Set through setTransactionId by a helper and sent as the TR_ID extra by btn_add.
     */
    public int transactionId;
    public DataRowAdapter adapter12;
    public SparseBooleanArray checkedItems;
    public ArrayAdapter<String> dropdownAdapter;
    /**
     * Sum of column f3 over the last cursor passed to loadBills; reset to zero at the start of
     * each load.
     */
    public double total = .0;

    public TextView netTotalView = null;
    public AutoCompleteTextView searchInput = null;
    /**
     * Parsed from the TR_TYPE extra: 3 selects Bill_move and the branch-to-branch headers, 4
     * selects the adjustment headers, and the title comes from titles_main at index
     * transactionType - 1. Stays 0 if the extra is missing or unparsable.
     */
    public int transactionType = 0;

    public ImageView logoView = null;
    public ListView listView = null;
    public Toolbar toolbar = null;
    public List<CustomerRecord> bills = new ArrayList<>();
    public ImageButton actionButton = null;
    public int pendingCount = 0;

    public String[] monthNames = {"January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"};
    public String[] monthNamesAlt = {"January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"};

    public TextView footerSumView = null;
    /**
     * 0 makes loadCursor run the unfiltered query; any other value makes it use fromDate and
     * toDate. showAdvancedSearch resets it to 0 on each opening.
     */
    public int searchMode = 0;

    /**
     * "%" is also what loadCursor puts back when a date is empty, so getMoves is never handed an
     * empty date string.
     */
    public String fromDate = "%";
    public String toDate = "%";

    public TextView fromDateView = null;
    public TextView toDateView = null;
    public int month;
    public int day;
    public int year;
    /**
     * Name of the category being renamed; set by btn_cus_edit, then used and cleared by
     * onDialogConfirmed. Empty means no rename is pending.
     */
    public String editingCategory = "";

    public Handler refreshHandler = new RefreshHandler(this);
    public String printTitle = "";
    /**
     * Static, so a position saved while one instance is alive is still there for a later
     * instance's restoreListPosition; it goes back to 0 after every restore attempt.
     */
    public static int listPosition = 0;
    /**
     * Cursor produced by loadCursor for the caller to pass on to loadBills, which closes it.
     */
    public Cursor pendingCursor = null;

    public DatePickerDialog.OnDateSetListener fromDateListener = new FromDateListener(this);
    public DatePickerDialog.OnDateSetListener toDateListener = new ToDateListener(this);

    // Static accessors used by the helper listeners
    public static int getTransactionType(Moves2 moves) {
        return moves.transactionType;
    }

    /**
     * Each setter stores the value and returns it unchanged, so a helper listener can assign and
     * use it in one expression.
     */
    public static int setTransactionId(Moves2 moves, int generatedId) {
        moves.transactionId = generatedId;
        return generatedId;
    }

    public static int getYear(Moves2 moves) {
        return moves.year;
    }

    public static int setYear(Moves2 moves, int selectedYear) {
        moves.year = selectedYear;
        return selectedYear;
    }

    public static int getMonth(Moves2 moves) {
        return moves.month;
    }

    public static int setMonth(Moves2 moves, int selectedMonth) {
        moves.month = selectedMonth;
        return selectedMonth;
    }

    public static int getDay(Moves2 moves) {
        return moves.day;
    }

    public static int setDay(Moves2 moves, int selectedDay) {
        moves.day = selectedDay;
        return selectedDay;
    }

    /**
     * Strips thousands separators before parsing each amount, so "1,250.50" and "300" give 1550.5.
     * An empty list gives 0.0. A non-numeric amount throws NumberFormatException out of the loop.
     */
    public double sumBills(List<CustomerRecord> billList) {
        double runningTotal = 0.0;
        Log.d("net_bal:", billList.size() + "");
        for (int index = 0; index < billList.size(); index++) {
            runningTotal += Double.parseDouble(billList.get(index).getAmount().replaceAll(",", ""));
        }
        return runningTotal;
    }

    /**
     * source 1 shows the total from the last full load. Any other value re-sums the adapter's
     * displayedItems, so the footer can follow a filtered subset. Any exception, including a parse
     * failure in sumBills, leaves the footer text as it was.
     */
    public void updateFooter(int source) {
        try {
            if (source == 1) {
                footerSumView.setText(billRepo.formatValue(String.valueOf(total)));
            } else {
                footerSumView.setText(billRepo.formatValue(String.valueOf(sumBills(adapter12.displayedItems))));
            }
        } catch (Exception iex) {
        }
    }

    @Override
    public void onDialogConfirmed(DialogFragment dialog) {
        try {
            if (!editingCategory.equals("")) {
                EditText nameField = (EditText) dialog.getDialog().findViewById(R.id.field1);
                // Doubling single quotes escapes them inside the SQL string literals, so a'b
                // becomes a''b, for both the new name and the old name being matched.
                billRepo.execSql("update categ set name='" + nameField.getText().toString().replace("'", "''")
                        + "' where name='" + editingCategory.replace("'", "''") + "'");
            }
            // Cleared and reloaded even when no rename was pending, so a later confirm cannot act
            // on a stale name.
            editingCategory = "";
            reload();
        } catch (Exception e5) {
            Log.d("cat_update_error=", e5.getMessage());
        }
    }

    /**
     * Takes ownership of the cursor: it reads every row from first to last and then closes it. The
     * footer total sums column f3, while each row shows column f2 passed through formatValue; f6
     * and f7 are handed to the record twice.
     */
    public void loadBills(Cursor cursor) {
        Log.d("Cursor_cnt=", String.valueOf(cursor.getCount()));
        total = .0;
        bills.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Column f3 must hold a plain number, since parseDouble throws on null or text.
            total += Double.parseDouble(cursor.getString(cursor.getColumnIndex("f3")));
            bills.add(new CustomerRecord(
                    cursor.getString(cursor.getColumnIndex("_id"))
                    , cursor.getString(cursor.getColumnIndex("f9"))
                    , cursor.getString(cursor.getColumnIndex("f1"))
                    , cursor.getString(cursor.getColumnIndex("f6"))
                    , cursor.getString(cursor.getColumnIndex("f7"))
                    , billRepo.formatValue(cursor.getString(cursor.getColumnIndex("f2")))
                    , cursor.getString(cursor.getColumnIndex("f4"))
                    , cursor.getString(cursor.getColumnIndex("f6"))
                    , cursor.getString(cursor.getColumnIndex("f7"))
                    , cursor.getString(cursor.getColumnIndex("f8"))
                    , ""
            ));
            cursor.moveToNext();
        }
        cursor.close();
        // The adapter is built once, over the bills list itself. Later loads refill that same list
        // in place and only call notifyDataSetChanged, so bills must not be reassigned.
        if (adapter12 == null) {
            adapter12 = new DataRowAdapter(this, R.layout.data_det_row_rep5_, bills, 4);
            adapter12.selectedPositions.clear();
            adapter12.notifyDataSetChanged();
            listView.setAdapter(adapter12);
        } else {
            adapter12.notifyDataSetChanged();
        }
        footerSumView.setText(billRepo.formatValue(String.valueOf(total)));
        // Runs after the adapter update so that a saved position can be scrolled to among the new
        // rows.
        restoreListPosition();
    }

    public final void initData() {
        reload();
        switch (transactionType) {
            case 3:
            case 4:
                break;
            default:
                break;
        }
    }

    public void filterBills(String search) {
        try {
            // Does nothing until the first load has created the adapter. Any filtering error is
            // ignored.
            if (adapter12 != null) {
                adapter12.getFilter().filter(search);
            }
        } catch (Exception e) {
        }
    }

    public void onLoadingChanged(boolean loading) {
    }

    public void add_btn(View view) {
        // Starts a new entry: unlike btn_add and openEditor, no TR_ID extra is sent.
        Intent intent = new Intent(this, transactionType == 3 ? Bill_move.class : Bill_adj.class);
        intent.putExtra("TR_TYPE", String.valueOf(transactionType));
        intent.putExtra("g_id", groupId);
        intent.putExtra("g_name", groupName);
        startActivity(intent);
    }

    /**
     * Each call with true creates a new dialog. A call with false hides only the most recently
     * created one.
     */
    public void showProgress(boolean visible) {
        if (visible) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.google_drive_list));
            progressDialog.show();
            return;
        }
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_listview_move3);
        listView = (ListView) findViewById(R.id.list_items);
        TextView emptyLabel = (TextView) findViewById(R.id.emptyResults);
        listView.setEmptyView(emptyLabel);
        billRepo = new DatabaseHelper(database, this);
        footerSumView = (TextView) findViewById(R.id.footer_sum);
        listView.setOnItemClickListener(new MovesItemClickListener(this));
        try {
            // A non-numeric TR_TYPE is caught silently and leaves transactionType 0 and groupId
            // null, but loadCursor needs groupId to be non-null. For example, TR_TYPE "3" selects
            // titles_main[2].
            if (getIntent().getStringExtra("TR_TYPE") != null) {
                transactionType = Integer.parseInt(getIntent().getStringExtra("TR_TYPE"));
                groupId = getIntent().getStringExtra("g_id");
                groupName = getIntent().getStringExtra("g_name");
                setTitle(getResources().getStringArray(R.array.titles_main)[transactionType - 1]);
            }
        } catch (Exception e) {
        }
        // Must follow the intent parsing, because the header labels depend on transactionType.
        setupHeaders();
        Calendar cal = Calendar.getInstance();
        new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        // Seeds year, month and day with today's date; onCreateDialog opens both date pickers on
        // these values. Calendar.MONTH is zero-based, as DatePickerDialog expects.
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
        dropdownAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, monthNames);
        onLoadingChanged(true);
        listView.setChoiceMode(3);
        // ConfirmHost handles the multi-select action mode over the list rows.
        listView.setMultiChoiceModeListener(new ConfirmHost(this));
        // Runs last, once the list, footer, headers and type are in place, because the load fills
        // them.
        initData();
        getWindow().setSoftInputMode(2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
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
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Reloads synchronously from getMovesCursor on the calling thread, unlike reload, which
        // goes through a background thread.
        loadBills(billRepo.getMovesCursor());
        onLoadingChanged(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main3_group_move, menu);
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new SearchQueryListener5(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 16908332) {
            finish();
        } else if (item.getItemId() == R.id.adv_search) {
            showAdvancedSearch();
        } else if (item.getItemId() != R.id.print) {
            return super.onOptionsItemSelected(item);
        } else {
            requestStoragePermission();
            // Captures the current title into printTitle before the print thread starts. The
            // permission request does not wait for the user's answer.
            printTitle = getTitle().toString();
            printReport();
        }
        return true;
    }

    public void btn_add(View view) {
        Intent intent = new Intent(this, transactionType == 3 ? Bill_move.class : Bill_adj.class);
        // TR_ID goes out as an int here, whereas openEditor sends it as a String.
        intent.putExtra("TR_ID", transactionId);
        intent.putExtra("TR_TYPE", String.valueOf(transactionType));
        intent.putExtra("g_id", groupId);
        intent.putExtra("g_name", groupName);
        startActivity(intent);
    }

    public void btn_cus_add(View view) {
    }

    public void btn_cus_edit(View view) {
        // Row buttons sit two levels below the row's LinearLayout, so the code climbs two parents
        // to reach the row's own views. btn_item_remove, btn_more and btn_update_status rely on
        // the same nesting.
        TextView label = (TextView) ((LinearLayout) ((View) view.getParent()).getParent()).findViewById(R.id.page_name);
        DialogFragment dialog = CategoryEditDialog.newInstance(label.getText().toString());
        // Saved before the dialog is shown so that onDialogConfirmed knows which category to
        // rename.
        editingCategory = label.getText().toString();
        dialog.show(getFragmentManager(), "Category");
    }

    public void btn_item_remove(View view) {
        LinearLayout frame = (LinearLayout) ((View) view.getParent()).getParent();
        TextView billId = (TextView) frame.findViewById(R.id.id);
        TextView customerName = (TextView) frame.findViewById(R.id.f1);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The prompt is delete_msg followed by "#", the row's id text and "?".
        builder.setMessage(getString(R.string.delete_msg) + "#" + billId.getText() + "?");
        builder.setPositiveButton(getString(R.string.confirm_yes), new ClearOnClickListener(this, billId));
        builder.setNegativeButton(getString(R.string.confirm_no), new Moves2NoOpClickListener(this));
        builder.create().show();
    }

    public void btn_more(View view) {
        LinearLayout frame = (LinearLayout) ((View) view.getParent()).getParent();
        TextView billId = (TextView) frame.findViewById(R.id.id);
        TextView tranStatus = (TextView) frame.findViewById(R.id.f8);
        openEditor(billId.getText().toString(), tranStatus.getText().toString());
    }

    public void btn_update_status(View view) {
        LinearLayout frame = (LinearLayout) ((View) view.getParent()).getParent();
        ImageView icon = (ImageView) frame.findViewById(R.id.page_enable);
        TextView label = (TextView) frame.findViewById(R.id.page_name);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The star icon's tag must hold a drawable resource id as a decimal string; a missing or
        // non-numeric tag throws. If the tag equals btn_star_big_off the prompt offers enable,
        // otherwise disable.
        if (Integer.parseInt(icon.getTag().toString()) == android.R.drawable.btn_star_big_off) {
            builder.setMessage(getString(R.string.enable) + "#" + label.getText() + "?");
        } else {
            builder.setMessage(getString(R.string.disable) + "#" + label.getText() + "?");
        }
        builder.setPositiveButton(getString(R.string.confirm_yes), new FavoriteToggleListener(this, label, icon));
        builder.setNegativeButton(getString(R.string.confirm_no), new MovesDialogClickListener(this));
        builder.create().show();
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Dialog ids 0 and 4 choose the from-date and to-date pickers, both opened on the stored
        // year, month and day. Any other id gets null.
        switch (id) {
            case 0:
                return new DatePickerDialog(this, fromDateListener, year, month, day);
            case 4:
                return new DatePickerDialog(this, toDateListener, year, month, day);
            default:
                return null;
        }
    }

    public void showAdvancedSearch() {
        try {
            // searchMode goes back to 0 every time the dialog opens, before any search in it is
            // confirmed.
            searchMode = 0;
            AlertDialog.Builder searchDialog = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.content_report_input3, null);
            searchDialog.setView(dialogView);
            // Kept in fields so that handlers outside this method can reach the two date labels.
            fromDateView = (TextView) dialogView.findViewById(R.id.f_date);
            toDateView = (TextView) dialogView.findViewById(R.id.t_date);
            fromDateView.setOnClickListener(new ShowDialogClickListener6(this));
            toDateView.setOnClickListener(new ToDateClickListener5(this));
            searchDialog.setPositiveButton(getString(R.string.btn_search), new SearchConfirmListener(this));
            searchDialog.setNegativeButton(getString(R.string.btn_cancel), new SearchCancelListener4(this));
            AlertDialog dialog = searchDialog.create();
            dialog.getWindow().setSoftInputMode(4);
            dialog.show();
            // The dialog's buttons exist only after show(). Setting a click listener directly on
            // the positive button replaces the builder's handler, including its automatic dismiss,
            // and MovesInputClickListener is handed the dialog instance.
            dialog.getButton(-1).setOnClickListener(new MovesInputClickListener(this, dialog));
        } catch (Exception e) {
            Log.d("adv_search_error=", e.getMessage());
        }
    }

    /**
     * Asks for storage write permission only when it is not already granted. The answer arrives
     * later through the activity's permission callback.
     */
    public void requestStoragePermission() {
        boolean granted = true;
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            granted = false;
        }
        if (!granted) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 112);
        }
    }

    /**
     * Scrolls only when the saved position lies outside the visible range. For example, a saved 25
     * with rows 0 to 12 visible jumps to 25, while rows 20 to 30 visible leave the list alone.
     * Zero or a negative value means nothing was saved.
     */
    public void restoreListPosition() {
        try {
            Log.d("lv_pos=", listPosition + "");
            if (listPosition > 0) {
                if (listView.getFirstVisiblePosition() > listPosition || listView.getLastVisiblePosition() < listPosition) {
                    listView.setSelection(listPosition);
                }
                listPosition = 0;
                return;
            }
            listPosition = 0;
        } catch (Exception e) {
            listPosition = 0;
            e.printStackTrace();
        }
    }

    /**
     * Columns 1 and 2 are always number and date. Columns 3 to 5 get labels only for types 3 and
     * 4, so any other type keeps the layout's text. Only these five columns get the font.
     */
    public void setupHeaders() {
        TextView col1 = (TextView) findViewById(R.id.f1);
        TextView col2 = (TextView) findViewById(R.id.f2);
        TextView col3 = (TextView) findViewById(R.id.f3);
        TextView col4 = (TextView) findViewById(R.id.f4);
        TextView col5 = (TextView) findViewById(R.id.f5);
        TextView col6 = (TextView) findViewById(R.id.f6);
        TextView col7 = (TextView) findViewById(R.id.f7);
        TextView col8 = (TextView) findViewById(R.id.f8);
        ImageView iconView = (ImageView) findViewById(R.id.more);
        col1.setText(getString(R.string.no_));
        col2.setText(getString(R.string.date));
        if (transactionType == 3) {
            col3.setText(getString(R.string.from_branch));
            col4.setText(getString(R.string.to_branch));
            col5.setText(getString(R.string.qty));
        } else if (transactionType == 4) {
            col3.setText(getString(R.string.branch));
            col4.setText(getString(R.string.adj_type));
            col5.setText(getString(R.string.o_cost));
        }
        AppFont.GE_TWO_MEDIUM.applyTo(this, col1);
        AppFont.GE_TWO_MEDIUM.applyTo(this, col2);
        AppFont.GE_TWO_MEDIUM.applyTo(this, col3);
        AppFont.GE_TWO_MEDIUM.applyTo(this, col4);
        AppFont.GE_TWO_MEDIUM.applyTo(this, col5);
    }

    /**
     * Opens the editor for an existing record, forwarding its id and status along with the type
     * and group.
     */
    public void openEditor(String transactionId, String editingStatus) {
        Log.d("edit_inputs=", transactionId + ":" + editingStatus);
        Intent intent = new Intent(this, transactionType == 3 ? Bill_move.class : Bill_adj.class);
        intent.putExtra("TR_ID", transactionId);
        intent.putExtra("TR_TYPE", String.valueOf(transactionType));
        intent.putExtra("tran_status", String.valueOf(editingStatus));
        intent.putExtra("g_id", groupId);
        intent.putExtra("g_name", groupName);
        startActivity(intent);
    }

    public void deleteSelected() {
        // Walks checkedItems from the highest key down. Keys are list positions in ascending
        // order, and removing a row shifts later rows, so going downward keeps each remaining key
        // pointing at its row. With positions 2 and 5 checked, 5 is removed first and 2 is still
        // correct. Entries whose value is false are skipped.
        for (int index = checkedItems.size() - 1; index >= 0; index--) {
            if (checkedItems.valueAt(index)) {
                CustomerRecord bill = adapter12.getItem(checkedItems.keyAt(index));
                adapter12.remove(bill);
                // Deletes the record's bill_transactions rows and then its bills row as one pair
                // of statements.
                billRepo.execSqlPair(
                        "delete from bill_transactions where bill_id='" + bill.getId() + "'",
                        "delete from bills where id ='" + bill.getId() + "'");
            }
        }
        // Reloads afterwards so that the list and the footer match the database.
        reload();
        onLoadingChanged(true);
    }

    public void editCheckedItem() {
        // Uses only the last entry of checkedItems, which is the highest checked position, and
        // does nothing if that entry is false. checkedItems must have at least one entry.
        int index = checkedItems.size() - 1;
        if (checkedItems.valueAt(index)) {
            CustomerRecord bill = adapter12.getItem(checkedItems.keyAt(index));
            openEditor(bill.getId(), bill.getStatus());
        }
    }

    /**
     * Chooses the query by searchMode. Mode 0 passes flag 1 with "%" for both dates; any other
     * mode passes flag 0 with fromDate and toDate. A groupId of "0" sends "%" instead of groupName
     * as the group argument.
     */
    public void loadCursor() {
        Cursor source = null;
        if (searchMode == 0) {
            source = billRepo.getMoves(
                    transactionType,
                    1,
                    "%",
                    "%",
                    !groupId.equals("0") ? groupName : "%"
            );
        } else {
            if (fromDate.isEmpty()) {
                fromDate = "%";
            }
            if (toDate.isEmpty()) {
                toDate = "%";
            }
            source = billRepo.getMoves(
                    transactionType,
                    0,
                    fromDate,
                    toDate,
                    !groupId.equals("0") ? groupName : "%"
            );
        }
        // The cursor is left in pendingCursor instead of being returned.
        pendingCursor = source;
    }

    public void reload() {
        // Each call starts a fresh thread running ReloadTask; nothing here prevents two reloads
        // from overlapping.
        new Thread(new ReloadTask(this)).start();
    }

    public void printReport() {
        // The progress dialog is shown on the calling thread before the print work moves to a
        // background thread.
        showProgress(true);
        new Thread(new PrintTask2(this)).start();
    }

    @Override
    public void onBackPressed() {
        // When this activity is the only one in its task, back opens the main screen instead of
        // finishing the task's last activity.
        if (isTaskRoot()) {
            openMainScreen();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This key code is sent to onBackPressed and consumed; every other key goes to the
        // superclass.
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, event);
        }
        onBackPressed();
        return true;
    }
}
