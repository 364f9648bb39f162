/*
 * Click handler that passes the clicked view to Bills2_.startBackgroundTask. Any exception thrown
 * there is caught and dropped, so a failed start shows nothing.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.activity.Bills2_;

public class Bills2ClickListener implements View.OnClickListener {
    public final Bills2_ bills2;

    public Bills2ClickListener(Bills2_ bills2_) {
        this.bills2 = bills2_;
    }

    @Override
    public void onClick(View view) {
        try {
            bills2.startBackgroundTask(view);
        } catch (Exception unused) {
        }
    }
}
