/*
 * Adds no behaviour of its own; the HelpCloseListener base handles the click for the given page.
 */
package unnamed;

/** "Cancel" of a search dialog: the dialog closes and the report keeps its current rows. */
public class CancelButtonListener extends HelpCloseListener {

    public CancelButtonListener(CustomerStatementFragment owner) {
        super(owner);
    }
}
