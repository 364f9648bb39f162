/*
 * Keeps the report in a public field, but onClick uses only the dialog passed in and ignores the
 * button id.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Accounts_Total_Report;

/*Dismisses the dialog on click*/
		public class DismissDialogListener implements
				DialogInterface.OnClickListener {
					
					public DismissDialogListener(final Accounts_Total_Report report) {
						super();
						this.report = report;
					}

					public final Accounts_Total_Report report;

					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				}
