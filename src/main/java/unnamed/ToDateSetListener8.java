/*
 * Reuses FromDateSetListener4's date handling for the balance sheet report, overriding only the
 * view it writes to.
 */
package unnamed;

import android.widget.TextView;

import info.zalmenia.inventory.activity.Balance_Sheet_Report;

/**
 * Stores the picked date on the balance sheet and shows it as yyyy-MM-dd in the to-date field.
 */
public class ToDateSetListener8 extends FromDateSetListener4 {

    public ToDateSetListener8(Balance_Sheet_Report report) {
        super(report);
    }

    /**
     * Returns the report's t_date view as the target.
     */
    @Override
    public TextView field() {
        return report.t_date;
    }
}
