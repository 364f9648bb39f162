/*
 * Shows the unit-to-item conversion rows for one item, or for all items, and lets the user add,
 * edit, delete, search and print them. loadItems asks DatabaseHelper.getUnitItems with the current
 * item filter, fills data with CustomerRecord rows and installs a fresh DataRowAdapter on the
 * multi-select ListView. The add and edit dialogs share one layout and take over the positive
 * button after show(). Edits and deletes use the checkedItems selection, which must be set before
 * they run. After deleting, the list is reloaded from the database. Printing hands off to
 * UnitItemSaveTask on a new thread.
 */
package info.zalmenia.inventory.old;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

import java.lang.reflect.Field;
import java.util.ArrayList;

import unnamed.AddItemPickerListener;
import unnamed.DatabaseHelper;
import unnamed.AppFont;
import unnamed.UnitAddClickListener;
import unnamed.AddPositiveListener;
import unnamed.AddNegativeListener;
import unnamed.ItemUnitInsertListener;
import unnamed.ConfirmHolder;
import unnamed.ConfirmYesListener5;
import unnamed.ConfirmNoListener3;
import unnamed.UnitItemClickListener;
import unnamed.AutoCompleteSelectListener;
import unnamed.EditUnitNameSelectListener;
import unnamed.SelectionModeListener;
import unnamed.EditItemPickerListener;
import unnamed.EditUnitPickerListener;
import unnamed.EditPositiveListener;
import unnamed.EditNegativeListener;
import unnamed.EditConfirmListener;
import unnamed.UnitItemSearchListener;
import unnamed.UiHandler2;
import unnamed.CustomerRecord;
import unnamed.UnitItemSaveTask;
import unnamed.DataRowAdapter;
import unnamed.AddItemSelectListener;
import unnamed.ItemSuggestionListener;

public class Unit_item_edit extends AppCompatActivity {

    public String[] monthNames = {"January", "February", "March", "April", "May", "June", "July", "August", "September",
            "October", "November", "December"};
    public int[] iconIds = {R.drawable.up, 1, R.drawable.down};
    public SQLiteDatabase db;
    public Toolbar toolbar = null;
    public String title = "";
    public Handler uiHandler = new UiHandler2(this);
    public DatabaseHelper helper;
    /**
     * Maps list positions to checked state; editSelected and deleteSelected read it, and nothing
     * in this class fills it, so it must be assigned before either runs.
     */
    public SparseBooleanArray checkedItems;
    public DataRowAdapter adapter;
    public String TAG = Unit_item_edit.class.getSimpleName();
    /**
     * Filter passed to getUnitItems; stays "%" unless the launching intent carries an "item_name"
     * extra, and also prefills the add dialog.
     */
    public String item = "%";
    public AutoCompleteTextView bill_item = null;
    public EditText nameEdit = null;
    public EditText valueEdit = null;
    public TextView itemLabel = null;
    public ImageView classImage = null;
    public TextView unitLabel = null;
    public ListView listView = null;
    /**
     * Rows behind the list adapter; loadItems clears and refills it on every reload.
     */
    public ArrayList<CustomerRecord> data = new ArrayList<CustomerRecord>();

    public static boolean isConfirmed(Unit_item_edit activity) {
        return activity.isConfirmed;
    }

    /**
     * Returns the value it stored, so a caller can set and test the flag in one expression.
     */
    public static boolean setConfirmed(Unit_item_edit activity, boolean confirmed) {
        activity.isConfirmed = confirmed;
        return confirmed;
    }

    /**
     * Takes a View so it fits the signature Android needs for a click handler named in a layout's
     * onClick attribute.
     */
    public void amount_add_btn(View v) {
        showAddDialog();
    }

    public boolean isConfirmed;

    /**
     * Builds the add dialog: both fields get suggestion lists from the helper, the plus images
     * open pickers bound to those same adapters and fields, and the OK button's click handling is
     * replaced once the dialog is shown.
     */
    public void showAddDialog() {
        try {
            AutoCompleteTextView b_item, b_unit;
            EditText b_val;
            TextView base_unit;
            ImageView img_add_unit, img_add_item;

            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final View registerDialog = getLayoutInflater().inflate(R.layout.dialog_unit_item, null);
            builder.setView(registerDialog);
            b_item = (AutoCompleteTextView) registerDialog.findViewById(R.id.item_name);
            b_unit = (AutoCompleteTextView) registerDialog.findViewById(R.id.unit_name);
            b_val = (EditText) registerDialog.findViewById(R.id.unit_val);

            base_unit = (TextView) registerDialog.findViewById(R.id.base_unit);
            img_add_unit = (ImageView) registerDialog.findViewById(R.id.img_class_unit);
            img_add_item = (ImageView) registerDialog.findViewById(R.id.img_class_item);

            helper.setupInput(this, b_item);
            helper.setupInput(this, b_unit);

            // "%" means no item was given, so the user has to pick one first
            if (item.equals("%")) {
                b_item.requestFocus();
            } else {
                b_item.setText(item);
                // The base unit label follows the preset item so the user sees which unit the
                // value is measured against.
                base_unit.setText(helper.getBaseUnit(b_item.getText().toString()));
                b_unit.requestFocus();
            }

            ArrayAdapter itemAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, helper.getItemNames());

            // A threshold of 1 shows suggestions after the first typed character.
            b_item.setThreshold(1);
            b_item.setAdapter(itemAdapter);
            b_item.setOnItemClickListener(
                    new AddItemSelectListener(this, b_item, base_unit, b_unit));

            ArrayAdapter aUnit = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, helper.getUnitNames());

            b_unit.setThreshold(1);
            b_unit.setAdapter(aUnit);
            b_unit.setOnItemClickListener(
                    new ItemSuggestionListener(this, b_unit, base_unit, b_item, b_val));
            img_add_item.setOnClickListener(
                    new AddItemPickerListener(this, itemAdapter, b_item, b_unit, base_unit));
            img_add_unit.setOnClickListener(
                    new UnitAddClickListener(this, aUnit, b_unit, b_val, base_unit));

            // This listener only acts until 165 swaps the button's click listener, which bypasses
            // the builder's automatic dismiss.
            builder.setPositiveButton(getString(R.string.resourceID_OK), new AddPositiveListener(this));

            builder.setNegativeButton(getString(R.string.resourceID_Cancel), new AddNegativeListener(this));

            final AlertDialog dialog = builder.create();
            dialog.setTitle(getString(R.string.add_unit_item));

            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.show();
            // AlertDialog creates its buttons during show(), so getButton must come after show()
            // or it returns null.
            Button btn = dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE);

            // With its own listener on the button, the dialog stays open unless
            // ItemUnitInsertListener, which is handed the dialog, closes it.
            btn.setOnClickListener(
                    new ItemUnitInsertListener(
                            this,
                            b_item,
                            b_unit,
                            b_val, dialog));

        } catch (Exception e) {
        }

    }

    /**
     * Runs UnitItemSaveTask on a new background thread; onOptionsItemSelected stores title first
     * so the task can read it.
     */
    public void printList() {
        Thread printThread = new Thread(
                new UnitItemSaveTask(this));
        printThread.start();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unit_item_list);
        enableHomeButton();

        try {
            TextView item_name;
            TextView unit_name;
            TextView unit_val;
            TextView base_unit;

            item_name = (TextView) findViewById(R.id.item_name);
            unit_name = (TextView) findViewById(R.id.unit_name);
            unit_val = (TextView) findViewById(R.id.unit_val);
            base_unit = (TextView) findViewById(R.id.base_unit);

            AppFont.instance.applyTo(this, item_name);
            AppFont.instance.applyTo(this, unit_name);
            AppFont.instance.applyTo(this, unit_val);
            AppFont.instance.applyTo(this, base_unit);

            // Pretend there is no hardware menu key so the overflow menu is always shown
            ViewConfiguration config = ViewConfiguration.get(this);
            // getDeclaredField throws NoSuchFieldException instead of returning null, so a missing
            // field lands in the catch below; the fonts were already applied by then and stay
            // applied.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception ex) {
            // Ignore
        }

        // listView must be set before loadItems, because refreshAdapter installs the adapter on
        // it.
        listView = (ListView) findViewById(R.id.list_data);
        TextView emptyView = (TextView) findViewById(R.id.emptyResults);
        listView.setEmptyView(emptyView);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        helper = new DatabaseHelper(db, this);

        try {
            // When the extra is present, the list narrows to that one item; otherwise "%" stays in
            // place.
            if (getIntent().getStringExtra("item_name") != null)
                item = getIntent().getStringExtra("item_name");

        } catch (Exception e) {
        }

        // Runs after helper is created, which loadItems needs for its query.
        loadItems();

        // Modal multiple choice starts a contextual action mode when rows are checked, with
        // SelectionModeListener handling that mode.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(new SelectionModeListener(this));

    }


    /**
     * On an empty cursor, moveToFirst fails and isAfterLast is true, so the loop is skipped and
     * the list shows its empty view. Each row fills the first five record fields from the cursor
     * and leaves the last four empty. The total is reset to 0 on every reload.
     */
    public void loadItems() {
        Cursor cs = helper.getUnitItems(item);
        int size = cs.getCount();
        total = 0;
        data.clear();

        cs.moveToFirst();
        while (!cs.isAfterLast()) {
            data.add(new CustomerRecord(
                    cs.getString(cs.getColumnIndex("_id")),
                    cs.getString(cs.getColumnIndex("item_name")),
                    cs.getString(cs.getColumnIndex("unit_name")),
                    cs.getString(cs.getColumnIndex("u_val")),
                    cs.getString(cs.getColumnIndex("base_unit")),
                    "",
                    "",
                    "",
                    ""));

            cs.moveToNext();
        }
        cs.close();

        refreshAdapter();
    }

    /**
     * A new adapter is built on every refresh, so no filter or selection state from an earlier
     * adapter carries over.
     */
    public void refreshAdapter() {

        adapter = new DataRowAdapter(this, R.layout.unit_item_, data, 4, false, 1);

        adapter.selectedPositions.clear();
        adapter.notifyDataSetChanged();

        listView.setAdapter(adapter);
    }

    /**
     * Reuses the add layout but hides the item field so only unit and value can change; bill_ is
     * the row id that editSelected passes on to EditConfirmListener.
     */
    public void showEditDialog(
            String bill_,
            String item_,
            String unit_,
            String val_) {

        try {
            AutoCompleteTextView b_item, b_unit;
            EditText b_val;
            TextView base_unit;
            ImageView img_add_unit, img_add_item;

            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final View registerDialog = getLayoutInflater().inflate(R.layout.dialog_unit_item, null);
            builder.setView(registerDialog);
            b_item = (AutoCompleteTextView) registerDialog.findViewById(R.id.item_name);
            b_unit = (AutoCompleteTextView) registerDialog.findViewById(R.id.unit_name);
            b_val = (EditText) registerDialog.findViewById(R.id.unit_val);

            base_unit = (TextView) registerDialog.findViewById(R.id.base_unit);
            img_add_unit = (ImageView) registerDialog.findViewById(R.id.img_class_unit);
            img_add_item = (ImageView) registerDialog.findViewById(R.id.img_class_item);

            helper.setupInput(this, b_item);
            helper.setupInput(this, b_unit);

            ArrayAdapter itemAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, helper.getItemNames());

            b_item.setThreshold(1);
            b_item.setAdapter(itemAdapter);
            b_item.setOnItemClickListener(
                    new AutoCompleteSelectListener(this, b_item, b_unit));

            ArrayAdapter aUnit = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, helper.getUnitNames());

            b_unit.setThreshold(1);
            b_unit.setAdapter(aUnit);
            b_unit.setOnItemClickListener(
                    new EditUnitNameSelectListener(this, b_unit, b_val));

            img_add_item.setOnClickListener(
                    new EditItemPickerListener(this, itemAdapter, b_item, b_unit, base_unit));
            img_add_unit.setOnClickListener(
                    new EditUnitPickerListener(this, aUnit, b_unit, b_val, base_unit));

            // The item text is set even though the field is hidden, because the base unit lookup
            // below and EditConfirmListener both read it.
            b_item.setText(item_);

            base_unit.setText(helper.getBaseUnit(b_item.getText().toString()));

            b_unit.setText(unit_);
            b_val.setText(val_);

            b_item.setVisibility(View.GONE);
            img_add_item.setVisibility(View.GONE);

            b_val.requestFocus();
            // Selecting the whole value lets the first keystroke replace it.
            b_val.selectAll();

            builder.setPositiveButton(getString(R.string.resourceID_OK), new EditPositiveListener(this));

            builder.setNegativeButton(getString(R.string.resourceID_Cancel), new EditNegativeListener(this));

            final AlertDialog dialog = builder.create();
            dialog.setTitle(getString(R.string.change_unit_item));

            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.show();
            Button btn = dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE);

            btn.setOnClickListener(
                    new EditConfirmListener(
                            this,
                            b_item,
                            b_unit,
                            b_val,
                            bill_,
                            dialog));

        } catch (Exception e) {
        }
    }


    /**
     * Checked entries are keyed by list position, so keyAt(i) selects the adapter record whose id,
     * F1, F2 and unit value fill the dialog.
     */
    public void editSelected() {
        // Only the last entry of the selection is edited
        int i = checkedItems.size() - 1;
        if (checkedItems.valueAt(i)) {
            CustomerRecord c = adapter.getItem(checkedItems.keyAt(i));

            showEditDialog(
                    c.getId(),
                    c.getF1(),
                    c.getF2(),
                    c.getUnitValue());
        }
    }

    /**
     * Walking from the highest index down removes later positions first. For example, with
     * positions 1 and 3 checked, removing 3 leaves position 1 still pointing at the same record.
     */
    public void deleteSelected() {
        for (int i = checkedItems.size() - 1; i >= 0; i--) {
            if (checkedItems.valueAt(i)) {
                CustomerRecord c = adapter.getItem(checkedItems.keyAt(i));

                adapter.remove(c);

                // The row is deleted only when no bill_transactions row uses its item_id and
                // unit_id. A row that is kept disappears from the adapter now but comes back with
                // the reload below.
                String Q = "delete from unit_item where id=" + c.getId() + " and not exists (select * from bill_transactions where  item_id=unit_item.item_id and unit_id=unit_item.unit_id) ";
                helper.execSql(Q);

            }
        }

        // Flags the main pager screen that unit data changed, then rebuilds the list from the
        // database.
        FragmentStatePagerSupport_Main.needsRefresh = true;
        loadItems();

    }


    /**
     * Android's Filter runs asynchronously, so the list updates after this call returns.
     */
    public void filterItems(String filter) {
        adapter.getFilter().filter(filter);
    }

    public String query = "";
    public double total = 0;
    public int rowCount = 0;
    public int mode = 0;
    public TextView statusLabel = null;
    public TextView headerLabel = null;
    public TextView footerLabel = null;
    public Button actionButton = null;
    public LinearLayout contentLayout = null;
    public ImageButton addButton = null;

    /**
     * Click handler that reloads the list from the database.
     */
    public void no_result_btn(View view) {
        loadItems();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main3, menu);

        // Binds the search view to this activity's searchable configuration; typed queries go to
        // UnitItemSearchListener.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        SearchView searchView =
                (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));

        searchView.setOnQueryTextListener(
                new UnitItemSearchListener(this));

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.print:
                // Stores the visible title before the print thread starts, so the task sees it.
                title = getTitle().toString();
                printList();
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

    /**
     * Reloads when the activity comes back from being stopped, so changes made elsewhere appear.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        loadItems();
    }


    /**
     * Shows the given adapter in a plain dialog. The parameters item and listView hide the fields
     * of the same name, so the click listener gets the caller's fields and this dialog, not the
     * activity's list.
     */
    public void showPickerDialog(ArrayAdapter<String> Adapter, AutoCompleteTextView item, TextView unit, TextView base) {
        final ListView listView;
        final Dialog Dialog;
        Dialog = new Dialog(this);
        LinearLayout layout = new LinearLayout(this);
        listView = new ListView(this);

        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        // Stacking from the bottom with normal transcript mode opens the list scrolled to its last
        // entries.
        listView.setStackFromBottom(true);
        listView.setAdapter(Adapter);

        listView.setOnItemClickListener(new UnitItemClickListener(this, item, unit, base, Dialog));
        layout.setFocusable(true);
        listView.setBackgroundColor(Color.parseColor("#FFFFFF"));

        layout.addView(listView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        Dialog.setContentView(layout);
        Dialog.show();
    }

    /**
     * Uses the framework AlertDialog with the given context. Both button listeners share one
     * ConfirmHolder, and the result is whatever the isConfirmed field holds when the nested loop
     * ends. Because it calls Looper.loop, it must run on a thread that has a Looper.
     */
    public boolean confirmDialog(String title, String message, Context ctx) {

        final ConfirmHolder state = new ConfirmHolder(this);

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ctx);

        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton(getString(R.string.confirm_yes), new ConfirmYesListener5(this, state)
        );
        builder.setNegativeButton(getString(R.string.confirm_no), new ConfirmNoListener3(this, state)
        );

        builder.show();

        // Block in a nested message loop until it is ended by a RuntimeException
        try {
            // Any RuntimeException ends the wait, not only one raised by the button listeners.
            Looper.loop();
        } catch (RuntimeException e) {
        }

        return isConfirmed;
    }

    /**
     * Enable the "Up" button for more navigation options.
     */
    public final void enableHomeButton() {
        // getSupportActionBar returns null when the theme provides no action bar, hence the check.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
