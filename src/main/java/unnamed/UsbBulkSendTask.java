/*
 * Runnable that appends a line to the MainActivity2 log buffer, sends a status message, then
 * pushes the stream's full contents to the activity's USB endpoint in one bulk transfer.
 */
package unnamed;

import android.hardware.usb.UsbDeviceConnection;

import info.zalmenia.inventory.printBT.MainActivity2;

import java.io.ByteArrayOutputStream;

public class UsbBulkSendTask
implements Runnable {
   public final MainActivity2 activity;
   public final UsbDeviceConnection connection;
   public final ByteArrayOutputStream stream;

   public UsbBulkSendTask(MainActivity2 mainActivity2, UsbDeviceConnection usbDeviceConnection, ByteArrayOutputStream byteArrayOutputStream) {
      this.activity = mainActivity2;
      this.connection = usbDeviceConnection;
      this.stream = byteArrayOutputStream;
   }

   @Override
   public void run() {
      this.activity.logBuffer.append("baos\n");
      this.activity.sendStatusMessage();
      // A timeout of 0 lets bulkTransfer block with no time limit; toByteArray copies the buffer
      // twice here, once for the data and once for its length.
      this.connection.bulkTransfer(MainActivity2.getUsbEndpoint(this.activity), this.stream.toByteArray(), this.stream.toByteArray().length, 0);
   }
}
