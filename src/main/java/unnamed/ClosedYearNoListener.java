/*
 * Reuses HelpCloseListener for the No button of the closed-year question on
 * FragmentStatePagerSupport_Main; no preference is written here.
 */
package unnamed;

import info.zalmenia.inventory.activity.FragmentStatePagerSupport_Main;

/**
 * Keeps the closed-year mark; the question comes back at the next start.
 */
public class ClosedYearNoListener extends HelpCloseListener {

    public ClosedYearNoListener(FragmentStatePagerSupport_Main activity) {
        super(activity);
    }
}
