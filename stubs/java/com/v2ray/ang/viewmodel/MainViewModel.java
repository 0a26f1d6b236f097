/*
 * Stand-in for the V2Ray client's view model: after startListenBroadcast, isRunning() follows
 * the stand-in core's running state.
 */
package com.v2ray.ang.viewmodel;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.v2ray.ang.service.V2RayServiceManager;

/**
 * Unlike v2rayNG's MainViewModel, which is an AndroidViewModel, this stub extends nothing and is
 * not a lifecycle ViewModel.
 */
public class MainViewModel {
    private final Application application;
    private final MutableLiveData<Boolean> running = new MutableLiveData<>();

    public MainViewModel(Application application) {
        this.application = application;
    }

    public MutableLiveData<Boolean> isRunning() {
        return running;
    }

    public void startListenBroadcast() {
        running.postValue(V2RayServiceManager.INSTANCE.isRunning());
        ContextCompat.registerReceiver(application, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                running.postValue(intent.getBooleanExtra("running", false));
            }
        }, new IntentFilter(V2RayServiceManager.ACTION_STATE), ContextCompat.RECEIVER_NOT_EXPORTED);
    }
}
