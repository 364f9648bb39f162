/*
 * When a dropdown item is picked, its text is copied into a text view and the dialog that held the
 * list is closed.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

public class DropdownItemClickListener3 implements AdapterView.OnItemClickListener {

    public final DatabaseHelper helper;
    public final TextView textView;
    public final Dialog dialog;


    public DropdownItemClickListener3(DatabaseHelper controller, TextView textView, Dialog dialog) {
        helper = controller;
        this.textView = textView;
        this.dialog = dialog;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // Text and tag both get the item's toString value, so the choice can be read back from
        // either.
        textView.setText(parent.getItemAtPosition(pos).toString());
        textView.setTag(parent.getItemAtPosition(pos).toString());
        dialog.dismiss();
    }
}
