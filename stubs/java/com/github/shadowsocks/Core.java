/*
 * Stand-in for the shadowsocks client's core: the profile to run and whether it runs. Starting
 * and stopping report ("socks", 1) and ("socks", 0) to the main screen's model. No traffic is
 * tunnelled.
 */
package com.github.shadowsocks;

import com.github.shadowsocks.database.Profile;

import io.github.lorlabex.swrvpns.MainActivity;

public final class Core {
    public static final Core INSTANCE = new Core();

    Profile currentProfile;
    private boolean running = false;

    void startService() {
        running = currentProfile != null && !currentProfile.getHost().isEmpty();
        report(running ? 1 : 0);
    }

    public void stopService() {
        running = false;
        report(0);
    }

    private void report(int status) {
        if (MainActivity.instance != null) {
            MainActivity.instance.model.StatusListener("socks", status);
        }
    }
}
