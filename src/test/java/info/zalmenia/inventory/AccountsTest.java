package info.zalmenia.inventory;

import static info.zalmenia.inventory.Enter.db;
import static info.zalmenia.inventory.Enter.ok;
import static info.zalmenia.inventory.Enter.one;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import info.zalmenia.inventory.activity.Customer_Det_List_edit;
import info.zalmenia.inventory.activity.Customer_Det_List_edit2;
import info.zalmenia.inventory.activity.TutWidgetProvider;

/** Accounts list, vouchers, receipts, debt book, account tree, groups, currencies, calculator. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /** Each test starts from a new inv.db (the helper keeps one open database per process). */
    @Before
    public void freshDatabase() {
        Enter.fresh();
    }

    /** Entered through the accounts list once: customer Ann Buyer, supplier Bob Seller under Liabilities. */
    static void seed() throws Exception {
        Enter.once("accounts", () -> {
            Enter.account("Ann Buyer", null, null);
            Enter.account("Bob Seller", "Suppliers", "Liabilities");
        });
    }

    /** The support dialog on screen. */
    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The accounts list adds a customer with its group and parent account. */
    @Test
    public void accountsListAddsCustomer() throws Exception {
        Activity list = Nav.open("Accounts list");
        list.findViewById(R.id.img_add_amount).performClick();
        AlertDialog d = dialog();
        type(d.getWindow().getDecorView(), R.id.cus_name, "Dan Trader");
        type(d.getWindow().getDecorView(), R.id.cus_phone, "555-0101");
        ok(d);
        assertEquals("555-0101|1|1", one("select gsm || '|' || g_id || '|' || acc_p_id from customers where name='Dan Trader'"));
        assertTrue(Nav.texts(list.findViewById(R.id.list_items)).toString().contains("Dan Trader"));
    }

    /** An unknown parent account refuses the save and keeps the dialog open. */
    @Test
    public void accountsListRefusesUnknownParentAccount() throws Exception {
        Activity list = Nav.open("Accounts list");
        list.findViewById(R.id.img_add_amount).performClick();
        AlertDialog d = dialog();
        type(d.getWindow().getDecorView(), R.id.cus_name, "Eve Nobody");
        type(d.getWindow().getDecorView(), R.id.account_type, "No such account");
        ok(d);
        assertNull(one("select id from customers where name='Eve Nobody'"));
        assertTrue(d.isShowing());
    }

    /** Adds a line to the open journal voucher through its row dialog. */
    static void addVoucherLine(Activity voucher, String name, String amount, int button) {
        voucher.findViewById(R.id.tr_item_add).performClick();
        View v = dialog().getWindow().getDecorView();
        type(v, R.id.cus_name_det, name);
        type(v, R.id.edit_tr_amount, amount);
        type(v, R.id.edit_tr_remarks4, "rent");
        v.findViewById(button).performClick();
        Nav.idle();
        dialog().dismiss();
    }

    /** A journal voucher is saved into transactions once balanced; the vouchers list reopens it, and a second save replaces its lines. */
    @Test
    public void journalVoucherSavesBalancedLines() throws Exception {
        seed();
        Activity voucher = Nav.open("Journal vouchers");
        addVoucherLine(voucher, "Ann Buyer", "100", R.id.btn_cus_det_add1);
        // its credit side alone does not balance, and is not saved
        shadowOf(voucher).clickMenuItem(R.id.bill_save);
        Nav.idle();
        assertEquals("0", one("select count(*) from transactions"));
        addVoucherLine(voucher, "Bob Seller", "100", R.id.btn_cus_det_add2);
        shadowOf(voucher).clickMenuItem(R.id.bill_save);
        Nav.idle();
        assertEquals("2", one("select count(*) from transactions where bill_id=-2 and p_id=1"));
        assertEquals("100", one("select cast(out as int) from transactions t join customers c on c.id=t.cus_id where c.name='Bob Seller'"));
        Activity vouchers = Nav.follow();
        assertEquals("info.zalmenia.inventory.activity.Daily_Trans_Report2", vouchers.getClass().getName());
        RecyclerView.Adapter rows = ((RecyclerView) vouchers.findViewById(R.id.list_items)).getAdapter();
        assertEquals(1, rows.getItemCount());
        RecyclerView.ViewHolder row = rows.createViewHolder((RecyclerView) vouchers.findViewById(R.id.list_items), rows.getItemViewType(0));
        rows.bindViewHolder(row, 0);
        row.itemView.performClick();
        Activity again = Nav.follow();
        assertEquals(2, ((ListView) again.findViewById(R.id.list_items)).getAdapter().getCount());
        type(again.getWindow().getDecorView(), R.id.tr_remaks, "March rent");
        shadowOf(again).clickMenuItem(R.id.bill_save);
        Nav.idle();
        assertEquals("2", one("select count(*) from transactions where p_remarks='March rent'"));
        assertEquals("2", one("select count(*) from transactions"));
        assertTrue(again.isFinishing());
    }

    /** In the voucher's move dialog, a tap on the typed to-account's text (the field sits right of the from-account) keeps it. */
    @Test
    public void moveDialogTapOnToAccountTextKeepsIt() throws Exception {
        seed();
        Activity voucher = Nav.open("Journal vouchers");
        voucher.findViewById(R.id.img_fwd_amount).performClick();
        Nav.idle();
        AutoCompleteTextView to = dialog().findViewById(R.id.to_cus_name);
        to.requestFocus();
        to.setText("Bob Seller");
        DropDownTest.touch(to);
        assertEquals("Bob Seller", to.getText().toString());
    }

    /** A row checked on the journal voucher and deleted after confirming is gone, and the selection ends. */
    @Test
    public void journalVoucherDeletesCheckedRow() throws Exception {
        seed();
        Activity voucher = Nav.open("Journal vouchers");
        addVoucherLine(voucher, "Ann Buyer", "100", R.id.btn_cus_det_add1);
        addVoucherLine(voucher, "Bob Seller", "100", R.id.btn_cus_det_add2);
        ListView rows = voucher.findViewById(R.id.list_items);
        rows.setItemChecked(0, true);
        Object choice = org.robolectric.util.ReflectionHelpers.getField(rows, "mMultiChoiceModeCallback");
        android.view.ActionMode mode = org.robolectric.util.ReflectionHelpers.getField(rows, "mChoiceActionMode");
        ((android.view.ActionMode.Callback) choice).onActionItemClicked(mode, mode.getMenu().findItem(R.id.menu_delete));
        ok(ShadowDialog.getLatestDialog());
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals(0, rows.getCheckedItemCount());
    }

    /** A voucher line for a name new to the program adds it, after Yes, as a customer filed under the tree account typed (Assets), and the line follows. */
    @Test
    public void journalVoucherAddsNewCustomerUnderTreeAccount() throws Exception {
        Activity voucher = Nav.open("Journal vouchers");
        voucher.findViewById(R.id.tr_item_add).performClick();
        View v = dialog().getWindow().getDecorView();
        type(v, R.id.cus_name_det, "Carl New");
        type(v, R.id.edit_tr_amount, "100");
        type(v, R.id.edit_tr_remarks4, "rent");
        EntryPointsTest.whenShown(voucher.getString(R.string.validation_add_cus) + "Carl New", () -> {
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            EntryPointsTest.whenShown("Carl New", () -> {
                AlertDialog customer = dialog();
                TextView account = customer.findViewById(R.id.account_type);
                account.setText("Assets");
                customer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                // a refusal leaves the dialog open: the screen's wait is ended, as its handler does after a save
                if (customer.isShowing()) throw new RuntimeException("Assets: " + account.getError());
            });
        });
        v.findViewById(R.id.btn_cus_det_add1).performClick();
        Nav.idle();
        assertEquals("1", one("select acc_p_id from customers where name='Carl New'"));
        assertEquals(1, ((ListView) voucher.findViewById(R.id.list_items)).getAdapter().getCount());
    }

    /** On a black-listed device the voucher is not saved. */
    @Test
    public void journalVoucherBlockedOnBlackList() throws Exception {
        seed();
        db().putBoolean("black_list", true);
        Activity voucher = Nav.open("Journal vouchers");
        addVoucherLine(voucher, "Ann Buyer", "100", R.id.btn_cus_det_add1);
        addVoucherLine(voucher, "Bob Seller", "100", R.id.btn_cus_det_add2);
        shadowOf(voucher).clickMenuItem(R.id.bill_save);
        Nav.idle();
        assertEquals("0", one("select count(*) from transactions"));
    }

    /** The voucher line's calculator returns its result into the amount field. */
    @Test
    public void calculatorFillsVoucherAmount() throws Exception {
        Activity voucher = Nav.open("Journal vouchers");
        voucher.findViewById(R.id.tr_item_add).performClick();
        View line = dialog().getWindow().getDecorView();
        line.findViewById(R.id.btn_calc).performClick();
        Intent asked = Nav.lastStarted();
        Activity calc = Nav.start(asked);
        for (int id : new int[]{R.id.btnOne, R.id.btnTwo, R.id.btnAdd, R.id.btnFive, R.id.btnEqual})
            calc.findViewById(id).performClick();
        assertEquals("17.0", ((TextView) calc.findViewById(R.id.txtScreen)).getText().toString());
        calc.findViewById(R.id.confirm).performClick();
        assertTrue(calc.isFinishing());
        assertEquals(2, shadowOf(calc).getResultCode());
        shadowOf(voucher).receiveResult(asked, 2, shadowOf(calc).getResultIntent());
        assertEquals("17", ((EditText) line.findViewById(R.id.edit_tr_amount)).getText().toString().replaceAll("\\.0$", ""));

        // and a receipt's line (daily documents)
        Activity receipt = newDocument(DialogInterface.BUTTON_POSITIVE);
        receipt.findViewById(R.id.tr_item_add).performClick();
        line = dialog().getWindow().getDecorView();
        line.findViewById(R.id.btn_calc).performClick();
        shadowOf(receipt).receiveResult(Nav.lastStarted(), 2, shadowOf(calc).getResultIntent());
        assertEquals("17", ((EditText) line.findViewById(R.id.edit_tr_amount)).getText().toString().replaceAll("\\.0$", ""));
    }

    /** An expression that starts with an operator (5, backspace, x 4) shows Error on confirm and on = instead of crashing. */
    @Test
    public void calculatorUnfinishedExpressionShowsError() throws Exception {
        Activity voucher = Nav.open("Journal vouchers");
        voucher.findViewById(R.id.tr_item_add).performClick();
        dialog().getWindow().getDecorView().findViewById(R.id.btn_calc).performClick();
        Activity calc = Nav.start(Nav.lastStarted());
        TextView screen = calc.findViewById(R.id.txtScreen);
        for (int id : new int[]{R.id.btnFive, R.id.btnClr, R.id.btnMultiply, R.id.btnFour, R.id.confirm})
            calc.findViewById(id).performClick();
        assertEquals("Error", screen.getText().toString());
        assertTrue(!calc.isFinishing());
        for (int id : new int[]{R.id.btnFive, R.id.btnClr, R.id.btnMultiply, R.id.btnFour, R.id.btnEqual})
            calc.findViewById(id).performClick();
        assertEquals("Error", screen.getText().toString());
    }

    /** The widget's buttons open the debt book; "add transaction" books a debit for a customer. */
    @Test
    public void widgetAddsDebtTransaction() throws Exception {
        seed();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(TutWidgetProvider.class, R.layout.titlist_appwidget_layout);
        PendingIntent addCustomer = PendingIntent.getActivity(app, 0, new Intent(app, Customer_Det_List_edit.class), PendingIntent.FLAG_NO_CREATE);
        assertEquals("1", shadowOf(addCustomer).getSavedIntent().getStringExtra("read_imei"));
        PendingIntent.getActivity(app, 0, new Intent(app, Customer_Det_List_edit2.class), PendingIntent.FLAG_NO_CREATE).send();
        Activity book = Nav.follow();
        type(book.getWindow().getDecorView(), R.id.cus_name, "Ann Buyer");
        type(book.getWindow().getDecorView(), R.id.edit_tr_amount, "40");
        book.findViewById(R.id.btn_add).performClick();
        assertEquals("0|40", one("select cast([in] as int) || '|' || cast(out as int) from transactions where bill_id=-1 and cus_id=4"));
    }

    /** A debt entry without an amount is refused. */
    @Test
    public void debtBookRefusesEmptyAmount() throws Exception {
        Activity book = Nav.open("Debt book entry");
        book.findViewById(R.id.btn_add).performClick();
        assertEquals("0", one("select count(*) from transactions"));
        assertNotNull(((EditText) book.findViewById(R.id.edit_tr_amount)).getError());
    }

    /** The account tree adds a sub-account; the parent's row opens its children, whose screen offers the Excel import. */
    @Test
    public void accountTreeAddsSubAccount() throws Exception {
        Activity tree = Nav.open("Account tree");
        tree.findViewById(R.id.img_add_amount).performClick();
        AlertDialog d = dialog();
        View v = d.getWindow().getDecorView();
        type(v, R.id.account_name, "Bank");
        type(v, R.id.account_parent, "Assets");
        ((CompoundButton) v.findViewById(R.id.account_type)).setChecked(false);
        ok(d);
        assertEquals("1", one("select parent_id from account_tree where id=11 and name='Bank'"));
        Nav.tap((ListView) tree.findViewById(R.id.list_items), "Assets");
        Activity det = Nav.follow();
        assertEquals("info.zalmenia.inventory.activity.Account_Tree_Det", det.getClass().getName());
        assertTrue(Nav.texts(det.getWindow().getDecorView()).toString(), Nav.texts(det.getWindow().getDecorView()).contains("Bank"));
        click(det.getWindow().getDecorView(), det.getString(R.string.import_excel));
        Activity excel = Nav.follow();
        assertEquals("info.zalmenia.inventory.helper.Excel_add", excel.getClass().getName());
        assertEquals("1", excel.getIntent().getStringExtra("acc_id"));
    }

    /** Under Assets, with ten sub-accounts and one under its first, an eleventh sub-account is stored beside them with an id of its own. */
    @Test
    public void accountTreeAddsEleventhSubAccount() throws Exception {
        Activity tree = Nav.open("Account tree");
        Nav.tap((ListView) tree.findViewById(R.id.list_items), "Assets");
        Activity assets = Nav.follow();
        for (int i = 1; i <= 10; i++) addTreeAccount(assets, "Asset " + i);
        Nav.tap((ListView) assets.findViewById(R.id.list_items), "Asset 1");
        addTreeAccount(Nav.follow(), "Asset 1 part");
        addTreeAccount(assets, "Asset 11");
        assertEquals("1", one("select parent_id from account_tree where name='Asset 11'"));
        assertEquals("11", one("select parent_id from account_tree where name='Asset 1 part'"));
        assertEquals("16", one("select count(distinct id) from account_tree"));
    }

    /** A tree account added from an account's children screen. */
    static void addTreeAccount(Activity det, String name) {
        det.findViewById(R.id.img_add_amount).performClick();
        AlertDialog d = dialog();
        View v = d.getWindow().getDecorView();
        type(v, R.id.account_name, name);
        ((CompoundButton) v.findViewById(R.id.account_type)).setChecked(false);
        ok(d);
    }

    /** The customer groups list (home menu) adds a group and renames it; a name already there is not stored twice. */
    @Test
    public void groupsAddAndRename() throws Exception {
        Activity groups = Nav.open("Customer groups");
        groups.findViewById(R.id.img_add_amount).performClick();
        AlertDialog d = dialog();
        AutoCompleteTextView name = Nav.find(d.getWindow().getDecorView(), AutoCompleteTextView.class);
        name.setText("Wholesale");
        ok(d);
        assertNotNull(one("select id from groups where name='Wholesale'"));
        Nav.tap((ListView) groups.findViewById(R.id.list_data), "Wholesale");
        d = dialog();
        Nav.find(d.getWindow().getDecorView(), AutoCompleteTextView.class).setText("Retail");
        ok(d);
        assertNull(one("select id from groups where name='Wholesale'"));
        assertNotNull(one("select id from groups where name='Retail'"));
        // a name already there, added or renamed to, changes nothing and the app carries on
        groups.findViewById(R.id.img_add_amount).performClick();
        Nav.find(dialog().getWindow().getDecorView(), AutoCompleteTextView.class).setText("Retail");
        ok(dialog());
        Nav.tap((ListView) groups.findViewById(R.id.list_data), "Retail");
        Nav.find(dialog().getWindow().getDecorView(), AutoCompleteTextView.class).setText("Suppliers");
        ok(dialog());
        assertEquals("Customers,Suppliers,Cash,Expenses,Retail", one("select group_concat(name) from groups"));
    }

    /** The currencies list adds a currency with its fils name and code; added again, it is stored once. */
    @Test
    public void currenciesAddCurrency() throws Exception {
        Activity list = Nav.open("Currencies");
        for (int i = 0; i < 2; i++) {
            list.findViewById(R.id.img_add_amount).performClick();
            AlertDialog d = dialog();
            View v = d.getWindow().getDecorView();
            type(v, R.id.curr_name, "Euro");
            type(v, R.id.curr_fils, "Cent");
            type(v, R.id.curr_code, "EUR");
            ok(d);
        }
        assertEquals("1|Cent|EUR", one("select count(*) || '|' || fils_name || '|' || code_name from currency where name='Euro'"));
        assertTrue(Nav.texts(list.findViewById(R.id.list_data)).contains("Euro"));
    }

    /** A currency without its code is refused. */
    @Test
    public void currenciesRefuseMissingCode() throws Exception {
        Activity list = Nav.open("Currencies");
        list.findViewById(R.id.img_add_amount).performClick();
        AlertDialog d = dialog();
        type(d.getWindow().getDecorView(), R.id.curr_name, "Euro");
        type(d.getWindow().getDecorView(), R.id.curr_fils, "Cent");
        ok(d);
        assertNull(one("select id from currency where name='Euro'"));
        assertTrue(d.isShowing());
    }

    /** An exchange rate is stored for a currency for the day typed (today) and listed under it. */
    @Test
    public void currencyRateAdded() throws Exception {
        Activity rates = Nav.open("Currency prices");
        rates.findViewById(R.id.amount_add_btn).performClick();
        android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        View v = d.getWindow().getDecorView();
        type(v, R.id.cus_group, "USD");
        type(v, R.id.info_price, "3.75");
        String date = ((TextView) v.findViewById(R.id.f_date)).getText().toString();
        assertEquals(java.time.LocalDate.now().toString(), date);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Nav.idle();
        assertEquals("3.75|" + date, one("select price || '|' || f_date from currency_price where curr_id=1"));
        ExpandableListView list = rates.findViewById(R.id.list_report);
        String shown = Nav.texts(list.getExpandableListAdapter().getGroupView(0, true, null, list)) + " "
                + Nav.texts(list.getExpandableListAdapter().getChildView(0, 0, true, null, list));
        assertTrue(shown, shown.contains("USD") && shown.contains("3.75"));
    }

    /** A rate for an unknown currency is refused. */
    @Test
    public void currencyRateRefusesUnknownCurrency() throws Exception {
        Activity rates = Nav.open("Currency prices");
        rates.findViewById(R.id.amount_add_btn).performClick();
        android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        type(d.getWindow().getDecorView(), R.id.cus_group, "XYZ");
        type(d.getWindow().getDecorView(), R.id.info_price, "2");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Nav.idle();
        assertEquals("0", one("select count(*) from currency_price"));
    }

    /** A voucher number another voucher already uses is refused. */
    @Test
    public void journalVoucherRefusesUsedNumber() throws Exception {
        seed();
        Enter.voucher("Ann Buyer", "Bob Seller", "10", null);
        Activity voucher = Nav.open("Journal vouchers");
        type(voucher.getWindow().getDecorView(), R.id.tr_bill_no, one("select p_ref_no from transactions"));
        addVoucherLine(voucher, "Ann Buyer", "100", R.id.btn_cus_det_add1);
        addVoucherLine(voucher, "Bob Seller", "100", R.id.btn_cus_det_add2);
        shadowOf(voucher).clickMenuItem(R.id.bill_save);
        Nav.idle();
        assertEquals("2", one("select count(*) from transactions"));
        assertNotNull(((EditText) voucher.findViewById(R.id.tr_bill_no)).getError());
    }

    /** The debt book (reports grid, daily cash balance, Add) books an entry for the tapped customer and shows the balance. */
    @Test
    public void debtBookBooksEntryForCustomer() throws Exception {
        seed();
        Activity report = ReportsTest.report("Report - Daily cash balance");
        click(report.getWindow().getDecorView(), report.getString(R.string.add));
        Activity book = Nav.follow();
        assertEquals("info.zalmenia.inventory.activity.Customer_Det_List_edit", book.getClass().getName());
        Nav.tap((ListView) book.findViewById(R.id.list_data), "Ann Buyer");
        type(book.getWindow().getDecorView(), R.id.edit_tr_amount, "25");
        book.findViewById(R.id.btn_add).performClick();
        assertEquals("0|25", one("select cast([in] as int) || '|' || cast(out as int) from transactions where bill_id=-1 and cus_id=4"));
        assertTrue(((TextView) book.findViewById(R.id.tr_tot3)).getText().toString().startsWith("-25"));
    }

    /** Editing Bob from the debt book's action bar while Ann is shown leaves the next entry with Ann (it went to Bob). */
    @Test
    public void debtBookEntryStaysWithShownCustomerAfterEditingAnother() throws Exception {
        seed();
        Activity report = ReportsTest.report("Report - Daily cash balance");
        click(report.getWindow().getDecorView(), report.getString(R.string.add));
        Activity book = Nav.follow();
        ListView list = book.findViewById(R.id.list_data);
        Nav.tap(list, "Ann Buyer");
        Nav.answer(DialogInterface.BUTTON_POSITIVE);
        Nav.act(list, R.id.menu_edit, "Bob Seller");
        type(book.getWindow().getDecorView(), R.id.edit_tr_amount, "25");
        book.findViewById(R.id.btn_add).performClick();
        assertEquals("Ann Buyer", one("select c.name from transactions t join customers c on c.id=t.cus_id where t.bill_id=-1"));
    }

    /** Clicks the button showing the text. */
    static boolean click(View v, String text) {
        if (v instanceof android.widget.Button && text.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** A second account under a name already used is refused. */
    @Test
    public void accountsListRefusesDuplicateName() throws Exception {
        seed();
        Activity list = Nav.open("Accounts list");
        list.findViewById(R.id.img_add_amount).performClick();
        AlertDialog d = dialog();
        type(d.getWindow().getDecorView(), R.id.cus_name, "Ann Buyer ");
        ok(d);
        assertEquals("1", one("select count(*) from customers where name='Ann Buyer'"));
        assertNotNull(((EditText) d.findViewById(R.id.cus_name)).getError());
    }

    /** Opens a new receipt (positive) or payment (neutral) from the daily documents screen. */
    static Activity newDocument(int button) throws Exception {
        Activity home = Nav.home();
        Nav.grid(home, "Daily documents");
        Activity docs = Nav.follow();
        docs.findViewById(R.id.img_add_amount).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        Nav.idle();
        return Nav.follow();
    }

    /** Adds a line to the open receipt/payment and saves the document. */
    static void addDocumentLine(Activity doc, String name, String amount) {
        addDocumentLine(doc, name, amount, null);
    }

    /** Adds a line with its remarks (null: none) to the open receipt/payment and saves the document. */
    static void addDocumentLine(Activity doc, String name, String amount, String remarks) {
        doc.findViewById(R.id.tr_item_add).performClick();
        View v = dialog().getWindow().getDecorView();
        type(v, R.id.cus_name_det, name);
        type(v, R.id.edit_tr_amount, amount);
        if (remarks != null) type(v, R.id.edit_tr_remarks, remarks);
        v.findViewById(R.id.btn_cus_det_add1).performClick();
        dialog().dismiss();
        shadowOf(doc).clickMenuItem(R.id.bill_save);
        Nav.idle();
    }

    /** A payment to a supplier is booked as money out of the cash account; the daily documents' Edit opens it as a payment. */
    @Test
    public void paymentVoucherPaysOut() throws Exception {
        seed();
        Activity payment = newDocument(DialogInterface.BUTTON_NEUTRAL);
        addDocumentLine(payment, "Bob Seller", "30");
        assertEquals("5|0|30|1", one("select cus_id || '|' || cast([in] as int) || '|' || cast(out as int) || '|' || t_cus_id from transactions where bill_id=-3"));
        Nav.grid(Nav.home(), "Daily documents");
        Nav.act((ListView) Nav.follow().findViewById(R.id.list_items), R.id.menu_edit, "30 USD");
        assertEquals(payment.getTitle(), Nav.follow().getTitle());
    }

    /** A receipt (daily documents, Add, receipt) is saved against the cash account, listed, reopened with its rows and saved again without doubling. */
    @Test
    public void savedReceiptReopensFromList() throws Exception {
        seed();
        Activity receipt = newDocument(DialogInterface.BUTTON_POSITIVE);
        assertEquals("info.zalmenia.inventory.activity.Customer_Det_List_edit5", receipt.getClass().getName());
        addDocumentLine(receipt, "Ann Buyer", "60");
        assertEquals("4|60|0|1|-3", one("select cus_id || '|' || cast([in] as int) || '|' || cast(out as int) || '|' || t_cus_id || '|' || bill_id from transactions"));
        Activity home = Nav.home();
        Nav.grid(home, "Daily documents");
        Activity docs = Nav.follow();
        ListView rows = docs.findViewById(R.id.list_items);
        assertEquals(1, rows.getAdapter().getCount());
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Activity again = Nav.follow();
        assertEquals("info.zalmenia.inventory.activity.Customer_Det_List_edit5", again.getClass().getName());
        assertTrue(Nav.texts(again.findViewById(R.id.list_items)).toString(), Nav.texts(again.findViewById(R.id.list_items)).contains("Ann Buyer"));
        assertEquals("60", ((TextView) again.findViewById(R.id.tr_tot)).getText().toString().replaceAll("\\.0+$", ""));        shadowOf(again).clickMenuItem(R.id.bill_save);
        Nav.idle();
        assertEquals("1", one("select count(*) from transactions"));
    }

    /** A tapped currency opens with its fils name and code, and is renamed. */
    @Test
    public void currenciesRenameCurrency() throws Exception {
        Activity list = Nav.open("Currencies");
        Nav.tap((ListView) list.findViewById(R.id.list_data), "USD");
        AlertDialog d = dialog();
        assertEquals("Cent", ((TextView) d.findViewById(R.id.curr_fils)).getText().toString());
        type(d.getWindow().getDecorView(), R.id.curr_name, "US Dollar");
        ok(d);
        assertEquals("US Dollar|Cent|USD", one("select name || '|' || fils_name || '|' || code_name from currency where id=1"));
    }

    /** A tapped account opens with its details and saves the changes to that account. */
    @Test
    public void accountsListEditsCustomer() throws Exception {
        seed();
        Activity list = Nav.open("Accounts list");
        Nav.tap((ListView) list.findViewById(R.id.list_items), "Bob Seller");
        AlertDialog d = dialog();
        assertEquals("Liabilities", ((TextView) d.findViewById(R.id.account_type)).getText().toString());
        assertEquals("Suppliers", ((TextView) d.findViewById(R.id.cus_group)).getText().toString());
        type(d.getWindow().getDecorView(), R.id.cus_phone, "555-0199");
        ok(d);
        assertEquals("555-0199|2|2", one("select gsm || '|' || g_id || '|' || acc_p_id from customers where name='Bob Seller'"));
        assertEquals("5", one("select count(*) from customers"));
    }
}
