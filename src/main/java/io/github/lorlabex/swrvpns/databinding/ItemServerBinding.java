/*
 * Wraps one inflated item_server layout, whose root is a MaterialCardView, and exposes its
 * checkbox and two text views as final fields. The inflate overloads inflate R.layout.item_server
 * and hand the root to bind. bind looks up each required child by id in a fixed order and throws
 * on the first one missing, naming its resource.
 */
package io.github.lorlabex.swrvpns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import io.github.lorlabex.swrvpns.R;

/**
 * Holds an inflated `item_server.xml` view. Provides access to the view's
 * elements with `id` values.
 */
public final class ItemServerBinding implements ViewBinding {
    /**
     * Returned from getRoot typed as MaterialCardView; bind's cast is what ensures the type.
     */
    private final MaterialCardView rootView;

    /** View for `item_server.xml`'s @id/serverCb. */
    public final MaterialCheckBox serverCb;

    /** View for `item_server.xml`'s @id/serverRemarkTv. */
    public final TextView serverRemarkTv;

    /** View for `item_server.xml`'s @id/server_speed. */
    public final TextView serverSpeed;

    /**
     * Private, so callers can only obtain a binding through bind and its inflate wrappers.
     */
    private ItemServerBinding(MaterialCardView rootView, MaterialCheckBox serverCb,
                              TextView serverRemarkTv, TextView serverSpeed) {
        this.rootView = rootView;
        this.serverCb = serverCb;
        this.serverRemarkTv = serverRemarkTv;
        this.serverSpeed = serverSpeed;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ItemServerBinding inflate(LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static ItemServerBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        // The parent, if any, is used only for layout params at inflation; attachment is a
        // separate addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_server, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemServerBinding bind(View rootView) {
        int id;
        // Lookups run in order of the id names (serverCb, serverRemarkTv, server_speed) and stop
        // at the first null, leaving that id in id. If the checkbox and the speed view are both
        // missing, for example, the message reports serverCb.
        missingId: {
            id = R.id.serverCb;
            MaterialCheckBox serverCb = ViewBindings.findChildViewById(rootView, id);
            if (serverCb == null) {
                break missingId;
            }

            id = R.id.serverRemarkTv;
            TextView serverRemarkTv = ViewBindings.findChildViewById(rootView, id);
            if (serverRemarkTv == null) {
                break missingId;
            }

            // The id server_speed maps to the field serverSpeed; it is the last lookup, so a
            // failure here means the other two views were found.
            id = R.id.server_speed;
            TextView serverSpeed = ViewBindings.findChildViewById(rootView, id);
            if (serverSpeed == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; a root of another type makes this cast
            // throw ClassCastException.
            return new ItemServerBinding((MaterialCardView) rootView, serverCb, serverRemarkTv,
                    serverSpeed);
        }
        // getResourceName gives the package:type/entry form of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
