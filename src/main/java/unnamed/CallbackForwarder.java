/*
 * Passes each list change on to a BaseListAdapter by giving the new list, which may be null, to
 * onCurrentListChanged.
 */
package unnamed;

import android.support.annotation.Nullable;

public class CallbackForwarder implements currencyButtonView.ListListener  {
    public final BaseListAdapter target;
    public CallbackForwarder(BaseListAdapter target){
        this.target = target;
    }
    @Override
    public void onListChanged(@Nullable rowList newList) {
        target.onCurrentListChanged(newList);
    }
}
