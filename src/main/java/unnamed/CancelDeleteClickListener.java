/*
 * Adds no behaviour of its own; HelpCloseListener, built with the holder, handles the click.
 */
package unnamed;

// "No" in the delete confirmation of ContextActionListener: closes the dialog, nothing is deleted.
public class CancelDeleteClickListener extends HelpCloseListener {

    public CancelDeleteClickListener(ContextActionListener holder) {
        super(holder);
    }
}
