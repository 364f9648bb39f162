/*
 * Robolectric tests that the home's options menu and add dialog, the legacy launcher home, the
 * report grid and the home menu each start the screen they should, and that those screens show
 * data entered through the app. opened() checks the short class name of the last started intent
 * and then starts it. rows() and assertRows() gather list texts, each fenced by bars, for
 * whole-text matching. bill() and trade() enter a purchase, a sale and a receipt through the
 * screens, using whenShown() to answer questions that block in a nested loop. Each test begins
 * from fresh().
 */
package info.zalmenia.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The screens that the home's options menu, the legacy home, the report grid and the home menu reach. */
@RunWith(RobolectricTestRunner.class)
public class EntryPointsTest {

    @Before
    public void freshDatabase() {
        // Resets the shared database and static reload flags, so one test's entries never show up
        // in another's lists.
        Enter.fresh();
    }

    static String name(Intent i) {
        // Everything up to the last dot is removed, so "info.zalmenia.inventory.activity.Bills2"
        // and ".activity.Bills2" both give "Bills2".
        return i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** Starts the screen the program asked for and checks its class. */
    static Activity opened(String type) throws Exception {
        // This checks only the intent started most recently, so the caller must open the screen
        // right before calling this.
        Intent next = Nav.lastStarted();
        assertNotNull("nothing started for " + type, next);
        assertEquals(type, name(next));
        return Nav.start(next);
    }

    /** The texts of every row of the screen's list (the whole screen for a paged list). */
    static String rows(Activity a) {
        // The output starts with a bar and gets a bar after every text, so each text is fenced.
        // For "|Soap|110|", searching "|110|" matches but "|10|" does not.
        StringBuilder out = new StringBuilder("|");
        // A RecyclerView list contributes the texts of its view tree, and the ListView loop below
        // then skips it.
        if (a.findViewById(R.id.list_items) instanceof android.support.v7.widget.RecyclerView)
            for (String t : Nav.texts(a.findViewById(R.id.list_items))) out.append(t).append('|');
        for (int id : new int[]{R.id.list_items, R.id.list_data}) {
            View v = a.findViewById(id);
            // Ids that are missing, not ListViews, or without an adapter are skipped. Each row is
            // built from its adapter with getView(i, null, list), so rows that are off screen are
            // included too.
            if (!(v instanceof ListView) || ((ListView) v).getAdapter() == null) continue;
            ListView list = (ListView) v;
            for (int i = 0; i < list.getAdapter().getCount(); i++)
                for (String t : Nav.texts(list.getAdapter().getView(i, null, list))) out.append(t).append('|');
        }
        return out.toString();
    }

    static void assertRows(Activity a, String... texts) {
        String shown = rows(a);
        // The failure message names the screen class and lists every row text, so a missing text
        // can be seen beside what was shown.
        for (String t : texts) assertTrue(a.getClass().getSimpleName() + " lacks " + t + " in " + shown, shown.contains("|" + t + "|"));
    }

    /** Taps the entry of the add dialog that the home's options menu "Add" shows. */
    static void addDialog(Activity screen, String entry) {
        shadowOf(screen).clickMenuItem(R.id.add);
        // The add dialog's entries are in a list inside its window, and the entry is tapped by its
        // text.
        Nav.tap(Nav.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), AbsListView.class), entry);
    }

    /**
     * Once a dialog showing the text is up (a question that waits in a nested loop), runs the
     * answer; reposts itself until then.
     */
    static void whenShown(String text, Runnable answer) {
        // A question that waits in a nested loop blocks the click that raised it, so the answer
        // must be queued on the main looper before that click.
        Nav.allowModal();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Dialog d = ShadowDialog.getLatestDialog();
                // Each pass checks whether the latest dialog is showing the text. If it is not up
                // yet, the runnable posts itself again and is retried on the next turn of the
                // looper.
                if (d != null && d.isShowing() && Nav.texts(d.getWindow().getDecorView()).contains(text)) answer.run();
                else new Handler(Looper.getMainLooper()).post(this);
            }
        });
    }

    /** A bill of Soap typed in Bill_edit, for a party new to the program: its question is answered Yes and its details saved. */
    static void bill(String gridEntry, String party, String qty, String price) throws Exception {
        Activity bill = BillsTest.newBill(gridEntry);
        ((TextView) bill.findViewById(R.id.tr_name)).setText(party);
        ((TextView) bill.findViewById(R.id.item_name)).setText("Soap");
        bill.findViewById(R.id.tr_item_add).performClick();
        // Advances the main looper clock by 100 ms, running tasks posted with delays up to that,
        // before the row dialog is read as the latest dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AlertDialog row = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) row.findViewById(R.id.item_qty)).setText(qty);
        ((TextView) row.findViewById(R.id.item_price)).setText(price);
        // The first answer presses Yes on the new-party question, whose text is validation_add_cus
        // followed by the party name. It then queues a second answer that presses the positive
        // button of the support dialog showing the party's name.
        whenShown(bill.getString(R.string.validation_add_cus) + party, () -> {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            whenShown(party, () -> ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                    .getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        });
        // The neutral button commits the row. Both answers are queued before this click because
        // the questions come up while the click is still running.
        row.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Nav.idle();
        shadowOf(bill).clickMenuItem(R.id.bill_save);
        Nav.idle();
    }

    /**
     * Entered through the screens: item Soap (opening stock 100), bought from Sam Supplier (10 at
     * 2), sold to Ann Buyer (4 at 5), and a receipt of 7 from Ann Buyer into the cash account.
     */
    static void trade() throws Exception {
        // Soap's stock is the opening 100 plus 10 bought minus 4 sold, which is 106. The sale is
        // worth 4 × 5 = 20. reportGridShowsEnteredTrade checks both numbers.
        Enter.item("Soap", "100", null);
        bill("Purchases", "Sam Supplier", "10", "2");
        bill("Sales", "Ann Buyer", "4", "5");
        AccountsTest.addDocumentLine(AccountsTest.newDocument(DialogInterface.BUTTON_POSITIVE), "Ann Buyer", "7");
    }

    /** Each entry of the home's options menu opens its screen; Add offers the add dialog. */
    @Test
    public void homeOptionsMenuOpensItsScreens() throws Exception {
        // Each row holds the menu title, the expected short class name, and the expected TR_TYPE
        // extra, or null where there is none.
        String[][] entries = {{"Sales bills", "Bills2", "1"}, {"Purchase bills", "Bills2", "2"}, {"Expenses", "Expenses", null},
                {"Item movement", "Report8_item_movement", null}, {"Supplier balances", "Report2_supp_balance", null},
                {"Expense balances", "Report3_expense_balance", null}, {"Purchases report", "Report4_purchases", "2"},
                {"Sales report", "Report4_purchases", "1"}, {"Expenses report", "Report6_expenses", "3"},
                {"Profit and loss", "Report7_profit_loss", null}};
        for (String[] e : entries) {
            // The home is opened again for every entry, so each menu choice is made from the home
            // screen.
            SystemTest.optionsMenu(Nav.home(), e[0]);
            Intent next = Nav.lastStarted();
            assertNotNull(e[0], next);
            assertEquals(e[0], e[1], name(next));
            assertEquals(e[0], e[2], next.getStringExtra("TR_TYPE"));
            Activity screen = Nav.start(next);
            // The bills list is titled from its TR_TYPE: "1" gives Sales and anything else gives
            // Purchases.
            if (e[1].equals("Bills2")) assertEquals(e[2].equals("1") ? "Sales" : "Purchases", screen.getTitle().toString());
        }
        // the add dialog: transfer, supplier list (under its own title) and expenses
        addDialog(Nav.home(), "Branch transfer");
        opened("Bill_move");
        addDialog(Nav.home(), "Supplier");
        Activity suppliers = opened("Info_edit2");
        // The supplier entry opens Info_edit2 with action_type 3 under its own title, instead of
        // the generic list title.
        assertEquals(3, suppliers.getIntent().getIntExtra("action_type", 0));
        assertEquals("Supplier", suppliers.getTitle().toString());
        // A supplier added through this list's own Add dialog must show up as a row of the same
        // screen.
        ReportsBTest.click(suppliers.getWindow().getDecorView(), "Add");
        View contact = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) contact.findViewById(R.id.info_name)).setText("Nour Supply");
        ((TextView) contact.findViewById(R.id.info_phone)).setText("0599");
        ((TextView) contact.findViewById(R.id.info_address)).setText("Gaza");
        InventoryTest.ok();
        assertRows(suppliers, "Nour Supply");
        addDialog(Nav.home(), "Expense");
        opened("Expenses");
    }

    /** The legacy home is the second launcher entry; its drawer entries open what their titles name (Contact us and Help their dialogs), its grid, buttons and add dialog theirs. */
    @Test
    public void legacyHomeOpensItsScreens() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        List<ResolveInfo> launchers = pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0);
        // Only the second launcher entry is checked, so this depends on the order
        // queryIntentActivities returns.
        assertEquals("Inventory classic", launchers.get(1).loadLabel(pm).toString());
        Activity main = Nav.launcher(1);
        assertEquals("Main", main.getClass().getSimpleName());
        // Pins the drawer titles in order, so adding or moving a drawer entry makes this test fail
        // here.
        assertEquals(Arrays.asList(main.getResources().getStringArray(R.array.titles)), Arrays.asList("Sales bills", "Purchase bills",
                "Expenses", "Sales list", "Reports", "Back up the data", "Restore a backup", "Google Drive", "Settings",
                "Contact us", "Help", "Exit"));
        // Each row holds the drawer title, the expected class, and the expected screen title, or
        // null where the title is not checked.
        String[][] drawer = {{"Sales bills", "Bills2", "Sales"}, {"Purchase bills", "Bills2", "Purchases"}, {"Expenses", "Expenses", "Expenses"},
                {"Sales list", "Bills2", "Sales"}, {"Reports", "Reports_list", "Reports"}, {"Google Drive", "Google_drive_list", null},
                {"Settings", "SettingsActivity", null}};
        for (String[] e : drawer) {
            // Each entry is tapped on a new launch of the legacy home.
            Nav.drawer(Nav.launcher(1), e[0]);
            Activity screen = opened(e[1]);
            if (e[2] != null) assertEquals(e[2], screen.getTitle().toString());
        }
        Nav.drawer(Nav.launcher(1), "Back up the data");
        // The toast text is the failure message, so a failed backup shows what it reported.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Backup saved"));
        main = Nav.launcher(1);
        Nav.drawer(main, "Restore a backup");
        // Restore a backup is checked by the fragment it adds under the tag "Test", not by a
        // started screen.
        assertNotNull(main.getFragmentManager().findFragmentByTag("Test"));
        Nav.drawer(main, "Contact us");
        assertTrue(Nav.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(main.getString(R.string.contact_msg)));
        Nav.drawer(main, "Help");
        View help = Nav.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.webkit.WebView.class);
        // Help shows a WebView dialog that loads the bundled help.html asset.
        assertEquals("file:///android_asset/help.html", shadowOf((android.webkit.WebView) help).getLastLoadedUrl());

        Nav.tap((AbsListView) Nav.launcher(1).findViewById(R.id.gridview), "Account groups");
        assertTrue(Nav.texts(opened("FragmentStatePagerSupport").getWindow().getDecorView()).contains("Suppliers"));
        Nav.tap((AbsListView) Nav.launcher(1).findViewById(R.id.gridview), "Items");
        opened("Info_edit3");
        ReportsBTest.click(Nav.launcher(1).getWindow().getDecorView(), "Items");
        // The Items button opens Info_edit2 with action_type 1, while the grid's Items entry opens
        // Info_edit3.
        assertEquals(1, opened("Info_edit2").getIntent().getIntExtra("action_type", 0));
        addDialog(Nav.launcher(1), "Branch transfer");
        opened("Bill_move");
        addDialog(Nav.launcher(1), "Expense");
        opened("Expenses");
    }

    /** The report grid's entries show what was entered through the screens. */
    @Test
    public void reportGridShowsEnteredTrade() throws Exception {
        trade();
        // Each row holds the grid title, the expected class, then texts that must each appear as a
        // whole row text. For example, Customer revenue shows the sale's 4 pieces and its 4 × 5 =
        // 20, and Money balances shows the receipt of 7 in Cash.
        String[][] reports = {{"Report - Daily documents by page", "Daily_Doc_Report2", "7"},
                {"Report - Customer revenue", "Revenue_customer_Report", "Ann Buyer-1", "4", "20"},
                {"Report - Money balances", "Money_Balance_Report", "Cash", "7"},
                // Soap in: the opening 100 and the 10 bought; out the 4 sold
                {"Report - Item quantities", "Report1_item_balance", "Soap", "110", "4", "106"},
                {"Report - Item quantity details", "Report1_item_balance2", "Soap", "110", "4", "106"},
                {"Report - Bills", "Bills2_Report", "Ann Buyer", "4"}};
        Activity home = Nav.home();
        Nav.grid(home, "Reports");
        AbsListView grid = Nav.follow().findViewById(R.id.gridview);
        // Kept after the loop so the check below runs on the last report, the bills report.
        Activity report = null;
        for (String[] r : reports) {
            Nav.tap(grid, r[0]);
            report = opened(r[1]);
            Nav.idle();
            assertRows(report, Arrays.copyOfRange(r, 2, r.length));
        }
        assertTrue(rows(report), !rows(report).contains("|Sam Supplier|"));  // the bills report lists the sales only
        // the list of the legacy reports
        Nav.tap(grid, "Report - Report list");
        Activity list = opened("Action_list");
        Nav.tap((AbsListView) list.findViewById(R.id.gridview), "Sales");
        // The legacy report list's Sales entry opens Report4_purchases with TR_TYPE "1", the same
        // type the options menu's Sales report uses.
        assertEquals("1", opened("Report4_purchases").getIntent().getStringExtra("TR_TYPE"));
    }

    /** The paged and the legacy bill lists, a branch's item revenue detail and an item group's daily movement show the entered trade. */
    @Test
    public void listsAndDetailsShowEnteredTrade() throws Exception {
        trade();
        Nav.menu(Nav.home(), "Sales by page");
        Activity paged = opened("Bills2_");
        assertTrue(Nav.texts(paged.getWindow().getDecorView()).containsAll(Arrays.asList("Ann Buyer", "20")));
        SystemTest.optionsMenu(paged, "Print bills");  // queues the listed bills, the sale only
        // Idles up to 50 passes until the print screen is started, so the test does not spin
        // forever if it never starts.
        for (int i = 0; i < 50 && Nav.started(".printBT.MainActivity") == null; i++) Nav.idle();
        // The list's text form "[id]" holds only the sale's bill id, so the purchase was not
        // queued for printing.
        assertEquals("[" + Enter.one("select id from bills where tr_type=1") + "]", unnamed.DatabaseHelper.printIds.toString());
        Nav.menu(Nav.home(), "Bills");
        // The legacy Bills list shows both bills, the purchase and the sale.
        assertEquals(2, ((ListView) opened("Bills").findViewById(R.id.list_items)).getAdapter().getCount());
        Nav.menu(Nav.home(), "Item groups");
        Nav.tap((AbsListView) opened("itemType_edit").findViewById(R.id.list_data), "General");
        assertRows(opened("Report8_item_movement_daily"), "6");

        Activity home = Nav.home();
        ((android.support.v4.view.ViewPager) home.findViewById(R.id.pager)).setCurrentItem(1);
        Nav.idle();
        Nav.grid(home, "Item revenue");
        ListView revenue = opened("Revenue_item_Report").findViewById(R.id.list_items);
        // A click on the first row opens the detail for that item and branch.
        revenue.performItemClick(revenue.getAdapter().getView(0, null, revenue), 0, 0);
        Activity detail = opened("Revenue_item_Report_Det");
        // The detail title joins the item and the branch with '#'.
        assertEquals("Soap#Head office", detail.getTitle().toString());
        assertRows(detail, "4", "Ann Buyer");

        // the party a purchase added is a supplier, the one a sale added a customer
        addDialog(Nav.home(), "Supplier");
        Activity suppliers = opened("Info_edit2");
        assertRows(suppliers, "Sam Supplier");
        assertFalse(rows(suppliers).contains("|Ann Buyer|"));
    }

    /**
     * The offers and counts lists are titled with their own entries of titles_main; the home menu's
     * item types and group names open the legacy name list (Info_edit 0 and 6) on their tables.
     */
    @Test
    public void listsAreTitledWithTheirEntries() throws Exception {
        // Each row holds the home menu entry and a row text its list must show, or null where no
        // row is checked.
        String[][] entries = {{"Offers", null}, {"Inventory counts", null}, {"Item types", "General"}, {"Group names", "Suppliers"}};
        for (String[] entry : entries) {
            Nav.menu(Nav.home(), entry[0]);
            Activity list = Nav.follow();
            assertEquals(entry[0], list.getTitle().toString());
            if (entry[1] != null) assertRows(list, entry[1]);
        }
    }

    /** The item master imports items from an Excel sheet (Excel_add, loader 1). */
    @Test
    public void itemMasterImportsItemsFromExcel() throws Exception {
        // Builds a one-sheet .xls in the cache directory with a header row and one data row. Every
        // cell is written as a string.
        java.io.File xls = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "items.xls");
        org.apache.poi.hssf.usermodel.HSSFWorkbook book = new org.apache.poi.hssf.usermodel.HSSFWorkbook();
        org.apache.poi.ss.usermodel.Sheet sheet = book.createSheet();
        String[][] cells = {{"Name", "Barcode", "Price", "Quantity"}, {"Tea", "111", "3", "40"}};
        for (int r = 0; r < cells.length; r++) {
            org.apache.poi.ss.usermodel.Row row = sheet.createRow(r);
            for (int c = 0; c < 4; c++) row.createCell(c).setCellValue(cells[r][c]);
        }
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(xls)) { book.write(out); }

        Nav.grid(Nav.home(), "Items");
        Activity items = opened("Info_edit3");
        ReportsBTest.click(items.getWindow().getDecorView(), items.getString(R.string.import_excel));
        info.zalmenia.inventory.helper.Excel_add excel = (info.zalmenia.inventory.helper.Excel_add) opened("Excel_add");
        assertEquals("Import items from Excel", excel.getTitle().toString());
        // excel_open starts a file pick for a result, and receiveResult answers it with the
        // sheet's file URI as if the user had picked it.
        excel.excel_open(null);
        shadowOf(excel).receiveResult(shadowOf(excel).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(xls)));
        // The save button is enabled once the sheet is loaded, so the test idles up to 50 passes
        // for that before pressing it.
        for (int i = 0; i < 50 && !excel.saveButton.isEnabled(); i++) Nav.idle();
        excel.saveButton.performClick();
        for (int i = 0; i < 50 && !excel.isFinishing(); i++) Nav.idle();
        // Price and quantity were written as the texts "3" and "40" and are read back as 3.0 and
        // 40.0 in the items table.
        assertEquals("111|3.0|40.0", Enter.one("select barcode||'|'||price||'|'||o_qty from items where name='Tea'"));
    }
}
