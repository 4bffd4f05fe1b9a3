/*
 * Tests helpers on the application class; the field cast holds only if Robolectric builds the
 * manifest's application as SpyCameraApplication. One test checks the toast helper and that the
 * typed-array helper returns the framework's preloaded drawable ids; the other loads a native ad
 * twice and clears it.
 */
package alrera.hiddencamera.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.nativeads.AdClientNativeAdRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SpyCameraApplicationTest {

    private final SpyCameraApplication app = (SpyCameraApplication) RuntimeEnvironment.getApplication();

    @Test
    public void toastAndTypedArrayHelpers() {
        SpyCameraApplication.Toast(app, "Camera found");
        assertEquals("Camera found", ShadowToast.getTextOfLatestToast());

        Resources resources = app.getResources();
        // A framework array is used, so no app resource is needed; more than one id must come back
        // and each must name a drawable.
        int[] ids = SpyCameraApplication.getIntegerArrayFromResources(app,
                resources.getIdentifier("preloaded_drawables", "array", "android"));
        assertTrue(ids.length > 1);
        for (int id : ids) {
            assertEquals("drawable", resources.getResourceTypeName(id));
        }
    }

    @Test
    public void nativeAdLoadReplaceAndClear() {
        app.loadNativeAd(app, new HashMap<>(), new AdClientNativeAdRenderer(), null);
        AdClientNativeAd first = app.getAdClientNativeAd();
        assertNotNull(first);
        assertFalse(app.isNativeAdLoaded());

        app.loadNativeAd(app, new HashMap<>(), new AdClientNativeAdRenderer(), null);
        // Reloading must destroy the ad it replaces and keep a new one.
        assertTrue(first.isDestroyed());
        assertNotNull(app.getAdClientNativeAd());

        app.clearNativeAd();
        assertNull(app.getAdClientNativeAd());
    }
}
