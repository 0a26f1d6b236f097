/*
 * Robolectric tests that drive MainActivity from choosing a service and a server through
 * connecting and disconnecting. They check the screen text, the static fields of ActionCenteral
 * (current, servers, serverlst, openVpnData) and each backend's own state: VpnConnector for
 * OpenVPN, SkStatus for SSH, V2RayServiceManager for V2Ray and vpnStateService for IKEv2.
 * connectedTo and connectedWithConsentTo run sign-in, service choice, server choice and connect in
 * that order, and the second one also answers the VPN consent request. Several tests change
 * process-wide state, such as a system property, the default uncaught-exception handler and the
 * shadow traffic counters.
 */
package io.github.lorlabex.swrvpns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.romzkie.ultrasshservice.logger.SkStatus;
import com.v2ray.ang.service.V2RayServiceManager;

import core.StateType;
import core.VpnConnector;

import io.github.lorlabex.swrvpns.adapter.CountriesAdapter;
import io.github.lorlabex.swrvpns.dialog.AlertMessageDialog;
import io.github.lorlabex.swrvpns.dialog.SelectServerDialog;
import io.github.lorlabex.swrvpns.model.Server;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowVpnService;
import org.strongswan.android.logic.VpnStateService;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest extends AppTestBase {

    /** Signs in, chooses the service and server and connects. */
    private MainActivity connectedTo(int service, int list, String server) throws InterruptedException {
        MainActivity main = signIn("demo", "demo123");
        chooseService(main, service);
        // The server comes after the service because choosing a service resets
        // ActionCenteral.current to null, as serviceChoiceSetsTheServiceAndClearsTheServer checks.
        chooseServer(main, list, server);
        connect(main);
        return main;
    }

    @Test
    public void serviceChoiceSetsTheServiceAndClearsTheServer() throws Exception {
        MainActivity main = signIn("demo", "demo123");
        main.mainBinding.serviceContainer.performClick();
        // The null checks are needed because the newest dialog may not exist yet, or may be a
        // dialog with no Cisco row, while the picker is still opening.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.cisco_linear) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.cisco_linear).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.v2ray_linear).getVisibility());
        // With no trojan server in the signed-in list the trojan row stays GONE; the test adds one
        // later, at the "Spain Trojan" entry.
        assertEquals("no trojan server in the list", View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.trojan_linear).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();
        // Picking Cisco and then a Cisco server first sets ActionCenteral.current, so the v2ray
        // choice below has a server to clear.
        chooseService(main, R.id.cisco_selector);
        chooseServer(main, R.id.cisco_server_list, "Germany Cisco");
        assertEquals("Germany Cisco", ActionCenteral.current.getTitle());
        chooseService(main, R.id.v2ray_selector);
        // The v2ray selector stores the service name "smart" but shows the label "Smart +", and it
        // resets the server label to "Select Server".
        assertEquals("smart", MainActivity.mServiceToConnect);
        assertEquals("Smart +", main.mainBinding.serviceHolder.getText().toString());
        assertEquals("Select Server", main.mainBinding.serverHolder.getText().toString());
        assertNull(ActionCenteral.current);
        // The v2ray list counts both the V2Ray and the SSH entries, which is why the SSH test
        // below picks its server from the v2ray list.
        assertEquals("the v2ray and ssh servers", 2, ActionCenteral.serverlst.size());
        chooseService(main, R.id.socks_selector);
        assertEquals("socks", main.mainBinding.serviceHolder.getText().toString());
        // Servers are appended to the live static list after sign-in; the OpenVPN list then counts
        // 3, so an entry with servicename "OpenVPN-TCP" is taken as OpenVPN.
        ActionCenteral.servers.add(new Gson().fromJson("{\"title\":\"Italy OpenVPN\",\"servicename\":\"OpenVPN-TCP\"}", Server.class));
        ActionCenteral.servers.add(new Gson().fromJson("{\"title\":\"Spain Trojan\",\"servicename\":\"terojan\"}", Server.class));
        chooseService(main, R.id.open_vpn_selector);
        assertEquals(3, ActionCenteral.serverlst.size());
        chooseService(main, R.id.trojan_selector);
        // The trojan label shows the servicename "terojan" of the added entry as given.
        assertEquals("terojan", main.mainBinding.serviceHolder.getText().toString());
    }

    @Test
    public void serverRowShowsOnlyTheServerItHolds() throws Exception {
        MainActivity main = signIn("demo", "demo123");
        // The adapter works on the live server list, and its click callback does nothing here.
        CountriesAdapter adapter = new CountriesAdapter(ActionCenteral.servers, main, main, server -> { });
        CountriesAdapter.CounteryRecyclerHolder row = adapter.onCreateViewHolder(new FrameLayout(main), 0);
        // One holder is bound to position 0 and then rebound to position 1, as a recycled row
        // would be. Turning server 0 ON must leave the row at "OFF", so the row no longer follows
        // the first server it held.
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        ActionCenteral.servers.get(0).ConnectionStatus.setValue(true);
        assertEquals("OFF", ((TextView) row.itemView.findViewById(R.id.connectionStatus)).getText().toString());
        ActionCenteral.servers.get(1).ConnectionStatus.setValue(true);
        assertEquals("ON", ((TextView) row.itemView.findViewById(R.id.connectionStatus)).getText().toString());
    }

    @Test
    public void connectBeforeChoosingAsksForAServiceAndCountry() throws Exception {
        MainActivity main = signIn("demo", "demo123");
        // Opening and dismissing the server picker with nothing chosen leaves both service and
        // server unset before connect is tapped.
        main.mainBinding.serverContainer.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();
        main.mainBinding.connectedBtn.performClick();
        // The refusal is a plain AlertDialog, so its text is read from the framework's message
        // view.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please select a service and country", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void ciscoConnectsAndDisconnects() throws Exception {
        MainActivity main = connectedTo(R.id.cisco_selector, R.id.cisco_server_list, "Germany Cisco");
        assertEquals("cisco", main.mainBinding.serviceHolder.getText().toString());
        assertEquals("Germany Cisco", main.mainBinding.serverHolder.getText().toString());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A Cisco connection posts exactly one notification, and disconnecting removes it, so the
        // count goes from 1 to 0.
        assertEquals(1, shadowOf(notifications).size());
        disconnect(main);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void openVpnDownloadsTheConfigAndConnects() throws Exception {
        MainActivity main = connectedTo(R.id.open_vpn_selector, R.id.openvpn_server_list, "Netherlands OpenVPN");
        // The OpenVPN outcome is read from the VpnConnector builder's state, not from the screen.
        assertEquals(StateType.CONNECTED, VpnConnector.builder().getState());
        assertEquals("openvpn", main.mainBinding.serviceHolder.getText().toString());
        disconnect(main);
        assertEquals(StateType.DISCONNECTED, VpnConnector.builder().getState());
    }

    @Test
    public void openVpnConfigWithoutRemoteEndsInNoServerConnection() throws Exception {
        MainActivity main = signIn("demo", "demo123");
        chooseService(main, R.id.open_vpn_selector);
        chooseServer(main, R.id.openvpn_server_list, "Broken OpenVPN");
        // openVpnData is cleared so the wait below ends only once the connect tap has stored a
        // newly fetched config for "Broken OpenVPN".
        ActionCenteral.openVpnData = null;
        main.mainBinding.connectedBtn.performClick();
        idleUntil(() -> ActionCenteral.openVpnData != null);
        assertEquals(StateType.DISCONNECTED, VpnConnector.builder().getState());
        // Advancing the main looper by 18 seconds runs the work posted with a delay. Only after
        // that does the "No server connection" dialog show and the status return to "Connect now".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(18));
        AlertMessageDialog dialog = (AlertMessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No server connection", ((TextView) dialog.findViewById(R.id.AlertTitle)).getText().toString());
        assertEquals("Connect now", main.mainBinding.connectionStatus.getText().toString());
    }

    @Test
    public void openVpnAddressWithoutSchemeEndsInNoServerConnection() throws Exception {
        MainActivity main = signIn("demo", "demo123");
        chooseService(main, R.id.open_vpn_selector);
        chooseServer(main, R.id.openvpn_server_list, "Netherlands OpenVPN");
        // The chosen server is replaced by one whose tcp_openvpn value has no URL scheme.
        ActionCenteral.current = new Gson().fromJson("{\"title\":\"Netherlands OpenVPN\",\"servicename\":\"openvpn\",\"tcp_openvpn\":\"nl1.vpn.example/nl1.ovpn\"}", Server.class);
        Throwable[] crash = {null};
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // The default handler records any exception thrown on a background thread during the
        // one-second real-time sleep. The finally block restores the previous handler so later
        // tests keep it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            main.mainBinding.connectedBtn.performClick();
            Thread.sleep(1000);
            assertNull(crash[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // As with the broken config, the scheme-less address has to end in the "No server
        // connection" dialog once delayed work has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(18));
        assertEquals("No server connection", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.AlertTitle)).getText().toString());
    }

    @Test
    public void sshConnectsDisconnectsAndConnectsAgain() throws Exception {
        MainActivity main = connectedWithConsentTo(R.id.v2ray_selector, R.id.v2ray_server_list, "France SSH");
        // SkStatus reports its states as the strings "CONECTADO" and "DESCONECTADO", compared here
        // as they stand.
        assertEquals("CONECTADO", SkStatus.getLastState());
        assertEquals("Smart +", main.mainBinding.serviceHolder.getText().toString());
        disconnect(main);
        assertEquals("DESCONECTADO", SkStatus.getLastState());
        // Connecting a second time on the same activity checks that a disconnect leaves the SSH
        // path able to reconnect.
        connect(main);
        assertEquals("CONECTADO", SkStatus.getLastState());
        disconnect(main);
        // The app comes back while its API is out of reach.
        System.setProperty("swrvpns.api.url", "http://127.0.0.1:1/");
        MainActivity again = launch(MainActivity.class, null);
        connect(again);
        disconnect(again);
        again.mainBinding.serverContainer.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SelectServerDialog && ShadowDialog.getLatestDialog().isShowing());
        // Even with the API unreachable, the relaunched screen's picker hides the Cisco list and
        // lists the same 2 v2ray entries.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.cisco_server_list).getVisibility());
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.v2ray_server_list)).getAdapter().getItemCount());
    }

    /** Taps connect while VPN consent is still to be given, gives it and waits for the connected screen. */
    private MainActivity connectedWithConsentTo(int service, int list, String server) throws InterruptedException {
        MainActivity main = signIn("demo", "demo123");
        chooseService(main, service);
        chooseServer(main, list, server);
        // A non-null prepare result makes VpnService.prepare ask for consent, so the connect tap
        // starts the consent activity instead of connecting.
        ShadowVpnService.setPrepareResult(new Intent("consent"));
        main.mainBinding.connectedBtn.performClick();
        // Clearing the result before the reply makes any later prepare call report consent as
        // already given.
        ShadowVpnService.setPrepareResult(null);
        // The started consent intent is answered with RESULT_OK, as the system would after the
        // user accepts.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, null);
        idleUntil(() -> main.mainBinding.disconnectBtn.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.mainBinding.disconnectBtn.getVisibility());
        return main;
    }

    @Test
    public void v2rayConnectsAndDisconnects() throws Exception {
        MainActivity main = connectedWithConsentTo(R.id.v2ray_selector, R.id.v2ray_server_list, "Finland V2ray");
        // V2Ray success is read from V2RayServiceManager.INSTANCE, and disconnecting must stop it.
        assertTrue(V2RayServiceManager.INSTANCE.isRunning());
        assertEquals("Smart +", main.mainBinding.serviceHolder.getText().toString());
        disconnect(main);
        assertTrue(!V2RayServiceManager.INSTANCE.isRunning());
    }

    @Test
    public void socksConnectsAndDisconnects() throws Exception {
        MainActivity main = connectedTo(R.id.socks_selector, R.id.shadowsocks_server_list, "Sweden Socks");
        assertEquals("Sweden Socks", main.mainBinding.serverHolder.getText().toString());
        assertEquals("socks", main.mainBinding.serviceHolder.getText().toString());
        disconnect(main);
    }

    @Test
    public void ikev2ConnectsAndDisconnects() throws Exception {
        MainActivity main = connectedWithConsentTo(R.id.ikev_selector, R.id.ikev_server_list, "Canada IKEv2");
        assertEquals(VpnStateService.State.CONNECTED, vpnStateService.getState());
        // The IKEv2 profile's gateway is "ca1.vpn.example", which links the chosen server to the
        // profile that vpnStateService holds.
        assertEquals("ca1.vpn.example", vpnStateService.getProfile().getGateway());
        assertEquals("ikev2", main.mainBinding.serviceHolder.getText().toString());
        disconnect(main);
        assertEquals(VpnStateService.State.DISABLED, vpnStateService.getState());
    }

    @Test
    public void trafficMeterShowsEachSecondWhileConnected() throws Exception {
        // The counters get nonzero starting values before connecting, so the meter must show the
        // change since connecting, not the totals: it starts at "0" bytes.
        ShadowTrafficStats.setTotalRxBytes(5_000_000);
        ShadowTrafficStats.setTotalTxBytes(1_000);
        MainActivity main = connectedTo(R.id.cisco_selector, R.id.cisco_server_list, "Germany Cisco");
        assertEquals("0", main.mainBinding.download.getText().toString());
        assertEquals(" bytes", main.mainBinding.downloadSpeed.getText().toString());
        // After one second, 3,500,000 more received bytes show as "3" MBs and 2,048 more sent
        // bytes as "2" KBs, each as a whole number with its unit.
        ShadowTrafficStats.setTotalRxBytes(5_000_000 + 3_500_000);
        ShadowTrafficStats.setTotalTxBytes(1_000 + 2_048);
        // Advancing the looper by exactly one second runs one meter update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("3", main.mainBinding.download.getText().toString());
        assertEquals(" MBs", main.mainBinding.downloadSpeed.getText().toString());
        assertEquals("2", main.mainBinding.upload.getText().toString());
        assertEquals(" KBs", main.mainBinding.uploadSpeed.getText().toString());
    }

    @Test
    public void notificationButtonDisconnectsCisco() throws Exception {
        MainActivity main = connectedTo(R.id.cisco_selector, R.id.cisco_server_list, "Germany Cisco");
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The connection notification is posted with id 1.
        Notification posted = shadowOf(notifications).getNotification(1);
        // Its RemoteViews are inflated into a real view so the disconnect button inside can be
        // clicked as the user would click it.
        View push = posted.contentView.apply(app, new FrameLayout(app));
        push.findViewById(R.id.disconnect_btn).performClick();
        // The notification button must bring the screen back to its disconnected state and remove
        // the notification.
        idleUntil(() -> main.mainBinding.disconnectBtn.getVisibility() == View.GONE);
        assertEquals("Connect now", main.mainBinding.connectionStatus.getText().toString());
        assertEquals(0, shadowOf(notifications).size());
    }
}
