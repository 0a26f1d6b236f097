/*
 * Bottom sheet for choosing the service type. It makes visible the row of each service that has
 * servers in ActionCenteral.servers and records the choice when a selector is tapped. onCreate
 * wires the six selectors to onClick and queues a main-thread task that loads the cached server
 * list from preferences if none is loaded and then shows rows. onClick writes
 * MainActivity.mServiceToConnect, updates the main screen's service and server widgets, clears
 * ActionCenteral.current, refills ActionCenteral.serverlst and dismisses. The dismiss listener
 * then resets MainActivity's dialog flags.
 */
package io.github.lorlabex.swrvpns.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import io.github.lorlabex.swrvpns.ActionCenteral;
import io.github.lorlabex.swrvpns.MainActivity;
import io.github.lorlabex.swrvpns.R;
import io.github.lorlabex.swrvpns.model.Server;
import io.github.lorlabex.swrvpns.model.json.ResponseServerJson;

public class SelectServiceDialog extends BottomSheetDialog implements View.OnClickListener {
    AppCompatRadioButton cisco_selector, open_vpn_selector,socks_selector,ikev_selector,trojan_selector,v2ray_selector;
    LinearLayout cisco_linear,open_linear,socks_linear,ikev_linear,trojan_linear;
    RelativeLayout v2ray_linear;
    /**
     * Created in onCreate on the main looper and used to move the server-list work back onto the
     * UI thread.
     */
    Handler mainHandler=null;

    public SelectServiceDialog(Context context ) {
        super(context);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_service_dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Runs on every dismissal, including those triggered from onClick, and clears
        // MainActivity's counter_opened and ServiceDialogShow flags.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                MainActivity.instance.counter_opened=false;
                MainActivity.instance.ServiceDialogShow=false;

            }
        });


        // Must exist before the task below posts to it.
        mainHandler=new Handler(Looper.getMainLooper());
        cisco_selector = findViewById(R.id.cisco_selector);
        socks_selector = findViewById(R.id.socks_selector);
        ikev_selector = findViewById(R.id.ikev_selector);
        open_vpn_selector = findViewById(R.id.open_vpn_selector);
        // All six selectors share this dialog's onClick, which switches on the view id.
        cisco_selector.setOnClickListener(this);
        socks_selector.setOnClickListener(this);
        ikev_selector.setOnClickListener(this);
        open_vpn_selector.setOnClickListener(this);

        cisco_linear=findViewById(R.id.cisco_linear);
        open_linear=findViewById(R.id.open_linear);
        socks_linear=findViewById(R.id.socks_linear);
        ikev_linear=findViewById(R.id.ikev2_linear);
        v2ray_linear=findViewById(R.id.v2ray_linear);
        trojan_linear=findViewById(R.id.trojan_linear);

        trojan_selector=findViewById(R.id.trojan_selector);
        v2ray_selector=findViewById(R.id.v2ray_selector);
        trojan_selector.setOnClickListener(this);
        v2ray_selector.setOnClickListener(this);

        // The background task only posts to mainHandler, so the preference read, the JSON parse
        // and the visibility changes all run later on the main thread, after onCreate returns,
        // where touching views is allowed.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // fall back to the server list cached in preferences
                            if(ActionCenteral.servers.size()<=0) {
                                // Reads the "servers" string from the "SwrVPN" preferences and
                                // parses it with Gson as ResponseServerJson. Any exception while
                                // reading, parsing or calling getAllVpns leaves
                                // ActionCenteral.servers as it was.
                                try {
                                    ActionCenteral.servers   = new Gson().fromJson(getContext().getSharedPreferences("SwrVPN", Context.MODE_PRIVATE)
                                            .getString("servers", ""), ResponseServerJson.class).getAllVpns();
                                }catch (Exception e){}
                            }
                            // Each server shows at most one row, because the else-if chain stops
                            // at the first key its lowercased name contains, in the order cisco,
                            // openvpn, ikev2, socks, terojan, v2ray, ssh. Example: "Cisco-OpenVPN"
                            // contains "cisco" first, so only the cisco row is made visible. v2ray
                            // and ssh servers share the v2ray row, and rows are only made visible
                            // here, never hidden.
                            for ( Server s:ActionCenteral.servers){
                                if(s.getServicename().toLowerCase().contains("cisco"))
                                    cisco_linear.setVisibility(View.VISIBLE);
                                else if(s.getServicename().toLowerCase().contains("openvpn"))
                                    open_linear.setVisibility(View.VISIBLE);
                                else if(s.getServicename().toLowerCase().contains("ikev2"))
                                    ikev_linear.setVisibility(View.VISIBLE);
                                else if(s.getServicename().toLowerCase().contains("socks"))
                                    socks_linear.setVisibility(View.VISIBLE);
                                else if(s.getServicename().toLowerCase().contains("terojan"))
                                    trojan_linear.setVisibility(View.VISIBLE);
                                else if(s.getServicename().toLowerCase().contains("v2ray"))
                                    v2ray_linear.setVisibility(View.VISIBLE);
                                else if(s.getServicename().toLowerCase().contains("ssh"))
                                    v2ray_linear.setVisibility(View.VISIBLE);
                            }
                        }
                    });
            }
        });






    }

    /**
     * Every case follows the same order. It sets mServiceToConnect before the filter loop that
     * reads it, updates the service label and icon, resets the server label and icon, and clears
     * ActionCenteral.current so a server must be picked again. It then rebuilds
     * ActionCenteral.serverlst from ActionCenteral.servers and dismisses; an unlisted view id
     * changes nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cisco_selector:
                MainActivity.mServiceToConnect="cisco";
                MainActivity.instance.mainBinding.serviceHolder.setText("cisco");
                // The icon comes from ActionCenteral.ServiceIcon using the same key that was
                // written to mServiceToConnect.
                Glide.with(getContext())
                        .load(ActionCenteral.ServiceIcon("cisco")).into(MainActivity.instance.mainBinding.serviceIcon);
                MainActivity.instance.mainBinding.serverHolder.setText("Select Server");
                Glide.with(getContext()).load("")
                        .into(MainActivity.instance.mainBinding.serverIcon);
                ActionCenteral.current=null;

                // Cleared before the loop so serverlst holds only the new service's servers, not
                // those of an earlier choice.
                ActionCenteral.serverlst.clear();
                for (Server s:ActionCenteral.servers){
                    // As in SelectServerDialog, the server's lowercased name must contain the
                    // service key. Key "openvpn" matches servers named "OpenVPN" and "OpenVPN-TCP".
                    if(s.getServicename().toLowerCase().contains(MainActivity.mServiceToConnect)){
                        ActionCenteral.serverlst.add(s);
                    }
                }
                SelectServiceDialog.this.dismiss();
                break;
            case R.id.socks_selector:
                // The key "socks" matches the socks branch of SelectServerDialog.Refrash.
                MainActivity.mServiceToConnect="socks";
                MainActivity.instance.mainBinding.serviceHolder.setText("socks");
              Glide.with(getContext())
                        .load(ActionCenteral.ServiceIcon("socks")).into(MainActivity.instance.mainBinding.serviceIcon);
                MainActivity.instance.mainBinding.serverHolder.setText("Select Server");
                Glide.with(getContext()).load("")
                        .into(MainActivity.instance.mainBinding.serverIcon);
                ActionCenteral.current=null;
                ActionCenteral.serverlst.clear();
                for (Server s:ActionCenteral.servers){
                    if(s.getServicename().toLowerCase().contains(MainActivity.mServiceToConnect)){
                        ActionCenteral.serverlst.add(s);
                    }
                }
                SelectServiceDialog.this.dismiss();
                break;
            case R.id.ikev_selector:
                // With the key "ikev2", a server named "IKEv2-Main" lowercases to "ikev2-main" and
                // is added.
                MainActivity.mServiceToConnect="ikev2";
                MainActivity.instance.mainBinding.serviceHolder.setText("ikev2");
               Glide.with(getContext())
                        .load(ActionCenteral.ServiceIcon("ikev2")).into(MainActivity.instance.mainBinding.serviceIcon);
                MainActivity.instance.mainBinding.serverHolder.setText("Select Server");
                Glide.with(getContext()).load("")
                        .into(MainActivity.instance.mainBinding.serverIcon);
                ActionCenteral.current=null;
                ActionCenteral.serverlst.clear();
                for (Server s:ActionCenteral.servers){
                    if(s.getServicename().toLowerCase().contains(MainActivity.mServiceToConnect)){
                        ActionCenteral.serverlst.add(s);
                    }
                }
                SelectServiceDialog.this.dismiss();
                break;
            case R.id.open_vpn_selector:
                // The label is set before the key here; only the key matters to the loop below,
                // and it is set before that loop.
                MainActivity.instance.mainBinding.serviceHolder.setText("openvpn");
                MainActivity.mServiceToConnect="openvpn";
                Glide.with(getContext())
                        .load(ActionCenteral.ServiceIcon("openvpn")).into(MainActivity.instance.mainBinding.serviceIcon);
                MainActivity.instance.mainBinding.serverHolder.setText("Select Server");
                Glide.with(getContext()).load("")
                        .into(MainActivity.instance.mainBinding.serverIcon);
                ActionCenteral.current=null;

                ActionCenteral.serverlst.clear();
                for (Server s:ActionCenteral.servers){
                    if(s.getServicename().toLowerCase().contains(MainActivity.mServiceToConnect)){
                        ActionCenteral.serverlst.add(s);
                    }
                }
                SelectServiceDialog.this.dismiss();

                break;

            case R.id.trojan_selector:
                Log.w("ppp", "onClick: "+view.getId() );
                // The key "terojan" is used as written for the label, the icon lookup and the name
                // filter, so only servers whose lowercased name contains "terojan" are listed.
                MainActivity.mServiceToConnect="terojan";
                MainActivity.instance.mainBinding.serviceHolder.setText("terojan");
                Glide.with(getContext())
                        .load(ActionCenteral.ServiceIcon("terojan")).into(MainActivity.instance.mainBinding.serviceIcon);
                MainActivity.instance.mainBinding.serverHolder.setText("Select Server");
                Glide.with(getContext()).load("")
                        .into(MainActivity.instance.mainBinding.serverIcon);
                ActionCenteral.current=null;

                ActionCenteral.serverlst.clear();
                for (Server s:ActionCenteral.servers){
                    if(s.getServicename().toLowerCase().contains(MainActivity.mServiceToConnect)){
                        ActionCenteral.serverlst.add(s);
                    }
                }
                SelectServiceDialog.this.dismiss();

                break;

            case R.id.v2ray_selector:
              // The stored key is "smart", while the label reads "Smart +" and the icon is looked
              // up with "v2ray".
              MainActivity.mServiceToConnect="smart";
              MainActivity.instance.mainBinding.serviceHolder.setText("Smart +");
                Glide.with(getContext())
                        .load(ActionCenteral.ServiceIcon("v2ray")).into(MainActivity.instance.mainBinding.serviceIcon);
                MainActivity.instance.mainBinding.serverHolder.setText("Select Server");
                Glide.with(getContext()).load("")
                        .into(MainActivity.instance.mainBinding.serverIcon);
                ActionCenteral.current=null;
              
                ActionCenteral.serverlst.clear();
                for (Server s:ActionCenteral.servers){
                    // "smart" itself is not matched against names. v2ray and ssh servers are
                    // listed instead, the same set that SelectServerDialog's smart branch builds.
                    if(s.getServicename().toLowerCase().contains("v2ray") || s.getServicename().toLowerCase().contains("ssh")){
                        ActionCenteral.serverlst.add(s);
                    }
                }
                SelectServiceDialog.this.dismiss();

                break;
        }
    }
}
