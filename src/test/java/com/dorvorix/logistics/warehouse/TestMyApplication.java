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
        Thread.UncaughtExceptionHandler jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
        super.onCreate();
        // Bugly's crash handler ends the process (System.exit), which here is the whole test run: an exception
        // thrown on a background thread is printed instead, and the test waiting for that thread's work fails
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }
}
