/*
 * Forwards each click, with the clicked view, to Info_edit3's onRadioButtonClicked, so the
 * activity decides what the click means.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Info_edit3;

public class RadioButtonClickListener2 implements View.OnClickListener {
    public final Info_edit3 activity;

    public RadioButtonClickListener2(Info_edit3 info_edit3) {
        this.activity = info_edit3;
    }

    @Override
    public void onClick(View view) {
        this.activity.onRadioButtonClicked(view);
    }
}
