/*
 * Click listener that passes each clicked view unchanged to the wrapped ClickHandler's handleClick
 * method.
 */
package unnamed;

import android.view.View;

public class ViewClickForwarder implements View.OnClickListener {
    public final ClickHandler handler;

    public ViewClickForwarder(final ClickHandler clickHandler) {
        this.handler = clickHandler;
    }

    @Override
    public void onClick(final View view) {
        this.handler.handleClick(view);
    }
}
