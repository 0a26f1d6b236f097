/*
 * Wraps the select_service_dialog layout, whose root must be a CardView, and gives callers direct
 * references to its row containers, their AppCompatRadioButton selectors, the title and
 * smartContainer. Both inflate overloads build the view tree and then hand its root to bind. bind
 * is the only way to get an instance. It looks up every required child by ID in a fixed order and
 * builds the immutable holder only when all fourteen are found. The first ID that cannot be found
 * ends the lookup and is reported through a NullPointerException. A layout edit that removes or
 * renames one of these views therefore fails when binding, not later when the field is used.
 */
package io.github.lorlabex.swrvpns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.lorlabex.swrvpns.R;

/**
 * A ViewBinding for the select_service_dialog.xml layout.
 * This class provides direct, type-safe access to views in the layout,
 * eliminating the need for findViewById().
 */
public final class SelectServiceDialogBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to CardView. getRoot returns it so the whole tree can be
     * placed on screen as one unit.
     */
    @NonNull
    private final CardView rootView;
    /**
     * Each public field is final and is set once by the constructor from a lookup in bind, so it
     * always refers to the view found at bind time. The declared type must match the layout
     * element, because the generic lookup result is cast on assignment and a mismatch throws
     * ClassCastException.
     */
    @NonNull public final LinearLayout ciscoLinear;
    @NonNull public final AppCompatRadioButton ciscoSelector;
    @NonNull public final LinearLayout ikev2Linear;
    @NonNull public final AppCompatRadioButton ikevSelector;
    @NonNull public final LinearLayout openLinear;
    @NonNull public final AppCompatRadioButton openVpnSelector;
    @NonNull public final LinearLayout smartContainer;
    @NonNull public final LinearLayout socksLinear;
    @NonNull public final AppCompatRadioButton socksSelector;
    @NonNull public final RelativeLayout title;
    @NonNull public final LinearLayout trojanLinear;
    @NonNull public final AppCompatRadioButton trojanSelector;
    /**
     * Unlike the other row containers, this one is typed RelativeLayout, so it must stay a
     * RelativeLayout in the layout or the cast in bind fails.
     */
    @NonNull public final RelativeLayout v2rayLinear;
    @NonNull public final AppCompatRadioButton v2raySelector;

    /**
     * Private so that bind is the only source of instances, which is what guarantees every field
     * is non-null.
     */
    private SelectServiceDialogBinding(@NonNull CardView rootView,
                                       @NonNull LinearLayout ciscoLinear,
                                       @NonNull AppCompatRadioButton ciscoSelector,
                                       @NonNull LinearLayout ikev2Linear,
                                       @NonNull AppCompatRadioButton ikevSelector,
                                       @NonNull LinearLayout openLinear,
                                       @NonNull AppCompatRadioButton openVpnSelector,
                                       @NonNull LinearLayout smartContainer,
                                       @NonNull LinearLayout socksLinear,
                                       @NonNull AppCompatRadioButton socksSelector,
                                       @NonNull RelativeLayout title,
                                       @NonNull LinearLayout trojanLinear,
                                       @NonNull AppCompatRadioButton trojanSelector,
                                       @NonNull RelativeLayout v2rayLinear,
                                       @NonNull AppCompatRadioButton v2raySelector) {
        this.rootView = rootView;
        this.ciscoLinear = ciscoLinear;
        this.ciscoSelector = ciscoSelector;
        this.ikev2Linear = ikev2Linear;
        this.ikevSelector = ikevSelector;
        this.openLinear = openLinear;
        this.openVpnSelector = openVpnSelector;
        this.smartContainer = smartContainer;
        this.socksLinear = socksLinear;
        this.socksSelector = socksSelector;
        this.title = title;
        this.trojanLinear = trojanLinear;
        this.trojanSelector = trojanSelector;
        this.v2rayLinear = v2rayLinear;
        this.v2raySelector = v2raySelector;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no LayoutParams generated from a container and is left
     * unattached.
     */
    @NonNull
    public static SelectServiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectServiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than the parent,
        // which is what bind needs. The parent, when given, is still used to create the root's
        // LayoutParams.
        View root = inflater.inflate(R.layout.select_service_dialog, parent, false);
        // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectServiceDialogBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names exactly the view that
        // was not found.
        int id;
        // Leaving this labeled block through break skips the return and falls through to the error
        // path. Normal completion happens only when every lookup succeeded.
        missingId: {
            id = R.id.cisco_linear;
            // Searches the views under rootView for the ID and yields null when none matches. A
            // null here jumps straight to the error report, so later IDs are not checked.
            LinearLayout ciscoLinear = ViewBindings.findChildViewById(rootView, id);
            if (ciscoLinear == null) {
                break missingId;
            }

            id = R.id.cisco_selector;
            AppCompatRadioButton ciscoSelector = ViewBindings.findChildViewById(rootView, id);
            if (ciscoSelector == null) {
                break missingId;
            }

            id = R.id.ikev2_linear;
            LinearLayout ikev2Linear = ViewBindings.findChildViewById(rootView, id);
            if (ikev2Linear == null) {
                break missingId;
            }

            id = R.id.ikev_selector;
            AppCompatRadioButton ikevSelector = ViewBindings.findChildViewById(rootView, id);
            if (ikevSelector == null) {
                break missingId;
            }

            id = R.id.open_linear;
            LinearLayout openLinear = ViewBindings.findChildViewById(rootView, id);
            if (openLinear == null) {
                break missingId;
            }

            id = R.id.open_vpn_selector;
            AppCompatRadioButton openVpnSelector = ViewBindings.findChildViewById(rootView, id);
            if (openVpnSelector == null) {
                break missingId;
            }

            id = R.id.smartContainer;
            LinearLayout smartContainer = ViewBindings.findChildViewById(rootView, id);
            if (smartContainer == null) {
                break missingId;
            }

            id = R.id.socks_linear;
            LinearLayout socksLinear = ViewBindings.findChildViewById(rootView, id);
            if (socksLinear == null) {
                break missingId;
            }

            id = R.id.socks_selector;
            AppCompatRadioButton socksSelector = ViewBindings.findChildViewById(rootView, id);
            if (socksSelector == null) {
                break missingId;
            }

            id = R.id.title;
            RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.trojan_linear;
            LinearLayout trojanLinear = ViewBindings.findChildViewById(rootView, id);
            if (trojanLinear == null) {
                break missingId;
            }

            id = R.id.trojan_selector;
            AppCompatRadioButton trojanSelector = ViewBindings.findChildViewById(rootView, id);
            if (trojanSelector == null) {
                break missingId;
            }

            id = R.id.v2ray_linear;
            RelativeLayout v2rayLinear = ViewBindings.findChildViewById(rootView, id);
            if (v2rayLinear == null) {
                break missingId;
            }

            id = R.id.v2ray_selector;
            AppCompatRadioButton v2raySelector = ViewBindings.findChildViewById(rootView, id);
            if (v2raySelector == null) {
                break missingId;
            }

            // The cast happens only after all children are found. A root that is not a CardView
            // throws ClassCastException instead of the missing-view error.
            return new SelectServiceDialogBinding((CardView) rootView, ciscoLinear, ciscoSelector,
                    ikev2Linear, ikevSelector, openLinear, openVpnSelector, smartContainer,
                    socksLinear, socksSelector, title, trojanLinear, trojanSelector, v2rayLinear,
                    v2raySelector);
        }
        // getResourceName gives the full package:type/entry form, e.g.
        // io.github.lorlabex.swrvpns:id/cisco_linear, which names the layout entry that failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps the @NonNull promise on bind. Callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
