/*
 * Wraps the inflated dialog_loading layout, whose root is a RelativeLayout, and exposes its
 * message TextView and ContentLoadingProgressBar as final fields. Both inflate overloads inflate
 * R.layout.dialog_loading and pass the root to bind. bind looks up each required child by id and
 * either builds the binding or throws, naming the first id it could not find.
 */
package io.github.lorlabex.swrvpns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.lorlabex.swrvpns.R;

/**
 * Holds an inflated `dialog_loading.xml` view. Provides access to the view's
 * elements with `id` values.
 */
public final class DialogLoadingBinding implements ViewBinding {
    /**
     * Kept private behind getRoot, which returns it as a RelativeLayout; the cast in bind is what
     * makes that type hold.
     */
    private final RelativeLayout rootView;

    /** View for `dialog_loading.xml`'s @id/dialogLoadingMsgTv. */
    public final TextView dialogLoadingMsgTv;

    /** View for `dialog_loading.xml`'s @id/dialogLoadingPb. */
    public final ContentLoadingProgressBar dialogLoadingPb;

    private DialogLoadingBinding(RelativeLayout rootView, TextView dialogLoadingMsgTv,
                                 ContentLoadingProgressBar dialogLoadingPb) {
        this.rootView = rootView;
        this.dialogLoadingMsgTv = dialogLoadingMsgTv;
        this.dialogLoadingPb = dialogLoadingPb;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogLoadingBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    public static DialogLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // The parent is passed with attachToRoot false so it can supply layout params, and the
        // root is added by hand only when asked; parent must be non-null whenever attachToParent
        // is true, since addView is called on it.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLoadingBinding bind(View rootView) {
        int id;
        // id always holds the id looked up last, so leaving this labeled block early carries out
        // the id of the first view not found. For example, if the message view exists but the
        // progress bar does not, id equals R.id.dialogLoadingPb.
        missingId: {
            id = R.id.dialogLoadingMsgTv;
            TextView dialogLoadingMsgTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogLoadingMsgTv == null) {
                break missingId;
            }

            id = R.id.dialogLoadingPb;
            ContentLoadingProgressBar dialogLoadingPb = ViewBindings.findChildViewById(rootView, id);
            if (dialogLoadingPb == null) {
                break missingId;
            }

            // Reached only when both views were found; throws ClassCastException if rootView is
            // not a RelativeLayout.
            return new DialogLoadingBinding((RelativeLayout) rootView, dialogLoadingMsgTv,
                    dialogLoadingPb);
        }
        // Turns the numeric id into its package:type/entry resource name so the exception message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
