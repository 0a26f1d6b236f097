/*
 * Callback contract for two events: a change of network source and a change of default network
 * state.
 */
package io.github.lorlabex.swrvpns;

import net.ivpn.client.vpn.model.NetworkState;

public interface OnNetworkSourceChangedListener {
    void onNetworkSourceChanged(NetworkSource networkSource);
    void onDefaultNetworkStateChanged(NetworkState networkState);
}
