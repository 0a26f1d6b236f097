/*
 * Gives typed access to the four child views of the content_splash_fox layout, under a
 * RelativeLayout root. The inflate overloads build the tree and delegate to bind, which looks up
 * each child by ID. It stops at the first one absent and names it in a NullPointerException;
 * otherwise it hands all views to the private constructor.
 */
package io.github.lorlabex.swrvpns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.lorlabex.swrvpns.R;

public final class ContentSplashFoxBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * AppCompatImageView rather than ImageView. The element behind img_logo_splash must be that
     * type, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final AppCompatImageView imgLogoSplash;

    @NonNull
    public final LinearLayout internetStatus;

    @NonNull
    public final LinearLayout serverFetcher;

    @NonNull
    public final TextView serverRecivedState;

    private ContentSplashFoxBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView imgLogoSplash, @NonNull LinearLayout internetStatus, @NonNull LinearLayout serverFetcher, @NonNull TextView serverRecivedState) {
        this.rootView = rootView;
        this.imgLogoSplash = imgLogoSplash;
        this.internetStatus = internetStatus;
        this.serverFetcher = serverFetcher;
        this.serverRecivedState = serverRecivedState;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentSplashFoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentSplashFoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, and attaching is done by hand with addView, so
        // attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.content_splash_fox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentSplashFoxBinding bind(@NonNull View rootView) {
        // Keeps the ID of the current lookup, so that after a break the exception can name exactly
        // that view.
        int id;
        missingId: {
            // Order is img_logo_splash, internet_status, serverFetcher, server_recived_state. If,
            // for example, only serverFetcher is missing, the first two lookups succeed and the
            // error names serverFetcher.
            id = R.id.img_logo_splash;
            AppCompatImageView imgLogoSplash = ViewBindings.findChildViewById(rootView, id);
            if (imgLogoSplash == null) {
                break missingId;
            }

            id = R.id.internet_status;
            LinearLayout internetStatus = ViewBindings.findChildViewById(rootView, id);
            if (internetStatus == null) {
                break missingId;
            }

            id = R.id.serverFetcher;
            LinearLayout serverFetcher = ViewBindings.findChildViewById(rootView, id);
            if (serverFetcher == null) {
                break missingId;
            }

            id = R.id.server_recived_state;
            TextView serverRecivedState = ViewBindings.findChildViewById(rootView, id);
            if (serverRecivedState == null) {
                break missingId;
            }

            // All four children were found. The root must be a RelativeLayout, or this cast throws
            // ClassCastException.
            return new ContentSplashFoxBinding((RelativeLayout) rootView, imgLogoSplash, internetStatus,
                    serverFetcher, serverRecivedState);
        }
        // Converts the failing ID into its package:id/entry resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
