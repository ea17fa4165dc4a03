/*
 * Process-wide setup that runs once when the application starts. It stores the application
 * context, sets the run mode, starts crash reporting and Umeng exception capture, initialises the
 * request queue, configures the global image loader and caches the screen size in static fields.
 * Other code reads these statics and getAppContext, so they hold null or zero until onCreate has
 * run.
 */
package com.dorvorix.logistics.warehouse;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.nostra13.universalimageloader.cache.disc.impl.FileCountLimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.util.RequestManager;
import com.dorvorix.logistics.warehouse.util.RunModeUtil;
import com.dorvorix.logistics.warehouse.util.tiputils.TipVoiceUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class MyApplication extends Application{
    private static Context mContext;

    public static int ScreenWidth;
    public static int ScreenHeight;
    public static float ScreenDensity;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();

        //设置运行环境
        RunModeUtil.initRunMode();
        //Bugly初始化
        initBugly();
        // Must come after initRunMode, because both this line and initBugly read RUN_MODE; Umeng
        // captures uncaught exceptions only when RUN_MODE is not 0.
        MobclickAgent.setCatchUncaughtExceptions(RunModeUtil.RUN_MODE != 0);

        RequestManager.init(this);

        //IO缓存目录
        File cacheDir = getCacheDir();
        // Creates the cache directory if it is absent, since the disk image cache below stores its
        // files there.
        if (cacheDir !=null && !cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        //图片相关配置
        DisplayImageOptions imageDisPlayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.icon_image_select_camera_no_pictures)
                .cacheInMemory(false)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // Three loader threads run below normal priority, and LIFO loads the most recently
        // requested image first. The disk cache keeps at most 50 files named by MD5 hash. The
        // display options skip the memory cache and decode as RGB_565, two bytes per pixel.
        ImageLoaderConfiguration imageLoaderConfiguration =
                new ImageLoaderConfiguration.Builder(this)
                        .threadPoolSize(3)//线程池大小
                        .threadPriority(Thread.NORM_PRIORITY - 2)//加载图片线程的优先级
                        .denyCacheImageMultipleSizesInMemory()
                        .discCache(new FileCountLimitedDiscCache(cacheDir, 50))
                        .discCacheFileNameGenerator(new Md5FileNameGenerator())//MD5策略
                        .tasksProcessingOrder(QueueProcessingType.LIFO)//存入先后顺序
                        .defaultDisplayImageOptions(imageDisPlayOptions)
                        .writeDebugLogs()//log文件
                        .build();
        ImageLoader.getInstance().init(imageLoaderConfiguration);

        initScreenConfig();

        new TipVoiceUtil();
    }

    /**
     * Stores the shorter screen side as ScreenWidth and the longer as ScreenHeight whatever the
     * orientation; for example, a 1920x1080 landscape reading gives width 1080 and height 1920.
     */
    private void initScreenConfig() {
        DisplayMetrics displayMetrics = mContext.getApplicationContext().getResources().getDisplayMetrics();
        ScreenDensity = displayMetrics.density;

        if(displayMetrics.widthPixels>displayMetrics.heightPixels){
            ScreenWidth = displayMetrics.heightPixels;
            ScreenHeight = displayMetrics.widthPixels;
        }else {
            ScreenWidth = displayMetrics.widthPixels;
            ScreenHeight = displayMetrics.heightPixels;
        }
    }

    /**
     * Reads the BUGLY_APPID meta-data entry from the manifest and passes it to Bugly, with debug
     * mode on only when RUN_MODE is 0; if the package lookup fails, Bugly is not initialised.
     */
    private void initBugly() {
        ApplicationInfo appInfo = null;
        try {
            appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (appInfo != null) {
            String appCrashId = appInfo.metaData.getString("BUGLY_APPID");
            CrashReport.initCrashReport(getApplicationContext(), appCrashId, RunModeUtil.RUN_MODE == 0);
        }
    }

    public static Context getAppContext(){
        return mContext;
    }
}
