/*
 * Static helpers that read the current connection: one maps the active network to an integer code,
 * the other returns the Wi-Fi SSID or null.
 */
package io.github.lorlabex.swrvpns;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class NetworkUtil {

    /**
     * Returns -1 with no active network, 3 when it exists but is not CONNECTED, and when connected
     * 0 for Wi-Fi, 1 for mobile, 2 for any other type.
     */
    public static int getCurrentSource(Context context) {
        NetworkInfo networkInfo = getCurrentNetworkInfo(context);
        if (networkInfo == null) {
            return -1;
        } else {
            if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return 0;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return 1;
                } else {
                    return 2;
                }
            } else {
                return 3;
            }
        }
    }

    /**
     * Returns null when WifiManager or its connection info is unavailable.
     */
    public static String getCurrentWifiSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = null;

        if (wifiManager != null) {
            wifiInfo = wifiManager.getConnectionInfo();
        }

        if (wifiInfo != null) {
            return wifiInfo.getSSID();
        } else {
            return null;
        }
    }

    /**
     * Returns null when no network is active.
     */
    @SuppressWarnings("ConstantConditions")
    private static NetworkInfo getCurrentNetworkInfo(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo();
    }
}
