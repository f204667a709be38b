/*
 * Keeps one shared AdMob native ad. init stores the application context, and loadAds asks for an
 * ad unless one is held or loading; load and ad events go out to every registered
 * NativeAdListener. createAdView makes the view, refreshAd binds the held ad into it through the
 * ViewBinder, and destroy releases the ad and resets the view, listeners and flag so a later
 * loadAds starts over. Call init before loadAds, and createAdView before the ad arrives if
 * listeners need a non-null view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;

import galdevio.camera.com.adslib.nativead.NativeAdView;

/**
 * One AdMob native ad (AdUnitHelper.getNativeAdUnitId) and the view showing it.
 */
public class NativeAdManager {
    public interface ViewBinder {
        void bindHeadLineView(android.view.View view, String headLineText);
    }

    /**
     * Created lazily on the first getInstance call.
     */
    private static NativeAdManager instance;

    public Context context;
    public UnifiedNativeAd nativeAd;
    public NativeAdView adView;
    public ViewBinder viewBinder;
    public boolean loading = false;
    public ArrayList<NativeAdListener> listeners = new ArrayList<NativeAdListener>();

    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    public void init(Activity activity) {
        // Keeps the application context rather than the activity, so the shared instance does not
        // hold a reference to the screen.
        context = activity.getApplicationContext();
    }

    public boolean isLoaded() {
        return nativeAd != null;
    }

    public void addListener(NativeAdListener listener) {
        listeners.add(listener);
    }

    public void setViewBinder(ViewBinder binder) {
        viewBinder = binder;
    }

    public void loadAds() {
        // Returns early with no context (init not run), with a request already in flight, or with
        // an ad already held; a held ad must be destroyed before another can load.
        if (context == null || loading || nativeAd != null) {
            return;
        }
        // Set before the request so a second call while loading is ignored; the loaded and failed
        // callbacks both clear it.
        loading = true;
        AdLoader loader = new AdLoader.Builder(context, AdUnitHelper.getNativeAdUnitId(context))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        loading = false;
                        nativeAd = ad;
                        // The listener list is copied first, so a listener may add or remove
                        // listeners while being told, without a ConcurrentModificationException.
                        for (NativeAdListener listener : new ArrayList<NativeAdListener>(listeners)) {
                            // adView is whatever createAdView last made, or null if it has not
                            // run; the ad is not bound here, so refreshAd is needed to show it.
                            listener.onViewAdLoaded(adView);
                        }
                    }
                })
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        loading = false;
                        for (NativeAdListener listener : new ArrayList<NativeAdListener>(listeners)) {
                            listener.onViewAdFailedToLoad("error " + errorCode, adView);
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        for (NativeAdListener listener : new ArrayList<NativeAdListener>(listeners)) {
                            listener.onViewAdOpened(adView);
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        for (NativeAdListener listener : new ArrayList<NativeAdListener>(listeners)) {
                            listener.onViewAdClicked(adView);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        for (NativeAdListener listener : new ArrayList<NativeAdListener>(listeners)) {
                            listener.onViewAdClosed(adView);
                        }
                    }
                })
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    /** A new view for the loaded ad (empty until one loads and refreshAd binds it). */
    public FrameLayout createAdView(Activity activity) {
        adView = new NativeAdView(activity);
        return adView;
    }

    /** The headline of the loaded ad, shown as the view's text. */
    public String getAdTag() {
        // Gives an empty string when no ad is held.
        return nativeAd != null ? nativeAd.getHeadline() : "";
    }

    /** Binds the loaded ad into the view, the headline through the view binder. */
    public void refreshAd() {
        // Does nothing until a view exists and an ad has loaded, in either order.
        if (adView != null && nativeAd != null) {
            adView.bind(nativeAd, viewBinder);
        }
    }

    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        // Listeners are dropped too, so callers must register again after destroy.
        adView = null;
        listeners.clear();
        loading = false;
    }
}
