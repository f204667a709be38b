/*
 * Wraps the AppLovin SDK behind the AdProvider interface so a caller can create, load, check and
 * show a banner, an interstitial or a rewarded ad. create picks the ad kind and stores its SDK
 * object in one of three fields. load, isReady, show and destroy then branch on which of those
 * fields is non-null. SDK callbacks are forwarded to the optional listener, and the loading flag
 * and cached ad are shared between load, the load callbacks, isReady and show. The expected order
 * is create, then load, then show once isReady is true.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public class AdWrapper implements AdProvider {
    /**
     * Receives the forwarded SDK events; it may stay null, and every callback checks it before
     * use.
     */
    public AdListener listener;
    public AppLovinAdView bannerView;
    public AppLovinInterstitialAdDialog interstitialDialog;
    /**
     * Interstitial ad fetched by load and waiting for show; isReady treats a non-null value as
     * ready.
     */
    public AppLovinAd ad = null;
    /**
     * Shared by load and its load callbacks, which reset it on both success and failure.
     */
    public boolean loading = false;
    public AppLovinIncentivizedInterstitial incentivizedAd = null;

    /**
     * Builds the SDK object for the requested ad kind and returns true; any other AdType returns
     * false, as does any exception thrown while building. Only the banner and interstitial get
     * display listeners here; the rewarded ad gets its display listener each time show runs.
     */
    @Override
    public boolean create(Activity activity, AdType adType) {
        try {
            if (adType == AdType.AppLovinBannerAd) {
                this.bannerView = new AppLovinAdView(AppLovinAdSize.BANNER, activity);
                this.bannerView.setAdDisplayListener(new AppLovinAdDisplayListener() {
                    @Override
                    public void adDisplayed(AppLovinAd appLovinAd) {
                        if (AdWrapper.this.listener != null) {
                            AdWrapper.this.listener.onAdDisplayed();
                        }
                        AdLog.log("applovin bannerad display");
                    }

                    @Override
                    public void adHidden(AppLovinAd appLovinAd) {
                        if (AdWrapper.this.listener != null) {
                            AdWrapper.this.listener.onAdDismissed();
                        }
                        AdLog.log("applovin bannerad dismiss");
                    }
                });
                return true;
            } else if (adType == AdType.AppLovinScreenAdMunal) {
                AdLog.log("applovin screenad create");
                // The dialog only renders ads; load fetches them separately through the SDK ad
                // service, which is why the cached ad field exists.
                this.interstitialDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
                this.interstitialDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
                    @Override
                    public void adDisplayed(AppLovinAd appLovinAd) {
                        if (AdWrapper.this.listener != null) {
                            AdWrapper.this.listener.onAdDisplayed();
                        }
                        AdLog.log("applovin screenad display");
                        // Only interstitial displays and clicks are reported to AdTracker; banner
                        // events are only logged.
                        AdTracker.logEvent(AdTracker.adCategory, AdTracker.appLovinSource, AdTracker.displayEvent);
                    }

                    @Override
                    public void adHidden(AppLovinAd appLovinAd) {
                        if (AdWrapper.this.listener != null) {
                            AdWrapper.this.listener.onAdDismissed();
                        }
                        AdLog.log("applovin screenad dismiss");
                    }
                });
                this.interstitialDialog.setAdClickListener(new AppLovinAdClickListener() {
                    @Override
                    public void adClicked(AppLovinAd appLovinAd) {
                        if (AdWrapper.this.listener != null) {
                            AdWrapper.this.listener.onAdClicked();
                        }
                        AdTracker.logEvent(AdTracker.adCategory, AdTracker.appLovinSource, AdTracker.clickEvent);
                        AdLog.log("applovin screenad click");
                    }
                });
                return true;
            } else if (adType != AdType.AppLovinAdwardAd) {
                return false;
            } else {
                this.incentivizedAd = AppLovinIncentivizedInterstitial.create(activity);
                return true;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    /**
     * Starts one asynchronous fetch for whichever ad kind create set up and returns true once the
     * request is sent. The result arrives later through the listener's onAdLoaded or onAdFailed.
     */
    @Override
    public boolean load(Activity activity) {
        try {
            // Blocks overlapping requests. The flag is cleared by a load callback, or at once when
            // no request starts, so a request that never reports back keeps later calls false.
            if (this.loading) {
                return false;
            }
            this.loading = true;
            if (this.bannerView != null) {
                AdLog.log("applovin banner startload");
                // The load listener is attached anew on each call, replacing the one from any
                // earlier load.
                this.bannerView.setAdLoadListener(new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd appLovinAd) {
                        if (AdWrapper.this.listener != null) {
                            AdWrapper.this.listener.onAdLoaded();
                        }
                        AdLog.log("applovin banner loaded");
                        AdWrapper.this.loading = false;
                    }

                    @Override
                    public void failedToReceiveAd(int errorCode) {
                        if (AdWrapper.this.listener != null) {
                            AdWrapper.this.listener.onAdFailed();
                        }
                        AdLog.log("applovin banner failed");
                        AdWrapper.this.loading = false;
                    }
                });
                // Unlike the other kinds, the banner branch does not check isReady, which is
                // always true once a banner view exists, so every call requests a new ad.
                this.bannerView.loadNextAd();
                return true;
            } else if (this.interstitialDialog != null && !isReady()) {
                AdLog.log("applovin screenad startload");
                AppLovinSdk.getInstance(activity).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd appLovinAd) {
                        AdLog.log("applovin screenad loaded");
                        AdWrapper.this.loading = false;
                        // The ad is stored before the listener is told, so a listener that calls
                        // isReady or show from onAdLoaded finds it.
                        AdWrapper.this.ad = appLovinAd;
                        if (AdWrapper.this.listener != null) {
                            AdWrapper.this.listener.onAdLoaded();
                        }
                    }

                    @Override
                    public void failedToReceiveAd(int errorCode) {
                        AdWrapper.this.loading = false;
                        AdLog.log("applovin screenad error");
                        if (AdWrapper.this.listener != null) {
                            AdWrapper.this.listener.onAdFailed();
                        }
                    }
                });
                return true;
            } else if (this.incentivizedAd != null && !isReady()) {
                // The rewarded object keeps its preloaded ad itself, so nothing goes into the ad
                // field; isReady asks the object instead.
                this.incentivizedAd.preload(new AppLovinAdLoadListener() {
                    @Override
                    public void adReceived(AppLovinAd appLovinAd) {
                        AdWrapper.this.loading = false;
                        if (AdWrapper.this.listener != null) {
                            AdWrapper.this.listener.onAdLoaded();
                        }
                    }

                    @Override
                    public void failedToReceiveAd(int errorCode) {
                        AdWrapper.this.loading = false;
                        if (AdWrapper.this.listener != null) {
                            AdWrapper.this.listener.onAdFailed();
                        }
                    }
                });
                return true;
            } else {
                // Nothing was requested: either no ad object exists or the ad is already ready.
                this.loading = false;
                return false;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the banner view only for the banner type, and even then null if create did not make
     * a banner.
     */
    @Override
    public View getView(AdType adType) {
        try {
            if (adType != AdType.AppLovinBannerAd) {
                return null;
            }
            return this.bannerView;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    @Override
    public void setListener(AdListener adListener) {
        this.listener = adListener;
    }

    /**
     * A banner counts as ready as soon as its view exists, whatever its load state. An
     * interstitial counts as ready once load has cached an ad, and a rewarded ad when the SDK
     * reports one ready to display. Example: after create with the rewarded type and before any
     * load completes, the first two tests fail and the result comes from the SDK.
     */
    @Override
    public boolean isReady() {
        try {
            if (this.bannerView != null) {
                return true;
            } else if (this.ad != null) {
                return true;
            } else {
                if (this.incentivizedAd != null) {
                    return this.incentivizedAd.isAdReadyToDisplay();
                }
                return false;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    /**
     * Shows the cached interstitial or the rewarded ad; a wrapper holding only a banner does
     * nothing here.
     */
    @Override
    public void show(Activity activity) {
        try {
            // An interstitial needs an ad cached by load; without one this call does nothing. A
            // shown ad is dropped, so the next load fetches a new one.
            if (this.ad != null && this.interstitialDialog != null) {
                this.interstitialDialog.showAndRender(this.ad);
                this.ad = null;
            } else if (this.bannerView == null && this.incentivizedAd != null) {
                this.incentivizedAd.show(activity, null, null, new AppLovinAdDisplayListener() {
                    @Override
                    public void adDisplayed(AppLovinAd appLovinAd) {
                        if (AdWrapper.this.listener != null) {
                            AdWrapper.this.listener.onRewardedAdDisplayed();
                        }
                    }

                    @Override
                    public void adHidden(AppLovinAd appLovinAd) {
                        if (AdWrapper.this.listener != null) {
                            AdWrapper.this.listener.onAdDismissed();
                        }
                    }
                });
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Releases the banner view and drops the interstitial dialog and cached ad. After this, load
     * only serves a rewarded ad until create runs again, and the loading flag is left unchanged.
     */
    @Override
    public void destroy() {
        try {
            if (this.bannerView != null) {
                this.bannerView.destroy();
                this.bannerView = null;
            }
            if (this.interstitialDialog != null) {
                this.interstitialDialog = null;
            }
            if (this.ad != null) {
                this.ad = null;
            }
            if (this.incentivizedAd != null) {
                // The rewarded object (no dismiss in SDK 11) is kept, so isReady still asks it
                // whether an ad is ready.
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Runs only for the AppLovin network type; other types return at once. Initialization starts
     * with an empty completion callback, so nothing here waits for it, and the test device list is
     * set to an empty list.
     */
    @Override
    public void initialize(NetworkType networkType, Context context) {
        if (networkType != NetworkType.AppLovin) {
            return;
        }
        try {
            AppLovinSdk.getInstance(context).initializeSdk(new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
                }
            });
            AppLovinSdk.getInstance(context).getSettings().setTestDeviceAdvertisingIds(java.util.Collections.<String>emptyList());
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
