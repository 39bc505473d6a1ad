/*
 * Saves and loads Java-serialized objects. writeObjectToFile writes one object, readObjectFromFile
 * reads it back from app-private storage, and readListFromFile reads a list from a plain file
 * path. Checked exceptions never reach the caller: a failed write just stops and a failed read
 * returns null.
 */
package com.dorvinor.library.util;

import android.content.Context;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class LocalPersistence {
	
	private static final String TAG = "LocalPersistence";
	
	/**
	 * A null object writes nothing. With a null context, filename is a file system path. Otherwise
	 * it names a MODE_PRIVATE file in the app's files directory, which each write replaces.
	 */
	public static void writeObjectToFile(Context context, Object object, String filename) {
	    ObjectOutputStream objectOut = null;
	    FileOutputStream fileOut = null;
	    if (object != null) {
	    	try {
	            if (context == null) {
	            	File file = new File(filename);
	            	fileOut = new FileOutputStream(file);
	            } else {
	            	fileOut = context.openFileOutput(filename, Context.MODE_PRIVATE);
	            }
	            
	            BufferedOutputStream bos = new BufferedOutputStream(fileOut);
	            objectOut = new ObjectOutputStream(bos);
	            objectOut.writeObject(object);
	        } catch (FileNotFoundException e1) {
	        	// an unwritable target is silently ignored
			} catch (IOException e) {
	            e.printStackTrace();
	        } finally {
	            // Closing objectOut flushes the buffered bytes and closes the BufferedOutputStream
	            // and fileOut beneath it, so it must come first.
	            if (objectOut != null && fileOut != null) {
	                try {
	                	objectOut.close();
	                	fileOut.close();
					} catch (IOException e) {
						Log.e(TAG, "Closing file failed!!!");
					}
		        }
	        }
	    }
	}
	
	public static Object readObjectFromFile(Context context, String filename) {
		Object object = null;
	    ObjectInputStream objectIn = null;
	    FileInputStream fileIn = null;
	    try {
        	// Goes through the application context, so filename must match a file written by
        	// writeObjectToFile with a non-null context. A missing file, read error or unknown
        	// class leaves object null.
        	fileIn = context.getApplicationContext().openFileInput(filename);
            objectIn = new ObjectInputStream(fileIn);
            object = objectIn.readObject();
        }catch (FileNotFoundException e1) {
        	e1.printStackTrace();
		} catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
			e.printStackTrace();
		} finally {
	        if (objectIn != null && fileIn != null) {
	            try {
		        	objectIn.close();
		        	fileIn.close();
				} catch (IOException e) {
					Log.e(TAG, "Closing file failed!!!");
				}
	        }
        }
	    return object;
	}
	
	@Deprecated
	@SuppressWarnings("unchecked")
	public static List<Object> readListFromFile(Context context, String filename) {
		List<Object> list = null;
	    ObjectInputStream objectIn = null;
	    FileInputStream fileIn = null;
	    try {
        	File file = new File(filename);
			fileIn = new FileInputStream(file);
        	
            objectIn = new ObjectInputStream(fileIn);
            list = (List<Object>) objectIn.readObject();
        } catch (FileNotFoundException e1) {
        	// a missing file simply yields null
		} catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
			e.printStackTrace();
		} finally {
	        if (objectIn != null && fileIn != null) {
	            try {
		        	objectIn.close();
		        	fileIn.close();
				} catch (IOException e) {
					Log.e(TAG, "Closing file failed!!!");
				}
	        }
        }
	    return list;
	}
}
