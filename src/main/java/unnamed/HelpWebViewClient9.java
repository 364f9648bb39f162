/*
 * Drive screen's help view loads every link inside itself through HelpWebViewClient5's loadUrl.
 */
package unnamed;

import info.zalmenia.inventory.activity.Google_drive_list;

/**
 * Keeps help links inside the help WebView of the Drive screen.
 */
public class HelpWebViewClient9 extends HelpWebViewClient5 {

    public HelpWebViewClient9(Google_drive_list activity) {
        super(activity);
    }
}
