package unnamed;

import android.os.Handler;
import android.os.Message;

import info.zalmenia.inventory.old.Unit_item_edit;

/**
 * Ends Unit_item_edit's nested confirmation loop: any message throws out of Looper.loop().
 */
public class ConfirmHolder extends Handler {
    public final Unit_item_edit activity;

    public ConfirmHolder(Unit_item_edit activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        throw new RuntimeException();
    }
}
