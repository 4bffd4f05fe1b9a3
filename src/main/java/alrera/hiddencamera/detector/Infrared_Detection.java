/*
 * An activity that shows a blinking indicator over a live camera preview drawn in a SurfaceView.
 * The camera's life follows the surface callbacks. surfaceCreated opens the camera, tries auto
 * flash and fluorescent white balance, turns the display 90 degrees and attaches the holder.
 * surfaceChanged starts the preview, and surfaceDestroyed stops and releases the camera. Any
 * failure shows a toast, releases the camera and leaves mCamera null, so later callbacks do
 * nothing with it.
 */
package alrera.hiddencamera.detector;

import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;

import alrera.hiddencamera.R;

public class Infrared_Detection extends AppCompatActivity{

    private SurfaceView surface_view;

    SurfaceHolder.Callback sh_callback = null;
    SurfaceHolder.Callback sh_ob = null;
    SurfaceHolder surface_holder = null;
    /**
     * This is static, so every instance of this activity shares one camera handle. Null means no
     * camera is held.
     */
    private static Camera mCamera;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infrared_detection);

        ImageView blinker = (ImageView) findViewById(R.id.imageView5);
        // Fades alpha from 1 to 0 over 500 ms, then reverses on each repeat forever. The view
        // keeps fading out and back in.
        Animation anim = new AlphaAnimation(1, 0);

        anim.setDuration(500); //You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        blinker.startAnimation(anim);




        SurfaceView surface_view = (SurfaceView) findViewById(R.id.surfaceView);
        if(surface_holder == null)
            surface_holder = surface_view.getHolder();
        sh_callback = my_callback();
        // No camera work happens until the surface reports itself created.
        surface_holder.addCallback(sh_callback);

    }


    private SurfaceHolder.Callback my_callback()
    {
        return new SurfaceHolder.Callback()
        {
            public void surfaceDestroyed(SurfaceHolder holder)
            {



                // The preview is stopped before release. Clearing the static field lets a later
                // surfaceCreated open the camera again.
                if (mCamera != null) {
                    mCamera.stopPreview();
                    mCamera.release();
                    mCamera = null;
                }
            }
            public void surfaceCreated(SurfaceHolder holder)
            {


                try{

                    // Camera.open() returns null when there is no back-facing camera. In that case
                    // the next line throws, and the outer catch handles it.
                    mCamera = Camera.open();
                    Camera.Parameters parameters = mCamera.getParameters();


                    // Each setting sits in its own try, so a device that rejects one parameter
                    // only loses that setting. The camera is still set up either way.
                    try
                    {
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                        mCamera.setParameters(parameters);
                    }
                    catch(Exception ex)
                    {
                        // device does not support auto flash
                    }



                    try
                    {
                        parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_FLUORESCENT);
                        mCamera.setParameters(parameters);



                    }
                    catch(Exception ex)
                    {
                        // device does not support fluorescent
                    }



                    // Turns the preview a fixed 90 degrees clockwise, whatever the device's
                    // current orientation.
                    mCamera.setDisplayOrientation(90);
                    try
                    {
                        // If attaching fails, the camera is released here and surfaceCreated
                        // returns normally. surfaceChanged then finds null and returns early.
                        mCamera.setPreviewDisplay(holder);
                    }
                    catch(IOException ex)
                    {
                        Toast.makeText(Infrared_Detection.this, "Camera preview could not be shown", Toast.LENGTH_SHORT).show();
                        if (mCamera != null)
                        {
                            mCamera.release();
                            mCamera = null;
                        }
                    }
                }catch (Exception e){

                    Toast.makeText(Infrared_Detection.this, "Close other apps that are using camera", Toast.LENGTH_SHORT).show();

                    if (mCamera != null)
                    {
                        mCamera.release();
                        mCamera = null;
                    }

                }



            }
            public void surfaceChanged(SurfaceHolder holder, int format, int w, int h)
            {

                // mCamera is null when surfaceCreated failed, so the preview is not started.
                if (mCamera == null) return;
                try{

                    // The preview starts here, once the surface has its size, not in
                    // surfaceCreated.
                    mCamera.startPreview();


                }catch (Exception e){

                    Toast.makeText(Infrared_Detection.this, "Close other apps that are using camera", Toast.LENGTH_SHORT).show();
                    if (mCamera != null)
                    {
                        mCamera.release();
                        mCamera = null;
                    }

                }




            }
        };
    }






}
