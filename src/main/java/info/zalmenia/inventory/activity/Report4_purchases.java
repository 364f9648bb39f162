/*
 * Shows a filterable list of transactions for one transaction type, taken from the launching
 * intent, reading rows through DatabaseHelper and showing them with a DataRowAdapter. onCreate
 * binds the header row and filter views and records today's date for the date pickers. It then
 * either loads every transaction (show-all checked) or calls reloadItems, which turns the switch,
 * both date fields and the name field into getTransactions arguments and passes the cursor to
 * populateItems. refreshSuggestions fills the name autocomplete from getNames for the current
 * switch state. Row buttons find their row as the clicked view's grandparent and open confirmation
 * or edit dialogs whose listeners receive this activity.
 */
package info.zalmenia.inventory.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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

import unnamed.DeleteTransactionListener;
import unnamed.PurchasesDialogListener;
import unnamed.PurchasesDateListener;
import unnamed.ToDateSetListener;
import unnamed.ShowAllCheckedListener;
import unnamed.Report4PurchasesClickListener;
import unnamed.ToDateClickListener2;
import unnamed.TrNameItemClickListener;
import unnamed.DropdownTouchListener2;
import unnamed.PurchaseTypeToggleListener;
import unnamed.TrNameAddClickListener;
import unnamed.SuggestionItemClickListener;
import unnamed.FavoriteToggleListener2;
import unnamed.DatabaseHelper;
import unnamed.CategoryEditDialog;
import unnamed.CustomerRecord;
import unnamed.DataRowAdapter;
import unnamed.NoOpReportClickListener;

/**
 * Implements CategoryEditDialog.DialogListener so the rename dialog opened by btn_cus_edit reports
 * back through onDialogConfirmed.
 */
public class Report4_purchases extends Menu_AppCompatActivity implements
		AdapterView.OnItemClickListener,
		CategoryEditDialog.DialogListener {

	/**
	 * Read from the TR_TYPE intent extra in onCreate. It stays 0 when the extra is absent or does
	 * not parse as an int, and is passed unchanged to every DatabaseHelper query.
	 */
	public int trType = 0;
	public int counter = 0;
	public DataRowAdapter purchaseAdapter;
	public int pickerMode = 0;
	public DatabaseHelper dao;
	public TextView trNameHeader = null;
	public AutoCompleteTextView trNameInput = null;
	public TextView itemStatusHeader = null;
	public SwitchCompat statusSwitch = null;
	public TextView fromDateView = null;
	public TextView toDateView = null;
	public AppCompatCheckBox showAllCheckBox = null;
	public ImageView trNameAddButton = null;
	public ListView listItems = null;
	public Toolbar toolbar = null;
	/**
	 * Backing list for the adapter; populateItems clears and refills this same list on every load.
	 */
	public List<CustomerRecord> items10 = new ArrayList<>();
	public SQLiteDatabase database;
	public ImageButton addButton = null;

	/**
	 * Today's date, captured in bindViews and used as the starting date of both date pickers in
	 * onCreateDialog.
	 */
	public int todayYear;
	public int todayMonth;
	public int todayDay;

	public int selectedDay;
	public ArrayAdapter<String> suggestionAdapter;
	/**
	 * Holds month names only until refreshSuggestions replaces it with names from the database;
	 * showNameDialog and the autocomplete adapters read whatever it holds at the time.
	 */
	public String[] suggestionNames = {"January", "February",
			"March", "April", "May", "June", "July",
			"August", "September", "October", "November",
			"December"};

	public String[] monthNames = {"January", "February",
			"March", "April", "May", "June", "July", "August",
			"September", "October", "November", "December"};
	/**
	 * Set by btn_cus_edit before the rename dialog is shown and reset to empty after each
	 * confirmation, so an empty value makes onDialogConfirmed skip the update.
	 */
	public String editingName = "";
	@Override
	public void onDialogConfirmed(DialogFragment dialog) {

		try {
			// The new name is read from the dialog's field1 and both names go through
			// sqlEscapeString because they are joined directly into the SQL text.
			if (!editingName.equals("")) {
				EditText e = (EditText) dialog.getDialog().findViewById(R.id.field1);
				String cat = e.getText().toString();
				dao.execSql("update categ set name=" + DatabaseUtils.sqlEscapeString(cat)
						+ " where name=" + DatabaseUtils.sqlEscapeString(editingName));
			}
			// Cleared whether or not an update ran, so a later confirmation cannot rename the
			// previous category again.
			editingName = "";
			reloadItems();

		} catch (Exception e) {
			// Any failure, including a dialog without field1, is only logged; the list is not
			// reloaded in that case.
			Log.d("cat_update_error=", e.getMessage());
		}
	}

	/**
	 * Turns each cursor row into a CustomerRecord and replaces the list's adapter. The cursor is
	 * closed here, so callers must not reuse it.
	 */
	public void populateItems(Cursor cursor) {
		cursor.getCount();

		items10.clear();

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			// The label joins f1 and f5, and appends " - f2" only when f2 differs from f1. For
			// example f1 "A", f2 "A", f5 "x" gives "A x", while f2 "B" gives "A x - B". The weight
			// column f7 gets the gm unit suffix.
			items10.add(new CustomerRecord(
					cursor.getString(cursor.getColumnIndex("_id")),
					(cursor.getString(cursor.getColumnIndex("f1"))
							.equals(cursor.getString(cursor.getColumnIndex("f2")))) ?
							cursor.getString(cursor.getColumnIndex("f1")) + " " + cursor.getString(cursor.getColumnIndex("f5")) :
							cursor.getString(cursor.getColumnIndex("f1")) + " " +
									cursor.getString(cursor.getColumnIndex("f5")) + " - " +
									cursor.getString(cursor.getColumnIndex("f2"))
					,
					dao.formatValue(cursor.getString(cursor.getColumnIndex("f6"))),
					dao.formatValue(cursor.getString(cursor.getColumnIndex("f3"))),
					cursor.getString(cursor.getColumnIndex("f4")),

					"",

					"",

					dao.formatValue(cursor.getString(cursor.getColumnIndex("f7"))) + " " + getString(R.string.gm),

					cursor.getString(cursor.getColumnIndex("f8"))

			));
			cursor.moveToNext();
		}
		cursor.close();
		// A new adapter is built on every load, and its selection set is cleared so checks from an
		// earlier result do not carry over to the new rows.
		purchaseAdapter = new DataRowAdapter(this,
				R.layout.data_det_row2, items10, 3);
		purchaseAdapter.selectedPositions.clear();
		purchaseAdapter.notifyDataSetChanged();
		listItems.setAdapter(purchaseAdapter);
	}

	public void setBusy(boolean b) {
	}
	public void btn_add(View view) {
		// The bill screen gets trType - 1 together with a new bill id for trType; the menu's add
		// item does the same.
		openBillScreen(trType - 1, dao.getNewBillId(trType));
	}
	public void btn_cus_add(View v) {
	}
	public void btn_cus_edit(View v)
	{
		// The button sits two levels inside its row layout, so the grandparent is the row that
		// holds the page_name text.
		LinearLayout row = (LinearLayout) v.getParent().getParent();
		TextView nameView = (TextView) row.findViewById(R.id.page_name);
		DialogFragment newFragment = CategoryEditDialog.newInstance(nameView.getText().toString());

		// Stored so onDialogConfirmed knows which existing row to rename.
		editingName = nameView.getText().toString();
		newFragment.show(getFragmentManager(), "Category");

	}
	public void btn_cus_save(View v) {
	}
	public void btn_item_remove(View v) {
		// The id shown in the row is passed to the delete listener as the TextView itself, not as
		// a copied string.
		LinearLayout row = (LinearLayout) v.getParent().getParent();
		TextView trID = (TextView) row.findViewById(R.id.id);

		AlertDialog.Builder dBuilder = new AlertDialog.Builder(this);
		//show confirmation
		dBuilder.setMessage(getString(
				R.string.delete_msg) + "#" + trID.getText() +
				"?")
				.setPositiveButton(
						getString(
								R.string.confirm_yes),
						new DeleteTransactionListener(
								this,
								trID
						)
				)
				.setNegativeButton(
						getString(
								R.string.confirm_no),
						new PurchasesDialogListener(
								this
						)
				);
		AlertDialog alert = dBuilder.create();
		alert.show();
	}
	public void btn_more(View v) {
		LinearLayout row = (LinearLayout) v.getParent().getParent();
		TextView trID = (TextView) row.findViewById(R.id.id);
		TextView trName = (TextView) row.findViewById(R.id.f5);
		editItem(trID.getText().toString(),trName.getText().toString());
	}
	public void btn_show(View v) {
		//this is the callback of show button.

		reloadItems();
	}
	public void btn_update_status(View v) {
		LinearLayout row = (LinearLayout) v.getParent().getParent();
		ImageView icon = (ImageView) row.findViewById(R.id.page_enable);
		TextView name = (TextView) row.findViewById(R.id.page_name);
		AlertDialog.Builder dBuilder = new AlertDialog.Builder(
				this);
		//show confirmation
		dBuilder.setMessage(((Integer.parseInt(icon.getTag().toString()) ==
				android.R.drawable.btn_star_big_off) ? getString(R.string.enable) :
				getString(R.string.disable)) + "#" + name.getText() + "?")
				.setPositiveButton(
						getString(
								R.string.confirm_yes),
						new FavoriteToggleListener2(
								this,
								name,
								icon
						)
				)
				.setNegativeButton(
						getString(
								R.string.confirm_no),
						new NoOpReportClickListener(this)
				);
		AlertDialog alert = dBuilder.create();
		alert.show();
	}
	public void showNameDialog() {
		// Lists the current suggestionNames in a plain dialog; the click listener receives the
		// dialog so it can close it.
		final Dialog nameDialog = new Dialog(context);
		LinearLayout baseLayout = new LinearLayout(this);
		ArrayAdapter a = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, suggestionNames);

		ListView lv = new ListView(this);
		lv.setAdapter(a);
		lv.setOnItemClickListener(new SuggestionItemClickListener(this, nameDialog));
		baseLayout.setFocusable(true);
		lv.setBackgroundColor(Color.parseColor("#FFFFFF"));
		baseLayout.addView(lv, LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		nameDialog.setContentView(baseLayout);
		nameDialog.setTitle(trNameHeader.getText());
		nameDialog.show();
	}
	public void reloadItems() {
		int type = 0;
		// A checked switch queries type 1 and an unchecked one type 2. The show-all path in
		// onCreate uses type 0.
		type = (statusSwitch.isChecked() ? 1 : 2);

		String fromDate = "%";
		String toDate = "%";
		String trName = "%";

		// Each empty filter field is replaced by "%" before it is passed to getTransactions, so an
		// unfilled date or name is sent as that wildcard rather than as an empty string.
		if (fromDateView.getText().toString().isEmpty())
			fromDate = "%";
		else
			fromDate = fromDateView.getText().toString();

		if (toDateView.getText().toString().isEmpty())
			toDate = "%";
		else
			toDate = toDateView.getText().toString();

		if (trNameInput.getText().toString().isEmpty())
			trName = "%";
		else
			trName = trNameInput.getText().toString();

		populateItems(dao.getTransactions(trType,type, fromDate, toDate, trName));
	}
	public void refreshSuggestions() {
		// The header text follows the switch, and getNames receives the same switch state, so the
		// suggestions match the status shown.
		itemStatusHeader.setText(getString((statusSwitch.isChecked() ? R.string.item_status_new : R.string.item_status_old)));

		Cursor c = dao.getNames(statusSwitch.isChecked(),trType);
		// The array is sized from the cursor count. Names come from the _id column, and an empty
		// result leaves a zero-length array.
		suggestionNames = new String[c.getCount()];
		int i = 0;
		if (c.moveToFirst()) {
			do {
				suggestionNames[i++] = c.getString(c.getColumnIndex("_id"));
			} while (c.moveToNext());
		}
		c.close();
		suggestionAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_dropdown_item_1line, suggestionNames);
		// A threshold of 1 makes suggestions appear after the first typed character.
		trNameInput.setThreshold(1);
		trNameInput.setAdapter(suggestionAdapter);
	}
	public void editItem(String trID,String vendor) {
	}
	/**
	 * Must run before refreshSuggestions and reloadItems, since both read statusSwitch,
	 * trNameInput and the date views bound here.
	 */
	public void bindViews()
	{
		trNameInput = (AutoCompleteTextView) findViewById(R.id.tr_name);
		trNameHeader = (TextView) findViewById(R.id.tr_name_hdr);
		statusSwitch = (SwitchCompat) findViewById(R.id.switch_compat);
		itemStatusHeader = (TextView) findViewById(R.id.item_status_hdr);
		fromDateView = (TextView)findViewById(R.id.f_date);
		toDateView = (TextView)findViewById(R.id.t_date);
		trNameAddButton = (ImageView)findViewById(R.id.tr_name_add);

		//set date picker with current date
		final Calendar today = Calendar.getInstance();
		new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

		todayYear=today.get(Calendar.YEAR);
		todayMonth=today.get(Calendar.MONTH);
		todayDay=today.get(Calendar.DAY_OF_MONTH);

		// The from-date and to-date views get separate click listeners, which line up with the two
		// date-picker dialog ids in onCreateDialog.
		fromDateView.setOnClickListener(new Report4PurchasesClickListener(this));
		toDateView.setOnClickListener(new ToDateClickListener2(this));
		trNameInput.setOnItemClickListener(new TrNameItemClickListener(this));
		trNameInput.setOnTouchListener(new DropdownTouchListener2(this));
		statusSwitch.setOnCheckedChangeListener(new PurchaseTypeToggleListener(this));

		suggestionAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_dropdown_item_1line, suggestionNames);
		trNameInput.setThreshold(1);
		trNameInput.setAdapter(suggestionAdapter);
		trNameAddButton.setOnClickListener(new TrNameAddClickListener(this));

	}
	
	/**
	 * Sets up the shared column header row: f4 and f8 are hidden, several columns are given weight
	 * 40, and titles are set for item, amount, quantity and weight, while f4, f5 and f6 are left
	 * blank.
	 */
	public void setupColumnHeaders() {
	
		TextView cnum = null, cname = null, caddress = null, cdesc = null, cbuy = null,
				csell = null, cbal = null, cweight = null;
		
		 cnum = (TextView) findViewById(R.id.f1);
		 cname = (TextView) findViewById(R.id.f2);
		 caddress = (TextView) findViewById(R.id.f3);
		 cdesc = (TextView) findViewById(R.id.f4);
		 cbuy = (TextView) findViewById(R.id.f5);
		 csell = (TextView) findViewById(R.id.f6);
		 cbal = (TextView) findViewById(R.id.f7);
		 cweight = (TextView) findViewById(R.id.f8);
		// f4 and f8 are hidden outright; f5 and f6 stay visible but get no title.
		cdesc.setVisibility(View.GONE);
		cweight.setVisibility(View.GONE);


		LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) cnum.getLayoutParams ();
		param.weight=40;
		cnum.setLayoutParams(param);
		LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) cname.getLayoutParams ();
		param2.weight=40;
		cname.setLayoutParams(param2);
		LinearLayout.LayoutParams param3 = (LinearLayout.LayoutParams) caddress.getLayoutParams ();
		param3.weight=40;
		caddress.setLayoutParams(param3);
		LinearLayout.LayoutParams param4 = (LinearLayout.LayoutParams) cbuy.getLayoutParams ();
		param4.weight=40;
		cbuy.setLayoutParams(param4);
		LinearLayout.LayoutParams param5 = (LinearLayout.LayoutParams) csell.getLayoutParams ();
		param5.weight=40;
		csell.setLayoutParams(param5);
		LinearLayout.LayoutParams param6 = (LinearLayout.LayoutParams) csell.getLayoutParams ();
		param6.weight=40;
		cbal.setLayoutParams(param6);

		cnum.setText(getString(R.string.item));
		cname.setText(getString(R.string.tr_amount));
		caddress.setText(getString(R.string.qty));
		cdesc.setText(null);
		cbuy.setText(null);
		csell.setText(null);
		cbal.setText(getString(R.string.weight));

	}
@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onCreate(Bundle icicle) {

		super.onCreate(icicle);
		setContentView(R.layout.data_listview_with_inp);
		listItems = (ListView) findViewById(R.id.list_items);
		TextView emptyView = (TextView) findViewById(R.id.emptyResults);
		listItems.setEmptyView(emptyView);


		// Multiple choice lets the adapter's selectedPositions follow several checked rows.
		listItems.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		// The helper is built before anything reads from the database, since setupColumnHeaders,
		// bindViews and all later queries run after this line.
		dao = new DatabaseHelper(database, this);
		setupColumnHeaders();
		bindViews();
		try {
			// A missing extra leaves trType at 0 with the default title. Value 2 selects title
			// index 2 and value 1 selects index 3; a parse failure is swallowed silently.
			if (getIntent().getStringExtra("TR_TYPE") != null) {
				trType = Integer.parseInt(getIntent().getStringExtra("TR_TYPE"));
				//title:
				if (trType == 2) {
					setTitle(getResources().getStringArray(R.array.titles2)[2]);
				} else if (trType == 1) {
					setTitle(getResources().getStringArray(R.array.titles2)[3]);
				}
			}
		} catch (Exception ex) {

		}

		// First call fills the autocomplete once trType is known.
		refreshSuggestions();

		suggestionAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_dropdown_item_1line, suggestionNames);

		setBusy(true);

		showAllCheckBox =(AppCompatCheckBox) findViewById(R.id.ch_show_all);
		showAllCheckBox.setOnCheckedChangeListener(new ShowAllCheckedListener(this));
		// A checked show-all box loads type 0 with every filter set to "%"; otherwise the current
		// filter fields decide the query.
		if (showAllCheckBox.isChecked()) {
			populateItems(dao.getTransactions(trType,0,"%","%","%"));
		} else {
			reloadItems();
		}

		// Supplier heading for type 2 with the switch on, or type 1 with the switch off; every
		// other combination, including trType 0, shows the customer heading.
		if(statusSwitch.isChecked() & trType == 2) {
			trNameHeader.setText(getString(R.string.supp));
		} else if(!statusSwitch.isChecked() & (trType == 1)) {
			trNameHeader.setText(getString(R.string.supp));
		} else {
			trNameHeader.setText(getString(R.string.cus));
		}
		// Called again after the heading is set, so the suggestion list reflects the final switch
		// state.
		refreshSuggestions();
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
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
	public Dialog onCreateDialog(int id) {

		// Id 0 opens the from-date picker and id 4 the to-date picker, both starting on the date
		// recorded in bindViews; any other id gets no dialog.
		switch (id) {
			case 0:
				return new DatePickerDialog(this,
						fromDateListener, todayYear, todayMonth, todayDay);
			case 4:
				return new DatePickerDialog(this,
						toDateListener, todayYear, todayMonth, todayDay);

		}
		return null;
	}
	/**
	 * Initialised as fields when the activity object is built, so they exist before onCreate, and
	 * each receives this activity.
	 */
	public DatePickerDialog.OnDateSetListener fromDateListener
			= new PurchasesDateListener(this);
	public DatePickerDialog.OnDateSetListener toDateListener
			= new ToDateSetListener(this);

	@Override
	public void onItemClick(AdapterView<?> p1, View p2, int p3, long p4) {
		// Loads every item through getAllItems, ignoring the date, name and switch filters.
		populateItems(dao.getAllItems());
		setBusy(true);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {

		switch (menuItem.getItemId()) {
			// The add item opens a new bill exactly as btn_add does; every other item is passed to
			// the parent menu handling.
			case R.id.add:
				openBillScreen(trType - 1, dao.getNewBillId(trType));
				break;
			default:
				return super.onOptionsItemSelected(menuItem);
		}
		return true;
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
