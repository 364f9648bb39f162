/*
 * Handles the done button of a calculator dialog, and does nothing unless the owner reports valid
 * input.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

public class DoneClickListener implements View.OnClickListener {
            public final CalcActivity owner;
            public final AlertDialog dialog;

            public DoneClickListener(CalcActivity owner, AlertDialog dialog) {
                this.owner = owner;
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                if (owner.isInputValid()) {
                    // In reset mode the dialog stays open, so more input can be entered after the
                    // reset.
                    if (owner.resetMode) {
                        owner.reset();
                        owner.updateDisplay();
                    } else {
                        dialog.dismiss();
                        owner.updateDisplay();
                        // The result is sent only when at least one item exists; with an empty
                        // list the dialog just closes.
                        if (owner.items.size() > 0) {
                            owner.sendResult();
                        }
                    }
                }
            }
        }
