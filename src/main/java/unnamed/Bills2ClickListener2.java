/*
 * Dialog button listener tied to one Bills2_ activity, held in a final field; onClick uses neither
 * the dialog nor the button index.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bills2_;

public class Bills2ClickListener2 implements DialogInterface.OnClickListener {

    public final Bills2_ bills2;

    public Bills2ClickListener2(Bills2_ bills2) {
        this.bills2 = bills2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
