package unnamed;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.Daily_Doc_Report2;

/**
 * Enables or disables the confirmed category: an "off" star becomes a favourite (fav=1), any
 * other becomes 0. Then the documents reload.
 */
public class StatusConfirmClickListener implements DialogInterface.OnClickListener {
    public final Daily_Doc_Report2 report;
    public final TextView nameView;
    public final ImageView statusIcon;

    public StatusConfirmClickListener(Daily_Doc_Report2 report, TextView nameView, ImageView statusIcon) {
        this.report = report;
        this.nameView = nameView;
        this.statusIcon = statusIcon;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            String fav = Integer.parseInt(statusIcon.getTag().toString()) == android.R.drawable.btn_star_big_off ? "1" : "0";
            report.helper.execSql("update categ set fav=? where name = ?", fav, nameView.getText().toString());
            report.loadDocuments(false, "");
        } catch (Exception e) {
            Toast.makeText(report.getApplicationContext(), report.getString(R.string.sql_error), Toast.LENGTH_LONG).show();
        }
    }
}
