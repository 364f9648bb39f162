/*
 * Robolectric tests for the inventory master data: items, groups, units and conversions, branches,
 * pictures, currencies, prices, barcodes, offers and counts. Each test starts from a database
 * reset by Enter.fresh. It reaches a screen through the dashboard with open, fills widgets or the
 * latest dialog, and confirms with ok. Results are checked with SQL through Enter.one, which
 * returns a single value built by concatenating columns with '|'. The static helpers find views by
 * their shown text, answer zxing scan requests and reach the barcode screen, and other test
 * classes reuse some of them, such as barcode.
 */
package info.zalmenia.inventory;

import static info.zalmenia.inventory.Enter.one;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Bill_inv;
import info.zalmenia.inventory.activity.Info_edit3;
import info.zalmenia.inventory.activity.Invs3;
import info.zalmenia.inventory.activity.Offer_edit;
import info.zalmenia.inventory.activity.item_price_exp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DatabaseHelper;

/** Items, groups, units, prices, counts, branches, offers, barcodes. */
@RunWith(RobolectricTestRunner.class)
public class InventoryTest {

    /**
     * Runs before every test, so counts such as count(*) in item_price start from the fresh
     * database and not from an earlier test.
     */
    @Before
    public void freshDatabase() {
        Enter.fresh();
    }

    /**
     * A kind of "grid" fires the dashboard grid entry, and any other kind fires the options menu.
     * The screen that entry started is returned through Nav.follow; for example, open("menu",
     * "Units") yields the unit list.
     */
    static Activity open(String kind, String title) throws Exception {
        Activity home = Nav.home();
        if (kind.equals("grid")) Nav.grid(home, title); else Nav.menu(home, title);
        return Nav.follow();
    }

    /** Clicks the view showing the text under root, as a finger would. */
    static void click(View root, String text) {
        // A missing text fails the test with a message that names it. The idle after the click
        // lets posted work, such as a dialog being shown, finish before the caller asserts.
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        v.performClick();
        Nav.idle();
    }

    /**
     * The search is depth-first in child index order and returns the first TextView whose whole
     * text equals the given text, or null if none does. Buttons and EditTexts are TextViews, so
     * button labels and typed values match too.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View f = find(((ViewGroup) view).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /**
     * The decor view covers only the activity's own window. A dialog has its own window, so tests
     * that search a dialog pass dialog().getWindow().getDecorView() instead.
     */
    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The latest dialog (framework or support AlertDialog). */
    static android.app.Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The id must belong to a view in the latest dialog. A view that is absent or not a TextView
     * fails the cast or the setText call.
     */
    static void type(int id, String text) {
        ((TextView) dialog().findViewById(id)).setText(text);
    }

    /** Presses the positive button of the latest dialog. */
    static void ok() {
        Enter.ok(dialog());
    }

    /** Answers the scan the screen asked the zxing scanner for with a code. */
    static void scanned(Activity screen, String code) {
        // The request code must be the zxing IntentIntegrator one, which shows the screen asked
        // for a scan. The code is returned under "SCAN_RESULT", the extra the zxing result
        // carries.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(com.google.zxing.integration.android.IntentIntegrator.REQUEST_CODE, asked.requestCode);
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        // Advancing the main looper by 300 ms of simulated time runs tasks posted with a delay
        // after the result, before the final idle.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        Nav.idle();
    }

    /** The barcode screen of an item, reached by a long press on its row in the item master. */
    static Activity barcodeScreen(String item) throws Exception {
        Info_edit3 items = (Info_edit3) open("grid", "Items");
        android.widget.ListView list = items.dataList;
        // Every row is built with getView and long-pressed if its texts include the item name. The
        // loop does not stop at the first match.
        for (int row = 0; row < list.getAdapter().getCount(); row++)
            if (Nav.texts(list.getAdapter().getView(row, null, list)).contains(item))
                list.getOnItemLongClickListener().onItemLongClick(list, null, row, row);
        // The long press opens a dialog whose positive button leads to the barcode screen, and
        // Nav.follow returns that screen.
        ok();
        return Nav.follow();
    }

    /** Starts the launcher (all permissions held) and returns the item master intent it started, if any. */
    static Intent launchAndFindItemMaster() {
        // setup() drives the launcher through create, start and resume. Nav.started then gives the
        // Info_edit3 intent it started, or null when there is none.
        org.robolectric.Robolectric.buildActivity(info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main.class).setup();
        Nav.idle();
        return Nav.started(Info_edit3.class.getName());
    }

    /**
     * Returns with the item dialog open after the add button. Callers fill nameEdit and the other
     * fields, then call ok() to save.
     */
    static Info_edit3 itemsScreen() throws Exception {
        Info_edit3 items = (Info_edit3) open("grid", "Items");
        click(root(items), items.getString(R.string.add_transaction));
        return items;
    }

    /** The first start opens the item master once; an item added there is stored with group and unit. */
    @Test
    public void firstRunOpensItemMasterAndAddsAnItem() throws Exception {
        // Without these permissions the launcher is not expected to open the item master.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main.requiredPermissions);
        Intent first = launchAndFindItemMaster();
        // The first launch asks the item master for action_type 1. The second launch returns null
        // because the master opens only once.
        assertEquals(1, first.getIntExtra("action_type", 0));
        assertEquals(null, launchAndFindItemMaster());

        Info_edit3 items = itemsScreen();
        items.nameEdit.setText("Bolt M6");
        items.typeEdit.setText("General");
        items.unitEdit.setText("Piece");
        // "1,200" is saved as 1200.0, so the grouping comma is dropped before parsing.
        items.qtyEdit.setText("1,200");
        items.costEdit.setText("0.5");
        ok();
        // After a fresh database, group "General" and unit "Piece" both resolve to id 1, hence
        // "1200.0|1|1".
        assertEquals("1200.0|1|1", one("select o_qty||'|'||item_type_id||'|'||unit_id from items where name='Bolt M6'"));
        assertTrue(Nav.texts(items.dataList).contains("Bolt M6"));
    }

    /** A second item under an existing name is refused and nothing is written. */
    @Test
    public void duplicateItemNameIsRefused() throws Exception {
        Enter.item("Nut", null, null);
        Info_edit3 items = itemsScreen();
        items.nameEdit.setText("Nut");
        ok();
        // String.valueOf turns a missing error into "null", so the assertion fails cleanly instead
        // of throwing.
        assertEquals(items.getString(R.string.item_exists), String.valueOf(items.nameEdit.getError()));
        assertEquals("1", one("select count(*) from items where name='Nut'"));
        // The refused save leaves the item dialog showing, so the user can correct the name.
        assertTrue(dialog().isShowing());
    }

    /** A new item group typed in the groups screen is stored and listed; saved again, it is stored once. */
    @Test
    public void itemGroupIsAdded() throws Exception {
        Activity groups = open("menu", "Item groups");
        // The same name "Tools" is saved twice. The second pass must add no row, which leaves the
        // count at 1.
        for (int i = 0; i < 2; i++) {
            click(root(groups), groups.getString(R.string.add_item_type));
            // The first EditText in the dialog's own window is the group name field.
            Nav.find(dialog().getWindow().getDecorView(), android.widget.EditText.class).setText("Tools");
            ok();
        }
        assertEquals("1", one("select count(*) from item_type where name='Tools'"));
        // The dialog is closed after the second, duplicate save as well.
        assertTrue(!dialog().isShowing());
        // The cast exposes the screen's adapter, and a position of 0 or more means "Tools" is
        // listed.
        assertTrue(((info.zalmenia.inventory.old.itemType_edit) groups).adapter.getPosition("Tools") >= 0);
    }

    /** A new unit, Box, is added in the unit list and linked to an item as 12 pieces from the item units screen, then edited to 10, and renamed. */
    @Test
    public void unitAndUnitConversionAreAdded() throws Exception {
        Enter.item("Nut", null, null);
        Activity list = open("menu", "Units");
        click(root(list), "Add");
        // In the unit dialog, cus_group takes the code and cus_phone the name, as the query for
        // code where name='Box' confirms.
        type(R.id.cus_group, "bx");
        type(R.id.cus_phone, "Box");
        ok();
        assertEquals("bx", one("select code from units where name='Box'"));

        Activity units = open("menu", "Item units");
        click(root(units), "Add");
        // The item-unit dialog links an existing item to a unit by their names, with unit_val
        // holding how many base units it holds.
        type(R.id.item_name, "Nut");
        type(R.id.unit_name, "Box");
        type(R.id.unit_val, "12");
        ok();
        assertEquals("12", one("select u_val from unit_item where item_id=(select id from items where name='Nut')"
                + " and unit_id=(select id from units where name='Box')"));
        // edited, the conversion keeps its unit and takes the new size
        Nav.act((android.widget.ListView) units.findViewById(R.id.list_data), R.id.menu_edit, "Box");
        type(R.id.unit_val, "10");
        ok();
        // The cast to int makes the size read "10" rather than "10.0". The join shows the row
        // still points at Box.
        assertEquals("Box|10", one("select u.name||'|'||cast(ui.u_val as int) from unit_item ui join units u on u.id=ui.unit_id"));
        // the unit edited in the unit list (its name in the lower field, as the save reads it): Box renamed Crate
        Nav.act((android.widget.ListView) list.findViewById(R.id.list_data), R.id.menu_edit, "Box");
        type(R.id.cus_group, "Crate");
        ok();
        // The renamed unit keeps its code "bx", so the edit updated the row instead of adding a
        // new one.
        assertEquals("bx", one("select code from units where name='Crate'"));
    }

    /** A unit name already in the list is refused in the unit list. */
    @Test
    public void duplicateUnitIsRefused() throws Exception {
        Activity list = open("menu", "Units");
        click(root(list), "Add");
        // "Piece" already exists in the fresh database, so this save is refused. The count stays 1
        // and the dialog stays open.
        type(R.id.cus_group, "p2");
        type(R.id.cus_phone, "Piece");
        ok();
        assertEquals("1", one("select count(*) from units where name='Piece'"));
        assertTrue(dialog().isShowing());
    }

    /** A branch added from the branches list is stored; one without an address is refused. */
    @Test
    public void branchIsAddedAndIncompleteOneRefused() throws Exception {
        Activity branches = open("menu", "Branches");
        click(root(branches), "Add");
        type(R.id.info_name, "North store");
        type(R.id.info_phone, "555");
        // The first save, with a name and phone but no address, is refused. The dialog stays open
        // and no row is written.
        ok();
        assertTrue(dialog().isShowing());
        assertEquals("0", one("select count(*) from branches where name='North store'"));
        // The same dialog, now with an address, saves and closes.
        type(R.id.info_address, "Main road");
        ok();
        assertEquals("555|Main road", one("select gsm||'|'||address from branches where name='North store'"));
        assertTrue(!dialog().isShowing());
    }

    /** Editing only a branch's address keeps its phone; a branch a transfer names can't be deleted, an unused one can. */
    @Test
    public void branchEditKeepsThePhoneAndABranchInUseStays() throws Exception {
        StockTest.bolt();
        Enter.branch("Spare");
        Enter.branch("North store");
        // Stock of 5 Bolts is moved to North store, so that branch is named by a transfer.
        Enter.branch("North store"); // a name already there: nothing stored, the app carries on
        Enter.stockMove("Branch transfers", "Head office", "North store", "Bolt", "5", null);

        android.widget.ListView branches = open("menu", "Branches").findViewById(R.id.list_data);
        Nav.act(branches, R.id.menu_edit, "North store");
        // The edit dialog comes prefilled with the stored phone, so changing only the address must
        // keep "555".
        assertEquals("555", ((TextView) dialog().findViewById(R.id.info_phone)).getText().toString());
        type(R.id.info_address, "Harbour road");
        ok();
        assertEquals("555|Harbour road", one("select gsm||'|'||address from branches where name='North store'"));

        // Deleting North store is confirmed, but its row must remain because the transfer names
        // it. Spare, which nothing uses, is removed.
        Nav.act(branches, R.id.menu_delete, "North store");
        ok();
        Nav.act(branches, R.id.menu_delete, "Spare");
        ok();
        assertEquals("Head office,North store", one("select group_concat(name) from branches"));
        // The 5 transferred Bolts still count as North store stock after the refused delete.
        assertEquals(5.0, StockTest.stock("North store"), 0);
    }

    /** An item's picture, picked from the gallery, is offered to be viewed (through the app's file provider) and removed. */
    @Test
    public void itemPictureIsViewedAndRemoved() throws Exception {
        // the folder is a static of the JVM; each test here has its own external storage
        DatabaseHelper.imagePath = android.os.Environment.getExternalStorageDirectory().getPath() + "/inventory/images/";
        // Camera and storage permissions are granted so the picture menu's actions proceed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Info_edit3 items = itemsScreen();
        items.nameEdit.setText("Bolt");
        items.typeEdit.setText("General");
        items.qtyEdit.setText("1");
        items.costEdit.setText("0.5");
        items.attachImage.performClick();
        android.app.AlertDialog menu = (android.app.AlertDialog) dialog();
        // Entry 1 of the attach menu leads to a GET_CONTENT pick, here the gallery.
        shadowOf(menu).clickOnItem(1);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(items).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A real 4x4 JPEG is written so that decoding the picked file succeeds.
        java.io.File picked = java.io.File.createTempFile("bolt", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(items).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
        // The item dialog's positive button saves the item together with its picture.
        items.itemDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Nav.idle();
        // The pic column holds a file name relative to DatabaseHelper.imagePath, and that file
        // must exist.
        String pic = one("select pic from items where name='Bolt'");
        assertTrue(new java.io.File(DatabaseHelper.imagePath + pic).exists());

        // Tapping the row reopens the item. Because it now has a picture, the attach menu offers
        // View, Remove and Cancel.
        Nav.tap(items.dataList, "Bolt");
        items.attachImage.performClick();
        menu = (android.app.AlertDialog) dialog();
        assertEquals("[View, Remove, Cancel]", java.util.Arrays.toString(shadowOf(menu).getItems()));
        // Earlier started intents are drained, so lastStarted is the one from View.
        Nav.drainStarted();
        shadowOf(menu).clickOnItem(0);
        Intent view = Nav.lastStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // A content scheme shows the picture is shared through a provider and not as a file Uri.
        assertEquals("content", view.getData().getScheme());
        items.attachImage.performClick();
        // Choosing Remove and then saving must clear the pic column to null.
        shadowOf((android.app.AlertDialog) dialog()).clickOnItem(1);
        items.itemDialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Nav.idle();
        assertEquals(null, one("select pic from items where name='Bolt'"));
    }

    /** The legacy list adds a currency under action_type 5 and refuses a name already there. */
    @Test
    public void legacyListAddsCurrencyAndRefusesDuplicate() throws Exception {
        Activity list = open("menu", "Currency names");
        click(root(list), "Add");
        type(R.id.info_name, "EUR");
        ok();
        assertEquals("1", one("select count(*) from currency where name='EUR'"));
        click(root(list), "Add");
        type(R.id.info_name, "USD");
        // "USD" is already in the fresh database, so this second add is refused and the dialog
        // stays open.
        ok();
        assertEquals("1", one("select count(*) from currency where name='USD'"));
        assertTrue(dialog().isShowing());
    }

    /** A price typed for an item in the price list is stored once per item, currency and unit, and listed with its unit. */
    @Test
    public void itemPriceIsSavedAndReplaced() throws Exception {
        Enter.item("Nut", null, null);
        item_price_exp prices = (item_price_exp) open("grid", "Item prices");
        // Two prices for the same item, currency and unit leave one row. It holds the later price,
        // "1,250" parsed as 1250.0.
        for (String price : new String[]{"4.5", "1,250"}) {
            click(root(prices), "Add");
            prices.info_name.setText("Nut");
            prices.info_price.setText(price);
            ok();
        }
        assertEquals("1|1250.0", one("select count(*)||'|'||max(sls_u_price) from item_price where item_id=(select id from items where name='Nut')"));
        // the item's price rows name their unit
        prices.reportList.performItemClick(null, 0, 0);
        assertEquals(java.util.Arrays.asList("USD", "1,250", "pc"), Nav.texts(prices.groupAdapter.getChildView(0, 0, true, null, prices.reportList)));
    }

    /** A price for a name that is no item is refused. */
    @Test
    public void priceForUnknownItemIsRefused() throws Exception {
        item_price_exp prices = (item_price_exp) open("grid", "Item prices");
        click(root(prices), "Add");
        prices.info_name.setText("Ghost");
        prices.info_price.setText("3");
        ok();
        // The error is set on the name field and nothing is written to item_price.
        assertEquals(prices.getString(R.string.item_not_found), String.valueOf(prices.info_name.getError()));
        assertEquals("0", one("select count(*) from item_price"));
    }

    /** A code scanned from the price dialog puts its item into the dialog. */
    @Test
    public void scannedCodeFillsThePriceDialog() throws Exception {
        Enter.item("Nut", null, null);
        // The code is saved on Nut before the price screen opens, so the scan can resolve it.
        barcode("Nut", "4006381333931");
        // The barcode preference is switched on; the scan button is expected to be visible only
        // after that.
        SystemTest.setting(R.string.pref_header_others, R.string.pref_others_barcode);
        item_price_exp prices = (item_price_exp) open("grid", "Item prices");
        click(root(prices), "Add");
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.tr_item_barcode).getVisibility());
        dialog().findViewById(R.id.tr_item_barcode).performClick();
        scanned(prices, "4006381333931");
        assertEquals("Nut", prices.info_name.getText().toString());
    }

    /**
     * In a branch transfer and in a stock adjustment a scanned code opens the row dialog of
     * its item, which adds the row; in a count it opens the item dialog for that item.
     */
    @Test
    public void scannedCodeOpensItsItemInTransferAdjustmentAndCount() throws Exception {
        Enter.item("Nut", "10", null);
        barcode("Nut", "4006381333931");
        SystemTest.setting(R.string.pref_header_others, R.string.pref_others_barcode);
        // The same scan flow runs for a transfer and then for an adjustment, each started through
        // BillsTest.newMove.
        for (String entry : new String[]{"Branch transfers", "Stock adjustments"}) {
            Activity move = BillsTest.newMove(entry);
            ((TextView) move.findViewById(R.id.tr_name)).setText("Head office");
            move.findViewById(R.id.tr_item_barcode).performClick();
            scanned(move, "4006381333931");
            android.app.AlertDialog row = (android.app.AlertDialog) dialog();
            assertEquals("Nut", ((TextView) row.findViewById(R.id.item_name)).getText().toString());
            ((TextView) row.findViewById(R.id.item_qty)).setText("3");
            if (entry.equals("Stock adjustments")) { // an adjustment's row also needs its type and price
                ((TextView) move.findViewById(R.id.to_tr_name)).setText("Increase");
                ((TextView) row.findViewById(R.id.item_price)).setText("2");
            }
            // The neutral button adds the row to items_temp. The entry name serves as the
            // assertion message, so a failure shows which screen failed.
            row.getButton(android.app.AlertDialog.BUTTON_NEUTRAL).performClick();
            Nav.idle();
            assertEquals(entry, "Nut|3", one("select i.name||'|'||cast(t.qty as int) from items_temp t join items i on i.id=t.item_id"));
        }
        Invs3 counts = (Invs3) open("menu", "Inventory counts");
        click(root(counts), "Add");
        // In a count, the scan opens the count's own item dialog, and tv_it_name shows the item
        // found by the code.
        Bill_inv count = (Bill_inv) Nav.follow();
        assertEquals(View.VISIBLE, count.findViewById(R.id.tr_item_barcode).getVisibility());
        count.findViewById(R.id.tr_item_barcode).performClick();
        scanned(count, "4006381333931");
        assertTrue(dialog().isShowing());
        assertEquals("Nut", count.tv_it_name.getText().toString());
    }

    /** An item's code typed on its barcode screen and saved. */
    static void barcode(String item, String code) throws Exception {
        Activity screen = barcodeScreen(item);
        ((TextView) screen.findViewById(R.id.item_barcode)).setText(code);
        screen.findViewById(R.id.save).performClick();
    }

    /** An unknown scanned code becomes an item, as in the bill screens. */
    @Test
    public void unknownCodeBecomesAnItem() throws Exception {
        SystemTest.setting(R.string.pref_header_others, R.string.pref_others_barcode);
        Invs3 counts = (Invs3) open("menu", "Inventory counts");
        click(root(counts), "Add");
        Bill_inv count = (Bill_inv) Nav.follow();
        count.findViewById(R.id.tr_item_barcode).performClick();
        // A code that no item has creates a new item carrying that barcode, and the item is named
        // by the code itself.
        scanned(count, "9990001");
        assertEquals("1", one("select count(*) from items where barcode='9990001'"));
        assertEquals("9990001", count.tv_it_name.getText().toString());
    }

    /** From an item's long press a new code is made, drawn as Code128 and saved; another item's code is refused. */
    @Test
    public void barcodeIsGeneratedSavedAndNotReused() throws Exception {
        // Bolt holds code 777 first, so Nut can later be refused that code.
        Enter.item("Bolt", null, null);
        barcode("Bolt", "777");
        Enter.item("Nut", null, null);
        Activity add = barcodeScreen("Nut");
        assertEquals("Nut", ((TextView) add.findViewById(R.id.item_name)).getText().toString());
        // new_barcode fills the code field and draws its image. The test checks that the field is
        // non-empty and that the ImageView has a drawable.
        add.findViewById(R.id.new_barcode).performClick();
        String code = ((TextView) add.findViewById(R.id.item_barcode)).getText().toString();
        assertTrue(code.length() > 0);
        assertTrue(((android.widget.ImageView) add.findViewById(R.id.barcode_img)).getDrawable() != null);
        add.findViewById(R.id.save).performClick();
        assertEquals(code, one("select barcode from items where name='Nut'"));

        ((TextView) add.findViewById(R.id.item_barcode)).setText("777");
        add.findViewById(R.id.save).performClick();
        assertEquals(code, one("select barcode from items where name='Nut'"));
    }

    /**
     * Opens the offers list, presses add and returns the offer editor it started.
     */
    static Offer_edit newOffer() throws Exception {
        Activity offers = open("menu", "Offers");
        click(root(offers), offers.getString(R.string.add_transaction));
        return (Offer_edit) Nav.follow();
    }

    /**
     * An offer (two nuts at 5 for Cash) is kept as a bills2 row of type 8 when leaving saves it; the
     * offers list shows it, a tap reopens it, its line is edited to 6 and "edit sales price" stores 6 as the
     * nut's price.
     */
    @Test
    public void offerIsSavedListedReopenedAndPricesSaved() throws Exception {
        Enter.item("Nut", "10", null);
        Activity offers = open("menu", "Offers");
        click(root(offers), offers.getString(R.string.add_transaction));
        Offer_edit offer = (Offer_edit) Nav.follow();
        // "Cash" is the customer with id 1 in the fresh database, which the cus_id in the later
        // assertion shows.
        offer.offerAutoComplete.setText("Cash");
        offer.itemInput.setText("Nut");
        offer.quantityInput.setText("2");
        offer.priceInput.setText("5");
        click(root(offer), offer.getString(R.string.add_transaction));
        // Back asks for confirmation, and ok() saves the offer and finishes the editor.
        offer.onBackPressed();
        ok();
        assertTrue(offer.isFinishing());
        // The offer is stored with tr_type 8, and its amount of 10.0 is 2 × 5.
        assertEquals("8|10.0|1", one("select tr_type||'|'||amount||'|'||cus_id from bills2"));
        assertEquals("2.0|5.0", one("select qty||'|'||sls_u_price from bill_transactions2"));

        // back on the list, which reloads
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(offers);
        Nav.idle();
        android.widget.ListView list = offers.findViewById(R.id.list_items);
        assertEquals(1, list.getAdapter().getCount());
        // The offers list has one row, and tapping the row showing "Cash" reopens the offer.
        Nav.tap(list, "Cash");
        Offer_edit reopened = (Offer_edit) Nav.follow();
        assertEquals("Cash", reopened.offerAutoComplete.getText().toString());
        reopened.listView.performItemClick(null, 0, 0);
        Nav.type(reopened.priceInput, "6");
        click(root(reopened), reopened.getString(R.string.add_transaction));
        assertEquals("1|2.0|6.0", one("select count(*)||'|'||qty||'|'||sls_u_price from bill_transactions2"));

        // Checking row 0 starts the list's multi-choice action mode. The callback and the mode are
        // private ListView fields, read by reflection so that menu_info can be fired directly.
        reopened.listView.setItemChecked(0, true);
        Object choice = org.robolectric.util.ReflectionHelpers.getField(reopened.listView, "mMultiChoiceModeCallback");
        android.view.ActionMode mode = org.robolectric.util.ReflectionHelpers.getField(reopened.listView, "mChoiceActionMode");
        ((android.view.ActionMode.Callback) choice).onActionItemClicked(mode, mode.getMenu().findItem(R.id.menu_info));
        ((android.app.AlertDialog) dialog()).getButton(android.app.AlertDialog.BUTTON_NEUTRAL).performClick();
        Nav.idle();
        assertEquals(6, Double.parseDouble(((TextView) dialog().findViewById(R.id.item_price)).getText().toString()), 0);
        ok();
        // The saved price uses currency 1 and unit 1, the defaults in the fresh database.
        assertEquals("6.0|1|1", one("select sls_u_price||'|'||curr_id||'|'||unit_id from item_price"
                + " where item_id=(select id from items where name='Nut')"));
    }

    /** With the stock check on, a line above the stock left after a decrease adjustment (10 - 8) is refused. */
    @Test
    public void offerLineAboveStockIsRefused() throws Exception {
        Enter.item("Nut", "10", null);
        // A decrease of 8 from 10 leaves 2 Nuts, so a quantity of 3 is refused and 2 is accepted
        // once the stock check is on.
        Enter.stockMove("Stock adjustments", "Head office", "Decrease", "Nut", "8", "1");
        Offer_edit offer = newOffer();
        offer.stockCheck.setChecked(true);
        offer.itemInput.setText("Nut");
        offer.quantityInput.setText("3");
        click(root(offer), offer.getString(R.string.add_transaction));
        assertEquals("0", one("select count(*) from bill_transactions2"));
        offer.quantityInput.setText("2");
        click(root(offer), offer.getString(R.string.add_transaction));
        assertEquals("2", one("select qty from bill_transactions2"));
    }

    /** A count line whose quantity is only "." is not saved and its dialog stays open (it closed as if saved). */
    @Test
    public void countLineWithoutNumberKeepsDialogOpen() throws Exception {
        Enter.item("Nut", null, null);
        Bill_inv count = StockTest.countWithItemOpen("Head office", "Nut");
        // A quantity of "." parses to no number, so the neutral button must neither save the line
        // nor close the dialog.
        count.tv_it_qty.setText(".");
        ((android.app.AlertDialog) dialog()).getButton(android.app.AlertDialog.BUTTON_NEUTRAL).performClick();
        Nav.idle();
        assertTrue(dialog().isShowing());
        assertEquals("0", one("select count(*) from items_temp"));
    }

    /** The offer's customer renamed in its contact dialog (phone button) keeps its id, and the offer saved after keeps that customer. */
    @Test
    public void offerCustomerIsRenamedInContactDialog() throws Exception {
        Enter.account("Ann Buyer", null, null);
        String ann = one("select id from customers where name='Ann Buyer'");
        Enter.item("Nut", "10", null);
        Offer_edit offer = newOffer();
        offer.offerAutoComplete.setText("Ann Buyer");
        offer.itemInput.setText("Nut");
        offer.quantityInput.setText("2");
        offer.priceInput.setText("5");
        click(root(offer), offer.getString(R.string.add_transaction));
        offer.closeButton.performClick();
        // The parent of the view showing the name is the contact box. Its children 0, 1 and 2 are
        // taken as name, phone and group, in that order.
        ViewGroup box = (ViewGroup) find(dialog().getWindow().getDecorView(), "Ann Buyer").getParent();
        ((TextView) box.getChildAt(0)).setText("Ann Smith");
        ((TextView) box.getChildAt(1)).setText("555-0101");
        ((TextView) box.getChildAt(2)).setText("Customers");
        ok();
        // The same customer id now carries the new name and phone, so the dialog updated the row
        // instead of adding one.
        assertEquals("Ann Smith|555-0101", one("select name||'|'||gsm from customers where id=" + ann));
        offer.onBackPressed();
        ok();
        // The offer saved afterwards still points at Ann's id.
        assertEquals(ann, one("select cus_id from bills2"));
    }

    /** A count of 7 Nuts, opened from the counts list and deleted, loses its lines too, and the list comes back. */
    @Test
    public void openedCountIsDeleted() throws Exception {
        Enter.item("Nut", null, null);
        Bill_inv entered = StockTest.countWithItemOpen("Head office", "Nut");
        // A line of 7 Nuts is added, and bill_submit saves the count.
        entered.tv_it_qty.setText("7");
        ((android.app.AlertDialog) dialog()).getButton(android.app.AlertDialog.BUTTON_NEUTRAL).performClick();
        Nav.idle();
        shadowOf(entered).clickMenuItem(R.id.bill_submit);
        Nav.idle();
        Invs3 counts = (Invs3) open("menu", "Inventory counts");
        android.widget.ListView list = counts.findViewById(R.id.list_items);
        // The counts list row is found by today's date in ISO form, as LocalDate.toString gives
        // it.
        Nav.tap(list, java.time.LocalDate.now().toString());
        Bill_inv count = (Bill_inv) Nav.follow();
        assertTrue(Nav.texts(count.listIT.getAdapter().getView(0, null, count.listIT)).contains("Nut"));
        // Removing the reopened count and confirming deletes both its bills2 header and its
        // bill_transactions2 lines, and then starts the counts list (Invs3) again.
        shadowOf(count).clickMenuItem(R.id.bill_remove);
        ok();
        assertEquals("0|0", one("select (select count(*) from bills2)||'|'||(select count(*) from bill_transactions2)"));
        assertEquals(Invs3.class.getName(), Nav.lastStarted().getComponent().getClassName());
    }
}
