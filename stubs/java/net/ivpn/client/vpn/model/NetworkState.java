/*
 * Stand-in for the VPN library's state of the default network: none, an ordinary network, or a
 * VPN.
 */
package net.ivpn.client.vpn.model;

public enum NetworkState {
    NONE,
    NETWORK,
    VPN
}
