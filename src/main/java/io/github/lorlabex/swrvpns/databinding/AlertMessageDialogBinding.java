/*
 * Gives typed access to the six child views of the alert_message_dialog layout, whose root is a
 * LinearLayout. Both inflate overloads inflate without attaching, add the root to the parent if
 * asked, and then call bind. bind resolves each child by ID before the private constructor stores
 * them all in final fields, so a built instance never holds a null view.
 */
package io.github.lorlabex.swrvpns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.lorlabex.swrvpns.R;

public final class AlertMessageDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView AlertTitle;

    @NonNull
    public final TextView closeDialog;

    @NonNull
    public final TextView contentMessage;

    /**
     * Typed as RelativeLayout. If the layout's ic_alert element has another type, the generic
     * lookup in bind still compiles, but the assignment there fails at runtime with
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout icAlert;

    @NonNull
    public final TextView openAlertLink;

    @NonNull
    public final ImageView titleIcon;

    private AlertMessageDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView AlertTitle, @NonNull TextView closeDialog, @NonNull TextView contentMessage, @NonNull RelativeLayout icAlert, @NonNull TextView openAlertLink, @NonNull ImageView titleIcon) {
        this.rootView = rootView;
        this.AlertTitle = AlertTitle;
        this.closeDialog = closeDialog;
        this.contentMessage = contentMessage;
        this.icAlert = icAlert;
        this.openAlertLink = openAlertLink;
        this.titleIcon = titleIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertMessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false and attaches by hand, so a null parent combined with
        // attachToParent true throws when addView is called.
        View root = inflater.inflate(R.layout.alert_message_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertMessageDialogBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so the code after the labelled block knows which
        // view was missing.
        int id;
        missingId: {
            // Checked in the order AlertTitle, closeDialog, contentMessage, ic_alert,
            // openAlertLink, titleIcon. Only the first absent view is reported, even if several
            // are missing.
            id = R.id.AlertTitle;
            TextView AlertTitle = ViewBindings.findChildViewById(rootView, id);
            if (AlertTitle == null) {
                break missingId;
            }

            id = R.id.closeDialog;
            TextView closeDialog = ViewBindings.findChildViewById(rootView, id);
            if (closeDialog == null) {
                break missingId;
            }

            id = R.id.contentMessage;
            TextView contentMessage = ViewBindings.findChildViewById(rootView, id);
            if (contentMessage == null) {
                break missingId;
            }

            id = R.id.ic_alert;
            RelativeLayout icAlert = ViewBindings.findChildViewById(rootView, id);
            if (icAlert == null) {
                break missingId;
            }

            id = R.id.openAlertLink;
            TextView openAlertLink = ViewBindings.findChildViewById(rootView, id);
            if (openAlertLink == null) {
                break missingId;
            }

            id = R.id.titleIcon;
            ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
            if (titleIcon == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The root must be a LinearLayout, or
            // this cast throws ClassCastException.
            return new AlertMessageDialogBinding((LinearLayout) rootView, AlertTitle, closeDialog, contentMessage,
                    icAlert, openAlertLink, titleIcon);
        }
        // Turns the numeric ID into its package:id/entry resource name, so the error names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
