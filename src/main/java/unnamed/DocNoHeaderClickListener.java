/*
 * Hands each tap on the header to Bills2_.startBackgroundTask, passing the tapped view along
 * unchanged; what runs is decided there.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bills2_;

/** The document number header sorts the list. */
public class DocNoHeaderClickListener implements View.OnClickListener {
    public final Bills2_ activity;

    public DocNoHeaderClickListener(Bills2_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startBackgroundTask(view);
    }
}
