package io.github.lorlabex.swrvpns;

import android.content.Context;

import org.strongswan.android.data.VpnProfile;
import org.strongswan.android.data.VpnProfileDataSource;

import java.util.UUID;

/**
 * Builds the IKEv2 (EAP) profile for a server and stores it, so it can be looked up by its id.
 */
public class Strongswan {
    public static VpnProfile createProfile(Context context, String username, String password, String address) {
        VpnProfile profile = new VpnProfile();
        profile.setUUID(UUID.randomUUID());
        profile.setName(address);
        profile.setGateway(address);
        profile.setUsername(username);
        profile.setPassword(password);
        VpnProfileDataSource dataSource = new VpnProfileDataSource(context);
        dataSource.open();
        dataSource.insertProfile(profile);
        dataSource.close();
        return profile;
    }
}
