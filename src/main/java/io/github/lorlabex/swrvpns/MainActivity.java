/*
 * Runs the main screen: the user picks a service and a server, and the connect button starts or
 * stops a tunnel of that kind. The chosen server sits in the static ActionCenteral.current and its
 * service key in the static mServiceToConnect, with "ssh" and "v2ray" both stored as "smart";
 * connect_state says whether a press starts (0) or stops (1). onCreate restores the saved
 * selection, binds VpnStateService for IKEv2 and asks the view model for the main server, login,
 * messages and server list. protocolStatus reports drive the screen: 1 is connected, 0 is idle and
 * 2 is connecting. A 17-second timer from onConnect aborts an attempt unless a status-1 report
 * cancels it first.
 */
package io.github.lorlabex.swrvpns;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.TrafficStats;
import android.net.Uri;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.github.shadowsocks.Core;
import com.github.shadowsocks.ShadowManager;
import com.github.shadowsocks.aidl.ShadowsocksConnection;
import com.github.shadowsocks.database.Profile;
import com.google.gson.Gson;
import com.reactopenconnect.CiscoConnector;
import com.romzkie.ultrasshservice.config.PasswordCache;
import com.romzkie.ultrasshservice.config.Settings;
import com.romzkie.ultrasshservice.logger.ConnectionStatus;
import com.romzkie.ultrasshservice.logger.SkStatus;
import com.romzkie.ultrasshservice.tunnel.TunnelManagerHelper;
import com.romzkie.ultrasshservice.tunnel.TunnelUtils;
import com.lorlabex.services.Globals;
import com.v2ray.ang.util.Utils;
import com.v2ray.ang.viewmodel.MainViewModel;

import core.OpenManager;

import io.github.lorlabex.ProfileActivity;
import io.github.lorlabex.swrvpns.Connection.Connection;
import io.github.lorlabex.swrvpns.api.ApiHelper;
import io.github.lorlabex.swrvpns.api.ApiHelperCovernet;
import io.github.lorlabex.swrvpns.api.ApiHelperSecondSource;
import io.github.lorlabex.swrvpns.common.os.Task;
import io.github.lorlabex.swrvpns.common.os.Threads;
import io.github.lorlabex.swrvpns.common.utils.PreferenceUtils;
import io.github.lorlabex.swrvpns.databinding.ActivityMainBinding;
import io.github.lorlabex.swrvpns.dialog.AlertMessageDialog;
import io.github.lorlabex.swrvpns.dialog.SelectServerDialog;
import io.github.lorlabex.swrvpns.dialog.SelectServiceDialog;
import io.github.lorlabex.swrvpns.exempt.activity.ExemptAppActivity;
import io.github.lorlabex.swrvpns.model.CoverMessage;
import io.github.lorlabex.swrvpns.model.Server;
import io.github.lorlabex.swrvpns.model.json.RequestLoginJson;
import io.github.lorlabex.swrvpns.model.json.ResponseLoginJson;
import io.github.lorlabex.swrvpns.model.json.ResponseServerJson;
import io.github.lorlabex.swrvpns.model.json.SendLoginRequest;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Objects;
import java.util.Random;

import org.strongswan.android.data.VpnProfile;
import org.strongswan.android.data.VpnProfileDataSource;
import org.strongswan.android.logic.VpnStateService;

import timber.log.Timber;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set true by the show listeners of both selection dialogs; this class never reads it.
     */
    public boolean ServiceDialogShow = false;
    OpenManager open = new OpenManager();
    CiscoConnector ciscoConnector = new CiscoConnector();
    final ShadowsocksConnection connections = new ShadowsocksConnection(true);
    Thread thread;
    /**
     * Flag for the traffic meter, separate from the one-element array of the same name in
     * onCreate. The status-1 handler sets it true when it posts mRunnable, and StopVpn sets it
     * false so the meter stops after its next tick.
     */
    Boolean connected = false;
    /**
     * Marks a connection that was already up when VpnStateService bound. The next updateViews call
     * with state 0 or 2 consumes it and clears the saved selection through ClearVpnStatus instead
     * of calling model.onConnect(false).
     */
    boolean from_resume = false;
    public boolean timer_status = false;
    private static final String NOTIFICATION_CHANNEL = "E_NOTI2";
    private static final String PROFILE_DISCONNECT = "DISCONNECT";
    private ActivityResultLauncher<Intent> startProxyActivityResultLauncher;
    public final String EXTRA_HIDELOG = "com.romzkie.tunnelpro.showNoLogWindow";
    public final String CLEARLOG = "clearlogconnect";
    /**
     * Request code for the VPN consent screen in startVpnFromIntent. onActivityResult answers it
     * by checking the SSH tunnel settings, while codes 100 and 200 belong to the IKEv2 and v2ray
     * consent screens.
     */
    private final int START_VPN_PROFILE = 70;

    Intent timer_intent;

    public MaiViewModel model;

    /**
     * Last state given to updateViews: 0, 1 or 2.
     */
    int proxyState;
    /**
     * Guard for the selection dialogs: once either has been shown, ShowServerDialog and
     * ShowServiceDialog open nothing until it is false again, and this class only ever sets it to
     * true.
     */
    public boolean counter_opened = false;

    Handler mainHandler = null;

    private ActivityResultLauncher<Intent> sshActivityResult;

    InputStream inputStream;
    /**
     * 0 means idle, so onConnect starts a connection; 1 means an attempt or a connection is live,
     * so onConnect stops it. StartVpn, the status-1 handler and the service binding set 1; the
     * status-0 handler and ClearVpnStatus set 0.
     */
    int connect_state = 0;

    /**
     * Kind of attempt under way, such as "openvpn", "ikev2", "cisco", "socks" or "smart";
     * updateViews(1) resets it to "none".
     */
    String in_progress_connection = "none";

    /**
     * Last created activity; onLogout and ClearVpnStatus reach the screen through it.
     */
    public static MainActivity instance;
    /**
     * Bound VpnStateService; null until the binding made in onCreate connects, and null again
     * after it drops.
     */
    private VpnStateService mService;
    /**
     * The no-argument Handler takes the looper of the thread that builds the activity, which is
     * the main thread, so mRunnable can set views.
     */
    private final Handler mHandler = new Handler();
    /**
     * Progress value for the current server: StartProgress ticks count it up, updateViews(1) sets
     * 100 and the resets set 0.
     */
    int interval = 0;
    /**
     * While true, StartProgress ticks advance interval. ConnectToOpen, connectIKEv2 and
     * ConnectToV2ray set it; the watchdog, StartProgress's finish and the status-0 handler clear
     * it.
     */
    boolean timerState = false;
    /**
     * Device-wide received byte total read at the previous meter tick.
     */
    private Long mStartRX = 0L;
    /**
     * Device-wide transmitted byte total read at the previous meter tick.
     */
    private Long mStartTX = 0L;

    // Shows the traffic since the last tick and reschedules itself every second while connected
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            long totalRx = TrafficStats.getTotalRxBytes();
            // Bytes moved since the previous tick. The Status 1 block sets the baselines when it
            // starts the meter, so the first reading is one second of traffic.
            long rxBytes = TrafficStats.getTotalRxBytes() - mStartRX;
            mainBinding.download.setText(Long.toString(rxBytes));
            mainBinding.downloadSpeed.setText(" bytes");
            // Each step divides by 1024 with integer truncation and overwrites the label, so the
            // largest unit reached wins; for example 3,500,000 bytes becomes 3417 KB and then 3
            // MB, shown as "3" with " MBs".
            if (rxBytes >= 1024L) {
                long rxKb = rxBytes / 1024L;
                mainBinding.download.setText(Long.toString(rxKb));
                mainBinding.downloadSpeed.setText(" KBs");
                if (rxKb >= 1024L) {
                    long rxMb = rxKb / 1024L;
                    mainBinding.download.setText(Long.toString(rxMb));
                    mainBinding.downloadSpeed.setText(" MBs");
                    if (rxMb >= 1024L) {
                        long rxGb = rxMb / 1024L;
                        mainBinding.download.setText(Long.toString(rxGb));
                        mainBinding.downloadSpeed.setText(" GBs");
                    }
                }
            }
            mStartRX = totalRx;

            long totalTx = TrafficStats.getTotalTxBytes();
            long txBytes = TrafficStats.getTotalTxBytes() - mStartTX;
            mainBinding.upload.setText(Long.toString(txBytes));
            mainBinding.uploadSpeed.setText(" bytes");
            // Upload uses the same 1024 steps as download; 2,048 bytes shows "2" with " KBs".
            if (txBytes >= 1024L) {
                long txKb = txBytes / 1024L;
                mainBinding.upload.setText(Long.toString(txKb));
                mainBinding.uploadSpeed.setText(" KBs");
                if (txKb >= 1024L) {
                    long txMb = txKb / 1024L;
                    mainBinding.upload.setText(Long.toString(txMb));
                    mainBinding.uploadSpeed.setText(" MBs");
                    if (txMb >= 1024L) {
                        long txGb = txMb / 1024L;
                        mainBinding.upload.setText(Long.toString(txGb));
                        mainBinding.uploadSpeed.setText(" GBs");
                    }
                }
            }
            mStartTX = totalTx;

            if (connected) {
                mHandler.postDelayed(this, 1000L);
            }
        }
    };
    private final HashMap<String, String> profileInfo = null;
    int v2rayCounter = 0;

    /**
     * The .ovpn address StartVpn picked; the download thread in ConnectToOpen reads it.
     */
    String open_connection;
    public ActivityMainBinding mainBinding;
    private ActivityResultLauncher<Intent> exemptAppSettingsActivityResultLauncher;
    public void ShowSettingPage(View view) {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    public void OpenProfile(View view) {
        startActivity(new Intent(this, ProfileActivity.class));
    }

    /**
     * Logging out tells the server, erases the stored user data and the saved server and service,
     * then returns to the splash screen.
     */
    public void onLogout(View view) {
        // Asks for confirmation first; "no" closes the dialog and changes nothing.
        new AlertDialog.Builder(this)
                .setMessage(R.string.exist_account)
                .setNegativeButton(R.string.no, (dialogInterface, i) -> {

                })
                .setPositiveButton(R.string.yes, (dialogInterface, i) -> {
                    // The stored username and password are sent with the logout request before
                    // user_data is emptied.
                    RequestLoginJson credentials = new RequestLoginJson();
                    credentials.setUsername(getSharedPreferences("SwrVPN", MODE_PRIVATE).getString("username", ""));
                    credentials.setPassword(getSharedPreferences("SwrVPN", MODE_PRIVATE).getString("password", ""));
                    model.logout(credentials);
                    getSharedPreferences("SwrVPN", MODE_PRIVATE).edit().putString("user_data", "").apply();
                    // Clearing the selection and the saved ipName and serviceName keeps the next
                    // login from restoring the old server through ResumeVpnData.
                    ActionCenteral.current = null;
                    getSharedPreferences("SwrVPN", MODE_PRIVATE).edit().putString("ipName", "").apply();
                    getSharedPreferences("SwrVPN", MODE_PRIVATE).edit().putString("serviceName", "").apply();
                    // Uses the static instance as context, normally this same activity.
                    startActivity(new Intent(instance, SplashScreen.class));
                    finish();

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ActionCenteral.current = null;
                                    getSharedPreferences("SwrVPN", MODE_PRIVATE).edit().putString("ipName", "").apply();
                                    getSharedPreferences("SwrVPN", MODE_PRIVATE).edit().putString("serviceName", "").apply();
                                    startActivity(new Intent(instance, SplashScreen.class));
                                    finish();
                                }
                            });
                        }
                    });


                }).show();

    }

    public void onMenuShow(View view) {
        mainBinding.drawerLayout.openDrawer(Gravity.LEFT);
    }

    public void onMenuClose(View view) {
        mainBinding.drawerLayout.closeDrawers();
    }

    BufferedReader bufferedReader;

    /**
     * The launcher is registered in onCreate with an empty callback, so the exempt-app screen's
     * result is ignored.
     */
    public void ShowExampPage(View view) {
        Intent intent = ExemptAppActivity.create(this);
        exemptAppSettingsActivityResultLauncher.launch(intent);
    }

    /**
     * Copies the connection fields of the given profile into a new Profile, then starts a new
     * ShadowManager.
     */
    public void ResponseShadowProfile(Profile profile) {
        Profile profile1 = new Profile();
        profile1.setRemoteDns(profile.getRemoteDns());
        profile1.setHost(profile.getHost());
        profile1.setRemotePort(profile.getRemotePort());
        profile1.setPassword(profile.getPassword());
        profile1.setMethod(profile.getMethod());
        profile1.setRoute(profile.getRoute());
        profile1.setIpv6(profile.getIpv6());
        profile1.setMetered(profile.getMetered());
        profile1.setUdpdns(profile.getUdpdns());
        profile1.setProxyApps(profile.getProxyApps());
        ShadowManager shadow = new ShadowManager();
        shadow.start();
    }

    /**
     * Called by StartVpn right after Connection.StartConnect("socks"); it marks the attempt as
     * "socks" and hands the current server to ShadowManager's builder to set up its profile.
     */
    private void toggle() {
        in_progress_connection = "socks";
        ShadowManager.Companion.builder().InitProfile(ActionCenteral.current);
    }

    /**
     * Passes clear as true, so the clipboard is emptied and the given text is never copied; the
     * result is always true.
     */
    public boolean ClearClipboard() {
        copyToClipboard(MainActivity.this, "SwrVPN", true);
        return true;
    }

    /**
     * With clear set, an empty clip replaces the clipboard's content. Below API 11 the older text
     * clipboard is used, and clear is ignored there.
     */
    public void copyToClipboard(Context context, String text, boolean clear) {
        try {
            if (Build.VERSION.SDK_INT < 11) {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(text);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
                // The clip label comes from R.string.message; the empty clip used for clearing has
                // an empty label.
                ClipData clip = ClipData.newPlainText(context.getResources().getString(R.string.message), text);
                if (!clear) {
                    clipboard.setPrimaryClip(clip);
                } else {
                    clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Builds a plain-text share with the app name as subject and a fixed message followed by the
     * main server's site URL, offered through a chooser. A null ActionCenteral.mainServer throws
     * inside the try and nothing opens.
     */
    public void OpenTicketSupportUrl(View view) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, "\n" +
                    "بهت پیشنهاد می کنیم که از این وی پی ان استفاده کنی" + "\n\n"

                    + ActionCenteral.mainServer.getSite_url() + "\n" + "\n");
            startActivity(Intent.createChooser(shareIntent, "choose one"));

        } catch (Exception ex) {
        }
    }

    /**
     * Opens the URL from getTelegram_url in a viewer; any failure, such as a null mainServer or no
     * app for the link, is swallowed.
     */
    public void OpenTelegramSupportUrl(View view) {
        try {

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ActionCenteral.mainServer.getTelegram_url())));
        } catch (Exception ex) {
        }
    }

    /**
     * Unlike the share and support handlers, failures here are shown as a toast with the exception
     * message.
     */
    public void OpenWebSite(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ActionCenteral.mainServer.getSite_url())));

        } catch (Exception ex) {
            Toast.makeText(MainActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the charge URL; the toast on failure is itself wrapped, so nothing escapes this
     * handler.
     */
    public void OpenRechargeUrl(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ActionCenteral.mainServer.getCharge_client_url())));
        } catch (Exception ex) {
            try {
                Toast.makeText(MainActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
            } catch (Exception ex1) {
            }
        }
    }

    public void ShowBuyPage(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ActionCenteral.mainServer.getPayment_url())));

        } catch (Exception ex) {
            Toast.makeText(MainActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the first entry of the main server's getTxt_ip array as a URL; an empty or null array
     * throws and shows the toast.
     */
    public void ShowInstaPage(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ActionCenteral.mainServer.getTxt_ip()[0])));

        } catch (Exception ex) {
            Toast.makeText(MainActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the same charge URL as OpenRechargeUrl.
     */
    public void ShowAccountPage(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ActionCenteral.mainServer.getCharge_client_url())));

        } catch (Exception ex) {
            Toast.makeText(MainActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Counts interval up over at most 10 seconds: a CountDownTimer ticking every 100 ms adds one
     * per tick while timerState holds, about 100 ticks in all, and its finish zeroes interval and
     * clears timerState. Without a current server it does nothing. The timer starts only if
     * timerState is true when the posted block runs; startCiscoVPN and startOrStopTunnel do not
     * set it, so there it runs only if an earlier attempt left it true. Each call makes a new
     * timer, so overlapping calls both count.
     */
    public void StartProgress() {
        if (ActionCenteral.current == null)
            return;

        runOnUiThread(() -> {
            CountDownTimer progress = new CountDownTimer(10000, 100) {
                public void onTick(long millisUntilFinished) {
                    if (timerState) {
                        interval++;
                    }

                }

                public void onFinish() {
                    interval = 0;
                    timerState = false;
                }

            };
            if (timerState) {
                progress.start();
            } else {
                // Cancelling a timer that never started has no effect; the object is simply
                // dropped.
                progress.cancel();
            }

        });
    }

    /**
     * Fetches the .ovpn file off the main thread. The stream is handed over through
     * ActionCenteral.openVpnData, which is null when opening the stream fails. An address that is
     * not a URL ends the thread, and the watchdog in onConnect reports the failure.
     */
    void ConnectToOpen() {
        in_progress_connection = "openvpn";
        timerState = true;

        // Marks the current server as not connected before the download begins.
        ActionCenteral.current.ConnectionStatus.postValue(false);
        StartProgress();

        new Thread(() -> {
            URL u = null;
            BufferedInputStream buf = null;

            try {

                // Trimming drops whitespace around the stored link; a malformed link ends the
                // thread here, before any connection step.
                u = new URL(open_connection.trim());
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return;
            }

            URLConnection uc = null;
            try {
                uc = u.openConnection();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                uc.connect();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                // openStream makes its own request and is wrapped in an 8 KB buffer; when it fails
                // the field below receives null.
                buf = new BufferedInputStream(u.openStream(), 8192);

            } catch (IOException e) {
                buf = null;
            }

            // Connection.StartConnect("openvpn") runs next on this same background thread, after
            // this static field is set.
            ActionCenteral.openVpnData = buf;

            try {
                // Exceptions from starting are swallowed; the 17-second timer from onConnect then
                // reports the failure.
                Connection.StartConnect("openvpn", ActionCenteral.current, this, MainActivity.this, ciscoConnector, model, sshActivityResult);
            } catch (Exception e) {

            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });

        }).start();

    }

    /**
     * Looks up the profile named by the intent's VPN_PROFILE_ID extra, opening the data source
     * only for that lookup. When the bound service is connected or connecting, both branches
     * disconnect and mark the view disconnected with updateViews(2), differing only in order;
     * otherwise nothing happens. StopVpn passes the activity's launch intent.
     */
    private void disconnectStrongSwan(Intent intent, Context context) {
        VpnProfileDataSource dataSource;
        VpnProfile connectedProfile = null;
        String profileId = intent.getStringExtra("org.strongswan.android.VPN_PROFILE_ID");
        if (profileId != null) {
            dataSource = new VpnProfileDataSource(context);
            dataSource.open();
            connectedProfile = dataSource.getVpnProfile(profileId);
            dataSource.close();
        }
        if ((mService != null) && (mService.getState() == VpnStateService.State.CONNECTED || mService.getState() == VpnStateService.State.CONNECTING)) {
            if (connectedProfile != null && connectedProfile.equals(mService.getProfile())) {
                updateViews(2);
                mService.disconnect();
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean(PROFILE_DISCONNECT, true);
                mService.disconnect();
                updateViews(2);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checks run in order and the first failure wins: network, a remote proxy for tunnel type
        // 2, a payload when the default one is off, the SSH server and port, then credentials.
        // Each failure posts the cancelled state and finishes the activity. askForPW re-enters
        // here with the same code after the user answers.
        if (requestCode == START_VPN_PROFILE) {
            SharedPreferences prefs = this.mConfig.getPrefsPrivate();

            if (!TunnelUtils.isNetworkOnline(this)) {
                SkStatus.updateStateString("USER_VPN_PASSWORD_CANCELLED", "", R.string.state_user_vpn_password_cancelled, ConnectionStatus.LEVEL_NOTCONNECTED);
                Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                finish();
            } else if ((prefs.getInt("tunnelType", 1) == 2) && (mConfig.getPrivString("proxyRemoto").isEmpty() || mConfig.getPrivString("proxyRemotoPorta").isEmpty())) {
                SkStatus.updateStateString("USER_VPN_PASSWORD_CANCELLED", "", R.string.state_user_vpn_password_cancelled, ConnectionStatus.LEVEL_NOTCONNECTED);
                Toast.makeText(this, R.string.error_proxy_invalid, Toast.LENGTH_SHORT).show();
                finish();
            } else if (!prefs.getBoolean("usarDefaultPayload", true) && mConfig.getPrivString("proxyPayload").isEmpty()) {
                SkStatus.updateStateString("USER_VPN_PASSWORD_CANCELLED", "", R.string.state_user_vpn_password_cancelled, ConnectionStatus.LEVEL_NOTCONNECTED);
                Toast.makeText(this, R.string.error_empty_payload, Toast.LENGTH_SHORT).show();
                finish();
            } else if (mConfig.getPrivString("sshServer").isEmpty() || mConfig.getPrivString("sshPort").isEmpty()) {
                SkStatus.updateStateString("USER_VPN_PASSWORD_CANCELLED", "", R.string.state_user_vpn_password_cancelled, ConnectionStatus.LEVEL_NOTCONNECTED);
                Toast.makeText(this, R.string.error_empty_settings, Toast.LENGTH_SHORT).show();

                // Sends the user to ConfigGeralActivity, named from the package name, with the
                // action "openSSHScreen" in a new task, then finishes this activity.
                Intent returnIntent = new Intent();
                returnIntent.setComponent(new ComponentName(this, getPackageName() + ".activities.ConfigGeralActivity"));
                returnIntent.setAction("openSSHScreen");
                returnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(returnIntent);
                finish();
            } else {
                // The tunnel starts when both user and password are saved, or when the user is
                // saved and an unsaved password is held in mTransientAuthPW; for example user "u",
                // an empty sshPass and a transient "p" starts it. Any other case asks for
                // credentials.
                if (mConfig.getPrivString("sshUser").isEmpty() || mConfig.getPrivString("sshPass").isEmpty()) {
                    if (mConfig.getPrivString("sshUser").isEmpty() || mTransientAuthPW == null || mTransientAuthPW.isEmpty()) {
                        SkStatus.updateStateString("USER_VPN_PASSWORD", "", R.string.state_user_vpn_password, ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT);
                        askForPW(R.string.password);
                    } else {
                        TunnelManagerHelper.startSocksHttp(IgniterApplication.getApplication());
                    }
                } else {
                    TunnelManagerHelper.startSocksHttp(IgniterApplication.getApplication());
                }
            }
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            connectIKEv2(ActionCenteral.current.getAddress());
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            ConnectToV2ray(ActionCenteral.current);
        }

    }
    /**
     * Password typed with the save box unchecked; it is kept in memory and in PasswordCache, not
     * in the preferences.
     */
    private String mTransientAuthPW;
    /**
     * Settings of the SSH tunnel; onActivityResult and askForPW read its private preferences.
     */
    private Settings mConfig;

    /**
     * The dialog is prefilled from the stored sshUser and sshPass, and the save box starts
     * checked. OK stores the username and either stores the password or keeps it in
     * mTransientAuthPW, then runs the onActivityResult checks again, so an empty username leads to
     * another prompt. Cancel posts the cancelled state and finishes the activity.
     */
    private void askForPW(final int type) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(R.string.title_auth);
        dialog.setMessage(R.string.auth_message);

        LayoutInflater inflater = getLayoutInflater();
        final View userpwlayout = inflater.inflate(R.layout.userpass, null, false);

        ((EditText) userpwlayout.findViewById(R.id.username)).setText(this.mConfig.getPrivString("sshUser"));
        ((EditText) userpwlayout.findViewById(R.id.password)).setText(this.mConfig.getPrivString("sshPass"));
        ((CheckBox) userpwlayout.findViewById(R.id.save_password)).setChecked(true);
        userpwlayout.findViewById(R.id.show_password).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        dialog.setView(userpwlayout);

        dialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (type == R.string.password) {
                    SharedPreferences.Editor editPref = mConfig.getPrefsPrivate().edit();

                    editPref.putString("sshUser", ((EditText) userpwlayout.findViewById(R.id.username)).getText().toString());
                    String pw = ((EditText) userpwlayout.findViewById(R.id.password)).getText().toString();
                    if (((CheckBox) userpwlayout.findViewById(R.id.save_password)).isChecked()) {
                        editPref.putString("sshPass", pw);
                    } else {
                        editPref.remove("sshPass");
                        mTransientAuthPW = pw;
                    }
                    editPref.apply();
                }
                // Tests the field rather than this answer, so a transient password from an earlier
                // answer is cached as well.
                if (mTransientAuthPW != null) {
                    PasswordCache.setCachedPassword(null, 3, mTransientAuthPW);
                }

                onActivityResult(START_VPN_PROFILE, Activity.RESULT_OK, null);
            }
        });
        dialog.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                SkStatus.updateStateString("USER_VPN_PASSWORD_CANCELLED", "", R.string.state_user_vpn_password_cancelled, ConnectionStatus.LEVEL_NOTCONNECTED);
                finish();
            }
        });
        dialog.create().show();
    }

    public void ShowSelectServerDialog(View view) {
        model.server_failed.observe(this, (s) -> {
            runOnUiThread(() -> {
            });
        });

    }

    /**
     * The worker thread only posts straight back to the UI thread, where the dialog is built.
     * counter_opened blocks a second dialog, and the show listener sets it together with
     * ServiceDialogShow.
     */
    public void ShowServerDialog(View view) {
        try {

            new Thread(() -> {
                try {
                    runOnUiThread(() -> {
                        if (counter_opened == false) {
                            SelectServerDialog serverDialog = new SelectServerDialog(MainActivity.this, MainActivity.this);
                            serverDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialogInterface) {
                                    ServiceDialogShow = true;
                                    counter_opened = true;
                                }
                            });
                            serverDialog.show();
                        }
                    });
                } catch (Exception ex) {
                }
            }).start();
        } catch (Exception ex) {
        }
    }

    /**
     * Same pattern as ShowServerDialog and the same counter_opened guard, so a server dialog shown
     * once also blocks this one.
     */
    public void ShowServiceDialog(View view) {
        try {
            new Thread(() -> {
                try {
                    runOnUiThread(() -> {
                        if (counter_opened == false) {
                            SelectServiceDialog serviceDialog = new SelectServiceDialog(MainActivity.this);
                            serviceDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialogInterface) {
                                    ServiceDialogShow = true;
                                    counter_opened = true;
                                }
                            });
                            serviceDialog.show();
                        }
                    });

                } catch (Exception ex) {
                }
            }).start();
        } catch (Exception ex) {
        }
    }

    @Override
    public void onClick(View view) {


    }

    MainViewModel V2raydata;

    /**
     * Matches the lowercased key by prefix and the first match wins; "terojan" does nothing, and
     * "smart" stops v2ray or ssh according to the current server's service name. Clearing
     * connected first stops the traffic meter.
     */
    void StopVpn() {
        connected = false;
        if (mServiceToConnect.toLowerCase().startsWith("openvpn")) {
            try {
                Connection.StopConnect(MainActivity.this, "openvpn", null, model);
            } catch (Exception ex) {
            }
        } else if (mServiceToConnect.toLowerCase().startsWith("cisco")) {
            try {
                // Removes notification 1, which ShowNotification posts for cisco, before stopping.
                HideNotification();
                Connection.StopConnect(MainActivity.this, "cisco", ciscoConnector, model);
            } catch (Exception es) {
            }
        } else if (mServiceToConnect.toLowerCase().startsWith("ikev2")) {
            // The IKEv2 path goes through disconnectStrongSwan with the activity's launch intent
            // as the source of the profile id.
            disconnectStrongSwan(getIntent(), MainActivity.this);
        } else if (mServiceToConnect.toLowerCase().startsWith("terojan")) {

        } else if (mServiceToConnect.toLowerCase().startsWith("socks")) {
            try {
                // ActionCenteral.ShadowIntent is stopped first, then Core's own stopService.
                stopService(ActionCenteral.ShadowIntent);
                Core.INSTANCE.stopService();
            } catch (Exception ex) {
            }

        } else if (mServiceToConnect.toLowerCase().startsWith("v2ray")) {
            try {
                Connection.StopConnect(MainActivity.this, "v2ray", null, model);
            } catch (Exception ex) {
            }
        } else if (mServiceToConnect.toLowerCase().startsWith("smart")) {
            if (ActionCenteral.current.getServicename().toLowerCase().startsWith("v2ray")) {
                try {
                    Connection.StopConnect(MainActivity.this, "v2ray", null, model);
                } catch (Exception ex) {
                }
            } else {
                Connection.StopConnect(MainActivity.this, "ssh", null, model);
            }
        } else if (mServiceToConnect.toLowerCase().startsWith("ssh")) {
            try {
                Connection.StopConnect(MainActivity.this, "ssh", null, model);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * connect_state becomes 1 before any branch, so the next press stops even if no branch
     * matched. For "openvpn" the TCP link is tried, then the UDP link, then the address, each only
     * when it ends in ".ovpn"; with a null TCP link and a UDP link ending in ".ovpn", the UDP link
     * is fetched. If none qualifies nothing starts and the watchdog from onConnect reports
     * failure. Plain "v2ray" and "ssh" keys never reach here, since every setter in this class
     * maps them to "smart".
     */
    void StartVpn() {
        connect_state = 1;
        if (mServiceToConnect.toLowerCase().startsWith("openvpn")) {

            if (ActionCenteral.current.getTcp_openvpn() != null && ActionCenteral.current.getTcp_openvpn().endsWith(".ovpn")) {
                open_connection = ActionCenteral.current.getTcp_openvpn();
                ConnectToOpen();
            } else if (ActionCenteral.current.getUdp_openvpn() != null && ActionCenteral.current.getUdp_openvpn().endsWith(".ovpn")) {
                open_connection = ActionCenteral.current.getUdp_openvpn();
                ConnectToOpen();
            } else if (ActionCenteral.current.getAddress() != null && ActionCenteral.current.getAddress().endsWith(".ovpn")) {
                open_connection = ActionCenteral.current.getAddress();
                ConnectToOpen();
            }

        } else if (mServiceToConnect.toLowerCase().startsWith("cisco")) {
            startCiscoVPN(ActionCenteral.current.getAddress());
        } else if (Objects.equals(mServiceToConnect, "terojan")) {

        } else if (mServiceToConnect.toLowerCase().startsWith("socks")) {
            Connection.StartConnect("socks", ActionCenteral.current, this, MainActivity.this, ciscoConnector, model, sshActivityResult);
            toggle();
        } else if (mServiceToConnect.toLowerCase().startsWith("ikev2")) {
            // Both steps run: Connection.StartConnect("ikev2"), then the consent check and connect
            // in connectIKEv2.
            Connection.StartConnect("ikev2", ActionCenteral.current, this, MainActivity.this, ciscoConnector, model, sshActivityResult);
            connectIKEv2(ActionCenteral.current.getAddress());
        } else if (mServiceToConnect.toLowerCase().startsWith("smart")) {
            if (ActionCenteral.current.getServicename().toLowerCase().startsWith("v2ray")) {
                ConnectToV2ray(ActionCenteral.current);
            } else {
                startOrStopTunnel(MainActivity.this, ActionCenteral.current);
            }
        }
    }

    /**
     * Rebuilds ActionCenteral.current from the saved ipName and serviceName: the title must match
     * exactly and the service name ignoring case. A later match replaces an earlier one, and while
     * idle the replaced server has its progress colour, status and value reset. With no match
     * current stays null and FillData leaves the screen unchanged.
     */
    void ResumeVpnData() {
        String title = getSharedPreferences("SwrVPN", MODE_PRIVATE).getString("ipName", "");
        String servicename = getSharedPreferences("SwrVPN", MODE_PRIVATE).getString("serviceName", "");
        ActionCenteral.current = null;
        for (Server ser : ActionCenteral.servers) {
            if (ser.getTitle().equals(title)) {
                if (ser.getServicename().equalsIgnoreCase(servicename)) {


                    if (ActionCenteral.current != null) {
                        if (connect_state == 0) {
                            interval = 0;
                            ActionCenteral.current.ProgressColor.postValue(getResources().getColor(R.color.indicator_color));
                            ActionCenteral.current.ConnectionStatus.postValue(false);
                            ActionCenteral.current.Progress.postValue(interval);

                        }
                    }

                    ActionCenteral.current = ser;
                }
            }
        }
        FillData();
    }

    /**
     * Does nothing when no server is selected, so mServiceToConnect keeps its old value. A v2ray or
     * ssh server is connected under the key "smart".
     */
    void FillData() {
        if (ActionCenteral.current != null) {
            mainBinding.serviceHolder.setText(ActionCenteral.current.getServicename());
            Glide.with(this)
                    .load(ActionCenteral.ServiceIcon(ActionCenteral.current.getServicename().toLowerCase()))
                    .into(mainBinding.serviceIcon);
            mainBinding.serverHolder.setText(ActionCenteral.current.getTitle());
            Glide.with(this)
                    .load(ActionCenteral.current.getCountery_icon())
                    .into(mainBinding.serverIcon);
            // Other service names keep their original case; StartVpn and StopVpn lowercase the key
            // when matching, so "Cisco" still takes the cisco branch.
            mServiceToConnect = ActionCenteral.current.getServicename().equalsIgnoreCase("ssh") || ActionCenteral.current.getServicename().equalsIgnoreCase("v2ray") ? "smart" : ActionCenteral.current.getServicename();
        }
    }

    /**
     * Forgets the selection in memory and in preferences and returns connect_state to 0. Loading
     * an empty path into the icons replaces the previous images, and the labels return to
     * "Service" and "Server".
     */
    void ClearVpnStatus() {
        getSharedPreferences("SwrVPN", MODE_PRIVATE).edit().putString("ipName", "").apply();
        getSharedPreferences("SwrVPN", MODE_PRIVATE).edit().putString("serviceName", "").apply();
        ActionCenteral.current = null;
        mServiceToConnect = "";
        connect_state = 0;

        mainBinding.serviceHolder.setText("Service");
        Glide.with(this)
                .load("")
                .into(instance.mainBinding.serviceIcon);
        instance.mainBinding.serverHolder.setText("Server");
        Glide.with(this)
                .load("")
                .into(instance.mainBinding.serverIcon);
    }

    /**
     * Static, so it outlives the activity; the empty string means nothing is selected, which
     * onConnect refuses to start.
     */
    public static String mServiceToConnect = "";

    /**
     * view is null when the notification's broadcast calls this; that notification appears only
     * after a connection, where connect_state is 1 and the stop branch never touches view. Every
     * exception here is swallowed.
     */
    public void onConnect(View view) {

        try {

            if (connect_state == 0) {
                // Only a start needs a selection; a stop always proceeds.
                if (mServiceToConnect.isEmpty() || ActionCenteral.current == null) {
                    new AlertDialog.Builder(MainActivity.this)
                            .setMessage("Please select a service and country")
                            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                }
                            }).show();

                    return;
                }
            }

            if (connect_state == 1) {
                StopVpn();
                // Cancelling the watchdog keeps a finished stop from raising the failure dialog
                // later.
                if (mConnectionTimer != null) {
                    mConnectionTimer.cancel();
                }
            } else {
                mainBinding.serviceContainer.setEnabled(false);
                mainBinding.serverContainer.setEnabled(false);


                view.setSelected(true);
                mainBinding.connectionStatus.setText(R.string.connecting);
                mainBinding.containerTopHomeFrg.setBackgroundResource(R.drawable.ic_back_connecting);
                StartVpn();
                // Watchdog of 17 seconds whose ticks are ignored; on finish the attempt is stopped
                // and the failure dialog shown. The status-1 handler cancels it on success.
                mConnectionTimer = new CountDownTimer(17000L, 1000L) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        timerState = false;
                        stopAllVPN(false);
                    }
                }.start();

            }
        } catch (Exception ex) {
        }
    }

    /**
     * With complete false the failure dialog is added, posted to the main looper and skipped when
     * the activity is finishing or the dialog is already showing; the watchdog in onConnect calls
     * this with false.
     */
    void stopAllVPN(boolean complete) {
        StopVpn();
        if (!complete) {

            try {
                new Handler(getMainLooper()).post(() -> {
                    AlertMessageDialog dialog = new AlertMessageDialog(this, "ok", "No server connection", "Currently, it is not possible to connect to this server, please change the server", false, null);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                    if (!isFinishing() && !dialog.isShowing())
                        dialog.show();
                });

            } catch (Exception ex) {

            }
        }
    }

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {


        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mService = null;
        }
    };

    /**
     * VpnService.prepare returns null once the user has granted VPN consent. Otherwise the consent
     * screen opens with request code 100, and onActivityResult tries again once consent is given.
     */
    private void connectIKEv2(String address) {
        Intent intent = VpnService.prepare(this);
        if (intent == null) {
            in_progress_connection = "ikev2";
            timerState = true;
            // Progress starts in the indicator colour with status false until the listener reports
            // CONNECTED.
            ActionCenteral.current.ProgressColor.postValue(getResources().getColor(R.color.indicator_color));
            ActionCenteral.current.ConnectionStatus.postValue(false);
            StartProgress();
            try {
                if (mService != null) {
                    // Each attempt replaces the listener of the one before. It switches the view to
                    // connected only when the service reports CONNECTED.
                    mService.unregisterListener(ikev2Listener);
                    mService.registerListener(ikev2Listener = new VpnStateService.VpnStateListener() {
                        @Override
                        public void stateChanged() {
                            if (mService.getState() == VpnStateService.State.CONNECTED) {
                                mServiceToConnect = "ikev2";
                                updateViews(1);
                            }
                        }
                    });
                }
                // The app's login credentials and the server address build the profile through
                // Strongswan.createProfile.
                String username = getSharedPreferences("SwrVPN", MODE_PRIVATE).getString("username", "");
                String password = getSharedPreferences("SwrVPN", MODE_PRIVATE).getString("password", "");
                String udata = getSharedPreferences("SwrVPN", MODE_PRIVATE).getString("user_data", "");
                ResponseLoginJson user = new Gson().fromJson(udata, ResponseLoginJson.class);
                // With the state service not yet bound, mService is null, this call throws and the
                // catch marks the view disconnected through updateViews(2).
                mService.connect(Strongswan.createProfile(this, username, password, address), true);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mService.connect(Strongswan.createProfile(MainActivity.this, username, password, address), true);
                    }
                });
            } catch (Exception ex) {
                updateViews(2);
            }
        } else {
            startActivityForResult(intent, 100);
        }
    }

    /**
     * Same consent rule as IKEv2. Without consent, the system screen opens with request code 200
     * and onActivityResult starts v2ray once consent is given.
     */
    void ConnectToV2ray(Server result) {
        Intent intent = VpnService.prepare(this);
        if (intent == null) {
            // "smart" is the attempt name for v2ray, matching the key FillData stores for it.
            in_progress_connection = "smart";
            timerState = true;

            ActionCenteral.current.ProgressColor.postValue(getResources().getColor(R.color.indicator_color));
            ActionCenteral.current.ConnectionStatus.postValue(false);
            StartProgress();
            // v2ray needs no Cisco connector, so null is passed in its place.
            Connection.StartConnect("v2ray", result, this, MainActivity.this, null, model, sshActivityResult);
        } else {
            startActivityForResult(intent, 200);
        }
    }

    /**
     * Stops the v2ray service, then forgets the selection so the screen returns to "Service" and
     * "Server".
     */
    void DisconnectFromV2ray() {
        Utils.INSTANCE.stopVService(MainActivity.this);
        ClearVpnStatus();
    }

    /**
     * Marks the v2ray view model as running; any failure is swallowed.
     */
    void ResumeV2ray() {
        try {
            V2raydata.isRunning().postValue(true);
        } catch (Exception ex) {

        }

    }

    /**
     * ShowNotification calls this before every post; the builder uses the same
     * NOTIFICATION_CHANNEL id, and the channel is public on the lock screen and shows no badge.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.permanent_notification_name);
            String description = getString(R.string.permanent_notification_description);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL, name, importance);
            channel.setDescription(description);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.setShowBadge(false);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Id 1 is the id ShowNotification posts under, so this removes that notification.
     */
    private void HideNotification() {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(1);
    }

    /**
     * The first call registers a receiver for "call_method", kept until the activity is destroyed.
     * RECEIVER_NOT_EXPORTED limits it to broadcasts from this app. A broadcast toggles the
     * connection through onConnect with no view.
     */
    private void ShowNotification() {
        createNotificationChannel();
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        RemoteViews remoteView = new RemoteViews(getPackageName(), R.layout.custom_push);
        remoteView.setImageViewResource(R.id.image, R.mipmap.ic_launcher);
        remoteView.setTextViewText(R.id.title, "SwrVPN");
        remoteView.setTextViewText(R.id.text, "Connection established");
        // The broadcast is limited to this package and the PendingIntent is immutable, as targets
        // of API 31 and above require a mutability flag.
        remoteView.setOnClickPendingIntent(R.id.disconnect_btn, PendingIntent.getBroadcast(this, 0, new Intent("call_method").setPackage(getPackageName()), PendingIntent.FLAG_IMMUTABLE));

        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setChannelId(NOTIFICATION_CHANNEL)
                .setAutoCancel(true)
                .setContent(remoteView);

        // Registered only once; later notifications reuse the receiver, and onDestroy unregisters
        // it.
        if (callMethodReceiver == null) ContextCompat.registerReceiver(this, callMethodReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onConnect(null);
            }
        }, new IntentFilter("call_method"), ContextCompat.RECEIVER_NOT_EXPORTED);

        Notification notification = notificationBuilder.build();
        // Auto-cancel is set on both the builder and the flags, and sound and vibration use the
        // system defaults.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        // Posting under id 1 replaces any earlier notification from here.
        mNotificationManager.notify(1, notification);
    }

    /**
     * No consent check or timerState change here, unlike the IKEv2 and v2ray paths; progress
     * counts only if timerState is already true.
     */
    private void startCiscoVPN(String address) {
        in_progress_connection = "cisco";
        ActionCenteral.current.ConnectionStatus.postValue(false);
        StartProgress();
        Connection.StartConnect("cisco", ActionCenteral.current, this, MainActivity.this, ciscoConnector, model, sshActivityResult);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Releases what onCreate and ShowNotification set up: the IKEv2 listener if the service is
     * bound, the VpnStateService binding, then the receiver if one was registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mService != null) mService.unregisterListener(ikev2Listener);
        unbindService(vpnStateConnection);
        if (callMethodReceiver != null) unregisterReceiver(callMethodReceiver);
    }

    /**
     * Copies a raw resource to a file in 1 KB chunks; read returns -1 at the end, which ends the
     * loop. With override false an existing file is kept, which onCreate uses for the clash config
     * while the CA certificate and country database are rewritten each start. A failure is printed
     * and may leave a partial file.
     */
    private void copyRawResourceToDir(int rawResId, String destPathName, boolean override) {
        File dest = new File(destPathName);
        if (!override && dest.exists()) {
            return;
        }

        try (InputStream ins = getResources().openRawResource(rawResId);
             FileOutputStream os = new FileOutputStream(dest);) {
            byte[] buf = new byte[1024];
            int len;
            while ((len = ins.read(buf)) > 0) {
                os.write(buf, 0, len);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 2 re-enables the pickers, then either clears a resumed selection or tells the model it is
     * disconnected. 1 fills the progress to 100 in the success colour, tells the model it is
     * connected, ends the attempt and locks the pickers. 0 does what 2 does without touching the
     * pickers; other values do nothing.
     */
    public void updateViews(int currentState) {
        proxyState = currentState;
        switch (currentState) {
            case 2: {
                mainBinding.serviceContainer.setEnabled(true);
                mainBinding.serverContainer.setEnabled(true);

                if (from_resume) {
                    from_resume = false;
                    ClearVpnStatus();
                } else {
                    model.onConnect(false);
                }
                break;
            }
            case 1: {
                interval = 100;
                ActionCenteral.current.ProgressColor.postValue(getResources().getColor(R.color.success_text));
                ActionCenteral.current.ConnectionStatus.postValue(true);
                ActionCenteral.current.Progress.postValue(interval);
                model.onConnect(true);
                in_progress_connection = "none";

                mainBinding.serviceContainer.setEnabled(false);
                mainBinding.serverContainer.setEnabled(false);

                break;
            }
            case 0: {
                if (from_resume) {
                    from_resume = false;
                    ClearVpnStatus();
                } else {
                    model.onConnect(false);

                }
                break;
            }
        }
    }


    /**
     * Falls back to the server list cached under "servers" when ActionCenteral.servers is empty,
     * then sets mServiceToConnect from the current server, with v2ray and ssh as "smart". It runs
     * on the main looper after each server list arrives, and exceptions are only logged.
     */
    void SelectedConnection() {
        try {
            if (ActionCenteral.servers.size() <= 0) {
                try {
                    String serversList = getSharedPreferences("SwrVPN", MODE_PRIVATE).getString("servers", "");
                    ResponseServerJson servers = new Gson().fromJson(serversList, ResponseServerJson.class);
                    ActionCenteral.servers = servers.getAllVpns();

                } catch (Exception ex) {

                }
            }
            if (ActionCenteral.current.getTitle() == null)
                return;
            if (ActionCenteral.current != null) {
                Timber.tag("www").w("SelectedConnection: %s", ActionCenteral.current.getTitle());

                if (ActionCenteral.current.getServicename().equalsIgnoreCase("v2ray") || ActionCenteral.current.getServicename().equalsIgnoreCase("ssh")) {
                    mServiceToConnect = "smart";
                } else {
                    mServiceToConnect = ActionCenteral.current.getServicename();
                }
            }
        } catch (Exception ex) {
            Timber.tag("wwww").w("SelectedConnection: %s", ex.getMessage());
        }

    }

    /**
     * Writes the server into the SSH tunnel's private preferences: sshUser from getUdp_openvpn,
     * sshPass from getTcp_openvpn, both sshServer and proxyRemoto from the address, and sshPort
     * from getLocalport. If a getter throws, apply is never reached and nothing is written.
     */
    private void loadServerData(Settings config, Server server) {

        try {
            SharedPreferences.Editor editPref = config.getPrefsPrivate().edit();

            String user = getSharedPreferences("SwrVPN", MODE_PRIVATE).getString("username", "");
            String pass = getSharedPreferences("SwrVPN", MODE_PRIVATE).getString("password", "");

            editPref.putString("sshUser", server.getUdp_openvpn());
            editPref.putString("sshPass", server.getTcp_openvpn());
            editPref.putString("sshServer", server.getAddress());
            editPref.putString("proxyRemoto", server.getAddress());
            editPref.putString("sshPort", server.getLocalport());
            editPref.apply();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Marks the server as not connected twice around StartProgress, writes its settings through
     * loadServerData, then stops or starts the SSH connection depending on SkStatus's last state.
     */
    public void startOrStopTunnel(Activity activity, Server server) {
        in_progress_connection = "smart";
        server.ProgressColor.postValue(getResources().getColor(R.color.indicator_color));
        server.ConnectionStatus.postValue(false);
        StartProgress();
        server.ProgressColor.postValue(getResources().getColor(R.color.indicator_color));
        server.ConnectionStatus.postValue(false);
        loadServerData(new Settings(MainActivity.this), server);
        if (SkStatus.getLastState() == "CONECTANDO") {
            Connection.StopConnect(MainActivity.this, "ssh", ciscoConnector, model);
        } else
            Connection.StartConnect("ssh", server, this, MainActivity.this, ciscoConnector, model, sshActivityResult);

    }

    /**
     * When consent is still needed, the system screen opens with START_VPN_PROFILE and the state
     * shows waiting for user input; a device with no such screen logs an error. When consent
     * exists, the settings checks in onActivityResult run at once as if the screen had returned.
     */
    void startVpnFromIntent() {
        Intent intent = VpnService.prepare(this);
        if (intent != null) {
            SkStatus.updateStateString("USER_VPN_PERMISSION", "", R.string.state_user_vpn_permission, ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT);
            try {
                startActivityForResult(intent, START_VPN_PROFILE);
            } catch (ActivityNotFoundException ane) {
                SkStatus.logError(R.string.no_vpn_support_image);
            }
        } else {
            onActivityResult(START_VPN_PROFILE, Activity.RESULT_OK, null);
        }
    }

    /**
     * Without a server, a random one from ActionCenteral.servers becomes current, and with that
     * list empty nothing changes. A v2ray or ssh server is connected under the key "smart".
     */
    public void InitalLogoBar(Server server, boolean med) {
        Random rand = new Random();
        if (server == null) {
            if (ActionCenteral.servers.size() <= 0)
                return;
            // nextInt is bounded by the list size, so with 5 servers the index is 0 to 4.
            int randomIndex = rand.nextInt(ActionCenteral.servers.size());
            Server ser = ActionCenteral.servers.get(randomIndex);
            mServiceToConnect = ser.getServicename().equalsIgnoreCase("v2ray") || ser.getServicename().equalsIgnoreCase("ssh") ? "smart" : ser.getServicename();
            ActionCenteral.current = ser;
        } else {
            if (server.getServicename().equalsIgnoreCase("v2ray") || server.getServicename().equalsIgnoreCase("ssh")) {
                mServiceToConnect = "smart";
            } else {
                mServiceToConnect = server.getServicename();
            }

            ActionCenteral.current = server;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Watchdog of the current attempt; onConnect starts it and cancels it on stop, and the
     * status-1 handler cancels it on success.
     */
    private CountDownTimer mConnectionTimer;
    /**
     * Kept so onDestroy can unbind the same connection.
     */
    private ServiceConnection vpnStateConnection;
    /**
     * Replaced on each IKEv2 attempt and unregistered in onDestroy.
     */
    private VpnStateService.VpnStateListener ikev2Listener;
    /**
     * Null until the first notification registers it.
     */
    private BroadcastReceiver callMethodReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainBinding = ActivityMainBinding.inflate(getLayoutInflater());
        View view = mainBinding.getRoot();
        setContentView(view);
        // Runs before the model exists, so only the selection and the labels are restored here.
        ResumeVpnData();
        model = new MaiViewModel(this, new ApiHelper(), new ApiHelperCovernet(), new ApiHelperSecondSource());
        model.requestMainServer();
        // With no saved service, "cisco" is the name given to InvokeListener.
        String serviceName = getSharedPreferences("SwrVPN", MODE_PRIVATE).getString("serviceName", "");

        if (serviceName.isEmpty())
            serviceName = "cisco";
        Connection.InvokeListener(this, serviceName, this, model, V2raydata);
        mainHandler = new Handler(Looper.getMainLooper());
        // Until this answer arrives, ActionCenteral.mainServer may be unset, and the link handlers
        // then end in their catch blocks.
        model.get_main_server.observe(this, (ivalue) -> {
            ActionCenteral.mainServer = ivalue.getMainServers();
        });
        instance = this;
        // One-element array so the lambdas below can change it; it only remembers whether a
        // status-1 report was already handled, and is distinct from the field connected.
        final boolean[] connected = {false};
        // updateViews reports the IKEv2 state through connect_state.
        model.connect_state.observe(this, (state) -> model.StatusListener("ikev2", state));
        model.protocolStatus.observe(this, (status) -> {

            // Handles only the first status-1 report after each status 0: it re-reads the saved
            // selection, then shows the connected screen, cancels the watchdog, sets connect_state
            // to 1 and starts the traffic meter.
            if (status.Status == 1) {
                if (!connected[0]) {
                    ResumeVpnData();
                    connected[0] = true;

                    // ssh and v2ray report their own names; StartVpn and SelectServerDialog know them as "smart".
                    mServiceToConnect = status.Protocol.equalsIgnoreCase("ssh") || status.Protocol.equalsIgnoreCase("v2ray") ? "smart" : status.Protocol;
                    runOnUiThread(() -> {
                        if (mConnectionTimer != null) {
                            mConnectionTimer.cancel();
                        }
                        ActionCenteral.current.ConnectionStatus.postValue(true);
                        mainBinding.connectionStatus.setText("");
                        mainBinding.containerTopHomeFrg.setBackgroundResource(R.drawable.ic_back_connected);
                        connect_state = 1;
                        mainBinding.serverHolder.setText(ActionCenteral.current.getTitle());
                        // Servers of kind ssh or v2ray are labelled "Smart +"; the others show
                        // their own service name.
                        if (ActionCenteral.current.getServicename().equalsIgnoreCase("ssh") || ActionCenteral.current.getServicename().equalsIgnoreCase("v2ray")) {
                            mainBinding.serviceHolder.setText("Smart +");
                        } else {
                            mainBinding.serviceHolder.setText(ActionCenteral.current.getServicename());
                        }
                        Glide.with(this)
                                .load(ActionCenteral.ServiceIcon(ActionCenteral.current.getServicename().toLowerCase()))
                                .into(mainBinding.serviceIcon);

                        Glide.with(this)
                                .load(ActionCenteral.current.getCountery_icon())
                                .into(mainBinding.serverIcon);
                        mainBinding.disconnectBtn.setVisibility(View.VISIBLE);
                        mainBinding.disconnectBtn.animate().alpha(1f);
                        MainActivity.this.connected = true;
                        mStartRX = TrafficStats.getTotalRxBytes();
                        mStartTX = TrafficStats.getTotalTxBytes();
                        mHandler.post(mRunnable);
                        mainBinding.connectedBtn.setVisibility(View.GONE);
                        // Only cisco gets the notification with the disconnect button.
                        if (ActionCenteral.current.getServicename().equalsIgnoreCase("cisco")) {
                            ShowNotification();
                        }
                    });
                }

            } else if (status.Status == 0) {
                // Back to idle: the connect button returns, connect_state becomes 0, the progress
                // and timerState are reset when a server is selected, and both pickers are usable
                // again; for cisco the notification is removed.
                connected[0] = false;
                mainBinding.disconnectBtn.setVisibility(View.GONE);
                mainBinding.connectionStatus.setText(R.string.connect_now);
                mainBinding.containerTopHomeFrg.setBackgroundResource(R.drawable.ic_back_disconnect);
                connected[0] = false;
                timer_status = false;
                mainBinding.disconnectBtn.setVisibility(View.GONE);
                mainBinding.connectedBtn.setVisibility(View.VISIBLE);
                mainBinding.connectedBtn.setSelected(false);
                connect_state = 0;

                if (ActionCenteral.current != null) {
                    ActionCenteral.current.Progress.postValue(0);
                    ActionCenteral.current.ConnectionStatus.postValue(false);
                    interval = 0;
                    timerState = false;
                }

                mainBinding.serviceContainer.setAlpha(1.0f);
                mainBinding.serviceContainer.setVisibility(View.VISIBLE);
                mainBinding.serviceContainer.setEnabled(true);

                mainBinding.serverContainer.setAlpha(1.0f);
                mainBinding.serverContainer.setVisibility(View.VISIBLE);
                mainBinding.serverContainer.setEnabled(true);

                if (ActionCenteral.current != null) {
                    if (ActionCenteral.current.getServicename().equalsIgnoreCase("cisco")) {
                        HideNotification();
                    }
                }
            } else if (status.Status == 2) {

                mainBinding.serviceContainer.setEnabled(false);
                mainBinding.serverContainer.setEnabled(false);

                // Here view is the root of the layout, not the connect button.
                view.setSelected(true);
                mainBinding.connectionStatus.setText(R.string.connecting);
                mainBinding.containerTopHomeFrg.setBackgroundResource(R.drawable.ic_back_connecting);

            }
        });
        // Built here but not started in this class.
        timer_intent = new Intent(this, TimerService.class);
        ShadowManager sha = new ShadowManager();
        Intent vpnServiceIntent = new Intent(this, VpnStateService.class);
        // BIND_AUTO_CREATE starts the service if needed. When it is already CONNECTED and no
        // status-1 report has come, the screen switches to connected once and from_resume is set,
        // so the next disconnect clears the saved selection.
        bindService(vpnServiceIntent, vpnStateConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mService = ((VpnStateService.LocalBinder) service).getService();
                if (mService.getState() == VpnStateService.State.CONNECTED && !connected[0]) {
                    connect_state = 1;
                    if (!from_resume) {
                        from_resume = true;
                        timer_status = true;
                        updateViews(1);
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mService = null;
            }
        }, Context.BIND_AUTO_CREATE);

        // The stored credentials refresh the account now and again each time the drawer opens, so
        // the shown expiry follows the server.
        SendLoginRequest request = new SendLoginRequest();
        String username = getSharedPreferences("SwrVPN", MODE_PRIVATE).getString("username", "");
        String password = getSharedPreferences("SwrVPN", MODE_PRIVATE).getString("password", "");
        request.setUsername(username);
        request.setPassword(password);
        model.RequestLogin(request);
        mainBinding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                model.RequestLogin(request);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });


        // Reads ActionCenteral.user, which must already be set when this activity is created; a
        // null user or day throws here.
        mainBinding.howTimeRemained.setText(getResources().getString(R.string.next_x_results, ActionCenteral.user.getDay().toString()));


        // Shows the username in the drawer, then "First Use" when the account status says so,
        // otherwise the expiry date from the response; an error before that shows a toast with its
        // message.
        model.get_login.observe(this, (json) -> {
            runOnUiThread(() -> {
                try {
                    mainBinding.expireContainer.setVisibility(View.GONE);
                    mainBinding.expireDate.setVisibility(View.VISIBLE);

                    ((TextView) mainBinding.drawerLayout.findViewById(R.id.username)).setText(username);

                    if (json.getIsSt().equals("FirstUse")) {
                        mainBinding.expireDate.setText("First Use");
                        return;
                    }
                } catch (Exception ex) {
                    Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }


                try {
                    mainBinding.expireDate.setText(json.getContent().getExpdate());
                } catch (Exception ex) {
                }
            });
        });

        model.RequestMessage();

        model.RequestAllServer();

        // Each message becomes its own dialog with its button title and link, shown one after
        // another; an error stops the rest silently.
        model.get_response_message.observe(this, response -> {
            try {

                for (CoverMessage text :
                        response.getResponse()) {
                    AlertMessageDialog dialog = new AlertMessageDialog(this, text.getButtonTitle(), text.getTitle(), text.getDescription(), true, text.getButtonLink());
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.show();
                }
            } catch (Exception ex) {

            }
        });
        // The list replaces ActionCenteral.servers and is cached as JSON under "servers", which
        // SelectedConnection reads back when the list is empty; SelectedConnection itself runs on
        // the main looper.
        model.get_all_server.observe(this, json -> {
            ActionCenteral.servers = json.getAllVpns();
            String fin = new Gson().toJson(json);
            getSharedPreferences("SwrVPN", MODE_PRIVATE).edit().putString("servers", fin).apply();
            new Thread(() -> {
                new Handler(getMainLooper()).post(() -> SelectedConnection());
            }).start();
            mainHandler.post(() -> {
            });
        });

        // Preference flags go through the app's content provider at this URI; a failed write is
        // ignored.
        final Uri BASE_URI = Uri.parse("content://io.github.lorlabex.swrvpns/preferences");

        try {
            PreferenceUtils.putBooleanPreference(getContentResolver(), BASE_URI, "telegram_allow_mode", false);
        } catch (Exception ignored) {
        }

        // Registered during onCreate, as activity result launchers must be before the activity
        // starts. It is passed to every Connection.StartConnect call, and RESULT_OK starts or
        // stops the SSH tunnel for the current server.
        sshActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    Timber.tag("www").w("onActivityResult: " + result.getResultCode());
                    if (result.getResultCode() == RESULT_OK) startOrStopTunnel(MainActivity.this, ActionCenteral.current);
                });

        exemptAppSettingsActivityResultLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        result -> {
                        });

        // Asked when no rationale is due, which is both before the first request and after a
        // permanent denial.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
            this.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1000);
        }

        // The CA certificate and the country database are overwritten on every start; the clash
        // config is written only when absent, keeping an existing file.
        copyRawResourceToDir(R.raw.cacert, Globals.getCaCertPath(), true);
        copyRawResourceToDir(R.raw.country, Globals.getCountryMmdbPath(), true);
        copyRawResourceToDir(R.raw.clash_config, Globals.getClashConfigPath(), false);


        // The first_start flag is written through the content provider on a worker thread.
        Threads.instance().runOnWorkThread(new Task() {
            @Override
            public void onRun() {
                PreferenceUtils.putBooleanPreference(getContentResolver(), BASE_URI, "first_start", false);
            }
        });
    }


}
