package info.zalmenia.inventory;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 76: the home dashboard's grid, menu and drawer open their screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void gridMenuAndDrawerOpenTheirScreens() throws Exception {
        Activity home = Nav.home();
        Nav.grid(home, "Sales");
        Intent sales = Nav.lastStarted();
        assertEquals("info.zalmenia.inventory.activity.Bills2", sales.getComponent().getClassName());
        assertEquals("1", sales.getStringExtra("TR_TYPE"));

        Nav.menu(home, "Item prices");
        assertEquals("info.zalmenia.inventory.activity.item_price_exp", Nav.lastStarted().getComponent().getClassName());

        Nav.drawer(home, "Account tree");
        assertEquals("info.zalmenia.inventory.activity.Account_Tree_Main", Nav.lastStarted().getComponent().getClassName());
    }

    /** With its permissions granted, the first start opens the items setup once; the arrows page. */
    @Test
    public void firstRunSetupAndPageArrows() throws Exception {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main.requiredPermissions);
        android.content.Intent main = new Intent(Intent.ACTION_MAIN).setClassName(
                org.robolectric.RuntimeEnvironment.getApplication(), "info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main");
        info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main home =
                (info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main) Nav.start(main);
        Intent setup = Nav.lastStarted();
        assertEquals("info.zalmenia.inventory.activity.Info_edit3", setup.getComponent().getClassName());
        assertEquals(1, setup.getIntExtra("action_type", 0));

        Nav.page(home).moveRight.performClick();
        assertEquals(1, home.pager.getCurrentItem());
        Nav.page(home).moveLeft.performClick();
        assertEquals(0, home.pager.getCurrentItem());

        Nav.start(main);
        assertEquals(null, Nav.lastStarted());
    }

    /** Job 25: closing the year backs the data up, moves the closing stock into the opening quantity and clears the year. */
    @Test
    public void closingTheYearKeepsTheStock() throws Exception {
        unnamed.DatabaseHelper2.instance = null;
        unnamed.DatabaseHelper db = new unnamed.DatabaseHelper(null, org.robolectric.RuntimeEnvironment.getApplication());
        db.execSql("insert into items (id, name) values (1, 'Soap')");
        String lastYear = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1);
        db.execSql("insert into bills (id, tr_type, date_) values (1, 2, '" + lastYear + "-03-01')");
        db.execSql("insert into bill_transactions (bill_id, item_id, qty, u_val) values (1, 1, 10, 1)");
        Activity home = Nav.home();
        Nav.menu(home, "Close the year");
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(true, org.robolectric.Shadows.shadowOf(dialog).getTitle().toString().endsWith(lastYear));
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Nav.idle();

        android.database.Cursor c = db.rawQuery("select o_qty, (select count(*) from bills) from items", null);
        c.moveToFirst();
        assertEquals(10, c.getInt(0));
        assertEquals(0, c.getInt(1));
        c.close();
        assertEquals(1, db.countClosedYears());
        // a closed year is not closed twice
        Nav.menu(home, "Close the year");
        assertEquals(dialog, org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
    }
}
