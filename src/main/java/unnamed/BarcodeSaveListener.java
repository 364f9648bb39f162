/*
 * Saves the barcode typed on the Barcode_add screen onto the item whose name is in the name field,
 * then redraws the barcode image. Nothing happens when the barcode field is empty. The update runs
 * only when the barcode lookup returns an empty name or the name of this same item; otherwise a
 * long toast names the item that already holds it.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.helper.Barcode_add;

public class BarcodeSaveListener implements View.OnClickListener {
    public final Barcode_add activity;

    public BarcodeSaveListener(Barcode_add activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.barcodeInput.getText().toString().length() > 0) {
            final String name = activity.dataStore.itemNameForBarcode(activity.barcodeInput.getText().toString());
            // Example: a barcode already stored on "Pen" while editing "Pen" passes and is
            // rewritten; while editing "Cup" it is refused with "Pen" in the toast.
            if (name.equals("") || name.equals(activity.itemNameInput.getText().toString())) {
                // quotes are doubled so the values stay inside their SQL string literals
                activity.dataStore.execSql("update items set barcode='" + activity.barcodeInput.getText().toString().replace("'", "''") + "' where name='" + activity.itemNameInput.getText().toString().replace("'", "''") + "'");
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.barcode_saved),
                        Toast.LENGTH_SHORT).show();
                // The image is drawn from the field text only after the update, so it shows the
                // value just written.
                activity.renderBarcode(activity.barcodeInput.getText().toString());
            } else {
                Toast.makeText(activity, activity.getString(R.string.barcode_used) + " " + name, Toast.LENGTH_LONG).show();
            }

        }
    }
}
