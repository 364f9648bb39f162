/*
 * Adds no behaviour; the HelpCloseListener base handles the click for the page.
 */
package unnamed;

/**
 * Leaves the year open; the backup already taken stays.
 */
public class CancelYearListener extends HelpCloseListener {

    public CancelYearListener(ReportFragment3 fragment) {
        super(fragment);
    }
}
