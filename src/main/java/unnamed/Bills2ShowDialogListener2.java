package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bills2;

public class Bills2ShowDialogListener2 implements View.OnClickListener {
    public final Bills2 activity;

    public Bills2ShowDialogListener2(Bills2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dialog 4 is the to-date picker (Bills2.onCreateDialog).
        activity.showDialog(4);
    }
}
