/*
 * Stand-in for the OpenConnect (Cisco AnyConnect) client. onConnect takes the stand-in
 * OpenVpnService through connecting to connected when it is given a host and port; onDisconnect
 * ends the connection. No traffic is tunnelled.
 */
package com.reactopenconnect;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.reactopenconnect.core.OpenVpnService;

public class CiscoConnector {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void onConnect(String hostAndPort, Activity activity, Context context) {
        int colon = hostAndPort.lastIndexOf(':');
        if (colon <= 0 || !hostAndPort.substring(colon + 1).matches("\\d+")) {
            throw new IllegalArgumentException("no gateway in " + hostAndPort);
        }
        OpenVpnService.setConnectionState(OpenVpnService.CONNECTING);
        handler.post(() -> {
            if (OpenVpnService.INSTANCE.getConnectionState() == OpenVpnService.CONNECTING) {
                OpenVpnService.setConnectionState(OpenVpnService.CONNECTED);
            }
        });
    }

    public void onDisconnect() {
        OpenVpnService.setConnectionState(OpenVpnService.DISCONNECTED);
    }
}
