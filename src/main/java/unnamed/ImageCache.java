package unnamed;

import android.graphics.Bitmap;

/**
 * Provides a cache that is used to cache thumbnails.
 * @see android.graphics.Bitmap
 *
 */
public interface ImageCache {

    /**
     * The default cache implementation.
     */
    public static final ImageCache DEFAULT_CACHE = new MemoryImageCache();

    /**
     * Gets the maximum capacity of the cache.
     * @return The maximum capacity of the cache.
     */
    public int capacity();

    /**
     * Returns the number of bitmaps currently in the cache.
     * @return The number of bitmaps currently in the cache.
     */
    public int size();

    /**
     * Gets the cached Bitmap with the given id.
     * @param id The id of the cached Bitmap.
     * @return The cached Bitmap or null if non exists.
     */
    public Bitmap get(String id);

    /**
     * Puts the Bitmap in the cache.
     * @param id The id used to lookup the image later.
     * @param image The Bitmap to store in the cache.
     */
    public void put(String id, Bitmap image);
}
