/*
 * LruCache of Drawables keyed by any object, with a limit of ten; LruCache counts each entry as
 * one unless sizeOf is overridden.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;
import android.util.LruCache;

public final class zak extends LruCache<Object, Drawable> {
    public zak() {
        super(10);
    }
}
