/*
 * Forwards a view click to CalcActivity.calc_pick_btn and passes along the clicked view unchanged.
 */
package unnamed;

import android.view.View;

public class CalcPickListener implements View.OnClickListener {

    public final CalcActivity activity;

    public CalcPickListener(CalcActivity calcActivity) {
        this.activity = calcActivity;
    }

    @Override
    public void onClick(View v) {
        activity.calc_pick_btn(v);
    }
}
