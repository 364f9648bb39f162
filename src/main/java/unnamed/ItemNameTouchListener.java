/*
 * Opens an autocomplete field's suggestion list when a touch ends, for one of three screens picked
 * by the constructor. The Bill_inv owner is checked first and uses tv_it_name. Otherwise billAdj's
 * itemNameField is used when it is set, and the Bill_edit field when it is not.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import info.zalmenia.inventory.activity.Bill_adj;
import info.zalmenia.inventory.activity.Bill_edit;
import info.zalmenia.inventory.activity.Bill_inv;

/** A tap opens the item suggestions. */
public class ItemNameTouchListener implements View.OnTouchListener {
    public final Bill_edit activity;
    public final Bill_adj billAdj;

    /**
     * Not final and not set by the other constructors, so it stays null there; that null steers
     * onTouch to the other fields.
     */
    public Bill_inv billInv;

    public ItemNameTouchListener(Bill_inv billInv) {
        this.activity = null;
        this.billAdj = null;
        this.billInv = billInv;
    }

    public ItemNameTouchListener(Bill_edit activity) {
        this.activity = activity;
        this.billAdj = null;
    }

    public ItemNameTouchListener(Bill_adj billAdj) {
        this.activity = null;
        this.billAdj = billAdj;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (billInv != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) billInv.tv_it_name.showDropDown();
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            (billAdj != null ? billAdj.itemNameField : activity.itemNameField).showDropDown();
        }
        // false keeps the field's own touch handling.
        return false;
    }
}
