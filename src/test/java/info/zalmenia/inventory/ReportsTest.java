package info.zalmenia.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DatabaseHelper;

/** Jobs 15-16, 18, 27-28, 30, 32, 34-38, 51: account, journal, document, item and balance reports. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /** Each test starts with a new database (the helper keeps its connection in a static field). */
    @Before
    public void freshDatabase() {
        unnamed.DatabaseHelper2.instance = null;
    }

    static DatabaseHelper db() {
        return new DatabaseHelper(null, RuntimeEnvironment.getApplication());
    }

    static String one(String sql) {
        Cursor c = db().rawQuery(sql, null);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    /** Customer Ali, item Soap and a sales bill to Ali today: 2 x 5, cost 3 each. */
    static void seedSale() {
        DatabaseHelper db = db();
        db.execSql("insert into customers (id, name, gsm, g_id) values (2, 'Ali', '555', 1)");
        db.execSql("insert into items (id, name, price) values (1, 'Soap', 5)");
        db.execSql("insert into bills (id, tr_type, date_, amount, cus_id, bill_no, br_id) values (1, 1, date('now'), 10, 2, 1, 1)");
        db.execSql("insert into bill_transactions (bill_id, item_id, unit_id, base_unit, u_val, qty, qty_pr, sls_u_price, cost_price) values (1, 1, 1, 1, 1, 2, 2, 5, 3)");
    }

    /** A journal voucher (no. 1, total 7) as the voucher editor stores it: Ali to Cash. */
    static void seedVoucher(String date) {
        db().execSql("insert into transactions (p_id, p_amount, p_ref_no, p_date, p_remarks, cus_id, t_cus_id, out, [in], bill_id, date_, remarks)"
                + " values (1, 7, '1', " + date + ", 'loan', 2, 1, 7, 1, -2, " + date + ", 'loan')");
    }

    /** A receipt (no. 5, 7 from Ali into Cash) as the receipt editor stores it. */
    static void seedReceipt() {
        db().execSql("insert into transactions (p_id, p_amount, p_ref_no, p_date, p_remarks, cus_id, t_cus_id, out, [in], bill_id, date_, remarks)"
                + " values (2, 7, '5', date('now'), 'paid', 2, 1, 0, 7, -3, date('now'), 'paid')");
    }

    static List<String> texts(Activity a) {
        return Nav.texts(a.getWindow().getDecorView());
    }

    /** The view of the report pager's current page. */
    static View page(Activity pager) {
        ViewPager vp = pager.findViewById(R.id.pager);
        Fragment f = (Fragment) ((FragmentStatePagerAdapter) vp.getAdapter()).instantiateItem(vp, vp.getCurrentItem());
        return f.getView();
    }

    static Activity open(String menuEntry) throws Exception {
        Activity home = Nav.home();
        Nav.menu(home, menuEntry);
        return Nav.follow();
    }

    /** Opens an entry of the report grid (home grid "Reports"). */
    static Activity report(String entry) throws Exception {
        Nav.grid(Nav.home(), "Reports");
        Nav.tap((android.widget.AbsListView) Nav.follow().findViewById(R.id.gridview), entry);
        return Nav.follow();
    }

    static List<String> rows(ListView list) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.addAll(Nav.texts(list.getAdapter().getView(i, null, list)));
        return out;
    }

    /** Job 15: the group pages list the accounts; a tap opens the account's statement with its bill. */
    @Test
    public void accountsByGroupOpenAStatement() throws Exception {
        seedSale();
        Activity pager = open("Accounts by group");
        assertEquals("9", pager.getIntent().getStringExtra("screen_no"));
        Nav.tap((ListView) page(pager).findViewById(R.id.list_items), "Ali");
        Activity statement = Nav.follow();
        assertEquals("2", statement.getIntent().getStringExtra("CUS_ID"));
        assertTrue(Nav.texts(page(statement)).contains("10 USD"));
    }

    /** Job 16: the cash statement opens on the cash account for today and lists only its bills. */
    @Test
    public void cashStatementListsOnlyTheCashAccountsBills() throws Exception {
        seedSale();
        db().execSql("insert into bills (id, tr_type, date_, amount, cus_id, bill_no, br_id) values (2, 1, date('now'), 4, 1, 2, 1)");
        Activity statement = open("Cash statement");
        assertEquals("1", statement.getIntent().getStringExtra("CUS_ID"));
        assertEquals(one("select date('now')"), statement.getIntent().getStringExtra("f_date"));
        List<String> t = Nav.texts(page(statement));
        assertTrue(t.contains("4 USD"));
        assertTrue(!t.contains("10"));
    }

    /** Job 18: the journal list shows a voucher with its total; a tap opens it in the voucher editor. */
    @Test
    public void journalListOpensTheVoucher() throws Exception {
        seedSale();
        seedVoucher("date('now')");
        Activity home = Nav.home();
        Nav.page(home).getView().findViewById(R.id.img_move_tr).performClick();
        Activity list = Nav.follow();
        assertTrue(texts(list).contains("loan"));
        Nav.tap((ListView) list.findViewById(R.id.list_items), "loan");
        Activity editor = Nav.follow();
        assertEquals(1, ((info.zalmenia.inventory.activity.Customer_Det_List_edit4) editor).billId);
        assertEquals("1", one("select count(*) from tr_p_temps where p_id=1"));
    }

    /** Job 18: a voucher of two rows is one journal entry showing the voucher total (not a sum of rows). */
    @Test
    public void journalEntryShowsTheVoucherTotalOnce() throws Exception {
        seedSale();
        db().execSql("insert into customers (id, name, g_id) values (3, 'Bob', 1)");
        db().execSql("insert into transactions (p_id, p_amount, p_ref_no, p_date, p_remarks, cus_id, t_cus_id, out, [in], bill_id, date_)"
                + " values (1, 10, '1', date('now'), 'two', 2, 1, 7, 1, -2, date('now')), (1, 10, '1', date('now'), 'two', 3, 1, 3, 1, -2, date('now'))");
        Activity actions = open("More reports");
        Nav.tap((android.widget.GridView) actions.findViewById(R.id.gridview), "Report - Daily transactions");
        Activity list = Nav.follow();
        List<String> t = texts(list);
        assertEquals(1, java.util.Collections.frequency(t, "two"));
        assertTrue(t.contains("10"));
    }

    /** Job 27: daily documents lists today's receipt; a tap opens it in the receipt editor. */
    @Test
    public void dailyDocumentsOpenTheReceipt() throws Exception {
        seedSale();
        seedReceipt();
        Activity home = Nav.home();
        Nav.grid(home, "Daily documents");
        Activity list = Nav.follow();
        assertTrue(texts(list).contains("Receipt-Cash"));
        Nav.tap((ListView) list.findViewById(R.id.list_items), "paid");
        Intent edit = Nav.lastStarted();
        assertEquals("info.zalmenia.inventory.activity.Customer_Det_List_edit5", edit.getComponent().getClassName());
        assertEquals("2", edit.getStringExtra("p_id"));
    }

    /** Job 27: a payment entered from daily documents opens in its voucher screen from its row's edit icon, not as a bill. */
    @Test
    public void dailyDocumentsEditIconOpensTheVoucher() throws Exception {
        Activity accounts = AccountsTest.open("Accounts list");
        accounts.findViewById(R.id.img_add_amount).performClick();
        AccountsTest.type(AccountsTest.dialog().getWindow().getDecorView(), R.id.cus_name, "Dan Trader");
        AccountsTest.ok(AccountsTest.dialog());
        AccountsTest.addDocumentLine(AccountsTest.newDocument(android.content.DialogInterface.BUTTON_NEUTRAL), "Dan Trader", "30");
        Nav.grid(Nav.home(), "Daily documents");
        ListView rows = Nav.follow().findViewById(R.id.list_items);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.more).performClick();
        Intent edit = Nav.lastStarted();
        assertEquals("info.zalmenia.inventory.activity.Customer_Det_List_edit5", edit.getComponent().getClassName());
        assertEquals(one("select p_id from transactions"), edit.getStringExtra("p_id"));
    }

    /** Job 28: the paged daily documents screen (report grid) lists receipts, not journal vouchers. */
    @Test
    public void pagedDailyDocumentsListOnlyReceipts() throws Exception {
        seedSale();
        seedReceipt();
        seedVoucher("date('now')");
        List<String> t = texts(report("Report - Daily documents by page"));
        assertTrue(t.contains("paid"));
        assertTrue(!t.contains("loan"));
    }

    /** Job 32: an item revenue row opens the item's revenue detail: 2 sold at 5, cost 3, revenue 4. */
    @Test
    public void itemRevenueRowOpensItsDetail() throws Exception {
        seedSale();
        Activity revenue = open("Item revenue");
        Nav.tap((ListView) revenue.findViewById(R.id.list_items), "Head office");
        Activity detail = Nav.follow();
        assertEquals("17", detail.getIntent().getStringExtra("screen_no"));
        List<String> t = Nav.texts(page(detail));
        assertTrue(t.containsAll(java.util.Arrays.asList("2", "5", "3", "4")));
    }

    /** Job 34: a receipt moves the customer and the cash account, so the trial balance has no difference. */
    @Test
    public void trialBalanceOfAReceiptHasNoDifference() throws Exception {
        seedSale();
        seedReceipt();
        List<String> t = texts(open("Trial balance"));
        assertTrue(t.contains("Ali"));
        assertTrue(t.contains("Cash"));
        assertTrue(t.contains("Difference : 0"));
    }

    /** Job 35: account totals list each account's debit and credit. */
    @Test
    public void accountTotalsListDebitAndCredit() throws Exception {
        seedSale();
        seedReceipt();
        List<String> t = texts(open("Account totals"));
        assertTrue(t.contains("Ali"));
        assertTrue(t.contains("7"));
    }

    /** Job 36: after a receipt the customer (credit balance) and the cash account (debit balance) are on opposite sides. */
    @Test
    public void balanceSheetSplitsDebitAndCreditAccounts() throws Exception {
        seedSale();
        seedReceipt();
        info.zalmenia.inventory.activity.Balance_Sheet_Report sheet = (info.zalmenia.inventory.activity.Balance_Sheet_Report) open("Balance sheet");
        List<String> right = rows(sheet.rightList), left = rows(sheet.leftList);
        assertTrue(right.contains("Cash") != left.contains("Cash"));
        assertTrue(right.contains("Ali") == left.contains("Cash"));
    }

    /** Job 37 (nothing in the program starts it): money balances list the cash accounts, with the receipts taken into them. */
    @Test
    public void moneyBalancesListCashAccountsWithReceipts() throws Exception {
        seedSale();
        seedReceipt();
        List<String> t = texts(report("Report - Money balances"));
        assertTrue(t.contains("Cash"));
        assertTrue(t.contains("7"));
        assertTrue(!t.contains("Ali"));
    }

    /** Job 38 (report grid): a foreign balance is revalued at today's price; base-currency accounts are left out. */
    @Test
    public void currencyRevaluationUsesTodaysPrice() throws Exception {
        seedSale();
        seedReceipt();
        DatabaseHelper db = db();
        db.execSql("insert into currency (id, name, code_name, p_curr_price) values (2, 'EUR', 'EUR', 2)");
        db.execSql("insert into customers (id, name, g_id) values (3, 'Euro bank', 3)");
        db.execSql("insert into transactions (cus_id, [in], out, curr_id, curr_price, bill_id, date_) values (3, 10, 0, 2, 1.5, -1, date('now'))");
        List<String> t = texts(report("Report - Currency revaluation"));
        assertTrue(t.contains("Euro bank"));
        assertTrue(t.contains("Currency difference : 5"));
        assertTrue(!t.contains("Ali"));
    }

    /** Job 51: item costs clears the cost-recalculation flag and shows one page per branch. */
    @Test
    public void itemCostsShowOnePagePerBranch() throws Exception {
        seedSale();
        db().execSql("insert into branches (name) values ('North store')");
        db().putBoolean("recreate_items_cost_calc", true);
        Activity pager = open("Item costs");
        assertEquals("1", pager.getIntent().getStringExtra("screen_no"));
        assertTrue(!db().getBoolean("recreate_items_cost_calc", true));
        ViewPager vp = pager.findViewById(R.id.pager);
        assertEquals(2, vp.getAdapter().getCount());
        List<String> t = Nav.texts(page(pager));
        assertTrue(t.contains("%#Head office"));
    }

    /** Opens the screen's advanced search, types the date bounds and confirms. */
    static void searchDates(Activity screen, String from, String to) {
        org.robolectric.Shadows.shadowOf(screen).clickMenuItem(R.id.adv_search);
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.TextView) dialog.findViewById(R.id.f_date)).setText(from);
        ((android.widget.TextView) dialog.findViewById(R.id.t_date)).setText(to);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Nav.idle();
    }

    /** Job 18: the journal list's date search keeps only the vouchers dated in the range. */
    @Test
    public void journalDateSearchDropsOlderVouchers() throws Exception {
        seedSale();
        seedVoucher("date('now')");
        db().execSql("insert into transactions (p_id, p_amount, p_ref_no, p_date, p_remarks, cus_id, t_cus_id, out, [in], bill_id, date_)"
                + " values (3, 4, '2', '2025-01-05', 'old', 2, 1, 4, 1, -2, '2025-01-05')");
        Activity home = Nav.home();
        Nav.page(home).getView().findViewById(R.id.img_move_tr).performClick();
        Activity list = Nav.follow();
        assertTrue(texts(list).contains("old"));
        String today = one("select date('now')");
        searchDates(list, today, today);
        List<String> t = texts(list);
        assertTrue(t.contains("loan"));
        assertTrue(!t.contains("old"));
    }

    /** Job 34: the trial balance's date search leaves out entries dated before the range. */
    @Test
    public void trialBalanceDateSearchLeavesOutOlderEntries() throws Exception {
        seedSale();
        seedReceipt();
        db().execSql("insert into customers (id, name, g_id) values (3, 'Bob', 1)");
        db().execSql("insert into transactions (cus_id, [in], out, bill_id, date_) values (3, 0, 3, -1, '2025-01-05')");
        Activity report = open("Trial balance");
        assertTrue(texts(report).contains("Bob"));
        String today = one("select date('now')");
        searchDates(report, today, today);
        List<String> t = texts(report);
        assertTrue(t.contains("Ali"));
        assertTrue(!t.contains("Bob"));
    }

    /** Job 27: a voucher paying money out to the customer is listed as a payment. */
    @Test
    public void dailyDocumentsTellPaymentsFromReceipts() throws Exception {
        seedSale();
        db().execSql("insert into transactions (p_id, p_amount, p_ref_no, p_date, p_remarks, cus_id, t_cus_id, out, [in], bill_id, date_)"
                + " values (4, 6, '6', date('now'), 'refund', 2, 1, 6, 0, -3, date('now'))");
        Activity home = Nav.home();
        Nav.grid(home, "Daily documents");
        List<String> t = texts(Nav.follow());
        assertTrue(t.contains("refund"));
        assertTrue(t.contains(RuntimeEnvironment.getApplication().getString(R.string.doc_type_title_2) + "-Cash"));
    }

    /** Job 15: the statement pager holds every account of the group and opens on the tapped one. */
    @Test
    public void statementPagerOpensOnTheTappedAccount() throws Exception {
        seedSale();
        db().execSql("insert into customers (id, name, g_id) values (3, 'Zed', 1)");
        db().execSql("insert into bills (id, tr_type, date_, amount, cus_id, bill_no, br_id) values (2, 1, date('now'), 30, 3, 2, 1)");
        Activity pager = open("Accounts by group");
        Nav.tap((ListView) page(pager).findViewById(R.id.list_items), "Zed");
        Activity statement = Nav.follow();
        ViewPager vp = statement.findViewById(R.id.pager);
        assertEquals(2, vp.getAdapter().getCount());
        assertTrue(Nav.texts(page(statement)).contains("30 USD"));
    }
}
