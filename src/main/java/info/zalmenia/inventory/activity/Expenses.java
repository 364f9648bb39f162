/*
 * Lists transaction rows read through DatabaseHelper, filtered by a from/to date range typed into
 * two text fields, and lets the user open, remove, rename or re-star rows. onCreate builds the
 * header row, wires the date fields to picker dialogs, reads an optional TR_TYPE extra, loads item
 * ids for a dropdown adapter and then calls reloadList. reloadList queries by date and passes the
 * cursor to showRows, which rebuilds the adapter. Row buttons climb two parents from the clicked
 * view to reach the row layout and read its views. Category renames pass the old name through
 * editingCategory, from btn_cus_edit to onDialogConfirmed.
 */
package info.zalmenia.inventory.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import info.zalmenia.inventory.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.CategoryEditDialog;
import unnamed.CustomerRecord;
import unnamed.DataRowAdapter;
import unnamed.DatabaseHelper;
import unnamed.ExpensesDialogListener;
import unnamed.ExpensesFavoriteListener;
import unnamed.ExpensesItemClickListener;
import unnamed.FromDateClickListener3;
import unnamed.FromDateSetListener2;
import unnamed.MultiChoiceModeListener2;
import unnamed.RemoveCancelListener;
import unnamed.RemoveConfirmListener;
import unnamed.StatusCancelListener2;
import unnamed.ToDateSetListener4;

public class Expenses extends Menu_AppCompatActivity implements AdapterView.OnItemClickListener,CategoryEditDialog.DialogListener {
	public ListView listView=null;
	public Toolbar toolbar=null;
	public SQLiteDatabase database;
	public TextView fromDateView = null;
	public TextView toDateView = null;
	public List<CustomerRecord> rows=new ArrayList<CustomerRecord>();

	public ImageButton moreButton=null;
	public int sortOrder = 0;
	public DatabaseHelper dbHelper;
	/**
	 * Replaced by loadItemIds in onCreate before dropdownAdapter is built, so the month names here
	 * are only an initial value.
	 */
	public String[] itemIds= {"January", "February","March","April","May","June","July","August","September","October","November","December"};
	public String[] monthNames={"January", "February","March","April","May","June","July","August","September","October","November","December"};

	public final Context context4 = this;
	public ArrayAdapter<String> dropdownAdapter;
	public DataRowAdapter adapter9;
	public SparseBooleanArray checkedItems;
	public int selectedId;
	public int year;
	public int day;
	public int month;


	public String editingCategory="";
	/**
	 * Handed to the date pickers that onCreateDialog builds.
	 */
	public DatePickerDialog.OnDateSetListener FromdateListener4 =new FromDateSetListener2(this);
	public DatePickerDialog.OnDateSetListener ToDateListener5 =new ToDateSetListener4(this);

	public int mode=0;

	/**
	 * Both pickers open at the year, month and day that initDateFields captured; month comes from
	 * Calendar.MONTH and is zero-based, which DatePickerDialog also expects. Any other id returns
	 * null.
	 */
	@Override
	public Dialog onCreateDialog(int id) {
		// Dialog 0 picks the "from" date, dialog 4 the "to" date
		DatePickerDialog datePickDialog=null;
		switch (id) {
			case 0:
				datePickDialog=new DatePickerDialog(this, FromdateListener4, year, month, day);
				return datePickDialog;
			case 4:
				datePickDialog=new DatePickerDialog(this, ToDateListener5, year, month, day);
				return datePickDialog;
			default:
				return null;
		}
	}
	/**
	 * Stays 0 unless a TR_TYPE extra parses as an integer; it is later passed as
	 * transactionType-1, so the default gives -1.
	 */
	public int transactionType=0;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.data_listview_with_inp5);
		String[] titles = getResources().getStringArray(R.array.titles);
		setTitle(titles[2]);
		listView=(ListView)findViewById(R.id.list_items);
		TextView emptyView = (TextView)findViewById(R.id.emptyResults);
		listView.setEmptyView(emptyView);
		dbHelper = new DatabaseHelper(database,this);
		listView.setOnItemClickListener(new ExpensesItemClickListener(this));
		// initDateFields must run before reloadList, which reads the text of both date fields.
		initColumnLayout();
		initDateFields();

		// A non-numeric TR_TYPE throws NumberFormatException, which is swallowed here, leaving
		// transactionType at 0.
		try {
			if(getIntent().getStringExtra("TR_TYPE")!=null){
				transactionType=Integer.parseInt(getIntent().getStringExtra("TR_TYPE"));
			}
		} catch (Exception ignored) {
		}
		// Must come before the adapter is built, because the adapter is given whatever array
		// itemIds points to at that moment.
		loadItemIds();
		dropdownAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, itemIds);
		setListEnabled(true);

		listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
		listView.setMultiChoiceModeListener(new MultiChoiceModeListener2(this));
		reloadList();
	}

    /* Default Menu */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

			case R.id.add:{
				Log.d("Add icon=","Yes:"+transactionType);
				// The bill screen takes a zero-based index, so a TR_TYPE of "2" opens index 1.
				super.openBillScreen(transactionType-1,dbHelper.getTransactionType(transactionType));
			}
			break;
			default: {
				return super.onOptionsItemSelected(item);
			}
		}
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {

		// Reloads every expense with getExpenses, ignoring the clicked position and the date
		// range.
		Cursor dbRows = dbHelper.getExpenses();
		showRows(dbRows);
		setListEnabled(true);
	}


	@Override
	public void onDialogConfirmed(DialogFragment dialog) {
		try{
			// An empty name means no edit dialog was opened through btn_cus_edit, so no update is
			// run.
			if(!editingCategory.equals("")){
				EditText editText = (EditText) dialog.getDialog().findViewById(R.id.field1);
				// Single quotes are doubled so each name stays one SQL string literal; for example
				// O'Neil becomes O''Neil.
				dbHelper.execSql("update categ set name='"+editText.getText().toString().replace("'", "''")+"' where name='"+editingCategory.replace("'", "''")+"'");
			}
			editingCategory = "";
			reloadList();
		}
		catch(Exception e){
			// If the update throws, the reset and reload above are skipped, and editingCategory
			// keeps the old name.
			Log.d("cat_update_error=",e.getMessage());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}


	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}


	/**
	 * Clears and refills the shared rows list from the cursor, then closes the cursor, so callers
	 * must not use it afterwards. The columns are not passed in order: f7 goes through formatField
	 * into the fourth argument, f4 comes before f3 and f6 before f5.
	 */
	public void showRows(Cursor dbRows){
		dbRows.getCount();
		rows.clear();
		// On an empty cursor isAfterLast is already true, so the loop adds nothing and the list
		// shows emptyView.
		dbRows.moveToFirst();
		while(!dbRows.isAfterLast()){
			rows.add(new CustomerRecord(dbRows.getString(dbRows.getColumnIndex("_id")),dbRows.getString(dbRows.getColumnIndex("f1")),dbRows.getString(dbRows.getColumnIndex("f2")),dbHelper.formatField(dbRows.getString(dbRows.getColumnIndex("f7"))),dbRows.getString(dbRows.getColumnIndex("f4")),dbRows.getString(dbRows.getColumnIndex("f3")),dbRows.getString(dbRows.getColumnIndex("f6")),dbRows.getString(dbRows.getColumnIndex("f5")),dbRows.getString(dbRows.getColumnIndex("f8"))));
			dbRows.moveToNext();
		}
		dbRows.close();
		// A new adapter is built on each call and its selectedPositions are cleared, so no earlier
		// selection carries over.
		adapter9 = new DataRowAdapter(Expenses.this, R.layout.data_det_row2,rows,3);
		adapter9.selectedPositions.clear();
		adapter9.notifyDataSetChanged();
		listView.setAdapter(adapter9);
	}

	public void btn_cus_add(View view) {

	}
	public void btn_add(View view) {
		super.openBillScreen(transactionType-1,dbHelper.getTransactionType(transactionType));
	}
	public void btn_cus_edit(View view) {
		// The button's grandparent must be a LinearLayout row holding a page_name view; otherwise
		// the cast fails.
		LinearLayout vwParentRow = (LinearLayout)view.getParent().getParent();
		TextView name=(TextView)vwParentRow.findViewById(R.id.page_name);

		// Create an instance of the dialog fragment and show it
		DialogFragment dialog = CategoryEditDialog.newInstance(name.getText().toString());
		// Kept so onDialogConfirmed knows which row to rename once the dialog is confirmed.
		editingCategory=name.getText().toString();
		dialog.show(getFragmentManager(), "Category");

	}

	public void btn_cus_save(View view) {
	}

	public void btn_item_remove(View view) {
		LinearLayout vwParentRow = (LinearLayout)view.getParent().getParent();
		TextView id=(TextView) vwParentRow.findViewById(R.id.id);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The prompt ends with the row id, for example "#12?".
		builder.setMessage(getString(R.string.delete_msg)+"#"+id.getText()+"?");
		// The id view itself is passed to the confirm listener, not its text.
		builder.setPositiveButton(getString(R.string.confirm_yes), new RemoveConfirmListener(this,id));
		builder.setNegativeButton(getString(R.string.confirm_no), new RemoveCancelListener(this));
		// Create the AlertDialog
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	public void btn_more(View view) {
		LinearLayout vwParentRow = (LinearLayout)view.getParent().getParent();
		TextView id=(TextView) vwParentRow.findViewById(R.id.id);
		TextView typeView=(TextView) vwParentRow.findViewById(R.id.f5);
		// The f5 text is passed as the pay mode, but openDetail uses only the id.
		openDetail(id.getText().toString(),typeView.getText().toString());
	}


	public void btn_update_status(View view) {
		LinearLayout vwParentRow = (LinearLayout)view.getParent().getParent();
		ImageView status=(ImageView) vwParentRow.findViewById(R.id.page_enable);
		TextView page=(TextView) vwParentRow.findViewById(R.id.page_name);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		String msg = getString(R.string.disable)+"#"+page.getText()+"?";
		// The status tag holds a drawable resource id as text; when it matches the star-off
		// drawable the prompt offers enable, otherwise disable.
		if(Integer.parseInt(status.getTag().toString())==android.R.drawable.btn_star_big_off){
			msg = getString(R.string.enable)+"#"+page.getText()+"?";
		}

		builder.setMessage(msg);
		// The listener gets the name and status views of this row.
		builder.setPositiveButton(getString(R.string.confirm_yes), new ExpensesFavoriteListener(this,page,status));
		builder.setNegativeButton(getString(R.string.confirm_no), new StatusCancelListener2(this));
		// Create the AlertDialog
		AlertDialog dialog = builder.create();
		dialog.show();
	}


	public void deleteSelected(){
		// Walks the checked positions from the highest key down, so removing an entry does not
		// shift the positions still to be removed; with keys 2 and 5, position 5 goes first, then
		// 2.
		for (int x = checkedItems.size() - 1; x >= 0; x--) {

			if (checkedItems.valueAt(x)) {
				CustomerRecord entry = adapter9.getItem(checkedItems.keyAt(x));
				adapter9.remove(entry);
				// The row is also deleted from the transactions table by its id, and reloadList
				// then rebuilds the list from the database.
				dbHelper.execSql("delete from transactions where id='"+entry.getId()+"'");
			}
		}
		reloadList();
		setListEnabled(true);
	}

	public void editSelected(){
		// Only the last entry of the checked positions is looked at
		int x = checkedItems.size() - 1;
		if (checkedItems.valueAt(x)) {
			CustomerRecord entry = adapter9.getItem(checkedItems.keyAt(x));

			setListEnabled(false);
			// The entry id must be an integer string, or parseInt throws.
			selectedId=Integer.parseInt(entry.getId().toString());
			openDetail(entry.getId().toString(),entry.getPayType().toString());
		}

	}

	public void setListEnabled(boolean x){
	}

	public void reloadList(){
		// An empty date field is sent to the query as "%" instead of an empty string.
		String fDate = fromDateView.getText().toString().isEmpty()?"%":fromDateView.getText().toString();
		String tDate = toDateView.getText().toString().isEmpty()?"%":toDateView.getText().toString();
		Cursor dbRows = dbHelper.getExpensesByDate(fDate,tDate);
		showRows(dbRows);
	}

	public void openDetail(String id,String pmode){
		// Only the id is used; pmode is not passed on.
		dbHelper.openVoucher(id,this);
	}

	public void loadItemIds(){
		Cursor dbRows = dbHelper.getItemIds();
		// The array is sized to the row count so each row fills one slot; an empty cursor gives a
		// zero-length array, and moveToFirst returns false.
		itemIds= new String[dbRows.getCount()];
		int i =0;
		if(dbRows.moveToFirst()){
			do {
				itemIds[i]=dbRows.getString(dbRows.getColumnIndex("_id"));
				i++;
			} while (dbRows.moveToNext());
		}
		dbRows.close();
	}

	public void initDateFields(){
		fromDateView = (TextView) findViewById(R.id.f_date);
		toDateView = (TextView) findViewById(R.id.t_date);
		// Create calendar Instance
		Calendar cal = Calendar.getInstance();
		// Create simpleDateFormat object with desired date format
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
		// Today's date seeds both pickers until a date listener changes these fields.
		year = cal.get(Calendar.YEAR);
		month = cal.get(Calendar.MONTH);
		day = cal.get(Calendar.DAY_OF_MONTH);
		// Open the date pickers when the date fields are clicked
		fromDateView.setOnClickListener(new FromDateClickListener3(this));
		toDateView.setOnClickListener(new ExpensesDialogListener(this));
	}
	public void initColumnLayout(){
		TextView f_layout1=(TextView) findViewById(R.id.f1);//date
		TextView f_layout2=(TextView) findViewById(R.id.f2);//name
		TextView f_layout3=(TextView) findViewById(R.id.f3);//amount
		TextView f_layout4=(TextView) findViewById(R.id.f4);
		TextView f_layout5=(TextView) findViewById(R.id.f5);//pay type
		TextView f_layout6=(TextView) findViewById(R.id.f6);//pay category
		TextView f_layout7=(TextView) findViewById(R.id.f7);
		TextView f_layout8=(TextView) findViewById(R.id.f8);
		ImageView more =(ImageView)findViewById(R.id.more);

		// Columns f4 and f8 are hidden in the header row.
		f_layout4.setVisibility(View.GONE);
		f_layout8.setVisibility(View.GONE);

		LinearLayout.LayoutParams f_layout1Params = (LinearLayout.LayoutParams)f_layout1.getLayoutParams();
		// Each visible header column gets weight 40, so they share the row width equally.
		f_layout1Params.weight=40;
		f_layout1.setLayoutParams(f_layout1Params);

		LinearLayout.LayoutParams f_layout2Params = (LinearLayout.LayoutParams)f_layout2.getLayoutParams();
		f_layout2Params.weight=40;
		f_layout2.setLayoutParams(f_layout2Params);

		LinearLayout.LayoutParams f_layout3Params = (LinearLayout.LayoutParams)f_layout3.getLayoutParams();
		f_layout3Params.weight=40;
		f_layout3.setLayoutParams(f_layout3Params);

		LinearLayout.LayoutParams f_layout4Params = (LinearLayout.LayoutParams)f_layout5.getLayoutParams();
		f_layout4Params.weight=40;
		f_layout5.setLayoutParams(f_layout4Params);

		LinearLayout.LayoutParams f_layout5Params = (LinearLayout.LayoutParams)f_layout6.getLayoutParams();
		f_layout5Params.weight=40;
		f_layout6.setLayoutParams(f_layout5Params);

		// These params are read from f6 again and set on f7, so f6 and f7 end up with the same
		// LayoutParams object, and a later change to one affects both.
		LinearLayout.LayoutParams f_layout6Params = (LinearLayout.LayoutParams)f_layout6.getLayoutParams();
		f_layout6Params.weight=40;
		f_layout7.setLayoutParams(f_layout6Params);

		f_layout1.setText(getString(R.string.date));
		f_layout2.setText(getString(R.string.name));
		f_layout5.setText(getString(R.string.pay_type_hdr));
		// f7 has no header text; f4 and f8 get none either, since they are hidden.
		f_layout7.setText(null);
		f_layout6.setText(R.string.tr_pay_cat_hdr);
		f_layout3.setText(getString(R.string.tr_amount));
	}
}
