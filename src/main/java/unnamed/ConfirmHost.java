/*
 * Connects Moves2 to CheckedRowsActionMode. The hooks map onto its list, its stored checked
 * positions, the adapter12 selection and editCheckedItem. ConfirmListener and
 * ConfirmHostDialogClickListener act as the confirmation buttons.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ListView;

import info.zalmenia.inventory.activity.Moves2;

/**
 * Multi-choice mode of the Moves2 list: delete asks first, edit opens the last checked row.
 */
public class ConfirmHost extends CheckedRowsActionMode {
    public final Moves2 activity;

    public ConfirmHost(Moves2 activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public ListView list() {
        return activity.listView;
    }

    @Override
    public void keepChecked() {
        // A clone, so the positions kept in checkedItems stay as they were when taken, even if the
        // list's checked state changes afterwards.
        activity.checkedItems = activity.listView.getCheckedItemPositions().clone();
    }

    @Override
    public DialogInterface.OnClickListener yesButton() {
        return new ConfirmListener(this);
    }

    @Override
    public DialogInterface.OnClickListener noButton() {
        return new ConfirmHostDialogClickListener(this);
    }

    @Override
    public void editChecked() {
        activity.editCheckedItem();
    }

    @Override
    public void clearSelection() {
        // adapter12 may be null. Clearing is then skipped instead of throwing, and toggle below
        // guards the same way.
        if (activity.adapter12 != null) {
            activity.adapter12.selectedPositions.clear();
            activity.adapter12.notifyDataSetChanged();
        }
    }

    @Override
    public void toggle(int position) {
        if (activity.adapter12 != null) {
            activity.adapter12.toggleSelection(position);
        }
    }
}
