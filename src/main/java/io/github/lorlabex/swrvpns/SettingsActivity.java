/*
 * Shows the settings screen with a kill switch toggle and a battery-optimisation shortcut. On
 * creation the stored VPNSetting is read on a worker thread, and the switch is checked through a
 * main-looper Handler when the kill switch was saved on. Turning the switch on stores a setting
 * and enables the Wi-Fi watcher; turning it off stops the kill switch, disables the watcher and
 * deletes the stored setting. Database work always runs on new threads, while view updates run on
 * the main thread.
 */
package io.github.lorlabex.swrvpns;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textview.MaterialTextView;

import io.github.lorlabex.NetworkController;
import io.github.lorlabex.swrvpns.model.VPNSetting;

public class SettingsActivity extends AppCompatActivity {
    Handler mainThread;
    MaterialTextView battry_switch;
    SwitchCompat kill_switch;
    ImageView exit_btn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        mainThread = new Handler(Looper.getMainLooper());
        kill_switch = findViewById(R.id.kill_switch);
        battry_switch = findViewById(R.id.battry_switch);

        // The posted runnable cannot run before onCreate returns, so the change listener below is
        // already attached; when setChecked actually changes the switch to checked, the enable
        // branch runs too, storing the setting again and enabling the watcher.
        new Thread(()->{
            try {
                VPNSetting settings = ActionCenteral.db.userDao().allSettings();
                if(settings != null)
                    if(settings.isKill_swith()){
                        mainThread.post(()->{
                            kill_switch.setChecked(settings.isKill_swith());
                        });
                    }
            }catch (Exception e){}
        }).start();



        battry_switch.setOnClickListener(view -> {
            PowerManager pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
            // Battery-optimisation exemption exists only from API 23, so on older versions the
            // click does nothing. On newer ones the request is made only while this app is not yet
            // exempt.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent();
               if (!pm.isIgnoringBatteryOptimizations(getPackageName()))
               {
                   intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                   intent.setData(Uri.parse("package:" + getPackageName()));
                   startActivity(intent);
               }
            }
        });



        kill_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The insert runs on its own thread and is not awaited, so enableWifiWatcher runs
                // before the setting may be stored.
                if(isChecked){
                    VPNSetting vpnSetting = new VPNSetting();
                    vpnSetting.setKill_swith(true);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ActionCenteral.db.userDao().insertSetting(vpnSetting);
                        }
                    }).start();
                    ActionCenteral.controller.enableWifiWatcher();

                }else
                {
                    new NetworkController().stopKillSwitch();
                    ActionCenteral.controller.disableWifiWatcher();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            ActionCenteral.db.userDao().deleteAppSetting();
                        }
                    }).start();
                }
            }
        });




        exit_btn = findViewById(R.id.exit_btn);
        exit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity.instance must be non-null here; the connect button is re-enabled
                // before this screen closes.
                MainActivity.instance.mainBinding.connectedBtn.setEnabled(true);
                finish();
            }
        });
    }

    /**
     * Closes the screen without re-enabling the connect button, unlike exit_btn.
     */
    public void BackPress(View v){
        finish();
    }

    /**
     * Opens the system VPN settings screen in a new task; any exception from startActivity, such
     * as no matching screen, is swallowed.
     */
    public void ShowKillSwitch(View v){
        try {
            Intent intent = new Intent("android.settings.VPN_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }catch (Exception e){}
    }
}
