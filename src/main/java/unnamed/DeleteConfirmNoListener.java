/*
 * Closes through HelpCloseListener, with the DeleteConfirmClickListener as owner.
 */
package unnamed;

/**
 * "No" of the currency price delete prompt: closes it and deletes nothing.
 */
public class DeleteConfirmNoListener extends HelpCloseListener {

    public DeleteConfirmNoListener(DeleteConfirmClickListener source) {
        super(source);
    }
}
