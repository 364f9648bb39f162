/*
 * Drawer toggle for the main activity: it puts the activity's title in the action bar while the
 * drawer is open and its subtitle once it closes.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import info.zalmenia.inventory.activity.Main;

public class MainDrawerToggle extends ActionBarDrawerToggle {
    public final Main mainActivity;

    public MainDrawerToggle(Main mainActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.mainActivity = mainActivity;
    }

    @Override
    public void onDrawerClosed(View view) {
        // invalidateOptionsMenu after each change makes the activity rebuild its options menu for
        // the new drawer state.
        mainActivity.getSupportActionBar().setTitle(mainActivity.subtitle);
        mainActivity.invalidateOptionsMenu();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Reads title from the activity when the drawer opens, so a value changed earlier on the
        // activity is what appears.
        mainActivity.getSupportActionBar().setTitle(mainActivity.title);
        mainActivity.invalidateOptionsMenu();
    }
}
