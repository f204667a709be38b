package unnamed;

import android.content.Context;

/**
 * Items unlocked by watching a reward ad, kept in the preferences. The last locked item asked
 * about is the one the user is looking at: a completed reward unlocks that one.
 */
public final class UnlockChecker {
    public static String pendingName;
    public static String pendingType;

    private UnlockChecker() {
    }

    private static String key(String name, String type) {
        return "unlocked_" + type + "_" + name;
    }

    public static boolean isUnlocked(Context context, String name, String type) {
        boolean unlocked = PrefsHelper.getBoolean(context, key(name, type), false);
        if (!unlocked) {
            pendingName = name;
            pendingType = type;
        }
        return unlocked;
    }

    /** Unlocks the item last found locked; false when there is none. */
    public static boolean unlockPending(Context context) {
        if (pendingName == null) {
            return false;
        }
        PrefsHelper.putBoolean(context, key(pendingName, pendingType), true);
        pendingName = null;
        pendingType = null;
        return true;
    }
}
