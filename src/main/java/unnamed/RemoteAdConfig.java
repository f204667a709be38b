package unnamed;

/**
 * Ad settings fetched from the remote config; a non-empty value overrides the built-in ad id.
 * Everything is empty and off until set.
 */
public class RemoteAdConfig {
    private static RemoteAdConfig instance;

    public String appKey = "";
    public String appOpen = "";
    public String reward = "";
    public String fallback = "";
    public String secondary = "";
    public String interstitial = "";
    public String test = "";
    public boolean rewardLimitEnabled = false;
    public int rewardLimitCount = 0;

    public static RemoteAdConfig getInstance() {
        if (instance == null) {
            instance = new RemoteAdConfig();
        }
        return instance;
    }

    /** Same as getInstance(). */
    public static RemoteAdConfig get() {
        return getInstance();
    }
}
