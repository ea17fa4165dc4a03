// Stand-in for the Pgyer SDK's PgyUpdateManager (com.pgyersdk.update.PgyUpdateManager), which no Maven
// registry serves. It asks no service: it reports the update description it has been handed through
// setUpdateDescription (none by default).
package com.pgyersdk.update;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PgyUpdateManager {
    private static String updateDescription;

    /**
     * The update the next checks report: JSON with versionCode, versionName, releaseNote and
     * downloadURL (see UpdateManagerListener.getAppBeanFromString); null for no update.
     */
    public static void setUpdateDescription(String json) {
        updateDescription = json;
    }

    /** Reports the check's result to the listener on the main thread, as an answer from the service would. */
    public static void register(Activity activity, String fileProviderAuthority, final UpdateManagerListener listener) {
        UpdateManagerListener.fileProviderAuthority = fileProviderAuthority;
        final String description = updateDescription;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (description == null) {
                    listener.onNoUpdateAvailable();
                } else {
                    listener.onUpdateAvailable(description);
                }
            }
        });
    }
}
