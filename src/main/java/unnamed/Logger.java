package unnamed;

import android.util.Log;

/**
 * Writes to the Android log.
 */
public final class Logger {
    private Logger() {
    }

    /**
     * @param level an android.util.Log priority, e.g. Log.INFO (4)
     */
    public static void log(int level, String tag, String message) {
        Log.println(level, tag, message);
    }
}
