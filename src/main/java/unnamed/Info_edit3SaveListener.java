/*
 * On a dialog click, opens the barcode editor of the Info_edit3 screen for the stored ReportRow3.
 * Any exception from it is swallowed.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Info_edit3;

public class Info_edit3SaveListener implements
		DialogInterface.OnClickListener {

	public final Info_edit3 infoEdit;
	public final ReportRow3 row;

	public Info_edit3SaveListener(Info_edit3 infoEdit, ReportRow3 row) {
		this.infoEdit = infoEdit;
		this.row = row;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		try {
			infoEdit.openBarcodeEditor(this.row);
		} catch (Exception e) {

		}

	}
}
