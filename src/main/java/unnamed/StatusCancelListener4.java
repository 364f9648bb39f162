/*
 * Only narrows HelpCloseListener's constructor to an Action_list; no behaviour is added.
 */
package unnamed;

import info.zalmenia.inventory.activity.Action_list;

/** "No"/"Cancel" of the enable/disable prompt: closes the dialog and changes nothing. */
public class StatusCancelListener4 extends HelpCloseListener {

    public StatusCancelListener4(Action_list activity) {
        super(activity);
    }
}
