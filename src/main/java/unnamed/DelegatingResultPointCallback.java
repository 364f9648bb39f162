/*
 * Forwards each possible result point reported by the ZXing decoder to the BarcodeDecoder set
 * last. Until setCallback is called, or after it is set to null, points are dropped.
 */
package unnamed;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public class DelegatingResultPointCallback implements ResultPointCallback {
    public BarcodeDecoder callback;

    public DelegatingResultPointCallback() {
    }

    public void setCallback(BarcodeDecoder callback) {
        this.callback = callback;
    }

    @Override // com.google.zxing.ResultPointCallback
    public void foundPossibleResultPoint(ResultPoint point) {
        // The field is read once into a local, so a change between the null check and the call
        // cannot swap in a null target.
        BarcodeDecoder current = this.callback;
        if (current != null) {
            current.foundPossibleResultPoint(point);
        }
    }
}
