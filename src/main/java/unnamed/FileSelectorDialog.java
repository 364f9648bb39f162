/*
 * Shows a folder's entries in an AlertDialog list and refills that same list in place as the user
 * moves between folders. A tap on a file, or onResult with nulls, ends the dialog. The mode and
 * resource ids travel in the arguments bundle, so they come back when the fragment is re-created.
 * The names list is shared by the adapter and showFolder, which rebuilds it. onCreateDialog must
 * create the adapter before the first showFolder call.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Picks a file (FileSelector) or a place and name to save one (FileSaver), starting in the backup
 * folder. Folders open on a tap, ".." goes up; a file tap hands folder and name to the hosting
 * activity, which checks and opens it (FileSelectorListener) or saves to it (FileNameListener).
 */
public class FileSelectorDialog extends DialogFragment {

    /**
     * FileSelector reports through FileSelectorListener; FileSaver reports through the activity's
     * AlertDialogFactory.FileNameListener.
     */
    public enum Mode {FileSelector, FileSaver}

    /**
     * The hosting activity must implement this in FileSelector mode, because onResult casts
     * getActivity() to it.
     */
    public interface FileSelectorListener {
        /**
         * Returning false keeps the dialog open so another entry can be picked.
         */
        boolean isValidOpenFile(String folderName, String fileName);

        void onFileOpen(String folderName, String fileName);
    }

    public Mode mode;
    /**
     * Null lists every entry. Otherwise File.list(filter) hides every name the filter rejects,
     * folders included.
     */
    public FilenameFilter filter;
    public File folder;
    /**
     * Backs the adapter, so it is cleared and refilled in place rather than replaced.
     */
    public ArrayList<String> names = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    /**
     * The int array is read by index in onCreateDialog: 1 is the cancel label, 2 the title, 3 the
     * icon.
     */
    public static FileSelectorDialog newInstance(Mode mode, int okRes, int cancelRes, int titleRes, int iconRes, int folderIconRes, int fileIconRes) {
        FileSelectorDialog dialog = new FileSelectorDialog();
        dialog.mode = mode;
        Bundle args = new Bundle();
        args.putIntArray("res", new int[]{okRes, cancelRes, titleRes, iconRes, folderIconRes, fileIconRes});
        args.putSerializable("mode", mode);
        dialog.setArguments(args);
        return dialog;
    }

    public static FilenameFilter createFilter(ArrayList<String> extensions) {
        return new ExtensionFilenameFilter(extensions);
    }

    public static FilenameFilter buildFilter(ArrayList<String> extensions) {
        return createFilter(extensions);
    }

    /**
     * To affect the first listing, the filter must be set before the dialog is created, because
     * onCreateDialog lists the backup folder at once. A later change applies from the next
     * showFolder call.
     */
    public void setFilter(FilenameFilter filter) {
        this.filter = filter;
    }

    public static FileSelectorDialog getCallback(FileSelectorDialog dialog) {
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int[] res = getArguments().getIntArray("res");
        // Re-reading the mode from the arguments restores it after re-creation, when the field set
        // by newInstance would be lost.
        mode = (Mode) getArguments().getSerializable("mode");
        // Built before showFolder, which calls notifyDataSetChanged on it.
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names);
        showFolder(new File(DatabaseHelper.backupFolder));
        return new AlertDialog.Builder(getActivity())
                .setTitle(res[2])
                .setIcon(res[3])
                .setAdapter(adapter, null)
                .setNegativeButton(res[1], new ExecuteDialogListener(this))
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // a tap on a folder must keep the dialog open, so the list is wired after it shows
        ((AlertDialog) getDialog()).getListView().setOnItemClickListener(new EntryClickListener(this));
    }

    /**
     * Example: a folder with a parent, holding z.db and c.db, with no filter, gives the rows ..,
     * c.db, z.db. A root folder gets no ".." row. When list() returns null, for example because
     * the folder can't be read, only ".." is shown.
     */
    public void showFolder(File dir) {
        folder = dir;
        names.clear();
        if (dir.getParentFile() != null) names.add("..");
        String[] list = filter == null ? dir.list() : dir.list(filter);
        if (list != null) {
            Arrays.sort(list);
            names.addAll(Arrays.asList(list));
        }
        adapter.notifyDataSetChanged();
    }

    /** A chosen file, or nulls for Cancel. */
    public void onResult(String folderName, String fileName) {
        // A null folder or name counts as Cancel and only closes the dialog.
        if (folderName == null || fileName == null) {
            dismiss();
            return;
        }
        // In FileSaver mode the activity must implement FileNameListener, or the cast throws
        // ClassCastException.
        if (mode == Mode.FileSaver) {
            AlertDialogFactory.FileNameListener saver = (AlertDialogFactory.FileNameListener) getActivity();
            if (saver.isValidSaveFile(folderName, fileName)) {
                // The dialog is dismissed before the callback, and only when the name passed the
                // check. A rejected name leaves it open.
                dismiss();
                saver.onFileSave(folderName, fileName);
            }
            return;
        }
        FileSelectorListener listener = (FileSelectorListener) getActivity();
        if (listener.isValidOpenFile(folderName, fileName)) {
            dismiss();
            listener.onFileOpen(folderName, fileName);
        }
    }

    public static class EntryClickListener implements android.widget.AdapterView.OnItemClickListener {
        public final FileSelectorDialog owner;

        public EntryClickListener(FileSelectorDialog owner) {
            this.owner = owner;
        }

        @Override
        public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
            // The position indexes names directly, because names is the adapter's own list.
            String name = owner.names.get(position);
            // The ".." row exists only when the folder has a parent, so getParentFile() is not
            // null here.
            File picked = name.equals("..") ? owner.folder.getParentFile() : new File(owner.folder, name);
            // Anything that is not a directory, including a name that no longer exists, is passed
            // on as a file.
            if (picked.isDirectory()) owner.showFolder(picked);
            else owner.onResult(owner.folder.getAbsolutePath(), name);
        }
    }
}
