/*
 * Starts a local-only Wi-Fi hotspot when constructed and closes it ten minutes later. The
 * constructor checks for a VPN, returns early without fine location permission, re-saves the first
 * configured network, then calls startHotspot; the reservation handed to the callback is kept in a
 * field for the delayed stopHotspot.
 */
package io.github.lorlabex;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.util.List;

public class ShareVPN {

    private static final String TAG = "VPNShare";

    private ConnectivityManager connectivityManager;
    private WifiManager wifiManager;
    private WifiManager.LocalOnlyHotspotReservation reservation;

    public ShareVPN(Context context) {
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);


        // Check if the device is connected to a VPN
        if (!isDeviceConnectedToVPN()) {
            // A missing VPN is only logged; setup continues.
            Log.e(TAG, "Device is not connected to a VPN");
        }
        // Returning here means no hotspot is started and no stop is scheduled.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Re-apply the first saved Wi-Fi configuration, if there is one
        List<WifiConfiguration> wifiConfigs = wifiManager.getConfiguredNetworks();
        if (wifiConfigs != null && !wifiConfigs.isEmpty()) {
            wifiManager.updateNetwork(wifiConfigs.get(0));
        }
        // Start a local-only hotspot
        startHotspot();

        // Set a timer to stop the hotspot after 10 minutes
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // If no reservation has arrived by then, stopHotspot does nothing.
            Log.d(TAG, "Stopping hotspot");
            stopHotspot();
        }, 10 * 60 * 1000); // 10 minutes
    }

    /**
     * No active network counts as not connected.
     */
    private boolean isDeviceConnectedToVPN() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_VPN;
    }

    private void startHotspot() {
        // Local-only hotspots need API 26; older versions start nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wifiManager.startLocalOnlyHotspot(new WifiManager.LocalOnlyHotspotCallback() {
                @Override
                public void onStarted(WifiManager.LocalOnlyHotspotReservation reservation) {
                    super.onStarted(reservation);
                    ShareVPN.this.reservation = reservation;
                }

                @Override
                public void onStopped() {
                    super.onStopped();
                }

            }, new Handler());
        }
    }

    private void stopHotspot() {
        // Clearing the field stops a second call from closing the same reservation again.
        if (reservation != null) {
            reservation.close();
            reservation = null;
            Log.d(TAG, "Hotspot stopped");
        }
    }
}
