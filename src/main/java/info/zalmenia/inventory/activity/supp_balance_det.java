/*
 * Shows the balance detail rows of one supplier, whose name arrives as the "supp_name" intent
 * extra, in a ListView. onCreate builds the column headers, puts the supplier name in the title,
 * loads supplier ids for a dropdown adapter and calls refresh. refresh asks DatabaseHelper for the
 * balance cursor and rebuilds the rows through populateList. Row buttons find their row two
 * parents up from the clicked view and open confirm dialogs whose outcomes are handled by separate
 * listener classes. btn_cus_edit stores the edited name in editingCategory so onDialogConfirmed
 * can rename it and refresh.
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

import java.util.ArrayList;
import java.util.List;

import unnamed.CategoryEditDialog;
import unnamed.CustomerRecord;
import unnamed.DataRowAdapter;
import unnamed.DatabaseHelper;
import unnamed.DeleteTransactionClickListener3;
import unnamed.EndDateListener4;
import unnamed.StatusToggleListener;
import unnamed.SuppBalanceDateSetListener;
import unnamed.SuppBalanceDetDialogListener;
import unnamed.SuppBalanceDetListener;

public class supp_balance_det extends Menu_AppCompatActivity
        implements AdapterView.OnItemClickListener, CategoryEditDialog.DialogListener {
    public DatabaseHelper dbManager;
    public SQLiteDatabase database;
    public double amount = 0.0;
    public ListView itemList = null;
    public Toolbar toolbar = null;
    public List<CustomerRecord> rows = new ArrayList<>();
    public DataRowAdapter balanceAdapter;
    /**
     * Starts out holding the twelve month names; loadSupplierIds replaces it with the suppliers'
     * _id values before onCreate hands it to dropdownAdapter.
     */
    public String[] supplierIds = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    public ImageButton addButton = null;
    public int selectedIndex = 0;
    public String[] monthNames = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    /**
     * year, month and day give the initial date of both DatePickerDialogs in onCreateDialog; as
     * int fields they hold 0 until assigned.
     */
    public int year;
    public int month;
    public int day;
    /**
     * An empty string means no category edit is pending; onDialogConfirmed skips the rename in
     * that case and resets it to empty afterwards.
     */
    public String editingCategory = "";
    public String supplierName;
    public int pickerIndex;
    public ArrayAdapter<String> dropdownAdapter;
    /**
     * Both listeners get this activity so they can act on it when a date is picked; the start one
     * backs dialog id 0 and the end one dialog id 4.
     */
    public DatePickerDialog.OnDateSetListener startDateListener = new SuppBalanceDateSetListener(this);
    public DatePickerDialog.OnDateSetListener endDateListener = new EndDateListener4(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_listview2);
        itemList = (ListView) findViewById(R.id.list_items);
        TextView empty = (TextView) findViewById(R.id.emptyResults);
        itemList.setEmptyView(empty);
        dbManager = new DatabaseHelper(database, this);
        // setupHeaders looks up header views in the layout, so it must run after setContentView.
        setupHeaders();
        // The extra is read inside a try whose catch ignores any exception; without the extra,
        // supplierName stays null and refresh passes null to getSupplierBalance.
        try{
            if(getIntent().getStringExtra("supp_name")!=null)
            {
                supplierName = getIntent().getStringExtra("supp_name");

                setTitle(getString(R.string.bal_det) + supplierName);
            }
        }catch(Exception er){

        }
        // Must run before the adapter is built, because the ArrayAdapter keeps the array it is
        // given; a later reassignment of supplierIds would not reach it.
        loadSupplierIds();
        dropdownAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, this.supplierIds);
        setLoading(true);
        refresh();
    }

    public void setLoading(boolean loading) {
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // String.valueOf(0.0) gives "0.0", which has no comma, so the replace leaves it unchanged.
        // Returning true for every item means no menu item reaches the superclass handler.
        if (item.getItemId() == R.id.add) {
            addBalance(this.supplierName, String.valueOf(this.amount).replace(",",""));
        }
        return true;
    }

    /**
     * Sizes the array to the cursor's row count and fills it in cursor order; an empty cursor
     * fails moveToFirst and leaves a zero-length array. The cursor is closed in both cases.
     */
    public void loadSupplierIds() {
        Cursor cursor = this.dbManager.getSuppliers();
        this.supplierIds = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            int supplierIndex = 0;
            do {
                this.supplierIds[supplierIndex] = cursor.getString(cursor.getColumnIndex("_id"));
                supplierIndex++;
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    // id 0 opens the start date picker, id 4 the end date picker
    @Override
    public Dialog onCreateDialog(int id) {
        if (id == 0) {
            return new DatePickerDialog(this, this.startDateListener, this.year, this.month, this.day);
        } else if (id != 4) {
            // Any id other than 0 or 4 yields no dialog.
            return null;
        } else {
            return new DatePickerDialog(this, this.endDateListener, this.year, this.month, this.day);
        }
    }

    public void addBalance(String name, String amount) {
    }

    /**
     * Rebuilds the list from the balance rows of supplierName; called at startup and after a
     * category rename.
     */
    public void refresh() {
        populateList(dbManager.getSupplierBalance(supplierName));
    }

    /**
     * Consumes and closes the cursor, mapping each row's _id and f1 to f8 columns into a
     * CustomerRecord. f2, f3 and f6 are formatted and get the R.string.gm unit appended, f5 is
     * formatted without a unit, and f1, f4, f7 and f8 pass through raw. An empty cursor leaves
     * rows empty, so the list's empty view shows.
     */
    public void populateList(Cursor cursor) {
        Log.d("Cursor_CNT=", cursor.getCount() + "");
        // Cleared first so repeated refreshes replace the rows instead of appending to them.
        this.rows.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            this.rows.add(new CustomerRecord(cursor.getString(cursor.getColumnIndex("_id")), cursor.getString(cursor.getColumnIndex("f1")), dbManager.formatNumber(cursor.getString(cursor.getColumnIndex("f2")))+" "+getString(R.string.gm),
                    dbManager.formatNumber(cursor.getString(cursor.getColumnIndex("f3")))+" "+getString(R.string.gm), cursor.getString(cursor.getColumnIndex("f4")),dbManager.formatNumber(cursor.getString(cursor.getColumnIndex("f5"))), dbManager.formatNumber(cursor.getString(cursor.getColumnIndex("f6")))+" "+getString(R.string.gm),
                    cursor.getString(cursor.getColumnIndex("f7")), cursor.getString(cursor.getColumnIndex("f8"))));
            cursor.moveToNext();
        }
        cursor.close();
        // A fresh adapter is built on every call, so its selectedPositions are cleared and nothing
        // stays selected across reloads.
        this.balanceAdapter = new DataRowAdapter(this, R.layout.data_det_row2, this.rows, 3);
        this.balanceAdapter.selectedPositions.clear();
        this.balanceAdapter.notifyDataSetChanged();
        this.itemList.setAdapter(this.balanceAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Any row click reloads the list from dbManager.getRecords() through the same column
        // mapping, so that cursor also needs _id and f1 to f8 columns.
        populateList(this.dbManager.getRecords());
        setLoading(true);
    }

    public void btn_more(View view) {
        // Row buttons sit one layout below the row, so the row LinearLayout is the button's
        // grandparent; a different nesting in the row layout breaks this cast.
        LinearLayout rowLayout = (LinearLayout) ((View) view.getParent()).getParent();
        TextView idText = (TextView) rowLayout.findViewById(R.id.id);
        TextView amount = (TextView) rowLayout.findViewById(R.id.f5);
    }

    public void btn_item_remove(View view) {
        LinearLayout rowLayout = (LinearLayout) ((View) view.getParent()).getParent();
        TextView supIdText = (TextView) rowLayout.findViewById(R.id.id);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Because the left operand is a String, the chars are appended as text: id 12 gives the
        // delete_msg text followed by "#12?".
        builder.setMessage(getString(R.string.delete_msg) + '#' + supIdText.getText() + '?');
        builder.setPositiveButton(getString(R.string.confirm_yes), new DeleteTransactionClickListener3(this, supIdText));
        builder.setNegativeButton(getString(R.string.confirm_no), new SuppBalanceDetDialogListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

    public void btn_update_status(View view) {
        LinearLayout rowLayout = (LinearLayout) ((View) view.getParent()).getParent();
        ImageView enableImage = (ImageView) rowLayout.findViewById(R.id.page_enable);
        TextView titleText = (TextView) rowLayout.findViewById(R.id.page_name);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        StringBuilder sb = new StringBuilder();
        // The page_enable tag holds a drawable resource id as text; btn_star_big_off makes the
        // prompt offer enable, any other value disable. A non-numeric tag throws
        // NumberFormatException and a missing tag a NullPointerException.
        sb.append(Integer.parseInt(enableImage.getTag().toString()) == android.R.drawable.btn_star_big_off ? getString(R.string.enable) : getString(R.string.disable));
        sb.append('#');
        sb.append(titleText.getText());
        sb.append('?');
        builder.setMessage(sb.toString());
        builder.setPositiveButton(getString(R.string.confirm_yes), new StatusToggleListener(this, titleText, enableImage));
        builder.setNegativeButton(getString(R.string.confirm_no), new SuppBalanceDetListener(this));
        builder.create().show();
    }

    public void btn_cus_edit(View view) {
        TextView textView = (TextView) ((LinearLayout) ((View) view.getParent()).getParent()).findViewById(R.id.page_name);
        DialogFragment myDiag = CategoryEditDialog.newInstance(textView.getText().toString());
        // Recorded so onDialogConfirmed knows which stored name to replace.
        this.editingCategory = textView.getText().toString();
        myDiag.show(getFragmentManager(), "Category");
    }

    @Override
    public void onDialogConfirmed(DialogFragment dialogFragment) {
        try {
            if (!this.editingCategory.equals("")) {
                // quotes are doubled so names containing an apostrophe keep the statement valid
                this.dbManager.executeSql("update categ set name='" + ((EditText) dialogFragment.getDialog().findViewById(R.id.field1)).getText().toString().replace("'", "''") + "' where name='" + this.editingCategory.replace("'", "''") + "'");
            }
            // Reset even when no update ran, so a later confirm without a new edit renames
            // nothing; refresh runs in both cases.
            this.editingCategory = "";
            refresh();
        } catch (Exception ex) {
            Log.d("cat_update_error=", ex.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * The header row reuses the f1 to f8 ids; f4 and f8 are hidden, the visible columns all get
     * weight 40 and so take equal shares of the spare width, and the titles are set.
     */
    public void setupHeaders() {
        TextView f1=  (TextView)findViewById(R.id.f1);
        TextView f2=  (TextView)findViewById(R.id.f2);
        TextView f3= (TextView)findViewById(R.id.f3);
        TextView f4= (TextView)findViewById(R.id.f4);
        TextView f5= (TextView)findViewById(R.id.f5);
        TextView f6= (TextView)findViewById(R.id.f6);
        TextView f7= (TextView)findViewById(R.id.f7);
        TextView f8= (TextView)findViewById(R.id.f8);

        // GONE removes these columns from the layout, so they take no space and are left out of
        // the weight sharing.
        f4.setVisibility(LinearLayout.GONE);
        f8.setVisibility(LinearLayout.GONE);

        LinearLayout.LayoutParams txt1ReportReceipt = (LinearLayout.LayoutParams)f1.getLayoutParams();
        txt1ReportReceipt.weight = 40;
        f1.setLayoutParams(txt1ReportReceipt);

        LinearLayout.LayoutParams txt2ReportReceipt = (LinearLayout.LayoutParams)f2.getLayoutParams();
        txt2ReportReceipt.weight = 40;
        f2.setLayoutParams(txt2ReportReceipt);

        LinearLayout.LayoutParams txt3ReportReceipt = (LinearLayout.LayoutParams)f3.getLayoutParams();
        txt3ReportReceipt.weight = 40;
        f3.setLayoutParams(txt3ReportReceipt);

        LinearLayout.LayoutParams txt5ReportReceipt = (LinearLayout.LayoutParams)f5.getLayoutParams();
        txt5ReportReceipt.weight = 40;
        f5.setLayoutParams(txt5ReportReceipt);

        LinearLayout.LayoutParams txt6ReportReceipt = (LinearLayout.LayoutParams)f6.getLayoutParams();
        txt6ReportReceipt.weight = 40;
        f6.setLayoutParams(txt6ReportReceipt);

        // f7 is given the same LayoutParams object as f6, so the two columns share one weight and
        // any later change to one also changes the other.
        txt6ReportReceipt = (LinearLayout.LayoutParams)f6.getLayoutParams();
        txt6ReportReceipt.weight = 40;
        f7.setLayoutParams(txt6ReportReceipt);

        f1.setText(getString(R.string.date));
        f2.setText(getString(R.string.w_21));
        f3.setText(getString(R.string.w_18));
        f4.setText(null);
        f5.setText(getString(R.string.tr_price_dii));
        f6.setText(getString(R.string.w_24));
        f7.setText(null);
        f8.setText(null);
    }

    public void btn_cus_add(View view) {
    }

    public void btn_cus_save(View view) {
    }

    public void btn_add(View view) {
            // Same call as the add menu item in onOptionsItemSelected.
            addBalance(supplierName, String.valueOf(amount).replace(",",""));
    }
}
