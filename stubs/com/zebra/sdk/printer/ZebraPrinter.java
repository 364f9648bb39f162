// Stand-in for the Zebra Link-OS SDK (not served): sends CPCL commands and images over a connection.
package com.zebra.sdk.printer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zebra.sdk.comm.Connection;

import java.io.IOException;

public class ZebraPrinter {
    public final Connection connection;

    public ZebraPrinter(Connection connection) {
        this.connection = connection;
    }

    public void sendCommand(String command) throws IOException {
        connection.write(command.getBytes("US-ASCII"));
    }

    // The image at (x, y), scaled to width x height (-1 keeps the file's size), as a CPCL EG
    // (expanded graphics) label: dark pixels print.
    public void printImage(String path, int x, int y, int width, int height, boolean insideFormat) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) throw new IOException("Cannot read image " + path);
        int w = width > 0 ? width : bitmap.getWidth();
        int h = height > 0 ? height : bitmap.getHeight();
        if (w != bitmap.getWidth() || h != bitmap.getHeight()) bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
        int rowBytes = (w + 7) / 8;
        StringBuilder hex = new StringBuilder();
        for (int row = 0; row < h; row++) {
            for (int b = 0; b < rowBytes; b++) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int px = b * 8 + bit;
                    if (px < w && isDark(bitmap.getPixel(px, row))) value |= 0x80 >> bit;
                }
                hex.append(String.format("%02X", value));
            }
        }
        StringBuilder cpcl = new StringBuilder();
        if (!insideFormat) cpcl.append("! 0 200 200 ").append(y + h).append(" 1\r\n");
        cpcl.append("EG ").append(rowBytes).append(' ').append(h).append(' ').append(x).append(' ').append(y).append(' ')
                .append(hex).append("\r\n");
        if (!insideFormat) cpcl.append("PRINT\r\n");
        sendCommand(cpcl.toString());
    }

    public static boolean isDark(int color) {
        if ((color >>> 24) < 128) return false;
        int r = (color >> 16) & 0xff, g = (color >> 8) & 0xff, b = color & 0xff;
        return 0.299 * r + 0.587 * g + 0.114 * b < 127;
    }
}
