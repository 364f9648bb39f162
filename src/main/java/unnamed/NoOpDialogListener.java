/*
 * A dialog button listener with an empty body, for a button whose click should have no effect
 * beyond what the dialog itself does.
 */
package unnamed;

import android.content.DialogInterface;

public class NoOpDialogListener implements DialogInterface.OnClickListener {
            public final DatabaseHelper owner;

            public NoOpDialogListener(DatabaseHelper owner) {
                this.owner = owner;
            }

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // Do nothing

            }
        }
