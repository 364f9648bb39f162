/*
 * Edits a bill that moves items from one branch to another, with item lines staged in the
 * items_temp table. Opening an existing bill copies its bill_transactions rows into items_temp.
 * The item dialog inserts or updates rows there, and saveBill writes the bills header and then
 * copies items_temp into bill_transactions. loadItems rebuilds the visible list from a cursor,
 * reading the bill's rows when trId is set and the temp rows otherwise. Listeners and dialogs
 * share the public fields itemMode, itemNo, scanTarget, balances, confirmed, reloadItems and
 * saveState, so these must be set before showItemDialog, saveBill or exitScreen reads them.
 */
package info.zalmenia.inventory.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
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
import unnamed.BillMoveDialogListener;
import unnamed.AddItemListener;
import unnamed.BillItem;
import unnamed.AddItemConfirmListener;
import unnamed.DeleteItemYesListener;
import unnamed.BillMoveDialogListener3;
import unnamed.BillMoveHandler;
import unnamed.ConfirmYesListener3;
import unnamed.ConfirmNoListener2;
import unnamed.BillItemAdapter;
import unnamed.BillMoveItemClickListener;
import unnamed.StartDateSetListener2;
import unnamed.ItemAdapter;
import unnamed.EndDateSetListener;
import unnamed.FromNameTouchListener;
import unnamed.ItemTextWatcher;
import unnamed.BillMoveListener;
import unnamed.BillMoveDialogListener2;
import unnamed.DeleteBillClickListener;
import unnamed.EnterKeyListener;
import unnamed.DelayedEnterTask;
import unnamed.FromNameTextWatcher;
import unnamed.TaskExecutor;
import unnamed.BillMoveItemClickListener2;
import unnamed.ToNameTouchListener;
import unnamed.LookupState;
import unnamed.ToNameTextWatcher2;
import unnamed.ItemRemarkLoader;
import unnamed.DatabaseHelper;
import unnamed.BillMoveItemClickListener3;
import unnamed.ItemSearchSelectListener;
import unnamed.ItemSearchTouchListener;
import unnamed.ItemSearchWatcher2;
import unnamed.ItemSelectListener3;
import unnamed.BillMoveListener2;
import unnamed.EditTextValidator;
import unnamed.DialogHost;
import unnamed.BillMoreClickListener;
import unnamed.BillMoveItemClickListener4;
import unnamed.ItemTouchListener2;
import unnamed.ItemWatcher;
import unnamed.BillMoveDialogListener4;
import unnamed.BillMoveClickListener;
import unnamed.NeutralButtonListener;
import unnamed.DateClickListener3;

/**
 * The activity is also its own list click and selection listener. onItemClick reloads the list
 * from getItemsCursor, and onItemSelected reads the chosen entry without acting on it.
 */
public class Bill_move extends Menu_AppCompatActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

    /**
     * trId is the bills.id being edited, and 0 means the bill has not been written yet; saveBill
     * sets it to the new id after the insert. trType picks the bill kind, and only 3 (a move) has
     * SQL built in saveBill.
     */
    public int trId = 0, trType = 0, viewMode = 2, lastId = 0;
    /**
     * trStatus is parsed from the "tran_status" intent extra when an existing bill is opened.
     */
    public int trStatus = 0, refreshCount = 0;
    /**
     * Static mode read by the dialog code: 1 inserts a new items_temp row and 2 updates the row
     * whose no_ equals itemNo.
     */
    public static int itemMode;
    public LinearLayout rootLayout;
    /**
     * itemNo is the no_ of the temp row being edited. itemName, itemQty and itemRemarks are the
     * values showItemDialog puts into its fields.
     */
    public String itemNo = "0", itemName = null, itemQty = null;
    /**
     * unitName is the unit code shown in the dialog and unitValue is its factor. unitValue is
     * stored as the quantity field's tag and read back by addItemRow; "1" means the base unit.
     */
    public String itemRemarks = null, groupId, groupName, unitName = null, unitValue = "1";
    public ListView itemsList = null;
    public Toolbar toolbar = null;
    public TextView dateView = null;
    public AutoCompleteTextView fromNameView = null, toNameView = null;
    public TextView totalView = null, billTotalView = null;
    public ImageView previewImage = null, addItemButton = null, barcodeButton = null, barcodeButton2 = null;
    public LinearLayout itemAddHeader, itemListHeader;
    public EditText qtyEdit = null;
    /**
     * These dialog views are replaced each time showItemDialog runs. itemNameEdit stays null until
     * the first dialog, which handleScannedCode checks.
     */
    public AutoCompleteTextView itemNameEdit = null, remarksEdit = null;
    public TextView unitView = null;
    public ImageView addAmountButton = null;
    /**
     * Cached balance rows with the keys item_name, br_name and item_qty. Callers refresh it from
     * dataManager before calling getItemBalance, because that method searches only this list.
     */
    public ArrayList<HashMap<String, String>> balances = new ArrayList<HashMap<String, String>>();
    public ImageView addPageView = null;
    public EditText billNoEdit = null, billRemarksEdit = null;
    public DatabaseHelper dataManager;
    public BillItemAdapter billAdapter;
    /**
     * Map from list position to checked state, read by deleteSelectedItems.
     */
    public SparseBooleanArray checkedItems;
    public ItemAdapter itemAdapter;
    public List<BillItem> billItems = new ArrayList<BillItem>();
    public ArrayAdapter<String> nameAdapter;
    public ImageButton toggleButton = null;
    public SQLiteDatabase db;
    /**
     * Ids handed to onCreateDialog; each one builds a date picker with a different date-set
     * listener.
     */
    static final int DATE_DIALOG_ID = 0, DATE_DIALOG_ID2 = 4;
    public int pendingCode = 0;
    public String[] monthNames = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    public String[] monthNamesShort = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    public int year, month, day;
    public String titleText = "";
    public int backEditFlag = 0, tempCount = 0;
    public String tempGroup = "", tempName = "";
    /**
     * Answer from the last confirmAction dialog, set by its listeners and returned once the nested
     * loop ends.
     */
    public boolean confirmed;
    public final Context activityContext = this;
    public int reloadFlag = 0, tempFlag = 0;
    /**
     * Holds the last item name addItemRow rejected as unknown.
     */
    public String invalidName = "";
    // main screen views
    public EditText mainQtyEdit = null;
    public AutoCompleteTextView mainItemName = null;
    /**
     * Which field a scan fills: 1 is the main search field, 2 is the item dialog. The scan
     * handlers reset it to 0 afterwards.
     */
    public int scanTarget = 0;
    /**
     * loadItems rewrites the total only while this is 0 or reloadFlag is 1.
     */
    public double balanceTotal = 0;
    public int scale = 1;
    public String unitPending = "", unitDefault = "0";
    /**
     * The date listeners and the item watcher are built at field initialisation with a reference
     * to this activity.
     */
    public DatePickerDialog.OnDateSetListener startDateListener = new StartDateSetListener2(this);
    public DatePickerDialog.OnDateSetListener endDateListener = new EndDateSetListener(this);
    public TextWatcher itemWatcher = new ItemTextWatcher(this);
    /**
     * Set by the Submit menu item. It suppresses the "saved" toast and, together with
     * backEditFlag, sends exitScreen back to Bill_edit.
     */
    public boolean submitted = false;
    /**
     * 1 prints and 2 shares. It is kept so the choice survives a save-first prompt.
     */
    public int printMode = 0;
    /**
     * Set by reloadAndSave before it calls saveBill. exitScreen clears it when the save reaches
     * it, and in that case reloads the temp rows instead of leaving the screen.
     */
    public boolean reloadItems = false;
    /**
     * saveState is 0 after a completed saveBill, 1 when reloadAndSave could not complete its save,
     * and 2 when it did. onBackPressed asks to save only for 1.
     */
    public int exitRequested = 0, saveState = 0;

    // Doubles single quotes so text can be placed inside an SQL string literal.
    private static String escapeSql(String value) {
        // For example, it's becomes it''s. Every text value concatenated into SQL in this class
        // goes through here; numeric values and ids are inserted as they are.
        return value.replace("'", "''");
    }

    /**
     * A type of 0 does nothing. Any other value builds the report from the list and the header
     * fields; 1 then prints and 2 shares the PDF named after titleText.
     */
    public void exportDocument(int type) {
        if (type == 0) {
            return;
        }
        dataManager.createReport(itemsList, titleText, trId + "", dateView.getText().toString(), fromNameView.getHint().toString(), fromNameView.getText().toString(), billNoEdit.getText().toString(), toNameView.getText().toString(), getString(R.string.total_qty), totalView.getText().toString(), 5, trType);
        if (type == 1) {
            dataManager.printReport(titleText + ".pdf");
        } else if (type == 2) {
            dataManager.shareReport(titleText + ".pdf");
        }
    }

    /**
     * sStatus is written to tran_status (1 from Save, 2 from Submit and reloadAndSave), and tType
     * is written as tr_type on insert. The steps are: validate, confirm unknown branches, require
     * at least one temp row, insert or update, clear items_temp, then exitScreen. Any exception is
     * only logged, so callers cannot tell a failure apart from an early return.
     */
    public void saveBill(int sStatus, int tType) {
        try {
            String invD;

            // validateFields sets error marks on the failing fields itself, so returning here is
            // enough.
            if (!validateFields()) {
                return;
            }

            // For a move, each branch name that findBranch does not find opens a confirmation
            // through confirmAction. That call blocks in a nested loop until the user answers, and
            // a "no" leaves confirmed false and stops the save.
            if (trType == 3) {
                int fExists = 1, tExists = 1;
                if (dataManager.findBranch(fromNameView.getText().toString(), trType).getCount() == 0) {
                    fromNameView.setText(fromNameView.getText().toString().trim());
                    invD = getString(R.string.validation_add_branch) + "#" + fromNameView.getText();
                    confirmAction(getString(R.string.validation_add_branch), invD, this, fromNameView.getText().toString());
                    fExists = 0;
                }
                // confirmed is checked only when that branch was missing; when both names exist,
                // no dialog is shown and the field is not consulted.
                if (fExists == 0 && !confirmed) {
                    return;
                }
                if (dataManager.findBranch(toNameView.getText().toString(), trType).getCount() == 0) {
                    toNameView.setText(toNameView.getText().toString().trim());
                    invD = getString(R.string.validation_add_branch) + "#" + toNameView.getText();
                    confirmAction(getString(R.string.validation_add_branch), invD, this, toNameView.getText().toString());
                    tExists = 0;
                }
                if (tExists == 0 && !confirmed) {
                    return;
                }
            }

            // With no staged rows, the add-item button is clicked instead, so an empty bill is
            // never written.
            if (dataManager.getTempItems().getCount() == 0) {
                addItemButton.performClick();
                return;
            }
            String p1 = "", p2 = "", p3 = "";

            // New bill: getNextBillId supplies the row id, and the number shown as the hint is
            // generated for the "from" branch.
            if (trId == 0) {
                int maxId = dataManager.getNextBillId();
                // generate new Bill No
                int billNo = dataManager.getNextBillNo(trType, 0, dataManager.getBranchId(fromNameView.getText().toString()));
                // add information to the GUI
                billNoEdit.setHint(getString(R.string.bill_no2) + billNo);
                // Save Bill header
                if (trType == 3) {
                    // The branch ids are looked up by name in subqueries. The amount has its
                    // thousands separators removed, so "1,250" is stored as "1250". A blank bill
                    // number field falls back to the generated billNo.
                    p1 = "insert into bills (id,tr_type,date_,amount," +
                            "br_id,to_br_id,tran_status,bill_type,bill_no2,remarks,curr_id,bill_no" +
                            ") values(" +
                            "" + maxId + "," + tType + "," +
                            "'" + escapeSql(dateView.getText().toString()) + "','" +
                            escapeSql(totalView.getText().toString().replaceAll(",", "")) + "'," +
                            "(select id from branches where name='" + escapeSql(fromNameView.getText().toString()) + "' )," +
                            "(select id from branches where name='" + escapeSql(toNameView.getText().toString()) + "' )," +
                            "" + sStatus + ",0,'" +
                            ((billNoEdit.getText().toString().length() == 0) ? billNo + "" : escapeSql(billNoEdit.getText().toString())) + "','" +
                            escapeSql(billRemarksEdit.getText().toString()) + "',0,0 " + ")";
                    // Save Bill transactions
                    p2 = "insert into bill_transactions(bill_id,item_id,item_type_id,qty,qty_t,cost_price,curr_id,remark,unit_id,u_val,base_unit,qty_pr) "
                            + " select " + maxId + ",b.item_id ,b.item_type_id ,b.qty,qty_t ,b.price ,b.curr_id,b.remark ,b.unit_id,b.u_val,base_unit,qty_pr " +
                            " from items_temp b ";
                }
                // Save Bill
                if (dataManager.insertBill(p1, p2) == 0) {
                    Toast.makeText(Bill_move.this, "" + getString(R.string.alarm_bill_no), Toast.LENGTH_LONG).show();
                    return;
                }
                // Clear temp items
                dataManager.execSql("delete from items_temp");
                // From here on, trId points at the stored bill, so a later save takes the update
                // branch.
                trId = maxId;
            } else {
                // update bill no then transactions
                updateBillNoHint();

                // Update path: the header is rewritten, then updateBill receives the delete and
                // the re-insert in that order, so the stored lines end up equal to items_temp.
                if (trType == 3) {
                    p1 = "update bills set date_='" + escapeSql(dateView.getText().toString()) + "'," +
                            "amount='" + escapeSql(totalView.getText().toString().replaceAll(",", "")) + "',br_id=(select id from branches where name='" + escapeSql(fromNameView.getText().toString()) + "')," +
                            "to_br_id=(select id from branches where name='" + escapeSql(toNameView.getText().toString()) + "')," +
                            "cus_id=0,bill_no2='" + escapeSql(billNoEdit.getText().toString()) + "'," +
                            "remarks='" + escapeSql(billRemarksEdit.getText().toString()) + "',tran_status=" + sStatus +
                            " where id='" + this.trId + "'";
                    // Delete transactions first then re-insert
                    p2 = "delete from bill_transactions  where bill_id='" + this.trId + "'";
                    p3 = "insert into bill_transactions(bill_id,item_id,item_type_id,qty,qty_t,cost_price,curr_id,remark,unit_id,u_val,base_unit,qty_pr) "
                            + " select " + this.trId + ",b.item_id ,b.item_type_id ,b.qty,qty_t ,b.price ,b.curr_id,b.remark,b.unit_id,b.u_val,base_unit,qty_pr " +
                            " from items_temp b ";
                    // A result of 0 returns without clearing items_temp, so the staged rows stay
                    // for another attempt.
                    if (dataManager.updateBill(p1, p2, p3) == 0) {
                        return;
                    }
                    // The toast appears only for a plain save, not after Submit.
                    if (!submitted) {
                        dataManager.showMessage(this, getString(R.string.doc_saved), 1500);
                    }
                }
            }
            Log.d("sql1=", p1);
            Log.d("sql2=", p2);
            Log.d("sql3=", p3);
            reloadItemSearch();
            // Marks the bill as saved. items_temp is then cleared, and exitScreen either leaves
            // or, when reloadItems is set, copies the bill's lines back into temp and stays.
            saveState = 0;
            // Clear temp items
            dataManager.execSql("delete from items_temp");

            // go back
            exitScreen();

        } catch (Exception e) {
            Log.d("bill_save_error", e.getMessage());
        }

    }

    /**
     * Consumes and closes the cursor, building one BillItem per row and summing the qty_pr column;
     * for example, rows with qty_pr 2 and 3.5 give a total of 5.5. The adapter is recreated on
     * every call.
     */
    public void loadItems(Cursor cursor) {
        double total = 0;
        Log.d("Cursor_cnt=", String.valueOf(cursor.getCount()));
        setListVisible(false);
        billItems.clear();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            billItems.add(new BillItem(cursor.getString(cursor.getColumnIndex("_id")), cursor.getString(cursor.getColumnIndex("item_name")), cursor.getString(cursor.getColumnIndex("item_type")),
                    dataManager.formatAmount(cursor.getString(cursor.getColumnIndex("item_total"))), dataManager.formatQty(cursor.getString(cursor.getColumnIndex("qty_t"))), dataManager.formatAmount(cursor.getString(cursor.getColumnIndex("item_price"))),
                    cursor.getString(cursor.getColumnIndex("no_")), cursor.getString(cursor.getColumnIndex("tran_status")), cursor.getString(cursor.getColumnIndex("item_remarks")),
                    cursor.getString(cursor.getColumnIndex("unit_name")), cursor.getString(cursor.getColumnIndex("unit_val")), cursor.getString(cursor.getColumnIndex("qty_pr"))));
            total = total + Double.parseDouble(cursor.getString(cursor.getColumnIndex("qty_pr")));
            // Rows of an existing bill also carry the header columns, so the header views are set
            // from each row in turn and keep the values of the last row.
            if (trId != 0) {
                trType = cursor.getInt(cursor.getColumnIndex("tr_type_id"));
                fromNameView.setText(cursor.getString(cursor.getColumnIndex("tr_name")));
                fromNameView.dismissDropDown();
                toNameView.setText(cursor.getString(cursor.getColumnIndex("to_tr_name")));
                toNameView.dismissDropDown();
                dateView.setText(cursor.getString(cursor.getColumnIndex("date_")));
                dataManager.setEditText(billNoEdit, cursor.getString(cursor.getColumnIndex("bill_no2")));
                dataManager.setEditText(billRemarksEdit, cursor.getString(cursor.getColumnIndex("remarks")));
                totalView.setText(dataManager.formatAmount(cursor.getString(cursor.getColumnIndex("amount"))));
                setupNameAdapters();
                Log.d("tran_status=", cursor.getString(cursor.getColumnIndex("tran_status")));
                // Status "3" hides the add-page button so no items can be added from this screen.
                if (cursor.getString(cursor.getColumnIndex("tran_status")).equals("3")) {
                    addPageView.setVisibility(View.GONE);
                }
            }
            cursor.moveToNext();
        }
        cursor.close();
        // With the English locale, 1234.5 is shown as "1,234.5". reloadFlag is reset, so later
        // loads keep the amount unless a caller sets it again.
        if (balanceTotal == 0 || reloadFlag == 1) {
            totalView.setText(NumberFormat.getInstance(Locale.ENGLISH).format(total));
            reloadFlag = 0;
        }
        NumberFormat.getInstance(Locale.ENGLISH).format(0.0);
        billAdapter = new BillItemAdapter(Bill_move.this, R.layout.move_item_det_row3, billItems);
        billAdapter.selectedItems.clear();
        billAdapter.notifyDataSetChanged();
        itemsList.setAdapter(billAdapter);
    }


    /**
     * Shows the adapter's entries in a plain dialog list anchored to the bottom.
     * ItemSelectListener3 receives both the activity and the dialog to handle a pick.
     */
    public void showSuggestionDialog(final ArrayAdapter<String> adapter) {
        final Dialog dialog = new Dialog(this);
        LinearLayout linearLayout = new LinearLayout(this);
        ListView modeList = new ListView(this);
        modeList.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        modeList.setStackFromBottom(true);
        modeList.setAdapter(adapter);
        modeList.setOnItemClickListener(new ItemSelectListener3(this, dialog));
        linearLayout.setFocusable(true);
        modeList.setBackgroundColor(Color.parseColor("#FFFFFF"));
        linearLayout.addView(modeList, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        dialog.setContentView(linearLayout);
        dialog.show();
    }

    /**
     * Routes key events of the given field through onEnterKey via EnterKeyListener.
     */
    public void bindEnterKey(final AutoCompleteTextView actv) {
        actv.setOnKeyListener(new EnterKeyListener(this, actv));
    }

    /**
     * Passes the name and the current trType to dataManager.saveEntity.
     */
    public void clearTempItems(String name) {
        dataManager.saveEntity(name, trType);
    }

    public void setListVisible(boolean isVisible) {
    }

    /**
     * Only the release of Enter is consumed; every other event, including the Enter press itself,
     * returns false. The field text is read now, and DelayedEnterTask runs it 200 ms later on the
     * current thread's looper.
     */
    public boolean onEnterKey(KeyEvent event, AutoCompleteTextView actv) {
        if ((event.getAction() == KeyEvent.ACTION_UP) && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            String item = actv.getText().toString();
            new Handler().postDelayed(new DelayedEnterTask(this, item), 200);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Blocks the caller until the dialog is answered by running a nested Looper.loop() on the
     * current thread. param goes to the "yes" listener, and both listeners receive the same
     * BillMoveHandler. A RuntimeException leaving the loop is swallowed, and the method returns
     * whatever confirmed holds at that point.
     */
    public boolean confirmAction(String tit, String body, Context cx, String param) {
        final BillMoveHandler billHandler = new BillMoveHandler(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(cx);

        builder.setTitle(tit);
        builder.setMessage(body);

        builder.setPositiveButton(getString(R.string.confirm_yes), new ConfirmYesListener3(this, param, billHandler));
        builder.setNegativeButton(getString(R.string.confirm_no), new ConfirmNoListener2(this, billHandler));
        builder.show();
        // wait here until the dialog's handler ends the nested loop
        try {
            Looper.loop();
        } catch (RuntimeException e2) {
        }
        return confirmed;
    }

    /**
     * Opens the item dialog in add mode. A blank main field opens it empty. A known item name
     * pre-fills its balance at the "from" branch, while an unknown name is carried over without a
     * quantity.
     */
    public void add_item(View _v) {
        itemName = "";
        itemQty = "";
        itemRemarks = "";

        if (mainItemName.getText() == null || mainItemName.getText().toString().equals("")) {
            itemName = "";
            itemQty = "";
            itemRemarks = "";
        } else {
            if (dataManager.getItemNames().contains(mainItemName.getText().toString())) {

                itemName = mainItemName.getText().toString();
                // The balances are refreshed first, because getItemBalance searches only the
                // cached list.
                balances = dataManager.getItemBalances(String.valueOf(trId), itemNo, fromNameView.getText().toString());
                itemQty = getItemBalance(mainItemName.getText().toString(), fromNameView.getText().toString()) + "";
            } else {
                itemName = mainItemName.getText().toString();
            }
        }
        itemMode = 1;
        showItemDialog();
    }

    /**
     * Asks for the name of a new item. The positive button gets its click listener after show(),
     * when getButton returns it. That replaces AlertDialog's auto-dismissing handler, so
     * AddItemConfirmListener decides when the dialog closes.
     */
    public void add_item2(View addItem) {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Bill_move.this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.content_item_edit2, null);
            dialogBuilder.setView(dialogView);
            final AutoCompleteTextView nameEdit = (AutoCompleteTextView) dialogView.findViewById(R.id.item_name);
            dialogBuilder.setPositiveButton(getString(R.string.resourceID_OK), new BillMoveDialogListener(this));
            dialogBuilder.setNegativeButton(getString(R.string.resourceID_Cancel), new AddItemListener(this, dialogView));
            AlertDialog b = dialogBuilder.create();
            b.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            b.show();
            Button okButton = b.getButton(AlertDialog.BUTTON_POSITIVE);
            okButton.setOnClickListener(new AddItemConfirmListener(this, nameEdit, dialogView, b));

        } catch (Exception e) {
            Log.d("add_item2_error=", e.getMessage());
        }
    }

    // return item qty
    public double getItemQty(int _trId, String _itemNo) {
        // Reads the fields trId, itemNo, fromNameView and itemNameEdit, and returns the dialog
        // item's balance at the "from" branch, or 0.0 when no cached row matches.
        double itemQty;
        balances = dataManager.getItemBalances(String.valueOf(trId), itemNo, fromNameView.getText().toString());
        itemQty = getItemBalance(itemNameEdit.getText().toString(), fromNameView.getText().toString());
        return itemQty;
    }

    /**
     * Puts the picked name into the main field, resets the unit to base, then looks up the item's
     * balance, default unit and unit factor before opening the dialog in add mode.
     */
    public void selectItemByName(String code) {
        mainItemName.setText(code);
        itemName = mainItemName.getText().toString();
        unitName = "";
        unitValue = "1";
        balances = dataManager.getItemBalances(String.valueOf(trId), itemNo, fromNameView.getText().toString());
        itemQty = getItemBalance(mainItemName.getText().toString(), fromNameView.getText().toString()) + "";
        unitName = dataManager.getItemUnit(mainItemName.getText().toString());
        unitValue = String.valueOf(dataManager.getUnitValue(mainItemName.getText().toString(), unitName));
        itemMode = 1;
        showItemDialog();
    }

    /**
     * True only for a device made by Samsung (case-insensitive) on SDK 21 or 22. onCreateDialog
     * then gives the date picker a Holo dialog theme.
     */
    public final boolean isSamsungTablet() {
        if (Build.MANUFACTURER.equalsIgnoreCase("samsung") && isSdkInRange(21, 22)) return true;
        return false;
    }

    /**
     * Both bounds are inclusive, so (21, 22) matches exactly SDK 21 and 22.
     */
    public final boolean isSdkInRange(int i, int i2) {
        return Build.VERSION.SDK_INT >= i && Build.VERSION.SDK_INT <= i2;
    }

    /**
     * Records which field the scan should fill. With pref_barcode_type "1", a camera scan is
     * started and its result arrives in onActivityResult. Otherwise a toast about the USB scanner
     * is shown and focus moves to the target field, so the scanner's typed input lands there.
     */
    public void barcode_click(View _v) {
        if (_v.getId() == R.id.tr_item_barcode) {
            scanTarget = 1;
        } else if (_v.getId() == R.id.tr_item_barcode2) {
            scanTarget = 2;
        }
        if (dataManager.getPrefString("pref_barcode_type", "1").equals("1")) {
            dataManager.startBarcodeScan(this);
        } else {
            Toast.makeText(Bill_move.this, getString(R.string.usb_barcode), Toast.LENGTH_SHORT).show();
            if (_v.getId() == R.id.tr_item_barcode) {
                mainItemName.requestFocus();
            } else if (_v.getId() == R.id.tr_item_barcode2) {
                itemNameEdit.requestFocus();
            }
        }
    }

    public void btn_cus_add(View _v) {
    }

    public void btn_cus_save(View _v) {
    }

    /**
     * Hides the add-item header, shows the list header and add button, and flips the soft
     * keyboard.
     */
    public void btn_item_hide(View _v) {
        itemAddHeader.setVisibility(View.GONE);
        itemListHeader.setVisibility(View.VISIBLE);
        addPageView.setVisibility(View.VISIBLE);
        toggleKeyboard();
    }

    /**
     * The row number is read from the no_ view found under the button's grandparent. The button
     * must therefore sit inside a view whose parent is a LinearLayout, or the cast throws.
     */
    public void btn_item_remove(View _v) {
        // show confirm dialog
        final View parentRow = (View) _v.getParent();
        final LinearLayout parentRow2 = (LinearLayout) parentRow.getParent();
        final TextView tView = (TextView) parentRow2.findViewById(R.id.no_);

        final int trId = this.trId;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(getString(R.string.delete_msg) + "#" + tView.getText() + "?");
        alertDialogBuilder.setPositiveButton(getString(R.string.confirm_yes), new DeleteItemYesListener(this, tView));
        alertDialogBuilder.setNegativeButton(getString(R.string.confirm_no), new BillMoveDialogListener3(this));
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Shows the add-item header, hides the add button, focuses the main search field and flips the
     * keyboard.
     */
    public void btn_item_show(View _v) {
        itemAddHeader.setVisibility(View.VISIBLE);
        addPageView.setVisibility(View.GONE);
        mainItemName.requestFocus();
        toggleKeyboard();
    }

    /**
     * Requests WRITE_CONTACTS with request code 113, only when it is not already granted.
     */
    public void requestContactsPermission() {
        int hasWriteContactsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS);
        if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CONTACTS}, 113);
        }

    }

    /**
     * Fills the open dialog with a scanned or picked item. The quantity hint shows its balance,
     * converted by toPrimaryQty when prefOthers_qty_pr is on. The tag is reset to "1" so the
     * quantity counts in base units, the unit label is shown only when the item has more than one
     * unit, and remarks load in the background.
     */
    public void fillItemFields(String itemCode) {
        itemNameEdit.setText(itemCode);
        qtyEdit.requestFocus();
        double invQty = getItemQty(trId, itemNo);
        if (dataManager.getPrefBoolean("prefOthers_qty_pr", false)) {
            invQty = dataManager.toPrimaryQty(invQty + "", 1);
        }
        qtyEdit.setHint(invQty + "");
        unitView.setText(dataManager.getItemUnit(itemNameEdit.getText().toString()));

        if (dataManager.getUnitCount(itemNameEdit.getText().toString()) > 1) {
            unitView.setVisibility(View.VISIBLE);
        } else {
            unitView.setVisibility(View.GONE);
        }
        qtyEdit.setTag("1");
        qtyEdit.selectAll();
        loadRemarks();
    }

    /**
     * The "yes" button hands deletion of the bill to DeleteBillClickListener.
     */
    public void confirmDelete() {
        final Bill_move self = this;
        AlertDialog.Builder builder = new AlertDialog.Builder(self);
        int del = R.string.delete_msg;
        builder.setMessage(getString(del));
        int posBtn = R.string.confirm_yes;
        builder.setPositiveButton(getString(posBtn), new DeleteBillClickListener(self));
        int negBtn = R.string.confirm_no;
        builder.setNegativeButton(getString(negBtn), new BillMoveDialogListener(self));
        builder.create().show();
    }

    /**
     * Empty strings and codes that isBarcode rejects are ignored. scanTarget 2 always fills the
     * dialog; otherwise the dialog is filled only when it exists and its window has focus, and the
     * main selection path is used in every other case.
     */
    public void handleScannedCode(String code) {
        if (code.equals("")) {
            return;
        }
        if (!dataManager.isBarcode(code)) {
            return;
        }
        String item = dataManager.getItemByBarcode(code);
        // The static flag is cleared before handleUnknownBarcode, so a true left over from an
        // earlier scan is not mistaken for this code being resolved. The flag is read right after
        // that call returns.
        DatabaseHelper.barcodeResolved = false;
        if (item.equals("")) {
            dataManager.handleUnknownBarcode(code, Bill_move.this, itemAdapter);
        }

        if (item.equals("") && !DatabaseHelper.barcodeResolved) {
            return;
        } else {
            // Once the unknown code has been resolved, the lookup is repeated to get the item name
            // it now maps to.
            if (DatabaseHelper.barcodeResolved) {
                item = dataManager.getItemByBarcode(code);
            }
        }

        if (scanTarget == 2) {
            fillItemFields(item);
        } else {
            if (itemNameEdit == null || !itemNameEdit.hasWindowFocus()) {
                selectItemByName(item);
            } else {
                fillItemFields(item);
            }
        }
        scanTarget = 0;
    }

    /**
     * Returns the item_qty of the first cached row whose item_name and br_name both equal the
     * arguments exactly, or 0.0 when none does. For example, with a row {item_name "Nails",
     * br_name "Main", item_qty "40"}, ("Nails", "Main") gives 40.0 and ("Nails", "Depot") gives
     * 0.0.
     */
    public Double getItemBalance(String itemName, String wName) {
        Double itemBal = 0.0;
        Log.d("check_item_qty=", itemName + ":" + wName);
        for (int i = 0; i < balances.size(); i++) {
            if (balances.get(i).get("item_name").equals(itemName)) {
                if (balances.get(i).get("br_name").equals(wName)) {
                    itemBal = Double.parseDouble(balances.get(i).get("item_qty"));
                    break;
                }
            }
        }
        return itemBal;
    }

    /**
     * Runs every check without stopping, so each failing field gets its own error mark. The bill
     * number is required only when editing, and equal "from" and "to" names put the error on the
     * "to" field.
     */
    public final boolean validateFields() {
        boolean ok = true;
        if (!EditTextValidator.isNotEmpty(fromNameView)) {
            ok = false;
        }
        if (!EditTextValidator.isNotEmpty(toNameView)) {
            ok = false;
        }
        if (trId != 0) {
            if (!EditTextValidator.isNotEmpty(billNoEdit)) {
                ok = false;
            }
        }
        if (fromNameView.getText().toString().equals(toNameView.getText().toString())) {
            toNameView.setError(getString(R.string.not_valid));
            ok = false;
        }
        // A blacklisted state triggers checkAccess and always fails validation.
        if (dataManager.isBlackListed()) {
            checkAccess();
            ok = false;
        }
        return ok;
    }

    /**
     * When the black_list preference is set, both black date preferences are cleared before
     * applyBlackList runs. The contacts permission request and the activation check follow, and
     * any exception is only logged.
     */
    public void checkAccess() {
        try {
            if (dataManager.getPrefBoolean("black_list", false)) {
                dataManager.setPref("black_date", "");
                dataManager.setPref("black_date_done", "");
                dataManager.applyBlackList(this);

            }
            requestContactsPermission();
            dataManager.checkActivation(this);
        } catch (Exception e) {
            Log.d("adv_search_error=", e.getMessage());
        }
    }

    /**
     * Used when leaving with a pending save and when printing or sharing a bill not yet stored.
     * The two buttons go to BillMoveListener and BillMoveDialogListener2.
     */
    public void confirmSave() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(getString(R.string.confirm_save));

        int YesButton = R.string.confirm_yes;
        builder.setPositiveButton(getString(YesButton), new BillMoveListener(this));

        int NoButton = R.string.confirm_no;
        builder.setNegativeButton(getString(NoButton), new BillMoveDialogListener2(this));

        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Re-finds the main search field and gives it a new ItemAdapter built from the item rows for
     * the current "from" branch. A threshold of 1 makes suggestions appear after the first
     * character.
     */
    public void reloadItemSearch() {
        // search
        final int trIdLoc = trId;

        mainItemName = (AutoCompleteTextView) findViewById(R.id.item_name);
        itemAdapter = new ItemAdapter(this, R.layout.data_det_row_search, dataManager.getItemRows(fromNameView.getText().toString()), 4);
        itemAdapter.selectedPositions.clear();
        itemAdapter.notifyDataSetChanged();
        mainItemName.setThreshold(1);
        mainItemName.setAdapter(itemAdapter);

        bindEnterKey(mainItemName);

        mainItemName.setOnItemClickListener(new ItemSearchSelectListener(this));
        mainItemName.setOnTouchListener(new ItemSearchTouchListener(this));
        mainItemName.addTextChangedListener(new ItemSearchWatcher2(this));
    }

    public void deleteSelectedItems() {
        // Delete selected items from bottom to top (so indices remain valid)
        for (int i = checkedItems.size() - 1; i >= 0; i--) {
            // keyAt gives the list position, and the item's no_ identifies the matching items_temp
            // row.
            if (checkedItems.valueAt(i)) {
                int pos = checkedItems.keyAt(i);
                BillItem item = billAdapter.getItem(pos);
                billAdapter.remove(item);
                // Remove from temp DB using item no
                dataManager.execSql("delete from items_temp where no_='" + item.getNo() + "'");
            }
        }
        // reloadFlag makes the next load recompute the total. The bill is saved through
        // reloadAndSave, and the list is reloaded once before and once after that save.
        reloadFlag = 1;
        refreshItems();
        reloadAndSave();

        refreshItems();
        setListVisible(false);
    }

    /**
     * Returns true only when a temp row was inserted or updated. Any exception, such as
     * NumberFormatException for a non-numeric quantity, returns false.
     */
    public boolean addItemRow() {
        boolean ok = true;

        try {
            // ok collects the empty-field checks, but a blank item name returns false straight
            // away.
            ok = EditTextValidator.isNotEmpty(qtyEdit);
            if (!EditTextValidator.isNotEmpty(itemNameEdit)) {
                ok = false;
            }

            double qty;
            double prvQtyTag = 1;

            if (itemNameEdit.getText().length() == 0) {
                return false;
            }
            // With prefOthers_qty_pr on, the typed quantity is converted by toPrimaryQty with
            // factor 1 before the balance check.
            if (dataManager.getPrefBoolean("prefOthers_qty_pr", false)) {
                qty = dataManager.toPrimaryQty(qtyEdit.getText().toString().replaceAll(",", ""), 1);
            } else {
                qty = Double.parseDouble(qtyEdit.getText().toString().replaceAll(",", ""));
            }
            // A name matches when it is known either as typed or after trimming. On a miss, the
            // name is kept in invalidName, the field shows "Not Found" and the unit tag returns to
            // "1".
            if (!dataManager.getItemNames().contains(itemNameEdit.getText().toString()) && !dataManager.getItemNames().contains(itemNameEdit.getText().toString().trim())) {
                invalidName = itemNameEdit.getText().toString();
                itemNameEdit.setError("Not Found");
                qtyEdit.setTag("1");
                unitView.setVisibility(View.GONE);
                unitView.setText(dataManager.getItemUnit(itemNameEdit.getText().toString()));
                return false;
            } else {
                // When only the trimmed form is known, the field is replaced by it, so the SQL
                // subqueries below find the item by exact name.
                if (!itemNameEdit.getText().toString().equals(itemNameEdit.getText().toString().trim())) {
                    if (dataManager.getItemNames().contains(itemNameEdit.getText().toString().trim())) {
                        itemNameEdit.setText(itemNameEdit.getText().toString().trim());
                    }
                }

            }
            if (trType == 3) {
                // check qty
                balances = dataManager.getItemBalances(String.valueOf(trId), itemNo, fromNameView.getText().toString());
                double invQty = getItemBalance(itemNameEdit.getText().toString(),
                        fromNameView.getText().toString());
                // The tag holds the unit factor; a blank tag keeps the factor at 1.
                if (qtyEdit.getTag().toString().trim().length() > 0) {
                    prvQtyTag = Double.parseDouble(qtyEdit.getTag().toString().replaceAll(",", ""));
                }
                // For example, a balance of 10 base units, a factor of 12 and a quantity of 1
                // gives 10 - 12 = -2 < 0. The error then shows 10 / 12 ≈ 0.833 as the most that
                // can be moved in this unit.
                if ((invQty - (qty * prvQtyTag)) < (0)) {
                    ok = false;
                    qtyEdit.setError(getString(R.string.bal_net) + " " + (invQty / prvQtyTag) + "");
                    ok = false;
                }
            }
            if (ok) {
                // Edit mode rewrites the row whose no_ equals itemNo. unit_id comes from the unit
                // code shown in the dialog, with 0 when no unit matches, and u_val stores the
                // factor.
                if (itemMode == 2) {
                    dataManager.execSql("update items_temp set item_id=(select id from items a where a.name='" + escapeSql(itemNameEdit.getText().toString()) + "'),item_type_id=(select item_type_id from items a where a.name='" + escapeSql(itemNameEdit.getText().toString()) + "'),"
                            + "qty='" + escapeSql(qtyEdit.getText().toString().replaceAll(",", "")) + "',qty_t='" + escapeSql(qtyEdit.getText().toString().replaceAll(",", "")) + "',qty_pr=" + qty + "," +
                            "remark='" + escapeSql(remarksEdit.getText().toString()) + "'," +
                            "curr_id=0 ,unit_id=ifnull((select id from units where code='" + escapeSql(unitView.getText().toString()) + "'),0),u_val='" + String.valueOf(prvQtyTag) + "' where no_='" + itemNo + "'");

                } else {
                    // Add mode stores price '0' and takes base_unit from the item's own unit_id.
                    // qty_pr holds the quantity after any conversion.
                    dataManager.execSql("insert into items_temp  (item_id,item_type_id  ,qty,qty_t ,price,curr_id,remark,unit_id,u_val,base_unit,qty_pr )  " +
                            "values( (select id from items a where a.name='" + escapeSql(itemNameEdit.getText().toString())
                            + "'),(select item_type_id from items a where a.name='" + escapeSql(itemNameEdit.getText().toString()) + "'),"
                            + "'" + escapeSql(qtyEdit.getText().toString().replaceAll(",", "")) + "','" + escapeSql(qtyEdit.getText().toString().replaceAll(",", "")) + "'," +
                            "'0'," +
                            "0,"
                            + "'" + escapeSql(remarksEdit.getText().toString()) + "',ifnull((select id from units where code='" + escapeSql(unitView.getText().toString()) + "'),0),'" + String.valueOf(prvQtyTag) + "',"
                            + "(select unit_id from items where name='" + escapeSql(itemNameEdit.getText().toString()) + "'),"
                            + qty + " )");

                    if (trId == 0) {
                        reloadAndSave();
                    }
                }
                // After a successful add or edit, the search adapter is rebuilt, the main field is
                // cleared, the list and total are reloaded, the bill is saved, and the list is
                // reloaded again. The balances are then refetched for all items with itemNo "0",
                // so the next check sees the new quantities.
                reloadFlag = 1;
                reloadItemSearch();
                mainItemName.setText("");
                setListVisible(false);
                reloadFlag = 1;
                refreshItems();
                reloadAndSave();
                reloadFlag = 1;
                refreshItems();
                balances = dataManager.getItemBalances(String.valueOf(trId), "0", fromNameView.getText().toString());
            }
        } catch (Exception e) {
            ok = false;
        }
        return ok;
    }

    /**
     * An existing bill reads its stored lines and a new bill reads the temp rows. Errors are only
     * logged, leaving the list as it was.
     */
    public void refreshItems() {

        try {
            Log.d("get_all_name=", "Yes" + this.trId);
            if (this.trId != 0) {
                loadItems(dataManager.getBillItems(String.valueOf(this.trId)));
            } else {
                loadItems(dataManager.getTempItemList());
            }
        } catch (Exception e) {
            Log.d("Fetch_error=", e.getMessage());
        }
    }

    /**
     * Loads remarks for the dialog's item on TaskExecutor through ItemRemarkLoader, which receives
     * the item and remarks fields and a fresh LookupState.
     */
    public void loadRemarks() {
        Log.d("item_remarks=", "..start...");
        final LookupState binding2 = new LookupState();
        final int CODE2 = 16;
        final ItemRemarkLoader remarksRunnable = new ItemRemarkLoader(CODE2, dataManager, itemNameEdit, remarksEdit, this, binding2);
        TaskExecutor.getInstance().execute(remarksRunnable);
    }

    /**
     * With a TR_ID extra, the bill is opened for editing: items_temp is emptied and refilled from
     * its bill_transactions, with price set to cost_price + sls_u_price. A missing tran_status
     * makes parseInt throw and the catch swallows it. onCreate calls this a second time after the
     * views and TR_TYPE are read, and that later call is the one whose temp rows and bill number
     * hint remain.
     */
    public void loadIntentExtras() {
        try {
            if (getIntent().getStringExtra("TR_ID") != null) {
                // find id and load information
                trId = Integer.parseInt(getIntent().getStringExtra("TR_ID"));
                // Copy bill transactions into temp first
                dataManager.execSql("delete from items_temp");
                dataManager.execSql("insert into items_temp  (item_id,item_type_id  ,qty,qty_t, price,curr_id,remark,unit_id,u_val,base_unit,qty_pr )  " +
                        "select item_id,item_type_id,qty,qty_t,cost_price+sls_u_price,curr_id,remark,unit_id,u_val ,base_unit,qty_pr  from bill_transactions  where bill_id=" + trId);

                trStatus = Integer.parseInt(getIntent().getStringExtra("tran_status"));
                backEditFlag = getIntent().getIntExtra("back_edit", 0);
            } else {
                billNoEdit.setHint(getString(R.string.bill_no2) + dataManager.getNextBillNo(trType, 0, groupId));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the dialog item's details with its balance at the groupName branch and a price
     * formatted from "0".
     */
    public void more_item(View v) {
        double bal = getItemBalance(itemNameEdit.getText().toString(), groupName);
        dataManager.showItemDetails(this, itemNameEdit.getText().toString(), groupName, dataManager.formatPrice("0"), bal, false, 0, trType, unitView.getText().toString());
    }

    /**
     * There are three exits. Returning to Bill_edit after a submit flags it for refresh and
     * finishes. With reloadItems set, the bill's lines are copied back into items_temp and the
     * screen stays open. Otherwise, a move reopens Moves2 with the group extras, and any other
     * type returns without finishing.
     */
    public void exitScreen() {
        Log.d("back_edit=", backEditFlag + "");
        if (backEditFlag == 1 && submitted) {
            Bill_edit.needsRefresh = true;
            DatabaseHelper.pendingRefresh = false;
        } else {
            if (reloadItems) {
                reloadItems = false;
                dataManager.execSql("delete from items_temp");
                dataManager.execSql("insert into items_temp  (item_id,item_type_id  ,qty,qty_t ,price,curr_id,remark,unit_id,u_val,base_unit,qty_pr )  " +
                        "select item_id,item_type_id,qty,qty_t,cost_price+sls_u_price,curr_id,remark,unit_id,u_val,base_unit,qty_pr   from bill_transactions  where bill_id=" + trId);
                return;
            }
            switch (trType) {
                case 3:
                    Intent intent_mov = new Intent(this, Moves2.class);
                    intent_mov.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent_mov.putExtra("TR_TYPE", "3");
                    intent_mov.putExtra("g_id", groupId);
                    intent_mov.putExtra("g_name", groupName);
                    startActivity(intent_mov);
                    break;
                default:
                    return;
            }
        }
        finish();
    }

    /**
     * The billing helper sees the result first, and super runs only when it does not handle it.
     * parseActivityResult returns null for results that are not scans, and a null content means
     * the scan was cancelled. After resolving the item as in handleScannedCode, scanTarget 1 fills
     * the main selection, 2 fills the dialog, and other values fill nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        try {
            if (!dataManager.billingHelper.handleActivityResult(requestCode, resultCode, intent)) {

                super.onActivityResult(requestCode, resultCode, intent);
            }
            //retrieve scan result
            try {
                IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
                if (scanningResult != null) {
                    //we have a result
                    if (scanningResult.getContents() == null) {
                        Toast.makeText(this, "Cancelled", Toast.LENGTH_SHORT).show();
                    } else {

                        String item = dataManager.getItemByBarcode(scanningResult.getContents());

                        DatabaseHelper.barcodeResolved = false;
                        if (item.equals("")) {
                            dataManager.handleUnknownBarcode(scanningResult.getContents(), Bill_move.this, itemAdapter);
                        }

                        if (item.equals("") && !DatabaseHelper.barcodeResolved) {
                            return;
                        } else {
                            if (DatabaseHelper.barcodeResolved) {
                                item = dataManager.getItemByBarcode(scanningResult.getContents());
                            }
                        }

                        // handle scan result
                        if (scanTarget == 1) {
                            selectItemByName(item);
                        } else if (scanTarget == 2) {
                            fillItemFields(item);
                        }
                        scanTarget = 0;

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("barcode_log_error=", "results=" + e.getMessage());
            }

        } catch (Exception e) {
        }
    }

    /**
     * A pending save (saveState 1) asks before leaving. A completed save or an existing bill goes
     * back to the list, and a new untouched bill just finishes.
     */
    public void onBackPressed() {
        if (saveState == 1) {
            exitRequested = 1;
            confirmSave();
        } else if (saveState == 2 || trId != 0) {
            goBack();

        } else {
            finish();
        }
    }

    /**
     * The order matters here. items_temp is cleared, then the extras may set trId, which switches
     * to the detail layout before any findViewById runs against it. The date defaults to today as
     * yyyy-MM-dd. Because the TR_TYPE block clears items_temp again, loadIntentExtras runs a
     * second time to restore an edited bill's lines before the list is loaded.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_bill_move);
        // get data manager
        dataManager = new DatabaseHelper(db, this);
        dataManager.execSql("delete from items_temp");
        loadIntentExtras();
        if(trId!=0){
            setContentView(R.layout.content_move_det);
        }
        itemsList = (ListView) findViewById(R.id.list_items);
        dateView = (TextView) findViewById(R.id.tr_date);
        fromNameView = (AutoCompleteTextView) findViewById(R.id.tr_name);
        toNameView = (AutoCompleteTextView) findViewById(R.id.to_tr_name);
        totalView = (TextView) findViewById(R.id.tr_tot);
        billTotalView = (TextView) findViewById(R.id.bill_tot_hdr);

        addItemButton = (ImageView) findViewById(R.id.tr_item_add);
        barcodeButton = (ImageView) findViewById(R.id.tr_item_barcode);
        if (dataManager.getPrefBoolean("prefOthers_barcode", false)) {
            barcodeButton.setVisibility(View.VISIBLE);
        }
        billNoEdit = (EditText) findViewById(R.id.tr_bill_no);
        billRemarksEdit = (EditText) findViewById(R.id.tr_remaks);

        rootLayout = (LinearLayout) findViewById(R.id.root_layout);
        itemAddHeader = (LinearLayout) findViewById(R.id.item_add_hdr);
        itemListHeader = (LinearLayout) findViewById(R.id.bill_items_list_hdr);

        addPageView = (ImageView) findViewById(R.id.page_add);
        // Fetches balances for all items (item no "0") using whatever the "from" field holds at
        // this point.
        balances = dataManager.getItemBalances(String.valueOf(trId), "0", fromNameView.getText().toString());
        if (trId != 0) {
            itemListHeader.setVisibility(View.VISIBLE);
        }
        // set events
        itemsList.setOnItemClickListener(new BillMoveItemClickListener3(Bill_move.this));
        // Multiple-choice modal mode lets the user check several rows, with DialogHost driving the
        // action mode.
        itemsList.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
        itemsList.setMultiChoiceModeListener(new DialogHost(this));

        // set current date
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat dateformatJava = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String strDate = dateformatJava.format(c.getTime());
        dateView.setText(strDate);
        year = c.get(Calendar.YEAR);
        // Calendar months run 0–11, the same range DatePickerDialog expects.
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        // attach listener
        dateView.setOnClickListener(new DateClickListener3(this));
        // initialize suggestion adapter
        setupNameAdapters();
        // event listeners
        fromNameView.setOnItemClickListener(new BillMoveItemClickListener(this));
        fromNameView.setOnTouchListener(new FromNameTouchListener(this));
        fromNameView.addTextChangedListener(new FromNameTextWatcher(this));

        toNameView.setOnItemClickListener(new BillMoveItemClickListener2(this));
        toNameView.setOnTouchListener(new ToNameTouchListener(this));
        toNameView.addTextChangedListener(new ToNameTextWatcher2(this));

        setListVisible(true);
        try {
            if (getIntent().getStringExtra("TR_TYPE") != null) {
                trType = Integer.parseInt(getIntent().getStringExtra("TR_TYPE"));
                groupId = getIntent().getStringExtra("g_id");
                groupName = getIntent().getStringExtra("g_name");
                // set auto name
                if (trId == 0) {
                    fromNameView.setText(groupName);
                    setupNameAdapters();
                    fromNameView.dismissDropDown();
                    toNameView.requestFocus();
                }
                // The title comes from index trType - 1, so TR_TYPE 3 uses the third entry. An
                // out-of-range value throws, the catch swallows it, and the title stays unchanged.
                setTitle(getResources().getStringArray(R.array.titles_bills)[trType - 1]);
                titleText = getResources().getStringArray(R.array.titles_bills)[trType - 1];
                // clear temp
                dataManager.execSql("delete from items_temp");
            }
        } catch (Exception e) {
        }

        if (trId != 0) {
            fromNameView.requestFocus();
        }

        // The keyboard opens for a new bill and stays hidden when an existing one is edited.
        if (trId == 0) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        }
        loadIntentExtras();

        // Load items
        refreshItems();
        reloadItemSearch();
        openItemFromIntent();
    }

    /**
     * Both ids build a picker seeded with the stored year, month and day, differing only in their
     * listener. The Samsung SDK 21–22 case gets a Holo light dialog theme, and any other id
     * returns null.
     */
    public Dialog onCreateDialog(int id) {
        Context themedContext;
        switch (id) {
            case DATE_DIALOG_ID:
                themedContext = isSamsungTablet() ? new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog) : this;
                return new DatePickerDialog(themedContext, startDateListener, year, month, day);
            case DATE_DIALOG_ID2:
                themedContext = isSamsungTablet() ? new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog) : this;
                return new DatePickerDialog(themedContext, endDateListener, year, month, day);
        }
        return null;
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_bill3, menu);
        int trId = this.trId;
        return true;
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long dbId) {
        loadItems(dataManager.getItemsCursor());
        setListVisible(true);
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedItem = parent.getItemAtPosition(position).toString();
    }

    /**
     * Back is routed to onBackPressed and consumed, so the save prompt is not bypassed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Save stores status 1, and Submit sets submitted before storing status 2. Print or share on
     * an unsaved bill first asks to save, keeping printMode for later; on a stored bill the export
     * runs at once.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.bill_save) {
            saveBill(1, trType);
        } else if (item.getItemId() == R.id.bill_submit) {
            submitted = true;
            saveBill(2, trType);
        } else if (item.getItemId() == R.id.bill_remove) {
            confirmDelete();

        } else if (item.getItemId() == R.id.bill_prin || item.getItemId() == R.id.share) {
            if (item.getItemId() == R.id.bill_prin) {
                printMode = 1;
            } else {
                printMode = 2;
            }
            if (trId == 0) {
                confirmSave();
                return true;
            }
            exportDocument(printMode);
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen loses focus.
        FragmentStatePagerSupport_Main.hideKeyboard(this);
    }

    public void onResume() {
        super.onResume();
    }

    public void onStart() {
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }

    /**
     * Finds the first list row whose name equals the item_name extra and whose quantity times unit
     * value equals item_qty, then clicks it to open that line. For example, qty "2" with unit
     * value "12" gives 24 and matches an item_qty of "24". With prefOthers_qty_pr on, the quantity
     * is first converted by toPrimaryQty. The comparison uses exact double equality.
     */
    public void openItemFromIntent() {
        int selectedPosition = -1;
        double tot = 0, xUnit = 0;
        String iName = "", iQty = "";
        try {
            if (getIntent().getStringExtra("item_name") != null) {
                iName = getIntent().getStringExtra("item_name");
                iQty = getIntent().getStringExtra("item_qty");
                Bill_edit.lastSearchText = iName;
                // get position of selected item
                for (int i = 0; i < itemsList.getAdapter().getCount(); i++) {
                    BillItem item = (BillItem) itemsList.getAdapter().getItem(i);
                    // get primary qty
                    if (dataManager.getPrefBoolean("prefOthers_qty_pr", false)) {
                        xUnit = dataManager.toPrimaryQty(item.getQty().replaceAll(",", ""), Double.parseDouble(item.getUnitValue()));
                    } else {
                        xUnit = Double.parseDouble(item.getQty().replaceAll(",", ""));
                    }
                    tot = Double.parseDouble(item.getUnitValue()) * xUnit;
                    if (item.getName().equals(iName) && tot == Double.parseDouble(iQty.replaceAll(",", ""))) {
                        selectedPosition = i;
                        break;
                    }
                }
                if (selectedPosition >= 0) {
                    itemsList.performItemClick(itemsList.getAdapter().getView(selectedPosition, null, null), selectedPosition, itemsList.getAdapter().getItemId(selectedPosition));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always saves with status 2. When saveBill reaches exitScreen, reloadItems is cleared there
     * and saveState becomes 2. Any earlier return, such as failed validation, a declined branch,
     * no temp rows, a database result of 0 or an exception, leaves it true, and saveState becomes
     * 1.
     */
    public void reloadAndSave() {
        reloadItems = true;
        saveBill(2, trType);
        // exitScreen clears reloadItems only when the bill was written.
        if (reloadItems) {
            reloadItems = false;
            saveState = 1;
            return;
        }
        saveState = 2;

    }

    /**
     * Only acts on a new bill, and numbers it against the "to" branch id.
     */
    public void updateBillNoHint() {
        if (trId == 0) {
            billNoEdit.setHint(getString(R.string.bill_no2) + dataManager.getNextBillNo(trType, 0, dataManager.getBranchId(toNameView.getText().toString())));
        }
    }

    /**
     * Numbers the hint against groupId, the branch passed in by the calling screen.
     */
    public void updateHint() {
        // update label with new bill no
        billNoEdit.setHint(getString(R.string.bill_no2) + dataManager.getNextBillNo(trType, 0, groupId));
    }

    /**
     * Like exitScreen without the reload branch. Here a Bill_edit caller is flagged for refresh
     * and gets the "from" name as its search text even when nothing was submitted.
     */
    public void goBack() {
        Intent nIntent;
        Log.d("back_edit=", backEditFlag + "");
        if (backEditFlag == 1) {
            Bill_edit.needsRefresh = true;
            Bill_edit.lastSearchText = fromNameView.getText().toString();
        } else {
            switch (trType) {
                case 3:
                    nIntent = new Intent(this, Moves2.class);
                    nIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    nIntent.putExtra("TR_TYPE", "3");
                    nIntent.putExtra("g_id", groupId);
                    nIntent.putExtra("g_name", groupName);
                    startActivity(nIntent);
                    break;
                default:
                    return;
            }
        }
        finish();
    }

    /**
     * One adapter, built from getBranchNames with both current texts, is shared by both name
     * fields. A threshold of 1 shows suggestions after one character.
     */
    public void setupNameAdapters() {
        fromNameView.setThreshold(1);
        toNameView.setThreshold(1);
        // initialize array adapter
        nameAdapter = new ArrayAdapter(Bill_move.this, android.R.layout.simple_dropdown_item_1line, dataManager.getBranchNames(fromNameView.getText().toString(), toNameView.getText().toString()));
        fromNameView.setAdapter(nameAdapter);
        toNameView.setAdapter(nameAdapter);
    }

    public void update_bill_total(View _v) {
    }

    /**
     * Empties the dialog fields and puts focus back on the item name for the next entry.
     */
    public void clearItemFields() {
        itemNameEdit.setText(null);
        qtyEdit.setText(null);
        remarksEdit.setText(null);
        itemNameEdit.requestFocus();
    }

    public final void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED with toggleSoftInput hides the keyboard when it is showing and shows it
        // otherwise.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Builds a new dialog on every call, rebinding the dialog fields from itemName, itemQty,
     * itemRemarks, unitName and unitValue. The unit factor becomes the quantity tag, and the
     * positive and neutral clicks are replaced after show() so their listeners control dismissal.
     */
    public void showItemDialog() {
        try {
            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Bill_move.this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.content_bill_item_move_view, null);
            dialogBuilder.setView(dialogView);

            itemNameEdit = (AutoCompleteTextView) dialogView.findViewById(R.id.item_name);
            qtyEdit = (EditText) dialogView.findViewById(R.id.item_qty);
            remarksEdit = (AutoCompleteTextView) dialogView.findViewById(R.id.item_remarks);
            dataManager.setupRemarks(this, this.remarksEdit);
            unitView = (TextView) dialogView.findViewById(R.id.item_unit);
            unitView.setPaintFlags(unitView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            barcodeButton2 = (ImageView) dialogView.findViewById(R.id.tr_item_barcode2);

            if (dataManager.getPrefBoolean("prefOthers_barcode", false)) {
                barcodeButton2.setVisibility(View.VISIBLE);
            }

            unitView.setOnClickListener(new BillMoveListener2(this));
            addAmountButton = (ImageView) dialogView.findViewById(R.id.img_add_amount);
            addAmountButton.setOnClickListener(new BillMoreClickListener(this));

            // search
            final int trIdLoc = trId;
            itemAdapter = new ItemAdapter(this, R.layout.data_det_row_search, dataManager.getItemRows(fromNameView.getText().toString()), 4);
            itemAdapter.selectedPositions.clear();
            itemAdapter.notifyDataSetChanged();
            itemNameEdit.setThreshold(1);
            itemNameEdit.setAdapter(itemAdapter);

            bindEnterKey(itemNameEdit);

            itemNameEdit.setOnItemClickListener(new BillMoveItemClickListener4(this));
            itemNameEdit.setOnTouchListener(new ItemTouchListener2(this));
            itemNameEdit.addTextChangedListener(new ItemWatcher(this));
            // item format
            itemNameEdit.setText(itemName);
            qtyEdit.setText(itemQty);
            remarksEdit.setText(itemRemarks);
            if (dataManager.getUnitCount(itemNameEdit.getText().toString()) > 1) {
                unitView.setVisibility(View.VISIBLE);
            } else {
                unitView.setVisibility(View.GONE);
            }
            unitView.setText(unitName);
            qtyEdit.setTag(unitValue);
            // load qty
            double qtyDef = getItemQty(trIdLoc, itemNo);
            if (dataManager.getPrefBoolean("prefOthers_qty_pr", false)) {
                // With prefOthers_qty_pr on, the divided balance is then passed through
                // fromPrimaryQty with the same factor.
                qtyDef = qtyDef / Double.valueOf(unitValue).doubleValue();
                qtyEdit.setHint(dataManager.fromPrimaryQty(qtyDef + "", Double.parseDouble(unitValue)) + "");
            } else {
                qtyEdit.setHint((qtyDef / Double.valueOf(unitValue)) + "");
            }

            // Edit mode, or a pre-filled name, puts focus on the quantity; an empty name puts it
            // on the name field.
            if (itemMode == 2) {
                qtyEdit.requestFocus();
            } else {
                if (itemName.equals("")) {
                    itemNameEdit.requestFocus();
                } else {
                    qtyEdit.requestFocus();
                }
            }
            qtyEdit.selectAll();

            if (itemNameEdit.getText().toString().length() > 0) {
                loadRemarks();
            }
            // Edit mode offers a single edit button. Add mode offers "add" and "add and close",
            // and both use the same dialog listener before their clicks are replaced below.
            if (itemMode == 2) {
                dialogBuilder.setPositiveButton(getString(R.string.edit_transaction), new BillMoveDialogListener(this));
            } else {
                dialogBuilder.setPositiveButton(getString(R.string.add_transaction), new BillMoveDialogListener3(this));
                dialogBuilder.setNeutralButton(getString(R.string.btn_add_close), new BillMoveDialogListener3(this));
            }
            dialogBuilder.setNegativeButton(getString(R.string.resourceID_Cancel), new BillMoveDialogListener4(this, dialogBuilder));
            AlertDialog b = dialogBuilder.create();
            b.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            b.show();
            final Button btnOK = b.getButton(AlertDialog.BUTTON_POSITIVE);
            btnOK.setOnClickListener(new BillMoveClickListener(this, b));

            final Button btnNeutral = b.getButton(AlertDialog.BUTTON_NEUTRAL);
            btnNeutral.setOnClickListener(new NeutralButtonListener(this, b));

        } catch (Exception e) {
            // show error
            e.printStackTrace();
            Log.d("view_item_error=", ":" + e.getMessage());
        }
    }
}
