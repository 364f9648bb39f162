/*
 * Adds two static checks to EditTextValidator. isValid runs the inherited checks in order, so the
 * lone "." test runs only once the field has passed isNotEmpty.
 */
package unnamed;

import android.widget.EditText;

// EditTextValidator's checks (isNotEmpty, isNotDot) plus the two combined forms some forms use.
public class InputValidator extends EditTextValidator {
    // A usable number field: not empty and not a lone ".".
    public static boolean isValid(EditText field) {
        return isNotEmpty(field) && isNotDot(field);
    }

    // True when the field has text; marks nothing (an empty field may be allowed).
    public static boolean validate(EditText field) {
        // Trims first, so a field of only spaces counts as empty.
        return field.getText().toString().trim().length() > 0;
    }
}
