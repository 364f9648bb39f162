/*
 * Lookup table indexed by YouTubeInitializationResult ordinal. SERVICE_MISSING maps to 1,
 * SERVICE_DISABLED to 2 and SERVICE_VERSION_UPDATE_REQUIRED to 3, and every other ordinal stays 0.
 */
package unnamed;

import com.google.android.youtube.player.YouTubeInitializationResult;

/**
 * Contains generated switch-maps related to {@link YouTubeInitializationResult}.
 *
 */
public final class YouTubeResultSwitchMap {

  public static final int[] $SwitchMap$com$google$android$youtube$player$YouTubeInitializationResult = new int[YouTubeInitializationResult.values().length];

  static {
    // Each assignment has its own try, so if a constant is missing at run time the
    // NoSuchFieldError is caught and only that slot stays 0.
    try {
      $SwitchMap$com$google$android$youtube$player$YouTubeInitializationResult[YouTubeInitializationResult.SERVICE_MISSING.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$youtube$player$YouTubeInitializationResult[YouTubeInitializationResult.SERVICE_DISABLED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$youtube$player$YouTubeInitializationResult[YouTubeInitializationResult.SERVICE_VERSION_UPDATE_REQUIRED.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
  }
}
