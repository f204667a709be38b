/*
 * Frame that holds an AdMob native ad shown as an icon. The constructor nests an ImageView inside
 * a UnifiedNativeAdView and registers it as the ad's icon asset. bind fills the icon and, through
 * the optional binder, the headline, and then attaches the ad.
 */
package galdevio.camera.com.adslib.nativead;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import unnamed.NativeAdManager;

/**
 * Frame showing an AdMob native ad as an icon; the headline goes where the view binder puts it.
 */
public class NativeAdView extends FrameLayout {
    public UnifiedNativeAdView adView;
    public ImageView iconView;

    public NativeAdView(Context context) {
        super(context);
        adView = new UnifiedNativeAdView(context);
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        adView.addView(iconView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Registering the image as the icon view lets the ads SDK treat clicks on it as ad clicks
        // once an ad is attached.
        adView.setIconView(iconView);
        addView(adView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void bind(UnifiedNativeAd ad, NativeAdManager.ViewBinder binder) {
        NativeAd.Image icon = ad.getIcon();
        // When the ad has no icon, the image is not cleared, so a reused view keeps whatever it
        // showed before.
        if (icon != null) {
            iconView.setImageDrawable(icon.getDrawable());
        }
        if (binder != null) {
            binder.bindHeadLineView(adView, ad.getHeadline());
        }
        // The ad is attached after its assets are in place.
        adView.setNativeAd(ad);
    }
}
