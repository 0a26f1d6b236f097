/*
 * onCreate wires four observers on MaiViewModel, then either signs in with the saved username and
 * password or shows the login form. A successful sign-in saves the credentials and the JSON answer
 * in the SwrVPN preferences, publishes the account to ActionCenteral.user and requests the server
 * list. A fetched list is cached as JSON and opens MainActivity, and a failed fetch opens it too.
 * A failed sign-in shows the message and reveals the form for another try through signIn.
 */
package io.github.lorlabex.swrvpns;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import io.github.lorlabex.swrvpns.api.ApiHelper;
import io.github.lorlabex.swrvpns.api.ApiHelperCovernet;
import io.github.lorlabex.swrvpns.api.ApiHelperSecondSource;
import io.github.lorlabex.swrvpns.databinding.ActivitySplashFoxBinding;
import io.github.lorlabex.swrvpns.databinding.ContentLoginBinding;
import io.github.lorlabex.swrvpns.model.json.SendLoginRequest;

/**
 * Launcher: signs in with the saved credentials while the user is signed in, otherwise through
 * the login form; then fetches and caches the server list and opens MainActivity.
 */
public class SplashScreen extends AppCompatActivity {
    MaiViewModel model;
    ContentLoginBinding login;
    /**
     * One request object serves every attempt, so the get_login observer saves whatever
     * credentials the last signIn call put here.
     */
    SendLoginRequest request = new SendLoginRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivitySplashFoxBinding.inflate(getLayoutInflater()).getRoot());
        login = ContentLoginBinding.bind(findViewById(R.id.login_form));
        model = new MaiViewModel(this, new ApiHelper(), new ApiHelperCovernet(), new ApiHelperSecondSource());
        SharedPreferences prefs = getSharedPreferences("SwrVPN", MODE_PRIVATE);

        model.get_login.observe(this, json -> {
            prefs.edit().putString("username", request.getUsername())
                    .putString("password", request.getPassword())
                    .putString("user_data", new Gson().toJson(json)).apply();
            ActionCenteral.user = json.getContent();
            // The server list is requested only after a sign-in succeeds, so openMain is reached
            // only through this chain, by get_all_server or server_failed.
            model.RequestAllServer();
        });
        model.login_failed.observe(this, message -> {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            login.getRoot().setVisibility(View.VISIBLE);
        });
        model.get_all_server.observe(this, json -> {
            ActionCenteral.servers = json.getAllVpns();
            prefs.edit().putString("servers", new Gson().toJson(json)).apply();
            openMain();
        });
        // Without a server list MainActivity falls back to the cached one.
        model.server_failed.observe(this, message -> openMain());

        // The fields are read when the button is clicked; empty values are passed on unchanged.
        login.login.setOnClickListener(v -> signIn(login.usernamesTxt.getText().toString(), login.passwordTxt.getText().toString()));

        String username = prefs.getString("username", "");
        String password = prefs.getString("password", "");
        // Logging out empties user_data, so the form shows again until the next sign-in.
        if (!username.isEmpty() && !password.isEmpty() && !prefs.getString("user_data", "").isEmpty()) {
            signIn(username, password);
        } else {
            login.getRoot().setVisibility(View.VISIBLE);
        }
    }

    void signIn(String username, String password) {
        request.setUsername(username);
        request.setPassword(password);
        model.RequestLoginSplash(request);
    }

    void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing the splash removes it from the back stack, so Back from MainActivity does not
        // return to the login screen.
        finish();
    }
}
