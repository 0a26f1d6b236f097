package io.github.lorlabex.swrvpns.model;

/**
 * A protocol's connection state as MaiViewModel.StatusListener posts it: 0 disconnected,
 * 1 connected, 2 connecting.
 */
public class VpnStatus {
    public int Status;
    public String Protocol;

    public void setStatus(int status) {
        Status = status;
    }

    public void setProtocol(String protocol) {
        Protocol = protocol;
    }
}
