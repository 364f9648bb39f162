/*
 * Handles the save button of the offer edit dialog. Input that passes hasValidInput closes the
 * dialog. Input that fails closes it only when the item name, quantity and price fields are all
 * empty. In both of these cases Offer_edit.refreshItems is called afterwards.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferEditSaveListener implements View.OnClickListener
{

   public final Offer_edit activity;
   public final AlertDialog alertDialog;

   @Override
   public void onClick(View view)
   {
        try
        {
            if(activity.hasValidInput())
            {
                alertDialog.dismiss();
            } else
            {
                // Only close without valid input when every field is still empty
                if(activity.itemNameInput.getText().toString().length()!=0 || activity.quantityInput.getText().toString().length()!=0 || activity.priceInput.getText().toString().length()!=0)
                    return;
                  alertDialog.dismiss();
            }
            
            Offer_edit.refreshItems(activity);
        }
        catch(Exception exception)
        {
            // An exception from validation, dismissal or refresh shows a long toast.
            Toast.makeText(activity.getBaseContext(), "SQL Error.", 1).show();
        }
    }

    public OfferEditSaveListener(Offer_edit offer_edit, AlertDialog alertdialog)
    {
        activity = offer_edit;
        alertDialog = alertdialog;
    }
}
