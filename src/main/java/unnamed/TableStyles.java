/*
 * Holds the table fonts as constants, plus one shared instance whose styleHeader applies the
 * Styler font, GE_TEXT_LIGHT, to the given view.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * Fonts of the report tables: the header font, reachable as a field or through styleHeader.
 */
public class TableStyles {
    public static final AppFont GE_TEXT_LIGHT_ALT = AppFont.GE_TEXT_LIGHT_ALT;
    public static final AppFont Styler = AppFont.GE_TEXT_LIGHT;
    public static final TableStyles instance = new TableStyles();

    public void styleHeader(Context context, TextView textView) {
        Styler.applyTo(context, textView);
    }
}
