package unnamed;

import galdevio.camera.com.adslib.giftad.GiftNativeAdView;

/**
 * Told when a gift native ad view is closed.
 */
public interface GiftAdListener {
    void onAdClosed(GiftNativeAdView view);
}
