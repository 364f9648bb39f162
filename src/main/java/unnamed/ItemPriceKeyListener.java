/*
 * Forwards each key event from the view this listener is set on to the activity's onEnterPressed
 * along with the currency field; that method's boolean tells Android whether the event was
 * consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.item_price_exp;

public class ItemPriceKeyListener implements View.OnKeyListener {
    public final item_price_exp activity;
    public final AutoCompleteTextView currencyInput;

    public ItemPriceKeyListener(item_price_exp activity, AutoCompleteTextView currencyInput) {
            this.activity = activity;
        this.currencyInput = currencyInput;
        }

    /**
     * Only the KeyEvent and the field are passed on; view and keyCode are dropped, so any choice
     * of key must rely on the event itself.
     */
    @Override

    public boolean onKey(View view,int keyCode,KeyEvent event){return activity.onEnterPressed(event,currencyInput);}
}
