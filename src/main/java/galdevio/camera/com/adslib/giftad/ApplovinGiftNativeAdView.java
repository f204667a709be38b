/*
 * AppLovin variant of the gift native ad view: the constructor inflates the AppLovin layout, and
 * dismiss reports closing through the base class and then drops the held AppLovinNativeAd
 * reference.
 */
package galdevio.camera.com.adslib.giftad;

import android.content.Context;
import android.util.AttributeSet;

import com.applovin.nativeAds.AppLovinNativeAd;

import unnamed.LayoutIds2;

public class ApplovinGiftNativeAdView extends GiftNativeAdView {
    public ApplovinGiftNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Set from outside the class; dismiss clears it, and no other release call is made on the ad
     * here.
     */
    public AppLovinNativeAd nativeAd;

    @Override
    public void dismiss() {
        super.dismiss();
        try {
            if (nativeAd != null) {
                nativeAd = null;

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void initView() {
        inflateLayout(LayoutIds2.view_gift_nativead_applovin);
    }
}
