/*
 * Stand-in for the V2Ray core service. startV2Ray runs the imported config, if there is one,
 * and broadcasts the running state that MainViewModel listens for. No traffic is tunnelled.
 */
package com.v2ray.ang.service;

import android.content.Context;
import android.content.Intent;

import com.v2ray.ang.util.AngConfigManager;

public final class V2RayServiceManager {
    public static final V2RayServiceManager INSTANCE = new V2RayServiceManager();
    public static final String ACTION_STATE = "com.v2ray.ang.action.STATE";

    private volatile boolean running = false;

    public void startV2Ray(Context context) {
        if (AngConfigManager.INSTANCE.selectedConfig() != null) {
            setRunning(context, true);
        }
    }

    public void setRunning(Context context, boolean value) {
        running = value;
        context.sendBroadcast(new Intent(ACTION_STATE).setPackage(context.getPackageName()).putExtra("running", value));
    }

    public boolean isRunning() {
        return running;
    }
}
