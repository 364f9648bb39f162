/*
 * A Runnable that sends one raw command to the printer in a single bulk transfer. It holds the
 * activity, connection and bytes given at construction, and it can be run on any thread.
 */
package unnamed;

import android.hardware.usb.UsbDeviceConnection;

import info.zalmenia.inventory.printBT.MainActivity2;

/**
 * Sends one command to the USB printer's bulk endpoint.
 */
public class CommandSendTask implements Runnable {
    public final MainActivity2 activity;
    public final UsbDeviceConnection connection;
    public final byte[] command;

    public CommandSendTask(MainActivity2 activity, UsbDeviceConnection connection, byte[] command) {
        this.activity = activity;
        this.connection = connection;
        this.command = command;
    }

    @Override
    public void run() {
        // The whole array goes in one call. A timeout of 0 makes UsbDeviceConnection.bulkTransfer
        // wait without limit, so the calling thread blocks until the transfer ends.
        connection.bulkTransfer(MainActivity2.getUsbEndpoint(activity), command, command.length, 0);
    }
}
