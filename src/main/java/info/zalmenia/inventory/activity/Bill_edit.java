/*
 * Runs the screen that creates and edits a bill: a sales bill with a customer (trType 1) or a
 * purchase bill with a supplier (trType 2), either of which can be a return. Item lines are staged
 * in the items_temp table through the item dialog (showItemDialog, then saveItem), shown by
 * fillItems, and written by saveBill or updateBill as one row in bills plus bill_transactions rows
 * copied from items_temp. billId stays 0 until the first successful insert, and unsavedState,
 * submitState and autoSaving decide whether a save, Back or finishEditing keeps the screen open or
 * returns to the bill list. Yes/no questions run a nested Looper.loop, so saveBill and saveItem
 * can wait for the answer before going on. Many fields are public or reached through static
 * accessors because separate listener classes read and change this activity's state.
 */
package info.zalmenia.inventory.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.printBT.MainActivity;
import info.zalmenia.inventory.printBT.MainActivity2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.PhonePickClickListener3;
import unnamed.BillEditCancelListener;
import unnamed.AdapterDropDownClickListener;
import unnamed.AutoCompleteItemClickListener4;
import unnamed.CustomerSaveListener;
import unnamed.ActionAdapter;
import unnamed.ActionItem;
import unnamed.AddAmountClickListener;
import unnamed.BillEditDismissListener;
import unnamed.AddItemClickListener6;
import unnamed.AddItemDialogListener;
import unnamed.BillEditHandler2;
import unnamed.AddPartyNoListener;
import unnamed.AddPartyYesListener;
import unnamed.BillEditNoOpListener;
import unnamed.AttachClickListener;
import unnamed.AttachEditSourceListener;
import unnamed.AttachSourceListener;
import unnamed.BackBillNoListener;
import unnamed.BackBillYesListener;
import unnamed.BalanceInfo;
import unnamed.BillEditActionModeCallback;
import unnamed.BillItem;
import unnamed.BillNoClickListener;
import unnamed.BillTextWatcher;
import unnamed.BillEditDialogListener2;
import unnamed.BillTotalPositiveListener;
import unnamed.BranchClickListener;
import unnamed.CashClickListener;
import unnamed.CashSwitchCheckedListener;
import unnamed.CategoryEditDialog;
import unnamed.BillEditHandler;
import unnamed.ConfirmDialogListener;
import unnamed.ConfirmYesListener;
import unnamed.CurrencyClickListener;
import unnamed.BillEditAltHandler;
import unnamed.CurrencyTextClickListener;
import unnamed.BillEditCancelListener2;
import unnamed.BillEditItemClickListener;
import unnamed.DropDownTouchListener4;
import unnamed.CustomerRecord;
import unnamed.PartyDialogSaveListener;
import unnamed.CustomerTextWatcher;
import unnamed.DatabaseHelper;
import unnamed.DateClickListener;
import unnamed.DelayedStringCall;
import unnamed.DeleteAllConfirmListener;
import unnamed.DocRowAdapter;
import unnamed.DropDownPickListener;
import unnamed.BillEditDialogClickListener;
import unnamed.EditTextValidator;
import unnamed.EnterKeyListener;
import unnamed.BillEditClickListener;
import unnamed.GroupItemClickListener;
import unnamed.GroupSaveListener;
import unnamed.ItemAdapter;
import unnamed.ItemAddCloseClickListener;
import unnamed.BillEditTextWatcher;
import unnamed.BillEditDialogListener3;
import unnamed.ItemDeleteListener;
import unnamed.BillEditCancelableListener;
import unnamed.BillEditDialogListener;
import unnamed.ItemNameItemClickListener;
import unnamed.ItemNameTextWatcher;
import unnamed.ItemNameTouchListener;
import unnamed.ItemRemarkLoader;
import unnamed.ItemSaveClickListener;
import unnamed.BillStatusCheckedListener;
import unnamed.ListItemClickListener;
import unnamed.NameHeaderClickListener;
import unnamed.BillEditClickListener2;
import unnamed.NewPartySaveListener;
import unnamed.PartyHeaderClickListener;
import unnamed.PartyInfo;
import unnamed.PartyItemClickListener;
import unnamed.PhonePickClickListener5;
import unnamed.PickDateListener;
import unnamed.PickDateListenerTwo;
import unnamed.BillEditHintToggleListener;
import unnamed.PriceTouchListener;
import unnamed.PurchaseAmountWatcher;
import unnamed.PurchaseConfirmNoListener;
import unnamed.PurchaseConfirmYesListener;
import unnamed.PurchaseDateClickListener;
import unnamed.PurchasePartyItemClickListener;
import unnamed.PurchasePartyTextWatcher;
import unnamed.PurchasePartyTouchListener;
import unnamed.ClearFieldClickListener;
import unnamed.PurchasePriceTouchListener;
import unnamed.PurchaseQtyTouchListener;
import unnamed.BillEditSaveListener;
import unnamed.PurchaseTotalHeaderListener;
import unnamed.PurchaseTotalTouchListener;
import unnamed.QtyTouchListener;
import unnamed.QtyUpdateRunnable;
import unnamed.RemarkResult;
import unnamed.RemarksClickListener;
import unnamed.RowPickListener;
import unnamed.BillEditSaveListener2;
import unnamed.SaveConfirmNoListener;
import unnamed.SaveConfirmYesListener;
import unnamed.BillEditRetryListener;
import unnamed.SaveItemPriceClickListener;
import unnamed.SearchItemClickListener;
import unnamed.SearchTextWatcher;
import unnamed.SearchTouchListener;
import unnamed.ShareBillClickListener;
import unnamed.ShareItemClickListener;
import unnamed.SnackbarDismisser;
import unnamed.BillEditSnackbarClickListener;
import unnamed.SnackbarShareListener;
import unnamed.StatusUpdateListener;
import unnamed.TaskExecutor;
import unnamed.TextPickListener;
import unnamed.ThousandsSeparatorWatcher;
import unnamed.BillHintToggleListener;
import unnamed.TotalTouchListener;
import unnamed.UnitClickListener;
import unnamed.ViewClickListener;
import unnamed.YesNoNoListener;
import unnamed.GroupInsertClickListener2;

public class Bill_edit extends Menu_AppCompatActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemSelectedListener {
    /**
     * Item dialog mode: 1 adds a new staged line (set by add_item and selectSearchItem) and 2
     * edits the staged line numbered itemNo. showItemDialog picks its buttons, hints and focus
     * from it, and saveItem picks insert or update. It is static, so every instance of this screen
     * shares one value.
     */
    public static int itemDialogMode;
    /**
     * Set true by saveBill on a submitted credit bill and by goBack or finishEditing when backEdit
     * is 1; set false when they open the bill list instead. Static, so the value outlives this
     * activity.
     */
    public static boolean needsRefresh;
    /**
     * Set together with needsRefresh only on the backEdit 1 paths of goBack and finishEditing,
     * marking that the bill changed before the screen closed.
     */
    public static boolean dataChanged;
    public static boolean editMode, addMode, newBill;
    /**
     * Text left for the screen returned to: goBack and finishEditing store the party name, and
     * selectIntentItem stores the item name it was opened with.
     */
    public static String lastSearchText = "";
    /**
     * Answer of confirmYesNo, stored through setYesNoResult by its button listeners before the
     * nested loop ends and read right after.
     */
    public boolean yesNoResult;
    /**
     * year, month and day seed both date pickers built in onCreateDialog. month comes straight
     * from Calendar and is zero-based, so March is 2.
     */
    public int year;
    public String pickedText;
    public int month;
    public int day;
    /**
     * Output URI handed to the camera app by openCamera. On SDK levels below 24 saveCameraImage
     * resolves it back to a path through getPath.
     */
    public Uri cameraUri;
    /**
     * Phone box of whichever party dialog is open; onActivityResult writes the number of a picked
     * contact (request code 1) into it.
     */
    public EditText phoneField;
    public List<ActionItem> shareItems;
    public ActionAdapter shareAdapter;
    public LinearLayout rootLayout;
    public LinearLayout itemAddHeader;
    /**
     * Not assigned in this class, so onCreate hands the DatabaseHelper its default null.
     */
    public SQLiteDatabase database;
    public LinearLayout itemsListHeader;
    public DatabaseHelper helper;
    /**
     * Id of the party found by loadCustomerInfo; it keeps its previous value when the lookup finds
     * nothing.
     */
    public String partyId;
    /**
     * From the g_id and g_name extras. groupId selects the bill-number sequence of new bills and
     * the branch shown; groupName is used as the branch name in findStockQty and as the filter of
     * getItemRows. Both are sent back with the bill list intent.
     */
    public String groupId;
    public String groupName;
    public DocRowAdapter itemsAdapter;
    public ItemAdapter itemSearchAdapter;
    public TextView priceHeader;
    public TextView totalHeader;
    /**
     * Checked positions of itemsList during multi-select. deleteSelectedItems walks it from the
     * end; showSelectedItemHistory reads only its last entry.
     */
    public SparseBooleanArray selectedItems;
    /**
     * Names of the parties of the current trType, built by loadParties; the purchase dialog's
     * party field uses the same adapter.
     */
    public ArrayAdapter<String> partyAdapter;
    public ArrayAdapter<String> currencyAdapter;
    /**
     * Answer of confirmAddItem, confirmAddParty and confirmPurchase. Callers read it after the
     * blocking call returns; savePurchaseItem and saveItem preset it before some questions.
     */
    public boolean confirmResult;
    public ArrayAdapter<String> branchAdapter;
    public TextView purchasePriceHeader;
    public ArrayAdapter<String> cashAdapter;
    public TextView purchaseTotalHeader;
    public TextView purchaseStatusHeader;
    public SwitchCompat itemStatusSwitch;
    /**
     * Answer of askSaveConfirm, read after its nested loop ends.
     */
    public boolean saveConfirmResult;
    /**
     * 0 while the bill exists only in items_temp. saveBill sets it to the new bills.id after the
     * first successful insert, readIntent sets it from TR_ID, and createBackBill sets it back to
     * 0. Insert versus update, getTempItems versus getBillItems, the layout and the back behaviour
     * all switch on whether it is 0.
     */
    public int billId = 0;
    /**
     * 1 for a sales bill with a customer, 2 for a purchase bill with a supplier. loadTrType reads
     * it from TR_TYPE and fillItems from the stored bill. Titles are taken at index trType - 1 of
     * titles_bills, so another value throws inside the methods that build the title, which catch
     * it.
     */
    public int trType = 0;
    public int typeCode = 2;
    public int rowIndex = 0;
    /**
     * tran_status of a loaded bill, read from the intent by readIntent.
     */
    public int tranStatus = 0;
    public int tranIndex = 0;
    public String currencyName = null;
    public String itemCode = null;
    public String itemName = null;
    public String itemQty = null;
    public String itemPrice = null;
    public String itemUnit = null;
    /**
     * Factor of the chosen unit as text, carried as the price field's tag in the item dialog.
     * recalcItemAmounts and saveItem parse it, treating an empty tag as 1; selectDialogItem and
     * saveItem reset the tag to "1".
     */
    public String unitValue = "1";
    public String itemTotal = null;
    public String itemRemarks = null;
    /**
     * no_ of the staged row opened for editing; saveItem's mode 2 updates the items_temp row with
     * this number. "0" when no row is open.
     */
    public String itemNo = "0";
    /**
     * From the back_edit extra. At 1, goBack and finishEditing only set the static refresh flags
     * and finish instead of opening the bill list.
     */
    public int backEdit = 0;
    /**
     * From the back_recyclerview extra: 1 returns to Bills2_, anything else to Bills2.
     */
    public int backRecycler = 0;
    /**
     * True when this screen shows a bill named by TR_ID. updateHasTrId recomputes it for returns,
     * saveItem uses it to forbid a return larger than stock, and BackCheckListener uses it to
     * decide whether to offer a return.
     */
    public boolean editingBill = false;
    public ListView itemsList = null;
    public Toolbar toolbar = null;
    public SwitchCompat cashSwitch = null;
    public CheckBox backCheck = null;
    public TextView dateText = null;
    public ImageView currencyRatesImage = null;
    public TextView branchText = null;
    public TextView purchaseDateText = null;
    public AutoCompleteTextView partyField = null;
    public TextView totalText = null;
    public TextView countText = null;
    public TextView discountText = null;
    public TextView partyHeader = null;
    public TextView billTotalHeader = null;
    public ImageView headerImage = null;
    public ImageView addItemButton = null;
    public ImageView barcodeButton = null;
    public ImageView barcodeButton2 = null;
    public TextView currencyText = null;
    public TextView cashText = null;
    public ArrayList<HashMap<String, String>> rows = new ArrayList<>();
    /**
     * Stock rows with the keys item_name, br_name and item_qty, scanned by findStockQty.
     * updateTitle refills it through getBranchStock for a new sales return.
     */
    public ArrayList<HashMap<String, String>> stockList = new ArrayList<>();
    public ImageView pageAddButton = null;
    public TextView billTypeText = null;
    public EditText billNoField = null;
    public EditText remarksField = null;
    /**
     * Lines shown in itemsList; fillItems clears and rebuilds it on every load.
     */
    public List<BillItem> billItems = new ArrayList<>();
    public List<CustomerRecord> customers = new ArrayList<>();
    public ImageButton imageButton = null;
    public int monthIndex = 0;
    public String[] partyNames = {"January", "February", "March", "April", "May", "June", "July", "August",
            "September", "October", "November", "December"};
    public String[] monthNames = {"January", "February", "March", "April", "May", "June", "July", "August",
            "September", "October", "November", "December"};
    public String titleText = "";
    public LinearLayout billHeader = null;
    public LinearLayout billFooter = null;
    public LinearLayout itemHeader = null;
    public ImageView attachImage = null;
    public View.OnClickListener currencyClickListener = new CurrencyClickListener(this);
    /**
     * Currency rates stored with a saved bill; loadItems shows currencyRatesImage only when this
     * list has entries.
     */
    public ArrayList<HashMap<String, String>> currencyRates = new ArrayList<>();
    public boolean customerAdded = false;
    public TextWatcher remarksWatcher = new BillTextWatcher(this);
    /**
     * Set while recalcItemAmounts or recalcPurchaseAmounts writes into a field. setText fires the
     * TextWatchers on that field, and a nested call made while the flag is set returns at once, so
     * writing the total does not start another recalculation of the price.
     */
    public boolean calculating = false;
    /**
     * One watcher instance serves qty, price and total of the item dialog (see
     * setupItemDialogListeners).
     */
    public TextWatcher itemAmountWatcher = new BillEditTextWatcher(this);
    /**
     * One watcher instance serves qty, price and total of the purchase dialog (see
     * setupPurchaseDialogListeners).
     */
    public TextWatcher purchaseAmountWatcher = new PurchaseAmountWatcher(this);
    public int lastPosition = 0;
    /**
     * For a return: the id of the bill being returned (createBackBill) or the stored bill_no of a
     * loaded return (fillItems). Inserts write it into bills.bill_no when the return box is
     * checked and 0 otherwise; it is also passed to getItemPrice.
     */
    public int backBillNo = 0;
    /**
     * -1 when the loaded bill is itself a return (fillItems) and the original bill id after
     * createBackBill; BackCheckListener offers to create a return only when it is not -1.
     */
    public int originalBill = 0;
    public String lastQuery = "";
    public int lastCount = 0;
    public String lastCode = "";
    public String editedCategory = "";
    public final Context activityContext = this;
    /**
     * 1 makes the next fillItems show the total summed from the rows and a discount of 0 instead
     * of the stored amounts; fillItems sets it back to 0 after using it.
     */
    public int reloadTotals = 0;
    public int pendingAction = 0;
    /**
     * Item name or shortage amount shown in saveItem's confirmation messages.
     */
    public String missingText = "";
    public EditText nameInput = null;
    public EditText phoneInput = null;
    public TextView titleLabel = null;
    public AutoCompleteTextView itemSearchField = null;
    public EditText priceField = null;
    public EditText totalField = null;
    public AutoCompleteTextView remarksInput = null;
    public EditText qtyField = null;
    public AutoCompleteTextView itemNameField = null;
    public EditText purchasePriceField = null;
    public EditText purchaseTotalField = null;
    public EditText purchaseQtyField = null;
    public TextView purchaseItemText = null;
    public AutoCompleteTextView purchasePartyField = null;
    /**
     * Where a scanned code goes: 1 the main search box, 2 the item dialog's name field, 0 no
     * target. barcode_click sets it and each handled scan resets it to 0.
     */
    public int barcodeTarget = 0;
    public TextView itemNameHeader = null;
    public TextView unitText = null;
    public ImageView addAmountImage = null;
    public boolean dialogOpen = false;
    /**
     * Stored amount and discount of a loaded bill, read in fillItems; they are shown unless
     * savedAmount is 0 or reloadTotals is 1.
     */
    public double savedAmount = 0.0;
    public double savedDiscount = 0.0;
    public int shareEnabled = 1;
    public String lastItem = "";
    /**
     * Last sales price written to item_price by saveItem, as text.
     */
    public String newSalesPrice = "0";
    public DatePickerDialog.OnDateSetListener dateListener = new PickDateListener(this);
    public DatePickerDialog.OnDateSetListener purchaseDateListener = new PickDateListenerTwo(this);
    public View.OnClickListener viewClickListener = new AttachClickListener(this, true);
    /**
     * Set by the submit menu action. saveBill then skips its 'saved' notice, and finishEditing
     * takes its backEdit path only when this is set.
     */
    public boolean submitting = false;
    /**
     * Request codes of the camera and gallery pickers, matched again in onActivityResult.
     */
    public int cameraRequest = 3;
    public int galleryRequest = 4;
    public String partyName = null;
    public String partyAddress = null;
    public String partyStatus = null;
    public String partyPhone = null;
    /**
     * 1 after the print action and 2 after share. printOrShare writes and opens a PDF for 1; for
     * any other value it resets this to 0 and shows the share choices.
     */
    public int shareMode = 0;
    /**
     * Set by autoSave around its saveBill call. finishEditing clears it once the bill has been
     * written, and that is how autoSave learns the save went through.
     */
    public boolean autoSaving = false;
    /**
     * Only index 0 is read: showBalanceSnackbar compares the balance's direction icon with it to
     * pick the debit or the credit label.
     */
    public int[] directionIcons = {R.drawable.up, 1, R.drawable.down};
    public int selectedRow = 0;
    /**
     * 1 for a new bill and 0 for a loaded one (onCreate); the submit action moves 1 to 2 and 2 to
     * 0. At 2 with a saved bill, saveBill takes its credit-bill balance path, finishEditing opens
     * the list instead of staying, and onResume finishes the screen.
     */
    public int submitState = 0;
    /**
     * Set to 1 when Back opens the save question and to 0 before the save that the print action
     * starts.
     */
    public int exitAfterSave = 0;
    /**
     * 0 when the shown bill matches the database, 1 when there are unsaved changes, 2 after a
     * successful autoSave. onBackPressed asks to save at 1, and confirmBackBill asks to save first
     * whenever it is not 0.
     */
    public int unsavedState = 0;

    /**
     * Static accessors through which the separate listener classes read and change this activity's
     * fields. Each setter returns the value it stored, so a listener can use the call inside an
     * expression.
     */
    public static int setBillId(Bill_edit bill_edit, int billId) {
        bill_edit.billId = billId;
        return billId;
    }

    public static ArrayAdapter getCurrencyAdapter(Bill_edit bill_edit) {
        return bill_edit.currencyAdapter;
    }

    public static ArrayAdapter setCashAdapter(Bill_edit bill_edit, ArrayAdapter adapter) {
        bill_edit.cashAdapter = adapter;
        return adapter;
    }

    public static String setPickedText(Bill_edit bill_edit, String s) {
        bill_edit.pickedText = s;
        return s;
    }

    /**
     * True for URIs of the downloads document provider; getPath resolves those through the public
     * downloads content URI and the numeric document id.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean setConfirmResult(Bill_edit bill_edit, boolean result) {
        bill_edit.confirmResult = result;
        return result;
    }

    public static int getBillId(Bill_edit bill_edit) {
        return bill_edit.billId;
    }

    public static int setYear(Bill_edit bill_edit, int i) {
        bill_edit.year = i;
        return i;
    }

    /**
     * True for the external storage document provider, whose document ids have the form
     * volume:relative/path.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean setSaveConfirmResult(Bill_edit bill_edit, boolean result) {
        bill_edit.saveConfirmResult = result;
        return result;
    }

    public static int setMonth(Bill_edit bill_edit, int i) {
        bill_edit.month = i;
        return i;
    }

    public static void callToggleKeyboard(Bill_edit bill_edit) {
        bill_edit.toggleKeyboard();
    }

    /**
     * True for the media document provider, whose document ids have the form type:id.
     */
    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static boolean setYesNoResult(Bill_edit bill_edit, boolean z) {
        bill_edit.yesNoResult = z;
        return z;
    }

    public static int setDay(Bill_edit bill_edit, int i) {
        bill_edit.day = i;
        return i;
    }

    public static TextView getTotalText(Bill_edit bill_edit) {
        return bill_edit.totalText;
    }

    public static TextView getDiscountText(Bill_edit bill_edit) {
        return bill_edit.discountText;
    }

    public static boolean getConfirmResult(Bill_edit bill_edit) {
        return bill_edit.confirmResult;
    }

    public static String getPartyId(Bill_edit bill_edit) {
        return bill_edit.partyId;
    }

    public static boolean getSaveConfirmResult(Bill_edit bill_edit) {
        return bill_edit.saveConfirmResult;
    }

    public static TextView getDateText(Bill_edit bill_edit) {
        return bill_edit.dateText;
    }

    public static TextView getBranchText(Bill_edit bill_edit) {
        return bill_edit.branchText;
    }

    public static int getYear(Bill_edit bill_edit) {
        return bill_edit.year;
    }

    public static int getMonth(Bill_edit bill_edit) {
        return bill_edit.month;
    }

    public static int getDay(Bill_edit bill_edit) {
        return bill_edit.day;
    }

    public static TextView getPurchaseDateText(Bill_edit bill_edit) {
        return bill_edit.purchaseDateText;
    }

    public static void callOpenCamera(Bill_edit bill_edit) {
        bill_edit.openCamera();
    }

    public static void callOpenGallery(Bill_edit bill_edit) {
        bill_edit.openGallery();
    }

    public static SwitchCompat getCashSwitch(Bill_edit bill_edit) {
        return bill_edit.cashSwitch;
    }

    public static ArrayAdapter getBranchAdapter(Bill_edit bill_edit) {
        return bill_edit.branchAdapter;
    }

    public static ArrayAdapter getCashAdapter(Bill_edit bill_edit) {
        return bill_edit.cashAdapter;
    }

    public static void callUpdateTitle(Bill_edit bill_edit) {
        bill_edit.updateTitle();
    }

    public static int getTrType(Bill_edit bill_edit) {
        return bill_edit.trType;
    }

    public static AutoCompleteTextView getPartyField(Bill_edit bill_edit) {
        return bill_edit.partyField;
    }

    public static CheckBox getBackCheck(Bill_edit bill_edit) {
        return bill_edit.backCheck;
    }

    // Doubles single quotes so text can be placed inside an SQL string literal.
    private static String sqlText(Object value) {
        // For example O'Hara becomes O''Hara, so the quote no longer ends the literal in the
        // statements built below; a null argument becomes the text null.
        return String.valueOf(value).replace("'", "''");
    }

    public boolean savePurchaseItem() {
        // Reads the purchase dialog and, when every check passes, writes a separate purchase bill
        // (tr_type 2) with one line for purchaseItemText. It returns true only when both inserts
        // succeeded. A failed check only marks its field and clears valid, so the user sees every
        // problem at once.
        boolean valid;
        try {
            valid = EditTextValidator.isNotEmpty(purchaseQtyField);
            if (!EditTextValidator.isNotEmpty(purchasePartyField)) {
                valid = false;
            }
            // At least one of price and total is required; calling isNotEmpty on both here only
            // sets their error marks.
            if (purchasePriceField.getText().toString().trim().length() == 0
                    && purchaseTotalField.getText().toString().trim().length() == 0) {
                EditTextValidator.isNotEmpty(purchasePriceField);
                EditTextValidator.isNotEmpty(purchaseTotalField);
                valid = false;
            }
            double price;
            if (purchasePriceField.getText().toString().trim().length() > 0) {
                price = Double.parseDouble(purchasePriceField.getText().toString().replaceAll(",", ""));
            } else {
                price = 0.0;
            }
            double total;
            if (purchaseTotalField.getText().toString().trim().length() > 0) {
                total = Double.parseDouble(purchaseTotalField.getText().toString().replaceAll(",", ""));
            } else {
                total = 0.0;
            }
            // Quantity is required, so an empty or non-numeric qty throws here and the catch
            // returns false.
            double qty = Double.parseDouble(purchaseQtyField.getText().toString().replaceAll(",", ""));
            // When price and total are both typed they must agree after formatting: price 5, total
            // 20 and qty 4 pass (20 / 4 = 5), while qty 3 gives 6.67 and marks the total as wrong.
            if (price > 0.0 && total > 0.0
                    && !helper.formatNumber(purchasePriceField.getText().toString().replaceAll(",", ""))
                    .equals(helper.formatNumber("" + Double.parseDouble(purchaseTotalField.getText().toString().replaceAll(",", ""))
                    / Double.parseDouble(purchaseQtyField.getText().toString().replaceAll(",", ""))))) {
                purchaseTotalField.setError(getString(R.string.total_not_correct));
                valid = false;
            }
            // The stored price is derived from the total: total 20 over qty 4 gives 5. An empty
            // total counts as 0 here, which gives a price of 0; the amount watcher normally fills
            // the total from price × qty before this runs.
            if (total >= 0.0 && qty > 0.0) {
                price = helper.roundValue(String.valueOf(total / qty));
            }
            // An empty party returns false without asking to add one.
            if (purchasePartyField.getText().length() == 0) {
                return false;
            }
            // confirmResult is preset to true so a known party counts as confirmed. For an unknown
            // name it is cleared, and confirmAddParty blocks in its nested loop until the user
            // answers.
            confirmResult = true;
            int partyFound;
            if (helper.findParty(purchasePartyField.getText().toString(), 2).getCount() == 0) {
                purchasePartyField.setText(purchasePartyField.getText().toString().trim());
                confirmResult = false;
                confirmAddParty(getString(R.string.validation_add_cus),
                        getString(R.string.validation_add_cus) + purchasePartyField.getText().toString(),
                        this, purchasePartyField.getText().toString(), 2);
                partyFound = 0;
            } else {
                partyFound = 1;
            }
            // An unknown party the user did not agree to add fails the save.
            if (partyFound == 0 && !confirmResult) {
                valid = false;
            }
            if (valid) {
                // A new bill id and the next purchase bill number (for the return flag and this
                // group) are taken only after every check passed.
                int newBillId = helper.nextBillId();
                int billNo = helper.nextBillNo(2, backCheck.isChecked() ? 1 : 0, groupId);
                // Party, currency, branch and cash account are resolved by name subselects, so a
                // name with no matching row stores NULL. amount is price × qty, d_amount 0 and
                // tran_status 2; bill_type is 1 when itemStatusSwitch is on, else 2; bill_no2 is
                // the generated number and bill_no holds backBillNo for a return, else 0.
                String billSql = new StringBuilder()
                        .append("insert into bills (id,tr_type,date_,amount,d_amount,cus_id,tran_status,bill_type,bill_no2,remarks,curr_id,br_id,cash_id,is_back,bill_no) values(")
                        .append(newBillId).append(",").append(2).append(",'").append(purchaseDateText.getText().toString())
                        .append("','").append(String.valueOf(price * qty))
                        .append("','0',(select id from customers where name='").append(sqlText(purchasePartyField.getText()))
                        .append("'  ),2,").append(itemStatusSwitch.isChecked() ? "1" : "2").append(",'").append(billNo)
                        .append("','',(select id from currency where name='").append(sqlText(currencyText.getText()))
                        .append("') ,(select id from branches where name='").append(sqlText(branchText.getText()))
                        .append("'),(select id from customers where name='").append(sqlText(cashText.getText()))
                        .append("'),").append(!backCheck.isChecked() ? 0 : 1).append(",")
                        .append(!backCheck.isChecked() ? "0" : (Object) Integer.valueOf(backBillNo)).append(")").toString();
                Log.d("item_status=",
                        new StringBuilder().append(!itemStatusSwitch.isChecked() ? "2" : "1").append("#")
                        .append(itemStatusSwitch.isChecked()).toString());
                // One transaction row: qty and qty_t both hold the typed quantity, cost_price the
                // derived price, u_val 1 and qty_pr the numeric quantity; the unit comes from
                // unit_item and base_unit from the item itself.
                String itemSql = "insert into bill_transactions(bill_id,item_id,item_type_id,qty,qty_t,cost_price,curr_id,d_amount,unit_id,u_val,base_unit,qty_pr) values ( "
                        + newBillId + ",(select id from items a where a.name='" + sqlText(purchaseItemText.getText())
                        + "'),(select item_type_id from items a where a.name='" + sqlText(purchaseItemText.getText()) + "'),'"
                        + purchaseQtyField.getText().toString().replaceAll(",", "") + "','"
                        + purchaseQtyField.getText().toString().replaceAll(",", "") + "','" + String.valueOf(price)
                        + "',(select id from currency where name='" + sqlText(currencyText.getText())
                        + "') ,0,(select b.unit_id from items a,unit_item b  where a.id=b.item_id and a.name='"
                        + sqlText(purchaseItemText.getText()) + "'),1,(select unit_id from items where name='"
                        + sqlText(purchaseItemText.getText()) + "')," + qty + ")";
                Log.d("sql1=", billSql);
                Log.d("sql2=", itemSql);
                // Both statements go to executeSqlPair, and only a result of 1 counts as written;
                // the bill-number hint is refreshed afterwards because a number was taken.
                if (helper.executeSqlPair(billSql, itemSql) == 1) {
                    refreshBillNoHint();
                    valid = true;
                } else {
                    valid = false;
                }
            }
        } catch (Exception e) {
            Log.d("purchase_item_error=", e.getMessage());
            // Any exception, including a failed number parse, is logged and reported as not saved.
            valid = false;
        }
        return valid;
    }

    public void updateHasTrId() {
        // Recomputes editingBill from the intent: true only when TR_ID is present and the bill is
        // either not a return (is_back "0") or a return tied to an original (b_bill_id not "0");
        // false in every other case.
        if (getIntent().getStringExtra("TR_ID") != null) {
            Log.d("read_bill=",
                    getIntent().getStringExtra("TR_ID") + ":" + getIntent().getStringExtra("is_back") + ":"
                    + getIntent().getStringExtra("b_bill_id"));
            if (getIntent().getStringExtra("is_back").equals("0")
                    || !getIntent().getStringExtra("b_bill_id").equals("0")) {
                editingBill = true;
                return;
            }
        }
        editingBill = false;
    }

    public void refreshBillNoHint() {
        // Shows the next bill number as the hint, only for a bill not yet saved. The number
        // depends on trType, the return box and the branch id of the name in branchText; with next
        // number 18 the hint is the bill_no2 label followed by 18.
        if (billId == 0) {
            billNoField.setHint(getString(R.string.bill_no2)
                    + helper.nextBillNo(trType, backCheck.isChecked() ? 1 : 0,
                    helper.getBranchId(branchText.getText().toString())));
        }
    }

    public void updateBillNoHint() {
        // Same hint as refreshBillNoHint but also for saved bills; BackCheckListener uses this so
        // toggling the return box updates the number shown.
        billNoField.setHint(getString(R.string.bill_no2)
                + helper.nextBillNo(trType, backCheck.isChecked() ? 1 : 0,
                helper.getBranchId(branchText.getText().toString())));
    }

    public void loadTrType() {
        try {
            // Runs only when the intent carries TR_TYPE. The title is the trType-th entry of
            // titles_bills, a space and the cash or post label: trType 2 with the cash switch off
            // gives the second title followed by the post label. The same text is kept in
            // titleText for exports.
            if (getIntent().getStringExtra("TR_TYPE") != null) {
                trType = Integer.parseInt(getIntent().getStringExtra("TR_TYPE"));
                groupId = getIntent().getStringExtra("g_id");
                groupName = getIntent().getStringExtra("g_name");
                setTitle(new StringBuilder()
                        .append(getResources().getStringArray(R.array.titles_bills)[trType - 1])
                        .append(" ")
                        .append(cashSwitch.isChecked() ? getString(R.string.cash) : getString(R.string.post))
                        .toString());
                titleText = new StringBuilder()
                        .append(getResources().getStringArray(R.array.titles_bills)[trType - 1])
                        .append(" ")
                        .append(cashSwitch.isChecked() ? getString(R.string.cash) : getString(R.string.post))
                        .toString();
                // Empties items_temp. onCreate calls readIntent again after this method, which
                // stages a loaded bill's lines once more.
                helper.execSql("delete from items_temp");
                // The branch shown comes from groupId, with "0" when the intent carries no g_id.
                branchText.setText(helper.getBranchName(groupId == null ? "0" : groupId));
                // The party header exists only in the saved-bill layout, hence the null checks.
                if (trType == 2 && partyHeader != null) {
                    partyHeader.setText(getString(R.string.supp));
                } else if (trType == 1 && partyHeader != null) {
                    partyHeader.setText(getString(R.string.cus));
                }
                // The attachment button is shown only on purchase bills and removed from the
                // layout otherwise.
                if (trType == 2) {
                    attachImage.setVisibility(0);
                } else {
                    attachImage.setVisibility(8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void goBack() {
        // With backEdit 1 it only flags a refresh for the caller, keeps the party name in
        // lastSearchText and finishes. Otherwise it opens the bill list for this trType (Bills2_
        // or Bills2 by backRecycler) with TR_TYPE, g_id and g_name, then finishes.
        Log.d("back_edit=", backEdit + ":" + backRecycler);
        if (backEdit == 1) {
            needsRefresh = true;
            dataChanged = true;
            lastSearchText = partyField.getText().toString();
        } else {
            int type = this.trType;
            Intent intent;
            String typeExtra;
            if (type == 1) {
                needsRefresh = false;
                intent = new Intent(this, backRecycler == 1 ? Bills2_.class : Bills2.class);
                // The same two flag values are added here and in finishEditing when opening the
                // list.
                intent.addFlags(67141632);
                intent.addFlags(1073741824);
                typeExtra = "1";
            } else {
                // For a trType other than 1 or 2 it returns before finish(), so the screen stays
                // open.
                if (type != 2) {
                    return;
                }
                needsRefresh = false;
                intent = new Intent(this, backRecycler == 1 ? Bills2_.class : Bills2.class);
                intent.addFlags(67141632);
                intent.addFlags(1073741824);
                typeExtra = "2";
            }
            intent.putExtra("TR_TYPE", typeExtra);
            intent.putExtra("g_id", groupId);
            intent.putExtra("g_name", groupName);
            startActivity(intent);
        }
        finish();
    }

    public void reloadTempItems() {
        // Rebuilds items_temp from the saved lines of billId. Its single price column is
        // cost_price + sls_u_price from bill_transactions_v; saveBill writes a line price into
        // cost_price for purchases and into sls_u_price for sales. Errors are ignored, which can
        // leave items_temp empty.
        try {
            helper.execSql("delete from items_temp");
            helper.execSql("insert into items_temp  (item_id,item_type_id  ,qty,qty_t ,price,curr_id,remark,unit_id,u_val,base_unit,qty_pr )  select item_id,item_type_id,qty,qty_t,cost_price+sls_u_price,curr_id,remark,unit_id,u_val,base_unit,qty_pr  from bill_transactions_v  where bill_id="
                    + billId);
        } catch (Exception e) {}
    }

    public void clearItemFields() {
        // Clears the item dialog's inputs and returns focus to the name, ready for the next line.
        itemNameField.setText(null);
        qtyField.setText(null);
        priceField.setText(null);
        totalField.setText(null);
        remarksInput.setText(null);
        itemNameField.requestFocus();
    }

    public final void showAttachDialog() {
        // A tag on attachImage is the attached file name, so with one present the edit options are
        // listed, otherwise the select options. AttachSourceListener receives the same array to
        // map the tapped index to an action.
        String[] options = getResources().getStringArray(
                attachImage.getTag() != null ? R.array.edit_image : R.array.select_image);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(options, new AttachSourceListener(this, options));
        AlertDialog dialog = builder.create();
        ListView listView = dialog.getListView();
        listView.setDivider(new ColorDrawable(-7829368));
        listView.setDividerHeight(1);
        dialog.show();
    }

    public void setupItemDialogListeners() {
        // Wires the item dialog. showItemDialog calls this right after finding its views, because
        // every field used here belongs to that dialog's layout. qty, price and total share
        // itemAmountWatcher, and each field has its own touch listener.
        addAmountImage.setOnClickListener(new AddAmountClickListener(this));
        priceHeader.setOnClickListener(new BillEditHintToggleListener(this));
        totalHeader.setOnClickListener(new BillHintToggleListener(this));
        itemNameHeader.setOnClickListener(new NameHeaderClickListener(this));
        qtyField.addTextChangedListener(itemAmountWatcher);
        priceField.addTextChangedListener(itemAmountWatcher);
        totalField.addTextChangedListener(itemAmountWatcher);
        qtyField.setOnTouchListener(new QtyTouchListener(this));
        priceField.setOnTouchListener(new PriceTouchListener(this));
        totalField.setOnTouchListener(new TotalTouchListener(this));
    }

    public void setupPurchaseDialogListeners() {
        // Wires the purchase dialog and defaults its date to today in yyyy-MM-dd, the same format
        // the bill inserts use.
        itemStatusSwitch.setOnCheckedChangeListener(new BillStatusCheckedListener(this));
        purchasePriceHeader.setOnClickListener(new ClearFieldClickListener(this));
        purchaseTotalHeader.setOnClickListener(new PurchaseTotalHeaderListener(this));
        Calendar instance = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        purchaseDateText.setText(format.format(instance.getTime()));
        // Also reseeds year, month and day, which onCreateDialog reads for both date pickers.
        year = instance.get(1);
        month = instance.get(2);
        day = instance.get(5);
        purchaseDateText.setOnClickListener(new PurchaseDateClickListener(this));
        purchaseQtyField.addTextChangedListener(purchaseAmountWatcher);
        purchasePriceField.addTextChangedListener(purchaseAmountWatcher);
        purchaseTotalField.addTextChangedListener(purchaseAmountWatcher);
        purchaseQtyField.setOnTouchListener(new PurchaseQtyTouchListener(this));
        purchasePriceField.setOnTouchListener(new PurchasePriceTouchListener(this));
        purchaseTotalField.setOnTouchListener(new PurchaseTotalTouchListener(this));
    }

    public void showShareDialog() {
        // Builds a dialog without a title bar that lists titles_share_tr with the icon at the same
        // index of icons_share_tr; a missing icon id becomes -1. ShareItemClickListener receives
        // the dialog so it can close it.
        Dialog dialog = new Dialog(this);
        LinearLayout layout = new LinearLayout(this);
        String[] titles = getResources().getStringArray(R.array.titles_share_tr);
        TypedArray icons = getResources().obtainTypedArray(R.array.icons_share_tr);
        ListView listView = new ListView(this);
        List<ActionItem> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            list.add(new ActionItem(titles[i], icons.getResourceId(i, -1)));
        }
        // The TypedArray is recycled once every id has been read.
        icons.recycle();
        listView.setAdapter(new ActionAdapter(this, list));
        listView.setOnItemClickListener(new ShareItemClickListener(this, dialog));
        layout.setFocusable(true);
        listView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        listView.setDividerHeight(0);
        layout.addView(listView, -1, -1);
        dialog.requestWindowFeature(1);
        dialog.setContentView(layout);
        dialog.show();
    }

    public void showShareBillDialog() {
        // Like showShareDialog but for titles_share_bill2, keeping the list and adapter in
        // shareItems and shareAdapter where listeners can reach them.
        Dialog dialog = new Dialog(this);
        LinearLayout layout = new LinearLayout(this);
        String[] menuTitles = getResources().getStringArray(R.array.titles_share_bill2);
        TypedArray menuIcons = getResources().obtainTypedArray(R.array.icons_share_bill2);
        ListView listView = new ListView(this);
        shareItems = new ArrayList<>();
        for (int i = 0; i < menuTitles.length; i++) {
            shareItems.add(new ActionItem(menuTitles[i], menuIcons.getResourceId(i, -1)));
        }
        menuIcons.recycle();
        shareAdapter = new ActionAdapter(this, shareItems);
        listView.setAdapter(shareAdapter);
        listView.setOnItemClickListener(new ShareBillClickListener(this, dialog));
        layout.setFocusable(true);
        listView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        listView.setDividerHeight(0);
        layout.addView(listView, -1, -1);
        dialog.requestWindowFeature(1);
        dialog.setContentView(layout);
        dialog.show();
    }

    /**
     * Shows the soft keyboard if it is hidden and hides it if it is shown; btn_item_show and
     * btn_item_hide call it when the add-item header opens and closes.
     */
    public final void toggleKeyboard() {
        ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(2, 0);
    }

    public void updateBill() {
        // Writes the header fields of the saved bill billId and replaces all its lines with the
        // rows now in items_temp, as three statements given to executeSqlTriple; a result of 0
        // shows the bill-number alarm and stops. tran_status keeps its stored value. saveItem
        // calls this before changing items_temp, so it writes the lines as they were, and the
        // autoSave that follows writes the changed ones.
        try {
            refreshBillNoHint();
            int billType;
            // bill_type 1 marks a cash bill and 2 a credit bill, the same coding fillItems reads
            // back from bill_type_id.
            if (cashSwitch.isChecked()) {
                billType = 1;
            } else {
                billType = 2;
            }
            String billSql;
            String deleteSql;
            String itemsSql;
            // Purchase bills also store the attachment file name in param1 and put line prices
            // into cost_price; sales bills put them into sls_u_price and leave param1 as it is.
            if (trType == 2) {
                billSql = new StringBuilder().append("update bills set date_='").append(dateText.getText())
                        .append("',amount='").append(totalText.getText().toString().replaceAll(",", ""))
                        .append("',d_amount='").append(discountText.getText().toString().replaceAll(",", ""))
                        .append("',cus_id=(select id from customers where name='").append(sqlText(partyField.getText()))
                        .append("' ),br_id=(select id from branches where name='").append(sqlText(branchText.getText()))
                        .append("' ),cash_id=(select id from customers where name='").append(sqlText(cashText.getText()))
                        .append("' ),bill_type=").append(billType).append(",bill_no2='").append(sqlText(billNoField.getText()))
                        .append("',is_back='").append(!backCheck.isChecked() ? 0 : 1).append("',remarks='")
                        .append(sqlText(remarksField.getText())).append("',param1='")
                        .append(attachImage.getTag() != null ? sqlText(attachImage.getTag().toString()) : "")
                        .append("',curr_id=(select id from currency where name='").append(sqlText(currencyText.getText()))
                        .append("')  where id='").append(billId).append("'").toString();
                deleteSql = "delete from bill_transactions  where bill_id='" + billId + "'";
                // The bill discount is spread over units: each line's d_amount is discount /
                // sum(qty_pr) of staged rows with a nonzero price. Discount 10 over rows with
                // qty_pr 3 and 2 gives 2 per unit; with no priced rows the division yields NULL
                // and ifnull stores 0.
                itemsSql = "insert into bill_transactions(bill_id,item_id,item_type_id,qty,qty_t,cost_price,curr_id,d_amount,remark,unit_id,u_val,base_unit,qty_pr)  select "
                        + billId + ",b.item_id ,b.item_type_id ,b.qty,qty_t ,b.price ,b.curr_id ,ifnull("
                        + discountText.getText().toString().replaceAll(",", "")
                        + "/(select sum(a.qty_pr) from items_temp a where a.price<>0),0),b.remark ,b.unit_id,b.u_val,base_unit,qty_pr  from items_temp b ";
                if (helper.executeSqlTriple(billSql, deleteSql, itemsSql) == 0) {
                    Toast.makeText(this, "" + getString(R.string.alarm_bill_no), 1).show();
                    return;
                }
            } else {
                billSql = new StringBuilder().append("update bills set date_='").append(dateText.getText())
                        .append("',amount='").append(totalText.getText().toString().replaceAll(",", ""))
                        .append("',d_amount='").append(discountText.getText().toString().replaceAll(",", ""))
                        .append("',cus_id=(select id from customers where name='").append(sqlText(partyField.getText()))
                        .append("' ),br_id=(select id from branches where name='").append(sqlText(branchText.getText()))
                        .append("' ),cash_id=(select id from customers where name='").append(sqlText(cashText.getText()))
                        .append("' ),bill_type=").append(billType).append(",bill_no2='").append(sqlText(billNoField.getText()))
                        .append("',is_back='").append(!backCheck.isChecked() ? 0 : 1).append("',remarks='")
                        .append(sqlText(remarksField.getText())).append("',curr_id=(select id from currency where name='")
                        .append(sqlText(currencyText.getText())).append("')  where id='").append(billId).append("'")
                        .toString();
                deleteSql = "delete from bill_transactions  where bill_id='" + billId + "'";
                itemsSql = "insert into bill_transactions(bill_id,item_id,item_type_id,qty,qty_t,sls_u_price,curr_id,d_amount,remark,unit_id,u_val,base_unit,qty_pr)  select "
                        + billId + ",b.item_id ,b.item_type_id ,b.qty,qty_t ,b.price ,b.curr_id, ifnull("
                        + discountText.getText().toString().replaceAll(",", "")
                        + "/(select sum(a.qty_pr) from items_temp a where a.price<>0),0) ,b.remark,b.unit_id,b.u_val,base_unit,qty_pr  from items_temp b ";
                if (helper.executeSqlTriple(billSql, deleteSql, itemsSql) == 0) {
                    Toast.makeText(this, "" + getString(R.string.alarm_bill_no), 1).show();
                    return;
                }
            }
            boolean wasSubmitting = submitting;
            Log.d("sql1=h_", billSql);
            Log.d("sql2=h_", deleteSql);
            Log.d("sql3=h_", itemsSql);
        } catch (Exception e) {
            // Exceptions are printed and otherwise ignored, so a caller cannot tell a failed
            // update from a good one.
            e.printStackTrace();
        }
    }

    public final void updateCustomerHint() {
        // Sets the party hint to supplier or customer and reloads the party suggestions; for any
        // other trType nothing changes.
        int type = this.trType;
        if (type == 2) {
            partyField.setHint(getString(R.string.supp));
            loadParties();
        } else if (type == 1) {
            partyField.setHint(getString(R.string.cus));
            loadParties();
        }
        if (this.trType == 2) {
            cashSwitch.isChecked();
        }
    }

    public final void updateTitle() {
        // Rebuilds the title as the optional return text, the trType title and the cash or post
        // label: return box on, trType 1 and cash on give the box's text, the first title and the
        // cash label. The cash account is shown only for cash bills and otherwise made invisible
        // while keeping its space.
        try {
            boolean checked = cashSwitch.isChecked();
            String empty = "";
            if (checked) {
                titleText = new StringBuilder()
                        .append(backCheck.isChecked() ? backCheck.getText().toString() + " " : empty)
                        .append(getResources().getStringArray(R.array.titles_bills)[trType - 1])
                        .append(" ").append(getString(R.string.cash)).toString();
                setTitle(titleText);
                cashText.setVisibility(0);
            } else {
                titleText = new StringBuilder()
                        .append(backCheck.isChecked() ? backCheck.getText().toString() + " " : empty)
                        .append(getResources().getStringArray(R.array.titles_bills)[trType - 1])
                        .append(" ").append(getString(R.string.post)).toString();
                setTitle(titleText);
                cashText.setVisibility(4);
            }
            // A new sales return (not a bill named by the intent) reloads stockList for billId and
            // the shown branch, which findStockQty then reads.
            if (trType == 1 && backCheck.isChecked() && !editingBill) {
                stockList = helper.getBranchStock(String.valueOf(billId), "0", branchText.getText().toString());
            }
            refreshBillNoHint();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showSelectedItemHistory() {
        // Looks only at the last entry of the selection array and does nothing when that entry is
        // unchecked, so the history is for one line.
        int last = selectedItems.size() - 1;
        if (selectedItems.valueAt(last)) {
            BillItem item = itemsAdapter.getItem(selectedItems.keyAt(last));
            helper.showItemHistory(this, item, dateText.getText().toString(), groupName, groupId,
                    currencyText.getText().toString(), this);
        }
    }

    public void showItemDialog() {
        // Builds the add/edit line dialog from itemName, itemQty, itemPrice, itemUnit, unitValue,
        // itemTotal and itemRemarks, which add_item, selectSearchItem or a list click fill in
        // first. Its views are kept in fields so the watchers, recalcItemAmounts and saveItem can
        // read them while it is open.
        try {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.content_bill_item_add_view, null);
            builder.setView(view);
            TextView noText = (TextView) view.findViewById(R.id.no_);
            itemNameField = (AutoCompleteTextView) view.findViewById(R.id.item_name);
            qtyField = (EditText) view.findViewById(R.id.item_qty);
            priceField = (EditText) view.findViewById(R.id.item_price);
            totalField = (EditText) view.findViewById(R.id.item_total);
            remarksInput = (AutoCompleteTextView) view.findViewById(R.id.item_remarks);
            helper.attachSuggestions(this, remarksInput);
            priceHeader = (TextView) view.findViewById(R.id.item_price_hdr);
            priceHeader.setPaintFlags(priceHeader.getPaintFlags() | 8);
            totalHeader = (TextView) view.findViewById(R.id.item_total_hdr);
            itemNameHeader = (TextView) view.findViewById(R.id.item_name_hdr);
            addAmountImage = (ImageView) view.findViewById(R.id.img_add_amount);
            itemNameHeader.setPaintFlags(itemNameHeader.getPaintFlags() | 8);
            unitText = (TextView) view.findViewById(R.id.item_unit);
            unitText.setPaintFlags(unitText.getPaintFlags() | 8);
            barcodeButton2 = (ImageView) view.findViewById(R.id.tr_item_barcode2);
            if (helper.getBoolPref("prefOthers_barcode", false)) {
                barcodeButton2.setVisibility(0);
            }
            unitText.setOnClickListener(new UnitClickListener(this));
            setupItemDialogListeners();
            // Suggestions for the item name are filtered by groupName.
            itemSearchAdapter = new ItemAdapter(this, R.layout.data_det_row_search, helper.getItemRows(groupName), 4);
            // No row starts selected, and threshold 1 opens the dropdown after one typed
            // character.
            itemSearchAdapter.selectedPositions.clear();
            itemSearchAdapter.notifyDataSetChanged();
            itemNameField.setThreshold(1);
            itemNameField.setAdapter(itemSearchAdapter);
            qtyField.selectAll();
            priceField.selectAll();
            // Enter on the name field is routed to EnterKeyListener.
            setEnterKeyListener(itemNameField);
            itemNameField.setOnItemClickListener(new ItemNameItemClickListener(this));
            itemNameField.setOnTouchListener(new ItemNameTouchListener(this));
            itemNameField.addTextChangedListener(new ItemNameTextWatcher(this));
            itemNameField.setText(itemName);
            qtyField.setText(itemQty);
            // The unit label is shown only for an item with more than one unit; otherwise it is
            // removed from the layout.
            if (helper.getUnitCount(itemNameField.getText().toString()) > 1) {
                unitText.setVisibility(0);
            } else {
                unitText.setVisibility(8);
            }
            unitText.setText(itemUnit);
            // The unit factor travels as the price field's tag; recalcItemAmounts and saveItem
            // parse it.
            priceField.setTag(unitValue);
            EditText hintTarget;
            String hint;
            // Adding (mode 1): the known price is only a hint and the price field starts empty.
            // The quantity hint is the stock, converted through toBaseQty with the tag's factor
            // when prefOthers_qty_pr is on.
            if (itemDialogMode == 1) {
                priceField.setHint(itemPrice);
                priceField.setText("");
                double stock = getItemStock(billId, itemNo);
                double unit = priceField.getTag().toString().trim().length() > 0
                        ? Double.parseDouble(priceField.getTag().toString().replaceAll(",", "")) : 1.0;
                double qtyHint = helper.getBoolPref("prefOthers_qty_pr", false) ? helper.toBaseQty("" + stock, unit) : stock;
                hintTarget = qtyField;
                hint = String.valueOf(qtyHint);
            } else {
                // Editing (mode 2): the price is filled in, and the quantity hint is the stock
                // divided by unitValue, so stock 24 with unitValue "12" gives 2.0; with
                // prefOthers_qty_pr on that figure goes through toUnitQty.
                priceField.setText(itemPrice);
                priceField.setHint(itemPrice);
                double stock = getItemStock(billId, itemNo);
                if (priceField.getTag().toString().trim().length() > 0) {
                    Double.parseDouble(priceField.getTag().toString().replaceAll(",", ""));
                }
                if (helper.getBoolPref("prefOthers_qty_pr", false)) {
                    hintTarget = qtyField;
                    hint = "" + helper.toUnitQty(String.valueOf(stock / Double.valueOf(unitValue).doubleValue()),
                            Double.parseDouble(unitValue));
                } else {
                    hintTarget = qtyField;
                    hint = String.valueOf(stock / Double.valueOf(unitValue).doubleValue());
                }
            }
            hintTarget.setHint(hint);
            totalField.setText(itemTotal);
            totalField.setHint(itemTotal);
            remarksInput.setText(itemRemarks);
            // Focus goes to the price when editing, to the name when no name is set, else to the
            // quantity.
            if (itemDialogMode == 2) {
                priceField.requestFocus();
            } else if (itemName.equals("")) {
                itemNameField.requestFocus();
            } else {
                qtyField.requestFocus();
            }
            priceField.selectAll();
            totalField.selectAll();
            qtyField.selectAll();
            // Remark suggestions are loaded only when the dialog opens with a name.
            if (itemNameField.getText().toString().length() > 0) {
                loadItemRemarks();
            }
            // Editing has one confirm button; adding also gets an add-and-close button.
            if (itemDialogMode == 2) {
                builder.setPositiveButton(getString(R.string.edit_transaction), new BillEditNoOpListener(this));
            } else {
                builder.setPositiveButton(getString(R.string.add_transaction), new BillEditNoOpListener(this));
                builder.setNeutralButton(getString(R.string.btn_add_close), new BillEditDismissListener(this));
            }
            builder.setNegativeButton(getString(R.string.resourceID_Cancel), new BillEditCancelableListener(this, builder));
            android.app.AlertDialog dialog = builder.create();
            dialog.getWindow().setSoftInputMode(16);
            dialog.show();
            // The positive and neutral buttons get new click listeners after show(). A builder
            // listener would close the dialog on every click, while a listener set on the button
            // itself leaves closing to ItemSaveClickListener or ItemAddCloseClickListener.
            dialog.getButton(-1).setOnClickListener(new ItemSaveClickListener(this, dialog));
            dialog.getButton(-3).setOnClickListener(new ItemAddCloseClickListener(this, dialog));
        } catch (Exception e) {
            // A failure while building the dialog is only logged, and no dialog appears.
            Log.d("view_item_error=", ":" + e.getMessage());
        }
    }

    public String getPath(Context context, Uri uri) {
        // Turns a picked URI into a file path. For document URIs on API 19 and up, primary
        // external storage maps to the storage root plus the relative part, downloads go through
        // the public downloads URI with the numeric id, and media ids are looked up in the images,
        // video or audio table by _id. Other content URIs use their _data column and file URIs
        // their path. Anything else shows a toast and returns null.
        try {
            if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
                if (isExternalStorageDocument(uri)) {
                    String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                    // Only the primary volume is handled; another volume falls through to the
                    // 'File Not Identified' toast.
                    if ("primary".equalsIgnoreCase(parts[0])) {
                        return Environment.getExternalStorageDirectory() + "/" + parts[1];
                    }
                } else {
                    if (isDownloadsDocument(uri)) {
                        String documentId = DocumentsContract.getDocumentId(uri);
                        // Long.valueOf throws for a non-numeric download id, which the catch turns
                        // into a toast and a null result.
                        return getDataColumn(context,
                                ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                Long.valueOf(documentId).longValue()), null, null);
                    }
                    if (isMediaDocument(uri)) {
                        String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                        String type = parts[0];
                        // For a media id such as image:42 the type picks the table and 42 becomes
                        // the _id argument; an unlisted type passes a null URI to getDataColumn.
                        return getDataColumn(context,
                                "image".equals(type) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                : "video".equals(type) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                : "audio".equals(type) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null, "_id=?",
                                new String[]{parts[1]});
                    }
                }
            } else {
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
            // Errors surface as a toast with their message and a null result; new File(null) in
            // saveGalleryImage or saveCameraImage then throws, which those methods catch.
            Toast.makeText(this, e.getMessage(), 1).show();
            return null;
        }
    }

    public String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Reads the _data column of the first matching row; null when there is no row or the query
        // fails. The finally block closes the cursor on every path, the early return included.
        String[] projection = {"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), 1).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public void printOrShare(int mode) {
        // Mode 0 does nothing.
        if (mode == 0) {
            return;
        }
        // The export name is the title followed by '#' and the party name.
        titleText = new StringBuilder().append(getTitle().toString())
                .append(partyField.getText().toString() == null ? "" : "#" + partyField.getText().toString()).toString();
        // Print (shareMode 1) asks for storage access, writes the bill as a PDF named from the
        // title and opens it; any other mode resets shareMode and shows the share choices.
        if (shareMode == 1) {
            requestStoragePermission();
            exportBillPage();
            helper.openDocument(helper.toFileName(titleText) + ".pdf");
        } else {
            shareMode = 0;
            showShareBillDialog();
        }
    }

    public void saveBill(int status, int type) {
        // status is written as tran_status (1 from Save, 2 from Submit and autoSave) and type as
        // tr_type of a new bill. The steps run in order: validate, make sure the party exists,
        // make sure a rate exists for a foreign currency, require staged lines, insert or update,
        // then decide whether to stay or leave. A return before the write leaves billId and
        // items_temp unchanged.
        try {
            Log.d("bill_save=", this.billId + ":" + partyField.getText().toString());
            if (!validateBill()) {
                return;
            }
            int partyFound;
            // A name counts as unknown only if neither the typed text nor its trimmed form matches
            // a party of this trType; confirmAddParty then blocks until the question is answered.
            if (helper.findParty(partyField.getText().toString(), trType).getCount() == 0
                    && helper.findParty(partyField.getText().toString().trim(), trType).getCount() == 0) {
                partyField.setText(partyField.getText().toString().trim());
                confirmAddParty(getString(R.string.validation_add_cus),
                        getString(R.string.validation_add_cus) + partyField.getText().toString(),
                        this, partyField.getText().toString(), trType);
                partyFound = 0;
            } else {
                partyFound = 1;
            }
            // An unknown party the user did not agree to add stops the save.
            if (partyFound == 0 && !confirmResult) {
                return;
            }
            // Leading or trailing spaces are dropped when the trimmed name is a known party, so
            // the name subselects below match it.
            if (!partyField.getText().toString().equals(partyField.getText().toString().trim())
                    && helper.findParty(partyField.getText().toString().trim(), trType).getCount() > 0) {
                partyField.setText(partyField.getText().toString().trim());
            }
            // Checked again after a possible add, so a party that still does not exist marks the
            // field and stops the save.
            if (helper.findParty(partyField.getText().toString(), trType).getCount() == 0) {
                partyField.setError("Not Inserted!");
                return;
            }
            // priceAdded is cleared first, so only a rate entered through the dialog below counts.
            helper.priceAdded = false;
            CharSequence currency = currencyText.getText();
            Object zero = "0";
            int rateFound;
            // A currency other than the default with no rate on the bill date opens the rate
            // dialog; the save goes on only if priceAdded is true after that call.
            if (currency != null && !currencyText.getText().toString().equals(helper.getDefaultCurrency("0"))
                    && helper.getCurrencyRateCount(currencyText.getText().toString(), dateText.getText().toString()) == 0) {
                helper.showCurrencyPriceDialog(this, currencyText.getText().toString(), dateText.getText().toString(),
                        getString(R.string.add_curr_price));
                rateFound = 0;
            } else {
                rateFound = 1;
            }
            if (rateFound == 0 && !helper.priceAdded) {
                return;
            }
            // With no staged lines nothing is written; the add-item button is clicked instead so
            // the user can enter one.
            if (helper.getTempRows().getCount() == 0) {
                addItemButton.performClick();
                return;
            }
            String billSql;
            String secondSql;
            String thirdSql;
            if (this.billId == 0) {
                // New bill: a fresh id and the next number for trType, the return flag and
                // groupId. The number becomes the hint and is stored in bill_no2 when the field is
                // empty, so next number 17 with an empty field stores '17'.
                int newBillId = helper.nextBillId();
                int billNo = helper.nextBillNo(trType, backCheck.isChecked() ? 1 : 0, groupId);
                billNoField.setHint(getString(R.string.bill_no2) + billNo);
                int billType;
                if (cashSwitch.isChecked()) {
                    billType = 1;
                } else {
                    billType = 2;
                }
                if (trType == 2) {
                    // Purchase insert, which also stores the attachment name in param1 and each
                    // line price in cost_price. In this statement the discount divisor sums qty_pr
                    // over every staged row, while the sales insert and both updates sum only rows
                    // with a nonzero price.
                    billSql = new StringBuilder()
                            .append("insert into bills (id,tr_type,date_,amount,d_amount,cus_id,tran_status,bill_type,bill_no2,remarks,curr_id,br_id,cash_id,is_back,bill_no,param1) values(")
                            .append(newBillId).append(",").append(type).append(",'").append(dateText.getText()).append("','")
                            .append(totalText.getText().toString().replaceAll(",", "")).append("','")
                            .append(discountText.getText().toString().replaceAll(",", ""))
                            .append("',(select id from customers where name='").append(sqlText(partyField.getText()))
                            .append("'  ),").append(status).append(",").append(billType).append(",'")
                            .append(billNoField.getText().toString().length() == 0 ? "" + billNo : sqlText(billNoField.getText()))
                            .append("','").append(sqlText(remarksField.getText()))
                            .append("',(select id from currency where name='").append(sqlText(currencyText.getText()))
                            .append("') ,(select id from branches where name='").append(sqlText(branchText.getText()))
                            .append("'),(select id from customers where name='").append(sqlText(cashText.getText()))
                            .append("'),").append(!backCheck.isChecked() ? 0 : 1).append(",")
                            .append(backCheck.isChecked() ? Integer.valueOf(backBillNo) : zero).append(",'")
                            .append(attachImage.getTag() != null ? sqlText(attachImage.getTag().toString()) : "")
                            .append("')").toString();
                    secondSql = "insert into bill_transactions(bill_id,item_id,item_type_id,qty,qty_t,cost_price,curr_id,d_amount,remark,unit_id,u_val,base_unit,qty_pr)  select "
                            + newBillId + ",b.item_id ,b.item_type_id ,b.qty,qty_t ,b.price ,b.curr_id ,ifnull("
                            + discountText.getText().toString().replaceAll(",", "")
                            + "/(select sum(a.qty_pr) from items_temp a),0),b.remark,b.unit_id,b.u_val,b.base_unit,qty_pr from items_temp b ";
                } else {
                    // Sales insert: no param1, line prices go to sls_u_price, and bill_no is
                    // backBillNo for a return and 0 otherwise.
                    billSql = new StringBuilder()
                            .append("insert into bills(id,tr_type,date_,amount,d_amount,cus_id,tran_status,bill_type,bill_no2,remarks,curr_id,br_id,cash_id,is_back,bill_no) values(")
                            .append(newBillId).append(",").append(type).append(",'").append(dateText.getText()).append("','")
                            .append(totalText.getText().toString().replaceAll(",", "")).append("','")
                            .append(discountText.getText().toString().replaceAll(",", ""))
                            .append("',(select id from customers where name='").append(sqlText(partyField.getText()))
                            .append("'  ),").append(status).append(",").append(billType).append(",'")
                            .append(billNoField.getText().toString().length() == 0 ? "" + billNo : sqlText(billNoField.getText()))
                            .append("','").append(sqlText(remarksField.getText()))
                            .append("',(select id from currency where name='").append(sqlText(currencyText.getText()))
                            .append("'),(select id from branches where name='").append(sqlText(branchText.getText()))
                            .append("'),(select id from customers where name='").append(sqlText(cashText.getText()))
                            .append("'),").append(!backCheck.isChecked() ? 0 : 1).append(",")
                            .append(backCheck.isChecked() ? Integer.valueOf(backBillNo) : zero).append(" )").toString();
                    secondSql = "insert into bill_transactions(bill_id,item_id,item_type_id,qty,qty_t,sls_u_price,curr_id,d_amount,remark,unit_id,u_val,base_unit,qty_pr)  select "
                            + newBillId + ",b.item_id ,b.item_type_id ,b.qty,qty_t ,b.price ,b.curr_id ,ifnull("
                            + discountText.getText().toString().replaceAll(",", "")
                            + "/(select sum(a.qty_pr) from items_temp a where a.price<>0),0),b.remark,b.unit_id,b.u_val,base_unit,qty_pr  from items_temp b ";
                }
                // Header and lines go through executeSqlPair; on 0 nothing counts as saved and
                // billId stays 0.
                if (helper.executeSqlPair(billSql, secondSql) == 0) {
                    Toast.makeText(this, "" + getString(R.string.alarm_bill_no), 1).show();
                    return;
                }
                // Only after the write is items_temp emptied and billId switched to the new id,
                // which turns later saves into updates.
                helper.execSql("delete from items_temp");
                this.billId = newBillId;
                thirdSql = "";
            } else {
                // Saved bill: the same fields as updateBill plus tran_status = status, then its
                // lines are replaced by items_temp.
                refreshBillNoHint();
                int billType;
                if (cashSwitch.isChecked()) {
                    billType = 1;
                } else {
                    billType = 2;
                }
                if (trType == 2) {
                    billSql = new StringBuilder().append("update bills set date_='").append(dateText.getText())
                            .append("',amount='").append(totalText.getText().toString().replaceAll(",", ""))
                            .append("',d_amount='").append(discountText.getText().toString().replaceAll(",", ""))
                            .append("',cus_id=(select id from customers where name='").append(sqlText(partyField.getText()))
                            .append("' ),br_id=(select id from branches where name='").append(sqlText(branchText.getText()))
                            .append("' ),cash_id=(select id from customers where name='").append(sqlText(cashText.getText()))
                            .append("' ),bill_type=").append(billType).append(",bill_no2='").append(sqlText(billNoField.getText()))
                            .append("',is_back='").append(!backCheck.isChecked() ? 0 : 1).append("',remarks='")
                            .append(sqlText(remarksField.getText().toString())).append("',param1='")
                            .append(attachImage.getTag() != null ? sqlText(attachImage.getTag().toString()) : "")
                            .append("',curr_id=(select id from currency where name='").append(sqlText(currencyText.getText()))
                            .append("') ,tran_status=").append(status).append(" where id='").append(this.billId).append("'")
                            .toString();
                    secondSql = "delete from bill_transactions  where bill_id='" + this.billId + "'";
                    thirdSql = "insert into bill_transactions(bill_id,item_id,item_type_id,qty,qty_t,cost_price,curr_id,d_amount,remark,unit_id,u_val,base_unit,qty_pr)  select "
                            + this.billId + ",b.item_id ,b.item_type_id ,b.qty,qty_t ,b.price ,b.curr_id ,ifnull("
                            + discountText.getText().toString().replaceAll(",", "")
                            + "/(select sum(a.qty_pr) from items_temp a where a.price<>0),0),b.remark ,b.unit_id,b.u_val,base_unit,qty_pr  from items_temp b ";
                    if (helper.executeSqlTriple(billSql, secondSql, thirdSql) == 0) {
                        Toast.makeText(this, "" + getString(R.string.alarm_bill_no), 1).show();
                        return;
                    }
                    // The 'saved' notice is skipped for submits.
                    if (!submitting) {
                        helper.showMessage(this, getString(R.string.doc_saved), 1500);
                    }
                } else {
                    billSql = new StringBuilder().append("update bills set date_='").append(dateText.getText())
                            .append("',amount='").append(totalText.getText().toString().replaceAll(",", ""))
                            .append("',d_amount='").append(discountText.getText().toString().replaceAll(",", ""))
                            .append("',cus_id=(select id from customers where name='").append(sqlText(partyField.getText()))
                            .append("' ),br_id=(select id from branches where name='").append(sqlText(branchText.getText()))
                            .append("' ),cash_id=(select id from customers where name='").append(sqlText(cashText.getText()))
                            .append("' ),bill_type=").append(billType).append(",bill_no2='").append(sqlText(billNoField.getText()))
                            .append("',is_back='").append(!backCheck.isChecked() ? 0 : 1).append("',remarks='")
                            .append(sqlText(remarksField.getText().toString()))
                            .append("',curr_id=(select id from currency where name='")
                            .append(sqlText(currencyText.getText())).append("') ,tran_status=").append(status)
                            .append(" where id='").append(this.billId).append("'").toString();
                    secondSql = "delete from bill_transactions  where bill_id='" + this.billId + "'";
                    thirdSql = "insert into bill_transactions(bill_id,item_id,item_type_id,qty,qty_t,sls_u_price,curr_id,d_amount,remark,unit_id,u_val,base_unit,qty_pr)  select "
                            + this.billId + ",b.item_id ,b.item_type_id ,b.qty,qty_t ,b.price ,b.curr_id, ifnull("
                            + discountText.getText().toString().replaceAll(",", "")
                            + "/(select sum(a.qty_pr) from items_temp a where a.price<>0),0) ,b.remark,b.unit_id,b.u_val,base_unit,qty_pr  from items_temp b ";
                    if (helper.executeSqlTriple(billSql, secondSql, thirdSql) == 0) {
                        Toast.makeText(this, "" + getString(R.string.alarm_bill_no), 1).show();
                        return;
                    }
                    if (!submitting) {
                        helper.showMessage(this, getString(R.string.doc_saved), 1500);
                    }
                }
            }
            Log.d("sql1=", billSql);
            Log.d("sql2=", secondSql);
            Log.d("sql3=", thirdSql);
            // Item suggestions are rebuilt after every successful write.
            setupItemSearch();
            Log.d("isnew=", submitState + ":" + this.billId + ":" + autoSaving);
            // Submitting a saved credit bill marks it saved, flags a refresh and loads the party.
            // With prefAutoNotify on and a party found, the balance snackbar shows, the lines are
            // restaged and reloaded, and the screen stays. Every other case ends in finishEditing,
            // and outside this credit-submit case items_temp is emptied first.
            if (this.billId != 0 && submitState == 2 && !cashSwitch.isChecked()) {
                unsavedState = 0;
                needsRefresh = true;
                loadCustomerInfo(partyField.getText().toString());
                if (partyName != null && helper.getBoolPref("prefAutoNotify", false)) {
                    showBalanceSnackbar(partyName);
                    reloadTempItems();
                    loadItems();
                    return;
                }
            } else {
                helper.execSql("delete from items_temp");
            }
            finishEditing();
        } catch (Exception e) {
            // Any exception is logged and reported with the bill-number alarm toast.
            Log.d("bill_save_error", "" + e.getMessage());
            Toast.makeText(this, "" + getString(R.string.alarm_bill_no), 1).show();
        }
    }

    public final void saveCameraImage(Intent intent) {
        // Copies the camera's output into the attachments folder under a name made from the
        // current time in milliseconds plus .jpg, then shows it. From SDK 24 the source is
        // DatabaseHelper.cameraFilePath; below that it is resolved from cameraUri through getPath.
        try {
            File dir = new File(DatabaseHelper.attachDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File target = new File(DatabaseHelper.attachDir, System.currentTimeMillis() + ".jpg");
            target.createNewFile();
            copyFile(Build.VERSION.SDK_INT >= 24 ? new File(DatabaseHelper.cameraFilePath)
                    : new File(getPath(this, cameraUri)), target);
            showAttachImage(target.getName());
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), 1).show();
        }
    }

    public void fillItems(Cursor cursor) {
        // Rebuilds billItems from the cursor, sums price × qty_pr over the rows, and for a saved
        // bill reads the bill header from the last row. The cursor is closed here, so callers pass
        // a fresh one each time.
        int count = cursor.getCount();
        Log.d("Cursor_cnt=", String.valueOf(count) + ":" + billId);
        // The attachment button is switched to the alternative dialog while the list loads;
        // onItemClick switches it back.
        setAttachClickListener(false);
        billItems.clear();
        cursor.moveToFirst();
        int row = 0;
        double sum = 0.0;
        while (!cursor.isAfterLast()) {
            row++;
            billItems.add(new BillItem(cursor.getString(cursor.getColumnIndex("_id")),
                    cursor.getString(cursor.getColumnIndex("item_name")),
                    cursor.getString(cursor.getColumnIndex("item_type")),
                    helper.formatNumber(String.valueOf(cursor.getDouble(cursor.getColumnIndex("item_total")))),
                    helper.formatQty(cursor.getString(cursor.getColumnIndex("qty_t"))),
                    helper.formatNumber(String.valueOf(cursor.getDouble(cursor.getColumnIndex("item_price")))),
                    cursor.getString(cursor.getColumnIndex("no_")),
                    cursor.getString(cursor.getColumnIndex("tran_status")),
                    cursor.getString(cursor.getColumnIndex("item_remarks")),
                    cursor.getString(cursor.getColumnIndex("unit_name")),
                    cursor.getString(cursor.getColumnIndex("unit_val")),
                    cursor.getString(cursor.getColumnIndex("qty_pr"))));
            // Running total: rows at price 5 × qty_pr 2 and 4 × 3 give 22, shown when no stored
            // amount applies.
            sum += cursor.getDouble(cursor.getColumnIndex("item_price"))
                    * cursor.getDouble(cursor.getColumnIndex("qty_pr"));
            // The last row also carries the bill header values.
            if (billId != 0 && row == count) {
                billTypeText.setText(cursor.getString(cursor.getColumnIndex("bill_type")));
                trType = cursor.getInt(cursor.getColumnIndex("tr_type_id"));
                currencyName = cursor.getString(cursor.getColumnIndex("curr_name"));
                currencyText.setText(currencyName);
                branchText.setText(cursor.getString(cursor.getColumnIndex("br_name")));
                int isBack = cursor.getInt(cursor.getColumnIndex("is_back"));
                // A loaded return sets originalBill to -1, so BackCheckListener will not offer
                // another return, and locks the box when the return is tied to an original bill.
                if (isBack == 1) {
                    originalBill = -1;
                    backBillNo = cursor.getInt(cursor.getColumnIndex("bill_no"));
                    backCheck.setChecked(isBack != 0);
                    if (backBillNo != 0) {
                        backCheck.setEnabled(false);
                    }
                } else {
                    backCheck.setChecked(isBack != 0);
                }
                // bill_type_id "1" is cash, anything else credit.
                if (cursor.getString(cursor.getColumnIndex("bill_type_id")).equals("1")) {
                    cashSwitch.setChecked(true);
                } else {
                    cashSwitch.setChecked(false);
                }
                unsavedState = 0;
                updateCustomerHint();
                loadParties();
                // The party is set after its suggestions are loaded, and dismissDropDown closes
                // the list that setting the text can open.
                partyField.setText(cursor.getString(cursor.getColumnIndex("tr_name")));
                partyField.dismissDropDown();
                dateText.setText(cursor.getString(cursor.getColumnIndex("date_")));
                helper.setTextSafe(billNoField, cursor.getString(cursor.getColumnIndex("bill_no2")));
                cashText.setText(cursor.getString(cursor.getColumnIndex("cash_name")));
                helper.setTextSafe(remarksField, cursor.getString(cursor.getColumnIndex("remarks")));
                this.savedAmount = cursor.getDouble(cursor.getColumnIndex("amount"));
                savedDiscount = cursor.getDouble(cursor.getColumnIndex("d_amount"));
                // Status 3 hides the add-page button.
                if (cursor.getString(cursor.getColumnIndex("tran_status")).equals("3")) {
                    pageAddButton.setVisibility(4);
                }
                ImageView attach = attachImage;
                if (attach != null) {
                    // param1 holds the attachment file name; an empty value resets the image to
                    // the camera icon and clears the tag.
                    attach.setTag(cursor.getString(cursor.getColumnIndex("param1")) != null
                            ? cursor.getString(cursor.getColumnIndex("param1")) : "");
                    if (!attachImage.getTag().toString().equals("")) {
                        showAttachImage(attachImage.getTag().toString());
                    } else {
                        resetAttachImage(attachImage);
                    }
                }
            }
            cursor.moveToNext();
        }
        cursor.close();
        double amount = this.savedAmount;
        // A stored amount wins over the row sum unless it is 0 or reloadTotals is 1; the row-sum
        // path shows a discount of 0 and clears reloadTotals.
        if (amount != 0.0 && reloadTotals != 1) {
            totalText.setText(helper.formatAmount(String.valueOf(amount)));
            discountText.setText(helper.formatAmount(String.valueOf(savedDiscount)));
        } else {
            totalText.setText(helper.formatAmount(String.valueOf(sum)));
            discountText.setText("0");
            reloadTotals = 0;
        }
        countText.setText("" + billItems.size());
        NumberFormat.getInstance(Locale.ENGLISH).format(0.0);
        itemsAdapter = new DocRowAdapter(this, R.layout.bill_item_det_row3, billItems);
        // The new adapter starts with nothing selected.
        itemsAdapter.selection.clear();
        itemsAdapter.notifyDataSetChanged();
        itemsList.setAdapter(itemsAdapter);
        // A bill not yet in the database counts as unsaved (1) once its lines are shown; a saved
        // bill counts as saved (0).
        unsavedState = billId == 0 ? 1 : 0;
    }

    public void showAddItemGroupDialog(Handler handler) {
        // Opens the item group dialog for the name typed in the item dialog, with an empty id and
        // group; the handler is passed on to its save listener.
        showItemGroupDialog("", itemNameField.getText().toString(), "", handler);
    }

    public void showAddPartyDialog(Handler handler, String name, int type) {
        // Opens the new-party dialog for the trimmed name and the given party type.
        showNewPartyDialog("", name.trim(), "", "", handler, type);
    }

    public void onAttachClick(View view, boolean z) {
        // true opens the dialog handled by AttachSourceListener, false the one handled by
        // AttachEditSourceListener.
        if (z) {
            showAttachDialog();
        } else {
            showAttachDialogAlt();
        }
    }

    public void showDropDownDialog(ArrayAdapter<String> adapter, AutoCompleteTextView view) {
        // Shows the adapter's entries in a list dialog titled with pref_item_type;
        // DropDownPickListener receives the target view and the dialog.
        Dialog dialog = new Dialog(this);
        LinearLayout layout = new LinearLayout(this);
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new DropDownPickListener(this, view, dialog));
        layout.setFocusable(true);
        listView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        layout.addView(listView, -1, -1);
        dialog.setContentView(layout);
        dialog.setTitle(getString(R.string.pref_item_type));
        dialog.show();
    }

    public void showPickDialog(ArrayAdapter<String> adapter, TextView view) {
        // Same list dialog without a title; TextPickListener receives the target TextView, the
        // adapter and the dialog.
        Dialog dialog = new Dialog(this);
        LinearLayout layout = new LinearLayout(this);
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new TextPickListener(this, view, adapter, dialog));
        layout.setFocusable(true);
        listView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        layout.addView(listView, -1, -1);
        dialog.setContentView(layout);
        dialog.show();
    }

    public void setEnterKeyListener(AutoCompleteTextView view) {
        // Routes key events of the field to EnterKeyListener.
        view.setOnKeyListener(new EnterKeyListener(this, view));
    }

    public final void resetAttachImage(ImageView view) {
        // A null tag means no attachment: showAttachDialog then lists the select options and a
        // save writes an empty param1.
        view.setTag(null);
        view.setImageResource(R.drawable.camera);
    }

    public void showRowsDialog(SimpleAdapter adapter) {
        // The list opens at its end and, in transcript mode, stays scrolled there as rows are
        // added, with items stacked from the bottom.
        Dialog dialog = new Dialog(this);
        LinearLayout layout = new LinearLayout(this);
        ListView listView = new ListView(this);
        listView.setTranscriptMode(1);
        listView.setStackFromBottom(true);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new RowPickListener(this, dialog));
        layout.setFocusable(true);
        listView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        layout.addView(listView, -1, -1);
        dialog.setContentView(layout);
        dialog.show();
    }

    public final void copyFile(File source, File target) throws IOException {
        // Copies the whole source file into target through file channels; a missing source returns
        // without writing.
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

    public void loadCustomerInfo(String name) {
        // Fills the party fields used by the balance notice; an empty id leaves their previous
        // values. partyStatus is set to "0" whenever a party is found.
        PartyInfo info = helper.getPartyInfo(name);
        if (!info.getId().equals("")) {
            partyId = info.getId();
            partyName = info.getName();
            partyPhone = info.getPhone();
            partyStatus = "0";
            partyAddress = info.getAddress();
        }
    }

    public void showPurchaseDialog(String name, String qty, Handler handler) {
        // Dialog for buying an item that stock cannot cover: name and missing quantity come from
        // the caller, the price hint from the item's cost price (type 2), and the party list from
        // the current partyAdapter. Its views go into the purchase fields read by
        // recalcPurchaseAmounts and savePurchaseItem.
        String empty = "";
        try {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.content_bill_item_purchase_view, null);
            builder.setView(view);
            TextView noText = (TextView) view.findViewById(R.id.no_);
            purchasePartyField = (AutoCompleteTextView) view.findViewById(R.id.p_tr_name);
            purchaseItemText = (TextView) view.findViewById(R.id.item_name);
            purchaseQtyField = (EditText) view.findViewById(R.id.item_qty);
            purchasePriceField = (EditText) view.findViewById(R.id.item_price);
            purchaseTotalField = (EditText) view.findViewById(R.id.item_total);
            purchaseDateText = (TextView) view.findViewById(R.id.tr_date_p);
            purchasePriceHeader = (TextView) view.findViewById(R.id.item_price_hdr);
            purchaseTotalHeader = (TextView) view.findViewById(R.id.item_total_hdr);
            purchaseStatusHeader = (TextView) view.findViewById(R.id.item_status_hdr);
            itemStatusSwitch = (SwitchCompat) view.findViewById(R.id.switch_compat);
            setupPurchaseDialogListeners();
            purchasePartyField.setThreshold(1);
            purchasePartyField.setAdapter(partyAdapter);
            purchasePartyField.requestFocus();
            purchaseItemText.setText(name);
            purchaseQtyField.setText(qty);
            double price = helper.getItemPrice(name, currencyText.getText().toString(), 2, backCheck.isChecked(),
                    "" + backBillNo, trType, "");
            // A price of 0 or below leaves no hint.
            purchasePriceField.setHint(!(price <= 0.0) ? helper.formatNumber(String.valueOf(price)) : empty);
            purchaseQtyField.selectAll();
            purchasePriceField.selectAll();
            purchasePartyField.setOnItemClickListener(new PurchasePartyItemClickListener(this));
            purchasePartyField.setOnTouchListener(new PurchasePartyTouchListener(this));
            purchasePartyField.addTextChangedListener(new PurchasePartyTextWatcher(this));
            builder.setPositiveButton(getString(R.string.add_transaction), new BillEditDialogListener3(this));
            builder.setNegativeButton(getString(R.string.resourceID_Cancel), new BillEditCancelableListener(this, builder));
            android.app.AlertDialog dialog = builder.create();
            dialog.getWindow().setSoftInputMode(16);
            dialog.show();
            // The positive button's listener is replaced after show(), so closing is left to
            // BillEditSaveListener, which also gets the caller's handler.
            dialog.getButton(-1).setOnClickListener(new BillEditSaveListener(this, handler, dialog));
        } catch (Exception e) {
            Log.d("add_purchase_error=", ":" + e.getMessage());
        }
    }

    public void showSalesPriceDialog(String title, String price, String unit) {
        // Edits one price: commas are stripped before showing and ThousandsSeparatorWatcher
        // formats the input. SaveItemPriceClickListener takes over the OK button with the input,
        // title and unit.
        try {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.content_item_sales_price, null);
            builder.setView(view);
            EditText priceInput = (EditText) view.findViewById(R.id.item_price);
            priceInput.setText(price.replace(",", ""));
            priceInput.addTextChangedListener(new ThousandsSeparatorWatcher(priceInput));
            priceInput.requestFocus();
            priceInput.selectAll();
            builder.setPositiveButton("OK", new BillEditDialogClickListener(this));
            builder.setNegativeButton("Cancel", new BillEditDialogClickListener(this));
            android.app.AlertDialog dialog = builder.create();
            cashSwitch.isChecked();
            dialog.setTitle(title);
            dialog.getWindow().setSoftInputMode(16);
            dialog.show();
            dialog.getButton(-1).setOnClickListener(new SaveItemPriceClickListener(this, priceInput, title, unit, dialog));
        } catch (Exception e) {
            Log.d("add_item_error=", e.getMessage());
        }
    }

    public void showItemGroupDialog(String id, String name, String group, Handler handler) {
        // Assigns a group to an item whose name is shown but locked; an empty group defaults to
        // getItemGroupName("0"). Errors are swallowed and no dialog appears.
        try {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_item2, null);
            builder.setView(view);
            EditText nameText = (EditText) view.findViewById(R.id.cus_name);
            ImageView classImage = (ImageView) view.findViewById(R.id.img_class);
            AutoCompleteTextView groupField = (AutoCompleteTextView) view.findViewById(R.id.cus_group);
            nameText.setText(name);
            groupField.setText(group.equals("") ? helper.getItemGroupName("0") : group);
            nameText.setEnabled(false);
            ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                    helper.getItemGroups());
            groupField.setThreshold(1);
            groupField.setAdapter(adapter);
            groupField.setOnItemClickListener(new BillEditItemClickListener(this, groupField));
            groupField.setOnTouchListener(new DropDownTouchListener4(this, groupField));
            // The image beside the group field opens the full group list through
            // AdapterDropDownClickListener.
            classImage.setOnClickListener(new AdapterDropDownClickListener(this, adapter, groupField));
            builder.setPositiveButton(getString(R.string.resourceID_OK), new BillEditClickListener(this));
            builder.setNegativeButton(getString(R.string.resourceID_Cancel), new BillEditClickListener(this));
            android.app.AlertDialog dialog = builder.create();
            dialog.getWindow().setSoftInputMode(16);
            dialog.show();
            dialog.getButton(-1).setOnClickListener(new GroupSaveListener(this, groupField, dialog, id, nameText, handler));
        } catch (Exception e) {}
    }

    public void showCustomerDialog(String id, String name, String phone, String group) {
        // Edits a party's phone and group; the static customerDialogOpen flag on
        // FragmentStatePagerSupport_Main is set first. phoneField points at this dialog's phone
        // box so a picked contact's number lands there.
        try {
            FragmentStatePagerSupport_Main.customerDialogOpen = true;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_customer2, null);
            builder.setView(view);
            EditText nameText = (EditText) view.findViewById(R.id.cus_name);
            EditText phoneText = (EditText) view.findViewById(R.id.cus_phone);
            ImageView callImage = (ImageView) view.findViewById(R.id.img_call);
            ImageView classImage = (ImageView) view.findViewById(R.id.img_class);
            AutoCompleteTextView groupField = (AutoCompleteTextView) view.findViewById(R.id.cus_group);
            nameText.setText(name);
            phoneText.setText(phone);
            groupField.setText(group);
            ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                    helper.getCustomerGroups());
            groupField.setThreshold(1);
            groupField.setAdapter(adapter);
            groupField.setOnItemClickListener(new BillEditItemClickListener(this, groupField));
            groupField.setOnTouchListener(new DropDownTouchListener4(this, groupField));
            phoneField = phoneText;
            phoneText.requestFocus();
            callImage.setOnClickListener(new PhonePickClickListener5(this));
            classImage.setOnClickListener(new AdapterDropDownClickListener(this, adapter, groupField));
            builder.setPositiveButton(getString(R.string.resourceID_OK), new BillEditCancelListener2(this));
            builder.setNegativeButton(getString(R.string.resourceID_Cancel), new BillEditCancelListener2(this));
            AlertDialog dialog = builder.create();
            dialog.getWindow().setSoftInputMode(4);
            dialog.show();
            dialog.getButton(-1).setOnClickListener(new PartyDialogSaveListener(this, phoneText, groupField, nameText, dialog));
        } catch (Exception e) {}
    }

    public void showNewPartyDialog(String id, String name, String phone, String group, Handler handler, int type) {
        // Like showCustomerDialog but for adding: the name is locked, the group defaults to
        // getCustomerGroupName("0"), and NewPartySaveListener gets the party type and the handler.
        try {
            FragmentStatePagerSupport_Main.customerDialogOpen = true;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_customer2, null);
            builder.setView(view);
            EditText nameText = (EditText) view.findViewById(R.id.cus_name);
            EditText phoneText = (EditText) view.findViewById(R.id.cus_phone);
            ImageView callImage = (ImageView) view.findViewById(R.id.img_call);
            ImageView classImage = (ImageView) view.findViewById(R.id.img_class);
            AutoCompleteTextView groupField = (AutoCompleteTextView) view.findViewById(R.id.cus_group);
            nameText.setText(name);
            phoneText.setText(phone);
            groupField.setText(group.equals("") ? helper.getCustomerGroupName("0") : group);
            nameText.setEnabled(false);
            ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                    helper.getCustomerGroups());
            groupField.setThreshold(1);
            groupField.setAdapter(adapter);
            groupField.setOnItemClickListener(new BillEditItemClickListener(this, groupField));
            groupField.setOnTouchListener(new DropDownTouchListener4(this, groupField));
            phoneField = phoneText;
            phoneText.requestFocus();
            callImage.setOnClickListener(new PhonePickClickListener3(this));
            classImage.setOnClickListener(new AdapterDropDownClickListener(this, adapter, groupField));
            builder.setPositiveButton(getString(R.string.resourceID_OK), new BillEditClickListener2(this));
            builder.setNegativeButton(getString(R.string.resourceID_Cancel), new BillEditClickListener2(this));
            AlertDialog dialog = builder.create();
            dialog.getWindow().setSoftInputMode(16);
            dialog.show();
            dialog.getButton(-1).setOnClickListener(
                    new NewPartySaveListener(this, groupField, dialog, id, nameText, phoneText, type, handler));
        } catch (Exception e) {}
    }

    public void showAccountDialog(String id, String name, String phone, String group, String address,
            String accountType) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_customer4, null);
            builder.setView(view);
            EditText nameText = (EditText) view.findViewById(R.id.cus_name);
            EditText phoneText = (EditText) view.findViewById(R.id.cus_phone);
            EditText addressText = (EditText) view.findViewById(R.id.cus_addess);
            ImageView callImage = (ImageView) view.findViewById(R.id.img_call);
            ImageView classImage = (ImageView) view.findViewById(R.id.img_class);
            ImageView typeImage = (ImageView) view.findViewById(R.id.img_cus_type);
            AutoCompleteTextView groupField = (AutoCompleteTextView) view.findViewById(R.id.cus_group);
            AutoCompleteTextView typeField = (AutoCompleteTextView) view.findViewById(R.id.account_type);
            helper.attachSuggestions(this, typeField);
            helper.attachSuggestions(this, groupField);
            helper.setupPhoneField(this, phoneText);
            helper.setupTextField(this, nameText);
            helper.setupTextField(this, addressText);
            nameText.setText(name);
            phoneText.setText(phone);
            groupField.setText(group);
            typeField.setText(accountType);
            addressText.setText(address);
            ArrayAdapter adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                    helper.getCustomerGroups());
            groupField.setThreshold(1);
            groupField.setAdapter(adapter);
            groupField.setOnItemClickListener(new AutoCompleteItemClickListener4(this, groupField, addressText));
            ArrayAdapter typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                    helper.getAccountTypes());
            typeField.setThreshold(1);
            typeField.setAdapter(typeAdapter);
            typeField.setOnItemClickListener(new AutoCompleteItemClickListener4(this, typeField, nameText));
            phoneField = phoneText;
            // Id "0" means a new account: focus goes to the type when it is empty, else to the
            // name. An existing account focuses the phone.
            if (id.equals("0")) {
                if (typeField.getText().toString().length() == 0) {
                    typeField.requestFocus();
                } else {
                    nameText.requestFocus();
                }
            } else {
                phoneText.requestFocus();
            }
            callImage.setOnClickListener(new PhonePickClickListener3(this));
            classImage.setOnClickListener(new AdapterDropDownClickListener(this, adapter, groupField));
            typeImage.setOnClickListener(new AdapterDropDownClickListener(this, typeAdapter, typeField));
            builder.setPositiveButton(getString(R.string.resourceID_OK), new BillEditCancelListener(this));
            builder.setNegativeButton(getString(R.string.resourceID_Cancel), new BillEditCancelListener(this));
            AlertDialog dialog = builder.create();
            dialog.getWindow().setSoftInputMode(16);
            dialog.show();
            dialog.getButton(-1).setOnClickListener(
                    new CustomerSaveListener(this, nameText, groupField, typeField, id, phoneText, addressText, dialog));
        } catch (Exception e) {
            // Errors are logged and printed, and no dialog appears.
            Log.d("edit_cus_error=", e.getMessage());
            e.printStackTrace();
        }
    }

    public void setAttachClickListener(boolean z) {
        // z is handed to AttachClickListener; onAttachClick maps true to showAttachDialog and
        // false to showAttachDialogAlt.
        attachImage.setOnClickListener(new AttachClickListener(this, z));
    }

    public boolean handleEnterKey(KeyEvent event, AutoCompleteTextView view) {
        // Consumes the Enter key (code 66) on its release (action 1) and, 200 ms later, passes the
        // field's text to DelayedStringCall; other keys are left to the view.
        if (event.getAction() == 1 && event.getKeyCode() == 66) {
            String text = view.getText().toString();
            new Handler().postDelayed(new DelayedStringCall(this, text), 200);
            return true;
        }
        return false;
    }

    // Blocks in a nested message loop until the dialog's handler ends it, then returns the answer.
    public boolean confirmAddItem(String title, String message, Context context) {
        BillEditHandler handler = new BillEditHandler(this);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.confirm_yes), new ConfirmYesListener(this, handler));
        builder.setNegativeButton(getString(R.string.confirm_no), new ConfirmDialogListener(this, handler));
        builder.show();
        try {
            // Control comes back here only when a RuntimeException ends the nested loop; it is
            // caught and the stored answer is read.
            Looper.loop();
        } catch (RuntimeException e) {}
        return confirmResult;
    }

    public boolean confirmAddParty(String title, String message, Context context, String name, int type) {
        // Same waiting pattern as confirmAddItem; AddPartyYesListener also gets the name and party
        // type.
        BillEditHandler2 handler = new BillEditHandler2(this);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.confirm_yes), new AddPartyYesListener(this, handler, name, type));
        builder.setNegativeButton(getString(R.string.confirm_no), new AddPartyNoListener(this, handler));
        builder.show();
        try {
            Looper.loop();
        } catch (RuntimeException e) {}
        return confirmResult;
    }

    public boolean confirmPurchase(String title, String message, Context context, String name, String qty) {
        // Asks whether to buy the missing quantity. PurchaseConfirmYesListener gets the item name
        // and quantity, and the answer is read from confirmResult after the nested loop ends.
        BillEditAltHandler handler = new BillEditAltHandler(this);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.confirm_yes), new PurchaseConfirmYesListener(this, name, qty, handler));
        builder.setNegativeButton(getString(R.string.confirm_no), new PurchaseConfirmNoListener(this, handler));
        builder.show();
        try {
            Looper.loop();
        } catch (RuntimeException e) {}
        return confirmResult;
    }

    public void add_item(View view) {
        // Add-button handler that prepares the item dialog from the search box. A known item
        // brings its price for its unit (blank when 0 or below) and a stock refresh; an unknown
        // name only prefills the name. itemUnit and unitValue keep their current values here.
        String empty = "";
        itemName = "";
        itemPrice = "";
        itemTotal = "";
        itemQty = "";
        itemRemarks = "";
        if (itemSearchField.getText() != null && !itemSearchField.getText().toString().equals("")) {
            if (helper.getItemNames().contains(itemSearchField.getText().toString())) {
                double price = helper.getItemPrice(itemSearchField.getText().toString(),
                        currencyText.getText().toString(), trType, backCheck.isChecked(), "" + backBillNo, trType,
                        helper.getItemUnit(itemSearchField.getText().toString()));
                itemName = itemSearchField.getText().toString();
                itemPrice = !(price <= 0.0) ? helper.formatNumber(String.valueOf(price)) : empty;
                updateStock(billId, itemNo);
            } else {
                itemName = itemSearchField.getText().toString();
            }
        } else {
            itemName = "";
            itemPrice = "";
            itemTotal = "";
            itemQty = "";
            itemRemarks = "";
        }
        // Mode 1 makes the dialog insert a new line.
        itemDialogMode = 1;
        showItemDialog();
    }

    public void add_item2(View view) {
        // Opens a separate item-entry dialog; AddItemClickListener6 takes over its OK button.
        try {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.content_item_edit2, null);
            builder.setView(dialogView);
            AutoCompleteTextView itemNameEdit = (AutoCompleteTextView) dialogView.findViewById(R.id.item_name);
            builder.setPositiveButton(getString(R.string.resourceID_OK), new BillEditDismissListener(this));
            builder.setNegativeButton(getString(R.string.resourceID_Cancel), new AddItemDialogListener(this, dialogView));
            android.app.AlertDialog dialog = builder.create();
            dialog.getWindow().setSoftInputMode(16);
            dialog.show();
            dialog.getButton(-1).setOnClickListener(new AddItemClickListener6(this, itemNameEdit, dialogView, dialog));
        } catch (Exception e) {
            Log.d("add_item2_error=", e.getMessage());
        }
    }

    public double getItemStock(int bill, String no) {
        // For a saved bill a stock refresh is posted to run 50 ms later, while the value returned
        // is read at once from stockList for the dialog's item name and groupName; 0 when no row
        // matches.
        if (bill != 0) {
            updateStock(bill, no);
        }
        return findStockQty(itemNameField.getText().toString(), groupName);
    }

    public void showBalance(int mode) {
        try {
            // Mode 0 runs only with pref_print_balance on and shows a short toast; any other mode
            // shows a long one. The balance is the first value returned for the party and
            // currency, followed by the currency symbol, and errors are ignored.
            if (mode == 0 && !helper.getBoolPref("pref_print_balance", false)) {
                return;
            }
            if (partyField != null && partyField.getText().length() > 0) {
                double balance = Double.parseDouble(helper.getPartyBalance(partyField.getText().toString(),
                        currencyText.getText().toString()).get(0));
                Toast.makeText(this,
                        getString(R.string.total_header) + " " + helper.formatAmount("" + balance) + " "
                        + helper.getCurrencySymbol(currencyText.getText().toString()), mode != 0 ? 1 : 0).show();
            }
        } catch (Exception e) {}
    }

    public final void saveGalleryImage(Intent intent) {
        // Copies the picked image into the attachments folder under a new millisecond-based .jpg
        // name and shows it; a null intent does nothing and errors are ignored.
        if (intent != null) {
            try {
                File dir = new File(DatabaseHelper.attachDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File target = new File(DatabaseHelper.attachDir, System.currentTimeMillis() + ".jpg");
                target.createNewFile();
                copyFile(new File(getPath(this, intent.getData())), target);
                showAttachImage(target.getName());
            } catch (Exception e) {}
        }
    }

    public void selectSearchItem(String name) {
        // Prepares the add dialog for a chosen item: it clears the previous line values, looks up
        // the item's default unit, the price in that unit and the unit's factor, stored in
        // unitValue as String.valueOf of that factor. Then it refreshes stock and opens the dialog
        // in add mode.
        itemSearchField.setText(name);
        itemName = itemSearchField.getText().toString();
        itemPrice = "";
        itemTotal = "";
        itemQty = "";
        itemRemarks = "";
        itemUnit = "";
        unitValue = "1";
        String unit = helper.getItemUnit(itemSearchField.getText().toString());
        double price = helper.getItemPrice(name, currencyText.getText().toString(), trType, backCheck.isChecked(),
                "" + backBillNo, trType, unit);
        itemPrice = !(price <= 0.0) ? helper.formatNumber(String.valueOf(price)) : "";
        itemUnit = helper.getItemUnit(itemSearchField.getText().toString());
        unitValue = String.valueOf(helper.getUnitValue(itemSearchField.getText().toString(), itemUnit));
        updateStock(billId, itemNo);
        itemDialogMode = 1;
        showItemDialog();
    }

    public final boolean isSdkBetween(int min, int max) {
        // Both bounds are inclusive, so (21, 22) matches API 21 and 22.
        int sdk = Build.VERSION.SDK_INT;
        return sdk >= min && sdk <= max;
    }

    public boolean confirmYesNo(String title, String message, Context context) {
        // Same nested-loop question as confirmAddItem, but the answer is read from yesNoResult.
        BillEditHandler2 handler = new BillEditHandler2(this);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.confirm_yes), new GroupInsertClickListener2(this, handler));
        builder.setNegativeButton(getString(R.string.confirm_no), new YesNoNoListener(this, handler));
        builder.show();
        try {
            Looper.loop();
        } catch (RuntimeException e) {}
        return yesNoResult;
    }

    public void barcode_click(View view) {
        // Remembers which field the scan is for.
        if (view.getId() == R.id.tr_item_barcode) {
            barcodeTarget = 1;
        } else if (view.getId() == R.id.tr_item_barcode2) {
            barcodeTarget = 2;
        }
        // Type "1", the default, starts a camera scan whose result arrives in onActivityResult.
        // Any other type means a scanner that types into the focused field, so focus moves to the
        // target field.
        if (helper.getStringPref("pref_barcode_type", "1").equals("1")) {
            helper.startBarcodeScan(this);
        } else {
            Toast.makeText(this, getString(R.string.usb_barcode), 0).show();
            AutoCompleteTextView target;
            if (view.getId() == R.id.tr_item_barcode) {
                target = itemSearchField;
            } else {
                if (view.getId() != R.id.tr_item_barcode2) {
                    return;
                }
                target = itemNameField;
            }
            target.requestFocus();
        }
    }

    public void btn_cus_add(View view) {}

    public void btn_cus_edit(View view) {
        // The category name comes from the page_name view two levels up from the tapped button; it
        // is kept in editedCategory and passed to CategoryEditDialog.
        TextView nameText = (TextView) ((LinearLayout) ((View) view.getParent()).getParent())
                .findViewById(R.id.page_name);
        DialogFragment fragment = CategoryEditDialog.newInstance(nameText.getText().toString());
        editedCategory = nameText.getText().toString();
        fragment.show(getFragmentManager(), "Category");
    }

    public void btn_cus_save(View view) {}

    public void btn_item_hide(View view) {
        // Closes the add-item header, shows the list header and add button again, and toggles the
        // keyboard.
        itemAddHeader.setVisibility(8);
        itemsListHeader.setVisibility(0);
        pageAddButton.setVisibility(0);
        toggleKeyboard();
    }

    public void btn_item_remove(View view) {
        // The line number comes from the no_ view of the tapped row; ItemDeleteListener gets that
        // view and acts on Yes.
        TextView noText = (TextView) ((LinearLayout) ((View) view.getParent()).getParent())
                .findViewById(R.id.no_);
        int currentBill = this.billId;
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.delete_msg) + "#" + noText.getText() + "?");
        builder.setPositiveButton(getString(R.string.confirm_yes), new ItemDeleteListener(this, noText));
        builder.setNegativeButton(getString(R.string.confirm_no), new BillEditDialogListener3(this));
        builder.create().show();
    }

    public void btn_item_show(View view) {
        // Opens the add-item header, hides the add button and focuses the search box.
        itemAddHeader.setVisibility(0);
        pageAddButton.setVisibility(4);
        itemSearchField.requestFocus();
        toggleKeyboard();
    }

    public void btn_update_status(View view) {
        // The enable icon's tag holds a drawable id: the star-off id means disabled, so the
        // question asks to enable; any other id asks to disable.
        LinearLayout parent = (LinearLayout) ((View) view.getParent()).getParent();
        ImageView enableImage = (ImageView) parent.findViewById(R.id.page_enable);
        TextView nameText = (TextView) parent.findViewById(R.id.page_name);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        int messageId;
        if (Integer.parseInt(enableImage.getTag().toString()) == android.R.drawable.btn_star_big_off) {
            messageId = R.string.enable;
        } else {
            messageId = R.string.disable;
        }
        builder.setMessage(new StringBuilder().append(getString(messageId)).append("#").append(nameText.getText())
                .append("?").toString());
        builder.setPositiveButton(getString(R.string.confirm_yes), new StatusUpdateListener(this, nameText, enableImage));
        builder.setNegativeButton(getString(R.string.confirm_no), new BillEditNoOpListener(this));
        builder.create().show();
    }

    public void requestStoragePermission() {
        // Asks for storage write access only when it is not granted (request code 112) and returns
        // without waiting for the answer.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 112);
        }
    }

    public void recalcItemAmounts(int source) {
        // Keeps qty, price and total of the item dialog in step: source 1 (qty) and 2 (price) set
        // total = price × qty, source 3 (total) sets price = total / qty. Qty 3 and price 2.5 give
        // total 7.5; total 10 and qty 4 give price 2.5.
        try {
            if (calculating) {
                return;
            }
            double qty = 0.0;
            double unit = 1.0;
            if (qtyField.getText().toString().trim().length() > 0) {
                if (priceField.getTag().toString().trim().length() > 0) {
                    unit = Double.parseDouble(priceField.getTag().toString().replaceAll(",", ""));
                }
                // With prefOthers_qty_pr on, qty goes through toBaseQty with the factor from the
                // price tag before it is used.
                if (helper.getBoolPref("prefOthers_qty_pr", false)) {
                    qty = helper.toBaseQty(qtyField.getText().toString().replaceAll(",", ""), unit);
                } else {
                    qty = Double.parseDouble(qtyField.getText().toString().replaceAll(",", ""));
                }
            }
            calculating = true;
            if (source == 1) {
                // Clearing the edited field clears the derived one; a result needs both other
                // inputs filled.
                if (qtyField.getText().toString().trim().length() != 0) {
                    if (priceField.getText().toString().trim().length() > 0
                            && qtyField.getText().toString().trim().length() > 0) {
                        totalField.setText(helper.formatNumber(""
                                + Double.parseDouble(priceField.getText().toString().replaceAll(",", "")) * qty));
                        // The cursor is put back at the end of the field being typed in, since
                        // setText on a sibling can move focus state.
                        helper.moveCursorToEnd(qtyField);
                    }
                } else {
                    totalField.setText("");
                }
            } else if (source == 2) {
                if (priceField.getText().toString().trim().length() != 0) {
                    if (priceField.getText().toString().trim().length() > 0
                            && qtyField.getText().toString().trim().length() > 0) {
                        totalField.setText(helper.formatNumber(""
                                + Double.parseDouble(priceField.getText().toString().replaceAll(",", "")) * qty));
                        helper.moveCursorToEnd(priceField);
                    }
                } else {
                    totalField.setText("");
                }
            } else if (source == 3) {
                if (totalField.getText().toString().trim().length() != 0) {
                    if (totalField.getText().toString().trim().length() > 0
                            && qtyField.getText().toString().trim().length() > 0) {
                        priceField.setText(helper.formatNumber(""
                                + Double.parseDouble(totalField.getText().toString().replaceAll(",", "")) / qty));
                        helper.moveCursorToEnd(totalField);
                    }
                } else {
                    priceField.setText("");
                }
            }
            calculating = false;
        } catch (Exception e) {
            // The flag is cleared on errors too; left set, every later call would return at once.
            calculating = false;
            e.printStackTrace();
        }
    }

    public void updateStock(int bill, String no) {
        // Posts QtyUpdateRunnable to this thread's looper to run 50 ms later, after the current
        // event; nothing is refreshed inside this call.
        Log.d("update_qty=", bill + ":" + trType + ":" + backCheck.isChecked() + ":" + editingBill);
        new Handler().postDelayed(new QtyUpdateRunnable(this, no, bill), 50L);
    }

    public void selectDialogItem(String name) {
        // Fills the open item dialog with a chosen item: price hint for the item's unit, stock as
        // quantity hint, unit label shown only for multi-unit items, and remark suggestions.
        itemNameField.setText(name);
        qtyField.requestFocus();
        double price = helper.getItemPrice(name, currencyText.getText().toString(), trType, backCheck.isChecked(),
                "" + backBillNo, trType, helper.getItemUnit(itemNameField.getText().toString()));
        priceField.setHint(price <= 0.0 ? "" : helper.formatNumber(String.valueOf(price)));
        double stock = getItemStock(billId, itemNo);
        // toUnitQty is called with factor 1.0 and the tag is reset to "1" below, so a freshly
        // picked item starts at factor 1.
        double qtyHint = helper.getBoolPref("prefOthers_qty_pr", false) ? helper.toUnitQty("" + stock, 1.0) : stock;
        qtyField.setHint(String.valueOf(qtyHint));
        unitText.setText(helper.getItemUnit(itemNameField.getText().toString()));
        if (helper.getUnitCount(itemNameField.getText().toString()) > 1) {
            unitText.setVisibility(0);
        } else {
            unitText.setVisibility(8);
        }
        priceField.setTag("1");
        qtyField.selectAll();
        priceField.selectAll();
        loadItemRemarks();
    }

    public boolean askSaveConfirm(String title, String message, Context context) {
        // Nested-loop question whose answer is read from saveConfirmResult.
        BillEditHandler handler = new BillEditHandler(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.confirm_yes), new SaveConfirmYesListener(this, handler));
        builder.setNegativeButton(getString(R.string.confirm_no), new SaveConfirmNoListener(this, handler));
        builder.show();
        try {
            Looper.loop();
        } catch (RuntimeException e) {}
        return saveConfirmResult;
    }

    public void requestContactsPermission() {
        // Asks for contact write access (request code 113) only when missing, without waiting.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_CONTACTS") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_CONTACTS"}, 113);
        }
    }

    public void recalcPurchaseAmounts(int source) {
        // Purchase-dialog version of recalcItemAmounts with the same source numbers and guard, but
        // without unit conversion: total 30 and qty 6 give price 5.
        try {
            if (calculating) {
                return;
            }
            calculating = true;
            if (source == 1) {
                if (purchaseQtyField.getText().toString().trim().length() != 0) {
                    if (purchasePriceField.getText().toString().trim().length() > 0
                            && purchaseQtyField.getText().toString().trim().length() > 0) {
                        purchaseTotalField.setText(helper.formatNumber(""
                                + Double.parseDouble(purchasePriceField.getText().toString().replaceAll(",", ""))
                                * Double.parseDouble(purchaseQtyField.getText().toString().replaceAll(",", ""))));
                        helper.moveCursorToEnd(purchaseQtyField);
                    }
                } else {
                    purchaseTotalField.setText("");
                }
            } else if (source == 2) {
                if (purchasePriceField.getText().toString().trim().length() != 0) {
                    if (purchasePriceField.getText().toString().trim().length() > 0
                            && purchaseQtyField.getText().toString().trim().length() > 0) {
                        purchaseTotalField.setText(helper.formatNumber(""
                                + Double.parseDouble(purchasePriceField.getText().toString().replaceAll(",", ""))
                                * Double.parseDouble(purchaseQtyField.getText().toString().replaceAll(",", ""))));
                        helper.moveCursorToEnd(purchasePriceField);
                    }
                } else {
                    purchaseTotalField.setText("");
                }
            } else if (source == 3) {
                if (purchaseTotalField.getText().toString().trim().length() != 0) {
                    if (purchaseTotalField.getText().toString().trim().length() > 0
                            && purchaseQtyField.getText().toString().trim().length() > 0) {
                        purchasePriceField.setText(helper.formatNumber(""
                                + Double.parseDouble(purchaseTotalField.getText().toString().replaceAll(",", ""))
                                / Double.parseDouble(purchaseQtyField.getText().toString().replaceAll(",", ""))));
                        helper.moveCursorToEnd(purchaseTotalField);
                    }
                } else {
                    purchasePriceField.setText("");
                }
            }
            calculating = false;
        } catch (Exception e) {
            calculating = false;
            e.printStackTrace();
        }
    }

    public void processBarcode(String code) {
        // Handles text typed by a barcode scanner: empty or non-barcode text is ignored.
        if (code.equals("")) {
            return;
        }
        if (!helper.isBarcodeText(code)) {
            return;
        }
        // An unknown code lets addItemByBarcode try to create an item, reporting success through
        // the static DatabaseHelper.itemAdded; it is cleared first so an older value cannot count.
        String name = helper.findItemByBarcode(code);
        DatabaseHelper.itemAdded = false;
        if (name.equals("")) {
            try {
                helper.addItemByBarcode(code, this, itemSearchAdapter);
            } catch (Exception e) {}
        }
        if (name.equals("") && !DatabaseHelper.itemAdded) {
            return;
        }
        if (DatabaseHelper.itemAdded) {
            name = helper.findItemByBarcode(code);
        }
        // Unless the scan was for the dialog, the item goes to the dialog when its name field has
        // window focus and otherwise opens the add dialog through selectSearchItem.
        if (barcodeTarget != 2) {
            AutoCompleteTextView nameField = this.itemNameField;
            if (nameField == null || !nameField.hasWindowFocus()) {
                selectSearchItem(name);
            } else {
                selectDialogItem(name);
            }
        } else {
            selectDialogItem(name);
        }
        if (priceField != null) {
            Log.d("focus=", priceField.hasWindowFocus() + ":" + qtyField.hasWindowFocus());
        }
        barcodeTarget = 0;
    }

    public Double findStockQty(String name, String branch) {
        // Returns the first row whose item name and branch name both match, parsed as a number; 0
        // when none matches or the list is empty.
        for (int i = 0; i < stockList.size(); i++) {
            Log.d("check_item_qty=",
                    stockList.get(i).get("br_name") + ":" + stockList.get(i).get("item_qty") + "#"
                    + stockList.get(i).get("item_name"));
            if (stockList.get(i).get("item_name").equals(name) && stockList.get(i).get("br_name").equals(branch)) {
                return Double.parseDouble(stockList.get(i).get("item_qty"));
            }
        }
        return 0.0;
    }

    public void confirmDeleteAll() {
        // DeleteAllConfirmListener acts on Yes; No closes the question.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.delete_msg));
        builder.setPositiveButton(getString(R.string.confirm_yes), new DeleteAllConfirmListener(this));
        builder.setNegativeButton(getString(R.string.confirm_no), new BillEditDismissListener(this));
        builder.create().show();
    }

    public void showAttachImage(String fileName) {
        // Shows a scaled copy of the attachment, bounded by 300 × 300, and keeps its file name as
        // the tag that saveBill and updateBill write to param1. An error skips the remaining
        // steps.
        try {
            Bitmap bitmap = DatabaseHelper.decodeScaledBitmap(DatabaseHelper.attachDir + fileName, 300, 300);
            attachImage.getLayoutParams().width = (int) getResources().getDimension(R.dimen.attach_width2);
            attachImage.getLayoutParams().height = (int) getResources().getDimension(R.dimen.attach_height2);
            attachImage.setImageBitmap(bitmap);
            attachImage.setTag(fileName);
        } catch (Exception e) {}
    }

    public final void openCamera() {
        // Creates the output URI through the helper, keeps it in cameraUri for saveCameraImage and
        // starts the camera with cameraRequest; an error quietly skips the camera.
        requestStoragePermission();
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        try {
            cameraUri = helper.createCameraUri(this, intent);
            intent.putExtra("output", cameraUri);
            Log.d("camera_file=", "" + cameraUri.getPath());
            startActivityForResult(intent, cameraRequest);
        } catch (Exception e) {}
    }

    public void showBalanceSnackbar(String name) {
        // Without prefAutoNotify it ends editing at once.
        if (!helper.getBoolPref("prefAutoNotify", false)) {
            finishEditing();
            return;
        }
        // Indefinite snackbar with the party's balance behind a debit or credit label, a share
        // icon on its text and a hide action. It is laid out right to left and centred vertically,
        // and SnackbarDismisser is posted to run after 5 seconds.
        Snackbar snackbar = Snackbar.make(itemsList, "", -2);
        FrameLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        TextView textView = (TextView) layout.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        BalanceInfo balance = helper.getBalanceInfo(name, currencyText.getText().toString());
        snackbar.setText(new StringBuilder()
                .append(balance.getDirectionIcon() == directionIcons[0] ? helper.getDebitLabel() : helper.getCreditLabel())
                .append(" ").append(balance.getAmountText()).append(" ").append(balance.getCurrencyText()).toString());
        snackbar.setAction(getString(R.string.hide_tr), new BillEditSnackbarClickListener(this, snackbar));
        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, android.R.drawable.ic_menu_share),
                null, null, null);
        textView.setOnClickListener(new SnackbarShareListener(this));
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.gravity = 16;
        layout.setLayoutParams(layoutParams);
        ViewCompat.setLayoutDirection(snackbar.getView(), 1);
        snackbar.show();
        new Handler().postDelayed(new SnackbarDismisser(this, snackbar), 5000);
    }

    public final boolean validateBill() {
        // A party name is required, and a saved bill also needs a bill number. When
        // helper.isBlocked() is true the registration flow runs and the save is refused.
        boolean valid = EditTextValidator.isNotEmpty(partyField);
        if (billId != 0 && !EditTextValidator.isNotEmpty(billNoField)) {
            valid = false;
        }
        if (partyField.getText().length() == 0) {
            valid = false;
        }
        if (helper.isBlocked()) {
            checkBlackList();
            valid = false;
        }
        return valid;
    }

    @Override
    public View getCurrentFocus() {
        // Returns null instead of failing when the activity has no window.
        return getWindow() != null ? getWindow().getCurrentFocus() : null;
    }

    public void checkBlackList() {
        // With the black_list preference set, clears black_date and black_date_done and resets the
        // trial; then asks for contacts access and shows registration.
        try {
            if (helper.getBoolPref("black_list", false)) {
                helper.setPref("black_date", "");
                helper.setPref("black_date_done", "");
                helper.resetTrial(this);
            }
            requestContactsPermission();
            helper.showRegistration(this);
        } catch (Exception e) {
            Log.d("adv_search_error=", e.getMessage());
        }
    }

    public void confirmBackBill() {
        // With unsaved changes the save question is shown instead; otherwise BackBillYesListener
        // handles a Yes to making a return.
        if (unsavedState != 0) {
            showSaveDialog();
            return;
        }
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.confirm_back_back));
        builder.setPositiveButton(getString(R.string.confirm_yes), new BackBillYesListener(this));
        builder.setNegativeButton(getString(R.string.confirm_no), new BackBillNoListener(this));
        builder.create().show();
    }

    public void showSaveDialog() {
        // Yes goes to BillEditRetryListener, No does nothing.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.confirm_save));
        builder.setPositiveButton(getString(R.string.confirm_yes), new BillEditRetryListener(this));
        builder.setNegativeButton(getString(R.string.confirm_no), new BillEditNoOpListener(this));
        builder.create().show();
    }

    public void setupItemSearch() {
        // Refreshes the search box's suggestions from getItemRows(groupName) with nothing selected
        // and a threshold of one character, then attaches its listeners.
        int currentBill = this.billId;
        itemSearchAdapter = new ItemAdapter(this, R.layout.data_det_row_search, helper.getItemRows(groupName), 4);
        itemSearchAdapter.selectedPositions.clear();
        itemSearchAdapter.notifyDataSetChanged();
        itemSearchField.setThreshold(1);
        itemSearchField.setAdapter(itemSearchAdapter);
        setEnterKeyListener(itemSearchField);
        itemSearchField.setOnItemClickListener(new SearchItemClickListener(this));
        itemSearchField.setOnTouchListener(new SearchTouchListener(this));
        itemSearchField.addTextChangedListener(new SearchTextWatcher(this));
    }

    public void deleteSelectedItems() {
        // Walks the selection from the end and removes each checked line from the adapter and from
        // items_temp by its no_.
        for (int i = selectedItems.size() - 1; i >= 0; i--) {
            if (selectedItems.valueAt(i)) {
                BillItem item = itemsAdapter.getItem(selectedItems.keyAt(i));
                itemsAdapter.remove(item);
                helper.execSql("delete from items_temp where no_='" + item.getNo() + "'");
            }
        }
        // Totals are then recomputed from the rows, the bill is auto-saved, and the list is loaded
        // again from whatever the save left.
        reloadTotals = 1;
        loadItems();
        autoSave();
        reloadTotals = 1;
        loadItems();
        setAttachClickListener(false);
    }

    public final void showAttachDialogAlt() {
        // Same options as showAttachDialog, handled by AttachEditSourceListener.
        String[] options = getResources().getStringArray(
                attachImage.getTag() != null ? R.array.edit_image : R.array.select_image);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(options, new AttachEditSourceListener(this, options));
        AlertDialog dialog = builder.create();
        ListView listView = dialog.getListView();
        listView.setDivider(new ColorDrawable(-7829368));
        listView.setDividerHeight(1);
        dialog.show();
    }

    public void more_item(View view) {
        // Opens the helper's item detail view with the stock from stockList and the current
        // currency, return state, backBillNo, trType and unit.
        double stock = findStockQty(itemNameField.getText().toString(), groupName);
        helper.showItemMore(this, itemNameField.getText().toString(), groupName, currencyText.getText().toString(),
                stock, backCheck.isChecked(), backBillNo, trType, unitText.getText().toString());
    }

    /**
     * Validates the item dialog and writes its row to items_temp: an insert in mode 1, an update
     * of row itemNo in mode 2. It then auto-saves and reloads. An exception (a quantity or price
     * that is no number) is logged and false is returned, so the dialog stays open.
     */
    public boolean saveItem() {
        boolean valid = true;
        try {
            // Each failed check marks its field and clears valid without returning, so all
            // problems show together.
            valid = EditTextValidator.isNotEmpty(qtyField);
            if (!EditTextValidator.isNotEmpty(itemNameField)) {
                valid = false;
            }
            if (priceField.getText().toString().trim().length() == 0
                    && totalField.getText().toString().trim().length() == 0) {
                EditTextValidator.isNotEmpty(priceField);
                EditTextValidator.isNotEmpty(totalField);
                valid = false;
            }
            double price;
            if (priceField.getText().toString().trim().length() > 0) {
                price = Double.parseDouble(priceField.getText().toString().replaceAll(",", ""));
            } else {
                price = 0.0;
            }
            double total;
            if (totalField.getText().toString().trim().length() > 0) {
                total = Double.parseDouble(totalField.getText().toString().replaceAll(",", ""));
            } else {
                total = 0.0;
            }
            double unitVal = 1.0;
            double unitFactor;
            double baseQty;
            if (qtyField.getText().toString().trim().length() > 0) {
                // qty is the typed number, unitFactor comes from the price tag (1 when empty), and
                // baseQty is qty converted by toBaseQty when prefOthers_qty_pr is on.
                double qty = Double.parseDouble(qtyField.getText().toString().replaceAll(",", ""));
                if (priceField.getTag().toString().trim().length() > 0) {
                    unitFactor = Double.parseDouble(priceField.getTag().toString().replaceAll(",", ""));
                } else {
                    unitFactor = 1.0;
                }
                baseQty = helper.getBoolPref("prefOthers_qty_pr", false)
                        ? helper.toBaseQty(qtyField.getText().toString().replaceAll(",", ""), unitFactor)
                        : qty;
            } else {
                unitFactor = 1.0;
                baseQty = 0.0;
            }
            // Price and total, when both are typed, must agree: price 2.5, total 10 and baseQty 4
            // pass. Otherwise the total's error shows the expected price × baseQty and the typed
            // total, separated by '#'.
            if (price > 0.0 && total > 0.0) {
                if (!helper.formatNumber(priceField.getText().toString().replaceAll(",", ""))
                        .equals(helper.formatNumber(""
                        + Double.parseDouble(totalField.getText().toString().replaceAll(",", "")) / baseQty))) {
                    totalField.setError(new StringBuilder().append(getString(R.string.total_not_correct)).append("#")
                            .append(helper.formatNumber(new StringBuilder().append("").append(price * baseQty).toString()))
                            .append("#").append(total).toString());
                    valid = false;
                }
            }
            double unitPrice;
            // The total decides the stored price: total 120, baseQty 2 and unitFactor 12 give
            // price 60 and unitPrice 5, and unitPrice is what items_temp stores. An empty total
            // counts as 0 here.
            if (total >= 0.0 && baseQty > 0.0) {
                double perQty = total / baseQty;
                price = helper.roundValue(String.valueOf(perQty));
                unitPrice = helper.roundValue(String.valueOf(perQty / unitFactor));
            } else {
                unitPrice = 0.0;
            }
            if (itemNameField.getText().length() == 0) {
                return false;
            }
            int itemFound;
            // A name unknown even after trimming is offered for adding; afterwards the suggestions
            // are rebuilt and the unit resets to factor 1.
            if (!helper.getItemNames().contains(itemNameField.getText().toString())) {
                if (!helper.getItemNames().contains(itemNameField.getText().toString().trim())) {
                    itemNameField.setText(itemNameField.getText().toString().trim());
                    missingText = itemNameField.getText().toString();
                    confirmAddItem(getString(R.string.validation_add_item),
                            getString(R.string.validation_add_item) + missingText, this);
                    itemSearchAdapter = new ItemAdapter(this, R.layout.data_det_row_search, helper.getItemRows(groupName), 4);
                    itemSearchAdapter.selectedPositions.clear();
                    itemSearchAdapter.notifyDataSetChanged();
                    itemNameField.setAdapter(itemSearchAdapter);
                    priceField.setTag("1");
                    unitText.setVisibility(8);
                    unitText.setText(helper.getItemUnit(itemNameField.getText().toString()));
                    updateStock(this.billId, "-1");
                    itemFound = 0;
                } else {
                    // A known item keeps its unit factor as unitVal; an unknown one keeps 1.
                    unitVal = unitFactor;
                    itemFound = 1;
                }
            } else {
                unitVal = unitFactor;
                itemFound = 1;
            }
            // Declining to add the item ends the save.
            if (itemFound == 0 && !confirmResult) {
                return false;
            }
            if (!itemNameField.getText().toString().equals(itemNameField.getText().toString().trim())) {
                if (helper.getItemNames().contains(itemNameField.getText().toString().trim())) {
                    itemNameField.setText(itemNameField.getText().toString().trim());
                }
            }
            helper.priceAdded = false;
            CharSequence currency = currencyText.getText();
            int rateFound;
            // Same currency-rate check as saveBill.
            if (currency != null) {
                if (!currencyText.getText().toString().equals(helper.getDefaultCurrency("0"))
                        && helper.getCurrencyRateCount(currencyText.getText().toString(), dateText.getText().toString()) == 0) {
                    helper.showCurrencyPriceDialog(this, currencyText.getText().toString(), dateText.getText().toString(),
                            getString(R.string.add_curr_price));
                    rateFound = 0;
                } else {
                    rateFound = 1;
                }
            } else {
                rateFound = 1;
            }
            if (rateFound == 0 && !helper.priceAdded) {
                return false;
            }
            // A changed sales price replaces the stored price for this item, currency and unit.
            if (trType == 1 && !backCheck.isChecked()) {
                // storedPrice is the current sales price in this currency and unit; formatted
                // values are compared, so differences hidden by formatting do not count.
                double storedPrice = helper.getItemPrice(itemNameField.getText().toString(),
                        currencyText.getText().toString(), 1, backCheck.isChecked(),
                        new StringBuilder().append(backBillNo).append("").toString(), trType,
                        unitText.getText().toString());
                if (!helper.formatNumber(String.valueOf(storedPrice)).equals(helper.formatNumber(String.valueOf(price)))) {
                    newSalesPrice = String.valueOf(price);
                    // Delete then insert through executeSqlPair replaces the row; unit_id is 0
                    // when unitText matches no unit code.
                    String deleteSql = "delete from item_price where item_id=(select a.id from items a where a.name='"
                            + sqlText(itemNameField.getText().toString())
                            + "') and curr_id=(select a.id from currency a where a.name='"
                            + sqlText(currencyText.getText().toString())
                            + "') and unit_id=ifnull((select id from units where code='"
                            + sqlText(unitText.getText().toString()) + "'),0)";
                    String insertSql = "insert into item_price(item_id,curr_id,unit_id,SLS_U_PRICE) values ((select a.id from items a where a.name='"
                            + sqlText(itemNameField.getText().toString())
                            + "'),(select a.id from currency a where a.name='"
                            + sqlText(currencyText.getText().toString())
                            + "'),ifnull((select id from units where code='"
                            + sqlText(unitText.getText().toString()) + "'),0),'" + newSalesPrice + "')";
                    helper.executeSqlPair(deleteSql, insertSql);
                }
            }
            // Stock is checked for sales and for every return: needed = baseQty × unitVal. Two
            // boxes of 12 need 24, and with stock 20 the shortfall is 4.
            if (trType == 1 || backCheck.isChecked()) {
                double stock = getItemStock(this.billId, itemNo);
                int currentBill = this.billId;
                String currentNo = itemNo;
                double needed = baseQty * unitVal;
                Log.d("item_qty=", currentBill + ":" + currentNo + ":" + stock + ":" + needed);
                if (stock - needed < 0.0) {
                    int purchaseAnswered;
                    // A plain sale without prefOthers_sales_out_qty offers to buy the shortfall
                    // through confirmPurchase.
                    if (trType == 1
                            && (!backCheck.isChecked() && !helper.getBoolPref("prefOthers_sales_out_qty", false))) {
                        confirmResult = false;
                        missingText = helper.formatAmount(String.valueOf(needed - stock));
                        confirmPurchase(getString(R.string.validation_add_purchase),
                                getString(R.string.validation_add_purchase) + " " + missingText, this,
                                itemNameField.getText().toString(), missingText);
                        purchaseAnswered = 0;
                    } else {
                        purchaseAnswered = 1;
                    }
                    // Declining, outside a return, marks the quantity with the stock in the chosen
                    // unit (20 / 12 ≈ 1.67) and stops.
                    if (purchaseAnswered == 0 && (!confirmResult && !backCheck.isChecked())) {
                        qtyField.setError(getString(R.string.bal_net) + " " + String.valueOf(stock / unitVal));
                        return false;
                    }
                    // A return may not exceed stock when it is a loaded bill or a purchase return.
                    if (backCheck.isChecked() && (editingBill || trType == 2)) {
                        qtyField.setError(getString(R.string.bal_back) + " " + String.valueOf(stock / unitVal));
                        return false;
                    }
                }
                double salesPrice = helper.getItemPrice(itemNameField.getText().toString(),
                        currencyText.getText().toString(), 1, backCheck.isChecked(), "" + backBillNo, trType,
                        unitText.getText().toString());
                double costPrice = helper.getItemPrice(itemNameField.getText().toString(),
                        currencyText.getText().toString(), 2, backCheck.isChecked(), "" + backBillNo, trType,
                        unitText.getText().toString());
                // For a plain sale the price must match the stored sales price after formatting.
                if (trType == 1 && !backCheck.isChecked()) {
                    if (!helper.formatNumber(String.valueOf(salesPrice)).equals(helper.formatNumber(String.valueOf(price)))) {
                        valid = false;
                        priceField.setError(getString(R.string.sales_price) + " " + salesPrice + "#\n"
                                + helper.formatNumber(String.valueOf(price)) + "\n"
                                + helper.formatNumber(String.valueOf(salesPrice)));
                        valid = false;
                    }
                }
                // Selling below cost only shows a warning.
                if (trType == 1 && (!backCheck.isChecked() && valid && salesPrice < costPrice)) {
                    helper.showMessage(this, getString(R.string.alarm_price), 1500);
                }
            }
            if (!valid) {
                return valid;
            }
            Log.d("edit_item=", "" + remarksField.getText());
            // Editing: a saved bill is first written as it is through updateBill, then the staged
            // row numbered itemNo gets the new values; qty and qty_t hold the typed qty, price the
            // per-base-unit price, qty_pr baseQty.
            if (itemDialogMode == 2) {
                if (this.billId != 0) {
                    updateBill();
                }
                helper.execSql("update items_temp set item_id=(select id from items a where a.name='"
                        + sqlText(itemNameField.getText())
                        + "'),item_type_id=(select item_type_id from items a where a.name='"
                        + sqlText(itemNameField.getText()) + "'),qty='" + qtyField.getText().toString().replaceAll(",", "")
                        + "',qty_t='" + qtyField.getText().toString().replaceAll(",", "") + "',price='"
                        + String.valueOf(unitPrice) + "',unit_id=ifnull((select id from units where code='"
                        + sqlText(unitText.getText().toString()) + "'),0),u_val='" + String.valueOf(unitVal)
                        + "',qty_pr=" + baseQty + ",curr_id=(select id from currency where name='"
                        + sqlText(currencyText.getText().toString()) + "') ,remark='"
                        + sqlText(remarksInput.getText().toString()) + "' where no_='" + itemNo + "'");
            } else {
                // Adding: the saved bill is written first as when editing, then a new staged row
                // is inserted; a new bill is auto-saved right after.
                if (this.billId != 0) {
                    updateBill();
                }
                helper.execSql("insert into items_temp  (item_id,item_type_id  ,qty,qty_t ,price,curr_id,remark,unit_id,u_val ,base_unit,qty_pr)  values( (select id from items a where a.name='"
                        + sqlText(itemNameField.getText()) + "'),(select item_type_id from items a where a.name='"
                        + sqlText(itemNameField.getText()) + "'),'" + qtyField.getText().toString().replaceAll(",", "")
                        + "','" + qtyField.getText().toString().replaceAll(",", "") + "','"
                        + String.valueOf(unitPrice) + "',(select id from currency where name='"
                        + sqlText(currencyText.getText().toString()) + "'),'" + sqlText(remarksInput.getText().toString())
                        + "',ifnull((select id from units where code='" + sqlText(unitText.getText().toString())
                        + "'),0),'" + String.valueOf(unitVal)
                        + "',(select unit_id from items where name='" + sqlText(itemNameField.getText().toString())
                        + "')," + baseQty + " )");
                if (this.billId == 0) {
                    autoSave();
                }
            }
            // The search is cleared, totals are recomputed from rows, the bill is auto-saved and
            // reloaded. The second loadItems runs fillItems again, which sets unsavedState to 0
            // once billId is no longer 0.
            itemSearchField.setText("");
            setupItemSearch();
            reloadTotals = 1;
            loadItems();
            autoSave();
            reloadTotals = 1;
            loadItems();
            updateStock(this.billId, "0");
            return valid;
        } catch (Exception e) {
            Log.d("edit_item_error=", "" + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    public final void openGallery() {
        // Lets the user choose any image through a chooser; the result arrives in onActivityResult
        // under galleryRequest.
        requestStoragePermission();
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        startActivityForResult(Intent.createChooser(intent, "Select File"), galleryRequest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            // Only non-cancelled results (resultCode not 0) are handled here. Code 2 carries
            // calc_result for the item price or, with no item dialog, the purchase price; code 1
            // is a picked contact whose number goes into phoneField; then gallery and camera.
            if (resultCode != 0) {
                if (requestCode == 2) {
                    if (intent != null) {
                        if (this.priceField != null) {
                            priceField.setText(intent.getStringExtra("calc_result"));
                        } else if (purchasePriceField != null) {
                            purchasePriceField.setText(intent.getStringExtra("calc_result"));
                        }
                    }
                } else if (requestCode == 1) {
                    // The contact branch also needs RESULT_OK (-1).
                    if (resultCode == -1) {
                        Uri data = intent.getData();
                        String[] projection = {"data1", "display_name"};
                        Cursor cursor = getContentResolver().query(data, projection, null, null, null);
                        cursor.moveToFirst();
                        String number = cursor.getString(cursor.getColumnIndex("data1"));
                        String name = cursor.getString(cursor.getColumnIndex("display_name"));
                        phoneField.setText(number);
                        cursor.close();
                        Log.d("Phone=", "ZZZ number : " + number + " , name : " + name);
                    }
                } else if (requestCode == galleryRequest) {
                    saveGalleryImage(intent);
                } else if (requestCode == cameraRequest) {
                    saveCameraImage(intent);
                }
            }
            try {
                // Every result is also parsed as a barcode scan; parseActivityResult returns null
                // for request codes that are not the scanner's. An unknown code that cannot be
                // added returns before billingHelper and super see the result.
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
                if (result != null) {
                    if (result.getContents() == null) {
                        Toast.makeText(this, "Cancelled", 0).show();
                    } else {
                        String name = helper.findItemByBarcode(result.getContents());
                        DatabaseHelper.itemAdded = false;
                        if (name.equals("")) {
                            helper.addItemByBarcode(result.getContents(), this, itemSearchAdapter);
                        }
                        if (name.equals("") && !DatabaseHelper.itemAdded) {
                            return;
                        }
                        if (DatabaseHelper.itemAdded) {
                            name = helper.findItemByBarcode(result.getContents());
                        }
                        if (barcodeTarget == 1) {
                            selectSearchItem(name);
                        } else if (barcodeTarget == 2) {
                            selectDialogItem(name);
                        }
                        barcodeTarget = 0;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("barcode_log_error=", "results=" + e.getMessage());
            }
            // billingHelper gets the result first; super handles it only when billingHelper did
            // not.
            if (!helper.billingHelper.handleActivityResult(requestCode, resultCode, intent)) {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        } catch (Exception e) {}
    }

    @Override
    public void onBackPressed() {
        Log.d("onback=", billId + ":" + unsavedState + ":" + backEdit);
        // Unsaved changes (1) ask to save and note that the screen should then exit; an auto-saved
        // (2) or loaded bill goes back to the list; a new bill never saved just finishes.
        int state = unsavedState;
        if (state == 1) {
            exitAfterSave = 1;
            showSaveDialog();
        } else if (state == 2 || billId != 0) {
            goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The helper is built after the first layout is set, and items_temp is emptied so a new
        // bill starts with no lines.
        super.onCreate(bundle);
        setContentView(R.layout.content_bill_edit);
        helper = new DatabaseHelper(database, this);
        helper.execSql("delete from items_temp");
        // readIntent sets billId. A saved bill switches to the detail layout, whose party header
        // is clickable, and starts with submitState 0; a new one starts at 1.
        readIntent();
        if (billId != 0) {
            setContentView(R.layout.content_bill_det);
            partyHeader = (TextView) findViewById(R.id.tr_name_hdr);
            partyHeader.setPaintFlags(partyHeader.getPaintFlags() | 8);
            submitState = 0;
            partyHeader.setOnClickListener(new PartyHeaderClickListener(this));
        } else {
            submitState = 1;
        }
        // All later view lookups come after the final setContentView, so they resolve in the
        // layout chosen above.
        backCheck = (CheckBox) findViewById(R.id.chk_back);
        billHeader = (LinearLayout) findViewById(R.id.bill_header);
        billFooter = (LinearLayout) findViewById(R.id.bill_footer);
        itemHeader = (LinearLayout) findViewById(R.id.bill_item_header);
        itemsList = (ListView) findViewById(R.id.list_items);
        cashSwitch = (SwitchCompat) findViewById(R.id.switch_compat);
        backCheck.setOnCheckedChangeListener(new BackCheckListener());
        currencyRatesImage = (ImageView) findViewById(R.id.img_u_currency);
        currencyRatesImage.setVisibility(8);
        currencyRatesImage.setOnClickListener(currencyClickListener);
        branchText = (TextView) findViewById(R.id.tr_branch);
        dateText = (TextView) findViewById(R.id.tr_date);
        partyField = (AutoCompleteTextView) findViewById(R.id.tr_name);
        billTypeText = (TextView) findViewById(R.id.item_status_hdr);
        totalText = (TextView) findViewById(R.id.tr_tot);
        countText = (TextView) findViewById(R.id.count);
        discountText = (TextView) findViewById(R.id.tr_tot_disc);
        billTotalHeader = (TextView) findViewById(R.id.bill_tot_hdr);
        addItemButton = (ImageView) findViewById(R.id.tr_item_add);
        barcodeButton = (ImageView) findViewById(R.id.tr_item_barcode);
        // The barcode button appears only with prefOthers_barcode on.
        if (helper.getBoolPref("prefOthers_barcode", false)) {
            barcodeButton.setVisibility(0);
        }
        billNoField = (EditText) findViewById(R.id.tr_bill_no);
        remarksField = (EditText) findViewById(R.id.tr_remaks);
        rootLayout = (LinearLayout) findViewById(R.id.root_layout);
        itemAddHeader = (LinearLayout) findViewById(R.id.item_add_hdr);
        itemsListHeader = (LinearLayout) findViewById(R.id.bill_items_list_hdr);
        pageAddButton = (ImageView) findViewById(R.id.page_add);
        attachImage = (ImageView) findViewById(R.id.btn_attach);
        if (billId != 0) {
            itemsListHeader.setVisibility(0);
        }
        currencyText = (TextView) findViewById(R.id.tv_curr);
        cashText = (TextView) findViewById(R.id.tv_cash);
        itemSearchField = (AutoCompleteTextView) findViewById(R.id.item_name);
        currencyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, helper.getCurrencyNames());
        currencyText.setText(helper.getDefaultCurrency("0"));
        currencyText.setPaintFlags(currencyText.getPaintFlags() | 8);
        currencyText.setOnClickListener(new CurrencyTextClickListener(this));
        branchAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, helper.getBranches());
        branchText.setPaintFlags(branchText.getPaintFlags() | 8);
        branchText.setOnClickListener(new BranchClickListener(this));
        cashAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, helper.getCashAccounts());
        cashText.setPaintFlags(cashText.getPaintFlags() | 8);
        // The currency defaults to getDefaultCurrency("0") and the cash account to the default
        // cash party.
        PartyInfo defaultCash = helper.getDefaultCash();
        cashText.setText(defaultCash.getName());
        cashText.setOnClickListener(new CashClickListener(this));
        itemsList.setOnItemClickListener(new ListItemClickListener(this));
        // Modal multi-choice mode lets a long press select lines, handled by
        // BillEditActionModeCallback.
        itemsList.setChoiceMode(3);
        itemsList.setMultiChoiceModeListener(new BillEditActionModeCallback(this));
        cashSwitch.setOnCheckedChangeListener(new CashSwitchCheckedListener(this));
        // The bill date defaults to today in yyyy-MM-dd, the format written into bills.date_.
        Calendar instance = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        dateText.setText(format.format(instance.getTime()));
        year = instance.get(1);
        month = instance.get(2);
        day = instance.get(5);
        dateText.setOnClickListener(new DateClickListener(this));
        partyField.setOnItemClickListener(new PartyItemClickListener(this));
        partyField.setOnTouchListener(new DropDownTouchListener4(this, partyField));
        partyField.addTextChangedListener(new CustomerTextWatcher(this));
        setAttachClickListener(true);
        // loadTrType empties items_temp, so the second readIntent below stages a loaded bill's
        // lines again before loadItems.
        loadTrType();
        refreshBillNoHint();
        updateCustomerHint();
        partyField.requestFocus();
        Window window = getWindow();
        window.setSoftInputMode(billId == 0 ? 4 : 2);
        readIntent();
        loadItems();
        updateStock(billId, "0");
        updateTitle();
        setupItemSearch();
        remarksField.addTextChangedListener(remarksWatcher);
        remarksField.setOnClickListener(new RemarksClickListener(this));
        billNoField.addTextChangedListener(remarksWatcher);
        billNoField.setOnClickListener(new BillNoClickListener(this));
        // An item_name extra then selects the matching line.
        selectIntentItem();
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Id 0 is the bill date picker and 4 the purchase date picker, both starting at year,
        // month and day; other ids give null.
        if (id != 0) {
            if (id != 4) {
                return null;
            }
            // On Samsung devices at API 21 or 22 the picker is wrapped in the Holo light dialog
            // theme.
            ContextThemeWrapper wrapper = isSamsungLollipop()
                    ? new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog) : this;
            return new DatePickerDialog(wrapper, purchaseDateListener, year, month, day);
        }
        ContextThemeWrapper wrapper = isSamsungLollipop()
                ? new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog) : this;
        return new DatePickerDialog(wrapper, dateListener, year, month, day);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bill3_print, menu);
        int currentBill = this.billId;
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reloads the list from getBillRows and switches the attachment button back to the main
        // dialog.
        fillItems(helper.getBillRows());
        setAttachClickListener(true);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        parent.getItemAtPosition(position).toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("keycode=", keyCode + ":4:66");
        // Back (code 4) is sent to onBackPressed and consumed.
        if (keyCode == 4) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Save writes with status 1.
        if (item.getItemId() == R.id.bill_save) {
            saveBill(1, trType);
        } else if (item.getItemId() == R.id.bill_submit) {
            // Submit moves submitState 1 to 2 and 2 to 0, marks the save as a submit and writes
            // with status 2.
            int state = submitState;
            if (state == 1) {
                submitState = 2;
            } else if (state == 2) {
                submitState = 0;
            }
            autoSaving = false;
            submitting = true;
            saveBill(2, trType);
        } else if (item.getItemId() == R.id.bill_remove) {
            confirmDeleteAll();
        } else if (item.getItemId() != R.id.bill_prin && item.getItemId() != R.id.share) {
            // Home acts like Back.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
                return true;
            }
            // Thermal print: an unsaved bill is saved first; the printer screen is MainActivity
            // unless prefThermalBluetooth is off, and the static print id list holds only this
            // bill.
            if (item.getItemId() == R.id.printing) {
                Log.d("thermal=", billId + ":" + unsavedState + ":" + backEdit);
                if (unsavedState == 1) {
                    exitAfterSave = 0;
                    saveBill(2, trType);
                }
                Class<?> printer = helper.getBoolPref("prefThermalBluetooth", true) ? MainActivity.class
                        : MainActivity2.class;
                Intent intent = new Intent(this, printer);
                intent.putExtra("TR_ID", "" + billId);
                DatabaseHelper.printIds.clear();
                DatabaseHelper.printIds.add("" + billId);
                startActivity(intent);
                return true;
            }
        } else {
            // Print sets shareMode 1 and share 2; a bill not yet saved asks to save first,
            // otherwise printOrShare runs.
            if (item.getItemId() == R.id.bill_prin) {
                shareMode = 1;
            } else {
                shareMode = 2;
            }
            if (billId == 0) {
                showSaveDialog();
                return true;
            }
            printOrShare(shareMode);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // FragmentStatePagerSupport_Main is told that this activity paused.
        FragmentStatePagerSupport_Main.onActivityPaused(this);
    }

    public void onRadioButtonClicked(View view) {
        // Currency choice: the chosen name goes into currencyText's tag, not its text. A saved
        // bill switched to another currency drops its staged lines, is marked unsaved, has totals
        // recomputed and stock refreshed; otherwise the list is only reloaded.
        RadioButton button = (RadioButton) view;
        if (button.isChecked()) {
            if (billId != 0 && !currencyText.getText().toString().equals(button.getText().toString())) {
                helper.execSql("delete from items_temp");
                reloadTotals = 1;
                unsavedState = 1;
                currencyText.setTag(button.getText().toString());
                loadItems();
                setupItemSearch();
                updateStock(billId, "0");
            } else {
                currencyText.setTag(button.getText().toString());
                loadItems();
            }
            Log.d("radio_checked:=", button.getText().toString() + ":" + currencyName);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A submitted saved bill leaves the screen when it comes back to the foreground.
        if (submitState == 2 && billId != 0) {
            finishEditing();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void loadItems() {
        // Saved bills load their lines from the database together with their currency rates,
        // showing the rates button only when rates exist; new bills load from items_temp. Errors
        // are logged.
        try {
            Log.d("get_all_name=", "Yes:" + billId);
            if (billId != 0) {
                fillItems(helper.getBillItems(String.valueOf(billId)));
                currencyRates = helper.getBillCurrencyRates("" + billId);
                Log.d("get_all_name=", "curr_price_size:" + currencyRates.size());
                if (currencyRates != null && currencyRates.size() > 0) {
                    currencyRatesImage.setVisibility(0);
                } else {
                    currencyRatesImage.setVisibility(8);
                }
            } else {
                fillItems(helper.getTempItems());
            }
        } catch (Exception e) {
            Log.d("Fetch_error=", e.getMessage());
        }
    }

    public void phone_pick_btn(View view) {
        // Picks a phone contact; onActivityResult reads code 1 and writes data1 into phoneField.
        startActivityForResult(new Intent("android.intent.action.PICK",
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 1);
    }

    public void loadParties() {
        // Also updates the bill type label from the cash switch.
        if (cashSwitch.isChecked()) {
            billTypeText.setText(getString(R.string.bill_cash));
        } else {
            billTypeText.setText(getString(R.string.bill_post));
        }
        // Party names come from the _id column of getPartiesByType(trType); the array is sized to
        // the row count, so no rows give an empty list.
        Cursor cursor = helper.getPartiesByType(trType);
        partyNames = new String[cursor.getCount()];
        int index = 0;
        if (cursor.moveToFirst()) {
            do {
                String name = cursor.getString(cursor.getColumnIndex("_id"));
                partyNames[index] = name;
                index++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        partyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, partyNames);
        partyField.setThreshold(1);
        partyField.setAdapter(partyAdapter);
    }

    public void loadItemRemarks() {
        // Remark suggestions load through ItemRemarkLoader on TaskExecutor, for the name in
        // itemNameField, filling remarksInput.
        Log.d("item_remarks=", "..start...");
        RemarkResult result = new RemarkResult();
        ItemRemarkLoader loader = new ItemRemarkLoader(16, helper, itemNameField, remarksInput, this, result);
        TaskExecutor.getInstance().execute(loader);
    }

    public void readIntent() {
        // With TR_ID, sets billId, stages that bill's lines in items_temp (price = cost_price +
        // sls_u_price from bill_transactions_v), reads tran_status and marks the bill as loaded.
        // Without it the bill is new.
        try {
            if (getIntent().getStringExtra("TR_ID") != null) {
                billId = Integer.parseInt(getIntent().getStringExtra("TR_ID"));
                helper.execSql("delete from items_temp");
                helper.execSql("insert into items_temp  (item_id,item_type_id  ,qty,qty_t, price,curr_id,remark,unit_id,u_val,base_unit,qty_pr )  select item_id,item_type_id,qty,qty_t,cost_price+sls_u_price,curr_id,remark,unit_id,u_val,base_unit,qty_pr  from bill_transactions_v  where bill_id="
                        + billId);
                tranStatus = Integer.parseInt(getIntent().getStringExtra("tran_status"));
                backEdit = getIntent().getIntExtra("back_edit", 0);
                editingBill = true;
            } else {
                editingBill = false;
            }
            // back_recyclerview and back_edit default to 0. A non-numeric or missing TR_ID or
            // tran_status throws, which is caught, and these two lines are then skipped.
            backRecycler = getIntent().getIntExtra("back_recyclerview", 0);
            backEdit = getIntent().getIntExtra("back_edit", 0);
        } catch (Exception e) {}
    }

    public void finishEditing() {
        // Ends a save in one of three ways. With backEdit 1 and a submit it flags a refresh for
        // the caller and finishes. During autoSave, unless submitState is 2, it clears autoSaving,
        // restages the saved lines and returns with the screen open. Otherwise it opens the bill
        // list for trType and finishes, or returns without finishing for a trType other than 1 or
        // 2.
        Log.d("back_edit=", backEdit + ":" + autoSaving + ":" + submitState + ":" + backRecycler);
        if (backEdit == 1 && submitting) {
            needsRefresh = true;
            dataChanged = true;
            lastSearchText = partyField.getText().toString();
            DatabaseHelper.reloadBills = false;
        } else {
            if (autoSaving && submitState != 2) {
                // Clearing autoSaving is the signal autoSave checks to know the bill was written.
                autoSaving = false;
                helper.execSql("delete from items_temp");
                // The lines are read from bill_transactions itself here, while readIntent and
                // reloadTempItems read bill_transactions_v.
                helper.execSql("insert into items_temp  (item_id,item_type_id  ,qty,qty_t ,price,curr_id,remark,unit_id,u_val,base_unit,qty_pr )  select item_id,item_type_id,qty,qty_t,cost_price+sls_u_price,curr_id,remark,unit_id,u_val,base_unit,qty_pr  from bill_transactions  where bill_id="
                        + billId);
                return;
            }
            int type = this.trType;
            Intent intent;
            String typeExtra;
            if (type == 1) {
                needsRefresh = false;
                intent = new Intent(this, backRecycler == 1 ? Bills2_.class : Bills2.class);
                intent.addFlags(67141632);
                intent.addFlags(1073741824);
                typeExtra = "1";
            } else {
                if (type != 2) {
                    return;
                }
                needsRefresh = false;
                intent = new Intent(this, backRecycler == 1 ? Bills2_.class : Bills2.class);
                intent.addFlags(67141632);
                intent.addFlags(1073741824);
                typeExtra = "2";
            }
            intent.putExtra("TR_TYPE", typeExtra);
            intent.putExtra("g_id", groupId);
            intent.putExtra("g_name", groupName);
            startActivity(intent);
        }
        finish();
    }

    public final boolean isSamsungLollipop() {
        // Manufacturer compared ignoring case, and API 21 or 22.
        return Build.MANUFACTURER.equalsIgnoreCase("samsung") && isSdkBetween(21, 22);
    }

    public void u_currency_btn(View view) {
        // Shows the bill's currency rates, waits in a nested loop until it ends, then reloads the
        // lines.
        BillEditAltHandler handler = new BillEditAltHandler(this);
        helper.showCurrencyRates(billId, this, currencyRates, handler, "0");
        try {
            Looper.loop();
        } catch (RuntimeException e) {}
        loadItems();
    }

    public void update_bill_total(View view) {
        try {
            // Edits the bill total: the current total without commas is prefilled and formatted
            // while typing; BillTotalPositiveListener takes over the OK button.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.content_bill_total, null);
            builder.setView(dialogView);
            int currentBill = this.billId;
            EditText totalInput = (EditText) dialogView.findViewById(R.id.item_price);
            totalInput.setText(totalText.getText().toString().replace(",", ""));
            totalInput.addTextChangedListener(new ThousandsSeparatorWatcher(totalInput));
            totalInput.requestFocus();
            totalInput.selectAll();
            builder.setPositiveButton("OK", new BillEditDialogListener2(this));
            builder.setNegativeButton("Cancel", new BillEditDialogListener2(this));
            android.app.AlertDialog dialog = builder.create();
            cashSwitch.isChecked();
            dialog.setTitle(getString(R.string.bill_total));
            dialog.getWindow().setSoftInputMode(16);
            dialog.show();
            dialog.getButton(-1).setOnClickListener(new BillTotalPositiveListener(this, totalInput, dialog));
        } catch (Exception e) {
            Log.d("add_item_error=", e.getMessage());
        }
    }

    public void selectIntentItem() {
        // When the intent names an item, finds the first line with that name whose quantity times
        // its unit value equals item_qty, simulates a click on it and focuses the quantity.
        try {
            if (getIntent().getStringExtra("item_name") != null) {
                String name = getIntent().getStringExtra("item_name");
                String qty = getIntent().getStringExtra("item_qty");
                Bill_edit.lastSearchText = name;
                int found = -1;
                for (int i = 0; i < itemsList.getAdapter().getCount(); i++) {
                    BillItem item = (BillItem) itemsList.getAdapter().getItem(i);
                    // A line of 2 with unit value 12 counts as 24 and matches item_qty "24"; with
                    // prefOthers_qty_pr on, the line quantity goes through toBaseQty first.
                    double itemQtyValue = (helper.getBoolPref("prefOthers_qty_pr", false)
                            ? helper.toBaseQty(item.getQty().replaceAll(",", ""), Double.parseDouble(item.getUnitValue()))
                            : Double.parseDouble(item.getQty().replaceAll(",", ""))) * Double.parseDouble(item.getUnitValue());
                    if (item.getName().equals(name) && itemQtyValue == Double.parseDouble(qty.replaceAll(",", ""))) {
                        found = i;
                        break;
                    }
                }
                if (found >= 0) {
                    itemsList.performItemClick(itemsList.getAdapter().getView(found, null, null), found,
                            itemsList.getAdapter().getItemId(found));
                    qtyField.requestFocus();
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void view_item_info2(View view) {
        // Info dialog for the item named in the item dialog: stock from stockList, sales price,
        // and cost price in the total slot, with -1 shown as 0. An unknown name opens nothing.
        try {
            String name = itemNameField.getText().toString();
            if (name == null || !helper.getItemNames().contains(name)) {
                return;
            }
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.content_bill_item_view_info2, null);
            builder.setView(dialogView);
            TextView noText = (TextView) dialogView.findViewById(R.id.no_);
            TextView qtyText = (TextView) dialogView.findViewById(R.id.item_qty);
            TextView priceText = (TextView) dialogView.findViewById(R.id.item_price);
            TextView totalView = (TextView) dialogView.findViewById(R.id.item_total);
            String unit = helper.getItemUnit(itemNameField.getText().toString());
            StringBuilder logText = new StringBuilder();
            logText.append(itemNameField.getText().toString());
            logText.append(":");
            logText.append(findStockQty(name, groupName));
            logText.append(":");
            logText.append(helper.getItemPrice(name, currencyText.getText().toString(), 1, backCheck.isChecked(),
                    "" + backBillNo, trType, unit));
            logText.append(":");
            Log.d("view_item_info=",
                    logText.append(helper.getItemPrice(name, currencyText.getText().toString(), 2,
                    backCheck.isChecked(), "" + backBillNo, trType, unit)).toString());
            double stock = findStockQty(name, groupName);
            double salesPrice = helper.getItemPrice(name, currencyText.getText().toString(), 1, backCheck.isChecked(),
                    "" + backBillNo, trType, unit);
            double costPrice = helper.getItemPrice(name, currencyText.getText().toString(), 2, backCheck.isChecked(),
                    "" + backBillNo, trType, unit);
            double shownSales = salesPrice == -1.0 ? 0.0 : salesPrice;
            double shownCost = costPrice == -1.0 ? 0.0 : costPrice;
            qtyText.setText(helper.formatAmount(String.valueOf(stock)));
            priceText.setText(helper.formatAmount(String.valueOf(shownSales)));
            totalView.setText(helper.formatAmount(String.valueOf(shownCost)));
            builder.setNegativeButton(getString(R.string.resourceID_hide), new BillEditDialogListener(this, builder));
            // Only purchase bills get the button to edit the sales price.
            if (trType == 2 && helper.getItemNames().contains(name)) {
                builder.setPositiveButton(getString(R.string.edit_sales_price), new BillEditDialogClickListener(this));
            }
            android.app.AlertDialog dialog = builder.create();
            dialog.setTitle(itemNameField.getText().toString());
            dialog.getWindow().setSoftInputMode(16);
            dialog.show();
            dialog.getButton(-1).setOnClickListener(new BillEditSaveListener2(this, name, priceText, unit, dialog));
        } catch (Exception e) {
            Log.d("view_item_info2_error=", ":" + e.getMessage());
        }
    }

    /**
     * Saves as status 2 with autoSaving set, so finishEditing keeps the screen open unless
     * submitState is 2. Afterwards Back leaves without asking, unless the bill was not written.
     */
    public void autoSave() {
        // Called after each line change (saveItem, deleteSelectedItems, createBackBill), so a bill
        // with staged lines is written without pressing Save.
        autoSaving = true;
        saveBill(2, trType);
        // finishEditing clears autoSaving only when the bill was written (and submitState isn't 2).
        if (autoSaving && submitState != 2) {
            autoSaving = false;
            unsavedState = 1;
            return;
        }
        unsavedState = 2;
    }

    public void createBackBill() {
        // Turns the shown bill into the start of a return: the old id becomes backBillNo and
        // originalBill, the box is locked, and billId 0 makes the next save an insert. Remarks
        // name the old bill number, the number field is cleared for a new hint, and the date
        // resets to today.
        originalBill = backBillNo = billId;
        backCheck.setEnabled(false);
        updateTitle();
        billId = 0;
        remarksField.setText(getString(R.string.bill_back_remarks) + billNoField.getText().toString());
        billNoField.setText("");
        refreshBillNoHint();
        Calendar instance = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        dateText.setText(format.format(instance.getTime()));
        year = instance.get(1);
        month = instance.get(2);
        day = instance.get(5);
        reloadTotals = 1;
        // loadItems reads items_temp here because billId is 0. items_temp is then emptied, so the
        // autoSave that follows stops at saveBill's empty-lines check (clicking the add-item
        // button) if it gets that far, and the second load shows an empty list.
        loadItems();
        helper.execSql("delete from items_temp");
        autoSave();
        reloadTotals = 1;
        loadItems();
        updateStock(billId, "0");
    }

    public void exportBillImage() {
        // Passes the shown header, totals, list and currency to createBillImage; the bill number
        // falls back to billId when the field is empty.
        helper.createBillImage(itemsList, helper.toFileName(titleText),
                billNoField.getText().length() == 0 ? "" + billId : billNoField.getText().toString(),
                dateText.getText().toString(), partyField.getHint().toString(), partyField.getText().toString(),
                getString(R.string.total), totalText.getText().toString(), getString(R.string.total_disc),
                discountText.getText().toString(), cashSwitch.isChecked(), 5, remarksField.getText().toString(),
                currencyText.getText().toString(), countText.getText().toString());
    }

    public void exportBillPage() {
        // Same values for the PDF, named from titleText, which printOrShare then opens.
        helper.createBillPdf(itemsList, helper.toFileName(titleText),
                billNoField.getText().length() == 0 ? "" + billId : billNoField.getText().toString(),
                dateText.getText().toString(), partyField.getHint().toString(), partyField.getText().toString(),
                getString(R.string.total), totalText.getText().toString(), getString(R.string.total_disc),
                discountText.getText().toString(), cashSwitch.isChecked(), 5, remarksField.getText().toString(),
                currencyText.getText().toString(), countText.getText().toString());
    }

    /**
     * Reacts to the return box. updateHasTrId runs first so editingBill reflects the intent.
     * Checking the box on a loaded bill that is not itself a return goes to confirmBackBill; any
     * other change marks the bill unsaved and refreshes the title and the bill-number hint.
     */
    class BackCheckListener implements CompoundButton.OnCheckedChangeListener {
        public BackCheckListener() {}

        @Override
        public void onCheckedChanged(CompoundButton button, boolean checked) {
            if (button == Bill_edit.getBackCheck(Bill_edit.this)) {
                Bill_edit.this.updateHasTrId();
                if (checked) {
                    Bill_edit bill_edit = Bill_edit.this;
                    if (bill_edit.originalBill != -1 && bill_edit.editingBill) {
                        bill_edit.confirmBackBill();
                        return;
                    }
                }
                Bill_edit bill_edit = Bill_edit.this;
                bill_edit.unsavedState = 1;
                Bill_edit.callUpdateTitle(bill_edit);
                Bill_edit.this.updateBillNoHint();
            }
        }
    }
}
