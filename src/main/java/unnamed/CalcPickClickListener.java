/*
 * Forwards each click on its view to the owning CalcActivity's calc_pick_btn, passing the clicked
 * view along.
 */
package unnamed;

import android.view.View;

public class CalcPickClickListener implements View.OnClickListener {
    public final CalcActivity owner;

    public CalcPickClickListener(CalcActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.calc_pick_btn(v);
    }
}
