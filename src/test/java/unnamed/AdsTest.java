/*
 * Robolectric tests that drive the ad layer through a real ScreenAdActivity: offline loads of
 * banner, interstitial and reward ads, reward-based unlocking, the purchased state that suppresses
 * ads, closable gift native views, icon-ad rotation, ad-unit lookup, the denied-permission
 * settings dialog, and consent-gated push messages. Most managers are singletons holding static
 * fields, so state crosses tests unless reset. setUp clears the purchase flag before the activity
 * is built, and tearDown releases every manager and nulls the static fields. Without that reset,
 * one test's provider would survive into the next, and the null checks in paidUserIsAskedNothing
 * would stop meaning anything.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.impl.sdk.ad.AppLovinAdImpl;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.googlee.facebook.config.MainConfig;
import com.prinevia.pluscamera.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import galdevio.camera.com.adslib.ScreenAdActivity;
import galdevio.camera.com.adslib.firebase.YourFirebaseMessagingService;
import galdevio.camera.com.adslib.giftad.AdmobGiftNativeAdView;
import galdevio.camera.com.adslib.giftad.ApplovinGiftNativeAdView;
import galdevio.camera.com.adslib.giftad.FbGiftNativeAdView;
import galdevio.camera.com.adslib.giftad.GiftNativeAdView;
import galdevio.camera.com.adslib.locads.IconAdManager;
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private ScreenAdActivity activity;

    @Before
    public void setUp() {
        // The flag is reset before the activity is built so that its setup runs as a non-paying
        // user.
        BillingStore.setPurchasedForTest(false);
        // setup() drives the activity through create, start and resume before any test touches it.
        activity = Robolectric.buildActivity(ScreenAdActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Each line clears a singleton or static field that a test may have filled.
        // paidUserIsAskedNothing depends on them starting out null.
        InterstitialAdManager.instance().release();
        AdManager.instance().release();
        BannerAdManager.getInstance().provider = null;
        RewardAdHelper.rewardHelper = null;
        IconAdManager.instance().onDestory();
        // The flag is reset again so that a test which set it to true cannot leak it into the next
        // test.
        BillingStore.setPurchasedForTest(false);
    }

    /**
     * Polls the condition up to 100 times. Each round sleeps 50 ms of real time and advances the
     * paused main looper by 50 ms. The sleep lets SDK background threads finish, and idling the
     * looper delivers the callbacks they post to the main thread. The total wait is bounded at
     * about 5 s.
     */
    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The condition is checked once more after the loop, so a condition that became true
        // during the last round still passes.
        return done.getAsBoolean();
    }

    @Test
    public void bannerInterstitialAndRewardFailCleanlyOffline() throws Exception {
        FrameLayout container = new FrameLayout(activity);
        // load is called first without a container and then with one. The assertion shows the
        // second call puts the SDK banner view at index 0 of the container.
        BannerAdManager.getInstance().load(activity);
        BannerAdManager.getInstance().load(activity, container);
        assertTrue(container.getChildAt(0) instanceof AppLovinAdView);
        AdWrapper banner = (AdWrapper) BannerAdManager.getInstance().provider;
        assertTrue(waitFor(() -> !banner.loading));

        // initSDK starts the interstitial load synchronously, which is why loading is already true
        // on the next check.
        MainConfig.initSDK(activity);
        AdWrapper interstitial = (AdWrapper) InterstitialAdManager.instance().provider;
        assertTrue(interstitial.loading);
        assertTrue(waitFor(() -> !interstitial.loading));
        assertFalse(InterstitialAdManager.instance().isReady());
        // Showing an interstitial that is not ready must return quietly.
        MainConfig.showAdsInterstitial(activity);

        final List<String> events = new ArrayList<String>();
        // Besides answering false, isRewardReady creates RewardAdHelper.rewardHelper. The next
        // line relies on it being non-null.
        assertFalse(RewardAdHelper.isRewardReady(activity));
        RewardAdHelper.rewardHelper.setListener(new AdScreenBase.Listener() {
            public void onLoaded() {
                events.add("loaded");
            }

            public void onCompleted() {
                events.add("completed");
            }

            public void onClosed() {
                events.add("closed");
            }

            public void onError() {
                events.add("error");
            }
        });
        RewardAdHelper.rewardHelper.loadAd();
        // Offline, the load has to end with onError reaching the listener.
        assertTrue(waitFor(() -> events.contains("error")));
    }

    @Test
    public void completedRewardUnlocksTheItemAskedAbout() {
        // Asking about an item that is not unlocked is what tells the reward helper which item a
        // completed reward should unlock.
        assertFalse(UnlockChecker.isUnlocked(activity, "v3", "vignette"));
        // Called only for its side effect of creating rewardHelper.
        RewardAdHelper.isRewardReady(activity);
        RewardAdHelper.rewardHelper.onCompleted();
        assertTrue(UnlockChecker.isUnlocked(activity, "v3", "vignette"));
        // Asking about v4 after the reward does not move the reward over to v4.
        assertFalse(UnlockChecker.isUnlocked(activity, "v4", "vignette"));
        assertEquals(1, RewardAdHelper.watchCount(activity));
        // Closing the ad after v4 was asked about grants nothing, so only onCompleted unlocks an
        // item.
        RewardAdHelper.rewardHelper.onClosed();
        assertFalse(UnlockChecker.isUnlocked(activity, "v4", "vignette"));
    }

    @Test
    public void paidUserIsAskedNothing() {
        BillingStore.setPurchasedForTest(true);
        FrameLayout container = new FrameLayout(activity);
        MainConfig.initSDK(activity);
        BannerAdManager.getInstance().load(activity, container);
        // Tracks exactly CLICKS_PER_AD clicks, so the click path runs up to its threshold.
        for (int i = 0; i < ClickTracker.CLICKS_PER_AD; i++) {
            ClickTracker.track(activity);
        }
        assertFalse(RewardAdHelper.isRewardReady(activity));
        RewardAdHelper.showRewardAd(activity);
        assertNull(InterstitialAdManager.instance().provider);
        assertNull(AdManager.instance().provider);
        assertNull(BannerAdManager.getInstance().provider);
        assertNull(RewardAdHelper.rewardHelper);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void giftViewsCloseAndTellTheirListener() {
        // Each of the three subclasses is built with a null second argument and must still inflate
        // its close button.
        GiftNativeAdView[] views = {new AdmobGiftNativeAdView(activity, null),
                new ApplovinGiftNativeAdView(activity, null), new FbGiftNativeAdView(activity, null)};
        final List<GiftNativeAdView> closed = new ArrayList<GiftNativeAdView>();
        for (GiftNativeAdView view : views) {
            FrameLayout parent = new FrameLayout(activity);
            parent.addView(view);
            view.setAdListener(closed::add);
            view.findViewById(ViewIds.button_closeads).performClick();
            // Clicking close removes the view from its parent and passes the view to the listener.
            assertEquals(0, parent.getChildCount());
        }
        // The view found here after the close shows that closing detaches the view and does not
        // tear down its content.
        assertTrue(views[0].findViewById(ViewIds.admobnativeadview) != null);
        views[1].dismiss();
        // Three closes come from the loop and one from dismiss(), which gives 4. The last entry
        // must be views[1], so dismiss() notifies the listener in the same way as the button.
        assertEquals(4, closed.size());
        assertSame(views[1], closed.get(3));
    }

    @Test
    public void iconAdManagerRotatesLocalIconsWithTheirTexts() throws Exception {
        FrameLayout container = new FrameLayout(activity);
        TextView text = new TextView(activity);
        // The timed variant adds two children, one local container for each icon, and starts with
        // the first text.
        IconAdManager.instance().handleConfigViewForCardView(container, text);
        assertEquals(2, container.getChildCount());
        assertEquals(activity.getString(R.string.localad_text1), text.getText().toString());
        // The timer switches the text to the second string.
        assertTrue(waitFor(() -> activity.getString(R.string.localad_text2).equals(text.getText().toString())));
        // A further 300 ms of looper time lets the switch finish: the first container ends up GONE
        // and the second ends up VISIBLE at full alpha.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, IconAdManager.instance().localAdContainer.getVisibility());
        assertEquals(View.VISIBLE, IconAdManager.instance().localAdContainer2.getVisibility());
        assertEquals(1f, IconAdManager.instance().localAdContainer2.getAlpha(), 0.01f);
    }

    @Test
    public void iconAdVariantWithoutTimerShowsTheLocalIconOrTheLoadedNativeAd() {
        FrameLayout container = new FrameLayout(activity);
        // Without a native ad in NativeAdManager, this variant adds a single child and starts no
        // timer.
        IconAdManager.instance().handleConfigViewForCardViewNotOpenTimer(container, new TextView(activity));
        assertEquals(1, container.getChildCount());
        assertNull(IconAdManager.instance().timer);
        // Any non-null nativeAd makes the next call put NativeAdManager's adView into the
        // container, in place of the local icon.
        NativeAdManager.getInstance().nativeAd = mock(UnifiedNativeAd.class);
        FrameLayout other = new FrameLayout(activity);
        IconAdManager.instance().handleConfigViewForCardViewNotOpenTimer(other, new TextView(activity));
        assertEquals(1, other.getChildCount());
        assertSame(NativeAdManager.getInstance().adView, other.getChildAt(0));
        assertEquals(View.VISIBLE, other.getChildAt(0).getVisibility());
    }

    @Test
    public void interstitialIsShownOnceAndALoadWithAnAdReadyDoesNotBlockLaterLoads() {
        AdWrapper wrapper = new AdWrapper();
        // create returns true for this ad type. Assigning ad directly makes the wrapper ready
        // without a network load.
        assertTrue(wrapper.create(activity, AdType.AppLovinScreenAdMunal));
        wrapper.ad = mock(AppLovinAdImpl.class);
        // load returns false when an ad is already held, and it must leave loading false.
        // Otherwise later load calls would treat a load as still in progress and be blocked.
        assertFalse(wrapper.load(activity));
        assertFalse(wrapper.loading);
        wrapper.show(activity);
        // show consumes the held ad, so one ad can be shown once.
        assertFalse(wrapper.isReady());
    }

    @Test
    public void adUnitIdsFollowThePackageAndRemoteOverrides() {
        // In the test build, both IDs resolve to the empty string.
        assertEquals("", AdUnitHelper.getAdMobAppId(activity));
        assertEquals("", AdUnitHelper.getBannerAdUnitId(activity));
        // A non-empty remote appKey takes precedence over the local banner ID. RemoteAdConfig is a
        // singleton, so the finally block puts the empty value back for later tests.
        RemoteAdConfig.get().appKey = "remote-banner";
        try {
            assertEquals("remote-banner", AdUnitHelper.getBannerAdUnitId(activity));
        } finally {
            RemoteAdConfig.get().appKey = "";
        }
    }

    @Test
    public void currentUrlIsFixedForThisAppAndEmptyWithoutAScreen() {
        // While a current activity exists, the URL uses the https scheme.
        assertTrue(helloAppUrl().startsWith("https://"));
        // The URL is looked up through BaseActivity.currentActivity, so clearing that field makes
        // getCurrentUrl return an empty string.
        galdevio.camera.com.commonlib.activity.BaseActivity.currentActivity = null;
        assertEquals("", helloAppUrl());
    }

    private static String helloAppUrl() {
        return galdevio.camera.com.adslib.locads.HelloApp.isntance().getCurrentUrl();
    }

    @Test
    public void permanentlyDeniedPermissionOpensSettingsDialog() {
        activity.onRequestPermissionsResult(7, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppSettingsDialogHolderActivity.class.getName(), settings.getComponent().getClassName());
        // A non-null resolve result shows that the holder activity is declared in the manifest.
        assertNotNull(activity.getPackageManager().resolveActivity(settings, 0));
        Robolectric.buildActivity(AppSettingsDialogHolderActivity.class, settings).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * A shadow that replaces the base service's onMessageReceived, so the static counter records
     * every call that reaches the superclass.
     */
    @Implements(FirebaseMessagingService.class)
    public static class ShadowMessagingService {
        static int received;

        @Implementation
        protected void onMessageReceived(RemoteMessage message) {
            received++;
        }
    }

    @Test
    @Config(shadows = ShadowMessagingService.class)
    public void messagePassesOnlyAfterConsent() {
        // The counter is static and must be zeroed, because the shadow class outlives each test.
        ShadowMessagingService.received = 0;
        YourFirebaseMessagingService service = new YourFirebaseMessagingService();
        service.onMessageReceived(new RemoteMessage(new Bundle()));
        // Before any consent is applied, the service must not pass the message on to its
        // superclass.
        assertEquals(0, ShadowMessagingService.received);
        // Applying the consent config lets the second message reach the superclass, which raises
        // the count to 1.
        AdConsent.Config.apply(activity, false);
        service.onMessageReceived(new RemoteMessage(new Bundle()));
        assertEquals(1, ShadowMessagingService.received);
    }
}
