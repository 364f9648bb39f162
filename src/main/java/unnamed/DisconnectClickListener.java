/*
 * Tears down MainActivity2's USB printer link in order: release the claimed interface, close the
 * connection, then clear the stored connection so that a second press finds nothing to close.
 */
package unnamed;

import android.hardware.usb.UsbDeviceConnection;
import android.view.View;
import android.widget.Toast;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.printBT.MainActivity2;

/**
 * "Disconnect" button: releases the printer interface and closes the USB connection.
 */
public class DisconnectClickListener implements View.OnClickListener {
    public final MainActivity2 activity;

    public DisconnectClickListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UsbDeviceConnection connection = MainActivity2.getUsbConnection(activity);
        if (connection != null) {
            if (MainActivity2.getUsbInterface(activity) != null) {
                // The interface is released before close, while the connection can still act on
                // it.
                connection.releaseInterface(MainActivity2.getUsbInterface(activity));
            }
            connection.close();
            MainActivity2.setUsbConnection(activity, null);
        }
        // The toast shows even when nothing was connected.
        Toast.makeText(activity, R.string.print_btn_disconnect, Toast.LENGTH_SHORT).show();
    }
}
