/*
 * Forwards each click on the views it is attached to to the CalcActivity's handleClick, passing
 * the clicked view along.
 */
package unnamed;

import android.view.View;

public class HandlerClickListener implements View.OnClickListener{
    public final CalcActivity handler;
    public HandlerClickListener(CalcActivity handler){
        this.handler = handler;
    }
    @Override
    public void onClick(View view) {
        handler.handleClick(view);
    }
}
