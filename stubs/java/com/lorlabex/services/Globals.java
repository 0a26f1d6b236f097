/*
 * Stand-in for the services module's paths: files in the app's files folder.
 */
package com.lorlabex.services;

import io.github.lorlabex.swrvpns.IgniterApplication;

import java.io.File;

public class Globals {
    private static String path(String name) {
        return new File(IgniterApplication.getApplication().getFilesDir(), name).getPath();
    }

    public static String getCaCertPath() {
        return path("cacert.pem");
    }

    public static String getCountryMmdbPath() {
        return path("Country.mmdb");
    }

    public static String getClashConfigPath() {
        return path("config.yaml");
    }
}
