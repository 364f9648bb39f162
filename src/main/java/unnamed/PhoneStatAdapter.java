/*
 * Error listener that keeps a PhoneStatListener reference; its error callback has an empty body
 * and takes no action.
 */
package unnamed;

import info.zalmenia.inventory.online.PhoneStatListener;

public class PhoneStatAdapter implements RequestCallbacks.ErrorListener {

    public final PhoneStatListener listener;

    public PhoneStatAdapter(final PhoneStatListener listener){
        this.listener=listener;
    }

    @Override
    public void onError(DialogResult error) { }
}
