// Stand-in for the Zebra Link-OS SDK (not served): USB connection through the first bulk-out endpoint.
package com.zebra.sdk.comm;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.io.IOException;

public class UsbConnection implements Connection {
    public final UsbManager manager;
    public final UsbDevice device;
    public UsbDeviceConnection connection;
    public UsbInterface usbInterface;
    public UsbEndpoint endpoint;

    public UsbConnection(UsbManager manager, UsbDevice device) {
        this.manager = manager;
        this.device = device;
    }

    @Override
    public void open() throws IOException {
        connection = manager.openDevice(device);
        if (connection == null) throw new IOException("Cannot open USB device");
        usbInterface = device.getInterface(0);
        connection.claimInterface(usbInterface, true);
        for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
            UsbEndpoint e = usbInterface.getEndpoint(i);
            if (e.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && e.getDirection() == UsbConstants.USB_DIR_OUT) {
                endpoint = e;
            }
        }
        if (endpoint == null) throw new IOException("No bulk-out endpoint");
    }

    @Override
    public void write(byte[] data) throws IOException {
        if (connection == null) throw new IOException("Connection not open");
        if (connection.bulkTransfer(endpoint, data, data.length, 5000) < 0) throw new IOException("USB write failed");
    }

    @Override
    public void close() throws IOException {
        if (connection != null) {
            connection.releaseInterface(usbInterface);
            connection.close();
            connection = null;
        }
    }
}
