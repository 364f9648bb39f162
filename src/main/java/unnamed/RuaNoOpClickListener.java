/*
 * Dialog button handler with an empty body, so a click does only what the dialog itself does by
 * default.
 */
package unnamed;

import android.content.DialogInterface;

public class RuaNoOpClickListener implements DialogInterface.OnClickListener {
    public final ReportFragment presenter;

    public RuaNoOpClickListener(ReportFragment presenter){
        this.presenter = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // no op
    }
}
