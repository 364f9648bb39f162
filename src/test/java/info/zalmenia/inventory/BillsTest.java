/*
 * Drives the inventory app's bill, transfer and adjustment screens under Robolectric the way a
 * user would, then checks the database with single-value SQL queries through one(). Each test
 * seeds parties, an item and a branch with the Enter helpers and reaches a list from the home grid
 * or menu with Nav. The static helpers (newBill, newMove, addRow, returnOf, search, pickDate,
 * click) chain the screens in the order the app expects. After every click that posts work,
 * Nav.idle() or a looper advance must run before the next dialog is read, because
 * ShadowDialog.getLatestDialog() only returns dialogs that have already been shown.
 */
package info.zalmenia.inventory;

import static info.zalmenia.inventory.Enter.db;
import static info.zalmenia.inventory.Enter.one;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import info.zalmenia.inventory.activity.Bill_edit;

/** Sales, purchase and return bills, bill lists, transfers, adjustments, bills report. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {

    /**
     * JUnit runs this before every test method, so each test's screens start from the same state
     * whatever order the tests run in.
     */
    @Before
    public void freshDatabase() {
        // a save in an earlier test leaves the list's reload flag set
        Enter.fresh();
    }

    /** Entered through the screens once: customer Ann Buyer, supplier Sam Supplier, Blue pen (100 in stock), branch North store. */
    static void seed() throws Exception {
        // Most tests call this first; their numbers rest on these records, e.g. the 100 pens in
        // stock give the transfer test its 100 - 95 = 5 left.
        Enter.once("bills", () -> {
            // Ann has no group while Sam goes into "Suppliers"; the sales tests use Ann as the
            // party and the purchase tests use Sam.
            Enter.account("Ann Buyer", null, null);
            Enter.account("Sam Supplier", "Suppliers", null);
            Enter.item("Blue pen", "100", null);
            Enter.branch("North store");
        });
    }

    /**
     * The sales list (home grid "Sales") shows the sale (dated ten days ago) and not the
     * purchase; the advanced search's date range keeps only the bills dated inside it.
     */
    @Test
    public void salesListShowsSalesInTheDateRange() throws Exception {
        seed();
        // Dating the sale ten days back puts it inside the range day-1..day and outside
        // day+1..today, which the two searches below rely on.
        java.time.LocalDate day = java.time.LocalDate.now().minusDays(10);
        Activity sale = newBill("Sales");
        ((TextView) sale.findViewById(R.id.tr_name)).setText("Ann Buyer");
        // DatePickerDialog counts months from zero, hence getMonthValue() - 1: for March the
        // picker is given 2.
        pickDate(sale.findViewById(R.id.tr_date), day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // 5 pens at 5 make a row total of 25, which the list row must show as "25.0".
        addRow(sale, "Blue pen", "5", "5");
        shadowOf(sale).clickMenuItem(R.id.bill_save);
        Nav.idle();
        // The purchase gives the sales list a second bill to leave out, so a count of one proves
        // the list filters by bill type.
        Enter.bill("Purchases", "Sam Supplier", false, "Blue pen", "20", "2");
        Activity home = Nav.home();
        Nav.grid(home, "Sales");
        Activity list = Nav.follow();
        assertEquals("info.zalmenia.inventory.activity.Bills2", list.getClass().getName());
        ListView rows = list.findViewById(R.id.list_items);
        assertEquals(1, rows.getAdapter().getCount());
        List<String> texts = Nav.texts(rows.getAdapter().getView(0, null, rows));
        // Passing the row's texts as the message shows every string the row rendered when the
        // check fails.
        assertTrue(texts.toString(), texts.contains("Ann Buyer") && texts.contains("25.0") && texts.contains(day.toString()));
        // A range starting the day after the sale must drop it, leaving no rows.
        search(list, day.plusDays(1), java.time.LocalDate.now());
        assertEquals(0, rows.getAdapter().getCount());
        // A range ending on the sale's own date brings the bill back, so the end date counts as
        // inside the range.
        search(list, day.minusDays(1), day);
        assertEquals(1, rows.getAdapter().getCount());
    }

    /** The list's advanced search for the dates picked. */
    static void search(Activity list, java.time.LocalDate from, java.time.LocalDate to) {
        // The search dialog is read as a support-library AlertDialog; if the menu opened another
        // dialog class the cast would throw.
        shadowOf(list).clickMenuItem(R.id.adv_search);
        Nav.idle();
        android.support.v7.app.AlertDialog search = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        pickDate(search.findViewById(R.id.f_date), from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        pickDate(search.findViewById(R.id.t_date), to.getYear(), to.getMonthValue() - 1, to.getDayOfMonth());
        // The positive button applies the picked range to the list, and the idle lets the list
        // reload before the caller counts rows.
        search.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Nav.idle();
    }

    /** Clicks the view under root that shows the text. */
    static boolean click(View root, String text) {
        // A depth-first search: performClick returns false when the view has no click listener, so
        // a matching label without one does not stop the search.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
            return root.performClick();
        // Children are searched in index order, so the first clickable match in layout order wins.
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (click(((ViewGroup) root).getChildAt(i), text)) return true;
        // False when no view shows the text or none of the matches handles clicks; the callers
        // here ignore the result.
        return false;
    }

    /** Opens a new bill from the list the home grid entry shows: Bills2 then its add button. */
    static Activity newBill(String gridEntry) throws Exception {
        // Each Nav.follow() returns the screen the previous click started, so the order home, grid
        // entry, follow, Add, follow must be kept.
        Activity home = Nav.home();
        Nav.grid(home, gridEntry);
        Activity list = Nav.follow();
        // The list's add button is found by its text in the whole window rather than by an id.
        click(list.getWindow().getDecorView(), "Add");
        return Nav.follow();
    }

    /** Types the item on the bill screen (Bill_edit, Bill_move, Bill_adj), opens its item dialog and adds the row. */
    static void addRow(Activity bill, String item, String qty, String price) {
        ((TextView) bill.findViewById(R.id.item_name)).setText(item);
        // The item dialog is not read straight away; advancing the main looper 100 ms lets it
        // appear before getLatestDialog() is called.
        bill.findViewById(R.id.tr_item_add).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checks that the dialog took the name typed on the bill screen, so the right item is
        // being added.
        assertEquals(item, ((TextView) dialog.findViewById(R.id.item_name)).getText().toString());
        // Bill_edit asks to buy a sale's shortfall in a nested Looper.loop(), which would hang the test.
        if (bill instanceof Bill_edit && ((Bill_edit) bill).trType == 1 && ((Bill_edit) bill).findStockQty(item, ((Bill_edit) bill).groupName) <= 0)
            throw new AssertionError("Bill_edit sees no stock of " + item);
        ((TextView) dialog.findViewById(R.id.item_qty)).setText(qty);
        // A null price leaves whatever the dialog already shows; the transfer and
        // return-beyond-stock tests rely on this or pass the cost.
        if (price != null) ((TextView) dialog.findViewById(R.id.item_price)).setText(price);
        // The neutral button adds the row; the idle lets the row reach items_temp before the
        // caller queries it.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Nav.idle();
    }

    /** A sales bill typed in Bill_edit and saved lands in bills and bill_transactions; Ann owes its net total. */
    @Test
    public void salesBillIsSaved() throws Exception {
        seed();
        Activity bill = newBill("Sales");
        assertEquals("info.zalmenia.inventory.activity.Bill_edit", bill.getClass().getName());
        ((TextView) bill.findViewById(R.id.tr_name)).setText("Ann Buyer");
        addRow(bill, "Blue pen", "3", "5");
        // The typed row sits in items_temp before Save.
        assertEquals("1", one("select count(*) from items_temp"));
        // the bill total's dialog takes the net total: 12 of the rows' 15, a discount of 3
        bill.findViewById(R.id.tr_tot).performClick();
        // The total dialog reuses the item_price field for the net total.
        AlertDialog total = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) total.findViewById(R.id.item_price)).setText("12");
        // The positive button applies the net total to the bill before Save.
        total.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(bill).clickMenuItem(R.id.bill_save);
        Nav.idle();
        // Ann's balance, the sum of out minus in over her ledger rows, is the net 12 rather than
        // the rows' 15; the cast turns 12.0 into "12".
        assertEquals("12", one("select cast(sum(out-[in]) as int) from transactions_v where cus_id=(select cus_id from bills)"));
        // tr_type 1 marks a sale, and the bill lands in Head office, not the seeded North store,
        // because no branch was typed.
        assertEquals("1|Ann Buyer|1|Head office", one("select b.tr_type||'|'||c.name||'|'||b.tran_status||'|'||br.name"
                + " from bills b join customers c on c.id=b.cus_id join branches br on br.id=b.br_id"));
        // The discount leaves the row itself at qty 3 and unit price 5.
        assertEquals("3.0|5.0", one("select qty||'|'||sls_u_price from bill_transactions"));
    }

    /** The bill's item dialog: its calculator button opens the calculator, whose result (3 x 4) fills the price. */
    @Test
    public void calculatorFillsTheItemPrice() throws Exception {
        seed();
        Activity bill = newBill("Sales");
        ((TextView) bill.findViewById(R.id.item_name)).setText("Blue pen");
        bill.findViewById(R.id.tr_item_add).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The calculator button starts the calculator for a result rather than opening it inline.
        dialog.findViewById(R.id.img_add_amount).performClick();
        // Robolectric does not start the asked activity by itself, so the test takes the recorded
        // intent and launches it with Nav.start.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(bill).getNextStartedActivityForResult();
        Activity calc = Nav.start(asked.intent);
        // Keys 3, multiply, 4, then confirm, which sets the calculator's result.
        for (int id : new int[]{R.id.btnThree, R.id.btnMultiply, R.id.btnFour, R.id.confirm}) calc.findViewById(id).performClick();
        // Robolectric does not deliver results by itself; receiveResult hands the calculator's
        // code and intent to the bill, whose handler fills the open dialog.
        shadowOf(bill).receiveResult(asked.intent, shadowOf(calc).getResultCode(), shadowOf(calc).getResultIntent());
        // 3 x 4 gives 12, shown as "12.0".
        assertEquals("12.0", ((TextView) dialog.findViewById(R.id.item_price)).getText().toString());
    }

    /** "remove" on a saved bill deletes it with its rows after a Yes, and closes the editor. */
    @Test
    public void wholeBillIsDeleted() throws Exception {
        seed();
        Activity bill = newBill("Sales");
        ((TextView) bill.findViewById(R.id.tr_name)).setText("Ann Buyer");
        addRow(bill, "Blue pen", "2", "5");
        // The bill row exists before any Save, so adding an item row already writes the bill.
        assertEquals("1", one("select count(*) from bills"));
        // The remove menu asks first; the idle lets the confirm dialog show before its Yes is
        // clicked.
        shadowOf(bill).clickMenuItem(R.id.bill_remove);
        Nav.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Nav.idle();
        assertEquals("0|0", one("select (select count(*) from bills)||'|'||(select count(*) from bill_transactions)"));
        // After the delete the editor finishes itself.
        assertTrue(bill.isFinishing());
    }

    /**
     * The sales list's row delete removes the bill it names, also after a long-press answered
     * No; the legacy list's row and long-press deletes remove bills with their lines and no ledger row.
     */
    @Test
    public void billListsDeleteTheBillsTheyName() throws Exception {
        seed();
        // The voucher gives the ledger a row that no bill owns, so the ledger count checked below
        // is not zero.
        Enter.voucher("Ann Buyer", "Sam Supplier", "7", null);
        // Three sales of 1, 2 and 3 pens at 5 make bills 1, 2 and 3 with totals 5.0, 10.0 and
        // 15.0.
        for (String qty : new String[]{"1", "2", "3"}) Enter.bill("Sales", "Ann Buyer", false, "Blue pen", qty, "5");
        Nav.grid(Nav.home(), "Sales");
        ListView rows = Nav.follow().findViewById(R.id.list_items);
        // The long-press delete on the 10.0 row (bill 2) is answered No on the next line, so that
        // bill must survive.
        Nav.act(rows, R.id.menu_delete, "10.0");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The row's Delete button on the 5.0 row (bill 1) is confirmed with Yes.
        click(SystemTest.rowShowing(rows, "5.0"), "Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Nav.idle();
        // Only bill 1 is gone: "2,3" shows the No kept bill 2 and the Yes removed the row it
        // named.
        assertEquals("2,3", one("select group_concat(id) from bills"));
        // Ledger count after the sales-list delete, the baseline the legacy deletes must keep.
        String ledger = one("select count(*) from transactions");
        Nav.menu(Nav.home(), "Bills");
        ListView legacy = Nav.follow().findViewById(R.id.list_items);
        // The legacy list shows amounts without decimals, so bill 2 is found by "10" and removed
        // by its row button.
        SystemTest.rowShowing(legacy, "10").findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Bill 3 ("15") goes through the long-press menu instead, confirmed by the next line.
        Nav.act(legacy, R.id.menu_delete, "15");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Nav.idle();
        // Both bills and all their lines are gone, yet the ledger still holds its baseline count.
        assertEquals("0|0|" + ledger, one("select (select count(*) from bills)||'|'||(select count(*) from bill_transactions)"
                + "||'|'||(select count(*) from transactions)"));
    }

    /** The sales list's "Sort by amount" button reorders the rows it shows, the smaller amount first. */
    @Test
    public void salesListSortsByAmount() throws Exception {
        seed();
        Enter.bill("Sales", "Ann Buyer", false, "Blue pen", "1", "5");
        Enter.bill("Sales", "Ann Buyer", false, "Blue pen", "20", "5");
        Nav.grid(Nav.home(), "Sales");
        Activity list = Nav.follow();
        ListView rows = list.findViewById(R.id.list_items);
        // The ListView makes no child views until it is measured and laid out, so getChildAt(0)
        // would be null without this.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Before sorting the first row shows the 20-pen bill, 20 x 5 = 100.0.
        assertTrue(Nav.texts(rows.getChildAt(0)).contains("100.0"));
        click(list.getWindow().getDecorView(), "Sort by amount");
        Nav.idle();
        // Laying out again rebuilds the children from the reordered adapter.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // After the sort the 5.0 bill of one pen comes first.
        assertTrue(Nav.texts(rows).toString(), Nav.texts(rows.getChildAt(0)).contains("5.0"));
    }

    /** A purchase bill (home grid "Purchases") stores the supplier and the row's cost price. */
    @Test
    public void purchaseBillIsSaved() throws Exception {
        seed();
        Activity bill = newBill("Purchases");
        ((TextView) bill.findViewById(R.id.tr_name)).setText("Sam Supplier");
        addRow(bill, "Blue pen", "10", "2");
        shadowOf(bill).clickMenuItem(R.id.bill_save);
        Nav.idle();
        // tr_type 2 marks a purchase, with Sam as its party.
        assertEquals("2|Sam Supplier", one("select b.tr_type||'|'||c.name from bills b join customers c on c.id=b.cus_id"));
        // On a purchase the typed price is stored as cost_price.
        assertEquals("10.0|2.0", one("select qty||'|'||cost_price from bill_transactions"));
    }

    /** Rule: a bill without a party is not saved, and the party field is flagged. */
    @Test
    public void billWithoutPartyIsRefused() throws Exception {
        seed();
        Activity bill = newBill("Sales");
        addRow(bill, "Blue pen", "1", "5");
        shadowOf(bill).clickMenuItem(R.id.bill_save);
        Nav.idle();
        // Save is refused, so no bill row is written.
        assertEquals("0", one("select count(*) from bills"));
        // The refusal shows as an error on the party field.
        assertTrue(((TextView) bill.findViewById(R.id.tr_name)).getError() != null);
    }

    /** An unknown party typed on a bill is added (Yes, then the new-party screen) and listed with its quote as typed. */
    @Test
    public void newPartyWithQuoteIsAddedAndListed() throws Exception {
        // No seed here, so the party list starts without O'Hara and the typed name is unknown.
        Activity bill = newBill("Sales");
        Nav.type(bill.findViewById(R.id.tr_name), "O'Hara");
        Nav.answer(AlertDialog.BUTTON_POSITIVE);
        // The two nested posts run only once the main looper is drained, behind the tasks already
        // queued, by which time the Yes has opened the new-party dialog.
        android.os.Handler main = new android.os.Handler(Looper.getMainLooper());
        main.post(() -> main.post(() -> {  // after the Yes: the new-party screen
            android.support.v7.app.AlertDialog party = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
            ((TextView) party.findViewById(R.id.cus_phone)).setText("555-0199");
            // The positive button saves the new party with its phone.
            party.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }));
        shadowOf(bill).clickMenuItem(R.id.bill_save);
        Nav.idle();
        Activity home = Nav.home();
        Nav.menu(home, "Accounts list");
        Activity list = Nav.follow();
        // The accounts list shows the name with its apostrophe as typed, and the phone saved on
        // the new-party screen.
        assertTrue(Nav.texts(list.findViewById(R.id.list_items)).containsAll(java.util.Arrays.asList("O'Hara", "555-0199")));
    }

    /** Saves the bill, follows the program back to its list, opens the bill from its row and ticks "back" (Yes). */
    static Activity returnOf(Activity bill) throws Exception {
        // Save returns the program to the bill list, which Nav.follow() then picks up.
        shadowOf(bill).clickMenuItem(R.id.bill_save);
        Nav.idle();
        Activity list = Nav.follow();
        assertEquals("info.zalmenia.inventory.activity.Bills2", list.getClass().getName());
        ListView rows = list.findViewById(R.id.list_items);
        // The first row's Edit button reopens the saved bill in a new editor.
        click(rows.getAdapter().getView(0, null, rows), "Edit");
        Activity saved = Nav.follow();
        ((CheckBox) saved.findViewById(R.id.chk_back)).setChecked(true);
        Nav.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Nav.idle();
        return saved;
    }

    /** Ticking "back" on a saved sales bill makes a return bill (is_back=1) of it. */
    @Test
    public void returnBillIsMadeFromSavedBill() throws Exception {
        seed();
        Activity bill = newBill("Sales");
        ((TextView) bill.findViewById(R.id.tr_name)).setText("Ann Buyer");
        addRow(bill, "Blue pen", "4", "5");
        Activity saved = returnOf(bill);
        // The row added after the tick goes on the return bill.
        addRow(saved, "Blue pen", "4", "5");
        // The return keeps the original's bill_no 1 and carries is_back=1.
        assertEquals("1", one("select count(*) from bills where is_back=1 and bill_no=1"));
        // The return row holds the 4 pens typed.
        assertEquals("4", one("select cast(qty as int) from bill_transactions t join bills b on b.id=t.bill_id where b.is_back=1"));
    }

    /** Rule: a purchase return may not take back more than the stock holds. */
    @Test
    public void purchaseReturnBeyondStockIsRefused() throws Exception {
        seed();
        Activity bill = newBill("Purchases");
        ((TextView) bill.findViewById(R.id.tr_name)).setText("Sam Supplier");
        addRow(bill, "Blue pen", "10", "2");
        Activity saved = returnOf(bill);
        // The seeded 100 plus the purchase's 10 give 110 in stock, so taking back 111 is refused.
        addRow(saved, "Blue pen", "111", "2");
        assertEquals("0", one("select count(*) from bills where is_back=1"));
        CharSequence error = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.item_qty)).getError();
        // The item dialog's error ends with the stock limit, " 110.0".
        assertTrue(String.valueOf(error), String.valueOf(error).endsWith(" 110.0"));
    }

    /** Opens a new document from the list the home menu entry shows: Moves2 then its add button. */
    static Activity newMove(String menuEntry) throws Exception {
        Activity home = Nav.home();
        Nav.menu(home, menuEntry);
        Activity list = Nav.follow();
        assertEquals("info.zalmenia.inventory.activity.Moves2", list.getClass().getName());
        // The transfers list's add button carries the img_add_amount id.
        list.findViewById(R.id.img_add_amount).performClick();
        return Nav.follow();
    }

    /** A transfer whose first row is added before its target branch is typed is saved by Save, which leaves the screen (it stayed, and Back left unsaved). */
    @Test
    public void transferRowBeforeTargetIsSavedBySave() throws Exception {
        seed();
        Activity move = newMove("Branch transfers");
        ((TextView) move.findViewById(R.id.tr_name)).setText("Head office");
        // The row is added while the target branch is still empty; the target is typed only after.
        addRow(move, "Blue pen", "6", null);
        ((TextView) move.findViewById(R.id.to_tr_name)).setText("North store");
        shadowOf(move).clickMenuItem(R.id.bill_save);
        Nav.idle();
        // The row added before the target is saved with its qty 6.
        assertEquals("6", one("select cast(qty as int) from bill_transactions"));
        // Save finishes the screen.
        assertTrue(move.isFinishing());
    }

    /** A branch transfer (menu "Branch transfers") is saved with both branches and its rows; its list's row delete removes it. */
    @Test
    public void branchTransferIsSaved() throws Exception {
        seed();
        Activity move = newMove("Branch transfers");
        assertEquals("info.zalmenia.inventory.activity.Bill_move", move.getClass().getName());
        ((TextView) move.findViewById(R.id.tr_name)).setText("Head office");
        ((TextView) move.findViewById(R.id.to_tr_name)).setText("North store");
        addRow(move, "Blue pen", "6", null);
        shadowOf(move).clickMenuItem(R.id.bill_save);
        Nav.idle();
        // tr_type 3 marks a transfer; br_id holds the source branch and to_br_id the target.
        assertEquals("3|Head office|North store", one("select b.tr_type||'|'||f.name||'|'||t.name from bills b"
                + " join branches f on f.id=b.br_id join branches t on t.id=b.to_br_id"));
        assertEquals("6", one("select cast(qty as int) from bill_transactions"));
        // the transfers list's row delete removes it with its lines
        Nav.menu(Nav.home(), "Branch transfers");
        // The transfers list row is found by its qty "6", and its delete button is confirmed with
        // Yes on the next line.
        SystemTest.rowShowing(Nav.follow().findViewById(R.id.list_items), "6").findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Nav.idle();
        assertEquals("0|0", one("select (select count(*) from bills)||'|'||(select count(*) from bill_transactions)"));
    }

    /** Rule: a transfer from a branch to the same branch is refused and nothing is saved. */
    @Test
    public void transferToSameBranchIsRefused() throws Exception {
        seed();
        Activity move = newMove("Branch transfers");
        ((TextView) move.findViewById(R.id.tr_name)).setText("Head office");
        ((TextView) move.findViewById(R.id.to_tr_name)).setText("Head office");
        addRow(move, "Blue pen", "1", null);
        shadowOf(move).clickMenuItem(R.id.bill_save);
        Nav.idle();
        // Nothing is saved when source and target are the same branch.
        assertEquals("0", one("select count(*) from bills"));
        // The refusal shows as an error on the target field.
        assertTrue(((TextView) move.findViewById(R.id.to_tr_name)).getError() != null);
    }

    /** Licence gate: with black_list set, Bill_adj saves no adjustment. */
    @Test
    public void blackListedDeviceCannotSaveAdjustments() throws Exception {
        seed();
        // The flag is set straight in storage through db(), not through a screen.
        db().putBoolean("black_list", true);
        Activity adj = newMove("Stock adjustments");
        ((TextView) adj.findViewById(R.id.tr_name)).setText("Head office");
        ((TextView) adj.findViewById(R.id.to_tr_name)).setText("Increase");
        addRow(adj, "Blue pen", "2", "5");
        // The row is still added, so the flag blocks only Save.
        assertEquals("1", one("select count(*) from items_temp"));
        shadowOf(adj).clickMenuItem(R.id.bill_save);
        Nav.idle();
        // Save writes no bill while black_list is set.
        assertEquals("0", one("select count(*) from bills"));
    }

    /** Rule: a transfer may not move more than the source branch holds after its sales. */
    @Test
    public void transferBeyondBranchStockIsRefused() throws Exception {
        seed();
        // Selling 95 of the 100 leaves 5 in Head office.
        Enter.bill("Sales", "Ann Buyer", false, "Blue pen", "95", "5");
        Activity move = newMove("Branch transfers");
        ((TextView) move.findViewById(R.id.tr_name)).setText("Head office");
        ((TextView) move.findViewById(R.id.to_tr_name)).setText("North store");
        // Moving 10 of the 5 left is refused in the item dialog itself.
        addRow(move, "Blue pen", "10", null);
        // The refused row never reaches items_temp.
        assertEquals("0", one("select count(*) from items_temp"));
        CharSequence error = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.item_qty)).getError();
        // The error ends with the quantity left, " 5.0".
        assertTrue(String.valueOf(error), String.valueOf(error).endsWith(" 5.0"));
    }

    /** Rule: selling at a new price makes it the item's stored sales price. */
    @Test
    public void newSalesPriceIsStored() throws Exception {
        seed();
        Activity bill = newBill("Sales");
        ((TextView) bill.findViewById(R.id.tr_name)).setText("Ann Buyer");
        addRow(bill, "Blue pen", "2", "7");
        // Blue pen, the first item seeded, has item_id 1; its stored sales price becomes 7.
        assertEquals("7", one("select cast(sls_u_price as int) from item_price where item_id=1"));
        // The bill row keeps the same new price of 7.
        assertEquals("7", one("select cast(sls_u_price as int) from bill_transactions"));
    }

    /** Picks a date in the DatePickerDialog the view opens. */
    static void pickDate(View view, int year, int month, int day) {
        // The view opens the picker on click; the idle lets it show before getLatestDialog() reads
        // it.
        view.performClick();
        Nav.idle();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // Callers pass a zero-based month, as updateDate expects.
        picker.updateDate(year, month, day);
        // The positive button hands the date back to the view, and the idle lets it update before
        // the next step.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Nav.idle();
    }
}
