package unnamed;

import android.app.Activity;

/**
 * Shows the exit interstitial, when one is loaded, as the user leaves a screen.
 */
public final class ExitAds {
    private ExitAds() {
    }

    public static void show(Activity activity) {
        AdManager.instance().show(activity);
    }
}
