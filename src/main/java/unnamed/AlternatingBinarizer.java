package unnamed;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.common.HybridBinarizer;

// A decoder that alternates between an inverted and a regular binarization on each call, starting with the inverted one.
public class AlternatingBinarizer extends BarcodeDecoder {

    public boolean invertNext = true;

    public AlternatingBinarizer(Reader reader) {
        super(reader);
    }

    @Override
    public BinaryBitmap toBinaryBitmap(LuminanceSource source) {
        // The flag flips before each return, so a retry on the same source gets the other
        // polarity.
        if (invertNext) {
            invertNext = false;
            return new BinaryBitmap(new HybridBinarizer(source.invert()));
        } else {
            invertNext = true;
            return new BinaryBitmap(new HybridBinarizer(source));
        }
    }
}
