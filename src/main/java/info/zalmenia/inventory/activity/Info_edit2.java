/*
 * Shows one kind of record in a multi-select list and lets the user add, edit, delete and search
 * them: items, branches, suppliers or customers, as chosen by the integer "action_type" intent
 * extra. onCreate maps that number to a table name, header labels and dialog titles, then
 * loadRecords reads rows through DatabaseHelper into the shared records list and rebuilds the
 * InfoAdapter over it. Deleting, restarting the activity and the no-result button all call
 * loadRecords again. The add and edit dialogs are built here, but their button actions come from
 * listener classes that receive this activity and the dialog's input views. showConfirm runs a
 * nested message loop so that it can return the user's yes or no answer.
 */
package info.zalmenia.inventory.activity;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.DatabaseHelper;
import unnamed.AddItemConfirmListener2;
import unnamed.ConfirmCallback2;
import unnamed.ConfirmYesListener4;
import unnamed.InfoEditClickListener4;
import unnamed.NoOpDialogClickListener3;
import unnamed.AddContactCancelListener;
import unnamed.InsertRecordClickListener;
import unnamed.EditContactOkListener;
import unnamed.NoOpInfoDialogListener;
import unnamed.InfoEditSaveListener;
import unnamed.MultiChoiceListener2;
import unnamed.ItemGroupSelectListener;
import unnamed.AutoCompleteTouchListener3;
import unnamed.ArrayAdapterClickListener;
import unnamed.NoOpDialogListener6;
import unnamed.EditItemCancelListener;
import unnamed.UpdateItemClickListener;
import unnamed.SearchQueryListener17;
import unnamed.SearchExpandListener2;
import unnamed.CustomerSummary;
import unnamed.ItemTypeSelectListener;
import unnamed.AddItemGroupSelectListener;
import unnamed.AutoCompleteTouchListener5;
import unnamed.InfoAdapter;
import unnamed.AddItemGroupIconListener;
import unnamed.AddItemOkListener;
import unnamed.AddItemCancelListener2;

/**
 * State is kept in public fields so the listener classes in another package, which are constructed
 * with this instance, can read and change it.
 */
public class Info_edit2 extends AppCompatActivity {
	public SQLiteDatabase database;
	public DatabaseHelper dao;
	public String TAG = Info_edit2.class.getSimpleName();
	public double total = 0d;
	public int pendingCount = 0;
	public int unusedCount = 0;	
	public AutoCompleteTextView itemTypeInput = null;
	public EditText nameInput = null;
	public EditText phoneInput = null;	
	public TextView headerText = null;
	public ImageView iconView = null;		
	public TextView nameLabel = null;
	public TextView phoneLabel = null;
	public TextView addressLabel = null;
	public TextView qtyLabel = null;
	public Button okButton = null;	
	public ListView listView = null;
	public LinearLayout emptyLayout = null;
	/**
	 * Backing list for the adapter. loadRecords clears and refills it in place, and each new
	 * InfoAdapter is built over this same list.
	 */
	public ArrayList<CustomerSummary> records = new ArrayList<CustomerSummary>();		
	public InfoAdapter adapter;	
	public ImageButton addButton = null;
	/**
	 * Maps list positions to their checked state. Neither deleteSelected nor editSelected assigns
	 * it, so it must be set before either runs.
	 */
	public SparseBooleanArray checkedItems;
	public String[] monthNames = {"January","February","March","April","May","June","July","August","September","October","November","December"};	
	public int[] iconIds = {R.drawable.up, 1, R.drawable.down};	
	public Toolbar toolbar = null;	
	/**
	 * Stays -1 until onCreate reads the intent. Value 1 means items, 2 branches, 3 suppliers and 4
	 * customers. Any other value leaves the labels and tableName empty.
	 */
	public int actionType = -1;
	public String itemLabel = "";
	public String tableName = "";	
	public String addTitle = "";
	public String changeTitle = "";	
	public String defaultText = "";
	/**
	 * Written through setConfirmed and returned by showConfirm once its nested loop ends.
	 */
	public boolean confirmed;
	
	//---------------------------------------------------------------------------
	public void deleteSelected() {		
		//Delete Items
		int checkedItemCount = checkedItems.size();		
		// Goes from the highest index down because SparseBooleanArray keeps its keys in ascending
		// position order. With positions 2 and 5 checked, position 5 is removed first, so position
		// 2 still points at the same row. In ascending order, removing 2 first would shift the old
		// row 6 into position 5.
		for (int i = (checkedItemCount-1) ; i >= 0; i--) {
			// Positions that were checked and then unchecked stay in the array with the value
			// false, so they are skipped.
			if(checkedItems.valueAt(i)) {				
				CustomerSummary item = this.adapter.getItem(checkedItems.keyAt(i));	
				this.adapter.remove(item);	
				// Supplier rows live in the customers table, so that name is substituted. The
				// id<>0 clause protects the row with id 0. Example: supplier id 7 gives "delete
				// from customers where id=7 and id<>0".
				String sql = "delete from "+(tableName.equals("suppliers")?"customers":tableName)+" where id="+item.getId()+" and id<>"+0+"  ";
				dao.executeSql(sql);
			}				
		}
		//Refresh list		
		loadRecords();
	}
	//---------------------------------------------------------------------------
	public void editSelected() {
		//Edit the last entry of the checked positions
		int checkedItemCount = checkedItems.size();		
		// Only the entry with the highest index is used. If that entry is false, no dialog opens,
		// even when other rows are checked.
		int i = checkedItemCount-1;
		if(checkedItems.valueAt(i)) {				
			CustomerSummary item = this.adapter.getItem(checkedItems.keyAt(i));				
			// Items open the item dialog and every other record type opens the contact dialog,
			// both prefilled from the chosen record.
			if(actionType == 1){
				showEditItemDialog(item.getName(), item.getPhone(), item.getAddress());					
			}else{
				showEditContactDialog(item.getName(), item.getPhone(), item.getAddress());
			}
		}
	}
	//---------------------------------------------------------------------------				
	public void updateAdapter(){			
	    // A fresh adapter is built over records on every reload. Attaching it replaces the
	    // previous adapter and drops any text filter applied through filterAdapter.
	    adapter = new InfoAdapter(
	    		this, 
	    		R.layout.info_item2, 	    		
	    		this.records
	    		);
	    adapter.selectedItems.clear();
	    adapter.notifyDataSetChanged();
	    listView.setAdapter(adapter);
	}
	//-----------------------------------------------------------
	public void loadRecords(){		
		//Fill  up the summary list view
		Cursor cur = null;
		//Check is it items ?
		if(actionType == 1){
			// Items come from getItemRecords. Branches, customers and suppliers all come from
			// getInfoRecords, with tableName choosing which one.
			cur = dao.getItemRecords(tableName);
		}else{  //Branches, customers or suppliers
			cur = dao.getInfoRecords(tableName);
		}		
		int recCount = cur.getCount();
		Log.d("recCount=", tableName+":"+recCount);
		this.total = 0d;
		records.clear();
		// On an empty cursor, moveToFirst leaves isAfterLast true, so the loop never runs, records
		// stays empty and the list shows its empty view.
		cur.moveToFirst();
		while (cur.isAfterLast() == false) {
			// Each row maps the columns _id, name, address and phone. The remaining constructor
			// arguments are fixed at "", 0.00, 0 and 0.
			records.add(new CustomerSummary(
					cur.getString(cur.getColumnIndex("_id")),
					cur.getString(cur.getColumnIndex("name")),
					"",
					0.00, 
					0,
					0,
					cur.getString(cur.getColumnIndex("address")),
					cur.getString(cur.getColumnIndex("phone"))					
			));
			cur.moveToNext();
		}		
		// make sure to close the cursor		
		cur.close();	
		updateAdapter();		
	}	
	//---------------------------------------------------------------
	public void showAddContactDialog(){		
		// Any exception while building the dialog is swallowed, so the dialog just does not
		// appear.
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			View dialogView = getLayoutInflater().inflate(R.layout.dialog_info2, null);		
			builder.setView(dialogView);					
			final AutoCompleteTextView infoName = (AutoCompleteTextView) dialogView.findViewById(R.id.info_name);
			final EditText infoPhone = (EditText) dialogView.findViewById(R.id.info_phone);
			final EditText infoAddress = (EditText) dialogView.findViewById(R.id.info_address);			
			infoName.setHint(itemLabel);			
			infoName.requestFocus();
			showKeyboard();
			// Add the buttons
			builder.setPositiveButton(getString(R.string.resourceID_OK), new NoOpDialogClickListener3(this));
			builder.setNegativeButton(getString(R.string.resourceID_Cancel), new AddContactCancelListener(this));			
			final AlertDialog dialog = builder.create();
			dialog.setTitle(addTitle);			
			dialog.show();
			// getButton returns null until the dialog is shown, so this call must come after
			// show(). Replacing the button's click listener removes the automatic dismiss, which
			// leaves closing the dialog to InsertRecordClickListener through the dialog it
			// receives.
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new InsertRecordClickListener(this, infoName, infoPhone, infoAddress, dialog));					
		}catch(Exception e){
			
		}		
	}
	//--------------------------------------------------------------------------------------------------
	public void showEditContactDialog(String names, String phone, String address){		
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			View dialogView = getLayoutInflater().inflate(R.layout.dialog_info2, null);		
			builder.setView(dialogView);					
			final AutoCompleteTextView infoName = (AutoCompleteTextView) dialogView.findViewById(R.id.info_name);
			final EditText infoPhone = (EditText) dialogView.findViewById(R.id.info_phone);
			final EditText infoAddress = (EditText) dialogView.findViewById(R.id.info_address);			
			infoName.setHint(itemLabel);
			// The fields are prefilled with the record's current values. selectAll below lets the
			// user type straight over the name.
			infoName.setText(names);
			infoPhone.setText(phone);			
			infoAddress.setText(address);			
			dao.setupInputField(this, infoName); 
			dao.setupInputField(this, infoPhone);
			dao.setupInputField(this, infoAddress);
			infoName.requestFocus();
			infoName.selectAll();
			showKeyboard();
			// Add the buttons
			builder.setPositiveButton(getString(R.string.resourceID_OK), new EditContactOkListener(this));
			builder.setNegativeButton(getString(R.string.resourceID_Cancel), new NoOpInfoDialogListener(this));			
			final AlertDialog dialog = builder.create();
			dialog.setTitle(changeTitle);
			// The soft keyboard is requested visible as the dialog window opens, in addition to
			// the showKeyboard toggle above.
			dialog.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
			dialog.show();
			// The original name is passed alongside the edited fields and the dialog, as with the
			// add dialog. The handler is attached after show() so the dialog stays open until the
			// listener dismisses it.
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new InfoEditSaveListener(this, infoName, infoPhone, infoAddress, names, dialog));					
		}catch(Exception e){
			
		}		
	}
	public void showEditItemDialog (String it_name, String it_qty, String it_type) {	
		try {
			// The item dialogs use the framework AlertDialog, while the contact dialogs use the
			// support library one.
			android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
			View dialogView = getLayoutInflater().inflate(R.layout.dialog_item3, null);		
			// Inflate and set the layout for the dialog
			// Pass null as the parent view because its going in the dialog layout	        
	        builder.setView(dialogView);					
			final EditText infoName = (EditText) dialogView.findViewById(R.id.info_name);
			final EditText infoQty = (EditText) dialogView.findViewById(R.id.info_qty);
			final ImageView infoPhoto = (ImageView) dialogView.findViewById(R.id.img_class);
			final AutoCompleteTextView infoType = (AutoCompleteTextView) dialogView.findViewById(R.id.cus_group);	 			
			infoName.setText(it_name);
			infoQty.setText(it_qty);
			infoType.setText(it_type);			
			infoName.requestFocus();
			infoName.selectAll();
			showKeyboard();
			List<String> entries;			
			// The type suggestions come from dao.getItemTypes, and the same adapter also backs the
			// icon's click listener.
			entries = dao.getItemTypes();    			
			final ArrayAdapter<String> object_arrayAdapter = new ArrayAdapter<String>(
					this, android.R.layout.simple_spinner_dropdown_item, entries
			);	
			// Suggestions appear after one typed character.
			infoType.setThreshold(1);
			infoType.setAdapter(object_arrayAdapter);
			infoType.setOnItemClickListener(new ItemGroupSelectListener(this, infoType));
			infoType.setOnTouchListener(new AutoCompleteTouchListener3(this, infoType));
			infoPhoto.setOnClickListener(new ArrayAdapterClickListener(this, object_arrayAdapter, infoType));	
			builder.setPositiveButton(getString(R.string.resourceID_OK),new NoOpDialogListener6(this));                   

			builder.setNegativeButton(getString(R.string.resourceID_Cancel),  new EditItemCancelListener(this));			
			final android.app.AlertDialog dialog = builder.create();
			dialog.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
			dialog.show();
			// The listener gets the item's original name, it_name, along with the edited views,
			// and is attached after show() for the same reason as in the contact dialogs.
			dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setOnClickListener(new UpdateItemClickListener(this, infoName, infoType, infoQty, dialog, it_name));
		} catch (Exception e) { 
			// The failure is only logged, and no dialog is shown.
			Log.d("update_item2_error=", e.getMessage());
		}
	}
	//-----------------------------------------
	public void showAddItemDialog(){
		try {
			android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
			View dialogView = getLayoutInflater().inflate(R.layout.dialog_item3, null);		
			builder.setView(dialogView);					
			final EditText infoName = (EditText) dialogView.findViewById(R.id.info_name);
			final EditText infoQty = (EditText) dialogView.findViewById(R.id.info_qty);
			final ImageView infoPhoto = (ImageView) dialogView.findViewById(R.id.img_class);
			final AutoCompleteTextView infoType = (AutoCompleteTextView) dialogView.findViewById(R.id.cus_group);	 						
			infoName.requestFocus();			
			showKeyboard();
			List<String> entries;			
			entries = dao.getItemTypes();  
			final ArrayAdapter<String> object_arrayAdapter = new ArrayAdapter<String>(
					this, android.R.layout.simple_spinner_dropdown_item, entries
			);	
			infoType.setThreshold(1);
			infoType.setAdapter(object_arrayAdapter);
			infoType.setOnItemClickListener(new AddItemGroupSelectListener(this, infoType));	
			infoType.setOnTouchListener(new AutoCompleteTouchListener5(this, infoType));
			// Tapping the type icon hands the suggestion adapter and the type field to
			// AddItemGroupIconListener.
			infoPhoto.setOnClickListener(new AddItemGroupIconListener(this, object_arrayAdapter, infoType)); 
			builder.setPositiveButton(getString(R.string.resourceID_OK), new AddItemOkListener(this));                       

			builder.setNegativeButton(getString(R.string.resourceID_Cancel), new AddItemCancelListener2(this));  
			final android.app.AlertDialog dialog = builder.create();			
			dialog.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
			dialog.show();
			// Same pattern as the edit dialog, without an original name, because the record is
			// new.
			dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setOnClickListener(new AddItemConfirmListener2(this, infoName, infoType, infoQty, dialog));
		} catch (Exception e) {    		  
			Log.d("add_item2_error=", e.getMessage());    		  
		}	
	}
	/**
	 * Set up the back navigation.
	 */
	public final void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
        	actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
	//---------------------------------
	public void showItemTypePicker(ArrayAdapter<String> array, final AutoCompleteTextView rol) {
	    // Builds a plain Dialog holding a white, full-size list over the given adapter.
	    // ItemTypeSelectListener receives the target field and the dialog so that a choice can
	    // fill the field and close the picker.
	    final Dialog dialog = new Dialog(this);	
	    LinearLayout l1= new LinearLayout(this);	    
	    ListView lv=new ListView(this);	    
	    lv.setAdapter(array);
	    lv.setOnItemClickListener(new ItemTypeSelectListener(this, rol, dialog));
	    l1.setFocusable(true);	    
	    lv.setBackgroundColor(Color.parseColor("#FFFFFF")) ;	    
	    l1.addView(lv, android.view.ViewGroup.LayoutParams.MATCH_PARENT,
	            android.view.ViewGroup.LayoutParams.MATCH_PARENT);
	    
	    dialog.setContentView(l1);
	    dialog.setTitle(getString(R.string.pref_item_type));
	    dialog.show();
	}		
	//---------------------------------
	public void filterAdapter(String searchTerm){
		// Does nothing when no adapter has been built yet. Otherwise it filters the current
		// adapter's view of the records asynchronously.
		if (adapter != null) {    			
    		adapter.getFilter().filter(searchTerm);
        }
	}
	//---------------------------------
	public final void showKeyboard(){
		InputMethodManager input_method_manager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
		// toggleSoftInput switches the keyboard's state, so calling this while the keyboard is
		// already shown can hide it.
		input_method_manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);            		
	}	
	/**
	 * Sets the flag and returns the value just stored, so a listener can set it and test it in one
	 * expression.
	 */
	public static boolean setConfirmed(Info_edit2 instance, boolean confirmed) {
		instance.confirmed = confirmed;
		return instance.confirmed;
	}
	public static boolean getConfirmed(Info_edit2 instance) {
		return instance.confirmed;
	}
	//---------------------------------
    public boolean showConfirm(String title, String message, Context context){
        // The callback and both button listeners are given this activity. The dialog itself is
        // built on the passed context, while strings come from this activity.
        final ConfirmCallback2 callback = new ConfirmCallback2(this);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.confirm_yes), new ConfirmYesListener4(this, callback));
        builder.setNegativeButton(getString(R.string.confirm_no), new InfoEditClickListener4(this, callback));
        builder.show();
        // Block until the dialog's callback leaves the loop
        try { Looper.loop(); } catch(RuntimeException e2) { }  
        // The answer is whatever confirmed holds when the loop exits, so the button listeners must
        // set it, for example through setConfirmed, before they end the loop.
        return 	confirmed;
    }  
	//---------------------------------------------------------------------------------
	    //----------------------------------------------------
	    //Add button: opens the add dialog for the current record type
	    public void amount_add_btn(View view){
	    	// Invoked from the layout, which is why it takes a View. Items open the item dialog
	    	// and every other type opens the contact dialog.
	    	if(actionType == 1){
				showAddItemDialog();
			}else{		
				showAddContactDialog();									
			}	
	    }
	//--------------------------------------------------------    
    public void no_result_btn(View view){
    	// Reloads the full list from the database, which also resets any search filter because a
    	// new adapter is built.
    	loadRecords();	    	
    }
	//-----------------------------------------------------------------------------------    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_list2);
		setupActionBar();
        try{
        	TextView nameHeader = (TextView) this.findViewById(R.id.info_name);
        	TextView phoneHeader = (TextView) this.findViewById(R.id.info_phone);
        	TextView addressHeader = (TextView) this.findViewById(R.id.info_address);
        	// The extra is read only when present. Without it, actionType stays -1, the title is
        	// left unchanged and the labels stay empty.
        	if(this.getIntent().getIntExtra("action_type", -1) != -1){
        		this.actionType = this.getIntent().getIntExtra("action_type", -1);
        		this.setTitle(this.getIntent().getStringExtra("action_text"));
        		if(this.actionType == 2){        			
        			this.itemLabel = this.getString(R.string.branch_name);
        			this.tableName = "branches"; 
        			this.addTitle = this.getString(R.string.add_branch);
        			this.changeTitle = this.getString(R.string.change_branch);  
        			// Opening branches sets a static refresh flag on
        			// FragmentStatePagerSupport_Main.
        			FragmentStatePagerSupport_Main.needsRefresh = true;
        		}else if(this.actionType == 3){
        			this.itemLabel = this.getString(R.string.supp);
        			this.tableName = "suppliers";
        			this.addTitle = this.getString(R.string.add_suuplier);
        			this.changeTitle = this.getString(R.string.change_supplier);
        		}else if(this.actionType == 4){
        			this.itemLabel = this.getString(R.string.cus);
        			this.tableName = "customers";   
        			this.addTitle = this.getString(R.string.add_customer);
        			this.changeTitle = this.getString(R.string.change_customer);        			
        		}else if(this.actionType == 1){
        			this.itemLabel = this.getString(R.string.item);
        			this.tableName = "items"; 
        			this.addTitle = this.getString(R.string.add_item);
        			this.changeTitle = this.getString(R.string.change_item);
        			// Items reuse the phone and address header columns to show item type and
        			// quantity.
        			phoneHeader.setText(getString(R.string.item_type));
        			addressHeader.setText(getString(R.string.o_qty));
        		} 
        	} 
    		nameHeader.setText(this.itemLabel);  
    		// Always show the overflow menu, even on devices with a menu key
    		ViewConfiguration viewConfiguration = ViewConfiguration.get(this);
    		// Sets the private sHasPermanentMenuKey field of ViewConfiguration to false by
    		// reflection. If the field is absent, getDeclaredField throws, and the empty catch
    		// skips only this step, because the headers have already been set.
    		Field field = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
			if (field != null) {
                field.setAccessible(true);
                field.setBoolean(viewConfiguration, false);
            }
        }catch(Exception e){        	
        }        
		listView = (ListView) this.findViewById(R.id.list_data);		
		TextView myTextView = (TextView) findViewById(R.id.emptyResults);
		// Whenever the adapter holds no rows, the list shows the emptyResults view instead.
		listView.setEmptyView(myTextView);		
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);        
        dao = new DatabaseHelper(
					database,
					this
		);	
        // SQLite turns foreign key enforcement on per connection, so it is enabled before the
        // first query and delete on this helper.
        dao.executeRawSql("PRAGMA foreign_keys = ON");        
	    loadRecords();
	    	    
		// The mode is switched to modal multiple choice after the first load, and
		// MultiChoiceListener2 handles the action mode that starts when rows are checked.
		listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
		listView.setMultiChoiceModeListener(
			new MultiChoiceListener2(this)
		);	
	}
    @Override
	public boolean onCreateOptionsMenu(Menu menu2) {
    	// The menu is cleared first so that inflating again does not duplicate the search item.
    	if (menu2!=null){
	        menu2.clear();
	    }
    	MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.menu_search, menu2);

		MenuItem searchItem = menu2.findItem(R.id.search);
		SearchView searchView = (SearchView) searchItem.getActionView();
		// Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) this.getSystemService(Context.SEARCH_SERVICE);

	    // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new SearchQueryListener17(this));
        MenuItemCompat.setOnActionExpandListener(searchItem, new SearchExpandListener2(this));

		return true;
	}
    @Override
    public void onDestroy()
	{
	    super.onDestroy();
	}
    @Override
	public void onResume() {
	    super.onResume();	
	    
	}
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		switch (item.getItemId()) {
			// The Up arrow finishes this activity instead of navigating to a declared parent.
			case android.R.id.home:
			this.finish();
			return true;
		default:
			break;
		}

		return super.onOptionsItemSelected(item);
	}  
    @Override
    public void onRestart() {	    
	    super.onRestart();
	    // Reloads when the user returns from another activity, so changes made elsewhere appear.
	    loadRecords();
	}      
}
