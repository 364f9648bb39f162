/*
 * Gives the action-list rows their context and items by passing both unchanged to ActionAdapter,
 * which does all the row work.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Rows of icon and title for a page's action list.
 */
public class ListMenuAdapter extends ActionAdapter {

    public ListMenuAdapter(Context context, List<ActionItem> items) {
        super(context, items);
    }
}
