/*
 * Dialog button handler that turns off advanced search by setting the activity's advancedSearchOn
 * to 0, closes the dialog and reloads the documents with false and an empty string.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Daily_Doc_Report2;

public class CancelDialogListener implements
		android.content.DialogInterface.OnClickListener {
	public final Daily_Doc_Report2 activity;

	public CancelDialogListener(Daily_Doc_Report2 outer) {
	this.activity = outer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any exception from the reset, dismiss or reload is discarded, so a failure shows the
		// user nothing.
		try {
			this.activity.advancedSearchOn = 0;
			dialog.dismiss();
			this.activity
					.loadDocuments(false ,"");
		} catch (Exception e) {

		}
	}
};
