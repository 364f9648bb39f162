/*
 * Pairs a decoded ZXing Result with a BitmapProvider. Callers read the barcode format, raw bytes,
 * metadata and text straight from the Result, and get an image from the provider on demand;
 * toString yields the decoded text.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;

import java.util.Map;

public class BarcodeResultWrapper {

    public final int scaleFactor;
    public Result result;
    public BitmapProvider bitmapHolder;

    public BarcodeResultWrapper(Result result, BitmapProvider bitmapHolder) {
        scaleFactor = 2;
        this.result = result;
        this.bitmapHolder = bitmapHolder;
    }

    public BarcodeFormat getFormat() {
        return this.result.getBarcodeFormat();
    }

    public Bitmap getBitmap() {
        // Passes 2, the same value stored in scaleFactor.
        return bitmapHolder.createBitmap(2);
    }

    public byte[] getRawBytes() {
        return this.result.getRawBytes();
    }

    public Map<ResultMetadataType, Object> getMetadata() {
        return this.result.getResultMetadata();
    }

    @Override
    public String toString() {
        return this.result.getText();
    }
}
