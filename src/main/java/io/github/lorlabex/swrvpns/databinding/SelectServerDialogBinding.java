/*
 * Wraps the inflated select_server_dialog layout, whose root is a LinearLayout, and exposes
 * fourteen child views as final fields. These include a title, a header image and five
 * header/RecyclerView pairs for the cisco, ikev, openvpn, shadowsocks and v2ray server lists. The
 * inflate overloads inflate R.layout.select_server_dialog and hand the root to bind. bind looks up
 * every child by id in order of the id names and builds the binding only when all fourteen are
 * found. Otherwise it throws a NullPointerException naming the first missing id, so callers never
 * see a binding with a null field.
 */
package io.github.lorlabex.swrvpns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.lorlabex.swrvpns.R;

/**
 * Holds an inflated `select_server_dialog.xml` view. Provides access to the view's
 * elements with `id` values.
 */
public final class SelectServerDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as LinearLayout; bind casts the inflated root to this type before
     * construction.
     */
    private final LinearLayout rootView;

    /** View for `select_server_dialog.xml`'s @id/cisco_header. */
    public final TextView ciscoHeader;

    /** View for `select_server_dialog.xml`'s @id/cisco_server_list. */
    public final RecyclerView ciscoServerList;

    /** View for `select_server_dialog.xml`'s @id/h9. */
    public final LinearLayout h9;

    /** View for `select_server_dialog.xml`'s @id/header_top. */
    public final ImageView headerTop;

    /** View for `select_server_dialog.xml`'s @id/ikev_server_list. */
    public final RecyclerView ikevServerList;

    /** View for `select_server_dialog.xml`'s @id/ikevheader_header. */
    public final TextView ikevheaderHeader;

    /** View for `select_server_dialog.xml`'s @id/openvpn_header. */
    public final TextView openvpnHeader;

    /** View for `select_server_dialog.xml`'s @id/openvpn_server_list. */
    public final RecyclerView openvpnServerList;

    /** View for `select_server_dialog.xml`'s @id/refrashBtn. */
    public final TextView refrashBtn;

    /** View for `select_server_dialog.xml`'s @id/shadowsocks_header. */
    public final TextView shadowsocksHeader;

    /** View for `select_server_dialog.xml`'s @id/shadowsocks_server_list. */
    public final RecyclerView shadowsocksServerList;

    /** View for `select_server_dialog.xml`'s @id/title. */
    public final TextView title;

    /** View for `select_server_dialog.xml`'s @id/v2ray_header. */
    public final TextView v2rayHeader;

    /** View for `select_server_dialog.xml`'s @id/v2ray_server_list. */
    public final RecyclerView v2rayServerList;

    /**
     * Private, taking the root plus the fourteen views in the same order as the fields; bind is
     * its only caller and passes only non-null views.
     */
    private SelectServerDialogBinding(LinearLayout rootView, TextView ciscoHeader,
                                      RecyclerView ciscoServerList, LinearLayout h9,
                                      ImageView headerTop, RecyclerView ikevServerList,
                                      TextView ikevheaderHeader, TextView openvpnHeader,
                                      RecyclerView openvpnServerList, TextView refrashBtn,
                                      TextView shadowsocksHeader,
                                      RecyclerView shadowsocksServerList, TextView title,
                                      TextView v2rayHeader, RecyclerView v2rayServerList) {
        this.rootView = rootView;
        this.ciscoHeader = ciscoHeader;
        this.ciscoServerList = ciscoServerList;
        this.h9 = h9;
        this.headerTop = headerTop;
        this.ikevServerList = ikevServerList;
        this.ikevheaderHeader = ikevheaderHeader;
        this.openvpnHeader = openvpnHeader;
        this.openvpnServerList = openvpnServerList;
        this.refrashBtn = refrashBtn;
        this.shadowsocksHeader = shadowsocksHeader;
        this.shadowsocksServerList = shadowsocksServerList;
        this.title = title;
        this.v2rayHeader = v2rayHeader;
        this.v2rayServerList = v2rayServerList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SelectServerDialogBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    public static SelectServerDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is fixed at false so the parent, when given, only supplies layout params.
        // Attachment is done by the addView below, which requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.select_server_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectServerDialogBinding bind(View rootView) {
        int id;
        // Each of the fourteen steps writes its id into id before looking the view up, and the
        // first null result breaks out of this labeled block. Lookups after the failing one never
        // run. For example, if header_top and title are both absent, the lookup for header_top
        // returns null first, so id is R.id.header_top when the block is left, and title is never
        // searched.
        missingId: {
            id = R.id.cisco_header;
            TextView ciscoHeader = ViewBindings.findChildViewById(rootView, id);
            if (ciscoHeader == null) {
                break missingId;
            }

            // Each RecyclerView is checked just like the text views; any missing list aborts
            // binding even though the other lists were found.
            id = R.id.cisco_server_list;
            RecyclerView ciscoServerList = ViewBindings.findChildViewById(rootView, id);
            if (ciscoServerList == null) {
                break missingId;
            }

            id = R.id.h9;
            LinearLayout h9 = ViewBindings.findChildViewById(rootView, id);
            if (h9 == null) {
                break missingId;
            }

            id = R.id.header_top;
            ImageView headerTop = ViewBindings.findChildViewById(rootView, id);
            if (headerTop == null) {
                break missingId;
            }

            // The ikev list is looked up before its header because ikev_server_list sorts before
            // ikevheader_header.
            id = R.id.ikev_server_list;
            RecyclerView ikevServerList = ViewBindings.findChildViewById(rootView, id);
            if (ikevServerList == null) {
                break missingId;
            }

            id = R.id.ikevheader_header;
            TextView ikevheaderHeader = ViewBindings.findChildViewById(rootView, id);
            if (ikevheaderHeader == null) {
                break missingId;
            }

            id = R.id.openvpn_header;
            TextView openvpnHeader = ViewBindings.findChildViewById(rootView, id);
            if (openvpnHeader == null) {
                break missingId;
            }

            id = R.id.openvpn_server_list;
            RecyclerView openvpnServerList = ViewBindings.findChildViewById(rootView, id);
            if (openvpnServerList == null) {
                break missingId;
            }

            // The id refrashBtn is used exactly as named in the layout and field.
            id = R.id.refrashBtn;
            TextView refrashBtn = ViewBindings.findChildViewById(rootView, id);
            if (refrashBtn == null) {
                break missingId;
            }

            id = R.id.shadowsocks_header;
            TextView shadowsocksHeader = ViewBindings.findChildViewById(rootView, id);
            if (shadowsocksHeader == null) {
                break missingId;
            }

            id = R.id.shadowsocks_server_list;
            RecyclerView shadowsocksServerList = ViewBindings.findChildViewById(rootView, id);
            if (shadowsocksServerList == null) {
                break missingId;
            }

            // title is looked up after the shadowsocks pair and before the v2ray pair, following
            // the id-name order.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.v2ray_header;
            TextView v2rayHeader = ViewBindings.findChildViewById(rootView, id);
            if (v2rayHeader == null) {
                break missingId;
            }

            // The last lookup; reaching the return below means all fourteen views exist.
            id = R.id.v2ray_server_list;
            RecyclerView v2rayServerList = ViewBindings.findChildViewById(rootView, id);
            if (v2rayServerList == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order. If rootView is not a
            // LinearLayout, this cast throws ClassCastException even though every child was found.
            return new SelectServerDialogBinding((LinearLayout) rootView, ciscoHeader,
                    ciscoServerList, h9, headerTop, ikevServerList, ikevheaderHeader, openvpnHeader,
                    openvpnServerList, refrashBtn, shadowsocksHeader, shadowsocksServerList, title,
                    v2rayHeader, v2rayServerList);
        }
        // Reached only through a break; getResourceName turns the id of the missing view into its
        // package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
