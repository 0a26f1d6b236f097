/*
 * Shows the account's username, expiry and first-login dates and a remaining-days message, and can
 * open an account-charging web page. onCreate binds the views, then a background thread posts the
 * text updates back to the UI thread, reading the values from ActionCenteral.user.
 */
package io.github.lorlabex;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import io.github.lorlabex.swrvpns.ActionCenteral;
import io.github.lorlabex.swrvpns.R;
import io.github.lorlabex.swrvpns.model.json.ResponseLoginJson;

public class ProfileActivity extends AppCompatActivity {

    ImageView exit_btn;
    TextView usernme,expire,flogin, day_remain_warning;

    /**
     * Opens the charge URL from ActionCenteral.mainServer with a view intent; any exception, such
     * as no app to handle it, is shown as a long toast, and a failing toast is ignored.
     */
    public void ShowBuyAccount(View v){
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ActionCenteral.mainServer.getCharge_client_url())));
        } catch (Exception e) {
            try{Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();}catch (Exception ignored){}
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Reads the JSON saved under user_data in the private SwrVPN preferences into
        // ResponseLoginJson; the thread below repeats this read.
        SharedPreferences sharedpreferences = getSharedPreferences("SwrVPN", Context.MODE_PRIVATE);
        String myjson = sharedpreferences.getString("user_data", "");
        Gson gson = new Gson();
        ResponseLoginJson respObj = gson.fromJson(myjson, ResponseLoginJson.class);
        exit_btn = findViewById(R.id.exit_btn);
        usernme = findViewById(R.id.usernme);
        expire = findViewById(R.id.expire);
        flogin = findViewById(R.id.flogin);
        day_remain_warning = findViewById(R.id.day_remain_warning);
        exit_btn.setOnClickListener((view)->{
            this.finish();
        });
        new Thread(new Runnable() {
            public void run()
            {
                SharedPreferences sharedpreferences = getSharedPreferences("SwrVPN", Context.MODE_PRIVATE);
                String myjson = sharedpreferences.getString("user_data", "");
                Gson gson = new Gson();
                ResponseLoginJson respObj = gson.fromJson(myjson, ResponseLoginJson.class);
                // The stored user data holds account details, so only its size is logged
                Log.w("www", "run: user_data length " + myjson.length());
                // Android views may only be changed on the UI thread, so the updates are posted
                // back here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        usernme.setText(ActionCenteral.user.getUsername());
                        // An empty day count shows only the first-login message, so the expiry and
                        // first-login fields keep their layout text.
                        if(ActionCenteral.user.getDay().isEmpty())
                            day_remain_warning.setText("First login to the program");
                        else {
                            expire.setText(ActionCenteral.user.getExpdate());
                            flogin.setText(ActionCenteral.user.getFlogin_date());
                            // A non-numeric day value throws NumberFormatException here.
                            int day = Integer.parseInt(ActionCenteral.user.getDay());
                            if (!ActionCenteral.user.getExpdate().isEmpty()) {
                                // With an expiry date present, "1" or less shows the expired
                                // message and "30" shows "Your subscription is valid for 30 days
                                // "; with no expiry date the warning stays unchanged.
                                if (Integer.parseInt(ActionCenteral.user.getDay()) <= 1)
                                    day_remain_warning.setText(" Your subscription has expired");
                                else day_remain_warning.setText("Your subscription is valid for " + day + " days ");
                            }
                        }
                    }
                });
            }
        }).start();
    }

}
