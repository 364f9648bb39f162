/*
 * List click handler for a unit picker dialog. Choosing a different unit writes it to the
 * activity's unit field and looks up that unit's conversion factor. It then shows the item's
 * quantity in that unit as the quantity field's hint. Any pick closes the dialog and toggles the
 * keyboard.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import info.zalmenia.inventory.activity.Bill_move;

public class ItemSelectListener3  implements android.widget.AdapterView.OnItemClickListener {
    public final Bill_move activity;
    public final Dialog dialog;

    public ItemSelectListener3(Bill_move activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Picking the unit already shown skips the lookup and leaves the hint unchanged.
        if (!activity.unitView.getText().toString().equals(parent.getItemAtPosition(position).toString()))
        {
            activity.unitView.setText(parent.getItemAtPosition(position).toString());
            double unitFactor = activity.dataManager.getUnitValue(activity.itemNameEdit.getText().toString(), activity.unitView.getText().toString());

            activity.unitValue = String.valueOf(unitFactor);
            // The factor is kept as text, both on the activity and as the quantity field's tag.
            activity.qtyEdit.setTag(activity.unitValue);

            // The quantity is divided by the factor, so 24 with factor 12 gives a hint of 2.0;
            // with prefOthers_qty_pr on, that value first goes through fromPrimaryQty with the
            // factor.
            double itemQty = activity.getItemQty(activity.trId, activity.itemNo);
            if (activity.dataManager.getBooleanPref("prefOthers_qty_pr", false))
                activity.qtyEdit.setHint("" + activity.dataManager.fromPrimaryQty(String.valueOf(itemQty/unitFactor),unitFactor));
            else
                activity.qtyEdit.setHint(String.valueOf(itemQty/unitFactor));
        }
        dialog.dismiss();
        activity.toggleKeyboard();

    }
}
