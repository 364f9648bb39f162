/*
 * Asks for confirmation before an item row is deleted. The yes and no buttons get this listener,
 * so they can reach the item, its position and the adapter.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.R;

public class DeleteConfirmClickListener implements android.view.View.OnClickListener {
    public final ItemRow item;
    public final ItemAdapter2 owner;
    public final int position;

    public DeleteConfirmClickListener(ItemAdapter2 owner, ItemRow item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ItemAdapter2.getContext(this.owner));
        // The message adds the item's name and code after the localized prompt. For example, with
        // a prompt of "Delete", name "Pen" and code "7", it reads "Delete#Pen:7?".
        builder.setMessage(ItemAdapter2.getContext(this.owner).getString(R.string.delete_msg) + "#" + this.item.getName() + ":" + this.item.getCode() + "?");
        // Back presses and outside taps do not close the dialog, so the user has to choose yes or
        // no.
        builder.setCancelable(false);
        builder.setPositiveButton(ItemAdapter2.getContext(this.owner).getString(R.string.confirm_yes), new DeleteConfirmYesListener(this));
        builder.setNegativeButton(ItemAdapter2.getContext(this.owner).getString(R.string.confirm_no), new DeleteConfirmNoListener(this));
        builder.create().show();
    }
}
