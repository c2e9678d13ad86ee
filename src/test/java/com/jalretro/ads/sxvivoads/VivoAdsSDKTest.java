package com.jalretro.ads.sxvivoads;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** VivoAdsSDK is one per process: this class runs in a JVM of its own (reuseForks=false). */
@RunWith(RobolectricTestRunner.class)
public class VivoAdsSDKTest {

    @Test
    public void adsCreatedBeforeTheSdkIsReadyAttachAndLoadOnceItIs() throws Exception {
        Host host = new Host(null);
        Native first = new Native();
        first.Init("native1", "slot1");
        first.SetBannerSize(300, 250);
        first.Create();
        Host.idle();
        // Without a media id the start fails and the ad keeps waiting.
        assertEquals(0, VivoAdsSDK.getInstance().IsInit());
        assertEquals(0, host.frameLayer.getChildCount());

        host.setMediaId(105512345);
        Native second = new Native();
        second.Init("native2", "slot2");
        second.Create();
        assertEquals(1, VivoAdsSDK.getInstance().IsInit());
        assertEquals(0, host.frameLayer.getChildCount());

        host.await("native1 loaded", 1);
        host.await("native2 loaded", 1);
        assertEquals(2, VivoAdsSDK.getInstance().IsInit());
        assertEquals(2, host.frameLayer.getChildCount());
    }
}
