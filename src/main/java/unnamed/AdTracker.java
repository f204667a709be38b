package unnamed;

import android.app.Activity;

import com.googlee.facebook.config.MainConfig;

/**
 * Records ad events, and gives a ready interstitial its turn when a screen closes.
 */
public final class AdTracker {
    public static final String adCategory = "ad";
    public static final String appLovinSource = "applovin";
    public static final String displayEvent = "display";
    public static final String clickEvent = "click";

    private AdTracker() {
    }

    public static void logEvent(String category, String source, String event) {
        AdLog.log(category + "/" + source + "/" + event);
    }

    /** Leaving a screen shows the loaded interstitial, if any, to an unpaid user. */
    public static void onActivityFinish(Activity activity) {
        logEvent(adCategory, activity.getClass().getSimpleName(), "finish");
        MainConfig.showAdsInterstitial(activity);
    }
}
