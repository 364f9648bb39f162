/*
 * Click listener that passes each click to the edit screen's onFocusChanged, as if the clicked
 * view had just gained focus.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Info_edit3;

public class InfoEditClickListener2 implements View.OnClickListener {
    public final Info_edit3 infoEdit;

    public InfoEditClickListener2(Info_edit3 infoEdit) {
        this.infoEdit = infoEdit;
    }

    @Override
    public void onClick(View v) {
        infoEdit.onFocusChanged(v,true);
    }
}
