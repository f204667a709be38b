/*
 * Wraps one Facebook Audience Network rewarded video ad and passes its listener events on to the
 * AdScreenBase callbacks onLoaded, onCompleted, onError and onClosed. The constructor builds the
 * ad with the unit id from AdUnitHelper and attaches the listener. After that, loadAd requests a
 * video, and showAd plays it only once the ad reports it is loaded. The rewardGranted flag is
 * shared between showAd and the listener, so onClosed fires only when the video is closed before
 * it completed.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

public class FacebookRewardHelper extends AdScreenBase
{
    public static String TAG="ScreenBaFacebookHelpr" ;
    public RewardedVideoAd rewardedVideoAd;
    /**
     * showAd resets this to false. It is set true only after onCompleted returns, so code running
     * inside onCompleted still reads false.
     */
    public boolean rewardGranted = false;
    public FacebookRewardHelper(Context context) {
        super(context);
        rewardedVideoAd = new RewardedVideoAd(context, AdUnitHelper.getRewardAdUnitId(context));
        rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                Log.e(TAG,"adward Facebook Load sucees");
                onLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e(TAG,"adward Facebook Load clicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onRewardedVideoCompleted() {
                onCompleted();
                rewardGranted  = true;
            }

            @Override
            public void onError(Ad ad, AdError error) {
                FacebookRewardHelper.this.onError();
                Log.e(TAG,"adward Facebook Load error:" + error.getErrorMessage());
            }

            @Override
            public void onRewardedVideoClosed() {

                if (!rewardGranted) {
                    onClosed();
                }

            }
        });
    }
    public boolean isAdLoaded() {
        // Reports false instead of throwing if the public field has been set to null.
        return rewardedVideoAd != null?rewardedVideoAd.isAdLoaded(): false;
    }

    public boolean showAd() {
        if(rewardedVideoAd.isAdLoaded()){
            Log.e(TAG,"facebook ScreenAd showAd");
            // Cleared before each show, so a completion from an earlier view can't suppress
            // onClosed for this one.
            rewardGranted = false;
            rewardedVideoAd.show();
            return true;
        }
        return false;
    }

    public void loadAd() {
        Log.e(TAG,"lq facebook ScreenAd startLoadAd");
        if(rewardedVideoAd != null) {
            rewardedVideoAd.loadAd();
        }
    }
}
