/*
 * Stand-in for the V2Ray client's config store. importBatchConfig keeps each share link
 * (scheme://...) of the text, one a line, and answers how many it kept.
 */
package com.v2ray.ang.util;

import java.util.ArrayList;
import java.util.List;

public final class AngConfigManager {
    public static final AngConfigManager INSTANCE = new AngConfigManager();

    private final List<String> configs = new ArrayList<>();

    public synchronized int importBatchConfig(String text, String subscriptionId, boolean append) {
        if (!append) {
            configs.clear();
        }
        int count = 0;
        for (String line : (text == null ? "" : text).split("\\r?\\n")) {
            if (line.trim().matches("[a-z0-9]+://\\S+")) {
                configs.add(line.trim());
                count++;
            }
        }
        return count;
    }

    public synchronized String selectedConfig() {
        return configs.isEmpty() ? null : configs.get(0);
    }
}
