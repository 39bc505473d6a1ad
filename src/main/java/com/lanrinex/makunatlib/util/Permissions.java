/*
 * Process-wide helper that checks and requests the external storage permissions.
 */
package com.lanrinex.makunatlib.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/** Storage permission the edition files need. */
public class Permissions {
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final int REQUEST_STORAGE = 1;
    private static Permissions instance;
    private final Context context;

    private Permissions(Context context) {
        // Holds the application context so the singleton does not keep an activity or fragment
        // alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized Permissions getInstance(Context context) {
        // The first caller's context is used; later arguments are ignored.
        if (instance == null) instance = new Permissions(context);
        return instance;
    }

    public boolean isPermissionAllowed() {
        // Only the write permission decides the answer; the read permission requested alongside it
        // is not checked.
        return ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** The answer arrives in the fragment's onRequestPermissionsResult with request code 1. */
    public void requestStoragePermissions(Fragment fragment) {
        fragment.requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
    }
}
