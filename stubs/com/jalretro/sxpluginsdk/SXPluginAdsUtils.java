// Stand-in for the host's plug-in SDK: its position-code and pixel rules for ads.
package com.jalretro.sxpluginsdk;

import android.content.res.Resources;
import android.view.Gravity;

public class SXPluginAdsUtils {
    public static int getLayoutGravityForPositionCode(int code) {
        switch (code) {
            case 0: return Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            case 1: return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            case 2: return Gravity.TOP | Gravity.LEFT;
            case 3: return Gravity.TOP | Gravity.RIGHT;
            case 4: return Gravity.BOTTOM | Gravity.LEFT;
            case 5: return Gravity.BOTTOM | Gravity.RIGHT;
            case 6: return Gravity.CENTER;
            default: return Gravity.NO_GRAVITY;
        }
    }

    public static float convertPixelsToDp(float px) {
        return px / (Resources.getSystem().getDisplayMetrics().densityDpi / 160f);
    }
}
