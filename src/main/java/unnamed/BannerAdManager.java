package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * The banner of the screen in front, created through AdProvider and placed in the screen's ad
 * container. Nothing is asked for a paid user.
 */
public class BannerAdManager {
    private static BannerAdManager instance;

    public AdProvider provider;
    public WeakReference<Activity> activityRef = new WeakReference<Activity>(null);

    public static BannerAdManager getInstance() {
        if (instance == null) {
            instance = new BannerAdManager();
        }
        return instance;
    }

    /** Creates and loads a banner for this activity, unless it has one already. */
    public void load(Activity activity) {
        if (PurchaseChecker.isPurchased(activity)) {
            return;
        }
        if (provider != null && activityRef.get() == activity) {
            return;
        }
        if (provider != null) {
            provider.destroy();
            provider = null;
        }
        AdProvider created = new AdWrapper();
        if (!created.create(activity, AdType.AppLovinBannerAd)) {
            return;
        }
        provider = created;
        activityRef = new WeakReference<Activity>(activity);
        provider.load(activity);
    }

    /** As load(activity), then puts the banner view into the container. */
    public void load(Activity activity, FrameLayout container) {
        load(activity);
        if (provider == null || PurchaseChecker.isPurchased(activity)) {
            return;
        }
        View view = provider.getView(AdType.AppLovinBannerAd);
        if (view == null || view.getParent() == container) {
            return;
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }
}
