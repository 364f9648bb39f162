/*
 * Handles a pick in Bill_edit's list dialog. The chosen adapter string goes into the target view,
 * the bill is marked unsaved, and the dialog closes last.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Bill_edit;

/** Branch, cash account or currency picked from Bill_edit.showPickDialog. */
public class TextPickListener implements AdapterView.OnItemClickListener {
    public final Bill_edit activity;
    public final TextView view;
    public final ArrayAdapter<String> adapter;
    public final Dialog dialog;

    public TextPickListener(Bill_edit activity, TextView view, ArrayAdapter<String> adapter, Dialog dialog) {
        this.activity = activity;
        this.view = view;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The text comes from this adapter rather than from parent, so position must index the
        // same adapter the dialog shows.
        view.setText(adapter.getItem(position));
        activity.unsavedState = 1;
        // Bill numbers are counted per branch.
        if (view == Bill_edit.getBranchText(activity)) {
            activity.refreshBillNoHint();
        }
        dialog.dismiss();
    }
}
