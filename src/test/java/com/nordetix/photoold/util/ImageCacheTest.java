package com.nordetix.photoold.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {

    @Test
    public void keepsAndEvictsBySizeInKilobytes() {
        ImageCache cache = ImageCache.getInstance();
        cache.clear();
        // 1024 x 1024 ARGB_8888 is 4096 KB: two fit in CacheConfig.maxSize (10240 KB), three do not.
        Bitmap first = Bitmap.createBitmap(1024, 1024, Bitmap.Config.ARGB_8888);
        assertEquals(4096, ImageCache.sizeOf(first) / 1024);
        cache.putBitmap("a", first);
        cache.putBitmap("b", Bitmap.createBitmap(1024, 1024, Bitmap.Config.ARGB_8888));
        // Reading "a" makes "b" the least recently used, so "b" goes when "c" comes.
        assertNotNull(cache.getBitmap("a"));
        cache.putBitmap("c", Bitmap.createBitmap(1024, 1024, Bitmap.Config.ARGB_8888));
        assertNull(cache.getBitmap("b"));
        assertNotNull(cache.getBitmap("a"));
        assertNotNull(cache.getBitmap("c"));
        // Null keys or bitmaps are ignored.
        cache.putBitmap(null, first);
        cache.putBitmap("d", null);
        assertNull(cache.getBitmap("d"));
        cache.clear();
        assertNull(cache.getBitmap("c"));
    }
}
