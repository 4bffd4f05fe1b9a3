/* Stand-in for the ad SDK's configuration keys; there is no ad network here. */
package com.adclient.android.sdk.type;

public enum ParamsType {
}
