/*
 * Handles the long-press selection mode of a list. Each check change updates the title count and
 * calls toggle. A menu action first calls keepChecked, then asks before delete or edits at once,
 * and always ends the mode. Ending the mode resets the list background and calls clearSelection.
 * Subclasses supply the list and the selection bookkeeping, and override deleteChecked to do the
 * deletion.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.ListView;

import info.zalmenia.inventory.R;

/**
 * Long-press selection of a screen's list: the title counts the checked rows; delete asks first,
 * edit takes the last checked row. Which list, adapter and actions is up to the screen's listener.
 */
public abstract class CheckedRowsActionMode implements AbsListView.MultiChoiceModeListener {
    public final Activity host;

    public CheckedRowsActionMode(Activity host) {
        this.host = host;
    }

    /** The list the rows are checked in. */
    public abstract ListView list();

    /** Keeps the checked rows on the screen for its delete and edit. */
    public abstract void keepChecked();

    public abstract void editChecked();

    /** Empties the adapter's selection. */
    public abstract void clearSelection();

    public abstract void toggle(int position);

    /** Deletes the checked rows once the question is answered Yes. */
    public void deleteChecked() {
    }

    public DialogInterface.OnClickListener yesButton() {
        // Yes runs deleteChecked, which does nothing unless a subclass overrides it.
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteChecked();
            }
        };
    }

    public DialogInterface.OnClickListener noButton() {
        // A null listener means No only closes the dialog.
        return null;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Must run first: mode.finish() below calls onDestroyActionMode and clearSelection before
        // the user answers the delete question, so the rows are saved here for deleteChecked and
        // editChecked.
        keepChecked();
        if (item.getItemId() == R.id.menu_delete) {
            new AlertDialog.Builder(host)
                    .setMessage(host.getString(R.string.delete_msg))
                    .setPositiveButton(host.getString(R.string.confirm_yes), yesButton())
                    .setNegativeButton(host.getString(R.string.confirm_no), noButton())
                    .show();
        } else if (item.getItemId() == R.id.menu_edit) {
            editChecked();
        }
        // Ends the mode for every item, including ones that match neither id; the dialog stays up
        // after the mode closes.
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
        // Resets the list to a white background when the mode ends.
        list().setBackgroundColor(Color.WHITE);
        clearSelection();
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        // Three checked rows give the title "3 Selected".
        mode.setTitle(list().getCheckedItemCount() + " Selected");
        // Called for both checking and unchecking, so the subclass must flip the row's state
        // rather than set it.
        toggle(position);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // False tells the framework that the menu is unchanged.
        return false;
    }
}
