/*
 * Static helpers for Android asset files: making sure a directory exists, reading a whole asset as
 * UTF-8 text, and copying an asset to a file path. The three methods share no state and can be
 * called in any order. FileOutputStream does not create parent folders, so before copying into a
 * new folder, call makeDir on that folder.
 */
package com.zt.ztwg.speech.baidu.recognization.util;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
    /**
     * Returns true when the path already exists or when mkdirs creates it along with any missing
     * parents. Only exists() is checked, so an existing plain file also counts as success.
     */
    public static boolean makeDir(String dirPath) {
        File file = new File(dirPath);
        boolean result = false;
        if (!file.exists()) {
            result = file.mkdirs();
        } else {
            result = true;
        }
        return result;
    }

    public static String getContentFromAssetsFile(AssetManager assetManager, String fileName) {
        String text = "";
        InputStream is = null;
        try {
            is = assetManager.open(fileName);

            // The buffer is sized by available() and filled by a single read call, then decoded as
            // UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            text = new String(buffer, "utf8");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return text;
    }

    public static boolean copyFromAssets(AssetManager assetManager, String source, String dest,
                                         boolean isCover) throws IOException {
        boolean result = false;
        File file = new File(dest);
        // Same as isCover || !file.exists(): an existing dest is overwritten only when isCover is
        // true; otherwise nothing is written and false is returned.
        if (isCover || (!isCover && !file.exists())) {
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = assetManager.open(source);
                String path = dest;
                fos = new FileOutputStream(path);
                byte[] buffer = new byte[1024];
                int size;
                // Copies in 1024-byte chunks until read returns -1.
                while ((size = is.read(buffer, 0, 1024)) >= 0) {
                    fos.write(buffer, 0, size);
                }
                result = true;
            } finally {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            }
        }
        return result;
    }
}
