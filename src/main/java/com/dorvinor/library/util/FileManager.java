/*
 * Builds folder paths under a main folder on external storage and manages the files inside them:
 * PNG image caches keyed by a string, per-edition archive folders holding the edition's sqlite
 * file, and MD5 hashes of files. Every folder getter goes through getMainDir and getDir, which
 * create missing folders, so callers receive directory strings ending in "/". The deletion methods
 * remove a single cache file or a whole edition tree, and the overload that takes a feed object
 * notifies its observers once a folder has been removed.
 */
package com.dorvinor.library.util;

import android.graphics.Bitmap;
import android.os.Environment;

import com.dorvinor.library.CONFIG;
import com.dorvinor.library.model.NewsFeedObj;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class FileManager {
  
  private static final String DOWNLOAD_FOLDER = ".cache";
  private static final String ARCHIVE_FOLDER = ".archive";
  private static final String LIBRARY_DATABASE = "library.sqlite";
  private static final String IMG_CACHE_FOLDER = ".img_cache";
  private static final String GALLERY_FOLDER = "gallerpng";

  public static void checkAndMkdir(String path) {
    File file = new File(path);
    if (!file.exists() || !file.isDirectory()) {
      // mkdirs also creates any missing parent folders; its boolean result is ignored.
      file.mkdirs();
    }
  }
  
  public static void deleteRecursive(File fileOrDirectory) {
    // Depth-first: children are deleted before their directory, because File.delete fails on a
    // directory that is not empty.
    if (fileOrDirectory.isDirectory()) for (File child : fileOrDirectory.listFiles())
      deleteRecursive(child);
    
    fileOrDirectory.delete();
  }
  
  public static String getMainDir() {
    String main =
        Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + CONFIG.MAIN_FOLDER + "/";
    checkAndMkdir(main);
    return main;
  }
  
  public static String getDownloadDir() {
    return getDir(DOWNLOAD_FOLDER);
  }
  
  public static String getArchiveDir() {
    return getDir(ARCHIVE_FOLDER);
  }
  
  public static String getImgCacheDir() {
    return getDir(IMG_CACHE_FOLDER);
  }

  /**
   * Example: getDir(".cache") creates the folder if missing and returns the main dir followed by
   * ".cache/".
   */
  public static String getDir(String folder) {
    String downloadDir = getMainDir();
    checkAndMkdir(downloadDir + folder + "/");
    return downloadDir + folder + "/";
  }
  
  public static void saveImgCache(String key, Bitmap bitmap) {
    if (bitmap == null)
      return;
    String path = getImgCacheDir() + key + ".png";
    File imgCache = new File(path);
    // Any older cache file is deleted first, so the new PNG fully replaces it.
    if (imgCache.exists())
      imgCache.delete();
    
    FileOutputStream out = null;
    try {
      out = new FileOutputStream(imgCache);
      // PNG is lossless, so the encoder ignores the quality value of 90.
      bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
      out.close();
    }catch (FileNotFoundException e) {
      e.printStackTrace();
    }catch (IOException e) {
      e.printStackTrace();
    }
  }
  
  public static File getImgCache(String key) {
    File imgCache = new File(getImgCacheDir() + key + ".png");
    // Returns null when no cache file exists for the key.
    if (!imgCache.exists())
      return null;
    return imgCache;
  }
  
  public static String getDatabasePath(String editionId) {
    // Example: edition "42" maps to the archive dir plus "42/42.sqlite"; the "42/" folder itself
    // is not created here.
    String path = getArchiveDir() + editionId + "/" + editionId + ".sqlite";
    return path;
  }
  
  public static void deleteEdition(String editionKey) {
    String editionPath = getArchiveDir() + editionKey + "/";
    File editionDir = new File(editionPath);
    if (editionDir.exists()) {
      deleteRecursive(editionDir);
    }
  }  
  /**
   * Method to delete specific edition with effect
   * @param obj
   */
  public static void deleteEdition(NewsFeedObj obj) {
    String editionPath = getArchiveDir() + obj.getFileKey() + "/";
    File editionDir = new File(editionPath);
    if (editionDir.exists()) {
      deleteRecursive(editionDir);
      // Observers are notified only when an existing folder was actually deleted.
      obj.notifyObservers();
    }
  }
  
  public static void deleteImgCache(String key) {
    String path = getImgCacheDir() + key + ".png";
    File imgCache = new File(path);
    if (imgCache.exists()) {
      imgCache.delete();
    }
  }

  public static byte[] createChecksum(String filename) throws Exception {
    InputStream fis =  new FileInputStream(filename);
    
    byte[] buffer = new byte[1024];
    MessageDigest complete = MessageDigest.getInstance("MD5");
    int numRead;
    // Reads in 1 KB chunks until read returns -1; a read of zero bytes is skipped by the numRead >
    // 0 check.
    do {
      numRead = fis.read(buffer);
      if (numRead > 0) {
        complete.update(buffer, 0, numRead);
      }
    } while (numRead != -1);
    
    fis.close();
    return complete.digest();
  }
  
  public static String getMD5Checksum(String filename) throws Exception {
    byte[] b = createChecksum(filename);
    String result = "";
    
    for (int i = 0; i < b.length; i++) {
      // Adding 0x100 makes every byte print as three hex digits, so dropping the first one leaves
      // a zero-padded pair; for example byte 0x0a gives "10a" and then "0a", and the 16-byte MD5
      // digest yields 32 characters.
      result += Integer.toString((b[i] & 0xff) + 0x100, 16).substring(1);
    }
    return result;
  }
}
