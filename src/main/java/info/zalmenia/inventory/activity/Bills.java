/*
 * Shows the stored bills as a multi-select list, with row buttons that open delete, enable/disable
 * and rename dialogs or the bill editor. onCreate builds the list and header, fills ids from the
 * database helper, then calls refresh(), which sends the bills cursor through loadBills to rebuild
 * the shared bills list and a new adapter5. deleteSelected and editSelected read checkedItems and
 * adapter5, so both must be set before either runs. categoryName carries a row's old name from
 * btn_cus_edit to onDialogConfirmed. year, month and day feed the two date pickers and are also
 * reachable through static accessors that take the activity.
 */
package info.zalmenia.inventory.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import info.zalmenia.inventory.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.SecondDateListener;
import unnamed.DatabaseHelper;
import unnamed.SelectionModeCallback;
import unnamed.CategoryFavClickListener2;
import unnamed.CategoryEditDialog;
import unnamed.BillsClickListener;
import unnamed.DeleteConfirmListener8;
import unnamed.FirstDateListener;
import unnamed.CustomerRecord;
import unnamed.DataRowAdapter;

public class Bills extends Menu_AppCompatActivity implements
        AdapterView.OnItemClickListener, CategoryEditDialog.DialogListener {
    public DatabaseHelper dao;
    public SQLiteDatabase db;
    public int position = 0;
    public ListView listView = null;
    public Toolbar toolbar = null;
    public List<CustomerRecord> bills = new ArrayList<CustomerRecord>();
    public DataRowAdapter adapter5;

    public ImageButton actionButton = null;
    public int selectedCount = 0;
    /**
     * Starts as month names, but loadIds in onCreate replaces it with the _id values of
     * dao.getAllRows() before idsAdapter is built.
     */
    public String ids[] = {"January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"};
    public ArrayAdapter<String> idsAdapter;
    /**
     * Keys are list positions and values say whether that position is checked; deleteSelected and
     * editSelected read it through keyAt and valueAt.
     */
    public SparseBooleanArray checkedItems;
    public int year, month, day;
    public String[] monthNames = {"January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"};
    /**
     * An empty string means no rename is pending; btn_cus_edit sets it and onDialogConfirmed
     * clears it.
     */
    public String categoryName = "";
    public int pendingIndex;
    public DatePickerDialog.OnDateSetListener fromDateListener = new FirstDateListener(this);
    public DatePickerDialog.OnDateSetListener toDateListener = new SecondDateListener(this);

    // Static accessors for the date fields
    public static int getYear(Bills bills) {
        return bills.year;
    }

    /**
     * Each setter returns the value it stored, so a caller can assign and use the value in one
     * expression.
     */
    public static int setPendingIndex(Bills bills, int pendingIndex) {
        bills.pendingIndex = pendingIndex;
        return pendingIndex;
    }

    public static int getMonth(Bills bills) {
        return bills.month;
    }

    public static int setYear(Bills bills, int year) {
        bills.year = year;
        return year;
    }

    public static int getDay(Bills bills) {
        return bills.day;
    }

    public static int setMonth(Bills bills, int month) {
        bills.month = month;
        return month;
    }

    public static int setDay(Bills bills, int day) {
        bills.day = day;
        return day;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_listview);
        setTitle(getString(R.string.bills));
        listView = (ListView) findViewById(R.id.list_items);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        dao = new DatabaseHelper(db, this);
        setupHeader();
        // Must run before idsAdapter is created, since the adapter wraps whatever array ids holds
        // at that moment.
        loadIds();

        idsAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, ids);
        reloadData(true);
        // Overrides the earlier CHOICE_MODE_MULTIPLE so that long-press selection goes through
        // SelectionModeCallback's contextual mode.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(new SelectionModeCallback(this));
        refresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        loadBills(dao.getBills());
        reloadData(true);
    }

    @Override
    public void onDialogConfirmed(DialogFragment dialog) {
        try {
            // sqlEscapeString quotes both names and doubles inner quotes, so O'Neil becomes
            // 'O''Neil' in the statement, and the row is matched by its old name.
            if (!categoryName.equals("")) {
                EditText et = (EditText) dialog.getDialog().findViewById(R.id.field1);
                dao.executeSql("update categ set name=" + DatabaseUtils.sqlEscapeString(et.getText().toString())
                        + " where name=" + DatabaseUtils.sqlEscapeString(categoryName));
            }
            // Cleared even when no update ran, so a later confirmation cannot reuse a stale name.
            // If an exception is thrown before this line, the old value stays.
            categoryName = "";
            refresh();
        } catch (Exception e) {
            Log.d("cat_update_error=", e.getMessage());
        }
    }

    /**
     * A target of 1 adds the summed items_temp qty and weight to each matching item, and 2
     * subtracts them; any other value does nothing. Both set price to the mean temp price: two
     * temp rows priced 10 and 20 give 30/2 = 15. Only items with at least one items_temp row are
     * touched.
     */
    public void applyTempStock(int target) {
        if (target == 1) {
            //apply stock
            dao.executeSql("update items  set qty=qty+ (select sum(qty) from items_temp b where b.item_id=id),price= (select sum(b.price)/count(*) from items_temp b where b.item_id=id),weight=weight+ (select sum(b.weight) from items_temp b where b.item_id=id) where id in (select b.item_id from items_temp b)");
        } else if (target == 2) {
            //reverse stock
            dao.executeSql("update items  set qty=qty- (select sum(qty) from items_temp b where b.item_id=id),price= (select sum(b.price)/count(*) from items_temp b where b.item_id=id),weight=weight- (select sum(b.weight) from items_temp b where b.item_id=id) where id in (select b.item_id from items_temp b)");
        }
    }

    /**
     * Empties bills, turns each cursor row's _id and f1 to f5 strings into a CustomerRecord,
     * closes the cursor, and attaches a new adapter over the list. An empty cursor leaves an empty
     * but attached list.
     */
    public void loadBills(Cursor dataCursor) {
        int count = dataCursor.getCount();
        bills.clear();
        // looping through all rows and adding to list
        if (dataCursor.moveToFirst()) {
            do {
                CustomerRecord record = new CustomerRecord(
                        dataCursor.getString(dataCursor.getColumnIndex("_id")),
                        dataCursor.getString(dataCursor.getColumnIndex("f1")),
                        dataCursor.getString(dataCursor.getColumnIndex("f2")),
                        dataCursor.getString(dataCursor.getColumnIndex("f3")),
                        dataCursor.getString(dataCursor.getColumnIndex("f4")),
                        dataCursor.getString(dataCursor.getColumnIndex("f5")));
                bills.add(record);
            } while (dataCursor.moveToNext());
        }

        // closing cursor
        dataCursor.close();

        // Create an adapter from the list. Setup ListView.
        adapter5 = new DataRowAdapter(this,
                R.layout.data_det_row, bills, 1);
        // Cleared before attaching, so the new list shows no marked rows.
        adapter5.selectedPositions.clear();
        adapter5.notifyDataSetChanged();
        listView.setAdapter(adapter5);
    }

    public void deleteSelected() {
        // Walks from the highest index down, so rows at later positions are removed first. With
        // positions 1 and 3 checked, removing 3 first leaves position 1 still pointing at its
        // record; a forward walk would shift it.
        for (int i = checkedItems.size() - 1; i >= 0; i--) {
            if (checkedItems.valueAt(i)) {
                CustomerRecord record = adapter5.getItem(checkedItems.keyAt(i));
                adapter5.remove(record);
                // Each deleted row removes its bill with the bill's lines.
                dao.deleteBill(record.getTrId(), this, 0);
            }
        }
        // Reloads from the database so the list matches the rows that remain after deletion.
        refresh();
        reloadData(true);

    }

    public void btn_item_remove(View view) {

        // The button's grandparent is the row layout, so the findViewById calls below return this
        // row's views, not the header's.
        LinearLayout layparent = (LinearLayout) ((View) view.getParent()).getParent();
        TextView cust_id = (TextView) layparent.findViewById(R.id.id);
        TextView page_name = (TextView) layparent.findViewById(R.id.f1);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The prompt shows the row's id; the positive listener gets the id and f1 views to act on.
        builder.setMessage(getString(R.string.delete_msg) + "#" + cust_id.getText() + "?");
        builder.setPositiveButton(getString(R.string.confirm_yes),
                new DeleteConfirmListener8(this, cust_id, page_name));
        builder.setNegativeButton(getString(R.string.confirm_no),
                new BillsClickListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }


    public void btn_update_status(View view) {
        LinearLayout layparent = (LinearLayout) ((View) view.getParent()).getParent();
        ImageView page_enable = (ImageView) layparent.findViewById(R.id.page_enable);
        TextView page_name = (TextView) layparent.findViewById(R.id.page_name);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String msg = "";
        // The tag holds a drawable resource id as text; the star-off icon picks the enable
        // wording, and any other icon picks disable.
        if (Integer.parseInt(page_enable.getTag().toString()) == android.R.drawable.btn_star_big_off) {
            msg = getString(R.string.enable) + "#" + page_name.getText() + "?";
        } else {
            msg = getString(R.string.disable) + "#" + page_name.getText() + "?";
        }
        builder.setMessage(msg);
        builder.setPositiveButton(getString(R.string.confirm_yes),
                new CategoryFavClickListener2(this, page_name, page_enable));
        builder.setNegativeButton(getString(R.string.confirm_no),
                new BillsClickListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    public void btn_cus_add(View view) {
    }

    public void btn_cus_edit(View view) {
        LinearLayout layparent = (LinearLayout) ((View) view.getParent()).getParent();
        TextView name = (TextView) layparent.findViewById(R.id.page_name);
        DialogFragment dialog = CategoryEditDialog.newInstance(name.getText().toString());
        // Saved so onDialogConfirmed can find the category row by the name it had before editing.
        categoryName = name.getText().toString();
        dialog.show(getFragmentManager(), "Category");
    }

    public void editSelected() {
        // Only the last entry of checkedItems is consulted, and the editor opens only if that
        // entry's value is true.
        int i = checkedItems.size() - 1;
        if (checkedItems.valueAt(i)) {
            CustomerRecord record = adapter5.getItem(checkedItems.keyAt(i));
            Intent intent = new Intent(this, Bill_edit.class);
            intent.putExtra("TR_ID", record.getTrId());
            startActivity(intent);
            // Closes this list after launching the editor; it shows again only when started anew,
            // which reruns onCreate and reloads the bills.
            finish();
        }
    }

    public void refresh() {
        loadBills(dao.getBills());
    }

    public void btn_more(View item) {
        LinearLayout layparent = (LinearLayout) ((View) item.getParent()).getParent();
        TextView selectedId = (TextView) layparent.findViewById(R.id.id);
        TextView tr_status = (TextView) layparent.findViewById(R.id.f5);

        TextView pageName = (TextView) layparent.findViewById(R.id.f1);
        // Passes the row's id text and its f5 text as the bill status.
        openBillEdit(selectedId.getText().toString(), tr_status.getText().toString());
    }

    /**
     * Sends TR_ID and tran_status as extras, whereas editSelected sends only TR_ID.
     */
    public void openBillEdit(String _id, String tr_status) {
        Intent intent = new Intent(this, Bill_edit.class);
        intent.putExtra("TR_ID", _id);
        intent.putExtra("tran_status", tr_status);
        startActivity(intent);
        finish();
    }

    public void loadIds() {
        Cursor dataCursor = dao.getAllRows();
        // Sized to the cursor's row count, so an empty result gives a zero-length array and the
        // loop body never runs.
        ids = new String[dataCursor.getCount()];
        int index = 0;
        // looping through all rows and adding to list
        if (dataCursor.moveToFirst()) {
            do {
                ids[index] = dataCursor.getString(dataCursor
                        .getColumnIndex("_id"));
                index++;
            } while (dataCursor.moveToNext());
        }
        // closing cursor
        dataCursor.close();
    }

    public void reloadData(boolean refresh) {
    }

    /**
     * Gives header columns f1 to f4 the same weight of 30, so they share the width equally, labels
     * them date, item type, bill status and amount, and hides f5 with its text cleared.
     */
    public void setupHeader() {
        TextView t0 = (TextView) findViewById(R.id.f1);
        TextView t1 = (TextView) findViewById(R.id.f2);
        TextView t2 = (TextView) findViewById(R.id.f3);
        TextView t3 = (TextView) findViewById(R.id.f4);
        TextView t4 = (TextView) findViewById(R.id.f5);
        t4.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) t0.getLayoutParams();
        params.weight = 30.0f;
        t0.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) t1.getLayoutParams();
        params.weight = 30.0f;
        t1.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) t2.getLayoutParams();
        params.weight = 30.0f;
        t2.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) t3.getLayoutParams();
        params.weight = 30.0f;
        t3.setLayoutParams(params);

        t0.setText(getString(R.string.date));
        t1.setText(getString(R.string.item_type));
        t2.setText(getString(R.string.bill_status));
        t3.setText(getString(R.string.tr_amount));
        t4.setText(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Id 0 opens the from-date picker and 4 the to-date picker, both starting at the stored
        // year, month and day, with month zero-based as DatePickerDialog expects. Any other id
        // returns null.
        switch (id) {
            case 0:
                // open first date
                return new DatePickerDialog(this, fromDateListener, year, month, day);
            case 4:
                return new DatePickerDialog(this, toDateListener, year, month, day);
        }
        return null;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
