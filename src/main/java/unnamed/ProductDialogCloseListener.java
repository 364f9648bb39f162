/*
 * Dialog button handler whose click does nothing, so the button only closes the dialog the usual
 * way.
 */
package unnamed;

import android.content.DialogInterface;

public class ProductDialogCloseListener implements DialogInterface.OnClickListener {
    public final ListDialogHost host;

    public ProductDialogCloseListener(ListDialogHost host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
