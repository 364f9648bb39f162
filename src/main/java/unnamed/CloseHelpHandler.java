/*
 * Gives a Frag_Report5_amount_qty_exp screen the shared HelpCloseListener behaviour; it adds
 * nothing of its own.
 */
package unnamed;

import info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp;

/** "No"/"Cancel" of the help dialog: closes the dialog and changes nothing. */
public class CloseHelpHandler extends HelpCloseListener {

    public CloseHelpHandler(Frag_Report5_amount_qty_exp activity) {
        super(activity);
    }
}
