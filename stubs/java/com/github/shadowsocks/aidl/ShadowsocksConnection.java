/*
 * Stand-in for the shadowsocks client's service connection, which MainActivity only creates.
 */
package com.github.shadowsocks.aidl;

public class ShadowsocksConnection {
    public ShadowsocksConnection(boolean listenForDeath) {
    }
}
