package info.zalmenia.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import info.zalmenia.inventory.activity.Bill_inv;
import info.zalmenia.inventory.activity.Invs3;

import unnamed.ReportRow3;

/**
 * Every stock figure (count, count check, item balances and their
 * detail, stored quantity, year closing) follows the rule of DatabaseHelper.getBranchStock, for
 * stock entered through the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class StockTest {

    static final String LAST_YEAR = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1);

    @Before
    public void freshDatabase() {
        Enter.fresh();
    }

    /** Bolt's stock in the branch by getBranchStock (the main page's name: all branches). */
    static double stock(String branch) {
        for (HashMap<String, String> row : Enter.db().getBranchStock("0", "0", branch))
            if (row.get("item_name").equals("Bolt") && row.get("br_name").equals(branch)) return Double.parseDouble(row.get("item_qty"));
        throw new AssertionError("no stock row for " + branch);
    }

    /** Item Bolt (40 in stock at cost 0.5), added in the item master. */
    static void bolt() throws Exception {
        Enter.item("Bolt", "40", "0.5");
    }

    static void dated(Activity document, String monthDay) {
        ((TextView) document.findViewById(R.id.tr_date)).setText(LAST_YEAR + "-" + monthDay);
    }

    /** An adjustment of Bolt (kind "Increase" or "Decrease") in a branch, saved. */
    static Activity adjust(String branch, String kind, String qty) throws Exception {
        Activity adj = BillsTest.newMove("Stock adjustments");
        dated(adj, "05-01");
        ((TextView) adj.findViewById(R.id.tr_name)).setText(branch);
        ((TextView) adj.findViewById(R.id.to_tr_name)).setText(kind);
        BillsTest.addRow(adj, "Bolt", qty, "0.5");
        shadowOf(adj).clickMenuItem(R.id.bill_save);
        Nav.idle();
        return adj;
    }

    /**
     * Through the screens: branch North store; Bolt with 40 in stock and a box of 12; last year a
     * purchase of 2 boxes and 10 pieces, a transfer of 20 to North store, an addition of 5 there
     * and a write-off of 4 at Head office; this year a sale of 8 and its return of 3.
     * Head office: 40 + 24 + 10 - 20 - 4 - 8 + 3 = 45; North store: 20 + 5 = 25.
     */
    static void enterStock() throws Exception {
        Enter.branch("North store");
        bolt();
        boxOf12();

        Activity buy = BillsTest.newBill("Purchases");
        dated(buy, "02-01");
        ((TextView) buy.findViewById(R.id.tr_name)).setText("Cash");
        boxes(buy, "2", "6");
        BillsTest.addRow(buy, "Bolt", "10", "0.5");
        shadowOf(buy).clickMenuItem(R.id.bill_save);
        Nav.idle();

        Activity move = BillsTest.newMove("Branch transfers");
        dated(move, "04-01");
        ((TextView) move.findViewById(R.id.tr_name)).setText("Head office");
        ((TextView) move.findViewById(R.id.to_tr_name)).setText("North store");
        BillsTest.addRow(move, "Bolt", "20", null);
        shadowOf(move).clickMenuItem(R.id.bill_save);
        Nav.idle();
        adjust("North store", "Increase", "5");
        adjust("Head office", "Decrease", "4");

        Activity sale = BillsTest.newBill("Sales");
        ((TextView) sale.findViewById(R.id.tr_name)).setText("Cash");
        BillsTest.addRow(sale, "Bolt", "8", "1");
        BillsTest.addRow(BillsTest.returnOf(sale), "Bolt", "3", "1");
    }

    /** Item units: a new unit Box, 12 Bolts. */
    static void boxOf12() throws Exception {
        Activity units = InventoryTest.open("menu", "Item units");
        InventoryTest.click(InventoryTest.root(units), "Add");
        InventoryTest.type(R.id.item_name, "Bolt");
        InventoryTest.type(R.id.unit_name, "Box");
        InventoryTest.type(R.id.unit_val, "12");
        Nav.answer(AlertDialog.BUTTON_POSITIVE);
        InventoryTest.ok();
    }

    /** A row of Bolt in boxes (a purchase's or an adjustment's): the unit picked from the item dialog's unit list. */
    static void boxes(Activity bill, String qty, String price) {
        AlertDialog dialog = boxDialog(bill);
        ((TextView) dialog.findViewById(R.id.item_qty)).setText(qty);
        ((TextView) dialog.findViewById(R.id.item_price)).setText(price);
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Nav.idle();
    }

    /** The item dialog of a Bolt row, with Box picked from its unit list. */
    static AlertDialog boxDialog(Activity bill) {
        ((TextView) bill.findViewById(R.id.item_name)).setText("Bolt");
        bill.findViewById(R.id.tr_item_add).performClick();
        Nav.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.item_unit).performClick();
        Nav.idle();
        Nav.tap(Nav.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class), "Box");
        return dialog;
    }

    /**
     * Rule: with "Quantity with price" on, a quantity in boxes of 12 is typed as boxes.pieces, the pieces in two
     * digits, as the quantity hints write them: 2.1 is 2 boxes and 10 pieces, so 12 a box makes 34; 2.01 is 1 piece.
     */
    @Test
    public void boxQuantityIsTypedAsBoxesAndPieces() throws Exception {
        bolt();
        boxOf12();
        SystemTest.setting(R.string.pref_header_others, R.string.pref_qty_pr);
        AlertDialog dialog = boxDialog(BillsTest.newBill("Sales"));
        ((TextView) dialog.findViewById(R.id.item_price)).setText("12");
        ((TextView) dialog.findViewById(R.id.item_qty)).setText("2.1");
        assertEquals("34", ((TextView) dialog.findViewById(R.id.item_total)).getText().toString());
        ((TextView) dialog.findViewById(R.id.item_qty)).setText("2.01");
        assertEquals("25", ((TextView) dialog.findViewById(R.id.item_total)).getText().toString());
    }

    /** A new count of a branch with the item's dialog open, as the counts list starts it. */
    static Bill_inv countWithItemOpen(String branch, String item) throws Exception {
        Invs3 counts = (Invs3) InventoryTest.open("menu", "Inventory counts");
        InventoryTest.click(InventoryTest.root(counts), "Add");
        Bill_inv count = (Bill_inv) Nav.follow();
        count.tv_name_inv.setText(branch);
        count.tv_it_name2.setText(item);
        count.findViewById(R.id.tr_item_add).performClick();
        Nav.idle();
        return count;
    }

    /** A write-off beyond the branch's stock is refused, an addition is not; both kinds move the stock their way; a line in boxes totals boxes x price. */
    @Test
    public void writeOffBeyondStockIsRefusedAdditionIsNot() throws Exception {
        bolt();
        boxOf12();
        Activity adj = BillsTest.newMove("Stock adjustments");
        ((TextView) adj.findViewById(R.id.tr_name)).setText("Head office");
        ((TextView) adj.findViewById(R.id.to_tr_name)).setText("Decrease");
        BillsTest.addRow(adj, "Bolt", "50", "0.5");
        assertEquals("0", Enter.one("select count(*) from items_temp"));
        CharSequence error = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.item_qty)).getError();
        assertTrue(String.valueOf(error), String.valueOf(error).endsWith(" 40.0"));

        adjust("Head office", "Increase", "50");
        assertEquals(90.0, stock("Head office"), 0);
        adjust("Head office", "Decrease", "70");
        assertEquals(20.0, stock("Head office"), 0);
        assertEquals("2,1", Enter.one("select group_concat(adj_id) from bills where tr_type=4"));

        Activity box = BillsTest.newMove("Stock adjustments");
        ((TextView) box.findViewById(R.id.tr_name)).setText("Head office");
        ((TextView) box.findViewById(R.id.to_tr_name)).setText("Increase");
        boxes(box, "2", "15");
        ListView lines = box.findViewById(R.id.list_items);
        assertTrue(Nav.texts(lines.getAdapter().getView(0, null, lines)).contains("30"));
    }

    /** The count's item dialog starts from the branch's system stock; the counted quantity is saved as a count. */
    @Test
    public void countStartsFromTheSystemStock() throws Exception {
        enterStock();
        Bill_inv north = countWithItemOpen("North store", "Bolt");
        assertEquals(25.0, stock("North store"), 0);
        assertEquals("25.0", north.tv_it_qty.getText().toString());

        Bill_inv count = countWithItemOpen("Head office", "Bolt");
        assertEquals(45.0, stock("Head office"), 0);
        assertEquals("45.0", count.tv_it_qty.getText().toString());
        count.tv_it_qty.setText("43");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Nav.idle();
        shadowOf(count).clickMenuItem(R.id.bill_submit);
        Nav.idle();
        assertEquals(Invs3.class.getName(), Nav.lastStarted().getComponent().getClassName());
        assertEquals("7|1|43", Enter.one("select b.tr_type||'|'||b.br_id||'|'||cast(t.qty as int) from bills2 b join bill_transactions2 t on t.bill_id=b.id"));
    }

    /** The count check shows getBranchStock; the shortfall of 2 is posted once as a write-off at the item's cost, its amount the sum of its lines. */
    @Test
    public void countCheckPostsTheDifferenceAtTheItemsCost() throws Exception {
        enterStock();
        Bill_inv count = countWithItemOpen("Head office", "Bolt");
        count.tv_it_qty.setText("43");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Nav.idle();
        shadowOf(count).clickMenuItem(R.id.bill_submit);
        Nav.idle();

        Invs3 counts = (Invs3) InventoryTest.open("menu", "Inventory counts");
        InventoryTest.click(InventoryTest.root(counts), "Check against stock");
        Activity check = Nav.follow();
        ((TextView) check.findViewById(R.id.tr_name)).setText("Head office");
        check.findViewById(R.id.search_inv_btn).performClick();
        Nav.idle();
        ListView rows = check.findViewById(R.id.list_items);
        List<String> shown = Nav.texts(rows.getAdapter().getView(0, null, rows));
        assertTrue(shown.toString(), shown.contains("Bolt") && shown.contains("45") && shown.contains("-2"));

        check.findViewById(R.id.bill_btn_post).performClick();
        Nav.idle();
        assertEquals("1|2|0.5|1.0", Enter.one("select b.adj_id||'|'||cast(t.qty as int)||'|'||t.cost_price||'|'||b.amount"
                + " from bills b join bill_transactions t on t.bill_id=b.id where b.id=(select max(id) from bills)"));
        assertEquals(43.0, stock("Head office"), 0);
        check.findViewById(R.id.bill_btn_post).performClick();
        Nav.idle();
        assertEquals("3", Enter.one("select count(*) from bills where tr_type=4"));
    }

    /** Rows of the item movement page a report row opened: in - out of the lines it lists. */
    static double detailBalance(Activity report, String branch) throws Exception {
        Nav.tap((ListView) report.findViewById(R.id.list_items), branch);
        Activity moves = Nav.follow();
        assertTrue(Nav.texts(ReportsTest.page(moves)).contains("Bolt#" + branch));
        return lineBalance(moves);
    }

    /** In - out of the lines a movement page lists; each line shows its date under Date and its in - out under Balance. */
    static double lineBalance(Activity moves) {
        ListView lines = Nav.find(ReportsTest.page(moves), ListView.class);
        double balance = 0;
        for (int i = 0; i < lines.getAdapter().getCount(); i++) {
            ReportRow3 line = (ReportRow3) lines.getAdapter().getItem(i);
            double move = Double.parseDouble(line.fields[4]) - Double.parseDouble(line.fields[5]);
            assertTrue(line.fields[2], line.fields[2].matches("\\d{4}-\\d\\d-\\d\\d"));
            assertEquals(move, Double.parseDouble(line.fields[6]), 0);
            balance += move;
        }
        return balance;
    }

    /**
     * Item balances show each branch's stock (in 77, out 32 at Head office; the
     * transfer and the addition in North store), their movement pages add up to it, a search up to
     * a date counts what came before it, the item searches of a sale, a transfer, an adjustment and a
     * count show the stock of both branches right after the saves, and "More reports" stores it.
     */
    @Test
    public void itemBalancesAndTheirMovementsFollowTheStockRule() throws Exception {
        enterStock();
        Activity home = Nav.home();
        Nav.grid(home, "Item balances");
        Activity report = Nav.follow();
        ListView rows = report.findViewById(R.id.list_items);
        assertEquals(2, rows.getAdapter().getCount());
        List<String> head = Nav.texts(rows.getAdapter().getView(0, null, rows));
        List<String> north = Nav.texts(rows.getAdapter().getView(1, null, rows));
        assertTrue(head.toString(), head.containsAll(java.util.Arrays.asList("Head office", "Bolt-pc", "77", "32", "45")));
        assertTrue(north.toString(), north.containsAll(java.util.Arrays.asList("North store", "Bolt-pc", "25")));
        assertEquals(stock("Head office"), detailBalance(report, "Head office"), 0);
        assertEquals(stock("North store"), detailBalance(report, "North store"), 0);
        // the movement page's own search up to March 1st of last year keeps the 34 bought
        Nav.tap(rows, "Head office");
        Activity moves = Nav.follow();
        android.support.v4.view.ViewPager pager = moves.findViewById(R.id.pager);
        unnamed.ItemBalanceFragment page = (unnamed.ItemBalanceFragment) ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, pager.getCurrentItem());
        shadowOf(moves).clickMenuItem(R.id.adv_search);
        page.toDateListener.onDateSet(null, Integer.parseInt(LAST_YEAR), 2, 1);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(34.0, lineBalance(moves), 0);
        // the advanced search up to March 1st of last year counts what came before: the opening 40 and the 34 bought;
        // North store had nothing yet
        shadowOf(report).clickMenuItem(R.id.adv_search);
        android.app.AlertDialog search = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        BillsTest.pickDate(search.findViewById(R.id.t_date), Integer.parseInt(LAST_YEAR), 2, 1);
        search.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Nav.idle();
        assertEquals(1, rows.getAdapter().getCount());
        // in 74, out 0, balance 74, worth 37 at the cost of 0.5
        assertEquals(java.util.Arrays.asList("Head office", "Bolt-pc", "74", "0", "74", "Piece", "37"), Nav.texts(rows.getAdapter().getView(0, null, rows)));

        assertEquals(70.0, stock(report.getString(R.string.main_page)), 0);
        // the item searches show the stock at the document's branch, all branches for a sale from the main page
        assertTrue(firstFound(BillsTest.newBill("Sales").findViewById(R.id.item_name)).contains("70"));
        for (String[] d : new String[][]{{"Branch transfers", "North store", "25"}, {"Stock adjustments", "Head office", "45"}}) {
            Activity doc = BillsTest.newMove(d[0]);
            ((TextView) doc.findViewById(R.id.tr_name)).setText(d[1]);
            ((TextView) doc.findViewById(R.id.item_name)).setText("Bolt");
            doc.findViewById(R.id.tr_item_add).performClick();
            Nav.idle();
            assertTrue(firstFound(ShadowDialog.getLatestDialog().findViewById(R.id.item_name)).contains(d[2]));
        }
        assertTrue(firstFound(countWithItemOpen("North store", "Bolt").tv_it_name).contains("25"));
        Nav.menu(Nav.home(), "More reports");
        for (int i = 0; i < 50 && !"70".equals(Enter.one("select cast(qty as int) from items")); i++) Nav.idle();
        assertEquals("70", Enter.one("select cast(qty as int) from items"));
    }

    /** Closing last year folds its movements (40 + 34 + 10 + 5 - 4) into Bolt's opening stock at their cost and carries North store's 25 as a transfer; each branch keeps its stock and worth, and a closed year isn't closed again. */
    @Test
    public void closingTheYearKeepsTheStock() throws Exception {
        enterStock();
        Activity buy = BillsTest.newBill("Purchases");
        dated(buy, "06-01");
        ((TextView) buy.findViewById(R.id.tr_name)).setText("Cash");
        BillsTest.addRow(buy, "Bolt", "10", "1.5");
        shadowOf(buy).clickMenuItem(R.id.bill_save);
        Nav.idle();
        String all = org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.main_page);
        assertEquals(80.0, stock(all), 0);
        String worth = headOfficeWorth();
        Activity home = Nav.home();
        Nav.menu(home, "Close the year");
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getTitle().toString().endsWith(LAST_YEAR));
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Nav.idle();
        assertEquals("85|3", Enter.one("select cast(o_qty as int)||'|'||(select count(*) from bills) from items"));
        assertEquals(80.0, stock(all), 0);
        assertEquals(55.0, stock("Head office"), 0);
        assertEquals(25.0, stock("North store"), 0);
        assertEquals(1, Enter.db().countClosedYears());
        Nav.menu(home, "Close the year");
        assertEquals(dialog, org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(worth, headOfficeWorth());
    }

    /** The item balances' sort header orders the rows by the quantity in as numbers, 900 before 1,500. */
    @Test
    public void itemBalancesSortByQuantityAsNumbers() throws Exception {
        Enter.item("Amber ink", "1500", null);
        Enter.item("Blue pen", "900", null);
        Nav.grid(Nav.home(), "Item balances");
        Activity report = Nav.follow();
        ListView rows = report.findViewById(R.id.list_items);
        report.findViewById(R.id.f2).performClick();
        Nav.idle();
        List<String> first = Nav.texts(rows.getAdapter().getView(0, null, rows));
        assertTrue(first.toString(), first.contains("900") && !first.contains("1,500"));
    }

    /** The texts of an item search list's first row. */
    static List<String> firstFound(android.view.View search) {
        return Nav.texts(((android.widget.AutoCompleteTextView) search).getAdapter().getView(0, null, null));
    }

    /** Head office's worth in the item balances report (its stock at the item's cost). */
    static String headOfficeWorth() throws Exception {
        Nav.grid(Nav.home(), "Item balances");
        ListView rows = Nav.follow().findViewById(R.id.list_items);
        List<String> head = Nav.texts(rows.getAdapter().getView(0, null, rows));
        return head.get(head.size() - 1);
    }
}
