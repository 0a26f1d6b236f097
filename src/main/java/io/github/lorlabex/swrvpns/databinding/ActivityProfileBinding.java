/*
 * Holds typed references to the views of the activity_profile layout, so callers reach them as
 * fields instead of looking each one up by ID. Callers either inflate the layout through one of
 * the inflate overloads or pass an already inflated tree to bind. Both paths end in bind, which
 * looks up all eleven child views, stops at the first one that is absent, and only then calls the
 * private constructor. The resulting object does not change after construction: the root and every
 * child field are final and set once.
 */
package io.github.lorlabex.swrvpns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.lorlabex.swrvpns.R;

public final class ActivityProfileBinding implements ViewBinding {
    /**
     * The top-level view of the inflated layout. It is kept private and exposed only through
     * getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public view field below is non-null once the object exists, because bind refuses to
     * build an instance when any of these views is missing.
     */
    @NonNull
    public final TextView dayRemainWarning;

    @NonNull
    public final ImageView exitBtn;

    @NonNull
    public final TextView expire;

    @NonNull
    public final TextView expireTitle;

    @NonNull
    public final TextView flogin;

    @NonNull
    public final TextView floginTitle;

    @NonNull
    public final CardView header;

    @NonNull
    public final TextView login;

    @NonNull
    public final TextView panelTitle;

    @NonNull
    public final TextView usernme;

    @NonNull
    public final TextView usernmeTitle;

    /**
     * Private, so instances come only from bind, where each argument has already been checked for
     * null; the constructor itself only stores them.
     */
    private ActivityProfileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dayRemainWarning, @NonNull ImageView exitBtn, @NonNull TextView expire, @NonNull TextView expireTitle, @NonNull TextView flogin, @NonNull TextView floginTitle, @NonNull CardView header, @NonNull TextView login, @NonNull TextView panelTitle, @NonNull TextView usernme, @NonNull TextView usernmeTitle) {
        this.rootView = rootView;
        this.dayRemainWarning = dayRemainWarning;
        this.exitBtn = exitBtn;
        this.expire = expire;
        this.expireTitle = expireTitle;
        this.flogin = flogin;
        this.floginTitle = floginTitle;
        this.header = header;
        this.login = login;
        this.panelTitle = panelTitle;
        this.usernme = usernme;
        this.usernmeTitle = usernmeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, whatever the caller asks, so the result is the
        // inflated layout itself rather than the parent; the parent is still used for layout
        // parameters. Attaching is then done by hand with addView, so passing attachToParent true
        // with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProfileBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that, after a break, it still holds the ID
        // whose lookup failed and can be named in the exception.
        int id;
        missingId: {
            // Lookups run in this fixed order and stop at the first miss. For example, if both
            // expire and login are absent, the break happens at expire and the message names only
            // expire.
            id = R.id.day_remain_warning;
            TextView dayRemainWarning = ViewBindings.findChildViewById(rootView, id);
            if (dayRemainWarning == null) {
                break missingId;
            }

            id = R.id.exit_btn;
            ImageView exitBtn = ViewBindings.findChildViewById(rootView, id);
            if (exitBtn == null) {
                break missingId;
            }

            id = R.id.expire;
            TextView expire = ViewBindings.findChildViewById(rootView, id);
            if (expire == null) {
                break missingId;
            }

            id = R.id.expire_title;
            TextView expireTitle = ViewBindings.findChildViewById(rootView, id);
            if (expireTitle == null) {
                break missingId;
            }

            id = R.id.flogin;
            TextView flogin = ViewBindings.findChildViewById(rootView, id);
            if (flogin == null) {
                break missingId;
            }

            id = R.id.flogin_title;
            TextView floginTitle = ViewBindings.findChildViewById(rootView, id);
            if (floginTitle == null) {
                break missingId;
            }

            id = R.id.header;
            CardView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.login;
            TextView login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.panel_title;
            TextView panelTitle = ViewBindings.findChildViewById(rootView, id);
            if (panelTitle == null) {
                break missingId;
            }

            id = R.id.usernme;
            TextView usernme = ViewBindings.findChildViewById(rootView, id);
            if (usernme == null) {
                break missingId;
            }

            id = R.id.usernme_title;
            TextView usernmeTitle = ViewBindings.findChildViewById(rootView, id);
            if (usernmeTitle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups found their view. The root is cast to
            // ConstraintLayout, so a root of any other type fails here with ClassCastException
            // even though every child was found.
            return new ActivityProfileBinding((ConstraintLayout) rootView, dayRemainWarning, exitBtn, expire,
                    expireTitle, flogin, floginTitle, header, login, panelTitle, usernme, usernmeTitle);
        }
        // Reached only through a break. getResourceName returns the package-qualified name in the
        // form package:id/entry, so the message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
