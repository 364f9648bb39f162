/*
 * Item-click handler for a list inside a dialog: it switches the pager's ViewPager to the page at
 * the clicked position and then closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport;

public class PagerDialogItemClickListener implements AdapterView.OnItemClickListener {

    public final FragmentStatePagerSupport pager;
    public final Dialog dialog;

    public PagerDialogItemClickListener(FragmentStatePagerSupport pager, Dialog dialog) {
        this.pager = pager;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The list position is used directly as the page index, so the list entries must follow
        // the pager's page order.
        this.pager.viewPager.setCurrentItem(i);
        this.dialog.dismiss();
    }
}
