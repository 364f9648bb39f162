// Stand-in for the Zebra Link-OS SDK (not served): a byte connection to a printer.
package com.zebra.sdk.comm;

public interface Connection {
    void open() throws java.io.IOException;

    void write(byte[] data) throws java.io.IOException;

    void close() throws java.io.IOException;
}
