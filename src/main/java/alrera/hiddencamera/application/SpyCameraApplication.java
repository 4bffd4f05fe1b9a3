/*
 * An Application subclass that holds process-wide static state: slots for a notification manager
 * and shared preferences, fixed notification IDs, flags for running services, and File paths for
 * the media folders under external storage. It also offers static helpers for short toasts and for
 * reading resource-ID arrays. Its one instance field is the current native ad: loadNativeAd
 * replaces it unless a load is still running, clearNativeAd destroys it, and isNativeAdLoaded
 * reports whether it is live and ready.
 */
package alrera.hiddencamera.application;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Environment;
import android.support.multidex.MultiDexApplication;
import android.widget.Toast;

import com.adclient.android.sdk.nativeads.AdClientNativeAd;
import com.adclient.android.sdk.nativeads.AdClientNativeAdRenderer;
import com.adclient.android.sdk.nativeads.ClientNativeAdListener;
import com.adclient.android.sdk.type.ParamsType;

import java.io.File;
import java.util.HashMap;

public class SpyCameraApplication extends MultiDexApplication
{
    /**
     * The only native ad the application holds. loadNativeAd replaces it and clearNativeAd sets it
     * back to null.
     */
    private AdClientNativeAd adClientNativeAd;
    public static NotificationManager notificationManager = null;
    public static SharedPreferences sharedPrefs = null;
    /**
     * Each kind of notification has its own ID, so posting or cancelling one does not replace the
     * others.
     */
    public static final int AUDIO_NOTIFICATION_ID = 985541437;
    public static final int VIDEO_NOTIFICATION_ID = 309408707;
    public static final int PHOTO_NOTIFICATION_ID = 613358778;
    /**
     * Static flags shared across the process. They start false and this class never changes them.
     */
    public static boolean recordAudioServiceRunning = false;
    public static boolean recordVideoServiceRunning = false;
    public static boolean cameraPreviewServiceRunning = false;
    /**
     * These paths are built once, when the class loads, from the external storage root. The three
     * media folders sit inside appDirectory, for example <root>/Hidden Camera/Audio. Making a File
     * object does not create the directory.
     */
    public static File appDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Hidden Camera");
    public static File audioFolder = new File(appDirectory.getAbsolutePath() + "/Audio");
    public static File videoFolder = new File(appDirectory.getAbsolutePath() + "/Video");
    public static File photoFolder = new File(appDirectory.getAbsolutePath() + "/Photo");


    public static void Toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
    public static void showsAds(Context context){
        SharedPreferences preferences = context.getSharedPreferences("productsInApp", Context.MODE_PRIVATE);
        String purchased = preferences.getString("removeAdsPurchased", "");
        if (!purchased.equals("true"))
        {
        }
    }

    /**
     * Returns the resource ID stored at each index of a typed-array resource. An entry that is not
     * a resource reference gives the default 0. The TypedArray is recycled only after every entry
     * has been copied, because it must not be read after recycle.
     */
    public static int[] getIntegerArrayFromResources(Context context, int resourceId)
    {
        TypedArray tArray = context.getResources().obtainTypedArray(resourceId);
        int count = tArray.length();
        int[] integerArray = new int[count];
        for (int i = 0; i < count; i++)
        {
            integerArray[i] = tArray.getResourceId(i, 0);
        }
        tArray.recycle();
        return integerArray;
    }

    /**
     * If the current ad is still loading, the call returns at once and the new configuration,
     * renderer and listener are dropped. Otherwise any previous ad is destroyed before a new one
     * is built, configured and loaded, so at most one instance is ever held.
     */
    public void loadNativeAd(Context act, HashMap<ParamsType, Object> configuration, AdClientNativeAdRenderer renderer, ClientNativeAdListener clientNativeAdListener)
    {
        if (adClientNativeAd != null && adClientNativeAd.isLoadingInProgress())
        {
            return;
        }
        if (adClientNativeAd != null)
        {
            adClientNativeAd.destroy();
        }
        adClientNativeAd = new AdClientNativeAd(act);
        adClientNativeAd.setConfiguration(act, configuration);
        adClientNativeAd.setRenderer(renderer);
        adClientNativeAd.setClientNativeAdListener(clientNativeAdListener);
        adClientNativeAd.load(act);
    }

    /**
     * Calling this twice is harmless, because the second call finds null and does nothing.
     */
    public void clearNativeAd()
    {
        if (adClientNativeAd != null)
        {
            adClientNativeAd.destroy();
            adClientNativeAd = null;
        }
    }

    public AdClientNativeAd getAdClientNativeAd()
    {
        return adClientNativeAd;
    }

    /**
     * Returns true only when an ad exists, is not destroyed, is not mid-load and reports itself
     * loaded. So it stays false from a loadNativeAd call until that load finishes.
     */
    public boolean isNativeAdLoaded()
    {
        return adClientNativeAd != null
                && !adClientNativeAd.isDestroyed()
                && !adClientNativeAd.isLoadingInProgress()
                && adClientNativeAd.isAdLoaded();
    }
}
