/*
 * Drawer toggle for the main pager screen that swaps the action bar title with the drawer state:
 * closing restores the title from getCurrentTitle, opening shows the one from getDefaultTitle, and
 * each change then rebuilds the options menu.
 */
package unnamed;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

/**
 * The Class DrawerToggle. Handles drawer toggles / title changes
 */
public class DrawerToggle extends ActionBarDrawerToggle {
    public final FragmentStatePagerSupport_Main main;

    public DrawerToggle(FragmentStatePagerSupport_Main main, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
        // The two resource ids go to ActionBarDrawerToggle as the open and close descriptions.
        super(activity, drawerLayout, toolbar, openRes, closeRes);
        this.main = main;
    }

    @Override
    public void onDrawerClosed(View view) {
        main.getSupportActionBar().setTitle(FragmentStatePagerSupport_Main.getCurrentTitle(main));
        main.invalidateOptionsMenu(); // Call onPrepareOptionsMenu()
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        main.getSupportActionBar().setTitle(FragmentStatePagerSupport_Main.getDefaultTitle(main));
        main.invalidateOptionsMenu(); // Call onPrepareOptionsMenu()
    }
}
