/*
 * A HelpCloseListener subclass that takes Invs3 as owner and has no behavior of its own.
 */
package unnamed;

import info.zalmenia.inventory.activity.Invs3;

/**
 * "No" of the delete question: closes the dialog and deletes nothing.
 */
public class DeleteCancelListener3 extends HelpCloseListener {

    public DeleteCancelListener3(Invs3 activity) {
        super(activity);
    }
}
