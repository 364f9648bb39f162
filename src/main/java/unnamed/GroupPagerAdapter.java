/*
 * Pager adapter built over the groups list. Both the page count and each page come from that list:
 * every page is a ReportFragment3 made by newInstance from the row at that position, and the row's
 * name also serves as the tab title.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

import java.util.ArrayList;

/**
 * One ReportFragment3 page per group row of the home pager; the row with id "0" is the main page.
 */
public class GroupPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<CurrencyRow> groups;
    public final int pageCount;
    public final FragmentStatePagerSupport_Main activity;

    public GroupPagerAdapter(FragmentManager fm, ArrayList<CurrencyRow> groups, int pageCount, FragmentStatePagerSupport_Main activity) {
        super(fm);
        this.groups = groups;
        this.pageCount = pageCount;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count tracks the list size, so a change to groups only shows once the adapter is
        // notified.
        return groups.size();
    }

    @Override
    public Fragment getItem(int position) {
        CurrencyRow row = groups.get(position);
        // The position and the current list size are both passed in, e.g. the third of five rows
        // gets position 2 and total 5.
        return ReportFragment3.newInstance(row, position, groups.size(), row.getName(), row.currency);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return groups.get(position).getName();
    }
}
