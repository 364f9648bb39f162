/*
 * Saves a new amount for an offer. It recomputes the difference column, writes both values to
 * bills2, updates the two views and refreshes the totals.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import info.zalmenia.inventory.activity.Offer_edit;

 public class OfferEditUpdateListener implements View.OnClickListener {

     public final Offer_edit offerEdit;
     public final EditText text;
     public final AlertDialog dialog;

     public OfferEditUpdateListener(Offer_edit offerEdit, EditText text, AlertDialog dialog) {
         this.offerEdit = offerEdit;
         this.text = text;
         this.dialog = dialog;
     }

     @Override
     public void onClick(View view) {

         // When the text is empty nothing happens and the dialog stays open.
         if (EditTextValidator.isNotEmpty(this.text)) {


             // Old amount plus old difference minus the new amount, with commas stripped; amount
             // 100, difference 20 and new amount 90 give 30. A non-numeric value throws here,
             // before anything is written.
             double dd = Double.parseDouble(Offer_edit.getAmountView(offerEdit).getText().toString().replace(",", "")) + Double.parseDouble(Offer_edit.getDAmountView(offerEdit).getText().toString().replace(",", "")) - Double.parseDouble(text.getText().toString().replace(",", ""));


             String sql = "update bills2 set amount='" + text.getText().toString().replaceAll(",", "") + "',d_amount= '" + dd + "' where id='" + Offer_edit.getBillId(offerEdit) + "'";


             offerEdit.database.execute(sql);


             // The views are updated only after the database write, so they show what was stored.
             Offer_edit.getAmountView(offerEdit).setText(text.getText());
             Offer_edit.getDAmountView(offerEdit).setText(String.valueOf(dd));
             offerEdit.pendingAmount = Double.parseDouble(text.getText().toString().replaceAll(",", ""));
             offerEdit.refreshTotals();

             dialog.dismiss();
         }
     }
}
