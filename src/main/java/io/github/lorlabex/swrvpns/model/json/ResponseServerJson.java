/*
 * Gson model of the server-list answer; SplashScreen copies allVpns into ActionCenteral.servers
 * and caches the whole object as JSON.
 */
package io.github.lorlabex.swrvpns.model.json;

import io.github.lorlabex.swrvpns.model.Server;

import java.util.ArrayList;
import java.util.List;

public class ResponseServerJson {
    private List<Server> allVpns = new ArrayList<>();

    public List<Server> getAllVpns() {
        return allVpns;
    }
}
