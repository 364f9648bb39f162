/*
 * Wraps a ZXing Reader to decode one image at a time, and as a ResultPointCallback collects the
 * candidate points passed to foundPossibleResultPoint. decode binarizes a luminance source with a
 * HybridBinarizer and hands the bitmap to decodeBitmap. decodeBitmap clears the collected points
 * first, so getResultPoints reflects only the latest attempt.
 */
package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.List;

public class BarcodeDecoder implements ResultPointCallback
{

    public List<ResultPoint> resultPoints = new ArrayList();
    public Reader reader;

    public BarcodeDecoder(Reader reader)
    {
        this.reader = reader;
    }

    public Result decodeBitmap(BinaryBitmap bmp)
    {
        resultPoints.clear();

        Result result = null;

        try {
            // decodeWithState keeps the hints already set on a MultiFormatReader, where decode
            // would reset them.
            if (reader instanceof MultiFormatReader) result = ((MultiFormatReader)reader).decodeWithState(bmp);
            else result = reader.decode(bmp);
        } catch (Exception ex) {
        } finally {
            // Runs on success and failure alike, so the reader starts clean for the next image.
            reader.reset();
        }
        return result;
    }

    public Result decode(LuminanceSource lsource)
    {
        return decodeBitmap(toBinaryBitmap(lsource));
    }


    public List<ResultPoint> getResultPoints()
    {
        // Returns a copy, so a later decode does not change a list the caller already holds.
        return new ArrayList(resultPoints);
    }

    public BinaryBitmap toBinaryBitmap(LuminanceSource lsource)
    {
        return new BinaryBitmap(new HybridBinarizer(lsource));
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        resultPoints.add(point);
    }
}
