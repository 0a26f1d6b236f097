/*
 * Wraps the inflated fragment_exempt_app layout and gives typed access to its toolbar, its
 * RecyclerView, its TabLayout and a TabItem. The inflate overloads create the view tree from
 * R.layout.fragment_exempt_app and hand it to bind. bind looks up the four required views one
 * after another and builds the binding only if all of them exist; otherwise it throws, naming the
 * missing id. The root is held as a ConstraintLayout and returned by getRoot.
 */
package io.github.lorlabex.swrvpns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import io.github.lorlabex.swrvpns.R;

/**
 * Holds an inflated `fragment_exempt_app.xml` view. Provides access to the view's
 * elements with `id` values.
 */
public final class FragmentExemptAppBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the inflated root to this type, so the layout's top element
     * must be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /** View for `fragment_exempt_app.xml`'s @id/exemptAppBlockModeTi. */
    public final TabItem exemptAppBlockModeTi;

    /** View for `fragment_exempt_app.xml`'s @id/exemptAppRv. */
    public final RecyclerView exemptAppRv;

    /** View for `fragment_exempt_app.xml`'s @id/exemptAppTopBar. */
    public final Toolbar exemptAppTopBar;

    /** View for `fragment_exempt_app.xml`'s @id/exemptAppWorkModeTabLayout. */
    public final TabLayout exemptAppWorkModeTabLayout;

    /**
     * Private, so the only way to get an instance is through bind, which passes non-null views.
     */
    private FragmentExemptAppBinding(ConstraintLayout rootView, TabItem exemptAppBlockModeTi,
                                     RecyclerView exemptAppRv, Toolbar exemptAppTopBar,
                                     TabLayout exemptAppWorkModeTabLayout) {
        this.rootView = rootView;
        this.exemptAppBlockModeTi = exemptAppBlockModeTi;
        this.exemptAppRv = exemptAppRv;
        this.exemptAppTopBar = exemptAppTopBar;
        this.exemptAppWorkModeTabLayout = exemptAppWorkModeTabLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentExemptAppBinding inflate(LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    public static FragmentExemptAppBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent provide layout params without
        // adding the view. The explicit addView below then attaches it only on request, which
        // requires a non-null parent in that case.
        View root = inflater.inflate(R.layout.fragment_exempt_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentExemptAppBinding bind(View rootView) {
        int id;
        // Each step stores its id in id before the lookup, so breaking out of this block leaves id
        // pointing at the view that failed. With the exemptAppRv view absent, for instance, the
        // first lookup succeeds, the second returns null, and the message names exemptAppRv.
        missingId: {
            id = R.id.exemptAppBlockModeTi;
            // The TabItem is looked up like the other children; a null result here also aborts
            // binding.
            TabItem exemptAppBlockModeTi = ViewBindings.findChildViewById(rootView, id);
            if (exemptAppBlockModeTi == null) {
                break missingId;
            }

            id = R.id.exemptAppRv;
            RecyclerView exemptAppRv = ViewBindings.findChildViewById(rootView, id);
            if (exemptAppRv == null) {
                break missingId;
            }

            id = R.id.exemptAppTopBar;
            Toolbar exemptAppTopBar = ViewBindings.findChildViewById(rootView, id);
            if (exemptAppTopBar == null) {
                break missingId;
            }

            // The last lookup; if it fails, id equals R.id.exemptAppWorkModeTabLayout.
            id = R.id.exemptAppWorkModeTabLayout;
            TabLayout exemptAppWorkModeTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (exemptAppWorkModeTabLayout == null) {
                break missingId;
            }

            // Returns only after all four lookups succeed; a root of another type makes this cast
            // throw ClassCastException.
            return new FragmentExemptAppBinding((ConstraintLayout) rootView, exemptAppBlockModeTi,
                    exemptAppRv, exemptAppTopBar, exemptAppWorkModeTabLayout);
        }
        // getResourceName yields the package:type/entry form of the id, which is appended to the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
