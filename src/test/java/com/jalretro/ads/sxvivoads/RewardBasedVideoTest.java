/*
 * Tests RewardBasedVideo with the vivo SDK started in setUp and reward1 created on slot1. The vivo
 * reward ad here reports ready later, through the main looper. A shown ad plays through at once,
 * calling start, completion, reward and close in that order.
 */
package com.jalretro.ads.sxvivoads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class RewardBasedVideoTest {

    private Host host;
    private RewardBasedVideo ad;

    @Before
    public void setUp() {
        host = Host.withSdkStarted();
        ad = new RewardBasedVideo();
        ad.Init("reward1", "slot1");
        ad.Create();
    }

    /**
     * Host.await keeps waiting after the count is reached, so exactly one load report is required
     * even though AdsIsReady is polled before LoadAds.
     */
    @Test
    public void aReadinessPollLoadsOnceWhileALoadRuns() throws Exception {
        assertFalse(ad.AdsIsReady());
        ad.LoadAds();
        host.await("reward1 loaded", 1);
        assertTrue(ad.AdsIsReady());
    }

    /**
     * The reward is expected as type complete with amount 0, and the show uses up readiness.
     */
    @Test
    public void showStartsRewardsAndClosesThenReadinessIsUsedUp() throws Exception {
        ad.LoadAds();
        host.await("reward1 loaded", 1);
        ad.ShowAds();
        host.await("reward1 started", 1);
        host.await("reward1 rewarded complete 0", 1);
        host.await("reward1 closed", 1);
        assertFalse(ad.AdsIsReady());
    }

    @Test
    public void aVideoErrorRewardsWithError() throws Exception {
        // mediaListener is a private field of RewardBasedVideo, read by reflection so that a video
        // error can be raised without a show.
        Field field = RewardBasedVideo.class.getDeclaredField("mediaListener");
        field.setAccessible(true);
        ((MediaListener) field.get(ad)).onVideoError(new VivoAdError(40301, "video broken"));
        host.await("reward1 rewarded error 0", 1);
    }

    /**
     * The failure is raised before the looper runs the ready report that LoadAds posted. That
     * report therefore lands inside the one-second window and must be ignored. After a second's
     * sleep, a new load is reported again.
     */
    @Test
    public void afterAFailureReadyReportsAreIgnoredForOneSecond() throws Exception {
        ad.LoadAds();
        ad.onAdFailed(new VivoAdError(40218, "no fill"));
        host.await("reward1 failed: no fill", 1);
        host.await("reward1 loaded", 0);

        Thread.sleep(1000);
        ad.LoadAds();
        host.await("reward1 loaded", 1);
    }

    /**
     * After Destory, ShowAds must report no start.
     */
    @Test
    public void destroyEndsTheAd() throws Exception {
        ad.LoadAds();
        host.await("reward1 loaded", 1);
        ad.Destory();
        assertFalse(ad.IsCreated());
        ad.ShowAds();
        host.await("reward1 started", 0);
    }
}
