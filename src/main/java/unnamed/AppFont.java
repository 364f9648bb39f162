/*
 * Wraps a font asset path, loads its Typeface on first use and applies it to TextViews. Each
 * instance caches its own Typeface. Styler and instance are the same object as GE_TEXT_LIGHT and
 * share one cache. Each _ALT constant is a separate object with its own cache for the same file.
 */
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
	// Font of the report table headers.
	public static final AppFont Styler = GE_TEXT_LIGHT;
	public static final AppFont instance = GE_TEXT_LIGHT;

	/* Font path */
	public final String fontPath;

	/* Font */
	public volatile Typeface cachedTypeface;

	public AppFont(String assetPath) {
		fontPath = assetPath;
	}

	public void applyTo(Context context, TextView textView) {
		// Double-checked locking: the volatile field lets the unsynchronized first check see a
		// fully built Typeface. The second check inside the lock keeps two threads from both
		// loading the asset.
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

	/* The app's default font, applied by the home screen to its titles. */
	public static class Companion {
		/**
		 * Always uses GE_TWO_MEDIUM, whatever instance the caller holds.
		 */
		public static void applyFont(Context context, TextView textView) {
			GE_TWO_MEDIUM.applyTo(context, textView);
		}
	}

	/**
	 * applyFont, applyStyle and overrideFonts all just call applyTo.
	 */
	public void applyFont(Context context, TextView textView) { applyTo(context, textView); }
	public void applyStyle(Context context, TextView textView) { applyTo(context, textView); }
	public void overrideFonts(Context context, TextView textView) { applyTo(context, textView); }
}
