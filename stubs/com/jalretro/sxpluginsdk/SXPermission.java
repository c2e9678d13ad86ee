// Stand-in for the host's plug-in SDK: told when an ad may attach and load.
package com.jalretro.sxpluginsdk;

public interface SXPermission {
    void PermissinLoad();
}
