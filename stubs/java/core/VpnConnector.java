/*
 * Stand-in for the OpenVPN engine. configOpen reads the .ovpn config and connects when it names
 * a remote ("remote host [port]"), reporting ("openvpn", 1) to the model that setModel gave;
 * stop() ends the connection. No traffic is tunnelled.
 */
package core;

import android.app.Activity;

import core.model.OpenDataModel;

import io.github.lorlabex.swrvpns.MaiViewModel;

import java.io.BufferedReader;
import java.io.IOException;

public class VpnConnector {
    private static final VpnConnector INSTANCE = new VpnConnector();
    private static MaiViewModel model;

    private StateType state = StateType.DISCONNECTED;

    public static VpnConnector builder() {
        return INSTANCE;
    }

    public static void setModel(MaiViewModel viewModel) {
        model = viewModel;
    }

    public StateType getState() {
        return state;
    }

    public void configOpen(Activity activity, MaiViewModel viewModel, OpenDataModel data) {
        String remote = null;
        try (BufferedReader reader = new BufferedReader(data.getConfig())) {
            String line;
            while ((line = reader.readLine()) != null && remote == null) {
                String[] words = line.trim().split("\\s+");
                if (words.length >= 2 && words[0].equals("remote")) {
                    remote = words[1];
                }
            }
        } catch (IOException e) {
            remote = null;
        }
        if (remote != null) {
            state = StateType.CONNECTED;
            model.StatusListener("openvpn", 1);
        }
    }

    public static void stop() {
        INSTANCE.state = StateType.DISCONNECTED;
    }
}
