package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues error reports for the streaming sender and logs them.
 */
public final class ErrorReporter {
    /** Reports waiting to be sent, oldest first. */
    public static final List<String> pending = new ArrayList<>();

    private ErrorReporter() {
    }

    /**
     * @param fatal    whether the error ended the session
     * @param streamed whether the report came through the streaming path
     */
    public static synchronized void report(int code, String message, String identifier, boolean fatal, boolean streamed) {
        String report = code + "|" + message + "|" + identifier + "|" + fatal + "|" + streamed;
        pending.add(report);
        Log.w("ErrorReporter", report);
    }
}
