package info.zalmenia.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DatabaseHelper;

/** Jobs 5-13, 53, 64-66, 80: items, groups, units, prices, counts, branches, offers, barcodes. */
@RunWith(RobolectricTestRunner.class)
public class InventoryTest {

    static DatabaseHelper db() {
        return new DatabaseHelper(null, RuntimeEnvironment.getApplication());
    }

    static String one(String sql) {
        android.database.Cursor c = db().rawQuery(sql, null);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    static Activity open(String kind, String title) throws Exception {
        Activity home = Nav.home();
        if (kind.equals("grid")) Nav.grid(home, title); else Nav.menu(home, title);
        return Nav.follow();
    }

    @Test
    public void smoke5() throws Exception { System.out.println("S5 " + open("grid", "Items")); }
    @Test
    public void smoke7() throws Exception { System.out.println("S7 " + open("menu", "Item units")); }
    @Test
    public void smoke8() throws Exception { System.out.println("S8 " + open("grid", "Item prices")); }
    @Test
    public void smoke11() throws Exception { System.out.println("S11 " + open("menu", "Inventory counts")); }
    @Test
    public void smoke13() throws Exception { System.out.println("S13 " + open("menu", "Branches")); }
    @Test
    public void smoke53() throws Exception { System.out.println("S53 " + open("menu", "Offers")); }
    @Test
    public void smoke6() throws Exception {
        Nav.home();
        System.out.println("S6 " + Nav.start(new Intent(RuntimeEnvironment.getApplication(), info.zalmenia.inventory.old.itemType_edit.class)));
        System.out.println("S7b " + Nav.start(new Intent(RuntimeEnvironment.getApplication(), info.zalmenia.inventory.old.UnitList_edit.class)));
        System.out.println("S80 " + Nav.start(new Intent(RuntimeEnvironment.getApplication(), info.zalmenia.inventory.activity.Info_edit.class).putExtra("action_type", 0)));
        System.out.println("S66 " + Nav.start(new Intent(RuntimeEnvironment.getApplication(), info.zalmenia.inventory.helper.Barcode_add.class).putExtra("item_name", "x").putExtra("item_barcode", "")));
    }
}
