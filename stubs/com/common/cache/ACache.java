// Stand-in for the maker's com.common.cache.ACache (an ASimpleCache copy): string values kept as files in
// one directory per cache name under the app's cache dir, so they outlive the process; one instance per
// directory, whatever Context is passed.
package com.common.cache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ACache {
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static ACache get(Context ctx) {
        return get(ctx, "ACache");
    }

    public static synchronized ACache get(Context ctx, String cacheName) {
        File dir = new File(ctx.getApplicationContext().getCacheDir(), cacheName);
        ACache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    /**
     * Files are never evicted and never expire here. ASimpleCache caps the directory's total size
     * and file count, deleting the oldest files when a cap is exceeded, and offers puts with a
     * lifetime.
     */
    public synchronized void put(String key, String value) {
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file(key))) {
            out.write(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void put(String key, boolean value) {
        put(key, String.valueOf(value));
    }

    public synchronized String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (RandomAccessFile in = new RandomAccessFile(f, "r")) {
            byte[] bytes = new byte[(int) in.length()];
            in.readFully(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean getAsBoolean(String key) {
        return Boolean.parseBoolean(getAsString(key));
    }

    public synchronized boolean remove(String key) {
        return file(key).delete();
    }
}
