/*
 * Shows the stored units in a multi-select list and lets the user add, edit and delete them.
 * onCreate builds the DatabaseHelper and calls loadUnits, which copies cursor rows into the shared
 * units list; refreshAdapter then wraps that list in a new adapter. The delete and edit actions
 * read the checkedItems and adapter fields. checkedItems is not assigned in this class, so it must
 * be set before either action runs. Dialog buttons use separate listener classes that receive this
 * activity.
 */
package info.zalmenia.inventory.old;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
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

import unnamed.AddUnitButtonListener;
import unnamed.AddUnitOkListener;
import unnamed.Account2;
import unnamed.AppFont;
import unnamed.DatabaseHelper;
import unnamed.DialogNoOpListenerUnitList;
import unnamed.EditUnitOkListener;
import unnamed.SelectableRowAdapter;
import unnamed.UnitListDialogClickListener;
import unnamed.UnitMultiChoiceListener;
import unnamed.UnitSaveClickListener;

public class UnitList_edit extends AppCompatActivity {
    public String TAG = UnitList_edit.class.getSimpleName();
    public double totalAmount = 0;
    public int quantity = 0;
    public int unitType = 0;

    public AutoCompleteTextView codeInput = null;
    public EditText nameInput = null;
    public EditText phoneInput = null;

    public TextView titleView = null;
    public ImageView iconView = null;
    public TextView nameView = null;

    public TextView countView = null;
    public TextView dateView = null;

    public TextView emptyView = null;
    public Button submitButton = null;
    public ListView listView = null;
    public LinearLayout containerLayout = null;
    
    public ArrayList<Account2> units = new ArrayList<Account2>();
    public ImageButton addButton = null;

    public DatabaseHelper unitDao;
    public SQLiteDatabase database;

    public String[] monthNames = {        "January", "February", "March", "April",
            "May", "June", "July",        "August", "September", "October","November", "December"    };
    public int[] iconIds = { 	R.drawable.up, 	1, 		R.drawable.down};
    public Toolbar toolbar = null;

    public SparseBooleanArray checkedItems ;
    public SelectableRowAdapter adapter ;
    
    /**
     * Walks checkedItems from the last entry to the first and skips entries whose value is false.
     * keyAt gives a list position, which the adapter maps to its Account2. The SQL condition
     * deletes nothing for id 0 or for a unit still referenced by a unit_item row, and such skips
     * raise no error.
     */
    public void deleteCheckedUnits()
    {
    	for (int index= checkedItems.size() - 1; index>= 0; index--) {
    		if(checkedItems.valueAt(index)){
    			Account2 item = adapter.getItem(checkedItems.keyAt(index));

    	    	String sqlQuery = "delete from units where id=" + item.getId()
    	    			+ " and id<>0 "
    	    			+ " and not exists(select * from unit_item where unit_id=units.id)";
    	    	unitDao.executeSql(sqlQuery);
    		}
    	}
    	// Sets the static flag on the main pager class even when no row was actually deleted, then
    	// reloads the list from the database.
    	FragmentStatePagerSupport_Main.needsRefresh = true;
    	  
    	loadUnits();
    }

    public void amount_add_btn(View v) {
    	this.showAddDialog();
    }

    /**
     * Looks only at the last entry of checkedItems, so checkedItems must hold at least one entry.
     * If that entry is false, nothing opens.
     */
    public void editCheckedUnit()
    {
    	int index= checkedItems.size() - 1;
		if(checkedItems.valueAt(index)){
			Account2 item = adapter.getItem(checkedItems.keyAt(index));
			// The name goes into the first parameter, prevcode, and fills the autocomplete field.
			// The code goes into prevname and fills the EditText.
			showEditDialog(item.getName(), item.getCode());
		}
    }

    /**
     * A new adapter is built over the same units list on every call, so any earlier selection is
     * dropped along with the old adapter.
     */
    public void refreshAdapter()
    {
        this.adapter = new SelectableRowAdapter(this, R.layout.group_item, units);
       adapter.selected.clear();
       adapter.notifyDataSetChanged();
       listView.setAdapter(adapter);
    }

	/**
	 * Resets totalAmount and units, then reads _id, name and code from every row, giving each
	 * Account2 zero numeric values. On an empty cursor, moveToFirst fails and isAfterLast is
	 * already true, so the list stays empty and the empty view shows.
	 */
	public void loadUnits()
    {    
        Cursor cursor = unitDao.getUnits();
        cursor.getCount();
       
        totalAmount = 0;
        units.clear();
	    cursor.moveToFirst();
	 
	    while  ( !cursor.isAfterLast() ) {
	    	Account2 unit =  new Account2(
	    			cursor.getString(cursor.getColumnIndex("_id")),
	    			cursor.getString(cursor.getColumnIndex("name")),
	    			cursor.getString(cursor.getColumnIndex("code")),
	       			0.0, 0,0);

		     	units.add(unit);
		     	cursor.moveToNext();
	  
    	}

	    cursor.close();
        this.refreshAdapter();
    }

    /**
     * Any exception inside this block is swallowed, so the dialog just does not appear.
     */
    public void showAddDialog() {
    	
 	   try {
			final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_unit, null);
            dialog.setView(dialogView); 
            final EditText amountET = (EditText) dialogView.findViewById(R.id.cus_phone);          
            final AutoCompleteTextView fixCode = (AutoCompleteTextView) dialogView.findViewById(R.id.cus_group);  
            unitDao.styleInput(this, amountET);           	
            unitDao.styleInput(this, fixCode); 
            fixCode.requestFocus();
            unitDao.showKeyboard(this);
             
            dialog.setPositiveButton(getString(R.string.resourceID_OK),
                     new AddUnitOkListener(this));
            dialog.setNegativeButton(
                    getString(R.string.resourceID_Cancel),
                    new DialogNoOpListenerUnitList(this));

            AlertDialog alertDialog = dialog.create();
            alertDialog.setTitle(getString(R.string.add_unit));
            alertDialog.show();

            // The positive button exists only after show(). Replacing its click listener stops the
            // dialog from closing by itself, so AddUnitButtonListener receives alertDialog to
            // close it.
            Button positive = alertDialog.getButton(Dialog.BUTTON_POSITIVE);
            positive.setOnClickListener(new AddUnitButtonListener(this, fixCode, amountET, alertDialog));  
 	   }
	    catch (Exception e) {
	        }	    
    }
    
    /**
     * Fills the two fields with the passed values and selects all the autocomplete text, so typing
     * replaces it. As in showAddDialog, exceptions end the method silently.
     */
    public void showEditDialog(String prevcode, String prevname) {
     	
  	   try {
			final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_unit, null);
            dialog.setView(dialogView); 
            final EditText nameET = (EditText) dialogView.findViewById(R.id.cus_phone);          
            final AutoCompleteTextView codeAUT = (AutoCompleteTextView) dialogView.findViewById(R.id.cus_group);  
         
            unitDao.styleInput(this, nameET);           	
            unitDao.styleInput(this, codeAUT); 
            codeAUT.setText(prevcode);
            nameET.setText(prevname);

            codeAUT.requestFocus();
            codeAUT.selectAll();
              
            dialog.setPositiveButton(getString(R.string.resourceID_OK),
                     new EditUnitOkListener(this));         
                       
            dialog.setNegativeButton(
                    getString(R.string.resourceID_Cancel),
                    new UnitListDialogClickListener(this));
           
            AlertDialog alertDialog = dialog.create();
            alertDialog.setTitle(getString(R.string.change_unit));
            // Asks for the soft keyboard to be visible as soon as the dialog window shows.
            alertDialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);         
           
            alertDialog.show();      

            Button positive = alertDialog.getButton(Dialog.BUTTON_POSITIVE);
            // Hands the original prevcode to the save listener together with both fields. As with
            // the add dialog, the dialog stays open until that listener closes it.
            positive.setOnClickListener(new UnitSaveClickListener(this, codeAUT, nameET, prevcode, alertDialog)); 
            }
	    catch (Exception e) {
	        }	    
    }

    /**
     * The up arrow enabled here is handled in onOptionsItemSelected, which finishes the activity.
     */
    public final void setupActionBar() {
		ActionBar actionBar = getSupportActionBar();
		if (null != actionBar) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

    public void no_result_btn(View v) {
    	this.loadUnits();
    }
    
    @Override
   	public void onCreate(Bundle savedInstanceState) {
   		super.onCreate(savedInstanceState);
   		setContentView(R.layout.unit_list);
   		this.setupActionBar();

        // Force the overflow menu to show even on devices with a hardware menu key
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            // Any failure in this reflection, such as a missing field, is caught and leaves the
            // default behaviour. Because the field is static, setBoolean ignores the config
            // argument.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if(menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
       } catch (Exception ex) {
       }

        // These locals shadow the fields nameView and countView, which stay null.
        TextView nameView = (TextView) findViewById(R.id.g_name);
        TextView countView = (TextView) findViewById(R.id.g_cnt);
        AppFont.Styler.applyFont(this, nameView);
        AppFont.Styler.applyFont(this, countView);

        listView = (ListView) findViewById(R.id.list_data);
        TextView emptyView = (TextView) findViewById(R.id.emptyResults);
        listView.setEmptyView(emptyView);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        
       // loadUnits depends on unitDao, so the helper must be built before the call below.
       unitDao = new DatabaseHelper(database, this);  
   	   this.loadUnits();

     listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
     listView.setMultiChoiceModeListener(new UnitMultiChoiceListener(this));

	}
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
       switch (item.getItemId()) {
       case android.R.id.home:
           finish();
           return true;
       }
       return super.onOptionsItemSelected(item);
   }
    /**
     * Reloads when the activity comes back from being stopped, so units changed elsewhere show up.
     */
    @Override
    public void onRestart()
    {
		super.onRestart();
		this.loadUnits();

    }
    
    @Override
    public void onResume()
    {
		super.onResume();
    }

}
