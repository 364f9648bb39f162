package info.zalmenia.inventory;

import static info.zalmenia.inventory.Enter.ok;
import static info.zalmenia.inventory.Enter.one;
import static info.zalmenia.inventory.Enter.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Balances and report figures of one data set that a
 * user enters through the screens, with the figures worked out by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class BalancesTest {

    @Before
    public void freshDatabase() {
        Enter.fresh();
    }

    static android.app.Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The data set, all dated today: Hana (customer), Omar (supplier), item Soap, branch North store;
     * a credit purchase of 10 Soap at 3 from Omar (30), a credit sale of 2 at 5 to Hana (10), a cash
     * sale of 1 at 6 to Hana into Cash, 3 Soap moved to North store, 1 written off; journal vouchers
     * Dr Hana / Cr Omar 250 and Dr Cash / Cr Hana 90; a receipt of 65 from Hana and a payment of 100
     * to Omar, both through Cash. It is entered once per test run; the later tests start from a copy
     * of the database and the settings that the entry left.
     */
    static void enterDataSet() throws Exception {
        Enter.once("balances", BalancesTest::enter);
    }

    static void enter() throws Exception {
        Enter.account("Hana", "Customers", null);
        Enter.account("Omar", "Suppliers", null);
        Enter.item("Soap", null, null);
        Enter.branch("North store");
        Enter.bill("Purchases", "Omar", false, "Soap", "10", "3");
        Enter.bill("Sales", "Hana", false, "Soap", "2", "5");
        Enter.bill("Sales", "Hana", true, "Soap", "1", "6");
        Enter.stockMove("Branch transfers", "Head office", "North store", "Soap", "3", null);
        Enter.stockMove("Stock adjustments", "Head office", "Decrease", "Soap", "1", "3");
        Enter.voucher("Hana", "Omar", "250", null);
        Enter.voucher("Cash", "Hana", "90", null);
        AccountsTest.addDocumentLine(AccountsTest.newDocument(DialogInterface.BUTTON_POSITIVE), "Hana", "65");
        AccountsTest.addDocumentLine(AccountsTest.newDocument(DialogInterface.BUTTON_NEUTRAL), "Omar", "100");
    }

    /** The texts on screen, joined by "|". */
    static String shown(Activity a) {
        Nav.idle();
        return "|" + String.join("|", Nav.texts(a.getWindow().getDecorView())) + "|";
    }

    static void assertShows(String shown, String... texts) {
        for (String t : texts) assertTrue(t + " not in " + shown, shown.contains("|" + t + "|"));
    }

    /** One column (the view with that id) of every row of a list, scrolled or not. */
    static List<String> column(android.widget.ListView list, int id) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        return out;
    }

    static String today() {
        return java.time.LocalDate.now().toString();
    }

    /** Each group's page lists its accounts with their balances (credit +, debit -). */
    @Test
    public void accountsByGroupShowTheirBalances() throws Exception {
        enterDataSet();
        Activity pager = Nav.open("Accounts by group");
        android.support.v4.view.ViewPager vp = pager.findViewById(R.id.pager);
        assertShows("|" + String.join("|", Nav.texts(ReportsTest.page(pager))) + "|", "Hana", "-105");
        vp.setCurrentItem(1);
        Nav.idle();
        assertShows("|" + String.join("|", Nav.texts(ReportsTest.page(pager))) + "|", "Omar", "180");
        vp.setCurrentItem(2);
        Nav.idle();
        assertShows("|" + String.join("|", Nav.texts(ReportsTest.page(pager))) + "|", "Cash", "-61");
    }

    /**
     * Hana's statement (a tap in the accounts by group) lists every movement (bills,
     * vouchers, the receipt) with the balance after each; a search for today leaves out last year's
     * voucher, whose amount stays in the balance. The cash statement (home menu) shows today's cash.
     */
    @Test
    public void statementRunsTheBalanceOverTheDates() throws Exception {
        enterDataSet();
        java.time.LocalDate lastYear = java.time.LocalDate.now().minusYears(1);
        Enter.voucher("Hana", "Omar", "20", lastYear);
        Activity pager = Nav.open("Accounts by group");
        Nav.tap((android.widget.ListView) ReportsTest.page(pager).findViewById(R.id.list_items), "Hana");
        Activity statement = Nav.follow();
        android.widget.ListView rows = ReportsTest.page(statement).findViewById(R.id.list_items);
        // last year -20; today the credit sale -10, the cash sale -6 and its payment +6, Dr 250, Cr 90, the receipt 65
        assertEquals(java.util.Arrays.asList("-20", "-10", "-6", "6", "-250", "90", "65"), column(rows, R.id.f4));
        assertEquals(java.util.Arrays.asList("-20", "-30", "-36", "-30", "-280", "-190", "-125"), column(rows, R.id.f7));
        assertEquals("-125 USD", ((TextView) ReportsTest.page(statement).findViewById(R.id.footer_sum)).getText().toString());
        searchDates(statement, today(), today());
        rows = ReportsTest.page(statement).findViewById(R.id.list_items);
        assertEquals(java.util.Arrays.asList("-30", "-36", "-30", "-280", "-190", "-125"), column(rows, R.id.f7));

        Activity cash = Nav.open("Cash statement");
        rows = ReportsTest.page(cash).findViewById(R.id.list_items);
        // the cash sale 6, Dr 90, the receipt 65 in; the payment 100 out
        assertEquals(java.util.Arrays.asList("-6", "-96", "-161", "-61"), column(rows, R.id.f7));
    }

    /**
     * The trial balance of the data set and last year's voucher; each bill's other side is
     * on the Purchases (Dr 30) or Sales (Cr 16) account, so the difference is 0. A search for today
     * leaves last year's voucher out.
     */
    @Test
    public void trialBalanceOfTheDataSet() throws Exception {
        enterDataSet();
        Enter.voucher("Hana", "Omar", "20", java.time.LocalDate.now().minusYears(1));
        Activity report = Nav.open("Trial balance");
        assertShows(shown(report), "Cash", "-61", "Hana", "-125", "Omar", "200", "Purchases", "-30", "Sales", "16", "Difference : 0");
        searchDates(report, today(), today());
        assertShows(shown(report), "Cash", "-61", "Hana", "-105", "Omar", "180", "Difference : 0");
    }

    /** Account totals: Cash and Hana owe (debit), Omar is owed (credit); sales 16 less purchases 30 is a loss of 14. */
    @Test
    public void accountTotalsOfTheDataSet() throws Exception {
        enterDataSet();
        String s = shown(Nav.open("Account totals"));
        assertTrue(s, s.contains("|Cash|61|0|-61|") && s.contains("|Hana|105|0|-105|") && s.contains("|Omar|0|180|180|"));
        assertTrue(s, s.contains("|Purchases|30|0|-30|") && s.contains("|Sales|0|16|16|") && s.contains("|Loss : 14|"));
    }

    /** The balance sheet: assets Cash 61 and Hana 105, liabilities Omar 180. */
    @Test
    public void balanceSheetOfTheDataSet() throws Exception {
        enterDataSet();
        info.zalmenia.inventory.activity.Balance_Sheet_Report sheet = (info.zalmenia.inventory.activity.Balance_Sheet_Report) Nav.open("Balance sheet");
        assertEquals("[180, Omar, 1, 1]", ReportsTest.rows(sheet.rightList).toString());
        assertEquals("[61, Cash, 1, 1, 105, Hana, 1, 1]", ReportsTest.rows(sheet.leftList).toString());
        assertShows(shown(sheet), "180", "166");
    }

    /** Report grid: the cash account took in the cash sale 6, 90 by voucher and the receipt 65, and paid out 100. */
    @Test
    public void moneyBalancesOfTheDataSet() throws Exception {
        enterDataSet();
        assertShows(shown(ReportsTest.report("Report - Money balances")), "Cash", "61", "Net: : 61");
    }

    /**
     * Omar was owed the purchase 30 and 250 by voucher, and was paid 100; his row opens
     * those moves, where deleting the payment asks, then removes it.
     */
    @Test
    public void supplierBalancesOfTheDataSet() throws Exception {
        enterDataSet();
        Activity balances = ReportsBTest.menu(ReportsBTest.legacyMain(), R.id.report2);
        assertShows(shown(balances), "Omar", "280 g", "100 g", "180");
        Nav.tap((android.widget.AbsListView) balances.findViewById(R.id.list_items), "Omar");
        Activity detail = Nav.start(Nav.lastStarted());
        android.widget.ListView moves = detail.findViewById(R.id.list_items);
        assertEquals(java.util.Arrays.asList("30", "250", "-100"), column(moves, R.id.f5));
        moves.getAdapter().getView(2, null, moves).findViewById(R.id.delete).performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Nav.idle();
        assertEquals("0", one("select count(*) from transactions where bill_id=-3 and out=100"));
        assertEquals(java.util.Arrays.asList("30", "250"), column(moves, R.id.f5));
    }

    /** Opens the screen's advanced search, types the date bounds (as its pickers write them) and confirms. */
    static void searchDates(Activity screen, String from, String to) {
        shadowOf(screen).clickMenuItem(R.id.adv_search);
        Nav.idle();
        android.app.Dialog d = dialog();
        text(d, R.id.f_date, from);
        text(d, R.id.t_date, to);
        ok(d);
    }

    static java.time.LocalDate lastYear() {
        return java.time.LocalDate.now().minusYears(1);
    }

    /**
     * The journal list (home, journal button) shows each voucher once with its total; a
     * search for today finds today's vouchers and not last year's; a row opens its voucher.
     */
    @Test
    public void journalListSearchesByDate() throws Exception {
        enterDataSet();
        Enter.voucher("Hana", "Omar", "20", lastYear());
        Activity home = Nav.home();
        Nav.page(home).getView().findViewById(R.id.img_move_tr).performClick();
        Activity list = Nav.follow();
        android.widget.ListView rows = list.findViewById(R.id.list_items);
        assertEquals(java.util.Arrays.asList("90", "250", "20"), column(rows, R.id.f1));
        searchDates(list, today(), today());
        assertEquals(java.util.Arrays.asList("90", "250"), column(rows, R.id.f1));
        Nav.tap(rows, "250");
        Activity editor = Nav.follow();
        assertEquals(1, ((info.zalmenia.inventory.activity.Customer_Det_List_edit4) editor).billId);
        assertEquals(2, ((android.widget.ListView) editor.findViewById(R.id.list_items)).getAdapter().getCount());
    }

    /**
     * Closing last year (a voucher and a cash sale to Hana) keeps every balance (trial
     * balance) and Hana's statement total, and this year's vouchers, the one of January 1st too;
     * last year's entries give way to one carried voucher.
     */
    @Test
    public void yearClosingKeepsThisYearsVouchers() throws Exception {
        enterDataSet();
        Enter.voucher("Hana", "Omar", "20", lastYear());
        Enter.voucher("Hana", "Omar", "5", java.time.LocalDate.now().withDayOfYear(1));
        info.zalmenia.inventory.activity.Bill_edit sale = (info.zalmenia.inventory.activity.Bill_edit) BillsTest.newBill("Sales");
        StockTest.dated(sale, "03-01");
        ((TextView) sale.findViewById(R.id.tr_name)).setText("Hana");
        sale.cashSwitch.setChecked(true);
        BillsTest.addRow(sale, "Soap", "1", "7");
        shadowOf(sale).clickMenuItem(R.id.bill_save);
        Nav.idle();
        String before = shown(Nav.open("Trial balance")) + statementTotal("Hana");
        Activity home = Nav.home();
        Nav.menu(home, "Close the year");
        ok(dialog());
        assertEquals(before, shown(Nav.open("Trial balance")) + statementTotal("Hana"));
        Nav.page(home).getView().findViewById(R.id.img_move_tr).performClick();
        Activity list = Nav.follow();
        List<String> totals = column((android.widget.ListView) list.findViewById(R.id.list_items), R.id.f1);
        assertTrue(totals.toString(), totals.containsAll(java.util.Arrays.asList("90", "250", "5")) && totals.size() == 4);
    }

    /** The total under an account's statement (a tap in the accounts by group). */
    static String statementTotal(String account) throws Exception {
        Activity pager = Nav.open("Accounts by group");
        Nav.tap((android.widget.ListView) ReportsTest.page(pager).findViewById(R.id.list_items), account);
        return ((TextView) ReportsTest.page(Nav.follow()).findViewById(R.id.footer_sum)).getText().toString();
    }

    /**
     * Daily documents list the receipt and the payment through Cash, and last year's receipt;
     * a search for today leaves that out; a row opens its document.
     */
    @Test
    public void dailyDocumentsSearchByDate() throws Exception {
        enterDataSet();
        Activity old = AccountsTest.newDocument(DialogInterface.BUTTON_POSITIVE);
        BillsTest.pickDate(old.findViewById(R.id.tr_date), lastYear().getYear(), lastYear().getMonthValue() - 1, lastYear().getDayOfMonth());
        AccountsTest.addDocumentLine(old, "Hana", "20");
        Activity home = Nav.home();
        Nav.grid(home, "Daily documents");
        Activity docs = Nav.follow();
        String receipt = docs.getString(R.string.doc_type_title_1) + "-Cash", payment = docs.getString(R.string.doc_type_title_2) + "-Cash";
        android.widget.ListView rows = docs.findViewById(R.id.list_items);
        assertShows("|" + String.join("|", ReportsTest.rows(rows)) + "|", "65 USD", receipt, "100 USD", payment, "20 USD");
        searchDates(docs, today(), today());
        String shown = "|" + String.join("|", ReportsTest.rows(rows)) + "|";
        assertShows(shown, "65 USD", receipt, "100 USD", payment);
        assertTrue(shown, !shown.contains("|20 USD|"));
        Nav.tap(rows, "100 USD");
        android.content.Intent edit = Nav.lastStarted();
        assertEquals("info.zalmenia.inventory.activity.Customer_Det_List_edit5", edit.getComponent().getClassName());
        assertEquals(one("select p_id from transactions where out=100"), edit.getStringExtra("p_id"));
    }

    /** Daily documents on a device set to Arabic: dates picked in the search are written with ASCII digits, so today's documents are found and last year's left out. */
    @Test
    public void dailyDocumentsSearchByPickedDatesInArabic() throws Exception {
        enterDataSet();
        Activity old = AccountsTest.newDocument(DialogInterface.BUTTON_POSITIVE);
        BillsTest.pickDate(old.findViewById(R.id.tr_date), lastYear().getYear(), lastYear().getMonthValue() - 1, lastYear().getDayOfMonth());
        AccountsTest.addDocumentLine(old, "Hana", "20");
        Nav.grid(Nav.home(), "Daily documents");
        Activity docs = Nav.follow();
        java.time.LocalDate day = java.time.LocalDate.now();
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(new java.util.Locale("ar"));
        try {
            shadowOf(docs).clickMenuItem(R.id.adv_search);
            Nav.idle();
            android.app.Dialog d = dialog();
            BillsTest.pickDate(d.findViewById(R.id.f_date), day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            BillsTest.pickDate(d.findViewById(R.id.t_date), day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            ok(d);
        } finally {
            java.util.Locale.setDefault(locale);
        }
        String shown = "|" + String.join("|", ReportsTest.rows((android.widget.ListView) docs.findViewById(R.id.list_items))) + "|";
        assertShows(shown, "65 USD", "100 USD");
        assertTrue(shown, !shown.contains("|20 USD|"));
    }

    /**
     * The daily cash balance (home grid, reports) has last year's 20 and today's 161 in
     * (cash sale 6, voucher 90, receipt 65) and 100 out, balance 81; a search for today keeps today; the day
     * opens its cash moves, each named by its other account, and "No" on a delete keeps the move.
     */
    @Test
    public void dailyCashSearchByDate() throws Exception {
        enterDataSet();
        Enter.voucher("Cash", "Hana", "20", lastYear());
        Activity daily = ReportsTest.report("Report - Daily cash balance");
        assertShows(shown(daily), lastYear().toString(), "20", today(), "161", "100", "Balance", "81");
        searchDates(daily, today(), today());
        String s = shown(daily);
        assertShows(s, today(), "161", "100", "Balance", "61");
        assertTrue(s, !s.contains(lastYear().toString()));
        Nav.tap((android.widget.AbsListView) daily.findViewById(R.id.list_items), today());
        Activity day = Nav.start(Nav.lastStarted());
        android.widget.ListView moves = day.findViewById(R.id.list_items);
        assertEquals(java.util.Arrays.asList("Hana", "6", "0", "Hana", "90", "0", "Hana", "65", "0", "Omar", "0", "100"), ReportsTest.rows(moves).subList(0, 12));
        moves.getAdapter().getView(0, null, moves).findViewById(R.id.delete).performClick();
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Nav.idle();
        assertEquals(4, moves.getAdapter().getCount());
    }

    /**
     * Item revenue (ReportsBTest's data): 16 Bolts (4 and a box of 12) sold for 8 + 24 = 32 at their
     * weighted cost 0.75 (cost 12, revenue 20), 3 Soap sold for 16 at the cost 3 (cost 9, revenue 7); Bolt's branch
     * row opens its sales lines only: 4 at 2 (revenue 8 - 3 = 5) and the box, 12 at 2 (revenue 24 - 9 = 15).
     */
    @Test
    public void itemRevenueAndItsDetail() throws Exception {
        ReportsBTest.seed();
        Activity revenue = Nav.open("Item revenue");
        android.widget.ListView list = revenue.findViewById(R.id.list_items);
        // branch, item, qty, sales, revenue, cost, average price, unit
        assertEquals(java.util.Arrays.asList("Head office", "Bolt-1", "16", "32", "20", "12", "2", "Piece",
                "Head office", "Soap-1", "3", "16", "7", "9", "5.33", "Piece"), ReportsTest.rows(list));
        Nav.tap(list, "Head office");
        Activity detail = Nav.follow();
        android.widget.ListView rows = ReportsTest.page(detail).findViewById(R.id.list_items);
        // bill no, date, qty, price, cost, revenue
        assertEquals(java.util.Arrays.asList("3", today(), "4", "2", "0.75", "5", "3", today(), "12", "2", "0.75", "15"), ReportsTest.rows(rows));
    }

    /** Report grid, ReportsBTest's data: Hana bought 3 Soap for 16, cost 9, revenue 7; Cash 16 Bolts (4 and a box) for 32, cost 12, revenue 20. */
    @Test
    public void customerRevenueOfTheDataSet() throws Exception {
        ReportsBTest.seed();
        Activity report = ReportsTest.report("Report - Customer revenue");
        // branch, customer, qty, sales, revenue, cost, bills, customer id
        assertEquals(java.util.Arrays.asList("Head office", "Cash-1", "16", "32", "20", "12", "1", "1", "Head office", "Hana-1", "3", "16", "7", "9", "2", "4"),
                ReportsTest.rows((android.widget.ListView) report.findViewById(R.id.list_items)));
    }

    /**
     * Profit and loss: sales 16, purchases 30, cost of sales 9, gross profit 7, no expenses or discounts, net profit 7;
     * a sale of 1 Soap at 5 to Hana and its return leave them as they were.
     */
    @Test
    public void profitAndLossOfTheDataSet() throws Exception {
        enterDataSet();
        returned("Sales", "Hana", "5");
        info.zalmenia.inventory.activity.Report7_profit_loss report = (info.zalmenia.inventory.activity.Report7_profit_loss) ReportsBTest.menu(ReportsBTest.legacyMain(), R.id.report7);
        assertEquals("16|30|9|7|0|0|7", report.summaryOneView.getText() + "|" + report.summaryTwoView.getText() + "|" + report.summaryThreeView.getText()
                + "|" + report.summaryFourView.getText() + "|" + report.summaryFiveView.getText() + "|" + report.summarySixView.getText() + "|" + report.summarySevenView.getText());
    }

    /** A bill of 1 Soap at the price, on credit, and its return. */
    static void returned(String list, String party, String price) throws Exception {
        Activity bill = BillsTest.newBill(list);
        ((TextView) bill.findViewById(R.id.tr_name)).setText(party);
        BillsTest.addRow(bill, "Soap", "1", price);
        BillsTest.addRow(BillsTest.returnOf(bill), "Soap", "1", price);
    }

    /**
     * Profit by branch: Head office bought for 30, sold for 16 at a cost of 9, profit 7; its
     * items show the average cost 3 and the 3 sold, and the footer totals the items' values and quantities.
     * A purchase of 1 Soap at 9 from Omar and its return leave the branch's amounts and Soap's row (weighted cost, value, sold) as they were.
     */
    @Test
    public void profitByBranchOfTheDataSet() throws Exception {
        enterDataSet();
        info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp report = (info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp) ReportsTest.report("Report - Profit by branch");
        assertShows(shown(report), "Head office", "USD", "30", "16", "9", "7");
        // the USD group (bills without a currency, the transfer and the write-off, come first); its
        // children: header, Soap, footer
        android.widget.ExpandableListAdapter groups = report.listView.getExpandableListAdapter();
        assertEquals(3, groups.getChildrenCount(1));
        groups.getChildView(1, 0, false, null, report.listView);
        List<String> soap = Nav.texts(groups.getChildView(1, 1, false, null, report.listView));
        assertEquals("3", soap.get(0));
        assertEquals("Soap", soap.get(1));
        assertEquals("3", soap.get(3));
        // footer: the value and the quantity of the items
        assertEquals(java.util.Arrays.asList("Total", soap.get(2), soap.get(4)), Nav.texts(groups.getChildView(1, 2, true, null, report.listView)));
        returned("Purchases", "Omar", "9");
        report = (info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp) ReportsTest.report("Report - Profit by branch");
        groups = report.listView.getExpandableListAdapter();
        assertEquals(java.util.Arrays.asList("Head office", "USD", "30", "16", "9", "7"), Nav.texts(groups.getGroupView(1, false, null, report.listView)));
        groups.getChildView(1, 0, false, null, report.listView);
        assertEquals(soap, Nav.texts(groups.getChildView(1, 1, false, null, report.listView)));
    }

    /** A tap on the quantity header sorts the branches by it, also when a quantity reaches thousands ("1,2xx"). */
    @Test
    public void profitByBranchSortsByQuantityInThousands() throws Exception {
        enterDataSet();
        Enter.bill("Purchases", "Omar", false, "Soap", "1200", "3");
        info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp report = (info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp) ReportsTest.report("Report - Profit by branch");
        report.findViewById(R.id.item_curr).performClick();
        assertTrue(report.rows.get(0).getBalance(), report.rows.get(0).getBalance().startsWith("1,2"));
    }

    /** A tap on the customer header sorts the branches by their purchases as numbers: 9 (North store) before 30 (Head office). */
    @Test
    public void profitByBranchSortsByPurchasesAsNumbers() throws Exception {
        enterDataSet();
        Activity bill = BillsTest.newBill("Purchases");
        ((TextView) bill.findViewById(R.id.tr_name)).setText("Omar");
        bill.findViewById(R.id.tr_branch).performClick();
        Nav.tap(Nav.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class), "North store");
        BillsTest.addRow(bill, "Soap", "3", "3");
        shadowOf(bill).clickMenuItem(R.id.bill_save);
        Nav.idle();
        info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp report = (info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp) ReportsTest.report("Report - Profit by branch");
        report.findViewById(R.id.action_type).performClick();
        List<String> purchases = new java.util.ArrayList<>();
        for (unnamed.ReportRow row : report.rows) purchases.add(row.getItemName() + " " + row.getAmount());
        assertEquals(java.util.Arrays.asList("Head office 0", "North store 9", "Head office 30"), purchases);
    }

    /** Purchases and sales by bill type: the switch shows cash bills, off it credit bills, "show all" both. */
    @Test
    public void purchasesAndSalesByBillType() throws Exception {
        enterDataSet();
        Activity main = ReportsBTest.legacyMain();
        info.zalmenia.inventory.activity.Report4_purchases purchases = (info.zalmenia.inventory.activity.Report4_purchases) ReportsBTest.menu(main, R.id.report4);
        assertShows(shown(purchases), "Cash", "No results");
        purchases.statusSwitch.performClick();
        assertTrue(shown(purchases), shown(purchases).contains("|Credit|") && shown(purchases).contains("|Soap Piece - General|30|10|"));
        info.zalmenia.inventory.activity.Report4_purchases sales = (info.zalmenia.inventory.activity.Report4_purchases) ReportsBTest.menu(main, R.id.report5);
        assertTrue(shown(sales), shown(sales).contains("|6|1|") && !shown(sales).contains("|10|2|"));
        sales.statusSwitch.performClick();
        assertTrue(shown(sales), shown(sales).contains("|10|2|") && !shown(sales).contains("|6|1|"));
        sales.showAllCheckBox.performClick();
        assertTrue(shown(sales), shown(sales).contains("|10|2|") && shown(sales).contains("|6|1|"));
    }

    /**
     * Item costs (home menu): one page per branch; Head office bought 10 at an average cost
     * of 3, sold 3 for 16, profit 7, and keeps 3 (10 - 3 sold - 3 moved - 1 written off) worth 9.
     */
    @Test
    public void itemCostsOfTheDataSet() throws Exception {
        enterDataSet();
        Activity pager = Nav.open("Item costs");
        assertEquals("1", pager.getIntent().getStringExtra("screen_no"));
        android.widget.ListView rows = ReportsTest.page(pager).findViewById(R.id.list_items);
        // item, stock, its value, bought, average cost, sold, sales, profit
        List<String> soap = ReportsTest.rows(rows);
        assertEquals(java.util.Arrays.asList("Soap", "3", "9", "10", "3", "3", "16", "7"), soap.subList(0, 8));
        android.support.v4.view.ViewPager vp = pager.findViewById(R.id.pager);
        assertEquals(2, vp.getAdapter().getCount());
        vp.setCurrentItem(1);
        Nav.idle();
        assertTrue(Nav.texts(ReportsTest.page(pager)).contains("%#North store"));
        // North store: the 3 moved in, worth 9; nothing bought or sold there
        soap = ReportsTest.rows((android.widget.ListView) ReportsTest.page(pager).findViewById(R.id.list_items));
        assertEquals(java.util.Arrays.asList("Soap", "3", "9", "0", "3", "0", "0", "0"), soap.subList(0, 8));
    }

    /** Currency prices (home menu): a rate for a currency on the day picked, or on the day the dialog proposes (today). */
    static void rate(String currency, String price, java.time.LocalDate day) throws Exception {
        Activity rates = Nav.open("Currency prices");
        rates.findViewById(R.id.amount_add_btn).performClick();
        android.app.AlertDialog d = (android.app.AlertDialog) dialog();
        text(d, R.id.cus_group, currency);
        text(d, R.id.info_price, price);
        if (day != null) BillsTest.pickDate(d.findViewById(R.id.f_date), day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        else assertEquals(today(), ((TextView) d.findViewById(R.id.f_date)).getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Nav.idle();
    }

    /**
     * EUR gets a rate of 1.1 for yesterday and 1.2 for the day the rate dialog
     * proposes, today; a credit sale of 10 EUR to Hana dated yesterday is booked at 11 USD. The
     * revaluation (report grid) values Hana's -10 EUR at today's 1.2: -12, a
     * difference of -1; the accounts in USD are left out.
     */
    @Test
    public void revaluationAtTodaysRate() throws Exception {
        eurSaleYesterday();
        String s = shown(ReportsTest.report("Report - Currency revaluation"));
        // account, currency, booked value in USD, balance in EUR, difference
        assertTrue(s, s.contains("|Hana|EUR|-11|-10|-1|") && s.contains("|Currency difference : -1|"));
        assertTrue(s, !s.contains("|Omar|") && !s.contains("|Cash|"));
    }

    /**
     * A search of the revaluation for today leaves out yesterday's EUR sale; while it loads, the
     * list on screen keeps the rows its adapter showed until the new rows reach the UI thread.
     */
    @Test
    public void revaluationSearchKeepsShownRowsWhileLoading() throws Exception {
        eurSaleYesterday();
        Activity report = ReportsTest.report("Report - Currency revaluation");
        Nav.idle();
        android.widget.ListView rows = report.findViewById(R.id.list_items);
        assertEquals(1, rows.getCount());
        shadowOf(report).clickMenuItem(R.id.adv_search);
        Nav.idle();
        android.app.Dialog d = dialog();
        text(d, R.id.f_date, today());
        text(d, R.id.t_date, today());
        ((android.support.v7.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 500 && Nav.working(); i++) Thread.sleep(10);
        // the load has ended and the UI thread has not run yet: the list and its adapter agree
        assertEquals(rows.getCount(), rows.getAdapter().getCount());
        assertTrue(shown(report), shown(report).contains("|No results|") && rows.getAdapter().getCount() == 0);
    }

    /** EUR with a rate of 1.1 for yesterday and 1.2 for today; a credit sale of 10 EUR to Hana dated yesterday. */
    static void eurSaleYesterday() throws Exception {
        enterDataSet();
        Activity currencies = Nav.open("Currencies");
        currencies.findViewById(R.id.img_add_amount).performClick();
        android.app.Dialog d = dialog();
        text(d, R.id.curr_name, "EUR");
        text(d, R.id.curr_fils, "Cent");
        text(d, R.id.curr_code, "EUR");
        ok(d);
        java.time.LocalDate yesterday = java.time.LocalDate.now().minusDays(1);
        rate("EUR", "1.1", yesterday);
        rate("EUR", "1.2", null);
        Activity bill = BillsTest.newBill("Sales");
        ((TextView) bill.findViewById(R.id.tr_name)).setText("Hana");
        ((TextView) bill.findViewById(R.id.tv_curr)).setText("EUR");
        BillsTest.pickDate(bill.findViewById(R.id.tr_date), yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        BillsTest.addRow(bill, "Soap", "1", "10");
        shadowOf(bill).clickMenuItem(R.id.bill_save);
        Nav.idle();
    }
}
