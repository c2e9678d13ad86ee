package com.jalretro.ads.sxvivoads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.jalretro.sxpluginsdk.SXADSListener;
import com.jalretro.sxpluginsdk.SXPluginSDK;

import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The game's part for the example and the tests: activity, frame layer, SDK set-up, listener. */
class Host implements SXADSListener {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final FrameLayout frameLayer = new FrameLayout(activity);
    final List<String> events = new CopyOnWriteArrayList<>();

    Host(Integer mediaId) {
        activity.setContentView(frameLayer);
        setMediaId(mediaId);
        SXPluginSDK.Init(activity, frameLayer, this, 2f);
    }

    /** As a manifest gives an all-digit meta-data value: a number; null leaves it out. */
    void setMediaId(Integer mediaId) {
        Bundle meta = new Bundle();
        if (mediaId != null) {
            meta.putInt("VIVO_MEDIA_ID", mediaId);
        }
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = meta;
    }

    /** A host whose vivo SDK has started before any ad is made, so ads load only when asked. */
    static Host withSdkStarted() {
        Host host = new Host(105512345);
        VivoAdsSDK.getInstance().Init();
        idle();
        return host;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, waits up to 5 s for the listener's threads to report the event the
     * given number of times, then a little longer for any report too many.
     */
    void await(String event, int times) throws InterruptedException {
        idle();
        for (int i = 0; i < 100 && count(event) < times; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(100);
        assertEquals(event + " in " + events, times, count(event));
    }

    private long count(String event) {
        return events.stream().filter(event::equals).count();
    }

    private void event(String event) {
        System.out.println(event);
        events.add(event);
    }

    @Override
    public void onAdLoaded(String name) {
        event(name + " loaded");
    }

    @Override
    public void onAdFailedToLoad(String name, String error) {
        event(name + " failed: " + error);
    }

    @Override
    public void onAdStarted(String name) {
        event(name + " started");
    }

    @Override
    public void onAdRewarded(String name, String type, int amount) {
        event(name + " rewarded " + type + " " + amount);
    }

    @Override
    public void onAdClosed(String name) {
        event(name + " closed");
    }
}
