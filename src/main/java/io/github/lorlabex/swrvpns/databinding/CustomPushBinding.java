/*
 * Binds the custom_push layout, whose RelativeLayout root contains a disconnect_btn text view, an
 * image and two more text views. Both inflate overloads end in bind, which looks up four children
 * by ID and stops at the first absent one with a NullPointerException naming it. The root is
 * exposed twice: through getRoot and as the public layout field.
 */
package io.github.lorlabex.swrvpns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.lorlabex.swrvpns.R;

public final class CustomPushBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView disconnectBtn;

    @NonNull
    public final ImageView image;

    /**
     * The same object as rootView, reachable as a public field as well as through getRoot.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView title;

    private CustomPushBinding(@NonNull RelativeLayout rootView, @NonNull TextView disconnectBtn, @NonNull ImageView image, @NonNull RelativeLayout layout, @NonNull TextView text, @NonNull TextView title) {
        this.rootView = rootView;
        this.disconnectBtn = disconnectBtn;
        this.image = image;
        this.layout = layout;
        this.text = text;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomPushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false and attaches through addView, so attachToParent true
        // with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.custom_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomPushBinding bind(@NonNull View rootView) {
        // Carries the ID of the lookup in progress past the labelled block, so it can be named in
        // the exception.
        int id;
        missingId: {
            id = R.id.disconnect_btn;
            TextView disconnectBtn = ViewBindings.findChildViewById(rootView, id);
            if (disconnectBtn == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Taken from the root by a cast instead of by ID, because
            // ViewBindings.findChildViewById searches only the root's descendants. A root that is
            // not a RelativeLayout throws ClassCastException here.
            RelativeLayout layout = (RelativeLayout) rootView;

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The last lookup. If only title is missing, every earlier view was found and the
            // message names title.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new CustomPushBinding((RelativeLayout) rootView, disconnectBtn, image, layout, text, title);
        }
        // Reached only through a break; the package:id/entry name of the failed ID goes into the
        // error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
