package unnamed;

import android.app.Activity;

/**
 * Holds one interstitial of the app, created through AdProvider. A shown ad is released when
 * dismissed, so the next load fetches a fresh one. Nothing is asked for a paid user.
 */
public class InterstitialAdManager {
    private static InterstitialAdManager instance;

    public AdProvider provider;

    public static InterstitialAdManager instance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public void load(Activity activity) {
        if (PurchaseChecker.isPurchased(activity)) {
            return;
        }
        if (provider == null) {
            AdProvider created = new AdWrapper();
            if (!created.create(activity, AdType.AppLovinScreenAdMunal)) {
                return;
            }
            created.setListener(new AdListener() {
                public void onAdLoaded() {
                }

                public void onAdFailed() {
                }

                public void onAdDisplayed() {
                }

                public void onAdDismissed() {
                    release();
                }

                public void onAdClicked() {
                }

                public void onRewardedAdDisplayed() {
                }
            });
            provider = created;
        }
        provider.load(activity);
    }

    public boolean isReady() {
        return provider != null && provider.isReady();
    }

    /** Shows a loaded ad; returns false when there is none (or the user paid). */
    public boolean show(Activity activity) {
        if (PurchaseChecker.isPurchased(activity) || !isReady()) {
            return false;
        }
        provider.show(activity);
        return true;
    }

    public void release() {
        if (provider != null) {
            provider.destroy();
            provider = null;
        }
    }
}
