package com.jalretro.ads.sxvivoads;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.jalretro.sxpluginsdk.SXPermission;
import com.jalretro.sxpluginsdk.SXPluginSDK;
import com.vivo.mobilead.manager.VAdConfig;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Starts the vivo SDK once for all ads of the plug-in, with the media id from the host app's
 * meta-data VIVO_MEDIA_ID. Ads that were added while it started get PermissinLoad on success.
 */
public class VivoAdsSDK {

    private static final VivoAdsSDK instance = new VivoAdsSDK();

    private final Map<String, SXPermission> ads = new HashMap<>();

    private int initState = 0; //0 not started  1 starting  2 ready

    public static VivoAdsSDK getInstance() {
        return instance;
    }

    public int IsInit() {
        return initState;
    }

    public VivoAdsSDK Init() {
        // Only a start that never ran or failed runs again.
        if (initState != 0) {
            return this;
        }
        initState = 1;
        Activity activity = SXPluginSDK.GetActivity();
        String mediaId = null;
        try {
            ApplicationInfo info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            // Read as text: an all-digit value comes back from the manifest as a number.
            if (info.metaData != null) {
                mediaId = Objects.toString(info.metaData.get("VIVO_MEDIA_ID"), null);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("SXADS", "VivoAdsSDK no meta-data: " + e.getMessage());
        }

        VAdConfig config = new VAdConfig.Builder().setMediaId(mediaId).build();
        VivoAdManager.getInstance().init(activity.getApplication(), config, new VInitCallback() {
            @Override
            public void onSuccess() {
                Log.d("SXADS", "VivoAdsSDK Init Success");
                initState = 2;
                for (SXPermission ad : ads.values()) {
                    ad.PermissinLoad();
                }
            }

            @Override
            public void onFailed(VivoAdError error) {
                Log.d("SXADS", "VivoAdsSDK Init Failed: " + error.toString());
                initState = 0;
            }
        });
        return this;
    }

    public void AddAds(String name, SXPermission ad) {
        ads.put(name, ad);
    }
}
