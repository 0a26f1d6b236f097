package io.github.lorlabex.swrvpns;

import android.content.Intent;

import com.reactopenconnect.core.VPNConnector;

import io.github.lorlabex.NetworkController;
import io.github.lorlabex.swrvpns.model.Server;
import io.github.lorlabex.swrvpns.model.json.ResponseLoginJson;
import io.github.lorlabex.swrvpns.model.json.ResponseMainServerJson;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * State shared by the screens: the signed-in account, the main-server links, the server list and
 * the chosen server, the database, the network watcher and the handles of the running tunnels.
 */
public class ActionCenteral {
    public static ResponseLoginJson.Content user;
    public static ResponseMainServerJson.MainServers mainServer;
    public static Server current;
    public static List<Server> servers = new ArrayList<>();
    public static List<Server> serverlst = new ArrayList<>();
    public static AppDatabase db;
    public static NetworkController controller;
    public static VPNConnector mConn;
    public static InputStream openVpnData;
    public static Intent ShadowIntent;

    /**
     * The icon of a service, by its lowercased name; "smart" covers v2ray and ssh.
     */
    public static int ServiceIcon(String service) {
        if (service.startsWith("cisco")) return R.drawable.ic_cisco;
        if (service.startsWith("openvpn")) return R.drawable.ic_openvpn;
        if (service.startsWith("socks")) return R.drawable.ic_socks;
        if (service.startsWith("ikev2")) return R.drawable.ic_ikev2;
        if (service.startsWith("terojan")) return R.drawable.ic_trojan;
        return R.drawable.ic_smart;
    }
}
