/*
 * Robolectric tests that check which screens the home dashboard starts. The first test opens home
 * through the Nav helper, fires a grid, menu and drawer entry in turn, and reads the class name of
 * the intent each one started. The second test grants the launcher's permissions, starts it by an
 * explicit MAIN intent, and checks three things: the first start opens Info_edit3 with action_type
 * 1, the arrow buttons move the pager one page each way, and a second start opens nothing.
 */
package info.zalmenia.inventory;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home dashboard's grid, menu and drawer open their screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void gridMenuAndDrawerOpenTheirScreens() throws Exception {
        Activity home = Nav.home();
        Nav.grid(home, "Sales");
        Intent sales = Nav.lastStarted();
        assertEquals("info.zalmenia.inventory.activity.Bills2", sales.getComponent().getClassName());
        // The Sales entry passes its transaction type as the String "1", so it is read with
        // getStringExtra; an int extra would read as null here.
        assertEquals("1", sales.getStringExtra("TR_TYPE"));

        Nav.menu(home, "Item prices");
        assertEquals("info.zalmenia.inventory.activity.item_price_exp", Nav.lastStarted().getComponent().getClassName());

        Nav.drawer(home, "Account tree");
        assertEquals("info.zalmenia.inventory.activity.Account_Tree_Main", Nav.lastStarted().getComponent().getClassName());
    }

    /** With its permissions granted, the first start opens the items setup once; the arrows page. */
    @Test
    public void firstRunSetupAndPageArrows() throws Exception {
        // The permissions are granted before the start because the setup screen is expected on the
        // first start.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main.requiredPermissions);
        android.content.Intent main = new Intent(Intent.ACTION_MAIN).setClassName(
                org.robolectric.RuntimeEnvironment.getApplication(), "info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main");
        info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main home =
                (info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main) Nav.start(main);
        Intent setup = Nav.lastStarted();
        assertEquals("info.zalmenia.inventory.activity.Info_edit3", setup.getComponent().getClassName());
        assertEquals(1, setup.getIntExtra("action_type", 0));

        // Each arrow moves the pager by exactly one page, from page 0 to 1 and back to 0.
        Nav.page(home).moveRight.performClick();
        assertEquals(1, home.pager.getCurrentItem());
        Nav.page(home).moveLeft.performClick();
        assertEquals(0, home.pager.getCurrentItem());

        // A second start of the same intent must start no activity, which shows the setup runs
        // only once.
        Nav.start(main);
        assertEquals(null, Nav.lastStarted());
    }
}
