/*
 * Rebuilds the text as it would be after the edit and counts the figures after its first dot.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/** Refuses an edit that would leave more than `digits` figures after the decimal point. */
public class AmountInputFilter implements InputFilter {
    public final int digits;

    public AmountInputFilter(int digits) {
        this.digits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        // With digits 2, typing 4 into "12.3" gives "12.34" (two figures, kept by returning null);
        // typing 5 next gives "12.345" (three), so "" is returned and the insertion is dropped.
        // Text without a dot always passes.
        if (dot >= 0 && result.length() - dot - 1 > digits) {
            return "";
        }
        return null;
    }
}
