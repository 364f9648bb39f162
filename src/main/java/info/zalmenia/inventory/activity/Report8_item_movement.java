/*
 * An Android screen that lists item movement rows read from the database through DatabaseHelper.
 * They can be filtered by an optional from/to date, a two-way report type radio group and an
 * optional item id passed in the launching intent. onCreate sets up the header row and the filter
 * views, reads the intent extras and then calls reloadItems. reloadItems turns the current filter
 * state into query arguments, and loadItems turns the returned cursor into CustomerRecord rows for
 * a DataRowAdapter. Row buttons find their data by walking two parents up from the tapped view.
 * Edits made in dialogs end in a reloadItems call.
 */
package info.zalmenia.inventory.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.CategoryEditDialog;
import unnamed.CustomerRecord;
import unnamed.DatabaseHelper;
import unnamed.DataRowAdapter;
import unnamed.ItemFavoriteListener;
import unnamed.ItemMovementDateListener;
import unnamed.ItemMovementDialogListener;
import unnamed.DeleteTransactionListener8;
import unnamed.Report8ClickListener;
import unnamed.ReportMovementDialogClickListener;
import unnamed.RepTypeChangeListener;
import unnamed.ToDateClickListener9;
import unnamed.ToDateSetListener7;

public class Report8_item_movement extends Menu_AppCompatActivity implements AdapterView.OnItemClickListener, CategoryEditDialog.DialogListener {


    /**
     * Built in onCreate and used by every query, update and quantity format on this screen.
     */
    public DatabaseHelper dbHelper;
    public SQLiteDatabase database;

    public DataRowAdapter itemAdapter;
    public int selectedIndex = 0;
    public ListView listView = null;
    public Toolbar toolbar = null;
    public TextView fromDateView = null;
    public TextView toDateView = null;
    /**
     * Reused across loads: loadItems clears and refills this same list, and the new adapter is
     * built over it.
     */
    public List<CustomerRecord> items11 = new ArrayList();
    public ImageButton filterButton = null;
    public static final int DIALOG_id1 = 0; // from date

    public int displayMode = 0;

    public int selectedValue;
    public int year;
    public int month;
    public int day;
    public RadioGroup repTypeGroup = null;
    public String itemName = "";
    public String itemId = "";
    public static final int DIALOG_id4 = 4; // to date


    /**
     * loadItemIds in onCreate replaces this array with the item ids from the database before
     * dropdownAdapter is built over it, so the initial values are never shown.
     */
    public String[] itemIds = {"January",
            "February", "March", "April",
            "May", "June", "July", "August",
            "September", "October", "November", "December"};

    public String[] monthNames = {"January",
            "February", "March", "April",
            "May", "June", "July", "August",
            "September", "October", "November", "December"};

    public ArrayAdapter<String> dropdownAdapter;
    /**
     * Holds the category name whose edit dialog is open. onDialogConfirmed treats an empty value
     * as "nothing to update" and resets it to empty afterwards.
     */
    public String editingCategory = "";


    public DatePickerDialog.OnDateSetListener fromDateListener = new ItemMovementDateListener(this);
    public DatePickerDialog.OnDateSetListener toDateListener = new ToDateSetListener7(this);



    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls in configureRowLayout and
        // initViews, or they return null.
        setContentView(R.layout.data_listview_with_inp8);
        String[] strngs = getResources().getStringArray(R.array.titles2);
        // This default title is overwritten below when the intent carries an item_name extra.
        setTitle(strngs[0]);
        listView = (ListView) findViewById(R.id.list_items);
        TextView emptyView = (TextView) findViewById(R.id.emptyResults);
        listView.setEmptyView(emptyView);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);

        // The database field is still unassigned at this point, so its default null value is what
        // gets passed in.
        dbHelper = new DatabaseHelper(database, this);



        configureRowLayout();

        // Must run before reloadItems, which reads fromDateView, toDateView and repTypeGroup and
        // would throw a NullPointerException if they were unset.
        initViews();
        try {
            if (getIntent().getStringExtra("item_name") != null) {

                itemName = getIntent().getStringExtra("item_name");
                setTitle(itemName);

            }
        } catch (Exception ex) {

        }

        try {
            if (getIntent().getStringExtra("item_id") != null) {

                // A non-empty id limits the report to that item; otherwise reloadItems falls back
                // to the "%" wildcard.
                itemId = getIntent().getStringExtra("item_id");

            }
        } catch (Exception ex) {

        }
        loadItemIds();
        dropdownAdapter = new ArrayAdapter<>(Report8_item_movement.this, android.R.layout.simple_dropdown_item_1line, itemIds);
        setLoading(true);

        reloadItems();

    }

    @Override
    public Dialog onCreateDialog(int i) {
        // Both pickers open on year, month and day as set in initViews, which is the current date.
        // Any other id gets null, so no dialog is made.
        switch (i) {
            case DIALOG_id1:
                return new DatePickerDialog(Report8_item_movement.this, fromDateListener, year, month, day);

            case DIALOG_id4:

                return new DatePickerDialog(Report8_item_movement.this, toDateListener, year, month, day);



        }
        return null ;
    }

    public void setLoading(boolean loading) {


    }

    @Override
    public void onStart() {
        super.onStart();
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
    public void onStop() {
        super.onStop();
    }



    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {

        // Replaces the list with whatever getAllItemMovement returns. The date, report type and
        // item filters used by reloadItems are not applied on this path.
        loadItems(dbHelper.getAllItemMovement());
        setLoading(true);

    }




    public void btn_add(View view) {
        super.showAddDialog();
    }

    public void btn_cus_add(View view) {

    }



    public void btn_cus_edit(View view) {
        // The button sits two levels below the row's LinearLayout, so the row's other views are
        // found from that grandparent.
        LinearLayout linearLayout = (LinearLayout) ((View) view.getParent()).getParent();
        TextView viewById = (TextView) linearLayout.findViewById(R.id.page_name);
        DialogFragment newInstance = CategoryEditDialog.newInstance(viewById.getText().toString());

        // Remembered so that onDialogConfirmed knows which row the new name replaces.
        editingCategory = viewById.getText().toString();
        newInstance.show(getFragmentManager(), "Category");
    }

    public void btn_cus_save(View view) {

    }

    public void btn_item_remove(View view) {
        // The confirmation message shows this row's id text, and the same TextView is handed to
        // the delete listener.
        TextView textView = (TextView) ((LinearLayout) ((View) view.getParent()).getParent()).findViewById(R.id.id);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.delete_msg)+"#"+textView.getText()+"?");
        builder.setPositiveButton(getString(R.string.confirm_yes), new DeleteTransactionListener8(this, textView));
        builder.setNegativeButton(getString(R.string.confirm_no), new Report8ClickListener(this));
        builder.create().show();
    }

    public void btn_more(View view) {
        LinearLayout linearLayout = (LinearLayout) ((View) view.getParent()).getParent();
        TextView viewById = (TextView) linearLayout.findViewById(R.id.id);
        TextView viewById2 = (TextView) linearLayout.findViewById(R.id.f5);
        showItemDetails(viewById.getText().toString(), viewById2.getText().toString());
    }

    public void btn_update_status(View view) {
        LinearLayout linearLayout = (LinearLayout) ((View) view.getParent()).getParent();
        ImageView imageView = (ImageView) linearLayout.findViewById(R.id.page_enable);
        TextView viewById = (TextView) linearLayout.findViewById(R.id.page_name);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        StringBuilder stringBuilder;


        // The image tag must hold a drawable resource id as a decimal string. A missing or
        // non-numeric tag makes parseInt throw. A tag equal to the "star off" drawable asks the
        // enable question, and any other value asks the disable question.
        if (Integer.parseInt(imageView.getTag().toString()) == android.R.drawable.btn_star_big_off) {
            stringBuilder = new StringBuilder();
            stringBuilder.append(getString(R.string.enable));
        } else {
            stringBuilder = new StringBuilder();
            stringBuilder.append(getString(R.string.disable));
        }
        stringBuilder.append("#");
        stringBuilder.append(viewById.getText());
        stringBuilder.append("?");
        builder.setMessage(stringBuilder.toString());
        builder.setPositiveButton(getString(R.string.confirm_yes), new ItemFavoriteListener(this, viewById, imageView));
        builder.setNegativeButton(getString(R.string.confirm_no), new ItemMovementDialogListener(this));
        builder.create().show();
    }

    @Override
    public void onDialogConfirmed(DialogFragment dialogFragment) {
        try {
            // Both names go through DatabaseUtils.sqlEscapeString, which quotes them as SQL string
            // literals, so a quote typed in the field stays part of the name. Only rows whose name
            // equals the old name are renamed.
            if (!editingCategory.equals("")) {
                EditText editText = (EditText) dialogFragment.getDialog().findViewById(R.id.field1);
                dbHelper.executeSql("update categ set name=" + DatabaseUtils.sqlEscapeString(editText.getText().toString()) + " where name=" + DatabaseUtils.sqlEscapeString(editingCategory));
            }
            // Cleared and reloaded even when no update ran. Any exception, including one from the
            // update, is only logged and leaves the list as it was.
            editingCategory = "";
            reloadItems();
        } catch (Exception e) {
            Log.d("cat_update_error=", e.getMessage());
        }
    }

    public void reloadItems() {

        String f_date_val = "";
        String t_date_val = "";

        // An empty date field becomes "%", and a blank item id below is treated the same way. So
        // with nothing entered, the call is getItemMovement("1", "%", "%", "%") when r1 is
        // checked.
        if (fromDateView.getText().toString().isEmpty()) {
            f_date_val = "%";
        } else {
            f_date_val = fromDateView.getText().toString();
        }
        if (toDateView.getText().toString().isEmpty()) {
            t_date_val = "%";
        } else {
            t_date_val = toDateView.getText().toString();
        }

        String repType = "1";
        // Only r1 gives type "1"; any other checked button, or none at all, gives "2".
        // getUnitSuffix uses the same rule.
        if (repTypeGroup.getCheckedRadioButtonId() != R.id.r1) {
            repType = "2";

        }

        String itemFilter = "";

        if(!itemId.equals("")) {  itemFilter = itemId; }
        else {  itemFilter = "%";  }
        loadItems(dbHelper.getItemMovement(repType,f_date_val,t_date_val,itemFilter));
    }

    public void loadItems(Cursor cursor) {

        // count is not used; the loop below runs until isAfterLast, so an empty cursor leaves
        // items11 empty and the list shows emptyResults.
        int count = cursor.getCount();

        items11.clear();

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            // The title joins f1 and f5, and appends " - " plus f2 only when f2 differs from f1.
            // For example, f1 "A", f5 "B", f2 "A" gives "A B", while f2 "C" gives "A B - C".
            items11.add(new CustomerRecord(cursor.getString(cursor.getColumnIndex("_id")),
                    cursor.getString(cursor.getColumnIndex("f1")).equals(cursor.getString(cursor.getColumnIndex("f2"))) ? cursor.getString(cursor.getColumnIndex("f1")) + " " + cursor.getString(cursor.getColumnIndex("f5")) : cursor.getString(cursor.getColumnIndex("f1")) + " " + cursor.getString(cursor.getColumnIndex("f5")) + " - " + cursor.getString(cursor.getColumnIndex("f2")),
                    dbHelper.formatQuantity(cursor.getString(cursor.getColumnIndex("f3")))+getUnitSuffix(),
                    dbHelper.formatQuantity(cursor.getString(cursor.getColumnIndex("f6")))+getUnitSuffix(),
                    cursor.getString(cursor.getColumnIndex("f4")),
                    "",
                    dbHelper.formatQuantity(cursor.getString(cursor.getColumnIndex("f7")))+getUnitSuffix(),
                    "",
                    cursor.getString(cursor.getColumnIndex("f8"))));

            cursor.moveToNext();
        }
        // The cursor belongs to this method once passed in and is closed here, so callers must not
        // use it afterwards.
        cursor.close();

        // A fresh adapter is made on every load, with its selected positions cleared, so no
        // multiple-choice selection carries over from the previous result.
        itemAdapter = new DataRowAdapter(Report8_item_movement.this, R.layout.data_det_row2, items11, 3);
        itemAdapter.selectedPositions.clear();
        itemAdapter.notifyDataSetChanged();
        listView.setAdapter(itemAdapter);
    }

    public void showItemDetails(String itemId, String itemName) {

    }

    public void loadItemIds()
    {

        Cursor items = dbHelper.getItemIds();
        // The array is sized from the cursor's row count before the loop fills it. An empty result
        // leaves a zero-length array, because moveToFirst returns false and the loop is skipped.
        itemIds = new String[items.getCount()];

        if (items.moveToFirst()) {
            int index = 0;
            do {
                String val = items.getString(items.getColumnIndex("_id"));
                itemIds[index] = val;
                index++;
            } while (items.moveToNext());
        }
        items.close();
    }


    public void initViews() {



        fromDateView = (TextView) findViewById(R.id.f_date);
        toDateView =  (TextView) findViewById(R.id.t_date);
        repTypeGroup = (RadioGroup)findViewById(R.id.radioGroup_rep_type);

        repTypeGroup.setOnCheckedChangeListener(new RepTypeChangeListener(this));

        final Calendar c = Calendar.getInstance();
        // year, month and day are taken from the device calendar here; onCreateDialog uses them as
        // the first date each picker shows.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        // Tapping either date field opens its picker through these listeners. The chosen date then
        // arrives through fromDateListener or toDateListener.
        fromDateView.setOnClickListener(new ReportMovementDialogClickListener(this));
        toDateView.setOnClickListener(new ToDateClickListener9(this));
    }


    public void configureRowLayout()
    {

        TextView f1 = (TextView) findViewById(R.id.f1);
        TextView f2 = (TextView) findViewById(R.id.f2);
        TextView f3 = (TextView) findViewById(R.id.f3);
        TextView f4 = (TextView) findViewById( R.id.f4);
        TextView f5 = (TextView) findViewById(R.id.f5);
        TextView f6 = (TextView) findViewById(R.id.f6);
        TextView f7 = (TextView) findViewById(R.id.f7);
        TextView f8 = (TextView) findViewById(R.id.f8);
        // Columns f4 and f8 are hidden in the header; the remaining columns get equal weights
        // below, so they split the row width evenly.
        f4.setVisibility(View.GONE);
        f8.setVisibility(View.GONE);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) f1.getLayoutParams();
        params.weight = 40;
        f1.setLayoutParams(params);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) f2.getLayoutParams();
        params2.weight = 40;
        f2.setLayoutParams(params2);

        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) f3.getLayoutParams();
        params3.weight = 40;
        f3.setLayoutParams(params3);

        LinearLayout.LayoutParams params5 = (LinearLayout.LayoutParams) f5.getLayoutParams();
        params5.weight = 40;
        f5.setLayoutParams(params5);


        LinearLayout.LayoutParams params6 = (LinearLayout.LayoutParams) f6.getLayoutParams();
        params6.weight = 40;
        f6.setLayoutParams(params6);

        LinearLayout.LayoutParams params7 = (LinearLayout.LayoutParams) f6.getLayoutParams();
        params7.weight = 40;
        f7.setLayoutParams(params7);

        // Header labels: f1 shows the item, f2 the in balance, f3 the net and f6 the out balance.
        // f5 and f7 stay blank.
        f1.setText(getString(R.string.item));
        f2.setText(getString(R.string.bal_in));
        f4.setText(null);
        f5.setText(null);
        f7.setText(null);
        f3.setText(getString(R.string.bal_net));
        f6.setText(R.string.bal_out);
        f8.setText(null);
    }

    public String getUnitSuffix
            ()
    {
        String isAdvReport = "1";
        // Type "2" (r1 not checked) gives a space plus the gm string, for example " gm" when that
        // is what the resource holds. Type "1" gives an empty suffix, so quantities are shown
        // bare.
        if (repTypeGroup.getCheckedRadioButtonId() != R.id.r1) {
            isAdvReport = "2";

        }
        String unit_suffix = "";
        if(isAdvReport.equals("2"))
        {
            unit_suffix = " "+getString(R.string.gm);
        }
        return unit_suffix;
    }

}
