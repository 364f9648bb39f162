/*
 * Shows a list of item rows read through DatabaseHelper, optionally narrowed by a status id and a
 * type id passed in the launching intent. onCreate sets up the header columns, reads those ids,
 * loads label strings into a dropdown adapter, then calls reloadItems, which queries the rows and
 * hands the cursor to loadItems to build CustomerRecord rows for a DataRowAdapter. Row buttons
 * locate their row through the tapped view's grandparent and open confirmation dialogs or a
 * category rename dialog. Confirming a rename updates the categ table and reloads the list, while
 * tapping a list row reloads with the unfiltered query.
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
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import info.zalmenia.inventory.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CancelDeleteListener;
import unnamed.CancelStatusListener;
import unnamed.CategoryEditDialog;
import unnamed.CustomerRecord;
import unnamed.DataRowAdapter;
import unnamed.DatabaseHelper;
import unnamed.DeleteItemListener3;
import unnamed.FromDateSetListener5;
import unnamed.ListItemClickListener;
import unnamed.ReportDateSetListener4;
import unnamed.UpdateStatusListener2;

public class Report8_item_movement_daily extends Menu_AppCompatActivity implements AdapterView.OnItemClickListener, CategoryEditDialog.DialogListener {
    SQLiteDatabase database;
    /**
     * Rebuilt on every loadItems call, so any row selection it held is lost on reload.
     */
    DataRowAdapter adapter13;
    int selectedIndex = 0;
    public DatabaseHelper dataHelper;

    ArrayAdapter<String> dropdownAdapter;


    ListView listView = null;
    Toolbar toolbar = null;

    public TextView fromDateView = null;
    public TextView toDateView = null;
    /**
     * Shared row list that loadItems clears and refills; the adapter is built over this same list.
     */
    List<CustomerRecord> items12 = new ArrayList<CustomerRecord>();

    ImageButton filterButton = null;
    int typeIndex = 0;

    /**
     * Both filters stay empty strings unless the intent supplies item_status_id or item_type_id,
     * and reloadItems passes them to queryItems as they are.
     */
    String statusId = "";
    String typeId = "";

    RadioGroup radioGroup = null;

    /**
     * Holds month names only until onCreate calls loadLabels, which replaces it with the _id
     * values from queryLabels.
     */
    String[] labels = {"January", "February", "March",
            "April", "May", "June", "July", "August", "September",
            "October", "November", "December"};
    String[] monthNames = {"January", "February", "March",
            "April", "May", "June", "July", "August", "September",
            "October", "November", "December"};


    /**
     * Seed date for both date pickers in onCreateDialog; these fields start at 0 unless something
     * assigns them first.
     */
    public int year;
    public int month;
    public int day;

    static final int DATE_DIALOG_ID = 0;
    static final int DATE_DIALOG_TO_ID = 4;
    private int pendingValue;

    /**
     * Name of the category being renamed, set by btn_cus_edit and read then cleared by
     * onDialogConfirmed.
     */
    String editingCategory = "";

    private DatePickerDialog.OnDateSetListener fromDateListener = new FromDateSetListener5(this);
    private DatePickerDialog.OnDateSetListener toDateListener = new ReportDateSetListener4(this);

    /**
     * Expects a cursor with columns _id and f1 to f8; getColumnIndex returns -1 for a missing
     * column, which makes getString fail. The cursor is closed here, so the caller must not reuse
     * it.
     */
    public void loadItems(Cursor cusor) {

        cusor.getCount();
        items12.clear();
        cusor.moveToFirst();
        while (!cusor.isAfterLast()) {

            {


                // The label drops the range part when f1 equals f2: f1 "A", f2 "A", f5 "x" gives
                // "A x", while f2 "B" gives "A x - B". A null f1 would throw on equals.
                items12.add(new CustomerRecord(
                        cusor.getString(cusor.getColumnIndex("_id"))

                        , (cusor.getString(cusor.getColumnIndex("f1")).equals(cusor.getString(cusor.getColumnIndex("f2"))))
                        ? cusor.getString(cusor.getColumnIndex("f1"))+ " " + cusor.getString(cusor.getColumnIndex("f5"))
                        : cusor.getString(cusor.getColumnIndex("f1"))+ " " + cusor.getString(cusor.getColumnIndex("f5")) + " - " + cusor.getString(cusor.getColumnIndex("f2"))
                        ,

                        dataHelper.formatAmount(cusor.getString(cusor.getColumnIndex("f3")))
                        , dataHelper.formatAmount(cusor.getString(cusor.getColumnIndex("f7"))) + " " + getString(R.string.gm)
                        , cusor.getString(cusor.getColumnIndex("f4"))
                        , cusor.getString(cusor.getColumnIndex("f5"))
                        , cusor.getString(cusor.getColumnIndex("f6"))
                        , cusor.getString(cusor.getColumnIndex("f7"))
                        , cusor.getString(cusor.getColumnIndex("f8"))
                ));
            }
            cusor.moveToNext();
        }
        cusor.close();

        // Assigning the adapter needs listView, so loadItems must not run before onCreate has
        // found the list view.
        adapter13 = new DataRowAdapter(this, R.layout.data_det_row_main, items12, 4);
        adapter13.selectedPositions.clear();
        adapter13.notifyDataSetChanged();
        listView.setAdapter(adapter13); // bind the adapter to the list view
    }


    public void btn_cus_edit(View view) {

        // The button sits two levels below the row layout, so the grandparent is the row; the
        // page_name text found there becomes the category name to edit.
        LinearLayout parent = (LinearLayout) ((View) view.getParent()).getParent();
        TextView idView = (TextView) parent.findViewById(R.id.page_name);

        DialogFragment dialog = CategoryEditDialog.newInstance(idView.getText().toString());
        editingCategory = idView.getText().toString();
        dialog.show(getFragmentManager(), "Category");

    }

    @Override
    public void onDialogConfirmed(DialogFragment dialog) {

        // update db and refresh items
        try {

            // An empty name means no edit is pending, so the update is skipped but the list is
            // still reloaded.
            if (!editingCategory.equals("")) {

                // The new name is read from the field1 EditText inside the dialog's own view.
                Dialog d = dialog.getDialog();
                EditText txtView = (EditText) d.findViewById(R.id.field1);

                // single quotes are doubled so names cannot break out of the SQL literals
                dataHelper.execSql("update categ set name='" + txtView.getText().toString().replace("'", "''") + "' where name='" + editingCategory.replace("'", "''") + "'");
            }
            editingCategory = "";

            reloadItems();
        } catch (Exception e) {
            // Any failure from the update or the reload is only logged, leaving the list as it
            // was.
            Log.d("cat_update_error=", e.getMessage());
        }
    }

    public void btn_cus_add(View view) {


    }

    public void btn_cus_save(View view) {


    }


    public void openDetails(String id, String order_id) {
    }


    public void btn_more(View view) {
        // Reads the row's id and f5 texts and passes them to openDetails.
        final LinearLayout parent = (LinearLayout) ((View) view.getParent()).getParent();
        final TextView idView = (TextView) parent.findViewById(R.id.id);
        final TextView orderView = (TextView) parent.findViewById(R.id.f5);
        openDetails(idView.getText().toString(), orderView.getText().toString());
    }

    public void reloadItems() {

        // Builds a fresh cursor each time from the current status and type filters; loadItems
        // closes it.
        Cursor cursor = dataHelper.queryItems(statusId, typeId);
        loadItems(cursor);
    }


    public void btn_update_status(View view) {

        LinearLayout parent = (LinearLayout) ((View) view.getParent()).getParent();
        // The star icon's tag must hold a drawable id as a decimal string, or parseInt throws.
        ImageView statusView = (ImageView) parent.findViewById(R.id.page_enable);

        TextView idView = (TextView) parent.findViewById(R.id.page_name);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // If the tag equals the "off" star drawable, the prompt asks to enable the row, and for
        // any other value it asks to disable it, with the page_name text after a "#".
        alertDialogBuilder.setMessage(Integer.parseInt(statusView.getTag().toString()) == android.R.drawable.btn_star_big_off ? getString(R.string.enable) + "#" + idView.getText() + "?" : getString(R.string.disable) + "#" + idView.getText() + "?");

        // The status listener gets both views so the chosen action can act on this row.
        alertDialogBuilder.setPositiveButton(getString(R.string.confirm_yes),
                new UpdateStatusListener2(this, idView, statusView));

        alertDialogBuilder.setNegativeButton(getString(R.string.confirm_no), new CancelStatusListener(this));

        AlertDialog pro_show_alert = alertDialogBuilder.create();
        pro_show_alert.show();

    }

    public void btn_item_remove(View view) {

        final LinearLayout parent = (LinearLayout) ((View) view.getParent()).getParent();
        // The delete prompt shows this row's id text, and the same TextView goes to the delete
        // listener.
        TextView idView = (TextView) parent.findViewById(R.id.id);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(getString(R.string.delete_msg) + "#" + idView.getText() + "?");

        alertDialogBuilder.setPositiveButton(getString(R.string.confirm_yes),
                new DeleteItemListener3(this, idView));

        alertDialogBuilder.setNegativeButton(getString(R.string.confirm_no), new CancelDeleteListener(this));

        AlertDialog pro_show_alert = alertDialogBuilder.create();
        pro_show_alert.show();
    }


    public void loadLabels() {
        Cursor cursor = dataHelper.queryLabels();
        // The array is sized from the cursor's row count, so an empty result yields a zero-length
        // array and moveToFirst skips the loop.
        labels = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            int p = 0;
            do {
                String id = cursor.getString(cursor.getColumnIndex("_id"));
                labels[p] = id;
                p++;
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Configures the header row of the activity layout: columns f4 to f8 are hidden and f1 to f3
     * are resized and titled as item, quantity and weight.
     */
    public void setupColumns() {
        TextView v1 = (TextView) findViewById(R.id.f1);
        TextView v2 = (TextView) findViewById(R.id.f2);
        TextView v3 = (TextView) findViewById(R.id.f3);
        TextView v4 = (TextView) findViewById(R.id.f4);
        TextView v5 = (TextView) findViewById(R.id.f5);
        TextView v6 = (TextView) findViewById(R.id.f6);
        TextView v7 = (TextView) findViewById(R.id.f7);
        TextView v8 = (TextView) findViewById(R.id.f8);

        // GONE views take no space, so the remaining width is shared by f1, f2 and f3 by weight.
        v4.setVisibility(View.GONE);
        v5.setVisibility(View.GONE);
        v6.setVisibility(View.GONE);
        v7.setVisibility(View.GONE);
        v8.setVisibility(View.GONE);

        v1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        v2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        v3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) v1.getLayoutParams();
        // With weights 50, 30 and 40, f1 gets 50 of the 120 weight units among the visible
        // columns, f2 gets 30 and f3 gets 40.
        params1.weight = 50;
        v1.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) v2.getLayoutParams();
        params2.weight = 30;
        v2.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) v3.getLayoutParams();
        params3.weight = 40;
        v3.setLayoutParams(params3);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) v5.getLayoutParams();
        params5.weight = 40;
        v5.setLayoutParams(params5);

        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) v6.getLayoutParams();
        params6.weight = 40;
        v6.setLayoutParams(params6);

        LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) v6.getLayoutParams();
        params7.weight = 40;
        v7.setLayoutParams(params7);

        v1.setText(getString(R.string.item));
        v2.setText(getString(R.string.qty));
        v3.setText(getString(R.string.weight));


    }

    public void applyFilter(boolean alter) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_listview4);

        // Index 0 of titles2 is the base title, so that array must have at least one entry.
        String[] items = getResources().getStringArray (R.array.titles2);

        setTitle(items[0]);

        // The list view has to be found before reloadItems runs, because loadItems binds the
        // adapter to it.
        listView = (ListView) findViewById(R.id.list_items);

        TextView emptyView = (TextView) findViewById(R.id.emptyResults);
        listView.setEmptyView(emptyView);

        // The helper is created before any query, type name lookup or label load below uses it.
        dataHelper = new DatabaseHelper(database, this);

        setupColumns();

        listView.setOnItemClickListener(new ListItemClickListener(this));

        try {
            // A missing extra leaves statusId as an empty string.
            if (getIntent().getStringExtra("item_status_id") != null) {
                statusId = getIntent().getStringExtra("item_status_id");
            }
        } catch (Exception error) {

        }

        try {
            if (getIntent().getStringExtra("item_type_id") != null) {
                typeId = getIntent().getStringExtra("item_type_id");
                // When a type id is given, the title shows the base title, then "#", then that
                // type's name and code.
                setTitle(items[0] + "#" + dataHelper.getTypeName(typeId) + " " + dataHelper.getTypeCode(typeId));
            }
        } catch (Exception error) {

        }


        {
            loadLabels();
            // Built after loadLabels so the dropdown lists the queried labels rather than the
            // month names.
            dropdownAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, labels);

            applyFilter(true);

            reloadItems();

        }
    }

    @Override
    public void onStart() {

        super.onStart();
    }


    @Override
    public void onBackPressed() {  // action handling the back button
        this.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }


    @Override
    public Dialog onCreateDialog(int id) {
        // The ids match the legacy showDialog calls. Both cases open a picker at year, month and
        // day but differ in the listener that receives the chosen date.
        switch (id) {
            case DATE_DIALOG_ID:
                return new DatePickerDialog(this, fromDateListener, year, month, day);
            case DATE_DIALOG_TO_ID:
                return new DatePickerDialog(this, toDateListener, year, month, day);
        }
        // Any other id gets no dialog.
        return null;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        // Tapping any row reloads the list from queryAllItems, which takes no status or type
        // filter, unlike reloadItems.
        loadItems(dataHelper.queryAllItems());

        applyFilter(true);
    }

}
