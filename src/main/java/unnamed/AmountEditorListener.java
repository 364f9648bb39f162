/*
 * Reacts to the keyboard's Next action on an amount field by moving focus to another view,
 * normalizing the typed number and reformatting it with thousands separators. Any other action is
 * reported as unhandled, so the system applies its default behaviour.
 */
package unnamed;

import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

public class AmountEditorListener implements EditText.OnEditorActionListener{
    public final DatabaseHelper dao;
    public final AutoCompleteTextView amountView;
    public final EditText amountField;

    public AmountEditorListener(DatabaseHelper dao, AutoCompleteTextView amountView, EditText amountField) {
        this.dao = dao;
        this.amountView = amountView;
        this.amountField = amountField;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled=false;
        Log.d("actionId=",""+actionId);
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            amountView.requestFocus();
            String amount=amountField.getText().toString();
            // Both prefix checks test the original text, so ".5" becomes "0.5" and "05" becomes
            // "5", while "0.5" and "0" are left as they are.
            if (amount!=null && !amount.equals("")){
                if(amount.startsWith(".")){
                    amountField.getText().clear();
                    amountField.append("0"+amount);
                }
                if(amount.startsWith("0") && amount.length()>1 && !amount.startsWith("0.")){
                    amountField.getText().clear();
                    amountField.append(amount.substring(1,amount.length()));
                }

                // Commas from earlier formatting are stripped before the separators are added
                // again, so "1,234" is reformatted starting from "1234".
                String amount2 = amountField.getText().toString().replaceAll(",","");
                if (!amount.equals("")) amountField.setText(ThousandsSeparatorWatcher.addThousandsSeparators(amount2));
            }
            handled = true;
        }
        Log.d("actionid=",""+handled+":");
        return handled;

    }
}
