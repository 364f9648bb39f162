package unnamed;

import info.zalmenia.inventory.activity.Accounts_Total_Report;

/**
 * "No" button of a delete confirmation: closes the dialog and deletes nothing.
 */
public class DeleteCancelListener extends HelpCloseListener {

    public DeleteCancelListener(Accounts_Total_Report report) {
        super(report);
    }

    public DeleteCancelListener(OfferEditActionCallback callback) {
        super(callback);
    }

    public DeleteCancelListener(DailyDocActionModeCallback callback) {
        super(callback);
    }

    public DeleteCancelListener(CustomerListActionModeListener listener) {
        super(listener);
    }

    public DeleteCancelListener(CustomerMultiChoiceListener listener) {
        super(listener);
    }
}
