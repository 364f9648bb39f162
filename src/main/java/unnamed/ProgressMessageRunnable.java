/*
 * Runnable that sets the progress dialog's message to the google_drive_delete string followed by
 * the file name, reading the string through the DeleteTask's outer reference.
 */
package unnamed;

import android.app.ProgressDialog;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Google_drive_list;

public class ProgressMessageRunnable implements Runnable {
		public final Google_drive_list.DeleteTask owner;
		public final ProgressDialog progressDialog;
		public final String fileName;

		public ProgressMessageRunnable(
				Google_drive_list.DeleteTask deleteTask,
				ProgressDialog progressDialog,
				String fileName) {
			owner = deleteTask;
			this.progressDialog = progressDialog;
			this.fileName = fileName;
		}

		@Override
		public void run() {
			// No separator is inserted, so any space between the text and the name has to come
			// from the string resource.
			progressDialog
					.setMessage(owner.outer.getString(R.string.google_drive_delete)
							+ fileName);
		}
	}
