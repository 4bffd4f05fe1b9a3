/* Stand-in for the ad SDK's native ad: there is no ad network here, so load() serves no ad. */
package com.adclient.android.sdk.nativeads;

import android.content.Context;

import com.adclient.android.sdk.type.ParamsType;

import java.util.HashMap;

public class AdClientNativeAd {
    private boolean destroyed;

    public AdClientNativeAd(Context context) {
    }

    public void setConfiguration(Context context, HashMap<ParamsType, Object> configuration) {
    }

    public void setRenderer(AdClientNativeAdRenderer renderer) {
    }

    public void setClientNativeAdListener(ClientNativeAdListener listener) {
    }

    public void load(Context context) {
    }

    public boolean isLoadingInProgress() {
        return false;
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
