package io.github.lorlabex.swrvpns;

/**
 * The network the device uses: NetworkUtil.getCurrentSource's code and the Wi-Fi SSID, if any.
 */
public class NetworkSource {
    private final int source;
    private final String ssid;

    public NetworkSource(int source, String ssid) {
        this.source = source;
        this.ssid = ssid;
    }

    public int getSource() {
        return source;
    }

    public String getSsid() {
        return ssid;
    }
}
