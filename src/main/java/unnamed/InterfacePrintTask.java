/*
 * Runnable that walks DatabaseHelper.billIds in order and prints each bill on the given USB
 * connection. All state passes through fields of MainActivity2: billId, billContent, displayedText
 * and billView. For each bill the text is built, rendered twice through billHelper under the names
 * print2 and print, sent to the printer, and then a message with obj "1" goes to messageHandler.
 */
package unnamed;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.os.Message;
import android.util.Log;

import info.zalmenia.inventory.printBT.MainActivity2;

/**
 * Prints every queued bill on the USB printer: builds its text, renders print.jpg and sends it.
 */
public class InterfacePrintTask implements Runnable {
    public final MainActivity2 activity;
    public final UsbDeviceConnection connection;
    public final UsbInterface usbInterface;

    public InterfacePrintTask(MainActivity2 activity, UsbDeviceConnection connection, UsbInterface usbInterface) {
        this.activity = activity;
        this.connection = connection;
        this.usbInterface = usbInterface;
    }

    @Override
    public void run() {
        for (int i = 0; i < DatabaseHelper.billIds.size(); i++) {
            // The steps share activity fields, so they run in this order for one bill before the
            // next id replaces billId.
            activity.billId = DatabaseHelper.billIds.get(i);
            activity.prepareBill();
            activity.displayedText = activity.billContent;
            activity.billHelper.renderBill(activity.displayedText, activity.billView, "print2", activity.cashId);
            activity.billHelper.renderBill(activity.displayedText, activity.billView, "print", activity.cashId);
            try {
                activity.printBill(connection, usbInterface);
            } catch (Exception e) {
                Log.d("print_err=", "" + e.getMessage());
            }
            // A new Message per bill, so the handler gets exactly one message for each id, printed
            // or not.
            Message msg = new Message();
            msg.obj = "1";
            activity.messageHandler.sendMessage(msg);
        }
    }
}
