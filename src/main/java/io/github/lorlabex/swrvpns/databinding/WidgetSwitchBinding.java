/*
 * Wraps the widget_switch layout, whose root must be a LinearLayout, and exposes that root both
 * through getRoot and as layoutSwitch. Unlike the other bindings, bind performs no child lookup,
 * so it cannot fail for a missing ID. It only rejects a null root and casts it.
 */
package io.github.lorlabex.swrvpns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.github.lorlabex.swrvpns.R;

/**
 * A ViewBinding for the widget_switch.xml layout.
 */
public final class WidgetSwitchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Always the same object as rootView, because bind passes the root for both.
     */
    @NonNull public final LinearLayout layoutSwitch;

    private WidgetSwitchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSwitch) {
        this.rootView = rootView;
        this.layoutSwitch = layoutSwitch;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the root, so it returns the root itself.
        // Attaching is done separately below.
        View root = inflater.inflate(R.layout.widget_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetSwitchBinding bind(@NonNull View rootView) {
        // Guards the @NonNull parameter explicitly, so a null root fails here with the message
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root view itself is the layoutSwitch view.
        LinearLayout layoutSwitch = (LinearLayout) rootView;
        // A root that is not a LinearLayout throws ClassCastException on the cast above, before
        // this constructor runs.
        return new WidgetSwitchBinding((LinearLayout) rootView, layoutSwitch);
    }
}
