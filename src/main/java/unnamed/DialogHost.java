package unnamed;

import android.app.AlertDialog;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bill_move;

public class DialogHost implements AbsListView.MultiChoiceModeListener {
    public final Bill_move owner;

    public DialogHost(Bill_move owner) {
        this.owner = owner;
    }

    /** Long-press selection of transfer rows: delete asks first; edit opens the last checked row. */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_delete:
                owner.checkedItems = owner.itemsList.getCheckedItemPositions().clone();
                AlertDialog.Builder builder = new AlertDialog.Builder(owner);
                builder.setMessage(owner.getString(R.string.delete_msg));
                builder.setPositiveButton(owner.getString(R.string.confirm_yes), new SqlErrorDialogListener2(this));
                builder.setNegativeButton(owner.getString(R.string.confirm_no), new DialogHostNoOpClickListener(this));
                builder.create().show();
                mode.finish();
                return true;
            case R.id.menu_edit:
                SparseBooleanArray checked = owner.itemsList.getCheckedItemPositions();
                for (int i = checked.size() - 1; i >= 0; i--) {
                    if (checked.valueAt(i)) {
                        int position = checked.keyAt(i);
                        mode.finish();
                        owner.itemsList.performItemClick(owner.itemsList.getAdapter().getView(position, null, null), position,
                                owner.itemsList.getAdapter().getItemId(position));
                        return true;
                    }
                }
                mode.finish();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.contextual_action_bar, menu);
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        if (owner.billAdapter != null) {
            owner.billAdapter.selectedItems.clear();
            owner.billAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        mode.setTitle(owner.itemsList.getCheckedItemCount() + " Selected");
        if (owner.billAdapter != null) {
            owner.billAdapter.toggleSelection(position);
        }
    }
}
