/*
 * Dialog button handler that opens a save-as dialog on the activity's fragment manager, titled
 * with the file_extension_xml string and tagged with tag_fragment_FileSave.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

public class FileSaveClickListener implements DialogInterface.OnClickListener {
    public final FragmentStatePagerSupport_Main activity;

    public FileSaveClickListener(FragmentStatePagerSupport_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String title = activity.getResources().getString(R.string.file_extension_xml);
        String tag = activity.getResources().getString(R.string.tag_fragment_FileSave);
        // Sets the static DatabaseHelper.billId to "0" before the new dialog is shown, so code
        // reading it afterwards sees that value.
        DatabaseHelper.billId="0";
        AlertDialogFactory.create(title, R.string.alert_ok, R.string.alert_cancel, R.string.alert_file_save_as, R.string.hint_filename_unadorned, android.R.drawable.ic_menu_save).show(activity.getFragmentManager(), tag);

    }
}
