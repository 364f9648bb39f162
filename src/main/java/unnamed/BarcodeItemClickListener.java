/*
 * Fills the barcode screen from a tapped list row. It copies the row's name into the item name
 * field and moves focus to the barcode field. It writes the row's barcode through the data store's
 * formatter and renders it when the field ends up non-empty.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.helper.Barcode_add;

public class BarcodeItemClickListener implements AdapterView.OnItemClickListener {
    public final Barcode_add activity;

    public BarcodeItemClickListener(Barcode_add activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ReportRow3 reportRows = (ReportRow3) parent.getItemAtPosition(position);
        activity.itemNameInput.setText(reportRows.getName());
        activity.barcodeInput.requestFocus();
        String barcode = activity.dataStore.formatBarcode(reportRows.getBarcode());
        Log.d("barcode=", "" + barcode);
        activity.barcodeInput.setText(barcode);
        // The check reads the field's text back rather than the formatted string, so an empty
        // result skips rendering.
        if (activity.barcodeInput.getText().toString().length() > 0)
            activity.renderBarcode(activity.barcodeInput.getText().toString());
    }
}
