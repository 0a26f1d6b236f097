/*
 * Binds the country_row layout, a ConstraintLayout holding a status text, a flag image, a progress
 * indicator and a name text. Inflation goes through bind, which resolves four children by ID and
 * also exposes the root itself under a second field, linearLayout. ViewBindings.findChildViewById
 * searches only beneath the root, so the root is reused by a cast rather than looked up.
 */
package io.github.lorlabex.swrvpns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import io.github.lorlabex.swrvpns.R;

public final class CountryRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView connectionStatus;

    @NonNull
    public final ImageView imgFlag;

    /**
     * The same object as rootView, not a separate child view.
     */
    @NonNull
    public final ConstraintLayout linearLayout;

    /**
     * LinearProgressIndicator comes from the Material Components library, so the layout must
     * declare that class for the assignment in bind to succeed.
     */
    @NonNull
    public final LinearProgressIndicator loadingProgress;

    @NonNull
    public final TextView txtCountryName;

    private CountryRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView connectionStatus, @NonNull ImageView imgFlag, @NonNull ConstraintLayout linearLayout, @NonNull LinearProgressIndicator loadingProgress, @NonNull TextView txtCountryName) {
        this.rootView = rootView;
        this.connectionStatus = connectionStatus;
        this.imgFlag = imgFlag;
        this.linearLayout = linearLayout;
        this.loadingProgress = loadingProgress;
        this.txtCountryName = txtCountryName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CountryRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done with addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.country_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountryRowBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so the code after the labelled block can report which view
        // was missing.
        int id;
        missingId: {
            id = R.id.connectionStatus;
            TextView connectionStatus = ViewBindings.findChildViewById(rootView, id);
            if (connectionStatus == null) {
                break missingId;
            }

            id = R.id.imgFlag;
            ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
            if (imgFlag == null) {
                break missingId;
            }

            // No lookup and no null check: the root is used directly as linearLayout, so this step
            // can never be the one reported as missing. If the root is not a ConstraintLayout, the
            // cast throws ClassCastException here, before loadingProgress is looked up.
            ConstraintLayout linearLayout = (ConstraintLayout) rootView;

            id = R.id.loadingProgress;
            LinearProgressIndicator loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.txtCountryName;
            TextView txtCountryName = ViewBindings.findChildViewById(rootView, id);
            if (txtCountryName == null) {
                break missingId;
            }

            // rootView is cast again for the root field; both casts give the same object, so
            // rootView and linearLayout are identical.
            return new CountryRowBinding((ConstraintLayout) rootView, connectionStatus, imgFlag, linearLayout,
                    loadingProgress, txtCountryName);
        }
        // Only a break reaches here. The resource name of the failing id, in package:id/entry
        // form, completes the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
