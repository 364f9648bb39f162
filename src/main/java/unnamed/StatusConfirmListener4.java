/*
 * Confirm handler for Cat_Det_List_edit. It reads the star's current state from its tag and writes
 * the opposite to the enable column of the categ row named by pageName. It then redraws the star
 * and rewrites its tag to match, and refreshes the list.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;

import info.zalmenia.inventory.activity.Cat_Det_List_edit;

/**
 * "Yes" on the enable/disable question: flips the category's enable flag and its star.
 */
public class StatusConfirmListener4 implements DialogInterface.OnClickListener {
    public final Cat_Det_List_edit activity;
    public final TextView pageName;
    public final ImageView status;

    public StatusConfirmListener4(Cat_Det_List_edit activity, TextView pageName, ImageView status) {
        this.activity = activity;
        this.pageName = pageName;
        this.status = status;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The tag must hold a drawable id as a decimal string, or parseInt throws. Example: if the
        // tag equals btn_star_big_off, enable is true and 1 is written.
        boolean enable = Integer.parseInt(status.getTag().toString()) == android.R.drawable.btn_star_big_off;
        activity.dbHelper.execSql("update categ set enable = ? where name = ?",
                new Object[]{enable ? 1 : 0, pageName.getText().toString()});
        int icon = enable ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off;
        status.setImageResource(icon);
        // The tag is rewritten along with the image, so a second confirmation reads the new state
        // and flips it back.
        status.setTag(String.valueOf(icon));
        activity.refreshList();
    }
}
