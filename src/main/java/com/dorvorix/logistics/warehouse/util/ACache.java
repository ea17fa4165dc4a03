/*
 * Stores Java-serialized objects as files, one per key, in an ACache folder under the app's cache
 * directory. Writes go through ObjectOutputStream and reads through ObjectInputStream. Errors are
 * printed and swallowed, so a failed put is silent and a failed read returns null.
 */
package com.dorvorix.logistics.warehouse.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 本地缓存：每个key存成缓存目录ACache下的一个文件
 */
public class ACache {

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new ACache(dir);
    }

    public void put(String key, String value) {
        // The cast selects the Serializable overload; without it, this call would resolve to
        // itself and recurse.
        put(key, (Serializable) value);
    }

    public void put(String key, Serializable value) {
        // The file name is the key's hashCode in decimal, so keys with equal hashCodes share one
        // file, and the later put overwrites the earlier one.
        File file = new File(cacheDir, String.valueOf(key.hashCode()));
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getAsString(String key) {
        Object value = getAsObject(key);
        // A stored non-String object also gives null here, the same as a missing key.
        return value instanceof String ? (String) value : null;
    }

    public Object getAsObject(String key) {
        File file = new File(cacheDir, String.valueOf(key.hashCode()));
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
