package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Drives the rewarded video for the editor: a completed video unlocks the item the user is on
 * (UnlockChecker) and counts one watch.
 */
public final class RewardAdHelper {
    public static final String KEY_WATCH_COUNT = "reward_watch_count";
    public static FacebookRewardHelper rewardHelper;

    private RewardAdHelper() {
    }

    public static int watchCount(Context context) {
        return AppPrefs.getInt(context, KEY_WATCH_COUNT, 0);
    }

    private static FacebookRewardHelper helper(final Context context) {
        if (rewardHelper == null) {
            final Context appContext = context.getApplicationContext();
            rewardHelper = new FacebookRewardHelper(appContext);
            rewardHelper.setListener(new AdScreenBase.Listener() {
                public void onLoaded() {
                }

                public void onCompleted() {
                    UnlockChecker.unlockPending(appContext);
                    AppPrefs.putInt(appContext, KEY_WATCH_COUNT, watchCount(appContext) + 1);
                }

                public void onClosed() {
                }

                public void onError() {
                    AdLog.log("reward ad error");
                }
            });
        }
        return rewardHelper;
    }

    /** True when a video is loaded; otherwise starts a load and answers false. */
    public static boolean isRewardReady(Context context) {
        if (PurchaseChecker.isPurchased(context)) {
            return false;
        }
        FacebookRewardHelper helper = helper(context);
        if (helper.isAdLoaded()) {
            return true;
        }
        helper.loadAd();
        return false;
    }

    /** Shows the loaded video, or starts loading one. */
    public static void showRewardAd(Activity activity) {
        if (PurchaseChecker.isPurchased(activity)) {
            return;
        }
        FacebookRewardHelper helper = helper(activity);
        if (!helper.showAd()) {
            helper.loadAd();
        }
    }
}
