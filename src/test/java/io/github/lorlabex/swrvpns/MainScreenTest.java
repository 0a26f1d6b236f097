/*
 * Robolectric tests of the main screen after sign-in: the account fields, the navigation drawer's
 * links and activities, the profile screen, logout and automatic sign-in from saved credentials.
 * The expected values follow the server's answers for two accounts, "demo" with 30 days left and
 * "newuser" on first use. Each test signs in first, and the logout and relaunch tests then read
 * what sign-in stored in shared preferences.
 */
package io.github.lorlabex.swrvpns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import io.github.lorlabex.ProfileActivity;
import io.github.lorlabex.swrvpns.dialog.AlertMessageDialog;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestBase {

    @Test
    public void firstUseAccountShowsFirstUseAndTheMessages() throws Exception {
        MainActivity main = signIn("newuser", "newpass");
        // The expiry text is filled in asynchronously, so the test waits for any text before
        // comparing it.
        idleUntil(() -> main.mainBinding.expireDate.getText().length() > 0);
        // A first-use account shows "First Use" in place of a date, and a message dialog titled
        // "Welcome" is showing.
        assertEquals("First Use", main.mainBinding.expireDate.getText().toString());
        assertEquals("newuser", main.mainBinding.username.getText().toString());
        AlertMessageDialog message = (AlertMessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(message.isShowing());
        assertEquals("Welcome", ((TextView) message.findViewById(R.id.AlertTitle)).getText().toString());
    }

    @Test
    public void accountWithDaysLeftShowsItsExpiry() throws Exception {
        MainActivity main = signIn("demo", "demo123");
        idleUntil(() -> main.mainBinding.expireDate.getText().length() > 0);
        // The expected expiry is today plus 30 days, matching the demo account's 30 remaining
        // days.
        assertEquals(LocalDate.now().plusDays(30).toString(), main.mainBinding.expireDate.getText().toString());
    }

    @Test
    public void drawerLinksOpenTheMainServerUrls() throws Exception {
        MainActivity main = signIn("demo", "demo123");
        // A one-element array lets the anonymous listener record the newest drawer state.
        int[] drawerState = {-1};
        main.mainBinding.drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerState[0] = newState;
            }
        });
        main.mainBinding.menu.performClick();
        // Right after the tap the drawer is animating, STATE_SETTLING, not yet idle.
        assertEquals("the menu button opens the drawer", DrawerLayout.STATE_SETTLING, drawerState[0]);
        // items and urls are matched by index: tapping items[i] must start an ACTION_VIEW intent
        // for urls[i], and the first two items share one URL.
        int[] items = {R.id.recharge_account, R.id.menu_account, R.id.menu_buy, R.id.menu_telegram, R.id.menu_website, R.id.menu_instagram};
        String[] urls = {"https://charge.example/account", "https://charge.example/account", "https://pay.example/plans",
                "https://t.me/example_support", "https://www.example/", "https://instagram.example/swrvpn"};
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(urls[i], opened.getDataString());
        }
        main.findViewById(R.id.menu_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // Sharing goes through a chooser, so the actual share intent is read from its EXTRA_INTENT
        // and must carry the website URL in its text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.example/"));
        // The drawer header opens ProfileActivity and the settings item opens SettingsActivity.
        main.findViewById(R.id.topContainerNavigationMain).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.menu_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileShowsTheAccountAndOpensTheChargeUrl() throws Exception {
        signIn("demo", "demo123");
        ProfileActivity profile = launch(ProfileActivity.class, null);
        TextView warning = profile.findViewById(R.id.day_remain_warning);
        // The warning is filled in last, so waiting for it means the other profile fields have
        // their values.
        idleUntil(() -> warning.getText().length() > 0);
        assertEquals("demo", ((TextView) profile.findViewById(R.id.usernme)).getText().toString());
        assertEquals(LocalDate.now().plusDays(30).toString(), ((TextView) profile.findViewById(R.id.expire)).getText().toString());
        // The first-login field shows the fixed value that the server returns for demo.
        assertEquals("2026-01-10", ((TextView) profile.findViewById(R.id.flogin)).getText().toString());
        assertEquals("Your subscription is valid for 30 days ", warning.getText().toString());
        // The profile's login button opens the same charge URL as the drawer's account items.
        profile.findViewById(R.id.login).performClick();
        assertEquals("https://charge.example/account", shadowOf(profile).getNextStartedActivity().getDataString());
    }

    @Test
    public void logoutEmptiesUserDataAndReturnsToTheForm() throws Exception {
        MainActivity main = signIn("demo", "demo123");
        main.findViewById(R.id.menu_logout).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the positive button of the confirmation performs the logout.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both conditions are awaited because the activity can finish before the logout response
        // reaches logout_data, or the other way round.
        idleUntil(() -> main.isFinishing() && main.model.logout_data.getValue() != null);
        assertEquals("the server took the signed-in account", "logged out", main.model.logout_data.getValue().getStatus());
        // user_data is overwritten with an empty string instead of being removed, so the default
        // null is not returned.
        assertEquals("", app.getSharedPreferences("SwrVPN", 0).getString("user_data", null));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());
        // SplashScreen started with the intent from logout shows the sign-in form and stays open.
        SplashScreen splash = launch(SplashScreen.class, next);
        assertEquals(android.view.View.VISIBLE, splash.login.getRoot().getVisibility());
        assertTrue(!splash.isFinishing());
    }

    @Test
    public void relaunchWithSavedCredentialsSignsInByItself() throws Exception {
        signIn("demo", "demo123");
        // With the credentials saved by signIn, a fresh SplashScreen finishes by itself and starts
        // MainActivity.
        SplashScreen splash = launch(SplashScreen.class, null);
        idleUntil(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
