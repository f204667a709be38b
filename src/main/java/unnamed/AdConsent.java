package unnamed;

import android.app.Activity;

import com.applovin.sdk.AppLovinPrivacySettings;

/**
 * The user's ad consent.
 */
public final class AdConsent {
    public static final String KEY_PERSONALISED = "ad_consent_personalised";

    private AdConsent() {
    }

    public static final class Config {
        private Config() {
        }

        /** Records that consent was given, and whether ads may be personalised. */
        public static void apply(Activity activity, boolean personalised) {
            PrefsHelper.putBoolean(activity, ConsentGate.KEY_CONSENT, true);
            PrefsHelper.putBoolean(activity, KEY_PERSONALISED, personalised);
            AppLovinPrivacySettings.setHasUserConsent(personalised, activity);
        }
    }
}
