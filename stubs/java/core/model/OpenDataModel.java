/*
 * Stand-in for the OpenVPN engine's connection request. The stand-in keeps only the .ovpn
 * config's reader; the user name, password and retry count are not used.
 */
package core.model;

import java.io.Reader;

public class OpenDataModel {
    private final Reader config;

    public OpenDataModel(Reader config, String username, String password, int retries) {
        this.config = config;
    }

    public Reader getConfig() {
        return config;
    }
}
