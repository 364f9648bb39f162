/*
 * Reacts to the cash toggle on the document editor by recording the payment type and marking the
 * document changed, then retitles the screen.
 */
package unnamed;

import android.widget.CompoundButton;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

/** Cash / on-account switch of the document: the title follows it and the document is unsaved. */
public class SaveConfirmListener implements CompoundButton.OnCheckedChangeListener {
    public final Customer_Det_List_edit4 activity;

    public SaveConfirmListener(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.cashType = isChecked ? 1 : 0;
        activity.dirty = 1;
        if (activity.trType > 0) {
            // trType counts from 1 while the array index counts from 0, so trType 1 takes the
            // first bill title plus the cash or post label; a trType of 0 skips retitling.
            activity.titleText = activity.getResources().getStringArray(R.array.titles_bills)[activity.trType - 1] + " "
                    + (isChecked ? activity.getString(R.string.cash) : activity.getString(R.string.post));
            activity.setTitle(activity.titleText);
        }
    }
}
