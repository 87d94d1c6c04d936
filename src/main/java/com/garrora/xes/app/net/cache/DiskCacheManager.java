/*
 * Stores and reads cached answer text as one file per key inside a per-user folder under the app's
 * cache directory, through the single shared instance. A write goes to a key.tmp file first and is
 * renamed to the key name only after the whole text is written. All three public methods are
 * synchronized on the instance. When NetHelper has no context or the key is empty, each method
 * gives back false, null or does nothing.
 */
package com.garrora.xes.app.net.cache;

import android.content.Context;
import android.text.TextUtils;

import com.garrora.xes.app.net.NetHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Cached answers as files under the app's cache folder: xes/cache/disk/<user>/<key>. */
public class DiskCacheManager {
    public static final String CACHE_DIR = "xes/cache/disk";
    private static final DiskCacheManager INSTANCE = new DiskCacheManager();

    public static DiskCacheManager getInstance() {
        return INSTANCE;
    }

    private File dir(String userId) {
        Context context = NetHelper.getContext();
        if (context == null) {
            return null;
        }
        // A null or empty user id maps to the folder "_". Any character other than letters,
        // digits, underscore, dot and dash becomes "_", so "a/b@c" becomes "a_b_c" and the id
        // stays a single folder name.
        String user = TextUtils.isEmpty(userId) ? "_" : userId.replaceAll("[^A-Za-z0-9_.-]", "_");
        return new File(new File(context.getCacheDir(), CACHE_DIR), user);
    }

    public synchronized boolean putCache(String userId, String key, String value) {
        File dir = dir(userId);
        // Nothing is written when there is no context, key or value, or when the folder is missing
        // and cannot be created. An empty string value is still stored.
        if (dir == null || TextUtils.isEmpty(key) || value == null || (!dir.exists() && !dir.mkdirs())) {
            return false;
        }
        File tmp = new File(dir, key + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A partly written temp file is removed so that a later put starts fresh.
            tmp.delete();
            return false;
        }
        // The entry counts as stored only if the rename into the key name succeeds.
        return tmp.renameTo(new File(dir, key));
    }

    /** The cached text, or null. */
    public synchronized String getCache(String userId, String key) {
        File dir = dir(userId);
        if (dir == null || TextUtils.isEmpty(key)) {
            return null;
        }
        File f = new File(dir, key);
        if (!f.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(f)) {
            // The buffer is sized from the file length at the time it is read. The loop fills it
            // until read reports end of stream, and only the off bytes actually read are decoded.
            byte[] data = new byte[(int) f.length()];
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return new String(data, 0, off, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized void removeCache(String userId, String key) {
        File dir = dir(userId);
        if (dir != null && !TextUtils.isEmpty(key)) {
            new File(dir, key).delete();
        }
    }
}
