/*
 * Filter-button handler for Bills2_Report: it sets searchMode to 1, copies the from and to date
 * texts as patterns, reloads data and closes the dialog.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import info.zalmenia.inventory.activity.Bills2_Report;

/**
 * Слушатель для "фильтр поиска" по нажатию на кнопку
 *
 */
public class Bills2ReportFilterListener implements View.OnClickListener {
    
    public final Bills2_Report activity;
    public final AlertDialog dialog;
    
    /**
     * Конструктор
     *
     */
    public Bills2ReportFilterListener(Bills2_Report activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        try {
            activity.searchMode = 1;
            // A null text becomes an empty pattern.
            activity.fromDatePattern = activity.fromDateView.getText() == null ? "" : activity.fromDateView.getText().toString();
            activity.toDatePattern = activity.toDateView.getText() == null ? "" : activity.toDateView.getText().toString();
            activity.reloadData();
        } catch (Exception ex) {
        }
        // The dialog closes even when reading the fields or reloading throws, because those
        // exceptions are swallowed above.
        dialog.dismiss();
    }
}
