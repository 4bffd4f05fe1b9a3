/*
 * Main menu: registers itself as click listener on six buttons and routes each click by view id.
 * The magnetic and infrared buttons open their detector screens directly; the four place buttons
 * first store a place number from 1 to 4 in the static Glob.safetypos, then open the safety
 * description screen.
 */
package alrera.hiddencamera;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import alrera.hiddencamera.detector.CameraDetecter;
import alrera.hiddencamera.detector.Infrared_Detection;
import alrera.hiddencamera.detector.Safety_Description_Activity;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int[] buttons = {R.id.magnetic, R.id.infrared, R.id.bedroom, R.id.bathroom, R.id.changingroom, R.id.outside};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.magnetic:
                startActivity(new Intent(MainActivity.this, CameraDetecter.class));
                break;

            case R.id.infrared:
                startActivity(new Intent(MainActivity.this, Infrared_Detection.class));
                break;

            case R.id.bedroom:
                showSafety(1);
                break;

            case R.id.bathroom:
                showSafety(2);
                break;

            case R.id.changingroom:
                showSafety(3);
                break;

            case R.id.outside:
                showSafety(4);
                break;
        }
    }

    /**
     * Storing before startActivity matters because the intent carries no extras; the description
     * screen gets the place only from the static field.
     */
    private void showSafety(int position) {
        Glob.safetypos = position;
        startActivity(new Intent(MainActivity.this, Safety_Description_Activity.class));
    }
}
