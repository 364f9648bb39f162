/*
 * Edits one cash voucher by staging its rows in tr_p_temps under bill_id -3 and writing them to
 * transactions only when it is saved. onCreate stages the saved rows, or clears the table for a
 * new voucher. The entry and move dialogs then insert or update staged rows, and
 * refreshItemsForMode reads them back into the list and totals. saveDocument stamps the header
 * values on every staged row, deletes the voucher's old transactions and copies the staged rows
 * in. The many listener classes drive the screen through the public methods, the static accessors
 * and the static docMode. Yes/no questions block in a nested Looper.loop until their handler ends
 * it.
 */
package info.zalmenia.inventory.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.helper.Calculator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.ActivityClickListener;
import unnamed.AmountButtonClickListener;
import unnamed.AmountInputFilter;
import unnamed.AutoCompleteItemClickListener2;
import unnamed.AutoCompleteItemClickListener3;
import unnamed.AutoCompleteItemListener;
import unnamed.BillItem;
import unnamed.CalcPickClickListener3;
import unnamed.CancelDialogListener3;
import unnamed.ClearDialogListener;
import unnamed.Customer5DialogListener;
import unnamed.CustomerAutoCompleteClickListener;
import unnamed.CustomerDateSetListener;
import unnamed.CustomerDateSetListener2;
import unnamed.CustomerDeleteClickListener;
import unnamed.CustomerDetListEdit5DialogListener;
import unnamed.CustomerDetListEdit5Handler;
import unnamed.CustomerDetListEdit5ItemClickListener;
import unnamed.CustomerEdit5ClickListener;
import unnamed.CustomerEdit5DialogListener;
import unnamed.CustomerEdit5SaveClickListener;
import unnamed.CustomerEditDialogListener;
import unnamed.CustomerList5InsertClickListener;
import unnamed.CustomerList5ViewClickListener;
import unnamed.CustomerListEdit5DismissClickListener;
import unnamed.CustomerListEdit5ItemClickListener;
import unnamed.CustomerMoveClickListener;
import unnamed.CustomerMoveConfirmClickListener;
import unnamed.CustomerMultiChoiceListener;
import unnamed.CustomerToggleClickListener;
import unnamed.CustomerUpdateDialogListener;
import unnamed.DatabaseHelper;
import unnamed.DeleteTransactionsDialogListener;
import unnamed.FlagSetListener;
import unnamed.GroupInsertDialogListener;
import unnamed.ImageItemClickListener;
import unnamed.ImageOptionDialogListener;
import unnamed.ItemClickListener3;
import unnamed.ItemSaveListener2;
import unnamed.ItemSelectListener5;
import unnamed.ItemTypeInsertListener2;
import unnamed.NameLockTouchListener2;
import unnamed.NoOpDialogListener7;
import unnamed.RefreshDialogListener;
import unnamed.ResetDialogClickListener;
import unnamed.SaveCustomerClickListener2;
import unnamed.SaveCustomerClickListener3;
import unnamed.SearchClearTextWatcher;
import unnamed.SetFlagClickListener;
import unnamed.ShowDialogClickListener7;
import unnamed.ThousandsSeparatorWatcher;
import unnamed.ThrowingHandler;

/**
 * Receipt (doc_tr_type 5) or payment (6) voucher: customer rows against one cash account. While
 * edited, the rows live in tr_p_temps with bill_id=-3 and cash_id; saving copies them into
 * transactions (bill_id=-3, t_cus_id = the cash account, [in] for receipts, out for payments).
 * A row moving an amount from one customer to another keeps the target in t_cus_id (curr_mod=1
 * in transactions). billId 0 means a new voucher, else the p_id of the saved one.
 */
public class Customer_Det_List_edit5 extends Menu_AppCompatActivity {

    /** 1 new row, 2 editing a tapped row, 3 next row after an insert (static, shared). */
    public static int docMode = 1;

    /**
     * Stays as declared when handed to the DatabaseHelper constructor in onCreate; every query
     * goes through helper.
     */
    public SQLiteDatabase database;
    public DatabaseHelper helper;
    /**
     * Same object as helper; onCreate assigns both, so either name reaches one database
     * connection.
     */
    public DatabaseHelper db;
    /**
     * Final reference to this activity, so anonymous listeners can pass the context without
     * qualifying this.
     */
    public final Context context = this;

    /**
     * 5 is a receipt and 6 a payment. saveNewItem puts the amount in in_ for 5 and in out for 6,
     * and the menu title and exported text follow the same choice.
     */
    public int docTrType = 5;
    /**
     * 1 makes leave() reopen Daily_Doc_Report on top of the stack before finishing; any other
     * value just finishes.
     */
    public int backEdit = 0;
    /**
     * 0 until the first successful save, which sets it to the payment id used. New staged rows
     * copy it into p_id.
     */
    public int billId = 0;
    /**
     * Date picked in a date dialog. The month is zero-based because it comes from Calendar.MONTH
     * and goes to DatePickerDialog.
     */
    public int pickYear, pickMonth, pickDay;
    /** Answer of the last yes/no question; each question is modal, so it is read right after. */
    public boolean confirmed = false;

    // main screen
    public TextView titleView;
    /**
     * Name of the voucher's cash account. Saves look up its id and refuse a name whose id is "0".
     */
    public TextView cashView;
    /**
     * The tag holds the document currency name. Saves read the tag and use the text only when the
     * tag is null.
     */
    public TextView currencyView;
    public EditText billNoField;
    public EditText billRemarksField;
    public AutoCompleteTextView itemNameView;
    public ListView itemsList;
    public TextView totalView;
    public TextView countView;
    public ImageView forwardAmountView;
    public ImageView currencyButtonView;
    /**
     * Rebuilt by every fillItems call, so any checked positions it held are lost on a refresh.
     */
    public RowAdapter docAdapter;
    /**
     * Backing list of docAdapter. fillItems clears and refills it from the staged rows;
     * exportDocument and the send-balance menu item read it.
     */
    public List<BillItem> rowList = new ArrayList<>();
    /**
     * Positions read by showRowCurrency and deleteSelectedRows; only entries whose value is true
     * count as checked.
     */
    public SparseBooleanArray checkedItems;
    /**
     * Staged rows whose rates can be updated. A non-empty list shows the currency button, and
     * u_currency_btn hands it to the rates dialog.
     */
    public ArrayList<HashMap<String, String>> currencyUpdateList = new ArrayList<>();

    // entry dialog (new/edit row) and move dialog
    public AutoCompleteTextView cusNameView;
    /**
     * Target name field of the move dialog. It is null until a move dialog has been opened, and
     * several methods check for that.
     */
    public AutoCompleteTextView toCusNameView;
    /**
     * Amount field of whichever dialog was opened last; the entry and move dialogs both rebind it
     * through bindEntryViews.
     */
    public EditText amountEdit;
    /**
     * Per-row date of the open dialog. The entry dialog shows it only when
     * prefOthers_trans_diff_dates is set, while saveTransferRow always uses it.
     */
    public TextView dialogDateView;
    public TextView addButton1;
    public TextView addButton2;
    public TextView editButton;
    public ImageView attachButton;
    /**
     * Remarks field of the open dialog. startBackgroundLookup fills its suggestions with the
     * picked customer's earlier remarks.
     */
    public AutoCompleteTextView remarksView;
    /**
     * True only while fillItems runs for mode 1 on a saved voucher, so the first staged row
     * refills the header views.
     */
    public boolean loadHeader = false;

    // values of the tapped row
    public String docNo = "0";
    /**
     * no_ of the tapped row. "0" means none, and then a save inserts a new row even in docMode 2.
     */
    public String cusNameText = "";
    /**
     * Amount text of the tapped row, with amountPart2 as the second amount. prefillFields adds the
     * two to fill the amount field.
     */
    public String amountPart1 = "";
    public String amountPart2 = "";
    public String remarksText = "";
    public String attachName = "";
    /**
     * Fields filled from a tapped row and shown again when its dialog reopens for editing.
     */
    public String trCurrName = "";
    public String dateText = "";
    public String fromCusName = "";
    public String toCusName = "";

    // customer being shared / edited
    public String pendingCusId;
    /**
     * Receives the customer's phone in showShareDialog, together with pendingGroup and
     * pendingCusId.
     */
    public String pendingPdfPath;
    public String pendingGroup;
    public String pendingName;
    /**
     * Holds a customer id, not a name: showEditCustomerDialog and showShareDialog store the id
     * here, and "0" marks a new customer.
     */
    public String selectedName = "0";
    /**
     * Name last offered by askAddCustomer; showNewNameDialog prefills its name field with it.
     */
    public String spareText4;

    /**
     * 1 after any unsaved change. onBackPressed then asks whether to save, and a successful save
     * or a new voucher sets it back to 0.
     */
    public int dirtyFlag = 0;
    /**
     * While non-zero, reloading the header keeps the currency the user chose instead of the saved
     * row's document currency.
     */
    public int reloadFlag = 0;
    public int spareCode = 0;
    public int spareCount = 0;
    public int st = 0;
    /**
     * Also makes onBackPressed ask to save; saveDocument and newDocument clear it.
     */
    public boolean spareFlag = false;
    public Uri cameraUri;
    /**
     * Request codes for the camera and the gallery; onActivityResult compares against these
     * fields, while the calculator uses the literal 2.
     */
    public int cameraRequest = 3;
    public int pickRequest = 4;

    /** Rows of the voucher, with the positions checked in the action mode. */
    public static class RowAdapter extends ArrayAdapter<BillItem> {
        /**
         * Position to true for each checked row. Unchecking deletes the key, so size() counts only
         * checked rows.
         */
        public SparseBooleanArray checkedPositions = new SparseBooleanArray();

        public RowAdapter(Context context, List<BillItem> items) {
            super(context, R.layout.doc_item_det_row5, items);
        }

        public void toggleSelection(int position) {
            // Flips one position and redraws the list so its row background changes between grey
            // and white.
            if (checkedPositions.get(position)) checkedPositions.delete(position);
            else checkedPositions.put(position, true);
            notifyDataSetChanged();
        }

        public SparseBooleanArray getSelectedIds() {
            // Returns a clone, so the caller can change the result without changing the adapter's
            // selection.
            return checkedPositions.clone();
        }

        public void refresh() {
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when there is no recycled view. A recycled row is fully rewritten
            // below, background included, so it keeps nothing from its old position.
            if (convertView == null)
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.doc_item_det_row5, parent, false);
            BillItem item = getItem(position);
            ((TextView) convertView.findViewById(R.id.no_)).setText(item.getNo());
            ((TextView) convertView.findViewById(R.id.item_name)).setText(item.getName());
            ((TextView) convertView.findViewById(R.id.item_qty)).setText(item.fields[2]);
            ((TextView) convertView.findViewById(R.id.item_price)).setText(item.fields[3]);
            ((TextView) convertView.findViewById(R.id.item_weight)).setText(item.fields[4]);
            ((TextView) convertView.findViewById(R.id.item_unit)).setText(item.getTrCurrName());
            // The background is set on every call; otherwise a recycled row that had been checked
            // would stay grey at a new position.
            convertView.setBackgroundColor(checkedPositions.get(position) ? Color.LTGRAY : Color.WHITE);
            return convertView;
        }
    }

    /** Reloads the customer names of the move dialog's target field off the main thread. */
    public class ResetNameTask extends AsyncTask<Void, Void, String[]> {
        /**
         * 4 fills the move dialog's target field; any other value fills the entry dialog's name
         * field.
         */
        public final int mode;

        public ResetNameTask(int mode) {
            this.mode = mode;
        }

        @Override
        protected String[] doInBackground(Void... params) {
            // Reads the customer names on the background thread, so the query does not hold up the
            // UI thread.
            return helper.getCustomerNames().toArray(new String[0]);
        }

        @Override
        protected void onPostExecute(String[] names) {
            // The field may be null when its dialog was never opened; onPostExecute then does
            // nothing.
            AutoCompleteTextView field = mode == 4 ? toCusNameView : cusNameView;
            if (field == null || names == null) return;
            field.setAdapter(new ArrayAdapter<>(Customer_Det_List_edit5.this, android.R.layout.simple_dropdown_item_1line, names));
            // Suggestions appear after one typed character.
            field.setThreshold(1);
        }
    }

    // ---- accessors used by the listeners ----

    public static int getYear(Customer_Det_List_edit5 a) { return a.pickYear; }

    /**
     * Static accessors through which the listener classes read and write the activity's fields.
     */
    public static void setYear(Customer_Det_List_edit5 a, int v) { a.pickYear = v; }

    public static int getMonth(Customer_Det_List_edit5 a) { return a.pickMonth; }

    public static void setMonth(Customer_Det_List_edit5 a, int v) { a.pickMonth = v; }

    public static int getDay(Customer_Det_List_edit5 a) { return a.pickDay; }

    public static void setDay(Customer_Det_List_edit5 a, int v) { a.pickDay = v; }

    public static TextView getTitleView(Customer_Det_List_edit5 a) { return a.titleView; }

    public static TextView getDialogDateView(Customer_Det_List_edit5 a) { return a.dialogDateView; }

    public static int getDocId(Customer_Det_List_edit5 a) { return a.billId; }

    /**
     * The voucher id as a string, the same value getDocId returns as an int.
     */
    public static String getPartyId(Customer_Det_List_edit5 a) { return String.valueOf(a.billId); }

    public static String getSelectedName(Customer_Det_List_edit5 a) { return a.selectedName; }

    public static void setPendingName(Customer_Det_List_edit5 a, String v) { a.pendingName = v; }

    /**
     * setConfirmedA, B and C all write the one confirmed field, and the three readers below read
     * it, so only the latest answer is kept.
     */
    public static void setConfirmedA(Customer_Det_List_edit5 a, boolean v) { a.confirmed = v; }

    public static void setConfirmedB(Customer_Det_List_edit5 a, boolean v) { a.confirmed = v; }

    public static void setConfirmedC(Customer_Det_List_edit5 a, boolean v) { a.confirmed = v; }

    public static boolean isConfirmedA(Customer_Det_List_edit5 a) { return a.confirmed; }

    public static boolean isConfirmedB(Customer_Det_List_edit5 a) { return a.confirmed; }

    public static boolean isGroupConfirmed(Customer_Det_List_edit5 a) { return a.confirmed; }

    public static void openCamera(Customer_Det_List_edit5 a) { a.openCamera(); }

    public static void openGallery(Customer_Det_List_edit5 a) { a.openGallery(); }

    /**
     * Toggles the soft keyboard. Shown it hides, hidden it shows; a missing input service is
     * ignored.
     */
    public static void toggleKeyboard(Customer_Det_List_edit5 a) {
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    private static String amountOf(String text) {
        // Strips thousands separators and minus signs so the text parses as a plain non-negative
        // number. Example: "-1,250.50" gives "1250.50"; null or "" gives "0".
        String s = text == null ? "" : text.replaceAll(",", "").replaceAll("-", "").trim();
        return s.length() == 0 ? "0" : s;
    }

    // ---- lifecycle ----

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the intent and stages the rows before any view is bound, then wires the header
        // views and shows the list.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_doc_edit5);
        helper = new DatabaseHelper(database, this);
        db = helper;
        // docMode is static and outlives earlier instances, so each new screen starts in new-row
        // mode.
        docMode = 1;
        docTrType = getIntent().getIntExtra("doc_tr_type", 5);
        backEdit = getIntent().getIntExtra("back_edit", 0);
        // The id may arrive under either key. Text that does not parse as a number leaves a new
        // voucher (0).
        String pId = getIntent().getStringExtra("p_id") != null ? getIntent().getStringExtra("p_id") : getIntent().getStringExtra("P_ID");
        if (pId != null) {
            try {
                billId = Integer.parseInt(pId);
            } catch (NumberFormatException e) {
                billId = 0;
            }
        }
        // Must run before the list is first filled, because the list reads only the staged rows.
        loadTemps();
        // A saved voucher opened without its type takes it from its rows (paid out: payment).
        if (billId != 0 && !getIntent().hasExtra("doc_tr_type")) {
            // Replaces the default of 5 only for a saved voucher whose caller gave no type; the
            // title is chosen after this so it matches.
            docTrType = helper.getVoucherType();
        }
        setTitle(getString(docTrType == 6 ? R.string.doc_type_title_2 : R.string.doc_type_title_1));

        titleView = (TextView) findViewById(R.id.tr_date);
        cashView = (TextView) findViewById(R.id.tr_cash);
        currencyView = (TextView) findViewById(R.id.tr_curr);
        billNoField = (EditText) findViewById(R.id.tr_bill_no);
        billRemarksField = (EditText) findViewById(R.id.tr_remaks);
        itemNameView = (AutoCompleteTextView) findViewById(R.id.item_name);
        itemsList = (ListView) findViewById(R.id.list_items);
        totalView = (TextView) findViewById(R.id.tr_tot);
        countView = (TextView) findViewById(R.id.count);
        forwardAmountView = (ImageView) findViewById(R.id.img_fwd_amount);
        currencyButtonView = (ImageView) findViewById(R.id.img_u_currency);
        AmountButtonClickListener amountListener = new AmountButtonClickListener(this);
        forwardAmountView.setOnClickListener(amountListener);
        currencyButtonView.setOnClickListener(amountListener);

        Calendar calendar = Calendar.getInstance();
        pickYear = calendar.get(Calendar.YEAR);
        pickMonth = calendar.get(Calendar.MONTH);
        pickDay = calendar.get(Calendar.DAY_OF_MONTH);
        // English locale keeps the date digits ASCII, in the dd-MM-yyyy form the other date views
        // and saves use.
        titleView.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(calendar.getTime()));
        titleView.setOnClickListener(new ShowDialogClickListener7(this));

        String cash = helper.getCashName();
        cashView.setText(cash);
        cashView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showListDialog(cashView);
            }
        });
        // Default currency for a new voucher; the same name goes into the tag so saves can read
        // it.
        String curr = helper.getCurrencyName("0");
        currencyView.setText(curr);
        currencyView.setTag(curr);
        currencyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showListDialog(currencyView);
            }
        });
        billNoField.setOnClickListener(new SetFlagClickListener(this));
        billRemarksField.setOnClickListener(new FlagSetListener(this));

        itemsList.setOnItemClickListener(new ItemClickListener3(this));
        itemsList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        itemsList.setMultiChoiceModeListener(new CustomerMultiChoiceListener(this));

        if (billId == 0) {
            // A new voucher shows the next document number as a hint; saveDocument uses that
            // number when the field is left empty.
            billNoField.setHint(getString(R.string.bill_no2) + helper.getNextDocNo(0, -3));
        }
        // A new voucher has no saved header to load, so it uses mode 4; a saved one uses mode 1 to
        // fill the header.
        refreshItemsForMode(billId == 0 ? 4 : 1);
        setupItemNameField();
    }

    /** Fills tr_p_temps with the rows of the saved voucher, or empties it for a new one. */
    public void loadTemps() {
        // Staged rows carry bill_id -3, so this empties the staging area for this voucher type
        // before it is refilled or started fresh.
        helper.execSql("delete from tr_p_temps where bill_id=-3");
        if (billId != 0) {
            // Each row is staged with no_ set to its transaction id. A transfer row (curr_mod=1)
            // keeps its target in t_cus_id with cash_id 0; any other row moves its t_cus_id into
            // cash_id and leaves t_cus_id null. saveDocument reverses this split.
            helper.execSql("insert into tr_p_temps(no_,p_id,p_amount,date_,p_date,p_remarks,p_ref_no,cus_id,t_cus_id,cash_id,out,in_,curr_id,p_curr_id,bill_id,remarks,curr_price,p_curr_price,curr_mod,param1,param2)"
                    + " select id,p_id,p_amount,date_,p_date,p_remarks,p_ref_no,cus_id,case when curr_mod=1 then t_cus_id else null end,"
                    + "case when curr_mod=1 then 0 else t_cus_id end,out,[in],curr_id,p_curr_id,bill_id,remarks,curr_price,p_curr_price,0,param1,param2"
                    + " from transactions where p_id=? and bill_id=-3", billId);
        }
    }

    public void setupItemNameField() {
        // Name suggestions for the main screen's name field come from all customers, one character
        // starting the list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, helper.getCustomerNames());
        itemNameView.setThreshold(1);
        itemNameView.setAdapter(adapter);
        itemNameView.setOnItemClickListener(new ItemSelectListener5(this));
        itemNameView.addTextChangedListener(new SearchClearTextWatcher(this));
    }

    /** Mode 1 saved voucher (not dirty any more), 2 temp rows and keyboard, 4 temp rows. */
    public void refreshItemsForMode(int mode) {
        // Any exception here is only logged, so a failed query leaves the previous list on screen.
        try {
            // only mode 1 (opening or saving) takes the header from the saved rows
            loadHeader = mode == 1 && billId != 0;
            // Example: opening saved voucher 12 calls this with mode 1. The first staged row then
            // refills the date, number, remarks, cash and currency views, and dirtyFlag goes back
            // to 0.
            fillItems(helper.getVoucherRows());
            loadHeader = false;
            if (mode == 1) {
                dirtyFlag = 0;
            } else if (mode == 2) {
                toggleKeyboard(this);
            }
            // Every mode except 1 clears the typed name, so after an insert the name field starts
            // empty.
            if (mode != 1) itemNameView.setText("");
            currencyUpdateList = helper.getCurrencyUpdateRows("-3");
            // The currency button is hidden when no staged row has a rate to update.
            currencyButtonView.setVisibility(currencyUpdateList != null && currencyUpdateList.size() > 0 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            Log.d("Fetch_error=", "" + e.getMessage());
        }
    }

    public void refreshList(int mode) {
        // Maps mode 1 to 4, so this never reloads the header or clears dirtyFlag; modes 2 and 4
        // pass through unchanged.
        refreshItemsForMode(mode == 1 ? 4 : mode);
    }

    public void applyMode(int mode) {
        refreshItemsForMode(mode);
    }

    public void fillItems(Cursor cursor) {
        // The list is rebuilt from scratch on each call, so staged rows that were deleted or
        // changed are never kept stale.
        rowList.clear();
        // Constructor positions 2, 3 and 4 are the formatted in amount, the formatted out amount
        // and the remarks; getView and exportDocument read them back from fields[2..4].
        while (cursor.moveToNext()) {
            // date at 7, currency at 8, attachment at 10
            rowList.add(new BillItem(cursor.getString(cursor.getColumnIndex("_id")),
                    cursor.getString(cursor.getColumnIndex("cus_name")),
                    helper.formatAmount(cursor.getString(cursor.getColumnIndex("in_amount"))),
                    helper.formatAmount(cursor.getString(cursor.getColumnIndex("out_amount"))),
                    cursor.getString(cursor.getColumnIndex("remarks")), "",
                    cursor.getString(cursor.getColumnIndex("no_")),
                    cursor.getString(cursor.getColumnIndex("date_")),
                    cursor.getString(cursor.getColumnIndex("curr_name")), "",
                    cursor.getString(cursor.getColumnIndex("param1")), ""));
            // Only the first row fills the header, because saveDocument gave every row the same
            // header values.
            if (loadHeader && cursor.isFirst()) {
                titleView.setText(cursor.getString(cursor.getColumnIndex("p_date")));
                billNoField.setText(cursor.getString(cursor.getColumnIndex("p_ref_no")));
                billRemarksField.setText(cursor.getString(cursor.getColumnIndex("p_remarks")));
                String cash = cursor.getString(cursor.getColumnIndex("cash_name"));
                if (cash != null && cash.length() > 0) cashView.setText(cash);
                String curr = cursor.getString(cursor.getColumnIndex("doc_curr_name"));
                // An empty saved cash or currency name leaves the view as it was; reloadFlag also
                // protects a currency the user changed.
                if (curr != null && curr.length() > 0 && reloadFlag == 0) {
                    currencyView.setText(curr);
                    currencyView.setTag(curr);
                }
            }
        }
        // The cursor is closed here, so callers hand it over and must not use it afterwards.
        cursor.close();
        // A new adapter each time, which also drops any checked positions.
        docAdapter = new RowAdapter(this, rowList);
        itemsList.setAdapter(docAdapter);
        updateTotals();
    }

    public void updateTotals() {
        // Totals come from the database rather than from rowList, and the count is the number of
        // rows shown.
        totalView.setText(helper.formatAmount(String.valueOf(helper.getVoucherTotal())));
        countView.setText(String.valueOf(rowList.size()));
    }

    // ---- main screen buttons ----

    public void add_item(View view) {
        // A name already typed on the main screen is carried into the entry dialog through
        // cusNameText.
        cusNameText = itemNameView.getText().toString().trim();
        newRowValues();
        showItemDialog(true);
    }

    public void amount_fwd_btn(View view) {
        // The typed name becomes the source of the move and the target starts empty.
        fromCusName = itemNameView.getText().toString();
        toCusName = "";
        newRowValues();
        showMoveDialog(true);
    }

    /** A new row: no amount, remarks or attachment yet. */
    public void newRowValues() {
        amountPart1 = "";
        amountPart2 = "";
        remarksText = "";
        attachName = "";
        docMode = 1;
    }

    public void u_currency_btn(View view) {
        updateRates(currencyUpdateList, new ThrowingHandler(this), "0");
    }

    /** The rates dialog for the rows (no "0": all); waits for it, then shows the rows again. */
    public void updateRates(ArrayList<HashMap<String, String>> rows, Handler handler, String no) {
        // Shows the rates dialog for the staged rows; "0" selects all of them, otherwise only the
        // row with that number.
        helper.showCurrencyUpdateDialog("-3", this, rows, handler, no);
        try {
            // Blocks here until the handler throws to end the nested loop; catching the exception
            // resumes this method after the dialog closes.
            Looper.loop();
        } catch (RuntimeException e) {
        }
        // Reloads the rows and marks the voucher changed whatever was answered, so leaving asks to
        // save.
        refreshItemsForMode(4);
        dirtyFlag = 1;
    }

    /** Rate of the one checked row's currency. */
    public void showRowCurrency() {
        // Nothing checked means no dialog.
        if (checkedItems == null || checkedItems.size() == 0) return;
        // Only the first checked position is used, even when several rows are checked.
        BillItem item = docAdapter.getItem(checkedItems.keyAt(0));
        ArrayList<HashMap<String, String>> rows = helper.getTransactionCurrencies("-3", item.getNo());
        if (rows.size() == 0) return;
        updateRates(rows, new CustomerDetListEdit5Handler(this), item.getNo());
    }

    public void deleteSelectedRows() {
        // rowList is rebuilt only after the loop, so every checked position still names the same
        // adapter row while the loop runs.
        for (int i = checkedItems.size() - 1; i >= 0; i--) {
            // Entries whose value is false are left-over unchecks and are skipped.
            if (checkedItems.valueAt(i)) {
                BillItem item = docAdapter.getItem(checkedItems.keyAt(i));
                // Deletes by the row number from getNo(), which staging set to the transaction id
                // or, for new rows, to minus the staging id.
                helper.execSql("delete from tr_p_temps where bill_id=-3 and no_=?", item.getNo());
            }
        }
        // Sets the flag before the refresh, so even a failed refresh leaves the voucher marked as
        // changed.
        dirtyFlag = 1;
        refreshItemsForMode(4);
    }

    /** Delete icon of a row: asks, then CustomerDeleteClickListener deletes the row by no_. */
    public void btn_item_remove(View view) {
        View row = (View) view.getParent();
        // Climbs from the tapped icon until reaching a view that contains the row's number view,
        // or until the parent is no longer a View.
        while (row != null && row.findViewById(R.id.no_) == null && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        // May be null when no ancestor holds the number view; the value goes to the delete
        // listener as it is.
        TextView noView = row == null ? null : (TextView) row.findViewById(R.id.no_);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.delete_msg));
        builder.setPositiveButton(getString(R.string.confirm_yes), new CustomerDeleteClickListener(this, noView));
        builder.setNegativeButton(getString(R.string.confirm_no), new CancelDialogListener3(this));
        builder.show();
        // Set as soon as the question is shown, whatever the answer.
        dirtyFlag = 1;
    }

    public void calc_pick_btn(View view) {
        Intent intent = new Intent(view.getContext(), Calculator.class);
        // Hands the current amount to the calculator; its answer returns through onActivityResult
        // with request code 2.
        intent.putExtra("tr_amount", amountEdit == null ? "" : amountEdit.getText().toString());
        startActivityForResult(intent, 2);
    }

    /** List of cash accounts (last row adds one) or of currencies, for the view tapped. */
    public void showListDialog(TextView target) {
        List<String> values = new ArrayList<>();
        if (target == cashView) {
            values.addAll(helper.getCashNames());
            // The last entry adds a new cash account, so the list is never empty even with no
            // accounts.
            values.add(getString(R.string.add_new_cash));
        } else {
            for (HashMap<String, String> m : helper.getCurrencies()) values.add(m.get("name"));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, values);
        Dialog dialog = new Dialog(this);
        dialog.setTitle(target == cashView ? getString(R.string.cash) : getString(R.string.currency));
        // The item listener gets the target view, adapter and dialog, so one listener serves both
        // the cash list and the currency list.
        CustomerDialogActivity.showChoices(dialog, adapter, new CustomerListEdit5ItemClickListener(this, target, adapter, dialog));
    }

    /** The document currency changed: every row takes it as document currency. */
    public void onCurrencyChanged() {
        String curr = currencyView.getTag() == null ? "" : currencyView.getTag().toString();
        // Every staged row gets the chosen currency as its document currency. A name missing from
        // currency makes the subquery null, and p_curr_id with it.
        helper.execSql("update tr_p_temps set p_curr_id=(select id from currency where name=?) where bill_id=-3", curr);
        refreshItemsForMode(4);
    }

    // ---- entry dialog ----

    public void showItemDialog(boolean isNew) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = bindEntryViews(builder, R.layout.content_doc_item_add_view2, isNew);
            cusNameView = (AutoCompleteTextView) view.findViewById(R.id.cus_name_det);
            addButton1 = (TextView) view.findViewById(R.id.btn_cus_det_add1);
            addButton2 = (TextView) view.findViewById(R.id.btn_cus_det_add2);
            // The shared entry layout carries views this voucher does not use; hide() ignores ids
            // the layout lacks.
            hide(view, R.id.edit_tr_date4);
            hide(view, R.id.btn_attach4);
            hide(view, R.id.radiogroup1);
            hide(view, R.id.edit_cus_interface_curr);
            hide(view, R.id.edit_cus_interface4_);
            addButton1.setText(getString(R.string.add_close));
            addButton2.setText(getString(R.string.add_next));
            // Per-row dates appear only when the preference allows them; otherwise saveNewItem
            // uses the header date.
            dialogDateView.setVisibility(helper.getFlag("prefOthers_trans_diff_dates", false) ? View.VISIBLE : View.GONE);

            cusNameView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, helper.getCustomerNames()));
            cusNameView.setThreshold(1);
            cusNameView.setOnItemClickListener(new ImageItemClickListener(this));
            remarksView.setOnItemClickListener(new CustomerAutoCompleteClickListener(this, remarksView));
            helper.setupInputField(this, cusNameView);
            helper.setupInputField(this, amountEdit);
            prefillFields(isNew);

            AlertDialog dialog = builder.create();
            dialog.getWindow().setSoftInputMode(16);
            setupEditMode(isNew);
            // Add and close, and Save of an existing row, share one listener that gets the dialog
            // so it can close it; add-next gets no dialog.
            addButton1.setOnClickListener(new CustomerMoveConfirmClickListener(this, dialog));
            addButton2.setOnClickListener(new CustomerList5InsertClickListener(this));
            editButton.setOnClickListener(new CustomerMoveConfirmClickListener(this, dialog));
            view.findViewById(R.id.btn_calc).setOnClickListener(new CalcPickClickListener3(this));
            attachButton.setOnClickListener(new CustomerToggleClickListener(this, isNew));
            // Listeners are set before show, so the dialog cannot be tapped while it is half
            // wired.
            dialog.show();
        } catch (Exception e) {
            Log.d("edit_item_error=", ":" + e.getMessage());
            e.printStackTrace();
        }
    }

    /** The amount, date, remarks, attach and save views of the entry or move dialog's layout. */
    public View bindEntryViews(AlertDialog.Builder builder, int layout, boolean isNew) {
        View view = getLayoutInflater().inflate(layout, null);
        builder.setView(view);
        amountEdit = (EditText) view.findViewById(R.id.edit_tr_amount);
        amountEdit.setFilters(new InputFilter[]{new AmountInputFilter(DatabaseHelper.amountDigits)});
        amountEdit.addTextChangedListener(new ThousandsSeparatorWatcher(amountEdit));
        dialogDateView = (TextView) view.findViewById(R.id.edit_tr_date);
        remarksView = (AutoCompleteTextView) view.findViewById(R.id.edit_tr_remarks);
        attachButton = (ImageView) view.findViewById(R.id.btn_attach);
        editButton = (TextView) view.findViewById(R.id.btn_cus_det_edit);
        // When editing, the dialog shows the tapped row's date; a new row, or a row without a
        // date, shows the header date.
        dialogDateView.setText(dateText != null && dateText.length() > 0 && !isNew ? dateText : titleView.getText().toString());
        dialogDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Id 1 builds the row-date picker in onCreateDialog.
                showDialog(1);
            }
        });
        return view;
    }

    private static void hide(View parent, int id) {
        View v = parent.findViewById(id);
        if (v != null) v.setVisibility(View.GONE);
    }

    /** New row: the two add buttons; an existing row: the save button only. */
    public void setupEditMode(boolean isNew) {
        // The move dialog sets addButton1 to null, so only the entry dialog changes button
        // visibility here.
        if (addButton1 == null) return;
        addButton1.setVisibility(isNew ? View.VISIBLE : View.GONE);
        addButton2.setVisibility(isNew ? View.VISIBLE : View.GONE);
        editButton.setVisibility(isNew ? View.GONE : View.VISIBLE);
        editButton.setText(getString(R.string.btn_save));
        // A new row whose name is already filled starts in the amount field.
        if (isNew && cusNameView != null && cusNameView.getText().length() > 0) {
            amountEdit.requestFocus();
        }
    }

    /** Puts the tapped row (or the typed name) into the open dialog. */
    public void prefillFields(boolean isNew) {
        if (cusNameView != null) {
            // In docMode 3 (next row after an insert) a new row keeps whatever name the field
            // already holds; otherwise it shows cusNameText.
            cusNameView.setText(docMode == 3 && isNew ? cusNameView.getText().toString() : cusNameText);
        }
        if (toCusNameView != null && !isNew) toCusNameView.setText(toCusName);
        // Only editing a tapped row refills amount, remarks and attachment; a new row keeps them
        // empty.
        if (!isNew && docMode == 2) {
            // One row holds either an in or an out amount, so their sum is the row's amount.
            // Example: in "1,000" and out "" give 1000 + 0 = 1000.
            double amount = DatabaseHelper.toDouble(amountOf(amountPart1)) + DatabaseHelper.toDouble(amountOf(amountPart2));
            amountEdit.setText(helper.formatAmount(String.valueOf(amount)));
            if (remarksView != null) remarksView.setText(remarksText);
            if (attachName != null && attachName.length() > 0) showAttachment(attachName);
            amountEdit.requestFocus();
        } else if (cusNameView != null && cusNameView.getText().length() == 0) {
            // Focus goes to the first field still missing: the name, else the amount.
            cusNameView.requestFocus();
        } else if (amountEdit != null) {
            amountEdit.requestFocus();
        }
    }

    /** Inserts the dialog's row (docMode 1/3) or updates the tapped one (docMode 2). */
    public boolean saveNewItem(int buttonId) {
        // A blank or unknown cash account stops the save and opens the cash list. getCashId
        // answers "0" for a name it does not know.
        if (cashView.getText().toString().length() == 0 || helper.getCashId(cashView.getText().toString()).equals("0")) {
            cashView.setError(getString(R.string.not_exists));
            showListDialog(cashView);
            return false;
        }
        if (!validateEntry()) return false;
        // Example for a receipt of "2,500": amountOf gives "2500", so in_ is 2500 and out is 0. A
        // payment swaps the two.
        String amount = amountOf(amountEdit.getText().toString());
        String in = docTrType == 6 ? "0" : amount;
        String out = docTrType == 6 ? amount : "0";
        // The header date is used unless per-row dates are enabled.
        String date = helper.getFlag("prefOthers_trans_diff_dates", false) ? dialogDateView.getText().toString() : titleView.getText().toString();
        // The currency name is read from the tag first, the text being only a fallback.
        String curr = currencyView.getTag() == null ? currencyView.getText().toString() : currencyView.getTag().toString();
        String attach = attachButton.getTag() == null ? null : attachButton.getTag().toString();
        String remarks = remarksView == null ? "" : remarksView.getText().toString();
        try {
            // The update branch needs both a tapped row and editing mode. Otherwise a new row is
            // inserted, and currency and cash keep their staged values on update.
            if (docMode == 2 && !docNo.equals("0")) {
                helper.execSql("update tr_p_temps set cus_id=(select id from customers where name=?),in_=?,out=?,date_=?,remarks=?"
                        + ",param1=? where bill_id=-3 and no_=?", cusNameView.getText().toString().trim(), in, out, date, remarks, attach, docNo);
            } else {
                // A new row copies the header cash, header date and document currency, takes both
                // rates for its own date, today as now_, the user tag as param2, and billId as
                // p_id (0 for a new voucher).
                helper.execSql("insert into tr_p_temps (cus_id,cash_id,in_,out,date_,p_date,remarks,now_,param1,param2,curr_id,p_curr_id,curr_price,p_curr_price,p_id,bill_id) values("
                        + "(select id from customers where name=?),?,?,?,?,?,?,strftime('%Y-%m-%d','now'),?,?,"
                        + "(select id from currency where name=?),(select id from currency where name=?),?,?,?,-3)",
                        cusNameView.getText().toString().trim(), helper.getCashId(cashView.getText().toString()), in, out, date,
                        titleView.getText().toString(), remarks, attach, helper.getUserTag(), curr, curr,
                        helper.getCurrencyPrice(curr, helper.toSqlDate(date)), helper.getCurrencyPrice(curr, helper.toSqlDate(date)), billId);
                // new rows are numbered -id, apart from the saved rows' transaction ids
                helper.execSql("update tr_p_temps set no_=-id where no_ is null");
            }
            // Remarks and attachment are cleared so the next row of an add-next sequence starts
            // without them.
            remarksText = "";
            if (remarksView != null) remarksView.setText(null);
            resetAttach();
            // Tells the main pager screen to reload when it shows again.
            FragmentStatePagerSupport_Main.needsRefresh = true;
            return true;
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.sql_error), Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /** Name must be a known customer and the amount non-zero; an unknown name offers to add it. */
    public final boolean validateEntry() {
        boolean ok = true;
        String name = cusNameView.getText().toString().trim();
        // Both checks below always run, so a missing name and a zero amount are flagged together.
        if (name.length() == 0) {
            cusNameView.setError(getString(R.string.required));
            ok = false;
        } else if (!helper.getCustomerNames().contains(name)) {
            // Blocks until the add-customer question is answered; the second lookup then sees a
            // customer added meanwhile.
            askAddCustomer(name);
            if (!helper.getCustomerNames().contains(name)) {
                cusNameView.setError(getString(R.string.not_exists));
                ok = false;
            }
        }
        // A zero amount, or text that reads as zero after stripping, is flagged.
        if (DatabaseHelper.toDouble(amountOf(amountEdit.getText().toString())) == 0) {
            amountEdit.setError(getString(R.string.required));
            ok = false;
        }
        return ok;
    }

    /** "Add this customer?": yes opens the customer dialog with the name (modal until it is saved or cancelled). */
    public void askAddCustomer(String name) {
        Handler handler = new ThrowingHandler(this);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.validation_add_customer));
        builder.setMessage(getString(R.string.validation_add_customer) + "#" + name);
        // Yes opens the customer form with this name; no ends the wait without adding. Both get
        // the handler that ends the nested loop.
        builder.setPositiveButton(getString(R.string.confirm_yes), new CustomerEdit5DialogListener(this, handler, name, 0));
        builder.setNegativeButton(getString(R.string.confirm_no), new RefreshDialogListener(this, handler));
        // Not cancelable, so only the two buttons can close the question and end the wait.
        builder.setCancelable(false);
        builder.show();
        // Kept for showNewNameDialog, which prefills its name from this.
        spareText4 = name;
        try {
            // Blocks until one of the button listeners has the handler end the loop.
            Looper.loop();
        } catch (RuntimeException e) {
        }
        // When the customer now exists, both name fields get fresh suggestion lists that include
        // it.
        if (helper.getCustomerNames().contains(name) && cusNameView != null) {
            cusNameView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, helper.getCustomerNames()));
            itemNameView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, helper.getCustomerNames()));
        }
    }

    public void onDialogConfirmed(Handler handler, String value, int position) {
        // The chosen value becomes the new customer's name; the position is not used.
        showNewCustomerDialog(value, handler);
    }

    /** Blank item dialog (ItemSaveListener2 adds it, then signals the handler). */
    public void showNewNameDialog(Handler handler) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_item3, null);
        builder.setView(view);
        EditText nameField = (EditText) view.findViewById(R.id.info_name);
        AutoCompleteTextView typeField = (AutoCompleteTextView) view.findViewById(R.id.cus_group);
        hide(view, R.id.info_qty);
        // Prefilled with the name last offered by askAddCustomer.
        nameField.setText(spareText4);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, helper.getItemGroups());
        typeField.setAdapter(adapter);
        typeField.setThreshold(1);
        typeField.setOnItemClickListener(new AutoCompleteItemClickListener3(this, typeField, nameField));
        view.findViewById(R.id.img_class).setOnClickListener(new CustomerEdit5ClickListener(this, adapter, typeField));
        // Given a no-op listener here, the positive button is re-wired below so that only
        // ItemSaveListener2 decides on saving and closing.
        builder.setPositiveButton(getString(R.string.resourceID_OK), new NoOpDialogListener7(this));
        builder.setNegativeButton(getString(R.string.resourceID_Cancel), new ClearDialogListener(this, handler));
        builder.setCancelable(false);
        android.app.AlertDialog dialog = builder.create();
        dialog.show();
        // getButton is asked only after show(), once the dialog has its buttons.
        dialog.getButton(-1).setOnClickListener(new ItemSaveListener2(this, typeField, dialog, "0", nameField, handler));
    }

    /** New customer named value; SaveCustomerClickListener2 inserts it and signals the handler. */
    public void showNewCustomerDialog(String name, final Handler handler) {
        CustomerDialogActivity.CustomerForm form = new CustomerDialogActivity.CustomerForm(this);
        form.name.setText(name);
        // A new customer starts in the default group.
        form.group.setText(helper.getDefaultCustomerGroup("0"));
        setupGroupAndAccount(form.view, form.group, form.account, form.phone);
        AlertDialog dialog = form.show(new Customer5DialogListener(this), new ClearDialogListener(this, handler));
        dialog.setCancelable(false);
        // The positive button's listener is replaced, so saving and closing are left to
        // SaveCustomerClickListener2, which also gets the handler.
        dialog.getButton(-1).setOnClickListener(new SaveCustomerClickListener2(this, form.name, form.group, form.account, "0", dialog,
                form.phone, form.address, handler));
    }

    private void setupGroupAndAccount(View view, AutoCompleteTextView groupField, AutoCompleteTextView accountField, EditText next) {
        ArrayAdapter<String> groups = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, helper.getCustomerGroups());
        groupField.setAdapter(groups);
        groupField.setThreshold(1);
        // Both pickers get the same next view, passed on to their item listeners.
        groupField.setOnItemClickListener(new AutoCompleteItemListener(this, groupField, next));
        ArrayAdapter<String> accounts = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, helper.getAccountTypes());
        accountField.setAdapter(accounts);
        accountField.setThreshold(1);
        accountField.setOnItemClickListener(new AutoCompleteItemListener(this, accountField, next));
        // The picker icons are optional in the layouts, hence the null checks.
        View groupButton = view.findViewById(R.id.img_class);
        if (groupButton != null) groupButton.setOnClickListener(new CustomerEdit5ClickListener(this, groups, groupField));
        View accountButton = view.findViewById(R.id.img_cus_type);
        if (accountButton != null) accountButton.setOnClickListener(new CustomerEdit5ClickListener(this, accounts, accountField));
    }

    /**
     * Customer dialog: id "0" adds one (a cash account when its account type is a cash type,
     * then shown as the voucher's cash), otherwise edits customer id.
     */
    public void showEditCustomerDialog(String id, String name, String phone, String amount, String address, String accountType) {
        CustomerDialogActivity.CustomerForm form = new CustomerDialogActivity.CustomerForm(this);
        // The id is stored for the listeners; "0" means the form adds a new customer.
        selectedName = id;
        form.name.setText(name);
        form.phone.setText(phone);
        form.address.setText(address);
        form.account.setText(accountType);
        // A new customer starts in the group named for "3"; an existing one shows its current
        // group.
        form.group.setText(id.equals("0") ? helper.getCustomerGroupName("3") : helper.getCustomerGroup(id));
        setupGroupAndAccount(form.view, form.group, form.account, form.name);
        // Cancel gets its own listener, distinct from the one for OK.
        AlertDialog dialog = form.show(new CustomerEditDialogListener(this), new CustomerDetListEdit5DialogListener(this));
        dialog.getButton(-1).setOnClickListener(new SaveCustomerClickListener3(this, form.name, form.group, form.account, id,
                form.phone, form.address, dialog));
    }

    /** Phone and group of customer (id) before sending its balance; saving sends the SMS. */
    public void showCustomerDialog(String name, String cusId, String phone, String group) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_customer2, null);
        builder.setView(view);
        EditText nameField = (EditText) view.findViewById(R.id.cus_name);
        EditText phoneField = (EditText) view.findViewById(R.id.cus_phone);
        AutoCompleteTextView groupField = (AutoCompleteTextView) view.findViewById(R.id.cus_group);
        // The name comes from the id and cannot be edited, so the dialog changes only phone and
        // group.
        nameField.setText(helper.getCustomerNameById(cusId));
        nameField.setEnabled(false);
        phoneField.setText(phone);
        groupField.setText(group);
        ArrayAdapter<String> groups = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, helper.getCustomerGroups());
        groupField.setAdapter(groups);
        groupField.setThreshold(1);
        View groupButton = view.findViewById(R.id.img_class);
        if (groupButton != null) groupButton.setOnClickListener(new CustomerEdit5ClickListener(this, groups, groupField));
        builder.setPositiveButton(getString(R.string.resourceID_OK), new Customer5DialogListener(this));
        builder.setNegativeButton(getString(R.string.resourceID_Cancel), new CustomerEditDialogListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(-1).setOnClickListener(new CustomerEdit5SaveClickListener(this, phoneField, groupField, nameField, dialog));
    }

    /** Send-balance choices for the customer of the tapped/typed name. */
    public void showShareDialog(String name) {
        // A name without a customer id stops here with a message.
        pendingCusId = helper.getCustomerIdByName(name);
        if (pendingCusId == null) {
            Toast.makeText(this, getString(R.string.not_exists), Toast.LENGTH_LONG).show();
            return;
        }
        selectedName = pendingCusId;
        // The customer's phone, group and id are kept for the send-balance choice listener.
        pendingPdfPath = helper.getCustomerPhone(pendingCusId);
        pendingGroup = helper.getCustomerGroup(pendingCusId);
        Dialog dialog = new Dialog(this);
        dialog.setTitle(name);
        CustomerDialogActivity.showChoices(dialog, new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.send_balance)), new CustomerDetListEdit5ItemClickListener(this, dialog));
    }

    /** Shares the voucher as text (mode 2: any app). */
    public void exportDocument(int mode) {
        // Header line: title, voucher number and date, then the cash account on its own line.
        StringBuilder text = new StringBuilder(getTitle()).append(" ").append(billNoField.getText()).append(" ")
                .append(titleView.getText()).append("\n").append(cashView.getText()).append("\n");
        // For a payment each line uses the out amount (fields[3]), otherwise the in amount
        // (fields[2]), followed by the currency and remarks.
        for (BillItem item : rowList) {
            text.append(item.getName()).append(": ").append(docTrType == 6 ? item.fields[3] : item.fields[2]).append(" ")
                    .append(item.getTrCurrName()).append(" ").append(item.fields[4]).append("\n");
        }
        // Closes with the shown total and the document currency name.
        text.append(getString(R.string.total)).append(": ").append(totalView.getText()).append(" ").append(currencyView.getText());
        helper.shareText("", text.toString());
    }

    /** List dialog over adapter for field (group/account pickers). */
    public void showDropdownDialog(ArrayAdapter adapter, AutoCompleteTextView field, EditText next) {
        Dialog dialog = new Dialog(this);
        // The field's hint, or an empty title when it has none, names the choice list.
        dialog.setTitle(field.getHint() == null ? "" : field.getHint().toString());
        CustomerDialogActivity.showChoices(dialog, adapter, new AutoCompleteItemClickListener2(this, field, dialog, next));
    }

    // ---- questions (modal: a nested loop ended by the handler's exception) ----

    public void askYesNoConfirmedA(String title, String message, Customer_Det_List_edit5 ctx) {
        // Yes goes to GroupInsertDialogListener, no to ClearDialogListener, both given the same
        // handler.
        Handler handler = new ThrowingHandler(this);
        CustomerDialogActivity.askModal(ctx, title, message, new GroupInsertDialogListener(this, handler), new ClearDialogListener(this, handler));
    }

    public void showConfirmDialog(String title, String message, Customer_Det_List_edit5 ctx) {
        // Same question, but a different handler and a different no listener.
        Handler handler = new CustomerDetListEdit5Handler(this);
        CustomerDialogActivity.askModal(ctx, title, message, new GroupInsertDialogListener(this, handler), new ResetDialogClickListener(this, handler));
    }

    public void askYesNoConfirmedC(String title, String message, Context ctx) {
        Handler handler = new ThrowingHandler(this);
        // Yes goes to ItemTypeInsertListener2 and no to CustomerUpdateDialogListener.
        CustomerDialogActivity.askModal(ctx, title, message, new ItemTypeInsertListener2(this, handler), new CustomerUpdateDialogListener(this, handler));
    }

    // ---- move dialog (amount from one customer to another) ----

    public void showMoveDialog(boolean isNew) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = bindEntryViews(builder, R.layout.content_doc_item_move_view, isNew);
            cusNameView = (AutoCompleteTextView) view.findViewById(R.id.from_cus_name);
            toCusNameView = (AutoCompleteTextView) view.findViewById(R.id.to_cus_name);
            // The move dialog has no add buttons. Setting them to null keeps setupEditMode from
            // touching buttons of a closed entry dialog.
            addButton1 = null;
            addButton2 = null;
            List<String> names = helper.getCustomerNames();
            cusNameView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, names));
            cusNameView.setThreshold(1);
            // Each name field's listener gets the next view in order (source, then target, then
            // amount).
            cusNameView.setOnItemClickListener(new AutoCompleteItemClickListener3(this, cusNameView, toCusNameView));
            toCusNameView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, names));
            toCusNameView.setThreshold(1);
            toCusNameView.setOnItemClickListener(new AutoCompleteItemClickListener3(this, toCusNameView, amountEdit));
            // The target field gets a touch listener of its own; its lock icon is drawn by
            // updateLockIcons.
            toCusNameView.setOnTouchListener(new NameLockTouchListener2(this));
            view.findViewById(R.id.btn_swap).setOnClickListener(new ActivityClickListener(this));
            view.findViewById(R.id.btn_calc).setOnClickListener(new CalcPickClickListener3(this));
            // The attach button uses a separate listener, given whether the row is new.
            attachButton.setOnClickListener(new CustomerList5ViewClickListener(this, isNew));
            updateLockIcons();
            cusNameView.setText(fromCusName);
            toCusNameView.setText(toCusName);
            // Editing refills the amount as in plus out, the remarks and the attachment of the
            // tapped row.
            if (!isNew) {
                double amount = DatabaseHelper.toDouble(amountOf(amountPart1)) + DatabaseHelper.toDouble(amountOf(amountPart2));
                amountEdit.setText(helper.formatAmount(String.valueOf(amount)));
                remarksView.setText(remarksText);
                if (attachName != null && attachName.length() > 0) showAttachment(attachName);
            }
            editButton.setText(getString(R.string.btn_save));
            AlertDialog dialog = builder.create();
            dialog.getWindow().setSoftInputMode(16);
            // Save runs through CustomerMoveClickListener, which gets the dialog so it can close
            // it.
            editButton.setOnClickListener(new CustomerMoveClickListener(this, dialog));
            view.findViewById(R.id.btn_close).setOnClickListener(new CustomerListEdit5DismissClickListener(this, dialog));
            dialog.show();
            // Focus goes to the first empty field: source, then target, then amount.
            if (cusNameView.getText().length() == 0) cusNameView.requestFocus();
            else if (toCusNameView.getText().length() == 0) toCusNameView.requestFocus();
            else amountEdit.requestFocus();
        } catch (Exception e) {
            Log.d("move_item_error=", ":" + e.getMessage());
        }
    }

    /** Saves the move row: inserted (docMode 1/3) or updating the tapped one (docMode 2). */
    public boolean saveTransferRow() {
        // Names are trimmed before checking, so stray spaces do not make a name unknown.
        String from = cusNameView.getText().toString().trim();
        String to = toCusNameView.getText().toString().trim();
        List<String> names = helper.getCustomerNames();
        boolean ok = true;
        // All three checks run before returning, so every faulty field shows its error at once.
        if (!names.contains(from)) {
            cusNameView.setError(getString(R.string.not_exists));
            ok = false;
        }
        // A target equal to the source is flagged like an unknown name.
        if (!names.contains(to) || to.equals(from)) {
            toCusNameView.setError(getString(R.string.not_exists));
            ok = false;
        }
        if (DatabaseHelper.toDouble(amountOf(amountEdit.getText().toString())) == 0) {
            amountEdit.setError(getString(R.string.required));
            ok = false;
        }
        if (!ok) return false;
        String amount = amountOf(amountEdit.getText().toString());
        // The currency name is read from the tag when it has one.
        String curr = currencyView.getTag() == null ? currencyView.getText().toString() : currencyView.getTag().toString();
        String attach = attachButton.getTag() == null ? null : attachButton.getTag().toString();
        // Always the dialog's own date, unlike saveNewItem, which honours the per-row date
        // preference.
        String date = dialogDateView.getText().toString();
        try {
            // A tapped row is updated in place, resetting in_ to 0, because a transfer keeps its
            // amount in out.
            if (docMode == 2 && !docNo.equals("0")) {
                helper.execSql("update tr_p_temps set cus_id=(select id from customers where name=?),t_cus_id=(select id from customers where name=?)"
                        + ",in_=0,out=?,date_=?,remarks=?,param1=? where bill_id=-3 and no_=?",
                        from, to, amount, date, remarksView.getText().toString(), attach, docNo);
            } else {
                // A transfer has cash_id 0, t_cus_id set and both rates 1. At save, the non-null
                // t_cus_id makes it a curr_mod 1 transaction that keeps its target.
                helper.execSql("insert into tr_p_temps (cus_id,t_cus_id,cash_id,in_,out,date_,p_date,remarks,now_,param1,param2,curr_id,p_curr_id,curr_price,p_curr_price,p_id,bill_id) values("
                        + "(select id from customers where name=?),(select id from customers where name=?),0,0,?,?,?,?,strftime('%Y-%m-%d','now'),?,?,"
                        + "(select id from currency where name=?),(select id from currency where name=?),1,1,?,-3)",
                        from, to, amount, date, titleView.getText().toString(), remarksView.getText().toString(),
                        attach, helper.getUserTag(), curr, curr, billId);
                // new rows are numbered -id, apart from the saved rows' transaction ids
                helper.execSql("update tr_p_temps set no_=-id where no_ is null");
            }
            // Unlike saveNewItem, this marks the voucher changed itself.
            dirtyFlag = 1;
            FragmentStatePagerSupport_Main.needsRefresh = true;
            return true;
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.sql_error), Toast.LENGTH_LONG).show();
            return false;
        }
    }

    public void resetEntryFields() {
        amountEdit.setText("");
        remarksView.setText(null);
        resetAttach();
        // "0" makes the next save insert a new row instead of updating the old one.
        docNo = "0";
    }

    /** Empties the name fields whose lock is off. */
    public void clearUnlockedFields() {
        // A locked name is kept for the next row; an unlocked one is emptied.
        if (!helper.getFlag("f_name_lock", false)) cusNameView.setText("");
        if (toCusNameView != null && !helper.getFlag("t_name_lock", false)) toCusNameView.setText("");
        // Syncs the saved names with the fields, so the next dialog reopens with the kept names.
        fromCusName = cusNameView.getText().toString();
        toCusName = toCusNameView == null ? "" : toCusNameView.getText().toString();
        cusNameText = fromCusName;
    }

    public void swapNameLocks() {
        // Swaps the two names and their locks, so each lock follows its name.
        String from = cusNameView.getText().toString();
        cusNameView.setText(toCusNameView.getText().toString());
        toCusNameView.setText(from);
        // The source lock is read before it is overwritten, so the swap does not lose it.
        boolean fromLock = helper.getFlag("f_name_lock", false);
        helper.setFlag("f_name_lock", helper.getFlag("t_name_lock", false));
        helper.setFlag("t_name_lock", fromLock);
        updateLockIcons();
        // setText can open the suggestion lists, so they are closed.
        cusNameView.dismissDropDown();
        toCusNameView.dismissDropDown();
    }

    public void updateLockIcons() {
        // Needs the move dialog, since the entry dialog has no target field.
        if (toCusNameView == null) return;
        // The target field shows a clear icon on the left and a lock icon on the right; the source
        // field shows the lock only.
        toCusNameView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, android.R.drawable.ic_notification_clear_all), null,
                ContextCompat.getDrawable(this, helper.getFlag("t_name_lock", false) ? android.R.drawable.ic_lock_lock
                        : android.R.drawable.ic_lock_idle_lock), null);
        cusNameView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(this, helper.getFlag("f_name_lock", false) ? android.R.drawable.ic_lock_lock
                        : android.R.drawable.ic_lock_idle_lock), null);
        // Redrawing can pop up the dropdown, so it is closed.
        toCusNameView.dismissDropDown();
    }

    /** After a name is picked in the entry dialog: remark suggestions of that customer. */
    public void startBackgroundLookup() {
        // The name is read on the UI thread before the task starts, as view access from the
        // background thread is not allowed.
        final String name = cusNameView.getText().toString();
        new AsyncTask<Void, Void, List<String>>() {
            @Override
            protected List<String> doInBackground(Void... params) {
                // Runs off the UI thread; only onPostExecute touches the view.
                return helper.getCustomerRemarks(name);
            }

            @Override
            protected void onPostExecute(List<String> remarks) {
                // Skipped when no dialog has bound a remarks field.
                if (remarksView == null) return;
                remarksView.setAdapter(new ArrayAdapter<>(Customer_Det_List_edit5.this, android.R.layout.simple_dropdown_item_1line, remarks));
                remarksView.setThreshold(1);
            }
        }.execute();
    }

    // ---- attachment ----

    public void pickOrEditImage(View view, boolean isNew) {
        // A tagged button already has a picture, so it offers the edit choices; otherwise the
        // select choices.
        String[] items = getResources().getStringArray(attachButton.getTag() != null ? R.array.edit_image : R.array.select_image);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setItems(items, new ImageOptionDialogListener(this, items));
        android.app.AlertDialog dialog = builder.create();
        dialog.getListView().setDivider(new ColorDrawable(-7829368));
        dialog.getListView().setDividerHeight(1);
        dialog.show();
    }

    public final void openCamera() {
        // Asks for storage permission first, without waiting for the answer.
        requestStoragePermission();
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        try {
            // Any failure while preparing the capture is swallowed, so the camera simply does not
            // open.
            cameraUri = helper.createCameraUri(this, intent);
            intent.putExtra("output", cameraUri);
            startActivityForResult(intent, cameraRequest);
        } catch (Exception e) {
        }
    }

    public final void openGallery() {
        requestStoragePermission();
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        startActivityForResult(Intent.createChooser(intent, "Select File"), pickRequest);
    }

    public void requestStoragePermission() {
        // Asks for the permission only while it is not granted.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 112);
        }
    }

    /** Copies the picked picture under imageDir and shows it on the attach button. */
    public final void copyAttachment(Uri uri, File source) {
        try {
            // The image folder is created when missing.
            File dir = new File(DatabaseHelper.imageDir);
            if (!dir.exists()) dir.mkdirs();
            // Named after the current time in milliseconds, so two pictures copied in the same
            // session get different names.
            File target = new File(DatabaseHelper.imageDir, System.currentTimeMillis() + ".jpg");
            // Camera pictures from SDK 24 on come as a file, the others as a content Uri.
            InputStream in = source != null ? new java.io.FileInputStream(source) : getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(target);
            // Copies in 8 KB chunks until read returns 0 or -1.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            in.close();
            out.close();
            // Only the file name is kept; showAttachment and the saves add imageDir themselves.
            showAttachment(target.getName());
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public void showAttachment(String fileName) {
        try {
            // Decoded at a reduced size of about 300 by 300 to keep memory use small.
            Bitmap bitmap = DatabaseHelper.decodeSampledBitmap(DatabaseHelper.imageDir + fileName, 300, 300);
            attachButton.getLayoutParams().width = (int) getResources().getDimension(R.dimen.attach_width2);
            attachButton.getLayoutParams().height = (int) getResources().getDimension(R.dimen.attach_height2);
            // The tag is set even when decoding gives no bitmap, so the file name is still saved
            // with the row.
            if (bitmap != null) attachButton.setImageBitmap(bitmap);
            attachButton.setTag(fileName);
        } catch (Exception e) {
        }
    }

    public final void resetAttach() {
        if (attachButton == null) return;
        // With the tag null, the next save stores null in param1 and the menu offers selection
        // again.
        attachButton.setTag(null);
        attachButton.setImageResource(R.drawable.camera);
        attachButton.getLayoutParams().width = (int) getResources().getDimension(R.dimen.attach_w_h);
        attachButton.getLayoutParams().height = (int) getResources().getDimension(R.dimen.attach_w_h);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED) return;  // the calculator answers with 2, the others with RESULT_OK
        // The calculator result replaces whatever amount was in the open dialog.
        if (requestCode == 2) {
            if (data != null && amountEdit != null) amountEdit.setText(data.getStringExtra("calc_result"));
        } else if (requestCode == pickRequest) {
            if (data != null && data.getData() != null) copyAttachment(data.getData(), null);
        } else if (requestCode == cameraRequest) {
            // From SDK 24 on, the picture is read from the path the helper recorded; earlier
            // versions use the Uri passed to the camera.
            if (Build.VERSION.SDK_INT >= 24 && DatabaseHelper.cameraImagePath.length() > 0) {
                copyAttachment(null, new File(DatabaseHelper.cameraImagePath));
            } else if (cameraUri != null) {
                copyAttachment(cameraUri, null);
            }
        }
    }

    // ---- save / new / delete ----

    /** Copies the temp rows into transactions under the voucher's p_id. */
    public boolean saveDocument() {
        // A voucher without rows is not saved; the add-row dialog opens instead.
        if (helper.countVoucherRows() == 0) {
            add_item(null);
            return false;
        }
        // A cash name without an id stops the save and opens the cash list.
        if (helper.getCashId(cashView.getText().toString()).equals("0")) {
            cashView.setError(getString(R.string.not_exists));
            showListDialog(cashView);
            return false;
        }
        String refNo = billNoField.getText().toString();
        // A typed number already used by another voucher is refused; an empty one is filled in
        // below.
        if (refNo.length() > 0 && helper.countVoucherNo(refNo, billId) > 0) {
            billNoField.setError(getString(R.string.doc_no_error));
            return false;
        }
        // Resaving keeps the voucher's id; a first save takes the next payment id.
        int paymentId = billId != 0 ? billId : helper.getNextPaymentId();
        // An empty number becomes the voucher id when resaving, or the same next number the hint
        // showed.
        if (refNo.length() == 0) refNo = String.valueOf(billId != 0 ? billId : helper.getNextDocNo(0, -3));
        // Stamps the header on every staged row. Unless per-row dates are on, ?5 also overwrites
        // each row's date with the header date. Cash rows take the current cash id, so changing
        // the cash account affects all of them; transfers keep 0.
        String sql1 = "update tr_p_temps set p_id=?1,p_amount=?2,p_remarks=?3,p_ref_no=?4,p_date=?5"
                + (!helper.getFlag("prefOthers_trans_diff_dates", false) ? ",date_=?5" : "")
                + ",cash_id=case when t_cus_id is null then ?6 else 0 end"
                + " where bill_id=-3";
        // p_amount is the shown total with separators removed. Example: "1,200" is stored as
        // "1200".
        Object[] args1 = {paymentId, amountOf(totalView.getText().toString()), billRemarksField.getText().toString(), refNo,
                titleView.getText().toString(), helper.getCashId(cashView.getText().toString())};
        // Drops the voucher's earlier transactions so a resave replaces them rather than doubling
        // them; p_id<>0 keeps rows without a voucher out of reach.
        String sql2 = "delete from transactions where p_id=? and p_id<>0 and bill_id=-3";
        // A cash row writes its cash id into t_cus_id with curr_mod 0; a transfer writes its
        // target with curr_mod 1.
        String sql3 = "insert into transactions(p_id,p_amount,p_remarks,p_ref_no,cus_id,t_cus_id,out,[in],curr_id,p_curr_id,bill_id,remarks,date_,p_date,curr_price,p_curr_price,curr_mod,param1,param2)"
                + " select p_id,p_amount,p_remarks,p_ref_no,cus_id,case when t_cus_id is null then cash_id else t_cus_id end,out,in_,curr_id,p_curr_id,bill_id,remarks,date_,p_date,curr_price,p_curr_price,"
                + "case when t_cus_id is null then 0 else 1 end,param1,param2 from tr_p_temps where bill_id=-3";
        // The three statements run in this order: stamp, delete, copy. A result of 0 stops the
        // save with the voucher still unsaved.
        if (helper.executeSqlTriple(sql1, args1, sql2, new Object[]{paymentId}, sql3, null) == 0) return false;
        // From here the voucher counts as saved, and later saves update it in place.
        billId = paymentId;
        dirtyFlag = 0;
        spareFlag = false;
        FragmentStatePagerSupport_Main.needsRefresh = true;
        // Restages from transactions, so every row's no_ becomes its new transaction id before the
        // list reloads with the header.
        loadTemps();
        refreshItemsForMode(1);
        helper.showMessage(this, getString(R.string.saved), 1500);
        return true;
    }

    /** Starts an empty voucher of the same type. */
    public void newDocument() {
        // Back to a new voucher, so the next save takes a fresh payment id.
        billId = 0;
        // Empties the staged rows.
        loadTemps();
        billNoField.setText("");
        billRemarksField.setText("");
        billNoField.setHint(getString(R.string.bill_no2) + helper.getNextDocNo(0, -3));
        dirtyFlag = 0;
        spareFlag = false;
        refreshItemsForMode(4);
    }

    public void confirmDeleteDocument() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.delete_msg));
        builder.setPositiveButton(getString(R.string.confirm_yes), new DeleteTransactionsDialogListener(this));
        builder.setNegativeButton(getString(R.string.confirm_no), new CancelDialogListener3(this));
        builder.show();
    }

    public void confirmSaveOnBack() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.confirm_save));
        builder.setPositiveButton(getString(R.string.confirm_yes), new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                // Leaves only when the save succeeds; a refused save keeps the screen open to show
                // its error.
                if (saveDocument()) leave();
            }
        });
        builder.setNegativeButton(getString(R.string.confirm_no), new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                // No discards the staged changes and leaves.
                leave();
            }
        });
        builder.show();
    }

    public void leave() {
        // Clears the staging area, so the next voucher opened starts empty.
        helper.execSql("delete from tr_p_temps where bill_id=-3");
        // Reopens the daily report, clearing activities above it, when this screen was opened from
        // there.
        if (backEdit == 1) {
            Intent intent = new Intent(this, Daily_Doc_Report.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Asks only when something is unsaved; otherwise it leaves at once.
        if (dirtyFlag == 1 || spareFlag) {
            confirmSaveOnBack();
        } else {
            leave();
        }
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Id 0 has CustomerDateSetListener handle the date, id 1 (opened from the row dialog)
        // CustomerDateSetListener2. Both start at the last picked date.
        if (id == 0) return new DatePickerDialog(this, new CustomerDateSetListener(this), pickYear, pickMonth, pickDay);
        if (id == 1) return new DatePickerDialog(this, new CustomerDateSetListener2(this), pickYear, pickMonth, pickDay);
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_doc5, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Save's result is ignored here; a refused save has already shown its error.
        if (id == R.id.bill_save) {
            saveDocument();
            return true;
        } else if (id == R.id.bill_new) {
            newDocument();
            return true;
        } else if (id == R.id.bill_remove) {
            confirmDeleteDocument();
            return true;
        } else if (id == R.id.share) {
            exportDocument(2);
            return true;
        } else if (id == R.id.send_balance) {
            // The typed name is used when present; otherwise the customer of the first row, when
            // there is one.
            String name = itemNameView.getText().toString().trim();
            if (name.length() == 0 && rowList.size() > 0) name = helper.getCustomerNameById(helper.getVoucherRowCustomer(rowList.get(0).getNo()));
            showShareDialog(name);
            return true;
        } else if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lets the main pager know this screen paused.
        FragmentStatePagerSupport_Main.onActivityPaused(this);
    }
}
