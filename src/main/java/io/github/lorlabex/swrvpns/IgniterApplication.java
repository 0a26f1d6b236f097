/*
 * Application subclass that exposes itself through a static getter and creates the shared database
 * and NetworkController at startup.
 */
package io.github.lorlabex.swrvpns;

import android.app.Application;

import androidx.room.Room;

import io.github.lorlabex.NetworkController;

public class IgniterApplication extends Application {
    private static IgniterApplication application;

    public static IgniterApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the controller is built, because NetworkController reads getApplication in
        // its field initializer.
        application = this;
        ActionCenteral.db = Room.databaseBuilder(this, AppDatabase.class, "swrvpns.db").build();
        ActionCenteral.controller = new NetworkController();
    }
}
