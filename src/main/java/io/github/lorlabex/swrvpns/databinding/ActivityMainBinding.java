/*
 * Binds the views of the activity_main layout to typed final fields, so callers can reach them
 * without their own findViewById calls. Either inflate overload inflates the layout and hands the
 * resulting root to bind. bind looks up each required id beneath that root in a fixed order, casts
 * the root itself to DrawerLayout and passes everything to the private constructor. The first id
 * that is not found stops the lookups and makes bind throw a NullPointerException naming that id.
 * A binding object is therefore returned only after each lookup has found a view, and getRoot
 * hands back the root it was built from.
 */
package io.github.lorlabex.swrvpns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import io.github.lorlabex.swrvpns.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Each public field is final and set once, so a binding keeps pointing at the same view objects
 * for its lifetime. If a caller later removes or replaces a view in the tree, the field still
 * refers to the old object.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Holds the view that was passed to bind, already cast to DrawerLayout, and is what getRoot
     * returns. It is the same object as the public drawerLayout field.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final Switch allowLanSwitch;

    @NonNull
    public final Switch clashSwitch;

    @NonNull
    public final ConstraintLayout cn1;

    @NonNull
    public final ConstraintLayout cn2;

    @NonNull
    public final ConstraintLayout cn3;

    @NonNull
    public final ProgressBar connectProgress;

    @NonNull
    public final ImageView connectedBtn;

    @NonNull
    public final TextView connectionStatus;

    @NonNull
    public final LinearLayout containerServerProtocolSelection;

    @NonNull
    public final RelativeLayout containerTopHomeFrg;

    @NonNull
    public final RelativeLayout content;

    @NonNull
    public final RelativeLayout content2;

    @NonNull
    public final ConstraintLayout designConnect;

    @NonNull
    public final ConstraintLayout designConnected;

    @NonNull
    public final ImageView disconnectBtn;

    @NonNull
    public final RelativeLayout disconnectToggle;

    @NonNull
    public final TextView download;

    @NonNull
    public final TextView downloadSpeed;

    /**
     * Not found by an id lookup: bind fills it by casting the root itself, so drawerLayout and
     * getRoot() are the same reference.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final RelativeLayout expireContainer;

    @NonNull
    public final TextView expireDate;

    @NonNull
    public final TextView expireHolder;

    @NonNull
    public final TextView howTimeRemained;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView31;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView410;

    @NonNull
    public final ImageView imgAlertsHomeFrg;

    /**
     * Declared as AppCompatImageView rather than ImageView. The view found under
     * R.id.imgPowerButtonView must be of that type, or the assignment in bind fails with a
     * ClassCastException instead of the missing-view NullPointerException.
     */
    @NonNull
    public final AppCompatImageView imgPowerButtonView;

    @NonNull
    public final ImageView imgServerIcon;

    @NonNull
    public final ImageView imgServiceIcon;

    @NonNull
    public final AppCompatImageView imgTopBackConnectionStateHomeFrg;

    @NonNull
    public final Switch ipv6Switch;

    @NonNull
    public final ImageView menu;

    @NonNull
    public final NavigationView navView;

    /**
     * The EditText fields hold view references only. The binding neither reads nor stores their
     * text, so any value taken from them is whatever the view contains at the moment of the call.
     */
    @NonNull
    public final EditText passwordText;

    @NonNull
    public final TextView protocolTxt;

    @NonNull
    public final EditText remoteAddrText;

    @NonNull
    public final EditText remotePortText;

    @NonNull
    public final EditText remoteServerRemarkText;

    @NonNull
    public final EditText remoteServerSNIText;

    @NonNull
    public final ScrollView rootScrollView;

    @NonNull
    public final ConstraintLayout serverContainer;

    @NonNull
    public final TextView serverHolder;

    @NonNull
    public final ImageView serverIcon;

    @NonNull
    public final ImageView serverImage;

    @NonNull
    public final TextView serverIp;

    @NonNull
    public final ConstraintLayout serviceContainer;

    @NonNull
    public final TextView serviceHolder;

    @NonNull
    public final ImageView serviceIcon;

    @NonNull
    public final Button startStopButton;

    @NonNull
    public final TextView timeDuration;

    /**
     * Bound to R.id.time_durationn and distinct from timeDuration, which is bound to
     * R.id.time_duration. The two must not be swapped when either id is renamed.
     */
    @NonNull
    public final TextView timeDurationn;

    @NonNull
    public final RelativeLayout timerContainer;

    @NonNull
    public final TextView timerHolder;

    @NonNull
    public final TextView txtNewAlertsHomeFrg;

    @NonNull
    public final TextView txtNotifyExpireAccSoon;

    @NonNull
    public final TextView upload;

    /**
     * Bound to R.id.upload_Speed, whose capital S differs from the snake_case style of the other
     * ids. Renaming that id requires the matching change in bind.
     */
    @NonNull
    public final TextView uploadSpeed;

    @NonNull
    public final TextView username;

    @NonNull
    public final Switch verifySwitch;

    /**
     * Parameter order must match the argument order of the call at the end of bind. Many
     * parameters share a type, such as the TextView and ImageView runs, so swapping two of them
     * would still compile but would attach views to the wrong fields.
     */
    private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull Switch allowLanSwitch,
            @NonNull Switch clashSwitch, @NonNull ConstraintLayout cn1,
            @NonNull ConstraintLayout cn2, @NonNull ConstraintLayout cn3,
            @NonNull ProgressBar connectProgress, @NonNull ImageView connectedBtn,
            @NonNull TextView connectionStatus,
            @NonNull LinearLayout containerServerProtocolSelection,
            @NonNull RelativeLayout containerTopHomeFrg, @NonNull RelativeLayout content,
            @NonNull RelativeLayout content2, @NonNull ConstraintLayout designConnect,
            @NonNull ConstraintLayout designConnected, @NonNull ImageView disconnectBtn,
            @NonNull RelativeLayout disconnectToggle, @NonNull TextView download,
            @NonNull TextView downloadSpeed, @NonNull DrawerLayout drawerLayout,
            @NonNull RelativeLayout expireContainer, @NonNull TextView expireDate,
            @NonNull TextView expireHolder, @NonNull TextView howTimeRemained,
            @NonNull ImageView imageView3, @NonNull ImageView imageView31,
            @NonNull ImageView imageView4, @NonNull ImageView imageView410,
            @NonNull ImageView imgAlertsHomeFrg, @NonNull AppCompatImageView imgPowerButtonView,
            @NonNull ImageView imgServerIcon, @NonNull ImageView imgServiceIcon,
            @NonNull AppCompatImageView imgTopBackConnectionStateHomeFrg,
            @NonNull Switch ipv6Switch, @NonNull ImageView menu, @NonNull NavigationView navView,
            @NonNull EditText passwordText, @NonNull TextView protocolTxt,
            @NonNull EditText remoteAddrText, @NonNull EditText remotePortText,
            @NonNull EditText remoteServerRemarkText, @NonNull EditText remoteServerSNIText,
            @NonNull ScrollView rootScrollView, @NonNull ConstraintLayout serverContainer,
            @NonNull TextView serverHolder, @NonNull ImageView serverIcon,
            @NonNull ImageView serverImage, @NonNull TextView serverIp,
            @NonNull ConstraintLayout serviceContainer, @NonNull TextView serviceHolder,
            @NonNull ImageView serviceIcon, @NonNull Button startStopButton,
            @NonNull TextView timeDuration, @NonNull TextView timeDurationn,
            @NonNull RelativeLayout timerContainer, @NonNull TextView timerHolder,
            @NonNull TextView txtNewAlertsHomeFrg, @NonNull TextView txtNotifyExpireAccSoon,
            @NonNull TextView upload, @NonNull TextView uploadSpeed, @NonNull TextView username,
            @NonNull Switch verifySwitch) {
        // bind passes the same DrawerLayout as both rootView and drawerLayout, so these two
        // assignments store one object twice.
        this.rootView = rootView;
        this.allowLanSwitch = allowLanSwitch;
        this.clashSwitch = clashSwitch;
        this.cn1 = cn1;
        this.cn2 = cn2;
        this.cn3 = cn3;
        this.connectProgress = connectProgress;
        this.connectedBtn = connectedBtn;
        this.connectionStatus = connectionStatus;
        this.containerServerProtocolSelection = containerServerProtocolSelection;
        this.containerTopHomeFrg = containerTopHomeFrg;
        this.content = content;
        this.content2 = content2;
        this.designConnect = designConnect;
        this.designConnected = designConnected;
        this.disconnectBtn = disconnectBtn;
        this.disconnectToggle = disconnectToggle;
        this.download = download;
        this.downloadSpeed = downloadSpeed;
        this.drawerLayout = drawerLayout;
        this.expireContainer = expireContainer;
        this.expireDate = expireDate;
        this.expireHolder = expireHolder;
        this.howTimeRemained = howTimeRemained;
        this.imageView3 = imageView3;
        this.imageView31 = imageView31;
        this.imageView4 = imageView4;
        this.imageView410 = imageView410;
        this.imgAlertsHomeFrg = imgAlertsHomeFrg;
        this.imgPowerButtonView = imgPowerButtonView;
        this.imgServerIcon = imgServerIcon;
        this.imgServiceIcon = imgServiceIcon;
        this.imgTopBackConnectionStateHomeFrg = imgTopBackConnectionStateHomeFrg;
        this.ipv6Switch = ipv6Switch;
        this.menu = menu;
        this.navView = navView;
        this.passwordText = passwordText;
        this.protocolTxt = protocolTxt;
        this.remoteAddrText = remoteAddrText;
        this.remotePortText = remotePortText;
        this.remoteServerRemarkText = remoteServerRemarkText;
        this.remoteServerSNIText = remoteServerSNIText;
        this.rootScrollView = rootScrollView;
        this.serverContainer = serverContainer;
        this.serverHolder = serverHolder;
        this.serverIcon = serverIcon;
        this.serverImage = serverImage;
        this.serverIp = serverIp;
        this.serviceContainer = serviceContainer;
        this.serviceHolder = serviceHolder;
        this.serviceIcon = serviceIcon;
        this.startStopButton = startStopButton;
        this.timeDuration = timeDuration;
        this.timeDurationn = timeDurationn;
        this.timerContainer = timerContainer;
        this.timerHolder = timerHolder;
        this.txtNewAlertsHomeFrg = txtNewAlertsHomeFrg;
        this.txtNotifyExpireAccSoon = txtNotifyExpireAccSoon;
        this.upload = upload;
        this.uploadSpeed = uploadSpeed;
        this.username = username;
        this.verifySwitch = verifySwitch;
    }

    /**
     * Narrows the return type of ViewBinding.getRoot from View to DrawerLayout, so callers get the
     * drawer methods without a cast. When inflate was called with attachToParent set, this root
     * has already been added to the parent.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false. The inflated tree is then attached to
     * nothing, and the caller must place getRoot() into a window or container itself.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed here even when the caller asked to attach. With true,
        // LayoutInflater.inflate returns the parent instead of the inflated root, so bind would
        // search from the parent and the DrawerLayout cast would be applied to the wrong view.
        // Supplying parent still lets the inflater build layout parameters for the root from it.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // Attaching after inflation adds the root as the last child of parent. The caller must
        // supply a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view makes bind throw, so this overload either returns a complete binding or
        // propagates that NullPointerException after the root may already have been added to
        // parent.
        return bind(root);
    }

    /**
     * Works on a tree that is already inflated, so it also suits a view obtained elsewhere, as
     * long as its root is a DrawerLayout and it contains each id below. Lookups run top to bottom
     * and stop at the first failure. If both cn2 and cn3 are absent, id ends up holding R.id.cn2,
     * cn3 is never searched, and only cn2 appears in the message.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // The labeled block can be left in two ways: by the return at its end or by a break.
        // Falling through to the code after the block therefore means that some lookup returned
        // null.
        missingId: {
            id = R.id.allowLanSwitch;
            // findChildViewById returns null when no view with the id is found. Its result type is
            // inferred from the variable, so a view of the wrong class raises ClassCastException
            // here rather than taking the null path.
            Switch allowLanSwitch = ViewBindings.findChildViewById(rootView, id);
            if (allowLanSwitch == null) {
                break missingId;
            }

            id = R.id.clashSwitch;
            Switch clashSwitch = ViewBindings.findChildViewById(rootView, id);
            if (clashSwitch == null) {
                break missingId;
            }

            id = R.id.cn1;
            ConstraintLayout cn1 = ViewBindings.findChildViewById(rootView, id);
            if (cn1 == null) {
                break missingId;
            }

            id = R.id.cn2;
            ConstraintLayout cn2 = ViewBindings.findChildViewById(rootView, id);
            if (cn2 == null) {
                break missingId;
            }

            id = R.id.cn3;
            ConstraintLayout cn3 = ViewBindings.findChildViewById(rootView, id);
            if (cn3 == null) {
                break missingId;
            }

            // Snake_case ids such as connect_progress map to camelCase field names. The id spelled
            // here, not the field name, decides which view is found.
            id = R.id.connect_progress;
            ProgressBar connectProgress = ViewBindings.findChildViewById(rootView, id);
            if (connectProgress == null) {
                break missingId;
            }

            id = R.id.connected_btn;
            ImageView connectedBtn = ViewBindings.findChildViewById(rootView, id);
            if (connectedBtn == null) {
                break missingId;
            }

            id = R.id.connectionStatus;
            TextView connectionStatus = ViewBindings.findChildViewById(rootView, id);
            if (connectionStatus == null) {
                break missingId;
            }

            id = R.id.containerServerProtocolSelection;
            LinearLayout containerServerProtocolSelection = ViewBindings.findChildViewById(rootView, id);
            if (containerServerProtocolSelection == null) {
                break missingId;
            }

            id = R.id.containerTopHomeFrg;
            RelativeLayout containerTopHomeFrg = ViewBindings.findChildViewById(rootView, id);
            if (containerTopHomeFrg == null) {
                break missingId;
            }

            id = R.id.content;
            RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content2;
            RelativeLayout content2 = ViewBindings.findChildViewById(rootView, id);
            if (content2 == null) {
                break missingId;
            }

            id = R.id.design_connect;
            ConstraintLayout designConnect = ViewBindings.findChildViewById(rootView, id);
            if (designConnect == null) {
                break missingId;
            }

            id = R.id.design_connected;
            ConstraintLayout designConnected = ViewBindings.findChildViewById(rootView, id);
            if (designConnected == null) {
                break missingId;
            }

            id = R.id.disconnect_btn;
            ImageView disconnectBtn = ViewBindings.findChildViewById(rootView, id);
            if (disconnectBtn == null) {
                break missingId;
            }

            id = R.id.disconnect_toggle;
            RelativeLayout disconnectToggle = ViewBindings.findChildViewById(rootView, id);
            if (disconnectToggle == null) {
                break missingId;
            }

            id = R.id.download;
            TextView download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            id = R.id.download_speed;
            TextView downloadSpeed = ViewBindings.findChildViewById(rootView, id);
            if (downloadSpeed == null) {
                break missingId;
            }

            // The root is cast directly instead of looked up. A root that is not a DrawerLayout
            // throws ClassCastException at this point, but only after the lookups above have
            // succeeded. A missing download_speed, for example, would still be reported first as a
            // NullPointerException.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.expire_container;
            RelativeLayout expireContainer = ViewBindings.findChildViewById(rootView, id);
            if (expireContainer == null) {
                break missingId;
            }

            id = R.id.expire_date;
            TextView expireDate = ViewBindings.findChildViewById(rootView, id);
            if (expireDate == null) {
                break missingId;
            }

            id = R.id.expire_holder;
            TextView expireHolder = ViewBindings.findChildViewById(rootView, id);
            if (expireHolder == null) {
                break missingId;
            }

            id = R.id.how_time_remained;
            TextView howTimeRemained = ViewBindings.findChildViewById(rootView, id);
            if (howTimeRemained == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.imageView31;
            ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
            if (imageView31 == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.imageView410;
            ImageView imageView410 = ViewBindings.findChildViewById(rootView, id);
            if (imageView410 == null) {
                break missingId;
            }

            id = R.id.imgAlertsHomeFrg;
            ImageView imgAlertsHomeFrg = ViewBindings.findChildViewById(rootView, id);
            if (imgAlertsHomeFrg == null) {
                break missingId;
            }

            // Like imgTopBackConnectionStateHomeFrg below, this variable has the
            // AppCompatImageView type, so a layout that declares a plain ImageView under this id
            // fails with a cast error here.
            id = R.id.imgPowerButtonView;
            AppCompatImageView imgPowerButtonView = ViewBindings.findChildViewById(rootView, id);
            if (imgPowerButtonView == null) {
                break missingId;
            }

            id = R.id.imgServerIcon;
            ImageView imgServerIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgServerIcon == null) {
                break missingId;
            }

            id = R.id.imgServiceIcon;
            ImageView imgServiceIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgServiceIcon == null) {
                break missingId;
            }

            id = R.id.imgTopBackConnectionStateHomeFrg;
            AppCompatImageView imgTopBackConnectionStateHomeFrg = ViewBindings.findChildViewById(rootView, id);
            if (imgTopBackConnectionStateHomeFrg == null) {
                break missingId;
            }

            id = R.id.ipv6Switch;
            Switch ipv6Switch = ViewBindings.findChildViewById(rootView, id);
            if (ipv6Switch == null) {
                break missingId;
            }

            id = R.id.menu;
            ImageView menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            // NavigationView comes from the Material Components library, so that library must be
            // on the classpath for this class to load. The nav_view id maps to the navView field.
            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.passwordText;
            EditText passwordText = ViewBindings.findChildViewById(rootView, id);
            if (passwordText == null) {
                break missingId;
            }

            id = R.id.protocol_txt;
            TextView protocolTxt = ViewBindings.findChildViewById(rootView, id);
            if (protocolTxt == null) {
                break missingId;
            }

            id = R.id.remoteAddrText;
            EditText remoteAddrText = ViewBindings.findChildViewById(rootView, id);
            if (remoteAddrText == null) {
                break missingId;
            }

            id = R.id.remotePortText;
            EditText remotePortText = ViewBindings.findChildViewById(rootView, id);
            if (remotePortText == null) {
                break missingId;
            }

            id = R.id.remoteServerRemarkText;
            EditText remoteServerRemarkText = ViewBindings.findChildViewById(rootView, id);
            if (remoteServerRemarkText == null) {
                break missingId;
            }

            id = R.id.remoteServerSNIText;
            EditText remoteServerSNIText = ViewBindings.findChildViewById(rootView, id);
            if (remoteServerSNIText == null) {
                break missingId;
            }

            // Found by id like the other views even though its name suggests a top-level
            // container. The actual root of the binding is the DrawerLayout taken from rootView,
            // not this ScrollView.
            id = R.id.rootScrollView;
            ScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
            if (rootScrollView == null) {
                break missingId;
            }

            id = R.id.server_container;
            ConstraintLayout serverContainer = ViewBindings.findChildViewById(rootView, id);
            if (serverContainer == null) {
                break missingId;
            }

            id = R.id.server_holder;
            TextView serverHolder = ViewBindings.findChildViewById(rootView, id);
            if (serverHolder == null) {
                break missingId;
            }

            id = R.id.serverIcon;
            ImageView serverIcon = ViewBindings.findChildViewById(rootView, id);
            if (serverIcon == null) {
                break missingId;
            }

            id = R.id.server_image;
            ImageView serverImage = ViewBindings.findChildViewById(rootView, id);
            if (serverImage == null) {
                break missingId;
            }

            id = R.id.server_ip;
            TextView serverIp = ViewBindings.findChildViewById(rootView, id);
            if (serverIp == null) {
                break missingId;
            }

            id = R.id.service_container;
            ConstraintLayout serviceContainer = ViewBindings.findChildViewById(rootView, id);
            if (serviceContainer == null) {
                break missingId;
            }

            id = R.id.service_holder;
            TextView serviceHolder = ViewBindings.findChildViewById(rootView, id);
            if (serviceHolder == null) {
                break missingId;
            }

            id = R.id.serviceIcon;
            ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id);
            if (serviceIcon == null) {
                break missingId;
            }

            id = R.id.startStopButton;
            Button startStopButton = ViewBindings.findChildViewById(rootView, id);
            if (startStopButton == null) {
                break missingId;
            }

            id = R.id.time_duration;
            TextView timeDuration = ViewBindings.findChildViewById(rootView, id);
            if (timeDuration == null) {
                break missingId;
            }

            id = R.id.time_durationn;
            TextView timeDurationn = ViewBindings.findChildViewById(rootView, id);
            if (timeDurationn == null) {
                break missingId;
            }

            id = R.id.timer_container;
            RelativeLayout timerContainer = ViewBindings.findChildViewById(rootView, id);
            if (timerContainer == null) {
                break missingId;
            }

            id = R.id.timer_holder;
            TextView timerHolder = ViewBindings.findChildViewById(rootView, id);
            if (timerHolder == null) {
                break missingId;
            }

            id = R.id.txtNewAlertsHomeFrg;
            TextView txtNewAlertsHomeFrg = ViewBindings.findChildViewById(rootView, id);
            if (txtNewAlertsHomeFrg == null) {
                break missingId;
            }

            id = R.id.txtNotifyExpireAccSoon;
            TextView txtNotifyExpireAccSoon = ViewBindings.findChildViewById(rootView, id);
            if (txtNotifyExpireAccSoon == null) {
                break missingId;
            }

            id = R.id.upload;
            TextView upload = ViewBindings.findChildViewById(rootView, id);
            if (upload == null) {
                break missingId;
            }

            // The capital S in upload_Speed is part of the resource id, and the lookup matches it
            // exactly.
            id = R.id.upload_Speed;
            TextView uploadSpeed = ViewBindings.findChildViewById(rootView, id);
            if (uploadSpeed == null) {
                break missingId;
            }

            id = R.id.username;
            TextView username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            // This is the last required id. If it is found, each local variable passed to the
            // constructor below holds a non-null view.
            id = R.id.verifySwitch;
            Switch verifySwitch = ViewBindings.findChildViewById(rootView, id);
            if (verifySwitch == null) {
                break missingId;
            }

            // drawerLayout is passed twice, first as the root and then as the drawerLayout field.
            // The remaining arguments follow the constructor's parameter order, which must stay in
            // step with that signature.
            return new ActivityMainBinding(drawerLayout, allowLanSwitch, clashSwitch, cn1, cn2,
                    cn3, connectProgress, connectedBtn, connectionStatus,
                    containerServerProtocolSelection, containerTopHomeFrg, content, content2,
                    designConnect, designConnected, disconnectBtn, disconnectToggle, download,
                    downloadSpeed, drawerLayout, expireContainer, expireDate, expireHolder,
                    howTimeRemained, imageView3, imageView31, imageView4, imageView410,
                    imgAlertsHomeFrg, imgPowerButtonView, imgServerIcon, imgServiceIcon,
                    imgTopBackConnectionStateHomeFrg, ipv6Switch, menu, navView, passwordText,
                    protocolTxt, remoteAddrText, remotePortText, remoteServerRemarkText,
                    remoteServerSNIText, rootScrollView, serverContainer, serverHolder, serverIcon,
                    serverImage, serverIp, serviceContainer, serviceHolder, serviceIcon,
                    startStopButton, timeDuration, timeDurationn, timerContainer, timerHolder,
                    txtNewAlertsHomeFrg, txtNotifyExpireAccSoon, upload, uploadSpeed, username,
                    verifySwitch);
        }
        // Reached only through a break out of missingId. The resource name has the form
        // package:type/entry, for example "io.github.lorlabex.swrvpns:id/verifySwitch" if that lookup
        // failed. The exception is thrown from bind() and from both inflate overloads that
        // delegate to it.
        throw new NullPointerException("Missing required view with ID: ".concat(
            rootView.getResources().getResourceName(id)));
    }
}
