/*
 * Bottom sheet that lists servers for the service chosen in MainActivity and, when one is tapped,
 * makes it the current server and updates the main screen. onCreate finds the views, installs the
 * dismiss listener and calls Refrash. Refrash fills one of five lists from ActionCenteral.servers
 * by matching lowercased service names, binds a CountriesAdapter to each RecyclerView and hides
 * sections whose list is empty. Picking a server writes ActionCenteral.current,
 * MainActivity.mServiceToConnect and the main screen's server title and icon, then dismisses,
 * which resets MainActivity's dialog flags.
 */
package io.github.lorlabex.swrvpns.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.github.lorlabex.swrvpns.ActionCenteral;
import io.github.lorlabex.swrvpns.MainActivity;
import io.github.lorlabex.swrvpns.R;
import io.github.lorlabex.swrvpns.adapter.CounteryInterface;
import io.github.lorlabex.swrvpns.adapter.CountriesAdapter;
import io.github.lorlabex.swrvpns.model.Server;

import java.util.ArrayList;
import java.util.Random;

public class SelectServerDialog extends BottomSheetDialog {
    TextView cisco_header, openvpn_header,shadowsocks_header,ikevheader_header,v2rayheader_header, message,refrashBtn;
    RecyclerView cisco_server_list, open_server_list, shadow_server_list,ikev_server_list,v2ray_server_list;
    CountriesAdapter cisco_adapter, open_adapter, shadow_adapter,ikev_adapter,v2ray_adapter;
    /**
     * Set in onCreate to the most recently created dialog so other code can reach it; the dismiss
     * listener does not clear it.
     */
    public static SelectServerDialog instance;
    /**
     * lifecycleOwner is handed to every CountriesAdapter built in Refrash.
     */
    public SelectServerDialog(Context context,LifecycleOwner lifecycleOwner) {
        super(context);
        this.lifecycleOwner=lifecycleOwner;
    }
    private LifecycleOwner lifecycleOwner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_server_dialog);
        instance=this;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cisco_header = findViewById(R.id.cisco_header);
        openvpn_header = findViewById(R.id.openvpn_header);
        ikevheader_header = findViewById(R.id.ikevheader_header);
        shadowsocks_header = findViewById(R.id.shadowsocks_header);
        v2rayheader_header = findViewById(R.id.v2ray_header);

        refrashBtn = findViewById(R.id.refrashBtn);
        // Because each list is filled only while it is empty, a refresh rebuilds the adapters but
        // does not re-read ActionCenteral.servers for a list that is already filled.
        refrashBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Refrash();
            }
        });
        r = new Random();

        cisco_server_list = findViewById(R.id.cisco_server_list);
        cisco_server_list.setLayoutManager(new LinearLayoutManager(getContext()));
        open_server_list = findViewById(R.id.openvpn_server_list);
        open_server_list.setLayoutManager(new LinearLayoutManager(getContext()));
        ikev_server_list = findViewById(R.id.ikev_server_list);
        ikev_server_list.setLayoutManager(new LinearLayoutManager(getContext()));
        shadow_server_list = findViewById(R.id.shadowsocks_server_list);
        shadow_server_list.setLayoutManager(new LinearLayoutManager(getContext()));
        v2ray_server_list = findViewById(R.id.v2ray_server_list);
        v2ray_server_list.setLayoutManager(new LinearLayoutManager(getContext()));


        // Each bringToFront moves the view to the end of its parent's child order. Calling it on
        // the header and then on the list leaves the list last, with the header just before it.
        v2rayheader_header.bringToFront();
        v2ray_server_list.bringToFront();

        // Runs on every dismissal, whether from a server pick or from closing the sheet. It
        // empties the lists so a later Refrash on this instance filters again, drops most list and
        // adapter references, and clears MainActivity's counter_opened and ServiceDialogShow
        // flags.
        setOnDismissListener(di -> {
            ciscolst.clear();
            shadowlst.clear();
            openlst.clear();
            ikevlst.clear();
            cisco_server_list=null;
            ikev_server_list=null;
            shadow_server_list=null;
            open_server_list=null;

            cisco_adapter=null;
            shadow_adapter=null;
            open_adapter=null;
            ikev_adapter=null;
            v2ray_adapter=null;
            MainActivity.instance.counter_opened = false;
            MainActivity.instance.ServiceDialogShow=false;
        });
        // Called last, once every RecyclerView has its layout manager, since Refrash sets adapters
        // on them.
        Refrash();
    }

    Random r;
    public ArrayList<Server> ciscolst = new ArrayList<>();
    public ArrayList<Server> openlst = new ArrayList<>();
    public ArrayList<Server> ikevlst = new ArrayList<>();
    public ArrayList<Server> shadowlst = new ArrayList<>();
    public ArrayList<Server> v2raylst = new ArrayList<>();

    /**
     * Only the branch whose key prefixes the lowercased mServiceToConnect fills its list, and only
     * if that list is empty; the other lists stay as they are, and the empty ones have their
     * sections hidden below. Example: mServiceToConnect "IKEv2" lowercases to "ikev2", so only
     * servers whose lowercased name contains "ikev2" go into ikevlst. On a first call this leaves
     * the cisco, openvpn, socks and v2ray sections hidden. A key that matches no branch fills no
     * list.
     */
    private void Refrash() {
        cisco_adapter = null;
        open_adapter = null;
        shadow_adapter = null;
        ikev_adapter = null;
        // The prefixes are checked in this order, and checking stops at the first one that
        // matches.
        if (MainActivity.mServiceToConnect.toLowerCase().startsWith("cisco")) {
            if (ciscolst.size() <= 0) {
                for (Server s : ActionCenteral.servers) {
                    if (s.getServicename().toLowerCase().contains("cisco"))
                        ciscolst.add(s);
                }
            }
        } else if (MainActivity.mServiceToConnect.toLowerCase().startsWith("ikev2")) {
            if (ikevlst.size() <= 0) {
                for (Server s : ActionCenteral.servers) {
                    if (s.getServicename().toLowerCase().contains("ikev2"))
                        ikevlst.add(s);
                }
            }
        } else if (MainActivity.mServiceToConnect.toLowerCase().startsWith("openvpn")) {
            if (openlst.size() <= 0) {
                for (Server s : ActionCenteral.servers) {
                    if (s.getServicename().toLowerCase().contains("openvpn"))
                        openlst.add(s);
                }

            }

        } else if (MainActivity.mServiceToConnect.toLowerCase().startsWith("socks")) {
            if (shadowlst.size() <= 0) {
                for (Server s : ActionCenteral.servers) {
                    if (s.getServicename().toLowerCase().contains("socks"))
                        shadowlst.add(s);
                }

            }
        } else if (MainActivity.mServiceToConnect.toLowerCase().startsWith("smart")) {
            // "smart" lists both v2ray and ssh servers
            if (v2raylst.size() <= 0) {
                // Because of the else-if, a server whose name contains both "v2ray" and "ssh" is
                // added only once.
                for (Server s : ActionCenteral.servers) {
                    if (s.getServicename().toLowerCase().contains("v2ray"))
                        v2raylst.add(s);
                    else if (s.getServicename().toLowerCase().contains("ssh"))
                        v2raylst.add(s);
                }

            }
        }

        // Every adapter's click handler follows the same steps. It sets ActionCenteral.current
        // even when the server is null, updates the service key and the main screen's server title
        // and flag icon only for a non-null server, and then dismisses. The key it writes matches
        // its section, so a non-null pick here sets "smart".
        v2ray_adapter = new CountriesAdapter(v2raylst, getContext(), lifecycleOwner, new CounteryInterface() {
            @Override
            public void onClick(final Server server) {
               ActionCenteral.current=server;
                if(server!=null) {
                    MainActivity.instance.mainBinding.serverHolder.setText(server.getTitle());
                    MainActivity.mServiceToConnect="smart";
                    Glide.with(getContext()).load(server.getCountery_icon()).into(MainActivity.instance.mainBinding.serverIcon);
                }
                SelectServerDialog.this.dismiss();
            }
        });
        v2ray_server_list.setAdapter(v2ray_adapter);
        // A section hidden here stays hidden for the dialog's lifetime, since nothing in this
        // class makes it visible again.
        if (v2raylst.size() <= 0) {
            v2ray_server_list.setVisibility(View.GONE);
            v2rayheader_header.setVisibility(View.GONE);

        }

        // Cisco picks set the key "cisco", the prefix Refrash checks for this list.
        cisco_adapter = new CountriesAdapter(ciscolst, getContext(),lifecycleOwner, new CounteryInterface() {
            @Override
            public void onClick(final Server server) {
                ActionCenteral.current=server;
                if(server!=null) {
                    MainActivity.instance.mainBinding.serverHolder.setText(server.getTitle());
                    MainActivity.mServiceToConnect="cisco";
                    Glide.with(getContext()).load(server.getCountery_icon()).into(MainActivity.instance.mainBinding.serverIcon);
                }
                SelectServerDialog.this.dismiss();
            }
        });
        cisco_server_list.setAdapter(cisco_adapter);

        if (ciscolst.size() <= 0) {
            cisco_server_list.setVisibility(View.GONE);
            cisco_header.setVisibility(View.GONE);

        }


        // The Shadowsocks section writes the key "socks", which matches the socks branch of
        // Refrash.
        shadow_adapter = new CountriesAdapter(shadowlst, getContext(), lifecycleOwner, new CounteryInterface() {
            @Override
            public void onClick(final Server server) {
                ActionCenteral.current=server;
                if(server!=null) {
                    MainActivity.instance.mainBinding.serverHolder.setText(server.getTitle());
                    MainActivity.mServiceToConnect="socks";
                    Glide.with(getContext()).load(server.getCountery_icon()).into(MainActivity.instance.mainBinding.serverIcon);
                }
                SelectServerDialog.this.dismiss();
            }
        });
        shadow_server_list.setAdapter(shadow_adapter);
        if (shadowlst.size() <= 0) {
            shadow_server_list.setVisibility(View.GONE);
            shadowsocks_header.setVisibility(View.GONE);

        }

        // IKEv2 picks write the key "ikev2", the prefix Refrash checks for ikevlst.
        ikev_adapter = new CountriesAdapter(ikevlst, getContext(), lifecycleOwner, new CounteryInterface() {
            @Override
            public void onClick(final Server server) {
                ActionCenteral.current=server;
                if(server!=null) {
                    MainActivity.instance.mainBinding.serverHolder.setText(server.getTitle());
                    MainActivity.mServiceToConnect="ikev2";
                  Glide.with(getContext()).load(server.getCountery_icon()).into(MainActivity.instance.mainBinding.serverIcon);
                }
                SelectServerDialog.this.dismiss();
            }
        });
        ikev_server_list.setAdapter(ikev_adapter);
        if (ikevlst.size() <= 0) {
            ikev_server_list.setVisibility(View.GONE);
            ikevheader_header.setVisibility(View.GONE);

        }

        // This handler writes the key before the title, while the others write it after; both are
        // done before dismiss, so the order has no effect.
        open_adapter = new CountriesAdapter(openlst, getContext(), lifecycleOwner, new CounteryInterface() {
            @Override
            public void onClick(final Server server) {
                ActionCenteral.current=server;
                if(server!=null) {
                    MainActivity.mServiceToConnect="openvpn";
                    MainActivity.instance.mainBinding.serverHolder.setText(server.getTitle());
                    Glide.with(getContext()).load(server.getCountery_icon()).into(MainActivity.instance.mainBinding.serverIcon);
                }
                SelectServerDialog.this.dismiss();
            }
        });
        open_server_list.setAdapter(open_adapter);

        if (openlst.size() <= 0) {
            openvpn_header.setVisibility(View.GONE);
            open_server_list.setVisibility(View.GONE);
        }
    }
}
