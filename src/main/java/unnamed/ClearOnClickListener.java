package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Moves2;

public class ClearOnClickListener implements DialogInterface.OnClickListener {
    public final Moves2 activity;
    public final TextView label;

    public ClearOnClickListener(Moves2 activity, TextView label) {
        this.activity = activity;
        this.label=label;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {

        try {
            // The bill the label names is deleted with its lines, then the list reloads. Any
            // failure shows the SQL error toast for the long duration, 1.
            if (this.label != null) {

                activity.billRepo.deleteBill(label.getText().toString(), activity, 0);
                Moves2.setTransactionId(activity, 0);

                activity.reload();

            }

        } catch (Exception ex) {

            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sql_error),1).show();

        }

    }

}
