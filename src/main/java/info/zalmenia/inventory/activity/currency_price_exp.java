/*
 * Shows a list of currency prices as an expandable list and lets the user sort, search, print and
 * add entries. onCreate sets up the headers and list listeners, then starts an ItemLoader.
 * onLoadFinished, or loadData through loadFromCursor, swaps the shared items list into a new
 * ItemAdapter2. Header taps reorder items in place through one shared sortState toggle and then
 * refresh the adapter. The options menu wires a SearchView to the adapter's filter and a print
 * action that hands the list view to the DatabaseHelper. The add button opens a dialog whose date
 * field and currency picker use the date listeners and showPickerDialog.
 */
package info.zalmenia.inventory.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.Loader;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import info.zalmenia.inventory.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.CurrencyPriceSaveListener;
import unnamed.CurrencyChildClickListener;
import unnamed.GroupClickListener;
import unnamed.CurrencySearchListener;
import unnamed.PermissionDialogOkListener;
import unnamed.CurrencyDateSetListener;
import unnamed.ToDateSetListener3;
import unnamed.NameKeyComparator;
import unnamed.ItemLoader;
import unnamed.CurrencyValueComparator;
import unnamed.ItemRow;
import unnamed.ReportRow;
import unnamed.ItemAdapter2;
import unnamed.DatabaseHelper;
import unnamed.AppFont;
import unnamed.CursorColumnCache;
import unnamed.HelpWebViewClient6;
import unnamed.CurrencyPriceDialogListener;
import unnamed.PickerItemClickListener;
import unnamed.DateSetListener6;
import unnamed.GroupExpandListener2;
import unnamed.DateFieldClickListener;
import unnamed.CustomerItemClickListener3;
import unnamed.CustomerTouchListener;
import unnamed.CurrencyPriceClickListener;
import unnamed.CurrencyPriceDialogListener2;
import unnamed.CurrencyPriceCancelListener;

public class currency_price_exp extends AppCompatActivity
		implements  View.OnClickListener, LoaderManager.LoaderCallbacks<ArrayList<ReportRow>>{
	/**
	 * Date listener for the from-date picker; onCreateDialog hands it to the dialog built for id
	 * 0.
	 */
	public DatePickerDialog.OnDateSetListener fromDateListener = new CurrencyDateSetListener(this);
	/**
	 * year, month and day are filled with today's date in onCreate and seed both date pickers;
	 * month is zero-based, as Calendar and DatePickerDialog both expect.
	 */
	public int pickerMode = 0, year, month, day, counter=0;
	public double amountTotal = 0;
	public AutoCompleteTextView itemNameInput = null, customerGroupInput;
	public EditText priceInput = null, amountInput = null;
	public Button okButton = null;
	/**
	 * Backing list for the adapter; the sort methods reorder it in place and onLoadFinished
	 * replaces it with the loaded list.
	 */
	public ArrayList<ReportRow> items = new ArrayList<>();
	public ItemAdapter2 adapter;
	public SQLiteDatabase database;
	public DatabaseHelper reportHelper;
	public ImageView classImage = null;
	public TextView itemNameView = null;
	public LinkedHashMap<String, ReportRow> itemsByKey = new LinkedHashMap<>();
	public ImageButton helpButton = null ;
	public String[] monthNames = {"January", "February","March", "April", "May", "June", "July", "August",
			"September", "October", "November", "December"};
	public int sortIcons[] = {
			R.drawable.up, 1, R.drawable.down};
	/**
	 * One toggle shared by all three sortable headers, not one per column. For example, tapping
	 * the name header at state 0 sorts by name and sets it to 1; a following tap on the price
	 * header then takes the descending branch.
	 */
	public int sortState = 0;
	public TextView itemNameHeader = null;
	public TextView itemPriceHeader = null;
	public TextView itemCurrencyHeader = null;
	public TextView startDateHeader = null;
	public ExpandableListView listReport;
	public TextView emptyView = null;
	public ArrayList<String> suggestions = new ArrayList<>();
	public final void enableHomeUp() {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

	/**
	 * Shows the bundled help page in a WebView inside an alert dialog with JavaScript enabled,
	 * plus a single close button.
	 */
	public void help_btn(View view){
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		WebView wv = new WebView(this);
		WebSettings webSettings = wv.getSettings();
		webSettings.setJavaScriptEnabled(true);
		wv.loadUrl("file:///android_asset/help.html");
		wv.setWebViewClient(new HelpWebViewClient6(this));

		alert.setView(wv);
		alert.setNegativeButton(getString(R.string.confirm_close), new CurrencyPriceDialogListener(this));
		alert.show();
	}
	/**
	 * At sortState 0 this sorts ascending by price and flips the state to 1; otherwise it sorts
	 * descending and resets the state to 0. The adapter is notified after each sort because the
	 * list is reordered in place.
	 */
	public void sort_amount_click(View v){
		if (sortState == 0) {
			sortByAmountAsc(items);
			adapter.notifyDataSetChanged();
			sortState = 1;
		} else {
			sortByAmountDesc(items);
			adapter.notifyDataSetChanged();
			sortState = 0;
		}
	}
	/**
	 * Uses the opposite order from the other toggles: state 0 gives the largest days value first.
	 */
	public void sort_tr_days_click(View v){
		if (sortState == 0) {
			sortByDaysDesc(items);
			adapter.notifyDataSetChanged();
			sortState = 1;
		} else {
			sortByDaysAsc(items);
			adapter.notifyDataSetChanged();
			sortState = 0;
		}
	}
	public void sort_name_click(View v){
		if (sortState == 0) {
			sortByNameAsc(items);
			adapter.notifyDataSetChanged();
			sortState = 1;
		} else {
			sortByNameDesc(items);
			adapter.notifyDataSetChanged();
			sortState = 0;
		}
	}

/**
 * Groups are collapsed before any sort, so no group stays expanded while its row moves to another
 * position.
 */
@Override
public void onClick(View v) {
	collapseAllGroups();
	int id = v.getId();
	switch (id) {
		case R.id.item_name:
			sort_name_click(v);
			break;

		case R.id.item_price:
			sort_amount_click(v);
			break;
		case R.id.start_date:
			sort_tr_days_click(v);
			break;
		default:
			break;

	}
}
	/**
	 * SHOW_FORCED keeps the soft keyboard up until it is hidden explicitly; the add dialog calls
	 * this right after setting up its date field.
	 */
	public final void showKeyboard() {
		InputMethodManager inputMethodManager = (InputMethodManager)
				this.getSystemService(INPUT_METHOD_SERVICE);
		inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}
	/**
	 * Prices are strings that may contain thousands separators, so commas are removed before
	 * parsing. For example, "1,250.5" compares as 1250.5. A value that still is not numeric makes
	 * Double.valueOf throw NumberFormatException, which aborts the sort.
	 */
	private static class AmountDescComparator implements Comparator<ReportRow> {
		@Override
		public int compare(ReportRow a, ReportRow b) {
			return Double.valueOf(b.getPrice().replaceAll(",","")).compareTo(Double.valueOf(a.getPrice().replaceAll(",","")));
		}
	}
	private static class AmountAscComparator implements Comparator<ReportRow> {
		@Override
		public int compare(ReportRow a, ReportRow b) {
			return Double.valueOf(a.getPrice().replaceAll(",","")).compareTo(Double.valueOf(b.getPrice().replaceAll(",","")));
		}
	}
	/**
	 * Compares getDays() values as Doubles; the descending comparator below simply swaps the
	 * operands.
	 */
	private static class DaysAscComparator implements Comparator<ReportRow> {
		@Override
		public int compare(ReportRow a, ReportRow b) {
			return Double.valueOf(a.getDays()).compareTo(Double.valueOf(b.getDays()));
		}
	}
	private static class DaysDescComparator implements Comparator<ReportRow> {
		@Override
		public int compare(ReportRow a, ReportRow b) {
			return Double.valueOf(b.getDays()).compareTo(Double.valueOf(a.getDays()));
		}
	}
	/**
	 * Both name sorts wrap their comparator in reverseOrder, so the final order is the inverse of
	 * what NameKeyComparator or CurrencyValueComparator returns on its own.
	 */
	public final void sortByNameAsc(List<ReportRow> items) {
		Collections.sort(items, Collections.reverseOrder(new NameKeyComparator(this)));
	}
	public final void sortByNameDesc(List<ReportRow> items) {
		Collections.sort(items, Collections.reverseOrder(new CurrencyValueComparator(this)));
	}
	/**
	 * Sorts the items field rather than the argument, which is the list the adapter displays.
	 */
	public final void sortByAmountAsc(List<ReportRow> items) {
		Collections.sort(this.items, new AmountAscComparator());
	}
	public final void sortByAmountDesc(List<ReportRow> items) {
		Collections.sort(this.items, new AmountDescComparator());
	}
	public final void sortByDaysAsc(List<ReportRow> items) {
		Collections.sort(this.items, new DaysAscComparator());
	}
	public final void sortByDaysDesc(List<ReportRow> items) {

		Collections.sort(this.items, new DaysDescComparator());
	}
	public ExpandableListView.OnChildClickListener childClickListener = new  CurrencyChildClickListener(this);
	/**
	 * Starts at -1 because no group index is expanded at first.
	 */
	public int lastExpandedGroup = -1;
	public ExpandableListView.OnGroupClickListener groupClickListener = new GroupClickListener(this);

	/**
	 * Requires adapter to be set already, which happens in onLoadFinished or loadFromCursor. Each
	 * group index is collapsed one at a time.
	 */
	public final void collapseAllGroups() {
		int cnt = adapter.getGroupCount();
		for (int i = 0; i < cnt; i++)
			listReport.collapseGroup(i);
	}
	/**
	 * Uses the current millisecond, 0 to 999, as the loader id. If an id repeats within this
	 * LoaderManager, initLoader returns the existing loader. forceLoad makes it load again in
	 * either case.
	 */
	public final void startLoader(){
		int loader_id = Calendar.getInstance().get(Calendar.MILLISECOND);
		LoaderManager lm1 = getSupportLoaderManager();


		lm1.initLoader(loader_id, null, this).forceLoad();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.report_listview_layout_exp3_1);

		enableHomeUp();
		setTitle(getString(R.string.pref_curr_price));

		// The helper receives the database field, which onCreate has not assigned by this point.
		reportHelper = new DatabaseHelper(database, currency_price_exp.this);
		itemNameView = (TextView) findViewById(R.id.item_name);
		// setupHeaders sets the header labels first; the same views are then stored in fields so
		// the font can be applied to them.
		setupHeaders();
		itemNameHeader = (TextView) findViewById(R.id.item_name);
		itemPriceHeader = (TextView) findViewById(R.id.item_price);
		itemCurrencyHeader = (TextView) findViewById(R.id.item_curr);
		startDateHeader = (TextView) findViewById(R.id.start_date);

		AppFont.Styler.applyTo(this, itemNameHeader);
		AppFont.Styler.applyTo(this, itemPriceHeader);
		AppFont.Styler.applyTo(this, itemCurrencyHeader);
		AppFont.Styler.applyTo(this, startDateHeader);
		listReport = (ExpandableListView) findViewById(R.id.list_report);
		emptyView = (TextView) findViewById(R.id.emptyResults);
		// Passing null removes the default expand arrow from groups.
		listReport.setGroupIndicator(null);
		listReport.setOnChildClickListener(childClickListener);
		listReport.setOnGroupClickListener(groupClickListener);
		listReport.setOnGroupExpandListener(new GroupExpandListener2(this));
		// Exceptions from starting the loader are swallowed, so the activity still opens, with an
		// empty list.
		try {
			startLoader();
		}catch (Exception ignored){}
		Calendar c = Calendar.getInstance();
		java.text.SimpleDateFormat df =
				new java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.ENGLISH);
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);

	}
	/**
	 * Rebuilds items from a cursor. On an empty cursor moveToFirst fails and isAfterLast is
	 * already true, so the loop never runs and the list ends up empty. Each row triggers its own
	 * price-history query through loadItems, keyed by the row's "id". The cursor is closed here,
	 * so callers must not use it afterwards.
	 */
	public void loadFromCursor(Cursor myCursor){
		int rowcount = myCursor.getCount();

		items.clear();
		myCursor.moveToFirst();
		while ( myCursor.isAfterLast() == false ) {
			// Process the row.
			ReportRow item = new
					ReportRow(myCursor.getString(myCursor.getColumnIndex("id")),
					myCursor.getString(myCursor.getColumnIndex("_id")),"",
					myCursor.getString(myCursor.getColumnIndex("price")),
					myCursor.getString(myCursor.getColumnIndex("f_date")),
					myCursor.getString(myCursor.getColumnIndex("t_date")),"");
			// Child rows come from a second query keyed by this row's "id" column, so each group
			// expands to its own price history.
			item.setChildItems(loadItems(myCursor.getString(myCursor.getColumnIndex("id"))));
			items.add(item);
			myCursor.moveToNext();
		}
		myCursor.close();
		adapter = new ItemAdapter2(currency_price_exp.this, items);
		listReport.setAdapter(adapter);
	}
	/**
	 * Returns the price-history rows for one id, in the order the helper's cursor delivers them.
	 * Column indexes are looked up through cc, whose cache is cleared before the cursor closes.
	 */
	public ArrayList<ItemRow> loadItems(String _itemName) {
		ArrayList<ItemRow> items2 =new ArrayList<>();
		Cursor myCursor = reportHelper.getPriceHistory(_itemName);
		CursorColumnCache cc = new CursorColumnCache();
		myCursor.moveToFirst();
		while ( myCursor.isAfterLast() == false ) {
			ItemRow item = new
					ItemRow(myCursor.getString(cc.getColumnIndex(myCursor, "id")),
					myCursor.getString(cc.getColumnIndex(myCursor, "_id")),"",
					myCursor.getString(cc.getColumnIndex(myCursor, "price")),
					myCursor.getString(cc.getColumnIndex(myCursor, "f_date")),
					myCursor.getString(cc.getColumnIndex(myCursor, "t_date")));
			items2.add(item);
			myCursor.moveToNext();
		}
		cc.clearCache();
		myCursor.close();
		return items2;
	}
	public void loadData(){
		Cursor myCursor;
		myCursor = reportHelper.getCurrencyPriceList();
		loadFromCursor(myCursor);
	}
	/**
	 * True only for Samsung devices on SDK 21 or 22, both bounds inclusive; on those devices the
	 * date pickers get the Holo Light dialog theme.
	 */
	public final boolean isSamsungLegacy() {
		return Build.MANUFACTURER.equalsIgnoreCase("samsung") && isSdkBetween(21, 22);
	}
	public final boolean isSdkBetween(int min, int max) {
		int sdkInt = Build.VERSION.SDK_INT;
		return sdkInt >= min && sdkInt <= max;
	}
	/**
	 * Dialog id 0 builds the from-date picker and id 4 the to-date picker, both starting at
	 * today's date. Any other id returns null.
	 */
	@Override
	public Dialog onCreateDialog(int id) {
		ContextWrapper context;
		switch (id) {
			case 0:
				context = isSamsungLegacy() ?
						new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog) : this;
				return new DatePickerDialog(context, fromDateListener, year, month,day);
			case 4:
				context = isSamsungLegacy() ?
						new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog) : this;
				return new DatePickerDialog(context, toDateListener, year, month, day);
		}
		return null;
	}
	public DatePickerDialog.OnDateSetListener toDateListener = new ToDateSetListener3(this);
	public final void showPermissionDialog(String message) {
		new AlertDialog.Builder(this)
				.setTitle("Permission Request")
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(android.R.string.yes, new PermissionDialogOkListener(this))
				.show();
	}
	/**
	 * Asks for write-storage access with request code 112, which onRequestPermissionsResult
	 * checks. requestPermissions only starts the system prompt and returns at once.
	 */
	public void requestStoragePermission() {
		boolean isGranted = ContextCompat.checkSelfPermission(
				currency_price_exp.this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE
		) == PackageManager.PERMISSION_GRANTED;

		if (!isGranted) {
			ActivityCompat.requestPermissions(
					currency_price_exp.this,
					new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE },
					112
			);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.print) {
			requestStoragePermission();

			// The PDF is built in this same call whatever the permission answer turns out to be.
			// Groups are collapsed first so the list view holds only group rows when it is passed
			// to createPdf.
			String report_title = getTitle().toString();
			collapseAllGroups();
			reportHelper.createPdf(listReport, reportHelper.makeFileName(report_title));
			// makeFileName is called again with the same title, and ".pdf" is appended to name the
			// file to open.
			reportHelper.openFile(reportHelper.makeFileName(report_title) + ".pdf");
			return true;
		} else if(id == android.R.id.home){
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Connects the SearchView to this activity's searchable configuration and routes query text to
	 * CurrencySearchListener.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_search, menu);

		// Associate searchable configuration with the SearchView
		SearchManager searchManager =
				(SearchManager) getSystemService(Context.SEARCH_SERVICE);
		MenuItem searchItem = menu.findItem(R.id.search);
		SearchView searchView =
				(SearchView) searchItem.getActionView();
		searchView.setSearchableInfo(
				searchManager.getSearchableInfo(getComponentName()));
		searchView.setQueryHint(getString(R.string.search_hint));
		searchView.setOnQueryTextListener(new CurrencySearchListener(this));

		return true;
	}
	/**
	 * Delegates to the adapter's Filter, which filters asynchronously; adapter must already exist.
	 */
	public void filterItems(String filter) {
		adapter.getFilter().filter(filter);
	}
	@Override
	public Loader<ArrayList<ReportRow>> onCreateLoader(int id, Bundle args) {

		Log.d("trace_S_Loader1_g=", FragmentStatePagerSupport_Main.timestamp());
		// Each load creates a new ItemLoader with empty strings and mode 6, backed by the shared
		// reportHelper.
		return new ItemLoader(currency_price_exp.this, "", "", reportHelper, 6);
	}

	@Override
	public void onLoadFinished( Loader<ArrayList<ReportRow>> loader, ArrayList<ReportRow> items) {
		try {
			Log.d("trace_E_Loader1_mon=", FragmentStatePagerSupport_Main.timestamp());
			// The loaded list replaces the field, so later header sorts reorder the list the new
			// adapter shows.
			currency_price_exp.this.items = items;
			listReport.setEmptyView(emptyView);
			adapter = new ItemAdapter2(currency_price_exp.this, this.items);
			listReport.setAdapter(adapter);
			Log.d("trace_E_Loader1_mon=", FragmentStatePagerSupport_Main.timestamp());
		} catch (Exception e) {
		}
	}

	@Override
	public void onLoaderReset( Loader<ArrayList<ReportRow>> loader) {

	}
	@Override
	public void onResume() {
		super.onResume();

	}
	/**
	 * Only request code 112 is handled. A grant does nothing further; a denial or an empty result
	 * shows a non-cancelable explanation dialog.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == 112) {
			if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

			} else {
				showPermissionDialog(getString(R.string.permissions_not_granted_write_storage));
			}
		}
	}
	/**
	 * Returns to the main activity instead of the previous screen. With FLAG_ACTIVITY_CLEAR_TOP,
	 * activities above an existing main instance are removed, and then this one finishes.
	 */
	@Override
	public void onBackPressed() {
		Intent homeIntent = new Intent(this, FragmentStatePagerSupport_Main.class);
		homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(homeIntent);
		finish();
	}
	public void amount_add_btn(View v){
		showAddItemDialog();
	}
	/**
	 * Builds the add-price dialog: a date field, a currency auto-complete and a picker icon that
	 * share the price field. Exceptions are only logged.
	 */
	public void showAddItemDialog(){
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(currency_price_exp.this);
			LayoutInflater inflater = getLayoutInflater();
			View views = inflater.inflate(R.layout.dialog_currency_price, null);
			builder.setView(views);

			final EditText infoPrice = (EditText) views.findViewById(R.id.info_price);
			final ImageView classImage = (ImageView) views.findViewById(R.id.img_class);
			fromDateView = (TextView) views.findViewById(R.id.f_date);
			customerGroupInput = (AutoCompleteTextView) views.findViewById(R.id.cus_group);

			// getDate(0) is used only when the group field has text that countGroup reports as
			// zero; any other case uses getDate(1).
			String _date_group = "";
			if((customerGroupInput.getText().toString().length() > 0)
					&&(reportHelper.countGroup(
					customerGroupInput.getText().toString())==0)){
				_date_group = reportHelper.getDate(0);
			}else{
				_date_group = reportHelper.getDate(1);
			}
			fromDateView.setText(_date_group);
			fromDateView.setOnClickListener(new  DateFieldClickListener(this));
			showKeyboard();

			ArrayAdapter<String>  adapter_customer_group = new ArrayAdapter<>(
					currency_price_exp.this, android.R.layout.simple_spinner_dropdown_item, reportHelper.getCurrencyNames());
			// With a threshold of 1, suggestions appear after the first typed character.
			customerGroupInput.setThreshold(1);
			customerGroupInput.setAdapter(adapter_customer_group);
			customerGroupInput.setOnItemClickListener(new CustomerItemClickListener3(this, infoPrice));
			customerGroupInput.setOnTouchListener(new CustomerTouchListener(this));

			classImage.setOnClickListener(new CurrencyPriceClickListener(this, adapter_customer_group, infoPrice));
			builder.setPositiveButton(getString(R.string.resourceID_OK), new CurrencyPriceDialogListener2(this));
			builder.setNegativeButton(getString(R.string.resourceID_Cancel), new CurrencyPriceCancelListener(this));
			final AlertDialog dialog = builder.create();
			dialog.show();
			// The positive button's listener is replaced after show(), because getButton has no
			// button before then. Clicking it then no longer dismisses the dialog on its own, so
			// CurrencyPriceSaveListener receives the dialog to close it itself.
			Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
			b.setOnClickListener(new CurrencyPriceSaveListener(this, infoPrice, dialog));
		} catch (Exception e) {
			Log.d("add_item2_error=", e.getMessage());
		}
	}
	public DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener6(this);

	/**
	 * fromDate and toDate start null; filterFrom and filterTo start as "%".
	 */
	public String fromDate = null, toDate = null, filterFrom = "%", filterTo = "%";
	public TextView fromDateView = null, toDateView = null;

	public RadioGroup radioGroup = null;

	public ArrayList<HashMap<String, String>> rowsByKey = new ArrayList<>();

	/**
	 * Opens a plain dialog listing the adapter's entries. The auto-complete text is cleared first,
	 * and the item listener receives the dialog and the price field so it can fill them and close
	 * the dialog.
	 */
	public void showPickerDialog(ArrayAdapter<String>  myadapter,
						  AutoCompleteTextView myinfoInput, EditText mypriceInput) {
		Dialog dialog = new Dialog(this);
		LinearLayout layout = new LinearLayout(this);
		myinfoInput.setText("");
		ListView lv = new ListView(this);
		lv.setAdapter(myadapter);
		lv.setOnItemClickListener(new PickerItemClickListener(this,
				myinfoInput, dialog, mypriceInput));
		layout.setFocusable(true);
		lv.setBackgroundColor(Color.parseColor("#FFFFFF"));

		layout.addView(lv,
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		dialog.setContentView(layout);

		dialog.show();
	}
	/**
	 * Sets the four column labels; the third and fourth headers show the from-date and to-date
	 * titles. Only the name header is underlined.
	 */
	public void setupHeaders() {
		TextView itemNameHeader = (TextView) findViewById(R.id.item_name);
		TextView itemPriceHeader = (TextView) findViewById(R.id.item_price);
		TextView itemCurrencyHeader = (TextView) findViewById(R.id.item_curr);
		TextView startDateHeader = (TextView) findViewById(R.id.start_date);
		itemNameHeader.setText(getString(R.string.currency));
		itemPriceHeader.setText(getString(R.string.price));
		itemCurrencyHeader.setText(getString(R.string.f_date_hdr));
		startDateHeader.setText(getString(R.string.t_date_hdr));
		// Enable underline for header
		itemNameHeader.setPaintFlags(itemNameHeader.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
	}

/**
 * Stores the text of a newly checked button as the radioGroup's tag; radioGroup must be assigned
 * before any radio button is tapped.
 */
public void onRadioButtonClicked(View view) {
	// Is the button now checked?
	boolean checked = ((RadioButton) view).isChecked();
	// Check which radio button was clicked
	if (checked)
		radioGroup.setTag(((RadioButton) view).getText().toString());

}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
