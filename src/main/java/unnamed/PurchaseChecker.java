package unnamed;

import android.content.Context;

/**
 * The one paid check of the app: asks the billing service whether the user bought the full app.
 */
public final class PurchaseChecker {
    private PurchaseChecker() {
    }

    public static boolean isPurchased(Context context) {
        return BillingStore.isPurchased(context);
    }
}
