/*
 * Dialog button listener for the bills screen with an empty click handler, so the button only
 * closes the dialog by default.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Bills2_;

public class Bills2CancelListener implements android.content.DialogInterface.OnClickListener {
    public final Bills2_ bills2;

    public Bills2CancelListener(Bills2_ bills2) {
        this.bills2 = bills2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
