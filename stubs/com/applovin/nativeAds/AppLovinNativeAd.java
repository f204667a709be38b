// Stand-in for com.applovin.nativeAds.AppLovinNativeAd (the ad service is not rebuilt; this type is
// absent from the served AppLovin SDK 11.3.1). The app only holds a reference of this type.
package com.applovin.nativeAds;

public interface AppLovinNativeAd {
}
