/* Stand-in for the ad SDK's native ad renderer; there is no ad network here. */
package com.adclient.android.sdk.nativeads;

public class AdClientNativeAdRenderer {
}
