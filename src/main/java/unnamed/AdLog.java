package unnamed;

import android.util.Log;

/**
 * Debug log of the ad code.
 */
public final class AdLog {
    public static final String TAG = "AdLog";

    private AdLog() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
