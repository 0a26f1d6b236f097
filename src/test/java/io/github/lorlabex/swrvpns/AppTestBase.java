/*
 * Base for Robolectric UI tests. Before each test it starts StubBackend, sets swrvpns.api.url to
 * its URL, resets the static server state and wires up VpnStateService binding. After each test it
 * tears down the activities it launched and stops the backend. Helpers drive the real screens:
 * signIn goes through SplashScreen's form to MainActivity, chooseService and chooseServer tap
 * inside the dialogs, and connect and disconnect tap the main buttons and check the result.
 * idleUntil does the waiting by polling a condition while draining the main looper.
 */
package io.github.lorlabex.swrvpns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import io.github.lorlabex.backend.StubBackend;
import io.github.lorlabex.swrvpns.dialog.SelectServerDialog;
import io.github.lorlabex.swrvpns.dialog.SelectServiceDialog;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;
import org.strongswan.android.logic.VpnStateService;

/**
 * Starts the stand-in backend on 127.0.0.1 for each test, points the app at it, and does the
 * host's part of binding the stand-in VpnStateService.
 */
public abstract class AppTestBase {
    protected Application app;
    protected StubBackend backend;
    protected VpnStateService vpnStateService;

    @Before
    public void startBackend() throws Exception {
        backend = new StubBackend(Paths.get("stubs/backend"));
        System.setProperty("swrvpns.api.url", backend.start(0));
        app = RuntimeEnvironment.getApplication();
        // These statics outlive a test within the same JVM, so they are reset; otherwise a
        // previous test's server list would satisfy signIn's wait at once.
        ActionCenteral.servers = new ArrayList<>();
        ActionCenteral.current = null;
        MainActivity.mServiceToConnect = "";
        // The user granted VPN consent before.
        ShadowVpnService.setPrepareResult(null);
        vpnStateService = Robolectric.setupService(VpnStateService.class);
        // Without this mapping, bindService to VpnStateService finds no binder under Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VpnStateService.class), vpnStateService.onBind(null));
    }

    @After
    public void stopBackend() {
        // Ends the activities a test started, so their observers do not answer later tests.
        for (ActivityController<?> controller : started) {
            try {
                // A controller whose activity has already moved on may throw here; catching keeps
                // the loop going so that every controller and the backend stop are reached.
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
        backend.stop();
    }

    /**
     * Filled by launch; JUnit builds a new test instance for each test, so the list starts empty
     * every time.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts an activity as the system would, and ends it after the test. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        started.add(controller);
        // setup runs create, start, postCreate, resume and visible, so the returned activity is on
        // screen with its observers active.
        return controller.setup().get();
    }

    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Polls for at most 10 seconds of wall time: a condition still false after 10,000 ms ends
        // the loop without failing, and the caller's assertions then report it.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Work posted from other threads lands on the main looper, so each round drains it and
            // then sleeps 10 ms to let worker threads make progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A final drain runs anything posted by the step that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the service dialog from the main screen and picks the service of the given button. */
    protected void chooseService(MainActivity main, int selector) throws InterruptedException {
        main.mainBinding.serviceContainer.performClick();
        // Waits until the newest dialog is a showing SelectServiceDialog, since it may be created
        // on a later looper turn.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SelectServiceDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(selector).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the server dialog from the main screen and taps the row of the given server. */
    protected void chooseServer(MainActivity main, int list, String title) throws InterruptedException {
        main.mainBinding.serverContainer.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SelectServerDialog && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(list);
        // Measured and laid out by hand so that the RecyclerView creates its row views; with at
        // most 2000 pixels of height only the rows that fit are created, so the title must be
        // among them.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1000, 2000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Rows are matched by their txtCountryName text compared exactly, and the first match
            // is clicked.
            if (((TextView) row.findViewById(R.id.txtCountryName)).getText().toString().equals(title)) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached when no created row carries the title, for example a misspelled title or one
        // below the laid-out rows.
        throw new AssertionError("no row " + title);
    }

    /** Taps connect and waits for the connected screen. */
    protected void connect(MainActivity main) throws InterruptedException {
        main.mainBinding.connectedBtn.performClick();
        idleUntil(() -> main.mainBinding.disconnectBtn.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.mainBinding.disconnectBtn.getVisibility());
        // The connected screen shows an empty status text, while the disconnected screen shows
        // "Connect now".
        assertEquals("", main.mainBinding.connectionStatus.getText().toString());
    }

    /** Taps disconnect and waits for "connect now". */
    protected void disconnect(MainActivity main) throws InterruptedException {
        main.mainBinding.disconnectBtn.performClick();
        idleUntil(() -> main.mainBinding.disconnectBtn.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.mainBinding.connectedBtn.getVisibility());
        assertEquals("Connect now", main.mainBinding.connectionStatus.getText().toString());
    }

    /** Signs in through the splash screen's form and opens the MainActivity it starts. */
    protected MainActivity signIn(String username, String password) throws InterruptedException {
        SplashScreen splash = launch(SplashScreen.class, null);
        // Typing into the fields and clicking goes through SplashScreen.signIn, which reads the
        // text at click time.
        splash.login.usernamesTxt.setText(username);
        splash.login.passwordTxt.setText(password);
        splash.login.login.performClick();
        // SplashScreen finishes only in openMain, so finishing means the sign-in and the
        // server-list step are done.
        idleUntil(splash::isFinishing);
        // Robolectric records the started intent instead of launching it, so the test launches
        // MainActivity itself with that same intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("sign-in opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = launch(MainActivity.class, next);
        // Returns once the server list and the main-server links are both set, or when idleUntil's
        // 10 seconds run out.
        idleUntil(() -> !ActionCenteral.servers.isEmpty() && ActionCenteral.mainServer != null);
        return main;
    }
}
