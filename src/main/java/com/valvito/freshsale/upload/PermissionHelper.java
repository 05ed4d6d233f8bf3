/*
 * Checks and requests single runtime permissions through the support library, with a storage pair
 * fixed to WRITE_EXTERNAL_STORAGE.
 */
package com.valvito.freshsale.upload;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionHelper {

    /** Request code of the storage request, the same one CameraFileHelper uses. */
    public static final int REQUEST_STORAGE = 8;

    public static boolean isPermissionGranted(Activity activity, String permission) {
        // True only when the permission is granted now; a denied and a never-asked permission both
        // give false.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        // Returns at once; the user's answer arrives later in the Activity's
        // onRequestPermissionsResult under requestCode.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    public static boolean isStoragePermissionGranted(Activity activity) {
        return isPermissionGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestStoragePermission(Activity activity) {
        requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_STORAGE);
    }
}
