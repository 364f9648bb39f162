/*
 * Handles a choice from a three-item dialog list in CalcActivity. Position 0 calls saveRecord and
 * position 1 calls updateRecord, each keyed by the owner's code. Position 2 calls saveDraft. Each
 * branch sets owner.mode first, and the dialog is dismissed for every position.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

public class ItemClickDismissListener
        implements AdapterView.OnItemClickListener {

    public final CalcActivity owner;
    public final Dialog dialog;

    public ItemClickDismissListener(CalcActivity owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With a code of at least three characters, the record is built from the current form
        // value and written at once. A null code, or one like "AB", opens the form instead.
        if (position == 0) {
            owner.mode = 4;
            if (owner.code!= null
                    && owner.code.length() >= 3)
                owner.dbHelper.saveRecord(owner.code,
                        owner.dbHelper.buildRecord(CalcActivity.buildItem(owner),
                                owner.id, owner.parseValue(owner.form.value)));
            else
                owner.openForm(owner.title, owner.id, owner.code, owner.amount);
        } else if (position == 1) {
            owner.mode = 3;
            if (owner.code!= null
                    && owner.code.length() >= 3)
                owner.dbHelper.updateRecord(owner.code,
                        owner.dbHelper.buildRecord(CalcActivity.buildItem(owner),
                                owner.id, owner.parseValue(owner.form.value)));
            else
                owner.openForm(owner.title, owner.id, owner.code, owner.amount);
        } else if (position == 2) {
            // The draft branch has no code check and always builds a record.
            owner.mode = 5;
            owner.dbHelper.saveDraft(owner.dbHelper.buildRecord(CalcActivity.buildItem(owner),
                    owner.id, owner.parseValue(owner.form.value)));
        }
        dialog.dismiss();
    }
}
