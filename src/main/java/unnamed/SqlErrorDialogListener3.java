/*
 * Dialog button handler that asks the host's activity to reload its database. If that throws any
 * exception, a long toast reading SQL Error is shown instead, so the exception never leaves the
 * click callback.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

public class SqlErrorDialogListener3 implements DialogInterface.OnClickListener {
    public final DatabaseHost host;

    public SqlErrorDialogListener3(DatabaseHost host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            host.activity.reloadDatabase();
        }catch (Exception ex){
            Toast.makeText(
                    host.activity.getApplicationContext(),
                    "SQL Error."
                    ,Toast.LENGTH_LONG).show();
        }
    }
}
