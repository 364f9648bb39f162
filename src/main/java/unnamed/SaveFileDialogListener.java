/*
 * On a click, resets DatabaseHelper.billId to "0" and then shows a save-as dialog built by
 * AlertDialogFactory, with OK and Cancel buttons, a filename hint and the save icon.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

public class SaveFileDialogListener implements DialogInterface.OnClickListener {
	public final FragmentStatePagerSupport_Main main;

	public SaveFileDialogListener(FragmentStatePagerSupport_Main main) {
		this.main = main;
	}

	@Override
	public void onClick(DialogInterface stockDialog, int which) {
		String fileExtension = main.getResources().getString(R.string.file_extension_xml);
		String fileTag = main.getResources().getString(R.string.tag_fragment_FileSave);
		DatabaseHelper.billId = "0";
		// Passes file_extension_xml as the first argument and shows the dialog through the
		// activity's fragment manager under the tag_fragment_FileSave tag.
		AlertDialogFactory.createDialog(fileExtension, R.string.alert_ok, R.string.alert_cancel, R.string.alert_file_save_as, R.string.hint_filename_unadorned, android.R.drawable.ic_menu_save).show(main.getFragmentManager(), fileTag);
	}
}
