/*
 * Save-button handler for an Offer_edit dialog whose behavior depends on the button's label. With
 * the add-transaction label, a successful save resets the form and leaves the dialog open for the
 * next entry. For any other label a successful save closes the dialog and a failed one leaves it
 * open. Paths that close the dialog end in onEditFinished; any exception shows an SQL error toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;
import info.zalmenia.inventory.activity.Offer_edit;

public class OfferEditButtonListener implements View.OnClickListener {
    public final Offer_edit offerEdit;
    public final AlertDialog dialog;

    public OfferEditButtonListener(Offer_edit offerEdit,AlertDialog dialog) {
        this.offerEdit=offerEdit;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        try{
            Button button = (Button) v;
            if(button.getText()!=null && button.getText().toString().equals(offerEdit.getString(R.string.add_transaction))) {
                if (offerEdit.validateAndSave()) {

                    offerEdit.resetForm();
                    return;
                }
                else if(offerEdit.quantityInput.getText().toString().length() == 0 && offerEdit.priceInput.getText().toString().length() == 0 && offerEdit.noteInput.getText().toString().length() == 0) {
                    // Reached only when the save failed and quantity, price and note are all
                    // empty, so an untouched form closes; a failed save with some input returns
                    // through the else branch.
                    dialog.dismiss();

                }
                else{return;}
            } else {
                // The two debug timestamps bracket validateAndSave; the second is logged only when
                // the save succeeds.
                Log.d("edit_item_S=",FragmentStatePagerSupport_Main.timestamp());
                if(offerEdit.validateAndSave()){

                }else {
                    return;
                }
                Log.d("edit_item_E=",FragmentStatePagerSupport_Main.timestamp());
                dialog.dismiss();
            }
            Offer_edit.onEditFinished(offerEdit);
        } catch (Exception e) {
            Toast.makeText(offerEdit.getBaseContext(), "SQL Error.", Toast.LENGTH_LONG).show();
        }
    }
}
