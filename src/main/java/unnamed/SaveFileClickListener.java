/*
 * Save button handler for a file dialog. It reads the current directory's absolute path and the
 * typed name from the AlertDialogFactory, and asks its listener to validate them. Only when they
 * are valid does it dismiss the dialog and report the save.
 */
package unnamed;

import android.view.View;

public class SaveFileClickListener implements View.OnClickListener {
    public final AlertDialogFactory alertDialogFactory;

    public SaveFileClickListener(AlertDialogFactory alertDialogFactory) {
        this.alertDialogFactory = alertDialogFactory;
    }

    @Override
    public void onClick(View v) {
        String dir = AlertDialogFactory.getFile(alertDialogFactory).getAbsolutePath();
        String fName = AlertDialogFactory.getNameInput(alertDialogFactory).getText().toString();
        if (AlertDialogFactory.getListener(alertDialogFactory).isValidSaveFile(dir, fName)) {
            // The dialog is dismissed before onFileSave, so the callback runs after it has closed.
            alertDialogFactory.dismiss();
            AlertDialogFactory.getListener(alertDialogFactory).onFileSave(dir, fName);
        }
    }
}
