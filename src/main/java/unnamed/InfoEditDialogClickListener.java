/*
 * Search dialog button. It sets searchMode to 1, copies the two input texts into nameFilter and
 * codeFilter, refreshes the list, and then closes the dialog.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Info_edit3;

public class InfoEditDialogClickListener implements View.OnClickListener {

    public final Info_edit3 infoEdit;
    public final AlertDialog dialog;

    public InfoEditDialogClickListener(Info_edit3 info_edit3, AlertDialog alertDialog) {
        this.infoEdit = info_edit3;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        try {
            this.infoEdit.searchMode = 1;
            // A null text becomes an empty filter. The dismiss sits outside the try, so the dialog
            // closes even when refreshList throws.
            this.infoEdit.nameFilter = this.infoEdit.fromDateView.getText() == null ? "" : this.infoEdit.fromDateView.getText().toString();
            this.infoEdit.codeFilter = this.infoEdit.toDateView.getText() == null ? "" : this.infoEdit.toDateView.getText().toString();
            this.infoEdit.refreshList();
        } catch (Exception unused) {
        }
        this.dialog.dismiss();
    }
}
