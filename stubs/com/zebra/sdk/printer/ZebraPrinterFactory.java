// Stand-in for the Zebra Link-OS SDK (not served): the printer on an open connection.
package com.zebra.sdk.printer;

import com.zebra.sdk.comm.Connection;

public class ZebraPrinterFactory {
    public static ZebraPrinter getInstance(Connection connection) {
        return new ZebraPrinter(connection);
    }
}
