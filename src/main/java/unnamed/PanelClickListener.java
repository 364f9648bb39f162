/*
 * Routes clicks from one shared listener to the fragment's add-amount, help or reset handler by
 * the clicked view's id. A view with any other id is ignored.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.R;

public class PanelClickListener implements View.OnClickListener {
    public final CustomerStatementFragment panel;

    public PanelClickListener(final CustomerStatementFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.img_add_amount) {

            panel.amount_add_btn(view);

        } else if (view.getId() == R.id.img_help) {

            panel.help_btn(view);

        } else if (view.getId() == android.R.id.empty) {

            panel.onResetClick(view);

        }
    }
}
