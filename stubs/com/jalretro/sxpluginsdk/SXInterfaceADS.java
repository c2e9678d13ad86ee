// Stand-in for the host's plug-in SDK: the calls the game makes on an ad of a plug-in.
package com.jalretro.sxpluginsdk;

import org.json.JSONObject;

public interface SXInterfaceADS {
    void Init(String name, String slot);

    void Create();

    void LoadAds();

    void ShowAds();

    void HideAds();

    void Destory();

    boolean AdsIsReady();

    boolean IsCreated();

    Integer GetSDKID();

    void SetBannerSize(int width, int height);

    void SetBannerSize(int sizeCode);

    void SetBannerPos(int x, int y);

    void SetBannerPos(int code);

    void ForceUpdatePosition(int x, int y);

    void SetOtherParam(JSONObject params);
}
