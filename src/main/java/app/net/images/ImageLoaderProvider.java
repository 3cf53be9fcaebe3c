/*
 * Builds one Volley ImageLoader on CommentaryLoader's queue, backed by an in-memory cache.
 * getInstance creates it on the first call and returns that same object afterwards.
 */
package app.net.images;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

import app.util.network.CommentaryLoader;

/**
 * Holds the app's one image loader, on the same Volley queue as the feed.
 */
public class ImageLoaderProvider {

    public static ImageLoaderProvider instance;
    public final ImageLoader imageLoader;

    public ImageLoaderProvider() {
        // LruCache counts one unit per entry by default, so this keeps the 32 most recently used
        // bitmaps.
        final LruCache<String, Bitmap> cache = new LruCache<>(32);
        imageLoader = new ImageLoader(CommentaryLoader.getQueue(), new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    public static ImageLoaderProvider getInstance() {
        if (instance == null) {
            instance = new ImageLoaderProvider();
        }
        return instance;
    }
}
