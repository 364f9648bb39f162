package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Bills;

public class DeleteConfirmListener8 implements DialogInterface.OnClickListener {
    public final Bills activity;
    public final TextView idText;
    public final TextView nameText;

    public DeleteConfirmListener8(Bills activity, TextView idText, TextView nameText) {
        this.activity = activity;
        this.idText = idText;
        this.nameText = nameText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Same table as Bills.deleteSelected.
            activity.dao.execSql("delete from transactions where id=?", idText.getText().toString());
            activity.refresh();
            activity.reloadData(true);
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
