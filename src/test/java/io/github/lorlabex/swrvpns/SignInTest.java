/*
 * Tests sign-in from SplashScreen: a wrong password must leave the form in place, and a right one
 * must store the account and open the main screen.
 */
package io.github.lorlabex.swrvpns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;

import com.lorlabex.services.Globals;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AppTestBase {

    @Test
    public void wrongPasswordShowsRefusalAndStaysOnForm() throws Exception {
        SplashScreen splash = launch(SplashScreen.class, null);
        assertEquals(View.VISIBLE, splash.login.getRoot().getVisibility());
        splash.login.usernamesTxt.setText("demo");
        splash.login.passwordTxt.setText("wrong");
        splash.login.login.performClick();
        // The refusal comes back asynchronously as a toast whose text contains the HTTP status
        // 401.
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("401"));
        // After a refusal the splash does not finish and starts no activity.
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void signInStoresAccountAndOpensMainScreen() throws Exception {
        MainActivity main = signIn("demo", "demo123");
        // Username and password are stored under "SwrVPN", and user_data holds the account JSON
        // with day "30".
        SharedPreferences prefs = app.getSharedPreferences("SwrVPN", 0);
        assertEquals("demo", prefs.getString("username", ""));
        assertEquals("demo123", prefs.getString("password", ""));
        assertTrue(prefs.getString("user_data", "").contains("\"day\":\"30\""));
        assertTrue(prefs.getString("servers", "").contains("Germany Cisco"));
        assertEquals("30", ActionCenteral.user.getDay());
        assertEquals("30 days left", main.mainBinding.howTimeRemained.getText().toString());
        // first_start is written into "preferences" asynchronously, so the test waits for it
        // before checking that telegram_allow_mode was stored as false.
        idleUntil(() -> app.getSharedPreferences("preferences", 0).contains("first_start"));
        assertFalse(app.getSharedPreferences("preferences", 0).getBoolean("telegram_allow_mode", true));
        // Sign-in also writes a file at the path returned by Globals.getClashConfigPath().
        assertTrue(new File(Globals.getClashConfigPath()).isFile());
    }
}
