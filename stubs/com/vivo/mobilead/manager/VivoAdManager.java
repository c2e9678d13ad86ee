// Stand-in for the vivo ads SDK: its start, which needs a media id and answers later.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        final String mediaId = config.getMediaId();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mediaId == null || mediaId.isEmpty()) {
                callback.onFailed(new VivoAdError(402111, "media id is missing"));
            } else {
                callback.onSuccess();
            }
        });
    }
}
