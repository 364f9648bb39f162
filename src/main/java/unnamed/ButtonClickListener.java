/*
 * Sends each home-page button click either to the ReportFragment3 page or, for any other view id,
 * to the page's callback.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.R;

/**
 * The page buttons of a home page: help, account transfer and add amount are handled by the page,
 * the left and right arrows by the activity that hosts the pager.
 */
public class ButtonClickListener implements View.OnClickListener {
    public final ReportFragment3 fragment;

    public ButtonClickListener(ReportFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Matching on view id means one listener instance can serve every button on the page.
        switch (view.getId()) {
            case R.id.img_help:
                fragment.help_btn(view);
                break;
            case R.id.img_move_tr:
                fragment.move_tr_btn(view);
                break;
            case R.id.img_add_amount:
                fragment.amount_add_btn(view);
                break;
            default:
                // Ids not listed above, such as the paging arrows, are dropped when the page has
                // no callback.
                if (ReportFragment3.getCallback(fragment) != null)
                    ReportFragment3.getCallback(fragment).onButtonClicked(view);
        }
    }
}
