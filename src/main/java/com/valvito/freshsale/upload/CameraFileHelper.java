/*
 * Starts the system camera to capture a photo or a video, with runtime permission checks on newer
 * platforms. The result goes to a new temp file in the cache directory from DownloadHelper, handed
 * to the camera app as a file URI. That file is kept in a static field, so after the activity
 * result the caller reads it through getCameraFileForUpload; calls must go startCamera, then the
 * activity result, then getCameraFileForUpload.
 */
package com.valvito.freshsale.upload;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

public class CameraFileHelper {
    /**
     * Shared by all callers and overwritten by each openCamera that finds a camera app, so only
     * one capture can be pending at a time.
     */
    private static File photoFile;

    public static void startCamera(int requestCode, Activity mActivity) {
        Timber.d("startCamera version ="+Build.VERSION.SDK_INT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Timber.d("startCamera permission ="+PermissionHelper.isPermissionGranted(mActivity, Manifest.permission.CAMERA));
            // The storage request does not block the camera: the code goes on to the camera check
            // in the same call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if(!PermissionHelper.isPermissionGranted(mActivity,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    PermissionHelper.requestPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            PermissionHelper.REQUEST_STORAGE);
                }
            }

            if (!PermissionHelper.isPermissionGranted(mActivity, Manifest.permission.CAMERA)) {
                // The permission request reuses the caller's requestCode, so the permission result
                // arrives under that code; the camera is not opened in this call.
                PermissionHelper.requestPermission(mActivity, Manifest.permission.CAMERA, requestCode);
            } else {
                openCamera(requestCode, mActivity);
            }
        } else {
            openCamera(requestCode, mActivity);
        }
    }

    private static void openCamera(int requestCode, Activity mActivity) {
        Timber.e("openCamera");
        Intent intent = new Intent();
        // Request codes 4 and 9 capture an image, all others capture a video
        if (requestCode == 4 ||
                requestCode == 9) {
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        }
        // With no app to handle the intent nothing happens, and photoFile keeps its previous
        // value.
        if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
            try {
                if (requestCode == 4 ||
                        requestCode == 9) {
                    photoFile = createImageFile();
                } else {
                    photoFile = createVideoFile();
                }
            } catch (IOException e) {
                photoFile = null;
            }
            Timber.e("openCamera photoFile ="+photoFile);
            if (photoFile != null) {
                // EXTRA_OUTPUT makes the capture app write into this file instead of returning
                // data in the result intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT,DownloadHelper.getUriForFile(mActivity, photoFile));
                mActivity.startActivityForResult(intent, requestCode);
            }
        }
    }

    private static File createImageFile() throws IOException {
        // The name is "JPEG_" plus the timestamp and an underscore; createTempFile adds a unique
        // number before ".jpg", so two captures in the same second still get distinct files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File image = File.createTempFile(imageFileName, ".jpg", DownloadHelper.getCachedDir());
        return image;
    }

    private static File createVideoFile() throws IOException {
        // Same scheme as createImageFile, with the "VIDEO_" prefix and the ".3gp" suffix.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "VIDEO_" + timeStamp + "_";
        File image = File.createTempFile(imageFileName, ".3gp", DownloadHelper.getCachedDir());
        return image;
    }

    public static File getCameraFileForUpload(){
        // Null before any capture or after a failed file creation.
        return photoFile;
    }
}
