/*
 * Watches connectivity broadcasts and switches Wi-Fi off whenever the active network is anything
 * but a VPN. enableWifiWatcher registers the receiver once. Each CONNECTIVITY_ACTION broadcast
 * then logs the current source and SSID, and defaultNetworkState classifies the active network for
 * onDefaultNetworkStateChanged. The watching flag is the only state, and it keeps registering and
 * unregistering paired. stopKillSwitch re-enables Wi-Fi but leaves the receiver registered.
 */
package io.github.lorlabex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import io.github.lorlabex.swrvpns.IgniterApplication;
import io.github.lorlabex.swrvpns.NetworkSource;
import io.github.lorlabex.swrvpns.NetworkUtil;
import io.github.lorlabex.swrvpns.OnNetworkSourceChangedListener;

import net.ivpn.client.vpn.model.NetworkState;

/**
 * The kill switch: while the Wi-Fi watcher is enabled, every connectivity change is handed on as
 * a NetworkSource and the default network's NetworkState, and a change that leaves no VPN up turns
 * Wi-Fi off. stopKillSwitch turns it back on.
 */
public class NetworkController implements OnNetworkSourceChangedListener {
    private static final String TAG = "NetworkController";

    /**
     * Read when the object is built, so the controller must be created after
     * IgniterApplication.onCreate has set the application; IgniterApplication creates it right
     * after that assignment.
     */
    private final Context context = IgniterApplication.getApplication();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onNetworkSourceChanged(new NetworkSource(NetworkUtil.getCurrentSource(context), NetworkUtil.getCurrentWifiSsid(context)));
            onDefaultNetworkStateChanged(defaultNetworkState());
        }
    };
    /**
     * Stops a second registration and stops an unregister of a receiver that was never registered;
     * the Context would reject the latter with an IllegalArgumentException.
     */
    private boolean watching = false;

    public void enableWifiWatcher() {
        if (!watching) {
            // Not exported, yet the system's own connectivity broadcast still reaches it.
            ContextCompat.registerReceiver(context, receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
            watching = true;
        }
    }

    public void disableWifiWatcher() {
        if (watching) {
            context.unregisterReceiver(receiver);
            watching = false;
        }
    }

    public void stopKillSwitch() {
        wifiManager().setWifiEnabled(true);
    }

    @Override
    public void onNetworkSourceChanged(NetworkSource networkSource) {
        Log.d(TAG, "network source " + networkSource.getSource() + " " + networkSource.getSsid());
    }

    @Override
    public void onDefaultNetworkStateChanged(NetworkState networkState) {
        // NONE and NETWORK both switch Wi-Fi off: when the tunnel drops and plain Wi-Fi becomes
        // the active network, its type is not TYPE_VPN, so it maps to NETWORK and Wi-Fi is
        // disabled.
        if (networkState != NetworkState.VPN) {
            wifiManager().setWifiEnabled(false);
        }
    }

    private NetworkState defaultNetworkState() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network, or one that is not yet connected, is reported as NONE, which also
        // turns Wi-Fi off.
        if (info == null || !info.isConnected()) {
            return NetworkState.NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_VPN ? NetworkState.VPN : NetworkState.NETWORK;
    }

    private WifiManager wifiManager() {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
