/*
 * Dialog button handler with an empty body, so a click leaves only the dialog's default behaviour.
 */
package unnamed;

import android.content.DialogInterface;

public class ZsaNoOpClickListener implements DialogInterface.OnClickListener {
    public final DatabaseHelper presenter;

    public ZsaNoOpClickListener(DatabaseHelper presenter){
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // no op
    }
}
