package unnamed;

import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

/**
 * Saves edited prices from a dialog into the tr_p_temps rows of one bill. It then tells the
 * handler to refresh and closes the dialog. The input at index i pairs with the layout at index i.
 * The input's tag holds the currency id and the layout's tag holds the old price that identifies
 * the row.
 */
public class UpdatePriceClickListener implements android.view.View.OnClickListener {
    public final TextInputLayout[] priceLayouts;
    public final EditText[] priceInputs;
    public final String billId;
    public final String itemSerial;
    public final Handler handler;
    public final AlertDialog dialog;
    public final DatabaseHelper owner;

    public UpdatePriceClickListener(DatabaseHelper owner, TextInputLayout[] textInputLayoutArr, EditText[] editTextArr, String billId, String itemSerial, Handler handler, AlertDialog alertDialog) {
        this.owner = owner;
        this.priceLayouts = textInputLayoutArr;
        this.priceInputs = editTextArr;
        this.billId = billId;
        this.itemSerial = itemSerial;
        this.handler = handler;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // Every input is checked first, so one non-numeric entry stops the save before any row
            // changes.
            for (int i = 0; i < this.priceLayouts.length; i++) {
                numericText(this.priceInputs[i].getText().toString());
            }
            for (int i = 0; i < this.priceLayouts.length; i++) {
                String price = numericText(this.priceInputs[i].getText().toString());
                // Price and currency are stored in two column pairs, so both pairs are updated.
                // Rows are matched on the old price as well as the currency. An itemSerial of "0"
                // updates every matching row of the bill, and any other value limits it to no_
                // equal to that serial.
                this.owner.execSql("update tr_p_temps set curr_mod=1,curr_price=" + price + " where curr_id=" + this.priceInputs[i].getTag().toString() + " and curr_price=" + this.priceLayouts[i].getTag().toString() + " and bill_id=" + this.billId + (this.itemSerial.equals("0") ? " " : " and no_=" + this.itemSerial));
                this.owner.execSql("update tr_p_temps set curr_mod=1,p_curr_price=" + price + " where p_curr_id=" + this.priceInputs[i].getTag().toString() + " and p_curr_price=" + this.priceLayouts[i].getTag().toString() + " and bill_id=" + this.billId + (this.itemSerial.equals("0") ? " " : " and no_=" + this.itemSerial));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the handler gets no message and the dialog stays open.
            return;
        }
        this.handler.sendMessage(this.handler.obtainMessage());
        this.dialog.dismiss();
    }

    // Thousands separators are dropped, as the currency dialog does, so "1,250.5" saves 1250.5.
    private static String numericText(String text) {
        // Trimming also lets values with surrounding spaces pass. The parse only validates, and it
        // throws NumberFormatException on bad or empty text.
        text = text.replace(",", "").trim();
        Double.parseDouble(text);
        return text;
    }
}
