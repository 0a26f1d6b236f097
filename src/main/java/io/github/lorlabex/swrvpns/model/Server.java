package io.github.lorlabex.swrvpns.model;

import androidx.lifecycle.MutableLiveData;

/**
 * One VPN server of the server list. The LiveData fields are transient, so Gson neither writes
 * nor reads them; the no-argument constructor that Gson uses still gives them their start values.
 */
public class Server {
    private String title;
    private String servicename;
    private String address;
    private String remoteport;
    private String localport;
    private String tcp_openvpn;
    private String udp_openvpn;
    private String countery_icon;

    public transient MutableLiveData<Integer> Progress = new MutableLiveData<>(0);
    public transient MutableLiveData<Boolean> ConnectionStatus = new MutableLiveData<>(false);
    public transient MutableLiveData<Integer> ProgressColor = new MutableLiveData<>();

    public Server() {
    }

    public String getTitle() {
        return title;
    }

    public String getServicename() {
        return servicename;
    }

    public String getAddress() {
        return address;
    }

    public String getRemoteport() {
        return remoteport;
    }

    public String getLocalport() {
        return localport;
    }

    public String getTcp_openvpn() {
        return tcp_openvpn;
    }

    public String getUdp_openvpn() {
        return udp_openvpn;
    }

    public String getCountery_icon() {
        return countery_icon;
    }
}
