/*
 * Shows a supplier balance report as a list whose rows come from dao.getSupplierBalance, filtered
 * by optional from and to date texts. onCreate sets up the layout and column headers, wires the
 * date views and list clicks to helper listener objects, and loads ids into a spinner adapter. It
 * then fills the list through loadFilteredRows, which hands its cursor to showRows. Row buttons
 * find their row by walking two parents up from the tapped view and reading its text fields. Edit
 * stores the old name in editingName so that the later dialog confirmation can rename that
 * category and reload the filtered list.
 */
package info.zalmenia.inventory.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.CategoryEditDialog;
import unnamed.CustomerRecord;
import unnamed.DataRowAdapter;
import unnamed.DatabaseHelper;
import unnamed.Report2DialogClickListener;
import unnamed.SuppBalanceClickListener;
import unnamed.SuppBalanceDateListener;
import unnamed.SuppBalanceDialogListener;
import unnamed.SuppBalanceItemClickListener;
import unnamed.SupplierFromDateListener;
import unnamed.SupplierRemoveCancelListener;
import unnamed.SupplierRemoveConfirmListener;
import unnamed.SupplierStatusConfirmListener;

public class Report2_supp_balance extends Menu_AppCompatActivity implements AdapterView.OnItemClickListener, CategoryEditDialog.DialogListener {


    public SQLiteDatabase db;
    public DatabaseHelper dao = null;
    public int position = 0;

    public ListView list = null;
    public Toolbar toolbar = null;

    public TextView fromDateView = null;
    public TextView toDateView = null;


    public List<CustomerRecord> rows = new ArrayList<CustomerRecord>();
    public DataRowAdapter rowAdapter;

    public ImageButton imageButton = null;

    public ArrayAdapter<String> spinnerAdapter;

    public int selection = 0;
    /**
     * Starts as month names, but loadIds replaces it with the _id values from dao.getIds() before
     * spinnerAdapter is built.
     */
    public String[] ids = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    public String[] monthNames = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};

    /**
     * Today's date, set by initDatePickers. month is zero-based as Calendar.MONTH returns it,
     * which is also what DatePickerDialog expects, so both pickers open on the current day.
     */
    public int year;
    public int month;
    public int day;
    public int pendingYear;

    /**
     * Category name the edit dialog was opened for. Empty means no rename is pending, and
     * onDialogConfirmed resets it to empty after each confirmation.
     */
    public String editingName = "";


    // the callback received when the user "sets" the Date in the DatePickerDialog
    public DatePickerDialog.OnDateSetListener fromListener = new SupplierFromDateListener(this);

    public DatePickerDialog.OnDateSetListener toListener = new SuppBalanceDateListener(this);


    // an empty date bound is passed as "%" so it matches any date
    public void loadFilteredRows() {
        String fromDate = fromDateView.getText().toString().isEmpty() ? "%" : fromDateView.getText().toString();
        String toDate = toDateView.getText().toString().isEmpty() ? "%" : toDateView.getText().toString();
        // showRows reads and closes the cursor returned here.
        showRows(dao.getSupplierBalance(fromDate, toDate));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, since setupColumns and
        // initDatePickers both read views from it.
        setContentView(R.layout.data_listview_with_inp9);
        String[] items = getResources().getStringArray(R.array.titles2);
        setTitle(items[1]);
        list = (ListView) findViewById(R.id.list_items);
        TextView emptyText = (TextView) findViewById(R.id.emptyResults);
        // The emptyResults text shows in place of the list whenever the adapter has no rows.
        list.setEmptyView(emptyText);
        dao = new DatabaseHelper(db, this);


        setupColumns();
        initDatePickers();
        // List taps go to a separate listener object rather than to this activity's onItemClick.
        list.setOnItemClickListener(new SuppBalanceItemClickListener(this));


        // loadIds must run before the adapter is made, because the adapter is built over the ids
        // array as it stands at that moment.
        loadIds();
        spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, ids);
        reset(true);

        // The first fill uses the date texts as the layout provides them; if both are empty, every
        // date matches.
        loadFilteredRows();


    }

    public void reset(boolean loaded) {


    }


    @Override
    public Dialog onCreateDialog(int id) {


        // Id 0 opens the from picker and id 4 the to picker, both starting at the stored year,
        // month and day. Any other id returns null, so no dialog is created.
        switch (id) {
            case 0:
                return new DatePickerDialog(this, fromListener, year, month, day);

            case 4:
                return new DatePickerDialog(this, toListener, year, month, day);
        }
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> v, View view, int pos, long id) {


        // Replaces the list with dao.getRows(), which takes no date bounds, so the from and to
        // filters are not applied here.
        showRows(dao.getRows());
        reset(true);
    }


    @Override
    public void onDialogConfirmed(DialogFragment dialog) {
        try {
            // A rename runs only when btn_cus_edit recorded a name. Each single quote is doubled
            // so it stays inside the SQL string literal; for example, a'b is sent as a''b.
            if (!editingName.equals("")) {
                EditText name = (EditText) dialog.getDialog().findViewById(R.id.field1);
                dao.executeSql("update categ set name='" + name.getText().toString().replace("'", "''") + "' where name='" + editingName.replace("'", "''") + "'");
            }
            // Cleared even when nothing was renamed, so a later confirmation cannot reuse an old
            // name. The list is then reloaded with the current date filters.
            editingName = "";
            loadFilteredRows();
        } catch (Exception es) {
            // Any failure in the update or the reload is logged at debug level and otherwise
            // ignored, leaving the list as it was.
            Log.d("cat_update_error=", es.getMessage());
        }

    }


    /**
     * Takes ownership of the cursor: it reads every row and closes it, so callers must not use the
     * cursor afterwards.
     */
    public void showRows(Cursor cursor) {
        cursor.getCount();

        // Rows are rebuilt from scratch on each call, so an empty cursor leaves the list empty and
        // shows the empty view.
        rows.clear();
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            // Columns f2, f3 and f6 go through dao.formatAmount and get the gm string appended. f5
            // is formatted without a suffix, while _id, f1, f4, f7 and f8 are passed through as
            // read.
            CustomerRecord data = new CustomerRecord(cursor.getString(cursor.getColumnIndex("_id")), cursor.getString(cursor.getColumnIndex("f1")), dao.formatAmount(cursor.getString(cursor.getColumnIndex("f2"))) + " " + getString(R.string.gm), dao.formatAmount(cursor.getString(cursor.getColumnIndex("f3"))) + " " + getString(R.string.gm), cursor.getString(cursor.getColumnIndex("f4")), dao.formatAmount(cursor.getString(cursor.getColumnIndex("f5"))), dao.formatAmount(cursor.getString(cursor.getColumnIndex("f6"))) + " " + getString(R.string.gm), cursor.getString(cursor.getColumnIndex("f7")), cursor.getString(cursor.getColumnIndex("f8")));
            rows.add(data);
        }
        cursor.close();


        // A new adapter is made on each call, so any selection from the previous adapter is
        // dropped. Clearing selectedPositions also starts the new adapter with nothing selected.
        rowAdapter = new DataRowAdapter(this, R.layout.data_det_row3, rows, 3);

        rowAdapter.selectedPositions.clear();
        rowAdapter.notifyDataSetChanged();
        list.setAdapter(rowAdapter);

    }


    @Override
    public void onBackPressed() {
        // Finishes the activity directly instead of relying on the default back handling.
        finish();
    }

    public void btn_cus_add(View v) {

    }


    public void btn_cus_save(View v) {


    }


    public void btn_cus_edit(View v) {

        // The tapped button sits in a child layout of the row, so two getParent steps reach the
        // row LinearLayout whose page_name text is the category name. This depends on that nesting
        // in the row layout.
        View line = (View) v.getParent();
        LinearLayout line1 = ((LinearLayout) line.getParent());
        TextView view = line1.findViewById(R.id.page_name);
        DialogFragment dialog = CategoryEditDialog.newInstance(view.getText().toString());


        // Recorded before the dialog shows, so onDialogConfirmed knows which existing name to
        // update.
        editingName = view.getText().toString();

        dialog.show(getFragmentManager(), "Category");


    }


    public void btn_item_remove(View view) {

        View line = (View) view.getParent();
        LinearLayout line1 = ((LinearLayout) line.getParent());
        // The row's id text is what the delete prompt shows and what the confirm listener
        // receives.
        TextView view1 = line1.findViewById(R.id.id);


        AlertDialog.Builder builder = new AlertDialog.Builder(Report2_supp_balance.this);
        builder.setMessage(getString(R.string.delete_msg) + "#" + view1.getText() + "?");
        builder.setPositiveButton(getString(R.string.confirm_yes), new SupplierRemoveConfirmListener(this, view1));
        builder.setNegativeButton(getString(R.string.confirm_no), new SupplierRemoveCancelListener(this));
        builder.create().show();

    }


    public void btn_more(View view) {

        View line = (View) view.getParent();
        LinearLayout line1 = ((LinearLayout) line.getParent());
        // Reads the row's f1 and f5 texts and passes them to openDetails as name and total;
        // openDetails has an empty body in this class.
        TextView view1 = line1.findViewById(R.id.f1);
        TextView view2 = line1.findViewById(R.id.f5);

        openDetails(view1.getText().toString(), view2.getText().toString());
    }

    public void openDetails(String name, String total) {

    }

    public void btn_update_status(View view) {

        View line = (View) view.getParent();
        LinearLayout line1 = ((LinearLayout) line.getParent());
        ImageView view1 = line1.findViewById(R.id.page_enable);
        TextView view2 = line1.findViewById(R.id.page_name);
        AlertDialog.Builder builder = new AlertDialog.Builder(Report2_supp_balance.this);


        // The image's tag must hold a numeric drawable resource id, and a non-numeric tag makes
        // parseInt throw. If the id is btn_star_big_off the prompt asks to enable, otherwise it
        // asks to disable.
        builder.setMessage((Integer.parseInt(view1.getTag().toString()) == android.R.drawable.btn_star_big_off ? getString(R.string.enable) : getString(R.string.disable)) + "#" + view2.getText() + "?");
        builder.setPositiveButton(getString(R.string.confirm_yes), new SupplierStatusConfirmListener(this, view2, view1));
        builder.setNegativeButton(getString(R.string.confirm_no), new SuppBalanceDialogListener(this));
        builder.create().show();

    }

    public void btn_add(View view) {
        // Same action as the add menu item: opens the bill screen with 4 and the next number from
        // dao.getNextNumber(5).
        super.openBillScreen(4, dao.getNextNumber(5));
    }

    public void initDatePickers() {

        // Tapping either date text opens its picker through the listener objects set below.
        fromDateView = (TextView) findViewById(R.id.f_date);
        toDateView = (TextView) findViewById(R.id.t_date);
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        fromDateView.setOnClickListener(new SuppBalanceClickListener(this));
        toDateView.setOnClickListener(new Report2DialogClickListener(this));


    }

    /**
     * Sets up the header row in the activity layout. f4 and f8 are removed from the layout with
     * GONE, while the more icon is INVISIBLE and still takes up its space.
     */
    public void setupColumns() {


        TextView col1 = (TextView) findViewById(R.id.f1);
        TextView col2 = (TextView) findViewById(R.id.f2);
        TextView col3 = (TextView) findViewById(R.id.f3);
        TextView col4 = (TextView) findViewById(R.id.f4);
        TextView col5 = (TextView) findViewById(R.id.f5);
        TextView col6 = (TextView) findViewById(R.id.f6);
        TextView col7 = (TextView) findViewById(R.id.f7);
        TextView col8 = (TextView) findViewById(R.id.f8);


        ImageView more = (ImageView) findViewById(R.id.more);

        col4.setVisibility(View.GONE);
        col8.setVisibility(View.GONE);
        more.setVisibility(View.INVISIBLE);


        LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) col1.getLayoutParams();
        // Equal weights of 40 give each visible header column the same share of the row's spare
        // width.
        param1.weight = 40;
        col1.setLayoutParams(param1);

        LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) col2.getLayoutParams();
        param2.weight = 40;
        col2.setLayoutParams(param2);

        LinearLayout.LayoutParams param3 = (LinearLayout.LayoutParams) col3.getLayoutParams();
        param3.weight = 40;
        col3.setLayoutParams(param3);


        LinearLayout.LayoutParams param5 = (LinearLayout.LayoutParams) col5.getLayoutParams();
        param5.weight = 40;
        col5.setLayoutParams(param5);

        LinearLayout.LayoutParams param6 = (LinearLayout.LayoutParams) col6.getLayoutParams();
        param6.weight = 40;
        col6.setLayoutParams(param6);


        LinearLayout.LayoutParams param7 = (LinearLayout.LayoutParams) col6.getLayoutParams();
        param7.weight = 40;
        col7.setLayoutParams(param7);


        col1.setText(getString(R.string.name));
        col2.setText(getString(R.string.w_21));
        col3.setText(getString(R.string.w_18));
        // Headers without a label get null text, which shows as empty.
        col4.setText(null);
        col5.setText(getString(R.string.tr_price_dii));
        col6.setText(getString(R.string.w_24));

        col7.setText(null);
        col8.setText(null);
    }


    /**
     * Fills ids with the _id column of dao.getIds() in cursor order. An empty cursor gives a
     * zero-length array, and the cursor is closed afterwards.
     */
    public void loadIds() {
        Cursor cursor = dao.getIds();
        ids = new String[cursor.getCount()];
        int i = 0;
        if (cursor.moveToFirst()) {
            do {

                String id = cursor.getString(cursor.getColumnIndex("_id"));
                ids[i] = id;
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The add item opens the bill screen like btn_add and consumes the event; other items fall
        // through to the parent menu handling.
        if (item.getItemId() == R.id.add) {
            super.openBillScreen(4, dao.getNextNumber(5));
            return true;
        }

        return super.onOptionsItemSelected(item);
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
    public void onDestroy() {
        super.onDestroy();
    }

}
