package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Dialog listener that asks the owner's fragment to run its SQL. If runSql throws any Exception,
 * it shows a long "SQL Error." toast on the fragment's activity instead.
 */
public class SqlErrorDialogListener4 implements DialogInterface.OnClickListener {
    public final DialogOwner owner;

    public SqlErrorDialogListener4(DialogOwner dialogOwner) {
        this.owner= dialogOwner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            owner.fragment.runSql();
        } catch (Exception ex) {
            Toast.makeText(owner.fragment.getActivity(), "SQL Error.", Toast.LENGTH_LONG).show();
        }
    }
}
