/*
 * Edits one multi-line account document whose rows carry bill_id -2. Rows are staged in the
 * scratch table tr_p_temps and copied into transactions only when the document is saved. Dialogs
 * add single-party rows (an amount with a direction) and two-party move rows (from one customer to
 * another). Each change is written to the scratch table and followed by a reload that rebuilds the
 * list and the credit, debit and balance totals. Shared state lives in public fields that the
 * listener classes read and write, chiefly billId (0 while the document is unsaved), the currency
 * radio-group tags and the dirty flag. onCreate empties the scratch table, copies any saved
 * document into it, then fills the list and the currency buttons, and every save or back action
 * goes through checkBalanceState.
 */
package info.zalmenia.inventory.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.helper.Calculator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.DropdownTouchListener;
import unnamed.CustomerFourDialogListener;
import unnamed.AutoCompleteClearWatcher;
import unnamed.RadioClickListener;
import unnamed.BillItem;
import unnamed.ForwardAmountClickListener;
import unnamed.CustomerDialogOkListener;
import unnamed.CurrencyPickListener;
import unnamed.ConfirmCallback;
import unnamed.MoveDateClickListener2;
import unnamed.Doc4ConfirmYesListener;
import unnamed.MultiChoiceModeListener;
import unnamed.Doc4ConfirmNoListener;
import unnamed.MoveOkClickListener;
import unnamed.CustomerGroupItemClickListener;
import unnamed.CalcClickListener;
import unnamed.AccountTypeItemClickListener;
import unnamed.CustomerEditActionListener;
import unnamed.PhonePickClickListener2;
import unnamed.VisibilityClickListener;
import unnamed.AddItemClickListener;
import unnamed.MoveDateSetupListener;
import unnamed.AccountTypePickListener;
import unnamed.CustomerDetailSaveClickListener;
import unnamed.CustomerDetailNoOpClickListener;
import unnamed.MoveCalcClickListener2;
import unnamed.CurrencyButtonClickListener;
import unnamed.ListEdit4ClickListener;
import unnamed.ListEdit4DialogListener;
import unnamed.MoveAttachListener2;
import unnamed.SaveConfirmListener;
import unnamed.DelayedRunnable2;
import unnamed.FromNameItemClickListener;
import unnamed.AmountInputFilter;
import unnamed.ToNameItemClickListener;
import unnamed.TaskExecutor;
import unnamed.NameLockTouchListener;
import unnamed.FromNameTextWatcher3;
import unnamed.LookupState;
import unnamed.DropDownTouchListener3;
import unnamed.ItemRemarkLoader;
import unnamed.ToNameTextWatcher3;
import unnamed.RemarksTextWatcher2;
import unnamed.Doc4DateClickListener;
import unnamed.DatabaseHelper;
import unnamed.Doc4RemarksClickListener;
import unnamed.CategoryEditDialog;
import unnamed.CustomerShowDialogClickListener;
import unnamed.CustomerList4ClickListener;
import unnamed.Doc4AddButtonListener;
import unnamed.CustomerDetList4ConfirmListener;
import unnamed.EditButtonListener;
import unnamed.CalcPickClickListener4;
import unnamed.CustomerDetListEdit4ClickListener;
import unnamed.ThousandsSeparatorWatcher;
import unnamed.Customer4DialogListener;
import unnamed.Customer4ItemClickListener;
import unnamed.SaveCustomerListener;
import unnamed.EnableSaveFlagListener;
import unnamed.CustomerDetItemClickListener;
import unnamed.RemarksTextWatcherFrom;
import unnamed.DateSetupListener;
import unnamed.RemarksTextWatcherTo;
import unnamed.DateSetupListenerTwo;
import unnamed.StatusToggleListener3;
import unnamed.DateSetListener4;
import unnamed.CustomerEdit4CancelListener;
import unnamed.DetailHandler;
import unnamed.TempDeleteClickListener;
import unnamed.EditTextValidator;
import unnamed.LeftPickListener;
import unnamed.RemoveCancelListener3;
import unnamed.ToggleClickListener3;
import unnamed.ExceptionHandler;
import unnamed.RetryDialogClickListener2;
import unnamed.DelayedActionDialogListener;
import unnamed.FinishOnClickListener;
import unnamed.ConfirmHandlerListener;
import unnamed.ImageChoiceListener2;
import unnamed.ConfirmCallbackOne;
import unnamed.ImageChoiceListenerTwo;
import unnamed.TextWatcherMain;
import unnamed.DocRowAdapter;
import unnamed.DeleteYesListener;
import unnamed.ConfirmYesWrapper;
import unnamed.CustomerDetListEdit4DialogListener;
import unnamed.CustomerDetListEdit4ClickListener2;
import unnamed.ItemClickListener6;
import unnamed.CustomerItemClickListener4;
import unnamed.DropDownTouchListener9;
import unnamed.CustomerIconClickListener;
import unnamed.CustomerItemClickListener5;
import unnamed.CustomerNoOpClickListener;

public class Customer_Det_List_edit4 extends Menu_AppCompatActivity
        implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Static, so one value is shared by every instance of this activity. It selects how the item
     * and move dialogs behave: add_item and amount_fwd_btn set 1, mode 3 clears the name and
     * attachment in setupDateMode, and mode 2 swaps names in swapNameLocks without touching the
     * lock preferences.
     */
    public static int actionMode;
    /**
     * Returned by confirmYesNo and confirmWithArgs once their nested message loop ends; listener
     * classes change it through setConfirmedYes.
     */
    public boolean confirmedYes;
    /**
     * pickYear, pickMonth and pickDay seed every DatePickerDialog built in onCreateDialog. The
     * month is zero-based because it comes straight from Calendar.MONTH.
     */
    public int pickYear;
    public int pickMonth;
    public boolean confirmedNo;
    public int pickDay;
    public boolean confirmedNo2;
    public String selectedName;
    /**
     * Output URI handed to the camera intent in openCamera; below API 24 handleCameraResult
     * resolves this URI to a path to find the captured image.
     */
    public Uri cameraUri;
    public ArrayAdapter<String> itemNameAdapter;
    public EditText amountField;
    public EditText phoneField;
    public EditText amountFieldCopy;
    public LinearLayout rootLayout;
    public LinearLayout itemAddHeader;
    /**
     * Passed into the DatabaseHelper constructor in onCreate; every query in this class goes
     * through helper rather than through this field.
     */
    public SQLiteDatabase database;
    public LinearLayout itemsListHeader;
    public DatabaseHelper helper;
    public String cusId;
    public String groupId;
    public String groupName;
    /**
     * Rebuilt from rowList on every fillItemsFromCursor call, so positions in checkedItems are
     * only meaningful for the adapter that was current when they were recorded.
     */
    public DocRowAdapter transactionAdapter;
    /**
     * Maps list positions to checked flags for the multi-choice list; pickCurrencyFromList reads
     * only its first entry, and deleteSelectedItems walks all of them.
     */
    public SparseBooleanArray checkedItems;
    public ArrayAdapter<String> nameAdapter;
    /**
     * 0 means the document has not been saved yet; otherwise it is the p_id shared by the
     * document's rows in transactions. It decides the layout in onCreate, the where clauses in
     * clearTempPayments and saveBill, and whether a bill number is required in checkBalanceState.
     */
    public int billId = 0;
    /**
     * Set from the TR_TYPE extra and used as a 1-based index into the titles_bills array, so 1
     * selects the first title.
     */
    public int trType = 0;
    public int billRequestCode = 2;
    public int unusedCounter = 0;
    public int totalCounter = 0;
    public int countCounter = 0;
    /**
     * Document currency name read from the doc_curr_name column of the last row loaded;
     * fillCurrencyGroup and fillCurrencyAddGroup check the button whose text equals it, and treat
     * null as the empty string.
     */
    public String currencyName = null;
    /**
     * When non-null and equal to a currency name, fillCurrencyGroup checks that currency's button
     * during the build loop.
     */
    public String currencyTag = null;
    /**
     * fromName, itemName, dateText, fromAmount, toAmount and remarksText carry one row's values
     * into showItemDialog and setupNameFields. In edit mode the amount shown is fromAmount plus
     * toAmount, and fillCurrencyAddGroup compares itemName with currency names.
     */
    public String fromName = null;
    public String itemName = null;
    public String dateText = null;
    public String fromAmount = null;
    public String toAmount = null;
    public String remarksText = null;
    /**
     * no_ key of the scratch row being edited; updateRecord and updateMoveRecord use it as their
     * only where condition.
     */
    public String customerNo = "0";
    /**
     * File name, relative to DatabaseHelper.imageDir, of the edited row's attachment. The empty
     * string means there is none, and the edit paths call attachPath.equals, so it must be
     * non-null when a row is opened for editing.
     */
    public String attachPath = null;
    /**
     * 1 when the activity was started with the back_edit extra; saving or leaving then sets
     * Bill_edit.needsRefresh and finishes instead of opening the report screen.
     */
    public int backEdit = 0;
    public ListView itemsList = null;
    public Toolbar toolbar = null;
    public SwitchCompat cashSwitch = null;
    public TextView moveDateView = null;
    public TextView editDateView = null;
    public TextView trDateView = null;
    public AutoCompleteTextView trNameField = null;
    public TextView totalView = null;
    public TextView totalView2 = null;
    public TextView balanceView = null;
    public TextView countView = null;
    public TextView unusedView = null;
    public TextView partyLabelView = null;
    public TextView billTotalHeaderView = null;
    public ImageView addImageView = null;
    public ImageView addItemButton = null;
    public ImageView forwardAmountView = null;
    public ImageView currencyButtonView = null;
    public RadioGroup currencyGroup = null;
    public RadioGroup currencyGroupAdd = null;
    public ArrayList<HashMap<String, String>> currencyList = new ArrayList<>();
    public ArrayList<HashMap<String, String>> currencyUpdateList = new ArrayList<>();
    public ArrayList<HashMap<String, String>> transactionList = new ArrayList<>();
    public ArrayList<HashMap<String, String>> currencyListTwo = new ArrayList<>();
    public ImageView addPageView = null;
    public TextView itemStatusHeader = null;
    public EditText billNoField = null;
    public EditText billRemarksField = null;
    /**
     * Backing list handed to DocRowAdapter; fillItemsFromCursor clears it and refills it from the
     * cursor on every reload.
     */
    public List<BillItem> rowList = new ArrayList<>();
    public ImageButton addItemImageButton = null;
    public int pageCount = 0;
    public String[] monthNames = {
            "January", "February", "March",
            "April", "May", "June",
            "July", "August", "September",
            "October", "November", "December"
    };
    public String[] monthNamesTwo = {
            "January", "February", "March",
            "April", "May", "June",
            "July", "August", "September",
            "October", "November", "December"
    };
    public String titleText = "";
    public LinearLayout billHeader = null;
    public LinearLayout billFooter = null;
    public LinearLayout billItemHeader = null;
    /**
     * Next document number from getNextDocNo(0, -2), shown only as the bill-number hint for a new
     * document.
     */
    public int nextBillNo = 0;
    public boolean pending = false;
    public TextWatcher textWatcher = new TextWatcherMain(this);
    public int zeroCounter = 0;
    public String emptyOne = "";
    public String categoryName = "";
    public final Context context = this;
    /**
     * Set to 1 after a currency change and after deleting rows; nothing in this class reads it.
     */
    public int currencyChanged = 0;
    public int extraCounter = 0;
    public String emptyTwo = "";
    public EditText cusNoField = null;
    public EditText cusPhoneField = null;
    public TextView dateMoveView = null;
    public AutoCompleteTextView itemNameField = null;
    public EditText moveAmountField = null;
    public EditText moveAmountFieldTwo = null;
    public EditText moveAmountFieldThree = null;
    public AutoCompleteTextView customerNameField = null;
    public EditText extraFieldOne = null;
    public EditText extraFieldTwo = null;
    public EditText extraFieldThree = null;
    public TextView extraLabel = null;
    public AutoCompleteTextView extraNameField = null;
    public View.OnClickListener forwardListener = new ForwardAmountClickListener(this);
    public String fromNameText = null;
    public String toNameText = null;
    public AutoCompleteTextView toNameField = null;
    public ArrayList<String> nameList = new ArrayList<>();
    public TextView dateLabel = null;
    public AutoCompleteTextView fromNameField = null;
    public String emptyThree = "";
    public Button editButton = null;
    public Button addButtonOne = null;
    public Button addButtonTwo = null;
    public Button closeButton = null;
    public ImageView calcButton = null;
    public ImageView swapButton = null;
    public ImageView attachButton = null;
    public ImageView attachButtonTwo = null;
    public AutoCompleteTextView remarksFieldTwo = null;
    public AutoCompleteTextView remarksFieldOne = null;
    public RadioGroup radioGroup = null;
    public RadioButton cashRadio = null;
    public RadioButton postRadio = null;
    public LinearLayout layoutTwo = null;
    public LinearLayout layoutThree = null;
    public LinearLayout layoutFour = null;
    public LinearLayout layoutFourAlt = null;
    public LinearLayout layoutFive = null;
    public LinearLayout currencyLayout = null;
    public LinearLayout layoutThreeMove = null;
    public double amountDoubleOne = 0.0;
    public double amountDoubleTwo = 0.0;
    public int attachSize = 0;
    public int cashType = 1;
    public String emptyFour = "";
    public String zeroText = "0";
    /**
     * These three listeners back the date pickers that onCreateDialog builds: dateSetListener for
     * id 0, dateSetListenerTwo for id 4 and dateSetListenerThree for id 5.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new DateSetupListener(this);
    public DatePickerDialog.OnDateSetListener dateSetListenerTwo = new DateSetupListenerTwo(this);
    public DatePickerDialog.OnDateSetListener dateSetListenerThree = new DateSetListener4(this);
    /**
     * True while the item dialog is open for a new row. showAttachment then targets
     * attachButtonTwo, and saveNewItem reads that button's tag as the attachment.
     */
    public boolean isSelectMode = false;
    /**
     * Activity request codes used in this class: 1 for the contact picker, 2 for the calculator,
     * and cameraRequest and pickRequest for the camera and the gallery; onActivityResult
     * dispatches on them.
     */
    public int cameraRequest = 3;
    public int pickRequest = 4;
    public String currencyLogText = null;
    public String extraTextOne = null;
    public String extraTextTwo = null;
    /**
     * Destination handed to helper.sendFile when shareDocument runs in mode 3.
     */
    public String shareTarget = null;
    /**
     * Set to 1 for print and 2 for share by onOptionsItemSelected; handleShare branches on this
     * field, not on its own argument, and resets it to 0.
     */
    public int shareMode = 0;
    public boolean submitted = false;
    /**
     * Set to 1 when back is pressed with unsaved changes, just before the save prompt is shown.
     */
    public int backState = 0;
    /**
     * 1 while there are unsaved changes. onBackPressed asks for confirmation when it is set;
     * reloadItems modes 1 and 3 and a successful saveBill clear it.
     */
    public int dirty = 0;

    /**
     * The static getters and setters below let the listener classes change this activity's state
     * from outside. Each setter returns the value it stores, so it can be used inside an
     * expression.
     */
    public static int getBillId(Customer_Det_List_edit4 activity) {
        return activity.billId;
    }

    public static int setBillId(Customer_Det_List_edit4 activity, int value) {
        activity.billId = value;
        return value;
    }

    public static String setSelectedName(Customer_Det_List_edit4 activity, String value) {
        activity.selectedName = value;
        return value;
    }

    /**
     * This and the two checks below compare the URI authority with a fixed provider name; calling
     * equals on the literal makes a null authority return false.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean setConfirmedYes(Customer_Det_List_edit4 activity, boolean value) {
        activity.confirmedYes = value;
        return value;
    }

    public static int getYear(Customer_Det_List_edit4 activity) {
        return activity.pickYear;
    }

    public static int setYear(Customer_Det_List_edit4 activity, int value) {
        activity.pickYear = value;
        return value;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean setConfirmedNo2(Customer_Det_List_edit4 activity, boolean value) {
        activity.confirmedNo2 = value;
        return value;
    }

    public static int getMonth(Customer_Det_List_edit4 activity) {
        return activity.pickMonth;
    }

    public static int setMonth(Customer_Det_List_edit4 activity, int value) {
        activity.pickMonth = value;
        return value;
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static int getDay(Customer_Det_List_edit4 activity) {
        return activity.pickDay;
    }

    public static int setDay(Customer_Det_List_edit4 activity, int value) {
        activity.pickDay = value;
        return value;
    }

    public static TextView getTrDateView(Customer_Det_List_edit4 activity) {
        return activity.trDateView;
    }

    public static TextView getEditDateView(Customer_Det_List_edit4 activity) {
        return activity.editDateView;
    }

    public static TextView getMoveDateView(Customer_Det_List_edit4 activity) {
        return activity.moveDateView;
    }

    public static int getTrType(Customer_Det_List_edit4 activity) {
        return activity.trType;
    }

    public static void openCameraFor(Customer_Det_List_edit4 activity) {
        activity.openCamera();
    }

    public static void openFilePickerFor(Customer_Det_List_edit4 activity) {
        activity.openFilePicker();
    }

    public static TextView getBalanceView(Customer_Det_List_edit4 activity) {
        return activity.balanceView;
    }

    public static void toggleKeyboardFor(Customer_Det_List_edit4 activity) {
        activity.toggleKeyboard();
    }

    public static boolean isConfirmedYes(Customer_Det_List_edit4 activity) {
        return activity.confirmedYes;
    }

    public static boolean isConfirmedNo(Customer_Det_List_edit4 activity) {
        return activity.confirmedNo;
    }

    public static String getCusId(Customer_Det_List_edit4 activity) {
        return activity.cusId;
    }

    /**
     * Quotes and escapes a value for inlining into the SQL strings built below. A null argument
     * goes through String.valueOf first and becomes the quoted text null rather than SQL NULL.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Used by onCreateDialog to wrap the date pickers in the Holo light dialog theme on Samsung
     * devices running API 21 or 22; isSdkInRange checks both bounds inclusively.
     */
    public final boolean isSamsungApi21To22() {
        return Build.MANUFACTURER.equalsIgnoreCase("samsung") && isSdkInRange(21, 22);
    }

    /**
     * Moves focus to the from-name field and clears the remarks and the attachment tag, so the
     * next save sees no attachment. A failure is shown as a long toast and logged.
     */
    public void clearItemFields() {
        try {
            fromNameField.requestFocus();
            remarksFieldOne.setText(null);
            attachButton.setTag(null);
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), 1).show();
            Log.d("move_transaction", e.getMessage());
        }
    }

    /**
     * Only the right-hand drawable changes: index 0 of getCompoundDrawables keeps the existing
     * left icon. An unset preference reads as unlocked here, and each dropdown is dismissed after
     * its icon is redrawn.
     */
    public void updateNameLockIcons() {
        if (helper.getBoolPref("f_name_lock", false)) {
            fromNameField.setCompoundDrawablesWithIntrinsicBounds(fromNameField.getCompoundDrawables()[0], null,
                    ContextCompat.getDrawable(this, android.R.drawable.ic_lock_lock), null);
        } else {
            fromNameField.setCompoundDrawablesWithIntrinsicBounds(fromNameField.getCompoundDrawables()[0], null,
                    ContextCompat.getDrawable(this, android.R.drawable.ic_lock_idle_lock), null);
        }

        fromNameField.dismissDropDown();
        if (helper.getBoolPref("t_name_lock", false)) {
            toNameField.setCompoundDrawablesWithIntrinsicBounds(toNameField.getCompoundDrawables()[0], null,
                    ContextCompat.getDrawable(this, android.R.drawable.ic_lock_lock), null);
        } else {
            toNameField.setCompoundDrawablesWithIntrinsicBounds(toNameField.getCompoundDrawables()[0], null,
                    ContextCompat.getDrawable(this, android.R.drawable.ic_lock_idle_lock), null);
        }

        toNameField.dismissDropDown();
    }

    /**
     * Runs an ItemRemarkLoader in mode 2 on the shared TaskExecutor to fill the from, to and
     * remarks suggestions off the UI thread. Each call gets a fresh LookupState.
     */
    public void loadCustomerNames() {
        LookupState lookupState = new LookupState();
        ItemRemarkLoader loader = new ItemRemarkLoader(2, helper, fromNameField, toNameField, remarksFieldOne, this,
                layoutFour, editButton, lookupState);
        TaskExecutor.getInstance().execute(loader);
    }

    /**
     * Empties the scratch table. For a saved document it then copies that document's rows back
     * from transactions_v, renaming [in] to in_ and id to no_, so that afterwards the scratch
     * table mirrors what is stored; for billId 57 it copies the rows with p_id '57' and bill_id
     * -2.
     */
    public void clearTempPayments() {
        helper.execSql("delete from tr_p_temps");
        if (billId != 0) {
            helper.execSql("insert into tr_p_temps(p_id,p_amount,date_,p_date,p_remarks,p_ref_no ,cus_id,t_cus_id,out,in_,curr_id,p_curr_id,bill_id,remarks,no_,curr_price,p_curr_price,curr_mod,param1,param2) select  p_id,p_amount,date_,p_date,p_remarks,p_ref_no ,cus_id,t_cus_id,out,[in],curr_id,p_curr_id,bill_id,remarks,id,curr_price,p_curr_price,curr_mod,param1,param2 from transactions_v where p_id='"
                    + billId + "' and bill_id=-2 ");
        }
    }

    /**
     * billId must become 0 before clearTempPayments, otherwise the old document's rows would be
     * copied straight back into the scratch table. The list is then reloaded in mode 3 and the
     * totals are reset to "0".
     */
    public void resetForm() {
        billId = 0;
        clearTempPayments();
        if (backEdit == 1) {
            Bill_edit.needsRefresh = true;
        }

        billNoField.setText("");
        billRemarksField.setText("");
        reloadItems(3);
        nextBillNo = helper.getNextDocNo(0, -2);
        billNoField.setHint(getString(R.string.bill_no2) + nextBillNo);
        itemNameField.requestFocus();
        totalView.setText("0");
        totalView2.setText("0");
        balanceView.setText("0");
    }

    /**
     * The attachment tag decides the menu: a tagged attachButtonTwo offers the edit_image choices,
     * an untagged one the select_image choices. ImageChoiceListener2 receives the same array so it
     * can map the clicked position to its text.
     */
    public final void showImageOptionsTwo() {
        Resources resources;
        int arrayId;
        if (attachButtonTwo.getTag() != null) {
            resources = getResources();
            arrayId = R.array.edit_image;
        } else {
            resources = getResources();
            arrayId = R.array.select_image;
        }
        String[] stringArray = resources.getStringArray(arrayId);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(stringArray, new ImageChoiceListener2(this, stringArray));
        AlertDialog dialog = builder.create();
        ListView listView = dialog.getListView();
        listView.setDivider(new ColorDrawable(-7829368));
        listView.setDividerHeight(1);
        dialog.show();
    }

    /**
     * Wires the item dialog's from-name selection and the text watchers of both remarks fields; it
     * has to run after showItemDialog has bound those views.
     */
    public void setupAutoCompleteListeners() {
        fromNameField.setOnItemClickListener(new Customer4ItemClickListener(this));
        remarksFieldOne.addTextChangedListener(new RemarksTextWatcherFrom(this));
        remarksFieldTwo.addTextChangedListener(new RemarksTextWatcherTo(this));
    }

    /**
     * Uses the input_method system service to toggle the soft keyboard: it opens if hidden and
     * closes if shown.
     */
    public final void toggleKeyboard() {
        ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(2, 0);
    }

    /**
     * In modes 1 and 3 the two name texts are swapped along with their lock preferences; for
     * example, from locked and to unlocked becomes from unlocked and to locked. clearUnlockedNames
     * then empties whichever side is now unlocked. Mode 2 swaps only the texts, other modes swap
     * nothing, every path reloads suggestions, and any exception is swallowed.
     */
    public void swapNameLocks() {
        try {
            if (actionMode != 3 && actionMode != 1) {
                if (actionMode == 2) {
                    String name = fromNameField.getText().toString();
                    helper.getBoolPref("f_name_lock", true);
                    fromNameField.setText(toNameField.getText());
                    toNameField.setText(name);
                }
            } else {
                String name = fromNameField.getText().toString();
                boolean fromLocked = helper.getBoolPref("f_name_lock", true);
                fromNameField.setText(toNameField.getText());
                toNameField.setText(name);
                helper.putBoolPref("f_name_lock", helper.getBoolPref("t_name_lock", false));
                helper.putBoolPref("t_name_lock", fromLocked);
                updateNameLockIcons();
                clearUnlockedNames();
            }
            loadCustomerNames();
        } catch (Exception e) {
        }
    }

    /**
     * Each name field that is not locked is emptied and focused. When both names are locked the
     * amount is next, so it gets focus. If the to-name is locked and filled, the from-field's next
     * action jumps to the amount. The amount is emptied on every path.
     */
    public void clearUnlockedNames() {
        if (!helper.getBoolPref("f_name_lock", true)) {
            fromNameField.setText("");
            if (!fromNameField.hasFocus()) {
                fromNameField.requestFocus();
            }
        }

        if (!helper.getBoolPref("t_name_lock", false)) {
            toNameField.setText("");
            if (!toNameField.hasFocus() && helper.getBoolPref("f_name_lock", true)) {
                toNameField.requestFocus();
            }
        }

        if (helper.getBoolPref("f_name_lock", true) && helper.getBoolPref("t_name_lock", true)) {
            amountField.setText("");
            if (!amountField.hasFocus()) {
                amountField.selectAll();
                amountField.requestFocus();
            }
        }

        if (helper.getBoolPref("t_name_lock", false) && toNameField.getText() != null
                && toNameField.getText().toString().length() > 0) {
            fromNameField.setImeOptions(5);
            fromNameField.setNextFocusDownId(R.id.edit_tr_amount);
            fromNameField.setNextFocusForwardId(R.id.edit_tr_amount);
        }

        amountField.setText("");
    }

    /**
     * Acts only on the first entry of checkedItems, and only if that entry is checked. When the
     * row has currencies to update, the update dialog is shown and Looper.loop blocks until it
     * ends (a RuntimeException that ends it is swallowed); the list is then reloaded and the
     * document marked dirty. With no currencies, a timed local_curr message is shown instead.
     */
    public void pickCurrencyFromList() {
        if (checkedItems.valueAt(0)) {
            BillItem item = transactionAdapter.getItem(checkedItems.keyAt(0));
            transactionList = helper.getTransactionCurrencies("-2", item.getNo());
            if (transactionList != null && transactionList.size() != 0) {
                DetailHandler handler = new DetailHandler(this);
                helper.showCurrencyUpdateDialog("-2", this, transactionList, handler, item.getNo());
                try {
                    Looper.loop();
                } catch (RuntimeException e) {
                }
                reloadItems(2);
                dirty = 1;
            } else {
                helper.showTimedMessage(this, getString(R.string.local_curr), 1000);
            }
        }
    }

    /**
     * Asks for a missing exchange rate first. It then resets the prices, sets the document date
     * and currency on the scratch rows, and sets date_ too unless separate row dates are enabled.
     * For a saved document only rows with its p_id change, and curr_id is replaced only on move
     * rows (t_cus_id set), so single-party rows keep their own currency. For a new document the
     * update has no where clause and reaches every scratch row.
     */
    public void updateCurrencyInTemps() {
        updateCurrencyRates();
        StringBuilder builder;
        if (billId != 0) {
            builder = new StringBuilder();
            builder.append("update tr_p_temps set curr_price=0,p_date=").append(sqlLiteral(trDateView.getText().toString()))
                    .append(!helper.getBoolPref("prefOthers_trans_diff_dates", false)
                            ? ",date_=" + sqlLiteral(trDateView.getText().toString()) : "")
                    .append(",p_curr_id=")
                    .append(currencyGroup.getTag() == null ? "0"
                            : "(select id from currency where name=" + sqlLiteral(currencyGroup.getTag().toString()) + "),p_curr_price=0")
                    .append(",curr_id=(case when t_cus_id is  null then curr_id  else ")
                    .append(currencyGroup.getTag() != null
                            ? "(select id from currency where name=" + sqlLiteral(currencyGroup.getTag().toString()) + ")" : "0")
                    .append(" end ),curr_mod=0   where p_id=").append(billId);
        } else {
            builder = new StringBuilder();
            builder.append("update tr_p_temps set curr_price=0,p_date=").append(sqlLiteral(trDateView.getText().toString()))
                    .append(!helper.getBoolPref("prefOthers_trans_diff_dates", false)
                            ? ",date_=" + sqlLiteral(trDateView.getText().toString()) : "")
                    .append(",p_curr_id=")
                    .append(currencyGroup.getTag() != null
                            ? "(select id from currency where name=" + sqlLiteral(currencyGroup.getTag().toString()) + "),p_curr_price=0" : "0");
        }
        helper.execSql(builder.toString());
        reloadItems(4);
        FragmentStatePagerSupport_Main.needsRefresh = true;
    }

    /**
     * Copies the absolute balance into the amount field, converted from the document currency to
     * the row currency at the row date; the dd-MM-yyyy text is cut into yyyy-MM-dd for the price
     * lookups. For example, a balance of -1,200 with prices 1 and 0.5 gives 2400 and the debit
     * hint. A balance of 0 or -0 leaves everything unchanged, and parse or price errors are only
     * printed.
     */
    public void fillForwardAmount() {
        try {
            if (!balanceView.getText().toString().equals("0") && !balanceView.getText().toString().equals("-0")) {
                amountField.setText(helper.formatAmount(String.valueOf(Double.parseDouble(balanceView.getText()
                        .toString().replaceAll("-", "").replaceAll(",", ""))
                        * helper.getCurrencyPrice(currencyGroup.getTag().toString(),
                        editDateView.getText().toString().substring(6, 10) + "-"
                                + editDateView.getText().toString().substring(3, 5) + "-"
                                + editDateView.getText().toString().substring(0, 2))
                        / helper.getCurrencyPrice(currencyGroupAdd.getTag().toString(),
                        editDateView.getText().toString().substring(6, 10) + "-"
                                + editDateView.getText().toString().substring(3, 5) + "-"
                                + editDateView.getText().toString().substring(0, 2)))));
                if (balanceView.getText().toString().contains("-")) {
                    remarksFieldTwo.setHint(helper.getDebitHint());
                } else {
                    remarksFieldTwo.setHint(helper.getCreditHint());
                }
                dirty = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupExtras() {
    }

    // Resolves a file system path for a picked document or content URI.
    public String getFilePathFromUri(Context context, Uri uri) {
        // Document URIs exist from API 19. External-storage IDs split on the colon, so
        // primary:DCIM/a.jpg becomes the external storage directory plus /DCIM/a.jpg; other
        // volumes fall through to the toast. Download IDs are numeric and are appended to the
        // public downloads URI. Media IDs such as image:42 select the image, video or audio
        // collection and query _id 42.
        try {
            if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
                if (isExternalStorageDocument(uri)) {
                    String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                    if ("primary".equalsIgnoreCase(parts[0])) {
                        return Environment.getExternalStorageDirectory() + "/" + parts[1];
                    }
                } else {
                    if (isDownloadsDocument(uri)) {
                        String documentId = DocumentsContract.getDocumentId(uri);
                        return getDataColumn(context,
                                ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                        Long.valueOf(documentId).longValue()), null, null);
                    }
                    if (isMediaDocument(uri)) {
                        String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                        String type = parts[0];
                        return getDataColumn(context,
                                "image".equals(type) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                        : "video".equals(type) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                        : "audio".equals(type) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null,
                                "_id=?", new String[]{parts[1]});
                    }
                }
            } else {
                // Outside the document provider, a content URI is resolved through its _data
                // column and a file URI yields its path directly; any other scheme falls through
                // to the toast and null.
                if ("content".equalsIgnoreCase(uri.getScheme())) {
                    return getDataColumn(context, uri, null, null);
                }
                if ("file".equalsIgnoreCase(uri.getScheme())) {
                    return uri.getPath();
                }
            }
            Toast.makeText(this, "File Not Identified", 1).show();
            return null;
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), 1).show();
            return null;
        }
    }

    /**
     * Reads only the _data column of the first matching row. A null cursor or an empty result
     * gives null, a query error is toasted and gives null, and the finally block closes the cursor
     * on every path.
     */
    public String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), 1).show();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * checkBalanceState gates the save, and an unsaved document with no staged rows opens the
     * add-row flow instead. A new document gets a fresh payment id and document number, an empty
     * bill-number field falls back to that number, and the stamped scratch rows are inserted into
     * transactions. A saved document has its stored rows deleted and reinserted from the scratch
     * table. A duplicate bill number, or a helper result of 0, stops before anything is reloaded.
     * The saveType and billType arguments are not read.
     */
    public void saveBill(int saveType, int billType) {
        try {
            if (!checkBalanceState()) {
                return;
            }

            // Both sides of the single & are evaluated, so getTempCursor runs even for a saved
            // document; the add-row shortcut applies only when the scratch table is empty and
            // billId is 0.
            if (helper.getTempCursor().getCount() == 0 & billId == 0) {
                addItemButton.performClick();
                return;
            }

            String sql3 = "";
            String sql1;
            String sql2;
            if (billId == 0) {
                int paymentId = helper.getNextPaymentId();
                int docNo = helper.getNextDocNo(0, -2);
                billNoField.setHint(getString(R.string.bill_no2) + docNo);
                // countDocNo receives the current billId (0 here), so any existing document with
                // the same reference number blocks the save and marks the field with doc_no_error.
                if (billNoField.getText().toString().length() > 0
                        && helper.countDocNo(billNoField.getText().toString(), billId) > 0) {
                    billNoField.setError(getString(R.string.doc_no_error));
                    return;
                }

                // Stamps every scratch row that already carries the new payment id with the
                // document amount (the total with commas removed), its remarks, reference number
                // and date, and bill_id -2; the insert that follows then copies the whole scratch
                // table into transactions.
                sql1 = new StringBuilder().append("update tr_p_temps set p_id='").append(paymentId)
                        .append("',p_amount=").append(sqlLiteral(totalView.getText().toString().replaceAll(",", "")))
                        .append(",p_remarks=").append(sqlLiteral(billRemarksField.getText().toString())).append(",p_ref_no=")
                        .append(sqlLiteral(billNoField.getText() != null && billNoField.getText().toString().length() == 0
                                ? String.valueOf(docNo) : billNoField.getText().toString()))
                        .append(",p_date=").append(sqlLiteral(trDateView.getText().toString()))
                        .append(!helper.getBoolPref("prefOthers_trans_diff_dates", false)
                                ? ",date_=" + sqlLiteral(trDateView.getText().toString()) : "")
                        .append(",bill_id=-2 where p_id=").append(paymentId).toString();
                sql2 = "insert into transactions(p_id,p_amount,p_remarks,p_ref_no,cus_id,t_cus_id,out,[in],curr_id,p_curr_id,bill_id,remarks,date_,p_date,curr_price,p_curr_price,curr_mod,param1,param2)select p_id,p_amount,p_remarks,p_ref_no,cus_id,t_cus_id,out,in_,curr_id,p_curr_id,bill_id,remarks,date_,p_date,curr_price,p_curr_price,curr_mod,param1,param2  from tr_p_temps ";
                if (helper.runSqlPair(sql1, sql2) == 0) {
                    return;
                }

                // From here on the document counts as saved: clearTempPayments reloads its rows
                // from transactions_v into the scratch table under the new id.
                billId = paymentId;
                clearTempPayments();
            } else {
                billNoField.setHint(getString(R.string.bill_no2) + billId);
                if (billNoField.getText().toString().length() > 0
                        && helper.countDocNo(billNoField.getText().toString(), billId) > 0) {
                    billNoField.setError(getString(R.string.doc_no_error));
                    return;
                }

                // For a saved document the reference number is taken as typed, even when empty;
                // the fallback to the document number is used only for new documents.
                StringBuilder builder = new StringBuilder().append("update tr_p_temps set p_amount=")
                        .append(sqlLiteral(totalView.getText().toString().replaceAll(",", ""))).append(",p_remarks=")
                        .append(sqlLiteral(billRemarksField.getText().toString())).append(",p_ref_no=")
                        .append(sqlLiteral(billNoField.getText().toString())).append(",p_date=")
                        .append(sqlLiteral(trDateView.getText().toString()));
                if (!helper.getBoolPref("prefOthers_trans_diff_dates", false)) {
                    sql3 = ",date_=" + sqlLiteral(trDateView.getText().toString());
                }
                sql1 = builder.append(sql3).append(",bill_id=-2 where p_id=").append(billId).toString();
                // The stored rows are deleted and then reinserted from the scratch rows of the
                // same p_id, so edits and deletions made in the scratch table replace the saved
                // version in one step of runSqlTriple.
                sql2 = "delete from transactions where p_id=" + billId + " and p_id<>0 and bill_id=-2";
                sql3 = "insert into transactions(p_id,p_amount,p_remarks,p_ref_no,cus_id,t_cus_id,out,[in],curr_id,p_curr_id,bill_id,remarks,date_,p_date,curr_price,p_curr_price,curr_mod,param1,param2)select p_id,p_amount,p_remarks,p_ref_no,cus_id,t_cus_id,out,in_,curr_id,p_curr_id,bill_id,remarks,date_,p_date,curr_price,p_curr_price,curr_mod,param1,param2  from tr_p_temps where p_id= "
                        + billId;
                if (helper.runSqlTriple(sql1, sql2, sql3) == 0) {
                    return;
                }
            }

            Log.d("sql1=", sql1);
            Log.d("sql2=", sql2);
            Log.d("sql3=", sql3);
            // After a successful save the name suggestions are rebuilt, the scratch table is
            // refreshed from storage and the list is reloaded in mode 1. If the reloaded balance
            // is not zero, the document is marked dirty again and the balance check decides
            // whether to leave.
            setupItemNameField();
            dirty = 0;
            clearTempPayments();
            reloadItems(1);
            if (!balanceView.getText().toString().equals("0") && !balanceView.getText().toString().equals("-0")) {
                dirty = 1;
                if (!checkBalanceState()) {
                    return;
                }
            }

            if (backEdit == 1) {
                Bill_edit.needsRefresh = true;
                finish();
            } else {
                returnToReport();
            }
        } catch (Exception e) {
            Log.d("bill_save_error", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * The image is copied into DatabaseHelper.imageDir under the current time in milliseconds plus
     * .jpg, and that file name becomes the attachment tag through showAttachment. From API 24 it
     * is copied from DatabaseHelper.cameraImagePath; before that, the path of cameraUri is
     * resolved. Errors are shown as a toast.
     */
    public final void handleCameraResult(Intent intent) {
        try {
            File dir = new File(DatabaseHelper.imageDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File target = new File(DatabaseHelper.imageDir, System.currentTimeMillis() + ".jpg");
            target.createNewFile();
            copyFile(Build.VERSION.SDK_INT >= 24 ? new File(DatabaseHelper.cameraImagePath)
                    : new File(getFilePathFromUri(this, cameraUri)), target);
            showAttachment(target.getName());
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), 1).show();
        }
    }

    /**
     * Each cursor row becomes one BillItem. Both totals are converted to the document currency as
     * amount × curr_price / p_curr_price, so a credit of 100 at prices 3 and 1.5 adds 200. The
     * balance is debit minus credit. An empty cursor leaves every total at 0. The cursor is closed
     * here, so callers must not reuse it.
     */
    public void fillItemsFromCursor(Cursor cursor) {
        Log.d("Cursor_cnt=", String.valueOf(cursor.getCount()));
        rowList.clear();
        cursor.moveToFirst();
        double credit = 0.0;
        double debit = 0.0;
        double balance = 0.0;

        while (!cursor.isAfterLast()) {
            rowList.add(new BillItem(cursor.getString(cursor.getColumnIndex("_id")),
                    cursor.getString(cursor.getColumnIndex("cus_name")),
                    cursor.getString(cursor.getColumnIndex("param1")),
                    cursor.getString(cursor.getColumnIndex("tr_remarks")),
                    helper.formatAmount(cursor.getString(cursor.getColumnIndex("debit"))),
                    helper.formatAmount(String.valueOf(cursor.getDouble(cursor.getColumnIndex("credit")))),
                    cursor.getString(cursor.getColumnIndex("no_")),
                    cursor.getString(cursor.getColumnIndex("tr_curr_name")),
                    cursor.getString(cursor.getColumnIndex("date_"))));
            credit += cursor.getDouble(cursor.getColumnIndex("credit"))
                    * cursor.getDouble(cursor.getColumnIndex("curr_price"))
                    / cursor.getDouble(cursor.getColumnIndex("p_curr_price"));
            debit += cursor.getDouble(cursor.getColumnIndex("debit"))
                    * cursor.getDouble(cursor.getColumnIndex("curr_price"))
                    / cursor.getDouble(cursor.getColumnIndex("p_curr_price"));
            balance = debit - credit;
            currencyName = cursor.getString(cursor.getColumnIndex("doc_curr_name"));
            // For a saved document the header fields are rewritten from every row, so the values
            // of the last row are what stays on screen.
            if (billId != 0) {
                currencyName = cursor.getString(cursor.getColumnIndex("doc_curr_name"));
                trDateView.setText(cursor.getString(cursor.getColumnIndex("p_date")));
                billNoField.setText(cursor.getString(cursor.getColumnIndex("bill_no")));
                billNoField.setHint(getString(R.string.bill_no2) + cursor.getString(cursor.getColumnIndex("bill_no")));
                billRemarksField.setText(cursor.getString(cursor.getColumnIndex("p_remarks")));
            }

            cursor.moveToNext();
        }

        cursor.close();
        totalView.setText(helper.formatAmount("" + credit));
        totalView2.setText(helper.formatAmount("" + debit));
        balanceView.setText(helper.formatAmount("" + balance));
        // A new adapter is built on every reload, and its selectedIds are cleared so that no row
        // is shown as selected after the refresh.
        transactionAdapter = new DocRowAdapter(this, R.layout.doc_item_det_row3, rowList);
        transactionAdapter.selectedIds.clear();
        transactionAdapter.notifyDataSetChanged();
        itemsList.setAdapter(transactionAdapter);
    }

    /**
     * Opens the group dialog for the name typed in the customer field; the empty group argument
     * makes showNameGroupDialog fall back to the default item group.
     */
    public void showCustomerAddDialog(Handler handler) {
        showNameGroupDialog("", customerNameField.getText().toString(), "", handler);
    }

    /**
     * The id "0" marks a new customer for showCustomerEditDialog. The name is trimmed, the group
     * is the default customer group, and the third argument is not read.
     */
    public void addCustomerFromName(Handler handler, String name, int unused) {
        showCustomerEditDialog("0", name.trim(), "", helper.getDefaultCustomerGroup("0"), "", "", handler);
    }

    /**
     * true selects the menu for attachButtonTwo (the new-row attachment); false selects the one
     * for attachButton.
     */
    public void onAttachClick(View view, boolean second) {
        if (second) {
            showImageOptionsTwo();
        } else {
            showImageOptions();
        }
    }

    /**
     * The target field is emptied before the list is shown. The CustomerDetItemClickListener
     * receives the field, the dialog and the field that should take focus next, and the title is
     * the field's hint.
     */
    public void showNamePickDialog(ArrayAdapter<String> adapter, AutoCompleteTextView field, EditText nextField) {
        Dialog dialog = new Dialog(this);
        LinearLayout layout = new LinearLayout(this);
        field.setText("");
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CustomerDetItemClickListener(this, field, dialog, nextField));
        layout.setFocusable(true);
        listView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        layout.addView(listView, -1, -1);
        dialog.setContentView(layout);
        dialog.setTitle(field.getHint().toString());
        dialog.show();
    }

    /**
     * A null tag is the signal every save method reads as "no attachment", so this also decides
     * which insert or update statement runs next. The image returns to the camera icon at the
     * attach_w_h dimension.
     */
    public final void resetAttachView(ImageView view) {
        attachSize = (int) getResources().getDimension(R.dimen.attach_w_h);
        view.setTag(null);
        view.setImageResource(R.drawable.camera);
        view.getLayoutParams().width = attachSize;
        view.getLayoutParams().height = attachSize;
    }

    /**
     * A missing source returns without creating anything. Otherwise the whole file is copied with
     * one transferFrom over the file channels, and both channels are closed afterwards.
     */
    public final void copyFile(File source, File target) throws IOException {
        if (!source.exists()) {
            return;
        }
        FileChannel sourceChannel = new FileInputStream(source).getChannel();
        FileChannel targetChannel = new FileOutputStream(target).getChannel();
        if (targetChannel != null && sourceChannel != null) {
            targetChannel.transferFrom(sourceChannel, 0L, sourceChannel.size());
        }
        if (sourceChannel != null) {
            sourceChannel.close();
        }
        if (targetChannel != null) {
            targetChannel.close();
        }
    }

    /**
     * Decodes the file from imageDir sampled to about 300 by 300 pixels. isSelectMode picks
     * attachButtonTwo for a new row and attachButton otherwise. The file name goes into the tag,
     * which the save methods write into param1; a failure leaves the button unchanged.
     */
    public void showAttachment(String fileName) {
        try {
            Bitmap bitmap = DatabaseHelper.decodeSampledBitmap(DatabaseHelper.imageDir + fileName, 300, 300);
            ImageView target;
            if (!isSelectMode) {
                attachButton.getLayoutParams().width = (int) getResources().getDimension(R.dimen.attach_width2);
                attachButton.getLayoutParams().height = (int) getResources().getDimension(R.dimen.attach_height2);
                attachButton.setImageBitmap(bitmap);
                target = attachButton;
            } else {
                attachButtonTwo.getLayoutParams().width = (int) getResources().getDimension(R.dimen.attach_width2);
                attachButtonTwo.getLayoutParams().height = (int) getResources().getDimension(R.dimen.attach_height2);
                attachButtonTwo.setImageBitmap(bitmap);
                target = attachButtonTwo;
            }
            target.setTag(fileName);
        } catch (Exception e) {
        }
    }

    /**
     * The name is shown but cannot be edited. The OK listener is attached after show(), which
     * replaces the button's default dismiss, so CustomerDialogOkListener decides when the dialog
     * closes.
     */
    public void showNameGroupDialog(String id, String name, String group, Handler handler) {
        try {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_item2, null);
            builder.setView(view);
            EditText nameField = (EditText) view.findViewById(R.id.cus_name);
            ImageView classButton = (ImageView) view.findViewById(R.id.img_class);
            AutoCompleteTextView groupField = (AutoCompleteTextView) view.findViewById(R.id.cus_group);
            nameField.setText(name);
            groupField.setText(group.equals("") ? helper.getDefaultItemGroup("0") : group);
            nameField.setEnabled(false);
            ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                    helper.getItemGroups());
            groupField.setThreshold(1);
            groupField.setAdapter(adapter);
            groupField.setOnItemClickListener(new CustomerItemClickListener4(this, groupField));
            groupField.setOnTouchListener(new DropDownTouchListener9(this, groupField));
            classButton.setOnClickListener(new CustomerIconClickListener(this, adapter, groupField));
            builder.setPositiveButton(getString(R.string.resourceID_OK), new CustomerNoOpClickListener(this));
            builder.setNegativeButton(getString(R.string.resourceID_Cancel), new CustomerFourDialogListener(this));
            android.app.AlertDialog dialog = builder.create();
            dialog.getWindow().setSoftInputMode(16);
            dialog.show();
            dialog.getButton(-1).setOnClickListener(
                    new CustomerDialogOkListener(this, groupField, dialog, id, nameField, handler));
        } catch (Exception e) {
        }
    }

    /**
     * phoneField is pointed at this dialog's phone input so that a contact picked with request
     * code 1 lands there. A new customer (id "0") gets focus on the account type if it is empty
     * and on the name otherwise; an existing one gets focus on the phone. As in
     * showNameGroupDialog, the OK listener added after show() takes over the button.
     */
    public void showCustomerEditDialog(String id, String name, String phone, String group, String address,
                                       String accountType, Handler handler) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_customer4, null);
            builder.setView(view);
            EditText nameField = (EditText) view.findViewById(R.id.cus_name);
            EditText phoneInput = (EditText) view.findViewById(R.id.cus_phone);
            EditText addressField = (EditText) view.findViewById(R.id.cus_addess);
            ImageView callButton = (ImageView) view.findViewById(R.id.img_call);
            ImageView classButton = (ImageView) view.findViewById(R.id.img_class);
            ImageView typeButton = (ImageView) view.findViewById(R.id.img_cus_type);
            AutoCompleteTextView groupField = (AutoCompleteTextView) view.findViewById(R.id.cus_group);
            AutoCompleteTextView typeField = (AutoCompleteTextView) view.findViewById(R.id.account_type);
            helper.setupDropDownField(this, typeField);
            helper.setupDropDownField(this, groupField);
            nameField.setText(name);
            phoneInput.setText(phone);
            groupField.setText(group);
            typeField.setText(accountType);
            addressField.setText(address);
            ArrayAdapter groupAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                    helper.getCustomerGroups());
            groupField.setThreshold(1);
            groupField.setAdapter(groupAdapter);
            groupField.setOnItemClickListener(new CustomerGroupItemClickListener(this, groupField, addressField));
            ArrayAdapter typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                    helper.getAccountTypes());
            typeField.setThreshold(1);
            typeField.setAdapter(typeAdapter);
            typeField.setOnItemClickListener(new AccountTypeItemClickListener(this, typeField, phoneInput));
            phoneField = phoneInput;
            if (id.equals("0")) {
                if (typeField.getText().toString().length() == 0) {
                    typeField.requestFocus();
                } else {
                    nameField.requestFocus();
                }
            } else {
                phoneInput.requestFocus();
            }

            callButton.setOnClickListener(new PhonePickClickListener2(this));
            classButton.setOnClickListener(new AddItemClickListener(this, groupAdapter, groupField, addressField));
            typeButton.setOnClickListener(new AccountTypePickListener(this, typeAdapter, typeField, phoneInput));
            builder.setPositiveButton(getString(R.string.resourceID_OK), new CustomerDetailNoOpClickListener(this));
            builder.setNegativeButton(getString(R.string.resourceID_Cancel), new Customer4DialogListener(this));
            AlertDialog dialog = builder.create();
            dialog.getWindow().setSoftInputMode(16);
            dialog.show();
            dialog.getButton(-1).setOnClickListener(new SaveCustomerListener(this, nameField, groupField, typeField,
                    id, dialog, phoneInput, addressField, handler));
        } catch (Exception e) {
            Log.d("edit_cus_error=", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Inflates a new row dialog and rebinds the shared view fields to it, so later calls to the
     * validate and save methods act on the dialog opened most recently. isNew shows the add layout
     * with the left and right add buttons; otherwise the edit layout is loaded with the row's
     * values and the button reads btn_save.
     */
    public void showItemDialog(boolean isNew) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.content_doc_item_add_view2, null);
            builder.setView(view);
            fromNameField = (AutoCompleteTextView) view.findViewById(R.id.cus_name_det);
            amountField = (EditText) view.findViewById(R.id.edit_tr_amount);
            amountFieldCopy = amountField;
            amountField.setFilters(new InputFilter[]{new AmountInputFilter(DatabaseHelper.amountDigits)});
            amountField.addTextChangedListener(new ThousandsSeparatorWatcher(amountField));
            moveDateView = (TextView) view.findViewById(R.id.edit_tr_date);
            editDateView = (TextView) view.findViewById(R.id.edit_tr_date4);
            editButton = (Button) view.findViewById(R.id.btn_cus_det_edit);
            addButtonOne = (Button) view.findViewById(R.id.btn_cus_det_add1);
            addButtonTwo = (Button) view.findViewById(R.id.btn_cus_det_add2);
            helper.styleAddButtons(addButtonOne, addButtonTwo);
            calcButton = (ImageView) view.findViewById(R.id.btn_calc);
            attachButton = (ImageView) view.findViewById(R.id.btn_attach);
            attachButtonTwo = (ImageView) view.findViewById(R.id.btn_attach4);
            radioGroup = (RadioGroup) view.findViewById(R.id.radiogroup1);
            cashRadio = (RadioButton) view.findViewById(R.id.radiobutton1);
            postRadio = (RadioButton) view.findViewById(R.id.radiobutton2);
            helper.styleRadioButtons(cashRadio, postRadio);
            radioGroup.check(R.id.radiobutton2);
            remarksFieldOne = (AutoCompleteTextView) view.findViewById(R.id.edit_tr_remarks);
            remarksFieldTwo = (AutoCompleteTextView) view.findViewById(R.id.edit_tr_remarks4);
            layoutTwo = (LinearLayout) view.findViewById(R.id.edit_cus_interface2);
            layoutThree = (LinearLayout) view.findViewById(R.id.edit_cus_interface3);
            layoutFourAlt = (LinearLayout) view.findViewById(R.id.edit_cus_interface4_);
            layoutFour = (LinearLayout) view.findViewById(R.id.edit_cus_interface4);
            layoutFive = (LinearLayout) view.findViewById(R.id.edit_cus_interface5);
            currencyLayout = (LinearLayout) view.findViewById(R.id.edit_cus_interface_curr);
            currencyGroupAdd = (RadioGroup) view.findViewById(R.id.radiogroup_curr_add);
            // With separate row dates enabled, the date view used by this mode is shown
            // (editDateView for a new row, moveDateView for an edit); with the setting off it is
            // hidden, and the save methods then copy the document date into it.
            if (helper.getBoolPref("prefOthers_trans_diff_dates", false)) {
                if (isNew) {
                    editDateView.setVisibility(View.VISIBLE);
                } else {
                    moveDateView.setVisibility(View.VISIBLE);
                }
            } else if (isNew) {
                editDateView.setVisibility(View.GONE);
            } else {
                moveDateView.setVisibility(View.GONE);
            }

            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            moveDateView.setText(format.format(calendar.getTime()));
            editDateView.setText(format.format(calendar.getTime()));
            setupDateMode(isNew);
            moveDateView.setOnClickListener(new CustomerShowDialogClickListener(this));
            editDateView.setOnClickListener(new CustomerList4ClickListener(this));
            // The edit amount is the sum of both sides: fromAmount "1,500" and toAmount "0" show
            // 1500. A zero fromAmount checks the cash radio and a zero toAmount checks the post
            // radio. An empty attachPath resets the attachment button.
            if (!isNew) {
                fromNameField.setText(fromName);
                amountField.setText(helper.formatAmount(String.valueOf(Double.parseDouble(fromAmount.replaceAll(",", ""))
                        + Double.parseDouble(toAmount.replaceAll(",", "")))));
                helper.setFieldText(remarksFieldOne, remarksText);
                if (moveDateView != null) {
                    moveDateView.setText(dateText);
                }

                editButton.setText(getString(R.string.btn_save));
                fromNameField.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this,
                        android.R.drawable.ic_notification_clear_all), null, fromNameField.getCompoundDrawables()[2], null);
                amountField.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this,
                        android.R.drawable.ic_notification_clear_all), null, amountField.getCompoundDrawables()[2], null);

                if (fromAmount.equals("0")) {
                    cashRadio.setChecked(true);
                } else if (toAmount.equals("0")) {
                    postRadio.setChecked(true);
                }

                if (!attachPath.equals("")) {
                    Log.d("tr_attach_l=", attachPath);
                    showAttachment(attachPath);
                } else {
                    resetAttachView(attachButton);
                }
            }

            builder.setCancelable(true);
            AlertDialog dialog = builder.create();
            dialog.getWindow().setSoftInputMode(16);
            nameAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, helper.getCustomerNames());
            fromNameField.setThreshold(1);
            fromNameField.setAdapter(nameAdapter);
            // Runs on every path, after the adapter is attached, so fromName must be non-null;
            // add_item sets it to "" when no name was typed.
            fromNameField.setText(fromName);
            loadNameSuggestions();
            if (!isNew) {
                amountField.requestFocus();
            } else if (fromName.length() <= 0) {
                fromNameField.requestFocus();
            } else {
                amountField.requestFocus();
            }

            helper.setupInputField(this, fromNameField);
            helper.setupInputField(this, amountField);
            setupAutoCompleteListeners();
            addButtonOne.setOnClickListener(new Doc4AddButtonListener(this, dialog));
            addButtonTwo.setOnClickListener(new CustomerDetList4ConfirmListener(this, dialog));
            editButton.setOnClickListener(new EditButtonListener(this, dialog));
            calcButton.setOnClickListener(new CalcPickClickListener4(this));
            attachButton.setOnClickListener(new CustomerDetListEdit4ClickListener(this, isNew));
            dialog.show();
        } catch (Exception e) {
            Log.d("edit_item_error=", ":" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * The button id sets the direction stored in in_: -1 for the first add button and 1 for the
     * second. Any other id leaves it at 0 and returns false without inserting. validateNameFields
     * may block on an add-customer prompt before the field checks run.
     */
    public boolean saveNewItem(int buttonId) {
        boolean saved = false;
        int direction;
        if (buttonId == R.id.btn_cus_det_add1) {
            direction = -1;
        } else if (buttonId == R.id.btn_cus_det_add2) {
            direction = 1;
        } else {
            direction = 0;
        }

        validateNameFields();
        if (validateAddFields()) {
            try {
                Log.d("btn_cus_add:", "START");
                if (direction != 0) {
                    int paymentId;
                    // A new document reserves the next payment id for each row; a saved document
                    // reuses billId, so new rows join the rows already staged for it.
                    if (billId == 0) {
                        paymentId = helper.getNextPaymentId();
                    } else {
                        paymentId = billId;
                    }

                    int docNo = helper.getNextDocNo(0, -2);
                    // With separate row dates disabled, the row date is forced to the document
                    // date before it is written.
                    if (!helper.getBoolPref("prefOthers_trans_diff_dates", false)) {
                        editDateView.setText(trDateView.getText().toString());
                    }

                    String sql;
                    // A null tag on attachButtonTwo means no attachment. That selects the statement
                    // without param1; otherwise the tag's file name is stored in param1.
                    if (attachButtonTwo.getTag() == null) {
                        // The amount has its commas and minus signs removed and is written
                        // unquoted into out. curr_id comes from the row currency group and
                        // p_curr_id from the document currency group, and an empty bill-number
                        // field falls back to the next document number.
                        sql = new StringBuilder()
                                .append("insert into tr_p_temps (cus_id,out,in_,date_,p_date,remarks,now_,param2,curr_id,p_curr_id,p_id,p_remarks,p_ref_no,bill_id) values((select b.id from customers as b where b.name=")
                                .append(sqlLiteral(fromNameField.getText().toString())).append("),")
                                .append(amountField.getText().toString().replaceAll(",", "").replaceAll("-", "")).append(",")
                                .append(direction).append(",").append(sqlLiteral(editDateView.getText().toString())).append(",")
                                .append(sqlLiteral(trDateView.getText().toString())).append(",").append(sqlLiteral(remarksFieldTwo.getText().toString()))
                                .append(",strftime('%Y-%m-%d','now'),'").append(helper.getUserTag()).append("',")
                                .append(currencyGroupAdd.getTag() == null ? "0"
                                        : "(select id from currency where name=" + sqlLiteral(currencyGroupAdd.getTag().toString()) + "),")
                                .append(currencyGroup.getTag() == null ? "0"
                                        : "(select id from currency where name=" + sqlLiteral(currencyGroup.getTag().toString()) + ")")
                                .append(",").append(paymentId).append(",").append(sqlLiteral(billRemarksField.getText().toString()))
                                .append(",")
                                .append(sqlLiteral(billNoField.getText() != null && billNoField.getText().toString().length() == 0
                                        ? String.valueOf(docNo) : billNoField.getText().toString()))
                                .append(" ,-2)").toString();
                    } else {
                        sql = new StringBuilder()
                                .append("insert into tr_p_temps (cus_id,out,in_,date_,p_date,remarks,now_,param1,param2,curr_id,p_curr_id,p_id,p_remarks,p_ref_no,bill_id) values((select b.id from customers as b where b.name=")
                                .append(sqlLiteral(fromNameField.getText().toString())).append("),")
                                .append(amountField.getText().toString().replaceAll(",", "").replaceAll("-", "")).append(",")
                                .append(direction).append(",").append(sqlLiteral(editDateView.getText().toString())).append(",")
                                .append(sqlLiteral(trDateView.getText().toString())).append(",").append(sqlLiteral(remarksFieldTwo.getText().toString()))
                                .append(",strftime('%Y-%m-%d','now'),").append(sqlLiteral(attachButtonTwo.getTag().toString()))
                                .append(",'").append(helper.getUserTag()).append("',")
                                .append(currencyGroupAdd.getTag() == null ? "0"
                                        : "(select id from currency where name=" + sqlLiteral(currencyGroupAdd.getTag().toString()) + "),")
                                .append(currencyGroup.getTag() == null ? "0"
                                        : "(select id from currency where name=" + sqlLiteral(currencyGroup.getTag().toString()) + ")")
                                .append(",").append(paymentId).append(",").append(sqlLiteral(billRemarksField.getText().toString()))
                                .append(",")
                                .append(sqlLiteral(billNoField.getText() != null && billNoField.getText().toString().length() == 0
                                        ? String.valueOf(docNo) : billNoField.getText().toString()))
                                .append(" ,-2)").toString();
                    }

                    // After the insert only the inputs are cleared and the amount regains focus,
                    // so several rows can be entered without closing the dialog. Any exception
                    // returns false.
                    helper.execSql(sql);
                    itemNameField.setText(null);
                    amountField.setText(null);
                    resetAttachView(attachButtonTwo);
                    remarksFieldOne.setText(null);
                    amountField.requestFocus();
                    saved = true;
                    FragmentStatePagerSupport_Main.needsRefresh = true;
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return saved;
            }
        }
        return false;
    }

    /**
     * Shows a yes/no dialog and then blocks in a nested Looper.loop. Whatever the listeners stored
     * in confirmedYes when the loop ended is the return value.
     */
    public boolean confirmYesNo(String title, String message, Context dialogContext) {
        ConfirmCallbackOne callback = new ConfirmCallbackOne(this);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(dialogContext);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.confirm_yes), new ConfirmYesWrapper(this, callback));
        builder.setNegativeButton(getString(R.string.confirm_no), new CustomerDetListEdit4ClickListener2(this, callback));
        builder.show();

        // Nested message loop; ended by a RuntimeException once the dialog is answered.
        try {
            Looper.loop();
        } catch (RuntimeException e) {
        }

        return confirmedYes;
    }

    /**
     * Like confirmYesNo, but the yes listener also receives a name and a mode. The name checks use
     * it to offer adding an unknown customer, with mode 0, before they continue.
     */
    public boolean confirmWithArgs(String title, String message, Context dialogContext, String name, int mode) {
        ExceptionHandler callback = new ExceptionHandler(this);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(dialogContext);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.confirm_yes),
                new DelayedActionDialogListener(this, callback, name, mode));
        builder.setNegativeButton(getString(R.string.confirm_no), new ConfirmHandlerListener(this, callback));
        builder.show();

        try {
            Looper.loop();
        } catch (RuntimeException e) {
        }

        return confirmedYes;
    }

    /**
     * A known customer typed in the item field becomes the row's party, and a positive scratch
     * balance is proposed as toAmount; a balance of 250 gives "250.0", and zero or less gives "".
     * An unknown name is still carried over, an empty field resets every staging value, and the
     * dialog then opens in mode 1 for a new row.
     */
    public void add_item(View view) {
        String empty = "";
        fromName = "";
        toAmount = "";
        remarksText = "";
        fromAmount = "";
        itemName = "";
        if (itemNameField.getText() != null && !itemNameField.getText().toString().equals("")) {
            if (helper.getCustomerNames().contains(itemNameField.getText().toString())) {
                double balance = helper.getTempBalance();
                fromName = itemNameField.getText().toString();
                toAmount = !(balance <= 0.0) ? String.valueOf(balance) : empty;
            } else {
                fromName = itemNameField.getText().toString();
            }
        } else {
            fromName = "";
            toAmount = "";
            remarksText = "";
            fromAmount = "";
            itemName = "";
        }

        actionMode = 1;
        showItemDialog(true);
    }

    /**
     * Opens the top-aligned move dialog for a new row in mode 1.
     */
    public void amount_fwd_btn(View view) {
        actionMode = 1;
        showMoveDialogWide(true);
    }

    /**
     * Rows with no currency id first get their prices zeroed. Mode 1 loads the saved document's
     * rows only when billId is not 0, and mode 3 loads them without that check; both clear dirty.
     * Modes 2 and 4 load the scratch rows and empty the item field, and mode 2 also toggles the
     * keyboard. The currency button is shown only when some rows need a currency update; failures
     * are logged.
     */
    public void reloadItems(int mode) {
        try {
            Log.d("get_all_name=", "Yes:" + billId + ":" + mode + "::"
                    + (currencyGroup.getTag() == null ? "" : currencyGroup.getTag().toString()) + "#" + dirty);
            helper.execSql("update tr_p_temps set curr_price=0 where curr_id=0");
            helper.execSql("update tr_p_temps set p_curr_price=0 where p_curr_id=0");
            if (mode == 1 && billId != 0) {
                fillItemsFromCursor(helper.getBillItems(String.valueOf(billId), "-2", "0"));
                dirty = 0;
            } else if (mode == 2) {
                fillItemsFromCursor(helper.getTempItems("-2"));
                toggleKeyboard();
                itemNameField.setText("");
            } else if (mode == 3) {
                fillItemsFromCursor(helper.getBillItems(String.valueOf(billId), "-2", "0"));
                dirty = 0;
            } else if (mode == 4) {
                fillItemsFromCursor(helper.getTempItems("-2"));
                itemNameField.setText("");
            }

            currencyUpdateList = helper.getCurrencyUpdateRows("-2");
            if (currencyUpdateList != null && currencyUpdateList.size() > 0) {
                currencyButtonView.setVisibility(View.VISIBLE);
            } else {
                currencyButtonView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.d("Fetch_error=", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * The Handler is created on the calling thread's Looper, so DelayedRunnable2 runs later on
     * that same thread with the given reload mode.
     */
    public void reloadItemsDelayed(int mode, int delayMillis) {
        try {
            new Handler().postDelayed(new DelayedRunnable2(this, mode), delayMillis);
        } catch (Exception e) {
        }
    }

    /**
     * A null result intent is ignored. Otherwise the chosen image is copied into imageDir under a
     * time-based .jpg name and shown as the attachment; any failure is swallowed.
     */
    public final void handleGalleryResult(Intent intent) {
        if (intent != null) {
            try {
                File dir = new File(DatabaseHelper.imageDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                File target = new File(DatabaseHelper.imageDir, System.currentTimeMillis() + ".jpg");
                target.createNewFile();
                copyFile(new File(getFilePathFromUri(this, intent.getData())), target);
                showAttachment(target.getName());
            } catch (Exception e) {
            }
        }
    }

    /**
     * Move-row dialog that binds the shared from, to, amount and remarks fields to its views.
     * setupNameFields decides focus and the pre-filled values, and MoveOkClickListener handles the
     * main button.
     */
    public void showMoveDialog(boolean isNew) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.content_doc_item_move_view, null);
            builder.setView(view);
            fromNameField = (AutoCompleteTextView) view.findViewById(R.id.from_cus_name);
            toNameField = (AutoCompleteTextView) view.findViewById(R.id.to_cus_name);
            amountField = (EditText) view.findViewById(R.id.edit_tr_amount);
            amountFieldCopy = amountField;
            amountField.setFilters(new InputFilter[]{new AmountInputFilter(DatabaseHelper.amountDigits)});
            amountField.addTextChangedListener(new ThousandsSeparatorWatcher(amountField));
            amountField.requestFocus();
            moveDateView = (TextView) view.findViewById(R.id.edit_tr_date);
            editButton = (Button) view.findViewById(R.id.btn_cus_det_edit);
            calcButton = (ImageView) view.findViewById(R.id.btn_calc);
            swapButton = (ImageView) view.findViewById(R.id.btn_swap);
            attachButton = (ImageView) view.findViewById(R.id.btn_attach);
            layoutThreeMove = (LinearLayout) view.findViewById(R.id.edit_cus_interface3);
            closeButton = (Button) view.findViewById(R.id.btn_close);
            remarksFieldOne = (AutoCompleteTextView) view.findViewById(R.id.edit_tr_remarks);
            layoutTwo = (LinearLayout) view.findViewById(R.id.edit_cus_interface2);
            layoutThree = (LinearLayout) view.findViewById(R.id.edit_cus_interface3);
            layoutFour = (LinearLayout) view.findViewById(R.id.edit_cus_interface4);
            currencyLayout = (LinearLayout) view.findViewById(R.id.edit_cus_interface_curr);
            moveDateView.setOnClickListener(new MoveDateClickListener2(this));
            if (helper.getBoolPref("prefOthers_trans_diff_dates", false)) {
                moveDateView.setVisibility(View.VISIBLE);
            } else {
                moveDateView.setVisibility(View.GONE);
            }

            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            moveDateView.setText(format.format(calendar.getTime()));
            setupNameFields(isNew);
            builder.setCancelable(true);
            AlertDialog dialog = builder.create();
            dialog.getWindow().setSoftInputMode(4);
            editButton.setOnClickListener(new MoveOkClickListener(this, dialog));
            calcButton.setOnClickListener(new CalcClickListener(this));
            swapButton.setOnClickListener(new CustomerEditActionListener(this));
            attachButton.setOnClickListener(new VisibilityClickListener(this, isNew));
            dialog.show();
        } catch (Exception e) {
            Log.d("edit_move_error=", ":" + e.getMessage());
        }
    }

    /**
     * Same blocking pattern as confirmYesNo, but it returns confirmedNo2, the flag these two
     * listeners work with.
     */
    public boolean confirmYesNoTwo(String title, String message, Context dialogContext) {
        ConfirmCallback callback = new ConfirmCallback(this);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(dialogContext);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.confirm_yes), new Doc4ConfirmYesListener(this, callback));
        builder.setNegativeButton(getString(R.string.confirm_no), new Doc4ConfirmNoListener(this, callback));
        builder.show();
        try {
            Looper.loop();
        } catch (RuntimeException e) {
        }
        return confirmedNo2;
    }

    /**
     * The clicked button's grandparent is the row layout, where the page_name text is read. That
     * name is kept in categoryName and handed to CategoryEditDialog.
     */
    public void btn_cus_edit(View view) {
        View parent = (View) view.getParent();
        LinearLayout root = (LinearLayout) parent.getParent();
        TextView name = (TextView) root.findViewById(R.id.page_name);
        final DialogFragment newFragment = CategoryEditDialog.newInstance(name.getText().toString());
        categoryName = name.getText().toString();
        newFragment.show(getFragmentManager(), "Category");
    }

    /**
     * btn_item_hide and btn_item_show toggle between the item-entry header and the list header;
     * showing the entry header hides the page-add icon and focuses the item name.
     */
    public void btn_item_hide(View view) {
        itemAddHeader.setVisibility(View.GONE);
        itemsListHeader.setVisibility(View.VISIBLE);
        addPageView.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the no_ label of the clicked row, two parents up, and asks before deleting;
     * TempDeleteClickListener receives the label so it knows which scratch row to remove.
     */
    public void btn_item_remove(View view) {
        View parent1 = (View) view.getParent();
        LinearLayout root1 = (LinearLayout) parent1.getParent();
        TextView tid = (TextView) root1.findViewById(R.id.no_);
        int currentBillId = this.billId;
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.delete_msg) + "#" + tid.getText() + "?");
        builder.setPositiveButton(getString(R.string.confirm_yes), new TempDeleteClickListener(this, tid));
        builder.setNegativeButton(getString(R.string.confirm_no), new RemoveCancelListener3(this));
        builder.create().show();
    }

    public void btn_item_show(View view) {
        itemAddHeader.setVisibility(View.VISIBLE);
        addPageView.setVisibility(View.INVISIBLE);
        itemNameField.requestFocus();
    }

    /**
     * The status image's tag holds a drawable resource id; the star-off id means the row is
     * disabled, so the prompt offers to enable it, and any other id offers to disable it.
     */
    public void btn_update_status(View view) {
        View parent1 = (View) view.getParent();
        LinearLayout root1 = (LinearLayout) parent1.getParent();
        ImageView status = (ImageView) root1.findViewById(R.id.page_enable);
        TextView name = (TextView) root1.findViewById(R.id.page_name);

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        if (Integer.parseInt(status.getTag().toString()) == android.R.drawable.btn_star_big_off) {
            builder.setMessage(getString(R.string.enable) + "#" + name.getText() + "?");
        } else {
            builder.setMessage(getString(R.string.disable) + "#" + name.getText().toString() + "?");
        }
        builder.setPositiveButton(getString(R.string.confirm_yes), new StatusToggleListener3(this, name, status));
        builder.setNegativeButton(getString(R.string.confirm_no), new CustomerEdit4CancelListener(this));
        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Asks for storage write access with request code 112 only when it is not already granted. The
     * request does not block, so callers carry on at once.
     */
    public void requestStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 112);
        }
    }

    /**
     * Builds a PDF from the list, titled with the file-safe title. The bill number is the typed
     * text or billId when the field is empty. Mode 1 prints, mode 2 shares and mode 3 sends to
     * shareTarget; any other mode only builds the file.
     */
    public void shareDocument(int mode) {
        helper.createPdf(itemsList, helper.toFileName(titleText),
                billNoField.getText().length() == 0 ? "" + billId : billNoField.getText().toString(),
                trDateView.getText().toString(), billRemarksField.getText().toString(),
                totalView.getText().toString(), currencyGroup.getTag().toString());
        if (mode == 2) {
            helper.sharePdf(helper.toFileName(titleText) + ".pdf");
        } else if (mode == 1) {
            helper.printPdf(helper.toFileName(titleText) + ".pdf");
        } else if (mode == 3) {
            helper.sendFile(shareTarget, helper.toFileName(titleText) + ".pdf");
        }
    }

    /**
     * Rebuilds the row currency buttons, giving each the id of its currency plus 100, so id 3
     * becomes 103. An edited row checks the currency named by itemName; a new row checks the
     * document currency. If nothing matched, an empty currencyName selects the last currency,
     * otherwise currencyName is used. An empty currency list throws on buttons[-1], which is
     * caught and logged.
     */
    public void fillCurrencyAddGroup(boolean isNew) {
        try {
            currencyList = helper.getCurrencies();
            Log.d("radioGroup_curr2=", currencyList.size() + ":" + currencyName);
            currencyName = currencyName == null ? "" : currencyName;
            RadioButton[] buttons = new RadioButton[currencyList.size()];
            currencyGroupAdd.setTag(null);
            currencyGroupAdd.removeAllViews();
            currencyGroupAdd.clearCheck();

            for (int index = 0; index < currencyList.size(); index++) {
                buttons[index] = new RadioButton(this);
                buttons[index].setText(currencyList.get(index).get("name"));
                buttons[index].setId(Integer.parseInt(currencyList.get(index).get("id")) + 100);
                buttons[index].setButtonDrawable(android.R.color.transparent);
                buttons[index].setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(this, android.R.drawable.btn_radio), null);
                buttons[index].setOnClickListener(new CurrencyButtonClickListener(this));
                currencyGroupAdd.addView(buttons[index]);
                if (!isNew && itemName != null && itemName.equals(currencyList.get(index).get("name"))) {
                    Log.d("tr_curr_name_l=", itemName + ":" + currencyList.get(index).get("name") + ":" + currencyLogText);
                    currencyGroupAdd.check(buttons[index].getId());
                    currencyGroupAdd.setTag(currencyList.get(index).get("name"));
                } else if (isNew && currencyGroup.getTag().toString().equals(currencyList.get(index).get("name"))) {
                    currencyGroupAdd.check(buttons[index].getId());
                    currencyGroupAdd.setTag(currencyList.get(index).get("name"));
                }
            }

            if (currencyName.equals("") && currencyGroupAdd.getTag() == null) {
                currencyGroupAdd.check(buttons[currencyList.size() - 1].getId());
                currencyGroupAdd.setTag(buttons[currencyList.size() - 1].getText().toString());
            } else if (currencyGroupAdd.getTag() == null) {
                currencyGroupAdd.setTag(currencyName);
                for (int index = 0; index < buttons.length; index++) {
                    if (buttons[index].getText().toString().equals(currencyName)) {
                        currencyGroupAdd.check(buttons[index].getId());
                    }
                }
            }
        } catch (Exception e) {
            Log.d("fill_curr_error2=", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Both bounds are inclusive: with 21 and 22, only API levels 21 and 22 match.
     */
    public final boolean isSdkInRange(int minSdk, int maxSdk) {
        int sdk = Build.VERSION.SDK_INT;
        return sdk >= minSdk && sdk <= maxSdk;
    }

    /**
     * Opens the calculator with the current amount; onActivityResult writes its calc_result extra
     * back into amountField under request code 2.
     */
    public void calc_pick_btn(View view) {
        Intent intent = new Intent(view.getContext(), Calculator.class);
        intent.putExtra("tr_amount", amountField.getText().toString());
        startActivityForResult(intent, 2);
    }

    /**
     * Asks for contact write access with request code 113 only when it is not already granted.
     */
    public void requestContactsPermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_CONTACTS") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_CONTACTS"}, 113);
        }
    }

    /**
     * A mode of 0 does nothing. Otherwise the branch follows the shareMode field: 1 prints even an
     * empty list, and anything else shares only when the list has rows, with a toast when it is
     * empty. shareMode is reset to 0 on both branches.
     */
    public void handleShare(int mode) {
        if (mode == 0) {
            return;
        }
        titleText = getTitle().toString();
        if (shareMode == 1) {
            requestStoragePermission();
            shareMode = 0;
            shareDocument(1);
        } else {
            shareMode = 0;
            if (itemsList.getAdapter().getCount() == 0) {
                Toast.makeText(this, getString(R.string.not_valid_share), 1).show();
            } else {
                shareDocument(2);
            }
        }
    }

    /**
     * The same move layout as showMoveDialog, but pinned to the top of the window and with a close
     * button, and with different listeners on the save, calculator, swap and attachment controls.
     */
    public void showMoveDialogWide(boolean isNew) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.content_doc_item_move_view, null);
            builder.setView(view);
            fromNameField = (AutoCompleteTextView) view.findViewById(R.id.from_cus_name);
            toNameField = (AutoCompleteTextView) view.findViewById(R.id.to_cus_name);
            amountField = (EditText) view.findViewById(R.id.edit_tr_amount);
            amountFieldCopy = amountField;
            amountField.setFilters(new InputFilter[]{new AmountInputFilter(DatabaseHelper.amountDigits)});
            amountField.addTextChangedListener(new ThousandsSeparatorWatcher(amountField));
            moveDateView = (TextView) view.findViewById(R.id.edit_tr_date);
            editButton = (Button) view.findViewById(R.id.btn_cus_det_edit);
            calcButton = (ImageView) view.findViewById(R.id.btn_calc);
            attachButton = (ImageView) view.findViewById(R.id.btn_attach);
            layoutThreeMove = (LinearLayout) view.findViewById(R.id.edit_cus_interface3);
            swapButton = (ImageView) view.findViewById(R.id.btn_swap);
            closeButton = (Button) view.findViewById(R.id.btn_close);
            remarksFieldOne = (AutoCompleteTextView) view.findViewById(R.id.edit_tr_remarks);
            layoutTwo = (LinearLayout) view.findViewById(R.id.edit_cus_interface2);
            layoutThree = (LinearLayout) view.findViewById(R.id.edit_cus_interface3);
            layoutFour = (LinearLayout) view.findViewById(R.id.edit_cus_interface4);
            currencyLayout = (LinearLayout) view.findViewById(R.id.edit_cus_interface_curr);
            moveDateView.setOnClickListener(new MoveDateSetupListener(this));
            if (helper.getBoolPref("prefOthers_trans_diff_dates", false)) {
                moveDateView.setVisibility(View.VISIBLE);
            } else {
                moveDateView.setVisibility(View.GONE);
            }

            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            moveDateView.setText(format.format(calendar.getTime()));
            setupNameFields(isNew);
            builder.setCancelable(true);
            AlertDialog dialog = builder.create();
            dialog.getWindow().setSoftInputMode(4);
            editButton.setOnClickListener(new CustomerDetailSaveClickListener(this, dialog));
            calcButton.setOnClickListener(new MoveCalcClickListener2(this));
            swapButton.setOnClickListener(new ListEdit4ClickListener(this));
            closeButton.setOnClickListener(new ListEdit4DialogListener(this, dialog));
            attachButton.setOnClickListener(new MoveAttachListener2(this, isNew));
            dialog.getWindow().getAttributes().gravity = 48;
            dialog.show();
        } catch (Exception e) {
            Log.d("move_transaction_error=", ":" + e.getMessage());
        }
    }

    /**
     * Shows one confirmation; DeleteYesListener performs the deletion of the selected rows.
     */
    public void confirmDeleteItems() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.delete_msg));
        builder.setPositiveButton(getString(R.string.confirm_yes), new DeleteYesListener(this));
        builder.setNegativeButton(getString(R.string.confirm_no), new CustomerDetListEdit4DialogListener(this));
        builder.create().show();
    }

    /**
     * The row currency group has to be filled first, because fillForwardAmount reads its tag. A
     * new row shows the add layouts, resets the picker date to today, clears the name and
     * attachment in mode 3, and proposes the forward amount in modes 1 and 3. An edit shows the
     * edit layouts, selects the amount and reloads the scratch rows in mode 4 after 500 ms.
     */
    public void setupDateMode(boolean isNew) {
        fillCurrencyAddGroup(isNew);
        Calendar calendar = Calendar.getInstance();
        new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        isSelectMode = isNew;
        if (isNew) {
            layoutTwo.setVisibility(View.GONE);
            layoutThree.setVisibility(View.GONE);
            layoutFourAlt.setVisibility(View.VISIBLE);
            layoutFive.setVisibility(View.VISIBLE);
            remarksFieldTwo.setThreshold(1);
            pickYear = calendar.get(Calendar.YEAR);
            pickMonth = calendar.get(Calendar.MONTH);
            pickDay = calendar.get(Calendar.DAY_OF_MONTH);
            attachButtonTwo.setOnClickListener(new LeftPickListener(this, isNew));
            int mode = actionMode;
            if (mode == 3 || mode == 1) {
                if (actionMode == 3) {
                    fromNameField.setText("");
                    resetAttachView(attachButton);
                    remarksFieldTwo.setText(null);
                    fromNameField.requestFocus();
                }
                fillForwardAmount();
            }
        } else {
            layoutFourAlt.setVisibility(View.GONE);
            layoutFive.setVisibility(View.GONE);
            layoutTwo.setVisibility(View.VISIBLE);
            layoutThree.setVisibility(View.VISIBLE);
            remarksFieldOne.setThreshold(1);
            amountField.requestFocus();
            amountField.selectAll();
            reloadItemsDelayed(4, 500);
            attachButton.setOnClickListener(new ToggleClickListener3(this, isNew));
        }
    }

    /**
     * For a new row, focus follows actionMode. In mode 1 a known fromName is filled in and focus
     * goes to the to-name. Mode 2 selects the amount and schedules a reload. Mode 3 loads
     * suggestions and shows the third layout. Every other case focuses the from-name. Lock icons
     * are refreshed where names can be locked.
     */
    public void setupNameFields(boolean isNew) {
        helper.setupInputField(this, amountField);
        helper.setupInputField(this, toNameField);
        helper.setupInputField(this, fromNameField);
        helper.setupInputField(this, remarksFieldOne);
        if (isNew) {
            if (actionMode == 1 && fromName != null && !fromName.equals("")) {
                fromNameField.setText(fromName);
                toNameField.requestFocus();
                updateNameLockIcons();
            } else {
                int mode = actionMode;
                if (mode == 2) {
                    amountField.requestFocus();
                    amountField.selectAll();
                    reloadItemsDelayed(4, 500);
                } else if (mode == 3) {
                    loadCustomerNames();
                    updateNameLockIcons();
                    layoutThreeMove.setVisibility(View.VISIBLE);
                } else {
                    fromNameField.requestFocus();
                    updateNameLockIcons();
                }
            }
        }
        fromNameField.setThreshold(1);
        toNameField.setThreshold(1);
        remarksFieldOne.setThreshold(1);
        // Suggestions are loaded on every path, and listeners are added each time a dialog is
        // built, so each new dialog's views get their own set.
        loadCustomerNames();
        fromNameField.setOnItemClickListener(new FromNameItemClickListener(this));
        toNameField.setOnItemClickListener(new ToNameItemClickListener(this));
        fromNameField.setOnTouchListener(new NameLockTouchListener(this));
        fromNameField.addTextChangedListener(new FromNameTextWatcher3(this));
        toNameField.setOnTouchListener(new DropDownTouchListener3(this));
        toNameField.addTextChangedListener(new ToNameTextWatcher3(this));
        remarksFieldOne.addTextChangedListener(new RemarksTextWatcher2(this));
        currencyLayout.setVisibility(View.VISIBLE);
        // In edit mode the dialog is filled from the staged values; the amount is fromAmount plus
        // toAmount, and an attachment is shown as a thumbnail decoded at 100 by 100 with its file
        // name kept in the tag.
        if (!isNew) {
            fromNameField.setText(fromNameText);
            toNameField.setText(toNameText);
            helper.setFieldText(remarksFieldOne, remarksText);
            if (moveDateView != null) {
                moveDateView.setText(dateText);
            }
            amountField.setText(helper.formatAmount(String.valueOf(Double.parseDouble(fromAmount.replaceAll(",", ""))
                    + Double.parseDouble(toAmount.replaceAll(",", "")))));
            if (!attachPath.equals("")) {
                Bitmap bitmap = DatabaseHelper.decodeSampledBitmap(DatabaseHelper.imageDir + attachPath, 100, 100);
                attachButton.setImageBitmap(bitmap);
                attachButton.setTag(attachPath);
                attachButton.getLayoutParams().width = 100;
                attachButton.getLayoutParams().height = 70;
            }
        }
    }

    /**
     * Writes one move row: cus_id is the from-customer and t_cus_id the to-customer, both looked
     * up by name. in_ is fixed at 1 and both currency ids come from the document currency. Any
     * exception leaves the result false.
     */
    public boolean addNewRecord() {
        validateMoveNames();
        boolean saved;
        if (validateMoveFields()) {
            saved = false;
            try {
                int paymentId;
                if (billId == 0) {
                    paymentId = helper.getNextPaymentId();
                } else {
                    paymentId = billId;
                }
                int docNo = helper.getNextDocNo(0, -2);
                // With separate row dates disabled, the move date is forced to the document date
                // before it is written.
                if (!helper.getBoolPref("prefOthers_trans_diff_dates", false)) {
                    moveDateView.setText(trDateView.getText().toString());
                }

                String sql;
                if (attachButton.getTag() == null) {
                    sql = new StringBuilder()
                            .append("insert into tr_p_temps (cus_id,t_cus_id,out,in_,date_,p_date,remarks,now_,param2,curr_id,p_curr_id,p_id,p_remarks,p_ref_no,bill_id) values((select b.id from customers as b where b.name=")
                            .append(sqlLiteral(fromNameField.getText().toString()))
                            .append("),(select b.id from customers as b where b.name=")
                            .append(sqlLiteral(toNameField.getText().toString())).append("),")
                            .append(amountField.getText().toString().replaceAll(",", "").replaceAll("-", "")).append(",")
                            .append(1).append(",").append(sqlLiteral(moveDateView.getText().toString())).append(",")
                            .append(sqlLiteral(trDateView.getText().toString())).append(",").append(sqlLiteral(remarksFieldOne.getText().toString()))
                            .append(",strftime('%Y-%m-%d','now'),'").append(helper.getUserTag()).append("',")
                            .append(currencyGroup.getTag() == null ? "0"
                                    : "(select id from currency where name=" + sqlLiteral(currencyGroup.getTag().toString()) + "),")
                            .append(currencyGroup.getTag() == null ? "0"
                                    : "(select id from currency where name=" + sqlLiteral(currencyGroup.getTag().toString()) + ")")
                            .append(",").append(paymentId).append(",").append(sqlLiteral(billRemarksField.getText().toString()))
                            .append(",")
                            .append(sqlLiteral(billNoField.getText() != null && billNoField.getText().toString().length() == 0
                                    ? String.valueOf(docNo) : billNoField.getText().toString()))
                            .append(" ,-2)").toString();
                } else {
                    sql = new StringBuilder()
                            .append("insert into tr_p_temps (cus_id,t_cus_id,out,in_,date_,p_date,remarks,now_,param1,param2,curr_id,p_curr_id,p_id,p_remarks,p_ref_no,bill_id) values((select b.id from customers as b where b.name=")
                            .append(sqlLiteral(fromNameField.getText().toString()))
                            .append("),(select b.id from customers as b where b.name=")
                            .append(sqlLiteral(toNameField.getText().toString())).append("),")
                            .append(amountField.getText().toString().replaceAll(",", "").replaceAll("-", "")).append(",")
                            .append(1).append(",").append(sqlLiteral(moveDateView.getText().toString())).append(",")
                            .append(sqlLiteral(trDateView.getText().toString())).append(",").append(sqlLiteral(remarksFieldOne.getText().toString()))
                            .append(",strftime('%Y-%m-%d','now'),").append(sqlLiteral(attachButton.getTag().toString()))
                            .append(",'").append(helper.getUserTag()).append("',")
                            .append(currencyGroup.getTag() == null ? "0"
                                    : "(select id from currency where name=" + sqlLiteral(currencyGroup.getTag().toString()) + "),")
                            .append(currencyGroup.getTag() == null ? "0"
                                    : "(select id from currency where name=" + sqlLiteral(currencyGroup.getTag().toString()) + ")")
                            .append(",").append(paymentId).append(",").append(sqlLiteral(billRemarksField.getText().toString()))
                            .append(",")
                            .append(sqlLiteral(billNoField.getText() != null && billNoField.getText().toString().length() == 0
                                    ? String.valueOf(docNo) : billNoField.getText().toString()))
                            .append(" ,-2)").toString();
                }
                // After the insert the amount, attachment and remarks are cleared, but both names
                // stay, so the next move between the same parties needs only a new amount.
                helper.execSql(sql);
                amountField.setText(null);
                resetAttachView(attachButton);
                remarksFieldOne.setText(null);
                saved = true;
                FragmentStatePagerSupport_Main.needsRefresh = true;
            } catch (Exception e) {
            }
        } else {
            saved = false;
        }
        return saved;
    }

    /**
     * The radios set the direction: cash gives -1, post gives 1, neither gives 0. The update runs
     * only in edit mode, which means the button reads btn_save, and it targets the single scratch
     * row whose no_ equals customerNo. Without an attachment, param1 is cleared. The button then
     * goes back to btn_add, and SQL errors show sql_error.
     */
    public boolean updateRecord() {
        boolean updated = false;
        int direction;
        if (cashRadio.isChecked()) {
            direction = -1;
        } else if (postRadio.isChecked()) {
            direction = 1;
        } else {
            direction = 0;
        }

        validateNameFields();
        if (validateEditFields()) {
            try {
                if (!helper.getBoolPref("prefOthers_trans_diff_dates", false)) {
                    moveDateView.setText(trDateView.getText().toString());
                }

                if (editButton.getText().toString().equals(getString(R.string.btn_save))) {
                    if (attachButton.getTag() == null) {
                        helper.execSql(new StringBuilder().append("update tr_p_temps set out=")
                                .append(sqlLiteral(amountField.getText().toString().replaceAll(",", "").replaceAll("-", "")))
                                .append(",in_='").append(direction).append("',date_=")
                                .append(sqlLiteral(moveDateView.getText().toString())).append(",p_date=")
                                .append(sqlLiteral(trDateView.getText().toString()))
                                .append(",cus_id=(select b.id from customers as b where b.name=")
                                .append(sqlLiteral(fromNameField.getText().toString())).append("),remarks=")
                                .append(sqlLiteral(remarksFieldOne.getText().toString())).append(",param1='',curr_id=")
                                .append(currencyGroupAdd.getTag() == null ? "0"
                                        : "(select id from currency where name=" + sqlLiteral(currencyGroupAdd.getTag().toString()) + ")")
                                .append(",p_curr_id=")
                                .append(currencyGroup.getTag() != null
                                        ? "(select id from currency where name=" + sqlLiteral(currencyGroup.getTag().toString()) + ")" : "0")
                                .append(" where no_=").append(sqlLiteral(customerNo)).toString());
                    } else {
                        helper.execSql(new StringBuilder().append("update tr_p_temps set out=")
                                .append(sqlLiteral(amountField.getText().toString().replaceAll(",", "").replaceAll("-", "")))
                                .append(",in_='").append(direction).append("',date_=")
                                .append(sqlLiteral(moveDateView.getText().toString())).append(",p_date=")
                                .append(sqlLiteral(trDateView.getText().toString())).append(",remarks=")
                                .append(sqlLiteral(remarksFieldOne.getText().toString())).append(",param1=")
                                .append(sqlLiteral(attachButton.getTag().toString()))
                                .append(",cus_id=(select b.id from customers as b where b.name=")
                                .append(sqlLiteral(fromNameField.getText().toString())).append("),curr_id=")
                                .append(currencyGroupAdd.getTag() == null ? "0"
                                        : "(select id from currency where name=" + sqlLiteral(currencyGroupAdd.getTag().toString()) + ")")
                                .append(",p_curr_id=")
                                .append(currencyGroup.getTag() != null
                                        ? "(select id from currency where name=" + sqlLiteral(currencyGroup.getTag().toString()) + ")" : "0")
                                .append(" where no_=").append(sqlLiteral(customerNo)).toString());
                    }

                    resetAttachView(attachButton);
                    editButton.setText(getString(R.string.btn_add));
                    updated = true;
                } else {
                    updated = false;
                }

                FragmentStatePagerSupport_Main.needsRefresh = true;
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.sql_error), 1).show();
            }
        } else {
            updated = false;
        }

        return updated;
    }

    /**
     * Edit counterpart of addNewRecord. It runs only when the button reads btn_save and rewrites
     * both parties, the amount, dates, remarks, attachment and the document currency of the row
     * whose no_ equals customerNo. The from, amount and remarks fields are then cleared for the
     * next entry.
     */
    public boolean updateMoveRecord() {
        validateMoveNames();
        boolean valid = validateMoveFields();
        boolean updated = false;
        if (valid) {
            try {
                if (editButton.getText().toString().equals(getString(R.string.btn_save))) {
                    if (!helper.getBoolPref("prefOthers_trans_diff_dates", false)) {
                        moveDateView.setText(trDateView.getText().toString());
                    }
                    String sql;
                    if (attachButton.getTag() == null) {
                        sql = new StringBuilder().append("update tr_p_temps set out=")
                                .append(sqlLiteral(amountField.getText().toString().replaceAll(",", "").replaceAll("-", "")))
                                .append(",date_=").append(sqlLiteral(moveDateView.getText().toString())).append(",p_date=")
                                .append(sqlLiteral(trDateView.getText().toString())).append(",remarks=")
                                .append(sqlLiteral(remarksFieldOne.getText().toString()))
                                .append(",param1='',t_cus_id=(select id from customers where name=")
                                .append(sqlLiteral(toNameField.getText().toString()))
                                .append(") ,cus_id=(select id from customers where name=")
                                .append(sqlLiteral(fromNameField.getText().toString())).append(") ,curr_id=")
                                .append(currencyGroup.getTag() == null ? "0"
                                        : "(select id from currency where name=" + sqlLiteral(currencyGroup.getTag().toString()) + ")")
                                .append(",p_curr_id=")
                                .append(currencyGroup.getTag() != null
                                        ? "(select id from currency where name=" + sqlLiteral(currencyGroup.getTag().toString()) + ")" : "0")
                                .append(" where no_=").append(sqlLiteral(customerNo)).toString();
                    } else {
                        sql = new StringBuilder().append("update tr_p_temps set out=")
                                .append(sqlLiteral(amountField.getText().toString().replaceAll(",", "").replaceAll("-", "")))
                                .append(",date_=").append(sqlLiteral(moveDateView.getText().toString())).append(",p_date=")
                                .append(sqlLiteral(trDateView.getText().toString())).append(",remarks=")
                                .append(sqlLiteral(remarksFieldOne.getText().toString())).append(",param1=")
                                .append(sqlLiteral(attachButton.getTag().toString()))
                                .append(",t_cus_id=(select id from customers where name=")
                                .append(sqlLiteral(toNameField.getText().toString()))
                                .append(") ,cus_id=(select id from customers where name=")
                                .append(sqlLiteral(fromNameField.getText().toString())).append(") ,curr_id=")
                                .append(currencyGroup.getTag() == null ? "0"
                                        : "(select id from currency where name=" + sqlLiteral(currencyGroup.getTag().toString()) + ")")
                                .append(",p_curr_id=")
                                .append(currencyGroup.getTag() != null
                                        ? "(select id from currency where name=" + sqlLiteral(currencyGroup.getTag().toString()) + ")" : "0")
                                .append(" where no_=").append(sqlLiteral(customerNo)).toString();
                    }
                    helper.execSql(sql);
                    fromNameField.setText(null);
                    amountField.setText(null);
                    remarksFieldOne.setText(null);
                    resetAttachView(attachButton);
                    updated = true;
                } else {
                    updated = false;
                }
                FragmentStatePagerSupport_Main.needsRefresh = true;
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.sql_error), 1).show();
                e.printStackTrace();
            }
        } else {
            updated = false;
        }
        return updated;
    }

    /**
     * The permission request does not block, so the capture intent is started straight away.
     * cameraUri is kept so that handleCameraResult can locate the image below API 24, and failures
     * are ignored.
     */
    public final void openCamera() {
        requestStoragePermission();
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        try {
            cameraUri = helper.createCameraUri(this, intent);
            intent.putExtra("output", cameraUri);
            startActivityForResult(intent, cameraRequest);
        } catch (Exception e) {
        }
    }

    /**
     * Every check runs even after one fails, so each invalid field shows its own error at once. A
     * name counts as known if it matches either exactly or after trimming.
     */
    public final boolean validateAddFields() {
        Log.d("IMEI=", "AFTER VALIDATION");
        boolean valid = EditTextValidator.isNotEmpty(amountField);
        if (!EditTextValidator.isNotEmpty(remarksFieldTwo)) {
            valid = false;
        }

        if (!EditTextValidator.isNotEmpty(fromNameField)) {
            valid = false;
        }

        if (helper.countCustomer(fromNameField.getText().toString()) == 0
                && helper.countCustomer(fromNameField.getText().toString().trim()) == 0) {
            fromNameField.setError(getString(R.string.not_valid));
            valid = false;
        }

        return valid;
    }

    /**
     * Both names must be filled, known and different from each other, and the amount and remarks
     * must be filled. Passing marks the document dirty before anything is written.
     */
    public final boolean validateMoveFields() {
        boolean valid = EditTextValidator.isNotEmpty(fromNameField);
        if (!EditTextValidator.isNotEmpty(toNameField)) {
            valid = false;
        }

        if (!EditTextValidator.isNotEmpty(amountField)) {
            valid = false;
        }

        if (!EditTextValidator.isNotEmpty(remarksFieldOne)) {
            valid = false;
        }

        if (fromNameField.getText().toString().equals(toNameField.getText().toString())) {
            toNameField.setError(getString(R.string.not_valid));
            valid = false;
        }

        if (helper.countCustomer(toNameField.getText().toString()) == 0
                && helper.countCustomer(toNameField.getText().toString().trim()) == 0) {
            toNameField.setError(getString(R.string.not_valid));
            valid = false;
        }

        if (helper.countCustomer(fromNameField.getText().toString()) == 0
                && helper.countCustomer(fromNameField.getText().toString().trim()) == 0) {
            fromNameField.setError(getString(R.string.not_valid));
            valid = false;
        }

        if (valid) {
            dirty = 1;
        }

        return valid;
    }

    /**
     * An unknown from-name is trimmed. If it is non-empty while the button reads btn_add, a
     * blocking prompt offers to add it, and the suggestion adapter is rebuilt afterwards so a new
     * name appears. A name with stray spaces whose trimmed form is known is trimmed in place.
     */
    public final void validateNameFields() {
        if (helper.countCustomer(fromNameField.getText().toString()) == 0
                && helper.countCustomer(fromNameField.getText().toString().trim()) == 0) {
            fromNameField.setText(fromNameField.getText().toString().trim());
            if (fromNameField.getText().toString().length() >= 1
                    && editButton.getText().toString().equals(getString(R.string.btn_add))) {
                confirmWithArgs(getString(R.string.validation_add_cus),
                        getString(R.string.validation_add_cus) + fromNameField.getText(), this,
                        fromNameField.getText().toString(), 0);
                nameAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line,
                        helper.getCustomerNames());
                fromNameField.setThreshold(1);
                fromNameField.setAdapter(nameAdapter);
            }
        }

        if (!fromNameField.getText().toString().equals(fromNameField.getText().toString().trim())
                && helper.countCustomer(fromNameField.getText().toString().trim()) > 0) {
            fromNameField.setText(fromNameField.getText().toString().trim());
        }

        // priceDialogShown is reset before each currency check. A document currency other than the
        // local one gets an add-price prompt when no price exists at the document date, or a
        // change-price dialog when per-transaction rates are enabled. The row currency only gets
        // the add-price check.
        helper.priceDialogShown = false;
        if (currencyGroup.getTag() != null && !currencyGroup.getTag().toString().equals(helper.getCurrencyName("0"))) {
            if (!helper.getBoolPref("prefOthers_trans_curr", false)) {
                if (helper.countCurrencyPrice(currencyGroup.getTag().toString(),
                        helper.toSqlDate(trDateView.getText().toString())) == 0) {
                    helper.showAddPriceDialog(this, currencyGroup.getTag().toString(),
                            helper.toSqlDate(trDateView.getText().toString()), getString(R.string.add_curr_price));
                }
            } else {
                helper.showChangePriceDialog(this, currencyGroup.getTag().toString(), billId,
                        getString(R.string.change_curr_price), true);
            }
        }

        helper.priceDialogShown = false;
        if (currencyGroupAdd.getTag() != null
                && !currencyGroupAdd.getTag().toString().equals(helper.getCurrencyName("0"))
                && helper.countCurrencyPrice(currencyGroupAdd.getTag().toString(),
                helper.toSqlDate(trDateView.getText().toString())) == 0) {
            helper.showAddPriceDialog(this, currencyGroupAdd.getTag().toString(),
                    helper.toSqlDate(trDateView.getText().toString()), getString(R.string.add_curr_price));
        }
    }

    /**
     * Same name handling as validateNameFields, applied to the to-name and then the from-name, but
     * the add-customer prompt appears only when the button reads btn_save. Only the document
     * currency gets the add-price check.
     */
    public final void validateMoveNames() {
        if (helper.countCustomer(toNameField.getText().toString()) == 0
                && helper.countCustomer(toNameField.getText().toString().trim()) == 0) {
            toNameField.setText(toNameField.getText().toString().trim());
            if (toNameField.getText().toString().length() >= 1
                    && editButton.getText().toString().equals(getString(R.string.btn_save))) {
                confirmWithArgs(getString(R.string.validation_add_cus),
                        getString(R.string.validation_add_cus) + toNameField.getText(), this,
                        toNameField.getText().toString(), 0);
            }
        }

        if (!toNameField.getText().toString().equals(toNameField.getText().toString().trim())
                && helper.countCustomer(toNameField.getText().toString().trim()) > 0) {
            toNameField.setText(toNameField.getText().toString().trim());
        }

        if (helper.countCustomer(fromNameField.getText().toString()) == 0
                && helper.countCustomer(fromNameField.getText().toString().trim()) == 0) {
            fromNameField.setText(fromNameField.getText().toString().trim());
            if (fromNameField.getText().toString().length() >= 1
                    && editButton.getText().toString().equals(getString(R.string.btn_save))) {
                confirmWithArgs(getString(R.string.validation_add_cus),
                        getString(R.string.validation_add_cus) + fromNameField.getText(), this,
                        fromNameField.getText().toString(), 0);
            }
        }

        if (!fromNameField.getText().toString().equals(fromNameField.getText().toString().trim())
                && helper.countCustomer(fromNameField.getText().toString().trim()) > 0) {
            fromNameField.setText(fromNameField.getText().toString().trim());
        }

        helper.priceDialogShown = false;
        if (currencyGroup.getTag() != null && !currencyGroup.getTag().toString().equals(helper.getCurrencyName("0"))
                && helper.countCurrencyPrice(currencyGroup.getTag().toString(),
                helper.toSqlDate(trDateView.getText().toString())) == 0) {
            helper.showAddPriceDialog(this, currencyGroup.getTag().toString(),
                    helper.toSqlDate(trDateView.getText().toString()), getString(R.string.add_curr_price));
        }
    }

    /**
     * Besides filled fields, the from-name must match a known customer exactly or after trimming;
     * passing marks the document dirty.
     */
    public final boolean validateEditFields() {
        boolean valid = EditTextValidator.isNotEmpty(amountField);
        if (!EditTextValidator.isNotEmpty(remarksFieldOne)) {
            valid = false;
        }
        if (!EditTextValidator.isNotEmpty(fromNameField)) {
            valid = false;
        }
        if (fromNameField.getText().length() == 0) {
            valid = false;
        }
        if (helper.countCustomer(fromNameField.getText().toString()) == 0
                && helper.countCustomer(fromNameField.getText().toString().trim()) == 0) {
            fromNameField.setError(getString(R.string.not_valid));
            valid = false;
        }
        if (valid) {
            dirty = 1;
        }
        return valid;
    }

    /**
     * A saved document needs a bill number. When the scratch balance is not zero and the formatted
     * scratch total differs from the displayed total, a message is shown and the save is refused;
     * for example, a balance of 50 with a total of 1,000 against a shown 950 blocks. A blocked
     * state also refuses.
     */
    public final boolean checkBalanceState() {
        boolean valid = billId == 0 || EditTextValidator.isNotEmpty(billNoField);
        double balance = helper.getTempBalance();
        double total = helper.getTempTotal();
        String formattedTotal = helper.formatAmount(String.valueOf(helper.getTempTotal()));
        String shownTotal = totalView.getText().toString();
        Log.d("total_ch=", balance + ":" + total + "#" + formattedTotal + "#" + shownTotal + "#"
                + helper.formatAmount(String.valueOf(helper.getTempTotal())).equals(totalView.getText().toString()));
        if (helper.getTempBalance() != 0.0) {
            if (!helper.formatAmount(String.valueOf(helper.getTempTotal())).equals(totalView.getText().toString())) {
                helper.showListMessage(this, itemsList,
                        getString(R.string.doc_balance_check) + "#" + helper.getTempBalance(), 2000, 2);
                valid = false;
            }
        }

        if (helper.isBlocked()) {
            clearBlackList();
            valid = false;
        }

        return valid;
    }

    /**
     * A result code of 0 means cancelled and skips the handlers, and the contact handler needs -1.
     * Request 2 writes the calculator result, 1 fills phoneField from the picked contact's number,
     * and the gallery and camera codes attach an image. purchaseHelper then gets the result, and
     * super runs only when it did not handle it. Exceptions are swallowed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (resultCode != 0) {
                if (requestCode == 2) {
                    if (data != null) {
                        amountField.setText(data.getStringExtra("calc_result"));
                    }
                } else if (requestCode == 1) {
                    if (resultCode == -1) {
                        Uri contactUri = data.getData();
                        String[] projection = {"data1", "display_name"};
                        Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);
                        cursor.moveToFirst();
                        String number = cursor.getString(cursor.getColumnIndex("data1"));
                        String name = cursor.getString(cursor.getColumnIndex("display_name"));
                        phoneField.setText(number);
                        cursor.close();
                        Log.d("Phone=", "ZZZ number : " + number + " , name : " + name);
                    }
                } else if (requestCode == pickRequest) {
                    handleGalleryResult(data);
                } else if (requestCode == cameraRequest) {
                    handleCameraResult(data);
                }
            }

            if (!helper.purchaseHelper.handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
        }
    }

    /**
     * With unsaved changes the save prompt decides what happens next; otherwise the activity
     * finishes, first flagging the bill editor for refresh when it was opened from there.
     */
    @Override
    public void onBackPressed() {
        Log.d("onback=", "" + dirty);
        if (dirty == 1) {
            backState = 1;
            confirmSave();
        } else {
            if (backEdit == 1) {
                Bill_edit.needsRefresh = true;
            }
            finish();
        }
    }

    /**
     * Order matters here. The helper must exist before the scratch table is emptied, and
     * readIntentExtras sets billId before the layout is chosen, because a saved document swaps in
     * the content_doc_det layout before any view is looked up. New documents show the next number
     * as a hint, and saved ones show the list header at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_doc_edit);
        setTitle(getString(R.string.add_tr_account));
        helper = new DatabaseHelper(database, this);
        helper.execSql("delete from tr_p_temps");
        readIntentExtras();
        if (billId != 0) {
            setContentView(R.layout.content_doc_det);
        }

        billHeader = (LinearLayout) findViewById(R.id.bill_header);
        billFooter = (LinearLayout) findViewById(R.id.bill_footer);
        billItemHeader = (LinearLayout) findViewById(R.id.bill_item_header);
        itemsList = (ListView) findViewById(R.id.list_items);
        cashSwitch = (SwitchCompat) findViewById(R.id.switch_compat);
        trDateView = (TextView) findViewById(R.id.tr_date);
        trNameField = (AutoCompleteTextView) findViewById(R.id.tr_name);
        itemStatusHeader = (TextView) findViewById(R.id.item_status_hdr);
        totalView = (TextView) findViewById(R.id.tr_tot);
        totalView2 = (TextView) findViewById(R.id.tr_tot2);
        balanceView = (TextView) findViewById(R.id.tr_tot3);
        countView = (TextView) findViewById(R.id.count);
        TextView priceHeader = (TextView) findViewById(R.id.item_price);
        TextView qtyHeader = (TextView) findViewById(R.id.item_qty);
        helper.styleHeaderViews(priceHeader, qtyHeader);
        billTotalHeaderView = (TextView) findViewById(R.id.bill_tot_hdr);
        addItemButton = (ImageView) findViewById(R.id.tr_item_add);
        forwardAmountView = (ImageView) findViewById(R.id.img_fwd_amount);
        forwardAmountView.setOnClickListener(forwardListener);
        currencyButtonView = (ImageView) findViewById(R.id.img_u_currency);
        currencyButtonView.setVisibility(View.GONE);
        currencyButtonView.setOnClickListener(forwardListener);
        billNoField = (EditText) findViewById(R.id.tr_bill_no);
        billRemarksField = (EditText) findViewById(R.id.tr_remaks);
        helper.setupInputField(this, billRemarksField);
        helper.setupInputField(this, billNoField);
        rootLayout = (LinearLayout) findViewById(R.id.root_layout);
        itemAddHeader = (LinearLayout) findViewById(R.id.item_add_hdr);
        itemsListHeader = (LinearLayout) findViewById(R.id.bill_items_list_hdr);
        addPageView = (ImageView) findViewById(R.id.page_add);
        if (billId == 0) {
            nextBillNo = helper.getNextDocNo(0, -2);
            billNoField.setHint(getString(R.string.bill_no2) + nextBillNo);
        } else {
            itemsListHeader.setVisibility(View.VISIBLE);
        }

        currencyGroup = (RadioGroup) findViewById(R.id.radiogroup_curr);
        itemNameField = (AutoCompleteTextView) findViewById(R.id.item_name);
        itemsList.setOnItemClickListener(new ItemClickListener6(this));
        // Choice mode 3 is the multiple-choice modal mode, so a long press starts the action mode
        // run by MultiChoiceModeListener.
        itemsList.setChoiceMode(3);
        itemsList.setMultiChoiceModeListener(new MultiChoiceModeListener(this));
        cashSwitch.setOnCheckedChangeListener(new SaveConfirmListener(this));
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        trDateView.setText(format.format(calendar.getTime()));
        pickYear = calendar.get(Calendar.YEAR);
        pickMonth = calendar.get(Calendar.MONTH);
        pickDay = calendar.get(Calendar.DAY_OF_MONTH);
        trDateView.setOnClickListener(new Doc4DateClickListener(this));

        try {
            // When TR_TYPE is present, the title is the trType-th entry of titles_bills followed
            // by the cash or post text; trType 2 also labels the party as supplier and 1 as
            // customer. Parse errors are swallowed.
            if (getIntent().getStringExtra("TR_TYPE") != null) {
                trType = Integer.parseInt(getIntent().getStringExtra("TR_TYPE"));
                groupId = getIntent().getStringExtra("g_id");
                groupName = getIntent().getStringExtra("g_name");
                setTitle(getResources().getStringArray(R.array.titles_bills)[trType - 1] + " "
                        + (cashSwitch.isChecked() ? getString(R.string.cash) : getString(R.string.post)));
                titleText = getResources().getStringArray(R.array.titles_bills)[trType - 1] + " "
                        + (cashSwitch.isChecked() ? getString(R.string.cash) : getString(R.string.post));
                helper.execSql("delete from items_temp");
                if (trType == 2) {
                    partyLabelView.setText(getString(R.string.supp));
                } else if (trType == 1) {
                    partyLabelView.setText(getString(R.string.cus));
                }
            }
        } catch (Exception e) {
        }

        // A new document opens with the keyboard requested, and a saved one opens with it hidden.
        if (billId == 0) {
            getWindow().setSoftInputMode(4);
        } else {
            getWindow().setSoftInputMode(2);
        }

        // readIntentExtras runs again so that, with a P_ID extra, the saved rows are copied into
        // the scratch table just before the first reload in mode 1.
        readIntentExtras();
        reloadItems(1);
        fillCurrencyGroup();
        setupExtras();
        setupItemNameField();
        billRemarksField.addTextChangedListener(textWatcher);
        billRemarksField.setOnClickListener(new Doc4RemarksClickListener(this));
        billNoField.addTextChangedListener(textWatcher);
        billNoField.setOnClickListener(new EnableSaveFlagListener(this));
    }

    /**
     * Dialog id 0 uses dateSetListener, 4 uses dateSetListenerTwo and 5 uses dateSetListenerThree;
     * any other id returns null. All three start on pickYear, pickMonth and pickDay.
     */
    @Override
    public Dialog onCreateDialog(int id) {
        if (id != 0) {
            if (id != 4) {
                if (id != 5) {
                    return null;
                }
                ContextThemeWrapper wrapper = isSamsungApi21To22()
                        ? new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog) : this;
                return new DatePickerDialog(wrapper, dateSetListenerThree, pickYear, pickMonth, pickDay);
            }
            ContextThemeWrapper wrapper = isSamsungApi21To22()
                    ? new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog) : this;
            return new DatePickerDialog(wrapper, dateSetListenerTwo, pickYear, pickMonth, pickDay);
        }
        ContextThemeWrapper wrapper = isSamsungApi21To22()
                ? new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog) : this;
        return new DatePickerDialog(wrapper, dateSetListener, pickYear, pickMonth, pickDay);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_doc, menu);
        int currentBillId = billId;
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Any list click reloads the list from helper.getAllItems through fillItemsFromCursor.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fillItemsFromCursor(helper.getAllItems());
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        parent.getItemAtPosition(position).toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key, which is routed through onBackPressed so unsaved changes
        // still trigger the prompt.
        if (keyCode == 4) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Save and submit both call saveBill; submit also resets submitted. Remove asks before
     * deleting, new resets the form, and home acts like back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.bill_save) {
            saveBill(1, trType);
        } else if (item.getItemId() == R.id.bill_submit) {
            saveBill(2, trType);
            submitted = false;
        } else if (item.getItemId() == R.id.bill_remove) {
            confirmDeleteItems();
        } else if (item.getItemId() == R.id.bill_new) {
            resetForm();
        } else if (item.getItemId() != R.id.bill_prin && item.getItemId() != R.id.share) {
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
                return true;
            }
        } else {
            // Print sets shareMode 1 and share sets 2. An unsaved document first gets the save
            // prompt; a saved one goes straight to handleShare.
            if (item.getItemId() == R.id.bill_prin) {
                shareMode = 1;
            } else {
                shareMode = 2;
            }

            if (billId == 0) {
                confirmSave();
                return true;
            }
            handleShare(shareMode);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentStatePagerSupport_Main.onActivityPaused(this);
    }

    /**
     * A different currency sets the tag, rewrites the scratch rows' currency and marks the
     * document dirty. Re-selecting the current currency only reloads the list.
     */
    public void onRadioButtonClicked(View view) {
        RadioButton button = (RadioButton) view;
        if (button.isChecked()) {
            if (!currencyGroup.getTag().toString().equals(button.getText().toString())) {
                currencyGroup.setTag(button.getText().toString());
                updateCurrencyInTemps();
                currencyChanged = 1;
                dirty = 1;
            } else {
                currencyGroup.setTag(button.getText().toString());
                reloadItems(2);
            }

            Log.d("radio_checked:=", button.getText().toString() + ":" + currencyName);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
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
     * Resets priceDialogShown, then prompts for an exchange rate when a non-local document
     * currency has no price on the document date.
     */
    public void updateCurrencyRates() {
        helper.priceDialogShown = false;
        if (currencyGroup.getTag() != null && !currencyGroup.getTag().toString().equals(helper.getCurrencyName("0"))
                && helper.countCurrencyPrice(currencyGroup.getTag().toString(),
                helper.toSqlDate(trDateView.getText().toString())) == 0) {
            helper.showAddPriceDialog(this, currencyGroup.getTag().toString(),
                    helper.toSqlDate(trDateView.getText().toString()), getString(R.string.add_curr_price));
        }
    }

    /**
     * Starts the contact phone picker with request code 1; onActivityResult writes the chosen
     * number into phoneField.
     */
    public void phone_pick_btn(View view) {
        startActivityForResult(new Intent("android.intent.action.PICK",
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 1);
    }

    /**
     * When the black_list preference is set, both stored dates are cleared and the list is reset.
     * The contacts permission request and the blocked dialog follow on every call, and errors are
     * logged.
     */
    public void clearBlackList() {
        try {
            if (helper.getBoolPref("black_list", false)) {
                helper.putStringPref("black_date", "");
                helper.putStringPref("black_date_done", "");
                helper.resetBlackList();
            }
            requestContactsPermission();
            helper.showBlockedDialog(this);
        } catch (Exception e) {
            Log.d("adv_search_error=", e.getMessage());
        }
    }

    /**
     * Yes goes to RetryDialogClickListener2 and no to FinishOnClickListener.
     */
    public void confirmSave() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.confirm_save));
        builder.setPositiveButton(getString(R.string.confirm_yes), new RetryDialogClickListener2(this));
        builder.setNegativeButton(getString(R.string.confirm_no), new FinishOnClickListener(this));
        builder.create().show();
    }

    /**
     * Rebuilds the item-name suggestions from the current customer names and adds a fresh text
     * watcher; it runs at startup and after each save so newly added names appear.
     */
    public void setupItemNameField() {
        int currentBillId = billId;
        itemNameAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line,
                helper.getCustomerNames());
        itemNameField.setThreshold(1);
        itemNameField.setAdapter(itemNameAdapter);
        itemNameAdapter.getCount();
        itemNameField.setOnItemClickListener(new CustomerItemClickListener5(this));
        itemNameField.setOnTouchListener(new DropdownTouchListener(this));
        itemNameField.addTextChangedListener(new AutoCompleteClearWatcher(this));
    }

    public void deleteSelectedItems() {
        // Walks the checked entries from the last to the first, so that removing a row from the
        // adapter does not shift the positions of entries still to be processed. Each checked row
        // is also deleted from the scratch table by its no_.
        for (int i = checkedItems.size() - 1; i >= 0; i--) {
            if (checkedItems.valueAt(i)) {
                BillItem item = transactionAdapter.getItem(checkedItems.keyAt(i));
                transactionAdapter.remove(item);
                helper.execSql("delete from tr_p_temps where no_='" + item.getNo() + "'");
            }
        }

        currencyChanged = 1;
        reloadItems(2);
        currencyChanged = 1;
    }

    /**
     * Same menu choice as showImageOptionsTwo, but keyed on attachButton's tag and handled by
     * ImageChoiceListenerTwo.
     */
    public final void showImageOptions() {
        Resources resources;
        int arrayId;
        if (attachButton.getTag() != null) {
            resources = getResources();
            arrayId = R.array.edit_image;
        } else {
            resources = getResources();
            arrayId = R.array.select_image;
        }
        String[] stringArray = resources.getStringArray(arrayId);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(stringArray, new ImageChoiceListenerTwo(this, stringArray));
        AlertDialog dialog = builder.create();
        ListView listView = dialog.getListView();
        listView.setDivider(new ColorDrawable(-7829368));
        listView.setDividerHeight(1);
        dialog.show();
    }

    /**
     * Shows the currency update dialog for all listed rows, then blocks in a nested Looper.loop;
     * after it returns the list is reloaded and the document marked dirty.
     */
    public void u_currency_btn(View view) {
        CurrencyPickListener pickListener = new CurrencyPickListener(this);
        helper.showCurrencyUpdateDialog("-2", this, currencyUpdateList, pickListener, "0");
        try {
            Looper.loop();
        } catch (RuntimeException e) {
        }
        reloadItems(2);
        dirty = 1;
    }

    /**
     * Rebuilds the document currency buttons with the id of each currency plus 100. A currencyTag
     * match is checked during the loop. A non-empty currencyName then overrides it. With no name
     * and no tag, the last currency is chosen and becomes currencyName: with currencies A, B and C
     * of ids 1 to 3, C is checked with id 103. Errors are logged.
     */
    public void fillCurrencyGroup() {
        try {
            currencyList = helper.getCurrencies();
            Log.d("radioGroup_curr=", currencyList.size() + ":" + currencyName);
            currencyName = currencyName == null ? "" : currencyName;
            RadioButton[] buttons = new RadioButton[currencyList.size()];
            currencyGroup.setTag(null);
            currencyGroup.removeAllViews();
            currencyGroup.clearCheck();

            for (int index = 0; index < currencyList.size(); index++) {
                buttons[index] = new RadioButton(this);
                buttons[index].setText(currencyList.get(index).get("name"));
                buttons[index].setId(Integer.parseInt(currencyList.get(index).get("id")) + 100);
                buttons[index].setButtonDrawable(android.R.color.transparent);
                buttons[index].setCompoundDrawablesWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(this, android.R.drawable.btn_radio), null);
                buttons[index].setOnClickListener(new RadioClickListener(this));
                currencyGroup.addView(buttons[index]);
                if (currencyTag != null && currencyTag.equals(currencyList.get(index).get("name"))) {
                    currencyGroup.check(buttons[index].getId());
                    currencyGroup.setTag(currencyList.get(index).get("name"));
                }
            }

            if (currencyName.equals("")) {
                if (currencyTag == null || currencyTag.equals("")) {
                    currencyGroup.check(buttons[currencyList.size() - 1].getId());
                    currencyGroup.setTag(buttons[currencyList.size() - 1].getText().toString());
                    currencyName = buttons[currencyList.size() - 1].getText().toString();
                }
            } else {
                currencyGroup.setTag(currencyName);
                for (int index = 0; index < buttons.length; index++) {
                    if (buttons[index].getText().toString().equals(currencyName)) {
                        currencyGroup.check(buttons[index].getId());
                    }
                }
            }
        } catch (Exception e) {
            Log.d("fill_curr_error=", e.getMessage());
            e.printStackTrace();
        }
    }

    public final void openFilePicker() {
        requestStoragePermission();
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        startActivityForResult(Intent.createChooser(intent, "Select File"), pickRequest);
    }

    /**
     * Loader mode 4 fills the from-name and both remarks fields of the item dialog and receives
     * the current actionMode and edit button.
     */
    public void loadNameSuggestions() {
        LookupState lookupState = new LookupState();
        ItemRemarkLoader loader = new ItemRemarkLoader(4, helper, fromNameField, remarksFieldOne, remarksFieldTwo,
                this, layoutFour, actionMode, editButton, lookupState);
        TaskExecutor.getInstance().execute(loader);
    }

    /**
     * A P_ID extra sets billId and copies that document's rows from transactions_v into the
     * emptied scratch table. back_edit is read on every call, defaulting to 0, and parse errors
     * are swallowed.
     */
    public void readIntentExtras() {
        try {
            if (getIntent().getStringExtra("P_ID") != null) {
                billId = Integer.parseInt(getIntent().getStringExtra("P_ID"));
                helper.execSql("delete from tr_p_temps");
                helper.execSql("insert into tr_p_temps(p_id,p_amount,date_,p_date,p_remarks,p_ref_no ,cus_id,t_cus_id,out,in_,curr_id,p_curr_id,bill_id,remarks,no_,curr_price,p_curr_price,curr_mod,param1,param2) select  p_id,p_amount,date_,p_date,p_remarks,p_ref_no ,cus_id,t_cus_id,out,[in],curr_id,p_curr_id,bill_id,remarks,id,curr_price,p_curr_price,curr_mod,param1,param2 from transactions_v where p_id='"
                        + billId + "' and bill_id=-2 ");
                backEdit = getIntent().getIntExtra("back_edit", 0);
            }

            backEdit = getIntent().getIntExtra("back_edit", 0);
        } catch (Exception e) {
        }
    }

    /**
     * Clears the bill editor's refresh flag and opens the daily report with the same group extras.
     * Its title is the sixth action_3 entry with a fixed prefix removed, and this activity then
     * finishes.
     */
    public void returnToReport() {
        Bill_edit.needsRefresh = false;
        Intent intent_car = new Intent(this, Daily_Trans_Report2.class);
        intent_car.addFlags(67108864);
        intent_car.putExtra("g_id", groupId);
        intent_car.putExtra("g_name", groupName);
        intent_car.putExtra("title_", getResources().getStringArray(R.array.action_3)[5].toString()
                .replaceAll("\u062a\u0642\u0631\u064a\u0631 -", ""));
        startActivity(intent_car);
        finish();
    }
}
