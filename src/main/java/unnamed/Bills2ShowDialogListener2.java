/*
 * Passes Bills2 to ToDateClickListener and adds nothing else.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bills2;

public class Bills2ShowDialogListener2 extends ToDateClickListener {

    public Bills2ShowDialogListener2(Bills2 activity) {
        super(activity);
    }
}
