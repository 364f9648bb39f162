/*
 * Screen for entering and editing a stock adjustment bill. The bill has a branch in trNameField,
 * an adjustment type in toTrNameField, a date, a bill number, remarks and a list of items. Item
 * rows are staged in the items_temp table. loadTransactionFromIntent copies a saved bill's
 * bill_transactions into it, and saveItemRow inserts or updates single rows there. refreshItemList
 * reads the rows back into billItems, which are shown through DocRowAdapter. saveBill writes the
 * bills header and copies items_temp into bill_transactions. Much of the behaviour sits in
 * listener classes built with this activity, which share state through public fields such as
 * actionMode, rowNo, confirmed, saveState and barcodeTarget. The confirmation dialogs block the
 * caller in a nested message loop until the user answers.
 */
package info.zalmenia.inventory.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import info.zalmenia.inventory.R;
import unnamed.HintToggleClickListener;
import unnamed.ClearButtonTouchListener;
import unnamed.HintToggleListener;
import unnamed.ClearIconWatcher;
import unnamed.BillItem;
import unnamed.ItemNameHeaderClickListener;
import unnamed.ItemQtyTouchListener;
import unnamed.ItemPriceTouchListener;
import unnamed.ShowDialogClickListener2;
import unnamed.ItemTotalTouchListener;
import unnamed.ListDialogItemClickListener;
import unnamed.UnitClickListener;
import unnamed.DialogItemClickListener;
import unnamed.ItemAdapter;
import unnamed.DialogItemTouchListener;
import unnamed.DialogItemWatcher;
import unnamed.BillAdjClickListener2;
import unnamed.BillAdjCancelListener;
import unnamed.BillAdjNoopListener;
import unnamed.BillAdjDialogListener;
import unnamed.TrNameClickListener;
import unnamed.DialogOkClickListener;
import unnamed.DialogCloseClickListener;
import unnamed.RefreshQtyRunnable;
import unnamed.TaskExecutor;
import unnamed.BillAdjClickListener;
import unnamed.AddItemClickListener2;
import unnamed.LookupState;
import unnamed.AddItemConfirmListener;
import unnamed.ItemRemarkLoader;
import unnamed.DeleteItemYesListener;
import unnamed.BillAdjHandler2;
import unnamed.DatabaseHelper;
import unnamed.BillAdjConfirmListener;
import unnamed.BillAdjTouchListener;
import unnamed.BillAdjClickListener3;
import unnamed.BillAdjHandler;
import unnamed.BillAdjClickListener4;
import unnamed.DropdownItemClickListener5;
import unnamed.AutoCompleteItemClickListener6;
import unnamed.DropDownTouchListener6;
import unnamed.BillAdjustClickListener;
import unnamed.TrNameWatcher;
import unnamed.AddItemClickListener4;
import unnamed.ShowDropDownRunnable;
import unnamed.EditTextValidator;
import unnamed.BillItemClickListener;
import unnamed.ConfirmYesListener2;
import unnamed.BillAdjustDialogListener;
import unnamed.TrDateSetListener;
import unnamed.ItemSearchSelectListener;
import unnamed.AltDateSetListener;
import unnamed.ItemNameTouchListener;
import unnamed.ItemTextWatcher;
import unnamed.ItemNameWatcher;
import unnamed.ToTrNameClickListener;
import unnamed.DocRowAdapter;
import unnamed.SaveConfirmYesListener;
import unnamed.BillAdjActionModeCallback;
import unnamed.BillAdjExitListener;
import unnamed.BillDeleteListener2;
import unnamed.BillAdjDismissListener;
import unnamed.BillAdjNoOpListener;
import unnamed.TotalsTextWatcher;
import unnamed.EnterKeyListener;
import unnamed.AddAmountClickListener;
import unnamed.DelayedSubmitRunnable;

/**
 * Besides being the screen, the activity is its own item click and item selection listener.
 * onItemClick opens the current bill through the helper, and onItemSelected only reads the chosen
 * entry.
 */
public class Bill_adj extends Menu_AppCompatActivity
		implements AdapterView.OnItemClickListener ,AdapterView.OnItemSelectedListener  {
	/**
	 * A value of 1 means the item dialog adds a new row, and 2 means it edits the row named by
	 * rowNo. showAddItemDialog and saveItemRow both branch on it. Because it is static, every
	 * instance of this screen shares it.
	 */
	public static int actionMode;
	public ListView itemsList=null;
	public Toolbar toolbar=null;
	public DocRowAdapter docRowAdapter;
	public SparseBooleanArray checkedItems;
	/**
	 * A trId of 0 means a new bill that has not been saved. saveBill assigns the new id after the
	 * first successful insert. trType selects the bill kind and indexes titles_bills as trType-1.
	 * year, month and day seed both date pickers.
	 */
	public int trId=0,trType=0,year,month,day,unusedCounter=2,billRequestCode=0,tranStatus=0,counter=0,branchCode=0;
	public TextView dateText=null,totalView=null,billTotalHeaderView=null,itemPriceHeader,itemTotalHeader;
	public AutoCompleteTextView trNameField=null,toTrNameField=null;
	/**
	 * rowNo is the items_temp no_ of the row being edited, or "0" when none. The other strings are
	 * staged here before showAddItemDialog copies them into its fields. unitValue is parsed as a
	 * double there, so it must stay numeric text.
	 */
	public String rowNo="0",itemName=null,qtyText=null,priceText=null,totalText=null,itemRemarks=null,unitName=null,unitValue="1",groupName,groupId;
	public ArrayAdapter<String> trNameAdapter;
	public ArrayAdapter<String> toTrNameAdapter;
	public DatabaseHelper helper;
	public ImageView unusedImageView=null,addItemButton=null,barcodeButton=null,barcodeButton2=null;
	public EditText  billNoField=null,itemPriceField=null,itemTotalField=null,itemQtyField=null,billRemarksField=null,unusedEditText=null;
	public ImageButton unusedButton=null;

	/**
	 * Rows shown in itemsList. loadBills clears this list and refills it from a cursor on every
	 * reload.
	 */
	public List<BillItem> billItems = new ArrayList<BillItem>();
	public String[] monthNames= { "January", "February","March", "April", "May", "June", "July",
			"August", "September", "October", "November", "December" };
	public String[] monthNamesTwo= { "January", "February","March", "April", "May", "June", "July",
			"August", "September", "October", "November", "December" };
	public String billTypeName="",emptyOne="",emptyTwo="",newItemName="";
	/**
	 * backEdit 1 means the screen was opened from Bill_edit, and leaving flags that screen for
	 * refresh. deleteFlag 1 makes the next loadBills show the summed row totals instead of the
	 * stored bill amount, and loadBills then resets it.
	 */
	public int backEdit=0,zeroCounterTwo=0,deleteFlag=0,pageCount=0,unusedIndex=0,pageNo=1;
	public AutoCompleteTextView dialogItemNameField=null,itemNameField=null,itemRemarksField=null;
	/**
	 * confirmed and declined are read right after the blocking confirm dialogs return. saveBill
	 * and saveItemRow act on confirmed, while confirmAltDialog returns declined.
	 */
	public boolean unusedFlag=false,pendingSave,confirmed,declined;
	/**
	 * Stored amount of a loaded bill. When it is nonzero, loadBills displays it instead of the
	 * computed sum, unless deleteFlag is 1.
	 */
	public double billTotal=0;
	public DatePickerDialog.OnDateSetListener trDateSetListener,altDateSetListener;
	public TextWatcher itemTextWatcher = new ItemTextWatcher(this);
	public SQLiteDatabase database;
	public final Context context = this;
	/**
	 * Quantity rows per item and branch, from helper.getItemQtyRows. findItemQty scans this list
	 * by item_name and br_name.
	 */
	public ArrayList<HashMap<String, String>> detailRows = new ArrayList<HashMap<String, String>>();
	/**
	 * printMode 1 prints, 2 shares and 0 does nothing. While saveState is 1, Back asks whether to
	 * save; 2 marks a submitted bill, and saveBill resets it to 0. barcodeTarget 1 sends a scan to
	 * the main item field, 2 to the dialog's name field, and 0 means no scan is pending.
	 */
	public int printMode=0,exitMode=0,saveState=0,barcodeTarget=0;
	public String unusedText="",unusedCode="0";
	public ItemAdapter itemAdapter;
	public LinearLayout rootLayout, itemAddHeader, itemsListHeader;
	public TextView itemNameHeader,  unitView;
	public ImageView addImageView,addAmountImage;
	/**
	 * calculating stops recalcAmounts from re-entering, because setText on the amount fields fires
	 * the attached totalsWatcher again. reloadPending makes leaveScreen reload items_temp from the
	 * saved bill and keep the screen open. submitted marks a submit chosen from the menu.
	 */
	public boolean calculating = false,reloadPending=false,submitted=false;
	public TextWatcher totalsWatcher = new TotalsTextWatcher(this);

	/**
	 * The date listeners are built in the constructor because they take this. trDateSetListener
	 * backs dialog id 0 and altDateSetListener backs dialog id 4 in onCreateDialog.
	 */
	public Bill_adj() {
		trDateSetListener = new TrDateSetListener(this);
		altDateSetListener = new AltDateSetListener(this);
	}

	/** Doubles single quotes so that text can be placed inside an SQL string literal. */
	private static String sqlText(Object value) {
		// Each quote is doubled, so it's becomes it''s. String.valueOf turns a null value into the
		// text "null" rather than throwing.
		return String.valueOf(value).replace("'", "''");
	}

	/** Prints (1) or shares (2) the current bill as a PDF file. */
	public void exportBill(int printMode) {
		// Mode 0 returns before anything is built. Otherwise the report is built from the values
		// currently on screen, then printed or shared under the file name billTypeName plus
		// ".pdf". Any other nonzero mode builds the report but neither prints nor shares it.
		if (printMode == 0)
			return;
		
		 helper.exportBillReport(this.itemsList, this.billTypeName,this.trId+"",
				dateText.getText().toString(),this.trNameField.getHint().toString(),
				this.trNameField.getText().toString(), this.billNoField.getText().toString(),
				 this.toTrNameField.getText().toString(),
				getString(R.string.total_cost),totalView.getText().toString(),5,this.trType);

		 
		if (printMode == 1) {
			helper.printReport(billTypeName + ".pdf");
		} else if (printMode == 2) {
			helper.shareReport(billTypeName + ".pdf");
		}
	}

	/**
	 * Saves the bill header and items to the database.
	 *
	 * transStatus 1 = saved, 2 = submitted.
	 */
	public void saveBill(int transStatus,int trTypeId) {
		// Validation runs first. For trType 4, an unknown branch triggers a blocking question and
		// saving continues only if it is confirmed, while an unknown adjustment type stops the
		// save. If items_temp is empty, item entry opens instead. A new bill is inserted with its
		// rows copied from items_temp; a saved bill is updated and its rows replaced. Afterwards
		// staging is cleared and leaveScreen runs. Exceptions are only logged.
		String sqlQuery1="",sqlQuery2="",sqlQuery3="";
		try {
			if (!(validateInputs()) )
				return;

			if (trType ==4 ) {

				boolean branchExists=true;
				// When findByName with kind 3 returns no rows, the branch name is treated as
				// unknown. confirmItemDialog blocks until the user answers, so confirmed already
				// holds that answer at the check below.
				if (helper.findByName(trNameField.getText().toString(), 3)
						.getCount() == 0) {
					trNameField.setText(trNameField.getText().toString().trim());
					this.confirmItemDialog(getString(R.string.validation_add_branch), getString(R.string.validation_add_branch)+"#"+trNameField.getText(),
							this ,trNameField.getText().toString());
					branchExists=false;
				}

				if (branchExists == false && confirmed == false)
					return;

				// The adjustment type is looked up with trType as the kind. If nothing matches,
				// the field gets a not_exists error and nothing is written.
				if (helper.findByName(toTrNameField.getText().toString(),this.trType)
						.getCount() == 0) {
					toTrNameField.setError(getString(R.string.not_exists));
					return;
				}

			}

			// With no staged rows, a tap on the add-item button is simulated instead of writing a
			// bill without items.
			Cursor c=helper.getTempItems();
			if(c.getCount()==0) {
				addItemButton.performClick();
				return;
			}
			if (trId == 0) {
				// The next bill number is taken for this trType in the branch named in
				// trNameField. If billNoField is left empty, the insert stores this number as
				// bill_no2.
				int tId = helper.getNextBillId();
				int billNo=helper.getNextBillNo(trType,0,helper.getBranchId(trNameField.getText().toString()));
				billNoField.setHint(getString(R.string.bill_no2)+(billNo));
				if (trType == 4) {

					// Commas are stripped from the displayed total, so 1,250.5 is stored as
					// 1250.5. The branch and adjustment ids are resolved by name inside the insert
					// itself.
					sqlQuery1="insert into bills (id,tr_type,date_,amount,br_id," +
							"adj_id,tran_status,bill_type," +
							"bill_no2,remarks,curr_id,bill_no) values("+tId+","+trTypeId+",'"+sqlText(dateText.getText())+"'," +
							"'"+totalView.getText().toString().replaceAll(",", "")+"',(select id from branches where name='"+sqlText(trNameField.getText())+"' )," +
							"(select id from adj_type where name='"+sqlText(toTrNameField.getText())+"' ),"+transStatus+",0,'"+sqlText(billNoField.getText().toString().length() ==0?billNo+"":billNoField.getText().toString()) +"'," +
									"'"+sqlText(billRemarksField.getText())+"',0,0 )";

					// The INSERT ... SELECT turns every staged row into a transaction of the new
					// bill, storing items_temp.price as cost_price.
					sqlQuery2="insert into bill_transactions(bill_id,item_id,item_type_id,qty," +
							"qty_t,cost_price,curr_id,remark,unit_id,u_val,base_unit,qty_pr) "
							+ " select "+tId+",b.item_id ,b.item_type_id ,b.qty,qty_t " +
							",b.price ,b.curr_id,b.remark,b.unit_id,b.u_val,base_unit,qty_pr  from items_temp b ";

				}

				// A result of 0 counts as failure. The alarm_bill_no message is shown and
				// items_temp is kept.
				if(helper.insertBill(sqlQuery1,sqlQuery2 )==0) {
					Toast.makeText(this, ""+ getString(R.string.alarm_bill_no), Toast.LENGTH_LONG).show();
					return;
				}

				// Staging is cleared only after a successful insert. trId then switches to the new
				// id, so later saves take the update branch.
				helper.execSql("delete from items_temp");

				trId = tId;
			} else {
				updateBillNoHint();
				if (trType == 4) {


					// The header is rewritten in place. sqlQuery2 deletes the bill's transactions
					// and sqlQuery3 copies them again from items_temp, so the staged rows replace
					// the old ones rather than being merged with them.
					sqlQuery1="update bills set date_='"+sqlText(dateText.getText())+"',amount='" +
							totalView.getText().toString().replaceAll(",", "")+"',br_id=(select id from branches where name='"+sqlText(trNameField.getText())+"')," +
							"adj_id=(select id from adj_type where name='"+sqlText(toTrNameField.getText())+"'),cus_id=0,bill_no2='"+sqlText(billNoField.getText())+"'," +
							"remarks='"+sqlText(billRemarksField.getText())+"',tran_status="+transStatus+" where id='"+trId+"'";
					sqlQuery2="delete from bill_transactions  where bill_id='"+trId+"'";
					sqlQuery3="insert into bill_transactions(bill_id,item_id,item_type_id,qty,qty_t," +
							"cost_price,curr_id,remark,unit_id,u_val,base_unit,qty_pr) "
							+ " select "+trId+",b.item_id ,b.item_type_id ,b.qty,qty_t " +
							",b.price ,b.curr_id  ,b.remark,b.unit_id,b.u_val,base_unit,qty_pr from items_temp b ";


					// A result of 0 stops here, before staging is cleared or the screen is left.
					if(helper.updateBill(sqlQuery1,sqlQuery2,sqlQuery3)==0)
						return;

					// The saved message is skipped for a menu submit, because that path sets
					// submitted before calling saveBill.
					if(submitted==false)
						helper.showMessage(this,getString(R.string.doc_saved),1500);

				}

			}
			Log.d("sql1=",sqlQuery1);
			Log.d("sql2=",sqlQuery2);
			Log.d("sql3=",sqlQuery3);

			// Shared tail of insert and update: notify the helper, rebuild the main item
			// autocomplete and mark the bill as saved.
			helper.onDataChanged();
			setupItemNameField();
			saveState=0;
			// Staging is cleared before leaveScreen, so when reloadPending is set its reload from
			// bill_transactions starts from an empty table.
			helper.execSql("delete from items_temp");
			leaveScreen();

		} catch (Exception ex) {
			Log.d("bill_save_error",ex.getMessage());
		}
	}


	/**
	 * Builds one BillItem per cursor row, with amount, quantity and price formatted by the helper.
	 * It also sums item_price × qty_pr as the computed total. For a saved bill, every row also
	 * pushes the header columns into the fields, then the cursor is closed and a new DocRowAdapter
	 * is set on itemsList.
	 */
	public void loadBills(Cursor cursorFuel) {
		Log.d("Cursor_cnt=",cursorFuel.getCount()+"");
		setLoading(false);
		billItems.clear();
		double temp=0;

		cursorFuel.moveToFirst();
		BillItem billItem=null;
		while (!cursorFuel.isAfterLast()) {

			billItems.add(billItem=new BillItem(
					cursorFuel.getString(cursorFuel
							.getColumnIndex("_id")),
					cursorFuel.getString(cursorFuel
							.getColumnIndex("item_name")),
					cursorFuel.getString(cursorFuel
							.getColumnIndex("item_type")),

					helper.formatAmount(cursorFuel.getString(cursorFuel
							.getColumnIndex("item_total"))),

					helper.formatQty(	cursorFuel.getString(cursorFuel
							.getColumnIndex("qty_t"))),

					helper.formatPrice( cursorFuel.getString(cursorFuel
							.getColumnIndex("item_price"))),
					cursorFuel.getString(cursorFuel
							.getColumnIndex("no_")),
					
					
					cursorFuel.getString(cursorFuel
							.getColumnIndex("tran_status")),
									cursorFuel.getString(cursorFuel
							.getColumnIndex("item_remarks")),
		
									
									cursorFuel.getString(cursorFuel
											.getColumnIndex("unit_name")),
									
									cursorFuel.getString(cursorFuel
											.getColumnIndex("unit_val")),cursorFuel.getString(cursorFuel
											.getColumnIndex("qty_pr"))
					));
			// Running total from the raw price and base quantity: price 2.5 with qty_pr 4 adds 10.
			// A null or non-numeric column throws, and refreshItemList catches and logs that.
			temp=temp+Double.parseDouble(cursorFuel.getString(cursorFuel.getColumnIndex("item_price")))*
						 Double.parseDouble(cursorFuel.getString(cursorFuel.getColumnIndex("qty_pr")));

			// The header columns are written on every pass, so the last row's values are the ones
			// that remain. dismissDropDown closes any suggestion list opened by setText.
			if (this.trId != 0) {
				this.trType=cursorFuel.getInt(cursorFuel.getColumnIndex("tr_type_id"));
				this.trNameField.setText(cursorFuel.getString(cursorFuel
						.getColumnIndex("tr_name")));
				this.trNameField.dismissDropDown();
				this. toTrNameField.setText(cursorFuel.getString(cursorFuel
						.getColumnIndex("to_tr_name")));
				this.toTrNameField.dismissDropDown();
				dateText.setText(cursorFuel.getString(cursorFuel
						.getColumnIndex("date_")));
				helper.setFieldText(billNoField,  cursorFuel.getString(cursorFuel
						.getColumnIndex("bill_no2")));
				helper.setFieldText(billRemarksField,  cursorFuel.getString(cursorFuel
						.getColumnIndex("remarks")));
				billTotal=Double.parseDouble(cursorFuel.getString(cursorFuel.getColumnIndex("amount")));
				// A tran_status of "3" hides the add button for this bill.
				if(cursorFuel.getString(cursorFuel
						.getColumnIndex("tran_status")).equals("3"))
					addImageView.setVisibility(View.GONE);

			}

			cursorFuel.moveToNext();
		}

		cursorFuel.close();

		// The stored amount takes priority unless deleteFlag is 1. For example, with a stored 100
		// and rows summing to 90, the screen shows 100, but shows 90 right after an item is saved
		// or deleted. Locale.ENGLISH adds comma grouping, which saveBill strips again.
		if(billTotal!=0&&deleteFlag!=1) {
			temp = this.billTotal;
			totalView.setText(NumberFormat.getInstance(Locale.ENGLISH).format(temp));

		}
		else
		{
			totalView.setText(NumberFormat.getInstance(Locale.ENGLISH).format(temp));
			deleteFlag=0;

		}

		NumberFormat.getInstance(Locale.ENGLISH).format(0.0);
		// A new adapter is built on every load and its selection is cleared, so checks from the
		// previous list do not carry over.
		docRowAdapter = new DocRowAdapter(this,
				R.layout.bill_item_det_row3, billItems);
		docRowAdapter.selection.clear();
		docRowAdapter.notifyDataSetChanged();

		itemsList.setAdapter(docRowAdapter);

	}

	@Override
	public void onResume() {

		super.onResume();

	}

	/**
	 * With unsaved changes (saveState 1) the user is asked to save, with exitMode set to 1. A
	 * submitted or already saved bill leaves through exitEditor, which may refresh or reopen the
	 * previous screen. A new bill that was never saved just finishes.
	 */
	@Override
	public void onBackPressed() {

		if(saveState==1 ) {
			exitMode = 1;

			confirmSave();
		}
		else if(saveState==2 || trId!=0) {

			exitEditor();
		}
		else
		{
			finish();
		}

	}

	/**
	 * Back is sent to onBackPressed and consumed here, so the framework does not handle the same
	 * key a second time.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	public void onPause() {
		super.onPause();
		FragmentStatePagerSupport_Main.hideKeyboard(this);

	}

	/**
	 * Sets the default layout, creates the helper, clears staging and reads the transaction from
	 * the intent. A saved bill then switches to the detail layout before any view lookup. After
	 * that it wires the fields, applies TR_TYPE, g_id and g_name, loads the list and may open a
	 * row named in the intent.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.content_bill_adj);

		// The helper must exist before loadTransactionFromIntent, which runs SQL through it.
		helper=new DatabaseHelper(database,this);

		// Staging is cleared first so that a new bill starts with no rows.
		helper.execSql("delete from items_temp");
		// Called here to set trId, which chooses the layout on the next line. It is called again
		// once the views have been found.
		loadTransactionFromIntent();

		// Every id looked up below is taken from whichever layout is active, so both layouts need
		// to provide them.
		if (trId!=0)
			setContentView(R.layout.content_adj_det);

		itemsList =  findViewById(R.id.list_items);
		dateText = findViewById(R.id.tr_date);
		trNameField =  findViewById(R.id.tr_name);
		toTrNameField =  findViewById(R.id.to_tr_name);
		totalView =findViewById(R.id.tr_tot);
		billTotalHeaderView =findViewById(R.id.bill_tot_hdr);
		addItemButton =findViewById(R.id.tr_item_add);
		barcodeButton =findViewById(R.id.tr_item_barcode);

		// The barcode button is shown only when the prefOthers_barcode preference is on.
		if(helper.getBooleanPref("prefOthers_barcode",false))
			barcodeButton.setVisibility(View.VISIBLE);

		billNoField =  findViewById(R.id.tr_bill_no);
		billRemarksField =  findViewById(R.id.tr_remaks);
		rootLayout = 	   findViewById(R.id.root_layout);
		itemAddHeader =   findViewById(R.id.item_add_hdr);
		itemsListHeader =  findViewById(R.id.bill_items_list_hdr);
		addImageView = findViewById(R.id.page_add);
		// Initial quantity rows for findItemQty. loadItemQty reloads them whenever the item dialog
		// needs a balance.
		detailRows=helper.getItemQtyRows(String.valueOf(trId), "0",this.trNameField.getText().toString());
		if (trId!=0)
			itemsListHeader.setVisibility(View.VISIBLE);

		// Assigning listener to the listview
		itemsList.setOnItemClickListener(new BillItemClickListener(this));
		// Multi-choice modal mode starts an action mode on long press, handled by
		// BillAdjActionModeCallback. deleteCheckedItems later reads checkedItems.
		itemsList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
		itemsList.setMultiChoiceModeListener(new BillAdjActionModeCallback(this));

		// Today's date in yyyy-MM-dd with English digits, which is the text saveBill stores as
		// date_. The month from Calendar is 0-based, as DatePickerDialog expects.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		String formattedDate = df.format(c.getTime());
		this.dateText.setText(formattedDate);

		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		this.dateText
				.setOnClickListener(new ShowDialogClickListener2(this));

		// Adapters are set before the listeners so the autocomplete fields have data when they are
		// first used.
		this.setupAdapters();

		trNameField
				.setOnItemClickListener(new TrNameClickListener(this));
		trNameField
				.setOnTouchListener(new BillAdjTouchListener(this));
		trNameField.addTextChangedListener(new TrNameWatcher(this));

		toTrNameField.setOnItemClickListener(new ToTrNameClickListener(this));
		toTrNameField.setOnTouchListener(new ClearButtonTouchListener(this));
		toTrNameField.addTextChangedListener(new ClearIconWatcher(this));
		
		setLoading(true);
		
		
		
		try {
			// For a new bill, the branch comes from g_name and focus moves to the adjustment type
			// field. ShowDropDownRunnable is posted to run 500 ms later, after layout.
			if(getIntent().getStringExtra("TR_TYPE")!=null)
			{
				trType=Integer.parseInt(getIntent().getStringExtra("TR_TYPE"));
				groupId=getIntent().getStringExtra("g_id");
				groupName=getIntent().getStringExtra("g_name");
				
				if(trId==0)
				{
					trNameField.setText(groupName);
					// Built again because getBranchNames takes the current texts of both fields,
					// and the branch text has just changed.
					this.setupAdapters();
					trNameField.dismissDropDown();	
					toTrNameField.requestFocus();
					new Handler().postDelayed(new ShowDropDownRunnable(this), 500);
				}
				
				// titles_bills is 0-based, so trType 4 takes its fourth entry. A missing or bad
				// TR_TYPE, or an index out of range, lands in the empty catch.
				setTitle(getResources().getStringArray(R.array.titles_bills)[trType-1]);
				billTypeName=getResources().getStringArray(R.array.titles_bills)[trType-1];

				helper.execSql("delete from items_temp");
			}
			
		}
		catch(Exception ex)
		{
			
		}
		
		if(this.trId!=0)
			trNameField.requestFocus();
		// The keyboard opens for a new bill and stays hidden for a saved one.
		if(this.trId==0)
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		else
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		// Second call, now that billNoField exists. For a saved bill it rebuilds items_temp again;
		// for a new one it sets the bill number hint from trType and groupId.
		loadTransactionFromIntent();

		// The list is loaded before selectIntentItem, which searches the adapter that this call
		// installs.
		refreshItemList();

		setupItemNameField();
		selectIntentItem();

		helper.onDataChanged();

		
		
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onStop() {
		super.onStop();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
	}

	/**
	 * Id 0 gives the bill date picker and id 4 the alternate one, both starting at year, month and
	 * day. When isSamsungLollipop is true, the Holo light dialog theme is applied through a
	 * ContextThemeWrapper. Any other id returns null.
	 */
	@Override
	public Dialog onCreateDialog(int id) {
		switch (id) {
			case 0:
				if (isSamsungLollipop()) {
					Context contextThemeWrapper = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog);
					return new DatePickerDialog(contextThemeWrapper, this.trDateSetListener,
							this.year, this.month, this.day);
				}
				return new DatePickerDialog(this, this.trDateSetListener,
						this.year, this.month, this.day);
			case 4:
				if (isSamsungLollipop()) {
					Context contextThemeWrapper = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog);
					return new DatePickerDialog(contextThemeWrapper, this.altDateSetListener,
							this.year, this.month, this.day);
				}
				return new DatePickerDialog(this, this.altDateSetListener,
						this.year, this.month, this.day);
		}
		return null;
	}


	/**
	 * Opens the current bill id from the helper with this screen's trType, then calls
	 * setLoading(true).
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
							long id) {

		applyBillText(helper.getCurrentBillId());

		setLoading(true);

	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View view, int position,
							   long id) {
		arg0.getItemAtPosition(position).toString();

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

	public void update_bill_total(View os) {
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_bill3, menu);
		return true;
	}

	/**
	 * Save stores the bill with status 1. Submit sets submitted first, so saveBill skips its saved
	 * message, and stores with status 2. Print and share set printMode to 1 or 2, but a new bill
	 * must be saved first, so confirmSave is shown instead of exporting. Home behaves like Back.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == R.id.bill_save) {
			saveBill(1,this.trType);

		} else if (item.getItemId()==R.id.bill_submit) {

			submitted=true;
			saveBill(2,this.trType);
			
			
		} else if (item.getItemId() == R.id.bill_remove) {
			confirmDelete();
		} else if (item.getItemId() == R.id.bill_prin || item.getItemId() ==  R.id.share) {

			if (item.getItemId() == R.id.bill_prin)
				printMode = 1;
			else
				printMode = 2;
			if(this.trId ==0){
				confirmSave();
				return true;
			}
			else
				exportBill(printMode);

		} else if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Lets callers read a yes or no answer as a return value. Looper.loop() runs a nested message
	 * loop on the calling thread while the dialog is up. Any RuntimeException that leaves the loop
	 * is swallowed, and then the current value of confirmed is returned.
	 */
	public boolean confirmDialog(String title,String msg,Context context) {
		BillAdjHandler uiHandler = new BillAdjHandler(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(msg);

		builder.setPositiveButton(getString(R.string.confirm_yes),
				new BillAdjClickListener4(this, uiHandler));

		builder.setNegativeButton(getString(R.string.confirm_no),
				new BillAdjClickListener3(this, uiHandler));

		builder.show();

		// Waits in a nested message loop until an answer ends it
		try { Looper.loop(); }
		catch(RuntimeException e2){}

		return this.confirmed;
	}

	/**
	 * Same blocking pattern as confirmDialog, but the yes listener also receives type, which
	 * saveBill passes as the branch name.
	 */
	public boolean confirmItemDialog(String title,String msg,Context context,String type) {
		BillAdjHandler2 uiHandler = new BillAdjHandler2(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(msg);

		builder.setPositiveButton(getString(R.string.confirm_yes),
				new BillAdjConfirmListener(this, type, uiHandler));

		builder.setNegativeButton(getString(R.string.confirm_no),
				new BillAdjClickListener3(this, uiHandler));

		builder.show();

		// Waits in a nested message loop until an answer ends it
		try { Looper.loop(); }
		catch(RuntimeException e2){}

		return this.confirmed;
	}

	/**
	 * Stages values from the main item field, then opens the dialog in add mode (actionMode 1). A
	 * known item brings its price, which is used only when positive, and schedules a quantity
	 * refresh. An unknown name is carried over alone, and an empty field clears everything.
	 */
	public void add_item(View os) {
		itemName = "";
		priceText = "";
		totalText = "";
		this.qtyText = "";

		itemRemarks = "";

		if (itemNameField.getText() != null
				&& itemNameField.getText().toString().equals("") == false) {
			if (helper.getItemNames().contains(
					itemNameField.getText().toString())) {

				double select_price=helper
						.getItemPrice(itemNameField.getText().toString());

				itemName = itemNameField.getText().toString();
				// A price of 0 or less becomes empty, so the price hint in the dialog stays blank.
				priceText = !(select_price <= 0) ? String.valueOf(select_price) : "";

				refreshQty(trId, rowNo);

			} else {
				itemName = itemNameField.getText().toString();
			}
		} else {
			itemName = "";
			priceText = "";
			totalText = "";
			itemRemarks = "";
			this.qtyText = "";
		}
		actionMode=1;
		showAddItemDialog();
	}

	/**
	 * Shows a dialog with a single item name field. Errors while building it are logged.
	 */
	public void add_item2(View os) {
		try {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			LayoutInflater inflater = this.getLayoutInflater();
			View view = inflater.inflate(R.layout.content_item_edit2, null);
			alertDialog.setView(view);
			AutoCompleteTextView itemNameField = (AutoCompleteTextView) view
					.findViewById(R.id.item_name);
			alertDialog.setPositiveButton(getString(R.string.resourceID_OK),
					new BillAdjClickListener(this));

			alertDialog.setNegativeButton(
					getString(R.string.resourceID_Cancel),
					new AddItemClickListener2(this, view));

			AlertDialog dialog = alertDialog.create();
			dialog.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			dialog.show();

			// Replacing the button's listener after show() stops AlertDialog from dismissing
			// automatically, so the dialog stays open unless AddItemConfirmListener closes it.
			Button thePositiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
			thePositiveButton.setOnClickListener(new AddItemConfirmListener(this, itemNameField, view, dialog));
		}
		catch(Exception ex)
		{
			Log.d("add_item2_error=",ex.getMessage());
		}
	}

	/**
	 * Opens the adjustment type suggestion list without any typing.
	 */
	public void adj_list(View os) {

		this.toTrNameField.showDropDown();

	}
	/**
	 * Reloads detailRows using the fields this.trId and rowNo and the current branch text. It
	 * returns the dialog item's quantity in that branch, or 0 when no row matches.
	 */
	public double loadItemQty(int trId, String saveRows) {
		detailRows=helper.getItemQtyRows(String.valueOf(this.trId), rowNo, trNameField.getText().toString());
		return  findItemQty(dialogItemNameField.getText().toString(),this.trNameField.getText().toString());

	}
	/**
	 * Keeps quantity, price and total consistent in the item dialog. fieldChanged 1 (quantity) and
	 * 2 (price) recompute total = price × qty, and 3 (total) recomputes price = total / qty. The
	 * price field's tag holds the unit value. With prefOthers_qty_pr on, the typed quantity is
	 * first converted to base units using that tag.
	 */
	public void recalcAmounts(int fieldChanged) {
		try {
			if (calculating) return;
			calculating = true;
			double unitVal=1;
			// A tag of "12" makes unitVal 12, while an empty tag keeps 1.
			if(itemPriceField.getTag().toString().trim().length()>0)
				unitVal=Double.parseDouble(itemPriceField.getTag().toString().replaceAll(",", ""));
			double qty;

			// The quantity is parsed before any branch, so an empty or non-numeric quantity
			// throws. The catch then resets calculating and nothing is recomputed.
			if(helper.getBooleanPref("prefOthers_qty_pr",false))
				qty = helper.toBaseQty(itemQtyField.getText().toString().replaceAll(",", ""),unitVal );
			else
				qty=Double.parseDouble(itemQtyField.getText().toString().replaceAll(",", ""));

			if(fieldChanged==1) {

				if (itemQtyField.getText().toString().trim().length() != 0) {

					if (itemPriceField.getText().toString().trim().length() > 0
							&& itemQtyField.getText().toString().trim().length() > 0) {

						// Price 2.5 and qty 4 give a total of 10, formatted by formatPrice. Commas
						// are removed first so formatted text such as 1,200 parses.
						itemTotalField.setText(helper.formatPrice("" + Double.parseDouble(
								itemPriceField.getText().toString().replaceAll(",", ""))
								* qty));
						helper.formatField( itemQtyField);
					}
				} else

					itemTotalField.setText("");

			}
			else if(fieldChanged==2) {

				if (itemPriceField.getText().toString().trim().length() != 0) {

					if (itemPriceField.getText().toString().trim().length() > 0
							&& itemQtyField.getText().toString().trim().length() > 0) {

						itemTotalField.setText(helper.formatPrice("" + Double.parseDouble(
								itemPriceField.getText().toString().replaceAll(",", ""))
								* qty));

						helper.formatField( itemPriceField);
					}

				} else {

					itemTotalField.setText("");
				}


			}
			else if(fieldChanged==3) {

				if (itemTotalField.getText().toString().trim().length() != 0) {

					if (itemTotalField.getText().toString().trim().length() > 0
							&& itemQtyField.getText().toString().trim().length() > 0) {

							// Total 10 and qty 4 give a price of 2.5.
							itemPriceField.setText(helper.formatPrice("" + Double.parseDouble(
									itemTotalField.getText().toString().replaceAll(",", ""))
									/ qty));

						helper.formatField( itemTotalField);
					}

				} else {

					itemPriceField.setText("");
				}


			}


			// Reset on both the normal and the exception path, so later edits are not blocked.
			calculating = false;
		} catch (Exception ex) {
			calculating = false;
			ex.printStackTrace();
		}
	}

	/**
	 * Puts the item into the main field and stages its price (positive only), unit name and unit
	 * value. It then schedules a quantity refresh and opens the dialog in add mode. It is used for
	 * scans and codes when the dialog is not the target.
	 */
	public void selectItemByCode(String itemId)
	{ 
		itemNameField.setText(itemId);
		itemName = itemNameField.getText().toString();
		priceText = "";
		totalText = "";
		this.qtyText = "";
		itemRemarks = "";

		double select_price=helper
				.getItemPrice(itemId);

        priceText = !(select_price <= 0) ? String.valueOf(select_price) :"";

		unitName=helper.getUnitName(itemNameField.getText().toString());
		unitValue=String.valueOf(helper.getUnitValue( itemNameField.getText().toString(),unitName));


		refreshQty(trId, rowNo);

		actionMode=1;
		showAddItemDialog();}

	public void setLoading(boolean isLoading) {
	}

	/**
	 * Both bounds are inclusive.
	 */
	public final boolean isSdkInRange(int minVersion,int maxVersion) {
		int sdkInt= Build.VERSION.SDK_INT;
		return sdkInt >= minVersion && sdkInt <= maxVersion;
	}

	/** Samsung devices on Android 5.0-5.1 get the Holo date picker theme. */
	public final boolean isSamsungLollipop() {
		// Compares the manufacturer case-insensitively and requires an SDK level between LOLLIPOP
		// and LOLLIPOP_MR1.
		return Build.MANUFACTURER.equalsIgnoreCase("samsung")
				&& isSdkInRange(Build.VERSION_CODES.LOLLIPOP, Build.VERSION_CODES.LOLLIPOP_MR1);
	}

	/**
	 * The billing helper gets the result first; when it does not handle it, super does. The same
	 * result is then parsed as a barcode scan. Null contents mean the scan was cancelled. An
	 * unknown code may be added through addUnknownBarcode and is looked up again if that happened.
	 * The item goes to selectItemByCode or fillItemFields depending on barcodeTarget.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			if (!helper.billingHelper.handleActivityResult(requestCode, resultCode, data))
				super.onActivityResult(requestCode, resultCode, data);

			try {
				IntentResult results = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
				if (results != null) {
					if (results.getContents() == null) {
						Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
					} else {

						String itemId=helper.findItemByBarcode(results.getContents());

						// The static flag is cleared before addUnknownBarcode, so a true left over
						// from an earlier scan is not read as this one.
						DatabaseHelper.itemAdded=false;

						if(itemId.equals(""))
							helper.addUnknownBarcode(results.getContents(),this,this.itemAdapter);

						// Unknown code that was not added: stop here, leaving barcodeTarget
						// unchanged.
						if(itemId.equals("")&&!DatabaseHelper.itemAdded)
							return;

						if(DatabaseHelper.itemAdded)
							itemId=helper.findItemByBarcode(results.getContents());
						
						if(barcodeTarget==1)
						selectItemByCode(itemId);
						else if(barcodeTarget==2)
							fillItemFields(itemId);
						
						barcodeTarget=0;
					}
				}

			} catch (Exception ex) {
				ex.printStackTrace();
				Log.d("barcode_log_error=", "results=" + ex.getMessage());
			}
		}
		catch (Exception ex) {

		}
	}

	/**
	 * When the intent carries item_name and item_qty, finds the first row with that name and a
	 * matching quantity and clicks it. The name is also stored as Bill_edit.lastSearchText.
	 * Quantities are compared after rounding: with prefOthers_qty_pr off, a row quantity of 2 with
	 * unit value 6 matches item_qty 12.
	 */
	public void selectIntentItem()
	{
		try {
			if (getIntent().getStringExtra("item_name") != null) {
				String item_name=getIntent().getStringExtra("item_name");
				String item_qty=getIntent().getStringExtra("item_qty");
				Bill_edit.lastSearchText=item_name;


				int itemRsn=-1;
				for (int i = 0; i < this.itemsList
						.getAdapter().getCount(); i++) {

					BillItem item_p = ((BillItem) this.itemsList.getAdapter().getItem(i));



					double qty=helper.getBooleanPref("prefOthers_qty_pr",false)?helper.toBaseQty(item_p.getQty().replaceAll(",", ""),Double.parseDouble(item_p.getUnitVal())):Double.parseDouble(item_p.getQty().replaceAll(",", ""));

					if(item_p.getItemName().equals(item_name)
							&&Math.round(qty*Double.parseDouble(item_p.getUnitVal()))==Math.round( Double.parseDouble(item_qty.replaceAll(",", "")))) {
						itemRsn=i;
						break;
					}

					
				}
				if(itemRsn>=0) {

					// The click is made with a new view from getView, so the row's click handler
					// runs as if the user had tapped it.
					itemsList.performItemClick(itemsList.getAdapter().getView(itemRsn, null, null), itemRsn, itemsList.getAdapter().getItemId(itemRsn));
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Shows the movements of the dialog's item for groupName, passing its quantity from detailRows
	 * and the unit shown in unitView.
	 */
	public void more_item(View os) {

		double df=findItemQty(dialogItemNameField.getText().toString(),groupName);
		helper.showItemMoves(this,dialogItemNameField.getText().toString() ,groupName,helper.getCurrency("0") ,df,false,branchCode,trType,unitView.getText().toString());
	}


	/**
	 * Saves with status 2 while reloadPending is set, so leaveScreen reloads items_temp and keeps
	 * the screen open. The exception is when backEdit is 1 and submitted is set, which finishes
	 * instead. saveState is set to 2 after saveBill, which had reset it to 0.
	 */
	public void submitBill() {


		reloadPending=true;
		saveBill(2,this.trType);

		saveState=2;

	}

	/**
	 * Only for a new bill: the hint shows the next bill number for the branch id looked up from
	 * toTrNameField's text.
	 */
	public void updateBillNoHint() {
		if (trId == 0){
			billNoField
					.setHint((getString(R.string.bill_no2)) + helper.getNextBillNo(trType, 0,helper.getBranchId(toTrNameField.getText().toString())));
		}

	}
	public void refreshBillNoHint() {

		// Uses groupId from the intent as the branch for the next bill number.
		billNoField.setHint((getString(R.string.bill_no2)) + helper.getNextBillNo(trType, 0,groupId));


	}
	/**
	 * There are three ways out. Opened from Bill_edit after a submit: flag that screen for refresh
	 * and finish. reloadPending set: copy the saved bill's transactions back into items_temp and
	 * stay on screen. Otherwise, trType 4 opens Moves2 for the same group with CLEAR_TOP and
	 * finishes, while any other type returns without finishing.
	 */
	public void leaveScreen() {
		Log.d("back_edit=",backEdit+"");
		if(backEdit==1 && submitted) {
			Bill_edit.needsRefresh=true;
			Bill_edit.dataChanged=true;
			DatabaseHelper.editPending=false;
		}
		else {

			if(reloadPending) {
				reloadPending=false;

				helper.execSql("delete from items_temp");

				// Same copy as loadTransactionFromIntent, mapping cost_price back to price, so
				// further edits start from the saved rows.
				helper.execSql("insert into items_temp  (item_id,item_type_id " +
						" ,qty,qty_t" +
						" ,price,curr_id,remark,unit_id," +
						"u_val,base_unit,qty_pr )  select item_id,item_type_id,qty,qty_t," +
						"cost_price,curr_id,remark,unit_id,u_val,base_unit,qty_pr  from bill_transactions a  where bill_id="+this.trId);

				return;

			}

			if(trType!=4)
				return;

			Intent newwin = new Intent(Bill_adj.this,Moves2.class);
			newwin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						
			newwin.putExtra("TR_TYPE", "4");
			newwin.putExtra("g_id",groupId);
			newwin.putExtra("g_name",groupName);
			startActivity(newwin);


		}
		finish();

	}

	public void btn_item_show(View os) {

		// toggleKeyboard flips the keyboard's current state, so show and hide are expected to be
		// used in pairs.
		itemAddHeader.setVisibility(View.VISIBLE);
		addImageView.setVisibility(View.GONE);
		itemNameField.requestFocus();
		toggleKeyboard();

	}


	public void btn_item_hide(View os) {

		itemAddHeader.setVisibility(View.GONE);
		itemsListHeader.setVisibility(View.VISIBLE);
		addImageView.setVisibility(View.VISIBLE);
		toggleKeyboard();

	}

	public void btn_item_remove(View os) {
		// The row number comes from the no_ view two parents above the tapped button, so the
		// button has to sit inside that row's layout.
		TextView rowNoView = (TextView) ((LinearLayout) ((View) os.getParent()).getParent())
				.findViewById(R.id.no_);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.delete_msg) + "#" + rowNoView.getText() + "?");

		builder.setPositiveButton(getString(R.string.confirm_yes),
				new DeleteItemYesListener(this, rowNoView));

		builder.setNegativeButton(getString(R.string.confirm_no),
				new BillAdjClickListener(this));
		AlertDialog alert11 = builder.create();
		alert11.show();
	}

	public void btn_cus_add(View os) {
		

	}

	/**
	 * Shows the dialog item's quantity, two values from getItemValue (modes 1 and 2) and its
	 * price. Names not in getItemNames return without a dialog. For trType 2, a positive button to
	 * edit the sales price is added.
	 */
	public void view_item_info2(View os) {
		try {
			String itemName = dialogItemNameField.getText().toString();
			if (itemName == null) return;
			if (!helper.getItemNames().contains(itemName)) return;

			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			LayoutInflater inflater = this.getLayoutInflater();
			View view = inflater.inflate(R.layout.content_bill_item_view_info2_, null);
			alertDialog.setView(view);
			TextView codeTxt = (TextView) view.findViewById(R.id.no_);
			TextView qtyTxt = (TextView) view.findViewById(R.id.item_qty);
			TextView priceTxt = (TextView) view.findViewById(R.id.item_price);
			TextView totalTxt = (TextView) view.findViewById(R.id.item_total);
			TextView costTxt = (TextView) view.findViewById(R.id.item_cost);

			String unit = helper.getUnitName(itemName);

			Log.d("view_item_info=", dialogItemNameField.getText().toString() + ":" + findItemQty(itemName, this.groupName) + ":" + helper.getItemValue(itemName, helper.getCurrency("0"), 1, false, branchCode + "", trType,unit) + ":"
					+ helper.getItemValue(itemName, helper.getCurrency("0"), 2, false, branchCode + "", trType,unit));

			double df = findItemQty(itemName, this.groupName);
			double df1 = helper.getItemValue(itemName, helper.getCurrency("0"), 1, false, branchCode + "", trType,unit);
			double df2 = helper.getItemValue(itemName, helper.getCurrency("0"), 2, false, branchCode + "", trType,unit);
			double df3 = helper.getItemPrice(itemName);
			// The helper's -1 is shown as 0.
			df1 = df1 == -1 ? 0 : df1;
			df2 = df2 == -1 ? 0 : df2;
			df3 = df3 == -1 ? 0 : df3;

			qtyTxt.setText(helper.formatAmount(df + ""));
			priceTxt.setText(helper.formatAmount(df1 + ""));
			totalTxt.setText(helper.formatAmount(df2 + ""));
			costTxt.setText(helper.formatAmount(df3 + ""));

			alertDialog.setNegativeButton(getString(R.string.resourceID_hide),
					new BillAdjDialogListener(this, alertDialog));

			if (this.trType == 2 && helper.getItemNames().contains(itemName)) {
				alertDialog.setPositiveButton(getString(R.string.edit_sales_price),
						new BillAdjNoopListener(this));
			}

			AlertDialog dialog = alertDialog.create();

			dialog.setTitle(dialogItemNameField.getText().toString());

			dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

			dialog.show();

			Button theButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
			theButton.setOnClickListener(new BillAdjDismissListener(this, dialog));
		}
		catch (Exception ex)
		{
			Log.d("view_item_info2_error=",":"+ex.getMessage());
		}
	}
	public void btn_cus_save(View os) {
		
	}

	/**
	 * SHOW_FORCED toggling shows the keyboard when it is hidden and hides it when it is shown.
	 */
	public final void toggleKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}

	public void clearItemFields() {
		// setText(null) clears each field, and focus goes back to the name field for the next
		// entry.
		dialogItemNameField.setText(null);
		itemQtyField.setText(null);
		itemPriceField.setText(null);
		itemTotalField.setText(null);
		itemRemarksField.setText(null);
		dialogItemNameField.requestFocus();

	}
	/**
	 * Requests WRITE_CONTACTS, with request code 113, only when it has not been granted yet.
	 */
	public void requestContactsPermission() {

		boolean hasPermission = (ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED);

		if (!hasPermission) {
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.WRITE_CONTACTS}, 113);
		}

	}

	/**
	 * Posts RefreshQtyRunnable to run 50 ms later on this thread's looper, after the caller
	 * returns. add_item and selectItemByCode call this before showAddItemDialog creates the dialog
	 * fields.
	 */
	public void refreshQty(int trId, String saveRows) {

		Log.d("update_qty=", trId + ":" + trType);
		new Handler().postDelayed(new RefreshQtyRunnable(this, trId, saveRows), 50);
	}

	/**
	 * Must run after showAddItemDialog has assigned the dialog fields. A single totalsWatcher
	 * instance serves all three amount fields.
	 */
	public void bindItemFieldListeners() {
		addAmountImage.setOnClickListener(new AddAmountClickListener(this));
		itemPriceHeader.setOnClickListener(new HintToggleClickListener(this));
		itemTotalHeader.setOnClickListener(new HintToggleListener(this));
		itemNameHeader.setOnClickListener(new ItemNameHeaderClickListener(this));
		itemQtyField.addTextChangedListener(totalsWatcher);
		itemPriceField.addTextChangedListener(totalsWatcher);
		itemTotalField.addTextChangedListener(totalsWatcher);

		itemQtyField.setOnTouchListener(new ItemQtyTouchListener(this));
		itemPriceField.setOnTouchListener(new ItemPriceTouchListener(this));
		itemTotalField.setOnTouchListener(new ItemTotalTouchListener(this));
	}

	/**
	 * Records which field the scan is for, based on the tapped view's id. When pref_barcode_type
	 * is "1" (the default), a scan starts and its result returns in onActivityResult. Any other
	 * value shows the usb_barcode message and focuses the target field.
	 */
	public void barcode_click(View os) {

		if(os.getId()==R.id.tr_item_barcode)
			barcodeTarget=1;
		else if(os.getId()==R.id.tr_item_barcode2)
			barcodeTarget=2;
		if(helper.getStringPref("pref_barcode_type","1").equals("1")) {
			helper.scanBarcode(this);
		}
		else
		{Toast.makeText(this,   getString(R.string.usb_barcode) , Toast.LENGTH_SHORT).show();
		if (os.getId()==R.id.tr_item_barcode) {
			itemNameField.requestFocus();
		}
		else if (os.getId()==R.id.tr_item_barcode2) {
			dialogItemNameField.requestFocus();
		}
		}
	}

	/**
	 * Same blocking pattern as confirmDialog, but it returns declined instead of confirmed.
	 */
	public boolean confirmAltDialog(String title,String msg,Context context) {
		BillAdjHandler2 uiHandler = new BillAdjHandler2(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(msg);

		builder.setPositiveButton(getString(R.string.confirm_yes),
				new ConfirmYesListener2(this,uiHandler));

		builder.setNegativeButton(getString(R.string.confirm_no),
				new BillAdjustDialogListener(this, uiHandler));

		builder.show();

		// Waits in a nested message loop until an answer ends it
		try { Looper.loop(); }
		catch(RuntimeException e2){}

		return this.declined;
	}

	/**
	 * Fills the open dialog for an item: its name, a price hint (blank when not positive) and a
	 * quantity hint from loadItemQty. With prefOthers_qty_pr on, that quantity is converted with
	 * unit value 1. The unit name is shown only when the item has more than one unit. Finally the
	 * remarks loader starts.
	 */
	public void fillItemFields(String itemId) {

		dialogItemNameField.setText(itemId);

		itemQtyField.requestFocus();

		double select_price = helper
				.getItemPrice(itemId);
		itemPriceField.setHint(select_price <= 0 ? "" : helper.formatPrice(String.valueOf(select_price)));

		double saveQty=loadItemQty(trId,rowNo);
		saveQty = helper.getBooleanPref("prefOthers_qty_pr",false)?	helper.toUnitQty(saveQty+"", 1 ):saveQty;


		itemQtyField.setHint(String.valueOf(saveQty ));

		unitView.setText(helper.getUnitName(dialogItemNameField.getText().toString()));

		if(helper.getUnitCount(dialogItemNameField.getText().toString())>1)
			unitView.setVisibility(View.VISIBLE);
		else
			unitView.setVisibility(View.GONE);

		// A tag of "1" marks the base unit, which recalcAmounts and saveItemRow read as unitVal.
		itemPriceField.setTag("1");

		itemQtyField.selectAll();
		itemPriceField.selectAll();
		
		this.startRemarkLoader();
		
		

	}

	/**
	 * Yes goes to BillDeleteListener2 and No to BillAdjNoOpListener. The dialog text carries no
	 * row number, unlike btn_item_remove.
	 */
	public void confirmDelete() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.delete_msg));

		builder.setPositiveButton(getString(R.string.confirm_yes),
				new BillDeleteListener2(this));

		builder.setNegativeButton(getString(R.string.confirm_no),
				new BillAdjNoOpListener(this));
		AlertDialog alert11 = builder.create();
		alert11.show();
	}

	/**
	 * Handles text from an item field as a possible item code; empty or non-code text is ignored.
	 * As in onActivityResult, an unknown code may be added and then looked up again. Unless
	 * barcodeTarget is 2, selectItemByCode is used, except when the dialog's name field exists and
	 * its window has focus, in which case the dialog is filled.
	 */
	public void handleItemCode(String itemId) {
		if (itemId.equals(""))
			return;
		if (!helper.isItemCode(itemId))
			return;


		String name = helper.findItemByBarcode(itemId);
		DatabaseHelper.itemAdded = false;

		if (name.equals("")) {
			helper.addUnknownBarcode(itemId, this, this.itemAdapter);

		}

		if (name.equals("") && !DatabaseHelper.itemAdded)
			return;

		if (DatabaseHelper.itemAdded) name = helper.findItemByBarcode(itemId);

		if (barcodeTarget != 2) {
			if (dialogItemNameField == null ||
					dialogItemNameField.hasWindowFocus() == false) {
				selectItemByCode(name);

			} else {
				fillItemFields(name);
			}
		} else {
			fillItemFields(name);
		}
		barcodeTarget = 0;
	}

	/**
	 * Linear scan for the first row matching both item_name and br_name, returning 0 when none
	 * does. For example, rows (Nails, Main, 5) and (Nails, East, 2) with branch East give 2.
	 */
	public Double findItemQty(String itemName, String branch) {
		Log.d("check_item_qty=",itemName+":"+branch);
		double qty=0;
		for(int i=0;i<detailRows.size();i++)
		{
			if(	detailRows.get(i).get("item_name").equals(itemName)) {

				if (detailRows.get(i).get("br_name").equals(branch)) {
					qty = Double.parseDouble(detailRows.get(i).get("item_qty"));

					break;
				}
			}
		}

		return qty;
	}

	/**
	 * Every check runs even after one fails, so each field's validator is called. Branch and
	 * adjustment type are required; the bill number is required only for a saved bill. When the
	 * helper reports it is blocked, runPreChecks runs and validation fails.
	 */
	public final boolean validateInputs() {
		boolean valid = EditTextValidator.isNotEmpty(trNameField);
		if (!EditTextValidator.isNotEmpty(toTrNameField)) valid = false;
		if (trId != 0 && !EditTextValidator.isNotEmpty(billNoField)) valid = false;
		if (helper.isBlocked())
		{
			runPreChecks();
			valid = false;
		}
		return valid;
	}

	/**
	 * With the black_list preference on, the two date preferences are cleared and resetBlackList
	 * runs. It then asks for the contacts permission and runs the registration check. Errors are
	 * logged.
	 */
	public void runPreChecks(){
		try {

			if(helper.getBooleanPref("black_list",false)) {
				helper.setStringPref("black_date","");
				helper.setStringPref("black_date_done","");
				helper.resetBlackList(this);
			}
			requestContactsPermission();
			helper.checkRegistration(this);
		} catch (Exception ex) {
			Log.d("adv_search_error=", ex.getMessage());
		}
	}
	/**
	 * Yes goes to SaveConfirmYesListener and No to BillAdjExitListener.
	 */
	public void confirmSave() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.confirm_save));

		builder.setPositiveButton(getString(R.string.confirm_yes),
				new SaveConfirmYesListener(this));

		builder.setNegativeButton(getString(R.string.confirm_no),
				new BillAdjExitListener(this));
		AlertDialog alert11 = builder.create();
		alert11.show();
	}

	/**
	 * Rebuilds the main item autocomplete from getItemRows for the current branch text, which is
	 * why it runs again after saves and item adds. Threshold 1 starts suggestions after one
	 * character.
	 */
	public void setupItemNameField() {

		itemNameField = (AutoCompleteTextView) findViewById(R.id.item_name);

		this.itemAdapter = new ItemAdapter(this,
				R.layout.data_det_row_search, helper.getItemRows(trNameField.getText().toString()),4);

		this.itemAdapter.selectedPositions.clear();
		itemAdapter.notifyDataSetChanged();

		itemNameField.setThreshold(1);
		itemNameField.setAdapter(this.itemAdapter);
		this.setEnterKeyListener(itemNameField);

		itemNameField
				.setOnItemClickListener(new ItemSearchSelectListener(this));
		itemNameField
				.setOnTouchListener(new ItemNameTouchListener(this));
		itemNameField.addTextChangedListener(new ItemNameWatcher(this));

	}

	/**
	 * Walks checkedItems from the highest key down, so removing a row from the adapter does not
	 * shift positions not yet visited. Each checked row is removed from the adapter and from
	 * items_temp by its no_. The list is reloaded with deleteFlag 1, the bill is submitted, and
	 * the list is reloaded again.
	 */
	public void deleteCheckedItems() {
		for (int i = this.checkedItems.size() - 1; i >= 0; i--) {
			if (this.checkedItems.valueAt(i)) {
				BillItem item = docRowAdapter
						.getItem(this.checkedItems.keyAt(i));
				docRowAdapter.remove(item);

				helper.execSql("delete from items_temp where no_='"+item.getNo()+"'");
				

			}

		}
		deleteFlag =1;
		this.refreshItemList();
		this.submitBill();
		this.refreshItemList();
		this.setLoading(false);
	}

	/**
	 * Validates the dialog and writes one items_temp row: an update of rowNo when actionMode is 2,
	 * otherwise an insert. For a new bill, an insert also saves the bill. It returns false on a
	 * failed name, stock or new-item check. Exceptions are logged and the current dataOk is
	 * returned.
	 */
	public boolean saveItemRow() {
		boolean dataOk = true;
		try {
			dataOk = EditTextValidator.isNotEmpty(itemQtyField);
			if (!EditTextValidator.isNotEmpty(dialogItemNameField)) dataOk = false;

			if (!EditTextValidator.isNotEmpty(toTrNameField)) dataOk = false;
			// Parsed before the remaining checks; a non-numeric id ends in the catch.
			int toId=Integer.parseInt(helper.getAdjTypeId(toTrNameField.getText().toString()));

			// At least one of price or total is required. Both validators are called so both
			// fields are checked.
			if (itemPriceField.getText().toString().trim().length() == 0
					&& itemTotalField.getText().toString().trim().length() == 0) {
				EditTextValidator.isNotEmpty(itemPriceField);
				EditTextValidator.isNotEmpty(itemTotalField);
				dataOk = false;
			}

			double price=0;
			double total=0;

			if(itemPriceField.getText().toString().trim().length()>0)
				price=Double.parseDouble(itemPriceField.getText().toString().replaceAll(",", ""));
			if(itemTotalField.getText().toString().trim().length()>0)
				total=Double.parseDouble(itemTotalField.getText().toString().replaceAll(",", ""));
			double rawQty=Double.parseDouble(itemQtyField.getText().toString().replaceAll(",", ""));
			double savedUnitVal=1;
			double unitVal=1;
			if(itemPriceField.getTag().toString().trim().length()>0)
				unitVal=Double.parseDouble(itemPriceField.getTag().toString().replaceAll(",", ""));
			// With prefOthers_qty_pr on, the typed quantity is converted to base units using the
			// tag's unit value; otherwise it is used as typed.
			double qty = helper.getBooleanPref("prefOthers_qty_pr",false)
					? helper.toBaseQty(itemQtyField.getText().toString().replaceAll(",", ""),unitVal )
					: rawQty;

			// When both price and total are given they must agree at formatPrice precision, that
			// is, price = total / qty. With total 10 and qty 4, the price must be 2.5; a typed 2.4
			// sets an error listing 9.6 (2.4 × 4) and 10.
			if((price > 0 && total > 0)
					&& helper.formatPrice(itemPriceField.getText().toString().replaceAll(",", ""))
					.equals(helper.formatPrice("" + Double.parseDouble(itemTotalField.getText().toString().replaceAll(",", ""))
									/ qty )) == false){
				itemTotalField.setError(getString(R.string.total_not_correct) + "#"
						+ helper.formatPrice("" + price * qty) + "#" + total);
				dataOk=false;
			}

			double unitPrice;
			// The stored price is per base unit: total / qty, divided by unitVal and rounded. For
			// example, total 120, qty 10 and unitVal 12 give 1. A total of 0 gives 0, and a
			// quantity of 0 or less also gives 0.
			if (total>=0&&qty > 0)
			{
				double tempV = total / qty;
				helper.roundValue(String.valueOf(tempV));
				unitPrice=helper.roundValue(String.valueOf(tempV / unitVal));
			}

			else
				unitPrice = 0;
			if (dialogItemNameField.getText().length() == 0) {
				return false;
			}

			boolean itemExists;
			// If the name is not found as typed or trimmed, the user is asked whether to add it as
			// a new item; the call blocks. The tag goes back to unit value 1 and the unit view is
			// hidden. The row is kept only if confirmed.
			if (helper.getItemNames().contains(dialogItemNameField.getText().toString()) == false
					&& helper.getItemNames().contains(
					dialogItemNameField.getText().toString().trim()) == false)
			{
				dialogItemNameField.setText(dialogItemNameField.getText().toString().trim());

				newItemName = dialogItemNameField.getText().toString();
				confirmDialog(getString(R.string.validation_add_item), getString(R.string.validation_add_item) +newItemName ,this);
				
				
				itemPriceField.setTag("1");
				unitView.setVisibility(View.GONE);
				unitView.setText(helper.getUnitName(dialogItemNameField.getText().toString()));
				itemExists=false;
			}
			else {
				// Only a known item keeps the dialog's unit value; a new item stays at 1.
				savedUnitVal=unitVal;
				itemExists=true;
			}

			if(itemExists==false && confirmed==false)
				return false;
			// A padded name is trimmed only when the trimmed form is a known item.
			if(dialogItemNameField.getText().toString().equals(dialogItemNameField.getText().toString().trim())==false)
				if(helper.getItemNames().contains(
					dialogItemNameField.getText().toString().trim())) 
				dialogItemNameField.setText(dialogItemNameField.getText().toString().trim());			


			// Adjustment type ids 2 and 4 skip the stock check. For other types, the base quantity
			// (qty × savedUnitVal) must not exceed the balance from loadItemQty. For example, a
			// balance of 30 and qty 3 of a unit worth 12 needs 36, so it fails and the error shows
			// 2.5 available.
			if (toId != 2 && toId != 4) {
				double itemQty = loadItemQty(trId, rowNo);
				double saveRowsQty = qty * savedUnitVal;

				Log.d("item_qty=", trId + ":" + rowNo + ":" + itemQty + ":" + saveRowsQty);

				if ((itemQty-saveRowsQty) < 0) {
					itemQtyField.setError(getString(R.string.bal_net) + " "
							+ String.valueOf(itemQty/savedUnitVal));
					return false;
				}
			}

			if (dataOk) {
				
				
				// Edit mode rewrites row rowNo in place. qty and qty_t store the typed text
				// without commas, qty_pr stores the base-unit quantity, and the unit id falls back
				// to 0 for an unknown unit code.
				if(actionMode==2) { 
					helper.execSql("update items_temp set item_id=(select id from items a where a.name='"+sqlText(dialogItemNameField.getText())+"')" +
							",item_type_id=(select item_type_id from items a where a.name='"+sqlText(dialogItemNameField.getText())+"')" +
							",qty='"+itemQtyField.getText().toString().replaceAll(",","")+"',qty_t='"+itemQtyField.getText().toString().replaceAll(",","")+"'" +
							",qty_pr="+qty+",remark='"+sqlText(itemRemarksField.getText().toString())+"',price='"+String.valueOf(unitPrice)+"',curr_id=0" +
							",unit_id=ifnull((select id from units where code='"+sqlText(unitView.getText().toString())+"'),0),u_val='"+String.valueOf(savedUnitVal)+"'" +
							" where no_='"+rowNo+"'");
				}
				else {
					// The insert resolves the item and type ids by name and copies the item's own
					// unit_id as base_unit.
					helper.execSql("insert into items_temp  (item_id,item_type_id " +
							" ,qty,qty_t, price,curr_id,remark,unit_id,u_val,base_unit,qty_pr )" +
							"  values( (select id from items a where a.name='" + sqlText(dialogItemNameField.getText()) + "')," +
							"(select item_type_id from items a where a.name='" + sqlText(dialogItemNameField.getText()) + "')," +
							"'" + itemQtyField.getText().toString().replaceAll(",", "")
							+ "','" + itemQtyField.getText().toString().replaceAll(",", "") + "'," +
							"'" + String.valueOf(unitPrice) + "',0,'" + sqlText(itemRemarksField.getText().toString())+ "',ifnull((select id from units where code='"+sqlText(unitView.getText().toString())+"'),0),'"+String.valueOf(savedUnitVal)
							+ "',(select unit_id from items where name='" + sqlText(dialogItemNameField.getText().toString()) + "')," +qty
							+ " )");

					// A new bill is saved as soon as its first row is staged. On success, saveBill
					// sets trId so later rows update that bill.
					if(trId==0)
						submitBill();
				}

				// After either write, the main field is cleared and rebuilt. The list is reloaded
				// showing the computed total, the bill is saved again, the list is reloaded once
				// more, and quantities are refreshed with row "0".
				itemNameField.setText("");

				this.setupItemNameField();
				deleteFlag =1;
				this.refreshItemList();
				this.submitBill();
				deleteFlag =1;
				this.refreshItemList();
				this.refreshQty(trId, "0");
				

			}
		} catch (Exception ex) {
			Log.d("edit_item_error=", ex.getMessage());
		}

		return dataOk;
	}


	/**
	 * A saved bill reads its rows through helper.getBillItems, and a new bill reads the staged
	 * rows. Errors are logged and the list keeps its previous content.
	 */
	public void refreshItemList() {
		try {

			Cursor cursor_;

			Log.d("get_all_name=","Yes"+trId);

			if(trId!=0)
				cursor_=helper.getBillItems(trId+"");
			else
				cursor_=helper.getTempItemRows();

			this.loadBills(cursor_);

		} catch (Exception ex) {
			Log.d("Fetch_error=",ex.getMessage());
		}
	}



	/**
	 * Runs ItemRemarkLoader on the shared TaskExecutor with a new LookupState each time, giving it
	 * the dialog's name and remarks fields.
	 */
	public void startRemarkLoader() {

		Log.d("item_remarks=","..start...");
		LookupState state = new LookupState();
		ItemRemarkLoader  loader = new ItemRemarkLoader(16, helper, dialogItemNameField, itemRemarksField, this, state);

		TaskExecutor.getInstance().execute(loader);

	}

	/**
	 * With TR_ID present, sets trId, replaces items_temp with that bill's transactions (cost_price
	 * copied into price) and reads tran_status and back_edit. Without TR_ID, it sets the bill
	 * number hint for groupId. Errors are printed and ignored.
	 */
	public void loadTransactionFromIntent()
	{
		try {
			if (getIntent().getStringExtra("TR_ID") != null) {
				
				trId = Integer.parseInt(getIntent().getStringExtra("TR_ID"));
				 helper.execSql("delete from items_temp");
				helper.execSql("insert into items_temp  (item_id,item_type_id " +
						" ,qty,qty_t" +
						" ,price,curr_id,remark,unit_id," +
						"u_val,base_unit,qty_pr )  select item_id,item_type_id,qty,qty_t," +
						"cost_price,curr_id,remark,unit_id,u_val,base_unit,qty_pr  from bill_transactions a  where bill_id="+this.trId);
			
				tranStatus=Integer.parseInt(getIntent().getStringExtra("tran_status"));
				backEdit=getIntent().getIntExtra("back_edit",0);
			}
			else
				billNoField
						.setHint(getString(R.string.bill_no2) + helper.getNextBillNo(trType, 0,groupId));
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Branch suggestions come from getBranchNames using both fields' current texts, so callers
	 * build the adapters again when those texts change. Adjustment types come from
	 * getAdjTypeNames.
	 */
	public void setupAdapters() {
		trNameField.setThreshold(1);
		toTrNameField.setThreshold(1);
		this.trNameAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, helper.getBranchNames(
				this.trNameField.getText().toString(),
				this.toTrNameField.getText().toString()));

		this.toTrNameAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, helper.getAdjTypeNames());
		trNameField.setAdapter(this.trNameAdapter);

		toTrNameField.setAdapter(this.toTrNameAdapter);

		trNameField.setAdapter(this.trNameAdapter);

		toTrNameField.setAdapter(this.toTrNameAdapter);
	}

	/* Shows the dialog for adding the typed item name as a new item */
	public void showNewItemDialog(Handler handler) {
		// Passes an empty add flag and an empty group, so showItemDialog fills in the name of
		// group "0".
		showItemDialog("",dialogItemNameField.getText().toString(),"", handler);
	}

	/* Shows the entries of the given adapter in a list dialog */
	public void showListDialog(final ArrayAdapter<String> listAdapter) {
		// custom dialog
		final Dialog dialog = new Dialog(this);


		LinearLayout rLayout = new LinearLayout(this);

		ListView lv = new ListView(this);
		// Together with stack-from-bottom, normal transcript mode keeps the list anchored to its
		// end when the data changes while the list is already scrolled to the bottom.
		lv.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
		lv.setStackFromBottom(true);
		lv.setAdapter(listAdapter);
		lv.setOnItemClickListener(new ListDialogItemClickListener(this, dialog));

		rLayout.setFocusable(true);

		lv.setBackgroundColor(Color.parseColor("#FFFFFF"));
		rLayout.addView(lv, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);

		dialog.setContentView(rLayout);
		dialog.show();

	}

	/* Shows a list dialog whose chosen entry goes into the given field */
	public void showDropdownDialog(ArrayAdapter<String> listAdapter,
								   AutoCompleteTextView hidden) {
		// custom dialog
		final Dialog dialog = new Dialog(this);
		LinearLayout rLayout = new LinearLayout(this);
		ListView lv = new ListView(this);

		lv.setAdapter(listAdapter);

		// The chosen entry is handed to the listener together with the target field and the
		// dialog.
		lv.setOnItemClickListener(new DropdownItemClickListener5(this,
				hidden, dialog));

		rLayout.setFocusable(true);

		lv.setBackgroundColor(Color.parseColor("#FFFFFF"));
		rLayout.addView(lv, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);

		dialog.setContentView(rLayout);
		dialog.setTitle(getString(R.string.pref_item_type));
		dialog.show();

	}

	/**
	 * setOnKeyListener replaces any key listener already on the field.
	 */
	public void setEnterKeyListener(AutoCompleteTextView itemNameField) {
		itemNameField.setOnKeyListener(new EnterKeyListener(this,
				itemNameField));
	}

	/* On Enter key release, handles the field's text shortly afterwards */
	public boolean handleEnterKey(KeyEvent event, AutoCompleteTextView field) {
		// Only an Enter release is consumed. The text is captured now and DelayedSubmitRunnable is
		// posted 200 ms later; any other key returns false so normal handling continues.
		if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
			String text = field.getText().toString();
			new Handler().postDelayed(new DelayedSubmitRunnable(this, text), 200);
			return true;
		}
		return false;
	}

	public void applyBillText(String transactionId) {
		// Passes this screen's trType along with the id.
		helper.openBill(transactionId, this.trType);
	}

	/* Shows the dialog for creating an item together with its group */
	public void showItemDialog(String add, String name,String group, Handler handler) {
		// The name is shown but cannot be edited. The group defaults to the name of group "0" when
		// empty, and its suggestions come from getGroupNames. After show(), the OK button's
		// listener is replaced by AddItemClickListener4, which receives the add flag, name field
		// and handler. Exceptions are swallowed.
		try {

			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			LayoutInflater inflater = this.getLayoutInflater();
			View view = inflater.inflate(R.layout.dialog_item2, null);
			alertDialog.setView(view);
			EditText nameField = (EditText) view.findViewById(R.id.cus_name);
			ImageView iconImage = (ImageView) view.findViewById(R.id.img_class);
			AutoCompleteTextView classField = (AutoCompleteTextView) view.findViewById(R.id.cus_group);
			nameField.setText(name);
			classField.setText(group.equals("")?helper.getGroupName("0"): group);
			nameField.setEnabled(false);

			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_dropdown_item, helper.getGroupNames());
			classField.setThreshold(1);
			classField.setAdapter(adapter);

			classField
					.setOnItemClickListener(new AutoCompleteItemClickListener6(this, classField));
			classField
					.setOnTouchListener(new DropDownTouchListener6(this, classField));
			iconImage
					.setOnClickListener(new BillAdjustClickListener(this, adapter, classField));
			alertDialog.setPositiveButton(getString(R.string.resourceID_OK),
					new BillAdjCancelListener(this));

			alertDialog.setNegativeButton(
					getString(R.string.resourceID_Cancel),
					new BillAdjNoopListener(this));
			AlertDialog dialog1 = alertDialog.create();
			dialog1.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			dialog1.show();

			Button thePositiveButton = dialog1.getButton(DialogInterface.BUTTON_POSITIVE);
			thePositiveButton.setOnClickListener(new AddItemClickListener4(this, classField, dialog1, add, nameField, handler));
		}
		catch (Exception ex)
		{
		}
	}

	/**
	 * Builds the item dialog from the staged fields and stores its views in the activity fields,
	 * which recalcAmounts, saveItemRow and fillItemFields read. Mode 1 adds and mode 2 edits row
	 * rowNo. Errors are logged.
	 */
	public void showAddItemDialog() {
		try {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			LayoutInflater inflater = this.getLayoutInflater();
			View view = inflater.inflate(R.layout.content_bill_item_add_view, null);
			alertDialog.setView(view);
			
			
			TextView itemNo=(TextView)view.findViewById(R.id.no_);
			 this.dialogItemNameField = (AutoCompleteTextView) view
					.findViewById(R.id.item_name);

			itemQtyField = (EditText) view.findViewById(R.id.item_qty);

			itemPriceField = (EditText) view
					.findViewById(R.id.item_price);
			itemTotalField = (EditText) view.findViewById(R.id.item_total);
			itemRemarksField = (AutoCompleteTextView) view.findViewById(R.id.item_remarks);
			helper.setupRemarks(this, itemRemarksField);


			itemPriceHeader = (TextView) view.findViewById(R.id.item_price_hdr);
			itemPriceHeader.setText(getString(R.string.o_cost));
			itemPriceHeader.setPaintFlags(itemPriceHeader.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			itemTotalHeader = (TextView) view.findViewById(R.id.item_total_hdr);
			itemNameHeader = (TextView) view.findViewById(R.id.item_name_hdr);
			addAmountImage = (ImageView) view.findViewById(R.id.img_add_amount);
			itemNameHeader.setPaintFlags(itemNameHeader.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			unitView = (TextView) view.findViewById(R.id.item_unit);
			unitView.setPaintFlags(unitView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			barcodeButton2 =view.findViewById(R.id.tr_item_barcode2);
	
			if(helper.getBooleanPref("prefOthers_barcode",false))
				barcodeButton2.setVisibility(View.VISIBLE);
			unitView.setOnClickListener(new UnitClickListener(this));
			bindItemFieldListeners();
			// itemAdapter now refers to the dialog's adapter, which is the one addUnknownBarcode
			// receives from then on.
			this.itemAdapter = new ItemAdapter(this, R.layout.data_det_row_search,
					helper.getItemRows(trNameField.getText().toString()),4);
			this.itemAdapter.selectedPositions.clear();
			itemAdapter.notifyDataSetChanged();
			dialogItemNameField.setThreshold(1);
			this.dialogItemNameField.setAdapter(this.itemAdapter);
			itemQtyField.selectAll();
			itemPriceField.selectAll();
			this.setEnterKeyListener(dialogItemNameField);

			dialogItemNameField.setOnItemClickListener(new DialogItemClickListener(this));
			dialogItemNameField.setOnTouchListener(new DialogItemTouchListener(this));
			dialogItemNameField.addTextChangedListener(new DialogItemWatcher(this));

			dialogItemNameField.setText(itemName);
			itemQtyField.setText(this.qtyText);

			if(helper.getUnitCount(dialogItemNameField.getText().toString())>1)
				unitView.setVisibility(View.VISIBLE);
			else
				unitView.setVisibility(View.GONE);

			unitView.setText(unitName);
			// The staged unitValue becomes the tag that recalcAmounts and saveItemRow read as the
			// unit value.
			itemPriceField.setTag(unitValue);


			// Add mode shows the price only as a hint and leaves the field empty. The quantity
			// hint is the balance, converted to the staged unit when prefOthers_qty_pr is on.
			if(actionMode==1) {
				itemPriceField.setHint(priceText);
				itemPriceField.setText("");

				double saveQty=loadItemQty(trId,rowNo);

				 saveQty = helper.getBooleanPref("prefOthers_qty_pr",false)?helper.toUnitQty(saveQty+"",Double.parseDouble(unitValue) ):saveQty;
				itemQtyField.setHint(String.valueOf(saveQty ));

				
			}
			else {

				// Edit mode prefills the price. The quantity hint is also divided by unitValue:
				// with the preference off, a balance of 24 and unit value 12 show 2.
				itemPriceField.setText(priceText);
				itemPriceField.setHint(priceText);

				double saveQty=loadItemQty(trId,rowNo);
				 saveQty = helper.getBooleanPref("prefOthers_qty_pr",false)?	helper.toUnitQty(saveQty+"", Double.parseDouble(unitValue)):saveQty;

				itemQtyField.setHint(String.valueOf(saveQty / Double.valueOf(unitValue).doubleValue()));

			}

			itemTotalField.setText(totalText);

			itemTotalField.setHint(totalText);

			itemRemarksField.setText(itemRemarks);

			// In edit mode focus starts on the price; in add mode it starts on the name when it is
			// empty, otherwise on the quantity.
			if (actionMode==2)
			{	itemPriceField.requestFocus();
			}
			else
			{
				if(itemName.equals("")) 
					dialogItemNameField.requestFocus();
				else
					itemQtyField.requestFocus();
			}


			itemPriceField.selectAll();
			itemTotalField.selectAll();
			itemQtyField.selectAll();

			// Remarks are loaded only when a name is already present.
			if(dialogItemNameField.getText().toString().length()>0)
			this.startRemarkLoader();
			
			// The positive button's label depends on the mode, and the neutral button for adding
			// and closing exists only in add mode.
			if (actionMode==2)
				alertDialog.setPositiveButton(
						getString(R.string.edit_transaction),
						new BillAdjClickListener2(this));
			else {
				alertDialog.setPositiveButton(
						getString(R.string.add_transaction),
						new BillAdjCancelListener(this));

				
				
				alertDialog.setNeutralButton(getString(R.string.btn_add_close),
						new BillAdjNoopListener(this));
				
			}
			alertDialog.setNegativeButton(
					getString(R.string.resourceID_Cancel),
					new BillAdjDialogListener(this, alertDialog));
			AlertDialog dialog = alertDialog.create();
			dialog.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			dialog.show();

			// Replacing the listeners after show() prevents the automatic dismiss, leaving closing
			// to DialogOkClickListener and DialogCloseClickListener.
			Button thePositiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
			thePositiveButton.setOnClickListener(new DialogOkClickListener(this, dialog));

			Button addDismissButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
			addDismissButton.setOnClickListener(new DialogCloseClickListener(this, dialog));
		}
		catch (Exception ex)
		{
			Log.d("view_item_error=",":"+ex.getMessage());
		}
	}

	/**
	 * Leaves without saving. When opened from Bill_edit, that screen is flagged for refresh and
	 * given the branch text as lastSearchText. Otherwise trType 4 reopens Moves2 for the group
	 * with CLEAR_TOP, and any other type returns without finishing.
	 */
	public void exitEditor() {
		Log.d("back_edit=",backEdit+"");
		if(backEdit==1) {
			Bill_edit.needsRefresh=true;
			Bill_edit.dataChanged=true;
			Bill_edit.lastSearchText=trNameField.getText().toString();
		}else {
			
			if(trType!=4)
				return;
			
			Intent newwin = new Intent(Bill_adj.this,Moves2.class);
			newwin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			newwin.putExtra("TR_TYPE", "4");
			newwin.putExtra("g_id",groupId);
			newwin.putExtra("g_name",groupName);
			startActivity(newwin);
		}
		finish();
	}

}
