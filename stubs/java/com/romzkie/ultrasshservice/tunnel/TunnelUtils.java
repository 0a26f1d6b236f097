/*
 * Stand-in for the SSH tunnel engine's network helper.
 */
package com.romzkie.ultrasshservice.tunnel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class TunnelUtils {
    public static boolean isNetworkOnline(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
