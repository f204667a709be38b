/*
 * AdMob variant of the gift native ad view: the constructor inflates the AdMob layout, and dismiss
 * first reports closing through the base class, then destroys and clears the held UnifiedNativeAd.
 */
package galdevio.camera.com.adslib.giftad;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import unnamed.LayoutIds2;
import unnamed.ViewIds;

public class AdmobGiftNativeAdView extends GiftNativeAdView {
    public AdmobGiftNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Set from outside the class; dismiss destroys it and sets it to null, so a second dismiss
     * skips the destroy.
     */
    public UnifiedNativeAd nativeAd;

    @Override
    public void dismiss() {
        super.dismiss();
        // Failures from destroy are printed and swallowed, so dismiss does not throw after the
        // listener has been told.
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void initView() {
        inflateLayout(LayoutIds2.view_gift_nativead_admob);
        UnifiedNativeAdView admobnativeadview = this
                .findViewById(ViewIds.admobnativeadview);

    }
}
