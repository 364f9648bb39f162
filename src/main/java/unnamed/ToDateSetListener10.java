/*
 * Inherits FromDateSetListener6's handling for Bills2_Report and only changes the target. field()
 * returns toDateView, so the picked date fills the to-date box.
 */
package unnamed;

import android.widget.TextView;

import info.zalmenia.inventory.activity.Bills2_Report;

/** Puts the picked date into the search dialog's to-date field as yyyy-MM-dd. */
public class ToDateSetListener10 extends FromDateSetListener6 {

    public ToDateSetListener10(Bills2_Report report) {
        super(report);
    }

    @Override
    public TextView field() {
        return report.toDateView;
    }
}
