/*
 * Edits one offer: a header row in bills2 (number, date, customer, currency, reference, remarks,
 * amounts) and its lines in bill_transactions2. onCreate binds the views, many under several field
 * names, and either loads an existing offer through refresh or prepares a new one with the next
 * number and default currency. The entry row validates and writes one line at a time through
 * validateAndSave, saving the header first when the offer has no id yet. refreshItems then reloads
 * the lines, and refreshTotals recomputes sum, discount and net and writes them back. The changed
 * flag tracks unsaved edits for onBackPressed, and confirmed carries dialog answers back to the
 * code waiting on them.
 */
package info.zalmenia.inventory.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import info.zalmenia.inventory.R;
import unnamed.DatabaseHelper;
import unnamed.DismissHandlerListener;
import unnamed.DropDownTouchListener7;
import unnamed.FocusTextWatcher;
import unnamed.GroupInsertListener2;
import unnamed.OfferClickListener;
import unnamed.OfferDialogClickListener;
import unnamed.OfferDialogClickListener2;
import unnamed.OfferEditActionCallback;
import unnamed.OfferEditDialogClickListener;
import unnamed.OfferEditDropdownTouchListener;
import unnamed.OfferEditHandler;
import unnamed.OfferEditItemClickListener;
import unnamed.OfferEditShareListener;
import unnamed.OfferEditTextWatcher;
import unnamed.OfferEditTouchListener2;
import unnamed.OfferEditUpdateListener;
import unnamed.OfferMoreClickListener;
import unnamed.OfferResetClickListener;
import unnamed.OfferSaveDialogListener;
import unnamed.OfferTextWatcher;
import unnamed.PhonePickClickListener4;
import unnamed.SaveCustomerClickListener4;
import unnamed.AutocompleteItemClickListener;
import unnamed.DropDownTouchListener5;
import unnamed.SavePriceClickListener;

/**
 * Offer / quotation editor (TR_TYPE 8): header in bills2, lines in bill_transactions2.
 * Several listener-facing fields name the same view (e.g. the customer field is also
 * searchText, lookupField and drawableField).
 */
public class Offer_edit extends AppCompatActivity {

    /**
     * Raised by every saveHeader call; nothing in this class clears them.
     */
    public static boolean needsReload = false;
    public static boolean reloadPending = false;

    /**
     * After onCreate all five names refer to the same DatabaseHelper instance.
     */
    public DatabaseHelper dbHelper, helper, db, database, lookupHelper;
    /**
     * Set to this activity in onCreate.
     */
    public Offer_edit drawableClickHandler;

    // extras
    public String billId = "", trType = "8", tranStatus = "1", groupId = "0", groupName = "";
    /**
     * Read from the "is_back" and "back_edit" int extras, 0 when they are absent.
     */
    public int isBack = 0, backEdit = 0;

    // header
    public String offerId = "", offerNumber = "", offerTitle = "", category = "", key = "";
    public String contactName = "", contactNumber = "", customerName, customerGsm = "";
    public String currencyName = "", note = "", newGroupName = "", groupNameText = "";
    public String groupName2, newItemType, drawableFieldValue = "", dateValue;
    /**
     * Customer names read once in onCreate for the customer dropdown; customers added later are
     * not in this array.
     */
    public String[] lookupItems = new String[0];
    public TextView offerNoText, dateText, amountView, dAmountView, totalView, referenceInput, remarksInput;
    public AutoCompleteTextView offerAutoComplete, currencyField;
    public TextView searchText, lookupField, drawableField, currencyText;
    public Button closeButton;

    // line entry
    public AutoCompleteTextView itemInput, itemAutoComplete, itemNameInput;
    public TextView itemField, firstItemInput, secondItemInput, thirdItemInput;
    public TextView firstAmountInput, secondAmountInput, thirdAmountInput;
    public EditText quantityInput, priceInput, amountInput, codeInput, noteInput, amountFieldCopy;
    public TextView itemDetailText, itemExtraText, optionView;
    public Button attachButton;
    public ImageView attachImage, imageView;
    public DatabaseHelper imageEditor;
    public CheckBox stockCheck, detailCheck;

    // list
    public ListView listView;
    public LineAdapter adapter;
    /**
     * Backing list of the adapter; refreshItems clears and refills this same list so the adapter
     * never needs replacing.
     */
    public ArrayList<Line> offerItems = new ArrayList<>();
    /**
     * Line ids used by deleteSelectedLines and showInfo; this class only clears it after a delete.
     */
    public ArrayList<String> selectedIds = new ArrayList<>();
    public ArrayList<String> results = new ArrayList<>();
    public Line currentItem;

    // state
    public boolean suppressTextWatch, confirmed, changed, filterAll;
    /**
     * editMode 1 makes validateAndSave update editLineId instead of inserting; exitMode 1 makes
     * save() finish the activity.
     */
    public int editMode = 0, exitMode = 0, resetState = 0, shareMode = 0, dialogTarget = 0;
    public int currencyChanged = 0, nameSelected = 0, offerMode = 1, searchMode = 0, imageChoice;
    /**
     * When non-zero, the next refreshTotals derives the discount so the net equals this value,
     * then resets it to 0.
     */
    public double pendingAmount;
    /**
     * Id of the line loaded for in-place editing; empty whenever the entry row is in insert mode.
     */
    public String imageSource = "", editLineId = "";
    public int year, month, day;

    /** One offer line. */
    public static class Line {
        /**
         * All values are kept as strings as read; qty and price are parsed only when a total is
         * needed.
         */
        public String id, itemId, name, unit, qty, price, remark, stock;

        public Line(String id, String itemId, String name, String unit, String qty, String price, String remark, String stock) {
            this.id = id; this.itemId = itemId; this.name = name; this.unit = unit;
            this.qty = qty; this.price = price; this.remark = remark; this.stock = stock;
        }

        public double total() {
            return DatabaseHelper.toDouble(qty) * DatabaseHelper.toDouble(price);
        }

        /**
         * ArrayAdapter's default rendering and the dropdowns use this, so a line shows as its item
         * name.
         */
        @Override
        public String toString() { return name; }
    }

    /** Offer lines with a selection kept for the contextual action bar. */
    public static class LineAdapter extends ArrayAdapter<Line> {
        /**
         * Holds list positions, not ids, so refreshItems must clear it whenever the list is
         * reloaded or the positions would point at other lines.
         */
        public ArrayList<Integer> selectedPositions = new ArrayList<>();
        public final Offer_edit owner;

        /**
         * The owner is kept so getView can format numbers through owner.helper.
         */
        public LineAdapter(Offer_edit owner, List<Line> lines) {
            super(owner, R.layout.offer_row, lines);
            this.owner = owner;
        }

        public void toggleSelection(int position) {
            // Integer.valueOf is needed here: remove(int) would remove by index, while
            // remove(Object) removes the stored position value.
            if (selectedPositions.contains(position)) selectedPositions.remove(Integer.valueOf(position));
            else selectedPositions.add(position);
            // Redraws the rows so the highlight in getView follows the selection.
            notifyDataSetChanged();
        }

        /**
         * Maps each selected position to the id of the line now at that position.
         */
        public ArrayList<String> getSelectedIds() {
            ArrayList<String> ids = new ArrayList<>();
            for (Integer p : selectedPositions) ids.add(getItem(p).id);
            return ids;
        }

        public void refreshSelection() { notifyDataSetChanged(); }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused when given and inflated only when none is passed in.
            if (convertView == null)
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.offer_row, parent, false);
            Line l = getItem(position);
            ((TextView) convertView.findViewById(R.id.f1)).setText(l.name);
            ((TextView) convertView.findViewById(R.id.f2)).setText(l.unit);
            ((TextView) convertView.findViewById(R.id.f3)).setText(owner.helper.formatAmount(l.qty));
            ((TextView) convertView.findViewById(R.id.f4)).setText(owner.helper.formatAmount(l.price));
            ((TextView) convertView.findViewById(R.id.f5)).setText(owner.helper.formatAmount(String.valueOf(l.total())));
            // Both colors are always set because a recycled row may still carry another position's
            // highlight.
            convertView.setBackgroundColor(selectedPositions.contains(position) ? Color.LTGRAY : Color.WHITE);
            return convertView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offer_edit);
        dbHelper = new DatabaseHelper(null, this);
        // Every helper name is aliased to the single instance created on the line above.
        helper = db = database = lookupHelper = imageEditor = dbHelper;
        drawableClickHandler = this;

        // Each string extra replaces its default only when present; with no "TR_TYPE" extra,
        // trType stays "8".
        Bundle ex = getIntent().getExtras();
        if (ex != null) {
            if (ex.getString("TR_ID") != null) billId = ex.getString("TR_ID");
            if (ex.getString("TR_TYPE") != null) trType = ex.getString("TR_TYPE");
            if (ex.getString("tran_status") != null) tranStatus = ex.getString("tran_status");
            if (ex.getString("g_id") != null) groupId = ex.getString("g_id");
            if (ex.getString("g_name") != null) groupName = ex.getString("g_name");
            isBack = ex.getInt("is_back", 0);
            backEdit = ex.getInt("back_edit", 0);
        }
        groupNameText = groupName;

        offerNoText = (TextView) findViewById(R.id.offer_no);
        dateText = (TextView) findViewById(R.id.offer_date);
        offerAutoComplete = (AutoCompleteTextView) findViewById(R.id.offer_customer);
        // The customer field is reached under three more names that the listeners use.
        searchText = lookupField = drawableField = offerAutoComplete;
        closeButton = (Button) findViewById(R.id.offer_phone_pick);
        currencyField = (AutoCompleteTextView) findViewById(R.id.offer_currency);
        currencyText = currencyField;
        referenceInput = (TextView) findViewById(R.id.offer_ref);
        remarksInput = (TextView) findViewById(R.id.offer_remarks);
        itemInput = (AutoCompleteTextView) findViewById(R.id.offer_item);
        // The item field is likewise reached under several names.
        itemAutoComplete = itemNameInput = itemInput;
        itemField = firstItemInput = itemInput;
        attachButton = (Button) findViewById(R.id.offer_item_unit);
        itemDetailText = (TextView) findViewById(R.id.offer_item_detail);
        itemExtraText = (TextView) findViewById(R.id.offer_item_extra);
        optionView = itemExtraText;
        codeInput = (EditText) findViewById(R.id.offer_code);
        quantityInput = (EditText) findViewById(R.id.offer_qty);
        priceInput = (EditText) findViewById(R.id.offer_price);
        amountInput = (EditText) findViewById(R.id.offer_total);
        noteInput = (EditText) findViewById(R.id.offer_note);
        // The quantity, price and total fields also go by item and amount names; firstAmountInput,
        // secondAmountInput and thirdAmountInput map to quantity, price and total in that order.
        amountFieldCopy = quantityInput;
        secondItemInput = quantityInput;
        thirdItemInput = priceInput;
        firstAmountInput = quantityInput;
        secondAmountInput = priceInput;
        thirdAmountInput = amountInput;
        stockCheck = (CheckBox) findViewById(R.id.offer_stock_check);
        detailCheck = (CheckBox) findViewById(R.id.offer_detail_check);
        amountView = (TextView) findViewById(R.id.offer_amount);
        dAmountView = (TextView) findViewById(R.id.offer_d_amount);
        totalView = (TextView) findViewById(R.id.offer_sum);
        listView = (ListView) findViewById(R.id.offer_list);

        lookupItems = helper.getCustomerNames().toArray(new String[0]);
        // The dropdown is filled from the lookupItems snapshot taken on the line above.
        offerAutoComplete.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, lookupItems));
        offerAutoComplete.setOnTouchListener(new OfferEditDropdownTouchListener(this));
        offerAutoComplete.addTextChangedListener(new OfferTextWatcher(this));
        offerAutoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A chosen suggestion goes through selectCustomer, which also looks up the phone
                // number and marks the offer changed.
                selectCustomer(parent.getItemAtPosition(position).toString());
            }
        });
        // The currency list is read through the static accessor with this activity passed in.
        currencyField.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, getCurrencyList(this)));
        currencyField.setOnTouchListener(new DropDownTouchListener7(this, currencyField));
        findViewById(R.id.offer_currency_btn).setOnClickListener(new OfferClickListener(this));
        closeButton.setOnClickListener(new PhonePickClickListener4(this));
        dateText.setOnClickListener(new OfferDialogClickListener2(this));
        amountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { editAmount(); }
        });
        findViewById(R.id.offer_more).setOnClickListener(new OfferMoreClickListener(this));

        itemInput.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, helper.getItemNames()));
        itemInput.setOnTouchListener(new OfferEditTouchListener2(this));
        itemInput.addTextChangedListener(new OfferEditTextWatcher(this));
        itemInput.setOnItemClickListener(new OfferEditItemClickListener(this));
        // One watcher instance serves all three numeric fields.
        FocusTextWatcher watcher = new FocusTextWatcher(this);
        quantityInput.addTextChangedListener(watcher);
        priceInput.addTextChangedListener(watcher);
        amountInput.addTextChangedListener(watcher);

        adapter = new LineAdapter(this, offerItems);
        listView.setAdapter(adapter);
        // Long-press starts a multi-select action mode handled by OfferEditActionCallback.
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(new OfferEditActionCallback(this));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a line loads it into the entry row in edit mode, so the next save
                // updates that line.
                loadItem(offerItems.get(position), "1");
            }
        });

        // Today's date seeds a new offer and is the starting date of the date picker.
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        // A non-empty billId means an existing offer to load; otherwise a new one gets today's
        // date, the next offer number for trType, the default currency and totals of an empty
        // list.
        if (billId.length() > 0) {
            refresh();
        } else {
            dateValue = helper.formatDate(year, month, day);
            dateText.setText(dateValue);
            offerNumber = helper.getNextOfferNo(trType);
            offerNoText.setText(offerNumber);
            currencyName = helper.getDefaultCurrencyName();
            currencyField.setText(currencyName);
            refreshTotals();
        }
        // Cleared last so the editor starts in the unchanged state that onBackPressed checks.
        changed = false;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Dialog id 0 is the date picker; any other id falls through to the default handling.
        if (id == 0) {
            return new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int y, int m, int d) {
                    // Month is zero-based as in Calendar, and the picked values become the
                    // starting point for later use of the picker.
                    year = y; month = m; day = d;
                    dateValue = helper.formatDate(y, m, d);
                    dateText.setText(dateValue);
                    changed = true;
                }
            }, year, month, day);
        }
        return super.onCreateDialog(id);
    }

    @Override
    public void onBackPressed() {
        // With no unsaved edits back acts normally; otherwise it asks whether to save first.
        if (!changed) {
            super.onBackPressed();
            return;
        }
        // Set before the dialog so that save() finishes the activity once the header is written.
        exitMode = 1;
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.save_changes))
                .setPositiveButton(getString(R.string.confirm_yes), new OfferSaveDialogListener(this))
                .setNegativeButton(getString(R.string.confirm_no), new OfferEditDialogClickListener(this))
                .show();
    }

    // ---- header ----

    /** Loads the header and lines of billId from bills2 / bill_transactions2. */
    public void refresh() {
        // Left joins keep the offer row even without a customer or currency, and ifnull turns
        // those missing names into ''.
        Cursor c = helper.rawQuery("select a.bill_no, a.date_, ifnull(b.name,''), ifnull(b.gsm,''), ifnull(cu.name,''),"
                + " ifnull(a.bill_no2,''), ifnull(a.remarks,''), a.amount, a.d_amount from bills2 a"
                + " left join customers b on b.id=a.cus_id left join currency cu on cu.id=a.curr_id where a.id=?",
                new String[]{billId});
        try {
            // With no matching row the header fields keep their previous values.
            if (c.moveToFirst()) {
                offerNumber = c.getString(0) == null ? "" : c.getString(0);
                dateValue = c.getString(1);
                customerName = c.getString(2);
                contactName = customerName;
                contactNumber = c.getString(3);
                currencyName = c.getString(4);
                referenceInput.setText(c.getString(5));
                remarksInput.setText(c.getString(6));
                // The discount is shown before refreshItems runs because refreshTotals reads it
                // back from this view.
                dAmountView.setText(helper.formatAmount(String.valueOf(c.getDouble(8))));
            }
        } finally {
            // The cursor is closed even if reading a column throws.
            c.close();
        }
        offerId = billId;
        offerNoText.setText(offerNumber);
        dateText.setText(dateValue);
        offerAutoComplete.setText(customerName);
        offerAutoComplete.dismissDropDown();
        currencyField.setText(currencyName);
        // Used as the base of the export file names and refreshed whenever the number may have
        // changed.
        offerTitle = getString(R.string.offer) + "_" + offerNumber;
        // Reloads the lines and recomputes the totals, which are then written back to the offer
        // row.
        refreshItems(this);
    }

    /** Writes the header; a new offer gets its bills2 row here. */
    public void saveHeader() {
        String cus = offerAutoComplete.getText().toString().trim();
        // Amounts are parsed back from the displayed text, and the customer and currency are
        // passed as names, not ids.
        String[] values = {trType, dateValue == null ? "" : dateValue, String.valueOf(DatabaseHelper.toDouble(amountView.getText().toString())),
                String.valueOf(DatabaseHelper.toDouble(dAmountView.getText().toString())), cus, tranStatus, offerNumber,
                referenceInput.getText().toString(), remarksInput.getText().toString(), currencyField.getText().toString()};
        // The first save inserts the row and stores the new id, so every later call takes the
        // update branch.
        if (billId.length() == 0) {
            billId = helper.insertOffer(values);
            offerId = billId;
        } else {
            helper.updateOffer(billId, values);
        }
        offerTitle = getString(R.string.offer) + "_" + offerNumber;
        needsReload = true;
        reloadPending = true;
    }

    public void save() {
        saveHeader();
        changed = false;
        Toast.makeText(getApplicationContext(), getString(R.string.saved), Toast.LENGTH_SHORT).show();
        // Only a save started from the back-press prompt closes the editor.
        if (exitMode == 1) finish();
    }

    public void selectCustomer(String name) {
        offerAutoComplete.setText(name);
        offerAutoComplete.dismissDropDown();
        customerName = name;
        contactName = name;
        // The phone number is looked up by the exact name chosen.
        contactNumber = helper.getCustomerGsm(name);
        changed = true;
    }

    public void setNote(String text) { note = text; }

    public void prepareExport() {
        // Saving first makes the exported header match the stored one.
        saveHeader();
        offerTitle = getString(R.string.offer) + "_" + offerNumber;
    }

    public void createPdf() {
        // The totals are passed as the displayed, formatted text.
        helper.writeOfferPdf(helper.buildFileName(offerTitle) + ".pdf", offerTitle, offerAutoComplete.getText().toString(),
                dateText.getText().toString(), offerItems, totalView.getText().toString(), dAmountView.getText().toString(),
                amountView.getText().toString(), getCurrencyName(this), note);
    }

    public void createExcel() {
        helper.writeOfferExcel(helper.buildFileName(offerTitle) + ".xls", offerTitle, offerAutoComplete.getText().toString(),
                dateText.getText().toString(), offerItems, totalView.getText().toString(), dAmountView.getText().toString(),
                amountView.getText().toString(), getCurrencyName(this), note);
    }

    /** Asks for the contact of the offer's customer (name, phone, group) and saves and sends it. */
    public void requestContact(Context context, String number, String phone, String name) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        EditText nameField = new EditText(context);
        nameField.setHint(getString(R.string.name));
        // Falls back to the customer field's text when no contact name is known.
        nameField.setText(name == null || name.length() == 0 ? offerAutoComplete.getText().toString() : name);
        EditText gsmField = new EditText(context);
        gsmField.setHint(getString(R.string.phone));
        gsmField.setInputType(InputType.TYPE_CLASS_PHONE);
        gsmField.setText(phone);
        AutoCompleteTextView groupField = new AutoCompleteTextView(context);
        groupField.setHint(getString(R.string.group));
        groupField.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, helper.getGroupNames()));
        groupField.setOnItemClickListener(new AutocompleteItemClickListener(this, groupField));
        groupField.setOnTouchListener(new DropDownTouchListener5(this, groupField));
        box.addView(nameField);
        box.addView(gsmField);
        box.addView(groupField);
        // Captured once while the dialog is built, from the prefilled name; null when that name is
        // empty, and later typing in the dialog does not change it.
        customerName = nameField.getText().toString().length() > 0 ? nameField.getText().toString() : null;
        android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(context)
                .setTitle(getString(R.string.offer) + " " + number)
                .setView(box)
                .setPositiveButton(getString(R.string.send), null)
                .setNegativeButton(getString(R.string.cancel), null)
                .create();
        // The button exists only after show(); replacing its listener keeps the dialog from
        // closing by itself, leaving that to SaveCustomerClickListener4.
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                new SaveCustomerClickListener4(this, gsmField, groupField, nameField, dialog));
    }

    /** Nested-loop confirmation; the answer lands in confirmed. */
    public void showConfirmDialog(String title, String message, Offer_edit context) {
        OfferEditHandler handler = new OfferEditHandler(this);
        // Reset first so an answer from an earlier dialog is not mistaken for this one.
        confirmed = false;
        // Snapshot of the group name the confirmation is about.
        groupName2 = newGroupName;
        CustomerDialogActivity.askModal(context, title, message, new GroupInsertListener2(this, handler),
                new DismissHandlerListener(this, handler));
    }

    /** Yes on "add this item?": the item is created with the typed price. */
    public void handleDialogConfirm(String name, String value, android.os.Handler handler) {
        // The item is inserted before the flag is set, and only then is the message sent, so
        // whoever waits on the handler sees both.
        helper.insertItem(name, value);
        confirmed = true;
        handler.sendMessage(handler.obtainMessage());
    }

    public boolean confirmAddItem(String name, String price) {
        OfferEditHandler handler = new OfferEditHandler(this);
        // The returned value reflects this dialog only if askModal returns after a listener has
        // answered; the reset keeps a stale true from leaking through.
        confirmed = false;
        CustomerDialogActivity.askModal(this, getString(R.string.validation_add_item),
                getString(R.string.validation_add_item) + "#" + name,
                new OfferDialogClickListener(this, name, price, handler), new DismissHandlerListener(this, handler));
        return confirmed;
    }

    public void editAmount() {
        EditText text = new EditText(this);
        text.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Commas are stripped so formatted text such as "1,250.00" becomes "1250.00" for the
        // numeric input.
        text.setText(amountView.getText().toString().replace(",", ""));
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.amount))
                .setView(text)
                .setPositiveButton(getString(R.string.confirm_yes), null)
                .create();
        dialog.show();
        // A new offer is saved first so the update listener has an offer id to write to.
        if (billId.length() == 0) saveHeader();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new OfferEditUpdateListener(this, text, dialog));
    }

    // ---- lines ----

    public void add_item(View view) {
        // The row is cleared and the list reloaded only when the line was actually written.
        if (validateAndSave()) {
            resetForm();
            refreshItems(this);
        }
    }

    /** Share / export menu. */
    public void more_item(View view) {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle(getString(R.string.share));
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.offer_share)));
        // The listener gets the dialog so it can close it after a choice.
        list.setOnItemClickListener(new OfferEditShareListener(this, dialog));
        dialog.setContentView(list);
        dialog.show();
    }

    public void phone_pick_btn(View view) {
        // Passes the current offer number, phone and contact name into the contact dialog.
        requestContact(this, offerNumber, contactNumber, contactName);
    }

    public boolean hasValidInput() { return validateAndSave(); }

    /** Validates the entry row and inserts (or, in edit mode, updates) its line. */
    public boolean validateAndSave() {
        String name = itemInput.getText().toString().trim();
        // Thousands separators are removed before parsing, so "1,000" counts as 1000.
        String qty = quantityInput.getText().toString().replace(",", "").trim();
        String price = priceInput.getText().toString().replace(",", "").trim();
        if (name.length() == 0) {
            itemInput.setError(getString(R.string.required));
            return false;
        }
        // An empty quantity or one that parses to 0, such as "0", is refused.
        if (qty.length() == 0 || DatabaseHelper.toDouble(qty) == 0) {
            quantityInput.setError(getString(R.string.required));
            return false;
        }
        // An empty price is saved as "0" rather than rejected.
        if (price.length() == 0) price = "0";
        String itemId = helper.getItemId(name);
        if (itemId.length() == 0) {
            // An unknown item must be confirmed and created first; its id is then read again.
            if (!confirmAddItem(name, price)) return false;
            itemId = helper.getItemId(name);
        }
        // The stock limit applies only while the stock box is ticked; with a balance of 5, a
        // quantity of 6 is refused.
        if (stockCheck.isChecked() && DatabaseHelper.toDouble(qty) > helper.getItemBalance(itemId)) {
            Toast.makeText(this, getString(R.string.out_stock_balance), Toast.LENGTH_SHORT).show();
            return false;
        }
        // The header row must exist before a line can point at its id.
        if (billId.length() == 0) saveHeader();
        // Updates only when edit mode has a line id; otherwise a new line is inserted with the
        // offer's currency.
        if (editMode == 1 && editLineId.length() > 0) {
            helper.updateOfferLine(editLineId, itemId, qty, price, noteInput.getText().toString());
        } else {
            helper.insertOfferLine(billId, itemId, qty, price, noteInput.getText().toString(), currencyField.getText().toString());
        }
        changed = true;
        return true;
    }

    public void resetForm() {
        // The flag is raised around the programmatic clears so they can be told apart from typing.
        suppressTextWatch = true;
        itemInput.setText("");
        quantityInput.setText("");
        priceInput.setText("");
        amountInput.setText("");
        noteInput.setText("");
        codeInput.setText("");
        itemDetailText.setText("");
        itemExtraText.setText("");
        suppressTextWatch = false;
        // Returns the row to insert mode so the next save creates a new line.
        editMode = 0;
        editLineId = "";
        nameSelected = 0;
        itemInput.requestFocus();
    }

    public static void resetForm(Offer_edit a) { a.resetForm(); }

    /** Puts a line into the entry row; mode "1" edits it in place. */
    public void loadItem(Line line, String mode) {
        // A null line is ignored and leaves the entry row untouched.
        if (line == null) return;
        currentItem = line;
        suppressTextWatch = true;
        itemInput.setText(line.name);
        itemInput.dismissDropDown();
        quantityInput.setText(line.qty);
        priceInput.setText(line.price);
        // The total is derived rather than stored, so qty "3" and price "2.5" show "7.5".
        amountInput.setText(String.valueOf(line.total()));
        noteInput.setText(line.remark);
        itemDetailText.setText(line.unit);
        itemExtraText.setText(line.stock);
        suppressTextWatch = false;
        // Any mode other than "1" fills the row as a template, and saving then inserts a new line.
        editMode = "1".equals(mode) ? 1 : 0;
        editLineId = editMode == 1 ? line.id : "";
    }

    /** Keeps qty x price = total; focus says which field was edited. */
    public void recalculate(int focus) {
        double q = DatabaseHelper.toDouble(quantityInput.getText().toString());
        double p = DatabaseHelper.toDouble(priceInput.getText().toString());
        double t = DatabaseHelper.toDouble(amountInput.getText().toString());
        suppressTextWatch = true;
        // Editing quantity (1) or price (2) rewrites the total as q × p; editing the total (3)
        // rewrites the price as t / q, so a total of 10 with quantity 4 gives 2.5.
        if (focus == 1 || focus == 2) {
            amountInput.setText(String.valueOf(q * p));
        } else if (focus == 3 && q != 0) {
            priceInput.setText(String.valueOf(t / q));
        } else {
            suppressTextWatch = false;
        }
    }

    public void setupAutoComplete(ArrayAdapter adapter, AutoCompleteTextView textView) {
        textView.setAdapter(adapter);
        // The dropdown is shown at once, without waiting for typing.
        textView.showDropDown();
    }

    /** Left icon of the customer field: puts the default value back. */
    public void onDrawableClick(TextView field, String value) {
        field.setText(value);
    }

    /** Details of the selected lines; "edit sales price" offers each line's price for the item price list. */
    public void showInfo() {
        StringBuilder sb = new StringBuilder();
        final ArrayList<Line> lines = new ArrayList<>();
        for (Line l : offerItems) {
            // Only lines whose id is in selectedIds are listed, in list order.
            if (selectedIds.contains(l.id)) {
                lines.add(l);
                sb.append(l.name).append("\n").append(getString(R.string.unit)).append(": ").append(l.unit)
                        .append("\n").append(getString(R.string.qty)).append(": ").append(helper.formatAmount(l.qty))
                        .append("\n").append(getString(R.string.price)).append(": ").append(helper.formatAmount(l.price))
                        .append("\n").append(getString(R.string.balance)).append(": ").append(l.stock).append("\n\n");
            }
        }
        new AlertDialog.Builder(this).setMessage(sb.toString()).setPositiveButton(getString(R.string.confirm_yes), null)
                .setNeutralButton(getString(R.string.edit_sales_price), new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        // One price dialog is opened per selected line, so several selections
                        // stack several dialogs.
                        for (Line l : lines) showSalesPriceDialog(l.name, l.price, helper.getItemUnit(l.name));
                    }
                }).show();
    }

    /** The price (the offer's, to start with) that SavePriceClickListener stores as the item's sales price. */
    public void showSalesPriceDialog(String title, String price, String unit) {
        View view = getLayoutInflater().inflate(R.layout.content_item_sales_price, null);
        EditText priceField = (EditText) view.findViewById(R.id.item_price);
        // Starts from the offer's price, which the user may change before it is stored as the
        // item's price.
        priceField.setText(price);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title).setView(view)
                .setPositiveButton(getString(R.string.resourceID_OK), null)
                .setNegativeButton(getString(R.string.cancel), null)
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new SavePriceClickListener(this, priceField, title, unit, dialog));
    }

    public void deleteSelectedLines() {
        // Deletes straight in the database, then clears the ids because those lines no longer
        // exist.
        for (String id : selectedIds) helper.deleteOfferLine(id);
        selectedIds.clear();
        changed = true;
        refreshItems(this);
    }

    public static void refreshItems(Offer_edit a) {
        // Without an offer id the list stays empty and the totals fall to zero sum.
        a.offerItems.clear();
        if (a.billId.length() > 0) a.offerItems.addAll(a.helper.getOfferLines(a.billId));
        // Positions are cleared because the reloaded list may place other lines at them.
        a.adapter.selectedPositions.clear();
        a.adapter.notifyDataSetChanged();
        a.refreshTotals();
    }

    /** Sum of the lines; net amount = sum - discount. */
    public void refreshTotals() {
        double sum = 0;
        // The sum is always recomputed from the lines, never read from the database.
        for (Line l : offerItems) sum += l.total();
        double discount = DatabaseHelper.toDouble(dAmountView.getText().toString());
        // A pending target net overrides the shown discount: sum 100 with pendingAmount 80 gives
        // discount 20 and net 80.
        if (pendingAmount != 0) {
            discount = sum - pendingAmount;
            pendingAmount = 0;
        }
        totalView.setText(helper.formatAmount(String.valueOf(sum)));
        dAmountView.setText(helper.formatAmount(String.valueOf(discount)));
        amountView.setText(helper.formatAmount(String.valueOf(sum - discount)));
        // The net and discount are written to the offer only once it has a row.
        if (billId.length() > 0) helper.updateOfferAmount(billId, sum - discount, discount);
    }

    // ---- static accessors used by the listeners ----

    public static TextView getSearchView(Offer_edit a) { return a.itemInput; }
    public static TextView getTransactionNameView(Offer_edit a) { return a.itemInput; }
    public static int getSearchMode(Offer_edit a) { return a.searchMode; }
    public static int getMode(Offer_edit a) { return a.editMode; }
    public static TextView getAmountView(Offer_edit a) { return a.amountView; }
    public static TextView getDAmountView(Offer_edit a) { return a.dAmountView; }
    public static TextView getTotalInput(Offer_edit a) { return a.totalView; }
    /**
     * Returns the same net amount view as getAmountView.
     */
    public static TextView getPaidInput(Offer_edit a) { return a.amountView; }
    public static TextView getNoteInput(Offer_edit a) { return a.remarksInput; }
    public static TextView getRemarksInput(Offer_edit a) { return a.remarksInput; }
    public static TextView getNotesField(Offer_edit a) { return a.remarksInput; }
    /**
     * Returns the sum view, not the entry row's price field.
     */
    public static TextView getPriceField(Offer_edit a) { return a.totalView; }
    /**
     * Returns the net amount view, not the entry row's quantity field.
     */
    public static TextView getQuantityField(Offer_edit a) { return a.amountView; }
    public static CheckBox getStockCheck(Offer_edit a) { return a.stockCheck; }
    public static CheckBox getDetailCheckBox(Offer_edit a) { return a.detailCheck; }
    public static CheckBox getDefaultCheckBox(Offer_edit a) { return a.detailCheck; }
    public static Context getDialogContext(Offer_edit a) { return a; }
    public static String getBillId(Offer_edit a) { return a.billId; }
    /**
     * "0" is returned when no line has been loaded into the entry row.
     */
    public static String getCurrentId(Offer_edit a) { return a.currentItem == null ? "0" : a.currentItem.itemId; }
    public static Line getCurrentItem(Offer_edit a) { return a.currentItem; }
    /**
     * Returns the currency name, the same value as getCurrencyName.
     */
    public static String getOfferType(Offer_edit a) { return getCurrencyName(a); }
    public static String getCurrencyName(Offer_edit a) { return a.currencyField.getText().toString(); }
    public static String getCurrencyCode(Offer_edit a) { return a.helper.getCurrencyCode(getCurrencyName(a)); }
    public static String[] getCurrencyList(Offer_edit a) { return a.helper.getCurrencyNames().toArray(new String[0]); }
    public static boolean isConfirmed(Offer_edit a) { return a.confirmed; }
    /**
     * These three setters all write the single confirmed flag.
     */
    public static void setModified(Offer_edit a, boolean v) { a.confirmed = v; }
    public static void setGroupAdded(Offer_edit a, boolean v) { a.confirmed = v; }
    public static void setItemTypeAdded(Offer_edit a, boolean v) { a.confirmed = v; }
    public static void onEditFinished(Offer_edit a) {
        // Back to insert mode before the list and totals are reloaded.
        a.editMode = 0;
        refreshItems(a);
    }

    // image of the offer (attachImage / imageView are optional on this screen)
    public static void setImageSource(Offer_edit a, String source) { a.imageSource = source; }
    /**
     * Writes imageSource, exactly as setImageSource does.
     */
    public static void setImageChoice(Offer_edit a, String source) { a.imageSource = source; }
    /**
     * Each pair of names starts the same helper action: camera for these two, gallery for the next
     * two.
     */
    public static void openCamera(Offer_edit a) { a.helper.startCamera(a); }
    public static void captureImage(Offer_edit a) { a.helper.startCamera(a); }
    public static void openGallery(Offer_edit a) { a.helper.startGallery(a); }
    public static void pickImage(Offer_edit a) { a.helper.startGallery(a); }
}
