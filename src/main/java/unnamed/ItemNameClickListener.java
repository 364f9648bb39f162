/*
 * Click handler that opens the Unit_item_edit screen for the item name currently typed in the
 * input, passing that name and a localized title as intent extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Info_edit3;
import info.zalmenia.inventory.old.Unit_item_edit;

public class ItemNameClickListener implements android.view.View.OnClickListener {
    public final Info_edit3 activity;
    public final EditText nameInput;

    public ItemNameClickListener(Info_edit3 activity, EditText nameInput) {
        this.activity = activity;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, Unit_item_edit.class);
        // Read at click time, so later edits are picked up; an empty field sends an empty string.
        intent.putExtra("item_name", nameInput.getText().toString());
        intent.putExtra("title_", activity.getString(R.string.unit_item));
        activity.startActivity(intent);
    }
}
