/*
 * Inherits all of HelpCloseListener's behavior and passes the owner through.
 */
package unnamed;

/**
 * "No" button of a delete confirmation: closes the dialog and deletes nothing.
 */
public class DeleteCancelListener extends HelpCloseListener {

    public DeleteCancelListener(Object owner) {
        super(owner);
    }
}
