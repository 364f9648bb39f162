/*
 * Lists the rows of one lookup table, item types, currencies or groups, chosen by the action_type
 * intent extra. The user can add or rename an entry through a dialog and delete the entries
 * checked in a multi-select list. onCreate picks tableName, the hint and the dialog titles and
 * opens the DatabaseHelper. loadItems then fills items from that table, and refreshAdapter binds a
 * fresh InfoAdapter. Selection runs through InfoActionModeCallback, and the dialog buttons go to
 * listener classes; all of them receive this activity and reach its public fields.
 */
package info.zalmenia.inventory.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import info.zalmenia.inventory.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

import unnamed.InfoActionModeCallback;
import unnamed.InfoEditClickListener3;
import unnamed.AddPositiveClickListener;
import unnamed.AddButtonClickListener;
import unnamed.InfoEditDialogClickListener3;
import unnamed.EditNegativeClickListener;
import unnamed.EditButtonClickListener;
import unnamed.DatabaseHelper;
import unnamed.CustomerSummary;
import unnamed.InfoAdapter;

public class Info_edit extends AppCompatActivity {

    public String TAG = Info_edit.class.getSimpleName();

    /**
     * Reset to zero by every loadItems call.
     */
    public double totalAmount = 0;
    public int pendingCount = 0;
    public int selectedCount = 0;

    public SQLiteDatabase database;
    public DatabaseHelper dataStore;
    public AutoCompleteTextView nameInput=null;
    public EditText amountInput=null;
    public EditText descriptionInput=null;
    public TextView titleView=null;
    public ImageView iconView = null;
    public TextView infoView = null;
    public TextView labelView = null;
    public TextView valueView = null;
    public TextView hintView = null;
    public Button addButton=null;
    public ListView listView = null;
    public LinearLayout emptyLayout = null;


    public ArrayList<CustomerSummary> items = new ArrayList<>();
    public InfoAdapter adapter;
    public ImageButton backButton=null;
    /**
     * editSelected and deleteSelected read this as list position to checked pairs, so it has to be
     * set before either of them is called.
     */
    public SparseBooleanArray checkedItems;
    public String[] dateText = new String[]{"January", "February", "March", "April", "May", "June", "July", "August",
            "September", "October", "November", "December"};

    public int[] iconIds = new int[]{R.drawable.up, 1, R.drawable.down};

    //Support v7 toolbar as action bar
    public Toolbar toolbar=null;

    /**
     * With no action_type extra, or a value other than 0, 5 or 6, actionType stays at -1 or
     * unmatched, and tableName, the hint and the titles keep their initial values.
     */
    public int actionType=-1;
    public String itemHint="";
    public String tableName="";

    public String addTitle="";
    public String changeTitle="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.info_list);

        setupActionBar();

        try {
            TextView infoNameView=(TextView)findViewById(R.id.info_name);
            // -1 serves as the marker for a missing extra.
            int receivedInfoType = getIntent().getIntExtra("action_type",-1);
            if(receivedInfoType!=-1)
            {
                actionType=getIntent().getIntExtra("action_type",-1);
                setTitle(getIntent().getStringExtra("action_text"));

                //0=Item type
                if(actionType==0) {
                    itemHint=getString(R.string.item_type);
                    tableName="item_type";
                    addTitle=getString(R.string.add_item_type);
                    changeTitle=getString(R.string.change_item_type);
                }
                //5=Currency
                else if(actionType==5) {
                    itemHint=getString(R.string.currency);
                    tableName="currency";
                    addTitle=getString(R.string.add_currency);
                    changeTitle=getString(R.string.change_currency);

                }
                //6=Groups
                else if(actionType==6) {
                    itemHint=getString(R.string.group);
                    tableName="groups";
                    addTitle=getString(R.string.validation_add_group);
                    changeTitle=getString(R.string.validation_add_group);
                }
            }
            // The hint picked above is shown as the label over the list.
            infoNameView.setText(itemHint);

            /**
             *Action bar overflow icon will not be shown always, that is when you have phone that has permanent
             * menu bar(physical options button). So the following code make the overflow icon visible always,
             */
            ViewConfiguration config = ViewConfiguration.get(this);
            // getDeclaredField throws when the field does not exist, and the empty catch below
            // swallows that. The same catch hides any failure earlier in this block, such as a
            // missing view.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                // Clearing the flag on the shared ViewConfiguration makes the action bar draw the
                // overflow button even on devices that have a menu key.
                menuKeyField.setBoolean(config, false);
            }

        }catch(Exception ex){}

        listView = (ListView) findViewById(R.id.list_data);
        TextView emptyView = (TextView) findViewById(R.id.emptyResults);
        listView.setEmptyView(emptyView);
        // This mode is replaced by CHOICE_MODE_MULTIPLE_MODAL after loading, and that mode is the
        // one that starts the action mode on a long press.
        listView.setChoiceMode( AbsListView.CHOICE_MODE_MULTIPLE);
        dataStore = new DatabaseHelper(database,Info_edit.this);
        // SQLite enforces foreign keys per connection, so they are switched on here before any
        // delete runs.
        dataStore.execSql("PRAGMA foreign_keys = ON");

        // Needs tableName, which the block above sets.
        loadItems();

        //Enable choice mode multiple
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);

        //Create listener to control action mode bar. //This will be activated only when list item selected
        listView.setMultiChoiceModeListener(new InfoActionModeCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads when the user comes back to this activity, so the list matches the table as it
        // stands at that point.
        loadItems();
    }

    public void no_result_btn(View view) {
        loadItems();
    }

    public void amount_add_btn(View view) {
        showAddDialog();
    }

    public void showAddDialog(){
        try{

            AlertDialog.Builder builder = new AlertDialog.Builder(Info_edit.this);

            View dialogView = getLayoutInflater().inflate(R.layout.dialog_info, null);
            builder.setView(dialogView);

            // This local shadows the nameInput field, which remains null.
            AutoCompleteTextView nameInput = (AutoCompleteTextView) dialogView.findViewById(R.id.info_name);

            nameInput.setHint(itemHint);

            nameInput.requestFocus();
            showKeyboard();

            // Registering a positive button here makes the dialog create that button. The listener
            // attached after show() replaces its default always-dismiss behaviour, so
            // AddButtonClickListener decides when the dialog closes.
            builder.setPositiveButton(getString(R.string.resourceID_OK), new AddPositiveClickListener(this));
            builder.setNegativeButton(getString(R.string.resourceID_Cancel), new InfoEditClickListener3(this));

            final AlertDialog alertDialog = builder.create();
            alertDialog.setTitle(addTitle);
            alertDialog.show();

            // Set the positive button handler after the dialog is shown
            Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            // The input view and the dialog are passed along so the listener can read the typed
            // name and close the dialog.
            positiveButton.setOnClickListener(new AddButtonClickListener(this,nameInput,alertDialog));

        }
        catch(Exception ex){}

    }

    public void loadItems() {
        // The cursor covers the whole of the chosen table; its row count is only logged.
        Cursor c=dataStore.getTableCursor(tableName);

        int recCount=c.getCount();
        Log.d("recCount=",tableName+":"+recCount);

        totalAmount=0;
        items.clear();

        CustomerSummary customerSummary;
        // For an empty cursor isAfterLast is already true, so the loop runs zero times and the
        // list ends up empty.
        c.moveToFirst();
        while (!(c.isAfterLast())){
            // Only _id and name come from the row; the other summary values are always "", 0.0, 0
            // and 0.
            customerSummary=new CustomerSummary( c.getString(c.getColumnIndex("_id")),
                    c.getString(c.getColumnIndex("name")),
                    "",
                    0.0,
                    0,
                    0);

            items.add(customerSummary);
            c.moveToNext();
        }

        //Close connection to the database
        c.close();

        //Set data to the array adapter
        refreshAdapter();

	}

    public void refreshAdapter(){
        // A new adapter is built on every call, so any earlier selection is dropped along with the
        // old one.
        adapter = new InfoAdapter(this, R.layout.info_item, items);

        //Reset selection
        adapter.selectedItems.clear();

        adapter.notifyDataSetChanged();

        //Bind adapter with the list view
        listView.setAdapter(adapter);

    }

    //Edit selected record//
    public void editSelected(){
        // SparseBooleanArray keeps its keys in ascending order, so only the highest checked
        // position is edited. Example: with positions 1 and 4 checked, the item at 4 is edited,
        // and if that entry holds false nothing happens.
        int clearTransactionIndex = checkedItems.size()-1;
        //Filter checked items
        if (checkedItems.valueAt(clearTransactionIndex)) {  //item is checked/selected
            //retrieve current transaction id
            CustomerSummary item=adapter.getItem(checkedItems.keyAt(clearTransactionIndex));

            String infoName=item.getName();
            showEditDialog(infoName);

        }

    }

    //Delete selected records
    public void deleteSelected(){
        //Delete selected transactions
        //Filter checked items
        for (int i = checkedItems.size()-1; i >=0; i--) {
            if (checkedItems.valueAt(i)){
                CustomerSummary item = adapter.getItem(checkedItems.keyAt(i));
                adapter.remove(item);

                //Delete current transaction id
                dataStore.executeUpdate("delete from "+tableName+" where id="+item.getId()+" and id<>0  ");
            }
        }

        //reload active items
        loadItems();

    }

    public void showEditDialog(String infoName){
        try{

            AlertDialog.Builder builder = new AlertDialog.Builder(Info_edit.this);

            View dialogView = getLayoutInflater().inflate(R.layout.dialog_info, null);
            builder.setView(dialogView);

            AutoCompleteTextView nameInput = (AutoCompleteTextView) dialogView.findViewById(R.id.info_name);

            nameInput.setHint(itemHint);
            // The current name is filled in and fully selected, so typing replaces it.
            nameInput.setText(infoName);

            nameInput.requestFocus();
            nameInput.selectAll();
            showKeyboard();

            builder.setPositiveButton(getString(R.string.resourceID_OK), new InfoEditDialogClickListener3(this));
            builder.setNegativeButton(getString(R.string.resourceID_Cancel), new EditNegativeClickListener(this));

            final AlertDialog alertDialog = builder.create();
            alertDialog.setTitle(changeTitle);
            alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

            alertDialog.show();

            // Set the positive button handler after the dialog is shown
            Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            // The original name is passed along with the input view and the dialog, and this
            // listener replaces the default dismissing behaviour of the positive button.
            positiveButton.setOnClickListener(new EditButtonClickListener(this,nameInput,infoName,alertDialog));

        }
        catch(Exception ex){
        }

    }

    /*Support method to set up actionbar*/
    public final void setupActionBar() {
        final ActionBar actionBar =getSupportActionBar();
        if (actionBar!=null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public final void showKeyboard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so calling this while the keyboard is already
        // showing hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
    /**Support method used as the handler for the back button in toolbar as action bar*/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // The toolbar's up arrow closes this activity.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
