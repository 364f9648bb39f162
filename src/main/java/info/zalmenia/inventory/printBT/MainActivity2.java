/*
 * Prints the current bill to a USB-attached thermal printer, either as an image turned into an
 * ESC/POS bit-image byte stream or by handing the image file to the Zebra SDK. On create it takes
 * the first id from the helper's bill list, builds the bill text with prepareBill, renders it to
 * an image, lists the USB devices and asks permission for the last one listed. The USB manager,
 * device, interface, connection and endpoint are public fields, also reachable through static
 * accessors. printBill checks its inputs, claims the interface and picks a path by the
 * prefThermalType preference. Status lines collect in logBuffer, and sendStatusMessage signals
 * messageHandler.
 */
package info.zalmenia.inventory.printBT;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.UsbConnection;
import com.zebra.sdk.printer.ZebraPrinter;
import com.zebra.sdk.printer.ZebraPrinterFactory;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.SettingsActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import unnamed.ActivityClickListener2;
import unnamed.CommandSendTask;
import unnamed.DatabaseHelper;
import unnamed.DisconnectClickListener;
import unnamed.EscPosCommands;
import unnamed.InterfacePrintTask;
import unnamed.MessageHandler;
import unnamed.ScanClickListener;
import unnamed.TextAligner;
import unnamed.UsbBulkSendTask;
import unnamed.UsbPermissionReceiver;

public class MainActivity2 extends AppCompatActivity {

    /****** USB PRINTER ******/
    public static final byte [] newLineCommand = {0x0A};
    /**
     * ESC * with mode 33 (0x21) is the 24-dot bit-image mode, so each column takes three bytes;
     * printImage appends the two width bytes after this header.
     */
    public static final byte[] bitImageHeader = { 0x1B, '*', 0x21 };
    /**
     * ESC 3 n sets line spacing to n dots; 24 equals the band height, so bands print one under
     * another with no gap.
     */
    public static final byte[] lineSpacing24 = new byte[]{0x1b, 0x33, 24};
    /**
     * Written after the final feed of the last bill, once the image bands are done.
     */
    public static final byte[] lineSpacing30 = new byte[]{0x1b, 0x33, 30};
    /**
     * Registered in findUsbDevices for the USB_PERMISSION broadcast that requestPermission
     * triggers.
     */
    public final BroadcastReceiver usbPermissionReceiver = new UsbPermissionReceiver(this);
    /**
     * Static, so it is shared by every instance; printBill passes it to claimInterface and refuses
     * to print while it is null.
     */
    public static Boolean forceClaim = true;

    public UsbManager usbManager;
    public UsbDevice usbDevice;
    public PendingIntent permissionIntent;
    public HashMap<String, UsbDevice> deviceMap;
    public Iterator<UsbDevice> deviceIterator;
    public UsbInterface usbInterface;
    public UsbDeviceConnection usbConnection;
    public UsbEndpoint usbEndpoint;
    public SQLiteDatabase database;
    public DatabaseHelper billHelper;
    public TextView billView;
    /**
     * Stays null when the helper has no bill ids, and printBill then only logs and reports status.
     */
    public String billId = null;
    public String billContent = "";
    public String cashId = null;
    /**
     * "0" picks the plain bill builders in prepareBill; any other value picks buildTrBill.
     */
    public String trType = "0";
    public String displayedText = "";
    public ImageView attachImage = null;

    public Handler messageHandler = new MessageHandler(this);
    public StringBuffer logBuffer = new StringBuffer();

    /**
     * These static accessors take the activity as an argument and read or set its USB fields, so
     * code holding only the instance can share the same device state.
     */
    public static UsbDeviceConnection getUsbConnection(MainActivity2 mainActivity) {
        return mainActivity.usbConnection;
    }

    public static UsbDeviceConnection setUsbConnection(MainActivity2 mainActivity, UsbDeviceConnection connection) {
        mainActivity.usbConnection = connection;
        return connection;
    }

    public static UsbEndpoint setUsbEndpoint(MainActivity2 mainActivity, UsbEndpoint endpoint) {
        mainActivity.usbEndpoint = endpoint;
        return endpoint;
    }

    public static UsbInterface setUsbInterface(MainActivity2 mainActivity, UsbInterface usbInterface) {
        mainActivity.usbInterface = usbInterface;
        return usbInterface;
    }

    public static void callStartPrintThread(MainActivity2 mainActivity, UsbDeviceConnection v, UsbInterface usbInterface) {
        mainActivity.startPrintThread(v, usbInterface);
    }

    public static UsbInterface getUsbInterface(MainActivity2 mainActivity) {
        return mainActivity.usbInterface;
    }

    public static UsbEndpoint getUsbEndpoint(MainActivity2 mainActivity) {
        return mainActivity.usbEndpoint;
    }

    public static UsbManager getUsbManager(MainActivity2 mainActivity) {
        return mainActivity.usbManager;
    }

    /**
     * Fills billContent from billHelper; only when trType is "0" does cashId matter, choosing
     * buildBillWithCash over buildBill.
     */
    public void prepareBill(){
        if(!"0".equals(trType)) {
            Log.d("start=", "print_offer");
            billContent = billHelper.buildTrBill(billId);
        } else {
            if (cashId == null) {
                billContent = billHelper.buildBill(billId);
            } else {
                billContent = billHelper.buildBillWithCash(billId, cashId);
            }
        }
    }

    /**
     * The checks run in a fixed order (bill id, interface, connection, forceClaim), and the first
     * failure logs one line, reports status and returns without touching the device.
     */
    public void printBill(UsbDeviceConnection v, UsbInterface usbInterface) {
            logBuffer.append("");
            logBuffer.append("Start\n");
            if (billId == null) {
                Log.d("print=", "TR ID IS NULL");
                logBuffer.append("TR ID IS NULL\n");
                sendStatusMessage();
            } else if (usbInterface == null) {
                Log.d("print=", "INTERFACE IS NULL");
                logBuffer.append("INTERFACE IS NULL\n");
                sendStatusMessage();
            } else if (v == null) {
                Log.d("print=", "CONNECTION IS NULL");
                logBuffer.append("CONNECTION IS NULL\n");
                sendStatusMessage();
            } else if (forceClaim == null) {
                Log.d("print=", "FORCE CLAIM IS NULL");
                logBuffer.append("FORCE CLAIM IS NULL\n");
                sendStatusMessage();
            } else {

                // The interface is claimed before any bulk transfer on it; forceClaim true lets
                // Android detach a kernel driver holding it.
                v.claimInterface(usbInterface, forceClaim);
                logBuffer.append("Start Send Data\n");
                // An empty bill sends nothing to the printer and only reports status.
                if (!billContent.equals("")) {
                    try {
                        Log.d("print=", "BILL START PRINT");
                        logBuffer.append("BILL START PRINT\n");
                        // sent to print or show print preview
                        String thermalType = billHelper.getPreference("prefThermalType", "1");
                        if (thermalType.equals("1")) {
                            // ESC ! 0 resets the character print mode before the image is sent.
                            byte[] data3 = {27, 33, 0};
                            // run(), not start(), runs the task on the calling thread, so the
                            // command is sent before printImage builds its stream.
                            new Thread(new CommandSendTask(this, v, data3)).run();
                            String filename = "print.jpg";
                            boolean usedForReceipts = true;
                            boolean usedForImages = true;
                            // Note that printImage is given the usbConnection field, not the v
                            // argument.
                            printImage(filename, this.usbConnection, usedForReceipts, usedForImages);
                        } else if (thermalType.equals("2")) {
                            // Type 2 goes through printPhoto, which closes the raw connection and
                            // uses the Zebra SDK.
                            printPhoto(this.usbConnection, "print.jpg");
                        } else if (thermalType.equals("3")) {
                            byte[] data3 = {27, 33, 0};
                            // Type 3 writes the mode and reset commands straight to usbEndpoint
                            // before the image, which printImage then sends in parts.
                            v.bulkTransfer(this.usbEndpoint, data3, data3.length, 0);
                            v.bulkTransfer(this.usbEndpoint, EscPosCommands.resetCommand, EscPosCommands.resetCommand.length, 0);
                            String filename = "print.jpg";
                            boolean usedForReceipts = true;
                            boolean usedForImages = true;
                            printImage(filename, this.usbConnection, usedForReceipts, usedForImages);
                        }
                        // Status is reported for any thermal type, including values other than 1
                        // to 3, which send nothing.
                        sendStatusMessage();
                    } catch (Exception err) {
                        Log.d("print_err=", "" + err.getMessage());
                        Toast.makeText(this, "err=" + err.getMessage(), Toast.LENGTH_LONG).show();
                        err.printStackTrace();
                    }
                } else {
                    Log.d("print=", "BILL IS NULL");
                    logBuffer.append("BILL IS NULL\n");
                    sendStatusMessage();
                }
            }
    }

    /**
     * Decoding the bitmap only checks that the file exists and can be read; the SDK then loads
     * imagesFolder/print.jpg itself.
     */
    public void printPhoto(UsbDeviceConnection v, String fileName) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeFile(billHelper.imagesFolder + "/" + fileName, options);
            if (bitmap != null) {
                // The raw connection is closed first so the SDK's UsbConnection can open the same
                // device.
                v.close();
                Connection thePrinterConn = new UsbConnection(usbManager, usbDevice);
                thePrinterConn.open();
                ZebraPrinter printer = ZebraPrinterFactory.getInstance(thePrinterConn);
                // The command block is sent as written, ahead of the image, each line ended by CR
                // LF.
                printer.sendCommand("! UTILITIES\r\n" +
                        "IN-MILLIMETERS\r\n" +
                        "CENTER\r\n" +
                        "SETFF 10 2\r\n" +
                        "PRINT\r\n");
                printer.printImage(billHelper.imagesFolder + "/print.jpg", 0, 0, -1, -1, false);
                thePrinterConn.close();
            } else {
                Log.e("Print Photo error", "the file isn't exists");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("photo_error", "" + e.getMessage());
        }
    }
    /**
     * Sends the stream in chunks of up to 200 bytes; for 1000 bytes that is five transfers at
     * offsets 0, 200, 400, 600 and 800. A status message goes out before each chunk.
     */
    public void sendInParts(ByteArrayOutputStream imageByte, UsbDeviceConnection v) {
        try {
            int offset = 0;
            byte[] baos = imageByte.toByteArray();
            int maxPartSize = 200;
            while (offset < baos.length) {
                int partSize = Math.min(baos.length - offset, maxPartSize);
                logBuffer.append("baos_parts\n");
                sendStatusMessage();
                // This bulkTransfer overload takes an offset into the array, so the chunks need no
                // copies; the array passed here is a fresh toByteArray of the same bytes.
                v.bulkTransfer(this.usbEndpoint, imageByte.toByteArray(), offset, partSize, 0);
                offset += partSize;
            }
            // The connection is closed after the last chunk, so later transfers need a new
            // connection.
            v.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the image, fits it to 24-row bands when isReceiptPaper is set, and encodes each band
     * as an ESC * command. The stream is sent only when ispreview is true.
     */
    public final void printImage(String filename, UsbDeviceConnection v, boolean isReceiptPaper, boolean ispreview) throws IOException {
        File file = new File(billHelper.imagesFolder, filename);
        if (file.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeFile(billHelper.imagesFolder + "/" + filename,options);
            if (isReceiptPaper) {
                int widthPixels = bitmap.getWidth();
                int heightPixels = bitmap.getHeight();
            /* Make sure the width of the image is a multiple of 8 */
                if ((widthPixels % 8 != 0) || (heightPixels % 24 != 0)) {
                    int wMod = widthPixels % 8;
                    int hMod = heightPixels % 24;
                    int newWidth = (widthPixels / 8) * 8 - (wMod == 0 ? 0 : 8);
                    int newHeight = (heightPixels / 24) * 24 + (hMod == 0 ? 0 : 24);

                    Bitmap newbtm = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
                    Matrix m = new Matrix();
                    // The scale maps the old size onto the new one; for the example sx is 376/385,
                    // about 0.977, and sy is 120/100, or 1.2.
                    float sx = (float) newWidth / widthPixels;
                    float sy = (float) newHeight / heightPixels;
                    m.setScale(sx, sy, 0, 0);
                    ColorMatrix saturation = new ColorMatrix();
                    // Saturation 0 draws the image in gray, so isDarkPixel judges brightness
                    // alone.
                    saturation.setSaturation(0);
                    Paint paint = new Paint();
                    paint.setColorFilter(new ColorMatrixColorFilter(saturation));
                    Canvas canvas = new Canvas(newbtm);
                    canvas.setMatrix(m);
                    canvas.drawBitmap(bitmap, 0, 0, paint);
                    /*-- print out new Bitmap info --*/
                    Log.d("image=w", newbtm.getWidth() + ":" + newbtm.getHeight());
                    bitmap = newbtm;
                }
            }
            // pixels is indexed [row][column], so pixels.length is the height and x below walks
            // rows, not columns.
            int[][] pixels = bitmapToPixels(bitmap);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            baos.write(lineSpacing24);

            // Each step covers 24 rows; a 120-row image gives five bands at rows 0, 24, 48, 72 and
            // 96.
            for (int x = 0; x < pixels.length; x += 24) {
                // Each band of 24 rows is sent as one bit image
                baos.write(bitImageHeader);
                byte[] lsb_msb = new byte[2];
                // The column count goes low byte first; 376 columns gives 0x78 then 0x01.
                lsb_msb[0] = (byte) (pixels[x].length & 0xFF);
                lsb_msb[1] = (byte) ((pixels[x].length & 0xFF00) >> 8);
                baos.write(lsb_msb);
                for (int x2 = 0; x2 < pixels[x].length; x2++) {
                    // Remember, we are printing one 'column' at a time,
                    // as opposed to one 'row' at a time.
                    baos.write(packColumnBits(x, x2, pixels));
                }
                baos.write(EscPosCommands.rowEndCommand);
            }
            if(ispreview) {
                // Only the last id in billIds gets trailing newlines, the feed command and spacing
                // 30; this reads the list's last element, so the list must not be empty.
                if (DatabaseHelper.billIds.get(DatabaseHelper.billIds.size() - 1).equals(billId)) {
                    baos.write("\n\n\n\n".getBytes());
                    baos.write(EscPosCommands.feedCommand);
                    baos.write(lineSpacing30);
                }
                String thermalType = billHelper.getPreference("prefThermalType", "1");
                // Type 1 sends the whole stream in one task run on this thread; type 3 sends it in
                // 200-byte parts; any other type sends nothing here.
                if (thermalType.equals("1")) {
                    new Thread(new UsbBulkSendTask(this, v, baos)).run();
                } else if (thermalType.equals("3")) {
                    sendInParts(baos, v);
                }
            }
        } else {
            // A missing file only shows a toast, and nothing is sent.
            Toast.makeText(this, "file doesn't exists", Toast.LENGTH_SHORT).show();
        }

    }

    // Packs a vertical strip of 24 dots into three bytes.
    public final byte[] packColumnBits(int startX, int startY, int[][] pixels) {
        // startX is the first row of the band and startY the column, since pixels is
        // [row][column]. Each of the three bytes covers eight rows, with the top row in bit 7.
        int i, pixelIndex = 0;
        byte[] bytes = new byte[] { 0, 0, 0 };
        for (i = startX; i < startX + 24 && pixelIndex < 3; i += 8, pixelIndex++) {
            byte currByte = 0x00;
            for (int currBitOffset = 0; currBitOffset < 8; currBitOffset++) {
                // Rows past the image bottom stay as zero bits; with a 100-row image, the band at
                // row 96 sets only bits 7 to 4 of its first byte.
                if (i + currBitOffset < pixels.length) {
                    currByte |= (byte) (((isDarkPixel(pixels[i + currBitOffset][startY])) ? 1 : 0) << (7 - currBitOffset));
                }
            }
            bytes[pixelIndex] = currByte;
        }
        return bytes;
    }
    /**
     * p is an ARGB int as getPixel returns it.
     */
    public static boolean isDarkPixel(int p) {
        boolean isDark = false;
        // Only fully opaque pixels can count as dark, so any transparency prints white.
        if (((p >> 24) & 0xff) == 255) {
            int red = ((p >> 16) & 0xff);
            int green = ((p >> 8) & 0xff);
            int blue = (p & 0xff);
            // Weighted luminance, cut off below 127: pure red gives about 76 and is dark, while
            // gray 128 gives 128 and is not.
            double lum = (0.299 * red + 0.587 * green + 0.114 * blue);
            if ((int) lum < 127) {
                isDark = true;
            }
        }
        return isDark;
    }
    // Converting a bitmap to a 2D integer array.
    public final int[][] bitmapToPixels(Bitmap bitmap) {
        int[][] pixels = new int[bitmap.getHeight()][bitmap.getWidth()];
        for (int h = 0; h < pixels.length; h++) {
            for (int w = 0; w < pixels[h].length; w++) {
                pixels[h][w] = bitmap.getPixel(w, h);
            }
        }
        return pixels;
    }

    /**
     * Turns a device class code into the text findUsbDevices shows; unlisted codes give the
     * default text.
     */
    public final String getUsbClassDescription(int classCode){
        switch (classCode) {
            case UsbConstants.USB_CLASS_APP_SPEC:
                return "Application specific USB class";
            case UsbConstants.USB_CLASS_AUDIO:
                return "USB class for audio devices";
            case UsbConstants.USB_CLASS_CDC_DATA:
                return "USB class for CDC devices (communications device class)";
            case UsbConstants.USB_CLASS_COMM:
                return "USB class for communication devices";
            case UsbConstants.USB_CLASS_CONTENT_SEC:
                return "USB class for content security devices";
            case UsbConstants.USB_CLASS_CSCID:
                return "USB class for content smart card devices";
            case UsbConstants.USB_CLASS_HID:
                return "USB class for human interface devices (for example, mice and keyboards)";
            case UsbConstants.USB_CLASS_HUB:
                return "USB class for USB hubs";
            case UsbConstants.USB_CLASS_MASS_STORAGE:
                return "USB class for mass storage devices";
            case UsbConstants.USB_CLASS_MISC:
                return "USB class for wireless miscellaneous devices";
            case UsbConstants.USB_CLASS_PER_INTERFACE:
                return "USB class indicating that the class is determined on a per-interface basis";
            case UsbConstants.USB_CLASS_PHYSICA:
                return "USB class for physical devices";
            case UsbConstants.USB_CLASS_PRINTER:
                return "USB class for printers";
            case UsbConstants.USB_CLASS_STILL_IMAGE:
                return "USB class for still image devices (digital cameras)";
            case UsbConstants.USB_CLASS_VENDOR_SPEC:
                return "Vendor specific USB class";
            case UsbConstants.USB_CLASS_VIDEO:
                return "USB class for video devices";
            case UsbConstants.USB_CLASS_WIRELESS_CONTROLLER:
                return "USB class for wireless controller devices";
            default:
                return "Unknown USB class!";
        }
    }

    /**
     * Each call sends a new Message with obj "2" to messageHandler, which handles it on that
     * handler's thread.
     */
    public void sendStatusMessage(){
        Message msgObj = new Message();
        msgObj.obj="2";
        messageHandler.sendMessage(msgObj);
    }
    /**
     * Warns with a toast when more than one bill is queued, then starts the print task on a new
     * thread; start() here, unlike run() elsewhere, does not block the caller.
     */
    public final void startPrintThread(UsbDeviceConnection v, UsbInterface usbInterface) {
        Log.d("Bills_cnt=",""+billHelper.billIds.size());
        if(billHelper.billIds.size()>1){
            Toast.makeText(this, getString(R.string.bills_count)+" : "+billHelper.billIds.size(), Toast.LENGTH_LONG).show();
        }
        new Thread(new InterfacePrintTask(this, v, usbInterface)).start();
    }
    public void findUsbDevices() {
        // "usb" is the value of Context.USB_SERVICE.
        usbManager = (UsbManager)getSystemService("usb");
        deviceMap = usbManager.getDeviceList();
        if (deviceMap.size()>0) {
            deviceIterator = deviceMap.values().iterator();
            Toast.makeText(this, "Device List Size: " + String.valueOf(deviceMap.size()), Toast.LENGTH_SHORT).show();
            String con_info = "";
            // Every device is described, but usbDevice is overwritten each time, so only the last
            // one the map yields is kept and asked for permission.
            while (deviceIterator.hasNext()) {
                UsbDevice _usbDevice = deviceIterator.next();
                con_info += "\nDeviceID: " + _usbDevice.getDeviceId() +
                        "\nDeviceName: " + _usbDevice.getDeviceName() +
                        "\nProtocol: " + _usbDevice.getDeviceProtocol() +
                        "\nDeviceClass: " + _usbDevice.getDeviceClass() +
                        " - " + getUsbClassDescription(_usbDevice.getDeviceClass()) +
                        "\nDeviceSubClass: " + _usbDevice.getDeviceSubclass() +
                        "\nVendorID: " + _usbDevice.getVendorId() +
                        "\nProductID: " + _usbDevice.getProductId() + "\n";
                Toast.makeText(this, "INTERFACE COUNT: "+String.valueOf(_usbDevice.getInterfaceCount()), Toast.LENGTH_SHORT).show();
                usbDevice = _usbDevice;
                Toast.makeText(this, "Device is attached", Toast.LENGTH_SHORT).show();
            }

            permissionIntent = PendingIntent.getBroadcast(this, 0,
                    new Intent("com.android.example.USB_PERMISSION"), 0);
            IntentFilter intentFilter = new IntentFilter("com.android.example.USB_PERMISSION");
            // The receiver is registered on each call, before the permission request, so the reply
            // broadcast can reach it.
            registerReceiver(usbPermissionReceiver, intentFilter);

            usbManager.requestPermission(usbDevice, permissionIntent);
        } else {
            Toast.makeText(this, "Please attach printer via USB", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_print);
        // The helper is built with the database field as it stands at this point.
        billHelper = new DatabaseHelper(database,this);
        billView = (TextView) findViewById(R.id.bill_tv);
        billView.setDrawingCacheEnabled(true);
        attachImage = (ImageView)findViewById(R.id.btn_attach);

        if (this.getIntent().getStringExtra("cash_id") != null) {
            cashId = this.getIntent().getStringExtra("cash_id");
        }
        if (this.getIntent().getStringExtra("TR_TYPE") != null) {
            trType = this.getIntent().getStringExtra("TR_TYPE");
        }

        // Without any bill ids, billId stays null and no preview is built.
        if (billHelper.billIds.size() > 0) {
            billId = billHelper.billIds.get(0);
            // The flag is cleared here so the onResume that follows onCreate does not rebuild the
            // same bill again.
            SettingsActivity.ThermalPreferenceFragment.settingsChanged=false;
            prepareBill();

            EscPosCommands memberShortBill = new EscPosCommands();
            TextAligner Acenter = new TextAligner(DatabaseHelper.paperWidth, TextAligner.Alignment.RIGHT);
            displayedText = billContent;
            billView.setText(displayedText);
            try {
                // renderBill draws the text as print2, and loadImage shows imagesFolder/print2.jpg
                // in attachImage; failures are only logged.
                billHelper.renderBill(displayedText, billView, "print2",cashId);
                billHelper.loadImage(attachImage, billHelper.imagesFolder + "/print2.jpg");
            }catch(Exception err){
                Log.d("set_img_err=", ""+err.getMessage());
            }
        }
        final Button printButton = (Button)this.findViewById(R.id.mPrint);
        try {
            // A failure while finding devices is logged, so the buttons below are still wired.
            findUsbDevices();
        }catch (Exception ex){
            ex.printStackTrace();
            Log.d("print_err=", ""+ex.getMessage());
        }
        final Button scanButton = (Button) findViewById(R.id.Scan);
        scanButton.setOnClickListener(new ScanClickListener(this));
        printButton.setOnClickListener(new ActivityClickListener2(this));
        final Button disButton = (Button) findViewById(R.id.dis);
        disButton.setOnClickListener(new DisconnectClickListener(this));
    }

    @Override
    public void onResume(){
        super.onResume();
        // Set when the thermal settings changed; it is cleared before the rebuild, so the bill is
        // rebuilt once per change.
        if (SettingsActivity.ThermalPreferenceFragment.settingsChanged) {
            SettingsActivity.ThermalPreferenceFragment.settingsChanged=false;
            prepareBill();
            EscPosCommands memberShortBill = new EscPosCommands();
            TextAligner Acenter = new TextAligner(DatabaseHelper.paperWidth, TextAligner.Alignment.RIGHT);
            displayedText = billContent;
            billView.setText(displayedText);
            try {
                // Same render and preview as in onCreate, but any exception here is ignored
                // silently.
                billHelper.renderBill(displayedText, billView,"print2",cashId);
                billHelper.loadImage(attachImage, billHelper.imagesFolder + "/print2.jpg");
            }catch (Exception ex){}
        }
    }
}
