package com.googlee.facebook.config;

import android.app.Activity;

import unnamed.AdManager;
import unnamed.AdProvider;
import unnamed.AdWrapper;
import unnamed.InterstitialAdManager;
import unnamed.NetworkType;
import unnamed.PurchaseChecker;

/**
 * Starts the ad networks and the app's interstitials; nothing runs for a paid user.
 */
public final class MainConfig {
    private MainConfig() {
    }

    /** Hands every network to the provider, then preloads the screen and exit interstitials. */
    public static void initSDK(Activity activity) {
        if (PurchaseChecker.isPurchased(activity)) {
            return;
        }
        AdProvider provider = new AdWrapper();
        for (NetworkType networkType : NetworkType.values()) {
            provider.initialize(networkType, activity);
        }
        InterstitialAdManager.instance().load(activity);
        AdManager.instance().load(activity);
    }

    /** Shows the loaded interstitial; without one, fetches it for the next call. */
    public static void showAdsInterstitial(Activity activity) {
        if (PurchaseChecker.isPurchased(activity)) {
            return;
        }
        if (!InterstitialAdManager.instance().show(activity)) {
            InterstitialAdManager.instance().load(activity);
        }
    }
}
