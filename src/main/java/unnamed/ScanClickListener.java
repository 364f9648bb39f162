/*
 * Sends the printer button's click to whichever print screen built it: the Bluetooth screen sets
 * up Bluetooth again, and the other screen searches for USB devices.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.printBT.MainActivity;
import info.zalmenia.inventory.printBT.MainActivity2;

/**
 * "Printer" button: choose the Bluetooth printer again, or look for the USB printer again.
 */
public class ScanClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final MainActivity2 activity2;

    public ScanClickListener(MainActivity activity) {
        this.activity = activity;
        this.activity2 = null;
    }

    public ScanClickListener(MainActivity2 activity2) {
        this.activity = null;
        this.activity2 = activity2;
    }

    @Override
    public void onClick(View v) {
        // Each constructor sets exactly one field, so a null activity means the USB screen's
        // constructor was used.
        if (activity != null) {
            activity.initBluetooth();
        } else {
            activity2.findUsbDevices();
        }
    }
}
