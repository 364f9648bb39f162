package unnamed;

import android.content.DialogInterface;

/** "Save" of the rename dialog: hands the dialog to the screen that opened it. */
public class CategoryEditSaveListener implements DialogInterface.OnClickListener {
    public final CategoryEditDialog dialog;

    public CategoryEditSaveListener(CategoryEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        dialog.listener.onDialogConfirmed(dialog);
    }
}
