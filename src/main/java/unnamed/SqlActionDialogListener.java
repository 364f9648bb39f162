/*
 * When a dialog button is pressed, runs the fragment's SQL action; any exception shows a toast
 * instead of escaping the click.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

// Listen to click events on the SQL action dialog
public class SqlActionDialogListener implements DialogInterface.OnClickListener {
    // Reference the outer object
    public final FragmentHolder holder;

    public SqlActionDialogListener(FragmentHolder holder){
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface di, int which) {
        try {
            // holder.fragment is read on each click, so the fragment used is whatever the holder
            // has at that time; which button was pressed is ignored.
            holder.fragment.performSqlAction();
        } catch (Exception e) {
            Toast.makeText(holder.fragment.getActivity(),"SQL Error.",1).show();
        }
    }
}
