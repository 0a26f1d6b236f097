/*
 * Stand-in for the shadowsocks glue: InitProfile builds the Profile of a server (address,
 * remote port, and the password kept in its tcp_openvpn field) and hands it to the main screen,
 * whose ResponseShadowProfile starts it.
 */
package com.github.shadowsocks;

import android.content.Intent;

import com.github.shadowsocks.database.Profile;

import io.github.lorlabex.swrvpns.ActionCenteral;
import io.github.lorlabex.swrvpns.MainActivity;
import io.github.lorlabex.swrvpns.model.Server;

public class ShadowManager {
    public static final Companion Companion = new Companion();
    static final String ACTION_SERVICE = "com.github.shadowsocks.SERVICE";

    public void start() {
        MainActivity main = MainActivity.instance;
        ActionCenteral.ShadowIntent = new Intent(ACTION_SERVICE).setPackage(main.getPackageName());
        Core.INSTANCE.startService();
    }

    public static final class Companion {
        public ShadowManager builder() {
            return new ShadowManager();
        }
    }

    public void InitProfile(Server server) {
        Profile profile = new Profile();
        profile.setHost(server.getAddress());
        profile.setRemotePort(Integer.parseInt(server.getRemoteport()));
        profile.setPassword(server.getTcp_openvpn());
        Core.INSTANCE.currentProfile = profile;
        MainActivity.instance.ResponseShadowProfile(profile);
    }
}
