/*
 * The app's one Volley request queue, and the image loader the lists' thumbnails use.
 */
package network;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class VolleyQueue {

    /**
     * This is the shared instance. getInstance replaces it whenever a caller's application context
     * is not the one it was built with.
     */
    private static VolleyQueue instance;

    private final Context context;
    private final RequestQueue requestQueue;
    private ImageLoader imageLoader;

    private VolleyQueue(Context context) {
        this.context = context;
        requestQueue = Volley.newRequestQueue(context);
    }

    public static synchronized VolleyQueue getInstance(Context context) {
        // This compares by reference against the application context, never the calling activity,
        // so every screen in one process shares a queue; a different application context builds a
        // new queue.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new VolleyQueue(context.getApplicationContext());
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }

    /**
     * This is another name for addToRequestQueue; both reach the same queue.
     */
    public <T> void add(Request<T> request) {
        addToRequestQueue(request);
    }

    public ImageLoader getImageLoader() {
        // The loader is built on first use and reused afterwards, so every thumbnail shares one
        // cache.
        if (imageLoader == null) {
            // sizeOf is not overridden, so the limit counts entries rather than bytes: at most 20
            // bitmaps, and the least recently used is evicted first.
            final LruCache<String, Bitmap> cache = new LruCache<>(20);
            imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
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
        return imageLoader;
    }
}
