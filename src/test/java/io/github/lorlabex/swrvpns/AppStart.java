/*
 * Robolectric run that starts StubBackend with port 0 and points the app at the URL it returns
 * through the swrvpns.api.url property. It then binds a VpnStateService and sets up SplashScreen.
 * Finally it drains the main looper and renders the window's decor view into a PNG file.
 */
package io.github.lorlabex.swrvpns;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import io.github.lorlabex.backend.StubBackend;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.strongswan.android.logic.VpnStateService;

/**
 * The start (README): the stand-in backend, then the launcher activity under Robolectric, with
 * the host's binding of the stand-in VpnStateService; the first screen is saved as
 * target/screen-splash.png. Not part of the test run (mvn -B test -Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class AppStart {
    @Test
    public void start() throws Exception {
        StubBackend backend = new StubBackend(Paths.get("stubs/backend"));
        // Set before any activity exists, so anything that reads the property during startup sees
        // the backend's URL.
        System.setProperty("swrvpns.api.url", backend.start(0));
        VpnStateService vpn = Robolectric.setupService(VpnStateService.class);
        // Robolectric does not bind services by itself; this maps the component to the service's
        // binder so that bindService calls for it connect.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), VpnStateService.class), vpn.onBind(null));
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Runs posted work such as the first layout, so the decor view has a size; a width of zero
        // would make createBitmap throw.
        shadowOf(Looper.getMainLooper()).idle();
        View root = splash.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screen-splash.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("first screen saved as " + out.getAbsolutePath());
        backend.stop();
    }
}
