/*
 * Checks what starting the application, which Robolectric does before each test, leaves in place.
 * ServerUtilities should hold the application and a GcmOperation, the image-loader, afinal and
 * cache folders should exist, and the image loader should be initialised.
 */
package com.nordetix.photoold;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gcm.ServerUtilities;
import com.nordetix.photoold.util.GcmOperation;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startRegistersMakesFoldersAndInitsImageLoader() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // assertSame checks that the registered context is the application object itself.
        assertSame(RuntimeEnvironment.getApplication(), ServerUtilities.getRegisteredContext());
        assertTrue(ServerUtilities.getRCGcmOperation() instanceof GcmOperation);
        assertTrue(new File(AppConstants.imageLoadDir).isDirectory());
        assertTrue(new File(AppConstants.afinalDir).isDirectory());
        assertTrue(new File(AppConstants.cacheDir).isDirectory());
        assertTrue(ImageLoader.getInstance().isInited());
    }
}
