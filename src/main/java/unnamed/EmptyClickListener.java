/*
 * Dialog click handler that does nothing when clicked; it only keeps a reference to its
 * GroupFragment.
 */
package unnamed;

import android.content.DialogInterface;

public class EmptyClickListener implements DialogInterface.OnClickListener {
    public final GroupFragment owner;

    public EmptyClickListener(GroupFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
