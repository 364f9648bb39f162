package unnamed;

import android.os.Handler;
import android.os.Message;

import info.zalmenia.inventory.activity.Customer_Det_List_edit4;

/** Ends the modal Looper.loop() the activity runs while its dialog is open. */
public class ConfirmCallbackOne extends Handler {
    public final Customer_Det_List_edit4 activity;

    public ConfirmCallbackOne(Customer_Det_List_edit4 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        throw new RuntimeException();
    }
}
