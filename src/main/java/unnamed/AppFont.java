package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class AppFont {



	// Fonts.
	public static final AppFont GE_TWO_MEDIUM = new AppFont("fonts/GE_SS_TWO_MEDIUM.ttf");
	public static final AppFont GE_TWO_MEDIUM_ALT = new AppFont("fonts/GE_SS_TWO_MEDIUM.ttf");
	public static final AppFont GE_TEXT_LIGHT_ALT = new AppFont("fonts/GE_SS_TEXT_LIGHT.ttf");
	public static final AppFont GE_TEXT_LIGHT = new AppFont("fonts/GE_SS_TEXT_LIGHT.ttf");
	public static final AppFont TAHOMA = new AppFont("fonts/Tahoma.ttf");

	/* Font path */
	public final String fontPath;

	/* Font */
	public volatile Typeface cachedTypeface;

	public AppFont(String assetPath) {
		fontPath = assetPath;
	}

	public void applyTo(Context context, TextView textView) {
		if(cachedTypeface == null) {
			synchronized (this) {
				if(cachedTypeface == null) {
					cachedTypeface = Typeface.createFromAsset(
							context.getAssets(),
							fontPath
						);
				}
			}
		}
		textView.setTypeface(cachedTypeface);
	}
}
