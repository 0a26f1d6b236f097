/*
 * Stand-in for the OpenConnect (Cisco AnyConnect) engine's VPN service, which no registry serves.
 * It keeps the connection state that CiscoConnector moves and hands every change to the live
 * VPNConnectors. States: 3 connecting, 5 connected, 6 disconnected.
 */
package com.reactopenconnect.core;

public class OpenVpnService {
    public static final int CONNECTING = 3;
    public static final int CONNECTED = 5;
    public static final int DISCONNECTED = 6;

    public static final OpenVpnService INSTANCE = new OpenVpnService();

    private int connectionState = DISCONNECTED;

    public int getConnectionState() {
        return connectionState;
    }

    public static void setConnectionState(int state) {
        INSTANCE.connectionState = state;
        VPNConnector.updateAll(INSTANCE);
    }
}
