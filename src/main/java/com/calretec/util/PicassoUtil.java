/*
 * Copies a cover image from an http or https URL into the image cache on a new background thread.
 * The body is written to a ".part" file, which is renamed to the cache name only after the whole
 * body is read, so the cache name is never written byte by byte.
 */
package com.calretec.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/** Keeps a copy of a cover image on storage so it shows without network. */
public class PicassoUtil {
    public static void imageDownload(Context context, final String url) {
        // A null URL or any other scheme returns at once, without starting a thread.
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkhttpDownloader d = new OkhttpDownloader();
                try {
                    InputStream in = d.download(url);
                    // Null means the server answered with an error status; the finally block still
                    // closes the response.
                    if (in == null) return;
                    File target = FileUtils.getImage(url);
                    File part = new File(target.getPath() + ".part");
                    FileOutputStream out = new FileOutputStream(part);
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
                    out.close();
                    part.renameTo(target);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    d.close();
                }
            }
        }).start();
    }
}
