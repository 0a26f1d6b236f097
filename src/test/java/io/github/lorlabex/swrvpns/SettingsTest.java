/*
 * Robolectric tests of the settings screen and related features. The kill switch is stored as a
 * database row and turns Wi-Fi off when a connectivity change shows no VPN. Other tests cover the
 * battery-optimisation and VPN-settings links, per-app exemptions and their work mode, ShareVPN's
 * local-only hotspot and the loading dialog. Kill-switch tests fake network changes with
 * networkChanges and read the stored row with stored(). HotspotWifiManager stands in for the
 * system's hotspot answer and counts starts and stops in static fields that each test resets.
 */
package io.github.lorlabex.swrvpns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import io.github.lorlabex.ShareVPN;
import io.github.lorlabex.swrvpns.common.dialog.LoadingDialog;
import io.github.lorlabex.swrvpns.exempt.activity.ExemptAppActivity;

import io.github.lorlabex.swrvpns.model.VPNSetting;

import java.time.Duration;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {

    /** The stored setting, read off the main thread as the app reads it. */
    private static VPNSetting stored() {
        // join blocks until the query is done and returns null when no setting row exists. A query
        // failure surfaces as a CompletionException.
        return CompletableFuture.supplyAsync(() -> ActionCenteral.db.userDao().allSettings()).join();
    }

    private WifiManager wifi() {
        return (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
    }

    private void networkChanges(int type) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is set to a connected network of the given type before the broadcast,
        // so receivers reading it see the new type.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast is limited to the app's package, and idling the main looper runs its
        // receivers before the test asserts.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void killSwitchOnIsStoredWatchesAndShowsAgain() throws Exception {
        SettingsActivity settings = launch(SettingsActivity.class, null);
        settings.kill_switch.performClick();
        idleUntil(() -> stored() != null);
        assertTrue(stored().isKill_swith());
        wifi().setWifiEnabled(true);
        networkChanges(ConnectivityManager.TYPE_VPN);
        // A VPN network means the connection is protected, so Wi-Fi stays on, while a plain Wi-Fi
        // network makes the kill switch turn Wi-Fi off.
        assertTrue("a VPN is up: Wi-Fi stays on", wifi().isWifiEnabled());
        networkChanges(ConnectivityManager.TYPE_WIFI);
        assertFalse("no VPN: the kill switch turns Wi-Fi off", wifi().isWifiEnabled());
        SettingsActivity reopened = launch(SettingsActivity.class, null);
        // A newly launched settings screen loads the stored row asynchronously, so the test waits
        // for the switch to become checked.
        idleUntil(reopened.kill_switch::isChecked);
        assertTrue(reopened.kill_switch.isChecked());
    }

    @Test
    public void killSwitchOffDeletesTheRowAndStopsWatching() throws Exception {
        SettingsActivity settings = launch(SettingsActivity.class, null);
        settings.kill_switch.performClick();
        idleUntil(() -> stored() != null);
        // With the switch on, a mobile network without VPN turns Wi-Fi off, which gives the off
        // case something to undo.
        networkChanges(ConnectivityManager.TYPE_MOBILE);
        assertFalse(wifi().isWifiEnabled());
        settings.kill_switch.performClick();
        // Turning the switch off deletes the row, so stored() returns null, and it also stops the
        // connectivity watching.
        idleUntil(() -> stored() == null);
        assertNull(stored());
        assertTrue("off turns Wi-Fi back on", wifi().isWifiEnabled());
        networkChanges(ConnectivityManager.TYPE_MOBILE);
        assertTrue("no longer watching", wifi().isWifiEnabled());
    }

    @Test
    public void batteryVpnSettingsAndBack() throws Exception {
        MainActivity main = signIn("demo", "demo123");
        main.findViewById(R.id.menu_settings).performClick();
        SettingsActivity settings = launch(SettingsActivity.class, shadowOf(main).getNextStartedActivity());
        settings.battry_switch.performClick();
        // Without an exemption the switch starts the system's ignore-battery-optimisations request
        // for this package.
        Intent battery = shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.getAction());
        assertEquals("package:io.github.lorlabex.swrvpns", battery.getDataString());
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        // The queue of started activities is cleared so the null check below sees only what the
        // second tap started.
        shadowOf(settings).clearNextStartedActivities();
        settings.battry_switch.performClick();
        // Once the power manager reports the app as exempt, the switch starts no request.
        assertNull("no request once exempt", shadowOf(settings).getNextStartedActivity());
        settings.findViewById(R.id.vpn_settings).performClick();
        assertEquals("android.settings.VPN_SETTINGS", shadowOf(settings).getNextStartedActivity().getAction());
        settings.findViewById(R.id.exit_btn).performClick();
        assertTrue(settings.isFinishing());
        // After settings closes, the main screen's connect button must still be enabled.
        assertTrue(main.mainBinding.connectedBtn.isEnabled());
    }

    @Test
    public void exemptAppsKeepTheirSwitchAndWorkMode() throws Exception {
        // An extra installed package gives the exemption list a row that the test controls.
        PackageInfo other = new PackageInfo();
        other.packageName = "org.example.browser";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        shadowOf(app.getPackageManager()).installPackage(other);
        MainActivity main = signIn("demo", "demo123");
        main.findViewById(R.id.per_app_container).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ExemptAppActivity exempt = launch(ExemptAppActivity.class, intent);
        View row = appRow(exempt, "org.example.browser");
        ((SwitchCompat) row.findViewById(R.id.appExemptSwitch)).performClick();
        ((TabLayout) exempt.findViewById(R.id.exemptAppWorkModeTabLayout)).getTabAt(1).select();
        // Relaunching with the same intent checks that both the switch and the tab position were
        // kept.
        ExemptAppActivity reopened = launch(ExemptAppActivity.class, intent);
        assertTrue(((SwitchCompat) appRow(reopened, "org.example.browser").findViewById(R.id.appExemptSwitch)).isChecked());
        assertEquals(1, ((TabLayout) reopened.findViewById(R.id.exemptAppWorkModeTabLayout)).getSelectedTabPosition());
    }

    private static View appRow(ExemptAppActivity activity, String name) {
        RecyclerView rows = activity.findViewById(R.id.exemptAppRv);
        // The RecyclerView creates child rows only after measure and layout, and only the rows
        // that fit in 4000 pixels are searched.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1000, 4000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.appNameTv)).getText().toString().equals(name)) {
                return row;
            }
        }
        // A missing row fails the test instead of returning null.
        throw new AssertionError("no row " + name);
    }

    /** The host's part that Robolectric lacks: the system answers a local-only hotspot request. */
    @Implements(WifiManager.class)
    public static class HotspotWifiManager extends ShadowWifiManager {
        /**
         * The counters are static because Robolectric creates the shadow itself, so each test
         * resets them before use.
         */
        static int started;
        static int stopped;
        @RealObject
        WifiManager real;

        @Implementation
        protected void startLocalOnlyHotspot(WifiManager.LocalOnlyHotspotCallback callback, Handler handler) {
            started++;
            // The reservation is built through ReflectionHelpers from the real WifiManager and an
            // empty SoftApConfiguration.
            WifiManager.LocalOnlyHotspotReservation reservation = ReflectionHelpers.callConstructor(WifiManager.LocalOnlyHotspotReservation.class,
                    ReflectionHelpers.ClassParameter.from(WifiManager.class, real), ReflectionHelpers.ClassParameter.from(SoftApConfiguration.class, new SoftApConfiguration.Builder().build()));
            // onStarted is posted to the given handler, so it runs only when that handler's looper
            // is idled, not during the call.
            handler.post(() -> callback.onStarted(reservation));
        }

        @Implementation
        protected void stopLocalOnlyHotspot() {
            stopped++;
        }
    }

    @Test
    @Config(shadows = HotspotWifiManager.class)
    public void shareVpnStartsAHotspotAndClosesItAfterTenMinutes() {
        HotspotWifiManager.started = 0;
        HotspotWifiManager.stopped = 0;
        // Without fine location permission ShareVPN does not start a hotspot.
        new ShareVPN(app);
        assertEquals("no location permission: no hotspot", 0, HotspotWifiManager.started);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        new ShareVPN(app);
        // Once permission is granted, a hotspot starts even with no saved Wi-Fi network.
        assertEquals("no saved Wi-Fi network", 1, HotspotWifiManager.started);
        wifi().addNetwork(new WifiConfiguration());
        new ShareVPN(app);
        // After 9 minutes neither hotspot is stopped. One more minute reaches ten, and both
        // hotspots started with permission are stopped, so the count goes from 0 to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertEquals(2, HotspotWifiManager.started);
        assertEquals(0, HotspotWifiManager.stopped);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(2, HotspotWifiManager.stopped);
    }

    @Test
    public void loadingDialogShowsItsMessage() {
        SettingsActivity settings = launch(SettingsActivity.class, null);
        LoadingDialog dialog = new LoadingDialog(settings);
        // The message is set before show, and the dialog's message view must hold it once shown.
        dialog.setMsg("Connecting to the server");
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals("Connecting to the server", ((TextView) dialog.findViewById(R.id.dialogLoadingMsgTv)).getText().toString());
    }
}
