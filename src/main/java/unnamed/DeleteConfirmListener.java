/*
 * Serves one confirm button for four kinds of owner. Each constructor stores its owner, and
 * onClick chooses the delete by the owner's runtime type. Action-mode owners delegate to their
 * screen's delete-selected method. An Offers owner deletes by the id read from idView, then
 * reloads its list. The dialog is dismissed afterwards in every case.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Daily_Doc_Report;
import info.zalmenia.inventory.activity.Offers;

/**
 * "Yes" of a delete confirmation: deletes what the owner screen has selected.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final Object owner;
    /**
     * Set only for the Offers owner; it is null for the action-mode owners, which never read it.
     */
    public final TextView idView;

    public DeleteConfirmListener(OfferEditActionCallback callback) {
        this.owner = callback;
        this.idView = null;
    }

    public DeleteConfirmListener(DailyDocActionModeCallback callback) {
        this.owner = callback;
        this.idView = null;
    }

    /** The checked accounts of Customer_Det_List_edit3. */
    public DeleteConfirmListener(CustomerListActionModeListener listener) {
        this.owner = listener;
        this.idView = null;
    }

    /** One offer row of the Offers list: its lines, then the offer. */
    public DeleteConfirmListener(Offers offers, TextView idView) {
        this.owner = offers;
        this.idView = idView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The constructors accept only these four owner types, so a non-null owner matches one
        // branch.
        if (owner instanceof OfferEditActionCallback) {
            ((OfferEditActionCallback) owner).activity.deleteSelectedLines();
        } else if (owner instanceof DailyDocActionModeCallback) {
            ((DailyDocActionModeCallback) owner).report.deleteSelected();
        } else if (owner instanceof CustomerListActionModeListener) {
            ((CustomerListActionModeListener) owner).listEdit.deleteSelected();
        } else if (owner instanceof Offers) {
            Offers offers = (Offers) owner;
            String id = idView.getText().toString();
            // Removes the offer's lines from bill_transactions2 first and then the offer row from
            // bills2, both keyed by the id read at click time.
            offers.billRepository.executeSqlPair("delete from bill_transactions2 where bill_id=?", new Object[]{id},
                    "delete from bills2 where id=?", new Object[]{id});
            offers.reloadList();
        }
        // Dismissed for every owner once its delete has run.
        dialog.dismiss();
    }
}
