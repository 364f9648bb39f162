/*
 * When mode is 1, sets textView to owner.formatText applied to the String form of
 * owner.sumItems(item.displayedItems). Any other mode leaves the view unchanged. As with any
 * Android view update, this must run on the thread that owns textView.
 */
package unnamed;

import android.widget.TextView;

public class TextUpdateRunnable implements Runnable {
    public final DatabaseHelper owner;
    public final int mode;
    public final TextView textView;
    public final ItemListAdapter2 item;

    public TextUpdateRunnable(DatabaseHelper owner, int mode, TextView textView, ItemListAdapter2 item) {
        this.owner = owner;
        this.mode = mode;
        this.textView = textView;
        this.item = item;
    }

    @Override
    public void run() {
        if (mode == 1)
            textView.setText(owner.formatText(String.valueOf(owner.sumItems(item.displayedItems))));
    }
}
