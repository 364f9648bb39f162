/*
 * Shows an expense balance report as a multi-choice list built from dao.getExpenseBalance(), with
 * no date filtering on reload. onCreate sets the layout and title, loads ids for a spinner adapter
 * and calls reloadRows. reloadRows passes the query cursor to showRows, which rebuilds the rows
 * and the adapter. Row buttons reach their row by walking two parents up from the tapped view.
 * Editing records the old category name in editingName so that onDialogConfirmed can rename it and
 * reload the list.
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
import android.widget.AbsListView;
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
import unnamed.ExpenseFromDateListener;
import unnamed.ExpenseRemoveCancelListener;
import unnamed.ExpenseRemoveConfirmListener;
import unnamed.ExpenseStatusCancelListener2;
import unnamed.ExpenseStatusConfirmListener;
import unnamed.ExpenseToDateListener;

public class Report3_expense_balance extends Menu_AppCompatActivity implements AdapterView.OnItemClickListener, CategoryEditDialog.DialogListener {



    public SQLiteDatabase db;
    public DatabaseHelper dao = null;
    public int position = 0;

    public ListView list = null;
    public Toolbar toolbar = null;



    public List<CustomerRecord> rows = new ArrayList<CustomerRecord>();
    public DataRowAdapter rowAdapter;

    public ImageButton imageButton = null;

    public ArrayAdapter<String> spinnerAdapter;

    public int selection = 0;
    /**
     * Replaced by the _id values from loadIds before the spinner adapter is built.
     */
    public String[] ids = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    public String[] monthNames = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};

    public int year;
    public int month;
    public int day;
    public int pendingYear;

    /**
     * Category name the edit dialog was opened for; empty means no rename is pending.
     */
    public String editingName = "";


    // the callback received when the user "sets" the Date in the DatePickerDialog
    public DatePickerDialog.OnDateSetListener fromListener = new ExpenseFromDateListener(this);

    public DatePickerDialog.OnDateSetListener toListener = new ExpenseToDateListener(this);




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Here the layout gets no column header setup, empty view or date view wiring.
        setContentView(R.layout.data_listview);
        setTitle(getString(R.string.report3));
        list = (ListView) findViewById(R.id.list_items);
        // Lets several list items be checked at once.
        list.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        dao = new DatabaseHelper(db, this);


        // loadIds runs first, so the adapter wraps the loaded ids rather than the month names.
        loadIds();
        spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, ids);
        reset(true);

        reloadRows();


    }

    public void reset(boolean loaded) {


    }


    @Override
    public Dialog onCreateDialog(int id) {


        // Id 0 opens the from picker and id 4 the to picker at the stored year, month and day. Any
        // other id returns null.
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


        // Replaces the expense rows with dao.getRows(), a different query from the one reloadRows
        // uses.
        showRows(dao.getRows());
        reset(true);
    }


    @Override
    public void onDialogConfirmed(DialogFragment dialog) {
        try {
            // Single quotes are doubled so they stay inside the SQL literal; for example, a'b
            // becomes a''b. With no recorded name, nothing is updated.
            if (!editingName.equals("")) {
                EditText name = (EditText) dialog.getDialog().findViewById(R.id.field1);
                dao.executeSql("update categ set name='" + name.getText().toString().replace("'", "''") + "' where name='" + editingName.replace("'", "''") + "'");
            }
            // Cleared in every case, so the next confirmation needs a fresh edit. The list is then
            // reloaded.
            editingName = "";
            reloadRows();
        } catch (Exception es) {
            // Failures are only logged at debug level, and the list stays as it was.
            Log.d("cat_update_error=", es.getMessage());
        }

    }


    /**
     * Reads and closes the given cursor. Each call clears rows and rebuilds them.
     */
    public void showRows(Cursor cursor) {
        cursor.getCount();

        rows.clear();
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            // Unlike the supplier report, all six columns are passed as read, with no amount
            // formatting or unit suffix.
            CustomerRecord data = new CustomerRecord(cursor.getString(cursor.getColumnIndex("_id")), cursor.getString(cursor.getColumnIndex("f1")),  cursor.getString(cursor.getColumnIndex("f2")),   cursor.getString(cursor.getColumnIndex("f3")), cursor.getString(cursor.getColumnIndex("f4")),  cursor.getString(cursor.getColumnIndex("f5")));
            rows.add(data);
        }
        cursor.close();


        // A fresh adapter with mode 2 and the data_det_row layout replaces the old one, so earlier
        // selections are dropped.
        rowAdapter = new DataRowAdapter(this, R.layout.data_det_row, rows, 2);

        rowAdapter.selectedPositions.clear();
        rowAdapter.notifyDataSetChanged();
        list.setAdapter(rowAdapter);

    }


    @Override
    public void onBackPressed() {
        finish();
    }

    public void btn_cus_add(View v) {

    }


    public void btn_cus_save(View v) {


    }


    public void btn_cus_edit(View v) {

        // Two getParent steps go from the button to the row LinearLayout that holds page_name.
        View line = (View) v.getParent();
        LinearLayout line1 = ((LinearLayout) line.getParent());
        TextView view = line1.findViewById(R.id.page_name);
        DialogFragment dialog = CategoryEditDialog.newInstance(view.getText().toString());


        // Stored so that the dialog's confirmation knows which name to update.
        editingName = view.getText().toString();

        dialog.show(getFragmentManager(), "Category");


    }


    public void btn_item_remove(View view) {

        View line = (View) view.getParent();
        LinearLayout line1 = ((LinearLayout) line.getParent());
        // The row's id text is both shown in the prompt and handed to the confirm listener.
        TextView view1 = line1.findViewById(R.id.id);


        AlertDialog.Builder builder = new AlertDialog.Builder(Report3_expense_balance.this);
        builder.setMessage(getString(R.string.delete_msg) + "#" + view1.getText() + "?");
        builder.setPositiveButton(getString(R.string.confirm_yes), new ExpenseRemoveConfirmListener(this, view1));
        builder.setNegativeButton(getString(R.string.confirm_no), new ExpenseRemoveCancelListener(this));
        builder.create().show();

    }


    public void btn_more(View view) {

        View line = (View) view.getParent();
        LinearLayout line1 = ((LinearLayout) line.getParent());
        // Passes the row's id text, not f1, as the name argument, along with its f5 text.
        // openDetails has an empty body here.
        TextView view1 = line1.findViewById(R.id.id);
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
        AlertDialog.Builder builder = new AlertDialog.Builder(Report3_expense_balance.this);


        // The image tag must parse as an int drawable id. btn_star_big_off means the prompt offers
        // enable; anything else offers disable.
        builder.setMessage((Integer.parseInt(view1.getTag().toString()) == android.R.drawable.btn_star_big_off ? getString(R.string.enable) : getString(R.string.disable)) + "#" + view2.getText() + "?");
        builder.setPositiveButton(getString(R.string.confirm_yes), new ExpenseStatusConfirmListener(this, view2, view1));
        builder.setNegativeButton(getString(R.string.confirm_no), new ExpenseStatusCancelListener2(this));
        builder.create().show();

    }

    /**
     * Reloads the full expense balance with no date bounds; showRows closes the cursor.
     */
    public void reloadRows() {


        Cursor cursor = dao.getExpenseBalance();
        showRows(cursor);

    }



    /**
     * Copies the _id column of dao.getIds() into ids in cursor order. Zero rows yield an empty
     * array.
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

        // Only the add item does anything, opening the bill screen with 2 and
        // dao.getNextNumber(3). Every item, add or not, returns true without calling the parent
        // handler.
        if (item.getItemId() == R.id.add) {
            super.openBillScreen(2, dao.getNextNumber(3));
        }

        return true;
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
