/*
 * Adds no behaviour to HelpCloseListener; it accepts the Moves2 screen.
 */
package unnamed;

import info.zalmenia.inventory.activity.Moves2;

public class SearchCancelListener4 extends HelpCloseListener {

    public SearchCancelListener4(Moves2 activity) {
        super(activity);
    }
}
