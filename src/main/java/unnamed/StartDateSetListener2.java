/*
 * Takes EndDateSetListener's handling as it is; only the constructor, typed to Bill_move, is
 * declared here.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bill_move;

/** Transfer date picked (dialog 0), as yyyy-MM-dd. */
public class StartDateSetListener2 extends EndDateSetListener {

    public StartDateSetListener2(Bill_move activity) {
        super(activity);
    }
}
