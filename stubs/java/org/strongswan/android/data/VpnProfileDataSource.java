/*
 * Stand-in for the strongSwan client's profile store, kept in memory for the process.
 */
package org.strongswan.android.data;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VpnProfileDataSource {
    private static final Map<String, VpnProfile> profiles = new ConcurrentHashMap<>();

    public VpnProfileDataSource(Context context) {
    }

    /**
     * Unlike strongSwan's database-backed store, open and close here do nothing.
     */
    public VpnProfileDataSource open() {
        return this;
    }

    public void close() {
    }

    public VpnProfile insertProfile(VpnProfile profile) {
        profiles.put(profile.getUUID().toString(), profile);
        return profile;
    }

    public VpnProfile getVpnProfile(String uuid) {
        return profiles.get(uuid);
    }
}
