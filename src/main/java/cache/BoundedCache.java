package cache;

import android.util.LruCache;

/**
 * A cache of at most maxSize entries that evicts the least recently used one.
 */
public class BoundedCache<K, V> extends LruCache<K, V> {

    public BoundedCache(int maxSize) {
        super(maxSize);
    }
}
