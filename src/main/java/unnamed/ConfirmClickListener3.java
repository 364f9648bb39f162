package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button listener of {@link ReportFragment2} that takes no action.
 */
public class ConfirmClickListener3 implements DialogInterface.OnClickListener {
    /**
     * Pressing the button only closes the dialog, which AlertDialog buttons do by default.
     */
    public final ReportFragment2 owner;

    /**
     * Constructor of this class.
     *
     * @param owner reference to the parent
     */
    public ConfirmClickListener3(ReportFragment2 owner) {

        this.owner = owner;
    }

    /**
     * Does nothing when the button is clicked.
     *
     * @param dialog  dialog interface
     * @param which   selection parameter
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
