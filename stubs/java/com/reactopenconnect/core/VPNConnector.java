/*
 * Stand-in for the OpenConnect engine's connector: each instance made is told of every state
 * change of the stand-in OpenVpnService through onUpdate.
 */
package com.reactopenconnect.core;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class VPNConnector {
    private static final List<VPNConnector> connectors = new CopyOnWriteArrayList<>();

    public VPNConnector(Context context, boolean activityConnector) {
        connectors.add(this);
    }

    public abstract void onUpdate(OpenVpnService service);

    static void updateAll(OpenVpnService service) {
        for (VPNConnector connector : connectors) {
            connector.onUpdate(service);
        }
    }
}
