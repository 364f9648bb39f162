/*
 * Text watcher for the owner's itemNameInput field that swaps the field's left drawable as text
 * appears or disappears; only onTextChanged acts, and the other two callbacks are empty.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.helper.Barcode_add;

public class BarcodeClearWatcher implements TextWatcher
{
    public final Barcode_add owner;

	public BarcodeClearWatcher( Barcode_add add ) {
		owner = add;
	}

	@Override
	public void afterTextChanged(Editable editable)
	{
			}

@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after)
{
			}

@Override
public void onTextChanged(CharSequence s, int start, int before, int count)
{
// show a clear icon on the left while there is text, keep the right icon
if (s.length() > 0){
	Barcode_add owner = this.owner;
	// getCompoundDrawables returns left, top, right, bottom, so index 2 passes the current right
	// drawable back in; top and bottom are set to null, and owner also serves as the Context for
	// loading the icon.
	owner.itemNameInput.setCompoundDrawablesWithIntrinsicBounds(
		ContextCompat.getDrawable(owner,android.R.drawable.ic_notification_clear_all),null,
		this.owner.itemNameInput.getCompoundDrawables()[2] ,
		null);
}
else{
	AutoCompleteTextView itemNameInput = this.owner.itemNameInput;
	itemNameInput.setCompoundDrawablesWithIntrinsicBounds( null,null,
		itemNameInput.getCompoundDrawables()[2] ,
		null);
  }
}
}
