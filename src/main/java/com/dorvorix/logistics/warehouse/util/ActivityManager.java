/*
 * Keeps a process-wide list of open activities, filled and emptied through putActivity and
 * removeActivity. exit finishes them all, and back2Login does the same and then starts the launch
 * activity in a fresh task. The single instance is created lazily in getActivityManager.
 */
package com.dorvorix.logistics.warehouse.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorvorix.logistics.warehouse.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的Activity，用于退出应用和回到登录页
 */
public class ActivityManager {

    private static ActivityManager instance;

    private final List<Activity> activityList = new ArrayList<>();

    /**
     * BaseActivity calls this while it is being constructed, before its Context is attached, so the
     * context is not used here.
     */
    public static synchronized ActivityManager getActivityManager(Context context) {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void putActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    public void exit() {
        // Loops over a copy, so removeActivity calls that change the list can't break the
        // iteration. Activities that are already finishing are skipped.
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }

    /**
     * 关闭所有页面，回到登录页（应用的启动页）
     */
    public void back2Login() {
        exit();
        Context context = MyApplication.getAppContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Null when the package has no launch activity; in that case only the finishing happens.
        if (intent != null) {
            // NEW_TASK is required when starting from the application context. CLEAR_TASK drops
            // whatever is left in the task, so the launch activity starts alone.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
