/*
 * Robolectric tests that drive the app's screens the way a user would, then read what the expense
 * list and the report screens show. Most tests first call seed, which adds an expense and Bolt's
 * purchase, return and sale to BalancesTest's data set. A test then opens a report from the new
 * home's report grid or from the legacy Main screen, reached as the second launcher entry. The
 * helpers assertShows, click, menu and name turn screen texts, menu clicks and started intents
 * into strings the assertions compare. Each test starts from the database Enter.fresh leaves.
 */
package info.zalmenia.inventory;

import static info.zalmenia.inventory.BalancesTest.shown;
import static info.zalmenia.inventory.Enter.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import info.zalmenia.inventory.activity.*;

/** The legacy home, the report menus, the expenses list and the reports. */
@RunWith(RobolectricTestRunner.class)
public class ReportsBTest {

    /**
     * Runs before every test, so each test reads only the rows that it or seed enters.
     */
    @Before
    public void freshDatabase() {
        Enter.fresh();
    }

    /**
     * The data set of BalancesTest, an expense: the account Shop rent (group Expenses) paid 15
     * through Cash, remarks "March rent"; and Bolt (40 in stock at 0.5, a box of 12) bought on
     * credit from Zed, 1 box at 18 and 8 at 1, 4 of them returned at 1, then 4 and 1 box sold to Cash at 2 a piece (8 + 24).
     * Bolt's cost: (20 + 18 + 8 - 4) / (40 + 12 + 8 - 4) = 42 / 56 = 0.75. Entered through the screens once.
     */
    static void seed() throws Exception {
        // The order matters: the accounts come first, then the item and its Box unit, then the
        // bills that name them. A Bolt row in boxes picks Box from the unit list, so boxOf12 has
        // to run before the first boxes call.
        Enter.once("reportsB", () -> {
            BalancesTest.enterDataSet();
            Enter.account("Shop rent", "Expenses", "Expenses");
            // The expense is a daily document line for Shop rent. Its 15 and its remark are what
            // the expenses list, the expense balance and the payee payments later show.
            AccountsTest.addDocumentLine(AccountsTest.newDocument(DialogInterface.BUTTON_NEUTRAL), "Shop rent", "15", "March rent");
            Enter.account("Zed", "Suppliers", null);
            StockTest.bolt();
            StockTest.boxOf12();
            // The purchase names Zed as its party and pays no money, so Zed must never appear in
            // the payments report.
            Activity buy = BillsTest.newBill("Purchases");
            ((android.widget.TextView) buy.findViewById(R.id.tr_name)).setText("Zed");
            // One box of 12 at 18 is 1.5 a piece. Together with the 8 at 1 and the return of 4 at
            // 1, Zed's purchase amount is 18 + 8 - 4 = 22.
            StockTest.boxes(buy, "1", "18");
            BillsTest.addRow(buy, "Bolt", "8", "1");
            // The return is built from the same purchase, so its 4 pieces come off both Bolt's
            // stock and Zed's amount.
            BillsTest.addRow(BillsTest.returnOf(buy), "Bolt", "4", "1");
            Activity sale = BillsTest.newBill("Sales");
            ((android.widget.TextView) sale.findViewById(R.id.tr_name)).setText("Cash");
            // Four pieces at 2 here and one box of 12 at 24 below (2 a piece): 16 pieces are sold
            // for 8 + 24 = 32, the figures itemCostsCountPiecesLessReturns reads.
            BillsTest.addRow(sale, "Bolt", "4", "2");
            StockTest.boxes(sale, "1", "24");
            // The sale is saved from its menu, and Nav.idle lets the work of the click finish
            // before seed returns.
            shadowOf(sale).clickMenuItem(R.id.bill_save);
            Nav.idle();
        });
    }

    /**
     * Each expected text is wrapped in bars, so it must appear as a whole cell between two
     * separators: "15" passes only on a cell of 15, not on 150. The failure message carries the
     * screen's class and everything it showed.
     */
    static void assertShows(Activity a, String... texts) {
        String s = shown(a);
        for (String t : texts)
            assertTrue(a.getClass().getSimpleName() + " lacks " + t + " in " + s, s.contains("|" + t + "|"));
    }

    /**
     * Strips the activity package from the class name, so assertions compare short names such as
     * Report4_purchases. Classes in any other package keep their full name.
     */
    static String name(Intent i) {
        return i.getComponent().getClassName().replace("info.zalmenia.inventory.activity.", "");
    }

    /** Legacy Main: the second launcher entry. */
    static Activity legacyMain() throws Exception {
        return Nav.launcher(1);
    }

    /** Clicks the view showing the text, as a finger would. */
    static void click(View root, String text) {
        // Walks the view tree depth-first, and a Button counts as a TextView. The search does not
        // stop at a match: every view whose text is exactly equal gets clicked. A text found
        // nowhere clicks nothing and does not fail.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            root.performClick();
            Nav.idle();
            return;
        }
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++)
                click(((android.view.ViewGroup) root).getChildAt(i), text);
    }

    /**
     * Clicks the options-menu item with that id on from, and returns the activity Nav.follow gives
     * for the screen the item opened.
     */
    static Activity menu(Activity from, int id) throws Exception {
        shadowOf(from).clickMenuItem(id);
        return Nav.follow();
    }

    /**
     * Action_list: home grid "Reports" opens the report grid, whose cells open the
     * sales amounts (Hana bought for 16), the purchase amounts (Omar sold for 30, Zed for 26 less the 4 returned: 22; Omar's row expands to
     * the items bought) and the item balances, valued at the items' weighted costs.
     */
    @Test
    public void reportGridOpensReports() throws Exception {
        seed();
        Activity home = Nav.home();
        Nav.grid(home, "Reports");
        Activity actions = Nav.follow();
        AbsListView grid = actions.findViewById(R.id.gridview);
        Nav.tap(grid, "Report - Sales amounts");
        assertShows(Nav.follow(), "Head office", "Hana", "USD", "16");
        Nav.tap(grid, "Report - Purchase amounts");
        Frag_Report2_amount_exp report = (Frag_Report2_amount_exp) Nav.follow();
        // Zed's 22 is 18 + 8 less the 4 returned. Hana is a customer, so she must not be listed
        // among the purchases.
        assertShows(report, "Omar", "30", "Zed", "22");
        assertFalse(shown(report).contains("Hana"));
        // Expanding the group alone builds no child views. Measuring and laying the list out at a
        // size large enough makes it create the expanded rows, so shown can find Soap under Omar.
        report.reportList.expandGroup(0);
        report.reportList.measure(0, 0);
        report.reportList.layout(0, 0, 1000, 2000);
        assertTrue(shown(report), shown(report).contains("Soap"));
        // The report grid stays on screen, so the same grid is tapped again for the third report.
        Nav.tap(grid, "Report - Item balances");
        Activity balances = Nav.follow();
        // Head office: Bolt in 60 (40 opening, 12 and 8 bought), out 20 (4 returned, 4 and 12 sold), 40 left worth 40 x 0.75 = 30;
        // Soap in 10, out 7 (3 sold, 3 moved, 1 written off), 3 left worth 9; North store: the 3 moved in
        assertTrue(shown(balances), shown(balances).contains("|Head office|Bolt-pc|60|20|40|Piece|30|Head office|Soap-pc|10|7|3|Piece|9|North store|Soap-pc|3|0|3|Piece|9|"));
    }

    /** Item costs count Bolt in pieces, a return taken off: bought 12 + 8 - 4 = 16, sold 4 + 12 = 16 for 32. */
    @Test
    public void itemCostsCountPiecesLessReturns() throws Exception {
        seed();
        Activity pager = Nav.open("Item costs");
        // rows flattens the texts of all rows into one list, so indexes 0 to 7 are the first row's
        // columns and Bolt must be that first row. Stock 40 = 40 + 12 + 8 - 4 - 4 - 12, bought 16
        // = 12 + 8 - 4, sold 16 for 32.
        java.util.List<String> bolt = ReportsTest.rows((ListView) ReportsTest.page(pager).findViewById(R.id.list_items));
        // item, stock, its value, bought, average cost, sold, sales, profit
        assertEquals(java.util.Arrays.asList("Bolt", "40", "16", "16", "32"), java.util.Arrays.asList(bolt.get(0), bolt.get(1), bolt.get(3), bolt.get(5), bolt.get(6)));
    }

    /** Legacy Main's drawer entry 4 opens Reports_list, whose rows open the six reports. */
    @Test
    public void legacyMainReportsList() throws Exception {
        Activity main = legacyMain();
        AbsListView drawer = main.findViewById(R.id.slider_list);
        // Position 4 is passed as both the position and the id of the click.
        drawer.performItemClick(null, 4, 4);
        Activity reports = Nav.follow();
        AbsListView list = reports.findViewById(R.id.list_items);
        StringBuilder opened = new StringBuilder();
        // Each tap only starts an intent, which is read without opening the report. Purchases and
        // Sales open the same Report4_purchases and differ only in the TR_TYPE extra, which is
        // null for the other four reports.
        for (String t : new String[]{"Item movement", "Supplier balances", "Purchases", "Sales", "Daily cash balance", "Payments"}) {
            Nav.tap(list, t);
            Intent next = Nav.lastStarted();
            opened.append(name(next)).append(':').append(next.getStringExtra("TR_TYPE")).append(' ');
        }
        assertEquals("Report8_item_movement:null Report2_supp_balance:null Report4_purchases:2 Report4_purchases:1 "
                + "Report9_expenses_balance_daily:null Report6_expenses:3 ", opened.toString());
        // These are buttons on Main's own window, found by their text; they start the same two
        // reports directly.
        click(main.getWindow().getDecorView(), "Daily balance");
        assertEquals("Report9_expenses_balance_daily", name(Nav.lastStarted()));
        click(main.getWindow().getDecorView(), "Supplier balances");
        assertEquals("Report2_supp_balance", name(Nav.lastStarted()));
        Nav.tap((AbsListView) main.findViewById(R.id.gridview), "Reports");
        Intent actions = Nav.lastStarted();
        assertEquals("Action_list", name(actions));
        // The legacy grid's Reports cell does not open a report; it starts Action_list with an
        // action_id extra of 3.
        assertEquals(3, actions.getIntExtra("action_id", -1));
    }

    /**
     * Legacy Main's options menu opens the expenses list and the reports, each
     * with its figures: Soap's movement (in 10 bought; out 3 sold and 1 written off; the transfer
     * stays inside), by weight 0 g (no screen gives an item a weight), the expense balance and the
     * payment to Omar.
     */
    @Test
    public void optionsMenuReports() throws Exception {
        seed();
        Activity main = legacyMain();
        assertShows(menu(main, R.id.expenses), "Shop rent", "15", "March rent");
        Activity movement = menu(main, R.id.report1);
        // Soap's row: in 10, out 4 (3 sold, 1 written off), 10 - 4 = 6 left.
        assertTrue(shown(movement), shown(movement).contains("|Soap Piece - General|10|4|6|"));
        // r2 switches the same screen's rows to weights, so movement is read again without a new
        // activity.
        movement.findViewById(R.id.r2).performClick();
        assertTrue(shown(movement), shown(movement).contains("|Soap Piece - General|0 g|0 g|0 g|"));
        // The expense balance shows the 15 paid for Shop rent as -15.
        assertShows(menu(main, R.id.report3), "Shop rent", "-15");
        // money paid to and received from suppliers: Omar's voucher 250 in and payment 100 out, not the credit bills of Omar and Zed
        String paid = shown(menu(main, R.id.report6));
        assertTrue(paid, paid.contains("|Omar|250|rent|Suppliers|in|") && paid.contains("|Omar|100|Suppliers|out|") && !paid.contains("|30|") && !paid.contains("Zed"));
    }

    /** The day detail of the cash moves; deleting its last move leaves as total the running balance of the one before (the reload added the old total again). */
    @Test
    public void dailyDetailTotalAfterDeleteIsTheRest() throws Exception {
        seed();
        Activity daily = ReportsTest.report("Report - Daily cash balance");
        // Tapping today's row starts the day detail; Nav.start opens it from the intent that was
        // started.
        Nav.tap((android.widget.AbsListView) daily.findViewById(R.id.list_items), BalancesTest.today());
        Activity day = Nav.start(Nav.lastStarted());
        ListView list = day.findViewById(R.id.list_items);
        int n = list.getAdapter().getCount();
        // At least two rows are needed, so there is a row before the last whose running balance,
        // in cell f4, is the expected total after the delete.
        assertTrue(shown(day), n >= 2);
        String rest = ((android.widget.TextView) list.getAdapter().getView(n - 2, null, list).findViewById(R.id.f4)).getText().toString();
        // The delete icon only asks first; the positive button of the dialog it shows does the
        // delete.
        list.getAdapter().getView(n - 1, null, list).findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Nav.idle();
        // The adapter must hold n - 1 rows, and the balance field must equal the kept row's
        // running balance rather than that figure plus the old total.
        assertEquals(n - 1, list.getAdapter().getCount());
        assertEquals(rest, ((android.widget.TextView) day.findViewById(R.id.balance)).getText().toString());
    }

    /** Edit opens the expense's payment voucher with its amount; deleting an expense asks first; "Yes" removes the row from transactions and from the list. */
    @Test
    public void expenseEditOpensItsVoucherAndDeleteAsksThenRemoves() throws Exception {
        seed();
        Expenses expenses = (Expenses) menu(legacyMain(), R.id.expenses);
        ListView list = expenses.findViewById(R.id.list_items);
        // Counted before any click, so the later counts show that opening the dialog deletes
        // nothing and that "Yes" deletes exactly one row.
        int all = count("select count(*) from transactions");
        // One row view serves both clicks: first the more icon, then delete on the same view.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.more).performClick();
        Activity voucher = Nav.follow();
        assertEquals("Customer_Det_List_edit5", voucher.getClass().getSimpleName());
        assertTrue(shown(voucher), shown(voucher).contains("|Shop rent|") && shown(voucher).contains("|15|"));
        row.findViewById(R.id.delete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog is open, but the transaction count has not changed yet.
        assertEquals(all, count("select count(*) from transactions"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Nav.idle();
        assertEquals(0, count("select count(*) from transactions where remarks='March rent'"));
        assertEquals(all - 1, count("select count(*) from transactions"));
        assertFalse(shown(expenses).contains("Shop rent"));
    }

    /**
     * Pay type "payee" switches the payments report to the expense accounts, whose row opens its voucher; "payer" to the
     * customers: Hana's cash sale 6 once, the vouchers 250 and 90 and the receipt 65, not her credit sale.
     */
    @Test
    public void paymentsByPayType() throws Exception {
        seed();
        Activity report = menu(legacyMain(), R.id.report6);
        Spinner type = report.findViewById(R.id.pay_type);
        // Position 1 is payee, which lists only expense accounts, so the supplier Omar drops out.
        type.setSelection(1);
        Nav.idle();
        assertShows(report, "Shop rent", "March rent", "15");
        assertFalse(shown(report).contains("Omar"));
        ListView rows = report.findViewById(R.id.list_items);
        // Row 0 is Shop rent, the only expense account; its more icon opens its voucher.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.more).performClick();
        assertTrue(shown(Nav.follow()).contains("|Shop rent|"));
        type.setSelection(2);
        Nav.idle();
        String d = BalancesTest.today();
        // Rows with a remark have six texts (date, name, amount, remark, group, direction); rows
        // without one have five.
        assertEquals(java.util.Arrays.asList(d, "Hana", "6", "Customers", "in", d, "Hana", "250", "rent", "Customers", "out",
                d, "Hana", "90", "rent", "Customers", "in", d, "Hana", "65", "Customers", "in"), ReportsTest.rows((ListView) report.findViewById(R.id.list_items)));
    }

    /** A from-date after the only expense (today's) empties the list; the entry stays in the database. */
    @Test
    public void expensesDateFilter() throws Exception {
        seed();
        Expenses expenses = (Expenses) menu(legacyMain(), R.id.expenses);
        java.time.LocalDate today = java.time.LocalDate.now(), tomorrow = today.plusDays(1);
        // onDateSet is called directly with a zero-based month, as a date picker passes it, hence
        // getMonthValue() - 1. A from-date of tomorrow leaves out today's only expense.
        expenses.FromdateListener4.onDateSet(null, tomorrow.getYear(), tomorrow.getMonthValue() - 1, tomorrow.getDayOfMonth());
        Nav.idle();
        // The from field shows the date as year-month-day, the same form LocalDate.toString gives.
        assertEquals(tomorrow.toString(), expenses.fromDateView.getText().toString());
        assertFalse(shown(expenses).contains("Shop rent"));
        // Setting the from-date back to today brings the row back, because filtering by date
        // deleted nothing.
        expenses.FromdateListener4.onDateSet(null, today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
        assertTrue(shown(expenses).contains("Shop rent"));
    }

    /** Legacy Main's "Add" lists the bill types; "Purchase bill" opens Bill_edit for a purchase. */
    @Test
    public void legacyMainAddOpensBill() throws Exception {
        Activity main = legacyMain();
        // click finds the Add button by its text anywhere in the window; the dialog it opens is
        // read as the latest dialog.
        click(main.getWindow().getDecorView(), "Add");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Nav.tap(Nav.find(dialog.getWindow().getDecorView(), AbsListView.class), "Purchase bill");
        Intent bill = Nav.lastStarted();
        assertEquals("Bill_edit", name(bill));
        assertEquals("2", bill.getStringExtra("TR_TYPE"));
        // Choosing a bill type both starts Bill_edit and dismisses the dialog.
        assertFalse(dialog.isShowing());
    }
}
