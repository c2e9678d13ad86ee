// Stand-in for the vivo ads SDK: a reward video that loads at once and plays through when shown.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * Every load succeeds in this stub; the vivo SDK can answer a load with onAdFailed.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(listener::onAdReady);
    }

    /**
     * The whole viewing fires at once, in order, on the calling thread in this stub, unlike the
     * vivo SDK, which plays the video and reports its events as they happen.
     */
    public void showAd(Activity activity) {
        listener.onAdShow();
        mediaListener.onVideoStart();
        mediaListener.onVideoCompletion();
        listener.onRewardVerify();
        listener.onAdClose();
    }
}
