/*
 * Stand-in for the SSH tunnel engine's in-memory password cache.
 */
package com.romzkie.ultrasshservice.config;

import java.util.HashMap;
import java.util.Map;

public class PasswordCache {
    private static final Map<String, String> passwords = new HashMap<>();

    public static void setCachedPassword(String profileId, int type, String password) {
        passwords.put(profileId + ":" + type, password);
    }
}
