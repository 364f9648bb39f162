package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Offers;

/**
 * Multi-selection on the offers list: delete the checked offers, or mark the last one.
 */
public class OffersMultiChoiceListener implements AbsListView.MultiChoiceModeListener {
    public final Offers offers;

    public OffersMultiChoiceListener(Offers offers) {
        this.offers = offers;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        offers.checkedItems = offers.billAdapter.getCheckedStates().clone();
        if (item.getItemId() == R.id.menu_delete) {
            new AlertDialog.Builder(offers)
                    .setMessage(offers.getString(R.string.delete_msg))
                    .setPositiveButton(offers.getString(R.string.confirm_yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            offers.deleteSelected();
                        }
                    })
                    .setNegativeButton(offers.getString(R.string.confirm_no), new OffersClickListener(offers))
                    .show();
        } else if (item.getItemId() == R.id.menu_edit) {
            offers.deleteLastChecked();
        }
        mode.finish();
        return true;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.contextual_action_bar, menu);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        offers.listView.setBackgroundColor(Color.WHITE);
        offers.billAdapter.selectedPositions.clear();
        offers.billAdapter.clearCheckedStates();
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        mode.setTitle(offers.listView.getCheckedItemCount() + " Selected");
        offers.billAdapter.toggleSelection(position);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }
}
