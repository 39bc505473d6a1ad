/*
 * Saves one object to an app-private file with Java serialization and reads it back. Both methods
 * catch and print every IO or class error instead of throwing. A read that fails returns null, the
 * same result as a file that stored null.
 */
package com.lanrinex.makunatlib;

import android.content.Context;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Classes for Utilities for creating and reading file, as objects. 
 * Ensure the Objects being passed are {@link java.io.Serializable}
 */
public abstract class Files {
    /**
     * Writes obj under fileName with MODE_PRIVATE, which replaces any earlier contents. A null obj
     * writes nothing and leaves any old file in place.
     */
    public static void createObjectFile(Context context, Object obj, String fileName) {
        String fileLog = "ObjectFile";
        if (obj != null) {
            FileOutputStream fos = null;
            ObjectOutputStream oos = null;
            try {
                fos = context.openFileOutput(fileName,
                        Context.MODE_PRIVATE);
                oos = new ObjectOutputStream(
                        new BufferedOutputStream(fos));
                // The object graph must be Serializable, otherwise the IOException raised here is
                // only printed.
                oos.writeObject(obj);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    // Both streams are closed only when both were opened. Closing oos flushes its
                    // buffer, so the data reaches the file only at this point. "created" is logged
                    // whenever both streams exist, even if writeObject failed.
                    if (oos != null && fos != null) {
                        Log.v(fileLog, "created");
                        oos.close();
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null if the file is missing, unreadable, or holds a class not present in the app.
     * The caller must cast the result to the type it expects.
     */
    public static Object readObjectFromFile(Context context, String fileName) {
        Object res = null;
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            // Uses the application context, so the file lookup does not depend on which Context
            // the caller passes in.
            fis = context.getApplicationContext().openFileInput(fileName);
            ois = new ObjectInputStream(fis);
            res = ois.readObject();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (ois != null && fis != null) {
                    ois.close();
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return res;
    }
}
