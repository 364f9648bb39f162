/*
 * Adds no behaviour; the click is handled by the HelpCloseListener base, which is built around the
 * amount/quantity report.
 */
package unnamed;

import info.zalmenia.inventory.activity.Frag_Report5_amount_qty_exp;

/** "No"/"Cancel" of the search dialog: closes the dialog and changes nothing. */
public class CancelClickHandler extends HelpCloseListener {

    public CancelClickHandler(Frag_Report5_amount_qty_exp activity) {
        super(activity);
    }
}
