/*
 * Stand-in for the OpenConnect engine's profile store.
 */
package com.reactopenconnect.core;

import com.reactopenconnect.VpnProfile;

public class ProfileManager {
    public static VpnProfile create(String gateway) {
        return new VpnProfile();
    }
}
