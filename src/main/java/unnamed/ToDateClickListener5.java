package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Moves2;

public class ToDateClickListener5 implements View.OnClickListener {
    public final Moves2 activity;

    public ToDateClickListener5(Moves2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Dialog 4 is the to-date picker (Moves2.onCreateDialog).
        activity.showDialog(4);
    }
}
