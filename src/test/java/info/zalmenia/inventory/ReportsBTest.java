package info.zalmenia.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import info.zalmenia.inventory.activity.*;
import unnamed.DatabaseHelper;

/** Jobs 26-52, 81: the legacy home, the report menus, the expenses list and the reports. */
@RunWith(RobolectricTestRunner.class)
public class ReportsBTest {

    @Before
    public void freshDatabase() {
        unnamed.DatabaseHelper2.instance = null;
    }

    static DatabaseHelper db() {
        return new DatabaseHelper(null, RuntimeEnvironment.getApplication());
    }

    static int count(String sql) {
        Cursor c = db().rawQuery(sql, null);
        try {
            return c.moveToFirst() ? c.getInt(0) : -1;
        } finally {
            c.close();
        }
    }

    /** A supplier, an expense account, a customer; Widget bought (20, Jan) and sold (5, Feb); cash moves. */
    static void seed() {
        DatabaseHelper h = db();
        h.execSql("insert into customers (id, name, g_id) values (2, 'Acme Supply', 2), (3, 'Shop rent', 4), (4, 'Bob Buyer', 1)");
        h.execSql("insert into items (id, name, price, weight) values (1, 'Widget', 20, 2)");
        h.execSql("insert into bills (id, tr_type, date_, amount, cus_id, bill_type, br_id) values (1, 2, '2026-01-10', 200, 2, 1, 1), (2, 1, '2026-02-05', 100, 4, 1, 1)");
        h.execSql("insert into bill_transactions (bill_id, item_id, unit_id, u_val, qty, qty_pr, sls_u_price, cost_price) values (1, 1, 1, 1, 20, 20, 10, 10), (2, 1, 1, 1, 5, 5, 20, 12)");
        h.execSql("insert into transactions (bill_id, cus_id, date_, [in], out, remarks) values (1, 2, '2026-01-10', 200, 0, 'bill 1'),"
                + " (-3, 2, '2026-01-20', 0, 150, 'paid'), (-3, 3, '2026-02-01', 0, 15, 'rent feb')");
    }

    /** The texts on screen, joined by "|". */
    static String shown(Activity a) {
        Nav.idle();
        return "|" + String.join("|", Nav.texts(a.getWindow().getDecorView())) + "|";
    }

    static void assertShows(Activity a, String... texts) {
        String s = shown(a);
        for (String t : texts)
            assertTrue(a.getClass().getSimpleName() + " lacks " + t + " in " + s, s.contains("|" + t + "|"));
    }

    static String name(Intent i) {
        return i.getComponent().getClassName().replace("info.zalmenia.inventory.activity.", "");
    }

    /** Legacy Main: the second launcher entry. */
    static Activity legacyMain() throws Exception {
        return Nav.launcher(1);
    }

    /** Clicks the view showing the text, as a finger would. */
    static void click(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            root.performClick();
            Nav.idle();
            return;
        }
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++)
                click(((android.view.ViewGroup) root).getChildAt(i), text);
    }

    static Activity menu(Activity from, int id) throws Exception {
        shadowOf(from).clickMenuItem(id);
        return Nav.follow();
    }

    /** Jobs 52 (Action_list), 39, 40, 29: home grid "Reports" opens the report grid, whose cells open the reports. */
    @Test
    public void reportGridOpensReports() throws Exception {
        seed();
        Activity home = Nav.home();
        Nav.grid(home, "Reports");
        Activity actions = Nav.follow();
        AbsListView grid = actions.findViewById(R.id.gridview);
        Nav.tap(grid, "Report - Sales amounts");
        assertShows(Nav.follow(), "Head office", "Bob Buyer", "USD", "100");
        Nav.tap(grid, "Report - Profit by branch");
        assertShows(Nav.follow(), "Head office", "USD");
        Nav.tap(grid, "Report - Item balances");
        Activity balances = Nav.follow();
        assertShows(balances, "Head office", "15");
        assertTrue(shown(balances).contains("Widget"));
    }

    /** Job 29: advanced search "up to 2026-01-31" counts the January purchase only: balance 20, worth 200. */
    @Test
    public void itemBalanceUpToDate() throws Exception {
        seed();
        Activity home = Nav.home();
        Nav.grid(home, "Item balances");
        Frag_Report3_item_balance report = (Frag_Report3_item_balance) Nav.follow();
        shadowOf(report).clickMenuItem(R.id.adv_search);
        report.toDatePickerListener.onDateSet(null, 2026, 0, 31);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertShows(report, "20", "0", "200");
        assertFalse(shown(report).contains("|150|"));
    }

    /** Jobs 81 and 52 (Reports_list): legacy Main's drawer entry 4 opens Reports_list, whose rows open the six reports. */
    @Test
    public void legacyMainReportsList() throws Exception {
        Activity main = legacyMain();
        AbsListView drawer = main.findViewById(R.id.slider_list);
        drawer.performItemClick(null, 4, 4);
        Activity reports = Nav.follow();
        AbsListView list = reports.findViewById(R.id.list_items);
        StringBuilder opened = new StringBuilder();
        for (String t : new String[]{"Item movement", "Supplier balances", "Purchases", "Sales", "Daily cash balance", "Payments"}) {
            Nav.tap(list, t);
            Intent next = Nav.lastStarted();
            opened.append(name(next)).append(':').append(next.getStringExtra("TR_TYPE")).append(' ');
        }
        assertEquals("Report8_item_movement:null Report2_supp_balance:null Report4_purchases:2 Report4_purchases:1 "
                + "Report9_expenses_balance_daily:null Report6_expenses:3 ", opened.toString());
        click(main.getWindow().getDecorView(), "Daily balance");
        assertEquals("Report9_expenses_balance_daily", name(Nav.lastStarted()));
        click(main.getWindow().getDecorView(), "Supplier balances");
        assertEquals("Report2_supp_balance", name(Nav.lastStarted()));
        Nav.tap((AbsListView) main.findViewById(R.id.gridview), "Reports");
        Intent actions = Nav.lastStarted();
        assertEquals("Action_list", name(actions));
        assertEquals(3, actions.getIntExtra("action_id", -1));
    }

    /** Jobs 26, 41, 46, 47: legacy Main's options menu opens the expenses list and the reports, each with its figures. */
    @Test
    public void optionsMenuReports() throws Exception {
        seed();
        Activity main = legacyMain();
        assertShows(menu(main, R.id.expenses), "Shop rent", "15", "rent feb");
        assertShows(menu(main, R.id.report1), "Widget Piece - General", "20", "5", "15");
        assertShows(menu(main, R.id.report3), "Shop rent", "-15");
        assertShows(menu(main, R.id.report6), "Acme Supply", "paid", "150");
    }

    /** Jobs 42 and 49: an item group's daily item movement (home menu "Item groups"), the legacy item balances (report grid). */
    @Test
    public void legacyItemReports() throws Exception {
        seed();
        Nav.menu(Nav.home(), "Item groups");
        Nav.tap((AbsListView) Nav.follow().findViewById(R.id.list_data), "General");
        Activity daily = Nav.follow();
        assertShows(daily, "Widget Piece - General", "15");
        assertShows(ReportsTest.report("Report - Item quantities"), "Widget", "20", "5", "15");
    }

    /** Job 26: deleting an expense asks first; "Yes" removes the row from transactions and from the list. */
    @Test
    public void expenseDeleteAsksThenRemoves() throws Exception {
        seed();
        Expenses expenses = (Expenses) menu(legacyMain(), R.id.expenses);
        ListView list = expenses.findViewById(R.id.list_items);
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.delete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(3, count("select count(*) from transactions"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Nav.idle();
        assertEquals(0, count("select count(*) from transactions where remarks='rent feb'"));
        assertEquals(2, count("select count(*) from transactions"));
        assertFalse(shown(expenses).contains("Shop rent"));
    }

    /** Job 41: the "Weights" choice counts item weight (2 each): in 40, out 10, net 30. */
    @Test
    public void itemMovementByWeight() throws Exception {
        seed();
        Activity report = menu(legacyMain(), R.id.report1);
        report.findViewById(R.id.r2).performClick();
        assertShows(report, "40 g", "10 g", "30 g");
    }

    /** Job 46: pay type "payee" switches the payments report to the expense accounts. */
    @Test
    public void paymentsByPayType() throws Exception {
        seed();
        Activity report = menu(legacyMain(), R.id.report6);
        Spinner type = report.findViewById(R.id.pay_type);
        type.setSelection(1);
        Nav.idle();
        assertShows(report, "Shop rent", "rent feb", "15");
        assertFalse(shown(report).contains("Acme Supply"));
    }

    /** Job 26: a from-date after the only expense empties the list; the entry stays in the database. */
    @Test
    public void expensesDateFilter() throws Exception {
        seed();
        Expenses expenses = (Expenses) menu(legacyMain(), R.id.expenses);
        expenses.FromdateListener4.onDateSet(null, 2026, 1, 2);
        Nav.idle();
        assertEquals("2026-02-02", expenses.fromDateView.getText().toString());
        assertFalse(shown(expenses).contains("Shop rent"));
        expenses.FromdateListener4.onDateSet(null, 2026, 1, 1);
        assertTrue(shown(expenses).contains("Shop rent"));
    }

    /** Job 39: the purchase cell shows purchase bills only; expanding a party lists the items bought. */
    @Test
    public void purchaseAmountsExpandToItems() throws Exception {
        seed();
        Activity home = Nav.home();
        Nav.grid(home, "Reports");
        Nav.tap((AbsListView) Nav.follow().findViewById(R.id.gridview), "Report - Purchase amounts");
        Frag_Report2_amount_exp report = (Frag_Report2_amount_exp) Nav.follow();
        assertShows(report, "Acme Supply", "200");
        assertFalse(shown(report).contains("Bob Buyer"));
        report.reportList.expandGroup(0);
        report.reportList.measure(0, 0);
        report.reportList.layout(0, 0, 1000, 2000);
        assertTrue(shown(report), shown(report).contains("Widget"));
    }

    /** Job 81: legacy Main's "Add" lists the bill types; "Purchase bill" opens Bill_edit for a purchase. */
    @Test
    public void legacyMainAddOpensBill() throws Exception {
        Activity main = legacyMain();
        click(main.getWindow().getDecorView(), "Add");
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Nav.tap(findList(dialog.getWindow().getDecorView()), "Purchase bill");
        Intent bill = Nav.lastStarted();
        assertEquals("Bill_edit", name(bill));
        assertEquals("2", bill.getStringExtra("TR_TYPE"));
        assertFalse(dialog.isShowing());
    }

    static AbsListView findList(View v) {
        if (v instanceof AbsListView) return (AbsListView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                AbsListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }
}
