/*
 * Click handler for the barcode button that picks the input method from a stored preference.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.helper.Barcode_add;

public class BarcodeTypeListener implements View.OnClickListener {

    public final Barcode_add activity;

    public BarcodeTypeListener(Barcode_add activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When the preference is unset, the default "1" applies, so the camera scanner starts. Any
        // other value shows the usb_barcode message and moves focus to itemNameInput instead.
        if (activity.dataStore.getPreference("pref_barcode_type", "1").equals("1")) {
            activity.dataStore.startScanner(activity);
        } else {
            Toast.makeText(activity, activity.getString(R.string.usb_barcode), Toast.LENGTH_SHORT).show();
            activity.itemNameInput.requestFocus();
        }
    }
}
