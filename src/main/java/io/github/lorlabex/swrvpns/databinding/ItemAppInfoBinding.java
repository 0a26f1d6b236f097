/*
 * Wraps one inflated item_app_info layout, whose root is a FrameLayout holding an app name
 * TextView and a SwitchCompat. The inflate overloads inflate R.layout.item_app_info and pass the
 * root to bind. bind resolves the two children by id and either constructs the binding or throws a
 * NullPointerException naming the missing one.
 */
package io.github.lorlabex.swrvpns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.lorlabex.swrvpns.R;

/**
 * Holds an inflated `item_app_info.xml` view. Provides access to the view's
 * elements with `id` values.
 */
public final class ItemAppInfoBinding implements ViewBinding {
    /**
     * Typed as FrameLayout so getRoot can return it without a cast; bind does the cast once.
     */
    private final FrameLayout rootView;

    /** View for `item_app_info.xml`'s @id/appExemptSwitch. */
    public final SwitchCompat appExemptSwitch;

    /** View for `item_app_info.xml`'s @id/appNameTv. */
    public final TextView appNameTv;

    private ItemAppInfoBinding(FrameLayout rootView, SwitchCompat appExemptSwitch,
                               TextView appNameTv) {
        this.rootView = rootView;
        this.appExemptSwitch = appExemptSwitch;
        this.appNameTv = appNameTv;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemAppInfoBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root receives no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static ItemAppInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // When attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_app_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAppInfoBinding bind(View rootView) {
        int id;
        // id is rewritten before each lookup, so after a break it names the view that was missing.
        // For example, a layout with the switch but no appNameTv ends here with id equal to
        // R.id.appNameTv.
        missingId: {
            id = R.id.appExemptSwitch;
            SwitchCompat appExemptSwitch = ViewBindings.findChildViewById(rootView, id);
            if (appExemptSwitch == null) {
                break missingId;
            }

            id = R.id.appNameTv;
            TextView appNameTv = ViewBindings.findChildViewById(rootView, id);
            if (appNameTv == null) {
                break missingId;
            }

            // Both views were found; a root that is not a FrameLayout makes this cast throw
            // ClassCastException.
            return new ItemAppInfoBinding((FrameLayout) rootView, appExemptSwitch, appNameTv);
        }
        // Converts the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
