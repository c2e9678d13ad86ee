/*
 * Tests Native with the vivo SDK started in setUp, so an ad loads only when LoadAds is called.
 * Each test begins with native1 created on slot1 at 300x250. The host's scale factor is 2, which
 * doubles sizes into pixels. Host.await counts every report of an event since the test began, so
 * the expected count grows with each load.
 */
package com.jalretro.ads.sxvivoads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeTest {

    private Host host;
    private Native ad;

    @Before
    public void setUp() {
        host = Host.withSdkStarted();
        ad = create("slot1");
    }

    private Native create(String slot) {
        Native ad = new Native();
        ad.Init("native1", slot);
        ad.SetBannerSize(300, 250);
        ad.Create();
        return ad;
    }

    private FrameLayout container() {
        return (FrameLayout) host.frameLayer.getChildAt(0);
    }

    private FrameLayout.LayoutParams placed() {
        return (FrameLayout.LayoutParams) container().getLayoutParams();
    }

    private void loadAndShow() throws Exception {
        ad.LoadAds();
        host.await("native1 loaded", 1);
        ad.ShowAds();
    }

    /**
     * Checks that each load gives one view. A second ShowAds without a new load adds nothing, and
     * showing after a reload swaps the view. VivoNativeExpressView.destroy clears the background,
     * so the null background proves the earlier view was destroyed.
     */
    @Test
    public void loadAndShowPutTheExpressViewIntoTheContainerOncePerLoad() throws Exception {
        ad.LoadAds();
        host.await("native1 loaded", 1);
        assertTrue(ad.AdsIsReady());

        ad.ShowAds();
        assertEquals(1, container().getChildCount());
        assertTrue(container().getChildAt(0) instanceof VivoNativeExpressView);
        assertFalse(ad.AdsIsReady());

        ad.ShowAds();
        assertEquals(1, container().getChildCount());

        VivoNativeExpressView shown = (VivoNativeExpressView) container().getChildAt(0);
        ad.LoadAds();
        host.await("native1 loaded", 2);
        ad.ShowAds();
        assertEquals(1, container().getChildCount());
        assertNull(shown.getBackground());
    }

    /**
     * Size 300x250 at scale 2 gives 600x500. Position 400,300 is the centre, so the margins are
     * 400 − 300 = 100 and 300 − 250 = 50. ForceUpdatePosition(800,600) gives 500 and 350. Position
     * code 5 maps to bottom-right gravity with zero margins.
     */
    @Test
    public void sizeAndPositionPlaceTheContainer() throws Exception {
        // Before a show the position is expected not to reach the container, so its left margin
        // stays 0.
        ad.SetBannerPos(400, 300);
        assertEquals(0, placed().leftMargin);

        loadAndShow();
        assertEquals(600, placed().width);
        assertEquals(500, placed().height);
        assertEquals(100, placed().leftMargin);
        assertEquals(50, placed().topMargin);
        assertEquals(Gravity.LEFT | Gravity.TOP, placed().gravity);

        ad.ForceUpdatePosition(800, 600);
        assertEquals(500, placed().leftMargin);
        assertEquals(350, placed().topMargin);

        ad.SetBannerSize(0);
        ad.SetBannerPos(5);
        assertEquals(520, placed().width);
        assertEquals(435, placed().height);
        assertEquals(0, placed().leftMargin);
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, placed().gravity);
    }

    /**
     * Hiding and the ad's close each empty the container and are each followed by the next load,
     * so the load count goes 1, 2, 3.
     */
    @Test
    public void hideAndCloseEmptyTheContainerAndLoadTheNextAd() throws Exception {
        loadAndShow();
        ad.HideAds();
        assertEquals(0, container().getChildCount());
        host.await("native1 loaded", 2);

        ad.ShowAds();
        ad.onAdClose((VivoNativeExpressView) container().getChildAt(0));
        assertEquals(0, container().getChildCount());
        host.await("native1 loaded", 3);
    }

    /**
     * The empty-slot ad also uses the name native1, so the last await's count of one proves it
     * never loaded.
     */
    @Test
    public void destroyTakesTheContainerOffAndAnEmptySlotIsNeverCreated() throws Exception {
        loadAndShow();
        ad.Destory();
        assertEquals(0, host.frameLayer.getChildCount());
        assertFalse(ad.IsCreated());

        Native empty = create("");
        empty.LoadAds();
        empty.ShowAds();
        assertFalse(empty.IsCreated());
        assertEquals(0, host.frameLayer.getChildCount());
        host.await("native1 loaded", 1);
    }

    /**
     * The listener is expected to get the VivoAdError's toString as the failure text.
     */
    @Test
    public void aFailedLoadReachesTheListener() throws Exception {
        VivoAdError error = new VivoAdError(40218, "no fill");
        ad.onAdFailed(error);
        host.await("native1 failed: " + error, 1);
    }
}
