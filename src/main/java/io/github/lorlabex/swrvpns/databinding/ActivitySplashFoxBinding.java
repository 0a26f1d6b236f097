/*
 * Wraps the activity_splash_fox layout, whose root ConstraintLayout is the only view it exposes.
 * Both inflate overloads lead into bind, which checks the root for null and casts it.
 */
package io.github.lorlabex.swrvpns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.github.lorlabex.swrvpns.R;

public final class ActivitySplashFoxBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivitySplashFoxBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashFoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashFoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, and attaching happens through addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash_fox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashFoxBinding bind(@NonNull View rootView) {
        // No child views are looked up, so this null check and the ConstraintLayout cast are the
        // only ways bind can fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivitySplashFoxBinding((ConstraintLayout) rootView);
    }
}
