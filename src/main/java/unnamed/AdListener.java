package unnamed;

/**
 * Events of one provider's ad.
 */
public interface AdListener {
    void onAdLoaded();

    void onAdFailed();

    void onAdDisplayed();

    void onAdDismissed();

    void onAdClicked();

    void onRewardedAdDisplayed();
}
