/*
 * Stand-in for the OpenConnect engine's VPN consent screen; it only closes.
 */
package com.reactopenconnect.api;

import android.app.Activity;
import android.os.Bundle;

public class GrantPermissionsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
