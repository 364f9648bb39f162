/*
 * Activity that lists the records of one table, chosen by the "action_type" intent extra (1 items,
 * 2 branches, 3 suppliers, 4 customers), and lets the user add, edit, delete and search them.
 * onCreate sets actionType, tableName and the dialog labels, creates the DatabaseHelper and calls
 * loadData. loadData refills the shared rows list from a cursor and rebuilds the
 * SelectableRowAdapter over it. The add and edit dialogs pass their views and this activity to
 * separate listener classes. deleteSelected and editSelected act on the checkedItems positions,
 * which must be assigned before either runs.
 */
package info.zalmenia.inventory.old;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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

import unnamed.ConfirmHandler;
import unnamed.InsertItemTypeListener;
import unnamed.BranchListConfirmListener;
import unnamed.BranchListDialogListener;
import unnamed.AddBranchCancelListener;
import unnamed.AddCustomerListener;
import unnamed.EditBranchOkListener;
import unnamed.EditBranchCancelListener;
import unnamed.EditBranchSaveListener;
import unnamed.EditItemGroupClickListener;
import unnamed.ConfirmDialogHost;
import unnamed.ShowDropDownTouchListener;
import unnamed.EditItemGroupPickerListener;
import unnamed.BranchEditDialogListener;
import unnamed.ActivityDialogClickListener;
import unnamed.EditItemSaveListener;
import unnamed.SearchQueryListener;
import unnamed.BranchItemClickListener;
import unnamed.BranchItemClickListener2;
import unnamed.DatabaseHelper;
import unnamed.DropdownTouchListener5;
import unnamed.AddItemGroupPickerListener;
import unnamed.BranchListDialogListener2;
import unnamed.BranchListClickListener;
import unnamed.AppFont;
import unnamed.AddItemClickListener3;
import unnamed.Account2;
import unnamed.SelectableRowAdapter;

public class BranchList_edit extends AppCompatActivity {
    public String TAG = BranchList_edit.class.getSimpleName();

    public double total = 0;

    public int lastFrom = 0, lastTo=0;
    public AutoCompleteTextView itemInput = null;
    public EditText qtyInput = null, priceInput = null;
    public TextView titleView = null;
    public ImageView classImage = null;
    public TextView nameView = null, phoneView = null, addressView = null, amountView = null;
    public Button addButton = null;
    public ListView listView = null;
    public LinearLayout layout = null;
    public SelectableRowAdapter adapter;
    /**
     * Shared with every adapter refreshAdapter creates, so clearing or filling it in loadData
     * changes what the next adapter shows.
     */
    public ArrayList<Account2> rows = new ArrayList<Account2>();
    public ImageButton menuButton = null;
    public String[] months = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    public int[] icons = {R.drawable.up, 1, R.drawable.down};
    public Toolbar toolbar = null;
    /**
     * Maps list positions to their checked state; it is read but not assigned in this class, so it
     * must be set before deleteSelected or editSelected is called.
     */
    public SparseBooleanArray checkedItems;

    /**
     * Stays -1 until onCreate reads the extra; 1 selects the item dialogs and loader, and every
     * other value selects the branch/contact ones.
     */
    public int actionType = -1;
    /**
     * Result holder for confirmAction; the static accessors let outside listener classes read and
     * write it.
     */
    public boolean confirmed;
    public SQLiteDatabase database;
    public DatabaseHelper dbHelper;
    public String label = "", tableName = "", addTitle = "", changeTitle = "", placeholder = "";

    public static boolean isConfirmed(BranchList_edit x){
        return x.confirmed;
    }

    public static boolean setConfirmed(BranchList_edit x, boolean b){
        return x.confirmed = b;
    }

    public void deleteSelected() {

        // SparseBooleanArray keys are in ascending position order, so walking the indexes
        // backwards removes the highest positions first; a removal then cannot shift the position
        // of a row still waiting to be removed.
        for (int i = checkedItems.size() - 1; i >= 0; i--) {
            if (checkedItems.valueAt(i)) {

                Account2 x = adapter.getItem(checkedItems.keyAt(i));
                adapter.remove(x);

                // For suppliers, the delete targets the customers table. The "id<>0" clause keeps
                // a row whose id is 0 from being deleted.
                dbHelper.executeUpdate("delete from " + (tableName.equals("suppliers")?"customers":tableName) + " where id=" + x.getId() +
                        " and id<>0 " +
                        " ");
            }
        }
        // Reloads from the database so the list matches what the deletes left, replacing the
        // adapter that was edited in place.
        loadData();
    }

    public void showPicker(final ArrayAdapter<String> p, final AutoCompleteTextView f) {

        final Dialog d = new Dialog(this);
        LinearLayout ll = new LinearLayout(this);
        ListView lv = new ListView(this);
        lv.setAdapter(p);
        // The click listener receives both the target field and the dialog, so a selection can
        // fill the field and close the picker.
        lv.setOnItemClickListener(new BranchItemClickListener(this, f, d));
        ll.setFocusable(true);
        lv.setBackgroundColor(Color.parseColor("#FFFFFF"));
        ll.addView(lv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        d.setContentView(ll);
        d.setTitle(getString(R.string.pref_item_type));
        d.show();
    }


    public void filterList(String item) {
        // A search can arrive before loadData has built an adapter; in that case it is ignored.
        if (adapter != null) {
            adapter.getFilter().filter(item);
        }
    }

    public void showBranchDialog(String edit_title, String edit_old, String desc) {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View v = getLayoutInflater().inflate(R.layout.dialog_info2, null);
            builder.setView(v);
            AutoCompleteTextView newItem = (AutoCompleteTextView) v.findViewById(R.id.info_name);
            EditText newQty = (EditText) v.findViewById(R.id.info_phone);
            EditText newPrice = (EditText) v.findViewById(R.id.info_address);
            newItem.setHint(label);
            dbHelper.applyStyle(BranchList_edit.this, newItem);
            dbHelper.applyStyle(BranchList_edit.this, newQty);
            dbHelper.applyStyle(BranchList_edit.this, newPrice);
            // The edit dialog shares the add dialog's layout but is filled with the row's current
            // name, phone and address.
            newItem.setText(edit_title);
            newQty.setText(edit_old);
            newPrice.setText(desc);
            newItem.requestFocus();
            newItem.selectAll();
            showKeyboard();

            builder.setPositiveButton(getString(R.string.resourceID_OK), new EditBranchOkListener(this));

            builder.setNegativeButton(getString(R.string.resourceID_Cancel), new EditBranchCancelListener(this));

            final AlertDialog dlg = builder.create();

            dlg.setTitle(changeTitle);

            dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dlg.show();
            // getButton only returns the button after show(). The click listener replaces the
            // dialog's default one, which would dismiss on any press, so the save listener,
            // holding dlg, decides whether to close it.
            dlg.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setOnClickListener(new EditBranchSaveListener(this, newItem, newQty, newPrice, edit_title, dlg));


        } catch (Exception x) {

        }
    }

    public boolean confirmAction(String title, String text, Context context) {

        android.app.AlertDialog.Builder dialog;
        // The same handler is given to both button listeners, so either button can record the
        // answer.
        ConfirmHandler listener = new ConfirmHandler(this);
        dialog = new android.app.AlertDialog.Builder(context);
        dialog.setTitle(title);
        dialog.setMessage(text);

        dialog.setPositiveButton(getString(R.string.confirm_yes), new InsertItemTypeListener(this, listener));
        dialog.setNegativeButton(getString(R.string.confirm_no), new BranchListConfirmListener(this, listener));
        dialog.show();

        // Blocks until one of the buttons ends the loop
        try {
            // Nests a message loop on the calling thread, so this method returns only after the
            // loop exits; a RuntimeException leaving the loop is swallowed, and the method returns
            // whatever confirmed then holds.
            Looper.loop();
        } catch (RuntimeException e) {
        }

        return confirmed;
    }


    /**
     * The View parameter lets this method serve as a click handler. Items (actionType 1) get the
     * item dialog; every other type gets the branch/contact dialog.
     */
    public void amount_add_btn(View v) {

        if (actionType == 1)
            showAddItemDialog();
        else
            showAddBranchDialog();

    }

    public void editSelected() {

        // Only the last entry, the highest checked position, is edited; if that entry is false
        // nothing opens, and at least one entry must exist.
        final int i = checkedItems.size() - 1;
        if (checkedItems.valueAt(i)) {

            Account2 x = adapter.getItem(checkedItems.keyAt(i));

            // The row's phone and address fields feed the item dialog's quantity and group, or the
            // contact dialog's phone and address.
            if (actionType == 1)
                showItemEditDialog(x.getName(), x.getPhone(), x.getAddress());
            else
                showBranchDialog(x.getName(), x.getPhone(), x.getAddress());
        }
    }

    public void showItemEditDialog(String edit_title, String edit_old, String desc) {
        try {

                        android.app.AlertDialog.Builder builder;
            builder = new android.app.AlertDialog.Builder(this);
            View v = getLayoutInflater().inflate(R.layout.dialog_item3, null);
            builder.setView(v);
            EditText newItem = (EditText) v.findViewById(R.id.info_name);
            EditText newQty = (EditText) v.findViewById(R.id.info_qty);
            ImageView img_class = (ImageView) v.findViewById(R.id.img_class);
            AutoCompleteTextView cus_group = (AutoCompleteTextView) v.findViewById(R.id.cus_group);
            newItem.setText(edit_title);
            newQty.setText(edit_old);
            cus_group.setText(desc);
            newItem.requestFocus();
            newItem.selectAll();
            showKeyboard();

            final ArrayAdapter<String> p = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_dropdown_item, dbHelper.getItemTypes());
            // A threshold of 1 makes suggestions from the item-type list appear after a single
            // typed character.
            cus_group.setThreshold(1);
            cus_group.setAdapter(p);

            cus_group.setOnItemClickListener(new EditItemGroupClickListener(this, cus_group));
            cus_group.setOnTouchListener(new ShowDropDownTouchListener(this, cus_group));
            img_class.setOnClickListener(new EditItemGroupPickerListener(this, p, cus_group));

            builder.setPositiveButton(getString(R.string.resourceID_OK), new BranchEditDialogListener(this));

            builder.setNegativeButton(getString(R.string.resourceID_Cancel), new ActivityDialogClickListener(this));
            final android.app.AlertDialog dlg = builder.create();
            dlg.show();
            // As in the branch dialog, the positive button's listener is replaced after show(), so
            // the save listener controls dismissal.
            dlg.getButton(android.app.AlertDialog.BUTTON_POSITIVE)
                    .setOnClickListener(new EditItemSaveListener(this, newItem, cus_group, newQty, dlg, edit_title));


        } catch (Exception x) {
            // Failures are logged with only the exception's message; no dialog is shown.
            Log.d("update_item2_error=", x.getMessage());
        }
    }


    public void refreshAdapter() {
        // A fresh adapter over the same rows list; its selection set is cleared before the list
        // gets it, so no earlier choice survives a reload.
        adapter = new SelectableRowAdapter(BranchList_edit.this, R.layout.customer_row_edit2, rows);
        adapter.selected.clear();
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);
    }
    public void no_result_btn(View v) {
        loadData();
    }
    public void loadData() {
        Cursor crs = null;
        // prepare and execute query
        if (actionType == 1)
            crs = dbHelper.getItemsCursor(tableName);
        else
            crs = dbHelper.getRecordsCursor(tableName);


        int count = crs.getCount();
        Log.d("recCount=", tableName + ":" + count);
        total = 0;
        rows.clear();
        // On an empty cursor isAfterLast is already true, so the loop is skipped, rows stays empty
        // and the empty view is shown.
        crs.moveToFirst();

        while (!crs.isAfterLast()) {

            // Each row becomes an Account2 from id, name, phone and address, with the numeric
            // fields zero and phone passed a second time as the last argument.
            rows.add(new Account2(crs.getString(crs.getColumnIndex("_id"))
                    , crs.getString(crs.getColumnIndex("name"))
                    , crs.getString(crs.getColumnIndex("phone")), 0d, 0, 0,
                    crs.getString(crs.getColumnIndex("address")),
                    crs.getString(crs.getColumnIndex("phone")))
            );

            crs.moveToNext();
        }
        // The cursor is closed before the adapter is rebuilt; rows already holds copied strings.
        crs.close();

        // show items
        refreshAdapter();
    }


    public void showAddBranchDialog() {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View v = getLayoutInflater().inflate(R.layout.dialog_info2, null);
            builder.setView(v);
            AutoCompleteTextView newItem = (AutoCompleteTextView) v.findViewById(R.id.info_name);
            EditText newQty = (EditText) v.findViewById(R.id.info_phone);
            EditText newPrice = (EditText) v.findViewById(R.id.info_address);
            newItem.setHint(label);

            dbHelper.applyStyle(BranchList_edit.this, newItem);
            dbHelper.applyStyle(BranchList_edit.this, newQty);
            dbHelper.applyStyle(BranchList_edit.this, newPrice);

            newItem.requestFocus();
            showKeyboard();

            builder.setPositiveButton(getString(R.string.resourceID_OK), new BranchListDialogListener(this));

            builder.setNegativeButton(getString(R.string.resourceID_Cancel), new AddBranchCancelListener(this));
            final AlertDialog dlg = builder.create();
            dlg.setTitle(addTitle);
            dlg.show();
            // The positive button's listener is replaced after show() so AddCustomerListener,
            // holding dlg, decides when the dialog closes.
            dlg.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setOnClickListener(new AddCustomerListener(this, newItem, newQty, newPrice, dlg));


        } catch (Exception x) {

        }
    }


    public void showAddItemDialog() {
        try {

                        android.app.AlertDialog.Builder builder;
            builder = new android.app.AlertDialog.Builder(this);
            View v = getLayoutInflater().inflate(R.layout.dialog_item3, null);
            builder.setView(v);
            EditText newItem = (EditText) v.findViewById(R.id.info_name);
            EditText newQty = (EditText) v.findViewById(R.id.info_qty);
            ImageView img_class = (ImageView) v.findViewById(R.id.img_class);
            AutoCompleteTextView cus_group = (AutoCompleteTextView) v.findViewById(R.id.cus_group);
            newItem.requestFocus();
            showKeyboard();

            final ArrayAdapter<String> p = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_dropdown_item, dbHelper.getItemTypes());
            cus_group.setThreshold(1);
            cus_group.setAdapter(p);

            cus_group.setOnItemClickListener(new BranchItemClickListener2(this, cus_group));
            cus_group.setOnTouchListener(new DropdownTouchListener5(this, cus_group));
            img_class.setOnClickListener(new AddItemGroupPickerListener(this, p, cus_group));


            builder.setPositiveButton(getString(R.string.resourceID_OK), new BranchListDialogListener2(this));

            builder.setNegativeButton(getString(R.string.resourceID_Cancel), new BranchListClickListener(this));
            final android.app.AlertDialog dlg = builder.create();
            dlg.show();
            // The item-add listener receives the name, group and quantity fields plus the dialog,
            // and decides when to close it.
            dlg.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setOnClickListener(new AddItemClickListener3(this, newItem, cus_group, newQty, dlg));


        } catch (Exception x) {
            Log.d("add_item2_error=", x.getMessage());
        }
    }

    public final void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);
    }

    public final void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state, and SHOW_FORCED keeps it up until it
        // is hidden explicitly.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_list2);

        setupActionBar();

        try {

            TextView Isync_item_title = (TextView) findViewById(R.id.info_name);
            TextView Isync_item_qty = (TextView) findViewById(R.id.info_phone);
            TextView Isync_item_amount = (TextView) findViewById(R.id.info_address);


            // When the extra is below -1, the whole block is skipped and actionType, label and
            // tableName keep their defaults.
            int x = getIntent().getIntExtra("action_type", -1);

            if (x >= -1) {
                actionType = getIntent().getIntExtra("action_type", 2);
                // All four types share this title.
                setTitle(getString(R.string.branches));
                if (actionType == 2) {
                    label = getString(R.string.branch_name);
                    tableName = "branches";
                    addTitle = getString(R.string.add_branch);
                    changeTitle = getString(R.string.change_branch);
                    // Only the branch type sets this static flag, which another screen reads.
                    FragmentStatePagerSupport_Main.needsRefresh = true;
                    AppFont.Styler.applyStyle(BranchList_edit.this,  Isync_item_title);
                    AppFont.Styler.applyStyle(BranchList_edit.this,  Isync_item_qty);
                    AppFont.Styler.applyStyle(BranchList_edit.this,  Isync_item_amount);


                }

                if (actionType == 3) {
                    label = getString(R.string.supp);
                    tableName = "suppliers";
                    addTitle = getString(R.string.add_suuplier);
                    changeTitle = getString(R.string.change_supplier);
                }

                if (actionType == 4) {
                    label = getString(R.string.cus);
                    tableName = "customers";
                    addTitle = getString(R.string.add_customer);
                    changeTitle = getString(R.string.change_customer);
                }



                if (actionType == 1) {
                    label = getString(R.string.item);
                    tableName = "items";
                    addTitle = getString(R.string.add_item);
                    changeTitle = getString(R.string.change_item);
                    // For items, the header's second and third columns are relabelled as item type
                    // and quantity.
                    Isync_item_qty.setText(getString(R.string.item_type));
                    Isync_item_amount.setText(getString(R.string.o_qty));
                }

            }
            Isync_item_title.setText(label);

            // Force the overflow menu even on devices with a hardware menu key
            ViewConfiguration config = ViewConfiguration.get(this);
            // If the field is absent, getDeclaredField throws and the empty catch ends the block.
            // The lookup comes after the header setup, so that setup is already done.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");

            if (menuKeyField != null) {

                menuKeyField.setAccessible(true);

                // Clearing this flag on the configuration instance makes the system treat the
                // device as having no hardware menu key, so the toolbar overflow menu is shown.
                menuKeyField.setBoolean(config, false);
            }

        } catch (Exception e) {
        }

        // Get ListView object from xml
        listView = (ListView) findViewById(R.id.list_data);

        TextView emptyView = (TextView) findViewById(R.id.emptyResults);
        listView.setEmptyView(emptyView);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        // dbHelper must exist before loadData, which queries through it.
        this.dbHelper = new DatabaseHelper(database, this);
        // Asks SQLite to enforce foreign key constraints, so the deletes in deleteSelected are
        // subject to the tables' foreign key rules.
        this.dbHelper.executeSql("PRAGMA foreign_keys = ON");
        this.loadData();

        // Switched to modal multi-choice after the first load; ConfirmDialogHost receives the
        // selection-mode callbacks.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(new ConfirmDialogHost(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        // Clearing first keeps a repeated call from inflating duplicate search items.
        if (menu != null)
            menu.clear();

        getMenuInflater().inflate(R.menu.menu_search, menu);

        MenuItem searchItem = menu.findItem(R.id.search);

        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(this.getString(R.string.search_hint));


        // Query text events go to SearchQueryListener, which holds this activity.
        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        return true;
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
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads on every return to this activity, so changes made elsewhere while it was stopped
        // appear in the list.
        loadData();
    }
}
