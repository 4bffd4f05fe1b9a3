/*
 * Drives the infrared screen's surface callbacks by hand through Robolectric's fake holder.
 * Creation plus a size change must leave the camera previewing on that holder with flash auto,
 * fluorescent white balance and 90-degree orientation; destruction must release it, and a later
 * size change must show no toast.
 */
package alrera.hiddencamera.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import alrera.hiddencamera.R;

@RunWith(RobolectricTestRunner.class)
public class InfraredDetectionTest {

    @Test
    public void previewsCameraWhileSurfaceLives() throws Exception {
        Infrared_Detection infrared = Robolectric.setupActivity(Infrared_Detection.class);
        // Setup must already have started an animation on this image view.
        assertNotNull(infrared.findViewById(R.id.imageView5).getAnimation());
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) infrared.findViewById(R.id.surfaceView)).getFakeSurfaceHolder();
        // Takes the first registered callback, so the screen is expected to add only one.
        SurfaceHolder.Callback callback = holder.getCallbacks().iterator().next();

        callback.surfaceCreated(holder);
        callback.surfaceChanged(holder, 0, 480, 640);
        // The camera is read by reflection from the private static field mCamera, so renaming that
        // field breaks this test.
        Field field = Infrared_Detection.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(null);
        assertEquals(Camera.Parameters.FLASH_MODE_AUTO, camera.getParameters().getFlashMode());
        assertEquals(Camera.Parameters.WHITE_BALANCE_FLUORESCENT, camera.getParameters().getWhiteBalance());
        assertEquals(90, shadowOf(camera).getDisplayOrientation());
        assertSame(holder, shadowOf(camera).getPreviewDisplay());
        assertTrue(shadowOf(camera).isPreviewing());

        callback.surfaceDestroyed(holder);
        assertTrue(shadowOf(camera).isReleased());

        callback.surfaceChanged(holder, 0, 480, 640);
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
