/*
 * Click handler that dismisses the snackbar it was built with; the database helper it also
 * receives plays no part in the click.
 */
package unnamed;

import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackbarDismissListener2 implements View.OnClickListener {
    public final DatabaseHelper owner;
    public final Snackbar snackbar;

    public SnackbarDismissListener2(DatabaseHelper owner,Snackbar snackbar){
        this.owner = owner;
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View view) {
        snackbar.dismiss();
    }
}
