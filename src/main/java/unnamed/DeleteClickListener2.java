/*
 * Confirmation handler that runs performDelete on the activity reached through the given
 * ContextActionListener. Any exception is shown as a long "SQL Error." toast instead of
 * propagating.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

public class DeleteClickListener2 implements DialogInterface.OnClickListener {
    public final ContextActionListener holder;

    public DeleteClickListener2(ContextActionListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try
        {
            holder.activity.performDelete();
        }
        catch (Exception e)
        {
            Toast.makeText(holder.activity.getApplicationContext(), "SQL Error.", Toast.LENGTH_LONG).show();
        }
    }
}
