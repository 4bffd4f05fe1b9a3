/*
 * Resolves the package's launch intent, checks it names MainActivity, builds that screen and
 * clicks its six buttons in order. For each click it takes the next started intent, checks the
 * target class and, for the place buttons, the stored place number, then builds the target screen
 * from that intent so a crash on start fails the test.
 */
package alrera.hiddencamera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import alrera.hiddencamera.detector.CameraDetecter;
import alrera.hiddencamera.detector.Infrared_Detection;
import alrera.hiddencamera.detector.Safety_Description_Activity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensEveryScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();

        int[] buttons = {R.id.magnetic, R.id.infrared, R.id.bedroom, R.id.bathroom, R.id.changingroom, R.id.outside};
        Class<?>[] screens = {CameraDetecter.class, Infrared_Detection.class, Safety_Description_Activity.class,
                Safety_Description_Activity.class, Safety_Description_Activity.class, Safety_Description_Activity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Indices 2 to 5 are the place buttons, so i - 1 gives places 1 to 4; the bathroom
            // button at index 3 must store 2.
            if (i >= 2) {
                assertEquals(i - 1, Glob.safetypos);
            }
            Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup();
        }
    }
}
