/*
 * Wraps the userpass layout, whose root must be a LinearLayout, exposing username and password
 * TextInputEditText fields, a save_password CheckBox, a show_password ImageButton and the two
 * RelativeLayouts bound as hPL and hUL. inflate builds the tree and passes its root to bind. bind
 * checks six IDs in a fixed order and returns a binding only when all exist. Otherwise it throws
 * NullPointerException with the first missing ID's name.
 */
package io.github.lorlabex.swrvpns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import io.github.lorlabex.swrvpns.R;

/**
 * A ViewBinding for the userpass.xml layout.
 * This provides type-safe access to the views in the layout.
 */
public final class UserpassBinding implements ViewBinding {
    /**
     * The LinearLayout passed to bind and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Bound from the ID h_p_l, and the field below from h_u_l. Both must be RelativeLayout
     * elements in the layout.
     */
    @NonNull public final RelativeLayout hPL;
    @NonNull public final RelativeLayout hUL;
    /**
     * Typed TextInputEditText, so the layout must use that material component, not a plain
     * EditText, for both text inputs.
     */
    @NonNull public final TextInputEditText password;
    @NonNull public final CheckBox savePassword;
    @NonNull public final ImageButton showPassword;
    @NonNull public final TextInputEditText username;

    /**
     * Only bind calls this, so an instance always has all six views.
     */
    private UserpassBinding(@NonNull LinearLayout rootView,
                            @NonNull RelativeLayout hPL,
                            @NonNull RelativeLayout hUL,
                            @NonNull TextInputEditText password,
                            @NonNull CheckBox savePassword,
                            @NonNull ImageButton showPassword,
                            @NonNull TextInputEditText username) {
        this.rootView = rootView;
        this.hPL = hPL;
        this.hUL = hUL;
        this.password = password;
        this.savePassword = savePassword;
        this.showPassword = showPassword;
        this.username = username;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserpassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserpassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root rather than parent because false is passed. parent only supplies
        // LayoutParams here.
        View root = inflater.inflate(R.layout.userpass, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserpassBinding bind(@NonNull View rootView) {
        // Tracks the current ID so the message after the block names the lookup that returned
        // null.
        int id;
        missingId: {
            id = R.id.h_p_l;
            RelativeLayout hPL = ViewBindings.findChildViewById(rootView, id);
            if (hPL == null) {
                break missingId;
            }

            id = R.id.h_u_l;
            RelativeLayout hUL = ViewBindings.findChildViewById(rootView, id);
            if (hUL == null) {
                break missingId;
            }

            id = R.id.password;
            TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            id = R.id.save_password;
            CheckBox savePassword = ViewBindings.findChildViewById(rootView, id);
            if (savePassword == null) {
                break missingId;
            }

            id = R.id.show_password;
            ImageButton showPassword = ViewBindings.findChildViewById(rootView, id);
            if (showPassword == null) {
                break missingId;
            }

            id = R.id.username;
            TextInputEditText username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            // Reached only if every lookup found its view. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new UserpassBinding((LinearLayout) rootView, hPL, hUL, password, savePassword, showPassword, username);
        }
        // Turns the numeric ID into its package:type/entry name, e.g.
        // io.github.lorlabex.swrvpns:id/username.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
