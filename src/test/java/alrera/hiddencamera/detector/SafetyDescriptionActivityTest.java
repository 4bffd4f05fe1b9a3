/*
 * Checks the safety description screen, which takes its place from the static Glob.safetypos
 * rather than from the launch intent. One test sets places 1 to 4 and expects the matching title
 * and tip text, a non-empty second text and that Back finishes the screen. The other walks the
 * share dialog: empty location, unchecked and checked found-camera box, then cancel.
 */
package alrera.hiddencamera.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import alrera.hiddencamera.Glob;
import alrera.hiddencamera.R;

@RunWith(RobolectricTestRunner.class)
public class SafetyDescriptionActivityTest {

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void eachPlaceShowsItsTipsAndBackCloses() {
        String[] names = {"Bedroom Safety", "Bathroom Safety", "ChangingRoom Safety", "Outside Safety"};
        int[] tips = {R.string.safety_1, R.string.safety_2, R.string.safety_3, R.string.safety_4};
        for (int i = 0; i < names.length; i++) {
            // Places are 1-based, so index 0 sets place 1 and expects "Bedroom Safety" with
            // safety_1.
            Glob.safetypos = i + 1;
            Safety_Description_Activity safety = Robolectric.setupActivity(Safety_Description_Activity.class);
            assertEquals(names[i], text(safety.findViewById(R.id.safety_name)));
            assertFalse(text(safety.findViewById(R.id.safety_per)).isEmpty());
            assertEquals(safety.getString(tips[i]), text(safety.findViewById(R.id.safety_dec)));

            safety.findViewById(R.id.back).performClick();
            assertTrue(safety.isFinishing());
        }
    }

    @Test
    public void shareDialogSharesTheResult() {
        Glob.safetypos = 1;
        Safety_Description_Activity safety = Robolectric.setupActivity(Safety_Description_Activity.class);
        safety.findViewById(R.id.share_result).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        CheckBox found = dialog.findViewById(R.id.chk_box);

        // With the location still empty, Share only shows a toast and starts nothing.
        dialog.findViewById(R.id.share).performClick();
        assertEquals("Enter Location To Share", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(safety).getNextStartedActivity());

        ((EditText) dialog.findViewById(R.id.ed)).setText("Hotel room");
        dialog.findViewById(R.id.share).performClick();
        // Unchecked, the message is the location followed by a fixed phrase; checked, it is a
        // fixed phrase followed by a space and the location.
        assertEquals("Hotel room seems to be safe from hidden camera", sharedText(safety));

        found.setChecked(true);
        // Toggling the box updates the detail label at once, without pressing Share.
        assertEquals("Found camera at this location", text(dialog.findViewById(R.id.txt_detail)));
        dialog.findViewById(R.id.share).performClick();
        assertEquals("Found camera at this location Hotel room", sharedText(safety));

        found.setChecked(false);
        assertEquals("This place is safe", text(dialog.findViewById(R.id.txt_detail)));
        dialog.findViewById(R.id.not).performClick();
        assertFalse(dialog.isShowing());
    }

    private static String sharedText(Safety_Description_Activity safety) {
        // Sharing goes through a chooser, so the send intent sits in its EXTRA_INTENT and must be
        // plain text.
        Intent chooser = shadowOf(safety).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }
}
