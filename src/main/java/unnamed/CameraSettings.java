package unnamed;

import android.graphics.Rect;

import java.util.List;

/**
 * Simple object class that holds/manages camera settings
 */
public class CameraSettings {

    public boolean inverted;
    public int orientation;
    public Dimensions defaultSize;

    public SizeStrategy strategy;

    /**
     * Initialises camera settings
     *
     * @param orientation Orientation
     * @param defaultSize Camera default size
     */
    public CameraSettings(int orientation, Dimensions defaultSize) {
        inverted = false;
        // ScaleFitCalculator is the default until setStrategy replaces it.
        strategy = new ScaleFitCalculator();
        this.orientation = orientation;
        this.defaultSize = defaultSize;
    }

    /**
     * Get orientation
     *
     * @return orientation
     */
    public int getOrientation() {
        return orientation;
    }

    /**
     * The rect is calculated against the default size, not against a picked size.
     */
    public Rect getRect(Dimensions size) {
        return strategy.calculateRect(size, defaultSize);
    }

    /**
     * Picks the optimal size out of the available ones given the orientation
     *
     */
    public Dimensions pickSize(List<Dimensions> supportedSized, boolean isLandscape) {
        // When defaultSize is unset this passes null, so the strategy must accept a null target.
        Dimensions bestSize = getSize(isLandscape);
        return strategy.selectBest(supportedSized, bestSize );
    }

    /**
     * Selected preview size or null if undefined.
     *
     * @param isLandscape whether the size is transposed
     */
    public Dimensions getSize(boolean isLandscape) {
        if (defaultSize == null)
            return null;
        // Landscape uses the transposed default size.
        return isLandscape ? defaultSize.transpose() : defaultSize;
    }


    public void setStrategy(SizeStrategy strategy) {
        this.strategy = strategy;
    }

}
