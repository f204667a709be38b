package unnamed;

import android.app.Activity;

import com.googlee.facebook.config.MainConfig;

/**
 * Counts the taps on the app's buttons; every CLICKS_PER_AD taps an unpaid user gets the
 * interstitial (shown when loaded, else fetched for the next turn).
 */
public final class ClickTracker {
    public static final int CLICKS_PER_AD = 5;
    public static int clicks = 0;

    private ClickTracker() {
    }

    public static void track(Activity activity) {
        if (PurchaseChecker.isPurchased(activity)) {
            return;
        }
        clicks++;
        if (clicks % CLICKS_PER_AD == 0) {
            MainConfig.showAdsInterstitial(activity);
        }
    }
}
