/*
 * Hands Moves2 to ToDateClickListener as the owner it dispatches on.
 */
package unnamed;

import info.zalmenia.inventory.activity.Moves2;

public class ToDateClickListener5 extends ToDateClickListener {

    public ToDateClickListener5(Moves2 activity) {
        super(activity);
    }
}
