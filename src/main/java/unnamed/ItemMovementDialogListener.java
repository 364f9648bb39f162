/*
 * Holds the Report8_item_movement activity it was created with. Its onClick has an empty body and
 * acts on neither the dialog nor the activity.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Report8_item_movement;

public class ItemMovementDialogListener
    implements DialogInterface.OnClickListener
{

    public final Report8_item_movement activity;

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // The button only closes the dialog.
    }

    public ItemMovementDialogListener(Report8_item_movement report8_item_movement)
    {
        activity = report8_item_movement;
    }
}
