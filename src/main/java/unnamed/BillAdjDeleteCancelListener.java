/*
 * Behaves exactly as HelpCloseListener for the adjustment's action mode.
 */
package unnamed;

/** No to deleting the selected rows: nothing changes. */
public class BillAdjDeleteCancelListener extends HelpCloseListener {

    public BillAdjDeleteCancelListener(BillAdjActionModeCallback owner) {
        super(owner);
    }
}
