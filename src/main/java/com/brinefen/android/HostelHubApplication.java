/*
 * Application subclass that adds nothing to the platform's default startup.
 */
package com.brinefen.android;

import android.app.Application;

public class HostelHubApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
