/*
 * Loads and shows a vivo rewarded video and reports load, start, reward, error and close events to
 * the plugin SDK's listener. Create decides whether loading may start now (SDK state 2) or must
 * wait for PermissinLoad; after that, LoadAds, which AdsIsReady also calls while no ad is ready,
 * starts a load guarded by the loading flag. A 10-second timer clears that flag, so LoadAds can
 * start a new load when a load gives no result, and onAdReady or onAdFailed cancel it. After a
 * failure, a one-second retry timer keeps loadFailed set, and onAdReady is ignored during that
 * time. ShowAds plays a ready ad once on the UI thread.
 */
package com.jalretro.ads.sxvivoads;

import android.app.Activity;
import android.util.Log;

import com.jalretro.sxpluginsdk.SXADSListener;
import com.jalretro.sxpluginsdk.SXInterfaceADS;
import com.jalretro.sxpluginsdk.SXPermission;
import com.jalretro.sxpluginsdk.SXPluginSDK;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class RewardBasedVideo implements SXInterfaceADS, SXPermission, UnifiedVivoRewardVideoAdListener {


    private UnifiedVivoRewardVideoAd rewardAd;
    private SXADSListener adsListener;
    private String adName;
    private String slotId;
    private Activity activity;
    private Timer delayTimer;
    private Timer cacheTimer;
    private TimerTask cacheTask;
    private boolean created;
    /**
     * Set only by onAdReady and cleared by showRewardAd, so each loaded video is shown at most
     * once.
     */
    private boolean adReady;

    private int loadState = -1; //0 ready  1 waiting
    /**
     * Length in seconds of the window after a failure in which loadFailed stays set; scheduleRetry
     * multiplies it by 1000.
     */
    private int delaySeconds = 1;
    private boolean retryScheduled = false;
    /**
     * While true, onAdReady is ignored; set by the first failure and cleared by the retry timer.
     */
    private boolean loadFailed = false;
    /**
     * Blocks overlapping loads; startCacheTimer sets it and cancelCacheTimer clears it.
     */
    private boolean loading = false;
    /**
     * Delay and period of the load timeout task, in milliseconds.
     */
    private int cacheIntervalMs = 10000;



    @Override
    public boolean AdsIsReady() {
        // Checking readiness also triggers a load, so a caller that polls this keeps a load going.
        if (!adReady) {
            LoadAds();
        }
        return adReady;
    }

    @Override
    public void Create() {
        adReady = false;
        if (slotId.isEmpty()) {
            return;
        }
        created = true;
        // Loading is allowed at once only when VivoAdsSDK reports state 2; otherwise it waits for
        // PermissinLoad.
        if(VivoAdsSDK.getInstance().IsInit() == 2){
            loadState = 0;
        }else{
            loadState = 1;
        }
    }

    @Override
    public void Destory() {
        if (created) {
            destroyAd();
        }
    }

    @Override
    public Integer GetSDKID() {
        return 120;
    }

    @Override
    public void Init(String name, String slot) {
        adName = name;
        slotId = slot;
        activity = SXPluginSDK.GetActivity();

        adsListener = SXPluginSDK.GetADSListener();

        VivoAdsSDK.getInstance().Init().AddAds(adName, this);
    }

    @Override
    public boolean IsCreated() {
        return created;
    }

    @Override
    public void LoadAds() {
        if(loadState == 0){
            // The loading check stops a second load while one is running or until the timeout
            // fires.
            if (created && !loading){
                startCacheTimer();
                loadRewardAd();
            }
        }
    }

    @Override
    public void PermissinLoad() {
        if( 1 == loadState ){
            // Unlike Create, this both allows loading and starts the first load itself.
            loadState = 0;
            this.LoadAds();
        }
    }

    @Override
    public void ShowAds() {
        if (created) {
            showRewardAd();
        }
    }

    @Override
    public void onAdClose() {
        // 广告被用户关闭时调用
        Log.d("SXADS", "RewardBasedVideo onVideoClose");
        if(adsListener != null){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    adsListener.onAdClosed(adName);
                }
            }).start();
        }
    }

    @Override
    public void onAdFailed(final VivoAdError error) {
        // 广告加载失败时调用
        cancelCacheTimer();

        // Only the first failure in a window starts the retry timer; failures while loadFailed is
        // set are just reported.
        if(!loadFailed){
            loadFailed = true;
            scheduleRetry();
        }
        Log.d("SXADS", "RewardBasedVideo onAdFailed: " + error.getMsg());
        if(adsListener != null){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    adsListener.onAdFailedToLoad(adName, error.getMsg());
                }
            }).start();
        }
    }

    @Override
    public void onAdReady() {
        // 广告加载成功时调用
        if(loadFailed){
            return;
        }
        Log.d("SXADS", "RewardBasedVideo onAdLoad");

        adReady = true;
        cancelCacheTimer();
        if(adsListener != null){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    adsListener.onAdLoaded(adName);
                }
            }).start();
        }
    }

    @Override
    public void onAdClick() {
        // 广告被用户点击时调用
    }

    @Override
    public void onAdShow() {
        // 广告展示时调用
    }

    @Override
    public void onRewardVerify() {
        // 奖励达成时调用，可结合媒体回调发放奖励
        Log.d("SXADS", "RewardBasedVideo onRewardVerify");
        if(adsListener != null){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    adsListener.onAdRewarded(adName, "complete", 0);
                }
            }).start();
        }
    }

    /**
     * These positioning, sizing, hiding and parameter calls do nothing for the rewarded video.
     */
    @Override
    public void ForceUpdatePosition(int x, int y) {
    }

    @Override
    public void HideAds() {
    }

    @Override
    public void SetBannerPos(int code) {
    }

    @Override
    public void SetBannerPos(int x, int y) {
    }

    @Override
    public void SetBannerSize(int sizeCode) {
    }

    @Override
    public void SetBannerSize(int width, int height) {
    }

    @Override
    public void SetOtherParam(JSONObject params) {
    }

    private synchronized void cancelCacheTimer() {
        if (cacheTask != null) {
            // A cancelled TimerTask or Timer cannot be scheduled again, so both are nulled and
            // startCacheTimer makes new ones.
            cacheTask.cancel();
            cacheTask = null;
        }
        if (cacheTimer != null) {
            cacheTimer.cancel();
            cacheTimer = null;
        }
        // This also runs on the timer thread when the timeout fires, hence synchronized.
        loading = false;
    }

    private void scheduleRetry() {
        if(retryScheduled){
            return;
        }
        retryScheduled = true;

        // A daemon timer, so its thread does not keep the process alive.
        delayTimer = new Timer(true);
        delayTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer runs once and cancels itself, then ends the failure window; it does
                // not reload, so the next load comes from a later LoadAds or AdsIsReady.
                cancelRetryTimer();
                loadFailed = false;
                Log.d("SXADS", "Timer Schedule");
            }
        }, delaySeconds * 1000);
    }

    private void showRewardAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null == rewardAd) {
                    return;
                }
                if (adReady) {
                    adReady = false;
                    // Clearing adReady first means a second ShowAds before the next load finds
                    // nothing to show.
                    rewardAd.showAd(activity);
                }
            }
        });
    }

    private synchronized void startCacheTimer() {
        loading = true;
        if (cacheTimer == null) {
            cacheTimer = new Timer();
        }
        if (cacheTask == null) {
            cacheTask = new TimerTask() {
                @Override
                public void run() {
                    cancelCacheTimer();
                }
            };
        }
        // The task repeats every interval, but its first run cancels the timer, so it fires once,
        // 10 seconds after the load starts.
        cacheTimer.schedule(cacheTask, cacheIntervalMs, cacheIntervalMs);
    }

    private void destroyAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cancelRetryTimer();
                rewardAd = null;
                // With created false, ShowAds and LoadAds do nothing until Create runs again.
                created = false;
            }
        });
    }

    private void cancelRetryTimer() {
        if (delayTimer != null) {
            delayTimer.cancel();
        }
        delayTimer = null;
        retryScheduled = false;
    }

    private void loadRewardAd() {
        AdParams.Builder builder = new AdParams.Builder(slotId);
        // A new ad object is made for each load, with this object as its callback listener.
        rewardAd = new UnifiedVivoRewardVideoAd(activity, builder.build(), this);
        // The media listener is attached before loadAd, so video start and error events reach it.
        rewardAd.setMediaListener(mediaListener);
        rewardAd.loadAd();
    }

    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoCached() {
            Log.d("SXADS", "RewardBasedVideo onVideoCached");
        }

        @Override
        public void onVideoCompletion() {
            Log.d("SXADS", "RewardBasedVideo onVideoCompletion");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d("SXADS", "RewardBasedVideo onVideoError: " + vivoAdError.getMsg());
            if(adsListener != null){
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // A playback error is reported through onAdRewarded with the status error
                        // instead of complete.
                        adsListener.onAdRewarded(adName, "error", 0);
                    }
                }).start();
            }
        }

        @Override
        public void onVideoPause() {
            Log.i("SXADS", "onVideoPause....");
        }

        @Override
        public void onVideoPlay() {
            Log.i("SXADS", "onVideoPlay....");
        }

        @Override
        public void onVideoStart() {
            Log.d("SXADS", "RewardBasedVideo onVideoStart");
            if(adsListener != null){
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Video start, not onAdShow, is what the plugin listener receives as the
                        // ad starting.
                        adsListener.onAdStarted(adName);
                    }
                }).start();
            }
        }
    };

}
