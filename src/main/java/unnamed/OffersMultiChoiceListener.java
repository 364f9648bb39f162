/*
 * Connects the offers screen to the checked-rows action mode. Each hook of CheckedRowsActionMode
 * is answered by the Offers activity or its billAdapter, so the selection state lives in the
 * adapter and the deletes run on the activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ListView;

import info.zalmenia.inventory.activity.Offers;

/**
 * Multi-selection on the offers list: delete the checked offers, or mark the last one.
 */
public class OffersMultiChoiceListener extends CheckedRowsActionMode {
    public final Offers offers;

    public OffersMultiChoiceListener(Offers offers) {
        super(offers);
        this.offers = offers;
    }

    @Override
    public ListView list() {
        return offers.listView;
    }

    @Override
    public void keepChecked() {
        // Saves a copy rather than the adapter's own states, so clearing the selection later
        // leaves offers.checkedItems as it was.
        offers.checkedItems = offers.billAdapter.getCheckedStates().clone();
    }

    @Override
    public void deleteChecked() {
        offers.deleteSelected();
    }

    @Override
    public DialogInterface.OnClickListener noButton() {
        return new OffersClickListener(offers);
    }

    @Override
    public void editChecked() {
        offers.deleteLastChecked();
    }

    @Override
    public void clearSelection() {
        // Both the position list and the checked states are cleared, so neither keeps a row the
        // other has dropped.
        offers.billAdapter.selectedPositions.clear();
        offers.billAdapter.clearCheckedStates();
    }

    @Override
    public void toggle(int position) {
        offers.billAdapter.toggleSelection(position);
    }
}
