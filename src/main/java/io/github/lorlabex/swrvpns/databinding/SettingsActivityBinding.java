/*
 * Wraps the settings_activity layout, whose root must be a ConstraintLayout, exposing its header,
 * panel title, exit button, battery texts, kill switch and the kill switch's container as typed
 * fields. inflate creates the tree from the layout resource and passes its root to bind. bind
 * resolves seven child IDs one after another and constructs the binding only if all are present.
 * Otherwise it throws a NullPointerException naming the first missing ID.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.lorlabex.swrvpns.R;

/**
 * A ViewBinding for the settings_activity.xml layout.
 * This class provides direct, type-safe access to views in the layout,
 * eliminating the need for manual findViewById() calls.
 */
public final class SettingsActivityBinding implements ViewBinding {
    /**
     * The ConstraintLayout passed to bind and returned by getRoot. The fields below all point to
     * views inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * battrySwitch is typed TextView, not a switch widget, so the layout element with this ID must
     * be a TextView or a TextView subclass.
     */
    @NonNull public final TextView battrySwitch;
    @NonNull public final TextView battryTitle;
    @NonNull public final ImageView exitBtn;
    @NonNull public final RelativeLayout header;
    /**
     * The only compound-button field in this binding, typed SwitchCompat. Replacing the element in
     * the layout with a plain Switch would make the cast in bind fail.
     */
    @NonNull public final SwitchCompat killSwitch;
    @NonNull public final RelativeLayout killSwitchContainer;
    @NonNull public final TextView panelTitle;

    /**
     * Reachable only through bind, so every field is known non-null once an instance exists.
     */
    private SettingsActivityBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull TextView battrySwitch,
                                    @NonNull TextView battryTitle,
                                    @NonNull ImageView exitBtn,
                                    @NonNull RelativeLayout header,
                                    @NonNull SwitchCompat killSwitch,
                                    @NonNull RelativeLayout killSwitchContainer,
                                    @NonNull TextView panelTitle) {
        this.rootView = rootView;
        this.battrySwitch = battrySwitch;
        this.battryTitle = battryTitle;
        this.exitBtn = exitBtn;
        this.header = header;
        this.killSwitch = killSwitch;
        this.killSwitchContainer = killSwitchContainer;
        this.panelTitle = panelTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true, the root is added to parent
     * before binding.
     */
    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument makes the call return the inflated root itself instead of parent,
        // while still letting parent shape the root's LayoutParams.
        View root = inflater.inflate(R.layout.settings_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsActivityBinding bind(@NonNull View rootView) {
        // Records the ID of the lookup in progress so the error path can report which view was
        // absent.
        int id;
        // A break from any check exits this block without returning. The code after it then names
        // the failing ID.
        missingId: {
            id = R.id.battry_switch;
            TextView battrySwitch = ViewBindings.findChildViewById(rootView, id);
            if (battrySwitch == null) {
                break missingId;
            }

            id = R.id.battry_title;
            TextView battryTitle = ViewBindings.findChildViewById(rootView, id);
            if (battryTitle == null) {
                break missingId;
            }

            id = R.id.exit_btn;
            ImageView exitBtn = ViewBindings.findChildViewById(rootView, id);
            if (exitBtn == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.kill_switch;
            SwitchCompat killSwitch = ViewBindings.findChildViewById(rootView, id);
            if (killSwitch == null) {
                break missingId;
            }

            id = R.id.kill_switch_container;
            RelativeLayout killSwitchContainer = ViewBindings.findChildViewById(rootView, id);
            if (killSwitchContainer == null) {
                break missingId;
            }

            id = R.id.panel_title;
            TextView panelTitle = ViewBindings.findChildViewById(rootView, id);
            if (panelTitle == null) {
                break missingId;
            }

            // Cast to ConstraintLayout only after every child lookup succeeds. A different root
            // type throws ClassCastException.
            return new SettingsActivityBinding((ConstraintLayout) rootView, battrySwitch,
                    battryTitle, exitBtn, header, killSwitch, killSwitchContainer, panelTitle);
        }
        // A missing view surfaces as NullPointerException carrying the full resource name, e.g.
        // io.github.lorlabex.swrvpns:id/kill_switch.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
