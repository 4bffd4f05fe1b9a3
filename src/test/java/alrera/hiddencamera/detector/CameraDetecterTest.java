/*
 * Robolectric tests for the magnetic detector screen and the rating prompt its launch triggers.
 * One adds a fake magnetometer, sends readings and checks magnitude, status, gauge and beep, then
 * that pausing unregisters the listener; two count launches from each test's fresh preferences and
 * check when the prompt appears and stops.
 */
package alrera.hiddencamera.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import com.github.anastr.speedviewlib.Gauge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import alrera.hiddencamera.AppRater;
import alrera.hiddencamera.R;

@RunWith(RobolectricTestRunner.class)
public class CameraDetecterTest {

    @Test
    public void readingsShowBandGaugeAndBeep() {
        // Gives every media source empty info so the detector's MediaPlayer can be prepared under
        // Robolectric instead of failing on an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Robolectric reports no sensors until one is added, so the magnetometer must exist before
        // setup registers the listener.
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(magnetometer);
        ActivityController<CameraDetecter> controller = Robolectric.buildActivity(CameraDetecter.class).setup();
        CameraDetecter detector = controller.get();
        assertTrue(shadowOf(sensors).hasListener(detector, magnetometer));

        // magnitude, x, y, status, beep
        Object[][] readings = {
                {30, 18, 24, "NO POTENTIAL CAMERA DETECTED", false},
                {80, 48, 64, "COMPUTER/TV/MOBILE DETECTED", false},
                {140, 84, 112, "POTENTIAL CAMERA DETECTED", false},
                {200, 120, 160, "DETECTED HIGH RADIATIONS", false},
                {100, 60, 80, "POTENTIAL CAMERA/SMALL SPEAKER DETECTED", true},
                {130, 78, 104, "POTENTIAL CAMERA DETECTED", true}};
        // Each x, y pair is a 3-4-5 triangle, so 48 and 64 give exactly 80. Beep is false at 140
        // but true at the later 130 with the same status, so playback depends on earlier readings
        // too.
        for (Object[] r : readings) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer)
                    .setValues(new float[]{(int) r[1], (int) r[2], 0}).build());
            assertEquals(String.valueOf(r[0]), ((TextView) detector.findViewById(R.id.m_value)).getText().toString());
            assertEquals(r[3], ((TextView) detector.findViewById(R.id.status)).getText().toString());
            // Expected gauge value is the magnitude integer-divided by 20, e.g. 140 gives 7,
            // compared with zero tolerance.
            assertEquals((int) r[0] / 20, ((Gauge) detector.findViewById(R.id.pointerSpeedometer)).getSpeed(), 0);
            assertEquals(r[4], detector.mediaPlayer != null && detector.mediaPlayer.isPlaying());
        }

        controller.pause();
        assertFalse(shadowOf(sensors).hasListener(detector));
    }

    private static AlertDialog launch() {
        ShadowAlertDialog.reset();
        Robolectric.setupActivity(CameraDetecter.class);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static Intent answer(AlertDialog prompt, int button) {
        prompt.getButton(button).performClick();
        // Dialog button clicks reach the listener through a main-looper message, so the looper is
        // idled before reading the started activity.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void ratePromptFromSetLaunchCountUntilRated() {
        for (int i = 1; i < AppRater.LAUNCHES_UNTIL_PROMPT; i++) {
            assertNull(launch());
        }
        // Launch 3 prompts and is dismissed without a button, so launch 4 prompts again and Rate
        // is pressed; launch 5 is silent.
        launch().dismiss();
        Intent store = answer(launch(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=alrera.hiddencamera", store.getDataString());
        assertNull(launch());
    }

    @Test
    public void declinedPromptStops() {
        for (int i = 1; i < AppRater.LAUNCHES_UNTIL_PROMPT; i++) {
            launch();
        }
        // No, thanks starts nothing and also ends the prompts.
        assertNull(answer(launch(), DialogInterface.BUTTON_NEGATIVE));
        assertNull(launch());
    }
}
