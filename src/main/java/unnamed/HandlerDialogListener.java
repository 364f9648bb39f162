/*
 * When a dialog button is clicked, the click handler loads its data through the given Handler. Its
 * state is then read with ClickHandler.getState and written back with ClickHandler.setState.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

public class HandlerDialogListener implements DialogInterface.OnClickListener {

    public final ClickHandler clickHandler;
    public final Handler handler;

    public HandlerDialogListener(ClickHandler clickHandler, Handler handler) {

        this.clickHandler = clickHandler;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        clickHandler.loadData(handler);
        ClickHandler.setState(clickHandler, ClickHandler.getState(clickHandler));
    }
}
