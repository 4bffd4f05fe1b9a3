/* Stand-in for the ad SDK's native ad listener; there is no ad network here. */
package com.adclient.android.sdk.nativeads;

public interface ClientNativeAdListener {
}
