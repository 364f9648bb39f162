/*
 * Reuses FromDateListener for Moves2's second date. It overrides only field(), so the picked text
 * lands in toDateView instead.
 */
package unnamed;

import android.widget.TextView;

import info.zalmenia.inventory.activity.Moves2;

/** Puts the picked date into the search dialog's to-date field as yyyy-MM-dd. */
public class ToDateListener extends FromDateListener {

    public ToDateListener(Moves2 activity) {
        super(activity);
    }

    @Override
    public TextView field() {
        return activity.toDateView;
    }
}
