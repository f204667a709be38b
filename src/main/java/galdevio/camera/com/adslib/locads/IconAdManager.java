/*
 * Singleton that stacks full-size ad views in a caller's container (local ads from LocalConfig and
 * one native ad from NativeAdManager) and rotates through them on a timer, fading one out and the
 * next in while a companion TextView shows the incoming view's tag string.
 * handleConfigViewForCardView resets the list, adds the local views, starts native loading and
 * starts the timer; handleConfigViewForCardViewNotOpenTimer does the same setup without the second
 * local ad or the timer. The container and text view are held weakly, and the timer cancels itself
 * once the container is gone. Purchasers get no native ad and no rotation; onDestory stops the
 * timer and releases native ads.
 */
package galdevio.camera.com.adslib.locads;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ErrorLogger;
import unnamed.NativeAdListener;
import unnamed.NativeAdManager;
import unnamed.PurchaseChecker;
import unnamed.ViewAnimator;

import galdevio.camera.com.adslib.nativead.NativeAdView;
import galdevio.camera.com.commonlib.activity.BaseActivity;

public class IconAdManager {
    /**
     * The load listener builds a native view only while this is null, so each container gets one
     * native view; onDestory resets it so a later load builds a new one.
     */
    public FrameLayout nativeAdContainer;
    public FrameLayout localAdContainer, localAdContainer2;

    /**
     * Only one rotation timer exists at a time because startOpenTimeTask cancels the old one
     * before creating another.
     */
    public Timer timer;

    // WeakReference
    public WeakReference<ViewGroup> containerviewWeakReference = null;
    /**
     * Weak references let the screen's views be collected while this singleton lives on; every use
     * checks get() for null first.
     */
    public WeakReference<TextView> textviewWeakReference = null;
    /**
     * Index of the view that the next tick fades out; each tick advances it modulo the list size,
     * e.g. with three views 2 becomes 0.
     */
    public int nativeAdNum = 0;

    /**
     * Insertion order is the rotation order: local ad 1, then local ad 2, then the native ad once
     * it has been created.
     */
    public ArrayList<FrameLayout> adContainerList = new ArrayList<FrameLayout>();// 小图列表

    public static IconAdManager iconAdManager;

    /**
     * Creates the shared instance on first call and returns the same one afterwards.
     */
    public static IconAdManager instance() {
        if (iconAdManager == null) {
            iconAdManager = new IconAdManager();
        }
        return iconAdManager;
    }

    /**
     * Sets up a new container without starting rotation. The local ad is added only while no
     * native ad is loaded, so when one is loaded the native view becomes the first and only entry
     * and is shown visible at once.
     */
    public void handleConfigViewForCardViewNotOpenTimer(final ViewGroup viewGroup, final TextView adTextView) {
        if (viewGroup == null) {
            return;
        }
        try {

            // Walking from the end means removing child i does not shift the lower indexes still
            // to be visited.
            for (int i = adContainerList.size() - 1; i >= 0; i--) {
                FrameLayout adContainer = adContainerList.get(i);
                if (adContainer.getParent() != null) {
                    ViewGroup pview = (ViewGroup) (adContainer.getParent());
                    pview.removeViewAt(i);
                }

            }
            adContainerList.clear();
            containerviewWeakReference = new WeakReference<ViewGroup>(viewGroup);
            textviewWeakReference = new WeakReference<TextView>(adTextView);
            if (!NativeAdManager.getInstance().isLoaded()) {
                createLocalAdIcon();
            }
            startCreateNativeAds();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public boolean isScaleTransform = true;

    /**
     * Full setup for a new container: clears the old list, restarts the rotation index, adds local
     * ad 1 and, for non-purchasers, local ad 2, starts native loading, then starts rotation.
     */
    public void handleConfigViewForCardView(final ViewGroup viewGroup, final TextView adTextView) {
        if (viewGroup == null) {
            return;
        }
        try {

            for (int i = adContainerList.size() - 1; i >= 0; i--) {
                FrameLayout adContainer = adContainerList.get(i);
                if (adContainer.getParent() != null) {
                    ViewGroup pview = (ViewGroup) (adContainer.getParent());
                    pview.removeViewAt(i);
                }

            }
            adContainerList.clear();
            // The rotation starts again from the first view of the new list.
            nativeAdNum = 0;
            containerviewWeakReference = new WeakReference<ViewGroup>(viewGroup);
            textviewWeakReference = new WeakReference<TextView>(adTextView);

            createLocalAdIcon();
            if (!PurchaseChecker.isPurchased(BaseActivity.currentActivity)) {
                createLocalAdIcon2();
            }
            startCreateNativeAds();
            // First tick after 300 ms, then one every 3500 ms, as scheduled in startOpenTimeTask.
            startOpenTimeTask(300);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds local ad 1 from LocalConfig and stores its text as the view's tag, which rotation
     * later writes to the text view; that text is also shown now because this view comes first in
     * the list.
     */
    private void createLocalAdIcon() {
        try {
            localAdContainer = LocalConfig.instance().handleConfigViewForIcon(BaseActivity.currentActivity);
            localAdContainer.setTag(LocalConfig.instance().getLocalAdTextView(BaseActivity.currentActivity));
            // If the container has already been collected, the view is built but neither listed
            // nor added.
            if (containerviewWeakReference != null) {
                if (containerviewWeakReference.get() != null) {
                    adContainerList.add(localAdContainer);
                    // Every ad view fills the container and they stack on top of one another, so
                    // only visibility and the fade decide which one is seen.
                    ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    containerviewWeakReference.get().addView(localAdContainer, params);
                }
            }
            if (textviewWeakReference != null) {
                if (textviewWeakReference.get() != null) {
                    textviewWeakReference.get().setText((String) (localAdContainer.getTag()));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Local ad 2 starts INVISIBLE so it does not cover local ad 1 until rotation fades it in; its
     * text reaches the text view only then.
     */
    private void createLocalAdIcon2() {
        try {
            localAdContainer2 = LocalConfig.instance().handleConfigViewForIcon2(BaseActivity.currentActivity);
            localAdContainer2.setTag(LocalConfig.instance().getLocalAdTextView2(BaseActivity.currentActivity));
            localAdContainer2.setVisibility(FrameLayout.INVISIBLE);
            if (containerviewWeakReference != null) {
                if (containerviewWeakReference.get() != null) {
                    adContainerList.add(localAdContainer2);
                    ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    containerviewWeakReference.get().addView(localAdContainer2, params);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops rotation and releases native ads; clearing nativeAdContainer lets the next load
     * listener build a fresh native view.
     */
    public void onDestory() {
        cancelTimer();
        NativeAdManager.getInstance().destroy();
        adContainerList.clear();
        nativeAdContainer = null;
    }

    /**
     * Builds the native ad view, tags it with NativeAdManager's current ad text and stacks it in
     * the container, then asks NativeAdManager to refresh the ad while a text view is still alive.
     */
    private void createNativeAdIcon() {
        try {
            nativeAdContainer = NativeAdManager.getInstance().createAdView(BaseActivity.currentActivity);
            // Hidden until the rotation reaches it, unless it is the first view, shown at once.
            nativeAdContainer.setVisibility(adContainerList.isEmpty() ? FrameLayout.VISIBLE : FrameLayout.INVISIBLE);
            nativeAdContainer.setTag(NativeAdManager.getInstance().getAdTag());

            if (containerviewWeakReference != null) {
                if (containerviewWeakReference.get() != null) {
                    adContainerList.add(nativeAdContainer);
                    ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    containerviewWeakReference.get().addView(nativeAdContainer, params);
                }
            }
            if (textviewWeakReference != null) {
                if (textviewWeakReference.get() != null) {
                    NativeAdManager.getInstance().refreshAd();
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing for purchasers. Otherwise it registers a binder that makes the caller's text
     * view the headline of a UnifiedNativeAdView, then builds the native view at once if an ad is
     * already loaded, or starts loading and builds it in onViewAdLoaded.
     */
    public void startCreateNativeAds() {
        if (PurchaseChecker.isPurchased(BaseActivity.currentActivity)) {
            return;
        }
        NativeAdManager.getInstance().init(BaseActivity.currentActivity);
        NativeAdManager.getInstance().setViewBinder(
                new NativeAdManager.ViewBinder() {
                    @Override
                    public void bindHeadLineView(View view,
                                                 String headLineText) {
                        try {
                            if (textviewWeakReference != null) {
                                if (textviewWeakReference.get() != null) {
                                    // Only a UnifiedNativeAdView gets the headline view; any other
                                    // view type is left unchanged.
                                    if (view instanceof UnifiedNativeAdView) {
                                        ((UnifiedNativeAdView) view)
                                                .setHeadlineView(textviewWeakReference
                                                        .get());
                                    }
                                }
                            }

                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
        if (NativeAdManager.getInstance().isLoaded()) {
            createNativeAdIcon();
        } else {
            NativeAdManager.getInstance().init(BaseActivity.currentActivity);
            NativeAdManager.getInstance().loadAds();
            NativeAdManager.getInstance().addListener(
                    new NativeAdListener() {

                        public void onViewAdLoaded(NativeAdView nativeAd) {
                            // Only the first load after setup or after onDestory builds a native
                            // view; later load callbacks add nothing.
                            if (nativeAdContainer == null) {
                                createNativeAdIcon();
                            }
                        }

                        public void onViewAdOpened(NativeAdView nativeAd) {

                        }

                        public void onViewAdClicked(NativeAdView nativeAd) {
                        }


                        public void onViewAdClosed(NativeAdView nativeAd) {

                        }

                       
                        public void onViewAdFailedToLoad(String errorMsg,
                                                         NativeAdView nativeAd) {

                        }

                        
                        public PointF getViewAdSize() {
                            return null;
                        }

                    });
        }
    }

    /**
     * Replaces any running timer and, for non-purchasers, calls showAdIconViewCircle with the
     * current nativeAdNum after delay ms and then every 3500 ms.
     */
    public void startOpenTimeTask(int delay) {
        cancelTimer();
        if (PurchaseChecker.isPurchased(BaseActivity.currentActivity)) {

            return;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread; nativeAdNum is read here and the view work is
                // posted to the UI thread.
                showAdIconViewCircle(nativeAdNum);
            }
        }, delay, 3500);
    }

    /**
     * Fades out the view at index and fades in the next one, shows the incoming view's tag in the
     * text view, then advances nativeAdNum. Example with three views and index 2: nextIndex is
     * (2+1)%3 = 0, so view 2 goes out, view 0 comes in, and nativeAdNum becomes 0.
     */
    private void showAdIconViewCircle(final int index) {
        BaseActivity.currentActivity.runOnUiThread(() -> {
            try {
                // A collected or never-set container cancels the timer, so rotation ends by itself
                // once the screen's views are gone.
                if (containerviewWeakReference != null) {
                    if (containerviewWeakReference.get() == null) {
                        cancelTimer();
                        return;
                    }
                } else {
                    cancelTimer();
                    return;
                }
                TextView textView = (textviewWeakReference != null ? (textviewWeakReference.get() != null ? textviewWeakReference.get() : null) : null);
                // An index left over from a longer list skips the animation for this tick; with
                // one view, nextIndex equals index and that view fades out and back in.
                if (index < adContainerList.size()) {
                    int nextIndex = (index + 1) % adContainerList.size();
                    final FrameLayout outadView = adContainerList.get(index);
                    final FrameLayout inadView = adContainerList.get(nextIndex);
                    if (outadView != null) {
                        if (inadView != null) {
                            // Both views are made visible and the outgoing one is brought to the
                            // front, so the incoming view shows beneath it as the outgoing values
                            // run 1 to 0 and the incoming ones 0 to 1 over 200 ms.
                            inadView.setVisibility(View.VISIBLE);
                            outadView.setVisibility(FrameLayout.VISIBLE);
                            outadView.bringToFront();

                            ViewAnimator
                                    .animate(outadView)
                                    .setFloatValues(new float[]{1, 0})
                                    .setDuration(200)
                                    .with(inadView)
                                    .setFloatValues(new float[]{0, 1})
                                    .setDuration(200)
                                    .withEndAction(
                                            () -> {
                                                // After the animation the outgoing view is GONE, so
                                                // only the incoming view stays shown until the next
                                                // tick.
                                                outadView
                                                        .setVisibility(FrameLayout.GONE);
                                                inadView.setVisibility(FrameLayout.VISIBLE);

                                            }).start();

                            if (textView != null) {
                                // The native ad's tag is read again from getAdTag each time it
                                // comes in, so the text matches the current value rather than the
                                // one stored when the view was built.
                                if (inadView == nativeAdContainer) {
                                    nativeAdContainer
                                            .setTag(NativeAdManager
                                                    .getInstance()
                                                    .getAdTag());
                                }
                                // Every tag must be a String; any other type throws
                                // ClassCastException, which is caught and logged below.
                                textView.setText((String) (inadView
                                        .getTag()));
                            }
                        }
                    }
                }
                // nativeAdNum advances even when the animation was skipped; with an empty list it
                // stays as it is.
                if (adContainerList != null) {
                    if (adContainerList.size() > 0) {
                        nativeAdNum = (nativeAdNum + 1)
                                % adContainerList.size();
                    }
                }
            } catch (Throwable e) {
                // A failing tick is logged and dropped, and the timer keeps running.
                ErrorLogger.log(e);
                e.printStackTrace();
            }
        });
    }
}
