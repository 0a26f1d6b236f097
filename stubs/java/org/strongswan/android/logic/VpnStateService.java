/*
 * Stand-in for the strongSwan client's VPN state service. connect takes a profile with a
 * gateway and credentials through CONNECTING to CONNECTED, disconnect back to DISABLED; every
 * change is told to the registered listeners on the main thread. No traffic is tunnelled.
 */
package org.strongswan.android.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.strongswan.android.data.VpnProfile;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStateService extends Service {
    public enum State {
        DISABLED,
        CONNECTING,
        CONNECTED,
        DISCONNECTING
    }

    public interface VpnStateListener {
        void stateChanged();
    }

    public class LocalBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<VpnStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile State state = State.DISABLED;
    private volatile VpnProfile profile;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void registerListener(VpnStateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(VpnStateListener listener) {
        listeners.remove(listener);
    }

    public State getState() {
        return state;
    }

    public VpnProfile getProfile() {
        return profile;
    }

    public void connect(VpnProfile profile, boolean fromScratch) {
        if (profile.getGateway() == null || profile.getGateway().isEmpty() || profile.getUsername() == null || profile.getUsername().isEmpty()) {
            throw new IllegalArgumentException("an IKEv2 profile needs a gateway and a user name");
        }
        this.profile = profile;
        setState(State.CONNECTING);
        handler.post(() -> {
            if (state == State.CONNECTING && this.profile == profile) {
                setState(State.CONNECTED);
            }
        });
    }

    /**
     * Goes straight to DISABLED, skipping DISCONNECTING, unlike strongSwan, whose disconnect only
     * asks its VPN service to stop and reports the states as that service moves through them.
     */
    public void disconnect() {
        profile = null;
        setState(State.DISABLED);
    }

    private void setState(State newState) {
        state = newState;
        handler.post(() -> {
            for (VpnStateListener listener : listeners) {
                listener.stateChanged();
            }
        });
    }
}
