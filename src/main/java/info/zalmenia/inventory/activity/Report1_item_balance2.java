/*
 * Shows a detailed item balance report with eight data columns under a header row built in code.
 * onCreate inflates the layout, creates a DatabaseHelper, relabels and resizes the header with
 * setupColumns, loads itemIds from getItemIds into monthAdapter, and then reloadCategories pulls
 * getItemBalanceDetails through loadItems into CustomerRecord objects shown by a DataRowAdapter.
 * Row buttons reach the btn_ handlers, which find views in their row and open confirmation dialogs
 * whose listeners get this activity and those views. Renaming is split between btn_cus_edit, which
 * stores selectedCategory, and the dialog's call to onDialogConfirmed, which updates the table and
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

import unnamed.DatabaseHelper;
import unnamed.CategoryEditDialog;
import unnamed.FavoriteConfirmListener;
import unnamed.CancelStatusListener;
import unnamed.RemoveCancelListener2;
import unnamed.DeleteTransactionListener7;
import unnamed.ReportDateSetListener3;
import unnamed.ReportBalanceDateListener;
import unnamed.CustomerRecord;
import unnamed.DataRowAdapter;

/**
 * Implements the dialog listener so CategoryEditDialog can report a confirmed edit through
 * onDialogConfirmed.
 */
public class Report1_item_balance2 extends Menu_AppCompatActivity implements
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
	 * These month names are overwritten in onCreate: loadItemIds replaces the array with item ids
	 * before monthAdapter wraps it.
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
	    * Old name of the category under edit; an empty string means no rename is pending when the
	    * dialog returns.
	    */
	   public String selectedCategory="";

    public ArrayAdapter<String> monthAdapter;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A click replaces the report rows with the plain item list from getItems, going through
		// loadItems so a new adapter is installed.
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
		
	
	 
		setContentView(R.layout.data_listview2);
		this.setTitle(getString(R.string.report1));
		listView = (ListView) findViewById(R.id.list_items);
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
	
		// Create data-handling interface
		dataHelper = new DatabaseHelper(database, this);
		// Needs the views from setContentView, so it must follow it; it touches only the header,
		// not the list rows.
		setupColumns();
		// Has to come after dataHelper is built and before monthAdapter, which wraps the array
		// present at that moment.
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
	        
	        // Quotes are doubled for the SQL literal, so a typed name like O'Neil is stored as
	        // 'O''Neil'; only rows whose name equals the old category are renamed.
	        dataHelper.executeSql("update categ set name='"+description.getText().toString().replace("'", "''")+"' where name='"+selectedCategory.replace("'", "''")+"'");
		}
		 // Reset and reload happen even with no pending edit, so the list always shows the table
		 // after the dialog closes.
		 selectedCategory="";
	    	  reloadCategories();
	 } catch (Exception e) {
		 // A failure is only logged and the reload is skipped.
		 Log.d("cat_update_error=", e.getMessage());
		 }
	}
	 

	/**
	 * Copies columns _id and f1 to f8 of each cursor row into itemList, closes the cursor, and
	 * installs a new DataRowAdapter in mode 3 using the wider row layout. The cursor must be
	 * unread and carry all nine columns.
	 */
	public void loadItems(Cursor results) {
		
		int x = results.getCount();
		
		itemList.clear();
		// With no rows, moveToFirst fails and isAfterLast is already true, so the loop never runs
		// and itemList stays empty.
		results.moveToFirst();
		// move through the cursor
	
	
		while (!results.isAfterLast()) {
			itemList.add(new CustomerRecord(results.getString(results.getColumnIndex("_id")), 
                                        results.getString(results.getColumnIndex("f1")), 
                                         results.getString(results.getColumnIndex("f2")), 
                                         results.getString(results.getColumnIndex("f3")),
                                         results.getString(results.getColumnIndex("f4")),
                                         results.getString(results.getColumnIndex("f5")),
                                         results.getString(results.getColumnIndex("f6")),
                                         results.getString(results.getColumnIndex("f7")),
                                         results.getString(results.getColumnIndex("f8"))));
            results.moveToNext();

        }
  
		results.close();
		 
        // populate the list view with the required data
         itemAdapter = new DataRowAdapter(this, R.layout.data_det_row2,itemList,3); 
        // Starts the new adapter with no rows selected.
        itemAdapter.selectedPositions.clear();
        itemAdapter.notifyDataSetChanged();
         
         listView.setAdapter(itemAdapter);
	
	}



	@Override
	public Dialog onCreateDialog(int id) {
	  // Id 0 and id 4 both open a date picker seeded from the year, month and day fields; any
	  // other id returns no dialog.
	  switch (id) {
	  case 0:
		  return new DatePickerDialog(this, startDateListener,year, month,day);
	  
	  case 4:
		  return new DatePickerDialog(this, endDateListener,year, month,day);
	
	  
		
	  }
	  return null;
	 }
	 
	/**
	 * Both pickers use the same listener type, each a separate instance created with the activity
	 * during construction.
	 */
	public DatePickerDialog.OnDateSetListener startDateListener = new ReportBalanceDateListener(this);
	public DatePickerDialog.OnDateSetListener endDateListener = new ReportBalanceDateListener(this);
	
	public void btn_update_status(View view) {
		// The tapped button's grandparent is the row layout holding the name and status image.
		final LinearLayout linear = (LinearLayout) ((View) view.getParent())
				.getParent();
		final ImageView img_status = (ImageView) linear
				.findViewById(R.id.page_enable);
		final TextView textV = (TextView) linear.findViewById(R.id.page_name);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The image tag stores a drawable id as text; the star-off drawable means the row is off,
		// so the prompt asks to enable it, and any other tag asks to disable.
		String msg = (Integer.parseInt(img_status.getTag().toString()) == android.R.drawable.btn_star_big_off) ? getString(R.string.enable)
				: getString(R.string.disable);
		builder.setMessage(msg + "#" + textV.getText() + "?");
        builder.setPositiveButton(getString(R.string.confirm_yes),
				new FavoriteConfirmListener(this, textV,img_status));
				
		builder.setNegativeButton(getString(R.string.confirm_no),
				new CancelStatusListener(this));
        
		builder.create().show();
	}
	
	public void btn_item_remove(View view) {
		final LinearLayout linear = (LinearLayout) ((View) view.getParent())
				.getParent();
		// The row id text both labels the prompt and goes to the delete listener.
		final TextView textV = (TextView) linear.findViewById(R.id.id);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.delete_msg) + "#" + textV.getText()
				+ "?");
	      builder.setPositiveButton(getString(R.string.confirm_yes),
				new DeleteTransactionListener7(this, textV));
				
		builder.setNegativeButton(getString(R.string.confirm_no),
				new RemoveCancelListener2(this));
        
		builder.create().show();
	}
	
	public void btn_more(View view) {
		final LinearLayout linear = (LinearLayout) ((View) view.getParent())
				.getParent();
		final TextView textV = (TextView) linear.findViewById(R.id.id);
		// The f5 text travels with the id so openDetail receives the row's type column as well.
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
			 
			   // Kept so onDialogConfirmed can find the row by its old name once the user has
			   // typed a new one.
			   selectedCategory =  textV.getText().toString(); 
			 
				newFragment.show(getFragmentManager(), "Category");
	 }

	public void showList(boolean show) {
	}

	public void loadItemIds() {
		Cursor c = dataHelper.getItemIds();
		// The array length equals the row count, so index i cannot overrun; no rows gives an empty
		// array.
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
	 
	/**
	 * Configures the header views f1 to f8 found in the activity layout, separate from the list
	 * rows drawn by the adapter.
	 */
	public void setupColumns() {
		TextView counter = (TextView) findViewById(R.id.f1);
		TextView pName = (TextView) findViewById(R.id.f2);
		TextView pType = (TextView) findViewById(R.id.f3);
		TextView price = (TextView) findViewById(R.id.f4);
		TextView qty = (TextView) findViewById(R.id.f5);
		TextView hide = (TextView) findViewById(R.id.f6);
		TextView empty = (TextView) findViewById(R.id.f7);
		TextView note = (TextView) findViewById(R.id.f8);
		
		// Hides the f4 and f8 header columns; GONE also frees their space in the row.
		price.setVisibility(TextView.GONE);
		note.setVisibility(TextView.GONE);

		
		LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)counter.getLayoutParams();
		// The five visible columns get the same weight of 40, so they split the spare header width
		// evenly.
		params.weight=40;
		counter.setLayoutParams(params);
		
		LinearLayout.LayoutParams params2=(LinearLayout.LayoutParams)pName.getLayoutParams();
		params2.weight=40;
		pName.setLayoutParams(params2);
		
		LinearLayout.LayoutParams params3=(LinearLayout.LayoutParams)pType.getLayoutParams();
		params3.weight=40;
		pType.setLayoutParams(params3);
		
		
		LinearLayout.LayoutParams params4=(LinearLayout.LayoutParams)qty.getLayoutParams();
		params4.weight=40;
		qty.setLayoutParams(params4);
		
		LinearLayout.LayoutParams params5=(LinearLayout.LayoutParams)hide.getLayoutParams();
		params5.weight=40;
		hide.setLayoutParams(params5);
		
		// Reads f6's params again, so f7 is given the same params object as f6 with weight 40.
		LinearLayout.LayoutParams params6=(LinearLayout.LayoutParams)hide.getLayoutParams();
		params6.weight=40;
		empty.setLayoutParams(params6);
		
		// Header labels go to f1, f2, f3, f5 and f7, while f6 is left blank.
		counter.setText(getString(R.string.item_status));
		pName.setText(getString(R.string.item));
		pType.setText(getString(R.string.qty));
		qty.setText(getString(R.string.item_type));
		hide.setText(null);
		empty.setText(getString(R.string.weight));

	}
	
    public void reloadCategories(){
        // Loads the detailed balance cursor; runs at start-up and after each rename confirmation.
        loadItems(dataHelper.getItemBalanceDetails());
        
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
