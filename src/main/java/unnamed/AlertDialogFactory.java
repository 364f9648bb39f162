package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;

/**
 * The "save as" dialog: a file name typed into the backup folder. The hosting activity checks the
 * name and writes the file (FileNameListener).
 */
public class AlertDialogFactory extends DialogFragment {

    public interface FileNameListener {
        boolean isValidSaveFile(String folderName, String fileName);

        void onFileSave(String folderName, String fileName);
    }

    public static final String[] VALID_EXTENSIONS = {".db"};

    public File folder;
    public EditText nameInput;

    public static AlertDialogFactory create(String extension, int okRes, int cancelRes, int titleRes, int hintRes, int iconRes) {
        AlertDialogFactory dialog = new AlertDialogFactory();
        Bundle args = new Bundle();
        args.putString("extension", extension);
        // The array order is fixed as OK, cancel, title, hint, icon; onCreateDialog reads res[0]
        // to res[4] by that order, so callers must pass the ids in parameter order.
        args.putIntArray("res", new int[]{okRes, cancelRes, titleRes, hintRes, iconRes});
        dialog.setArguments(args);
        return dialog;
    }

    public static AlertDialogFactory createDialog(String extension, int okRes, int cancelRes, int titleRes, int hintRes, int iconRes) {
        return create(extension, okRes, cancelRes, titleRes, hintRes, iconRes);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int[] res = getArguments().getIntArray("res");
        // The folder is taken from DatabaseHelper.backupFolder each time the dialog is built.
        folder = new File(DatabaseHelper.backupFolder);
        nameInput = new EditText(getActivity());
        nameInput.setHint(res[3]);
        nameInput.setSingleLine(true);
        // The title is the title string followed by the stored extension in parentheses.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(getString(res[2]) + " (" + getArguments().getString("extension") + ")")
                .setIcon(res[4])
                .setView(nameInput)
                .setPositiveButton(res[0], null)
                .setNegativeButton(res[1], null)
                .create();
        dialog.setOnShowListener(new DialogShowListener(this));
        return dialog;
    }

    public static File getFile(AlertDialogFactory dialog) {
        return dialog.folder;
    }

    public static TextView getNameInput(AlertDialogFactory dialog) {
        return dialog.nameInput;
    }

    public static FileNameListener getListener(AlertDialogFactory dialog) {
        // Assumes the hosting activity implements FileNameListener; otherwise the cast throws
        // ClassCastException.
        return (FileNameListener) dialog.getActivity();
    }

    /** The text after the last dot, dot included; "" when there is none. */
    public static String getExtension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot);
    }

    public static boolean hasValidExtension(String fileName) {
        // Lower-cased before matching, so "backup.DB" gives ".DB", becomes ".db" and passes; only
        // the last dot counts, so "a.tar.db" passes too, and a name with no dot fails.
        String extension = getExtension(fileName).toLowerCase();
        for (String valid : VALID_EXTENSIONS) {
            if (valid.equals(extension)) return true;
        }
        return false;
    }

    public static boolean fileExists(String folderName, String fileName) {
        // Resolves the name inside the given folder, so "x.db" with folder F checks whether F/x.db
        // exists.
        return new File(folderName, fileName).exists();
    }

    /** The OK button is wired once the dialog shows, so that a rejected name keeps it open. */
    public static class DialogShowListener implements android.content.DialogInterface.OnShowListener {
        public final AlertDialogFactory owner;

        public DialogShowListener(AlertDialogFactory owner) {
            this.owner = owner;
        }

        @Override
        public void onShow(android.content.DialogInterface dialog) {
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new SaveFileClickListener(owner));
        }
    }
}
