package unnamed;

import info.zalmenia.inventory.activity.Bills2_Report;

public class StatusCancelListener7 extends SearchConfirmListener4 {

    public StatusCancelListener7(Bills2_Report report) {
        super(report);
    }
}
