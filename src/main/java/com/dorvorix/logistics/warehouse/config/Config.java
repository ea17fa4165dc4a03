/*
 * Chooses the server base URL and holds fixed app settings such as the photo directory, image size
 * limits and activity request codes. HOST_MAP lists named environments in insertion order.
 * HOST_NAME picks one of them, and HOST is resolved from the map once, when the class initializes.
 * Every URL builder in the config package prefixes its path with HOST. Static fields initialize
 * top to bottom, so HOST_MAP must be declared before HOST, or HOST would read a null map.
 */
package com.dorvorix.logistics.warehouse.config;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Config {

    /**
     * The map is filled with double-brace initialization, which makes an anonymous LinkedHashMap
     * subclass. LinkedHashMap keeps the put order, so iterating it lists the environments in the
     * order written.
     */
    public static final Map<String, String> HOST_MAP = new LinkedHashMap<String, String>()
    {
        {
            put("BOSS线上", "http://prod.example");
            put("gray41", "http://10.1.1.226:8080");
            put("测试环境", "http://192.168.0.238:8080");
            put("dockertest","http://172.16.16.166:8080");
            put("docker31","http://172.16.16.210:8080");
            put("docker32","http://172.16.17.17:8080");
            put("测试环境2", "http://172.16.16.135:8081");
            put("docker","http://container.example");
            put("docker30","http://172.16.16.59:8080");
            put("开发环境", "http://sandbox.example");
            put("dev-a", "http://192.168.17.215:8080");
            put("dev-b9001", "http://192.168.16.155:9001");
            put("dev-b8080", "http://192.168.16.155:8080");
            put("dev-c", "http://192.168.16.17:8080");
            put("dev-d", "http://192.168.16.108:8080");
            put("dev-e", "http://192.168.16.107:8080");
            put("dev-f", "http://192.168.16.156:8080");
            put("dev-g", "http://192.168.16.75:8090");
            put("dev-h", "http://192.168.16.120:8080");
            put("dev-i", "http://192.168.16.231:8080");
            put("dev-j", "http://192.168.16.39:8080");
            put("dev-k", "http://192.168.16.4:8080");
            put("docker33","http://172.16.16.89:8080");
            put("dev-l", "http://192.168.16.25:8081");
            put("dev-m","http://192.168.16.93:8090");
            put("docker34","http://172.16.18.22:8080");
            put("docker35","http://172.16.17.84:8080");
            put("docker36","http://172.16.17.196:8080");
            put("docker37","http://172.16.18.80:8080");
        }
    };
    public static String HOST_NAME = "BOSS线上";
    /**
     * This lookup runs only once, at class load. Assigning a new HOST_NAME later does not change
     * HOST, so HOST must be reassigned as well. A name missing from the map leaves HOST null.
     */
    public static String HOST =  HOST_MAP.get(HOST_NAME);


    /**
     * This is computed once at class load. It holds the public DCIM path with a trailing "/", or
     * null when the directory is missing or the lookup throws.
     */
    public static final String PATH_TAKE_PHOTO = getDirectoryPicturesPath();

    private static String getDirectoryPicturesPath()
    {
        String directoryPath = null;

        try
        {
            File fileDirectory = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM);

            if (fileDirectory != null && fileDirectory.exists())
            {
                directoryPath = fileDirectory.getAbsolutePath() + "/";
            }
        }
        catch (Exception ex)
        {

        }
        return directoryPath;
    }

    /**
     * The eight strings are copied into an ArrayList. Unlike the fixed-size view from
     * Arrays.asList, this list can have entries added or removed at runtime.
     */
    public static final List<String> RETURN_SUPPLY_INSTORE_PERMISSION_USER_LIST = new ArrayList<>(
            Arrays.asList("usa"
                    , "usb"
                    , "usc"
                    , "usd"
                    , "use"
                    , "usf"
                    , "usg"
                    , "ush"));


    public static final int ACTIVITY_CODE_SCAN_QR_CODE = 1;

    public static final int ACTIVITY_CODE_TAKE_PICTURE = 2;

    /**
     * The load and upload limits are both 800 by 480. Callers must change them separately if they
     * are to differ.
     */
    public static final int LOAD_IMAGE_MAX_WIDTH = 800;

    public static final int LOAD_IMAGE_MAX_HEIGHT = 480;

    public static final int UPLOAD_IMAGE_MAX_WIDTH = 800;

    public static final int UPLOAD_IMAGE_MAX_HEIGHT = 480;

    public static final int LOAD_IMAGE_MAX_CACHE_COUNT = 50;

    public static final int UPLOAD_IMAGE_MAX_NUM = 10;


    public static final String STRING_TAKE_PHOTO_FILE_SUFFIX = ".JPEG";
}
