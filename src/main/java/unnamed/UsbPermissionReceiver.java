/*
 * Answers the USB permission request for MainActivity2. Other actions are ignored and a refusal
 * shows a toast. On a grant it stores the device's first interface, the bulk OUT endpoint found on
 * it and an opened connection through MainActivity2's static setters.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.widget.Toast;

import info.zalmenia.inventory.printBT.MainActivity2;

/**
 * Answer to the USB permission request: when granted, opens the printer and keeps its first
 * interface and bulk-out endpoint.
 */
public class UsbPermissionReceiver extends BroadcastReceiver {
    public final MainActivity2 activity;

    public UsbPermissionReceiver(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action return silently, without a toast.
        if (!"com.android.example.USB_PERMISSION".equals(intent.getAction())) return;
        UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
        // A missing device counts as a refusal even when the grant flag is true.
        if (!intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false) || device == null) {
            Toast.makeText(context, "USB permission denied", Toast.LENGTH_SHORT).show();
            return;
        }
        UsbInterface usbInterface = device.getInterface(0);
        MainActivity2.setUsbInterface(activity, usbInterface);
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint endpoint = usbInterface.getEndpoint(i);
            if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                // The loop does not stop at a match, so with several bulk OUT endpoints the last
                // one is kept.
                MainActivity2.setUsbEndpoint(activity, endpoint);
            }
        }
        MainActivity2.setUsbConnection(activity, MainActivity2.getUsbManager(activity).openDevice(device));
    }
}
