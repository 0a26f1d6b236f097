package io.github.lorlabex.swrvpns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import io.github.lorlabex.backend.StubBackend;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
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
        ActionCenteral.servers = new ArrayList<>();
        ActionCenteral.current = null;
        MainActivity.mServiceToConnect = "";
        vpnStateService = Robolectric.setupService(VpnStateService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VpnStateService.class), vpnStateService.onBind(null));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in through the splash screen's form and opens the MainActivity it starts. */
    protected MainActivity signIn(String username, String password) throws InterruptedException {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        splash.login.usernamesTxt.setText(username);
        splash.login.passwordTxt.setText(password);
        splash.login.login.performClick();
        idleUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("sign-in opened nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        idleUntil(() -> !ActionCenteral.servers.isEmpty() && ActionCenteral.mainServer != null);
        return main.get();
    }
}
