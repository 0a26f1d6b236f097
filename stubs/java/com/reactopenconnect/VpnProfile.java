/*
 * Stand-in for the OpenConnect engine's profile: a gateway and its id.
 */
package com.reactopenconnect;

import java.util.UUID;

public class VpnProfile {
    private final UUID uuid = UUID.randomUUID();
    final String gateway;

    public VpnProfile(String gateway) {
        this.gateway = gateway;
    }

    public UUID getUUID() {
        return uuid;
    }
}
