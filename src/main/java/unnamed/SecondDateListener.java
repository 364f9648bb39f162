/*
 * Reuses FirstDateListener's handling unchanged; it only takes a Bills activity.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bills;

public class SecondDateListener extends FirstDateListener {

    public SecondDateListener(Bills activity) {
        super(activity);
    }
}
