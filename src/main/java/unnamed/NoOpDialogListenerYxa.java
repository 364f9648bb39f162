/*
 * A dialog click listener with an empty body, for a button that takes no action of its own.
 */
package unnamed;

import android.content.DialogInterface;

public class NoOpDialogListenerYxa implements DialogInterface.OnClickListener {
        public final AmountActivity owner;
        public NoOpDialogListenerYxa(AmountActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(DialogInterface arg0, int arg1) {
            // Nothing here
        }
    }
