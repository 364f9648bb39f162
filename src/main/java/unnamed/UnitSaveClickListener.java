/*
 * Saves an edited unit from a dialog. When both the name and code fields pass
 * EditTextValidator.isNotEmpty, it updates the units row with the original name, sets the pager's
 * needsRefresh flag, reloads the unit list and closes the dialog. If either field fails, nothing
 * is saved and the dialog stays open.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;
import info.zalmenia.inventory.old.UnitList_edit;

public class UnitSaveClickListener implements View.OnClickListener {
    public final UnitList_edit unitListEdit;
    public final AutoCompleteTextView nameView;
    public final EditText codeText;
    public final String originalName;
    public final AlertDialog dialog;

    public UnitSaveClickListener(UnitList_edit unitListEdit, AutoCompleteTextView nameView, EditText codeText, String originalName, AlertDialog dialog) {
        this.unitListEdit = unitListEdit;
        this.nameView = nameView;
        this.codeText = codeText;
        this.originalName = originalName;
        this.dialog = dialog;
    }

    // Doubles single quotes so the value stays inside its SQL string literal.
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public void onClick(View v) {
        // Both checks run before they are combined, so short-circuit evaluation never skips the
        // code field's check.
        boolean nameChecker = EditTextValidator.isNotEmpty(nameView);
        boolean codeChecker = EditTextValidator.isNotEmpty(codeText);
        if (codeChecker && nameChecker) {
            // Rows are matched by originalName rather than by id, so every units row with that
            // name is renamed, except the row with id 0.
            unitListEdit.unitDao.execSql("update units  set name = '" + escapeSql(nameView.getText().toString()) + "'  ,code='" + escapeSql(codeText.getText().toString()) + "'   where name='" + escapeSql(originalName) + "' and id<>0");
            // The shared static flag is set before the list reloads.
            FragmentStatePagerSupport_Main.needsRefresh = true;
            unitListEdit.loadUnits();
            // The dialog closes only after a save.
            dialog.dismiss();
        }
    }
}
