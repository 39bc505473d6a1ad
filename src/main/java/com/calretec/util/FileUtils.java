/*
 * Maps an image URL to its file in the image cache folder and checks whether a non-empty copy is
 * stored there.
 */
package com.calretec.util;

import com.dorvinor.library.util.FileManager;

import java.io.File;

/** Cover images kept on storage, named after their URL. */
public class FileUtils {
    public static File getImage(String url) {
        return new File(FileManager.getImgCacheDir() + fileName(url));
    }

    public static boolean isCacheExist(String url) {
        return url != null && getImage(url).length() > 0;
    }

    static String fileName(String url) {
        // Keeps the text after the last slash and turns each other character into an underscore;
        // "a/b c.jpg" gives "b_c.jpg".
        return url.substring(url.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
