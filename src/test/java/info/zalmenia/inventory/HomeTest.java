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
}
