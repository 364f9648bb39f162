/*
 * Inherits onDateSet unchanged, so a start date overwrites the same year, month and day fields an
 * end date uses.
 */
package unnamed;

import info.zalmenia.inventory.activity.Reports_list;

/** Keeps the picked start date on the activity. */
public class ReportsStartDateListener extends ReportsEndDateListener {

    public ReportsStartDateListener(Reports_list activity) {
        super(activity);
    }
}
