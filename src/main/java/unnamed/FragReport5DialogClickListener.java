/*
 * Click listener that asks the Frag_Report5_amount_qty_exp activity to show dialog id 0, whichever
 * view was clicked.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp;

public class FragReport5DialogClickListener implements View.OnClickListener {
    public final Frag_Report5_amount_qty_exp activity;

    public FragReport5DialogClickListener(Frag_Report5_amount_qty_exp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDialog(0);
    }
}
