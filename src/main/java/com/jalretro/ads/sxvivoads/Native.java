/*
 * Shows a template-rendered native ad from the vivo ad SDK inside a FrameLayout laid over the
 * host's frame layer. Init registers the object with VivoAdsSDK and takes the activity, frame
 * layer and listener. Create builds the container and attaches it at once only when the SDK
 * reports state 2; otherwise PermissinLoad attaches it and loads later. A load delivers a
 * VivoNativeExpressView through onAdReady, and ShowAds puts that view into the container. Size and
 * position calls only edit the shared layoutParams and a dirty flag, which layoutAdView applies on
 * the UI thread, while listener callbacks go out on new threads.
 */
package com.jalretro.ads.sxvivoads;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalretro.sxpluginsdk.SXADSListener;
import com.jalretro.sxpluginsdk.SXInterfaceADS;
import com.jalretro.sxpluginsdk.SXPermission;
import com.jalretro.sxpluginsdk.SXPluginAdsUtils;
import com.jalretro.sxpluginsdk.SXPluginSDK;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.json.JSONObject;

public class Native implements SXInterfaceADS, SXPermission, UnifiedVivoNativeExpressAdListener {

    private UnifiedVivoNativeExpressAd nativeAd;
    private VivoNativeExpressView expressView;
    private FrameLayout adContainer;
    private SXADSListener adsListener;
    private String adName;
    private String slotId;
    private JSONObject otherParams;
    private Activity activity;
    private FrameLayout frameLayer;
    private boolean created;
    private boolean adReady;
    /**
     * Shared by the size and position setters and applied to adContainer, so its width and height
     * are the container's size in pixels.
     */
    private FrameLayout.LayoutParams layoutParams;
    private int adWidth;
    private int adHeight;
    private int posX;
    private int posY;
    /**
     * -1 means the container is centered on posX/posY; any other value is a position code that
     * SXPluginAdsUtils turns into a gravity.
     */
    private int positionCode;
    /**
     * Set by every position change and cleared by layoutAdView, so a layout pass with no new
     * position does nothing.
     */
    private boolean positionDirty;

    /**
     * Stays -1 until Create runs; LoadAds does nothing unless it is 0.
     */
    private int initState = -1; //0 ready  1 waiting

    @Override
    public boolean AdsIsReady() {
        return adReady;
    }

    @Override
    public void Create() {
        adReady = false;
        // With no slot id, Create leaves created false, so the later Show, Hide and Load calls all
        // do nothing.
        if (slotId.isEmpty()){
            return;
        }
        created = true;

        this.adContainer = new FrameLayout(activity);

        // State 2 from VivoAdsSDK is the only case that attaches the container now; in any other
        // state the attach waits for PermissinLoad.
        if(VivoAdsSDK.getInstance().IsInit() == 2){
            attachView();
            initState = 0;
        }else{
            initState = 1;
        }

    }

    @Override
    public void Destory() {
        if (created){
            destroyAd();
        }
    }

    @Override
    public void ForceUpdatePosition(int x, int y) {
        // Same as SetBannerPos(x, y), but also lays the container out at once when the ad has been
        // created.
        positionCode = -1;
        this.posX = x;
        this.posY = y;
        this.positionDirty = true;
        if (created){
            schedulePositionUpdate();
        }
    }

    @Override
    public Integer GetSDKID() {
        return 120;
    }

    @Override
    public void HideAds() {
        if (created){
            destroyView();
        }
    }

    @Override
    public void Init(String name, String slot) {
        adName = name;
        slotId = slot;
        activity = SXPluginSDK.GetActivity();
        frameLayer = SXPluginSDK.GetFrameLayer();

        adsListener = SXPluginSDK.GetADSListener();

        // Starts at 0x0, so nothing is visible until a size setter fills in width and height.
        layoutParams = new FrameLayout.LayoutParams(0, 0);

        VivoAdsSDK.getInstance().Init().AddAds(adName, this);
    }

    @Override
    public boolean IsCreated() {
        return created;
    }

    @Override
    public void LoadAds() {
        // A load needs both the SDK ready (initState 0) and an earlier successful Create.
        if(initState == 0){
            if (created){
                loadNativeAd();
            }
        }
    }

    @Override
    public void PermissinLoad() {
        // Only runs when Create found the SDK not ready; it then does the attach and the load that
        // Create skipped.
        if( 1 == initState ){
            attachView();
            initState = 0;
            this.LoadAds();
        }
    }

    @Override
    public void SetBannerPos(int x, int y) {
        positionCode = -1;
        this.posX = x;
        this.posY = y;
        // Only marks the position dirty; it takes effect at the next ShowAds or
        // ForceUpdatePosition.
        this.positionDirty = true;
    }

    @Override
    public void SetBannerPos(int code) {
        positionCode = code;
        layoutParams.leftMargin = 0;
        layoutParams.topMargin = 0;
        layoutParams.gravity = SXPluginAdsUtils.getLayoutGravityForPositionCode(code);
        this.positionDirty = true;
    }

    @Override
    public void SetBannerSize(int width, int height) {
        // Converts the caller's units to pixels and truncates, e.g. 300 at scale 2.5 gives 750 px.
        adWidth = (int) (width * SXPluginSDK.GetScaleFactor());
        adHeight = (int) (height * SXPluginSDK.GetScaleFactor());

        layoutParams.width = adWidth;
        layoutParams.height = adHeight;
    }

    @Override
    public void SetBannerSize(int sizeCode) {
        //模版渲染尺寸由 开发者设置
        adWidth = 520;
        // A fixed pixel size whatever the code is; loadNativeAd converts it to dp for the template
        // request.
        adHeight = 435;

        layoutParams.width = adWidth;
        layoutParams.height = adHeight;
    }

    @Override
    public void SetOtherParam(JSONObject params) {
        otherParams = params;
    }

    @Override
    public void ShowAds() {
        if (created){
            showNativeAd();
        }
    }

    @Override
    public void onAdClick(VivoNativeExpressView ad) {
        // 广告被点击时调用
        Log.d("SXADS", "Native onAdClick!");
    }

    @Override
    public void onAdClose(VivoNativeExpressView ad) {
        // 广告被关闭时调用
        Log.d("SXADS", "Native onAdClose!");
        // Closing the ad clears the container, and destroyView then starts loading the next ad.
        destroyView();
    }

    @Override
    public void onAdFailed(final VivoAdError error) {
        // 广告加载失败时调用
        if(adsListener != null) {
            // The listener is called on a new thread, not on the thread that delivered this
            // callback.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    adsListener.onAdFailedToLoad(adName, error.toString());
                }
            }).start();
        }
        Log.d("SXADS", "Native Load Failed: " + error.toString());
    }

    @Override
    public void onAdReady(VivoNativeExpressView ad) {
        // 广告加载成功时调用
        adReady = true;
        if (ad != null) {
            // Only kept here; the view reaches the screen when ShowAds adds it to the container.
            expressView = ad;
            if(adsListener != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        adsListener.onAdLoaded(adName);
                    }
                }).start();
            }
            Log.d("SXADS", "Native Loaded..");
        }
    }

    @Override
    public void onAdShow(VivoNativeExpressView ad) {
        // 广告展示时调用
        Log.d("SXADS", "Native onAdShow!");
    }

    private void schedulePositionUpdate() {
        // layoutAdView changes the container's layout params, so it is posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                layoutAdView();
            }
        });
    }

    private void destroyView() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adContainer.removeAllViews();
                if (expressView != null) {
                    expressView.destroy();
                }
                // Hiding or closing always queues a fresh load, so another ad can become ready for
                // the next ShowAds.
                loadNativeAd();
            }
        });
    }

    private void loadNativeAd(){
        final UnifiedVivoNativeExpressAdListener listener = this;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //模板广告 开发者需要 主动调用接口去 设置 模板渲染的布局
                AdParams.Builder builder = new AdParams.Builder(slotId);
                builder.setVideoPolicy(1);

                // The template size is requested in dp, derived from the pixel width and height
                // set by a size setter.
                builder.setNativeExpressWidth((int) SXPluginAdsUtils.convertPixelsToDp(adWidth));
                builder.setNativeExpressHegiht((int) SXPluginAdsUtils.convertPixelsToDp(adHeight));

                // A new ad object is made for each load, with this object as its listener.
                nativeAd = new UnifiedVivoNativeExpressAd(activity,builder.build(),listener);

                nativeAd.loadAd();
            }
        });
    }

    private void showNativeAd(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null == nativeAd) {
                    return;
                }
                // adReady is consumed here, so each loaded ad is shown once; a later ShowAds waits
                // for a new onAdReady.
                if(!adReady){
                    return;
                }
                adReady = false;
                if (expressView != null) {
                    // A view still shown from an earlier load is taken off and destroyed first.
                    if (adContainer.getChildCount() > 0) {
                        ((VivoNativeExpressView) adContainer.getChildAt(0)).destroy();
                        adContainer.removeAllViews();
                    }
                    // The ad view wraps its content inside the container, whose own size comes
                    // from layoutParams.
                    adContainer.addView(expressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    layoutAdView();
                }
            }
        });
    }

    private void layoutAdView() {
        if (!this.positionDirty) {
            return;
        }

        this.positionDirty = false;

        if (positionCode == -1) {
            // Centers the container on the given point, e.g. width 520 and posX 600 give
            // leftMargin 600 - 260 = 340.
            layoutParams.leftMargin = this.posX - Math.round(layoutParams.width * 0.5f);
            layoutParams.topMargin = this.posY - Math.round(layoutParams.height * 0.5f);
            // LEFT|TOP gravity makes the margins count from the frame layer's top-left corner.
            this.layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        } else {
            layoutParams.leftMargin = 0;
            layoutParams.topMargin = 0;
            this.layoutParams.gravity = SXPluginAdsUtils.getLayoutGravityForPositionCode(positionCode);
        }

        adContainer.setLayoutParams(layoutParams);
    }

    private void destroyAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adContainer != null) {
                    adContainer.removeAllViews();
                    if (adContainer.getParent() != null) {
                        // Takes the container off the frame layer so that a later Create can
                        // attach a new one.
                        frameLayer.removeView(adContainer);
                    }
                }
                if (expressView != null) {
                    expressView.destroy();
                }
                adContainer = null;
                nativeAd = null;
                // With created false, Show, Hide and Load calls do nothing until Create runs
                // again.
                created = false;
                adReady = false;
            }
        });
    }

    private void attachView(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The container takes its size and placement from layoutParams as soon as it is
                // attached.
                frameLayer.addView(adContainer);
                adContainer.setLayoutParams(layoutParams);
            }
        });
    }
}
