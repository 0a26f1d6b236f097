/*
 * Stand-in for the SSH tunnel engine's settings: its private SharedPreferences, which
 * MainActivity.loadServerData fills with the server's host, port and credentials.
 */
package com.romzkie.ultrasshservice.config;

import android.content.Context;
import android.content.SharedPreferences;

public class Settings {
    private final SharedPreferences prefsPrivate;

    public Settings(Context context) {
        prefsPrivate = context.getSharedPreferences("ssh_tunnel_private", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPrefsPrivate() {
        return prefsPrivate;
    }

    public String getPrivString(String key) {
        return prefsPrivate.getString(key, "");
    }
}
