package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import info.zalmenia.inventory.old.Unit_item_edit;

/**
 * Click handler on the Unit_item_edit screen that opens its picker dialog. It passes along the
 * adapter, the autocomplete input, the edit text and the label fixed when the listener was built.
 */
public class UnitAddClickListener implements View.OnClickListener {
	public final Unit_item_edit unitEdit;
	public final ArrayAdapter adapter;
	public final AutoCompleteTextView input;
	public final EditText text;
	public final TextView label;
	public UnitAddClickListener(Unit_item_edit unitEdit, ArrayAdapter adapter, AutoCompleteTextView input, EditText text, TextView label) {
		this.unitEdit = unitEdit;
		this.adapter = adapter;
		this.input = input;
		this.text = text;
		this.label = label;
	}
	@Override
	public void onClick(View v) {
		unitEdit.showPickerDialog(adapter, input, text, label);
	}
}
