/*
 * Stand-in for the strongSwan client's IKEv2 profile: id, name, gateway and EAP credentials.
 */
package org.strongswan.android.data;

import java.util.UUID;

public class VpnProfile {
    /**
     * Starts null, unlike strongSwan, whose constructor assigns a random UUID; setUUID must come
     * before insertProfile.
     */
    private UUID uuid;
    private String name;
    private String gateway;
    private String username;
    private String password;

    public UUID getUUID() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
