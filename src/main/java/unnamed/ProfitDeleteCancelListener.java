/*
 * Dismiss-only listener for the profit and loss screen's delete prompt. All of its handling comes
 * from HelpCloseListener.
 */
package unnamed;

import info.zalmenia.inventory.activity.Report7_profit_loss;

/** "No"/"Cancel" of the delete prompt: closes the dialog and changes nothing. */
public class ProfitDeleteCancelListener extends HelpCloseListener {

    public ProfitDeleteCancelListener(Report7_profit_loss activity) {
        super(activity);
    }
}
