/*
 * Stand-in for the app store's billing service, which is not rebuilt here. It answers unpaid:
 * no purchase ever goes through, and only a test's own call may mark the user as paid.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class BillingStore {
    private static boolean purchased = false;

    private BillingStore() {
    }

    public static boolean isPurchased(Context context) {
        return purchased;
    }

    /**
     * The store refuses every purchase here, so the callback always receives false.
     */
    public static void purchase(Activity activity, ResultCallback<Boolean> callback) {
        if (callback != null) {
            callback.onResult(purchased);
        }
    }

    /** For tests only. */
    public static void setPurchasedForTest(boolean value) {
        purchased = value;
    }
}
