package unnamed;

import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import java.math.BigDecimal;

/**
 * Saves edited prices for one bill row by row, then notifies the handler and closes the dialog.
 */
public class FieldUpdateClickListener implements View.OnClickListener {
    public final TextInputLayout[] layouts;
    public final EditText[] texts;
    public final int id;
    public final Handler handler;
    public final AlertDialog dialog;
    public final DatabaseHelper owner;


    public FieldUpdateClickListener(DatabaseHelper databaseHelper, TextInputLayout[] textInputLayouts, EditText[] editTexts, int i, Handler handler1, AlertDialog alertDialog) {
  owner=databaseHelper;
        layouts=textInputLayouts;
        texts=editTexts;
        id=i;
        handler=handler1;
        dialog=alertDialog;
    }

    @Override
    public void onClick(View v) {
        try {

            for (int i = 0; i < layouts.length; i++) {


                    // Thousands separators are dropped, as the currency dialog does. BigDecimal
                    // rejects other non-numeric text: a bad row throws and stops the rows after
                    // it, while earlier rows are already written.
                    String price = new BigDecimal(texts[i].getText().toString().replace(",", "").trim()).toString();
                    // Matches on the currency id held in the text's tag and on the old price held
                    // in the layout's tag. Rows with curr_id 0 are never touched.
                    owner.execSql("update bills set curr_mod=1,curr_price=" + price + " where curr_id=" + texts[i].getTag().toString() + " and curr_price=" + layouts[i].getTag().toString() + " and curr_id<>0  and id=" + id);


            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        // Runs only when every row was saved; on failure the dialog stays open.
        handler.sendMessage(handler.obtainMessage());
        dialog.dismiss();
    }
}
