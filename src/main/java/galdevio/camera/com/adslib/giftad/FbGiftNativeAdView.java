/*
 * Facebook Audience Network variant of the gift native ad view: the constructor inflates its
 * layout, and dismiss reports closing through the base class, then destroys and clears the held
 * NativeAd.
 */
package galdevio.camera.com.adslib.giftad;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.ads.NativeAd;

import unnamed.LayoutIds2;

public class FbGiftNativeAdView extends GiftNativeAdView {
    public FbGiftNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Set from outside the class; null after dismiss, so repeated dismiss calls destroy it only
     * once.
     */
    public NativeAd nativeAd;

    @Override
    public void dismiss() {
        super.dismiss();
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
        inflateLayout(LayoutIds2.view_gift_nativead_fb);
    }
}
