/*
 * Click listener that forwards every click, with the clicked view, to CalcActivity.calc_pick_btn.
 */
package unnamed;

import android.view.View;

public class CalcPickClickListener2 implements View.OnClickListener {
    public final CalcActivity activity;

    public CalcPickClickListener2(CalcActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.calc_pick_btn(view);
    }
}
