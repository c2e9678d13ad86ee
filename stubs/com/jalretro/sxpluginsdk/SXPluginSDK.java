// Stand-in for the host's plug-in SDK: what the game hands to its plug-ins.
package com.jalretro.sxpluginsdk;

import android.app.Activity;
import android.widget.FrameLayout;

public class SXPluginSDK {
    private static Activity activity;
    private static FrameLayout frameLayer;
    private static SXADSListener adsListener;
    private static float scaleFactor = 1f;

    public static void Init(Activity act, FrameLayout layer, SXADSListener listener, float scale) {
        activity = act;
        frameLayer = layer;
        adsListener = listener;
        scaleFactor = scale;
    }

    public static Activity GetActivity() {
        return activity;
    }

    public static FrameLayout GetFrameLayer() {
        return frameLayer;
    }

    public static SXADSListener GetADSListener() {
        return adsListener;
    }

    public static float GetScaleFactor() {
        return scaleFactor;
    }
}
