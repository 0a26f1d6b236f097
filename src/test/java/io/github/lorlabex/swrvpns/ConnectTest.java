package io.github.lorlabex.swrvpns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.romzkie.ultrasshservice.logger.SkStatus;
import com.v2ray.ang.service.V2RayServiceManager;

import core.StateType;
import core.VpnConnector;

import io.github.lorlabex.swrvpns.dialog.AlertMessageDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest extends AppTestBase {

    @Test
    public void serviceChoiceSetsTheServiceAndClearsTheServer() throws Exception {
        MainActivity main = signIn("demo", "demo123");
        chooseService(main, R.id.cisco_selector);
        chooseServer(main, R.id.cisco_server_list, "Germany Cisco");
        assertEquals("Germany Cisco", ActionCenteral.current.getTitle());
        chooseService(main, R.id.v2ray_selector);
        assertEquals("smart", MainActivity.mServiceToConnect);
        assertEquals("Smart +", main.mainBinding.serviceHolder.getText().toString());
        assertEquals("Select Server", main.mainBinding.serverHolder.getText().toString());
        assertNull(ActionCenteral.current);
    }

    @Test
    public void serverDialogListsOnlyTheChosenService() throws Exception {
        MainActivity main = signIn("demo", "demo123");
        chooseService(main, R.id.v2ray_selector);
        chooseServer(main, R.id.v2ray_server_list, "France SSH");
        assertEquals("France SSH", main.mainBinding.serverHolder.getText().toString());
        main.mainBinding.serverContainer.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.cisco_server_list).getVisibility());
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.v2ray_server_list)).getAdapter().getItemCount());
    }

    @Test
    public void connectBeforeChoosingAsksForAServiceAndCountry() throws Exception {
        MainActivity main = signIn("demo", "demo123");
        main.mainBinding.serverContainer.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();
        main.mainBinding.connectedBtn.performClick();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please select a service and country", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void ciscoConnectsAndDisconnects() throws Exception {
        MainActivity main = signIn("demo", "demo123");
        chooseService(main, R.id.cisco_selector);
        chooseServer(main, R.id.cisco_server_list, "Germany Cisco");
        connect(main);
        assertEquals("cisco", main.mainBinding.serviceHolder.getText().toString());
        assertEquals("Germany Cisco", main.mainBinding.serverHolder.getText().toString());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        disconnect(main);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void openVpnDownloadsTheConfigAndConnects() throws Exception {
        MainActivity main = signIn("demo", "demo123");
        chooseService(main, R.id.open_vpn_selector);
        chooseServer(main, R.id.openvpn_server_list, "Netherlands OpenVPN");
        connect(main);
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
        main.mainBinding.connectedBtn.performClick();
        idleUntil(() -> false);
        assertEquals(StateType.DISCONNECTED, VpnConnector.builder().getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(18));
        AlertMessageDialog dialog = (AlertMessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No server connection", ((TextView) dialog.findViewById(R.id.AlertTitle)).getText().toString());
        assertEquals("Connect now", main.mainBinding.connectionStatus.getText().toString());
    }

    @Test
    public void sshConnectsAndDisconnects() throws Exception {
        MainActivity main = signIn("demo", "demo123");
        chooseService(main, R.id.v2ray_selector);
        chooseServer(main, R.id.v2ray_server_list, "France SSH");
        connect(main);
        assertEquals("CONECTADO", SkStatus.getLastState());
        assertEquals("Smart +", main.mainBinding.serviceHolder.getText().toString());
        disconnect(main);
        assertEquals("DESCONECTADO", SkStatus.getLastState());
    }

    @Test
    public void v2rayConnectsAndDisconnects() throws Exception {
        MainActivity main = signIn("demo", "demo123");
        chooseService(main, R.id.v2ray_selector);
        chooseServer(main, R.id.v2ray_server_list, "Finland V2ray");
        connect(main);
        assertTrue(V2RayServiceManager.INSTANCE.isRunning());
        assertEquals("Smart +", main.mainBinding.serviceHolder.getText().toString());
        disconnect(main);
        assertTrue(!V2RayServiceManager.INSTANCE.isRunning());
    }
}
