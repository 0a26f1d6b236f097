/*
 * Wraps the inflated menu layout, whose root is a ConstraintLayout, and exposes three LinearLayout
 * containers and a user-name TextView as final fields. The inflate overloads inflate R.layout.menu
 * and delegate to bind. bind looks up the four required children by id in a fixed order and
 * constructs the binding only if every one exists; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package io.github.lorlabex.swrvpns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.lorlabex.swrvpns.R;

/**
 * Holds an inflated `menu.xml` view. Provides access to the view's elements with `id` values.
 */
public final class MenuBinding implements ViewBinding {
    /**
     * Private and returned by getRoot as a ConstraintLayout, the type bind casts the root to.
     */
    private final ConstraintLayout rootView;

    /** View for `menu.xml`'s @id/per_app_container. */
    public final LinearLayout perAppContainer;

    /** View for `menu.xml`'s @id/recharge_account. */
    public final LinearLayout rechargeAccount;

    /** View for `menu.xml`'s @id/topContainerNavigationMain. */
    public final LinearLayout topContainerNavigationMain;

    /** View for `menu.xml`'s @id/txtUserNameNavigationMain. */
    public final TextView txtUserNameNavigationMain;

    /**
     * Only bind calls this, and only after all four lookups returned non-null views.
     */
    private MenuBinding(ConstraintLayout rootView, LinearLayout perAppContainer,
                        LinearLayout rechargeAccount, LinearLayout topContainerNavigationMain,
                        TextView txtUserNameNavigationMain) {
        this.rootView = rootView;
        this.perAppContainer = perAppContainer;
        this.rechargeAccount = rechargeAccount;
        this.topContainerNavigationMain = topContainerNavigationMain;
        this.txtUserNameNavigationMain = txtUserNameNavigationMain;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MenuBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static MenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                      boolean attachToParent) {
        // attachToRoot stays false so the parent only shapes layout params; the addView below
        // attaches on request and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MenuBinding bind(View rootView) {
        int id;
        // Lookups follow the order of the id names: per_app_container, recharge_account,
        // topContainerNavigationMain, txtUserNameNavigationMain. id is set before each one, so a
        // break leaves the id of the first missing view in it. For example, if recharge_account
        // and txtUserNameNavigationMain are both missing, the exception names recharge_account,
        // because the lookups stop there.
        missingId: {
            id = R.id.per_app_container;
            LinearLayout perAppContainer = ViewBindings.findChildViewById(rootView, id);
            if (perAppContainer == null) {
                break missingId;
            }

            id = R.id.recharge_account;
            LinearLayout rechargeAccount = ViewBindings.findChildViewById(rootView, id);
            if (rechargeAccount == null) {
                break missingId;
            }

            id = R.id.topContainerNavigationMain;
            LinearLayout topContainerNavigationMain = ViewBindings.findChildViewById(rootView, id);
            if (topContainerNavigationMain == null) {
                break missingId;
            }

            // The final lookup; if it fails, the first three views were present.
            id = R.id.txtUserNameNavigationMain;
            TextView txtUserNameNavigationMain = ViewBindings.findChildViewById(rootView, id);
            if (txtUserNameNavigationMain == null) {
                break missingId;
            }

            // All four children exist here; a root that is not a ConstraintLayout makes this cast
            // throw ClassCastException.
            return new MenuBinding((ConstraintLayout) rootView, perAppContainer, rechargeAccount,
                    topContainerNavigationMain, txtUserNameNavigationMain);
        }
        // Resolves the failing id to its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
