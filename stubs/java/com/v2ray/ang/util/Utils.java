/*
 * Stand-in for the V2Ray client's helpers: stopVService stops the stand-in core.
 */
package com.v2ray.ang.util;

import android.content.Context;

import com.v2ray.ang.service.V2RayServiceManager;

public final class Utils {
    public static final Utils INSTANCE = new Utils();

    public void stopVService(Context context) {
        V2RayServiceManager.INSTANCE.setRunning(context, false);
    }
}
