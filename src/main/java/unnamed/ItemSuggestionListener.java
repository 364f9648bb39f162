package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import info.zalmenia.inventory.old.Unit_item_edit;

/**
 * Handles a pick from a Unit_item_edit form's suggestion list. It copies the picked text into the
 * name field, fills the price field with what the owner's helper finds for the unit field's
 * current text, and moves focus to the given field.
 */
public class ItemSuggestionListener implements AdapterView.OnItemClickListener {
    public final Unit_item_edit owner;
    public final AutoCompleteTextView nameView;
    public final TextView priceView;
    public final AutoCompleteTextView unitView;
    public final EditText focusTarget;

    public ItemSuggestionListener(Unit_item_edit unit_item_edit, AutoCompleteTextView inputName, TextView inputPrice, AutoCompleteTextView inputUnit, EditText  focusTarget) {
        this.owner=unit_item_edit;
        this.nameView=inputName;
        this.priceView=inputPrice;
        this.unitView=inputUnit;
        this.focusTarget=focusTarget;

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The name field receives the picked adapter item's toString.
        String itemName = adapterView.getItemAtPosition(i).toString();
        nameView.setText(itemName);
        // The lookup key is the unit field's current text; the name just set plays no part in it.
        priceView.setText(owner.helper.findPrice(unitView.getText().toString()));
        focusTarget.requestFocus();
    }
}
