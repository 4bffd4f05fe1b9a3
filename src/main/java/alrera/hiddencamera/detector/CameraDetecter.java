/*
 * An activity that reads the magnetometer and turns the field strength into status text, a number,
 * a gauge position and a beep. onResume registers for magnetic-field events at UI rate and onPause
 * unregisters, so onSensorChanged runs only while the screen is in front. The MediaPlayer is
 * created in onCreate, recreated when needed as the reading enters the 81–139 band, stopped and
 * released when the reading leaves that band, and released in onDestroy.
 */
package alrera.hiddencamera.detector;

import android.annotation.SuppressLint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.github.anastr.speedviewlib.Gauge;

import alrera.hiddencamera.AppRater;
import alrera.hiddencamera.R;

public class CameraDetecter extends AppCompatActivity implements SensorEventListener {
    private TextView value,status;
    Gauge gauge;
    private SensorManager sensorManager;
    MediaPlayer mediaPlayer;
    /**
     * Holds the single beep sound, read at index 0.
     */
    int beep[] = {R.raw.beep};

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_detecter);
        AppRater.app_launched(CameraDetecter.this);
        value = (TextView) findViewById(R.id.m_value);
        status = (TextView) findViewById(R.id.status);
        gauge = (Gauge) findViewById(R.id.pointerSpeedometer);


        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Prepared up front, so the first in-band reading can play without creating a player
        // first.
        mediaPlayer = MediaPlayer.create(CameraDetecter.this,beep[0]);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {

            // For TYPE_MAGNETIC_FIELD, the event values are the field along X, Y and Z in
            // microtesla.
            float mag_x = sensorEvent.values[0];
            float mag_y = sensorEvent.values[1];
            float mag_z = sensorEvent.values[2];
            // This is the squared magnitude. Its square root is then cut to a long. Example: (30,
            // 40, 0) gives 2500, then 50, which shows "COMPUTER/TV/MOBILE DETECTED".
            float magnitude = (mag_x * mag_x) + (mag_y * mag_y) + (mag_z * mag_z);
            long final_value = (long) Math.sqrt(magnitude);

            // Both ends of the beep band are excluded, so after truncation it covers 81 to 139.
            // start() is called on every event inside the band.
            if (final_value > 80 && final_value < 140){

                if (mediaPlayer == null){

                    mediaPlayer = MediaPlayer.create(CameraDetecter.this,beep[0]);

                }

                mediaPlayer.start();


            }

            // This test is the exact opposite of the band test above. Leaving the band therefore
            // always frees the player, and the next entry into the band creates a new one.
            if (final_value <= 80 || final_value >= 140){

                if (mediaPlayer != null){

                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }

            }

            // The status bands are below 45, 45–80, 81–120, 121–140, and above 140, which covers
            // every value. A reading of exactly 140 shows "POTENTIAL CAMERA DETECTED" but does not
            // beep.
            if (final_value < 45){
                status.setText("NO POTENTIAL CAMERA DETECTED");
            }
            else if (final_value >= 45 && final_value <= 80){
                status.setText("COMPUTER/TV/MOBILE DETECTED");
            }
            else if (final_value > 80 && final_value <= 120){
                status.setText("POTENTIAL CAMERA/SMALL SPEAKER DETECTED");
            }
            else if (final_value > 120 && final_value <= 140){
                status.setText("POTENTIAL CAMERA DETECTED");
            }
            else if (final_value > 140){
                status.setText("DETECTED HIGH RADIATIONS");
            }

            value.setText(String.valueOf(final_value));

            // The gauge gets the reading as a percentage of 2000, cut to a long. For example, 100
            // becomes 0.05 × 100, which is 5.
            long val = (long) ((final_value/2000.000) * 100);

            gauge.speedTo(val);

        }


    }

    /**
     * Changes in accuracy are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here pairs with unregistering in onPause, so no sensor events arrive while
        // the activity is paused.
        sensorManager.registerListener(this,sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(CameraDetecter.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases a player that may still be held if the last reading was inside the beep band.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
