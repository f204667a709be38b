package unnamed;

/**
 * The interstitial kept for leaving the app (ExitAds); loaded at start by MainConfig.
 */
public class AdManager extends InterstitialAdManager {
    private static AdManager instance;

    public static AdManager instance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }
}
