/*
 * Runs one native banner and one reward video through their whole life on Robolectric and prints
 * what a host would check. It shows the container's size and margins, whether the container holds
 * the express view, the frame layer's child count after Destory, and the reward ad's readiness and
 * created state. Only the awaits assert anything, so the printed lines are the result to read.
 */
package com.jalretro.ads.sxvivoads;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The example host: does the game's part and calls both ads. Start: mvn -B test -Dtest=HostExample */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        Host host = new Host(105512345);

        Native banner = new Native();
        banner.Init("native1", "slot-native");
        banner.SetBannerSize(300, 250);
        banner.SetBannerPos(400, 300);
        banner.Create();
        banner.LoadAds();
        // The vivo SDK starts with the first ad; its success attaches the ad and loads it.
        host.await("native1 loaded", 1);
        banner.ShowAds();
        // Create is expected to put the ad's container on the frame layer as its first child, and
        // the next lines read that child.
        FrameLayout container = (FrameLayout) host.frameLayer.getChildAt(0);
        FrameLayout.LayoutParams placed = (FrameLayout.LayoutParams) container.getLayoutParams();
        System.out.println("native1 container " + placed.width + "x" + placed.height
                + " at margins " + placed.leftMargin + "," + placed.topMargin
                + ", express view shown: " + (container.getChildCount() == 1));
        // Hiding is expected to be followed by a second load report, which the next await waits
        // for.
        banner.HideAds();
        host.await("native1 loaded", 2);
        banner.Destory();
        System.out.println("frame layer children after Destory: " + host.frameLayer.getChildCount());

        RewardBasedVideo reward = new RewardBasedVideo();
        reward.Init("reward1", "slot-reward");
        reward.Create();
        reward.LoadAds();
        host.await("reward1 loaded", 1);
        System.out.println("reward1 ready: " + reward.AdsIsReady());
        reward.ShowAds();
        host.await("reward1 closed", 1);
        reward.Destory();
        System.out.println("reward1 created after Destory: " + reward.IsCreated());
    }
}
