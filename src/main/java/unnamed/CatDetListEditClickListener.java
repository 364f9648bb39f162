/*
 * Dialog button listener tied to one Cat_Det_List_edit activity, held in a final field; onClick
 * uses neither the dialog nor the pressed button index.
 */
package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Cat_Det_List_edit;

public class CatDetListEditClickListener implements DialogInterface.OnClickListener {

    public final Cat_Det_List_edit listEdit;

    public CatDetListEditClickListener(Cat_Det_List_edit listEdit) {
        this.listEdit = listEdit;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
