/*
 * Touch handler for Bill_inv's tv_it_name2 field. Every touch opens its dropdown, and lifting a
 * finger over the left padding and drawable area clears the field and gives it focus again. The
 * handler returns false, so the view still handles the touch as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_inv;

public class BillSearchTouchListener implements View.OnTouchListener {

    public final Bill_inv bill;

    public BillSearchTouchListener(Bill_inv bill) {
        this.bill = bill;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.bill.tv_it_name2.showDropDown();

        if (event.getAction() == MotionEvent.ACTION_UP) {
            int drawableWidth = 0;
            // The left compound drawable may be absent; then only the left padding counts as the
            // clear zone.
            if (bill.tv_it_name2.getCompoundDrawables()[0] != null) {
                drawableWidth = bill.tv_it_name2.getCompoundDrawables()[0].getBounds().width();
            }

            // Releasing at or left of padding plus left drawable width
            // empties the field and refocuses it.
            if (event.getX() <= (bill.tv_it_name2.getPaddingLeft() + drawableWidth)) {
                this.bill.tv_it_name2.setText("");
                this.bill.tv_it_name2.requestFocus();
            } else if (event.getX() >= (bill.tv_it_name2.getRight() - bill.tv_it_name2.getPaddingRight() - (bill.tv_it_name2.getCompoundDrawables()[2] != null ? bill.tv_it_name2.getCompoundDrawables()[2].getBounds().width() : 0))) {
            }
        }
        return false;
    }
}
