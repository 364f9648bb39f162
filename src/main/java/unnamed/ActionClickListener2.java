/*
 * Routes clicks on an AmountActivity's views to the owner by view id: the add-amount image, the
 * help image, the platform empty view, and the two move buttons, which go to the listener
 * AmountActivity.getButtonListener returns for the owner. A view with any other id does nothing.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.R;

public class ActionClickListener2 implements View.OnClickListener {
    public final AmountActivity owner;

    public ActionClickListener2(AmountActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View clickedOn) {
        if (clickedOn.getId() == R.id.img_add_amount) {

            owner.amount_add_btn(clickedOn);

        } else if (clickedOn.getId() == R.id.img_help) {
            owner.help_btn(clickedOn);
        } else
            if (clickedOn.getId() == android.R.id.empty) {
                owner.onEmptyClicked(clickedOn);
            } else if (clickedOn.getId() == R.id.move_left || clickedOn.getId()
                    == R.id.move_right) {

                // Both move buttons share one handler, which tells them apart from the view it is
                // given.
                AmountActivity.getButtonListener(
                        owner)
                        .onButtonClicked(clickedOn);
            }

    }
}
