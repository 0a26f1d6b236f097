/*
 * Starts, stops and reports VPN tunnels through several libraries. It picks the library by the
 * lowercase prefix of a protocol string. StartConnect first saves the server title and service
 * name in the "SwrVPN" preferences, then calls a connect helper for the matched protocol.
 * StopConnect and InvokeListener branch on the same prefixes. State reaches the UI through
 * MaiViewModel.StatusListener as a protocol tag and an integer, and every stop path sends 0.
 */
package io.github.lorlabex.swrvpns.Connection;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.reactopenconnect.CiscoConnector;
import com.reactopenconnect.VpnProfile;
import com.reactopenconnect.api.GrantPermissionsActivity;
import com.reactopenconnect.core.OpenVpnService;
import com.reactopenconnect.core.ProfileManager;
import com.reactopenconnect.core.VPNConnector;
import com.romzkie.ultrasshservice.config.Settings;
import com.romzkie.ultrasshservice.logger.ConnectionStatus;
import com.romzkie.ultrasshservice.logger.SkStatus;
import com.romzkie.ultrasshservice.tunnel.TunnelManagerHelper;
import com.v2ray.ang.service.V2RayServiceManager;
import com.v2ray.ang.util.AngConfigManager;
import com.v2ray.ang.util.Utils;
import com.v2ray.ang.viewmodel.MainViewModel;

import core.StateType;
import core.VpnConnector;
import core.model.OpenDataModel;

import io.github.lorlabex.swrvpns.ActionCenteral;
import io.github.lorlabex.swrvpns.IgniterApplication;
import io.github.lorlabex.swrvpns.MaiViewModel;
import io.github.lorlabex.swrvpns.R;
import io.github.lorlabex.swrvpns.model.Server;
import io.github.lorlabex.swrvpns.model.json.ResponseLoginJson;

import java.io.InputStreamReader;
import java.util.Objects;

public class Connection {
    private   CiscoConnector ciscoConnector;

     /**
      * Protocol must be non-null, because each check lowercases it. The checks are separate ifs,
      * so every branch whose prefix matches runs. Both preference writes happen before any connect
      * helper is called, whether or not that connect later succeeds.
      */
     public static void StartConnect(String Protocol, Server Current, Context ctx, Activity activity, CiscoConnector ciscoConnector, MaiViewModel model, ActivityResultLauncher<Intent> sshActivityResult){

         ctx.getSharedPreferences("SwrVPN",Context.MODE_PRIVATE).edit().putString("ipName",Current.getTitle()).apply();

         ctx.getSharedPreferences("SwrVPN",Context.MODE_PRIVATE).edit().putString("serviceName",Current.getServicename()).apply();

         if (Protocol.toLowerCase().startsWith("cisco")){
             connectToCisco(Current,ctx,activity,ciscoConnector);
         }
          if (Protocol.toLowerCase().startsWith("openvpn")){
             startOpenVPN(ctx,activity,model);
         }
        // An "ssh" or "v2ray" protocol is split again by the server's service name. A service name
        // starting with "v2ray" goes to V2Ray and any other name goes to SSH, so protocol "v2ray"
        // with service name "ssh-1" runs ConnectToSSH.
        if (Protocol.toLowerCase().startsWith("ssh") || Protocol.toLowerCase().startsWith("v2ray")){
            if (Current.getServicename().toLowerCase().startsWith("v2ray")){
                ConnectToV2ray(Current,activity,ctx,model);
            }else {
                ConnectToSSH(ctx,sshActivityResult,model);
            }

        }

        if (Protocol.toLowerCase().startsWith("socks")){

        }
        if (Protocol.toLowerCase().startsWith("ikev2")){

        }
    }
    /**
     * Each branch stops its library and then sends 0 for that protocol. The cisco path also sends
     * 0 inside disconnectFromCisco, so listeners receive 0 twice.
     */
    public static void StopConnect(Context ctx,String Protocol, CiscoConnector ciscoConnector, MaiViewModel model){
        if (Protocol.toLowerCase().startsWith("cisco")){
            disconnectFromCisco(ciscoConnector,model);
            model.StatusListener("cisco",0);
            }
        if (Protocol.toLowerCase().startsWith("openvpn")){
            VpnConnector.stop();
                   model.StatusListener("openvpn",0);
            }
          // Matched on the protocol string alone, unlike StartConnect, which also looks at the
          // service name.
          if (Protocol.toLowerCase().startsWith("v2ray")){
              DisconnectFromV2ray(ctx,model);
                   model.StatusListener("v2ray",0);
              }
        if (Protocol.toLowerCase().startsWith("ssh")){
            TunnelManagerHelper.stopSocksHttp(ctx);
            model.StatusListener("ssh",0);
        }
        if (Protocol.toLowerCase().startsWith("socks")){

        }
        if (Protocol.toLowerCase().startsWith("ikev2")){

        }

    }

    /**
     * Either pushes the protocol's current state to model once, or, for cisco and v2ray, registers
     * callbacks that push later changes.
     */
    public static void InvokeListener(LifecycleOwner owner,String Protocol, Context ctx,MaiViewModel model, MainViewModel V2raydata){
        if (Protocol.toLowerCase().startsWith("cisco")){
            // The connector is kept in ActionCenteral.mConn so it outlives this call. Its onUpdate
            // maps library state 5 to 1, 6 to 0 and 3 to 2, and any other state sends nothing.
            ActionCenteral.mConn = new VPNConnector(ctx,false) {
                @Override
                public void onUpdate(OpenVpnService service) {

                    int connectionState = service.getConnectionState();
                    Log.w("www", "onUpdate: "+connectionState );
                       if (connectionState == 5){
                           model.StatusListener("cisco",1);
                       }else if (connectionState == 6){
                           model.StatusListener("cisco",0);
                       }else if (connectionState == 3){
                           model.StatusListener("cisco",2);
                       }

                }
            };
        }
        if (Protocol.toLowerCase().startsWith("openvpn")){
            // Reads the state once: CONNECTED gives 1 and any other state gives 0.
            if (VpnConnector.builder().getState()==StateType.CONNECTED){
                model.StatusListener("openvpn",1);
            }else{
                model.StatusListener("openvpn",0);
            }
           }
           if (Protocol.toLowerCase().startsWith("v2ray")){
               // A new V2Ray view model is built only when none is passed in. It listens for
               // service broadcasts, and its isRunning LiveData reports true as 1 and false as 0
               // while owner is active.
               if (V2raydata==null) {
                   MainViewModel v2rayModel = new MainViewModel(IgniterApplication.getApplication());
                   v2rayModel.startListenBroadcast();
                   v2rayModel.isRunning().observe(owner, new Observer<Boolean>() {
                       @Override
                       public void onChanged(Boolean aBoolean) {
                           model.StatusListener("v2ray", aBoolean ? 1 : 0);
                       }
                   });
               }

              }
        if (Protocol.toLowerCase().startsWith("ssh")){
            // Only the exact string "CONECTADO" sends 1; any other last state sends nothing, so
            // model keeps its previous value.
            if (Objects.equals(SkStatus.getLastState(), "CONECTADO")){
                model.StatusListener("ssh",1);
            }
        }
        if (Protocol.toLowerCase().startsWith("socks")){

        }
        if (Protocol.toLowerCase().startsWith("ikev2")){

        }

    }



    static void ConnectToSSH(Context ctx, ActivityResultLauncher<Intent> sshActivityResult, MaiViewModel model){

            // When the private "inputPassword" setting is true, the method returns without
            // connecting or reporting.
            if (new Settings(ctx).getPrefsPrivate().getBoolean("inputPassword",false)){
                return;
            }

            // VpnService.prepare returns null once this app holds VPN consent; otherwise it
            // returns the consent intent. That intent is launched through sshActivityResult and
            // the tunnel is not started here. ActivityNotFoundException is only logged through
            // SkStatus.
            Intent intent = VpnService.prepare(ctx);
            if (intent != null) {
                SkStatus.updateStateString("USER_VPN_PERMISSION", "", R.string.state_user_vpn_permission,
                        ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT);


                try {
                    sshActivityResult.launch(intent);
                } catch (ActivityNotFoundException ane) {
                    SkStatus.logError(R.string.no_vpn_support_image);
                }
            } else {
                // The tunnel is started with the application context rather than ctx, and 1 is
                // reported at once without waiting for a state change.
                TunnelManagerHelper.startSocksHttp(IgniterApplication.getApplication());
                model.StatusListener("ssh",1);
            }


    }

    static void ConnectToV2ray(Server result, Activity activity,Context ctx, MaiViewModel model){

            // Uses the same consent check as ConnectToSSH. When consent is still needed, the
            // intent is started on activity with request code 200, and nothing is imported or
            // started.
            Intent intent = VpnService.prepare(ctx);
            if (intent == null) {
                // The server address is imported as a batch config before startV2Ray is called.
                AngConfigManager.INSTANCE.importBatchConfig(result.getAddress(),"", false);
                V2RayServiceManager.INSTANCE.startV2Ray(ctx);
                model.StatusListener("v2ray",1);
            } else
                activity.startActivityForResult(intent, 200);
    }
    static void DisconnectFromV2ray(Context ctx, MaiViewModel model){
        // Only stops the service; StopConnect sends the 0 status itself.
        Utils.INSTANCE.stopVService(ctx);
    }
     static void connectToCisco(Server server, Context ctx, Activity activity, CiscoConnector ciscoConnector) {
        VpnProfile profile = ProfileManager.create(server.getAddress());
            Intent intent = new Intent(ctx, GrantPermissionsActivity.class);
            intent.putExtra(ctx.getPackageName() + ".UUID", profile.getUUID().toString());
            intent.setAction(Intent.ACTION_MAIN);

            try {
               // The target is "address:remoteport", so address "host" with port 443 gives
               // "host:443". Any exception is only logged, and no status is reported either way.
               ciscoConnector.onConnect(server.getAddress()+":"+server.getRemoteport(),activity,ctx);
            }catch (Exception e){
                Log.w("www", "connectToCisco: "+e.getMessage() );
            }
    }

     static void disconnectFromCisco(CiscoConnector ciscoConnector, MaiViewModel model) {
            // Sends 0 right after asking the connector to disconnect, without waiting for a
            // callback.
            ciscoConnector.onDisconnect();
           model.StatusListener("cisco",0);
    }



    private static void startOpenVPN(Context ctx, Activity activity, MaiViewModel model) {

        // Wraps the shared ActionCenteral.openVpnData stream, so that stream must be set and still
        // unread when this runs.
        InputStreamReader inputStreamReader = new InputStreamReader(ActionCenteral.openVpnData);

      String UserDataString = ctx.getSharedPreferences("SwrVPN",Context.MODE_PRIVATE).getString("user_data", "");
      ResponseLoginJson userData = new Gson().fromJson(UserDataString, ResponseLoginJson.class);

      // Credentials come from the "SwrVPN" preferences and default to empty strings.
      String username = ctx.getSharedPreferences("SwrVPN",Context.MODE_PRIVATE).getString("username", "");
      String password = ctx.getSharedPreferences("SwrVPN",Context.MODE_PRIVATE).getString("password", "");

        // The model is registered with VpnConnector before configOpen, which receives it as well.
        VpnConnector.setModel(model);

        VpnConnector.builder().configOpen(activity,model,new OpenDataModel(inputStreamReader, username, password, 5));
    }

}
