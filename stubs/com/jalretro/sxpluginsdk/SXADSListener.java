// Stand-in for the host's plug-in SDK: what the game's SDK hears of an ad's events.
package com.jalretro.sxpluginsdk;

public interface SXADSListener {
    void onAdLoaded(String name);

    void onAdFailedToLoad(String name, String error);

    void onAdStarted(String name);

    void onAdRewarded(String name, String type, int amount);

    void onAdClosed(String name);
}
