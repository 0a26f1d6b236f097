/*
 * Stand-in for the shadowsocks client's profile: the server and how traffic is routed.
 */
package com.github.shadowsocks.database;

public class Profile {
    /**
     * Host and password start empty in this stub, unlike shadowsocks-android, whose Profile starts
     * with a default host and password, so Core.startService stays stopped until setHost gives a
     * host.
     */
    private String host = "";
    private int remotePort = 8388;
    private String password = "";
    private String method = "aes-256-cfb";
    private String route = "all";
    private String remoteDns = "dns.google";
    private boolean ipv6 = false;
    private boolean metered = false;
    private boolean udpdns = false;
    private boolean proxyApps = false;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getRemotePort() {
        return remotePort;
    }

    public void setRemotePort(int remotePort) {
        this.remotePort = remotePort;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getRemoteDns() {
        return remoteDns;
    }

    public void setRemoteDns(String remoteDns) {
        this.remoteDns = remoteDns;
    }

    public boolean getIpv6() {
        return ipv6;
    }

    public void setIpv6(boolean ipv6) {
        this.ipv6 = ipv6;
    }

    public boolean getMetered() {
        return metered;
    }

    public void setMetered(boolean metered) {
        this.metered = metered;
    }

    public boolean getUdpdns() {
        return udpdns;
    }

    public void setUdpdns(boolean udpdns) {
        this.udpdns = udpdns;
    }

    public boolean getProxyApps() {
        return proxyApps;
    }

    public void setProxyApps(boolean proxyApps) {
        this.proxyApps = proxyApps;
    }
}
