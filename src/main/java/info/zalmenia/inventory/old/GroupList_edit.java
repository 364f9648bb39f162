/*
 * Reuses CurrList_edit's list screen for customer groups: loadNames returns getGroupNames, and the
 * dialog is a single AutoCompleteTextView that suggests the names already listed. The parent's
 * onCreate calls refreshList through the overridden loadNames, so the first load already shows
 * groups. The title set by the parent is replaced afterwards here.
 */
package info.zalmenia.inventory.old;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.R;

import java.util.List;

import unnamed.DatabaseHelper;
import unnamed.GroupEditCancelListener;
import unnamed.GroupInsertListener;
import unnamed.GroupListClickListener;
import unnamed.GroupRenameConfirmListener;
import unnamed.SuggestionClickListener;

/** The customer groups: add with the + button, tap a group to rename it. */
public class GroupList_edit extends CurrList_edit {
    /**
     * Set after super.onCreate to the same helper object as db.
     */
    public DatabaseHelper database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.cus_groups));
        database = db;
    }

    @Override
    public List<String> loadNames() {
        return db.getGroupNames();
    }

    public void reloadGroups() {
        refreshList();
    }

    /** oldName null: a new group; otherwise that group is renamed. */
    @Override
    public void showNameDialog(String oldName) {
        AutoCompleteTextView nameField = new AutoCompleteTextView(this);
        nameField.setSingleLine(true);
        nameField.setHint(getString(R.string.group_name));
        // Suggestions come from the names currently on screen, including the group being renamed.
        nameField.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, names));
        nameField.setOnItemClickListener(new SuggestionClickListener(this, nameField));
        if (oldName != null) {
            nameField.setText(oldName);
        }
        AlertDialog dialog = openNameDialog(nameField, oldName, new GroupListClickListener(this), new GroupEditCancelListener(this));
        // As in the parent, OK's listener is swapped after show. GroupInsertListener or
        // GroupRenameConfirmListener then decides when the dialog closes, and a rename receives
        // oldName to know which group to change.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(oldName == null
                ? new GroupInsertListener(this, nameField, dialog)
                : new GroupRenameConfirmListener(this, nameField, oldName, dialog));
    }
}
