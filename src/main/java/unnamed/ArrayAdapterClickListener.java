/*
 * Click listener that ignores which view was clicked and forwards every click to
 * showItemTypePicker on the Info_edit2 screen, passing the adapter and AutoCompleteTextView fixed
 * at construction, so one instance serves one field.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import info.zalmenia.inventory.activity.Info_edit2;

public class ArrayAdapterClickListener implements View.OnClickListener {
    public final Info_edit2 infoEdit;
    public final ArrayAdapter adapter;
    public final AutoCompleteTextView view;

    public ArrayAdapterClickListener(Info_edit2 infoEdit, ArrayAdapter adapter,
                              AutoCompleteTextView view) {
        this.infoEdit = infoEdit;
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onClick(View clickedView) {
        infoEdit.showItemTypePicker(adapter, view);
    }
}
