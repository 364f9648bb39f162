/*
 * Hosts a grid of actions, a list of reports and per-row buttons backed by the DatabaseHelper, all
 * on the data_gridview layout. onCreate sets the title from the "action_text" extra, builds the
 * helper, and fills the grid through loadActions when an "action_id" extra is present. loadTitles
 * fills the list instead, and its clicks go to openReport, which launches a report activity. Row
 * buttons find their row as the grandparent of the clicked view and read its id, name or f5 text
 * before opening a confirmation or edit dialog. Renaming a category takes two steps: btn_cus_edit
 * records the old name in selectedCategory, and onDialogConfirmed uses it to update the categ
 * table, then clears it and reloads the list.
 */
package info.zalmenia.inventory.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import info.zalmenia.inventory.R;
import unnamed.ActionItem;
import unnamed.EndDateListener;
import unnamed.ActionItemClickListener;
import unnamed.StatusConfirmListener2;
import unnamed.StatusCancelListener4;
import unnamed.DeleteTransactionListener4;
import unnamed.ActionListDialogListener;
import unnamed.StartDateListener2;
import unnamed.DatabaseHelper;
import unnamed.CategoryEditDialog;
import unnamed.ActionAdapter;
import unnamed.CustomerRecord;
import unnamed.CustomerInfo;

public class Action_list extends Menu_AppCompatActivity implements AdapterView.OnItemClickListener, CategoryEditDialog.DialogListener {
    public int currentPage2 = 0;

    public ListView gridList = null;
    public Toolbar toolbar = null;

    public TextView headerTitle = null;
    public TextView headerSubtitle = null;

    public List<CustomerRecord> rows = new ArrayList<>();
    public TextView cell1, cell2, cell3, cell4, cell5, cell6, cell7;

    public ImageButton imageButton=null;

    public int mode = 0;
    public int  editPosition,menuPosition;

    public SQLiteDatabase database; // for accessing DB
    public DatabaseHelper dao;

    public String[] actionTitles;
    public TypedArray actionIcons;
    public List<ActionItem> actionItems;
    public ActionAdapter adapter3;
    public CharSequence defaultTitle;
    public CharSequence currentTitle;

    public ListView listView;
    public int listPosition;
    public String[] monthNamesFull = {"January","February","March","April","May","June","July","August","September","October","November","December"};
    public String[] monthNamesAlt = {"January","February","March","April","May","June","July","August","September","October","November","December"};


    // Groups
    public String groupId;
    public String groupName;
    public ArrayList<CustomerInfo> groupRecords = new ArrayList<>();
    public Bundle groupsState;
    public int[] iconIds = {R.drawable.up, 1, R.drawable.down};

    // Details
    public ArrayList<CustomerInfo> detailRecords = new ArrayList<>();
    public Bundle detailsState;
    public int currentPage;
    /**
     * Old name of the category being edited. btn_cus_edit sets it, and onDialogConfirmed reads it
     * and resets it to "", so a confirmation that arrives while it is empty skips the update.
     */
    public String selectedCategory = "";


    /**
     * Both date listeners are built at construction and receive this activity, so they can reach
     * its state when a DatePickerDialog reports a date.
     */
    public DatePickerDialog.OnDateSetListener startDateListener = new StartDateListener2(this);
    public DatePickerDialog.OnDateSetListener endDateListener = new EndDateListener(this);


    /**
     * Picks the title and icon resource arrays for pages 0, 1 and 3; any other pageId leaves
     * actionTitles and actionIcons as an earlier load left them. Each title is paired with the
     * icon at the same index, and getResourceId falls back to -1 when that entry is not a
     * resource.
     */
    public void loadActions(int pageId) {

        GridView gridview = (GridView) findViewById(R.id.gridview);
        if(pageId==0){
            actionTitles = getResources().getStringArray(R.array.action_0);
            actionIcons = getResources().obtainTypedArray(R.array.icons_0);

        }else if(pageId==1){
            actionTitles = getResources().getStringArray(R.array.action_1);
            actionIcons = getResources().obtainTypedArray(R.array.icons_1);

        }else if(pageId==3){
            actionTitles = getResources().getStringArray(R.array.action_3);
            actionIcons = getResources().obtainTypedArray(R.array.icons_3);
        }

        actionItems = new ArrayList<>();
        for (int i = 0; i < actionTitles.length; i++) {
            ActionItem imageItem = new ActionItem(actionTitles[i], actionIcons.getResourceId(i, -1));
            actionItems.add(imageItem);
        }

        // recycle the array
        actionIcons.recycle();

        // setting the adapter
        adapter3 = new ActionAdapter(getApplicationContext(), actionItems);

        gridview.setAdapter(adapter3);
        // The listener is given the page number, so a tap is handled against the same page whose
        // items are shown.
        gridview.setOnItemClickListener(new ActionItemClickListener(this, pageId));

    }

    /**
     * Runs when the CategoryEditDialog is confirmed. It reads the new name from the dialog's
     * field1 and renames the categ rows whose name equals selectedCategory. Both names pass
     * through sqlEscapeString, which quotes them as SQL literals, so O'Neil becomes 'O''Neil'. An
     * exception is logged and skips the reset and reload that follow.
     */
    @Override
    public void onDialogConfirmed(DialogFragment dialog2) {
        try {

            if (!(selectedCategory.equals(""))) {
                EditText field1 = (EditText) dialog2.getDialog().findViewById(R.id.field1);
                dao.execSql("update categ set name=" + DatabaseUtils.sqlEscapeString(field1.getText().toString()) + " where name=" + DatabaseUtils.sqlEscapeString(selectedCategory));
            }

            selectedCategory = "";
            loadTitles();

        } catch (Exception e) {
            Log.d("cat_update_error=", e.getMessage());
        }
    }

    public void btn_cus_edit(View view) {

        // The edit button sits two levels inside its row, so the row layout is its parent's
        // parent; page_name in that row holds the category name.
        LinearLayout layout2 = (LinearLayout) ((View) view.getParent()).getParent();
        TextView t10 = (TextView) layout2.findViewById(R.id.page_name);

        DialogFragment editNameDialog = CategoryEditDialog.newInstance(t10.getText().toString());
        // The name is stored before the dialog is shown so that onDialogConfirmed knows which
        // category to rename.
        selectedCategory=t10.getText().toString();
        editNameDialog.show(getFragmentManager(), "Category");

    }

    public void btn_cus_add(View view) {

    }

    public void btn_cus_save(View view) {
    }



    /**
     * Walks every row of the cursor and writes columns f1 to f7, through dao.formatValue, into
     * cell1 to cell7. Each row overwrites the previous one, so the cells end up showing the last
     * row. For an empty cursor isAfterLast is already true, the loop does not run and the cells
     * keep their text. The cursor is closed here, so callers must not use it afterwards.
     */
    public void bindRows(Cursor cursor) {
        int cnt = cursor.getCount();
        rows.clear();
        Log.d("Cursor_cnt=", String.valueOf(cnt));
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            cell1.setText(dao.formatValue(cursor.getString(cursor.getColumnIndex("f1"))));
            cell2.setText(dao.formatValue(cursor.getString(cursor.getColumnIndex("f2"))));
            cell3.setText(dao.formatValue(cursor.getString(cursor.getColumnIndex("f3"))));
            cell4.setText(dao.formatValue(cursor.getString(cursor.getColumnIndex("f4"))));
            cell5.setText(dao.formatValue(cursor.getString(cursor.getColumnIndex("f5"))));
            cell6.setText(dao.formatValue(cursor.getString(cursor.getColumnIndex("f6"))));
            cell7.setText(dao.formatValue(cursor.getString(cursor.getColumnIndex("f7"))));

            cursor.moveToNext();
        }
        cursor.close();

    }
    public void setLoading(boolean loading) {}

    // confirm deletion
    public void btn_item_remove(View view) {
        // Finds the row as the button's grandparent and reads its id view. The prompt shows that
        // id after a "#", and the id view itself goes to DeleteTransactionListener4 along with
        // this activity.
        LinearLayout layout2 = (LinearLayout) ((View) view.getParent()).getParent();
        TextView t11 = (TextView) layout2.findViewById(R.id.id);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(getString(R.string.delete_msg) + "#" + t11.getText() + "?");
        alertDialogBuilder.setPositiveButton(getString(R.string.confirm_yes), new DeleteTransactionListener4(this, t11));
        alertDialogBuilder.setNegativeButton(getString(R.string.confirm_no), new ActionListDialogListener(this));
        alertDialogBuilder.create().show();

    }



    public void btn_more(View view) {
        LinearLayout layout2 = (LinearLayout) ((View) view.getParent()).getParent();
        // The row's id and f5 texts are passed, in that order, as tr_id and amount to
        // showMoreDetails.
        TextView t1 = (TextView) layout2.findViewById(R.id.id);
        TextView t2 = (TextView) layout2.findViewById(R.id.f5);
        showMoreDetails(t1.getText().toString(), t2.getText().toString());
    }

// confirm category status
    public void btn_update_status(View view) {
        // The star's tag must hold a drawable id as decimal text, because it is parsed with
        // Integer.parseInt; a non-numeric tag throws NumberFormatException. When the tag equals
        // btn_star_big_off the prompt asks to enable, otherwise to disable, and both row views go
        // to StatusConfirmListener2.
        LinearLayout layout2 = (LinearLayout) ((View) view.getParent()).getParent();
        ImageView t9 = (ImageView) layout2.findViewById(R.id.page_enable);
        TextView t10 = (TextView) layout2.findViewById(R.id.page_name);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage((Integer.parseInt(t9.getTag().toString()) == android.R.drawable.btn_star_big_off ? getString(R.string.enable) : getString(R.string.disable)) + "#" + t10.getText() + "?");
        alertDialogBuilder.setPositiveButton(getString(R.string.confirm_yes), new StatusConfirmListener2(this, t10, t9));
        alertDialogBuilder.setNegativeButton(getString(R.string.confirm_no), new StatusCancelListener4(this));
        alertDialogBuilder.create().show();

    }


    /**
     * Saves the current activity title as both the default and current title, then fills
     * list_items from titles2 and icons2 the way loadActions fills the grid; it also reruns after
     * a category rename.
     */
    public void loadTitles() {

        defaultTitle = getTitle();
        currentTitle = defaultTitle;

        actionTitles = getResources().getStringArray(R.array.titles2);
        actionIcons = getResources().obtainTypedArray(R.array.icons2);

        listView = (ListView) findViewById(R.id.list_items);

        actionItems = new ArrayList<>();
        for (int i = 0; i < actionTitles.length; i++) {
            ActionItem imageItem = new ActionItem(actionTitles[i], actionIcons.getResourceId(i, -1));
            actionItems.add(imageItem);
        }

        actionIcons.recycle();
        adapter3 = new ActionAdapter(getApplicationContext(), actionItems);

        listView.setAdapter(adapter3);
        // Row taps on this list go to openReport with the tapped position, not to this activity's
        // own onItemClick.
        listView.setOnItemClickListener(new ActionClickListener());


    }

/**
 * Inner class, so each instance is tied to the enclosing Action_list and calls its openReport.
 */
class ActionClickListener implements AdapterView.OnItemClickListener {

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // open the report for the selected item
        openReport(position);

    }

}


    /**
     * Reads every row from queryGroupDetails into detailRecords as a CustomerInfo built from _id,
     * g_name, curr_name and cus_type. It then closes the cursor and puts the list into a new
     * detailsState Bundle under "dataGroups".
     */
    public void loadDetails() {

        // Load groups
        Cursor c = dao.queryGroupDetails();

        Log.d("recCount_Det=", "" + c.getCount());

        // clear record array
        detailRecords.clear();

        c.moveToFirst();
        while (!c.isAfterLast()) {
            CustomerInfo g = new CustomerInfo(c.getString(c.getColumnIndex("_id")), c.getString(c.getColumnIndex("g_name")), c.getString(c.getColumnIndex("curr_name")), c.getString(c.getColumnIndex("cus_type")));
            detailRecords.add(g);
            c.moveToNext();
        }

        c.close();

        // Save state
        detailsState = new Bundle();
        detailsState.putSerializable("dataGroups", detailRecords);

    }

    public void showMoreDetails(String tr_id, String amount) {
    }

    /**
     * Same steps as loadDetails, but from queryGroups into groupRecords and groupsState; the
     * "dataGroups" key is shared, but the Bundles are separate.
     */
    public void loadGroups() {

        // Load groups
        Cursor c = dao.queryGroups();

        Log.d("recCount_Det=", "" + c.getCount());

        // clear record array
        groupRecords.clear();

        c.moveToFirst();
        while (!c.isAfterLast()) {
            CustomerInfo g = new CustomerInfo(c.getString(c.getColumnIndex("_id")), c.getString(c.getColumnIndex("g_name")), c.getString(c.getColumnIndex("curr_name")), c.getString(c.getColumnIndex("cus_type")));
            groupRecords.add(g);
            c.moveToNext();
        }

        c.close();

        // Save state
        groupsState = new Bundle();
        groupsState.putSerializable("dataGroups", groupRecords);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_gridview);
        // get default title
        String pageTitle=getIntent().getStringExtra("action_text");

        if(pageTitle!=null) {
            setTitle(pageTitle);
        }


        // Db access
        dao = new DatabaseHelper(database, this);
        // -1 marks a missing "action_id" extra; when the extra exists, its value is read again and
        // passed to loadActions.
        int actionId=-1;
        actionId=getIntent().getIntExtra("action_id", actionId);

        if(actionId!=-1) {
            loadActions(getIntent().getIntExtra("action_id", 0));
        }


        // g_name is read only when g_id is present, so groupName stays null without it.
        if(getIntent().getStringExtra("g_id")!=null) {
            groupId = getIntent().getStringExtra("g_id");
            groupName = getIntent().getStringExtra("g_name");
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {
        // The back key is consumed here and routed to onBackPressed, so the needsRefresh check
        // applies to hardware back presses too.
        if (keyCode==KeyEvent.KEYCODE_BACK)  {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // FragmentStatePagerSupport_Main.needsRefresh is a static flag shared with that class.
        // When it is set, the default back handling runs; otherwise the activity is finished
        // directly.
        if (FragmentStatePagerSupport_Main.needsRefresh) {
            super.onBackPressed();
        } else {
            this.finish();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the home or up button in the action bar.
        if (item.getItemId() == android.R.id.home) {
            // close this activity on title click
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds no items of its own and returns true, so the menu is still allowed to be displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


    /**
     * Called when this activity is the click listener; any click, whatever its position, rebinds
     * the cells from dao.queryRows.
     */
    @Override
    public void onItemClick(AdapterView<?> view, View v, int position, long id) {
        bindRows(dao.queryRows());
        setLoading(true);


    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * Maps a list position to a report screen. Positions 2 and 3 both open Report4_purchases and
     * differ only in the TR_TYPE extra, "2" or "1"; for example, position 5 opens Report6_expenses
     * with TR_TYPE "3". Any position outside 0 to 5 returns without starting anything.
     */
    public final void openReport(int position) {
        Intent intentReport;

        switch (position) {

            case 0:
                intentReport = new Intent(Action_list.this, Report8_item_movement.class);
                break;
            case 1:
                intentReport = new Intent(Action_list.this, Report2_supp_balance.class);
                break;
            case 2:
                intentReport = new Intent(Action_list.this, Report4_purchases.class);
                intentReport.putExtra("TR_TYPE", "2");
                break;
            case 3:
                intentReport = new Intent(Action_list.this, Report4_purchases.class);
                intentReport.putExtra("TR_TYPE", "1");
                break;

            case 4:
                intentReport = new Intent(Action_list.this, Report9_expenses_balance_daily.class);
                break;
            case 5:
                intentReport = new Intent(Action_list.this, Report6_expenses.class);
                intentReport.putExtra("TR_TYPE", "3"); // expenses
                break;
            default:
                return;
        }

        startActivity(intentReport);
    }

}
