package com.dorvorix.logistics.warehouse;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * The application Robolectric starts in tests (it picks Test + the manifest's application name): the real
 * MyApplication on a device without internet, so crash reporting and analytics do not try to reach their
 * services; the app still reaches the stand-in server on this machine.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        shadowOf((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        super.onCreate();
    }
}
