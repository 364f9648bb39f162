/*
 * Item-click handler for the price dialog's item list. It reads the picked row's name and lets the
 * activity apply it to the dialog. It then closes the suggestion drop-down and the list dialog and
 * moves focus to the price field.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import info.zalmenia.inventory.activity.item_price_exp;

/**
 * A pick in the item list of the price dialog: the item is filled in with its unit and cost.
 */
public class ItemPriceTypeClickListener implements AdapterView.OnItemClickListener {
    public final item_price_exp activity;
    public final AutoCompleteTextView itemField;
    public final TextView unitField;
    public final Dialog dialog;
    public final EditText priceField;

    public ItemPriceTypeClickListener(item_price_exp activity, AutoCompleteTextView itemField, TextView unitField, Dialog dialog, EditText priceField) {
        this.activity = activity;
        this.itemField = itemField;
        this.unitField = unitField;
        this.dialog = dialog;
        this.priceField = priceField;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's adapter must supply ReportRow3 items; any other type throws
        // ClassCastException here.
        ReportRow3 row = (ReportRow3) parent.getItemAtPosition(position);
        activity.applyItemSelection(row.getName());
        itemField.dismissDropDown();
        // Focus moves to the price field, so the next thing typed is the price for the chosen
        // item.
        priceField.requestFocus();
        dialog.dismiss();
    }
}
