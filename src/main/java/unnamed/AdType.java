package unnamed;

/**
 * The ad formats a provider can create: a banner view, a full-screen interstitial shown on
 * demand, and a rewarded video.
 */
public enum AdType {
    AppLovinBannerAd,
    AppLovinScreenAdMunal,
    AppLovinAdwardAd
}
