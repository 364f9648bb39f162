/*
 * ViewPager listener that logs each newly selected page index and forwards it to the
 * FragmentStatePagerSupport's onPageChanged. Scroll and scroll-state callbacks have empty bodies.
 * firstLoad starts as true.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.util.Log;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final FragmentStatePagerSupport support;
    public Boolean firstLoad ;

    public PageChangeListener(FragmentStatePagerSupport support) {
        this.support = support;
        firstLoad = true ;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // Logs under the tag "Page Created=", with the page index as the message.
        Log.d("Page Created=",i+"");
        support.onPageChanged(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
