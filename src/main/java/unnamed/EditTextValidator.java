/*
 * Checks an EditText's trimmed text, marking a failure with setError("required") and returning
 * false. Each check first clears any earlier error.
 */
package unnamed;

import android.widget.EditText;

public class EditTextValidator {

    public static boolean isNotEmpty(EditText editText) {
        EditText current = editText;
        String text = current.getText().toString().trim();
        current.setError(null);

        // Whitespace-only input such as "  " trims to length 0 and fails.
        if (text.length() == 0) {
            current.setError("required");
            return false;
        }
        return true;
    }

    public static boolean isNotDot(EditText editText) {
        EditText current = editText;
        String text = current.getText().toString().trim();
        current.setError(null);

        // Only a lone dot fails, e.g. " . " after trimming; an empty field passes this check.
        if (text.equals(".")) {
            current.setError("required");
            return false;
        }
        return true;
    }
}
