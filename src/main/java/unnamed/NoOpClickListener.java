/*
 * Dialog click listener whose onClick does nothing; the DatabaseHelper it holds is left untouched
 * by the click.
 */
package unnamed;

import android.content.DialogInterface;

public class NoOpClickListener implements DialogInterface.OnClickListener {

    public final DatabaseHelper helper;

    public NoOpClickListener(DatabaseHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
