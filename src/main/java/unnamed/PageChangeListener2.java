/*
 * Pager listener that, on each page selection, asks the activity to show that page and logs its
 * index; the scroll callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.util.Log;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

public class PageChangeListener2 implements ViewPager.OnPageChangeListener {
    public final FragmentStatePagerSupport_Main activity;

    public PageChangeListener2 (FragmentStatePagerSupport_Main activity){
        this.activity =activity;
        firstPage = true;
        pageIndex = 0;
    }
    public Boolean firstPage;
    public int pageIndex;

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int pos) {
        // pos is the index of the newly selected page and goes unchanged to showPage.
        activity.showPage(pos);
        Log.d("Page.CreateView=", "" + pos);
    }

    @Override
    public void onPageScrollStateChanged(int pos) {

    }
}
