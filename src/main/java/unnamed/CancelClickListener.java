package unnamed;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public final DatabaseHelper database;

    public CancelClickListener(DatabaseHelper database) {
        this.database = database;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {

    }
}
