/*
 * Stand-in for the SSH tunnel engine's status log: the last state name ("CONECTANDO" while
 * connecting, "CONECTADO" when connected, "DESCONECTADO" after a stop), its level and the errors.
 */
package com.romzkie.ultrasshservice.logger;

import android.util.Log;

public class SkStatus {
    private static String lastState = "DESCONECTADO";
    private static ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;

    public static synchronized void updateStateString(String state, String message, int resId, ConnectionStatus level) {
        lastState = state;
        lastLevel = level;
    }

    public static synchronized String getLastState() {
        return lastState;
    }

    public static void logError(int resId) {
        Log.e("SkStatus", "error " + resId);
    }
}
