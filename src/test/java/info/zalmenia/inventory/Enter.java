/*
 * Shared data entry for the Robolectric tests. one() and count() read the app database. fresh()
 * and closeDatabase() clear the state that lasts across tests in one process. The record routines
 * (account, item, branch, bill, stockMove, voucher) fill in the app's own screens and dialogs and
 * save through their OK buttons or menu items. once() runs an entry routine the first time a named
 * data set is asked for, then keeps the database directory and default settings in static maps.
 * Later calls write those back instead of entering everything again through the screens.
 */
package info.zalmenia.inventory;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import info.zalmenia.inventory.activity.Bill_edit;
import info.zalmenia.inventory.activity.Info_edit3;
import info.zalmenia.inventory.activity.Offer_edit;
import unnamed.DatabaseHelper;

/**
 * Test helper: the data entry the tests share. Each routine enters one record through the app's
 * own screens, from the launcher, as a user does; once() keeps a data set that is entered once
 * per test run.
 */
public class Enter {

    /** The app's database helper on the test's app. */
    static DatabaseHelper db() {
        return new DatabaseHelper(null, RuntimeEnvironment.getApplication());
    }

    /** The first column of the query's first row (null: no row). */
    static String one(String sql) {
        Cursor c = db().rawQuery(sql, null);
        try {
            // An empty result gives null here and -1 in count(), so a caller can tell "no row"
            // apart from a real 0. The finally block closes the cursor even when reading the
            // column throws.
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    /** The query's first number (-1: no row). */
    static int count(String sql) {
        Cursor c = db().rawQuery(sql, null);
        try {
            return c.moveToFirst() ? c.getInt(0) : -1;
        } finally {
            c.close();
        }
    }

    /** Closes the helper's one open database (kept per process), so that the next use opens the test's own inv.db. */
    static void closeDatabase() {
        // The field is set to null as well as closed, so the next use of the database opens a new
        // one and no handle to the previous test's file is reused. If nothing is open, only the
        // null assignment happens.
        if (unnamed.DatabaseHelper2.instance != null) unnamed.DatabaseHelper2.instance.close();
        unnamed.DatabaseHelper2.instance = null;
    }

    /** Each test starts from a new inv.db and the screens' reload flags at their defaults (statics outlive a test). */
    static void fresh() {
        closeDatabase();
        // Without this reset, a reload or change request left by a previous test's bill or offer
        // screen would still be set when the next test opens those screens.
        Bill_edit.needsRefresh = false;
        Bill_edit.dataChanged = false;
        Offer_edit.needsReload = false;
    }

    static void text(Dialog d, int id, String text) {
        ((TextView) d.findViewById(id)).setText(text);
    }

    /** Presses the positive button of a framework or support dialog. */
    static void ok(Dialog d) {
        // The dialog may be either the framework AlertDialog or the support v7 one. Any other
        // Dialog type fails with a ClassCastException in the else branch.
        if (d instanceof android.app.AlertDialog) ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        else ((android.support.v7.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Nav.idle();
    }

    /** Accounts list: a new account in the group and under the parent account given (null: the dialog's Customers and Assets). */
    static void account(String name, String group, String parent) throws Exception {
        Activity list = Nav.open("Accounts list");
        // The add image opens the new-account dialog, which then becomes the latest dialog that
        // ShadowDialog returns.
        list.findViewById(R.id.img_add_amount).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        text(d, R.id.cus_name, name);
        // A null argument leaves the dialog's own prefilled value in place, so only the fields the
        // caller names are overwritten.
        if (group != null) text(d, R.id.cus_group, group);
        if (parent != null) text(d, R.id.account_type, parent);
        ok(d);
    }

    /** Item master: a new item of the general group, counted in pieces, with its opening quantity and cost where given. */
    static void item(String name, String qty, String cost) throws Exception {
        Info_edit3 items = InventoryTest.itemsScreen();
        items.nameEdit.setText(name);
        // Every item is entered with the same group and unit. Only the name, opening quantity and
        // cost change from call to call.
        items.typeEdit.setText("General");
        items.unitEdit.setText("Piece");
        if (qty != null) items.qtyEdit.setText(qty);
        if (cost != null) items.costEdit.setText(cost);
        // The item form is a dialog over the items screen, and pressing its positive button saves
        // the item.
        ok(ShadowDialog.getLatestDialog());
    }

    /** Branches list: a new branch. */
    static void branch(String name) throws Exception {
        Activity branches = Nav.open("Branches");
        InventoryTest.click(branches.getWindow().getDecorView(), "Add");
        Dialog d = ShadowDialog.getLatestDialog();
        text(d, R.id.info_name, name);
        // Phone and address are always given fixed values, so the branch dialog never saves with
        // those fields empty.
        text(d, R.id.info_phone, "555");
        text(d, R.id.info_address, "Main road");
        ok(d);
    }

    /** A bill of one row from the home grid's list (Sales or Purchases), cash or on credit, saved; returns the bill screen. */
    static Bill_edit bill(String list, String party, boolean cash, String item, String qty, String price) throws Exception {
        Bill_edit bill = (Bill_edit) BillsTest.newBill(list);
        ((TextView) bill.findViewById(R.id.tr_name)).setText(party);
        // The cash switch is set before the row is added and the bill saved, so the payment choice
        // is part of what is saved.
        bill.cashSwitch.setChecked(cash);
        BillsTest.addRow(bill, item, qty, price);
        // Saving goes through the options-menu item id, as a user would. The idle that follows
        // lets the save's queued work finish before callers read the database.
        shadowOf(bill).clickMenuItem(R.id.bill_save);
        Nav.idle();
        return bill;
    }

    /** A stock document of one row from its list: a transfer from a branch to another, or an adjustment of a branch ("Increase" or "Decrease"). */
    static void stockMove(String list, String from, String to, String item, String qty, String price) throws Exception {
        Activity move = BillsTest.newMove(list);
        ((TextView) move.findViewById(R.id.tr_name)).setText(from);
        ((TextView) move.findViewById(R.id.to_tr_name)).setText(to);
        BillsTest.addRow(move, item, qty, price);
        shadowOf(move).clickMenuItem(R.id.bill_save);
        Nav.idle();
        Nav.drainStarted();
    }

    /** A journal voucher: the first account debited, the second credited, with the amount; dated today or on the day picked. */
    static void voucher(String debit, String credit, String amount, java.time.LocalDate date) throws Exception {
        Activity voucher = Nav.open("Journal vouchers");
        // DatePicker months start at zero while LocalDate months run from 1 to 12. March, for
        // example, with month value 3, is passed as 2.
        if (date != null) BillsTest.pickDate(voucher.findViewById(R.id.tr_date), date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // The debit line is added with the second add button and the credit line with the first.
        // Both lines carry the same amount.
        AccountsTest.addVoucherLine(voucher, debit, amount, R.id.btn_cus_det_add2);
        AccountsTest.addVoucherLine(voucher, credit, amount, R.id.btn_cus_det_add1);
        shadowOf(voucher).clickMenuItem(R.id.bill_save);
        Nav.idle();
        Nav.drainStarted();
    }

    /** What a data set's entry left: the database files and the settings. */
    static final java.util.Map<String, java.util.Map<String, byte[]>> savedFiles = new java.util.HashMap<>();
    static final java.util.Map<String, java.util.Map<String, ?>> savedPrefs = new java.util.HashMap<>();

    /**
     * The entry routine passed to once() may throw any exception; once() passes the exception on
     * to the test.
     */
    interface Entry {
        void run() throws Exception;
    }

    /**
     * A data set entered through the screens once per test run: the first test that asks enters it;
     * the later ones start from a copy of the database and the settings that the entry left.
     */
    static void once(String name, Entry entry) throws Exception {
        // All files in the directory that holds inv.db are snapshot and restored, not only inv.db
        // itself.
        java.io.File dir = RuntimeEnvironment.getApplication().getDatabasePath("inv.db").getParentFile();
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Closed before both branches: the entry then starts on a new database, and a restore
        // overwrites files that no open handle holds.
        closeDatabase();
        if (!savedFiles.containsKey(name)) {
            entry.run();
            // Closed again after the entry so that no database is left open while its files are
            // read into memory.
            closeDatabase();
            java.util.Map<String, byte[]> files = new java.util.HashMap<>();
            // listFiles() returns null if the directory does not exist, so this relies on the
            // entry having created the database.
            for (java.io.File f : dir.listFiles()) files.put(f.getName(), java.nio.file.Files.readAllBytes(f.toPath()));
            java.util.Map<String, Object> settings = new java.util.HashMap<>(prefs.getAll());
            settings.remove("prefLanguage"); // chosen again as the test starts (Nav.start)
            savedFiles.put(name, files);
            savedPrefs.put(name, settings);
            // The first caller keeps the state its own entry left, so it needs no restore.
            return;
        }
        // A new test's data directory may not exist yet. Saved files overwrite files of the same
        // name, and files that are not in the snapshot stay as they are.
        dir.mkdirs();
        for (java.util.Map.Entry<String, byte[]> f : savedFiles.get(name).entrySet())
            java.nio.file.Files.write(new java.io.File(dir, f.getKey()).toPath(), f.getValue());
        android.content.SharedPreferences.Editor edit = prefs.edit();
        for (java.util.Map.Entry<String, ?> e : savedPrefs.get(name).entrySet()) {
            Object v = e.getValue();
            // getAll() returns boxed values, and each one is written back with the matching typed
            // put. Any other value is stored as its String.valueOf text.
            if (v instanceof Boolean) edit.putBoolean(e.getKey(), (Boolean) v);
            else if (v instanceof Integer) edit.putInt(e.getKey(), (Integer) v);
            else if (v instanceof Long) edit.putLong(e.getKey(), (Long) v);
            else if (v instanceof Float) edit.putFloat(e.getKey(), (Float) v);
            else edit.putString(e.getKey(), String.valueOf(v));
        }
        // commit() writes synchronously, so the restored settings are in place before the test
        // opens any screen.
        edit.commit();
    }
}
