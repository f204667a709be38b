package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The analytics state shared by the app.
 */
public final class AnalyticsCore {
    private static final AnalyticsCore INSTANCE = new AnalyticsCore();

    public final Settings settings = new Settings();

    private AnalyticsCore() {
    }

    public static AnalyticsCore getInstance() {
        return INSTANCE;
    }

    public static final class Settings {
        /** When on, error reports go to the streaming reporter; else they are stored. Off at start. */
        public final AtomicBoolean streamingEnabled = new AtomicBoolean(false);
    }
}
