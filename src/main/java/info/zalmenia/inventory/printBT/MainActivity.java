/*
 * Prints the current bill on a Bluetooth thermal printer and shows a preview of it. onCreate takes
 * the first entry of DatabaseHelper.Request2 as the bill, loads its text, renders it through
 * printHelper to a preview image, wires the buttons and starts Bluetooth setup. A picked device is
 * connected on a background thread in run(), which stores bluetoothSocket. printBill needs that
 * socket and, by the prefThermalType preference, either rasterizes print.jpg into ESC/POS 24-dot
 * bit-image stripes or hands it to the Zebra SDK. currentBill, BillData, cashId and trType are
 * shared state read by the loading and printing methods.
 */
package info.zalmenia.inventory.printBT;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zebra.sdk.comm.BluetoothConnection;
import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.printer.ZebraPrinter;
import com.zebra.sdk.printer.ZebraPrinterFactory;

import info.zalmenia.inventory.R;
import info.zalmenia.inventory.activity.SettingsActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Set;
import java.util.UUID;

import unnamed.ScanClickListener;
import unnamed.DatabaseHelper;
import unnamed.MainActivityClickListener;
import unnamed.DisplayClickListener;
import unnamed.PrintResultHandler;
import unnamed.PrintAllTask;
import unnamed.ConnectHandler;
import unnamed.EscPosCommands;
import unnamed.TextAligner;

public class MainActivity extends AppCompatActivity implements Runnable {
    public BluetoothAdapter bluetoothAdapter;
    /**
     * Connected in run(); printBill writes to its output stream, and onBackPressed and onDestroy
     * close it.
     */
    public BluetoothSocket bluetoothSocket;
    public BluetoothDevice bluetoothDevice;

    public Button scanButton, printButton, displayButton;
    public DatabaseHelper printHelper;
    public SQLiteDatabase database;
    public ProgressDialog progressDialog;
    /**
     * The standard Serial Port Profile UUID, used to open an RFCOMM channel to the printer.
     */
    public UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    public TextView billTextView;
    public ImageView attachImageView = null;
    /**
     * Set from the optional "cash_id" extra; when it is non-null and trType is "0", loadBillText
     * picks the cash bill text.
     */
    public String cashId = null;
    /**
     * Stays "0" unless the "TR_TYPE" extra overrides it; any other value makes loadBillText use
     * the transaction bill text.
     */
    public String trType = "0";
    public Dialog dialog = null;

    public Handler uiHandler = new PrintResultHandler(this);

    /**
     * The bill key passed to printHelper; while it is null, printBill prints nothing.
     */
    public String currentBill = null;
    /**
     * Text of currentBill; printBill skips printing while it is empty.
     */
    public String BillData = "";
    public String previewText = "";
    public Bitmap mBitmap = null;

    public final static byte[] LINE_FEED_CMD = new byte[]{0x0A};
    /**
     * ESC * 33 selects 24-dot double-density bit-image mode; each stripe in printBillImage starts
     * with it.
     */
    public final static byte[] ESC_STAR_MODE_CMD = new byte[]{0x1B, 0x2A, 33};
    /**
     * ESC 3 24 sets line spacing to 24 dots, the stripe height, so consecutive stripes touch.
     */
    public final static byte[] LINE_SPACING_24_CMD = new byte[]{0x1B, 0x33, 24};
    /**
     * Line spacing of 30 dots, written after the last bill's image.
     */
    public final static byte[] LINE_SPACING_30_CMD = new byte[]{0x1B, 0x33, 30};

    public static byte[] RASTER_IMAGE_HEADER = new byte[]{0x1D, 0x76, 0x30, 0x30, 0x20, 0, 0, 1};
    public static final byte[] ESC_STAR_MODE_ALT_CMD = new byte[]{0x1B, 0x2A, 33};
    public byte[] paperFeedCmd = new byte[]{0x1D, 0x2A, 0, 0, 0};
    public byte[] printModeCmd = new byte[]{0x1D, 0x2F, 0};

    public final byte[] initCmd = new byte[] {0x1B, 0x40};
    public final byte[] resetCmd = new byte[] {0x1B, 0x40};
    public final byte[] lineSpacingCmd = new byte[] {0x1B, 0x33, 0x18};

    public final byte[] heatSettingsCmd = new byte[] {0x1B, 0x37, 11, 127, 50};

    public final byte feedByte = 0x0A;
    public final byte[] feedLinesCmd = new byte[] {0x1B, 0x64};

    public Handler mHandler = new ConnectHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_print);
        printHelper = new DatabaseHelper(database, this);
        billTextView = (TextView) findViewById(R.id.bill_tv);
        attachImageView = (ImageView) findViewById(R.id.btn_attach);

        // Extras are read only when present, so the defaults null and "0" stay otherwise.
        if (this.getIntent().getStringExtra("cash_id") != null)
            cashId = this.getIntent().getStringExtra("cash_id");

        if (this.getIntent().getStringExtra("TR_TYPE") != null)
            trType = this.getIntent().getStringExtra("TR_TYPE");


        // Only the first pending bill is previewed; with no pending bills the preview stays empty,
        // but the buttons and Bluetooth are still set up.
        if (DatabaseHelper.Request2.size() > 0) {
            currentBill = DatabaseHelper.Request2.get(0);
            // Clearing the flag here keeps onResume, which runs right after onCreate, from
            // rendering the same preview a second time.
            SettingsActivity.ThermalPreferenceFragment.preferencesChanged = false;
            loadBillText();
            new EscPosCommands();
            new TextAligner(DatabaseHelper.pickMonth, TextAligner.Alignment.RIGHT);
            previewText =BillData;
            billTextView.setText(previewText);

            try {
                // Renders previewText to an image named "print2" under attachPath, then shows that
                // file; failures are only logged, so the activity still opens.
                printHelper.renderTextImage(previewText, billTextView, "print2", cashId);
                printHelper.loadImage(attachImageView, (DatabaseHelper.attachPath + "/" + "print2" + ".jpg"));
            } catch (Exception ex) {
                Log.d("set_img_err=", "" + ex.getMessage());
            }
        }
        scanButton = (Button) findViewById(R.id.Scan);
        scanButton.setOnClickListener(new ScanClickListener(this));
        printButton = (Button) findViewById(R.id.mPrint);
        printButton.setOnClickListener(new MainActivityClickListener(this));
        displayButton = (Button) findViewById(R.id.dis);
        displayButton.setOnClickListener(new DisplayClickListener(this));

        // Bluetooth setup starts last, after the views and listeners exist.
        initBluetooth();

    }

    /**
     * Static entry so that classes holding the activity can start printing.
     */
    public static void beginPrinting(MainActivity activity) {
        activity.startPrinting();
    }

    // True for an opaque pixel whose luminance is below the midpoint
    public static boolean isDarkPixel(int color) {
        // Any pixel with alpha below 255 counts as light, so transparent areas print no dot.
        if ((color >> 24 & 0xff) != 255)
            return false;
        //Red
        double factorRed = (double)(color >> 16 & 0xff) * 0.299;
        //Green
        double factorGreen = (double)(color >> 8 & 0xff) * 0.587;
        //Blue
        double factorBlue = (double)(color & 0xff) * 0.114;
        // The weights 0.299, 0.587 and 0.114 give a luminance in 0..255. For example, pure red
        // 0xFFFF0000 gives 76.2 and is dark, while mid gray 128,128,128 gives 128 and is light.
        double brightness = factorRed + factorGreen + factorBlue;
        return brightness < 127;
    }

    //ارسال الملف
    public void printPhoto(OutputStream mOutputStream,String filename) {
        // Used for prefThermalType "2". The file named by filename is decoded only to check that
        // it loads, but the fixed print.jpg is what gets printed.
        try {

            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeFile(DatabaseHelper.attachPath + "/" + filename, opt);
            if (bitmap != null) {
                // The raw socket's stream is closed, and a separate Zebra BluetoothConnection is
                // then opened to the same device address, so the image goes through the SDK.
                mOutputStream.close();
                Connection conn = new BluetoothConnection(bluetoothDevice.getAddress());
                conn.open();
                ZebraPrinter printer = ZebraPrinterFactory.getInstance(conn);

                // A CPCL utilities block is sent before the image.
                String uq = "! UTILITIES\r\nIN-MILLIMETERS\r\nCENTER\r\nSETFF 10 2\r\nPRINT\r\n";
                printer.sendCommand(uq);
                printer.printImage(DatabaseHelper.attachPath + "/print.jpg", 0, 0, -1, -1, false);
                conn.close();
            } else {
                Log.e("Print Photo error", "the file isn't exists");
            }
        } catch (Exception e) {
            // Errors, including a null bluetoothDevice, are logged and swallowed, so the caller
            // cannot tell whether anything printed.
            e.printStackTrace();
            Log.d("photo_error", "" + e.getMessage());
        }
    }
    //طباعة الملف
    public final void printBillImage(String fileName, OutputStream os, boolean mAttachBit, boolean trFlag) throws IOException {
        // Builds the whole ESC/POS byte stream for fileName under attachPath in memory and sends
        // it only when trFlag is true; a missing file shows a toast instead.
        if ((new File(DatabaseHelper.attachPath, fileName)).exists()) {
            Bitmap bitmap = null;
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmap = BitmapFactory.decodeFile(DatabaseHelper.attachPath + "/" + fileName, opt);

            // Fit the image to stripe-aligned dimensions and convert it to grayscale
            if (mAttachBit) {
                int imgWidth = bitmap.getWidth();
                int imgHeight = bitmap.getHeight();
                int imgWidthOffset = imgWidth % 8;
                int imgHeightOffset = imgHeight % 24;
                // Width is rounded down to a multiple of 8 and lowered by another 8 when it was
                // not aligned; height is rounded up to a multiple of 24. For example, 385×100
                // becomes 376×120, scaled by 376/385 and 1.2. An already aligned image is neither
                // scaled nor turned gray.
                if ((imgWidthOffset != 0) || (imgHeightOffset != 0)) {
                    int newImgWidth = (imgWidth / 8) * 8;
                    int newImgHeight = (imgHeight / 24) * 24;
                    if (imgWidthOffset != 0)
                        newImgWidth = newImgWidth - 8;
                    if (imgHeightOffset != 0)
                        newImgHeight = newImgHeight + 24;
                    Bitmap grayBmp = Bitmap.createBitmap(newImgWidth, newImgHeight, Bitmap.Config.ARGB_8888);
                    Matrix matrixScl = new Matrix();
                    float imgScaleX = (float) newImgWidth / imgWidth;
                    float imgScaleY = (float) newImgHeight / imgHeight;
                    matrixScl.setScale(imgScaleX, imgScaleY, 0, 0);
                    ColorMatrix cm = new ColorMatrix();
                    // Saturation 0 strips the colour, so isDarkPixel judges only the gray level.
                    cm.setSaturation(0);
                    Paint ptg = new Paint();
                    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
                    ptg.setColorFilter(f);
                    Canvas cas = new Canvas(grayBmp);
                    // The scale matrix is set on the canvas, so drawing at 0,0 stretches the whole
                    // source into the new size.
                    cas.setMatrix(matrixScl);
                    cas.drawBitmap(bitmap, 0, 0, ptg);
                    bitmap = grayBmp;
                    Log.d("image=w", "" + bitmap.getWidth() + ":" + bitmap.getHeight());
                }
            }

            // The image is sent in stripes 24 pixels high, each stripe as its own bit-image command.
            int[][] pixels = bitmapToPixelArray(bitmap);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            // Narrow line spacing so the stripes print without gaps
            buffer.write(LINE_SPACING_24_CMD);

            // Each pass covers rows y to y+23; when the height is not divisible by 24,
            // buildColumnBytes pads the last stripe with blank bits.
            for (int y = 0; y < pixels.length; y += 24) {
                buffer.write(ESC_STAR_MODE_CMD);
                // Stripe width in dots, low byte then high byte
                buffer.write(new byte[]{(byte) (pixels[y].length & 0xff), (byte) ((pixels[y].length & 0xff00) >> 8)});
                for (int x = 0; x < pixels[y].length; x++) {
                    // Each column adds three bytes, so a stripe carries width × 3 data bytes.
                    buffer.write(buildColumnBytes(y, x, pixels));
                }
                // STRIPE_END closes the stripe; its bytes are defined in EscPosCommands.
                buffer.write(EscPosCommands.STRIPE_END);

            }

            if (trFlag) {
                // The extra paper feed, BILL_END and the wider line spacing are added only when
                // currentBill is the last entry of Request2.
                if (DatabaseHelper.Request2.get(DatabaseHelper.Request2.size() - 1).equals(currentBill)) {
                    // Feed paper after the last bill
                    buffer.write("\n\n\n\n".getBytes());
                    buffer.write(EscPosCommands.BILL_END);
                    buffer.write(LINE_SPACING_30_CMD);
                }
                // Type "1" sends the buffer in one write and type "3" in 200-byte pieces; with any
                // other type the buffer is built but never sent.
                String thermalType = printHelper.getPreference("prefThermalType", "1");
                if (thermalType.equals("1")) {
                    os.write(buffer.toByteArray(), 0, buffer.toByteArray().length);

                } else if (thermalType.equals("3")) {
                    writeInChunks(buffer, os);

                }
            }
        } else {
            Toast.makeText(this, "file doesn't exists", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the buffer out and writes it in pieces of at most 200 bytes, flushing after each; for
     * example, 450 bytes go out as 200, 200 and 50. An IOException stops the remaining pieces and
     * is only logged, not passed to the caller.
     */
    public void writeInChunks(ByteArrayOutputStream os, OutputStream mOutputStream) {
        final int CHUNK_SIZE = 200;
        int totalBytes = os.toByteArray().length;
        int bytesWritten = 0;

        try {
            while (bytesWritten < totalBytes) {
                int chunkSize = Math.min(totalBytes - bytesWritten, CHUNK_SIZE);
                mOutputStream.write(os.toByteArray(), bytesWritten, chunkSize);
                mOutputStream.flush();
                bytesWritten += chunkSize;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Packs one column of a 24-row stripe into three bytes, top to bottom, with the topmost pixel
     * of each 8-row group in bit 7, which matches the vertical layout that ESC * 33 expects.
     */
    public final byte[] buildColumnBytes(int y, int x, int[][] pixels) {
        byte[] byteCols = new byte[3];
        int counter = 0;
        for (int offsetY = y; offsetY < y + 24 && counter < 3; offsetY += 8, counter++) {
            byte col = 0;
            for (int bit = 0; bit < 8; bit++) {
                int yPos = offsetY + bit;
                // Rows beyond the image height stay 0, that is, unprinted. For example, with
                // height 100 and y = 96, only bits 7 to 4 of the first byte can be set, and the
                // other two bytes stay 0.
                if (yPos < pixels.length) {
                    int pixel = pixels[yPos][x];
                    boolean color = isDarkPixel(pixel);
                    int v = color ? 1 : 0;
                    col |= (byte) (v << (7 - bit));
                }
            }
            byteCols[counter] = col;
        }
        return byteCols;
    }

    /**
     * Reads each pixel with getPixel into a row-major array, which the stripe code walks row
     * first.
     */
    public final int[][] bitmapToPixelArray(Bitmap bitmap) {
        // Rows follow the bitmap height, columns its width.
        int[][] pixels = new int[bitmap.getHeight()][bitmap.getWidth()];
        for (int y = 0; y < pixels.length; y++) {
            for (int x = 0; x < pixels[y].length; x++) {
                pixels[y][x] = bitmap.getPixel(x, y);
            }
        }
        return pixels;
    }


    /**
     * Picks the text source: any trType other than "0" gives the transaction text; otherwise
     * cashId chooses between the plain and the cash bill text. The result goes to BillData, which
     * the preview and printBill read.
     */
    public void loadBillText() {
        if (!"0".equals(trType))
            BillData = printHelper.getTransactionBillText(currentBill);
        else {
            if (cashId == null)
                BillData = printHelper.getBillText(currentBill);
            else
                BillData = printHelper.getCashBillText(currentBill, cashId);

        }


    }


    /**
     * Needs a socket connected by run(); nothing is printed while currentBill is null or BillData
     * is empty.
     */
    public void printBill() {
        if (currentBill == null)
            return;
        if (BillData.equals(""))
            return;

        try {

            // Logs a fixed test string converted between UTF-8, ISO-8859-1 and windows-1256; it
            // only logs and does not change what is sent.
            Log.d("bill_print=", "#ابتثجحخدذرزسشصضطظعغفقكلمنهوي@" + "\n"
                    + printHelper.bytesToText((new String("#ابتثجحخدذرزسشصضطظعغفقكلمنهوي@".getBytes("UTF-8"), "ISO-8859-1")).getBytes())
                    + "\n" + printHelper.bytesToText((new String("#ابتثجحخدذرزسشصضطظعغفقكلمنهوي@".getBytes("ISO-8859-1"), "UTF-8")).getBytes())
                    + "\n\n"
                    + printHelper.bytesToText("#ابتثجحخدذرزسشصضطظعغفقكلمنهوي@".getBytes("windows-1256")));

            // If run() has not connected yet, bluetoothSocket is null, the resulting exception
            // lands in the catch below, and nothing prints.
            OutputStream os = bluetoothSocket.getOutputStream();

            String thermalType = printHelper.getPreference("prefThermalType", "1");
            if (thermalType.equals("1")) {
                // ESC ! 0 resets the print mode to its default before the header on type "1"
                // printers.
                os.write(new byte[]{0x1B, 0x21, 0});
                os.write(EscPosCommands.PRINT_HEADER);
                printBillImage("print.jpg", os, true, true);

            } else if (thermalType.equals("2")) {
                printPhoto(os,"print.jpg");

            } else if (thermalType.equals("3")) {
                os.write(EscPosCommands.PRINT_HEADER);
                printBillImage("print.jpg", os, true, true);
            }
            os.flush();
            // Logs the stream object's toString, not the bytes that were sent.
            Log.d("bill=", String.valueOf("#ابتثجحخدذرزسشصضطظعغفقكلمنهوي@"+"\n"+os.toString()));

        } catch (Exception e) {

            Log.d("print_err=", "" + e.getMessage());
            e.printStackTrace();

        }
    }

    /**
     * Shows the bill count only when more than one bill is queued, then runs PrintAllTask on a new
     * thread so the Bluetooth writes stay off the UI thread.
     */
    public final void startPrinting() {
        Log.d("Bills_cnt=", "" + DatabaseHelper.Request2.size());
        if (DatabaseHelper.Request2.size()>1) {

            Toast.makeText(this, getString(R.string.bills_count) + " : "
                    + DatabaseHelper.Request2.size(), Toast.LENGTH_LONG).show();
        }
        Thread t = new Thread(new PrintAllTask(this));
        t.start();
    }

    /**
     * Without an adapter, only a toast appears and bluetoothAdapter stays null. If Bluetooth is
     * off, request code 2 asks the user to enable it and onActivityResult continues; otherwise the
     * device list opens directly with request code 1.
     */
    public void initBluetooth() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            Toast.makeText(this, "Message1", Toast.LENGTH_SHORT).show();
        } else {
            if (!bluetoothAdapter.isEnabled()) {

                // Ask the user to turn Bluetooth on
                Intent enableBluetooth = new Intent(
                        BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBluetooth, 2);

            } else {
                logPairedDevices();

                Intent connectIntent = new Intent(MainActivity.this, DeviceListActivity.class);
                startActivityForResult(connectIntent, 1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 returns the picked printer and code 2 the answer to the enable request; a
        // successful enable leads to the device list and then to the connect thread.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // Reads the "DeviceAddress" extra returned by DeviceListActivity.
                    String address = data.getExtras().getString("DeviceAddress");
                    Log.v("TAG", "Coming incoming address " + address);
                    bluetoothDevice = bluetoothAdapter.getRemoteDevice(address);
                    // The progress dialog is indeterminate and cancelable; getProgressDialog
                    // exposes it to other classes.
                    progressDialog = ProgressDialog.show(this, "Connecting...", bluetoothDevice.getName() + " : " + bluetoothDevice.getAddress(), true, true);
                    // The activity itself is the Runnable, so run() does the blocking connect off
                    // the UI thread.
                    Thread connectThread = new Thread(this);
                    connectThread.start();

                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    logPairedDevices();
                    Intent connectIntent = new Intent(this, DeviceListActivity.class);
                    startActivityForResult(connectIntent, 1);
                } else {
                    // A refusal only shows a toast; no device is picked and no socket is opened.
                    Toast.makeText(this, "Message", Toast.LENGTH_SHORT).show();
                }
        }
    }

    /**
     * Only logs the paired devices' names and addresses; the choice itself happens in
     * DeviceListActivity.
     */
    public final void logPairedDevices() {
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                Log.v("TAG", "PairedDevices: " + device.getName() + "  " + device.getAddress());
            }
        }
    }

    @Override
    public void run() {
        // Creates an RFCOMM socket to the SPP UUID and blocks in connect.
        try {
            bluetoothSocket = bluetoothDevice.createRfcommSocketToServiceRecord(sppUuid);
            // Discovery is cancelled first because an ongoing discovery slows down a Bluetooth
            // connection.
            bluetoothAdapter.cancelDiscovery();
            bluetoothSocket.connect();
            // Message 0 is sent only after connect succeeds; on failure nothing is sent and the
            // socket is closed instead.
            mHandler.sendEmptyMessage(0);
        } catch (IOException eConnectException) {
            Log.d("TAG", "CouldNotConnectToSocket", eConnectException);
            closeSocket(bluetoothSocket);
            return;
        }
    }


    /**
     * Close errors are logged, not thrown, so callers may pass a socket that never connected.
     */
    public final void closeSocket(BluetoothSocket nOpenSocket) {
        try {
            nOpenSocket.close();
            Log.d("TAG", "SocketClosed");
        } catch (IOException ex) {
            Log.d("TAG", "CouldNotCloseSocket");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returns true without adding any items, so the menu has no entries of its own.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The action-bar home button closes the activity.
        if (id == android.R.id.home) {
            finish();
            return true;

        } else {
            return super.onOptionsItemSelected(item);
        }


    }

    @Override
    public void onBackPressed() {

        // Closes the printer socket before finishing and reports RESULT_CANCELED to the caller.
        try {
            if (bluetoothSocket != null) {
                bluetoothSocket.close();
            }

        } catch (Exception e) {
            Log.e("Tag", "Exe ", e);
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // The socket is also closed here, for exits other than the back key.
        try {
            if (bluetoothSocket != null) {
                bluetoothSocket.close();
            }

        } catch (Exception e) {
            Log.e("Tag", "Exe ", e);
        }

    }

    @Override
    public void onResume() {

        super.onResume();

        // When the settings screen has set the flag, the bill text and preview are rebuilt as in
        // onCreate. The flag is cleared so this happens once per change, and rendering errors are
        // ignored.
        if (SettingsActivity.ThermalPreferenceFragment.preferencesChanged) {
            SettingsActivity.ThermalPreferenceFragment.preferencesChanged = false;
            loadBillText();
            new EscPosCommands();
            new TextAligner(DatabaseHelper.pickMonth, TextAligner.Alignment.RIGHT);
            previewText = BillData;
            billTextView.setText(previewText);

            try {
                printHelper.renderTextImage(previewText, billTextView, "print2", cashId);
                printHelper.loadImage(attachImageView, (DatabaseHelper.attachPath + "/" + "print2" + ".jpg"));

            } catch (Exception ex) {
            }
        }
    }

    /**
     * Static accessor for the connect progress dialog; it is null until a device has been picked.
     */
    public static ProgressDialog getProgressDialog(MainActivity callActivity) {
        return callActivity.progressDialog;
    }
}
