/*
 * Handles a failed black-list request by logging its message and leaving the stored black-list
 * preferences untouched.
 */
package unnamed;

import android.util.Log;

import info.zalmenia.inventory.online.PhoneStatListener;

/**
 * A failed black-list request changes nothing; the check runs again on the next network change.
 */
public class BlackListErrorListener implements VolleyCallbacks.ErrorListener {
    public final PhoneStatListener listener;

    public BlackListErrorListener(PhoneStatListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(DialogResult error) {
        // Concatenating with "" hands Log a non-null string even when the error has no message,
        // which then logs as "null".
        Log.d("black_lst_error=", "" + error.getMessage());
    }
}
