/*
 * Callbacks from NativeAdManager, each given its current ad view, which is null until createAdView
 * has run.
 */
package unnamed;

import galdevio.camera.com.adslib.nativead.NativeAdView;

/**
 * Events of the native ad of NativeAdManager.
 */
public interface NativeAdListener {
    void onViewAdLoaded(NativeAdView nativeAd);

    void onViewAdOpened(NativeAdView nativeAd);

    void onViewAdClicked(NativeAdView nativeAd);

    void onViewAdClosed(NativeAdView nativeAd);

    /**
     * errorMsg carries the AdMob error code as "error " plus the number.
     */
    void onViewAdFailedToLoad(String errorMsg, NativeAdView nativeAd);
}
