package unnamed;

import android.app.Activity;

/**
 * Whether the user has given consent (AdConsent.Config.apply records it).
 */
public final class ConsentGate {
    public static final String KEY_CONSENT = "ad_consent_given";

    private ConsentGate() {
    }

    /** False without an activity to ask, or before consent was given. */
    public static boolean isAllowed(Activity activity) {
        return activity != null && PrefsHelper.getBoolean(activity, KEY_CONSENT, false);
    }
}
