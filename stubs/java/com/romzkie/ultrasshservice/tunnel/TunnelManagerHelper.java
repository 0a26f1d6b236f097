/*
 * Stand-in for the SSH tunnel engine. startSocksHttp connects when the settings hold an SSH
 * host and port, moving SkStatus through "CONECTANDO" to "CONECTADO"; stopSocksHttp ends it. No
 * traffic is tunnelled.
 */
package com.romzkie.ultrasshservice.tunnel;

import android.content.Context;

import com.romzkie.ultrasshservice.config.Settings;
import com.romzkie.ultrasshservice.logger.ConnectionStatus;
import com.romzkie.ultrasshservice.logger.SkStatus;

public class TunnelManagerHelper {
    public static void startSocksHttp(Context context) {
        Settings settings = new Settings(context);
        SkStatus.updateStateString("CONECTANDO", "", 0, ConnectionStatus.LEVEL_CONNECTING);
        if (settings.getPrivString("sshServer").isEmpty() || settings.getPrivString("sshPort").isEmpty()) {
            SkStatus.updateStateString("DESCONECTADO", "no SSH host or port", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
            return;
        }
        SkStatus.updateStateString("CONECTADO", "", 0, ConnectionStatus.LEVEL_CONNECTED);
    }

    public static void stopSocksHttp(Context context) {
        SkStatus.updateStateString("DESCONECTADO", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
    }
}
