/*
 * Binds the content_login layout to typed fields: two EditText inputs with their LinearLayout
 * containers, a checkbox, an AppCompat toggle button, three text views, an image and two nested
 * ConstraintLayouts. Inflation always goes through bind, which resolves the twelve children in a
 * fixed order and throws at the first one not found. As a result, a constructed instance never
 * holds a null view. The fields are final and public, so callers read input and attach listeners
 * through them directly.
 */
package io.github.lorlabex.swrvpns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.github.lorlabex.swrvpns.R;

public final class ContentLoginBinding implements ViewBinding {
    /**
     * Root of the inflated tree, and also the view beneath which bind searches for each child.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView appName;

    @NonNull
    public final TextView btnBuyAccount;

    /**
     * Typed as AppCompatToggleButton rather than the platform ToggleButton. The element behind
     * change_language_btn must be that class or a subclass, otherwise the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final AppCompatToggleButton changeLanguageBtn;

    @NonNull
    public final CheckBox checkBox;

    /**
     * constraintLayout2 and englishSelector are nested ConstraintLayouts found by ID, unlike the
     * root, which is stored separately in rootView and never looked up.
     */
    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final ConstraintLayout englishSelector;

    @NonNull
    public final TextView login;

    @NonNull
    public final LinearLayout passwordShape;

    @NonNull
    public final EditText passwordTxt;

    @NonNull
    public final TextView txtForgetPassword;

    @NonNull
    public final LinearLayout usernamesShape;

    @NonNull
    public final EditText usernamesTxt;

    /**
     * Arguments follow the same order as the lookups in bind.
     */
    private ContentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appName, @NonNull TextView btnBuyAccount, @NonNull AppCompatToggleButton changeLanguageBtn, @NonNull CheckBox checkBox, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout englishSelector, @NonNull TextView login, @NonNull LinearLayout passwordShape, @NonNull EditText passwordTxt, @NonNull TextView txtForgetPassword, @NonNull LinearLayout usernamesShape, @NonNull EditText usernamesTxt) {
        this.rootView = rootView;
        this.appName = appName;
        this.btnBuyAccount = btnBuyAccount;
        this.changeLanguageBtn = changeLanguageBtn;
        this.checkBox = checkBox;
        this.constraintLayout2 = constraintLayout2;
        this.englishSelector = englishSelector;
        this.login = login;
        this.passwordShape = passwordShape;
        this.passwordTxt = passwordTxt;
        this.txtForgetPassword = txtForgetPassword;
        this.usernamesShape = usernamesShape;
        this.usernamesTxt = usernamesTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, and attaching is done with addView below, so
        // attachToParent true requires a non-null parent or a NullPointerException follows.
        View root = inflater.inflate(R.layout.content_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentLoginBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that it still holds the failing ID after a break.
        int id;
        missingId: {
            // Lookups go appName, btnBuyAccount, change_language_btn, checkBox, constraintLayout2,
            // english_selector, login, password_shape, password_txt, txtForgetPassword,
            // usernames_shape, usernames_txt. For example, if password_txt and usernames_txt are
            // both missing, the error names password_txt because it is checked first.
            id = R.id.appName;
            ImageView appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.btnBuyAccount;
            TextView btnBuyAccount = ViewBindings.findChildViewById(rootView, id);
            if (btnBuyAccount == null) {
                break missingId;
            }

            id = R.id.change_language_btn;
            AppCompatToggleButton changeLanguageBtn = ViewBindings.findChildViewById(rootView, id);
            if (changeLanguageBtn == null) {
                break missingId;
            }

            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.english_selector;
            ConstraintLayout englishSelector = ViewBindings.findChildViewById(rootView, id);
            if (englishSelector == null) {
                break missingId;
            }

            id = R.id.login;
            TextView login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.password_shape;
            LinearLayout passwordShape = ViewBindings.findChildViewById(rootView, id);
            if (passwordShape == null) {
                break missingId;
            }

            id = R.id.password_txt;
            EditText passwordTxt = ViewBindings.findChildViewById(rootView, id);
            if (passwordTxt == null) {
                break missingId;
            }

            id = R.id.txtForgetPassword;
            TextView txtForgetPassword = ViewBindings.findChildViewById(rootView, id);
            if (txtForgetPassword == null) {
                break missingId;
            }

            id = R.id.usernames_shape;
            LinearLayout usernamesShape = ViewBindings.findChildViewById(rootView, id);
            if (usernamesShape == null) {
                break missingId;
            }

            id = R.id.usernames_txt;
            EditText usernamesTxt = ViewBindings.findChildViewById(rootView, id);
            if (usernamesTxt == null) {
                break missingId;
            }

            // Reached only after all twelve views were found. The root is cast to
            // ConstraintLayout, so a root of another type throws ClassCastException here.
            return new ContentLoginBinding((ConstraintLayout) rootView, appName, btnBuyAccount, changeLanguageBtn,
                    checkBox, constraintLayout2, englishSelector, login, passwordShape, passwordTxt, txtForgetPassword,
                    usernamesShape, usernamesTxt);
        }
        // Only a break reaches here. id then holds the failed lookup, and its package:id/entry
        // resource name is appended to the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
