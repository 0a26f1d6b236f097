/*
 * Wraps the inflated error_message_dialog layout, whose root is a ConstraintLayout, and exposes
 * its two text buttons, its message text and its alert icon as final fields. The inflate overloads
 * inflate R.layout.error_message_dialog and defer to bind. bind resolves every child by id in a
 * fixed order and throws on the first one that is absent, so a binding exists only when all four
 * views were found.
 */
package io.github.lorlabex.swrvpns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.lorlabex.swrvpns.R;

/**
 * Holds an inflated `error_message_dialog.xml` view. Provides access to the view's
 * elements with `id` values.
 */
public final class ErrorMessageDialogBinding implements ViewBinding {
    /**
     * Private, and exposed through getRoot typed as ConstraintLayout, matching the cast done in
     * bind.
     */
    private final ConstraintLayout rootView;

    /** View for `error_message_dialog.xml`'s @id/cancelBtn. */
    public final TextView cancelBtn;

    /** View for `error_message_dialog.xml`'s @id/error_msg. */
    public final TextView errorMsg;

    /** View for `error_message_dialog.xml`'s @id/ic_alert. */
    public final ImageView icAlert;

    /** View for `error_message_dialog.xml`'s @id/ok. */
    public final TextView ok;

    private ErrorMessageDialogBinding(ConstraintLayout rootView, TextView cancelBtn,
                                      TextView errorMsg, ImageView icAlert, TextView ok) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.errorMsg = errorMsg;
        this.icAlert = icAlert;
        this.ok = ok;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ErrorMessageDialogBinding inflate(LayoutInflater inflater) {
        // Shorthand for inflating with no parent, so the root is neither attached nor given parent
        // layout params.
        return inflate(inflater, null, false);
    }

    public static ErrorMessageDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is always false here; attachment happens separately below, so a null parent
        // is allowed only when attachToParent is false.
        View root = inflater.inflate(R.layout.error_message_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ErrorMessageDialogBinding bind(View rootView) {
        int id;
        // Lookups run in order of the id names (cancelBtn, error_msg, ic_alert, ok) and stop at
        // the first null. For example, if both error_msg and ok are missing, id is still
        // R.id.error_msg when the block is left.
        missingId: {
            id = R.id.cancelBtn;
            TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.error_msg;
            TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
            if (errorMsg == null) {
                break missingId;
            }

            id = R.id.ic_alert;
            ImageView icAlert = ViewBindings.findChildViewById(rootView, id);
            if (icAlert == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            // Every lookup succeeded at this point; a root that is not a ConstraintLayout makes
            // this cast throw ClassCastException.
            return new ErrorMessageDialogBinding((ConstraintLayout) rootView, cancelBtn, errorMsg,
                    icAlert, ok);
        }
        // Reached only through a break, with id naming the missing view; its resource name goes
        // into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
