/*
 * Shows an item balance report as a list of rows read from the database. onCreate inflates the
 * layout, builds a DatabaseHelper, fills itemIds from getItemIds and wraps that array in
 * monthAdapter, then reloadCategories feeds the getItemBalance cursor through loadItems into
 * CustomerRecord objects shown by a DataRowAdapter. Buttons inside each row call the btn_
 * handlers, which find their row views and open confirmation dialogs whose listeners receive this
 * activity and those views. A rename is a two-step exchange: btn_cus_edit records
 * selectedCategory, and the dialog later calls onDialogConfirmed, which updates the table and
 * reloads.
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

import unnamed.StatusConfirmListener;
import unnamed.DatabaseHelper;
import unnamed.ItemBalanceDialogListener;
import unnamed.CategoryEditDialog;
import unnamed.DeleteTransactionListener6;
import unnamed.RemoveCancelListener;
import unnamed.ReportDateSetListener1;
import unnamed.ReportDateSetListener2;
import unnamed.CustomerRecord;
import unnamed.DataRowAdapter;

/**
 * Implements the dialog listener so CategoryEditDialog can call back onDialogConfirmed once the
 * user confirms an edit.
 */
public class Report1_item_balance extends Menu_AppCompatActivity implements
		AdapterView.OnItemClickListener, CategoryEditDialog.DialogListener {

	public int position = 0;
	public ListView listView = null;
	public Toolbar toolbar = null; 
	public List<CustomerRecord> itemList = new ArrayList<CustomerRecord>();
	public SQLiteDatabase database;
	public DataRowAdapter itemAdapter;
	public DatabaseHelper dataHelper;
	public ImageButton button = null;
	public int selectedPosition = 0;
	/**
	 * Starts as month names, but loadItemIds replaces the whole array with item ids from the
	 * database in onCreate, before monthAdapter is built from it.
	 */
	public String[] itemIds = { "January", "February", "March", "April", "May",
			"June", "July", "August", "September", "October", "November",
			"December" };

	public String[] monthNames={"January", "February", "March", "April", "May", 
            "June", "July", "August", "September", "October", "November", "December"};
	
	  public int year;
	   public int month;
	   public int day;
	   public int selectedIndex;
	   /**
	    * Name of the category row being edited; set by btn_cus_edit and cleared by
	    * onDialogConfirmed, with the empty string meaning no edit is pending.
	    */
	   public String selectedCategory="";

    public ArrayAdapter<String> monthAdapter;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A click swaps the report rows for the plain item list from getItems, reusing loadItems
		// so the adapter is rebuilt.
		loadItems(dataHelper.getItems());
		showList(true);
	}

	@Override
	public void onBackPressed() {
		 finish();
		}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.data_listview);
		this.setTitle(getString(R.string.report1));
		listView = (ListView) findViewById(R.id.list_items);
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
	
		// Create data-handling interface
		dataHelper = new DatabaseHelper(database, this);
		
		// Must run after dataHelper exists and before monthAdapter is created, because the adapter
		// wraps whatever array itemIds holds at that moment.
		loadItemIds();  
        monthAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, itemIds);
         
        showList(true);
        
		// show the report rows
		reloadCategories();
	
	}

	@Override
	public void onDialogConfirmed(DialogFragment dialog) {
		try{
		 if (!selectedCategory.equals("")){
	    	  EditText description=(EditText) dialog.getDialog().findViewById(R.id.field1);
	        
	        // Single quotes are doubled so a name like O'Neil becomes the SQL literal 'O''Neil';
	        // the row whose name equals the old category takes the text typed in field1.
	        dataHelper.executeSql("update categ set name='"+description.getText().toString().replace("'", "''")+"' where name='"+selectedCategory.replace("'", "''")+"'");
		}
		 // Cleared and reloaded even when no edit was pending, so the list shows the current table
		 // once the dialog closes.
		 selectedCategory="";
	    	  reloadCategories();
	 } catch (Exception e) {
		 // Any failure, such as a missing field view, is only logged and the list is not reloaded.
		 Log.d("cat_update_error=", e.getMessage());
		 }
	}
	 

	/**
	 * Reads columns _id and f1 to f5 from each cursor row into itemList, closes the cursor, then
	 * installs a new DataRowAdapter in mode 2 over that list. Callers must pass an unread cursor
	 * that has all six columns.
	 */
	public void loadItems(Cursor results) {
		
		int x = results.getCount();
		
		itemList.clear();
		// On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop is
		// skipped and the list ends up empty.
		results.moveToFirst();
		// move through the cursor
	
	
		while (!results.isAfterLast()) {
			itemList.add(new CustomerRecord(results.getString(results.getColumnIndex("_id")), 
                                        results.getString(results.getColumnIndex("f1")), 
                                         results.getString(results.getColumnIndex("f2")), 
                                         results.getString(results.getColumnIndex("f3")),
                                         results.getString(results.getColumnIndex("f4")),
                                         results.getString(results.getColumnIndex("f5"))));
            results.moveToNext();
        }
  
		results.close();
		 
        // populate the list view with the required data
         itemAdapter = new DataRowAdapter(this, R.layout.data_det_row,itemList,2); 
        // Drops any selection held by the adapter so no row starts checked.
        itemAdapter.selectedPositions.clear();
        itemAdapter.notifyDataSetChanged();
         
         listView.setAdapter(itemAdapter);
	
	}



	@Override
	public Dialog onCreateDialog(int id) {
	  // Id 0 opens the start-date picker and id 4 the end-date picker, both seeded from the year,
	  // month and day fields; any other id yields no dialog.
	  switch (id) {
	  case 0:
		  return new DatePickerDialog(this, startDateListener,year, month,day);
	  
	  case 4:
		  return new DatePickerDialog(this, endDateListener,year, month,day);
	
	  
		
	  }
	  return null;
	 }
	 
	/**
	 * Field initializers run during construction, so these listeners receive the activity before
	 * onCreate runs.
	 */
	public DatePickerDialog.OnDateSetListener startDateListener = new ReportDateSetListener1(this);
	public DatePickerDialog.OnDateSetListener endDateListener = new ReportDateSetListener2(this);
	
	public void btn_update_status(View view) {
		// The clicked button sits two levels inside its row layout, so its grandparent is the row
		// whose views are looked up.
		final LinearLayout linear = (LinearLayout) ((View) view.getParent())
				.getParent();
		final ImageView img_status = (ImageView) linear
				.findViewById(R.id.page_enable);
		final TextView textV = (TextView) linear.findViewById(R.id.page_name);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The image tag holds a drawable resource id as text; when it equals the star-off drawable
		// the prompt offers to enable, otherwise to disable.
		String msg = (Integer.parseInt(img_status.getTag().toString()) == android.R.drawable.btn_star_big_off) ? getString(R.string.enable)
				: getString(R.string.disable);
		builder.setMessage(msg + "#" + textV.getText() + "?");
        builder.setPositiveButton(getString(R.string.confirm_yes),
				new StatusConfirmListener(this, textV,img_status));
				
		builder.setNegativeButton(getString(R.string.confirm_no),
				new ItemBalanceDialogListener(this));
        
		builder.create().show();
	}
	public void btn_item_remove(View view) {
		final LinearLayout linear = (LinearLayout) ((View) view.getParent())
				.getParent();
		// The row's R.id.id text names the record in the prompt and is handed to the delete
		// listener.
		final TextView textV = (TextView) linear.findViewById(R.id.id);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.delete_msg) + "#" + textV.getText()
				+ "?");
	      builder.setPositiveButton(getString(R.string.confirm_yes),
				new DeleteTransactionListener6(this, textV));
				
		builder.setNegativeButton(getString(R.string.confirm_no),
				new RemoveCancelListener(this));
        
		builder.create().show();
	}
	
	public void btn_more(View view) {
		final LinearLayout linear = (LinearLayout) ((View) view.getParent())
				.getParent();
		final TextView textV = (TextView) linear.findViewById(R.id.id);
		final TextView type = (TextView) linear.findViewById(R.id.f5);

		openDetail(textV.getText().toString(),type.getText().toString());
	}

	public void openDetail(String textV,String type) {
		
	}

	 public void btn_cus_save(View view) {
			
			}
	 			
	 public void btn_cus_add(View view) {
		
	   	
	 }
	 
	 public void btn_cus_edit(View view) {
		 final LinearLayout linear = (LinearLayout) ((View) view.getParent())
					.getParent();
			final TextView textV = (TextView) linear
					.findViewById(R.id.page_name);
			
			 DialogFragment newFragment = CategoryEditDialog.newInstance(textV.getText().toString());
			 
			   // Remembered so onDialogConfirmed can match the old name after the user has changed
			   // it in the dialog.
			   selectedCategory =  textV.getText().toString(); 
			 
				newFragment.show(getFragmentManager(), "Category");
	 }

	public void showList(boolean show) {
	}

	public void loadItemIds() {
		Cursor c = dataHelper.getItemIds();
		// Sized to the cursor count, so index i stays in range; an empty result leaves a
		// zero-length array and the loop is skipped.
		itemIds=new String[c.getCount()];

		if (c.moveToFirst()) {

			int i = 0; 
			do {
				String itemId = c.getString(c.getColumnIndex("_id"));
				
				itemIds[i++] = itemId;
			} while (c.moveToNext());
		}
        c.close();
	}
	 
    public void reloadCategories(){
        // Refills the list from getItemBalance; runs at start-up and after every rename
        // confirmation.
        loadItems(dataHelper.getItemBalance());
        
    }
    @Override
    public void onStart() {
        super.onStart();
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

}
