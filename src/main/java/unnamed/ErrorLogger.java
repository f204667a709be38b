package unnamed;

import android.util.Log;

/**
 * Logs errors that the app catches and goes on from.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(Throwable throwable) {
        Log.e("ErrorLogger", String.valueOf(throwable), throwable);
    }
}
