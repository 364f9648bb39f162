package unnamed;

import android.content.DialogInterface;

import info.zalmenia.inventory.activity.Moves2;

public class SearchCancelListener4 implements DialogInterface.OnClickListener {
    public final Moves2 activity;

    public SearchCancelListener4(Moves2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
