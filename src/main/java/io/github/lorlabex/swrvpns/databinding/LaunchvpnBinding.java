/*
 * Wraps an inflated launchvpn layout whose root is a FrameLayout and which exposes no child views.
 * Both inflate overloads inflate R.layout.launchvpn and pass the root to bind, which only checks
 * and casts that root.
 */
package io.github.lorlabex.swrvpns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import io.github.lorlabex.swrvpns.R;

/**
 * Holds an inflated `launchvpn.xml` view. Provides access to the view's elements with
 * `id` values.
 */
public final class LaunchvpnBinding implements ViewBinding {
    private final FrameLayout rootView;

    private LaunchvpnBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LaunchvpnBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    public static LaunchvpnBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.launchvpn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LaunchvpnBinding bind(View rootView) {
        // With no child lookups, this check is the only guard against a null root, and it throws
        // with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a FrameLayout.
        return new LaunchvpnBinding((FrameLayout) rootView);
    }
}
